/*
 * Base binding type for R.layout.view_instant_input, exposing seven views as final fields: five
 * FloatingActionButtons (date, folder, priority, reminder, time), an AppCompatImageButton named
 * send and an AppCompatEditText named text. ViewInstantInputBindingImpl finds them with
 * mapBindings across the layout's root views and passes them to the constructor. The static
 * inflate and bind overloads route through DataBindingUtil or ViewDataBinding.bind with the
 * view_instant_input id, substituting the default DataBindingComponent when none is supplied.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import life.dots.R;

/**
 * Typed handles to the id'd views of R.layout.view_instant_input. Each field is set once in the
 * constructor and never reassigned.
 * The layout is a merge, so the views become children of the parent they are inflated into.
 */
public abstract class ViewInstantInputBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton date;

  @NonNull
  public final FloatingActionButton folder;

  @NonNull
  public final FloatingActionButton priority;

  @NonNull
  public final FloatingActionButton reminder;

  @NonNull
  public final AppCompatImageButton send;

  @NonNull
  public final AppCompatEditText text;

  @NonNull
  public final FloatingActionButton time;

  /**
   * Parameters follow field-name order while ViewInstantInputBindingImpl reads each view from its
   * own slot, so changing either side requires updating the other to match.
   */
  protected ViewInstantInputBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton date, FloatingActionButton folder,
      FloatingActionButton priority, FloatingActionButton reminder, AppCompatImageButton send,
      AppCompatEditText text, FloatingActionButton time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.folder = folder;
    this.priority = priority;
    this.reminder = reminder;
    this.send = send;
    this.text = text;
    this.time = time;
  }

  @NonNull
  public static ViewInstantInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInstantInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // LayoutInflater inflates a merge layout only into a non-null root with attachToRoot true;
    // with both set, DataBindingUtil binds the children the inflation added to root.
    return DataBindingUtil.<ViewInstantInputBinding>inflate(inflater, R.layout.view_instant_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewInstantInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInstantInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ViewInstantInputBinding>inflate(inflater, R.layout.view_instant_input, null, false, bindingComponent);
  }

  public static ViewInstantInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewInstantInputBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be a root view of a view_instant_input layout for the cast to hold.
    return (ViewInstantInputBinding)bind(bindingComponent, view, R.layout.view_instant_input);
  }
}
