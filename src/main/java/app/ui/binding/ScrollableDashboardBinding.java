/*
 * Binds a WifiConnectionsViewModel to a settings layout with a button, a container, a progress bar
 * and an included navigation bar binding. The view model's LiveData values set the button's text
 * and click command, the container's background and the progress bar. They also supply the nav
 * bar's bar state and primary command, which are pushed into the child binding and then executed
 * through it. Dirty bits work as in the sibling bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to the child binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.WifiConnectionsViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ScrollableDashboardBinding extends FragmentWifiConnectionsSettingsBinding {
    /**
     * Held in this class because the base constructor takes no progress bar; it is filled from
     * slot 1 of the mapped array.
     */
    private final ProgressBar progressBar;
    /**
     * Sized to the seven-slot array that mapBindings fills.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(7);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // The included nav bar layout fills slot 4 of the mapped view array, which the constructor
        // casts to DefaultNavBarBinding.
        INCLUDES.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{4}, new int[]{2131492938});
        // These two ids fill slots 5 and 6, which the private constructor casts to ScrollView and
        // RecyclerView.
        VIEW_IDS.put(2131297493, 5);
        VIEW_IDS.put(2131297561, 6);
    }

    public ScrollableDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ScrollableDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] parent) {
        // Seven local fields match local ids 0 to 6 in onFieldChange, where id 3 is the nav bar
        // child binding.
        super(bindingComponent, root, 7, (Button) parent[3], (FrameLayout) parent[2], (DefaultNavBarBinding) parent[4], (ScrollView) parent[5], (RecyclerView) parent[6], (ConstraintLayout) parent[0]);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.progressBar = (ProgressBar) parent[1];
        this.progressBar.setTag(null);
        // Registers the included nav bar as a child binding of this one.
        setContainedBinding(this.navBar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // The value is cast without a type check, so a value of another type under this id throws
        // ClassCastException.
        setIncludedBinding((WifiConnectionsViewModel) variable);
        return true;
    }

    @Override
    public void setIncludedBinding(WifiConnectionsViewModel includedBinding) {
        this.includedBinding = includedBinding;
        synchronized (this) {
            // Bit 128 is part of every inner mask in executeBindings, so a new view model
            // refreshes every bound value.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 nav bar state, 1 add-network command, 2
        // add-network button, 4 fetch progress, 5 add-other-network command, 6 page background.
        // Each handler ORs in bit 1 << localFieldId, but only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeEnabledData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTitleData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeNavBarState((DefaultNavBarBinding) object, fieldId);
            case 4:
                return onChangeProgressData((MutableLiveData) object, fieldId);
            case 5:
                return onChangeSubtitleData((MutableLiveData) object, fieldId);
            case 6:
                return onChangeItemsData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNavBarState(DefaultNavBarBinding navBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeTitleData(MutableLiveData titleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeSubtitleData(MutableLiveData subtitleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeEnabledData(MutableLiveData enabledData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeProgressData(MutableLiveData progressData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeVisibleData(MutableLiveData visibleData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeItemsData(MutableLiveData itemsData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every mask in executeBindings, so the next pass rebinds everything.
            // The nav bar child is invalidated too, so its own bindings rerun.
            this.dirtyFlags = 256L;
        }
        this.navBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included nav bar binding also counts; it is checked outside this
        // binding's lock.
        if (this.navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observation follows the same lifecycle as
        // this binding's.
        this.navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WifiConnectionsViewModel model = this.includedBinding;
        com.garmin.android.lib.userinterface.View containerState = null;
        NavigationBar navBarState;
        VMCommandIntf primaryCommandState;
        TextButton actionButtonState;
        com.garmin.android.lib.userinterface.ProgressBar progressState;
        VMCommandIntf cancelCommandState;
        // 503 is 256 | 128 | 64 | 32 | 16 | 4 | 2 | 1, and each inner mask is 384 plus one slot's
        // bit. Example: a change in the page background LiveData sets 64, so only 448 matches and
        // only the container is rebound. Flags of 8 alone fail the outer test.
        if ((503 & flags) != 0) {
            if ((flags & 385) != 0) {
                LiveData<NavigationBar> navBarData = model != null ? model.getAndroidNavBar() : null;
                updateLiveDataRegistration(0, navBarData);
                navBarState = navBarData != null ? (NavigationBar) navBarData.getValue() : null;
            } else {
                navBarState = null;
            }
            if ((flags & 386) != 0) {
                LiveData<VMCommandIntf> primaryCommandData = model != null ? model.getAddNetworkCommand() : null;
                updateLiveDataRegistration(1, primaryCommandData);
                primaryCommandState = primaryCommandData != null ? (VMCommandIntf) primaryCommandData.getValue() : null;
            } else {
                primaryCommandState = null;
            }
            if ((flags & 388) != 0) {
                LiveData<TextButton> actionButtonData = model != null ? model.getAddNetworkButton() : null;
                updateLiveDataRegistration(2, actionButtonData);
                actionButtonState = actionButtonData != null ? (TextButton) actionButtonData.getValue() : null;
            } else {
                actionButtonState = null;
            }
            if ((flags & 400) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ProgressBar> progressData = model != null ? model.getFetchNetworkProgress() : null;
                updateLiveDataRegistration(4, progressData);
                progressState = progressData != null ? (com.garmin.android.lib.userinterface.ProgressBar) progressData.getValue() : null;
            } else {
                progressState = null;
            }
            if ((flags & 416) != 0) {
                LiveData<VMCommandIntf> cancelCommandData = model != null ? model.getAddOtherNetworkButtonCommand() : null;
                updateLiveDataRegistration(5, cancelCommandData);
                cancelCommandState = cancelCommandData != null ? (VMCommandIntf) cancelCommandData.getValue() : null;
            } else {
                cancelCommandState = null;
            }
            if ((flags & 448) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> containerData = model != null ? model.getPageBackground() : null;
                updateLiveDataRegistration(6, containerData);
                // containerState is the one value set to null at its declaration, because this
                // branch has no else.
                if (containerData != null) {
                    containerState = (com.garmin.android.lib.userinterface.View) containerData.getValue();
                }
            }
        } else {
            navBarState = null;
            primaryCommandState = null;
            actionButtonState = null;
            progressState = null;
            cancelCommandState = null;
        }
        // The action button's click comes from slot 5 and its text from slot 2, and each is
        // applied only under its own mask.
        if ((416 & flags) != 0) {
            CommandAdapters.bindClick(this.actionButton, cancelCommandState);
        }
        if ((388 & flags) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, actionButtonState);
        }
        if ((448 & flags) != 0) {
            ViewAdapters.bindViewPlain(this.container, containerState);
        }
        if ((400 & flags) != 0) {
            ViewAdapters.bindProgressBar(this.progressBar, progressState);
        }
        if ((385 & flags) != 0) {
            // Nav bar values go into the child binding's variables rather than straight onto
            // views.
            this.navBar.setNavigationBar(navBarState);
        }
        if ((flags & 386) != 0) {
            this.navBar.setPrimaryCommand(primaryCommandState);
        }
        // Runs the child's pending bindings now, after its variables were set above, so the nav
        // bar updates in the same pass.
        executeBindingsOn(this.navBar);
    }
}
