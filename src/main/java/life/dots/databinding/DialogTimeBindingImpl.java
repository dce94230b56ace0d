/*
 * Connects the time dialog's TimePicker to the field of DialogTimeBinding. A static table puts
 * that view in slot 1 of the array that mapBindings builds, and the constructor casts the slot for
 * the superclass. One dirty-flag word, guarded by the instance lock, records whether a rebind is
 * pending. With no variables or observed fields, running the bindings only resets that word.
 */
package life.dots.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import life.dots.R;

public class DialogTimeBindingImpl extends DialogTimeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the single id takes slot 1 and the array size passed below is 2.
        sViewsWithIds.put(R.id.time, 1);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DialogTimeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogTimeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TimePicker) bindings[1]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tag is cleared first, then setRootTag links this binding to the root view for later
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding pending; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the
            // flags.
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
        // No observable field is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
