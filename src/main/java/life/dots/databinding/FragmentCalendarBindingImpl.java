/*
 * Maps the calendar fragment layout's views into its binding: the public constructor lets
 * mapBindings fill a nine-slot array from the id table. It then casts each slot to its view type
 * and passes the list and the seven headers to the parent, keeping only the root itself. The
 * layout has no variables or expressions, so one dirty flag, read and written only under the
 * instance lock, is the whole binding state.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root ConstraintLayout; the weekday headers take slots 1 to 7 and the
    // week list slot 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.week0, 1);
    sViewsWithIds.put(life.dots.R.id.week1, 2);
    sViewsWithIds.put(life.dots.R.id.week2, 3);
    sViewsWithIds.put(life.dots.R.id.week3, 4);
    sViewsWithIds.put(life.dots.R.id.week4, 5);
    sViewsWithIds.put(life.dots.R.id.week5, 6);
    sViewsWithIds.put(life.dots.R.id.week6, 7);
    sViewsWithIds.put(life.dots.R.id.recycler, 8);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 9: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent's parameters, not the slots: slot 8, the list, goes first,
    // then slots 1 to 7 in order. Each cast throws ClassCastException if the inflated view has
    // another type.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    // mapBindings has already used the root's inflation tag, so it is cleared once slot 0 is held.
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a later executeBindings call rather than running it now.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
