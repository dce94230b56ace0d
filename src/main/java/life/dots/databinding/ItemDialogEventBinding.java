/*
 * Gives callers a typed binding for the item_dialog_event layout, with its icon and title views as
 * final fields. There are two ways to get an instance: inflate the layout through an inflate
 * overload, or wrap a view that is already inflated with bind. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default component to its sibling. So every path
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_dialog_event.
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
 * Typed handles to the id'd views of R.layout.item_dialog_event. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemDialogEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this, passing views they have already looked up. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected ItemDialogEventBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemDialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params and the caller must add the view itself.
    return DataBindingUtil.<ItemDialogEventBinding>inflate(inflater, R.layout.item_dialog_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root gets no parent layout params and stays
    // detached until the caller adds it.
    return DataBindingUtil.<ItemDialogEventBinding>inflate(inflater, R.layout.item_dialog_event, null, false, bindingComponent);
  }

  public static ItemDialogEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the base bind call returns this layout's binding type for a view inflated
    // from R.layout.item_dialog_event.
    return (ItemDialogEventBinding)bind(bindingComponent, view, R.layout.item_dialog_event);
  }
}
