/*
 * Exposes the block chart screen's views as typed fields: a toolbar, a spinner, the month label
 * row and the chart. Static factories either inflate layout activity_block_chart or wrap a view
 * tree that is already inflated. Every inflate overload goes through DataBindingUtil.inflate with
 * that layout id and casts the result to this abstract type. Overloads that take no component fall
 * back to DataBindingUtil.getDefaultComponent(), and a supplied component is passed on unchanged.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import life.dots.ui.widget.YearBlockChartView;

/**
 * Holds the id-carrying views of layout activity_block_chart. months holds one TextView per
 * month, January first, above the chart columns.
 */
public abstract class ActivityBlockChartBinding extends ViewDataBinding {
  @NonNull
  public final YearBlockChartView chart;

  @NonNull
  public final LinearLayout months;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in the order chart, months, spinner, toolbar; a subclass must pass each view
   * in its matching position, because all four are assigned positionally with no type check beyond
   * the declared parameter types.
   */
  protected ActivityBlockChartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, YearBlockChartView chart, LinearLayout months, AppCompatSpinner spinner,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.months = months;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBlockChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers that need no custom adapters need not fetch
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlockChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast fails with ClassCastException if the library maps activity_block_chart to a class
    // outside this hierarchy.
    return ((ActivityBlockChartBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_block_chart, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityBlockChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlockChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add to a
    // window or container itself.
    return ((ActivityBlockChartBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_block_chart, null, false, component));
  }

  public static ActivityBlockChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBlockChartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects which binding class the library builds around the given view; no new
    // views are inflated here.
    return (ActivityBlockChartBinding)bind(component, view, life.dots.R.layout.activity_block_chart);
  }
}
