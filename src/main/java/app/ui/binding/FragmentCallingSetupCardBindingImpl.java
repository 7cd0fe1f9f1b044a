/*
 * Binds a CallingSetupCardModel to a card with a container, a title, a subtitle, a primary button
 * and an action icon button. setViewModel stores the model and sets bit 128. executeBindings then
 * reads seven LiveData getters, registers each in slots 0 to 6, and pushes their values into the
 * views through ViewAdapters and CommandAdapters. Each observer handler ORs one slot bit into
 * mDirtyFlags. executeBindings combines that bit with 128 and 256 to decide which LiveData to
 * re-read and which view to rebind. Flags are touched only under the instance lock.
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

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.dashboard.CallingSetupCardModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds a CallingSetupCardModel to a card with a title, a subtitle, a primary button and an icon
 * button. Bits 1 to 64 are slots 0 to 6, 128 is a new model, and 256 is invalidateAll.
 */
public class FragmentCallingSetupCardBindingImpl extends ActionBarBinding {
    /**
     * No included layouts, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set so pending bindings are reported from construction. The
     * constructor's invalidateAll then replaces this with 256.
     */
    private long mDirtyFlags = -1;

    // The two guidelines are looked up by id; they have no bindings
    static {
        // Keys are view ids and values are indices in the bindings array; 5 and 6 are the
        // guidelines passed to the superclass.
        sViewsWithIds.put(2131296995, 5);
        sViewsWithIds.put(2131297437, 6);
    }

