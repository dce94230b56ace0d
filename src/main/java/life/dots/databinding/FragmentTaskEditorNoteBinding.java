/*
 * Gives typed access to six views of the task editor note layout and creates that binding either
 * by inflating R.layout.fragment_task_editor_note or by attaching to a view already inflated from
 * it. Each inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling, and bind(View) does the same for
 * bind(View, component). Every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * this one layout id. A subclass supplies the view objects through the protected constructor, and
 * the final fields never change after that.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import life.dots.R;

/**
 * Abstract so that a subclass decides where each view object comes from; callers only use these
 * public fields and the static factories.
 */
public abstract class FragmentTaskEditorNoteBinding extends ViewDataBinding {
  /**
   * The switch and the two note views are separate objects; nothing in this class links their
   * state.
   */
  @NonNull
  public final SwitchCompat editable;

  @NonNull
  public final AppCompatEditText editableNote;

  @NonNull
  public final ScrollView noteScroller;

  @NonNull
  public final TextView readOnlyNote;

  @NonNull
  public final ImageView richCheck;

  @NonNull
  public final ConstraintLayout richEditorMenu;

  /**
   * Stores each view exactly as passed. _localFieldCount goes to ViewDataBinding, which uses it to
   * size its table of observed fields.
   */
  protected FragmentTaskEditorNoteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat editable, AppCompatEditText editableNote,
      ScrollView noteScroller, TextView readOnlyNote, ImageView richCheck,
      ConstraintLayout richEditorMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editable = editable;
    this.editableNote = editableNote;
    this.noteScroller = noteScroller;
    this.readOnlyNote = readOnlyNote;
    this.richCheck = richCheck;
    this.richEditorMenu = richEditorMenu;
  }

  @NonNull
  public static FragmentTaskEditorNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskEditorNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root. With a null root the layout's
    // top-level layout params are not resolved against any parent.
    return DataBindingUtil.<FragmentTaskEditorNoteBinding>inflate(inflater, R.layout.fragment_task_editor_note, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTaskEditorNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskEditorNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false give a detached tree, the same as calling the overload above with
    // (inflater, null, false, bindingComponent).
    return DataBindingUtil.<FragmentTaskEditorNoteBinding>inflate(inflater, R.layout.fragment_task_editor_note, null, false, bindingComponent);
  }

  public static FragmentTaskEditorNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTaskEditorNoteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses which binding class the library builds for the view; the cast expects
    // that class to be a FragmentTaskEditorNoteBinding.
    return (FragmentTaskEditorNoteBinding)bind(bindingComponent, view, R.layout.fragment_task_editor_note);
  }
}
