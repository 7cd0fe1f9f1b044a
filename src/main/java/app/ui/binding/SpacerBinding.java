package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.n_2;
import androidx.lifecycle.A_2;
import androidx.lifecycle.x_2;

import app.ui.binding.ViewAdapters;

import app.trouble.TroubleshooterViewModel;

/**
 * Binds a TroubleshooterViewModel's background view LiveData to the root layout, the only
 * expression in this layout.
 */
public class SpacerBinding extends SpacerBinding2 {

    private static final n_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    // Bit 0: observed LiveData, bit 1: view model, bit 2: full rebind.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297840, 1);
    }

    public SpacerBinding(e_2 bindingComponent, View view) {
        // 2 is the count of view slots for H: the root at index 0 and the Space at index 1.
        this(bindingComponent, view, n_2.H(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SpacerBinding(e_2 bindingComponent, View view, Object[] bindings) {
        // Only one local field is observed, the background view LiveData in slot 0.
        super(bindingComponent, view, 1, (Space) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        R(view);
        E();
    }

    private boolean onChangeViewModelState(A_2 mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean C() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void E() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        M();
    }

    @Override
    protected boolean I(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelState((A_2) obj, fieldId);
    }

    @Override
    public boolean S(int variableId, Object obj) {
        // Only variable id 10 is accepted.
        if (10 != variableId) {
            return false;
        }
        setViewModel((TroubleshooterViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(TroubleshooterViewModel troubleshooterViewModel) {
        this.mViewModel = troubleshooterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        h(10);
        super.M();
    }

    @Override
    protected void r() {
        com.garmin.android.lib.userinterface.View view;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TroubleshooterViewModel troubleshooterViewModel = this.mViewModel;
        // 7 combines the LiveData, view model and full-rebind bits, so any change re-reads and
        // re-registers the LiveData.
        if ((dirtyFlags & 7) != 0) {
            x_2 backgroundViewLiveData = troubleshooterViewModel != null ? troubleshooterViewModel.getBackgroundViewLiveData() : null;
            // A null LiveData here still unregisters the one from a previous view model.
            V(0, backgroundViewLiveData);
            view = backgroundViewLiveData != null
                    ? (com.garmin.android.lib.userinterface.View) backgroundViewLiveData.e() : null;
        } else {
            view = null;
        }
        if ((dirtyFlags & 7) != 0) {
            ViewAdapters.bindViewPlain(this.mboundView0, view);
        }
    }
}
