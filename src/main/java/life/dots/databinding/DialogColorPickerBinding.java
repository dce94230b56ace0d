/*
 * Provides typed access to the RecyclerView of layout dialog_color_picker and the static ways to
 * inflate or bind that layout. The inflate overloads call DataBindingUtil.inflate with
 * R.layout.dialog_color_picker and take the result type from the type argument. The bind overloads
 * go through ViewDataBinding.bind and cast the result. Overloads given no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

/**
 * Typed handles to the id'd views of R.layout.dialog_color_picker. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class DialogColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected DialogColorPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The type argument lets DataBindingUtil.inflate return this type directly, so no cast appears
    // here, unlike in bind below.
    return DataBindingUtil.<DialogColorPickerBinding>inflate(inflater, R.layout.dialog_color_picker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the inflated tree stays detached.
    return DataBindingUtil.<DialogColorPickerBinding>inflate(inflater, R.layout.dialog_color_picker, null, false, bindingComponent);
  }

  public static DialogColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogColorPickerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bind returns a ViewDataBinding, hence the explicit cast; the cast assumes view was inflated
    // from dialog_color_picker.
    return (DialogColorPickerBinding)bind(bindingComponent, view, R.layout.dialog_color_picker);
  }
}
