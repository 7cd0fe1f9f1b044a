/*
 * Keeps a back button, title and root view in step with a TroubleshooterOnboardingLaunchViewModel.
 * Each LiveData has its own bit: 0x1 background, 0x2 close button, 0x4 title and 0x8 close
 * command. setViewModel adds 0x10 and invalidateAll sets 0x20, and every mask includes both.
 * Observers and setters only set bits and ask for a rebind. executeBindings takes and clears the
 * bits, re-reads and re-registers each LiveData whose mask matches, then passes the values to the
 * view adapters. The recycler view is only exposed to the superclass and is not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.trouble.TroubleshooterOnboardingLaunchViewModel;

/**
 * Binds a screen to TroubleshooterOnboardingLaunchViewModel through four LiveData fields, each
 * watched in its own local slot 0 to 3.
 */
public class ActivityOnboardingTroubleshooterBindingImpl extends ActivityOnboardingTroubleshooterBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // This view id is mapped to slot 3, the recycler view, even though it carries no binding
        // expression, so the superclass gets a reference to it.
        viewsWithIds.put(2131297257, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit is set until invalidateAll in the constructor narrows it to the
     * full-refresh bit.
     */
    private long dirtyFlags = -1;
    public ActivityOnboardingTroubleshooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the back button, 2 the title and 3 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ActivityOnboardingTroubleshooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData registrations in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.garmin.android.lib.userinterface.widget.ColoredScrollbarRecyclerView) bindings[3]
            );

        // Tags were only needed to find these views, so they are cleared now; the recycler view,
        // found by id, is left as is.
        this.backButton.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);

        // Sets the full-refresh bit so the first pass binds every view, even before a view model
        // is set.
        invalidateAll();

    }

        /**
         * Field id 0 is the LiveData value change; any other id is ignored.
         */
        private boolean onChangeFirstLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.View> firstLiveData, int firstLiveDataField) {
        if (firstLiveDataField == 0) {
            synchronized(this) {
                // Bit 0x1 is the background view state, and mask 0x31 rebinds the root.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.IconButton> secondLiveData, int secondLiveDataField) {
        if (secondLiveDataField == 0) {
            synchronized(this) {
                // Slot 1, the close button, sets 0x2, which only masks 0x32 and 0x3f include.
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> fourthLiveData, int fourthLiveDataField) {
        if (fourthLiveDataField == 0) {
            synchronized(this) {
                // The fourth handler serves slot 3, the close command. It sets 0x8, which reaches
                // only the click binding through mask 0x38.
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLiveData(@Nullable MutableLiveData<com.garmin.android.lib.userinterface.Label> thirdLiveData, int thirdLiveDataField) {
        if (thirdLiveDataField == 0) {
            synchronized(this) {
                // Slot 2, the title label, sets 0x4, which reaches only mask 0x34.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding, so only this binding's own bits count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; each mask in executeBindings includes it.
                dirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // fold into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateLiveDataRegistration in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((MutableLiveData<com.garmin.android.lib.userinterface.IconButton>) object, fieldId);
            case 2 :
                return onChangeThirdLiveData((MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 3 :
                return onChangeFourthLiveData((MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 213 is the id that setViewModel passes to notifyPropertyChanged. A value of another type
        // fails the cast with a ClassCastException.
        if (213 == variableId) {
            setViewModel((TroubleshooterOnboardingLaunchViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding does not hold that variable, and the
            // model is left unchanged.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TroubleshooterOnboardingLaunchViewModel ViewModel) {
        // The view model itself is not observed; only its LiveData are, and those are registered
        // again during the next binding pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in every LiveData mask, so swapping the view model re-reads and
            // re-registers all four LiveData.
            dirtyFlags |= 0x10L;
        }
        // Listeners on this binding hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during binding set fresh
        // bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<com.garmin.android.lib.userinterface.View> viewModelBackgroundViewLiveData = null;
        com.garmin.android.lib.userinterface.View androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundViewLiveData = null;
        com.garmin.android.lib.userinterface.IconButton viewModelCloseButtonLiveDataValue = null;
        com.garmin.android.lib.userinterface.Label viewModelTitleLabelLiveDataValue = null;
        LiveData<com.garmin.android.lib.userinterface.IconButton> viewModelCloseButtonLiveData = null;
        LiveData<com.garmin.android.lib.userinterface.Label> viewModelTitleLabelLiveData = null;
        LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> viewModelCloseCommandLiveData = null;
        com.garmin.android.lib.userinterface.VMCommandIntf viewModelCloseCommandLiveDataValue = null;
        // Read once so every block in this pass uses the same model, even if setViewModel swaps it
        // meanwhile.
        TroubleshooterOnboardingLaunchViewModel viewModel = this.viewModel;

        // 0x3f covers the four LiveData bits, the view-model bit 0x10 and the full-refresh bit
        // 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a new view model sets 0x10, which is in 0x31, 0x32, 0x34 and 0x38. All
            // four LiveData are then fetched from the new model, re-registered and bound. A title
            // change alone sets 0x4, and only the 0x34 blocks run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundViewLiveData
                        viewModelBackgroundViewLiveData = viewModel.getBackgroundViewLiveData();
                    }
                    // Registration is always called, even with null, so a missing view model drops
                    // the observer on the old LiveData.
                    updateLiveDataRegistration(0, viewModelBackgroundViewLiveData);


                    // getValue is null until the LiveData is first set, and the root is then bound
                    // with null.
                    if (viewModelBackgroundViewLiveData != null) {
                        // read viewModel.backgroundViewLiveData.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundViewLiveData = viewModelBackgroundViewLiveData.getValue();
                    }
            }
            // The close button block runs on its own bit 0x2, the model bit or the full refresh.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButtonLiveData
                        viewModelCloseButtonLiveData = viewModel.getCloseButtonLiveData();
                    }
                    // Slot 1 matches case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelCloseButtonLiveData);


                    if (viewModelCloseButtonLiveData != null) {
                        // read viewModel.closeButtonLiveData.getValue()
                        viewModelCloseButtonLiveDataValue = viewModelCloseButtonLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLabelLiveData
                        viewModelTitleLabelLiveData = viewModel.getTitleLabelLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelTitleLabelLiveData);


                    if (viewModelTitleLabelLiveData != null) {
                        // read viewModel.titleLabelLiveData.getValue()
                        viewModelTitleLabelLiveDataValue = viewModelTitleLabelLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeCommandLiveData
                        viewModelCloseCommandLiveData = viewModel.getCloseCommandLiveData();
                    }
                    // Slot 3 is served by onChangeFourthLiveData.
                    updateLiveDataRegistration(3, viewModelCloseCommandLiveData);


                    if (viewModelCloseCommandLiveData != null) {
                        // read viewModel.closeCommandLiveData.getValue()
                        viewModelCloseCommandLiveDataValue = viewModelCloseCommandLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // backButton receives both its appearance (0x32) and its click command (0x38); these
            // masks are separate so one can change without rebinding the other.
            ViewAdapters.bindImageButton(this.backButton, viewModelCloseButtonLiveDataValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            CommandAdapters.bindClick(this.backButton, viewModelCloseCommandLiveDataValue);
        }
        // This is the same mask as the read above, so the root is bound exactly when its value was
        // fetched again.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewAdapters.bindViewPlain(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelBackgroundViewLiveData);
        }
        // Mask 0x34 matches the title read above; with no view model, the title is bound with
        // null.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewAdapters.bindLabel(this.titleText, viewModelTitleLabelLiveDataValue);
        }
    }
}
