/*
 * Wraps layout activity_folder_widget_setting, which exposes no views by id, so the binding
 * carries only its root. Static factories either inflate that layout through
 * DataBindingUtil.inflate and cast the result to this type, or attach to a view tree that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for layout activity_folder_widget_setting, which has no id-carrying views.
 */
public abstract class ActivityFolderWidgetSettingBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and local field count to ViewDataBinding, since there are no
   * views to store.
   */
  protected ActivityFolderWidgetSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFolderWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast fails with ClassCastException if the library maps this layout id to a class outside
    // this hierarchy.
    return ((ActivityFolderWidgetSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_folder_widget_setting, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityFolderWidgetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderWidgetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false the returned root is detached; the caller must
    // place it in a container.
    return ((ActivityFolderWidgetSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_folder_widget_setting, null, false, component));
  }

  public static ActivityFolderWidgetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFolderWidgetSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to build for the given view, without
    // inflating anything.
    return (ActivityFolderWidgetSettingBinding)bind(component, view, life.dots.R.layout.activity_folder_widget_setting);
  }
}
