/*
 * Declares typed handles for the three id'd views of dialog_day and the static factories that
 * produce them. Every inflate overload ends in DataBindingUtil.inflate with R.layout.dialog_day,
 * filling in the library's default component when none is given, and every bind overload wraps a
 * view already inflated from that layout. Because the class is abstract, the library returns a
 * subclass that fills the fields through the protected constructor.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import life.dots.R;

/**
 * Typed handles to the id'd views of R.layout.dialog_day. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class DialogDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageButton open;

  @NonNull
  public final RecyclerView recycler;

  protected DialogDayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView date, ImageButton open, RecyclerView recycler) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.open = open;
    this.recycler = recycler;
  }

  @NonNull
  public static DialogDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogDayBinding>inflate(inflater, R.layout.dialog_day, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the view detached, and the layout root's
    // params are not resolved against any parent.
    return DataBindingUtil.<DialogDayBinding>inflate(inflater, R.layout.dialog_day, null, false, bindingComponent);
  }

  public static DialogDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding class to build; the cast assumes the view came
    // from dialog_day.
    return (DialogDayBinding)bind(bindingComponent, view, R.layout.dialog_day);
  }
}
