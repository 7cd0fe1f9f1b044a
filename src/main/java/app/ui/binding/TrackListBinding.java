/*
 * Concrete binding for a list-option layout that binds no variables. mapBindings scans the root
 * view for the root container plus the three views whose ids are in sViewsWithIds, and the private
 * constructor hands those four views to the superclass. Because nothing is bound, the dirty-flag
 * cycle is minimal: invalidateAll sets a flag and requests a rebind, and executeBindings only
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class TrackListBinding extends FragmentDialogServiceListOptionBinding {
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * slots 1 to 3 become the TextView, RecyclerView and Button cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297793, 1);
        sViewsWithIds.put(2131297266, 2);
        sViewsWithIds.put(2131296499, 3);
    }

    public TrackListBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Button) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag is the initial full-rebind bit, which executeBindings() clears without updating any
            // views.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the method only clears the flags so that hasPendingBindings() reports no pending
            // work.
            this.mDirtyFlags = 0;
        }
    }
}
