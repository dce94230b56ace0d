/*
 * Declares the RecyclerView and seven text views of the calendar fragment layout as public final
 * fields and gives static inflate and bind entry points for R.layout.fragment_calendar. Every
 * inflate overload goes through DataBindingUtil and casts the result, so the class paired with
 * that layout fills the fields through the constructor. The bind overloads wrap a view tree that
 * is already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

public abstract class FragmentCalendarBinding extends android.databinding.ViewDataBinding {
  /**
   * The list view of the layout; its adapter and layout manager are set by callers, since nothing
   * here assigns them.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * week0 to week6 are seven TextViews set once in the constructor; their text is filled in
   * outside this class.
   */
  @NonNull
  public final android.widget.TextView week0;

  @NonNull
  public final android.widget.TextView week1;

  @NonNull
  public final android.widget.TextView week2;

  @NonNull
  public final android.widget.TextView week3;

  @NonNull
  public final android.widget.TextView week4;

  @NonNull
  public final android.widget.TextView week5;

  @NonNull
  public final android.widget.TextView week6;

  /**
   * The subclass must pass the RecyclerView first, then week0 to week6 in this exact order, since
   * the constructor stores them by position.
   */
  protected FragmentCalendarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, android.widget.TextView week0,
      android.widget.TextView week1, android.widget.TextView week2, android.widget.TextView week3,
      android.widget.TextView week4, android.widget.TextView week5,
      android.widget.TextView week6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.week0 = week0;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root; root may be null only when it
    // is false.
    return (FragmentCalendarBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller must add the returned root view where it belongs.
    return (FragmentCalendarBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    // Same as the two-argument form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of a fragment_calendar layout, since that layout id chooses the
    // binding class to build.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
