/*
 * Keeps a card's two labels, two buttons and background in step with a
 * MediaInfoPermissionsCardPresenter. Seven LiveData on the presenter are observed in slots 0 to 6;
 * a change arrives through onFieldChange, its handler sets the slot's dirty bit, and the scheduled
 * executeBindings reloads only the sources whose masks hold a set bit, re-registers them and
 * pushes values through ViewAdapters and CommandAdapters. setViewModel and invalidateAll set bits
 * that every mask includes, so a new presenter or a full refresh reloads all seven sources. The
 * presenter only supplies LiveData; flags and observer registrations stay in this binding.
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
import app.dashboard.MediaInfoPermissionsCardPresenter;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the dismiss button, setup button, labels and background of a card from seven LiveData
 * sources. Bits 0x1 to 0x40 stand for slots 0 to 6, 0x80 for the view model and 0x100 for a full
 * rebind.
 */
public class FragmentMediaInfoPermissionsCardBindingImpl extends FragmentMediaInfoPermissionsCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 5 and 6 for views found by id rather than by binding tag; the
     * constructor casts these two slots to Guideline.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit until invalidateAll in the constructor narrows it to 0x100.
     */
    private long dirtyFlags = -1L;

    static {
        // This card has no included layouts, so mapBindings gets null.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(2131296995, 5);
        FragmentMediaInfoPermissionsCardBindingImpl.sViewsWithIds.put(2131297437, 6);
    }

    public FragmentMediaInfoPermissionsCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Seven slots, indexes 0 to 6, as cast in the constructor below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, FragmentMediaInfoPermissionsCardBindingImpl.sIncludes, FragmentMediaInfoPermissionsCardBindingImpl.sViewsWithIds));
    }

    private FragmentMediaInfoPermissionsCardBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Argument order must match the base constructor. Slot 3 becomes titleText, 2 becomes
        // subtitleText and 0 the ConstraintLayout passed in the startGuideline position.
        super(dataBindingComponent, view, 7, (TextView)array[3], (ImageButton)array[1], (Guideline)array[5], (ConstraintLayout)array[0], (Guideline)array[6], (Button)array[4], (TextView)array[2]);
        // Tags used to find the views during mapping are cleared once the fields hold the views.
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.startGuideline.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view back to this binding so it can be looked up from the view.
        this.setRootTag(view);
        // Runs last, after every field is set, and schedules the first full pass.
        this.invalidateAll();
    }

    /**
     * The name does not match the slot. This is reached for slot 6 and sets 0x40, the description
     * bit.
     */
    private boolean onChangeButtonData(final LiveData<?> liveData, final int fieldId) {
        // BR._all means the whole LiveData value changed; any other field id returns false, so no
        // rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Reached for slot 0, the setup button LiveData, despite the name. It sets 0x1.
     */
    private boolean onChangeCloseData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 5 handler; 0x20 lies in mask 0x1A0, which rebinds only the close button's click
     * command.
     */
    private boolean onChangeCommandData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 1 handler; 0x2 lies in mask 0x182, the setup command bound to actionButton's click.
     */
    private boolean onChangeIconData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 4 handler; 0x10 lies in mask 0x190, the title label shown in subtitleText.
     */
    private boolean onChangeLabelData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 3 handler; 0x8 lies in mask 0x188, the dismiss button's look on closeButton.
     */
    private boolean onChangeTextData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 2 handler; 0x4 lies in mask 0x184, the background bound to startGuideline.
     */
    private boolean onChangeViewData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the handlers write with; this card has no child bindings whose
        // pending work would also count.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, present in every mask below (0x181 to 0x1C0), so every source reloads.
            this.dirtyFlags = 256L;
        }
        // Schedules executeBindings for later instead of binding now, so repeated invalidations
        // fold into one pass.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case maps a registration slot n to its handler, and the handler sets bit 1 << n.
        switch (localFieldId) {
            // A slot outside 0 to 6 is ignored and returns false.
            default: {
                return false;
            }
            case 6: {
                return this.onChangeButtonData((LiveData<?>)object, fieldId);
            }
            case 5: {
                return this.onChangeCommandData((LiveData<?>)object, fieldId);
            }
            case 4: {
                return this.onChangeLabelData((LiveData<?>)object, fieldId);
            }
            case 3: {
                return this.onChangeTextData((LiveData<?>)object, fieldId);
            }
            case 2: {
                return this.onChangeViewData((LiveData<?>)object, fieldId);
            }
            case 1: {
                return this.onChangeIconData((LiveData<?>)object, fieldId);
            }
            case 0: {
                return this.onChangeCloseData((LiveData<?>)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns whether the id was consumed, so a caller setting variables by id can tell this
        // binding ignored it.
        boolean variableSet = true;
        // Only variable id 216 is accepted. Other ids return false.
        if (BR.viewModel == variableId) {
            this.setViewModel((MediaInfoPermissionsCardPresenter)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final MediaInfoPermissionsCardPresenter viewModel) {
        // Only stores the presenter; its LiveData are fetched and observed in executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 appears in every per-source mask, so a new view model re-registers all seven
            // sources.
            this.dirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding that the viewModel variable changed.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Two phases: load each dirty source, then bind views under the same masks. Example: after
     * invalidateAll the flags are 0x100; 0x100 & 0x1FF is nonzero and every mask from 0x181 to
     * 0x1C0 holds 0x100, so all seven sources are registered and read and every view is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are bound
        // sets fresh bits and brings another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every source in this pass comes from the same presenter, even if
        // setViewModel runs meanwhile.
        final MediaInfoPermissionsCardPresenter viewModel = this.mViewModel;
        // Starts as null because the description branch below leaves it unchanged when its
        // LiveData is null.
        Label descriptionLabel = null;
        // Each of these is assigned on every path below, either a loaded value or null.
        TextButton setupButton;
        VMCommandIntf setupCommand;
        com.garmin.android.lib.userinterface.View background;
        IconButton dismissButton;
        Label titleLabel;
        VMCommandIntf dismissCommand;
        // 0x1FF covers every bit this binding uses. With none set, nothing is loaded or bound.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            // 0x181 is slot bit 0x1 plus 0x80 for a new presenter and 0x100 for a full refresh;
            // each block below follows this pattern with its own slot bit.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                LiveData<?> setupButtonLiveData;
                if (viewModel != null) {
                    setupButtonLiveData = viewModel.getSetupButtonLiveData();
                } else {
                    setupButtonLiveData = null;
                }
                // Registering a null source stops observing the LiveData of the previous model in
                // slot 0.
                this.updateLiveDataRegistration(0, setupButtonLiveData);
                // getValue is null until the LiveData holds a value, and that null is passed to
                // the binder below as it is.
                if (setupButtonLiveData != null) {
                    setupButton = (TextButton)setupButtonLiveData.getValue();
                }
                else {
                    setupButton = null;
                }
            }
            else {
                // A skipped source's null is never used, because the binder below checks the same
                // mask as this load.
                setupButton = null;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                LiveData<?> setupCommandLiveData;
                if (viewModel != null) {
                    setupCommandLiveData = viewModel.getSetupCommandLiveData();
                } else {
                    setupCommandLiveData = null;
                }
                this.updateLiveDataRegistration(1, setupCommandLiveData);
                if (setupCommandLiveData != null) {
                    setupCommand = (VMCommandIntf)setupCommandLiveData.getValue();
                }
                else {
                    setupCommand = null;
                }
            }
            else {
                setupCommand = null;
            }
            // Slot 2, the background source, under mask 0x184.
            if ((dirtyFlags & 0x184L) != 0x0L) {
                LiveData<?> backgroundLiveData;
                if (viewModel != null) {
                    backgroundLiveData = viewModel.getBackgroundLiveData();
                } else {
                    backgroundLiveData = null;
                }
                this.updateLiveDataRegistration(2, backgroundLiveData);
                if (backgroundLiveData != null) {
                    background = (com.garmin.android.lib.userinterface.View)backgroundLiveData.getValue();
                }
                else {
                    background = null;
                }
            }
            else {
                background = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                LiveData<?> dismissButtonLiveData;
                if (viewModel != null) {
                    dismissButtonLiveData = viewModel.getDismissButtonLiveData();
                } else {
                    dismissButtonLiveData = null;
                }
                this.updateLiveDataRegistration(3, dismissButtonLiveData);
                if (dismissButtonLiveData != null) {
                    dismissButton = (IconButton)dismissButtonLiveData.getValue();
                }
                else {
                    dismissButton = null;
                }
            }
            else {
                dismissButton = null;
            }
            // Slot 4, the title source, under mask 0x190.
            if ((dirtyFlags & 0x190L) != 0x0L) {
                LiveData<?> titleLiveData;
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitleLiveData();
                } else {
                    titleLiveData = null;
                }
                this.updateLiveDataRegistration(4, titleLiveData);
                if (titleLiveData != null) {
                    titleLabel = (Label)titleLiveData.getValue();
                }
                else {
                    titleLabel = null;
                }
            }
            else {
                titleLabel = null;
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                LiveData<?> dismissCommandLiveData;
                if (viewModel != null) {
                    dismissCommandLiveData = viewModel.getDismissCommandLiveData();
                } else {
                    dismissCommandLiveData = null;
                }
                this.updateLiveDataRegistration(5, dismissCommandLiveData);
                if (dismissCommandLiveData != null) {
                    dismissCommand = (VMCommandIntf)dismissCommandLiveData.getValue();
                }
                else {
                    dismissCommand = null;
                }
            }
            else {
                dismissCommand = null;
            }
            // Slot 6 under mask 0x1C0; its value lands in descriptionLabel.
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                LiveData<?> descriptionLiveData;
                if (viewModel != null) {
                    descriptionLiveData = viewModel.getDescriptionLiveData();
                } else {
                    descriptionLiveData = null;
                }
                this.updateLiveDataRegistration(6, descriptionLiveData);
                if (descriptionLiveData != null) {
                    descriptionLabel = (Label)descriptionLiveData.getValue();
                }
            }
        }
        else {
            // With no bit set none of the binders below run; these nulls only give every local a
            // value.
            descriptionLabel = null;
            setupButton = null;
            setupCommand = null;
            background = null;
            dismissCommand = null;
            dismissButton = null;
            titleLabel = null;
        }
        // Each setter shares its loader's mask, so untouched views keep their current values.
        // Example: flags 0x10 rebind only subtitleText.
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            // Mask 0x1C0 belongs to slot 6, so the value read from the description LiveData is
            // what reaches titleText.
            ViewAdapters.bindLabel(this.titleText, descriptionLabel);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            ViewAdapters.bindImageButton(this.closeButton, dismissButton);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            // The click command is bound apart from the button's look, so a new command leaves the
            // icon alone.
            CommandAdapters.bindClick(this.closeButton, dismissCommand);
        }
        // Runs under 0x184, the mask of slot 2, so the background value is applied to
        // startGuideline.
        if ((dirtyFlags & 0x184L) != 0x0L) {
            ViewAdapters.bindViewPlain(this.startGuideline, background);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            ViewAdapters.bindTextButton(this.actionButton, setupButton);
        }
        // The setup command has its own mask, 0x182, so a new command alone does not rebind
        // actionButton's text.
        if ((dirtyFlags & 0x182L) != 0x0L) {
            CommandAdapters.bindClick(this.actionButton, setupCommand);
        }
        // Last binder; mask 0x190 holds slot 4's bit, so the value read from the title LiveData is
        // shown in subtitleText.
        if ((dirtyFlags & 0x190L) != 0x0L) {
            ViewAdapters.bindLabel(this.subtitleText, titleLabel);
        }
    }
}
