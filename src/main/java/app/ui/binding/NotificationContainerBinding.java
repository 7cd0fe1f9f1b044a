/*
 * Binds a ConstraintLayout root whose only bound content is an included notification-card child
 * binding. The child receives a primary command and a card view state taken from two LiveData on a
 * DashboardPresenter. LiveData callbacks and setViewModel set bits in dirtyFlags; executeBindings
 * snapshots them, re-reads and re-registers only the matching LiveData, passes the values to the
 * child, and then always runs the child's pending bindings. Bit 1 is the command in slot 0, 2 the
 * card in slot 1, 4 a new presenter and 8 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmin.android.apps.app.vm.NotificationCardViewState;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NotificationContainerBinding extends FragmentWifiPermissionCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Two entries match the two mapped views. The include inside view 0, the root, is the
        // notification_card layout, and its binding lands at bindings index 1.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(
            0, new String[] { "notification_card" },  new int[] { 1 },  new int[] { 2131493194 });
    }

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final NotificationCardBinding3 includedNotificationCard;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public NotificationContainerBinding(
            androidx.databinding.DataBindingComponent component,
            View view
    ) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private NotificationContainerBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] bindings
    ) {
        // 2 observable slots: the command LiveData and the card LiveData.
        super(component, view, 2);
        this.includedNotificationCard = (NotificationCardBinding3) bindings[1];
        // Registers the child as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includedNotificationCard);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles slot 1, the card LiveData; only fieldId 0 sets bit 2, and other ids return false.
     */
    private boolean onChangeCardState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the primary command LiveData; only fieldId 0 sets bit 1, and other ids
     * return false.
     */
    private boolean onChangeContainerState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work also counts, so a card with unapplied changes keeps this
        // binding pending.
        if (includedNotificationCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        // Invalidating the child as well makes the next pass rebuild the whole card, not only its
        // two inputs.
        this.includedNotificationCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerState((androidx.lifecycle.LiveData) observable, fieldId);
            case 1 :
                return onChangeCardState((androidx.lifecycle.LiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child's own LiveData observers run under the same
        // lifecycle.
        this.includedNotificationCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DashboardPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive mid-pass set fresh bits for
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VMCommandIntf cardPrimaryCommand = null;
        DashboardPresenter viewModel = this.viewModel;
        NotificationCardViewState cardGet = null;

        if ((dirtyFlags & 15L) != 0) {


                // 13 = 8|4|1 selects the command. For example, a card-only change gives flags 2:
                // 2&15 and 2&14 are non-zero but 2&13 is zero, so only the card state is re-read
                // and pushed.
                if ((dirtyFlags & 13L) != 0) {


                    androidx.lifecycle.LiveData wifiPermissionPrimaryCommandGetLiveData = null;
                    if (viewModel != null) {
                        wifiPermissionPrimaryCommandGetLiveData = viewModel.getWifiPermissionPrimaryCommand();
                    }
                    updateLiveDataRegistration(0, wifiPermissionPrimaryCommandGetLiveData);




                    if (wifiPermissionPrimaryCommandGetLiveData != null) {
                        cardPrimaryCommand = (VMCommandIntf) wifiPermissionPrimaryCommandGetLiveData.getValue();
                    }
                }
                // 14 = 8|4|2 selects the card state.
                if ((dirtyFlags & 14L) != 0) {


                    androidx.lifecycle.LiveData wifiPermissionCardGetLiveData = null;
                    if (viewModel != null) {
                        wifiPermissionCardGetLiveData = viewModel.getWifiPermissionCard();
                    }
                    updateLiveDataRegistration(1, wifiPermissionCardGetLiveData);




                    if (wifiPermissionCardGetLiveData != null) {
                        cardGet = (NotificationCardViewState) wifiPermissionCardGetLiveData.getValue();
                    }
                }
        }
        // With no presenter or no value, the child receives null.
        if ((dirtyFlags & 13L) != 0) {
            this.includedNotificationCard.setPrimaryCommand(cardPrimaryCommand);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.includedNotificationCard.setViewModel(cardGet);
        }
        // Runs unconditionally, so the child's pending changes are applied in this pass even when
        // this binding's own flags are zero.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedNotificationCard);
    }
}
