package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmin.android.apps.app.vm.NotificationCardViewState;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Forwards a wifi permission card state and its primary command from the presenter into an
 * included notification card.
 */
public class NotificationContainerBinding extends DashboardFragmentBinding2  {

    private static final androidx.databinding.n_2.i_2 INCLUDES;

    static {
        // Includes are registered on root index 0: the "notification_card" layout goes into
        // binding slot 1.
        INCLUDES = new androidx.databinding.n_2.i_2(2);
        INCLUDES.a(
            0, new String[] { "notification_card" },  new int[] { 1 },  new int[] { 2131493194 });
    }

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final NotificationCardBinding3 includedNotificationCard;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public NotificationContainerBinding(
            androidx.databinding.e_2 component,
            View view
    ) {
        this(component, view, androidx.databinding.n_2.H(component, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private NotificationContainerBinding(
            androidx.databinding.e_2 component,
            View view,
            Object[] bindings
    ) {
        super(component, view, 2);
        this.includedNotificationCard = (NotificationCardBinding3) bindings[1];
        // Registers the included binding as a child so pending-check and lifecycle logic can reach
        // it.
        P(this.includedNotificationCard);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        R(view);
        E();
    }

    /**
     * Bit 2 marks the card state as stale.
     */
    private boolean onChangeCardState(androidx.lifecycle.x_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 marks the primary command as stale.
     */
    private boolean onChangeContainerState(androidx.lifecycle.x_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean C() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, so one check covers both bindings.
        if (includedNotificationCard.C()) {
            return true;
        }
        return false;
    }

    @Override
    public void E() {
        synchronized(this) {
            // Bit 8 is the "everything" bit; the child is also reset so both do a full rebind.
            dirtyFlags = 8L;
        }
        this.includedNotificationCard.E();
        M();
    }

    @Override
    protected boolean I(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerState((androidx.lifecycle.x_2) observable, fieldId);
            case 1 :
                return onChangeCardState((androidx.lifecycle.x_2) observable, fieldId);
        }
        return false;
    }

    @Override
    public void Q(androidx.lifecycle.s_2 lifecycleOwner) {
        super.Q(lifecycleOwner);
        // The lifecycle owner is passed to the child so its live values observe the same
        // lifecycle.
        this.includedNotificationCard.Q(lifecycleOwner);
    }

    @Override
    public boolean S(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted.
        if (216 == variableId) {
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
            // Bit 4 is the presenter bit, included in both masks below.
            dirtyFlags |= 4L;
        }
        h(216);
        super.M();
    }

    @Override
    protected void r() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VMCommandIntf cardPrimaryCommand = null;
        DashboardPresenter viewModel = this.viewModel;
        NotificationCardViewState cardGet = null;

        // 15 covers bits 1, 2, 4 and 8.
        if ((dirtyFlags & 15L) != 0) {


                // 13 = 1 (command) + 4 (presenter) + 8 (full).
                if ((dirtyFlags & 13L) != 0) {


                    androidx.lifecycle.x_2 wifiPermissionPrimaryCommandGetLiveData = null;
                    if (viewModel != null) {
                        wifiPermissionPrimaryCommandGetLiveData = viewModel.getWifiPermissionPrimaryCommand();
                    }
                    V(0, wifiPermissionPrimaryCommandGetLiveData);




                    if (wifiPermissionPrimaryCommandGetLiveData != null) {
                        cardPrimaryCommand = (VMCommandIntf) wifiPermissionPrimaryCommandGetLiveData.e();
                    }
                }
                // 14 = 2 (card) + 4 + 8.
                if ((dirtyFlags & 14L) != 0) {


                    androidx.lifecycle.x_2 wifiPermissionCardGetLiveData = null;
                    if (viewModel != null) {
                        wifiPermissionCardGetLiveData = viewModel.getWifiPermissionCard();
                    }
                    V(1, wifiPermissionCardGetLiveData);




                    if (wifiPermissionCardGetLiveData != null) {
                        cardGet = (NotificationCardViewState) wifiPermissionCardGetLiveData.e();
                    }
                }
        }
        if ((dirtyFlags & 13L) != 0) {
            this.includedNotificationCard.setPrimaryCommand(cardPrimaryCommand);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.includedNotificationCard.setViewState(cardGet);
        }
        // Runs the child's pending bindings right away, after its variables have been set above.
        androidx.databinding.n_2.t(this.includedNotificationCard);
    }
}
