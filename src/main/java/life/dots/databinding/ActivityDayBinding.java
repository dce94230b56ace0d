/*
 * Holds typed, non-null references to the five views of the activity_day layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in DataBindingUtil.inflate or ViewDataBinding.bind with the activity_day layout id,
 * and casts the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;

import life.dots.ui.widget.InstantInputView;

public abstract class ActivityDayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final InstantInputView instantInput;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is stored once in a final field; callers hand them in already found and cast, and
   * _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityDayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout empty, InstantInputView instantInput,
      RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.empty = empty;
    this.instantInput = instantInput;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, and a null root gives a detached tree.
    return ((ActivityDayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_day, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return ((ActivityDayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_day, null, false, component));
  }

  public static ActivityDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from activity_day rather than inflating a new one.
    return (ActivityDayBinding)bind(component, view, life.dots.R.layout.activity_day);
  }
}
