/*
 * Keeps the login screen's views in step with a LoyaltyLoginViewModel through one bit field of
 * dirty flags. setModel, invalidateAll and the LiveData observers only set bits and ask for a
 * rebind. executeBindings then takes and clears the bits, reads just the properties whose masks
 * match, re-registers their observers and pushes the values to the button, status text, root view
 * and included header. The header is tied in as a contained binding that shares this binding's
 * lifecycle owner, and its own pass runs at the end of every executeBindings, so
 * hasPendingBindings also reports its pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.oauth.LoyaltyLoginViewModel;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds a LoyaltyLoginViewModel whose properties are LiveData. The nav bar header is an included
 * binding.
 */
public class ActivityOauthLoginBindingImpl extends LoginBinding {

    // layouts included in this layout
    private static final ViewDataBinding.IncludedLayouts loginBindingIncludedLayouts;
    static {
        // Slots 0 to 3. Slot 3 holds the included nav bar binding.
        loginBindingIncludedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include sits at child index 0 of the root and its binding goes to slot 3; the last
        // array holds the included layout's resource id.
        loginBindingIncludedLayouts.setIncludes(0, new String[] {"default_nav_bar_no_rhs"}, new int[] {3}, new int[] {2131492939});
    }
    // no further views with ids
    private static final SparseIntArray loginBindingViewsWithIds;
    static {
        // There is no id map; the button and status text are found through their binding tags.
        loginBindingViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityOauthLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the submit button, 2 the status text and 3 the included
        // header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, loginBindingIncludedLayouts, loginBindingViewsWithIds));
    }

