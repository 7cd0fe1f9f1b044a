/*
 * Binds a CallerIdPermissionCardModel to a card layout with a title, two text lines, an icon
 * button and a primary button. The model exposes eight LiveData values, and executeBindings
 * registers each one in its own observer slot (0–7). When a registered value changes,
 * onFieldChange routes the slot to a handler that sets that slot's bit in mDirtyFlags.
 * setViewModel and invalidateAll set higher bits instead. The next executeBindings takes all
 * accumulated bits, re-reads only the matching LiveData and pushes each value to its view through
 * ViewAdapters or CommandAdapters.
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
import app.dashboard.CallerIdPermissionCardModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ButtonRowBinding extends ButtonRowBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; it is filled in the static block
     * at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field, 0x100 for a new view model, 0x200 for a full rebind
    private long mDirtyFlags;

    /**
     * Slot 5 holds the background LiveData. A change with fieldId 0 sets bit 0x20, which makes
     * executeBindings re-read the background and rebind rootLayout. Any other fieldId is ignored
     * and returns false.
     */
    private boolean onViewModelField5Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 2 is the close button value. Bit 0x4 rebinds actionButton from it, separately from the
     * button's click command.
     */
    private boolean onViewModelField2Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 6 is the close command. Bit 0x40 rebinds only actionButton's click handler.
     */
    private boolean onViewModelField6Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Slot 4 is the second description. Bit 0x10 rebinds subtitleText.
     */
    private boolean onViewModelField4Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 3 is the description. Bit 0x8 rebinds footerText.
     */
    private boolean onViewModelField3Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 1 is the set-up button. Bit 0x2 rebinds primaryButton from it.
     */
    private boolean onViewModelField1Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 0 is the set-up command. Bit 0x1 rebinds only primaryButton's click handler.
     */
    private boolean onViewModelField0Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 7 is the title. Bit 0x80 rebinds titleText.
     */
    private boolean onViewModelField7Changed(final LiveData liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    public ButtonRowBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the inflated view and fills an 8-element array. Tagged views go in by
        // their slot, and the two views listed in sViewsWithIds go in at slots 6 and 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, ButtonRowBinding.sIncludes, ButtonRowBinding.sViewsWithIds));
    }

    private ButtonRowBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The array order is fixed by the layout. Index 0 is the root ConstraintLayout, indexes 6
        // and 7 are the guidelines found by id, and the rest are the tagged views.
        super(bindingComponent, view, 8, (ConstraintLayout) array[0], (ImageButton) array[1], (TextView) array[3], (TextView) array[4], (Guideline) array[6], (Guideline) array[7], (Button) array[5], (TextView) array[2]);
        // All bits stay set until invalidateAll below narrows the flags to the full-rebind bit
        // 0x200.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings matched on, so these views carry no binding tags after
        // setup.
        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass. With 0x200 set, every mask in executeBindings matches.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting for executeBindings, since only that method clears
            // the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 is part of every mask in executeBindings and
            // so already covers each single-field bit.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case
        // matches one LiveData. Unknown slots return false.
        switch (localFieldId) {
            default:
                return false;
            case 7:
                return this.onViewModelField7Changed((LiveData)object, fieldId);
            case 6:
                return this.onViewModelField6Changed((LiveData)object, fieldId);
            case 5:
                return this.onViewModelField5Changed((LiveData)object, fieldId);
            case 4:
                return this.onViewModelField4Changed((LiveData)object, fieldId);
            case 3:
                return this.onViewModelField3Changed((LiveData)object, fieldId);
            case 2:
                return this.onViewModelField2Changed((LiveData)object, fieldId);
            case 1:
                return this.onViewModelField1Changed((LiveData)object, fieldId);
            case 0:
                return this.onViewModelField0Changed((LiveData)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        final boolean handledValue = true;
        boolean handled;
        // Only the viewModel variable is accepted. Any other id returns false and leaves state
        // unchanged.
        if (BR.viewModel == variableId) {
            this.setViewModel((CallerIdPermissionCardModel)variable);
            handled = handledValue;
        }
        else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(final CallerIdPermissionCardModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // The model is stored before this bit is set, so the pass it triggers reads the new
            // model. Because 0x100 is in every field mask, all eight LiveData are re-registered
            // against the new model and every view is rebound.
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // then sets fresh bits and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every branch below uses the same model even if setViewModel runs
        // meanwhile.
        final CallerIdPermissionCardModel viewModel = this.mViewModel;
        Label titleLabel = null;
        VMCommandIntf setUpCommand = null;
        TextButton setUpButton = null;
        IconButton closeButton = null;
        Label descriptionLabel = null;
        Label description2Label = null;
        com.garmin.android.lib.userinterface.View background = null;
        VMCommandIntf closeCommand = null;
        // First phase: for each dirty field, fetch its LiveData, re-register the slot and read the
        // current value. A null model gives a null LiveData, which clears that slot's registration
        // and leaves the value null.
        if ((dirtyFlags & 0x3FFL) != 0L) {
            // Each mask is 0x300 plus one field bit. After setViewModel (0x100) every branch runs.
            // If only the title changed (0x80), only the 0x380 branch runs.
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getSetUpCommandLiveData();
                }
                // Registering again on each pass moves the slot's observer onto the current
                // model's LiveData when the model has been replaced.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    setUpCommand = (VMCommandIntf)liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getSetUpButtonLiveData();
                }
                this.updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    setUpButton = (TextButton)liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getCloseButtonLiveData();
                }
                this.updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    closeButton = (IconButton)liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getDescriptionLiveData();
                }
                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    descriptionLabel = (Label)liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getDescription2LiveData();
                }
                this.updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    description2Label = (Label)liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getBackgroundLiveData();
                }
                this.updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    background = (com.garmin.android.lib.userinterface.View)liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getCloseCommandLiveData();
                }
                this.updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    closeCommand = (VMCommandIntf)liveData.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                LiveData liveData = null;
                if (viewModel != null) {
                    liveData = viewModel.getTitleLiveData();
                }
                this.updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    titleLabel = (Label)liveData.getValue();
                }
            }
        }
        // Second phase: push values to views using the same masks, so views whose fields did not
        // change are left alone.
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewAdapters.bindViewPlain(this.rootLayout, background);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // actionButton takes its button value and its click command from two separate fields.
            // A command change (0x40) therefore does not rebind it from closeButton.
            ViewAdapters.bindImageButton(this.actionButton, closeButton);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            CommandAdapters.bindClick(this.actionButton, closeCommand);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ViewAdapters.bindLabel(this.footerText, descriptionLabel);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewAdapters.bindLabel(this.subtitleText, description2Label);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            ViewAdapters.bindTextButton(this.primaryButton, setUpButton);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            CommandAdapters.bindClick(this.primaryButton, setUpCommand);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            ViewAdapters.bindLabel(this.titleText, titleLabel);
        }
    }

    static {
        // Slots 6 and 7 are the two views that mapBindings finds by resource id rather than by
        // tag. No layouts are included.
        sViewsWithIds = new SparseIntArray();
        ButtonRowBinding.sViewsWithIds.put(2131296995, 6);
        ButtonRowBinding.sViewsWithIds.put(2131297437, 7);
        sIncludes = null;
    }
}
