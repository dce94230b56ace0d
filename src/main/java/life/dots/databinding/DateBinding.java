/*
 * Supplies the static ways to obtain a binding for layout date; since no views are exposed,
 * callers use the binding for its root and its rebinding methods. Inflate overloads call
 * DataBindingUtil.inflate with R.layout.date, and bind overloads call ViewDataBinding.bind with
 * the same id. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for layout date, which has no id-carrying views.
 */
public abstract class DateBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, as the class declares no fields.
   */
  protected DateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The library's result is cast to DateBinding; with attachToRoot false, root is used only for
    // layout parameters.
    return ((DateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.date, root, attachToRoot, component));
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((DateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.date, null, false, component));
  }

  public static DateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DateBinding)bind(component, view, life.dots.R.layout.date);
  }
}
