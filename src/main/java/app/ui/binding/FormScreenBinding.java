/*
 * Binds a registration form layout to a RegistrationViewModel through Android data binding. Each
 * of 27 LiveData fields on the view model gets its own bit in a dirty mask, and bits 27 and 28
 * mark a new view model or a full rebind. When a LiveData changes, onFieldChange sets its bit and
 * the library later calls executeBindings, which reads and re-registers each flagged LiveData and
 * then pushes its value into the matching view. Traffic back from the views runs the other way:
 * text watchers and a click listener built in the constructor pass an integer id to onTextChanged
 * or handleClick, which call the view model's setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.dalreria.ui.RegistrationViewModel;
import app.callback.ChangeHandler;
import app.callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Acts as both the layout binding and the target of its own listener objects, so each
 * ChangeHandler or ClickCallback created with an id calls back into this instance with that id.
 */
public class FormScreenBinding extends FragmentTruckParkingEuropeRegistrationBinding implements ChangeHandler.TextCallback, ClickCallback.ClickHandler {

    /**
     * Kept here because the superclass constructor receives no slot for it; it comes from bindings
     * slot 0 and is only tagged, never bound to data.
     */
    private final ScrollView scrollView;
    /**
     * Comes from bindings slot 1 and is the one view driven by getBackground through
     * bindViewPlain.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0 to 26 mean the LiveData with that local field id changed, bit 27 (0x8000000) means a
     * new view model was set, and bit 28 (0x10000000) means invalidateAll ran; read and written
     * only inside synchronized(this).
     */
    private long dirtyFlags;

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing of that
     * kind to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // guidelines, looked up by resource id
    private static final SparseIntArray viewIds;
    static {
        // Each value is the bindings slot that the view with that resource id lands in; slots 20
        // to 23 are the ones the constructor casts to Guideline and hands to the superclass.
        viewIds = new SparseIntArray();
        viewIds.put(2131296995, 20);
        viewIds.put(2131297437, 21);
        viewIds.put(2131297000, 22);
        viewIds.put(2131297444, 23);
    }

    /**
     * Attached to backButton; created with id 1, and handleClick ignores that id and calls
     * fireNavigation.
     */
    private final View.OnClickListener callback1;
    /**
     * Text callbacks map to views and setters by their id: 2 on emailInput calls setEmailText, 3
     * on phoneInput setLastNameText, 4 on nameInput setFirstNameText, 5 on codeInput
     * setPasswordText, 6 on notesInput setPasswordConfirmationText.
     */
    private final TextViewBindingAdapter.OnTextChanged callback4;
    private final TextViewBindingAdapter.OnTextChanged callback2;

    private final TextViewBindingAdapter.OnTextChanged callback5;

    private final TextViewBindingAdapter.OnTextChanged callback3;

    private final TextViewBindingAdapter.OnTextChanged callback6;


