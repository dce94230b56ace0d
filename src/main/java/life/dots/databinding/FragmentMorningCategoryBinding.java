/*
 * Declares the binding for fragment_morning_category, whose single typed handle is its list, and
 * the static factories that create it. Inflate overloads without a component use the library's
 * default and end in DataBindingUtil.inflate with R.layout.fragment_morning_category. Bind
 * overloads wrap a view already inflated from that layout, and the library supplies the concrete
 * subclass that calls the protected constructor.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the only id-carrying view of layout fragment_morning_category, its list.
 */
public abstract class FragmentMorningCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected FragmentMorningCategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the list arrives already
    // mapped and cast by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentMorningCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMorningCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((FragmentMorningCategoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.fragment_morning_category, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentMorningCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMorningCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the view detached, without resolving the
    // layout root's params against a parent.
    return ((FragmentMorningCategoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.fragment_morning_category, null, false, component));
  }

  public static FragmentMorningCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMorningCategoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view came from fragment_morning_category; the layout id selects the
    // binding class.
    return (FragmentMorningCategoryBinding)bind(component, view, life.dots.R.layout.fragment_morning_category);
  }
}
