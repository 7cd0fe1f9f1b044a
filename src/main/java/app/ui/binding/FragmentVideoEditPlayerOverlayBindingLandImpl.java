/*
 * Landscape overlay binding that only hands out a NativeView and its ConstraintLayout root. With
 * no variables and no observed fields, its dirty flag is just a pending-pass marker: invalidateAll
 * raises it and executeBindings lowers it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.graphics.NativeView;

/**
 * Has no variables or observed data; it only gives access to the native view and the root layout.
 */
public class FragmentVideoEditPlayerOverlayBindingLandImpl extends NativeViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        // Only the native view is found by id, into slot 1; slot 0 is the root, which is why
        // mapBindings is called with two slots.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIdMap = sparseIntArray).put(R.id.nativeView, 1);
    }

    /**
     * Holds either 0 or 1 once construction is done; no other bit is used.
     */
    private long dirtyFlags;

    public FragmentVideoEditPlayerOverlayBindingLandImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, FragmentVideoEditPlayerOverlayBindingLandImpl.includes, FragmentVideoEditPlayerOverlayBindingLandImpl.viewIdMap));
    }

    private FragmentVideoEditPlayerOverlayBindingLandImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 0 passed up means no LiveData fields are observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, view, 0, (NativeView)array[1], (ConstraintLayout)array[0]);
        // All ones at first, then replaced by 1 when invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        // The root's tag is cleared before setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock pairs with the writes in invalidateAll and executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the pass that sets the flag back to 0.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id even though nothing is stored, so any variable set on this
        // binding is taken as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag is enough to make hasPendingBindings report
        // false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
