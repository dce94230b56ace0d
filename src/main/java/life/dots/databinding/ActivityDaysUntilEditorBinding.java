/*
 * Holds typed, non-null references to the five views of the activity_days_until_editor layout: app
 * bar, toolbar, a title edit text, a DividerLinearLayout area and a CalendarView. Its static
 * factories either inflate that layout or attach to a view already inflated from it. Each factory
 * passes the activity_days_until_editor layout id to DataBindingUtil.inflate or
 * ViewDataBinding.bind and casts the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import life.dots.ui.widget.DividerLinearLayout;

public abstract class ActivityDaysUntilEditorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final DividerLinearLayout datetimeArea;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields are final and set only here; the subclass supplies each view already cast, so a
   * wrong slot would fail with a ClassCastException there rather than here.
   */
  protected ActivityDaysUntilEditorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CalendarView calendar,
      DividerLinearLayout datetimeArea, AppCompatEditText title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.calendar = calendar;
    this.datetimeArea = datetimeArea;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDaysUntilEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDaysUntilEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only sizes the layout; when true, the new tree is added
    // under root.
    return ((ActivityDaysUntilEditorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_days_until_editor, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityDaysUntilEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDaysUntilEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflate: no parent, not attached.
    return ((ActivityDaysUntilEditorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_days_until_editor, null, false, component));
  }

  public static ActivityDaysUntilEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDaysUntilEditorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches to an existing activity_days_until_editor view without inflating.
    return (ActivityDaysUntilEditorBinding)bind(component, view, life.dots.R.layout.activity_days_until_editor);
  }
}
