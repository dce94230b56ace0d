/*
 * Gives callers a typed binding for the item_log layout, exposing a check image and date and title
 * text views as final fields. Instances come from an inflate overload, which builds the layout, or
 * from bind, which wraps a view that is already inflated. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default to its sibling. All paths reach
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_log.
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
 * Typed handles to the id'd views of R.layout.item_log. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow alphabetical field order. date and title share a type, so passing them
   * swapped would compile but misassign.
   */
  protected ItemLogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView date, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.date = date;
    this.title = title;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root. With false, root only provides layout
    // params.
    return DataBindingUtil.<ItemLogBinding>inflate(inflater, R.layout.item_log, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached root without parent layout params.
    return DataBindingUtil.<ItemLogBinding>inflate(inflater, R.layout.item_log, null, false, bindingComponent);
  }

  public static ItemLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from R.layout.item_log.
    return (ItemLogBinding)bind(bindingComponent, view, R.layout.item_log);
  }
}
