/*
 * Concrete binding for view_instant_input, built from an array of root views rather than a single
 * root. A static table maps seven view ids to slots 1 to 7, and mapBindings walks every root to
 * fill an eight-slot array. The private constructor passes those slots to ViewInstantInputBinding
 * as typed fields and uses the first root as the binding's root. With no variables or observed
 * fields, invalidateAll only sets a dirty bit and schedules a rebind, and executeBindings clears
 * the bits.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import life.dots.R;

public class ViewInstantInputBindingImpl extends ViewInstantInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array; for example R.id.send maps to 7, so bindings[7]
        // becomes the send button, the fifth view argument to the super constructor.
        sViewsWithIds.put(R.id.priority, 1);
        sViewsWithIds.put(R.id.folder, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.reminder, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.send, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ViewInstantInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Eight slots: index 0 plus one for each of the seven ids, filled by searching every view
        // in root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewInstantInputBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as the binding's root, so the array must hold at least one view.
        super(bindingComponent, root[0], 0
            , (android.support.design.widget.FloatingActionButton) bindings[3]
            , (android.support.design.widget.FloatingActionButton) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[1]
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.support.v7.widget.AppCompatImageButton) bindings[7]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (android.support.design.widget.FloatingActionButton) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag mapBindings used to find this view, so its tag reads null.
        this.mboundView0.setTag(null);
        // Passes the whole array so that every root view is tagged with this binding, not only
        // root[0].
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
            // The read and reset share the lock taken by invalidateAll, so they cannot interleave
            // with an invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
