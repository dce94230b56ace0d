/*
 * Declares the four typed row handles of fragment_task_editor_date and the static factories that
 * create them. Inflate overloads lacking a component use the library's default and end in
 * DataBindingUtil.inflate with R.layout.fragment_task_editor_date; bind overloads wrap a view
 * already inflated from that layout. The library returns a subclass that passes the mapped rows to
 * the protected constructor.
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

import life.dots.ui.widget.TaskEditorRowView;

/**
 * Holds the four rows of layout fragment_task_editor_date: date, time, recurrence and
 * reminder.
 */
public abstract class FragmentTaskEditorDateBinding extends ViewDataBinding {
  @NonNull
  public final TaskEditorRowView date;

  @NonNull
  public final TaskEditorRowView recurrence;

  @NonNull
  public final TaskEditorRowView reminder;

  @NonNull
  public final TaskEditorRowView time;

  /**
   * Parameters run date, recurrence, reminder, time, while the layout order is date, time,
   * recurrence, reminder. All four share one type, so a subclass passing them in layout order
   * would compile and put the time row in recurrence.
   */
  protected FragmentTaskEditorDateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TaskEditorRowView date, TaskEditorRowView recurrence,
      TaskEditorRowView reminder, TaskEditorRowView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.recurrence = recurrence;
    this.reminder = reminder;
    this.time = time;
  }

  @NonNull
  public static FragmentTaskEditorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskEditorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((FragmentTaskEditorDateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.fragment_task_editor_date, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentTaskEditorDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskEditorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the row container detached, with no parent to
    // resolve its params.
    return ((FragmentTaskEditorDateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.fragment_task_editor_date, null, false, component));
  }

  public static FragmentTaskEditorDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTaskEditorDateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view came from fragment_task_editor_date.
    return (FragmentTaskEditorDateBinding)bind(component, view, life.dots.R.layout.fragment_task_editor_date);
  }
}
