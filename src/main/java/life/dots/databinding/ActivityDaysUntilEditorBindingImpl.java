/*
 * Concrete binding for activity_days_until_editor. Its public constructor has mapBindings walk the
 * inflated tree into a six-slot array, using the id table to place the title, datetime area,
 * calendar, toolbar and app bar, with the root in slot 0. The private constructor casts each slot
 * into the parent's fields. No variables or observed fields exist, so executeBindings does nothing
 * but clear the pending flag.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityDaysUntilEditorBindingImpl extends ActivityDaysUntilEditorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The order here fixes the slots: app_bar 1, toolbar 2, title 3, datetime_area 4, calendar 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.app_bar, 1);
    sViewsWithIds.put(life.dots.R.id.toolbar, 2);
    sViewsWithIds.put(life.dots.R.id.title, 3);
    sViewsWithIds.put(life.dots.R.id.datetime_area, 4);
    sViewsWithIds.put(life.dots.R.id.calendar, 5);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  public ActivityDaysUntilEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: index 0 for the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDaysUntilEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.widget.CalendarView) bindings[5]
        , (life.dots.ui.widget.DividerLinearLayout) bindings[4]
        , (android.support.v7.widget.AppCompatEditText) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    // The root CoordinatorLayout in slot 0; setRootTag records this binding on it.
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks a pending rebind; assigning it replaces the all-ones start value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No field receives the value; the result is true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing share invalidateAll's lock, so a request made in between is not
      // dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
