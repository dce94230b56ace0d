/*
 * Connects the 22 views of the recurrence dialog to the fields of DialogRecurrenceBinding. A
 * static table gives each view id a slot in the array that mapBindings fills while walking the
 * inflated tree, and the constructor casts those slots into the superclass fields in its parameter
 * order. A dirty-flag word guarded by the instance lock tracks pending rebinds. Nothing is bound
 * to data, so running the bindings only clears that word.
 */
package life.dots.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import life.dots.R;

public class DialogRecurrenceBindingImpl extends DialogRecurrenceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 22 follow the order of these entries, and the root takes slot 0, which is why
        // 23 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.freq, 2);
        sViewsWithIds.put(R.id.label_divider, 3);
        sViewsWithIds.put(R.id.every, 4);
        sViewsWithIds.put(R.id.interval, 5);
        sViewsWithIds.put(R.id.freq_unit, 6);
        sViewsWithIds.put(R.id.dow, 7);
        sViewsWithIds.put(R.id.dow_0, 8);
        sViewsWithIds.put(R.id.dow_1, 9);
        sViewsWithIds.put(R.id.dow_2, 10);
        sViewsWithIds.put(R.id.dow_3, 11);
        sViewsWithIds.put(R.id.dow_4, 12);
        sViewsWithIds.put(R.id.dow_5, 13);
        sViewsWithIds.put(R.id.dow_6, 14);
        sViewsWithIds.put(R.id.monthly_option, 15);
        sViewsWithIds.put(R.id.end_divider, 16);
        sViewsWithIds.put(R.id.end, 17);
        sViewsWithIds.put(R.id.end_forever, 18);
        sViewsWithIds.put(R.id.end_times, 19);
        sViewsWithIds.put(R.id.times, 20);
        sViewsWithIds.put(R.id.end_until, 21);
        sViewsWithIds.put(R.id.until_date, 22);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DialogRecurrenceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogRecurrenceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not slot order: end comes from
        // slot 17 before endDivider from 16, and endUntil takes slot 21 because slot 20 goes to
        // times. A mismatch would assign the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.ToggleButton) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.constraint.Barrier) bindings[16]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[18]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[19]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.AppCompatSpinner) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.constraint.Barrier) bindings[3]
            , (android.support.v7.widget.AppCompatSpinner) bindings[15]
            , (android.support.v7.widget.AppCompatEditText) bindings[20]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[22]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared and setRootTag then links this
        // binding to the root view.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit, and requestRebind schedules executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so an invalidateAll from another
            // thread is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
