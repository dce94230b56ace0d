/*
 * Gives typed access to four views of the item_days_until layout: an archive switch and text views
 * for date, days until and title. The binding is created by inflating R.layout.item_days_until or
 * by attaching to an existing view from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, so every path reaches DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout id. A subclass sets the final fields once through the
 * protected constructor.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

/**
 * Abstract; a subclass supplies the views, and callers see only the public fields and static
 * factories.
 */
public abstract class ItemDaysUntilBinding extends ViewDataBinding {
  /**
   * The switch is a plain view reference; any listener has to be attached by the code holding this
   * binding.
   */
  @NonNull
  public final SwitchCompat archive;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView daysUntil;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views are taken in field name order: archive, date, daysUntil, title. A subclass must pass
   * them in that order.
   */
  protected ItemDaysUntilBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat archive, AppCompatTextView date,
      AppCompatTextView daysUntil, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archive = archive;
    this.date = date;
    this.daysUntil = daysUntil;
    this.title = title;
  }

  @NonNull
  public static ItemDaysUntilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDaysUntilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root. A null root leaves the top-level layout params
    // unresolved.
    return DataBindingUtil.<ItemDaysUntilBinding>inflate(inflater, R.layout.item_days_until, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDaysUntilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDaysUntilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Always detached, because root is null and attachToRoot is false.
    return DataBindingUtil.<ItemDaysUntilBinding>inflate(inflater, R.layout.item_days_until, null, false, bindingComponent);
  }

  public static ItemDaysUntilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDaysUntilBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class is built; the cast expects an
    // ItemDaysUntilBinding.
    return (ItemDaysUntilBinding)bind(bindingComponent, view, R.layout.item_days_until);
  }
}
