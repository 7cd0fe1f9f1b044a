/*
 * Binds a view model's LiveData values onto the views of a detail screen layout and its included
 * navigation bar binding. setSettingsViewModel stores the model and raises a flag. executeBindings
 * then reads each LiveData, registers it under a numbered slot and pushes its value to the views
 * through the binding adapters. When a registered LiveData changes, onFieldChange sets only that
 * slot's bit, so the next pass rereads and reapplies just that source. All paths share the
 * mDirtyFlags word, guarded by synchronized(this). The header's own bindings run at the end of
 * each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewBindingAdapters;
import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewListeners;
import app.onboarding.IncidentMessagingViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarScrollView;

/**
 * Its superclass SettingsBinding receives the views in the constructor's argument order and holds
 * the view fields and the settingsViewModel field that this class writes.
 */
public class DetailScreenBinding extends SettingsBinding {
    /**
     * Tells mapBindings which layout is included and where its binding lands in the bindings
     * array; one instance is shared by every binding of this class.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Holds views found by resource id rather than by binding tag; only the scroll view, at
     * binding index 14, is listed.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Bits 0-18 mark the observed slots, bit 19 the view model, bit 20 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        // Sized 15 to match the 15 binding slots passed to mapBindings. setIncludes(0, ...) places
        // the include inside the view at index 0, the root ConstraintLayout, and stores its
        // binding at index 13, which the constructor casts to NavBarNoRhsBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        // layout id of default_nav_bar_no_rhs
        INCLUDES.setIncludes(0, new String[]{"default_nav_bar_no_rhs"}, new int[]{13}, new int[]{2131492939});
        // Views listed here are located by id alone, so index 14 is filled without a binding tag
        // and the constructor clears no tag on it.
        VIEWS_WITH_IDS = new SparseIntArray();
        // the scroll view
        VIEWS_WITH_IDS.put(2131297493, 14);
    }

    /**
     * mapBindings walks the root once, using the INCLUDES and VIEWS_WITH_IDS tables to fill a
     * 15-element array. The array is handed to the private constructor so it exists before the
     * super call needs it.
     */
    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Casts each array slot to its view type; a layout whose view at an index has another type
     * fails here with ClassCastException.
     */
    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of local field slots, matching ids 0 to 18 in onFieldChange and
        // updateLiveDataRegistration. The view arguments must keep the order that
        // SettingsBinding's constructor declares.
        super(
                bindingComponent,
                root,
                19,
                ((Button) bindings[10]),
                ((Button) bindings[12]),
                ((FrameLayout) bindings[11]),
                ((TextView) bindings[3]),
                ((TextView) bindings[8]),
                ((RecyclerView) bindings[9]),
                ((TextView) bindings[7]),
                ((ConstraintLayout) bindings[0]),
                ((TextView) bindings[5]),
                ((EditText) bindings[6]),
                ((NavBarNoRhsBinding) bindings[13]),
                ((TextView) bindings[2]),
                ((LinearLayout) bindings[1]),
                ((ColoredScrollbarScrollView) bindings[14]),
                ((Button) bindings[4])
        );
        // Each tagged view's tag is reset to null after mapping; the include at index 13 is
        // handled by setContainedBinding instead, and the scroll view has no tag to clear.
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.containerFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.itemList.setTag(null);
        this.emptyText.setTag(null);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        this.inputField.setTag(null);
        // Registers the included header as a child of this binding; its bindings are run
        // explicitly at the end of each executeBindings pass.
        setContainedBinding(this.header);
        this.errorText.setTag(null);
        this.footerLayout.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after all the setup above. It replaces the initial -1 flags with the
        // full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Reports true while any bit of mDirtyFlags is set, or while the header has its own pending
     * work. Only the own flags are read under the lock; the header check runs after it is
     * released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, leaving bit 20 alone set. Every mask in executeBindings includes
     * 0x100000, so this one bit makes the next pass reread and re-register all slots and rerun the
     * keyboard-hiding setup, which only bit 20 reaches. The header is invalidated as well before
     * the rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100000L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed slot reports a change; localFieldId is the slot index given to
     * updateLiveDataRegistration. Returning true schedules a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast must match the LiveData type registered under that slot in executeBindings.
        // Case 4 alone receives a NavBarNoRhsBinding; a change there sets 0x10, which the outer
        // mask 0x1fffef leaves out, so that pass skips every read and only runs executeBindingsOn
        // on the header.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLive((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 1:
                return onChangeSubtitleLive((MutableLiveData<TextButton>) object, fieldId);
            case 2:
                return onChangeLeftButtonLive((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 3:
                return onChangeRightLabelLive((MutableLiveData<NavigationBar>) object, fieldId);
            case 4:
                return onChangeNavBarBinding((NavBarNoRhsBinding) object, fieldId);
            case 5:
                return onChangeButtonLive((MutableLiveData<TextButton>) object, fieldId);
            case 6:
                return onChangeTextLive((MutableLiveData<Label>) object, fieldId);
            case 7:
                return onChangeIconLive((MutableLiveData<Label>) object, fieldId);
            case 8:
                return onChangeInputLive((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 9:
                return onChangeVisibleLive((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onChangeFooterLive((MutableLiveData<TextButton>) object, fieldId);
            case 11:
                return onChangeHintLive((MutableLiveData<Label>) object, fieldId);
            case 12:
                return onChangeBodyLive((MutableLiveData<Label>) object, fieldId);
            case 13:
                return onChangeCommandLive((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 14:
                return onChangeHeaderLive((MutableLiveData<VMStringCommandIntf>) object, fieldId);
            case 15:
                return onChangeStateLive((MutableLiveData<Label>) object, fieldId);
            case 16:
                return onChangeViewLive((MutableLiveData<TextInput>) object, fieldId);
            case 17:
                return onChangeProgressLive((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 18:
                return onChangeDividerLive((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below follows this pattern: only fieldId 0 sets its slot's bit, and any other
     * fieldId returns false. Slot 0's bit 0x1 reruns the getMyInformationTitleBackground read and
     * setView on emptyText.
     */
    private boolean onChangeTitleLive(MutableLiveData<com.garmin.android.lib.userinterface.View> titleLiveIn, int fieldId) {
        // Bits are ORed, so several changes before one pass collapse into a single reread of the
        // latest value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2: the next pass rereads getContinueButton and applies it as the text button
     * of submitButton, whatever this handler's name says.
     */
    private boolean onChangeSubtitleLive(MutableLiveData<TextButton> subtitleLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4: rereads getSetUpLteButtonClicked and sets it as the command of
     * cancelButton.
     */
    private boolean onChangeLeftButtonLive(MutableLiveData<VMCommandIntf> leftButtonLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8: rereads getNavBar and passes its value to header.setNavigationBar.
     */
    private boolean onChangeRightLabelLive(MutableLiveData<NavigationBar> rightLabelLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10, belongs to the header binding object, not to a LiveData, and drives no
     * view update in this class.
     */
    private boolean onChangeNavBarBinding(NavBarNoRhsBinding navBarBindingIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20: rereads getAddEmergencyContactButton and applies it as the text button of
     * saveButton.
     */
    private boolean onChangeButtonLive(MutableLiveData<TextButton> buttonLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40: rereads getEmergencyContactsDescription and sets it as the label of
     * errorText. Example: dirtyFlags 0x40 passes the outer test, and only the 0x180040 read block
     * and the errorText step run.
     */
    private boolean onChangeTextLive(MutableLiveData<Label> textLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80: rereads getEmergencyContactsTitle and sets it as the label of hintText.
     */
    private boolean onChangeIconLive(MutableLiveData<Label> iconLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100: rereads getContinueButtonClicked and sets it as the command of
     * submitButton.
     */
    private boolean onChangeInputLive(MutableLiveData<VMCommandIntf> inputLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200: rereads getEmergencyContactsVisibility and applies it to the visibility
     * of itemList.
     */
    private boolean onChangeVisibleLive(MutableLiveData<Integer> visibleLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400: rereads getSetUpLteButton and applies it as the text button of
     * cancelButton.
     */
    private boolean onChangeFooterLive(MutableLiveData<TextButton> footerLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800: rereads getMyInformationTitle and sets it as the label of emptyText.
     */
    private boolean onChangeHintLive(MutableLiveData<Label> hintLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000: rereads getNotEnabledTitle and sets it as the label of titleText.
     */
    private boolean onChangeBodyLive(MutableLiveData<Label> bodyLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000: rereads getPageBackground and applies it with setView to both
     * containerFrame and contentLayout.
     */
    private boolean onChangeCommandLive(MutableLiveData<com.garmin.android.lib.userinterface.View> commandLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, bit 0x4000: rereads getNameChanged and binds it as the text-changed command of
     * inputField.
     */
    private boolean onChangeHeaderLive(MutableLiveData<VMStringCommandIntf> headerLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, bit 0x8000: rereads getDescriptionText and sets it as the label of subtitleText.
     */
    private boolean onChangeStateLive(MutableLiveData<Label> stateLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, bit 0x10000: rereads getNameTextInput and binds it to inputField with
     * bindTextInput.
     */
    private boolean onChangeViewLive(MutableLiveData<TextInput> viewLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, bit 0x20000: rereads getAddEmergencyContactButtonClicked and sets it as the command
     * of saveButton.
     */
    private boolean onChangeProgressLive(MutableLiveData<VMCommandIntf> progressLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, bit 0x40000, is the highest slot bit, just below the view model bit 0x80000. It
     * rereads getEmergencyContactsTitleBackground and applies it with setView to hintText.
     */
    private boolean onChangeDividerLive(MutableLiveData<com.garmin.android.lib.userinterface.View> dividerLiveIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the same owner to the header so its LiveData follow the same lifecycle. LiveData slots
     * are only observed while an owner is set.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * another type throws ClassCastException at the cast, while null passes through and clears the
     * model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 216 is the binding id of the view model variable
        if (BR.viewModel == variableId) {
            setSettingsViewModel((IncidentMessagingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before raising bit 19 (0x80000). Every slot mask includes that bit, so the
     * next pass rereads and re-registers all LiveData sources from the new model. With null, every
     * getter is skipped, each slot is registered with null, and the views receive null, or 0 for
     * visibility.
     */
    @Override
    public void setSettingsViewModel(IncidentMessagingViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies listeners of this binding that viewModel changed, then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs in two phases: first each dirty slot's LiveData is read and registered, then each view
     * whose source was reread gets its new value. The header's own bindings are run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // updated sets its bit again and causes a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model, even if setSettingsViewModel
        // runs during it.
        IncidentMessagingViewModel settingsViewModel = this.settingsViewModel;
        com.garmin.android.lib.userinterface.View emptyLive = null;
        com.garmin.android.lib.userinterface.TextButton buttonLive = null;
        com.garmin.android.lib.userinterface.VMCommandIntf cancelLive = null;
        com.garmin.android.lib.userinterface.NavigationBar navLive = null;
        com.garmin.android.lib.userinterface.TextButton saveLive = null;
        com.garmin.android.lib.userinterface.Label rightLabelLive = null;
        com.garmin.android.lib.userinterface.Label iconLive = null;
        com.garmin.android.lib.userinterface.VMCommandIntf timesLive = null;
        int visibleLiveSafeUnbox = 0;
        com.garmin.android.lib.userinterface.TextButton leftButtonLive = null;
        com.garmin.android.lib.userinterface.Label hintLive = null;
        com.garmin.android.lib.userinterface.Label bodyLive = null;
        com.garmin.android.lib.userinterface.View commandLive = null;
        com.garmin.android.lib.userinterface.VMStringCommandIntf headerLive = null;
        com.garmin.android.lib.userinterface.Label stateLive = null;
        com.garmin.android.lib.userinterface.VMCommandIntf navPageCommand = null;
        com.garmin.android.lib.userinterface.TextInput viewLive = null;
        com.garmin.android.lib.userinterface.VMCommandIntf progressLive = null;
        com.garmin.android.lib.userinterface.View dividerLive = null;
        LiveData<com.garmin.android.lib.userinterface.View> settingsViewModelEmptyLive = null;
        LiveData<TextButton> settingsViewModelButtonLive = null;
        LiveData<VMCommandIntf> settingsViewModelCancelLive = null;
        LiveData<NavigationBar> settingsViewModelNavLive = null;
        LiveData<TextButton> settingsViewModelSaveLive = null;
        LiveData<Label> settingsViewModelRightLabelLive = null;
        LiveData<Label> settingsViewModelIconLive = null;
        LiveData<VMCommandIntf> settingsViewModelTimesLive = null;
        LiveData<Integer> settingsViewModelVisibleLive = null;
        LiveData<TextButton> settingsViewModelLeftButtonLive = null;
        LiveData<Label> settingsViewModelHintLive = null;
        LiveData<Label> settingsViewModelBodyLive = null;
        LiveData<com.garmin.android.lib.userinterface.View> settingsViewModelCommandLive = null;
        LiveData<VMStringCommandIntf> settingsViewModelHeaderLive = null;
        LiveData<Label> settingsViewModelStateLive = null;
        LiveData<TextInput> settingsViewModelViewLive = null;
        LiveData<VMCommandIntf> settingsViewModelProgressLive = null;
        LiveData<com.garmin.android.lib.userinterface.View> settingsViewModelDividerLive = null;
        // 0x1fffef covers bits 0 to 20 except bit 4, so a pass caused only by the header skips
        // every read.
        if ((dirtyFlags & 0x1fffefL) != 0) {


            // Each block pairs one slot bit with 0x180000 (bits 19 and 20), so it runs on its own
            // change, on a new view model, or after invalidateAll. Example: after slot 0 changes,
            // 0x180001 & 0x1 is nonzero and this block runs, while 0x180002 & 0x1 is zero and slot
            // 1's block is skipped.
            if ((dirtyFlags & 0x180001L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.emptyLive
                        settingsViewModelEmptyLive = settingsViewModel.getMyInformationTitleBackground();
                    }
                    // Registering under slot 0 is what later routes this LiveData's changes to
                    // onFieldChange with id 0. It runs even when the model is null, replacing any
                    // earlier source with null.
                    updateLiveDataRegistration(0, settingsViewModelEmptyLive);


                    // A missing LiveData or a null value leaves emptyLive null, and that null is
                    // passed on to the adapter below.
                    if (settingsViewModelEmptyLive != null) {
                        // read settingsViewModel.emptyLive.getValue()
                        emptyLive = settingsViewModelEmptyLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.buttonLive
                        settingsViewModelButtonLive = settingsViewModel.getContinueButton();
                    }
                    updateLiveDataRegistration(1, settingsViewModelButtonLive);


                    if (settingsViewModelButtonLive != null) {
                        // read settingsViewModel.buttonLive.getValue()
                        buttonLive = settingsViewModelButtonLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.cancelLive
                        settingsViewModelCancelLive = settingsViewModel.getSetUpLteButtonClicked();
                    }
                    updateLiveDataRegistration(2, settingsViewModelCancelLive);


                    if (settingsViewModelCancelLive != null) {
                        // read settingsViewModel.cancelLive.getValue()
                        cancelLive = settingsViewModelCancelLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.navLive
                        settingsViewModelNavLive = settingsViewModel.getNavBar();
                    }
                    updateLiveDataRegistration(3, settingsViewModelNavLive);


                    if (settingsViewModelNavLive != null) {
                        // read settingsViewModel.navLive.getValue()
                        navLive = settingsViewModelNavLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.saveLive
                        settingsViewModelSaveLive = settingsViewModel.getAddEmergencyContactButton();
                    }
                    updateLiveDataRegistration(5, settingsViewModelSaveLive);


                    if (settingsViewModelSaveLive != null) {
                        // read settingsViewModel.saveLive.getValue()
                        saveLive = settingsViewModelSaveLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.rightLabelLive
                        settingsViewModelRightLabelLive = settingsViewModel.getEmergencyContactsDescription();
                    }
                    updateLiveDataRegistration(6, settingsViewModelRightLabelLive);


                    if (settingsViewModelRightLabelLive != null) {
                        // read settingsViewModel.rightLabelLive.getValue()
                        rightLabelLive = settingsViewModelRightLabelLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.iconLive
                        settingsViewModelIconLive = settingsViewModel.getEmergencyContactsTitle();
                    }
                    updateLiveDataRegistration(7, settingsViewModelIconLive);


                    if (settingsViewModelIconLive != null) {
                        // read settingsViewModel.iconLive.getValue()
                        iconLive = settingsViewModelIconLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.timesLive
                        settingsViewModelTimesLive = settingsViewModel.getContinueButtonClicked();
                    }
                    updateLiveDataRegistration(8, settingsViewModelTimesLive);


                    if (settingsViewModelTimesLive != null) {
                        // read settingsViewModel.timesLive.getValue()
                        timesLive = settingsViewModelTimesLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.visibleLive
                        settingsViewModelVisibleLive = settingsViewModel.getEmergencyContactsVisibility();
                    }
                    updateLiveDataRegistration(9, settingsViewModelVisibleLive);


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so with no
                    // model or no value the list is shown.
                    if (settingsViewModelVisibleLive != null) {
                        // read settingsViewModel.visibleLive.getValue()
                        visibleLiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(settingsViewModelVisibleLive.getValue());
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.leftButtonLive
                        settingsViewModelLeftButtonLive = settingsViewModel.getSetUpLteButton();
                    }
                    updateLiveDataRegistration(10, settingsViewModelLeftButtonLive);


                    if (settingsViewModelLeftButtonLive != null) {
                        // read settingsViewModel.leftButtonLive.getValue()
                        leftButtonLive = settingsViewModelLeftButtonLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.hintLive
                        settingsViewModelHintLive = settingsViewModel.getMyInformationTitle();
                    }
                    updateLiveDataRegistration(11, settingsViewModelHintLive);


                    if (settingsViewModelHintLive != null) {
                        // read settingsViewModel.hintLive.getValue()
                        hintLive = settingsViewModelHintLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.bodyLive
                        settingsViewModelBodyLive = settingsViewModel.getNotEnabledTitle();
                    }
                    updateLiveDataRegistration(12, settingsViewModelBodyLive);


                    if (settingsViewModelBodyLive != null) {
                        // read settingsViewModel.bodyLive.getValue()
                        bodyLive = settingsViewModelBodyLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.commandLive
                        settingsViewModelCommandLive = settingsViewModel.getPageBackground();
                    }
                    updateLiveDataRegistration(13, settingsViewModelCommandLive);


                    if (settingsViewModelCommandLive != null) {
                        // read settingsViewModel.commandLive.getValue()
                        commandLive = settingsViewModelCommandLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.headerLive
                        settingsViewModelHeaderLive = settingsViewModel.getNameChanged();
                    }
                    updateLiveDataRegistration(14, settingsViewModelHeaderLive);


                    if (settingsViewModelHeaderLive != null) {
                        // read settingsViewModel.headerLive.getValue()
                        headerLive = settingsViewModelHeaderLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.stateLive
                        settingsViewModelStateLive = settingsViewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(15, settingsViewModelStateLive);


                    if (settingsViewModelStateLive != null) {
                        // read settingsViewModel.stateLive.getValue()
                        stateLive = settingsViewModelStateLive.getValue();
                    }
            }
            // Read only on bits 19 or 20 and never registered as a slot. A later change to this
            // command is picked up only after a new view model is set or invalidateAll runs.
            if ((dirtyFlags & 0x180000L) != 0) {
                if (settingsViewModel != null) {
                    // read settingsViewModel.navPageCommand
                    navPageCommand = settingsViewModel.getBackButtonClickedCommand();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.viewLive
                        settingsViewModelViewLive = settingsViewModel.getNameTextInput();
                    }
                    updateLiveDataRegistration(16, settingsViewModelViewLive);


                    if (settingsViewModelViewLive != null) {
                        // read settingsViewModel.viewLive.getValue()
                        viewLive = settingsViewModelViewLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.progressLive
                        settingsViewModelProgressLive = settingsViewModel.getAddEmergencyContactButtonClicked();
                    }
                    updateLiveDataRegistration(17, settingsViewModelProgressLive);


                    if (settingsViewModelProgressLive != null) {
                        // read settingsViewModel.progressLive.getValue()
                        progressLive = settingsViewModelProgressLive.getValue();
                    }
            }
            // 0x1c0000 pairs slot 18's bit 0x40000 with bits 19 and 20.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.dividerLive
                        settingsViewModelDividerLive = settingsViewModel.getEmergencyContactsTitleBackground();
                    }
                    updateLiveDataRegistration(18, settingsViewModelDividerLive);


                    if (settingsViewModelDividerLive != null) {
                        // read settingsViewModel.dividerLive.getValue()
                        dividerLive = settingsViewModelDividerLive.getValue();
                    }
            }
        }
        // The apply phase reuses each read's mask, so a view is touched only when its source was
        // reread in this pass. Locals that were not read keep their null defaults but are never
        // applied.
        if ((dirtyFlags & 0x180004L) != 0) {
            CommandBindingAdapters.setCommand(this.cancelButton, cancelLive);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            ViewBindingAdapters.setTextButton(this.cancelButton, leftButtonLive);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            CommandBindingAdapters.setCommand(this.saveButton, progressLive);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            ViewBindingAdapters.setTextButton(this.saveButton, saveLive);
        }
        // Both containers take the same page background value from slot 13.
        if ((dirtyFlags & 0x182000L) != 0) {
            ViewBindingAdapters.setView(this.containerFrame, commandLive);
            ViewBindingAdapters.setView(this.contentLayout, commandLive);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            ViewBindingAdapters.setLabel(this.titleText, bodyLive);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            ViewBindingAdapters.setLabel(this.subtitleText, stateLive);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            this.itemList.setVisibility(visibleLiveSafeUnbox);
        }
        // emptyText takes its label from slot 11 and its view styling from slot 0. The two steps
        // are independent, so either may run without the other.
        if ((dirtyFlags & 0x180800L) != 0) {
            ViewBindingAdapters.setLabel(this.emptyText, hintLive);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            ViewBindingAdapters.setView(this.emptyText, emptyLive);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            ViewBindingAdapters.setLabel(this.hintText, iconLive);
        }
        // Like emptyText, hintText gets its label from slot 7 and its view styling separately,
        // here from slot 18.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            ViewBindingAdapters.setView(this.hintText, dividerLive);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // inputField receives its text-changed command from slot 14 and its text input from
            // slot 16, each applied only when its own slot was reread.
            ViewListeners.bindTextChanged(this.inputField, headerLive);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            ViewBindingAdapters.bindTextInput(this.inputField, viewLive);
        }
        // The header's command and navigation bar are stored here; its views change only when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.header.setCommand(navPageCommand);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            this.header.setNavigationBar(navLive);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            ViewBindingAdapters.setLabel(this.errorText, rightLabelLive);
        }
        // Only bit 20 reaches this step, so the keyboard-hiding click setup runs on the first pass
        // and after invalidateAll, not on a view model change.
        if ((dirtyFlags & 0x100000L) != 0) {
            ViewBinder.setClickToHideKeyboard(this.footerLayout, true);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            CommandBindingAdapters.setCommand(this.submitButton, timesLive);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            ViewBindingAdapters.setTextButton(this.submitButton, buttonLive);
        }
        // Runs the header's pending bindings in this same pass, after the command and navigation
        // bar above were set on it.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
