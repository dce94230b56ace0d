/*
 * Builds the folder fragment binding: the public constructor has mapBindings fill a thirteen-slot
 * array using the id table. The private one casts each slot to its widget type and passes them to
 * the parent in its parameter order, keeping only the root. No variables or expressions exist, so
 * the binding state is one dirty flag under the instance lock, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentFolderBindingImpl extends FragmentFolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root ConstraintLayout; the ids follow layout order in slots 1 to 12.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.progress, 1);
    sViewsWithIds.put(life.dots.R.id.day_passed_banner, 2);
    sViewsWithIds.put(life.dots.R.id.day_passed_banner_text, 3);
    sViewsWithIds.put(life.dots.R.id.recycler, 4);
    sViewsWithIds.put(life.dots.R.id.empty, 5);
    sViewsWithIds.put(life.dots.R.id.bottom_buttons, 6);
    sViewsWithIds.put(life.dots.R.id.task_menu, 7);
    sViewsWithIds.put(life.dots.R.id.archive, 8);
    sViewsWithIds.put(life.dots.R.id.priority, 9);
    sViewsWithIds.put(life.dots.R.id.folder, 10);
    sViewsWithIds.put(life.dots.R.id.delete, 11);
    sViewsWithIds.put(life.dots.R.id.delete_dots, 12);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public FragmentFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 13: the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in the parent's alphabetical parameter order, so slots are out of sequence:
    // archive is slot 8 but goes first, bottomButtons (slot 6) second, and progress (slot 1) is
    // tenth. Adding an id means a new table entry, a larger array size and an argument in the
    // matching position.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.AppCompatImageButton) bindings[8]
        , (android.support.constraint.ConstraintLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.support.v7.widget.AppCompatImageButton) bindings[11]
        , (android.support.v7.widget.AppCompatImageButton) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.support.v7.widget.AppCompatImageButton) bindings[10]
        , (android.support.v7.widget.AppCompatImageButton) bindings[9]
        , (life.dots.ui.widget.TodayProgressView) bindings[1]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    // mapBindings has already used the root's inflation tag, so it is cleared once slot 0 is held.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Also overwrites the all-ones value the field initializer set just after the super
        // constructor returned.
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