    private ActivityOauthLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local fields: five LiveData observers plus the header binding at
        // slot 3. It must match the cases in onFieldChange.
        super(bindingComponent, root, 6, (NavBarNoRhsBinding) bindings[3], (Button) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // These tags were only needed by mapBindings to find the views, so each is cleared once it
        // is mapped.
        this.mboundView0.setTag(null);
        // Registers the header as contained in this binding, which the library uses to route the
        // header's rebind requests through this one.
        setContainedBinding(this.headerBinding);
        this.submitButton.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Header work counts too, because executeBindings runs the header's pass at its end.
        if (headerBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so this forces a full rebind of this
            // binding and of the header.
            mDirtyFlags = 0x80L;
        }
        // The header is invalidated as well, so its own bindings are refreshed in the same pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // These local ids are the ones used in the updateLiveDataRegistration calls in
            // executeBindings. For example, 1 is the navBar LiveData and 4 is loginLogoutCommand.
            // The handler names do not match the properties they track, so go by the flag table.
            return onChangeTitle((androidx.lifecycle.MutableLiveData) variable, fieldId);
        case 1 :
            return onChangeCancelCommand((androidx.lifecycle.MutableLiveData) variable, fieldId);
        case 2 :
            return onChangeSubtitle((androidx.lifecycle.MutableLiveData) variable, fieldId);
        case 3 :
            return onChangeNavBarBinding((NavBarNoRhsBinding) variable, fieldId);
        case 4 :
            return onChangeLeftCommand((androidx.lifecycle.MutableLiveData) variable, fieldId);
        case 5 :
            return onChangeRightCommand((androidx.lifecycle.MutableLiveData) variable, fieldId);
        }
        // Unknown local ids report no change, so no rebind follows.
        return false;
    }

    // field id 0 means the whole object changed
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData Title, int fieldId) {
        // LiveData only reports whole-value changes, so only field id 0 marks dirty.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is the background view state, and only mask 0xc1 picks it up to rebind
                // the root.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCancelCommand(androidx.lifecycle.MutableLiveData CancelCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 is the nav bar, and only mask 0xc2 picks it up to refresh the header's
                // navigation bar.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 is the login button, and mask 0xc4 rebinds only its appearance.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavBarBinding(NavBarNoRhsBinding NavBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 is in none of the masks in executeBindings, so a header change refreshes
                // no view here. Returning true still gets a pass scheduled, and the header's own
                // bindings run in that pass.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeftCommand(androidx.lifecycle.MutableLiveData LeftCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 is picked up only by mask 0xd0, so a new login command rebinds the
                // button's click without touching its appearance.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightCommand(androidx.lifecycle.MutableLiveData RightCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x20 reaches only mask 0xe0, which is the status label.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header must share the lifecycle owner so that its own LiveData observers are active.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding does not take that
        // variable.
        boolean variableSet = true;
        // 216 is the same id passed to notifyPropertyChanged in setModel.
        if (BR.viewModel == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setModel((LoyaltyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(LoyaltyLoginViewModel Model) {
        // No registration is made for the model itself; only its LiveData fields are observed, and
        // they are registered during executeBindings.
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is in every mask, so a new model re-reads all properties. For example, 0xc2 is
            // 0x80, 0x40 and 0x2 for the nav bar.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that the viewModel variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        LoyaltyLoginViewModel model = mModel;
        // model.getGoBackCommand()
        VMCommandIntf modelGetGoBackCommand = null;
        // model.getLoginLogoutCommand().getValue()
        VMCommandIntf modelGetLoginLogoutCommandGetValue = null;
        // model.getBackgroundView().getValue()
        com.garmin.android.lib.userinterface.View modelGetBackgroundViewGetValue = null;
        // model.getLoginLogoutCommand()
        androidx.lifecycle.LiveData modelGetLoginLogoutCommand = null;
        // model.getLoginLogoutButton().getValue()
        TextButton modelGetLoginLogoutButtonGetValue = null;
        // model.getLoginLogoutButton()
        androidx.lifecycle.LiveData modelGetLoginLogoutButton = null;
        // model.getLoginStatusLabel().getValue()
        Label modelGetLoginStatusLabelGetValue = null;
        // model.getLoginStatusLabel()
        androidx.lifecycle.LiveData modelGetLoginStatusLabel = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getNavBar()
        androidx.lifecycle.LiveData modelGetNavBar = null;
        // model.getNavBar().getValue()
        NavigationBar modelGetNavBarGetValue = null;
        // model.getBackgroundView()
        androidx.lifecycle.LiveData modelGetBackgroundView = null;

        // When the model is null, each LiveData stays null. The registration calls below then
        // detach the old observers, and the views bind to null.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // The go-back command is a plain value, not LiveData, so it has no bit of its own and
            // only refreshes on a new model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {
                    modelGetGoBackCommand = model.getGoBackCommand();
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                modelGetLoginLogoutCommand = model.getLoginLogoutCommand();
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                modelGetNavBar = model.getNavBar();
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                modelGetLoginLogoutButton = model.getLoginLogoutButton();
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                modelGetLoginStatusLabel = model.getLoginStatusLabel();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                modelGetBackgroundView = model.getBackgroundView();
            }
        }

        // Each mask is 0xc0 plus one LiveData bit. For example, a status label change sets 0x20.
        // With dirtyFlags 0x20 only the 0xe0 tests pass, so only getLoginStatusLabel is read,
        // re-registered in slot 5 and bound to statusText, while the header pass still runs at the
        // end.
        if ((dirtyFlags & 0xc2L) != 0) {
                // Registration must come before the value read, so that a later change to this
                // LiveData sets its dirty bit.
                updateLiveDataRegistration(1, modelGetNavBar);
                // getValue is null until the LiveData is first set, and the header then gets a
                // null navigation bar.
                if (modelGetNavBar != null) {
                    // read model.getNavBar().getValue()
                    modelGetNavBarGetValue = (NavigationBar) modelGetNavBar.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // Slot 4 matches case 4 in onFieldChange, which sets bit 0x10, the one extra bit
                // in mask 0xd0.
                updateLiveDataRegistration(4, modelGetLoginLogoutCommand);
                if (modelGetLoginLogoutCommand != null) {
                    // read model.getLoginLogoutCommand().getValue()
                    modelGetLoginLogoutCommandGetValue = (VMCommandIntf) modelGetLoginLogoutCommand.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                updateLiveDataRegistration(2, modelGetLoginLogoutButton);
                if (modelGetLoginLogoutButton != null) {
                    // read model.getLoginLogoutButton().getValue()
                    modelGetLoginLogoutButtonGetValue = (TextButton) modelGetLoginLogoutButton.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                // Slot 5 goes through onChangeRightCommand, which sets 0x20 for the status label.
                updateLiveDataRegistration(5, modelGetLoginStatusLabel);
                if (modelGetLoginStatusLabel != null) {
                    // read model.getLoginStatusLabel().getValue()
                    modelGetLoginStatusLabelGetValue = (Label) modelGetLoginStatusLabel.getValue();
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // Slot 0 goes through onChangeTitle, which sets 0x1 for the background view.
                updateLiveDataRegistration(0, modelGetBackgroundView);
                if (modelGetBackgroundView != null) {
                    // read model.getBackgroundView().getValue()
                    modelGetBackgroundViewGetValue = (com.garmin.android.lib.userinterface.View) modelGetBackgroundView.getValue();
                }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // With a null model or a null LiveData value, the root is bound with null.
            ViewAdapters.bindViewPlain(this.mboundView0, modelGetBackgroundViewGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.headerBinding.setNavigationBar(modelGetNavBarGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.headerBinding.setCommand(modelGetGoBackCommand);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // submitButton is bound twice. Its click command comes from loginLogoutCommand (0x10),
            // and its appearance comes from loginLogoutButton (0x4), so each part refreshes on its
            // own.
            CommandAdapters.bindClick(this.submitButton, modelGetLoginLogoutCommandGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewAdapters.bindTextButton(this.submitButton, modelGetLoginLogoutButtonGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewAdapters.bindLabel(this.statusText, modelGetLoginStatusLabelGetValue);
        }
        // The header applies the nav bar and back command it was just given.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.backgroundView
        flag 1 (0x2L): model.navBar
        flag 2 (0x4L): model.loginLogoutButton
        flag 3 (0x8L): header binding
        flag 4 (0x10L): model.loginLogoutCommand
        flag 5 (0x20L): model.loginStatusLabel
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
