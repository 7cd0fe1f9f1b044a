/*
 * Binds one card to a DashboardPresenter: a FrameLayout whose visibility follows one LiveData, and
 * a Button whose label and click command follow two others. Setters and LiveData callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later snapshots those bits,
 * re-reads only the LiveData whose masks match, re-registers observers in slots 0 to 2, and pushes
 * the values into the views. Bit 1 is the label, 2 the visibility, 4 the command, 8 a new
 * presenter and 16 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ButtonCardBinding extends DashboardActionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Pending-change bits, guarded by synchronized(this). The constructor's invalidateAll replaces
     * the initial -1 with 16 before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    public ButtonCardBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings scans the root for 2 bound views, giving the FrameLayout at index 0 and the
        // Button at index 1; the private constructor casts them in that order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ButtonCardBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 3 is the number of observable slots, matching the three updateLiveDataRegistration
        // slots used in executeBindings.
        super(bindingComponent, root, 3,
                (Button) bindings[1],
                (FrameLayout) bindings[0]
        );
        // Clears the tags that data binding used to locate these views while mapping.
        this.cancelButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass; without it the views stay unbound until some
        // change arrives.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 1; any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeLabelState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the label handler, setting bit 4 for the click command.
     */
    private boolean onChangeCommandState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule again, setting bit 2 for card visibility.
     */
    private boolean onChangeVisibleState(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the presenter and full-invalidation bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 stands for "everything", and every mask in executeBindings() includes it, so a full rebind
            // refreshes all three views.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field slots 0, 1 and 2 must match the updateLiveDataRegistration() registrations in executeBindings(): label, visibility,
        // command.
        switch (localFieldId) {
            case 0: {
                return onChangeLabelState((androidx.lifecycle.LiveData) observable, fieldId);
            }
            case 1: {
                return onChangeVisibleState((androidx.lifecycle.LiveData) observable, fieldId);
            }
            case 2: {
                return onChangeCommandState((androidx.lifecycle.LiveData) observable, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and is routed to setDashboard; any other id returns false,
        // so the caller can tell the variable was not bound.
        if (BR.viewModel == variableId) {
            setDashboard((DashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboard(DashboardPresenter Dashboard) {
        this.dashboard = Dashboard;
        synchronized(this) {
            // Bit 8 is the presenter bit; each mask in executeBindings() includes it so swapping the presenter
            // refreshes every view.
            dirtyFlags |= 8L;
        }
        // Observers of this binding learn that viewModel changed, then requestRebind schedules
        // executeBindings to apply bit 8.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardVisibleAttrValue = 0;
        VMCommandIntf addDeviceButtonCommandGet = null;
        TextButton labelButton = null;
        com.garmin.android.apps.gecko.dashboard.DashboardPresenter dashboard = this.dashboard;

        // 31 covers every input bit; with zero flags nothing is read and no view is touched.
        if ((dirtyFlags & 31L) != 0) {


                // 25 = 16|8|1, so the label is re-read on full invalidation, on a new presenter or
                // on a label change. For example, a label-only change gives flags 1: 1&25 is
                // non-zero while 1&26 and 1&28 are zero, so only the label is rebound.
                if ((dirtyFlags & 25L) != 0) {


                    androidx.lifecycle.LiveData addDeviceButton2GetLiveData = null;
                    if (dashboard != null) {
                        // read dashboard.addDeviceButton2
                        addDeviceButton2GetLiveData = dashboard.getAddDeviceButton();
                    }
                    // Registering before reading keeps slot 0 pointed at the current presenter's
                    // LiveData, so its later changes arrive through onFieldChange. With no
                    // presenter the LiveData stays null.
                    updateLiveDataRegistration(0, addDeviceButton2GetLiveData);




                    if (addDeviceButton2GetLiveData != null) {
                        // read dashboard.addDeviceButton2.getValue()
                        labelButton = (TextButton) addDeviceButton2GetLiveData.getValue();
                    }
                }
                // 26 = 16|8|2 selects the visibility block.
                if ((dirtyFlags & 26L) != 0) {


                        androidx.lifecycle.LiveData addDeviceCardVisbackLiveData = null;
                        if (dashboard != null) {
                            // read dashboard.addDeviceCardVisible
                            addDeviceCardVisbackLiveData = dashboard.getAddDeviceCardVisible();
                        }
                        updateLiveDataRegistration(1, addDeviceCardVisbackLiveData);





                        Boolean addDeviceCardVisbackGetLiveData = null;
                        if (addDeviceCardVisbackLiveData != null) {
                            // read dashboard.addDeviceCardVisible.getValue()
                            addDeviceCardVisbackGetLiveData = (Boolean) addDeviceCardVisbackLiveData.getValue();
                        }

                    // safeUnbox turns a null value into false, so the card is GONE until the
                    // LiveData holds true.
                    boolean addDeviceCardVisbackJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(addDeviceCardVisbackGetLiveData);
                    if ((dirtyFlags & 26L) != 0) {
                        if(addDeviceCardVisbackJavaLangBooleanFalse) {
                                dirtyFlags |= 64L;
                        }
                        else {
                                dirtyFlags |= 32L;
                        }
                    }


                        // read addDeviceCardVisible ? View.VISIBLE : View.GONE
                        cardVisibleAttrValue = addDeviceCardVisbackJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 28 = 16|8|4 selects the command block.
                if ((dirtyFlags & 28L) != 0) {


                    androidx.lifecycle.LiveData addDeviceButtonCommandGetLiveData = null;
                    if (dashboard != null) {
                        // read dashboard.addDeviceButtonCommand
                        addDeviceButtonCommandGetLiveData = dashboard.getAddDeviceButtonCommand();
                    }
                    updateLiveDataRegistration(2, addDeviceButtonCommandGetLiveData);




                    if (addDeviceButtonCommandGetLiveData != null) {
                        // read dashboard.addDeviceButtonCommand.getValue()
                        addDeviceButtonCommandGet = (VMCommandIntf) addDeviceButtonCommandGetLiveData.getValue();
                    }
                }
        }
        // Each apply step reuses the mask of its read, so a view is written only when its value
        // was just refreshed. With no presenter, null label and command values are passed to the
        // adapters.
        if ((dirtyFlags & 25L) != 0) {

            ViewAdapters.bindTextButton(this.cancelButton, labelButton);
        }
        if ((dirtyFlags & 28L) != 0) {

            CommandAdapters.bindClick(this.cancelButton, addDeviceButtonCommandGet);
        }
        if ((dirtyFlags & 26L) != 0) {

            this.container.setVisibility(cardVisibleAttrValue);
        }
    }
}
