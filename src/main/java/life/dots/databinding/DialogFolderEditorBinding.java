/*
 * Declares the four views of the folder editor dialog as public final fields and gives static ways
 * to obtain a binding for them. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.dialog_folder_editor and casts the result, so the subclass paired with that layout
 * fills the fields. The bind overloads instead wrap a view tree that already exists. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

public abstract class DialogFolderEditorBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatImageView color;

  @NonNull
  public final android.widget.TextView folderTitle;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatImageButton ok;

  /**
   * Subclasses pass the views in this parameter order, which need not match the order of their
   * slots in the bindings array.
   */
  protected DialogFolderEditorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView color,
      android.widget.TextView folderTitle, AppCompatEditText name,
      AppCompatImageButton ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.folderTitle = folderTitle;
    this.name = name;
    this.ok = ok;
  }

  @NonNull
  public static DialogFolderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFolderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return (DialogFolderEditorBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_folder_editor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFolderEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFolderEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attach set to false returns the view tree detached, with no parent
    // supplying layout params.
    return (DialogFolderEditorBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_folder_editor, null, false, component);
  }

  public static DialogFolderEditorBinding bind(@NonNull View view) {
    // Same lookup as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFolderEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of a dialog_folder_editor layout, since that layout id
    // decides which binding class is built.
    return (DialogFolderEditorBinding)bind(component, view, R.layout.dialog_folder_editor);
  }
}
