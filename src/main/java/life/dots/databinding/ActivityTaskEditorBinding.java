/*
 * Declares typed fields for the views of activity_task_editor, including a text field, a tab strip
 * and a pager, plus the static factories for the binding. Each overload without a component passes
 * the default one to a fuller overload. The fuller overloads have DataBindingUtil inflate
 * R.layout.activity_task_editor or, for bind, wrap an existing view. The concrete binding class
 * finds the views and passes them to the protected constructor, which fills each final field once.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityTaskEditorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final ConstraintLayout customTitleArea;

  @NonNull
  public final AppCompatImageView customTitleArrow;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatEditText title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Eight views arrive in the order of the field declarations; swapping same-typed arguments would
   * leave fields pointing at the wrong views.
   */
  protected ActivityTaskEditorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ViewPager container,
      AppCompatTextView customTitle, ConstraintLayout customTitleArea,
      AppCompatImageView customTitleArrow, TabLayout tabs, AppCompatEditText title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.customTitle = customTitle;
    this.customTitleArea = customTitleArea;
    this.customTitleArrow = customTitleArrow;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Fills in the default component and delegates.
   */
  @NonNull
  public static ActivityTaskEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates the layout id and returns its binding; the cast gives it this type.
   */
  @NonNull
  public static ActivityTaskEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTaskEditorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_task_editor, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent.
   */
  @NonNull
  public static ActivityTaskEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attach false leave the new root detached and without parent layout params.
   */
  @NonNull
  public static ActivityTaskEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTaskEditorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_task_editor, null, false, component);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static ActivityTaskEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_task_editor layout, because the layout id picks
   * the binding class.
   */
  public static ActivityTaskEditorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityTaskEditorBinding)bind(component, view, life.dots.R.layout.activity_task_editor);
  }
}
