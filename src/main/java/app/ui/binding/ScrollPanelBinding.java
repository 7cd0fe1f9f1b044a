/*
 * Binds a panel layout with two button rows to a LocateVehicleViewModel through four observed
 * LiveData slots, whose bits 1, 2, 4 and 8 sit in dirtyFlags beside the new-view-model and
 * full-rebind bits. onFieldChange marks the bit of the slot that changed. executeBindings takes
 * and clears the flags, fetches the LiveData for each set bit again, registers it under the same
 * slot and pushes the values into the views. The same button list, id list and click command fill
 * both the top and bottom button rows, and a Boolean decides which of the scroll view and the top
 * row is shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.bindingadapters.ViewBinder;
import app.dashboard.LocateVehicleViewModel;

import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.ArrayList;

public class ScrollPanelBinding extends ScrollScreenBinding {

    /**
     * With no included layouts, mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views without expressions are mapped to slots 4 to 7 of the 8-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // One bit per observed source; bit 16 marks a new view model, 32 a full rebind.
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.locatePanelTopItems, 4);
        sViewsWithIds.put(R.id.locatePanelTopGuideline, 5);
        sViewsWithIds.put(R.id.containerScrollView, 6);
        sViewsWithIds.put(R.id.buttonGroup, 7);
    }

    public ScrollPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private ScrollPanelBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 4 is the count of local field ids, 0 to 3, that onFieldChange routes; the casts must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 4,
                (HorizontalScrollView) bindings[7],
                (ScrollView) bindings[2],
                (FrameLayout) bindings[6],
                (LinearLayout) bindings[1],
                (Guideline) bindings[4],
                (Guideline) bindings[5],
                (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[0]
        );
        this.scrollView.setTag(null);
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A full rebind fills every view on the first pass, even before a view model is set.
        invalidateAll();
    }

    /**
     * Each onChangeSourceN sets bit 1 << N when slot N reports fieldId 0, a value change, and
     * returns true so a rebind is requested.
     */
    private boolean onChangeSource2(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource3(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource0(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSource1(androidx.lifecycle.MutableLiveData sourceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so pending work depends only on this binding's
            // flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone reaches every block of executeBindings, since 0x33, 0x34 and 0x38 each
            // contain it.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSource0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeSource1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeSource2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeSource3((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((LocateVehicleViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(LocateVehicleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 also sits in every mask, so a new view model has all four slots fetched again
            // and registered to its LiveData.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock lets a change reported during binding set a
        // fresh bit for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocateVehicleViewModel locateVehicleViewModel = this.viewModel;
        VMStringCommandIntf command;
        ArrayList buttonLabels;
        int panelVisibility;
        int scrollVisibility;
        com.garmin.android.lib.userinterface.View panelView;
        ArrayList buttons;
        if ((0x3fL & dirty) != 0L) {
            // 0x33 groups slots 0 and 1 with bits 16 and 32, so the click command and the button
            // list are always read together. The id list is a plain ArrayList rather than
            // LiveData, so it is read again only on these bits, and a change to it alone triggers
            // nothing.
            if ((dirty & 0x33L) != 0L) {
                androidx.lifecycle.LiveData commandLiveData;
                androidx.lifecycle.LiveData buttonsLiveData;
                if (locateVehicleViewModel != null) {
                    commandLiveData = locateVehicleViewModel.getButtonBarItemClickedLiveData();
                    buttonsLiveData = locateVehicleViewModel.getButtonBarItemsLiveData();
                    buttonLabels = locateVehicleViewModel.getButtonBarItemIds();
                } else {
                    commandLiveData = null;
                    buttonsLiveData = null;
                    buttonLabels = null;
                }
                // Registering slots 0 and 1 replaces their old LiveData; with a null view model,
                // both slots stop observing.
                updateLiveDataRegistration(0, commandLiveData);
                updateLiveDataRegistration(1, buttonsLiveData);
                if (commandLiveData != null) {
                    command = (VMStringCommandIntf) commandLiveData.getValue();
                } else {
                    command = null;
                }
                if (buttonsLiveData != null) {
                    buttons = (ArrayList) buttonsLiveData.getValue();
                } else {
                    buttons = null;
                }
            } else {
                command = null;
                buttons = null;
                buttonLabels = null;
            }
            if ((dirty & 0x34L) != 0L) {
                androidx.lifecycle.LiveData viewLiveData;
                if (locateVehicleViewModel != null) {
                    viewLiveData = locateVehicleViewModel.getButtonBarBackgroundLiveData();
                } else {
                    viewLiveData = null;
                }
                updateLiveDataRegistration(2, viewLiveData);
                if (viewLiveData != null) {
                    panelView = (com.garmin.android.lib.userinterface.View) viewLiveData.getValue();
                } else {
                    panelView = null;
                }
            } else {
                panelView = null;
            }
            long scrollDirty = dirty & 0x38L;
            if (scrollDirty != 0L) {
                androidx.lifecycle.LiveData scrollLiveData;
                if (locateVehicleViewModel != null) {
                    scrollLiveData = locateVehicleViewModel.getHasManyButtonsLiveData();
                } else {
                    scrollLiveData = null;
                }
                updateLiveDataRegistration(3, scrollLiveData);
                // A null view model, LiveData or value unboxes to false.
                boolean showScroll = androidx.databinding.ViewDataBinding.safeUnbox(scrollLiveData != null ? (Boolean) scrollLiveData.getValue() : null);
                if (scrollDirty != 0L) {
                    dirty |= showScroll ? 640L : 320L;
                }
                // The two visibilities are opposites. True gives scrollView 0 (VISIBLE) and
                // topPanel 8 (GONE), false the reverse, so only one of the two is shown.
                panelVisibility = showScroll ? 8 : 0;
                scrollVisibility = showScroll ? 0 : 8;
            } else {
                panelVisibility = 0;
                scrollVisibility = 0;
            }
        } else {
            // These defaults only satisfy definite assignment; each apply step below checks the
            // same mask, so none of them reaches a view.
            panelVisibility = 0;
            buttonLabels = null;
            command = null;
            panelView = null;
            scrollVisibility = 0;
            buttons = null;
        }
        // Both visibilities are written together under one mask, which keeps the scroll view and
        // the top row from being shown or hidden at the same time.
        if ((0x38L & dirty) != 0L) {
            this.scrollView.setVisibility(scrollVisibility);
            this.topPanel.setVisibility(panelVisibility);
        }
        if ((dirty & 0x33L) != 0L) {
            // Both rows are built from the same buttons, ids and command, and both are refreshed
            // whenever slot 0 or 1 changes.
            ViewBinder.bindWeightedButtonRowWithIds(this.topPanel, buttons, buttonLabels, command);
            ViewBinder.bindWeightedButtonRowWithIds(this.bottomPanel, buttons, buttonLabels, command);
        }
        if ((dirty & 0x34L) != 0L) {
            // rootLayout takes the background View held by slot 2, or null when no view model or
            // value is present.
            ViewBinder.bindViewPlain(this.rootLayout, panelView);
        }
    }
}
