/*
 * Binds a checkbox row that has no variables and no observed fields, so its work is to locate its
 * three views and keep the dirty-flag bookkeeping the binding framework expects. The single dirty
 * bit is set by invalidateAll and cleared by executeBindings, which touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckBoxRowBinding extends CheckableItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Two view ids map to slots 1 and 2, which the constructor casts to the checkbox and the
        // text view; slot 0 is the root layout.
        sViewsWithIds.put(2131297455, 1);
        sViewsWithIds.put(2131297454, 2);
    }
    private long mDirtyFlags;
    public CheckBoxRowBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private CheckBoxRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, which matches onFieldChange returning false for every slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AppCompatCheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because it only has to make hasPendingBindings true until the
                // next pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
