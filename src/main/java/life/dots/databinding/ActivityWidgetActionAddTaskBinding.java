/*
 * Gives a typed handle on the InstantInputView of layout activity_widget_action_add_task and the
 * static ways to create or attach a binding for that layout. The four inflate overloads reduce to
 * two DataBindingUtil.inflate calls: one honours a parent and attachToRoot, and one inflates
 * detached. The two bind overloads reduce to one ViewDataBinding.bind call. A missing component
 * argument is replaced by DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.ui.widget.InstantInputView;

/**
 * Holds the only id-carrying view of layout activity_widget_action_add_task, its input bar.
 */
public abstract class ActivityWidgetActionAddTaskBinding extends ViewDataBinding {
  @NonNull
  public final InstantInputView instantInput;

  /**
   * Assigns instantInput exactly once; it is final and marked non-null, so subclasses must pass
   * the mapped view.
   */
  protected ActivityWidgetActionAddTaskBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InstantInputView instantInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instantInput = instantInput;
  }

  @NonNull
  public static ActivityWidgetActionAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetActionAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((ActivityWidgetActionAddTaskBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_widget_action_add_task, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityWidgetActionAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetActionAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes null and false, so the tree is inflated without a parent.
    return ((ActivityWidgetActionAddTaskBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_widget_action_add_task, null, false, component));
  }

  public static ActivityWidgetActionAddTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWidgetActionAddTaskBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding to build for view.
    return (ActivityWidgetActionAddTaskBinding)bind(component, view, life.dots.R.layout.activity_widget_action_add_task);
  }
}
