/*
 * Binding for an overlay layout that holds a NativeView inside a ConstraintLayout root. It has no
 * variables and observes nothing, and its binding pass only clears the single dirty bit that
 * invalidateAll raises. Its only use is handing out those two views to callers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.graphics.NativeView;

/**
 * Binding with no variables and no observed fields; it only maps the NativeView and root layout.
 */
public class FragmentVideoEditPlayerOverlayBindingImpl extends NativeViewBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Only the NativeView is looked up by view id; mapBindings is called with two slots, one
        // for this view and one for the root.
        sViewsWithIds = new SparseIntArray();
        // The NativeView is mapped to slot 1; slot 0 is the root layout.
        sViewsWithIds.put(2131297281, 1);
    }
    /**
     * Only bit 0x1 is ever used, and it serves purely as a pending-pass marker.
     */
    private long mDirtyFlags;
    public FragmentVideoEditPlayerOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }
    private FragmentVideoEditPlayerOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (NativeView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // All bits set until invalidateAll replaces them with the single rebind bit.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, exactly one pass is pending, and that pass resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id even though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flag only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
