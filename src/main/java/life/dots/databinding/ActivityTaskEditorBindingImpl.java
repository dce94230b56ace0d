/*
 * Maps a view tree into the views of ActivityTaskEditorBinding. Eight ids get slots 1 to 8, and
 * mapBindings builds a nine-slot array. The private constructor hands those slots to the
 * superclass constructor and keeps the root CoordinatorLayout from slot 0 for itself. Nothing is
 * bound to data, so after construction the class only tracks, through mDirtyFlags and under the
 * instance lock, whether a rebind was requested.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityTaskEditorBindingImpl extends ActivityTaskEditorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root CoordinatorLayout; the ids follow layout order in slots 1 to 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.app_bar, 1);
    sViewsWithIds.put(life.dots.R.id.toolbar, 2);
    sViewsWithIds.put(life.dots.R.id.custom_title_area, 3);
    sViewsWithIds.put(life.dots.R.id.custom_title, 4);
    sViewsWithIds.put(life.dots.R.id.custom_title_arrow, 5);
    sViewsWithIds.put(life.dots.R.id.title, 6);
    sViewsWithIds.put(life.dots.R.id.tabs, 7);
    sViewsWithIds.put(life.dots.R.id.container, 8);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  public ActivityTaskEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 9: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityTaskEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are not in slot order: the superclass constructor receives slots 1, 8, 4, 3, 5, 7,
    // 6, 2. Each cast must match the view type at that slot; for example slot 6 is the
    // AppCompatEditText with id title, and a wrong slot fails with ClassCastException.
    super(bindingComponent, root, 0
        , (android.support.design.widget.AppBarLayout) bindings[1]
        , (android.support.v4.view.ViewPager) bindings[8]
        , (android.support.v7.widget.AppCompatTextView) bindings[4]
        , (android.support.constraint.ConstraintLayout) bindings[3]
        , (android.support.v7.widget.AppCompatImageView) bindings[5]
        , (android.support.design.widget.TabLayout) bindings[7]
        , (android.support.v7.widget.AppCompatEditText) bindings[6]
        , (android.support.v7.widget.Toolbar) bindings[2]
        );
    // Slot 0 is not among the super arguments, so the root is kept in this class's own field.
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Clearing to 0 is what makes hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
