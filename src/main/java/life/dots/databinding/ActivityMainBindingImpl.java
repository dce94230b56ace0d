/*
 * Fills the fields of ActivityMainBinding from a view tree. The id table gives eight ids their
 * slots, mapBindings walks the tree into a nine-slot array, and the private constructor passes
 * those slots to the base constructor. Unlike the other bindings here, it keeps no separate root
 * field, because slot 0 becomes drawerLayout. Rebinds carry no data; mDirtyFlags only records that
 * one was requested, and it is read and written under the instance lock.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root DrawerLayout is slot 0 through its layout tag, so its id drawer_layout is not
    // listed here. The other ids follow layout order in slots 1 to 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(life.dots.R.id.toolbar, 1);
    sViewsWithIds.put(life.dots.R.id.custom_title_area, 2);
    sViewsWithIds.put(life.dots.R.id.custom_title, 3);
    sViewsWithIds.put(life.dots.R.id.custom_subtitle, 4);
    sViewsWithIds.put(life.dots.R.id.custom_title_arrow, 5);
    sViewsWithIds.put(life.dots.R.id.container, 6);
    sViewsWithIds.put(life.dots.R.id.instant_input, 7);
    sViewsWithIds.put(life.dots.R.id.nav_view, 8);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 9: the root plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's alphabetical parameter order, so the slots go 6, 4,
    // 3, 2, 5, 0, 7, 8, 1; for example customTitle, third in that list, is slot 3 in the id table.
    super(bindingComponent, root, 0
        , (life.dots.ui.widget.MainViewPager) bindings[6]
        , (android.support.v7.widget.AppCompatTextView) bindings[4]
        , (android.support.v7.widget.AppCompatTextView) bindings[3]
        , (android.support.constraint.ConstraintLayout) bindings[2]
        , (android.support.v7.widget.AppCompatImageView) bindings[5]
        , (android.support.v4.widget.DrawerLayout) bindings[0]
        , (life.dots.ui.widget.InstantInputView) bindings[7]
        , (android.support.design.widget.NavigationView) bindings[8]
        , (android.support.v7.widget.Toolbar) bindings[1]
        );
    // Reaches the root through the inherited drawerLayout field, which was just set from slot 0,
    // and clears its tag once mapping is done.
    this.drawerLayout.setTag(null);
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
