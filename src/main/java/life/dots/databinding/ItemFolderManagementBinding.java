/*
 * Gives callers a typed binding for the item_folder_management layout. It holds four final fields:
 * an ImageButton (delete), an ImageView (handle), a TextView (name) and a support-library
 * SwitchCompat (visibleSwitch). Instances come from the inflate overloads, which build the layout,
 * or from bind, which wraps a view that is already inflated. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default to a sibling, and all of them end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_folder_management.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import life.dots.R;

/**
 * Typed handles to the id'd views of R.layout.item_folder_management. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemFolderManagementBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView name;

  /**
   * A SwitchCompat rather than a platform Switch, so callers must use the support-library API on
   * it.
   */
  @NonNull
  public final SwitchCompat visibleSwitch;

  /**
   * Parameters are in alphabetical field order. Subclasses must pass the four views in that order,
   * not in layout order.
   */
  protected ItemFolderManagementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton delete, ImageView handle, TextView name,
      SwitchCompat visibleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.handle = handle;
    this.name = name;
    this.visibleSwitch = visibleSwitch;
  }

  @NonNull
  public static ItemFolderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component for the missing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root. With false, root only provides layout
    // params.
    return DataBindingUtil.<ItemFolderManagementBinding>inflate(inflater, R.layout.item_folder_management, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFolderManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached root with no parent layout params.
    return DataBindingUtil.<ItemFolderManagementBinding>inflate(inflater, R.layout.item_folder_management, null, false, bindingComponent);
  }

  public static ItemFolderManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFolderManagementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from R.layout.item_folder_management.
    return (ItemFolderManagementBinding)bind(bindingComponent, view, R.layout.item_folder_management);
  }
}
