/*
 * Builds the concrete binding for activity_block_chart. mapBindings walks the inflated tree into a
 * five-slot array, and the private constructor casts slots 1 to 4 into the parent's fields and
 * keeps slot 0 as the root. It then ties the root to this binding and schedules a first pass
 * through invalidateAll. With no variables or observed fields, each pass only swaps the single
 * dirty flag to zero under the object's lock.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBlockChartBindingImpl extends ActivityBlockChartBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root CoordinatorLayout; the ids follow layout order in slots 1 to 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.toolbar, 1);
    sViewsWithIds.put(life.dots.R.id.spinner, 2);
    sViewsWithIds.put(life.dots.R.id.months, 3);
    sViewsWithIds.put(life.dots.R.id.chart, 4);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  public ActivityBlockChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 5: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityBlockChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is toolbar 1, spinner 2, months 3, chart 4, so the arguments read slots 4, 3, 2,
    // 1 to match the parent's parameter order.
    super(bindingComponent, root, 0
        , (life.dots.ui.widget.YearBlockChartView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.support.v7.widget.AppCompatSpinner) bindings[2]
        , (android.support.v7.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    // Clearing the root's plain tag comes before setRootTag, which stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since the only pending work is the empty full rebind.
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
    // Accepts every variable id and stores nothing, since the layout defines no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock matches invalidateAll and hasPendingBindings, so a concurrent invalidate is either
    // seen here or left pending for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
