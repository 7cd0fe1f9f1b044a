/*
 * Binds a dashboard card to a DashboardPresenter: a title label, one action button with its text
 * and click command, and the card's visibility. Each of the four presenter LiveData values is
 * observed through its own local field slot (0 label, 1 command, 2 button content, 3 visibility).
 * A change sets that slot's dirty bit and requests a rebind. Replacing the presenter sets bit 16
 * and invalidateAll sets bit 32, and either one forces every part to be re-read. executeBindings
 * snapshots and clears the flags under the lock, then re-registers and applies only the parts
 * whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class DashboardItemBindingImpl extends FragmentMyLocationsCardBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up
     * only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit set of parts needing rebinding: 1 label, 2 command, 4 button content, 8 visibility, 16
     * presenter replaced, 32 full invalidation; read and written only while holding this object's
     * lock.
     */
    private long mDirtyFlags;

    public DashboardItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three views are scanned into the bindings array: index 0 root, 1 title text, 2 action
        // button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DashboardItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Four local field slots are reserved, one per observed LiveData.
        super(bindingComponent, view, 4, (ConstraintLayout) bindings[0], (Button) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate each bound view.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 32 alone, so the first executeBindings binds every
        // view.
        invalidateAll();
    }

    /**
     * Only fieldId 0, meaning the whole LiveData value changed, marks the visibility bit; any
     * other id reports no change.
     */
    private boolean onChangeVisibleLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same pattern for the button content LiveData, marking bit 4.
     */
    private boolean onChangeButtonLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern for the title label LiveData, marking bit 1.
     */
    private boolean onChangeLabelLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern for the click command LiveData, marking bit 2.
     */
    private boolean onChangeCommandLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction or invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeLabelLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeCommandLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeButtonLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeVisibleLiveData((androidx.lifecycle.LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; returning false tells the caller this binding
        // has no such variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((DashboardPresenter) variable);
        return true;
    }

    @Override
    public void setViewModel(DashboardPresenter dashboardPresenter) {
        // The field is assigned before bit 16 is set so the rebind reads the new presenter; the
        // old LiveData registrations remain until executeBindings replaces them.
        this.viewModel = dashboardPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextButton textButton;
        int visibility;
        VMCommandIntf command;
        Label label;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DashboardPresenter dashboardPresenter = this.viewModel;
        Boolean visibleValue = null;
        // 63 covers every defined bit; with none of them set, every mask below fails and no view
        // is touched.
        if ((dirtyFlags & 63) != 0) {
            // 49 is bit 1 plus bits 16 and 32, so the label is re-read when its own LiveData fired
            // or the presenter or everything changed. For example, a label emission alone gives
            // flags 1: 1 & 49 is nonzero while 1 & 56 is zero, so visibility is left untouched.
            if ((dirtyFlags & 49) != 0) {
                androidx.lifecycle.LiveData titleLabelData = dashboardPresenter != null ? dashboardPresenter.getMyLocationsTitleLabel() : null;
                // Re-observes slot 0 against the current LiveData so later emissions come back
                // through onFieldChange; with a null presenter, null is passed and the slot stops
                // observing.
                updateLiveDataRegistration(0, titleLabelData);
                if (titleLabelData != null) {
                    label = (Label) titleLabelData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 50) != 0) {
                androidx.lifecycle.LiveData buttonCommandData = dashboardPresenter != null ? dashboardPresenter.getMyLocationsButtonCommand() : null;
                updateLiveDataRegistration(1, buttonCommandData);
                if (buttonCommandData != null) {
                    command = (VMCommandIntf) buttonCommandData.getValue();
                } else {
                    command = null;
                }
            } else {
                command = null;
            }
            if ((dirtyFlags & 52) != 0) {
                androidx.lifecycle.LiveData contentButtonData = dashboardPresenter != null ? dashboardPresenter.getMyLocationsContentButton() : null;
                updateLiveDataRegistration(2, contentButtonData);
                if (contentButtonData != null) {
                    textButton = (TextButton) contentButtonData.getValue();
                } else {
                    textButton = null;
                }
            } else {
                textButton = null;
            }
            if ((dirtyFlags & 56) != 0) {
                androidx.lifecycle.LiveData cardVisibleData = dashboardPresenter != null ? dashboardPresenter.getMyLocationsCardVisible() : null;
                updateLiveDataRegistration(3, cardVisibleData);
                if (cardVisibleData != null) {
                    visibleValue = (Boolean) cardVisibleData.getValue();
                }
                // safeUnbox turns a null value, including the case of a missing presenter or
                // LiveData, into false, so the card is hidden.
                boolean visible = ViewDataBinding.safeUnbox(visibleValue);
                if ((dirtyFlags & 56) != 0) {
                    if (visible) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (visible) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden card takes no layout
                    // space.
                    visibility = 0;
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 0;
            }
        } else {
            label = null;
            command = null;
            textButton = null;
            visibility = 0;
        }
        if ((dirtyFlags & 56) != 0) {
            // Each view setter runs only when its part's bits are set, so the other views keep
            // their current state.
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 52) != 0) {
            // The button's text and appearance are bound before its click command when both are
            // dirty.
            ViewAdapters.bindTextButton(this.actionButton, textButton);
        }
        if ((dirtyFlags & 50) != 0) {
            CommandAdapters.bindClick(this.actionButton, command);
        }
        if ((dirtyFlags & 49) != 0) {
            ViewAdapters.bindLabel(this.titleText, label);
        }
    }
}
