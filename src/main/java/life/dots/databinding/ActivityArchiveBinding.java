/*
 * Exposes the archive screen's views as typed fields and provides static factories that either
 * inflate layout activity_archive or wrap a view tree that is already inflated. Every inflate
 * overload ends in DataBindingUtil.inflate with that layout id. The result is cast to this
 * abstract type, so the data binding library decides which concrete subclass is built. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(), so all paths share one set of
 * adapters unless a caller supplies its own.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds the id-carrying views of layout activity_archive: the toolbar, the archived task list and the
 * text shown while that list is empty.
 */
public abstract class ActivityArchiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a subclass can call this; it passes the three views already cast from the layout and
   * stores them after ViewDataBinding records the component, root and local field count.
   */
  protected ActivityArchiveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView empty, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast only holds if the library maps activity_archive to a subclass of this type; any
    // other mapping fails here with ClassCastException.
    return ((ActivityArchiveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_archive, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent with attachToRoot false returns a detached root, and no parent layout
    // params are applied to it.
    return ((ActivityArchiveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_archive, null, false, component));
  }

  public static ActivityArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArchiveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to build around the existing view
    // instead of inflating a new tree.
    return (ActivityArchiveBinding)bind(component, view, life.dots.R.layout.activity_archive);
  }
}
