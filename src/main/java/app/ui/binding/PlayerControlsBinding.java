/*
 * Binds a HeadsetPairingViewModel to fifteen mapped views, one of which is an included nav bar
 * binding, and records what needs redrawing as bits in one long. setViewModel and the onChange
 * handlers set bits under a lock and ask for a rebind. executeBindings then takes and clears the
 * bits, calls only the view model getters whose bits are set, and passes the results to the
 * adapter helpers. The binding observes three slots: the view model (0), the included nav bar
 * binding (1) and the pairing-command LiveData (2). invalidateAll sets a bit that every mask in
 * executeBindings tests, so it forces a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.onboarding.HeadsetPairingViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * The view fields it fills, such as firstButton, summary and rootLayout, and the viewModel field
 * are inherited from ContentOverlayBinding.
 */
public class PlayerControlsBinding extends ContentOverlayBinding {

    /**
     * Tells mapBindings that root slot 0 holds the "default_nav_bar" include, whose binding lands
     * in slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 11 to 14, for views found by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per watched source or property. It is read and written only inside synchronized
     * (this) blocks.
     */
    private long mDirtyFlags;

    static {
        // 15 is the size of the bindings array that mapBindings fills, slots 0 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"default_nav_bar"}, new int[] {10}, new int[] {2131492938});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296387, 11);
        sViewsWithIds.put(2131296389, 12);
        sViewsWithIds.put(2131296995, 13);
        sViewsWithIds.put(2131297437, 14);
    }

