/*
 * Concrete binding for item_week, whose root is a life.dots.ui.main.calendar.WeekView. A static
 * table maps the seven column ids to slots 1 to 7, and mapBindings fills an eight-slot array with
 * the root in slot 0. The private constructor passes slots 1 to 7 in order as col0 to col6. With
 * no variables or observed fields, invalidateAll only sets a dirty bit and schedules a rebind, and
 * executeBindings clears the bits without changing any view.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import life.dots.R;

public class ItemWeekBindingImpl extends ItemWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Column n lands in slot n + 1; for example R.id.col3 maps to 4, and bindings[4] becomes
        // col3.
        sViewsWithIds.put(R.id.col0, 1);
        sViewsWithIds.put(R.id.col1, 2);
        sViewsWithIds.put(R.id.col2, 3);
        sViewsWithIds.put(R.id.col3, 4);
        sViewsWithIds.put(R.id.col4, 5);
        sViewsWithIds.put(R.id.col5, 6);
        sViewsWithIds.put(R.id.col6, 7);
    }
    // views
    @NonNull
    private final life.dots.ui.main.calendar.WeekView mboundView0;

    public ItemWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven columns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // The root is cast to WeekView, so the layout's root element must be that class or a
        // subclass, or construction throws.
        this.mboundView0 = (life.dots.ui.main.calendar.WeekView) bindings[0];
        // Clears the tag mapBindings read to find the root, leaving it null for app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on that view returns this same object.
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
            // Reading and zeroing share the lock invalidateAll uses, so the pair stays atomic.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
