/*
 * Gives typed access to ten views of the item_block layout: text views for title, date and folder,
 * several image views, a ConstraintLayout for the icon area, and a Barrier. The binding is created
 * either by inflating R.layout.item_block or by attaching to an existing view from that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * matching overload that takes one. The concrete subclass fills the final fields once through the
 * protected constructor.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

/**
 * Abstract so the subclass chooses how each view is found; users read only the public fields.
 */
public abstract class ItemBlockBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that positions siblings and draws nothing; it has a
   * field here because the layout gives it an id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView calendar;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView folder;

  /**
   * The icon area is itself a container; the four icon image views below are separate fields, so
   * code can reach them without searching inside it.
   */
  @NonNull
  public final ConstraintLayout iconArea;

  @NonNull
  public final AppCompatImageView note;

  @NonNull
  public final AppCompatImageView priority;

  @NonNull
  public final AppCompatImageView recurrence;

  @NonNull
  public final AppCompatImageView reminder;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters are in alphabetical order by field name. Subclasses must pass views in this order,
   * whatever order they were found in.
   */
  protected ItemBlockBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AppCompatImageView calendar,
      AppCompatTextView date, AppCompatTextView folder, ConstraintLayout iconArea,
      AppCompatImageView note, AppCompatImageView priority, AppCompatImageView recurrence,
      AppCompatImageView reminder, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.calendar = calendar;
    this.date = date;
    this.folder = folder;
    this.iconArea = iconArea;
    this.note = note;
    this.priority = priority;
    this.recurrence = recurrence;
    this.reminder = reminder;
    this.title = title;
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root. A null root leaves the top-level layout
    // params unresolved.
    return DataBindingUtil.<ItemBlockBinding>inflate(inflater, R.layout.item_block, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument overload with a null root and false, so the result is never
    // attached.
    return DataBindingUtil.<ItemBlockBinding>inflate(inflater, R.layout.item_block, null, false, bindingComponent);
  }

  public static ItemBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBlockBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class the library creates; the cast expects an
    // ItemBlockBinding.
    return (ItemBlockBinding)bind(bindingComponent, view, R.layout.item_block);
  }
}