    /**
     * Walks the inflated view tree once and hands the filled slot array to the private
     * constructor.
     */
    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed slots, matching cases 0 to 2 in onFieldChange. Slot 11 is
        // cast to android.widget.Space, while slot 10 is the included nav bar binding.
        super(bindingComponent, root, 3
            , (Button) bindings[7], (android.widget.Space) bindings[11], (View) bindings[3], (LottieAnimationView) bindings[12], (Button) bindings[9], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[1]
            , (Guideline) bindings[13], (DefaultNavBarBinding) bindings[10], (ProgressBar) bindings[4], (Guideline) bindings[14], (Button) bindings[8], (TextView) bindings[6], (TextView) bindings[5]);
        // invalidateAll at the end of this constructor replaces this value with the full-pass bit.
        this.mDirtyFlags = -1L;
        // Clearing the binding tags that mapBindings used to find these views leaves their tags
        // free for other use.
        this.firstButton.setTag(null);
        this.overlay.setTag(null);
        this.secondButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        // Links the included nav bar binding to this one so it shares this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.summary);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.messageView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to read every view model property.
        invalidateAll();
    }

    /**
     * Pending when this binding has dirty bits or the included binding does. The lock is released
     * before the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20000 is part of every mask tested in executeBindings, including the outer
            // 0x3fffd.
            mDirtyFlags = 131072L;
        }
        // The included binding is invalidated too, so its own pass is complete as well.
        summary.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change by observed slot: 0 is the view model, 1 is the included nav bar binding, 2
     * is the pairing-command LiveData. Other slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HeadsetPairingViewModel) object, fieldId);
            case 1 :
                return onChangeProgressState((DefaultNavBarBinding) object, fieldId);
            case 2 :
                return onChangeLifecycleOwner((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // Each view model property id marks its own dirty bit.
    private boolean onChangeViewModel(HeadsetPairingViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed. Bit 0x1 is in every view model mask, so
        // all its getters are read again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // Each property id sets one bit, and only the masks containing that bit react. For
            // example, 116 sets 0x8, which matches only the 0x20009 tests, so the next pass
            // re-reads pageBackground and rebinds rootLayout alone.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Ids not listed leave the dirty flags alone and return false, so no rebind is requested
        // for them.
        return false;
    }
    /**
     * Bit 0x4 is tested only by the 0x20005 masks, so a new command value re-reads
     * pairingCommandData and updates the included binding's primary command.
     */
    private boolean onChangeLifecycleOwner(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside the outer 0x3fffd mask, so it reads no view model property. The change is
     * picked up by executeBindingsOn for the included binding.
     */
    private boolean onChangeProgressState(DefaultNavBarBinding DefaultNavBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 71 is accepted, and it goes through setViewModel. Any other id returns
     * false, and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (71 == variableId) {
            setViewModel((HeadsetPairingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HeadsetPairingViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding know that its viewModel property, id 71, changed.
        notifyPropertyChanged(71);
        // Only schedules the pass. The views update when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared as one locked step. A change that arrives during this
        // pass sets fresh bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same view model. If it is null, every
        // value stays null and each adapter receives null.
        HeadsetPairingViewModel viewModel = this.viewModel;
        com.garmin.android.lib.userinterface.ProgressBar viewModelProgressState = null;
        com.garmin.android.lib.userinterface.ImageView viewModelDeviceImage = null;
        com.garmin.android.lib.userinterface.View viewModelDeviceImageBackground = null;
        TextButton viewModelActionButton = null;
        TextButton viewModelHelpButton = null;
        androidx.lifecycle.LiveData livePairingCommandData = null;
        VMCommandIntf viewModelPairingCommand = null;
        VMCommandIntf viewModelActionButtonClickedCommand = null;
        TextButton viewModelSettingsButton = null;
        com.garmin.android.lib.userinterface.View viewModelPageBackground = null;
        VMCommandIntf viewModelSettingsButtonClickedCommand = null;
        com.garmin.android.lib.userinterface.View viewModelDeviceAnimationImageBackground = null;
        VMCommandIntf viewModelHelpButtonClickedCommand = null;
        Label viewModelStatusInfoLabel = null;
        Label viewModelStatusLabel = null;
        NavigationBar viewModelAndroidNavBar = null;

        // 0x3fffd covers every bit except 0x2. A change only on the included binding skips all
        // view model reads.
        if ((dirtyFlags & 0x3fffdL) != 0) {

                // Every mask here pairs a property bit with 0x1 (new view model) and 0x20000
                // (invalidateAll). Here 0x80 is for progress.
                if ((dirtyFlags & 0x20081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgressState = viewModel.getProgress();
                    }
                }
                if ((dirtyFlags & 0x20021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceImage
                        viewModelDeviceImage = viewModel.getDeviceImage();
                    }
                }
                if ((dirtyFlags & 0x20011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceImageBackground
                        viewModelDeviceImageBackground = viewModel.getDeviceImageBackground();
                    }
                }
                if ((dirtyFlags & 0x20801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionButton
                        viewModelActionButton = viewModel.getActionButton();
                    }
                }
                if ((dirtyFlags & 0x28001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.helpButton
                        viewModelHelpButton = viewModel.getHelpButton();
                    }
                }
                if ((dirtyFlags & 0x20005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pairingCommandData
                        livePairingCommandData = viewModel.getPairingCommandData();
                    }

                    // Moves the slot 2 observer to the LiveData just read, so later value changes
                    // set bit 0x4 via onChangeLifecycleOwner.
                    updateLiveDataRegistration(2, livePairingCommandData);
                    if (livePairingCommandData != null) {
                        viewModelPairingCommand = (VMCommandIntf) livePairingCommandData.getValue();
                    }
                }

                if ((dirtyFlags & 0x22001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.settingsButton
                        viewModelSettingsButton = viewModel.getSettingsButton();
                    }
                }
                if ((dirtyFlags & 0x20009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageBackground
                        viewModelPageBackground = viewModel.getPageBackground();
                    }
                }
                if ((dirtyFlags & 0x20041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceAnimationImageBackground
                        viewModelDeviceAnimationImageBackground = viewModel.getDeviceAnimationImageBackground();
                    }
                }
                if ((dirtyFlags & 0x24001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.helpButtonClickedCommand
                        viewModelHelpButtonClickedCommand = viewModel.getHelpButtonClickedCommand();
                    }
                }

                if ((dirtyFlags & 0x20201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusInfoLabel
                        viewModelStatusInfoLabel = viewModel.getStatusInfoLabel();
                    }
                }
                if ((dirtyFlags & 0x20101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusLabel
                        viewModelStatusLabel = viewModel.getStatusLabel();
                    }
                }
                if ((dirtyFlags & 0x21001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.settingsButtonClickedCommand
                        viewModelSettingsButtonClickedCommand = viewModel.getSettingsButtonClickedCommand();
                    }
                }

                if ((dirtyFlags & 0x20401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionButtonClickedCommand
                        viewModelActionButtonClickedCommand = viewModel.getActionButtonClickedCommand();
                    }
                }
                if ((dirtyFlags & 0x30001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.androidNavBar
                        viewModelAndroidNavBar = viewModel.getAndroidNavBar();
                    }
                }
        }

        // Each adapter call below uses the same mask as the read that fed it, so a view is touched
        // only when its value may have changed.
        if ((dirtyFlags & 0x20401L) != 0) {
            // firstButton gets its click command from mask 0x20401 and its text button from
            // 0x20801. Either can be refreshed without the other.
            CommandAdapters.bindClick(this.firstButton, viewModelActionButtonClickedCommand);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            ViewAdapters.bindTextButton(this.firstButton, viewModelActionButton);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            ViewAdapters.bindViewPlain(this.overlay, viewModelDeviceAnimationImageBackground);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            CommandAdapters.bindClick(this.secondButton, viewModelHelpButtonClickedCommand);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            ViewAdapters.bindTextButton(this.secondButton, viewModelHelpButton);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            ViewAdapters.bindImage(this.iconView, viewModelDeviceImage);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, viewModelPageBackground);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            ViewAdapters.bindViewPlain(this.divider, viewModelDeviceImageBackground);
        }
        // Only bit 0x10000, from property id 105, refreshes the nav bar apart from a new view
        // model or a full pass.
        if ((dirtyFlags & 0x30001L) != 0) {
            this.summary.setNavigationBar(viewModelAndroidNavBar);
        }
        // The command comes from the LiveData's current value, so it is null when the view model
        // or its LiveData is null.
        if ((dirtyFlags & 0x20005L) != 0) {
            this.summary.setPrimaryCommand(viewModelPairingCommand);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            ViewAdapters.bindProgressBar(this.progressBar, viewModelProgressState);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            CommandAdapters.bindClick(this.actionButton, viewModelSettingsButtonClickedCommand);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, viewModelSettingsButton);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            ViewAdapters.bindLabel(this.messageView, viewModelStatusInfoLabel);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            ViewAdapters.bindLabel(this.detailView, viewModelStatusLabel);
        }
        // Runs the included binding's pending pass last, so it uses the navigation bar and primary
        // command just set on it.
        ViewDataBinding.executeBindingsOn(this.summary);
    }
}
