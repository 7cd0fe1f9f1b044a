/*
 * Binding for a header layout with no variables and no observed data. It maps eleven views plus
 * the root into the base class, and its bindings pass only clears the dirty state. setVariable
 * reports every id as accepted without storing anything, and onFieldChange always reports no
 * change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DashboardHeaderBinding extends PlaceDetailBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // These ids fill slots 1 to 11 of the twelve-slot array. Slot 0 is the root layout.
        VIEW_IDS.put(2131297002, 1);
        VIEW_IDS.put(2131297642, 2);
        VIEW_IDS.put(2131296764, 3);
        VIEW_IDS.put(2131296929, 4);
        VIEW_IDS.put(2131296751, 5);
        VIEW_IDS.put(2131296750, 6);
        VIEW_IDS.put(2131296594, 7);
        VIEW_IDS.put(2131297187, 8);
        VIEW_IDS.put(2131297796, 9);
        VIEW_IDS.put(2131296413, 10);
        VIEW_IDS.put(2131297288, 11);
    }

    public DashboardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private DashboardHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] parent) {
        // Zero local fields, so there are no LiveData slots to register or observe.
        super(bindingComponent, root, 0, (ImageButton) parent[10], (Button) parent[7], (TextView) parent[6], (TextView) parent[5], (ConstraintLayout) parent[0], (Guideline) parent[3], (ImageView) parent[4], (Guideline) parent[1], (View) parent[8], (TextView) parent[11], (Guideline) parent[2], (Guideline) parent[9]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists. It records that the single empty pass is still due, which
            // hasPendingBindings reports until that pass runs.
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
