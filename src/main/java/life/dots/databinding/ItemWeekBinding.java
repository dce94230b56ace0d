/*
 * Base binding type for R.layout.item_week, exposing seven column views col0 to col6 as plain View
 * fields. ItemWeekBindingImpl locates the columns with mapBindings and passes them to the
 * constructor. The static inflate and bind overloads hand the item_week id to DataBindingUtil or
 * ViewDataBinding.bind, using the default DataBindingComponent when the caller supplies none.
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
 * Typed handles to the id'd views of R.layout.item_week. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ItemWeekBinding extends ViewDataBinding {
  /**
   * Typed as View, so only View methods are available on a column without a cast.
   */
  @NonNull
  public final View col0;

  @NonNull
  public final View col1;

  @NonNull
  public final View col2;

  @NonNull
  public final View col3;

  @NonNull
  public final View col4;

  @NonNull
  public final View col5;

  @NonNull
  public final View col6;

  /**
   * Parameters run col0 to col6 in order, matching slots 1 to 7 in ItemWeekBindingImpl.
   */
  protected ItemWeekBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View col0, View col1, View col2, View col3, View col4, View col5,
      View col6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.col0 = col0;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.col5 = col5;
    this.col6 = col6;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true places the week row in root; a non-null root also decides its layout
    // parameters.
    return DataBindingUtil.<ItemWeekBinding>inflate(inflater, R.layout.item_week, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the row without a parent; the caller must add it.
    return DataBindingUtil.<ItemWeekBinding>inflate(inflater, R.layout.item_week, null, false, bindingComponent);
  }

  public static ItemWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWeekBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for a view that must be the root of an item_week layout.
    return (ItemWeekBinding)bind(bindingComponent, view, R.layout.item_week);
  }
}
