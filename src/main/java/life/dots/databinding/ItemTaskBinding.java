/*
 * Base binding type for R.layout.item_task, exposing seven of its views as final typed fields:
 * three TextViews (date, folder, title) and four ImageViews (note, priority, recurrence,
 * reminder). The constructor receives these views from ItemTaskBindingImpl, which locates them
 * with mapBindings. The static inflate and bind overloads route through DataBindingUtil or
 * ViewDataBinding.bind with the item_task id, filling in the default DataBindingComponent when
 * none is given.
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
import android.widget.ImageView;
import android.widget.TextView;

import life.dots.R;

/**
 * Typed handles to the id'd views of R.layout.item_task. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView folder;

  @NonNull
  public final ImageView note;

  @NonNull
  public final ImageView priority;

  @NonNull
  public final ImageView recurrence;

  @NonNull
  public final ImageView reminder;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow field-name order, not the slot order of the id table in ItemTaskBindingImpl,
   * so the caller must match each view to its parameter by position.
   */
  protected ItemTaskBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView folder, ImageView note, ImageView priority,
      ImageView recurrence, ImageView reminder, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.folder = folder;
    this.note = note;
    this.priority = priority;
    this.recurrence = recurrence;
    this.reminder = reminder;
    this.title = title;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the task row to root; a non-null root also supplies its layout
    // parameters.
    return DataBindingUtil.<ItemTaskBinding>inflate(inflater, R.layout.item_task, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the row without a parent; the caller attaches it.
    return DataBindingUtil.<ItemTaskBinding>inflate(inflater, R.layout.item_task, null, false, bindingComponent);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTaskBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an item_task layout; bind reuses the binding on it or creates one.
    return (ItemTaskBinding)bind(bindingComponent, view, R.layout.item_task);
  }
}
