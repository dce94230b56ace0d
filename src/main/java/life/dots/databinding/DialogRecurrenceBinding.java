/*
 * Declares the 22 views of the recurrence dialog layout as public final fields and gives static
 * inflate and bind entry points for R.layout.dialog_recurrence. The inflate overloads pass through
 * DataBindingUtil and cast the result, so the class paired with that layout fills every field in
 * the constructor. The bind overloads wrap a view tree that is already inflated. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

public abstract class DialogRecurrenceBinding extends android.databinding.ViewDataBinding {
  /**
   * A ConstraintLayout that holds its own children, set from slot 7 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout dow;

  /**
   * dow0 to dow6 are seven ToggleButtons filled from consecutive slots 8 to 14.
   */
  @NonNull
  public final android.widget.ToggleButton dow0;

  @NonNull
  public final android.widget.ToggleButton dow1;

  @NonNull
  public final android.widget.ToggleButton dow2;

  @NonNull
  public final android.widget.ToggleButton dow3;

  @NonNull
  public final android.widget.ToggleButton dow4;

  @NonNull
  public final android.widget.ToggleButton dow5;

  @NonNull
  public final android.widget.ToggleButton dow6;

  @NonNull
  public final AppCompatTextView end;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing; other views constrain to the edge
   * it computes from its referenced views.
   */
  @NonNull
  public final Barrier endDivider;

  /**
   * endForever, endTimes and endUntil are three radio buttons, filled from slots 18, 19 and 21.
   */
  @NonNull
  public final AppCompatRadioButton endForever;

  @NonNull
  public final AppCompatRadioButton endTimes;

  @NonNull
  public final AppCompatRadioButton endUntil;

  @NonNull
  public final android.widget.TextView every;

  /**
   * A spinner whose choices come from an adapter set outside this class.
   */
  @NonNull
  public final AppCompatSpinner freq;

  @NonNull
  public final android.widget.TextView freqUnit;

  /**
   * An editable text field; whatever it holds is read by callers, since nothing here binds it.
   */
  @NonNull
  public final AppCompatEditText interval;

  /**
   * A second Barrier, filled from slot 3.
   */
  @NonNull
  public final Barrier labelDivider;

  @NonNull
  public final AppCompatSpinner monthlyOption;

  @NonNull
  public final AppCompatEditText times;

  /**
   * The title field is a Toolbar, not a plain text view.
   */
  @NonNull
  public final Toolbar title;

  @NonNull
  public final AppCompatTextView untilDate;

  /**
   * Subclasses must pass all 22 views in exactly this order; the base constructor receives only
   * the component, the root and the field count.
   */
  protected DialogRecurrenceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dow,
      android.widget.ToggleButton dow0, android.widget.ToggleButton dow1,
      android.widget.ToggleButton dow2, android.widget.ToggleButton dow3,
      android.widget.ToggleButton dow4, android.widget.ToggleButton dow5,
      android.widget.ToggleButton dow6, AppCompatTextView end,
      Barrier endDivider,
      AppCompatRadioButton endForever,
      AppCompatRadioButton endTimes,
      AppCompatRadioButton endUntil, android.widget.TextView every,
      AppCompatSpinner freq, android.widget.TextView freqUnit,
      AppCompatEditText interval,
      Barrier labelDivider,
      AppCompatSpinner monthlyOption,
      AppCompatEditText times,
      Toolbar title,
      AppCompatTextView untilDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dow = dow;
    this.dow0 = dow0;
    this.dow1 = dow1;
    this.dow2 = dow2;
    this.dow3 = dow3;
    this.dow4 = dow4;
    this.dow5 = dow5;
    this.dow6 = dow6;
    this.end = end;
    this.endDivider = endDivider;
    this.endForever = endForever;
    this.endTimes = endTimes;
    this.endUntil = endUntil;
    this.every = every;
    this.freq = freq;
    this.freqUnit = freqUnit;
    this.interval = interval;
    this.labelDivider = labelDivider;
    this.monthlyOption = monthlyOption;
    this.times = times;
    this.title = title;
    this.untilDate = untilDate;
  }

  @NonNull
  public static DialogRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null only when attachToRoot is false; when it is true the inflated tree is added
    // to root.
    return (DialogRecurrenceBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_recurrence, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return (DialogRecurrenceBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_recurrence, null, false, component);
  }

  public static DialogRecurrenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRecurrenceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of a dialog_recurrence layout, since that layout id selects the
    // binding class to build.
    return (DialogRecurrenceBinding)bind(component, view, R.layout.dialog_recurrence);
  }
}
