/*
 * Declares typed handles for the views of the activity_morning layout, plus static factories that
 * create or attach them. Each short inflate or bind overload adds the default DataBindingComponent
 * and calls a fuller overload. The fuller overloads pass R.layout.activity_morning to the data
 * binding library, which builds the concrete subclass. That subclass finds the views and passes
 * them to the protected constructor, which stores each one once in a final field.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ActivityMorningBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView phrase;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView quoteClose;

  @NonNull
  public final ImageView quoteOpen;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views the subclass has already found and checked by cast; the superclass receives the
   * root and the count of observed local fields.
   */
  protected ActivityMorningBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ViewPager pager, TextView phrase, ProgressBar progress, ImageView quoteClose,
      ImageView quoteOpen, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.pager = pager;
    this.phrase = phrase;
    this.progress = progress;
    this.quoteClose = quoteClose;
    this.quoteOpen = quoteOpen;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * Same as the four-argument form but with the default component; attachToRoot decides whether
   * the new root is added to root.
   */
  @NonNull
  public static ActivityMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to build; the cast returns it as this
   * type.
   */
  @NonNull
  public static ActivityMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMorningBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_morning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMorningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attach flag false, so the new root is detached and the inflater gives
   * it no parent layout params.
   */
  @NonNull
  public static ActivityMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMorningBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_morning, null, false, component);
  }

  public static ActivityMorningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an inflated activity_morning layout; the layout id picks the
   * binding class that wraps it.
   */
  public static ActivityMorningBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMorningBinding)bind(component, view, life.dots.R.layout.activity_morning);
  }
}
