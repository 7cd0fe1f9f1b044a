/*
 * Binds a dashboard presenter's theft-alert LiveData values onto a layout whose root wraps an
 * included notification card binding. setViewModel or setVariable stores the presenter and sets a
 * dirty bit, and each LiveData change reaches onFieldChange, which sets one bit for its source.
 * executeBindings later copies and clears the bits under the object's lock. It re-registers and
 * reads only the sources whose bits are set, then pushes the values into the root visibility and
 * the card's view-model and command setters. invalidateAll sets a bit that every mask includes, so
 * the first pass after construction binds everything, and each pass ends by executing the card
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garmin.android.apps.app.vm.NotificationCardViewState;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NotificationListItemBinding extends FragmentTheftAlertCardBinding {

    /**
     * Declares one included layout: under root slot 0, the card layout's binding goes to index 1
     * of the bindings array, which the constructor casts to NotificationCardBinding3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings looks up no extra views by ID and fills only the root and the
     * included binding.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per source: 0x1 visible, 0x2 dismiss command, 0x4 card state, 0x8 slot-3 command,
     * 0x10 primary command, 0x20 included card, 0x40 view model, 0x80 full rebind.
     */
    private long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "notification_card" },
                new int[] { 1 }, new int[] { 2131493194 });
        sViewsWithIds = null;
    }

    public NotificationListItemBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Asks mapBindings for 2 entries: index 0 is the root ConstraintLayout and index 1 is the
        // included card binding.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, NotificationListItemBinding.sIncludes, NotificationListItemBinding.sViewsWithIds));
    }

    private NotificationListItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 6 is the number of local field slots, matching onFieldChange cases 0 to 5.
        super(dataBindingComponent, view, 6, (ConstraintLayout)array[0], (NotificationCardBinding3)array[1]);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.dashboardView);
        this.setRootTag(view);
        // Replaces the flags with the full-rebind bit and schedules the first pass, so every block
        // runs even before a presenter is set.
        this.invalidateAll();
    }

    /**
     * Each onChange handler accepts only whole-object notifications (BR._all) and sets its
     * source's bit; returning true asks the base class for a rebind. This one sets 0x8 for slot 3.
     */
    private boolean onChangeActionData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Sets 0x20 for the included card. That bit is outside mask 0xDF, so a card-only change reads
     * no LiveData and just re-executes the card binding.
     */
    private boolean onChangeCardData(final NotificationCardBinding3 notificationCardBinding3, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 4, the primary command, sets 0x10.
     */
    private boolean onChangeCommandData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 1, the dismiss command, sets 0x2.
     */
    private boolean onChangeIntentData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 2, the card state, sets 0x4.
     */
    private boolean onChangeStateData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 0, the visibility flag, sets 0x1.
     */
    private boolean onChangeVisibleData(final LiveData<?> liveData, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any own dirty bit counts as pending; otherwise pending work in the included card also
        // counts.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.dashboardView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already matches every mask in
            // executeBindings.
            this.dirtyFlags = 128L;
        }
        this.dashboardView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration (0 to 4), or 5 for
        // the card; any other slot reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeCardData((NotificationCardBinding3)object, fieldId);
            }
            case 4: {
                return this.onChangeCommandData((LiveData<?>)object, fieldId);
            }
            case 3: {
                return this.onChangeActionData((LiveData<?>)object, fieldId);
            }
            case 2: {
                return this.onChangeStateData((LiveData<?>)object, fieldId);
            }
            case 1: {
                return this.onChangeIntentData((LiveData<?>)object, fieldId);
            }
            case 0: {
                return this.onChangeVisibleData((LiveData<?>)object, fieldId);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwarded so the card's LiveData observers follow the same lifecycle as this binding's
        // observers.
        super.setLifecycleOwner(lifecycleOwner);
        this.dashboardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any other variable ID returns false, telling the caller this binding did not take it.
        if (BR.viewModel == variableId) {
            this.setViewModel((DashboardPresenter)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final DashboardPresenter dashboardViewModel) {
        this.mDashboardViewModel = dashboardViewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask in executeBindings, so all sources are re-read and
            // re-registered from the new presenter.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DashboardPresenter dashboardViewModel = this.mDashboardViewModel;
        int visibility = 0;
        VMCommandIntf theftAlertDismissCommand;
        NotificationCardViewState theftAlertV2;
        VMCommandIntf wifiPermissionDismissCommand;
        VMCommandIntf theftAlertPrimaryCommand;
        // 0xDF is every bit except 0x20; when only the card bit is set, all values stay null and
        // none of the setters below run.
        if ((0xDFL & dirtyFlags) != 0x0L) {
            // 0xC1 is full rebind, view model or visibility. For example, a new presenter gives
            // flags 0x40, and 0x40 & 0xC1 is nonzero, so visibility is recomputed.
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                LiveData<?> visibleLiveData;
                if (dashboardViewModel != null) {
                    visibleLiveData = dashboardViewModel.getTheftAlertCardVisible();
                } else {
                    visibleLiveData = null;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when that is null, so later changes reach onChangeVisibleData.
                this.updateLiveDataRegistration(0, visibleLiveData);
                // A null presenter, LiveData or value unboxes to false and makes the root GONE;
                // only true keeps the default visibility 0 (VISIBLE).
                final boolean safeUnbox = ViewDataBinding.safeUnbox(visibleLiveData != null ? (Boolean) visibleLiveData.getValue() : null);
                if ((dirtyFlags & 0xC1L) != 0x0L) {
                    dirtyFlags |= (safeUnbox ? 512L : 256L);
                }
                if (!safeUnbox) {
                    visibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData<?> dismissCommandLiveData;
                if (dashboardViewModel != null) {
                    dismissCommandLiveData = dashboardViewModel.getTheftAlertDismissCommand();
                }
                else {
                    dismissCommandLiveData = null;
                }
                // Slot 1 routes back to onChangeIntentData, which sets 0x2, the bit this block
                // tests.
                this.updateLiveDataRegistration(1, dismissCommandLiveData);
                if (dismissCommandLiveData != null) {
                    theftAlertDismissCommand = (VMCommandIntf)dismissCommandLiveData.getValue();
                }
                else {
                    theftAlertDismissCommand = null;
                }
            }
            else {
                theftAlertDismissCommand = null;
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                LiveData<?> stateLiveData;
                if (dashboardViewModel != null) {
                    stateLiveData = dashboardViewModel.getTheftAlertCard();
                }
                else {
                    stateLiveData = null;
                }
                // Slot 2 routes to onChangeStateData, which sets 0x4.
                this.updateLiveDataRegistration(2, stateLiveData);
                if (stateLiveData != null) {
                    theftAlertV2 = (NotificationCardViewState)stateLiveData.getValue();
                }
                else {
                    theftAlertV2 = null;
                }
            }
            else {
                theftAlertV2 = null;
            }
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData<?> wifiDismissLiveData;
                if (dashboardViewModel != null) {
                    wifiDismissLiveData = dashboardViewModel.getTheftAlertDismissCommand();
                }
                else {
                    wifiDismissLiveData = null;
                }
                // Slot 3 routes to onChangeActionData (0x8), and its value goes to
                // setDismissCommand below.
                this.updateLiveDataRegistration(3, wifiDismissLiveData);
                if (wifiDismissLiveData != null) {
                    wifiPermissionDismissCommand = (VMCommandIntf)wifiDismissLiveData.getValue();
                }
                else {
                    wifiPermissionDismissCommand = null;
                }
            }
            else {
                wifiPermissionDismissCommand = null;
            }
            if ((dirtyFlags & 0xD0L) != 0x0L) {
                LiveData<?> primaryCommandLiveData;
                if (dashboardViewModel != null) {
                    primaryCommandLiveData = dashboardViewModel.getTheftAlertPrimaryCommand();
                }
                else {
                    primaryCommandLiveData = null;
                }
                // Slot 4 routes to onChangeCommandData (0x10), and its value goes to
                // setPrimaryCommand.
                this.updateLiveDataRegistration(4, primaryCommandLiveData);
                if (primaryCommandLiveData != null) {
                    theftAlertPrimaryCommand = (VMCommandIntf)primaryCommandLiveData.getValue();
                }
                else {
                    theftAlertPrimaryCommand = null;
                }
            }
            else {
                theftAlertPrimaryCommand = null;
            }
        }
        else {
            theftAlertPrimaryCommand = null;
            theftAlertDismissCommand = null;
            theftAlertV2 = null;
            wifiPermissionDismissCommand = null;
        }
        // Each setter runs only when its block's mask matched, so one source's change leaves the
        // card's other inputs as they were rather than nulling them.
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            this.dashboardView.setViewModel(theftAlertV2);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            this.dashboardView.setSecondaryCommand(theftAlertDismissCommand);
        }
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            this.dashboardView.setPrimaryCommand(theftAlertPrimaryCommand);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            this.dashboardView.setDismissCommand(wifiPermissionDismissCommand);
        }
        // Always runs, so pending work inside the card, including the inputs just set, is flushed
        // in this pass.
        executeBindingsOn(this.dashboardView);
    }
}
