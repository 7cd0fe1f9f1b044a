/*
 * Hooks a layout whose only view is a RecyclerView into the data-binding lifecycle without binding
 * any expression. The constructor maps one view, hands it to the ListBinding super class and calls
 * invalidateAll, which sets a dirty value and requests a rebind. executeBindings then only clears
 * that value, so hasPendingBindings turns false after the first pass and stays false, since
 * nothing sets a flag again except another invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.StatusCardsViewModel;

/**
 * Binding for a layout with only a RecyclerView. No expression is bound, so no LiveData is
 * observed.
 */
public class FragmentStatusCardsBindingImpl extends ListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so hasPendingBindings is true from construction; invalidateAll in the
     * constructor then sets it to 2, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentStatusCardsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: the RecyclerView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentStatusCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used. It just marks the binding as pending until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        // Called after the lock is released; only the flag write is synchronized.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type under this id fails the cast with ClassCastException; null
            // is stored as is.
            setViewModel((StatusCardsViewModel) variable);
        } else {
            // Any other id leaves mViewModel unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StatusCardsViewModel viewModel) {
        // The view model is stored but sets no dirty bit and notifies nothing, because no
        // expression reads it here.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change can set a dirty flag in this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state only. No view is updated.
            this.mDirtyFlags = 0;
        }
    }

}
