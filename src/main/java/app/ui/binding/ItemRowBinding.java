/*
 * Maps seven views of an inflated layout into its superclass's fields, with no bound variables and
 * no observed LiveData. The single dirty bit it keeps only records whether the first binding pass
 * has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemRowBinding extends FragmentSavedLocationsBinding {

    /**
     * The layout has no includes, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0, the root, is not in this
        // map.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.switchFeed, 1);
        viewsWithIds.put(R.id.dashcamFeedDivider, 2);
        viewsWithIds.put(R.id.switchFeedLabel, 3);
        viewsWithIds.put(R.id.cameraPositionMoreInfo, 4);
        viewsWithIds.put(R.id.summaryListMore, 5);
        viewsWithIds.put(R.id.summaryRecyclerList, 6);
    }

    private long dirtyFlags = -1;

    public ItemRowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    @SuppressWarnings("UnusedDeclaration")
    private ItemRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange switch, so no observer is ever
        // registered. The casts follow the slot numbers above: for example, cameraPositionMoreInfo
        // at 4 is passed as an ImageButton, and summaryRecyclerList at 6 as a RecyclerView.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[4],
                (android.widget.RelativeLayout) bindings[0], (androidx.constraintlayout.widget.Guideline) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[6], (
                        android.widget.TextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. executeBindings() clears it without binding anything, so the flag only
            // makes hasPendingBindings() report pending work until the first pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, every change report returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
