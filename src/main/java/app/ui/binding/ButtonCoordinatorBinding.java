/*
 * Binds a layout that declares no variables and observes no fields. The public constructor gathers
 * the root and four child views into a five-slot array, passes them typed to the superclass, and
 * marks the binding dirty. executeBindings has nothing to apply, so a rebind only clears the dirty
 * flag that hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

public class ButtonCoordinatorBinding extends CategoryListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    /**
     * Maps each of four view ids to its slot, 1 to 4, in the array that mapBindings fills; slot 0
     * is the root, which the superclass receives as the button coordinator.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296509, 1);
        sViewsWithIds.put(2131296510, 2);
        sViewsWithIds.put(2131296512, 3);
        sViewsWithIds.put(2131297556, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings; invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ButtonCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedViews, sViewsWithIds));
    }

    private ButtonCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ButtonViewComponent) bindings[1], (ButtonTextComponent) bindings[2], (ConstraintLayoutButtonCoordinator) bindings[0], (AppCompatCheckBox) bindings[3], (View) bindings[4]);
        this.buttonCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is ever registered here, so no field change can need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
