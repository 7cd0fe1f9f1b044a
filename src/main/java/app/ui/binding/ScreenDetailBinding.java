/*
 * Copies a settings view model's fourteen LiveData fields onto the buttons, labels, image and
 * views of an inflated layout, using Android data binding's dirty-bit scheme. A LiveData change, a
 * new view model or invalidateAll each set a bit in dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, re-reads and re-observes only the fields whose
 * masks they touch, and hands the values to ViewAdapters and CommandAdapters. Bits 0 to 13 belong
 * to the fields by registration id, bit 14 (16384) to the view model and bit 15 (32768) to a full
 * rebind. A back-button click goes through a ClickCallback to handleClick, which fires the view
 * model's back event.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import app.dalreria.ui.SettingsViewModel;

/**
 * Implements ClickCallback.ClickHandler so the single ClickCallback built in the constructor can
 * route back-button clicks into handleClick.
 */
public class ScreenDetailBinding extends ListPanelBinding implements ClickCallback.ClickHandler {
    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 14 of the bindingParams array, the slots the private
     * constructor casts to Guideline, so mapBindings can find these unbound views by id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set so any check made before the constructor's invalidateAll() sees pending work.
     */
    private long dirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views, which is the layout root and also the target of the background
     * binding.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Attached only when the full-rebind bit is set, so the back button gets it on the first
     * binding pass.
     */
    private final View.OnClickListener clickListener;

    static {
        // Slot numbers here must match the Guideline casts at indexes 11 to 14 in the private
        // constructor.
        viewIdMap.put(2131296995, 11);
        viewIdMap.put(2131297437, 12);
        viewIdMap.put(2131297000, 13);
        viewIdMap.put(2131297444, 14);
    }

