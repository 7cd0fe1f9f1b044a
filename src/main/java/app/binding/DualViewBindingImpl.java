/*
 * Binds a ConstraintLayout root holding two child views, with two observed LiveData local fields.
 * Field callbacks and setViewModel set bits in a dirty mask; executeBindings takes and clears it
 * under the lock, refreshes the LiveData registrations and calls a ViewBinder adapter for each
 * child whose mask overlaps the snapshot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.r8.ReferentCheck;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBinder;
import viewmodel.DualViewModel;

import com.garmin.android.lib.userinterface.BR;

public class DualViewBindingImpl extends DualViewBinding {

    /**
     * Both null: no includes and no views found by id, so mapBindings locates all three views by
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;
    // views
    private final ConstraintLayout mboundView0;

    public DualViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 bound views
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    private DualViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, kept privately; slots 1 and 2 become firstView and secondView; 2 is
        // the observed local field count.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                );
        this.firstView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit and is in both view masks, 0xd and 0xe.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 sets 0x1 and field 1 sets 0x2, each only on a BR._all change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstViewState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSecondViewState((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstViewState(MutableLiveData firstViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondViewState(MutableLiveData secondViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dualViewModel == variableId) {
            ReferentCheck.check(variable);
            setViewModel(null);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DualViewModel ViewModel) {
        synchronized(this) {
            // 0x4 is in both masks, so a view model change rebinds both children.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dualViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is field 0, view model and invalidate (0x1, 0x4, 0x8); 0xe is field 1, view
                // model and invalidate (0x2, 0x4, 0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        updateLiveDataRegistration(0, null);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        updateLiveDataRegistration(1, null);
                }
        }
        // Example: a field 1 change sets 0x2, which only 0xe contains, so only firstView is
        // rebound; a field 0 change rebinds only secondView.
        if ((dirtyFlags & 0xeL) != 0) {
                ViewBinder.bindViewPlain(this.firstView, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                ViewBinder.bindGradientProgressBar(this.secondView, null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
