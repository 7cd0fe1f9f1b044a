/*
 * Drives an included notification card from four LiveData properties of a DashboardPresenter:
 * whether the location permission card is visible, its primary and dismiss commands, and its card
 * state. setViewModel and each LiveData change set dirty bits. executeBindings then re-reads the
 * changed sources, re-registers observers in slots 0 to 3, and pushes the values into the included
 * card or into the root's visibility. The included binding is kept in step with this one: it gets
 * the same lifecycle owner, is invalidated together with it, counts toward pending work, and has
 * its own bindings run at the end of every pass.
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
 * Binds the location permission card of a DashboardPresenter into an included notification card.
 * Dirty bits: 0x1 is visible, 0x2 is the primary command, 0x4 is the dismiss command, 0x8 is the
 * card state, 0x10 is the included card, 0x20 is the view model, and 0x40 is invalidateAll. 0x80
 * and 0x100 are set during a pass.
 */
public class FragmentLocationPermissionCardBindingImpl extends ControlBinding {
    /**
     * Describes the single include. mapBindings uses it to create the included card binding and
     * store it in bindings slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null because no plain views with ids are mapped. Only the root and the include are captured.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * All bits are set so that work counts as pending until invalidateAll in the constructor
     * replaces the value with 0x40.
     */
    private long dirtyFlags = -1L;

    public FragmentLocationPermissionCardBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two slots are filled: slot 0 holds the root and slot 1 holds the included card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private FragmentLocationPermissionCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Five local fields: four LiveData slots (0 to 3) and the included card binding (4).
        // Bindings slot 1 is the include and slot 0 is the root.
        super(bindingComponent, root, 5, (NotificationCardBinding3) bindings[1],
            (ConstraintLayout) bindings[0]);
        // Must be registered so the included binding shares this binding's lifecycle and its
        // changes reach onCardChanged.
        setContainedBinding(controlGroup);
        // Clears the root's mapping tag. setRootTag then stores this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 is in no setter mask. A pass started only by this bit therefore pushes nothing and
     * just runs the included card's own bindings at the end.
     */
    private boolean onCardChanged(final NotificationCardBinding3 card, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 handler. Like the other handlers, it reacts only to fieldId 0 and sets the bit whose
     * mask reloads its value, here the card state.
     */
    private boolean onStateChanged(final LiveData<?> state, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewStateChanged(final LiveData<?> viewStateLive,
        final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onCommandChanged(final LiveData<?> commandLive, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onIntentChanged(final LiveData<?> intentLive, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the included card also counts, even when this binding's own flags
        // are clear.
        if (controlGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40. Every mask in executeBindings includes it, so the next pass re-reads and
            // re-registers all four LiveData sources.
            dirtyFlags = 64L;
        }
        // The included card is invalidated too, so both rebind fully on the next pass.
        controlGroup.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot n sets bit 1 << n: slot 0 (visibility) sets 0x1, slot 1 (primary command) sets 0x2,
        // slot 2 (dismiss command) sets 0x4, slot 3 (card state) sets 0x8, and slot 4 (included
        // binding) sets 0x10. These slots are the ones passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0: {
                return onViewStateChanged((LiveData<?>) object, fieldId);
            }
            case 1: {
                return onIntentChanged((LiveData<?>)object, fieldId);
            }
            case 2: {
                return onCommandChanged((LiveData<?>)object, fieldId);
            }
            case 3: {
                return onStateChanged((LiveData<?>) object, fieldId);
            }
            case 4: {
                return onCardChanged((NotificationCardBinding3) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, or its own LiveData observers would never
        // become active.
        controlGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, which tells the caller that this binding
        // did not take the variable.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final DashboardPresenter viewModel) {
        // Stored before the bit is set, so a pass started by that bit already sees the new
        // presenter.
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works from one presenter even if setViewModel runs at the
        // same time.
        final DashboardPresenter viewModel = mViewModel;
        int viewModelLocationPermissionCardVisibleViewVISIBLEViewGONE = 0;
        NotificationCardViewState viewModelLocationPermissionCard = null;
        VMCommandIntf viewModelLocationPermissionPrimaryCommand;
        VMCommandIntf viewModelLocationPermissionDismissCommand;
        // 0x6F covers every input bit except 0x10, so a change only inside the included card skips
        // all of this.
        if ((0x6FL & dirtyFlags) != 0L) {
            // Each mask is its own bit plus 0x20 and 0x40, so a new view model or a full
            // invalidate refreshes every slot. For example, 0x61 is 0x1, 0x20 and 0x40.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> viewModelLocationPermissionCardVisible;
                if (viewModel != null) {
                    viewModelLocationPermissionCardVisible = viewModel.getLocationPermissionCardVisible();
                }
                else {
                    viewModelLocationPermissionCardVisible = null;
                }
                // With a null presenter this passes null, which drops the previous observer in
                // slot 0 so that the old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelLocationPermissionCardVisible);
                // A null LiveData or value unboxes to false, which hides the card.
                final boolean booleanValue = safeUnbox(viewModelLocationPermissionCardVisible != null
                    ? (Boolean) viewModelLocationPermissionCardVisible.getValue() : null);
                // 0x100 / 0x80 record which visibility branch was taken
                if ((dirtyFlags & 0x61L) != 0x0L) {
                    if (booleanValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (!booleanValue) {
                    // 8 is View.GONE. The default of 0 is View.VISIBLE.
                    viewModelLocationPermissionCardVisibleViewVISIBLEViewGONE = 8;
                }
            }
            // Example: dirtyFlags of 0x2 from a primary command change matches 0x62 but not 0x61,
            // 0x64 or 0x68. Only the primary command is reloaded and set, and the other views keep
            // their current state.
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData primaryCommandLive;
                if (viewModel != null) {
                    primaryCommandLive = viewModel.getLocationPermissionPrimaryCommand();
                }
                else {
                    primaryCommandLive = null;
                }
                // Registration slots 0 to 3 must match the cases in onFieldChange.
                updateLiveDataRegistration(1, primaryCommandLive);
                if (primaryCommandLive != null) {
                    viewModelLocationPermissionPrimaryCommand = (VMCommandIntf) primaryCommandLive.getValue();
                }
                else {
                    viewModelLocationPermissionPrimaryCommand = null;
                }
            }
            else {
                // This null is never pushed, because the setter below is guarded by the same 0x62
                // mask and is skipped as well.
                viewModelLocationPermissionPrimaryCommand = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData viewModelLocationPermissionDismissCommand2;
                if (viewModel != null) {
                    viewModelLocationPermissionDismissCommand2 = viewModel.getLocationPermissionDismissCommand();
                }
                else {
                    viewModelLocationPermissionDismissCommand2 = null;
                }
                updateLiveDataRegistration(2, viewModelLocationPermissionDismissCommand2);
                if (viewModelLocationPermissionDismissCommand2 != null) {
                    viewModelLocationPermissionDismissCommand = (VMCommandIntf) viewModelLocationPermissionDismissCommand2.getValue();
                }
                else {
                    viewModelLocationPermissionDismissCommand = null;
                }
            }
            else {
                viewModelLocationPermissionDismissCommand = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData cardLive;
                if (viewModel != null) {
                    cardLive = viewModel.getLocationPermissionCard();
                }
                else {
                    cardLive = null;
                }
                // If cardLive is null, the card value keeps its initial null, and that null is
                // what the included card's setViewModel receives.
                updateLiveDataRegistration(3, cardLive);
                if (cardLive != null) {
                    viewModelLocationPermissionCard = (NotificationCardViewState) cardLive.getValue();
                }
            }
        }
        else {
            // No inputs changed, so these stay null, but none of the setters below run because
            // their masks are also clear.
            viewModelLocationPermissionCard = null;
            viewModelLocationPermissionPrimaryCommand = null;
            viewModelLocationPermissionDismissCommand = null;
        }
        // Each setter is guarded by the same mask that loaded its value, so only values that were
        // re-read are pushed into the included card.
        if ((dirtyFlags & 0x68L) != 0L) {
            controlGroup.setViewModel(viewModelLocationPermissionCard);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            controlGroup.setDismissCommand(viewModelLocationPermissionDismissCommand);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            controlGroup.setPrimaryCommand(viewModelLocationPermissionPrimaryCommand);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The visibility applies to the whole root, so a hidden card hides everything it
            // contains.
            rootLayout.setVisibility(viewModelLocationPermissionCardVisibleViewVISIBLEViewGONE);
        }
        // Runs the included card's pending bindings in the same pass, after its setters were
        // called.
        ViewDataBinding.executeBindingsOn(controlGroup);
    }

    static {
        // Sized for the two bindings slots filled by mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        viewIdMap = null;
        // Maps the notification_card include to bindings slot 1, using the given layout id; the
        // slot must match the cast in the constructor.
        FragmentLocationPermissionCardBindingImpl.includedLayouts.setIncludes(0, new String[]{"notification_card"}, new int[]{1}, new int[]{2131493194});
    }
}
