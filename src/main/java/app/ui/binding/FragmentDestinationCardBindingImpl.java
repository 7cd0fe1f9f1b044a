/*
 * Keeps a title label and two icon buttons in step with a DestinationCardViewModel by observing
 * five LiveData values, each tied to one observer slot and one dirty bit. setDashboardViewModel
 * and invalidateAll set a bit and request a rebind. A LiveData change reaches onFieldChange, which
 * routes it by slot to a handler that sets that value's bit. executeBindings swaps the flags out
 * under the lock, re-reads and re-registers only the LiveData whose mask matches, and pushes each
 * value to its view. The slot numbers in onFieldChange, the bits in the handlers and the masks in
 * executeBindings must stay in agreement.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import app.dashboard.DestinationCardViewModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds a title and two icon buttons, each button with its own command, to five live values of the
 * view model.
 */
public class FragmentDestinationCardBindingImpl extends DashboardBarItemBinding  {

    /**
     * Null: this layout binds no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null: views are collected only through their binding tags, none by plain id.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * The outer layout at bindings index 0; it has no bound values and only gets its tag cleared.
     */
    private final ConstraintLayout rootLayout;

    /**
     * All bits set so the binding counts as pending until the first rebind.
     */
    private long dirtyFlags = -1L;

    public FragmentDestinationCardBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings walks the view tree and returns an array of 4 entries, indexes 0 to 3, which
        // the private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentDestinationCardBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 5 is the number of LiveData observer slots, matching cases 0 to 4 in onFieldChange.
        // Indexes 3 and 2 are the two ImageButtons and index 1 is the TextView, handed over in the
        // superclass's parameter order.
        super(bindingComponent, root, 5,
                (ImageButton) bindings[3],
                (TextView) bindings[1],
                (ImageButton) bindings[2]
        );
        // The views were found through their layout tags, which are not needed after mapBindings
        // and are cleared.
        this.firstButton.setTag(null);
        this.titleText.setTag(null);
                this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        // setRootTag ties the root view back to this binding, so the binding can later be looked
        // up from that view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, so the views are filled even
        // before a view model arrives; with no model, every value passed on is null.
        invalidateAll();
    }

    /**
     * Bit 2 marks the first button's icon as stale.
     */
    private boolean onChangeIconState(androidx.lifecycle.LiveData liveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            // Returning true tells ViewDataBinding to request a rebind.
            return true;
        }
        return false;
    }

    /**
     * Bit 4 marks the first button's command as stale.
     */
    private boolean onChangeActionState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 marks the second button's icon as stale.
     */
    private boolean onChangeSecondaryState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 marks the second button's command as stale.
     */
    private boolean onChangeTextState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 marks the title as stale.
     */
    private boolean onChangeTitleState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 64 left by invalidateAll, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the "everything" bit and is in every mask of executeBindings().
            dirtyFlags = 64L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration() calls in executeBindings(): 0 title, 1 first icon, 2 first command, 3
        // second icon, 4 second command.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleState((androidx.lifecycle.LiveData) observable, fieldId);
            }
            case 1: {
                return onChangeIconState((androidx.lifecycle.LiveData) observable, fieldId);
            }
            case 2: {
                return onChangeActionState((androidx.lifecycle.LiveData) observable, fieldId);
            }
            case 3: {
                return onChangeSecondaryState((androidx.lifecycle.LiveData) observable, fieldId);
            }
            case 4: {
                return onChangeTextState((androidx.lifecycle.LiveData) observable, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A false result tells the caller this binding has no variable with that id.
        boolean variableSet = true;
        // Only variable id 216 is accepted.
        if (BR.viewModel == variableId) {
            // A value of another type fails the cast with ClassCastException. Null passes and
            // clears the model, after which every read below yields null.
            setDashboardViewModel((DestinationCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardViewModel(DestinationCardViewModel DashboardViewModel) {
        // The new model is stored before its bit is set, so the pass requested below sees it.
        this.dashboardViewModel = DashboardViewModel;
        synchronized(this) {
            // Bit 32 is the view-model bit, included in every mask below.
            dirtyFlags |= 32L;
        }
        // Announces the change of this binding's own view-model property to its listeners,
        // separately from the view rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock so concurrent change bits survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each value stays null unless its block below runs. Its view update uses the same mask,
        // so a null from a skipped read is never pushed.
        VMCommandIntf muteCommandGet = null;
        Label titleTextGet = null;
        IconButton cancelRouteButtonGet = null;
        VMCommandIntf cancelCommandGet = null;
        // Read once into a local so all five blocks in one pass use the same model, even if it is
        // replaced meanwhile.
        DestinationCardViewModel dashboardViewModel = this.dashboardViewModel;
        IconButton muteNavPromptsButtonGet = null;

        // 127 covers bits 1 through 64.
        if ((dirtyFlags & 127L) != 0) {


                // 97 = 1 (title) + 32 (view model) + 64 (full).
                if ((dirtyFlags & 97L) != 0) {


                    androidx.lifecycle.LiveData titleGetLiveData = null;
                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.title
                        titleGetLiveData = dashboardViewModel.getTitle();
                    }
                    // Slot 0 must match case 0 in onFieldChange. Re-registering with the LiveData
                    // returned now moves the slot's observer if the model hands back a different
                    // instance.
                    updateLiveDataRegistration(0, titleGetLiveData);




                    // getValue can return null before any value is set; that null is passed on to
                    // bindLabel.
                    if (titleGetLiveData != null) {
                        // read dashboardViewModel.title.getValue()
                        titleTextGet = (Label) titleGetLiveData.getValue();
                    }
                }
                // 98 = 2 + 32 + 64.
                if ((dirtyFlags & 98L) != 0) {


                    androidx.lifecycle.LiveData cancelRouteButtonGetLiveData = null;
                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.cancelRouteButton
                        cancelRouteButtonGetLiveData = dashboardViewModel.getCancelRouteButton();
                    }
                    // Registering null when the view model is absent stops observing the previous
                    // value.
                    updateLiveDataRegistration(1, cancelRouteButtonGetLiveData);




                    if (cancelRouteButtonGetLiveData != null) {
                        // read dashboardViewModel.cancelRouteButton.getValue()
                        cancelRouteButtonGet = (IconButton) cancelRouteButtonGetLiveData.getValue();
                    }
                }
                // 100 = 4 + 32 + 64.
                if ((dirtyFlags & 100L) != 0) {


                    androidx.lifecycle.LiveData cancelCommandGetLiveData = null;
                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.cancelCommand
                        cancelCommandGetLiveData = dashboardViewModel.getCancelCommand();
                    }
                    updateLiveDataRegistration(2, cancelCommandGetLiveData);




                    if (cancelCommandGetLiveData != null) {
                        // read dashboardViewModel.cancelCommand.getValue()
                        cancelCommandGet = (VMCommandIntf) cancelCommandGetLiveData.getValue();
                    }
                }
                // 104 = 8 + 32 + 64.
                if ((dirtyFlags & 104L) != 0) {


                    androidx.lifecycle.LiveData muteNavPromptsButtonGetLiveData = null;
                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.muteNavPromptsButton
                        muteNavPromptsButtonGetLiveData = dashboardViewModel.getMuteNavPromptsButton();
                    }
                    updateLiveDataRegistration(3, muteNavPromptsButtonGetLiveData);




                    if (muteNavPromptsButtonGetLiveData != null) {
                        // read dashboardViewModel.muteNavPromptsButton.getValue()
                        muteNavPromptsButtonGet = (IconButton) muteNavPromptsButtonGetLiveData.getValue();
                    }
                }
                // 112 = 16 + 32 + 64.
                if ((dirtyFlags & 112L) != 0) {


                    androidx.lifecycle.LiveData muteCommandGetLiveData = null;
                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.muteCommand
                        muteCommandGetLiveData = dashboardViewModel.getMuteCommand();
                    }
                    updateLiveDataRegistration(4, muteCommandGetLiveData);




                    if (muteCommandGetLiveData != null) {
                        // read dashboardViewModel.muteCommand.getValue()
                        muteCommandGet = (VMCommandIntf) muteCommandGetLiveData.getValue();
                    }
                }
        }
        // Updates run only for bits set in this pass. For example, a muteCommand change sets 16:
        // 16 & 97, 98, 100 and 104 are all 0, while 16 & 112 is 16. So only muteCommand is
        // re-read, and only secondButton's click handler is rebound.
        if ((dirtyFlags & 98L) != 0) {

            // Icon and click handler are bound separately, so a new command leaves the icon
            // untouched and vice versa.
            ViewAdapters.bindImageButton(this.firstButton, cancelRouteButtonGet);
        }
        if ((dirtyFlags & 100L) != 0) {

            // A null command, from a missing model or an unset value, is still passed on to
            // bindClick.
            CommandAdapters.bindClick(this.firstButton, cancelCommandGet);
        }
        if ((dirtyFlags & 97L) != 0) {

            // The title label is bound only when bit 1, 32 or 64 is set.
            ViewAdapters.bindLabel(this.titleText, titleTextGet);
        }
        if ((dirtyFlags & 104L) != 0) {

            ViewAdapters.bindImageButton(this.secondButton, muteNavPromptsButtonGet);
        }
        if ((dirtyFlags & 112L) != 0) {

            CommandAdapters.bindClick(this.secondButton, muteCommandGet);
        }
    }
}
