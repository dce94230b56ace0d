/*
 * Concrete binding for activity_folder. The public constructor has mapBindings walk the inflated
 * tree into a fifteen-slot array, using the id table to place the fourteen named views, with the
 * root in slot 0. The private constructor then casts each slot to its widget type and passes them
 * to the abstract parent in its alphabetical parameter order. No variables or observed fields are
 * bound, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityFolderBindingImpl extends ActivityFolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots follow the order here, from appbar at 1 to instant_input at 14; the five bottom-row
    // buttons take 9 to 13.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.appbar, 1);
    sViewsWithIds.put(life.dots.R.id.toolbar, 2);
    sViewsWithIds.put(life.dots.R.id.custom_title_area, 3);
    sViewsWithIds.put(life.dots.R.id.custom_title, 4);
    sViewsWithIds.put(life.dots.R.id.custom_title_arrow, 5);
    sViewsWithIds.put(life.dots.R.id.empty, 6);
    sViewsWithIds.put(life.dots.R.id.recycler, 7);
    sViewsWithIds.put(life.dots.R.id.bottom_buttons, 8);
    sViewsWithIds.put(life.dots.R.id.today, 9);
    sViewsWithIds.put(life.dots.R.id.archive, 10);
    sViewsWithIds.put(life.dots.R.id.delete, 11);
    sViewsWithIds.put(life.dots.R.id.priority, 12);
    sViewsWithIds.put(life.dots.R.id.folder, 13);
    sViewsWithIds.put(life.dots.R.id.instant_input, 14);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  public ActivityFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen is the root slot plus the fourteen ids; this size and the table must grow together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.support.v7.widget.AppCompatImageButton) bindings[10]
        , (android.support.constraint.ConstraintLayout) bindings[8]
        , (android.support.v7.widget.AppCompatTextView) bindings[4]
        , (android.support.constraint.ConstraintLayout) bindings[3]
        , (android.support.v7.widget.AppCompatImageView) bindings[5]
        , (android.support.v7.widget.AppCompatImageButton) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.support.v7.widget.AppCompatImageButton) bindings[13]
        , (life.dots.ui.widget.InstantInputView) bindings[14]
        , (android.support.v7.widget.AppCompatImageButton) bindings[12]
        , (android.support.v7.widget.RecyclerView) bindings[7]
        , (android.support.v7.widget.AppCompatImageButton) bindings[9]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    // Slot 0 is the root CoordinatorLayout; setRootTag stores this binding on the root so it can
    // be found from that view.
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; assigning it overwrites the all-ones value set in the field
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
    // The value is not stored anywhere, and true is returned for any id.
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
      // Takes and clears the flag under the same lock as invalidateAll, so a rebind request from
      // another thread is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