    public FragmentCallingSetupCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 7 is the array size, covering indices 0 to 6 including both guidelines.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The third argument, 7, is the number of observable LiveData slots. Each array index must
     * match the view type mapBindings found there, or the cast throws.
     */
    private FragmentCallingSetupCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 7, (ConstraintLayout) bindings[0], (ImageButton) bindings[1],
                (TextView) bindings[3], (Guideline) bindings[5], (Guideline) bindings[6], (Button) bindings[4],
                (TextView) bindings[2]);
        // These calls clear the tags mapBindings used to locate the views, once the views have
        // been read into fields.
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // Called last, after all fields are assigned, because it requests the first bind.
        invalidateAll();
    }

    /**
     * Slot 0, filled from getView.
     */
    private boolean onChangeButtonLabel(LiveData liveData, int fieldId) {
        // Worked example: slot 0 holds getBackgroundLiveData. Bit 1 meets mask 385, which rebinds
        // the container. Field ids other than 0 return false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 6, filled from getActionButton.
     */
    private boolean onChangeButtonState(LiveData liveData, int fieldId) {
        // Slot 6 holds getCloseButtonLiveData. Bit 64 meets mask 448, which rebinds the
        // actionButton icon.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 3, filled from getActionCommand.
     */
    private boolean onChangeButtonIcon(LiveData liveData, int fieldId) {
        // Slot 3 holds getCloseCommandLiveData. Bit 8 meets mask 392, which rebinds the
        // actionButton click command.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 1, filled from getTitleLabel.
     */
    private boolean onChangeButtonTitle(LiveData liveData, int fieldId) {
        // Slot 1 holds getTitleLiveData. Bit 2 meets mask 386, which rebinds titleView.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2, filled from getPrimaryButton.
     */
    private boolean onChangeButtonSubtitle(LiveData liveData, int fieldId) {
        // Slot 2 holds getSetUpButtonLiveData. Bit 4 meets mask 388, which rebinds primaryButton's
        // appearance.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 5, filled from getPrimaryCommand.
     */
    private boolean onChangeButtonVisible(LiveData liveData, int fieldId) {
        // Slot 5 holds getSetUpCommandLiveData. Bit 32 meets mask 416, which rebinds
        // primaryButton's click command.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 4, filled from getSubtitleLabel.
     */
    private boolean onChangeButtonEnabled(LiveData liveData, int fieldId) {
        // Slot 4 holds getDescriptionLiveData. Bit 16 meets mask 400, which rebinds subtitleView.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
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
            // Assigns 256, which satisfies every slot mask below.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeButtonLabel((LiveData) object, fieldId);
            case 1:
                return onChangeButtonTitle((LiveData) object, fieldId);
            case 2:
                return onChangeButtonSubtitle((LiveData) object, fieldId);
            case 3:
                return onChangeButtonIcon((LiveData) object, fieldId);
            case 4:
                return onChangeButtonEnabled((LiveData) object, fieldId);
            case 5:
                return onChangeButtonVisible((LiveData) object, fieldId);
            case 6:
                return onChangeButtonState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // A variable of another type throws ClassCastException. null passes the cast and makes
            // the next pass bind null everywhere.
            setViewModel((CallingSetupCardModel) variable);
        } else {
            return false;
        }
        // Only BR.viewModel is accepted. Other ids return false so the caller knows the variable
        // was not consumed.
        return true;
    }

    @Override
    public void setViewModel(CallingSetupCardModel callingSetupCardModel) {
        // Stored before the dirty bit so the next executeBindings reads this model.
        this.viewModel = callingSetupCardModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy-and-clear under the lock keeps changes that arrive mid-bind for the next pass.
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs during it.
        CallingSetupCardModel callingSetupCardModel = this.viewModel;
        // Pre-set to null because the slot 6 branch below leaves it untouched when the value or
        // LiveData is null.
        IconButton actionIcon = null;
        com.garmin.android.lib.userinterface.View view;
        Label titleLabel;
        TextButton primaryText;
        VMCommandIntf actionCommand;
        Label subtitleLabel;
        VMCommandIntf primaryCommand;
        // 511 covers bits 1 to 256. With none set, nothing is re-read or re-bound.
        if ((511 & dirtyFlags) != 0) {
            // 385 is 256 + 128 + 1, and the same pattern holds for 386 through 448 for slots 1 to
            // 6.
            if ((dirtyFlags & 385) != 0) {
                // Worked example: setViewModel(null) sets 128, which meets 385. The getter is
                // skipped, slot 0 is registered with null, and the container is bound with a null
                // view.
                LiveData liveData = callingSetupCardModel != null ? callingSetupCardModel.getBackgroundLiveData() : null;
                // Registering null unhooks the previous observer when the model is cleared or
                // replaced.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    view = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
            if ((dirtyFlags & 386) != 0) {
                LiveData liveData = callingSetupCardModel != null ? callingSetupCardModel.getTitleLiveData() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    titleLabel = (Label) liveData.getValue();
                } else {
                    titleLabel = null;
                }
            } else {
                titleLabel = null;
            }
            if ((dirtyFlags & 388) != 0) {
                LiveData liveData = callingSetupCardModel != null ? callingSetupCardModel.getSetUpButtonLiveData() : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    primaryText = (TextButton) liveData.getValue();
                } else {
                    primaryText = null;
                }
            } else {
                primaryText = null;
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData liveData = callingSetupCardModel != null ? callingSetupCardModel.getCloseCommandLiveData() : null;
                // The command for actionButton is read separately from its icon in slot 6, so a
                // change to one leaves the other untouched.
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    actionCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    actionCommand = null;
                }
            } else {
                actionCommand = null;
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData liveData = callingSetupCardModel != null ? callingSetupCardModel.getDescriptionLiveData() : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    subtitleLabel = (Label) liveData.getValue();
                } else {
                    subtitleLabel = null;
                }
            } else {
                subtitleLabel = null;
            }
            if ((dirtyFlags & 416) != 0) {
                LiveData liveData = callingSetupCardModel != null ? callingSetupCardModel.getSetUpCommandLiveData() : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    primaryCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    primaryCommand = null;
                }
            } else {
                primaryCommand = null;
            }
            if ((dirtyFlags & 448) != 0) {
                // There is no else here: actionIcon keeps the null it was given above when the
                // LiveData is missing.
                LiveData liveData = callingSetupCardModel != null ? callingSetupCardModel.getCloseButtonLiveData() : null;
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    actionIcon = (IconButton) liveData.getValue();
                }
            }
        } else {
            // This branch runs only when no bits are set. Every view mask below lies inside 511,
            // so no view is rebound either.
            actionIcon = null;
            view = null;
            titleLabel = null;
            primaryText = null;
            primaryCommand = null;
            actionCommand = null;
            subtitleLabel = null;
        }
        // Each view is bound only under its own mask, so unchanged views keep their current state.
        if ((dirtyFlags & 385) != 0) {
            // Worked example: a background change alone sets bit 1. Only this block and the slot 0
            // read above run.
            ViewAdapters.bindViewPlain(this.container, view);
        }
        if ((dirtyFlags & 448) != 0) {
            ViewAdapters.bindImageButton(this.actionButton, actionIcon);
        }
        // The icon and the click command of actionButton come from separate slots and can update
        // independently.
        if ((dirtyFlags & 392) != 0) {
            CommandAdapters.bindClick(this.actionButton, actionCommand);
        }
        if ((dirtyFlags & 386) != 0) {
            ViewAdapters.bindLabel(this.titleView, titleLabel);
        }
        if ((dirtyFlags & 388) != 0) {
            // primaryButton's text and its click command, at mask 416, update independently, like
            // actionButton's icon and command.
            ViewAdapters.bindTextButton(this.primaryButton, primaryText);
        }
        if ((dirtyFlags & 416) != 0) {
            CommandAdapters.bindClick(this.primaryButton, primaryCommand);
        }
        if ((dirtyFlags & 400) != 0) {
            ViewAdapters.bindLabel(this.subtitleView, subtitleLabel);
        }
    }
}
