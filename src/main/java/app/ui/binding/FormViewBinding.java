/*
 * Binds a form layout to a WifiAddNetworkViewModel by pushing the current values of eleven
 * LiveData objects into its views through ViewAdapters and CommandAdapters. Those values are
 * labels, a text input, button configs, click and text-changed commands, and view styles. Setting
 * the view model, or a change in any observed LiveData, only sets a bit in the shared dirty mask
 * and requests a rebind. executeBindings then snapshots and clears that mask, re-reads and
 * re-registers only the LiveData whose bits are set, and pushes their values to the matching
 * views. Bits 0x1 to 0x400 stand for LiveData slots 0 to 10, 0x800 for the view model itself and
 * 0x1000 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.settings.WifiAddNetworkViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

/**
 * The bound view fields (primaryButton, inputField, contentLayout and so on) and the viewModel
 * field are declared in the superclass; this class fills them from the bindings array and keeps
 * them in step with the model.
 */
public class FormViewBinding extends FragmentWifiConnectionsAddNetworkBinding  {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places six views found by id into slots 8 to 13 of the bindings array, after the views in
     * slots 0 to 7; the private constructor reads every slot back by fixed index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_footer, 8);
        sViewsWithIds.put(R.id.content_header, 9);
        sViewsWithIds.put(R.id.content_main, 10);
        sViewsWithIds.put(R.id.dialog_opt_header, 11);
        sViewsWithIds.put(R.id.dialog_opt_spinner, 12);
        sViewsWithIds.put(R.id.dialog_spacer, 13);
    }
    /**
     * The layout's root, taken from slot 0; the superclass has no field for it, and
     * executeBindings styles it with the value of the view model's getBackground().
     */
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FormViewBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the bindings array size, so index 13, the highest slot in sViewsWithIds, still
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FormViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable local fields, matching LiveData slots 0 to 10 in
        // onFieldChange and executeBindings. Views are passed by array index, so the indexes must
        // match the slots filled by mapBindings or the casts pick the wrong views.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Each bound view's tag is reset to null once the view has been mapped into its field.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so every view is bound once even
        // before any LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x1000 is part of every mask tested in executeBindings
                // (for example 0x1801 and 0x1c00), so this one bit makes every section re-read and
                // rebind.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change notification until the executeBindings pass that clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id recognised; any other id returns false and leaves
        // all state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((WifiAddNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WifiAddNetworkViewModel ViewModel) {
        // Only stores the model; the observers move to its LiveData objects during the next
        // executeBindings pass, not here.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every section mask, so the next pass re-reads all eleven LiveData
            // from the new model. A null model is accepted: every read then yields null, each
            // slot's observer is removed and null reaches the adapters.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // A true result tells the framework that a bit was set and a rebind is needed; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelButtonConfig((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelInputChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelContinueCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelInput((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelFooter((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPrompt((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelPromptContainer((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelCancelCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelContinueButtonConfig((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        return false;
    }
    private boolean onChangeViewModelCancelButtonConfig(androidx.lifecycle.MutableLiveData ViewModelCancelButtonConfig, int fieldId) {
        // Each of these eleven handlers follows one pattern: only fieldId 0 (the LiveData value as
        // a whole) sets the slot's bit, here 0x1 for the cancel-button config, and any other
        // fieldId returns false with the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
        // Slot 1, the header label, sets 0x2; the section guarded by 0x1802 reads it back.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputChanged(androidx.lifecycle.MutableLiveData ViewModelInputChanged, int fieldId) {
        // Slots 2 and 4 feed the same inputField but keep separate bits, 0x4 and 0x10, so the
        // command and the text value can each update without the other.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueCommand(androidx.lifecycle.MutableLiveData ViewModelContinueCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.lifecycle.MutableLiveData ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(androidx.lifecycle.MutableLiveData ViewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrompt(androidx.lifecycle.MutableLiveData ViewModelPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromptContainer(androidx.lifecycle.MutableLiveData ViewModelPromptContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelCommand(androidx.lifecycle.MutableLiveData ViewModelCancelCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueButtonConfig(androidx.lifecycle.MutableLiveData ViewModelContinueButtonConfig, int fieldId) {
        // Slot 9 sets 0x200; mask 0x1a00 combines it with 0x800 and 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData ViewModelSubtitle, int fieldId) {
        // Slot 10 sets 0x400; mask 0x1c00 combines it with 0x800 and 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step: a change that arrives while views
            // are being updated sets a new bit in mDirtyFlags and is handled in the next pass, not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section uses the same model even if setViewModel runs during this
        // pass.
        WifiAddNetworkViewModel viewModel = this.viewModel;
        LiveData<TextButton> viewModelCancelButtonConfig = null;
        TextButton viewModelCancelButtonConfigGet = null;
        LiveData<Label> viewModelTitle = null;
        Label viewModelTitleGet = null;
        LiveData<VMStringCommandIntf> viewModelInputChanged = null;
        VMStringCommandIntf viewModelInputChangedGet = null;
        LiveData<VMCommandIntf> viewModelContinueCommand = null;
        VMCommandIntf viewModelContinueCommandGet = null;
        LiveData<TextInput> viewModelInput = null;
        TextInput viewModelInputGet = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelFooter = null;
        com.garmin.android.lib.userinterface.View viewModelFooterGet = null;
        LiveData<Label> viewModelPrompt = null;
        Label viewModelPromptGet = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelPromptContainer = null;
        com.garmin.android.lib.userinterface.View viewModelPromptContainerGet = null;
        LiveData<VMCommandIntf> viewModelCancelCommand = null;
        VMCommandIntf viewModelCancelCommandGet = null;
        LiveData<TextButton> viewModelContinueButtonConfig = null;
        TextButton viewModelContinueButtonConfigGet = null;
        LiveData<Label> viewModelSubtitle = null;
        Label viewModelSubtitleGet = null;

        // 0x1fff covers bits 0 to 12, meaning every LiveData slot, the model and the full refresh;
        // when it fails, every local stays null and none of the view updates below pass their
        // masks.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Worked example: if only the cancel-button LiveData changed, dirtyFlags is 0x1. 0x1 &
            // 0x1801 is nonzero, so this section runs, while 0x1 & 0x1802 is zero, so the title
            // section is skipped and its view and registration stay as they were.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCancelButton()
                        viewModelCancelButtonConfig = viewModel.getCancelButton();
                    }
                    // Moves slot 0's observer to the LiveData just read: a new instance starts
                    // being observed, the one observed before stops, and null removes the
                    // observer, so later changes arrive in onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelCancelButtonConfig);


                    // The LiveData can be present with a null value; that null is passed to the
                    // adapter as it is.
                    if (viewModelCancelButtonConfig != null) {
                        // read viewModel.getCancelButton().getValue()
                        viewModelCancelButtonConfigGet = viewModelCancelButtonConfig.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getHeaderLabel()
                        viewModelTitle = viewModel.getHeaderLabel();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getHeaderLabel().getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getOtherNetworkNameChangedCommand()
                        viewModelInputChanged = viewModel.getOtherNetworkNameChangedCommand();
                    }
                    updateLiveDataRegistration(2, viewModelInputChanged);


                    if (viewModelInputChanged != null) {
                        // read viewModel.getOtherNetworkNameChangedCommand().getValue()
                        viewModelInputChangedGet = viewModelInputChanged.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getOtherNetworkContinueButtonCommand()
                        viewModelContinueCommand = viewModel.getOtherNetworkContinueButtonCommand();
                    }
                    updateLiveDataRegistration(3, viewModelContinueCommand);


                    if (viewModelContinueCommand != null) {
                        // read viewModel.getOtherNetworkContinueButtonCommand().getValue()
                        viewModelContinueCommandGet = viewModelContinueCommand.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getNameInput()
                        viewModelInput = viewModel.getNameInput();
                    }
                    updateLiveDataRegistration(4, viewModelInput);


                    if (viewModelInput != null) {
                        // read viewModel.getNameInput().getValue()
                        viewModelInputGet = viewModelInput.getValue();
                    }
            }
            // Slot 5 reads getSecurityTypeBackground(); its value styles contentLayout.
            if ((dirtyFlags & 0x1820L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSecurityTypeBackground()
                        viewModelFooter = viewModel.getSecurityTypeBackground();
                    }
                    updateLiveDataRegistration(5, viewModelFooter);


                    if (viewModelFooter != null) {
                        // read viewModel.getSecurityTypeBackground().getValue()
                        viewModelFooterGet = viewModelFooter.getValue();
                    }
            }
            // Slot 6 reads getSecurityTypeLabel(); its value goes into footerText.
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSecurityTypeLabel()
                        viewModelPrompt = viewModel.getSecurityTypeLabel();
                    }
                    updateLiveDataRegistration(6, viewModelPrompt);


                    if (viewModelPrompt != null) {
                        // read viewModel.getSecurityTypeLabel().getValue()
                        viewModelPromptGet = viewModelPrompt.getValue();
                    }
            }
            // Slot 7 reads getBackground(); its value styles the root layout mboundView0.
            if ((dirtyFlags & 0x1880L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getBackground()
                        viewModelPromptContainer = viewModel.getBackground();
                    }
                    updateLiveDataRegistration(7, viewModelPromptContainer);


                    if (viewModelPromptContainer != null) {
                        // read viewModel.getBackground().getValue()
                        viewModelPromptContainerGet = viewModelPromptContainer.getValue();
                    }
            }
            // Slot 8 reads the cancel-button command that primaryButton's click is bound to.
            if ((dirtyFlags & 0x1900L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getOtherNetworkCancelButtonCommand()
                        viewModelCancelCommand = viewModel.getOtherNetworkCancelButtonCommand();
                    }
                    updateLiveDataRegistration(8, viewModelCancelCommand);


                    if (viewModelCancelCommand != null) {
                        // read viewModel.getOtherNetworkCancelButtonCommand().getValue()
                        viewModelCancelCommandGet = viewModelCancelCommand.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getContinueButton()
                        viewModelContinueButtonConfig = viewModel.getContinueButton();
                    }
                    updateLiveDataRegistration(9, viewModelContinueButtonConfig);


                    if (viewModelContinueButtonConfig != null) {
                        // read viewModel.getContinueButton().getValue()
                        viewModelContinueButtonConfigGet = viewModelContinueButtonConfig.getValue();
                    }
            }
            // Slot 10 reads getNameLabel(); its value goes into subtitleText.
            if ((dirtyFlags & 0x1c00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getNameLabel()
                        viewModelSubtitle = viewModel.getNameLabel();
                    }
                    updateLiveDataRegistration(10, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.getNameLabel().getValue()
                        viewModelSubtitleGet = viewModelSubtitle.getValue();
                    }
            }
        }
        // Second phase: each view update is guarded by the same mask as the section that read its
        // value, so a view is touched only when its input may have changed. primaryButton takes
        // both the cancel command and the cancel-button config.
        if ((dirtyFlags & 0x1900L) != 0) {

            CommandAdapters.bindClick(this.primaryButton, viewModelCancelCommandGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewAdapters.bindTextButton(this.primaryButton, viewModelCancelButtonConfigGet);
        }
        // secondaryButton takes the continue command (slot 3) and the continue-button config (slot
        // 9).
        if ((dirtyFlags & 0x1808L) != 0) {

            CommandAdapters.bindClick(this.secondaryButton, viewModelContinueCommandGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            ViewAdapters.bindTextButton(this.secondaryButton, viewModelContinueButtonConfigGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            ViewAdapters.bindLabel(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The root layout is styled from getBackground(), slot 7.
            ViewAdapters.bindViewPlain(this.mboundView0, viewModelPromptContainerGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // inputField gets its TextInput value here and its text-changed command just below,
            // from slots 4 and 2.
            ViewAdapters.bindTextInput(this.inputField, viewModelInputGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            CommandAdapters.bindTextChanged(this.inputField, viewModelInputChangedGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // subtitleText shows getNameLabel() and footerText shows getSecurityTypeLabel().
            ViewAdapters.bindLabel(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            ViewAdapters.bindLabel(this.footerText, viewModelPromptGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            ViewAdapters.bindViewPlain(this.contentLayout, viewModelFooterGet);
        }
    }
}
