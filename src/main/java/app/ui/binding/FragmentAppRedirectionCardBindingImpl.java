/*
 * Binds an included notification card and its root to four LiveData values read from a
 * DashboardPresenter: visibility, card state, primary command and dismiss command. Setting the
 * presenter, a LiveData change or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then snapshots the bits, re-reads and re-registers only the LiveData
 * whose masks match, and pushes the values into the card and the root's visibility. It finishes by
 * running the card's own bindings. The included card shares this binding's lifecycle owner and its
 * pending state.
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

/**
 * Wraps the notification card and binds it to the app redirection LiveData on a
 * DashboardPresenter, and hides the whole root when visibility is false.
 */
public class FragmentAppRedirectionCardBindingImpl extends FragmentAppRedirectionCardBinding {

    /**
     * Built once for all instances and passed to mapBindings, which places the included card
     * binding in slot 1 of the bindings array.
     */
    private static final IncludedLayouts includes;
    static {
        // Two slots: 0 is the root, 1 the included notification_card layout.
        includes = new IncludedLayouts(2);
        includes.setIncludes(0, 
            new String[] {"notification_card"},
            new int[] {1},
            new int[] {2131493194});
    }
    private static final SparseIntArray viewsWithIds;
    static {
        // Null means no views are looked up by id, so only the root and the include fill the
        // bindings array.
        viewsWithIds = null;
    }

