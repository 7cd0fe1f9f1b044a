/*
 * Holds a single dirty flag for a layout with no variables and no observed data. The constructor
 * maps the root and two id-mapped frames into the base binding, clears the root tags and calls
 * invalidateAll, which sets the flag to 1 and requests a rebind. The first executeBindings pass
 * sets it back to 0. After that, hasPendingBindings stays false until invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables or observed fields; it only clears the root tag and reports pending
 * work until the first pass.
 */
public class ActivityMainBindingImpl extends FrameBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so the binding reads as pending even before the constructor's invalidateAll;
     * any nonzero value counts as pending.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Three views are mapped; slots 1 and 2 come from the id map below, and slot 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityMainBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The local field count is 0 because this class registers no observers, so the base class
        // reserves no observer slots.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id, so a caller cannot tell whether the variable is bound here.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No views are bound; the only job is to clear the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // There are no included layouts, so mapBindings receives null for them.
        includedLayouts = null;
        (viewIdMap = new SparseIntArray()).put(R.id.barrier, 1);
        ActivityMainBindingImpl.viewIdMap.put(R.id.relativeLayout, 2);
    }
}
