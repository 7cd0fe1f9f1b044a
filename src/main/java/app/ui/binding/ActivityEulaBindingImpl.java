/*
 * Binding for the same layout that binds nothing: its only state is one dirty bit that
 * invalidateAll() sets and executeBindings() clears. The constructor maps one view, casts it to
 * the RelativeLayout the base class stores, and schedules the first, empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding with no variables or observed values; only the root layout is held.
 */
public class ActivityEulaBindingImpl extends ActivityEulaBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Any nonzero value means a pass is pending; invalidateAll() sets 1 and executeBindings() puts
     * back 0, both under the lock on this.
     */
    private long dirtyFlags = -1L;

    public ActivityEulaBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // With no includes and no id map, the one-slot array holds only the root at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityEulaBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields, so onFieldChange() never has anything to dispatch.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0]
        );
        // The root's tag is cleared once mapped, and setRootTag() then ties the root view to this
        // binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The bit is set before requestRebind() so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Reports every variable as set although none is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; only clears the pending bit so hasPendingBindings() turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
