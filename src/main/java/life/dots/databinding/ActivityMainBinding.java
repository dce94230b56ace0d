/*
 * Exposes the nine id-carrying views of layout activity_main as final public fields and offers the
 * static ways to get a binding for that layout. Both inflate forms and both bind forms end in
 * library calls keyed by R.layout.activity_main, so the concrete object comes from the library and
 * is cast to this type. Forms without a component use DataBindingUtil.getDefaultComponent(). The
 * protected constructor is the only place the fields are assigned, in the order its parameters
 * list them.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.ui.widget.InstantInputView;
import life.dots.ui.widget.MainViewPager;

/**
 * Holds the id-carrying views of layout activity_main. The root DrawerLayout carries the id
 * drawer_layout itself, so drawerLayout is the root view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final MainViewPager container;

  @NonNull
  public final AppCompatTextView customSubtitle;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final ConstraintLayout customTitleArea;

  @NonNull
  public final AppCompatImageView customTitleArrow;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final InstantInputView instantInput;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters after _localFieldCount follow the field names in alphabetical order, not layout
   * order, so subclasses must pass each view in exactly that position.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MainViewPager container, AppCompatTextView customSubtitle,
      AppCompatTextView customTitle, ConstraintLayout customTitleArea,
      AppCompatImageView customTitleArrow, DrawerLayout drawerLayout, InstantInputView instantInput,
      NavigationView navView, Toolbar toolbar) {
    // _localFieldCount is the number of observed fields the base class tracks;
    // ActivityMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.customSubtitle = customSubtitle;
    this.customTitle = customTitle;
    this.customTitleArea = customTitleArea;
    this.customTitleArrow = customTitleArrow;
    this.drawerLayout = drawerLayout;
    this.instantInput = instantInput;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root with attachToRoot false still lets root supply layout parameters without
    // adding the view to it.
    return ((ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_main, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_main, null, false, component));
  }

  /**
   * Meant for a view already inflated from activity_main; the cast assumes the library returned
   * this layout's binding.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)bind(component, view, life.dots.R.layout.activity_main);
  }
}
