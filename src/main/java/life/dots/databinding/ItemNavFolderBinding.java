/*
 * Base binding type for R.layout.item_nav_folder, whose concrete objects are built as
 * ItemNavFolderBindingImpl. Every static overload either passes the item_nav_folder id to
 * DataBindingUtil.inflate or hands a view to ViewDataBinding.bind with that id. Overloads without
 * a DataBindingComponent supply DataBindingUtil.getDefaultComponent() and forward to the overload
 * that takes one.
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

import life.dots.R;

/**
 * R.layout.item_nav_folder has no id'd views, so this binding holds only its root.
 */
public abstract class ItemNavFolderBinding extends ViewDataBinding {
  /**
   * ItemNavFolderBindingImpl passes 0 as the local field count, since this binding observes
   * nothing.
   */
  protected ItemNavFolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root; when root is non-null it also
    // supplies the layout parameters.
    return DataBindingUtil.<ItemNavFolderBinding>inflate(inflater, R.layout.item_nav_folder, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNavFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add it
    // to a container itself.
    return DataBindingUtil.<ItemNavFolderBinding>inflate(inflater, R.layout.item_nav_folder, null, false, bindingComponent);
  }

  public static ItemNavFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNavFolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an item_nav_folder layout; bind returns the binding already stored
    // on it or creates one.
    return (ItemNavFolderBinding)bind(bindingComponent, view, R.layout.item_nav_folder);
  }
}
