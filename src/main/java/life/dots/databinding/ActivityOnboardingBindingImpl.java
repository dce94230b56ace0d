/*
 * Finds the views of activity_onboarding and passes them up to ActivityOnboardingBinding, keeping
 * one dirty-flag word. The public constructor asks mapBindings to fill a sixteen-slot array. The
 * private constructor casts the slots, clears the root tag, registers the binding on the root and
 * invalidates it. With no variables or observed fields, executeBindings only takes and clears the
 * flags.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.PageIndicatorView;

import life.dots.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for fifteen ids, 1 to 15; slot 0 holds the root, so the size passed to
     * mapBindings is 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.card4, 2);
        sViewsWithIds.put(R.id.title4, 3);
        sViewsWithIds.put(R.id.start, 4);
        sViewsWithIds.put(R.id.card3, 5);
        sViewsWithIds.put(R.id.title3, 6);
        sViewsWithIds.put(R.id.message3, 7);
        sViewsWithIds.put(R.id.card2, 8);
        sViewsWithIds.put(R.id.title2, 9);
        sViewsWithIds.put(R.id.message2, 10);
        sViewsWithIds.put(R.id.card1, 11);
        sViewsWithIds.put(R.id.title1, 12);
        sViewsWithIds.put(R.id.message1, 13);
        sViewsWithIds.put(R.id.card_how_to_use, 14);
        sViewsWithIds.put(R.id.indicator, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered to match the superclass parameters: card1 comes first from bindings[11]
     * because R.id.card1 was put at 11; a wrong index fails the cast or swaps same-typed views,
     * such as the TextViews at 3, 6, 7, 9, 10, 12 and 13.
     */
    private ActivityOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[14]
            , (PageIndicatorView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (ViewPager) bindings[1]
            , (AppCompatButton) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // Slot 0 is the layout root, a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first binding pass.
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
        // True from construction or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are tracked, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 under the lock keeps them consistent with invalidateAll on
        // another thread.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
