/*
 * Gives typed access to three views of the item_calendar layout, two text views and a checkbox,
 * and creates that binding by inflating R.layout.item_calendar or by attaching to an existing view
 * from it. Calls without a DataBindingComponent forward DataBindingUtil.getDefaultComponent(), so
 * every path reaches DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id. A
 * subclass fills the final fields once through the protected constructor.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

/**
 * Abstract; a subclass locates the views, and callers use only the fields and static methods.
 */
public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final AppCompatTextView calendar;

  @NonNull
  public final AppCompatCheckBox visible;

  /**
   * Views are taken in field name order: account, calendar, visible.
   */
  protected ItemCalendarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView account, AppCompatTextView calendar,
      AppCompatCheckBox visible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.calendar = calendar;
    this.visible = visible;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the result to root. A null root means top-level layout params are not
    // resolved.
    return DataBindingUtil.<ItemCalendarBinding>inflate(inflater, R.layout.item_calendar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false always give a detached tree.
    return DataBindingUtil.<ItemCalendarBinding>inflate(inflater, R.layout.item_calendar, null, false, bindingComponent);
  }

  public static ItemCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCalendarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses the binding class; the cast expects an ItemCalendarBinding.
    return (ItemCalendarBinding)bind(bindingComponent, view, R.layout.item_calendar);
  }
}
