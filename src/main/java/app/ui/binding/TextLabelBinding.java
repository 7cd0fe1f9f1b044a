/*
 * Binds an item layout to two view models. A TroubleshooterAttachmentViewModel supplies a Label
 * for the title text, and a TroubleshooterViewModel supplies a view description for the root
 * ConstraintLayout. Setters and LiveData callbacks only set bits in mDirtyFlags under a lock on
 * this and then request a rebind. executeBindings takes and clears the bits and updates the title,
 * the root, or both. LiveData slot 0 holds the label and slot 1 the root view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;
import app.trouble.TroubleshooterAttachmentViewModel;
import app.trouble.TroubleshooterViewModel;

import com.garmin.android.lib.userinterface.Label;

public class TextLabelBinding extends ItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 until invalidateAll sets 16. Bit 1 marks the label LiveData (slot 0), 2 the
     * root view LiveData (slot 1), 4 a new second view model, 8 a new first view model, and 16 a
     * full refresh.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public TextLabelBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the number of views mapBindings collects: index 0 is the root ConstraintLayout
        // and index 1 the title TextView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TextLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This 2 is the count of LiveData slots, not of views.
        super(bindingComponent, view, 2, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 1, the root view LiveData: sets bit 2. Any fieldId other than 0 is reported as
     * unhandled.
     */
    private boolean onChangeLabelText(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0, the label LiveData: sets bit 1.
     */
    private boolean onChangeLabelIcon(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in both masks executeBindings checks (21 and 26), so this bit alone rebinds
            // both views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeLabelIcon((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeLabelText((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 68 and 10 are the ids setSecondViewModel and setFirstViewModel pass to
        // notifyPropertyChanged. Any other id returns false.
        if (68 == variableId) {
            setSecondViewModel((TroubleshooterAttachmentViewModel) variable);
        } else if (10 == variableId) {
            setFirstViewModel((TroubleshooterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFirstViewModel(TroubleshooterViewModel viewModel) {
        this.firstViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSecondViewModel(TroubleshooterAttachmentViewModel viewModel) {
        this.secondViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TroubleshooterAttachmentViewModel secondViewModel = this.secondViewModel;
        TroubleshooterViewModel firstViewModel = this.firstViewModel;
        // 21 is 16 | 4 | 1: a refresh, a new attachment model, or a label change. A null model,
        // LiveData or value leaves label null, and that null is still handed to bindLabel below.
        long labelFlags = dirtyFlags & 21;
        com.garmin.android.lib.userinterface.View view = null;
        Label label;
        if (labelFlags != 0) {
            LiveData liveData;
            if (secondViewModel != null) {
                liveData = secondViewModel.getTextLabelLiveData();
            } else {
                liveData = null;
            }
            // Re-registering slot 0 moves the observer to the current attachment model's LiveData,
            // so changes from a replaced model stop reaching this binding.
            updateLiveDataRegistration(0, liveData);
            label = liveData != null ? (Label) liveData.getValue() : null;
        } else {
            label = null;
        }
        // 26 is 16 | 8 | 2. view starts as null, so a missing model or LiveData passes null to
        // bindViewPlain.
        long viewFlags = dirtyFlags & 26;
        if (viewFlags != 0) {
            LiveData liveData;
            if (firstViewModel != null) {
                liveData = firstViewModel.getBackgroundViewLiveData();
            } else {
                liveData = null;
            }
            // As with slot 0, this swaps slot 1's observer whenever firstViewModel is replaced.
            updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                view = (com.garmin.android.lib.userinterface.View) liveData.getValue();
            }
        }
        if (viewFlags != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, view);
        }
        if (labelFlags != 0) {
            ViewAdapters.bindLabel(this.title, label);
        }
    }
}
