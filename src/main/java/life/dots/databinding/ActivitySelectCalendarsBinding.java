/*
 * Holds typed references to the app bar, recycler and toolbar of the activity_select_calendars
 * layout, plus the static ways to get a binding. The inflate overloads without a component fill in
 * the default one and call a fuller overload. The fuller overloads have DataBindingUtil inflate
 * R.layout.activity_select_calendars. bind instead wraps a view that is already inflated. The
 * concrete subclass finds the three views and passes them to the protected constructor.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivitySelectCalendarsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view once; callers pass them in parameter order.
   */
  protected ActivitySelectCalendarsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  /**
   * Delegates with the default component.
   */
  @NonNull
  public static ActivitySelectCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySelectCalendarsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_select_calendars, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent is null and attach is false, so the root is returned without a parent.
   */
  @NonNull
  public static ActivitySelectCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivitySelectCalendarsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_select_calendars, null, false, component);
  }

  public static ActivitySelectCalendarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_select_calendars layout; the layout id picks the
   * binding built for it.
   */
  public static ActivitySelectCalendarsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivitySelectCalendarsBinding)bind(component, view, life.dots.R.layout.activity_select_calendars);
  }
}