    /**
     * mapBindings walks the inflated tree and fills an array of 24 slots, placing tagged views by
     * their tags and the four guidelines by the viewIds table.
     */
    public FormScreenBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor declares its
     * fields, so a reordered layout must keep these indices in step.
     */
    private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the count of local field ids the library tracks for LiveData registration,
        // matching ids 0 to 26 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 27
            , (TextView) bindings[10]
            , (Button) bindings[3]
            , (Button) bindings[19]
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (EditText) bindings[7]
            , (TextView) bindings[6]
            , (EditText) bindings[9]
            , (TextView) bindings[8]
            , (Guideline) bindings[20]
            , (Guideline) bindings[22]
            , (EditText) bindings[16]
            , (TextView) bindings[15]
            , (EditText) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (Guideline) bindings[21]
            , (Guideline) bindings[23]
            , (AppCompatCheckBox) bindings[18]
            , (Button) bindings[17]
            , (View) bindings[2]
            , (TextView) bindings[4]
            );
        // Overwritten by invalidateAll at the end of this constructor, which leaves only bit 28
        // set.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find each view, so the views carry no binding tag
        // after setup.
        this.label.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.emailInput.setTag(null);
        this.emailLabel.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLabel.setTag(null);
        // Slot 0 holds the root of the layout; setRootTag below ties this binding to the root view
        // passed in.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.notesInput.setTag(null);
        this.notesLabel.setTag(null);
        this.codeInput.setTag(null);
        this.codeLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.checkBox.setTag(null);
        this.submitButton.setTag(null);
        this.divider.setTag(null);
        this.statusText.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // listeners
        this.callback4 = new ChangeHandler(this, 4);
        // Each id given here is echoed back as sourceId; the text ids must stay equal to the case
        // labels in onTextChanged or a field's text will reach the wrong setter or none.
        this.callback1 = new ClickCallback(this, 1);
        this.callback2 = new ChangeHandler(this, 2);

        this.callback5 = new ChangeHandler(this, 5);
        this.callback3 = new ChangeHandler(this, 3);
        this.callback6 = new ChangeHandler(this, 6);
        // Runs last so every callback field is already set when the first pass attaches them.
        invalidateAll();
    }


    
    /**
     * True whenever any dirty bit is set, including bits left by changes that arrived after the
     * last executeBindings cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    
    @Override
    public void invalidateAll() {
        // Sets bit 28 alone rather than OR-ing; since every read and apply mask in executeBindings
        // contains 0x10000000, this one bit makes the next pass refresh every view and attach the
        // listeners.
        synchronized(this) {
            dirtyFlags = 0x10000000L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame collapse into one pass.
        requestRebind();
    }
    
    /**
     * Called by the library with the local field id given to updateLiveDataRegistration; each id
     * goes to a handler that sets bit 1 << id, for example id 9 sets 0x200.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onObservable0Changed((LiveData<Label>) obj, fieldId);
            case 1:
                return onObservable1Changed((LiveData<TextInput>) obj, fieldId);
            case 2:
                return onObservable2Changed((LiveData<VMCommandIntf>) obj, fieldId);
            case 3:
                return onObservable3Changed((LiveData<String>) obj, fieldId);
            case 4:
                return onObservable4Changed((LiveData<Label>) obj, fieldId);
            case 5:
                return onObservable5Changed((LiveData<TextInput>) obj, fieldId);
            case 6:
                return onObservable6Changed((LiveData<VMCommandIntf>) obj, fieldId);
            case 7:
                return onObservable7Changed((LiveData<Label>) obj, fieldId);
            case 8:
                return onObservable8Changed((LiveData<TextButton>) obj, fieldId);
            case 9:
                return onObservable9Changed((LiveData<TextInput>) obj, fieldId);
            case 10:
                return onObservable10Changed((LiveData<TextInput>) obj, fieldId);
            case 11:
                return onObservable11Changed((LiveData<com.garmin.android.lib.userinterface.View>) obj, fieldId);
            case 12:
                return onObservable12Changed((LiveData<Label>) obj, fieldId);
            case 13:
                return onObservable13Changed((LiveData<com.garmin.android.lib.userinterface.View>) obj, fieldId);
            case 14:
                return onObservable14Changed((LiveData<TextButton>) obj, fieldId);
            case 15:
                return onObservable15Changed((LiveData<TextButton>) obj, fieldId);
            case 16:
                return onObservable16Changed((LiveData<String>) obj, fieldId);
            case 17:
                return onObservable17Changed((LiveData<Label>) obj, fieldId);
            case 18:
                return onObservable18Changed((LiveData<Label>) obj, fieldId);
            case 19:
                return onObservable19Changed((LiveData<TextInput>) obj, fieldId);
            case 20:
                return onObservable20Changed((LiveData<VMCommandIntf>) obj, fieldId);
            case 21:
                return onObservable21Changed((LiveData<String>) obj, fieldId);
            case 22:
                return onObservable22Changed((LiveData<Label>) obj, fieldId);
            case 23:
                return onObservable23Changed((LiveData<String>) obj, fieldId);
            case 24:
                return onObservable24Changed((LiveData<String>) obj, fieldId);
            case 25:
                return onObservable25Changed((LiveData<ToggleButton>) obj, fieldId);
            case 26:
                return onObservable26Changed((LiveData<Label>) obj, fieldId);
        }
        // Ids outside 0 to 26 mark nothing and report no change.
        return false;
    }
    /**
     * Id 0 is the LiveData from getAccountInfoLabel, shown on statusText; fieldId 0 means the
     * whole value changed, and only then is the bit set and true returned.
     */
    private boolean onObservable0Changed(LiveData<Label> Observable0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is the LiveData from getPasswordInput; bit 0x2 reruns bindTextInput on codeInput.
     */
    private boolean onObservable1Changed(LiveData<TextInput> Observable1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is the command from getAgreementToggleCommand; bit 0x4 rebinds the click command on
     * checkBox.
     */
    private boolean onObservable2Changed(LiveData<VMCommandIntf> Observable2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is the text from getFirstNameText; bit 0x8 pushes it into nameInput with setText.
     */
    private boolean onObservable3Changed(LiveData<String> Observable3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is getPasswordConfirmationLabel; bit 0x10 rebinds notesLabel.
     */
    private boolean onObservable4Changed(LiveData<Label> Observable4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is getPasswordConfirmationInput; bit 0x20 reruns bindTextInput on notesInput.
     */
    private boolean onObservable5Changed(LiveData<TextInput> Observable5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is getContinueButtonCommand; bit 0x40 rebinds the click command on nextButton.
     */
    private boolean onObservable6Changed(LiveData<VMCommandIntf> Observable6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is getPersonalInfoLabel; bit 0x80 rebinds hintLabel.
     */
    private boolean onObservable7Changed(LiveData<Label> Observable7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is getBackButton; bit 0x100 restyles backButton but leaves its click listener, which is
     * attached only on a full rebind.
     */
    private boolean onObservable8Changed(LiveData<TextButton> Observable8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is getEmailInput; bit 0x200 reruns bindTextInput on emailInput.
     */
    private boolean onObservable9Changed(LiveData<TextInput> Observable9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is getLastNameInput; bit 0x400 reruns bindTextInput on phoneInput.
     */
    private boolean onObservable10Changed(LiveData<TextInput> Observable10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is getNavBar; bit 0x800 reruns bindViewPlain on divider.
     */
    private boolean onObservable11Changed(LiveData<com.garmin.android.lib.userinterface.View> Observable11, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is getFirstNameLabel; bit 0x1000 rebinds nameLabel.
     */
    private boolean onObservable12Changed(LiveData<Label> Observable12, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is getBackground; bit 0x2000 reruns bindViewPlain on rootLayout.
     */
    private boolean onObservable13Changed(LiveData<com.garmin.android.lib.userinterface.View> Observable13, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is getContinueButton; bit 0x4000 restyles nextButton, separately from its command on
     * id 6.
     */
    private boolean onObservable14Changed(LiveData<TextButton> Observable14, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is getTermsButton; bit 0x8000 restyles submitButton.
     */
    private boolean onObservable15Changed(LiveData<TextButton> Observable15, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 is getEmailText; bit 0x10000 pushes the text into emailInput.
     */
    private boolean onObservable16Changed(LiveData<String> Observable16, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 is getPasswordLabel; bit 0x20000 rebinds codeLabel.
     */
    private boolean onObservable17Changed(LiveData<Label> Observable17, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 is getEmailLabel; bit 0x40000 rebinds emailLabel.
     */
    private boolean onObservable18Changed(LiveData<Label> Observable18, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 is getFirstNameInput; bit 0x80000 reruns bindTextInput on nameInput.
     */
    private boolean onObservable19Changed(LiveData<TextInput> Observable19, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 is getTermsButtonCommand; bit 0x100000 rebinds the click command on submitButton.
     */
    private boolean onObservable20Changed(LiveData<VMCommandIntf> Observable20, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 is getPasswordText; bit 0x200000 pushes the text into codeInput.
     */
    private boolean onObservable21Changed(LiveData<String> Observable21, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 is getTitleLabel; bit 0x400000 rebinds label.
     */
    private boolean onObservable22Changed(LiveData<Label> Observable22, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 is getPasswordConfirmationText; bit 0x800000 pushes the text into notesInput.
     */
    private boolean onObservable23Changed(LiveData<String> Observable23, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 is getLastNameText; bit 0x1000000 pushes the text into phoneInput.
     */
    private boolean onObservable24Changed(LiveData<String> Observable24, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25 is getTermsAgreementToggleButton; bit 0x2000000 reruns bindCheckBox on checkBox.
     */
    private boolean onObservable25Changed(LiveData<ToggleButton> Observable25, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 26 is getLastNameLabel and takes bit 0x4000000, the highest per-field bit; bits 27 and 28
     * are reserved for setViewModel and invalidateAll, so a new LiveData field would need those
     * moved.
     */
    private boolean onObservable26Changed(LiveData<Label> Observable26, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only the BR.viewModel id; any other id changes nothing and returns false so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed: the next pass then reads no LiveData, drops every registration
     * and hands null values to the adapters.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable RegistrationViewModel ViewModel) {
        // Stored before the bit is set so the pass that bit triggers reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 27 is in every read mask, so the next pass calls all 27 getters on the new model
            // and moves each LiveData registration to it.
            dirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    /**
     * Runs on the main thread when a rebind is due; reads only the LiveData whose bits are set and
     * then updates only the views those bits guard.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change that lands mid-pass sets its
        // bit again and is handled on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works on one model even if setViewModel runs meanwhile.
        RegistrationViewModel viewModel = this.viewModel;
        LiveData<Label> viewModelStatusText = null;
        Label viewModelStatusTextGetValue = null;
        LiveData<TextInput> viewModelCodeInput = null;
        TextInput viewModelCodeInputGetValue = null;
        LiveData<VMCommandIntf> viewModelCheckBoxCommand = null;
        VMCommandIntf viewModelCheckBoxCommandGetValue = null;
        LiveData<String> viewModelNameText = null;
        String viewModelNameTextGetValue = null;
        LiveData<Label> viewModelNotesLabel = null;
        Label viewModelNotesLabelGetValue = null;
        LiveData<TextInput> viewModelNotesInput = null;
        TextInput viewModelNotesInputGetValue = null;
        LiveData<VMCommandIntf> viewModelNextButtonCommand = null;
        VMCommandIntf viewModelNextButtonCommandGetValue = null;
        LiveData<Label> viewModelHintLabel = null;
        Label viewModelHintLabelGetValue = null;
        LiveData<TextButton> viewModelBackButton = null;
        TextButton viewModelBackButtonGetValue = null;
        LiveData<TextInput> viewModelEmailInput = null;
        TextInput viewModelEmailInputGetValue = null;
        LiveData<TextInput> viewModelPhoneInput = null;
        TextInput viewModelPhoneInputGetValue = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelDivider = null;
        com.garmin.android.lib.userinterface.View viewModelDividerGetValue = null;
        LiveData<Label> viewModelNameLabel = null;
        Label viewModelNameLabelGetValue = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelContainer = null;
        com.garmin.android.lib.userinterface.View viewModelContainerGetValue = null;
        LiveData<TextButton> viewModelNextButton = null;
        TextButton viewModelNextButtonGetValue = null;
        LiveData<TextButton> viewModelSubmitButton = null;
        TextButton viewModelSubmitButtonGetValue = null;
        LiveData<String> viewModelEmailText = null;
        String viewModelEmailTextGetValue = null;
        LiveData<Label> viewModelCodeLabel = null;
        Label viewModelCodeLabelGetValue = null;
        LiveData<Label> viewModelEmailLabel = null;
        Label viewModelEmailLabelGetValue = null;
        LiveData<TextInput> viewModelNameInput = null;
        TextInput viewModelNameInputGetValue = null;
        LiveData<VMCommandIntf> viewModelSubmitButtonCommand = null;
        VMCommandIntf viewModelSubmitButtonCommandGetValue = null;
        LiveData<String> viewModelCodeText = null;
        String viewModelCodeTextGetValue = null;
        LiveData<Label> viewModelLabel = null;
        Label viewModelLabelGetValue = null;
        LiveData<String> viewModelNotesText = null;
        String viewModelNotesTextGetValue = null;
        LiveData<String> viewModelPhoneText = null;
        String viewModelPhoneTextGetValue = null;
        LiveData<ToggleButton> viewModelCheckBox = null;
        ToggleButton viewModelCheckBoxGetValue = null;
        LiveData<Label> viewModelPhoneLabel = null;
        Label viewModelPhoneLabelGetValue = null;

        // 0x1fffffff covers bits 0 to 28; with none set the read phase is skipped entirely.
        if ((dirtyFlags & 0x1fffffffL) != 0) {
            // Every read mask has the form 0x18000000 plus one field bit, here 0x1, so the block
            // runs for its own change, a new view model or a full rebind.
            if ((dirtyFlags & 0x18000001L) != 0) {
                // With no view model the LiveData stays null, which leads to null values reaching
                // the view below.
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getAccountInfoLabel();
                }
                // Observes the LiveData under local id 0 so its changes come back through
                // onFieldChange; passing null drops any earlier registration for that id.
                updateLiveDataRegistration(0, viewModelStatusText);

                // getValue may itself return null before the LiveData is first set, and the
                // adapter receives that null.
                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
            // Mask 0x18000002 adds bit 1 to the shared bits 27 and 28.
            if ((dirtyFlags & 0x18000002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeInput
                    viewModelCodeInput = viewModel.getPasswordInput();
                }
                updateLiveDataRegistration(1, viewModelCodeInput);

                if (viewModelCodeInput != null) {
                    // read viewModel.codeInput.getValue()
                    viewModelCodeInputGetValue = viewModelCodeInput.getValue();
                }
            }
            // Reads the checkbox click command; the checkbox state itself comes from id 25 in a
            // separate block.
            if ((dirtyFlags & 0x18000004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkBoxCommand
                    viewModelCheckBoxCommand = viewModel.getAgreementToggleCommand();
                }
                updateLiveDataRegistration(2, viewModelCheckBoxCommand);

                if (viewModelCheckBoxCommand != null) {
                    // read viewModel.checkBoxCommand.getValue()
                    viewModelCheckBoxCommandGetValue = viewModelCheckBoxCommand.getValue();
                }
            }
            // Reads the text for nameInput; the same view's input settings come from id 19.
            if ((dirtyFlags & 0x18000008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameText
                    viewModelNameText = viewModel.getFirstNameText();
                }
                updateLiveDataRegistration(3, viewModelNameText);

                if (viewModelNameText != null) {
                    // read viewModel.nameText.getValue()
                    viewModelNameTextGetValue = viewModelNameText.getValue();
                }
            }
            if ((dirtyFlags & 0x18000010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notesLabel
                    viewModelNotesLabel = viewModel.getPasswordConfirmationLabel();
                }
                updateLiveDataRegistration(4, viewModelNotesLabel);

                if (viewModelNotesLabel != null) {
                    // read viewModel.notesLabel.getValue()
                    viewModelNotesLabelGetValue = viewModelNotesLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x18000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notesInput
                    viewModelNotesInput = viewModel.getPasswordConfirmationInput();
                }
                updateLiveDataRegistration(5, viewModelNotesInput);

                if (viewModelNotesInput != null) {
                    // read viewModel.notesInput.getValue()
                    viewModelNotesInputGetValue = viewModelNotesInput.getValue();
                }
            }
            // Reads the next button's command; its look comes from id 14.
            if ((dirtyFlags & 0x18000040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nextButtonCommand
                    viewModelNextButtonCommand = viewModel.getContinueButtonCommand();
                }
                updateLiveDataRegistration(6, viewModelNextButtonCommand);

                if (viewModelNextButtonCommand != null) {
                    // read viewModel.nextButtonCommand.getValue()
                    viewModelNextButtonCommandGetValue = viewModelNextButtonCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x18000080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintLabel
                    viewModelHintLabel = viewModel.getPersonalInfoLabel();
                }
                updateLiveDataRegistration(7, viewModelHintLabel);

                if (viewModelHintLabel != null) {
                    // read viewModel.hintLabel.getValue()
                    viewModelHintLabelGetValue = viewModelHintLabel.getValue();
                }
            }
            // Only the button's content is read here; its click goes to callback1, set once on a
            // full rebind.
            if ((dirtyFlags & 0x18000100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backButton
                    viewModelBackButton = viewModel.getBackButton();
                }
                updateLiveDataRegistration(8, viewModelBackButton);

                if (viewModelBackButton != null) {
                    // read viewModel.backButton.getValue()
                    viewModelBackButtonGetValue = viewModelBackButton.getValue();
                }
            }
            if ((dirtyFlags & 0x18000200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailInput
                    viewModelEmailInput = viewModel.getEmailInput();
                }
                updateLiveDataRegistration(9, viewModelEmailInput);

                if (viewModelEmailInput != null) {
                    // read viewModel.emailInput.getValue()
                    viewModelEmailInputGetValue = viewModelEmailInput.getValue();
                }
            }
            if ((dirtyFlags & 0x18000400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneInput
                    viewModelPhoneInput = viewModel.getLastNameInput();
                }
                updateLiveDataRegistration(10, viewModelPhoneInput);

                if (viewModelPhoneInput != null) {
                    // read viewModel.phoneInput.getValue()
                    viewModelPhoneInputGetValue = viewModelPhoneInput.getValue();
                }
            }
            // Fills the divider view through getNavBar.
            if ((dirtyFlags & 0x18000800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.divider
                    viewModelDivider = viewModel.getNavBar();
                }
                updateLiveDataRegistration(11, viewModelDivider);

                if (viewModelDivider != null) {
                    // read viewModel.divider.getValue()
                    viewModelDividerGetValue = viewModelDivider.getValue();
                }
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameLabel
                    viewModelNameLabel = viewModel.getFirstNameLabel();
                }
                updateLiveDataRegistration(12, viewModelNameLabel);

                if (viewModelNameLabel != null) {
                    // read viewModel.nameLabel.getValue()
                    viewModelNameLabelGetValue = viewModelNameLabel.getValue();
                }
            }
            // Fills rootLayout through getBackground.
            if ((dirtyFlags & 0x18002000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.container
                    viewModelContainer = viewModel.getBackground();
                }
                updateLiveDataRegistration(13, viewModelContainer);

                if (viewModelContainer != null) {
                    // read viewModel.container.getValue()
                    viewModelContainerGetValue = viewModelContainer.getValue();
                }
            }
            if ((dirtyFlags & 0x18004000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nextButton
                    viewModelNextButton = viewModel.getContinueButton();
                }
                updateLiveDataRegistration(14, viewModelNextButton);

                if (viewModelNextButton != null) {
                    // read viewModel.nextButton.getValue()
                    viewModelNextButtonGetValue = viewModelNextButton.getValue();
                }
            }
            if ((dirtyFlags & 0x18008000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitButton
                    viewModelSubmitButton = viewModel.getTermsButton();
                }
                updateLiveDataRegistration(15, viewModelSubmitButton);

                if (viewModelSubmitButton != null) {
                    // read viewModel.submitButton.getValue()
                    viewModelSubmitButtonGetValue = viewModelSubmitButton.getValue();
                }
            }
            if ((dirtyFlags & 0x18010000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailText
                    viewModelEmailText = viewModel.getEmailText();
                }
                updateLiveDataRegistration(16, viewModelEmailText);

                if (viewModelEmailText != null) {
                    // read viewModel.emailText.getValue()
                    viewModelEmailTextGetValue = viewModelEmailText.getValue();
                }
            }
            if ((dirtyFlags & 0x18020000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeLabel
                    viewModelCodeLabel = viewModel.getPasswordLabel();
                }
                updateLiveDataRegistration(17, viewModelCodeLabel);

                if (viewModelCodeLabel != null) {
                    // read viewModel.codeLabel.getValue()
                    viewModelCodeLabelGetValue = viewModelCodeLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x18040000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailLabel
                    viewModelEmailLabel = viewModel.getEmailLabel();
                }
                updateLiveDataRegistration(18, viewModelEmailLabel);

                if (viewModelEmailLabel != null) {
                    // read viewModel.emailLabel.getValue()
                    viewModelEmailLabelGetValue = viewModelEmailLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x18080000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameInput
                    viewModelNameInput = viewModel.getFirstNameInput();
                }
                updateLiveDataRegistration(19, viewModelNameInput);

                if (viewModelNameInput != null) {
                    // read viewModel.nameInput.getValue()
                    viewModelNameInputGetValue = viewModelNameInput.getValue();
                }
            }
            // Reads the submit button's command; its look comes from id 15.
            if ((dirtyFlags & 0x18100000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitButtonCommand
                    viewModelSubmitButtonCommand = viewModel.getTermsButtonCommand();
                }
                updateLiveDataRegistration(20, viewModelSubmitButtonCommand);

                if (viewModelSubmitButtonCommand != null) {
                    // read viewModel.submitButtonCommand.getValue()
                    viewModelSubmitButtonCommandGetValue = viewModelSubmitButtonCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x18200000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeText
                    viewModelCodeText = viewModel.getPasswordText();
                }
                updateLiveDataRegistration(21, viewModelCodeText);

                if (viewModelCodeText != null) {
                    // read viewModel.codeText.getValue()
                    viewModelCodeTextGetValue = viewModelCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0x18400000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getTitleLabel();
                }
                updateLiveDataRegistration(22, viewModelLabel);

                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x18800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notesText
                    viewModelNotesText = viewModel.getPasswordConfirmationText();
                }
                updateLiveDataRegistration(23, viewModelNotesText);

                if (viewModelNotesText != null) {
                    // read viewModel.notesText.getValue()
                    viewModelNotesTextGetValue = viewModelNotesText.getValue();
                }
            }
            // 0x19000000 is bits 28 and 27 plus bit 24 (0x1000000), the phone text field.
            if ((dirtyFlags & 0x19000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneText
                    viewModelPhoneText = viewModel.getLastNameText();
                }
                updateLiveDataRegistration(24, viewModelPhoneText);

                if (viewModelPhoneText != null) {
                    // read viewModel.phoneText.getValue()
                    viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                }
            }
            // 0x1a000000 is bits 28 and 27 plus bit 25 (0x2000000), the checkbox state.
            if ((dirtyFlags & 0x1a000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkBox
                    viewModelCheckBox = viewModel.getTermsAgreementToggleButton();
                }
                updateLiveDataRegistration(25, viewModelCheckBox);

                if (viewModelCheckBox != null) {
                    // read viewModel.checkBox.getValue()
                    viewModelCheckBoxGetValue = viewModelCheckBox.getValue();
                }
            }
            // 0x1c000000 is bits 28 and 27 plus bit 26 (0x4000000), the phone label.
            if ((dirtyFlags & 0x1c000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneLabel
                    viewModelPhoneLabel = viewModel.getLastNameLabel();
                }
                updateLiveDataRegistration(26, viewModelPhoneLabel);

                if (viewModelPhoneLabel != null) {
                    // read viewModel.phoneLabel.getValue()
                    viewModelPhoneLabelGetValue = viewModelPhoneLabel.getValue();
                }
            }
        }
        // Each view update below uses the same mask as the read that filled its local, so a view
        // is touched only when its value was just read, possibly as null.
        if ((dirtyFlags & 0x18400000L) != 0) {

            ViewAdapters.bindLabel(this.label, viewModelLabelGetValue);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {

            ViewAdapters.bindTextButton(this.backButton, viewModelBackButtonGetValue);
        }
        // Only bit 28 attaches listeners, because the callbacks are fixed objects that read
        // this.viewModel when they fire; a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x10000000L) != 0) {

            this.backButton.setOnClickListener(this.callback1);
            // Only the on-change slot is filled; before-change, after-change and the
            // attribute-changed listener are left null.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, this.callback4, null, null);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, this.callback2, null, null);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, this.callback3, null, null);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, this.callback6, null, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, this.callback5, null, null);
        }
        // nextButton takes two separate bindings: its look from id 14 here and its click command
        // from id 6 just below.
        if ((dirtyFlags & 0x18004000L) != 0) {
            ViewAdapters.bindTextButton(this.nextButton, viewModelNextButtonGetValue);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            CommandAdapters.bindClick(this.nextButton, viewModelNextButtonCommandGetValue);
        }
        // Pushes view model text into nameInput; edits the user makes come back through callback4
        // and setFirstNameText.
        if ((dirtyFlags & 0x18000008L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameTextGetValue);
        }
        // Applies the TextInput settings after the text, both to the same EditText.
        if ((dirtyFlags & 0x18080000L) != 0) {
            ViewAdapters.bindTextInput(this.nameInput, viewModelNameInputGetValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            ViewAdapters.bindLabel(this.nameLabel, viewModelNameLabelGetValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailTextGetValue);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            ViewAdapters.bindTextInput(this.emailInput, viewModelEmailInputGetValue);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            ViewAdapters.bindLabel(this.emailLabel, viewModelEmailLabelGetValue);
        }
        // Guarded by bit 24, the phone text field.
        if ((dirtyFlags & 0x19000000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneTextGetValue);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            ViewAdapters.bindTextInput(this.phoneInput, viewModelPhoneInputGetValue);
        }
        // Guarded by bit 26, the phone label.
        if ((dirtyFlags & 0x1c000000L) != 0) {
            ViewAdapters.bindLabel(this.phoneLabel, viewModelPhoneLabelGetValue);
        }
        // rootLayout is one of the two views bound through bindViewPlain; the other is divider
        // below.
        if ((dirtyFlags & 0x18002000L) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, viewModelContainerGetValue);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            TextViewBindingAdapter.setText(this.notesInput, viewModelNotesTextGetValue);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            ViewAdapters.bindTextInput(this.notesInput, viewModelNotesInputGetValue);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            ViewAdapters.bindLabel(this.notesLabel, viewModelNotesLabelGetValue);
        }
        // Pushes the text from getPasswordText into codeInput; the user's edits return through
        // callback5.
        if ((dirtyFlags & 0x18200000L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeTextGetValue);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            ViewAdapters.bindTextInput(this.codeInput, viewModelCodeInputGetValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            ViewAdapters.bindLabel(this.codeLabel, viewModelCodeLabelGetValue);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            ViewAdapters.bindLabel(this.hintLabel, viewModelHintLabelGetValue);
        }
        // Checkbox state from id 25; its click command is bound separately just below from id 2.
        if ((dirtyFlags & 0x1a000000L) != 0) {
            ViewAdapters.bindCheckBox(this.checkBox, viewModelCheckBoxGetValue);
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            CommandAdapters.bindClick(this.checkBox, viewModelCheckBoxCommandGetValue);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            ViewAdapters.bindTextButton(this.submitButton, viewModelSubmitButtonGetValue);
        }
        // submitButton's command comes from getTermsButtonCommand, independent of its look bound
        // just above.
        if ((dirtyFlags & 0x18100000L) != 0) {
            CommandAdapters.bindClick(this.submitButton, viewModelSubmitButtonCommandGetValue);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            ViewAdapters.bindViewPlain(this.divider, viewModelDividerGetValue);
        }
        // statusText shows the Label from getAccountInfoLabel.
        if ((dirtyFlags & 0x18000001L) != 0) {
            ViewAdapters.bindLabel(this.statusText, viewModelStatusTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // viewModel
        RegistrationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set a click is ignored; sourceId is not checked, since backButton's
        // callback1 is the only click callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.fireNavigation();
        }
    }
    /**
     * sourceId picks the setter; only the new text is forwarded, and the start, before and count
     * arguments of the text change are unused.
     */
    @Override
    public final void onTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RegistrationViewModel viewModel = this.viewModel;


        // An id with no case, or a null view model, drops the edit without effect.
        switch(sourceId) {
            // Id 2 comes from the watcher on emailInput.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setEmailText(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the watcher on phoneInput and goes to setLastNameText.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setLastNameText(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from the watcher on nameInput.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFirstNameText(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from the watcher on codeInput and goes to setPasswordText.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setPasswordText(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from the watcher on notesInput and goes to setPasswordConfirmationText.
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setPasswordConfirmationText(callbackArg_0);
                }
                break;
            }
        }
    }
}