    /**
     * mapBindings walks the inflated root and returns a two-slot array, which the private
     * constructor casts into the root layout and the card binding.
     */
    public FragmentAppRedirectionCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private FragmentAppRedirectionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: visibility, primary command, the card, card state and dismiss
        // command.
        super(bindingComponent, root, 5
            , (NotificationCardBinding3) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Registers the card as a child binding, so the card's rebind requests go through this
        // binding.
        setContainedBinding(this.notificationCard);
        // Clears the tag that mapBindings used to find the root view, now that the view is held in
        // a field.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first pass to read every LiveData, since no presenter bit has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40 is part of every read mask in executeBindings,
                // so dropping other pending bits loses nothing.
                mDirtyFlags = 0x40L;
        }
        // The included card is invalidated too, so a full rebind reaches its views.
        notificationCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included card counts as pending here.
        if (notificationCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 216 is matched to a DashboardPresenter; any other id returns false.
        if (BR.viewModel == variableId) {
            setDashboardViewModel((DashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardViewModel(DashboardPresenter DashboardViewModel) {
        // The field is written before the bit is set, so the pass the bit triggers sees the new
        // presenter.
        this.mDashboardViewModel = DashboardViewModel;
        synchronized(this) {
            // 0x20 is in the masks 0x61, 0x62, 0x68 and 0x70, so a new presenter makes all four
            // LiveData be re-read and re-registered; a null presenter unregisters them all.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations observe only while an owner is set, so without this call no value
        // change reaches onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        // The card shares the owner so that its own LiveData observers follow the same lifecycle.
        this.notificationCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the indices passed to updateLiveDataRegistration in
        // executeBindings: 0 visibility, 1 primary command, 3 card state, 4 dismiss command, and 2
        // is the card.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePrimaryCommand((LiveData<VMCommandIntf>) object, fieldId);
            case 2 :
                return onChangeNotificationCard((NotificationCardBinding3) object, fieldId);
            case 3 :
                return onChangeCardState((LiveData<NotificationCardViewState>) object, fieldId);
            case 4 :
                return onChangeSecondaryCommand((LiveData<VMCommandIntf>) object, fieldId);
        }
        // Any other id reports no change, so no rebind is requested.
        return false;
    }
    /**
     * A LiveData observer reports fieldId 0 for a new value; only that sets the bit and returns
     * true, which makes the base class request a rebind. For example, visibility changing to true
     * sets 0x1, so the next pass matches only the 0x61 mask, re-reads the value and sets the root
     * VISIBLE.
     */
    private boolean onChangeVisibility(LiveData<Boolean> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryCommand(LiveData<VMCommandIntf> PrimaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is outside every read mask, so it only makes a pass run, and that pass still ends in
     * the card's own bindings.
     */
    private boolean onChangeNotificationCard(NotificationCardBinding3 NotificationCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardState(LiveData<NotificationCardViewState> CardState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryCommand(LiveData<VMCommandIntf> SecondaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving while binding sets new
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one presenter even if
        // setDashboardViewModel runs meanwhile.
        DashboardPresenter dashboardViewModel = mDashboardViewModel;
        // These locals stay null, false or 0 for any mask that does not match; the apply blocks
        // below test the same masks, so such defaults are never pushed.
        LiveData<VMCommandIntf> dashboardViewModelPrimaryCommand = null;
        VMCommandIntf dashboardViewModelPrimaryCommandGetValue = null;
        LiveData<Boolean> dashboardViewModelVisibility = null;
        LiveData<NotificationCardViewState> dashboardViewModelCardState = null;
        NotificationCardViewState dashboardViewModelCardStateGetValue = null;
        boolean viewBooleanValue = false;
        LiveData<VMCommandIntf> dashboardViewModelSecondaryCommand = null;
        VMCommandIntf dashboardViewModelSecondaryCommandGetValue = null;
        int viewVISIBLEViewGONE = 0;

        // 0x7b is every LiveData bit plus presenter and invalidate all; only the card bit 0x4
        // cannot trigger a read.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x61 is the visibility bit plus presenter and invalidate all.
            if ((dirtyFlags & 0x61L) != 0) {

                // With no presenter the LiveData stays null, which the next call unregisters, and
                // the root becomes GONE.
                if (dashboardViewModel != null) {
                    dashboardViewModelVisibility = dashboardViewModel.getAppRedirectionCardVisible();
                }
                // Index 0 ties this LiveData to case 0 of onFieldChange; passing a different
                // instance replaces the earlier observer.
                updateLiveDataRegistration(0, dashboardViewModelVisibility);


                // safeUnbox turns a null LiveData or a null value into false, so the card starts
                // GONE until visibility is true.
                viewBooleanValue = ViewDataBinding.safeUnbox(dashboardViewModelVisibility != null ? dashboardViewModelVisibility.getValue() : null);
                // Bits 0x80 and 0x100 record which branch was taken; they are set only on the
                // local copy and no later mask tests them.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewBooleanValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // GONE rather than INVISIBLE, so the hidden card takes no space in the layout.
                viewVISIBLEViewGONE = ((viewBooleanValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x62 is the primary command bit plus presenter and invalidate all.
            if ((dirtyFlags & 0x62L) != 0) {

                if (dashboardViewModel != null) {
                    dashboardViewModelPrimaryCommand = dashboardViewModel.getAppRedirectionPrimaryCommand();
                }
                updateLiveDataRegistration(1, dashboardViewModelPrimaryCommand);


                // A null LiveData leaves the command null, and the card receives that null.
                if (dashboardViewModelPrimaryCommand != null) {
                    dashboardViewModelPrimaryCommandGetValue = dashboardViewModelPrimaryCommand.getValue();
                }
            }
            // 0x68 is the card state bit plus presenter and invalidate all.
            if ((dirtyFlags & 0x68L) != 0) {

                if (dashboardViewModel != null) {
                    dashboardViewModelCardState = dashboardViewModel.getAppRedirectionCard();
                }
                // Registered under index 3, because index 2 belongs to the card in onFieldChange.
                updateLiveDataRegistration(3, dashboardViewModelCardState);


                if (dashboardViewModelCardState != null) {
                    dashboardViewModelCardStateGetValue = dashboardViewModelCardState.getValue();
                }
            }
            // 0x70 is bit 0x10 plus presenter and invalidate all.
            if ((dirtyFlags & 0x70L) != 0) {

                if (dashboardViewModel != null) {
                    // Flag 0x10 is named secondaryCommand but reads the dismiss command LiveData.
                    dashboardViewModelSecondaryCommand = dashboardViewModel.getAppRedirectionDismissCommand();
                }
                // Index 4 ties this LiveData to case 4 of onFieldChange.
                updateLiveDataRegistration(4, dashboardViewModelSecondaryCommand);


                if (dashboardViewModelSecondaryCommand != null) {
                    dashboardViewModelSecondaryCommandGetValue = dashboardViewModelSecondaryCommand.getValue();
                }
            }
        }

        // Null reaches the card when the presenter, the LiveData or its value is null.
        if ((dirtyFlags & 0x68L) != 0) {

            this.notificationCard.setViewModel(dashboardViewModelCardStateGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The dismiss command goes into the card's dismiss command slot, and the next block
            // puts the presenter's primary command into its primary slot.
            this.notificationCard.setDismissCommand(dashboardViewModelSecondaryCommandGetValue);
        }
        // Uses the same mask as the read block, so the card gets a primary command only when it
        // was re-read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            this.notificationCard.setPrimaryCommand(dashboardViewModelPrimaryCommandGetValue);
        }
        // 0x61 is visibility, presenter or invalidate all; it matches the mask under which the
        // visibility was computed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.rootLayout.setVisibility(viewVISIBLEViewGONE);
        }
        // The card runs after its view model and commands are set, so it renders this pass's
        // values.
        executeBindingsOn(notificationCard);
    }
    /**
     * Bits 0 to 6 come from changes; 7 and 8 exist only in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardViewModel.visibility
        flag 1 (0x2L): dashboardViewModel.primaryCommand
        flag 2 (0x4L): notificationCard
        flag 3 (0x8L): dashboardViewModel.cardState
        flag 4 (0x10L): dashboardViewModel.secondaryCommand
        flag 5 (0x20L): dashboardViewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): dashboardViewModel.visibility is false
        flag 8 (0x100L): dashboardViewModel.visibility is true
    flag mapping end*/
}
