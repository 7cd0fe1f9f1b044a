/*
 * Concrete binding for a layout with one button and no data. The root ConstraintLayout and the
 * button come from mapBindings, and the button is handed to the base class as actionButton. A
 * single dirty bit exists only so the rebind cycle runs; executeBindings clears it and touches no
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Row of the troubleshooter launcher list: no variables or observed data; the view holder sets
 * the button itself.
 */
public class TroubleshooterLauncherItemBindingImpl extends TroubleshooterLauncherItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root layout from slot 0. Its tag is cleared, but nothing else in this class reads it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 and is set to 0x1 by the constructor's invalidateAll. hasPendingBindings stays
     * true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button is found by id at index 1, and the root is at index 0.
        sViewsWithIds.put(R.id.secondary_action, 1);
    }

    public TroubleshooterLauncherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TroubleshooterLauncherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here, because the button is found by id rather than by
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports true for any variable id even though none is stored here.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, because nothing depends on data.
            mDirtyFlags = 0;
        }
    }
}