    public ScreenDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree into a 15-slot array (indexes 0 to 14); each index must line up with
        // the cast applied to it in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, viewIdMap));
    }

    private ScreenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindingParams) {
        // The 14 is the number of LiveData fields the base class tracks, matching localFieldId 0
        // to 13 in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 14, (Button) bindingParams[2], (ImageView) bindingParams[4], (TextView) bindingParams[5], (Guideline) bindingParams[11], (Guideline) bindingParams[13], (Button) bindingParams[8], (Guideline) bindingParams[12], (Guideline) bindingParams[14], (Button) bindingParams[10], (TextView) bindingParams[9], (Button) bindingParams[7], (TextView) bindingParams[6], (View) bindingParams[1], (TextView) bindingParams[3]);
        // Clears the tags that mapBindings used to locate each bound view once the views have been
        // captured.
        this.backButton.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingParams[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.thirdButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerButton.setTag(null);
        this.footerText.setTag(null);
        this.divider.setTag(null);
        this.captionText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Source id 1 is handed back to handleClick, which ignores it because this is the only
        // click callback.
        this.clickListener = new ClickCallback(this, 1);
        // Sets the full-rebind flag and schedules the first executeBindings() pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with bit 15 alone; every mask in
            // executeBindings includes 32768, so this alone reapplies every view and the click
            // listener.
            this.dirtyFlags = 32768L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so id 3, for example, is the
        // register-button command and sets bit 8.
        switch (localFieldId) {
            case 0:
                return onChangeField0((LiveData<Label>) (LiveData) object, fieldId);
            case 1:
                return onChangeField1((LiveData<Label>) (LiveData) object, fieldId);
            case 2:
                return onChangeField2((LiveData<Label>) (LiveData) object, fieldId);
            case 3:
                return onChangeField3((LiveData<VMCommandIntf>) (LiveData) object, fieldId);
            case 4:
                return onChangeField4((LiveData<TextButton>) (LiveData) object, fieldId);
            case 5:
                return onChangeField5((LiveData<TextButton>) (LiveData) object, fieldId);
            case 6:
                return onChangeField6((LiveData<TextButton>) (LiveData) object, fieldId);
            case 7:
                return onChangeField7((LiveData<com.garmin.android.lib.userinterface.View>) (LiveData) object, fieldId);
            case 8:
                return onChangeField8((LiveData<com.garmin.android.lib.userinterface.ImageView>) (LiveData) object, fieldId);
            case 9:
                return onChangeField9((LiveData<Label>) (LiveData) object, fieldId);
            case 10:
                return onChangeField10((LiveData<com.garmin.android.lib.userinterface.View>) (LiveData) object, fieldId);
            case 11:
                return onChangeField11((LiveData<VMCommandIntf>) (LiveData) object, fieldId);
            case 12:
                return onChangeField12((LiveData<VMCommandIntf>) (LiveData) object, fieldId);
            case 13:
                return onChangeField13((LiveData<TextButton>) (LiveData) object, fieldId);
            // Unknown ids return false, which requests no rebind.
            default:
                return false;
        }
    }

    /**
     * Each onChangeFieldN sets bit 1 shifted left by N; here 256 is bit 8, which is part of the
     * header-image mask 49408 (32768 + 16384 + 256).
     */
    private boolean onChangeField8(LiveData<com.garmin.android.lib.userinterface.ImageView> liveData, int fieldId) {
        // Only fieldId 0, the plain value-changed notification, marks the field dirty; any other
        // id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 0 belongs to the sign-in label; mask 49153 in executeBindings tests it along with bits
     * 14 and 15.
     */
    private boolean onChangeField0(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeField1(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeField2(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 9 (512) marks infoLabel, which is bound to titleText.
     */
    private boolean onChangeField9(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeField3(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 10 (1024) marks the background, which is applied to rootLayout.
     */
    private boolean onChangeField10(LiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeField4(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeField11(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeField5(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeField12(LiveData<VMCommandIntf> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeField6(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 13 (8192) marks signInButton; its mask 57344 is 32768 + 16384 + 8192.
     */
    private boolean onChangeField13(LiveData<TextButton> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeField7(LiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is the only variable this binding accepts; any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((SettingsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Assigned before the flag is set, so the pass triggered below reads the new view model.
        this.viewModel = ViewModel;
        // Bit 16384 is part of every per-field mask in executeBindings(), so a new view model re-reads and
        // re-registers all fourteen LiveData fields.
        synchronized (this) {
            // Bit 16384 is ORed in, so bits already pending from field changes are kept.
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(BR.viewModel);
        // A null view model is allowed; the next pass then stops observing every field and passes
        // null to every adapter.
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call use the same reference.
        SettingsViewModel viewModel2 = this.viewModel;
        // Before any view model is set, a back click does nothing.
        if (viewModel2 != null) {
            viewModel2.fireBackEvent();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel viewModel2 = this.viewModel;
        // Starts as null here because the signInButton branch below has no else branch to assign
        // it.
        TextButton signInButton = null;
        VMCommandIntf registerButtonCommand;
        TextButton registerButton;
        TextButton signOutButton;
        TextButton backTextButton;
        Label infoLabel;
        com.garmin.android.lib.userinterface.View background;
        Label titleLabel;
        com.garmin.android.lib.userinterface.ImageView headerImage;
        Label signInLabel;
        Label signOutInfoLabel;
        VMCommandIntf signInButtonCommand;
        VMCommandIntf signOutButtonCommand;
        com.garmin.android.lib.userinterface.View navBar;
        // 65535 covers bits 0 to 15; when the result is zero, every field local is null and no
        // adapter runs, since every later mask lies within these bits.
        long j = dirtyFlags2 & 65535;
        if (j != 0) {
            // 49153 is 32768 + 16384 + 1; for example, if only the title label changed, the flags
            // are 2, so 2 & 49153 is 0 and this field is skipped, while 2 & 49154 is 2 and the
            // title label is reread.
            if ((dirtyFlags2 & 49153) != 0) {
                LiveData<Label> signInLabelField = viewModel2 != null ? viewModel2.getSignInLabel() : null;
                // Moves the observer for registration id 0 to the current LiveData, dropping the
                // old one; with null it only stops observing.
                updateLiveDataRegistration(0, signInLabelField);
                if (signInLabelField != null) {
                    // getValue can return null before the LiveData is first set, and the null then
                    // goes on to the adapter.
                    signInLabel = (Label) signInLabelField.getValue();
                } else {
                    signInLabel = null;
                }
            } else {
                signInLabel = null;
            }
            if ((49154 & dirtyFlags2) != 0) {
                LiveData<Label> titleLabelField = viewModel2 != null ? viewModel2.getTitleLabel() : null;
                updateLiveDataRegistration(1, titleLabelField);
                if (titleLabelField != null) {
                    titleLabel = (Label) titleLabelField.getValue();
                } else {
                    titleLabel = null;
                }
            } else {
                titleLabel = null;
            }
            if ((49156 & dirtyFlags2) != 0) {
                LiveData<Label> signOutInfoLabelField = viewModel2 != null ? viewModel2.getSignOutInfoLabel() : null;
                updateLiveDataRegistration(2, signOutInfoLabelField);
                if (signOutInfoLabelField != null) {
                    signOutInfoLabel = (Label) signOutInfoLabelField.getValue();
                } else {
                    signOutInfoLabel = null;
                }
            } else {
                signOutInfoLabel = null;
            }
            // Commands are kept in their own LiveData fields, apart from the buttons they drive,
            // so a command can change without rebinding the button's text.
            if ((49160 & dirtyFlags2) != 0) {
                LiveData<VMCommandIntf> registerButtonCommandField = viewModel2 != null ? viewModel2.getRegisterButtonCommand() : null;
                updateLiveDataRegistration(3, registerButtonCommandField);
                if (registerButtonCommandField != null) {
                    registerButtonCommand = (VMCommandIntf) registerButtonCommandField.getValue();
                } else {
                    registerButtonCommand = null;
                }
            } else {
                registerButtonCommand = null;
            }
            if ((49168 & dirtyFlags2) != 0) {
                LiveData<TextButton> registerButtonField = viewModel2 != null ? viewModel2.getRegisterButton() : null;
                updateLiveDataRegistration(4, registerButtonField);
                if (registerButtonField != null) {
                    registerButton = (TextButton) registerButtonField.getValue();
                } else {
                    registerButton = null;
                }
            } else {
                registerButton = null;
            }
            if ((49184 & dirtyFlags2) != 0) {
                LiveData<TextButton> signOutButtonField = viewModel2 != null ? viewModel2.getSignOutButton() : null;
                updateLiveDataRegistration(5, signOutButtonField);
                if (signOutButtonField != null) {
                    signOutButton = (TextButton) signOutButtonField.getValue();
                } else {
                    signOutButton = null;
                }
            } else {
                signOutButton = null;
            }
            if ((49216 & dirtyFlags2) != 0) {
                LiveData<TextButton> backButtonField = viewModel2 != null ? viewModel2.getBackButton() : null;
                updateLiveDataRegistration(6, backButtonField);
                if (backButtonField != null) {
                    backTextButton = (TextButton) backButtonField.getValue();
                } else {
                    backTextButton = null;
                }
            } else {
                backTextButton = null;
            }
            if ((49280 & dirtyFlags2) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> navBarField = viewModel2 != null ? viewModel2.getNavBar() : null;
                updateLiveDataRegistration(7, navBarField);
                if (navBarField != null) {
                    navBar = (com.garmin.android.lib.userinterface.View) navBarField.getValue();
                } else {
                    navBar = null;
                }
            } else {
                navBar = null;
            }
            if ((49408 & dirtyFlags2) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ImageView> headerImageField = viewModel2 != null ? viewModel2.getHeaderImage() : null;
                updateLiveDataRegistration(8, headerImageField);
                if (headerImageField != null) {
                    headerImage = (com.garmin.android.lib.userinterface.ImageView) headerImageField.getValue();
                } else {
                    headerImage = null;
                }
            } else {
                headerImage = null;
            }
            if ((49664 & dirtyFlags2) != 0) {
                LiveData<Label> infoLabelField = viewModel2 != null ? viewModel2.getInfoLabel() : null;
                updateLiveDataRegistration(9, infoLabelField);
                if (infoLabelField != null) {
                    infoLabel = (Label) infoLabelField.getValue();
                } else {
                    infoLabel = null;
                }
            } else {
                infoLabel = null;
            }
            // 50176 is 32768 + 16384 + 1024.
            if ((50176 & dirtyFlags2) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> backgroundField = viewModel2 != null ? viewModel2.getBackground() : null;
                updateLiveDataRegistration(10, backgroundField);
                if (backgroundField != null) {
                    background = (com.garmin.android.lib.userinterface.View) backgroundField.getValue();
                } else {
                    background = null;
                }
            } else {
                background = null;
            }
            // 51200 is 32768 + 16384 + 2048, the sign-in command's bit.
            if ((dirtyFlags2 & 51200) != 0) {
                LiveData<VMCommandIntf> signInButtonCommandField = viewModel2 != null ? viewModel2.getSignInButtonCommand() : null;
                updateLiveDataRegistration(11, signInButtonCommandField);
                if (signInButtonCommandField != null) {
                    signInButtonCommand = (VMCommandIntf) signInButtonCommandField.getValue();
                } else {
                    signInButtonCommand = null;
                }
            } else {
                signInButtonCommand = null;
            }
            // 53248 is 32768 + 16384 + 4096, the sign-out command's bit.
            if ((dirtyFlags2 & 53248) != 0) {
                LiveData<VMCommandIntf> signOutButtonCommandField = viewModel2 != null ? viewModel2.getSignOutButtonCommand() : null;
                updateLiveDataRegistration(12, signOutButtonCommandField);
                if (signOutButtonCommandField != null) {
                    signOutButtonCommand = (VMCommandIntf) signOutButtonCommandField.getValue();
                } else {
                    signOutButtonCommand = null;
                }
            } else {
                signOutButtonCommand = null;
            }
            // 57344 is 32768 + 16384 + 8192, the sign-in button's bit.
            if ((57344 & dirtyFlags2) != 0) {
                LiveData<TextButton> signInButtonField = viewModel2 != null ? viewModel2.getSignInButton() : null;
                updateLiveDataRegistration(13, signInButtonField);
                if (signInButtonField != null) {
                    signInButton = (TextButton) signInButtonField.getValue();
                }
            }
        } else {
            // Nothing was dirty, so these nulls go unused: every guard below also fails.
            headerImage = null;
            signInButton = null;
            infoLabel = null;
            signInButtonCommand = null;
            signInLabel = null;
            signOutButtonCommand = null;
            registerButtonCommand = null;
            registerButton = null;
            signOutButton = null;
            backTextButton = null;
            signOutInfoLabel = null;
            background = null;
            navBar = null;
            titleLabel = null;
        }
        // Each adapter call is guarded by the same mask as the read of its value; without it, a
        // skipped field's null local would blank a view that had not changed.
        if ((49216 & dirtyFlags2) != 0) {
            ViewAdapters.bindTextButton(this.backButton, backTextButton);
        }
        // Only the full-rebind bit attaches the listener, which the constructor's invalidateAll
        // sets before the first pass.
        if ((dirtyFlags2 & 32768) != 0) {
            this.backButton.setOnClickListener(this.clickListener);
        }
        if ((49408 & dirtyFlags2) != 0) {
            ViewAdapters.bindImage(this.logoImage, headerImage);
        }
        if ((49664 & dirtyFlags2) != 0) {
            // titleText shows infoLabel; titleLabel is the one shown in captionText at the end.
            ViewAdapters.bindLabel(this.titleText, infoLabel);
        }
        if ((50176 & dirtyFlags2) != 0) {
            // The background field is applied to the root layout itself.
            ViewAdapters.bindViewPlain(this.rootLayout, background);
        }
        if ((49168 & dirtyFlags2) != 0) {
            ViewAdapters.bindTextButton(this.secondaryButton, registerButton);
        }
        if ((49160 & dirtyFlags2) != 0) {
            // The register command is bound to secondaryButton apart from its text, so each
            // updates on its own bit.
            CommandAdapters.bindClick(this.secondaryButton, registerButtonCommand);
        }
        if ((57344 & dirtyFlags2) != 0) {
            ViewAdapters.bindTextButton(this.thirdButton, signInButton);
        }
        if ((51200 & dirtyFlags2) != 0) {
            // thirdButton carries the sign-in command and footerButton the sign-out command.
            CommandAdapters.bindClick(this.thirdButton, signInButtonCommand);
        }
        if ((49153 & dirtyFlags2) != 0) {
            ViewAdapters.bindLabel(this.subtitleText, signInLabel);
        }
        if ((49184 & dirtyFlags2) != 0) {
            ViewAdapters.bindTextButton(this.footerButton, signOutButton);
        }
        if ((53248 & dirtyFlags2) != 0) {
            CommandAdapters.bindClick(this.footerButton, signOutButtonCommand);
        }
        if ((49156 & dirtyFlags2) != 0) {
            ViewAdapters.bindLabel(this.footerText, signOutInfoLabel);
        }
        if ((49280 & dirtyFlags2) != 0) {
            // The navBar field is applied to the divider view.
            ViewAdapters.bindViewPlain(this.divider, navBar);
        }
        // j is dirtyFlags2 masked to its low 16 bits, so testing j with 49154 gives the same
        // result as testing dirtyFlags2.
        if ((j & 49154) != 0) {
            ViewAdapters.bindLabel(this.captionText, titleLabel);
        }
    }
}
