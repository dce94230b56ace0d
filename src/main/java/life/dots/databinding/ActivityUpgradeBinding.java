/*
 * Gives a typed handle on the toolbar of layout activity_upgrade and the static ways to get a
 * binding for that layout. Each inflate overload ends in DataBindingUtil.inflate and each bind
 * overload in ViewDataBinding.bind, both keyed by R.layout.activity_upgrade. Overloads that omit a
 * component supply DataBindingUtil.getDefaultComponent(). The toolbar field is assigned only in
 * the protected constructor.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the only id-carrying view of layout activity_upgrade, its toolbar.
 */
public abstract class ActivityUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected ActivityUpgradeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The library returns a ViewDataBinding, which is cast here to this type; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ((ActivityUpgradeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_upgrade, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as above but with no parent, so the returned tree is detached.
    return ((ActivityUpgradeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_upgrade, null, false, component));
  }

  public static ActivityUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; component may be null, as its annotation allows.
   */
  public static ActivityUpgradeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityUpgradeBinding)bind(component, view, life.dots.R.layout.activity_upgrade);
  }
}
