/*
 * Concrete binding for activity_days_until. One mapBindings pass over the inflated tree fills a
 * six-slot array: the root goes in slot 0 and the five named views in the slots listed in the id
 * table. The private constructor casts those slots into the parent's fields. With no variables
 * bound, the dirty flag just tracks a pending rebind.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityDaysUntilBindingImpl extends ActivityDaysUntilBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow the order set here, so add ends up at 5 even though it comes first in
    // the parent's constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.app_bar, 1);
    sViewsWithIds.put(life.dots.R.id.toolbar, 2);
    sViewsWithIds.put(life.dots.R.id.empty, 3);
    sViewsWithIds.put(life.dots.R.id.recycler, 4);
    sViewsWithIds.put(life.dots.R.id.add, 5);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  public ActivityDaysUntilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the root slot plus the five ids in the table; adding an id means raising this size
    // too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityDaysUntilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.FloatingActionButton) bindings[5]
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    // The root CoordinatorLayout sits in slot 0; setRootTag ties this binding to it.
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; it overwrites the all-ones starting value set in the field
        // initializer.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true is returned for any id.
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
      // Clears the flag under the lock so a concurrent invalidateAll is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
