/*
 * Gives typed access to two text views of the item_days_until_banner layout and creates that
 * binding by inflating R.layout.item_days_until_banner or by attaching to a view already built
 * from it. Overloads without a component forward DataBindingUtil.getDefaultComponent(), so all of
 * them end in DataBindingUtil.inflate or ViewDataBinding.bind with one layout id. The subclass
 * sets both final fields once.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

/**
 * Abstract; the subclass locates the views, and callers use only the fields and static methods.
 */
public abstract class ItemDaysUntilBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView daysUntil;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views come in field name order: daysUntil, then title.
   */
  protected ItemDaysUntilBannerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView daysUntil, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysUntil = daysUntil;
    this.title = title;
  }

  @NonNull
  public static ItemDaysUntilBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDaysUntilBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root. Without a root, top-level layout params stay
    // unresolved.
    return DataBindingUtil.<ItemDaysUntilBannerBinding>inflate(inflater, R.layout.item_days_until_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDaysUntilBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDaysUntilBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false give a detached tree, like calling the overload above with those two
    // values.
    return DataBindingUtil.<ItemDaysUntilBannerBinding>inflate(inflater, R.layout.item_days_until_banner, null, false, bindingComponent);
  }

  public static ItemDaysUntilBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDaysUntilBannerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class; the cast expects an ItemDaysUntilBannerBinding.
    return (ItemDaysUntilBannerBinding)bind(bindingComponent, view, R.layout.item_days_until_banner);
  }
}
