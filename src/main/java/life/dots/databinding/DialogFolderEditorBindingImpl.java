/*
 * Connects the views of the folder editor dialog to the fields of DialogFolderEditorBinding. A
 * static id table sets each view's slot in the array that mapBindings builds, and the constructor
 * hands the cast slots to the superclass. A dirty-flag word, guarded by the instance lock, tracks
 * pending rebinds. With no variables or observed fields, running the bindings only clears that
 * word.
 */
package life.dots.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import life.dots.R;

public class DialogFolderEditorBindingImpl extends DialogFolderEditorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root layout holds slot 0, so these four ids take slots 1 to 4, and the 5 passed to
        // mapBindings is four ids plus the root.
        sViewsWithIds.put(R.id.folder_title, 1);
        sViewsWithIds.put(R.id.color, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DialogFolderEditorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFolderEditorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so color comes from
        // slot 2 and folderTitle from slot 1; swapping these casts would assign the wrong view or
        // fail on type.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[3]
            , (android.support.v7.widget.AppCompatImageButton) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to the root view so the
        // library can find it again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding as pending, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings sets the flags to
            // zero.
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
        // No observable field is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a concurrent invalidateAll is
            // never lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
}
