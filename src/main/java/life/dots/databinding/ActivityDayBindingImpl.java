/*
 * Concrete binding for activity_day. The public constructor finds the root and five named views in
 * one pass over the inflated tree and passes them to the abstract parent's constructor. No
 * variables or observed fields are bound, so the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityDayBindingImpl extends ActivityDayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
    // take 1 to 5 and the array size passed to mapBindings is 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.app_bar, 1);
    sViewsWithIds.put(life.dots.R.id.toolbar, 2);
    sViewsWithIds.put(life.dots.R.id.empty, 3);
    sViewsWithIds.put(life.dots.R.id.recycler, 4);
    sViewsWithIds.put(life.dots.R.id.instant_input, 5);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  public ActivityDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings has to run before the parent constructor can receive the views, so its array is
    // handed through the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (life.dots.ui.widget.InstantInputView) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    // Slot 0 holds the root CoordinatorLayout; setRootTag then records this binding on the root
    // view so it can be found from that view.
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; assigning it replaces the all-ones start value, and
        // hasPendingBindings stays true until executeBindings zeroes it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No field stores the value; true is returned for any id.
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
      // Reading and clearing happen under the same lock as invalidateAll, so a request made while
      // another thread runs this is never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
