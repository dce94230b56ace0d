/*
 * Declares the twelve typed view handles of fragment_folder and the static factories that create
 * them. Inflate overloads without a component use the library's default and all end in
 * DataBindingUtil.inflate with R.layout.fragment_folder; bind overloads wrap a view already
 * inflated from it. The class is abstract, so the library returns a subclass that maps the layout
 * and passes each view to the protected constructor, after which the final fields never change.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import life.dots.ui.widget.TodayProgressView;

/**
 * Holds the id-carrying views of layout fragment_folder: the today progress bar, the
 * day-passed banner, the task list with its empty text, and the selection buttons.
 */
public abstract class FragmentFolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton archive;

  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final LinearLayout dayPassedBanner;

  @NonNull
  public final TextView dayPassedBannerText;

  @NonNull
  public final AppCompatImageButton delete;

  @NonNull
  public final AppCompatImageButton deleteDots;

  @NonNull
  public final TextView empty;

  @NonNull
  public final AppCompatImageButton folder;

  @NonNull
  public final AppCompatImageButton priority;

  /**
   * A custom widget from life.dots.ui.widget; the layout must declare this exact class or the
   * subclass's cast fails.
   */
  @NonNull
  public final TodayProgressView progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout taskMenu;

  /**
   * Parameters follow field-name order from archive to taskMenu, not layout order, so a subclass
   * must pass views in this sequence. Swapping two of the same type, such as delete and
   * deleteDots, still compiles but binds the wrong view. _localFieldCount sizes ViewDataBinding's
   * table of observed fields.
   */
  protected FragmentFolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton archive, ConstraintLayout bottomButtons,
      LinearLayout dayPassedBanner, TextView dayPassedBannerText, AppCompatImageButton delete,
      AppCompatImageButton deleteDots, TextView empty, AppCompatImageButton folder,
      AppCompatImageButton priority, TodayProgressView progress, RecyclerView recycler,
      LinearLayout taskMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archive = archive;
    this.bottomButtons = bottomButtons;
    this.dayPassedBanner = dayPassedBanner;
    this.dayPassedBannerText = dayPassedBannerText;
    this.delete = delete;
    this.deleteDots = deleteDots;
    this.empty = empty;
    this.folder = folder;
    this.priority = priority;
    this.progress = progress;
    this.recycler = recycler;
    this.taskMenu = taskMenu;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((FragmentFolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.fragment_folder, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the view detached, without resolving the
    // layout root's params against a parent.
    return ((FragmentFolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.fragment_folder, null, false, component));
  }

  public static FragmentFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view came from fragment_folder; the layout id picks the binding class.
    return (FragmentFolderBinding)bind(component, view, life.dots.R.layout.fragment_folder);
  }
}
