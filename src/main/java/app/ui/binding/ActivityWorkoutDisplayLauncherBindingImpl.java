/*
 * Binds a layout that holds only its root view. Construction maps the root, clears its tag and
 * requests one bind; after that, executeBindings does nothing but clear the pending flag. The
 * dirty flag is the only state, and hasPendingBindings, invalidateAll and executeBindings read and
 * write it under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the workout display launcher activity layout. The layout has no variables or
 * observed values; only the root view is held.
 */
public class ActivityWorkoutDisplayLauncherBindingImpl extends ViewDataBinding {

    /**
     * Null, because the layout includes no other layouts and has no id-tagged views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // one bit: set by invalidateAll, cleared by executeBindings
    private long mDirtyFlags = -1L;

    public ActivityWorkoutDisplayLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array with 1 slot. The root view sits at index
        // 0, which the private constructor reads and clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWorkoutDisplayLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange() never has anything to dispatch.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view after the layout tag at index 0 is cleared.
        setRootTag(root);
        // Sets the single dirty bit and asks for the first bind. Until executeBindings runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so this read never
        // overlaps a reset.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as set, as for the other
     * variable-free bindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; only clears the pending bit so hasPendingBindings() turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
