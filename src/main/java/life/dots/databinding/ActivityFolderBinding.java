/*
 * Holds typed, non-null references to the fourteen views of the activity_folder layout: an app bar
 * and toolbar, a custom title area with its text and arrow, an empty-state image, the recycler, a
 * row of bottom buttons, and an instant input view. Static factories inflate that layout or attach
 * to a view already inflated from it. Each one passes the activity_folder layout id to
 * DataBindingUtil.inflate or ViewDataBinding.bind and casts the result to this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Here the app bar field is named
 * appbar, matching its R.id.appbar id.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import life.dots.ui.widget.InstantInputView;

public abstract class ActivityFolderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageButton archive;

  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final ConstraintLayout customTitleArea;

  @NonNull
  public final AppCompatImageView customTitleArrow;

  @NonNull
  public final AppCompatImageButton delete;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final AppCompatImageButton folder;

  @NonNull
  public final InstantInputView instantInput;

  @NonNull
  public final AppCompatImageButton priority;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageButton today;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The fourteen views arrive in alphabetical field order, unrelated to their slots in the lookup
   * array; the subclass does the matching, so any new view needs a new parameter, field and
   * assignment, all in step.
   */
  protected ActivityFolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, AppCompatImageButton archive,
      ConstraintLayout bottomButtons, AppCompatTextView customTitle,
      ConstraintLayout customTitleArea, AppCompatImageView customTitleArrow,
      AppCompatImageButton delete, ImageView empty, AppCompatImageButton folder,
      InstantInputView instantInput, AppCompatImageButton priority, RecyclerView recycler,
      AppCompatImageButton today, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.archive = archive;
    this.bottomButtons = bottomButtons;
    this.customTitle = customTitle;
    this.customTitleArea = customTitleArea;
    this.customTitleArrow = customTitleArrow;
    this.delete = delete;
    // empty is an ImageView in this layout, unlike the LinearLayout used by the other screens.
    this.empty = empty;
    this.folder = folder;
    this.instantInput = instantInput;
    this.priority = priority;
    this.recycler = recycler;
    this.today = today;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree under root; false only borrows root's layout parameters.
    return ((ActivityFolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_folder, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach; the caller places getRoot().
    return ((ActivityFolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_folder, null, false, component));
  }

  public static ActivityFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to an existing view inflated from activity_folder instead of inflating a new one.
    return (ActivityFolderBinding)bind(component, view, life.dots.R.layout.activity_folder);
  }
}
