/*
 * Holds typed, non-null references to the five views of the activity_days_until layout, a floating
 * add button among them, and offers static factories that inflate that layout or attach to an
 * existing view from it. Every path reaches DataBindingUtil.inflate or ViewDataBinding.bind with
 * the activity_days_until layout id and casts the result to this type. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class ActivityDaysUntilBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters arrive in alphabetical field order, not in the order the views sit in the
   * layout; the concrete subclass picks the matching array slots.
   */
  protected ActivityDaysUntilBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton add, AppBarLayout appBar, LinearLayout empty,
      RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.appBar = appBar;
    this.empty = empty;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDaysUntilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDaysUntilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ((ActivityDaysUntilBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_days_until, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityDaysUntilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDaysUntilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached; the caller places getRoot() in a hierarchy.
    return ((ActivityDaysUntilBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_days_until, null, false, component));
  }

  public static ActivityDaysUntilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDaysUntilBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from activity_days_until instead of inflating.
    return (ActivityDaysUntilBinding)bind(component, view, life.dots.R.layout.activity_days_until);
  }
}
