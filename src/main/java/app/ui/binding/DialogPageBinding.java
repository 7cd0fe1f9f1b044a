/*
 * Binds a DashcamPairingViewModel to a pairing page of buttons, labels, images, a progress bar and
 * an included navigation bar binding. Changes reported by the view model, by a LiveData holding a
 * command, and by the included binding each set a bit in mDirtyFlags. executeBindings then takes
 * and clears those bits and re-reads only the view-model getters whose masks match. It passes the
 * values through UiBindingAdapters and CommandBindingAdapters, then executes the included binding.
 * Every mask holds bit 0x4 (model replaced) and bit 0x20000 (invalidateAll), so either one
 * refreshes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.UiBindingAdapters;
import app.onboarding.DashcamPairingViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * The bound views are inherited fields. This class holds the dirty bits and the logic for three
 * observed slots: 0 for the command LiveData, 1 for the included navigation bar binding, 2 for the
 * view model.
 */
public class DialogPageBinding extends FragmentDashcamBlePairingBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes one layout whose binding lands at index 10 of the 15-slot
        // bindings array passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{10}, new int[]{2131492938});
        // Views that have IDs but no expressions are mapped to slots 11 to 14, so the constructor
        // can still hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296387, 11);
        sViewsWithIds.put(2131296389, 12);
        sViewsWithIds.put(2131296995, 13);
        sViewsWithIds.put(2131297437, 14);
    }

    /**
     * Bit map: 0x1 command LiveData, 0x2 included nav bar, 0x4 model replaced or fieldId 0, 0x8
     * through 0x10000 one per view-model property, 0x20000 full invalidation. The constructor's
     * invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    public DialogPageBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings walks rootView and fills the array by index; the private constructor then
        // casts each slot into a superclass field.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 15, sIncludes, sViewsWithIds));
    }

    private DialogPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (Button) bindings[7], (Space) bindings[11], (View) bindings[3], (LottieAnimationView) bindings[12], (Button) bindings[9]
            , (ConstraintLayout) bindings[0], (ImageView) bindings[2], (View) bindings[1], (Guideline) bindings[13], (DefaultNavBarBinding) bindings[10]
            , (ProgressBar) bindings[4], (Guideline) bindings[14], (Button) bindings[8], (TextView) bindings[6], (TextView) bindings[5]
            );
        this.primaryButton.setTag(null);
        this.dividerView.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.overlayView.setTag(null);
        // Makes this binding the parent of the included nav bar binding, whose changes are routed
        // to onFieldChange slot 1.
        setContainedBinding(this.toolbarContent);
        this.progressBar.setTag(null);
        this.tertiaryButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, so every view is filled
        // even before a model is set.
        invalidateAll();
    }

    // Each property id of the view model sets its own dirty bit.
    private boolean onChangeScreenModel(DashcamPairingViewModel object, int fieldId) {
        // fieldId 0 reports a change of the whole model and sets the same bit 0x4 that
        // setLottieModel sets. The other ids each own one bit: fieldId 116 sets 0x8, which only
        // mask 0x2000c tests, so just the page background is re-read. A true result asks for a
        // rebind; unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x4L;
            }
            return true;
        }
        if (fieldId == 116) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x8L;
            }
            return true;
        }
        if (fieldId == 80) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x10L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x20L;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x40L;
            }
            return true;
        }
        if (fieldId == 125) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x80L;
            }
            return true;
        }
        if (fieldId == 176) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x100L;
            }
            return true;
        }
        if (fieldId == 175) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x200L;
            }
            return true;
        }
        if (fieldId == 9) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x400L;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x800L;
            }
            return true;
        }
        if (fieldId == 163) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x1000L;
            }
            return true;
        }
        if (fieldId == 162) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x2000L;
            }
            return true;
        }
        if (fieldId == 73) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x4000L;
            }
            return true;
        }
        if (fieldId == 72) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x8000L;
            }
            return true;
        }
        if (fieldId == 105) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new value in the LiveData sets bit 0x1, which only mask 0x20005 tests, so only the nav
     * bar's primary command is refreshed.
     */
    private boolean onChangePrimaryCommand(androidx.lifecycle.MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is outside every mask in executeBindings. It only keeps hasPendingBindings true
     * until the next pass; the included binding refreshes itself through executeBindingsOn.
     */
    private boolean onChangeToolbarContent(DefaultNavBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (this.toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning is enough because 0x20000 is in every mask, which makes any earlier
            // property bits redundant.
            mDirtyFlags = 0x20000L;
        }
        // The included binding is invalidated too, because its views are refreshed only through
        // executeBindingsOn.
        this.toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // slot has its own handler, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeToolbarContent((DefaultNavBarBinding) object, fieldId);
            case 2 :
                return onChangeScreenModel((DashcamPairingViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { 
        boolean variableSet = true;
        // Only variable id 42 is accepted, and it goes to setLottieModel. Any other id changes
        // nothing and returns false.
        if (42 == variableId) {
            setLottieModel((DashcamPairingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLottieModel(@Nullable DashcamPairingViewModel Model) {
        // Registering at slot 2 swaps the observed object, so the new model's property changes
        // reach onChangeScreenModel.
        updateRegistration(2, Model);
        this.viewModel = Model;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a model swap re-reads every getter; with a null model
            // every adapter receives null.
            mDirtyFlags |= (long) 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashcamPairingViewModel viewModel = this.viewModel;
        Label statusInfoLabelLabel = null;
        TextButton settingsButtonTextButton = null;
        VMCommandIntf settingsButtonCommandVMCommandIntf = null;
        com.garmin.android.lib.userinterface.ImageView deviceImageImageView = null;
        VMCommandIntf helpButtonCommandVMCommandIntf = null;
        com.garmin.android.lib.userinterface.View deviceAnimationBackground = null;
        Label statusLabelLabel = null;
        TextButton helpButtonTextButton = null;
        com.garmin.android.lib.userinterface.View deviceImageBackground = null;
        androidx.lifecycle.LiveData primaryCommandLiveData = null;
        VMCommandIntf primaryCommandValue = null;
        VMCommandIntf actionButtonCommandVMCommandIntf = null;
        NavigationBar navBarNavigationBar = null;
        com.garmin.android.lib.userinterface.View rootBackground = null;
        TextButton actionButtonTextButton = null;
        com.garmin.android.lib.userinterface.ProgressBar progressBarValue = null;

        // 0x3fffd is every bit except 0x2, so a change reported only by the included nav bar skips
        // all getter calls.
        if ((dirtyFlags & 0x3fffdL) != 0) {



                if (((dirtyFlags & 0x2000cL) != 0) && (viewModel != null)) {
                    rootBackground = viewModel.getPageBackground();
                }
                if (((dirtyFlags & 0x20014L) != 0) && (viewModel != null)) {
                    deviceImageBackground = viewModel.getDeviceImageBackground();
                }
                if (((dirtyFlags & 0x30004L) != 0) && (viewModel != null)) {
                    navBarNavigationBar = viewModel.getAndroidNavBar();
                }
                // This block runs even with a null model, so updateLiveDataRegistration(0, null)
                // stops watching the previous model's LiveData. With a model, slot 0 watches the
                // current LiveData, whose value changes arrive as bit 0x1.
                if ((dirtyFlags & 0x20005L) != 0) {
                    if (viewModel != null) {
                        primaryCommandLiveData = viewModel.getCommandLiveData();
                    }
                    updateLiveDataRegistration(0, primaryCommandLiveData);

                    if (primaryCommandLiveData != null) {
                        primaryCommandValue = (VMCommandIntf) primaryCommandLiveData.getValue();
                    }
                }
                if (((dirtyFlags & 0x20024L) != 0) && (viewModel != null)) {
                    deviceImageImageView = viewModel.getDeviceImage();
                }
                if (((dirtyFlags & 0x20804L) != 0) && (viewModel != null)) {
                    actionButtonTextButton = viewModel.getActionButton();
                }
                if (((dirtyFlags & 0x28004L) != 0) && (viewModel != null)) {
                    helpButtonTextButton = viewModel.getHelpButton();
                }
                if (((dirtyFlags & 0x20044L) != 0) && (viewModel != null)) {
                    deviceAnimationBackground = viewModel.getDeviceAnimationImageBackground();
                }
                if (((dirtyFlags & 0x20084L) != 0) && (viewModel != null)) {
                    progressBarValue = viewModel.getProgress();
                }
                if (((dirtyFlags & 0x20204L) != 0) && (viewModel != null)) {
                    statusInfoLabelLabel = viewModel.getStatusInfoLabel();
                }
                if (((dirtyFlags & 0x21004L) != 0) && (viewModel != null)) {
                    settingsButtonCommandVMCommandIntf = viewModel.getSettingsButtonClickedCommand();
                }
                if (((dirtyFlags & 0x22004L) != 0) && (viewModel != null)) {
                    settingsButtonTextButton = viewModel.getSettingsButton();
                }
                if (((dirtyFlags & 0x20404L) != 0) && (viewModel != null)) {
                    actionButtonCommandVMCommandIntf = viewModel.getActionButtonClickedCommand();
                }
                if (((dirtyFlags & 0x20104L) != 0) && (viewModel != null)) {
                    statusLabelLabel = viewModel.getStatusLabel();
                }
                if (((dirtyFlags & 0x24004L) != 0) && (viewModel != null)) {
                    helpButtonCommandVMCommandIntf = viewModel.getHelpButtonClickedCommand();
                }
        }
        // Buttons are named by position. primaryButton shows the action button, secondaryButton
        // the help button and tertiaryButton the settings button; each has its command bound
        // before its look.
        if ((dirtyFlags & 0x20404L) != 0) {
            CommandBindingAdapters.bindCommand(this.primaryButton, actionButtonCommandVMCommandIntf);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            UiBindingAdapters.bindTextButton(this.primaryButton, actionButtonTextButton);
        }
        if ((dirtyFlags & 0x20044L) != 0) {
            UiBindingAdapters.bindView(this.dividerView, deviceAnimationBackground);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            CommandBindingAdapters.bindCommand(this.secondaryButton, helpButtonCommandVMCommandIntf);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            UiBindingAdapters.bindTextButton(this.secondaryButton, helpButtonTextButton);
        }
        if ((dirtyFlags & 0x2000cL) != 0) {
            UiBindingAdapters.bindView(this.rootLayout, rootBackground);
        }
        // logoImage shows the device image, overlayView the device image background and
        // dividerView the device animation background.
        if ((dirtyFlags & 0x20024L) != 0) {
            UiBindingAdapters.bindImageView(this.logoImage, deviceImageImageView);
        }
        if ((dirtyFlags & 0x20014L) != 0) {
            UiBindingAdapters.bindView(this.overlayView, deviceImageBackground);
        }
        // Property id 105 (bit 0x10000) or a model change pushes a new navigation bar model into
        // the included binding.
        if ((dirtyFlags & 0x30004L) != 0) {
            this.toolbarContent.setNavigationBar(navBarNavigationBar);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            this.toolbarContent.setPrimaryCommand(primaryCommandValue);
        }
        if ((dirtyFlags & 0x20084L) != 0) {
            UiBindingAdapters.bindProgressBar(this.progressBar, progressBarValue);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            CommandBindingAdapters.bindCommand(this.tertiaryButton, settingsButtonCommandVMCommandIntf);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            UiBindingAdapters.bindTextButton(this.tertiaryButton, settingsButtonTextButton);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            UiBindingAdapters.bindLabel(this.messageText, statusInfoLabelLabel);
        }
        if ((dirtyFlags & 0x20104L) != 0) {
            UiBindingAdapters.bindLabel(this.titleText, statusLabelLabel);
        }
        // This runs after the included binding's variables are set above, so it applies the new
        // navigation bar and command in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarContent);
    }
}
