/*
 * Binds a ConsentSettingsViewModel to a screen with three buttons, three text views, a root layout
 * background and an included nav bar binding. Each of ten LiveData getters on the model is
 * observed under its own local field slot. A change to one sets a single dirty bit, and
 * executeBindings re-reads only the sources whose bits are set, pushing their values into views
 * through adapter methods. Bit 2048 (new view model) and bit 4096 (full invalidation) are part of
 * every source mask, so either one reloads everything. Clicks on the primary and tertiary buttons
 * come back through handleClick to the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.settings.ConsentSettingsViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.callback.ClickCallback;

public class NavigationScreenBinding extends FragmentConsentSettingsBinding implements ClickCallback.ClickHandler {

    /**
     * Sized 8 to match the eight-slot bindings array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedViews = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root layout, slot 0, includes one layout whose binding object is placed in slot 7,
        // which the constructor casts to DefaultNavBarBinding.
        sIncludedViews.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{7}, new int[]{2131492938});
        // No id table is given, so no slot is looked up by view id.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, including 2048 and 4096, so the first executeBindings attaches
     * the listeners and reads every source even before invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;
    /**
     * Both are ClickCallback instances that forward to handleClick with source id 1 or 2;
     * executeBindings puts mCallback1 on primaryButton and mCallback2 on tertiaryButton.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public NavigationScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedViews, sViewsWithIds));
    }

    private NavigationScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable local field slots, matching the onFieldChange cases 0
        // to 10; the array indexes pick out the views, with slot 7 holding the included nav bar
        // binding.
        super(bindingComponent, root, 11, (Button) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (Button) bindings[4], (TextView) bindings[1], (DefaultNavBarBinding) bindings[7], (Button) bindings[6]);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusText.setTag(null);
        // Registers the included binding as a child of this one; executeBindings drives it at the
        // end of each pass through executeBindingsOn.
        setContainedBinding(this.navBarBinding);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tertiaryButton.setTag(null);
        setRootTag(root);
        // Created once and kept; executeBindings attaches them only on a pass where bit 4096 is
        // set.
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Each on...Changed handler follows one pattern: only fieldId 0, a change of the whole
     * observed object, counts. It ORs one bit under the lock and returns true, which makes the
     * data binding library schedule a rebind; any other fieldId returns false and nothing is
     * rebound.
     */
    private boolean onNavBarChanged(NavBarBinding viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onBackButtonChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 2 holds the background LiveData, so bit 4 makes the 6148 block (4096|2048|4) re-read it
     * and rebind mRootLayout.
     */
    private boolean onTitleChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onSubtitleChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onRightButtonChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onBottomLabelChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 0 holds the info label LiveData; bit 1 drives the 6145 block, which rebinds titleText.
     */
    private boolean onPrimaryLabelChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLeftButtonChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onFooterChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onCommandChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onSecondaryLabelChanged(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included nav bar binding keeps its own dirty state, so pending work there also
        // counts as pending here.
        if (this.navBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // bit 4096 requests the one-time setup of the click listeners
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        // Invalidates the include as well, so the executeBindingsOn call at the end of the next
        // pass re-applies its bindings too.
        this.navBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot number that executeBindings passes to
        // updateLiveDataRegistration for one LiveData. The chosen handler sets the bit that
        // executeBindings tests for that same source: slot 8, the header label, sets bit 256, and
        // the 6400 block then rebinds statusText.
        switch (localFieldId) {
            case 0:
                return onPrimaryLabelChanged((MutableLiveData) object, fieldId);
            case 1:
                return onSecondaryLabelChanged((MutableLiveData) object, fieldId);
            case 2:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 3:
                return onCommandChanged((MutableLiveData) object, fieldId);
            case 4:
                return onBackButtonChanged((MutableLiveData) object, fieldId);
            case 5:
                return onNavBarChanged((NavBarBinding) object, fieldId);
            case 6:
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 7:
                return onLeftButtonChanged((MutableLiveData) object, fieldId);
            case 8:
                return onRightButtonChanged((MutableLiveData) object, fieldId);
            case 9:
                return onFooterChanged((MutableLiveData) object, fieldId);
            case 10:
                return onBottomLabelChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's LiveData observations follow the same lifecycle as this
        // binding's.
        this.navBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 213 is the only variable id this binding accepts, the same id setViewModel reports
        // through notifyPropertyChanged; any other id returns false.
        if (213 != variableId) {
            return false;
        }
        setViewModel((ConsentSettingsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ConsentSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2048 is in every per-source mask, so the next pass re-reads all ten LiveData
            // from the new model and moves each registration onto it. With a null model, every
            // registration is cleared and every view is bound with null.
            this.mDirtyFlags |= 2048;
        }
        // Lets observers of this binding's own properties see that the view model changed.
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Source 1 comes from mCallback1 on primaryButton and calls executeCancel; source 2 comes
        // from mCallback2 on tertiaryButton and calls executePrivacyPolicy. Any other id, or a
        // null model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ConsentSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executePrivacyPolicy();
                }
            }
        } else {
            ConsentSettingsViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.executeCancel();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        ConsentSettingsViewModel viewModel = this.viewModel;
        // Initialized here because the bit-1024 block below assigns it only when the LiveData is
        // non-null.
        Label info2LabelLiveDataE = null;
        Label infoLabelLiveDataE;
        TextButton privacyPolicyButtonLiveDataE;
        com.garmin.android.lib.userinterface.View backgroundViewLiveDataE;
        VMCommandIntf permissionCommandLiveDataE;
        VMCommandIntf cancelCommandLiveDataE;
        TextButton cancelButtonLiveDataE;
        NavigationBar navigationBarLiveDataE;
        Label headerLabelLiveDataE;
        TextButton permissionsButtonLiveDataE;
        // 8159 is every bit from 1 to 4096 except 32. If none of them is set, all locals stay null
        // and only the blocks that the flags select run below.
        if ((dirtyFlags & 8159) != 0) {
            if ((dirtyFlags & 6145) != 0) {
                LiveData infoLabelLiveData;
                if (viewModel != null) {
                    infoLabelLiveData = viewModel.getInfoLabelLiveData();
                } else {
                    infoLabelLiveData = null;
                }
                // Moves the observer in slot 0 from any earlier LiveData to this one, or removes
                // it when null; a later change to the value then reaches onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, infoLabelLiveData);
                if (infoLabelLiveData != null) {
                    infoLabelLiveDataE = (Label) infoLabelLiveData.getValue();
                } else {
                    infoLabelLiveDataE = null;
                }
            } else {
                infoLabelLiveDataE = null;
            }
            if ((dirtyFlags & 6146) != 0) {
                LiveData privacyPolicyButtonLiveData;
                if (viewModel != null) {
                    privacyPolicyButtonLiveData = viewModel.getPrivacyPolicyButtonLiveData();
                } else {
                    privacyPolicyButtonLiveData = null;
                }
                updateLiveDataRegistration(1, privacyPolicyButtonLiveData);
                if (privacyPolicyButtonLiveData != null) {
                    privacyPolicyButtonLiveDataE = (TextButton) privacyPolicyButtonLiveData.getValue();
                } else {
                    privacyPolicyButtonLiveDataE = null;
                }
            } else {
                privacyPolicyButtonLiveDataE = null;
            }
            if ((dirtyFlags & 6148) != 0) {
                LiveData backgroundLiveData;
                if (viewModel != null) {
                    backgroundLiveData = viewModel.getBackgroundLiveData();
                } else {
                    backgroundLiveData = null;
                }
                updateLiveDataRegistration(2, backgroundLiveData);
                if (backgroundLiveData != null) {
                    backgroundViewLiveDataE = (com.garmin.android.lib.userinterface.View) backgroundLiveData.getValue();
                } else {
                    backgroundViewLiveDataE = null;
                }
            } else {
                backgroundViewLiveDataE = null;
            }
            if ((dirtyFlags & 6152) != 0) {
                LiveData permissionCommandLiveData;
                if (viewModel != null) {
                    permissionCommandLiveData = viewModel.getPermissionButtonCommandLiveData();
                } else {
                    permissionCommandLiveData = null;
                }
                updateLiveDataRegistration(3, permissionCommandLiveData);
                if (permissionCommandLiveData != null) {
                    permissionCommandLiveDataE = (VMCommandIntf) permissionCommandLiveData.getValue();
                } else {
                    permissionCommandLiveDataE = null;
                }
            } else {
                permissionCommandLiveDataE = null;
            }
            if ((dirtyFlags & 6160) != 0) {
                LiveData cancelCommandLiveData;
                if (viewModel != null) {
                    cancelCommandLiveData = viewModel.getCancelCommandLiveData();
                } else {
                    cancelCommandLiveData = null;
                }
                updateLiveDataRegistration(4, cancelCommandLiveData);
                if (cancelCommandLiveData != null) {
                    cancelCommandLiveDataE = (VMCommandIntf) cancelCommandLiveData.getValue();
                } else {
                    cancelCommandLiveDataE = null;
                }
            } else {
                cancelCommandLiveDataE = null;
            }
            if ((dirtyFlags & 6208) != 0) {
                LiveData cancelButtonLiveData;
                if (viewModel != null) {
                    cancelButtonLiveData = viewModel.getCancelButtonLiveData();
                } else {
                    cancelButtonLiveData = null;
                }
                updateLiveDataRegistration(6, cancelButtonLiveData);
                if (cancelButtonLiveData != null) {
                    cancelButtonLiveDataE = (TextButton) cancelButtonLiveData.getValue();
                } else {
                    cancelButtonLiveDataE = null;
                }
            } else {
                cancelButtonLiveDataE = null;
            }
            if ((dirtyFlags & 6272) != 0) {
                LiveData navigationBarLiveData;
                if (viewModel != null) {
                    navigationBarLiveData = viewModel.getAndroidNavBarLiveData();
                } else {
                    navigationBarLiveData = null;
                }
                updateLiveDataRegistration(7, navigationBarLiveData);
                if (navigationBarLiveData != null) {
                    navigationBarLiveDataE = (NavigationBar) navigationBarLiveData.getValue();
                } else {
                    navigationBarLiveDataE = null;
                }
            } else {
                navigationBarLiveDataE = null;
            }
            if ((dirtyFlags & 6400) != 0) {
                LiveData headerLabelLiveData;
                if (viewModel != null) {
                    headerLabelLiveData = viewModel.getHeaderLabelLiveData();
                } else {
                    headerLabelLiveData = null;
                }
                updateLiveDataRegistration(8, headerLabelLiveData);
                if (headerLabelLiveData != null) {
                    headerLabelLiveDataE = (Label) headerLabelLiveData.getValue();
                } else {
                    headerLabelLiveDataE = null;
                }
            } else {
                headerLabelLiveDataE = null;
            }
            if ((dirtyFlags & 6656) != 0) {
                LiveData permissionsButtonLiveData;
                if (viewModel != null) {
                    permissionsButtonLiveData = viewModel.getPermissionsButtonLiveData();
                } else {
                    permissionsButtonLiveData = null;
                }
                updateLiveDataRegistration(9, permissionsButtonLiveData);
                if (permissionsButtonLiveData != null) {
                    permissionsButtonLiveDataE = (TextButton) permissionsButtonLiveData.getValue();
                } else {
                    permissionsButtonLiveDataE = null;
                }
            } else {
                permissionsButtonLiveDataE = null;
            }
            // Reached when bit 1024 (the info2 label source), 2048 or 4096 is set; for example, a
            // change to slot 10 alone gives 1024 & 7168 = 1024, so only this source is re-read.
            if ((dirtyFlags & 7168) != 0) {
                LiveData info2LabelLiveData;
                if (viewModel != null) {
                    info2LabelLiveData = viewModel.getInfo2LabelLiveData();
                } else {
                    info2LabelLiveData = null;
                }
                updateLiveDataRegistration(10, info2LabelLiveData);
                if (info2LabelLiveData != null) {
                    info2LabelLiveDataE = (Label) info2LabelLiveData.getValue();
                }
            }
        } else {
            info2LabelLiveDataE = null;
            infoLabelLiveDataE = null;
            privacyPolicyButtonLiveDataE = null;
            backgroundViewLiveDataE = null;
            permissionCommandLiveDataE = null;
            cancelCommandLiveDataE = null;
            cancelButtonLiveDataE = null;
            navigationBarLiveDataE = null;
            headerLabelLiveDataE = null;
            permissionsButtonLiveDataE = null;
        }
        if ((dirtyFlags & 4096) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.tertiaryButton.setOnClickListener(this.mCallback2);
        }
        // primaryButton takes its text from the cancel button LiveData, while its clicks go to
        // executeCancel through mCallback1.
        if ((dirtyFlags & 6208) != 0) {
            ViewAdapters.bindTextButton(this.primaryButton, cancelButtonLiveDataE);
        }
        if ((dirtyFlags & 6145) != 0) {
            ViewAdapters.bindLabel(this.titleText, infoLabelLiveDataE);
        }
        if ((dirtyFlags & 7168) != 0) {
            ViewAdapters.bindLabel(this.subtitleText, info2LabelLiveDataE);
        }
        // secondaryButton gets two separate bindings: its click command from the 6152 block and
        // its text from the 6656 block, each rerun only when its own source changes.
        if ((dirtyFlags & 6152) != 0) {
            CommandAdapters.bindClick(this.secondaryButton, permissionCommandLiveDataE);
        }
        if ((dirtyFlags & 6656) != 0) {
            ViewAdapters.bindTextButton(this.secondaryButton, permissionsButtonLiveDataE);
        }
        if ((dirtyFlags & 6400) != 0) {
            ViewAdapters.bindLabel(this.statusText, headerLabelLiveDataE);
        }
        if ((dirtyFlags & 6272) != 0) {
            // Feeds values into the included binding's variables; they reach its views only when
            // executeBindingsOn runs it at the end of this method.
            this.navBarBinding.setNavigationBar(navigationBarLiveDataE);
        }
        if ((dirtyFlags & 6160) != 0) {
            this.navBarBinding.setPrimaryCommand(cancelCommandLiveDataE);
        }
        if ((dirtyFlags & 6148) != 0) {
            // The background LiveData styles the root layout itself, which is why the constructor
            // keeps mRootLayout as a field.
            ViewAdapters.bindViewPlain(this.mRootLayout, backgroundViewLiveDataE);
        }
        if ((dirtyFlags & 6146) != 0) {
            ViewAdapters.bindTextButton(this.tertiaryButton, privacyPolicyButtonLiveDataE);
        }
        // Runs the include's pending bindings after this pass has set its navigation bar and
        // command, so it binds with the current values.
        ViewDataBinding.executeBindingsOn(this.navBarBinding);
    }
}
