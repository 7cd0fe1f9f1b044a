/*
 * Binds an email and password entry screen's views to a LoginViewModel presenter through sixteen
 * LiveData sources, and sends clicks and text edits back to it. A change in any observed LiveData
 * reaches onFieldChange with its slot number, sets that slot's bit in dirtyFlags and returns true
 * so the base class schedules a rebind. setPresenter and invalidateAll set the wider bits instead.
 * executeBindings then takes and clears the flags under the lock, refetches only the LiveData
 * whose own bit or a wide bit is set, re-registers them in their slots, and pushes their values
 * into the views through the adapter classes. Until a presenter is set, every LiveData is null and
 * the click and text callbacks do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dalreria.ui.LoginViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.callback.ChangeHandler;
import app.callback.ClickCallback;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

public class ItemDetailBinding extends ItemDetailBindingBase implements ClickCallback.ClickHandler, ChangeHandler.TextCallback {
    /**
     * No layouts are included, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps four view ids to array slots 11 to 14, so mapBindings can find views that carry no
     * binding tag; those four slots are passed to the base class as the Guideline views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Built once in the constructor and attached to submitButton only on a full rebind.
     */
    private final View.OnClickListener clickListener;
    /**
     * Kept here rather than in the base class because executeBindings applies the background value
     * to it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Text watcher for nameField; it sends edits to onTextChanged with callback id 2.
     */
    private final TextViewBindingAdapter.OnTextChanged primaryInputCallback;
    /**
     * Text watcher for emailField; it sends edits to onTextChanged with callback id 3.
     */
    private final TextViewBindingAdapter.OnTextChanged secondInputCallback;

    // One bit per observed LiveData (0-15), 0x10000 for the presenter and 0x20000 for a full rebind.
    private long dirtyFlags = -1;

    static {
        viewIds.put(2131296995, 11);
        viewIds.put(2131297437, 12);
        viewIds.put(2131297000, 13);
        viewIds.put(2131297444, 14);
    }

    /**
     * Asks mapBindings for an array of 15 views, with slot 0 the root, slots 1 to 10 from the
     * layout's tags and slots 11 to 14 from viewIds, then hands that array to the private
     * constructor.
     */
    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 15, includes, viewIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 16 is the number of LiveData slots, 0 to 15, that onFieldChange and executeBindings use.
        super(bindingComponent, root, 16, (Button) objects[2], (EditText) objects[5],
                (TextView) objects[4], (Button) objects[9], (Guideline) objects[11],
                (Guideline) objects[13], (EditText) objects[7], (TextView) objects[6],
                (Button) objects[8], (Guideline) objects[12], (Guideline) objects[14],
                (Button) objects[10], (View) objects[1], (TextView) objects[3]);
        // The tags are cleared once the views are mapped; setRootTag then ties the root view to
        // this binding.
        submitButton.setTag(null);
        nameField.setTag(null);
        headerText.setTag(null);
        cancelButton.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        emailField.setTag(null);
        hintText.setTag(null);
        helpButton.setTag(null);
        closeButton.setTag(null);
        divider.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // The numbers given to the handlers are callback ids; onTextChanged uses 2 and 3 to
        // choose the email or password setter, and handleClick ignores its id.
        clickListener = new ClickCallback(this, 1);
        primaryInputCallback = new ChangeHandler(this, 2);
        secondInputCallback = new ChangeHandler(this, 3);
        // dirtyFlags starts at -1, which marks every bit. This call replaces it with only 0x20000,
        // and that bit alone passes every mask in executeBindings, so the first pass still binds
        // every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Each on...Changed method sets only the bit for its own field; a nonzero fieldId argument is
     * rejected without marking anything.
     */
    private boolean onPrimaryButtonChanged(LiveData<TextButton> liveData, int fieldId) {
        // Slot 4; bit 0x10 refetches getBackButton and rebinds submitButton.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 7; bit 0x80 refetches getBackground and applies it to rootLayout.
     */
    private boolean onSecondaryViewChanged(LiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 2; bit 0x4 refetches getEmailText and sets nameField's text. The name is shared with
     * the text-watcher callback below, but the parameter lists differ.
     */
    private boolean onTextChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 12; bit 0x1000 refetches getEmailInput and rebinds nameField through bindTextInput.
     */
    private boolean onSecondaryInputChanged(LiveData<TextInput> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 6; bit 0x40 refetches getEmailLabel and rebinds headerText.
     */
    private boolean onSecondaryLabelChanged(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 8; bit 0x100 refetches getForgotPasswordButton and rebinds cancelButton.
     */
    private boolean onSecondaryButtonChanged(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 3; bit 0x8 refetches getForgotPasswordCommand and sets cancelButton's click command.
     */
    private boolean onPrimaryCommandChanged(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 5; bit 0x20 refetches getNavBar and applies it to divider.
     */
    private boolean onPrimaryViewChanged(LiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 13; bit 0x2000 refetches getPasswordText and sets emailField's text.
     */
    private boolean onSecondaryTextChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 1; bit 0x2 refetches getPasswordInput and rebinds emailField through bindTextInput.
     */
    private boolean onPrimaryInputChanged(LiveData<TextInput> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 9; bit 0x200 refetches getPasswordLabel and rebinds hintText.
     */
    private boolean onTertiaryLabelChanged(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10; bit 0x400 refetches getPasswordVisibilityButton and rebinds helpButton.
     */
    private boolean onTertiaryButtonChanged(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 11; bit 0x800 refetches getTogglePasswordVisibilityCommand and sets helpButton's click
     * command.
     */
    private boolean onTertiaryCommandChanged(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 15; bit 0x8000 refetches getSignInButton and rebinds closeButton.
     */
    private boolean onQuaternaryButtonChanged(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Slot 14; bit 0x4000 refetches getSignInButtonCommand and sets closeButton's click command.
     */
    private boolean onQuaternaryCommandChanged(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 0; bit 0x1 refetches getTitleLabel and rebinds footerText.
     */
    private boolean onPrimaryLabelChanged(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Reads under the same lock that writers use. The result is true before the first
     * executeBindings pass, because the constructor leaves 0x20000 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assignment rather than OR drops any single-slot bits, which does no harm because 0x20000
     * already selects every refetch and every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration,
     * so the case numbers must stay in step with those calls. An unknown slot returns false and
     * marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrimaryLabelChanged((LiveData<Label>) object, fieldId);
            case 1:
                return onPrimaryInputChanged((LiveData<TextInput>) object, fieldId);
            case 2:
                return onTextChanged((LiveData<String>) object, fieldId);
            case 3:
                return onPrimaryCommandChanged((LiveData<VMCommandIntf>) object, fieldId);
            case 4:
                return onPrimaryButtonChanged((LiveData<TextButton>) object, fieldId);
            case 5:
                return onPrimaryViewChanged((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 6:
                return onSecondaryLabelChanged((LiveData<Label>) object, fieldId);
            case 7:
                return onSecondaryViewChanged((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 8:
                return onSecondaryButtonChanged((LiveData<TextButton>) object, fieldId);
            case 9:
                return onTertiaryLabelChanged((LiveData<Label>) object, fieldId);
            case 10:
                return onTertiaryButtonChanged((LiveData<TextButton>) object, fieldId);
            case 11:
                return onTertiaryCommandChanged((LiveData<VMCommandIntf>) object, fieldId);
            case 12:
                return onSecondaryInputChanged((LiveData<TextInput>) object, fieldId);
            case 13:
                return onSecondaryTextChanged((LiveData<String>) object, fieldId);
            case 14:
                return onQuaternaryCommandChanged((LiveData<VMCommandIntf>) object, fieldId);
            case 15:
                return onQuaternaryButtonChanged((LiveData<TextButton>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and the value is ignored. A value
     * of the wrong type for that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPresenter((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10000 makes the next pass refetch all sixteen LiveData from the new presenter and move
     * every slot's registration to them. A null presenter is allowed; it clears every slot and
     * sends null to every adapter.
     */
    @Override
    public void setPresenter(LoginViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reads the presenter once into a local, so a setPresenter call between the check and the call
     * cannot lead to a null call. With no presenter the click is dropped.
     */
    @Override
    public final void handleClick(int callbackId, View view) {
        LoginViewModel presenter = this.presenter;
        if (presenter != null) {
            presenter.fireNavigation();
        }
    }

    /**
     * Called by both text watchers on each edit. For example, typing in nameField arrives with id
     * 2 and calls setEmailText with the field's full current text. The edit is dropped when no
     * presenter is set.
     */
    @Override
    public final void onTextChanged(int callbackId, CharSequence charSequence, int start, int before, int count) {
        LoginViewModel viewModel;
        switch(callbackId) {
            case 2:
                viewModel = this.presenter;
                if (viewModel != null) {
                    viewModel.setEmailText(charSequence);
                }
                break;
            case 3:
                viewModel = this.presenter;
                if (viewModel != null) {
                    viewModel.setPasswordText(charSequence);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies pending changes in two phases. First it fetches the LiveData objects and their
     * current values for the bits that are set, then it updates the views that depend on those
     * bits. All the locals start as null, so a skipped fetch or a null presenter passes null on
     * only where its matching update also runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<TextButton> signInButton = null;
        LiveData<TextInput> passwordInput = null;
        LiveData<String> emailText = null;
        LiveData<Label> emailLabel = null;
        LiveData<TextButton> backButton = null;
        LiveData<Label> titleLabel = null;
        LiveData<VMCommandIntf> signInButtonCommand = null;
        LiveData<TextButton> togglePasswordVisibilityButton = null;
        LiveData<com.garmin.android.lib.userinterface.View> background = null;
        LiveData<VMCommandIntf> forgotPasswordCommand = null;
        LiveData<Label> passwordLabel = null;
        LiveData<String> passwordText = null;
        LiveData<VMCommandIntf> togglePasswordVisibilityCommand = null;
        LiveData<com.garmin.android.lib.userinterface.View> navBar = null;
        LiveData<TextButton> forgotPasswordButton = null;
        LiveData<TextInput> emailInput = null;

        TextButton signInButtonValue = null;
        TextInput passwordInputValue = null;
        String emailTextValue = null;
        Label emailLabelValue = null;
        TextButton backButtonValue = null;
        Label titleLabelValue = null;
        VMCommandIntf signInButtonCommandValue = null;
        TextButton togglePasswordVisibilityButtonValue = null;
        com.garmin.android.lib.userinterface.View backgroundValue = null;
        VMCommandIntf forgotPasswordCommandValue = null;
        Label passwordLabelValue = null;
        String passwordTextValue = null;
        VMCommandIntf togglePasswordVisibilityCommandValue = null;
        com.garmin.android.lib.userinterface.View navBarValue = null;
        TextButton forgotPasswordButtonValue = null;
        TextInput emailInputValue = null;

        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and schedules another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One read of the presenter keeps every fetch in this pass consistent, even if
        // setPresenter runs at the same time.
        LoginViewModel viewModel = presenter;
        // 0x3ffff covers all 18 bits. When it is zero, no fetch runs, and every view update below
        // is skipped as well.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // Each mask is its slot's bit plus 0x30000. For example, with flags 0x4 only emailText
            // is refetched, while with 0x10000 or 0x20000 all sixteen are refetched.
            if ((dirtyFlags & 0x30001L) != 0) {
                titleLabel = viewModel != null ? viewModel.getTitleLabel() : null;
                // Registering the fetched LiveData in slot 0 routes its later changes back to
                // onFieldChange as slot 0. Passing null drops any earlier observation in that
                // slot.
                updateLiveDataRegistration(0, titleLabel);
                titleLabelValue = titleLabel != null ? titleLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                passwordInput = viewModel != null ? viewModel.getPasswordInput() : null;
                updateLiveDataRegistration(1, passwordInput);
                passwordInputValue = passwordInput != null ? passwordInput.getValue() : null;
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                emailText = viewModel != null ? viewModel.getEmailText() : null;
                updateLiveDataRegistration(2, emailText);
                emailTextValue = emailText != null ? emailText.getValue() : null;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                forgotPasswordCommand = viewModel != null ? viewModel.getForgotPasswordCommand() : null;
                updateLiveDataRegistration(3, forgotPasswordCommand);
                forgotPasswordCommandValue = forgotPasswordCommand != null ? forgotPasswordCommand.getValue() : null;
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                backButton = viewModel != null ? viewModel.getBackButton() : null;
                updateLiveDataRegistration(4, backButton);
                backButtonValue = backButton != null ? backButton.getValue() : null;
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                navBar = viewModel != null ? viewModel.getNavBar() : null;
                updateLiveDataRegistration(5, navBar);
                navBarValue = navBar != null ? navBar.getValue() : null;
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                emailLabel = viewModel != null ? viewModel.getEmailLabel() : null;
                updateLiveDataRegistration(6, emailLabel);
                emailLabelValue = emailLabel != null ? emailLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                background = viewModel != null ? viewModel.getBackground() : null;
                updateLiveDataRegistration(7, background);
                backgroundValue = background != null ? background.getValue() : null;
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                forgotPasswordButton = viewModel != null ? viewModel.getForgotPasswordButton() : null;
                updateLiveDataRegistration(8, forgotPasswordButton);
                forgotPasswordButtonValue = forgotPasswordButton != null ? forgotPasswordButton.getValue() : null;
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                passwordLabel = viewModel != null ? viewModel.getPasswordLabel() : null;
                updateLiveDataRegistration(9, passwordLabel);
                passwordLabelValue = passwordLabel != null ? passwordLabel.getValue() : null;
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                togglePasswordVisibilityButton = viewModel != null ? viewModel.getPasswordVisibilityButton() : null;
                updateLiveDataRegistration(10, togglePasswordVisibilityButton);
                togglePasswordVisibilityButtonValue = togglePasswordVisibilityButton != null
                        ? togglePasswordVisibilityButton.getValue() : null;
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                togglePasswordVisibilityCommand = viewModel != null ? viewModel.getTogglePasswordVisibilityCommand() : null;
                updateLiveDataRegistration(11, togglePasswordVisibilityCommand);
                togglePasswordVisibilityCommandValue = togglePasswordVisibilityCommand != null
                        ? togglePasswordVisibilityCommand.getValue() : null;
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                emailInput = viewModel != null ? viewModel.getEmailInput() : null;
                updateLiveDataRegistration(12, emailInput);
                emailInputValue = emailInput != null ? emailInput.getValue() : null;
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                passwordText = viewModel != null ? viewModel.getPasswordText() : null;
                updateLiveDataRegistration(13, passwordText);
                passwordTextValue = passwordText != null ? passwordText.getValue() : null;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                signInButtonCommand = viewModel != null ? viewModel.getSignInButtonCommand() : null;
                updateLiveDataRegistration(14, signInButtonCommand);
                signInButtonCommandValue = signInButtonCommand != null ? signInButtonCommand.getValue() : null;
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                signInButton = viewModel != null ? viewModel.getSignInButton() : null;
                updateLiveDataRegistration(15, signInButton);
                signInButtonValue = signInButton != null ? signInButton.getValue() : null;
            }
        }
        // Each update uses the same mask as the fetch that fills its value, so a view is never
        // given a null that came only from a skipped fetch.
        if ((dirtyFlags & 0x30010L) != 0) {
            ViewAdapters.bindTextButton(submitButton, backButtonValue);
        }
        // The click listener and the text watchers never change, so they are attached only on a
        // full rebind and not when the presenter changes.
        if ((dirtyFlags & 0x20000L) != 0) {
            submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(nameField, null, primaryInputCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(emailField, null, secondInputCallback, null, null);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            ViewAdapters.bindTextInput(nameField, emailInputValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the new text matches its
            // current contents. A value that matches what the user just typed therefore does not
            // reset the field.
            TextViewBindingAdapter.setText(nameField, emailTextValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            ViewAdapters.bindLabel(headerText, emailLabelValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            ViewAdapters.bindTextButton(cancelButton, forgotPasswordButtonValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            CommandAdapters.bindClick(cancelButton, forgotPasswordCommandValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // The background goes on rootLayout, the outer ConstraintLayout from slot 0, not on
            // one of the base class's views.
            ViewAdapters.bindViewPlain(rootLayout, backgroundValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(emailField, passwordTextValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            ViewAdapters.bindTextInput(emailField, passwordInputValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            ViewAdapters.bindLabel(hintText, passwordLabelValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            ViewAdapters.bindTextButton(helpButton, togglePasswordVisibilityButtonValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            CommandAdapters.bindClick(helpButton, togglePasswordVisibilityCommandValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            ViewAdapters.bindTextButton(closeButton, signInButtonValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // closeButton gets its label from slot 15 and its command from slot 14, so changing
            // one does not rebind the other.
            CommandAdapters.bindClick(closeButton, signInButtonCommandValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            ViewAdapters.bindViewPlain(divider, navBarValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            ViewAdapters.bindLabel(footerText, titleLabelValue);
        }
    }
}
