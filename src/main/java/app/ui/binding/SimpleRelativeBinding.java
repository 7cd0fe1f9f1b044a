package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

/**
 * SimpleRelativeBinding is a Relative Layout with no bound variables.
 */
public class SimpleRelativeBinding extends RelativeLayoutBinding {

    /**
     * Both tables are null: there are no includes and no views looked up by ID.
     */
    private static final IncludedLayouts    SPARSE_VIEW_IDS = null;
    private static final SparseIntArray     SPARSE_INCLUDES = null;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long                            mDirtyFlags     = -0x1L;

    /**
     * Constructor calling the super class {@link RelativeLayoutBinding} which sets the
     * DataBindingComponent, root view and the children views of the DataBinding.
     *
     * @param bindingComponent  Component passed on to the binding adapters.
     * @param root              Parent view which is inflated by the DataBinding.
     */
    public SimpleRelativeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, SPARSE_VIEW_IDS, SPARSE_INCLUDES));
    }

    private SimpleRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[0]);
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only until the first executeBindings, because nothing else ever sets a bit.
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // Accepts every variable ID and ignores the value, so setting any variable reports
        // success.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
