/*
 * Binds a ScanQRCodeViewModel to a layout with a button and a PreviewView. The view model's cancel
 * button state sets how the button looks, and its cancel command sets the button's click action. A
 * setter or an observed LiveData change ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits in one locked step and re-applies only the
 * parts whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.external.ScanQRCodeViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class CameraPreviewBinding extends PreviewBinding {
    private final ConstraintLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 means the observed cancel button LiveData changed, 2 means a new view model
     * was set, and 4 means invalidateAll. The starting value of -1 marks every bit until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        // Maps this view id to slot 2 of the array that mapBindings builds, which the private
        // constructor casts to PreviewView.
        VIEW_IDS.put(2131297354, 2);
    }

    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] parent) {
        super(bindingComponent, root, 1, (Button) parent[1], (PreviewView) parent[2]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) parent[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ScanQRCodeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ScanQRCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the only observed field. executeBindings registers it to the view
        // model's cancel button LiveData.
        return onChangeLiveData((MutableLiveData) object, fieldId);
    }

    private boolean onChangeLiveData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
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
        long flags;
        synchronized (this) {
            // Reading and clearing under the same lock means a change flagged during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanQRCodeViewModel model = this.viewModel;
        // Example: after invalidateAll, flags is 4, so 7 & 4 and 6 & 4 are both non-zero and both
        // text and click are bound. After only a LiveData change, flags is 1, so the text is
        // rebound while 6 & 1 is 0 and the click binding is left as it was.
        long bindFlags = 7 & flags;
        TextButton cancelButtonState = null;
        VMCommandIntf cancelCommandState;
        if (bindFlags != 0) {
            LiveData<TextButton> cancelButtonData = model != null ? model.getCancelButtonState() : null;
            // Re-registering slot 0 moves observation to the current view model's LiveData, or
            // drops it when the model is null.
            updateLiveDataRegistration(0, cancelButtonData);
            cancelButtonState = cancelButtonData != null ? (TextButton) cancelButtonData.getValue() : null;
            cancelCommandState = (flags & 6) != 0 && model != null ? model.getCancelCommand() : null;
        } else {
            cancelCommandState = null;
        }
        if (bindFlags != 0) {
            ViewAdapters.bindTextButton(this.actionButton, cancelButtonState);
        }
        if ((6 & flags) != 0) {
            CommandAdapters.bindClick(this.actionButton, cancelCommandState);
        }
    }
}
