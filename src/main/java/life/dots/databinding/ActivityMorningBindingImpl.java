/*
 * Finds the views of activity_morning and gives them to ActivityMorningBinding, and keeps a
 * dirty-flag word for pending bindings. The public constructor calls mapBindings to fill a
 * ten-slot array from the view tree. The private constructor casts each slot to its view type,
 * clears the root's tag, registers the binding on the root and marks it dirty. No variables or
 * observable fields are bound, so executeBindings only resets the flags.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import life.dots.R;

public class ActivityMorningBindingImpl extends ActivityMorningBinding  {

    /**
     * Always null: the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot in the bindings array; slot 0 is the root, so ids use 1 to 9 and
     * the size 10 given to mapBindings must stay one above the top slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.quote_open, 3);
        sViewsWithIds.put(R.id.quote_close, 4);
        sViewsWithIds.put(R.id.phrase, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.pager, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    /**
     * Root view taken from slot 0.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityMorningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: bindings[8] is the
     * ViewPager because R.id.pager was put at 8, and a mismatch fails the cast or swaps same-typed
     * views such as the ImageViews at 3 and 4.
     */
    private ActivityMorningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (ViewPager) bindings[8]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TabLayout) bindings[7]
            , (Toolbar) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers already set mDirtyFlags to all ones; this lowers it to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any nonzero value makes hasPendingBindings
                // return true.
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
        // Returns true for any id and stores nothing.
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
        // Reading and zeroing under the same lock as invalidateAll means a concurrent invalidation
        // either comes first or leaves a fresh nonzero flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * 0 means nothing pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
