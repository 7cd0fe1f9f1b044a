/*
 * Binds three LiveData values from a dashboard presenter onto a contact sync card: a background
 * for the root layout and labels for the title and subtitle views. Changes are recorded as bits in
 * dirtyFlags, set under the binding's lock by onFieldChange, setDashboardState or invalidateAll,
 * and each is followed by a rebind request. executeBindings takes and clears the flags in one
 * locked step, then rebinds only the views whose mask matches. Each LiveData is fetched again and
 * registered again at its local id whenever its own bit, the new-state bit or the full-rebind bit
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.ViewAdapters;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.Label;

/**
 * Binding for the contact sync summary card; field bits are 1 background, 2 description, 4 title,
 * 8 new state and 16 full rebind.
 */
public class FragmentContactSyncNeededCardBindingImpl extends DashboardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, only tagged views are found: slot 0 root, 1 subtitle, 2 title.
     */
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set so any check made before the constructor's invalidateAll() sees pending work.
     */
    private long dirtyFlags = -1L;

    /**
     * The card's root view, taken from slot 0; its tag is cleared in the constructor like the tags
     * of the two text views.
     */
    private final ConstraintLayout rootLayout;

    public FragmentContactSyncNeededCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the view slot array filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap));
    }

    private FragmentContactSyncNeededCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingParams) {
        // The second 3 is the local field count, one per observed LiveData id 0 to 2.
        super(bindingComponent, root, 3, (TextView) bindingParams[2], (TextView) bindingParams[1]);
        // The titleView and subtitleView fields are set by the superclass constructor from slots 2
        // and 1, so they can be used here.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingParams[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills all three views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock its writers use; any nonzero value counts as
        // pending, including the initial -1 and the 16 set by invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and is part of every mask in executeBindings(), so all three views are
            // rebound.
            this.dirtyFlags = 16L;
        }
        // Schedules executeBindings, which consumes the 16 set above.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration order in executeBindings(): 0 background, 1 description, 2 title.
        if (localFieldId == 0) {
            return onChangeField0((LiveData<com.garmin.android.lib.userinterface.View>) (LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeField1((LiveData<Label>) (LiveData) object, fieldId);
        }
        // Any id other than 0, 1 or 2 is ignored and reports no change.
        if (localFieldId != 2) {
            return false;
        }
        return onChangeField2((LiveData<Label>) (LiveData) object, fieldId);
    }

    /**
     * Sets bit 1, so the next pass reads the background again and rebinds the root layout;
     * returning true tells the binding framework that a rebind is needed.
     */
    private boolean onChangeField0(LiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 4, which only the title mask 28 contains.
     */
    private boolean onChangeField2(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 2, which is matched by mask 26 = 2 + 8 + 16 for the description label and the
     * subtitle view.
     */
    private boolean onChangeField1(LiveData<Label> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 216 is the only accepted variable id; it stores the presenter as this binding's state.
        if (BR.viewModel != variableId) {
            return false;
        }
        setDashboardState((DashboardPresenter) variable);
        return true;
    }

    @Override
    public void setDashboardState(DashboardPresenter DashboardState) {
        // If the presenter is null, the next pass registers null for all three ids and passes null
        // labels and a null background to the adapters.
        this.viewModel = DashboardState;
        synchronized (this) {
            // Bit 8 is in every mask of executeBindings(), so a new presenter re-reads and re-registers all
            // three LiveData fields.
            this.dirtyFlags |= 8;
        }
        // Reports the new presenter to observers of this binding, and requestRebind then schedules
        // executeBindings to consume bit 8.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        Label titleLabel = null;
        Label descriptionLabel;
        com.garmin.android.lib.userinterface.View background;
        // Because the flags are taken and zeroed in one locked step, a change that arrives during
        // the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all three fetches use the same presenter.
        DashboardPresenter dashboardState = this.viewModel;
        // 31 covers bits 0 to 4; if none are set, no LiveData is read or view touched.
        long j = dirtyFlags2 & 31;
        if (j != 0) {
            // 25 = 1 + 8 + 16, covering the background bit, a new presenter and a full rebind.
            if ((dirtyFlags2 & 25) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> contactSyncBackgroundField = dashboardState != null ? dashboardState.getContactSyncBackground() : null;
                // Registering null when the presenter is absent drops the observer left from the
                // previous presenter.
                updateLiveDataRegistration(0, contactSyncBackgroundField);
                if (contactSyncBackgroundField != null) {
                    background = (com.garmin.android.lib.userinterface.View) contactSyncBackgroundField.getValue();
                } else {
                    background = null;
                }
            } else {
                background = null;
            }
            // 26 = 2 + 8 + 16: the description changed, a new presenter arrived or a full rebind
            // was asked for. For example, dirtyFlags2 = 2 runs only this branch, and the
            // background and title keep their current binding.
            if ((dirtyFlags2 & 26) != 0) {
                LiveData<Label> contactSyncDescriptionLabelField = dashboardState != null ? dashboardState.getContactSyncDescriptionLabel() : null;
                updateLiveDataRegistration(1, contactSyncDescriptionLabelField);
                if (contactSyncDescriptionLabelField != null) {
                    descriptionLabel = (Label) contactSyncDescriptionLabelField.getValue();
                } else {
                    descriptionLabel = null;
                }
            } else {
                descriptionLabel = null;
            }
            // 28 = 4 + 8 + 16; titleLabel starts null, so this branch needs no else.
            if ((dirtyFlags2 & 28) != 0) {
                LiveData<Label> contactSyncTitleLabelField = dashboardState != null ? dashboardState.getContactSyncTitleLabel() : null;
                updateLiveDataRegistration(2, contactSyncTitleLabelField);
                if (contactSyncTitleLabelField != null) {
                    titleLabel = (Label) contactSyncTitleLabelField.getValue();
                }
            }
        } else {
            // When no bit from 0 to 4 is set, these assignments only meet Java's
            // definite-assignment rule; no adapter below runs, because every mask lies within 31.
            background = null;
            descriptionLabel = null;
        }
        // Uses j, which already holds dirtyFlags2 limited to bits 0 to 4, so the result is the
        // same as testing dirtyFlags2.
        if ((j & 28) != 0) {
            ViewAdapters.bindLabel(this.titleView, titleLabel);
        }
        // Uses the same masks as the fetch branches, so a view is rebound only in a pass where its
        // value was read again; for example, dirtyFlags2 = 1 rebinds only the root layout.
        if ((dirtyFlags2 & 25) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, background);
        }
        if ((dirtyFlags2 & 26) != 0) {
            ViewAdapters.bindLabel(this.subtitleView, descriptionLabel);
        }
    }
}
