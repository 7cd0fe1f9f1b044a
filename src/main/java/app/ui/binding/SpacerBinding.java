/*
 * Binds a TroubleshooterViewModel's background view model to the root ConstraintLayout of a layout
 * that also holds a Space. One LiveData is observed as local field 0. A change to it, a new view
 * model or invalidateAll each set a bit in mDirtyFlags and lead to executeBindings. That method
 * reads and clears the flags under the lock, re-registers the LiveData and hands its value to
 * ViewAdapters.bindViewPlain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;

import app.trouble.TroubleshooterViewModel;

public class SpacerBinding extends FragmentTroubleshooterBluetoothBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    // Bit 0: observed LiveData, bit 1: view model, bit 2: full rebind.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The view with this id goes to slot 1 and is passed to the superclass as its Space.
        sparseIntArray.put(2131297840, 1);
    }

    public SpacerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SpacerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are two view slots but one observed local field: the Space in slot 1 carries no
        // binding, and the single field is the background LiveData.
        super(bindingComponent, view, 1, (Space) bindings[1]);
        // All bits stay set until invalidateAll replaces them with bit 2 (4), the full-rebind bit.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModelState(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the only one registered, so any other id is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelState((MutableLiveData) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is the one this binding accepts and the one setViewModel later notifies.
        if (10 != variableId) {
            return false;
        }
        setViewModel((TroubleshooterViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(TroubleshooterViewModel troubleshooterViewModel) {
        // Bit 1 (2) falls within mask 7, so the next pass re-registers the LiveData on the new
        // view model.
        this.mViewModel = troubleshooterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        com.garmin.android.lib.userinterface.View view;
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock keeps bits set by a concurrent change for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TroubleshooterViewModel troubleshooterViewModel = this.mViewModel;
        // Mask 7 covers all three bits, so any pending cause reloads the background; with a null
        // view model, both the LiveData and the value are null.
        if ((dirtyFlags & 7) != 0) {
            LiveData backgroundViewLiveData = troubleshooterViewModel != null ? troubleshooterViewModel.getBackgroundViewLiveData() : null;
            updateLiveDataRegistration(0, backgroundViewLiveData);
            view = backgroundViewLiveData != null
                    ? (com.garmin.android.lib.userinterface.View) backgroundViewLiveData.getValue() : null;
        } else {
            view = null;
        }
        // The same mask as the load, so a null value reaches bindViewPlain only when a reload
        // actually ran.
        if ((dirtyFlags & 7) != 0) {
            ViewAdapters.bindViewPlain(this.mboundView0, view);
        }
    }
}
