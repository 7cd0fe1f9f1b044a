/*
 * Binds a CallingPermissionsCardModel to a card: container, close button, title, subtitle, status
 * text and action button. setPanelViewModel stores the model and sets bit 256. executeBindings
 * then reads the model's eight LiveData getters and re-registers each one in its slot, so later
 * value changes come back through onFieldChange. It pushes the values into the views through
 * ViewBinder and ViewListeners. Each observer sets only its slot bit, so one value change re-reads
 * and rebinds only the views that depend on that slot. dirtyFlags is read and written only under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import app.dashboard.CallingPermissionsCardModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds CallingPermissionsCardModel LiveData to a card. Bits 1 through 128 are the LiveData slots
 * 0 through 7, 256 means the model was replaced, and 512 means full rebind.
 */
public class FragmentCallingPermissionsCardBindingImpl extends ConstraintButtonsBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views without bindings: two guidelines at indices 6 and 7 of the mapped array, found
     * by view id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so hasPendingBindings is true from construction. The constructor's
     * invalidateAll then replaces this with 512.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131296995, 6);
        sViewsWithIds.put(2131297437, 7);
    }

    public FragmentCallingPermissionsCardBindingImpl(DataBindingComponent component, View view) {
        // 8 covers the highest observed slot index, 7.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The third argument, 8, is the number of observable slots, one for each LiveData registered
     * in executeBindings.
     */
    private FragmentCallingPermissionsCardBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // The array index order (close 1, status 2, title 3, subtitle 4, action 5) has to match
        // the layout's tag order.
        super(component, view, 8, (ConstraintLayout) objArr[0], (ImageButton) objArr[1], (TextView) objArr[3], (TextView) objArr[4], (Guideline) objArr[6], (Guideline) objArr[7], (Button) objArr[5], (TextView) objArr[2]);
        // These calls clear the tags mapBindings used to locate the views, once the views have
        // been read into fields.
        this.container.setTag (null);
        this.closeButton.setTag (null);
        this.titleText.setTag (null);
        this.subtitleText.setTag (null);
        this.actionButton.setTag (null);
        this.statusText.setTag (null);
        setRootTag(view);
        // Runs after every field is assigned, because it requests the first full bind.
        invalidateAll();
    }

    /**
     * Any field id other than BR._all returns false, so no rebind is requested. Returning true
     * makes the framework schedule executeBindings.
     */
    private boolean onIconChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // The flag for each slot matches its index in onFieldChange. Slot 3 (view) maps to 8
            // and slot 7 (close button) to 128. The method names here do not line up with those
            // slots.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onActionChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Worked example: slot 0 holds getCloseCommandLiveData, so a close-command change sets bit 1.
     * Mask 769 then re-reads only that LiveData and rebinds only the close button's click command.
     */
    private boolean onStatusChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSubtitleChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4 holds getTitleLiveData. Bit 16 meets mask 784, which rebinds titleText.
     */
    private boolean onHintChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 holds getSetUpButtonLiveData. Bit 32 meets mask 800, which rebinds the action
     * button's appearance.
     */
    private boolean onFooterChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6 holds getSetUpCommandLiveData. Bit 64 meets mask 832, which rebinds the action
     * button's click command.
     */
    private boolean onBadgeChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onTitleChanged(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 512, which every mask below includes, so everything
            // rebinds.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((LiveData) object, fieldId);
            case 1:
                return onTitleChanged((LiveData) object, fieldId);
            case 2:
                return onSubtitleChanged((LiveData) object, fieldId);
            case 3:
                return onIconChanged((LiveData) object, fieldId);
            case 4:
                return onHintChanged((LiveData) object, fieldId);
            case 5:
                return onFooterChanged((LiveData) object, fieldId);
            case 6:
                return onBadgeChanged((LiveData) object, fieldId);
            case 7:
                return onActionChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 216 is the only variable id accepted; setPanelViewModel notifies with it.
        if (BR.viewModel != variableId) {
            return false;
        }
        // A variable of another type throws ClassCastException here. null passes the cast, and the
        // next pass then binds null into every view.
        setPanelViewModel((CallingPermissionsCardModel) variable);
        return true;
    }

    public void setPanelViewModel(CallingPermissionsCardModel model) {
        // The model is stored before the dirty bit is set, so the pass triggered by that bit reads
        // the new model.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once into a local means the whole pass uses one model, even if
        // setPanelViewModel runs during the pass.
        CallingPermissionsCardModel callingPermissionsCardModel = this.model;
        // Pre-set to null because the 896 branch assigns it only when the LiveData is non-null.
        IconButton iconButton = null;
        VMCommandIntf closeCommand;
        Label subtitleLabel;
        Label titleLabel;
        Label statusLabel;
        com.garmin.android.lib.userinterface.View background;
        TextButton textButton;
        VMCommandIntf actionCommand;
        // 1023 is all ten bits. Each block's mask is its slot bit plus 256|512, for example 769 =
        // 1+256+512 for the close command and 896 = 128+768 for the close button.
        if ((dirtyFlags & 1023) != 0) {
            if ((dirtyFlags & 769) != 0) {
                // Worked example: replacing the model sets 256, which every slot mask contains.
                // All eight LiveData are then fetched again and moved to the new model's
                // instances.
                LiveData closeCommandData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getCloseCommandLiveData() : null;
                // A null model registers null, which clears slot 0, and the UI is bound to null
                // values.
                updateLiveDataRegistration(0, closeCommandData);
                closeCommand = closeCommandData != null ? (VMCommandIntf) closeCommandData.getValue() : null;
            } else {
                closeCommand = null;
            }
            if ((dirtyFlags & 770) != 0) {
                LiveData statusTextData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getDescriptionLiveData() : null;
                // Slot 1 holds getStatusText, but onFieldChange routes it to onTitleChanged. Both
                // set bit 2, so the 770 mask still lines up.
                updateLiveDataRegistration(1, statusTextData);
                statusLabel = statusTextData != null ? (Label) statusTextData.getValue() : null;
            } else {
                statusLabel = null;
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData subtitleTextData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getDescription2LiveData() : null;
                // Slot 2 holds getDescription2LiveData. Bit 4 meets mask 772, which feeds
                // subtitleText.
                updateLiveDataRegistration(2, subtitleTextData);
                subtitleLabel = subtitleTextData != null ? (Label) subtitleTextData.getValue() : null;
            } else {
                subtitleLabel = null;
            }
            if ((dirtyFlags & 776) != 0) {
                // Slot 3 holds getBackgroundLiveData. Its value drives the container through mask
                // 776.
                LiveData viewData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getBackgroundLiveData() : null;
                updateLiveDataRegistration(3, viewData);
                background = viewData != null ? (com.garmin.android.lib.userinterface.View) viewData.getValue() : null;
            } else {
                background = null;
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData titleTextData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getTitleLiveData() : null;
                updateLiveDataRegistration(4, titleTextData);
                titleLabel = titleTextData != null ? (Label) titleTextData.getValue() : null;
            } else {
                titleLabel = null;
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData actionButtonData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getSetUpButtonLiveData() : null;
                updateLiveDataRegistration(5, actionButtonData);
                textButton = actionButtonData != null ? (TextButton) actionButtonData.getValue() : null;
            } else {
                textButton = null;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData actionCommandData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getSetUpCommandLiveData() : null;
                updateLiveDataRegistration(6, actionCommandData);
                actionCommand = actionCommandData != null ? (VMCommandIntf) actionCommandData.getValue() : null;
            } else {
                actionCommand = null;
            }
            if ((dirtyFlags & 896) != 0) {
                LiveData closeButtonData = callingPermissionsCardModel != null ? callingPermissionsCardModel.getCloseButtonLiveData() : null;
                updateLiveDataRegistration(7, closeButtonData);
                // With no LiveData, iconButton keeps its initial null and the close button is
                // bound to null.
                if (closeButtonData != null) {
                    iconButton = (IconButton) closeButtonData.getValue();
                }
            }
        } else {
            // This branch runs only when no bits are set. Every view mask below lies inside 1023,
            // so no view is rebound either.
            iconButton = null;
            closeCommand = null;
            statusLabel = null;
            subtitleLabel = null;
            background = null;
            titleLabel = null;
            actionCommand = null;
            textButton = null;
        }
        // Each view is bound only when its own mask is hit, so unrelated LiveData changes never
        // rebind it.
        if ((dirtyFlags & 776) != 0) {
            // Container appearance follows slot 3 only, plus model replacement and full rebind.
            ViewBinder.bindViewPlain(this.container, background);
        }
        if ((dirtyFlags & 896) != 0) {
            // Mask 896 is slot 7, getCloseButtonLiveData, together with 256 and 512.
            ViewBinder.bindImageButton(this.closeButton, iconButton);
        }
        // The click command is bound separately from the button's appearance (896), so either one
        // can change without redoing the other.
        if ((dirtyFlags & 769) != 0) {
            ViewListeners.bindClick(this.closeButton, closeCommand);
        }
        if ((dirtyFlags & 784) != 0) {
            ViewBinder.bindLabel(this.titleText, titleLabel);
        }
        if ((dirtyFlags & 772) != 0) {
            ViewBinder.bindLabel(this.subtitleText, subtitleLabel);
        }
        if ((dirtyFlags & 800) != 0) {
            ViewBinder.bindTextButton(this.actionButton, textButton);
        }
        if ((dirtyFlags & 832) != 0) {
            ViewListeners.bindClick(this.actionButton, actionCommand);
        }
        if ((dirtyFlags & 770) != 0) {
            ViewBinder.bindLabel(this.statusText, statusLabel);
        }
    }
}
