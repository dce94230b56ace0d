/*
 * Declares the single TimePicker of the time dialog layout and gives static inflate and bind entry
 * points for R.layout.dialog_time. Each inflate overload goes through DataBindingUtil and casts
 * the result to this type, and the bind overloads wrap a view tree that already exists. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import life.dots.R;

public abstract class DialogTimeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TimePicker time;

  /**
   * The subclass supplies the TimePicker found in the inflated tree.
   */
  protected DialogTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TimePicker time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null only when attachToRoot is false.
    return (DialogTimeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return (DialogTimeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_time, null, false, component);
  }

  public static DialogTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of a dialog_time layout, because that layout id picks the
    // binding class.
    return (DialogTimeBinding)bind(component, view, R.layout.dialog_time);
  }
}
