/*
 * Shows a dashboard notification card by nesting an included card binding and feeding it a view
 * state and two commands, each taken as LiveData from the presenter. The outer root layout's
 * visibility follows a boolean LiveData. Field changes and setViewModel set bits in mDirtyFlags.
 * executeBindings takes and clears them, re-reads only the affected sources, hands the values to
 * the child through its setters, and then runs the child's pending bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garmin.android.apps.app.vm.NotificationCardViewState;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class DashboardNotificationBinding extends DashboardItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // One include sits in the root at index 0: the card layout is bound into slot 1 under the
        // given layout id. mapBindings sizes the array at 2 for slots 0 and 1.
        includedLayouts.setIncludes(0, new String[]{"notification_card"}, new int[]{1}, new int[]{2131493194});
        // No view ids are mapped; the root and the include are the only bound views.
        sViewsWithIds = null;
    }
    // bits 0-4: observed fields, bit 5: view model, bit 6: full rebind, bits 7-8: visibility branch
    private long mDirtyFlags;
    public DashboardNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }
    private DashboardNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields are slots 0 to 3 for LiveData and slot 4, which onFieldChange treats
        // as the included card binding.
        super(bindingComponent, root, 5
            , (NotificationCardBinding3) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.itemView);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x40 is kept, and the child is invalidated as well, so
                // both bindings rebind in full.
                mDirtyFlags = 0x40L;
        }
        itemView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, since this binding's executeBindings is what runs
        // the child's bindings.
        if (itemView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds getBackgroundLocationPermissionPrimaryCommand, which reaches the
                // card through setPrimaryCommand.
                return onChangeCommandLiveData((LiveData<VMCommandIntf>) object, fieldId);
            case 1 :
                // Slot 1 holds getBackgroundLocationPermissionDismissCommand, which reaches the
                // card through setSecondaryCommand.
                return onChangeSecondaryCommand((LiveData<VMCommandIntf>) object, fieldId);
            case 2 :
                return onChangeVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeStateLiveData((LiveData<NotificationCardViewState>) object, fieldId);
            case 4 :
                return onChangeNotificationCard((NotificationCardBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommandLiveData(LiveData<VMCommandIntf> CommandLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change id, marks a slot dirty; the other handlers below
        // follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryCommand(LiveData<VMCommandIntf> SecondaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(LiveData<Boolean> VisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateLiveData(LiveData<NotificationCardViewState> StateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationCard(NotificationCardBinding3 NotificationCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is in no group mask, so it reads no source; it only keeps the
                    // binding pending, and executeBindingsOn then runs the child.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own LiveData observation follows the same
        // lifecycle.
        itemView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable DashboardPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is in every group mask, so a new presenter, or null, re-fetches all
            // four sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that changes arriving during the pass set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VMCommandIntf commandLiveDataGetValue = null;
        LiveData<VMCommandIntf> commandLiveData = null;
        VMCommandIntf secondaryCommandGetValue = null;
        int visibleViewVISIBLEVISIBLEGONE = 0;
        LiveData<VMCommandIntf> secondaryCommand = null;
        Boolean visibleLiveDataGetValue = null;
        LiveData<NotificationCardViewState> stateLiveData = null;
        DashboardPresenter viewModel = mViewModel;
        NotificationCardViewState stateLiveDataGetValue = null;
        LiveData<Boolean> visibleLiveData = null;
        boolean visibleLiveDataGetValueUnboxed = false;

        // 0x6f covers bits 0 to 3, 5 and 6 but not bit 4, so a change in the child alone reads no
        // source here.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        commandLiveData = viewModel.getBackgroundLocationPermissionPrimaryCommand();
                    }
                    // A null source is still registered, which drops whatever was observed in this
                    // slot before.
                    updateLiveDataRegistration(0, commandLiveData);

                    if (commandLiveData != null) {
                        commandLiveDataGetValue = commandLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        secondaryCommand = viewModel.getBackgroundLocationPermissionDismissCommand();
                    }
                    updateLiveDataRegistration(1, secondaryCommand);

                    if (secondaryCommand != null) {
                        secondaryCommandGetValue = secondaryCommand.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        visibleLiveData = viewModel.getBackgroundLocationPermissionCardVisible();
                    }
                    updateLiveDataRegistration(2, visibleLiveData);

                    if (visibleLiveData != null) {
                        visibleLiveDataGetValue = visibleLiveData.getValue();
                    }

                    // safeUnbox turns a null Boolean, such as a source without a value or a
                    // missing presenter, into false.
                    visibleLiveDataGetValueUnboxed = ViewDataBinding.safeUnbox(visibleLiveDataGetValue);
                // The branch bit, 0x100 for true and 0x80 for false, is set on the local copy only
                // and is discarded when the method returns.
                if((dirtyFlags & 0x64L) != 0) {
                    if(visibleLiveDataGetValueUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // Example: a null or false value gives View.GONE, so the card takes no layout
                    // space until the source holds true.
                    visibleViewVISIBLEVISIBLEGONE = ((visibleLiveDataGetValueUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        stateLiveData = viewModel.getBackgroundLocationPermissionCard();
                    }
                    updateLiveDataRegistration(3, stateLiveData);

                    if (stateLiveData != null) {
                        stateLiveDataGetValue = stateLiveData.getValue();
                    }
            }
        }
        // The child's setters run before executeBindingsOn, so the child's pass sees the values
        // from this pass.
        if ((dirtyFlags & 0x68L) != 0) {
            this.itemView.setViewModel(stateLiveDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.itemView.setPrimaryCommand(commandLiveDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.itemView.setSecondaryCommand(secondaryCommandGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.rootLayout.setVisibility(visibleViewVISIBLEVISIBLEGONE);
        }
        // This runs on every pass, even one with no group bits set, so the child's own pending
        // changes are always applied.
        ViewDataBinding.executeBindingsOn(itemView);
    }
}
