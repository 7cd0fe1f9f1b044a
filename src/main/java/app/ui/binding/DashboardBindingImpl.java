/*
 * Binds a DashboardPresenter to a card layout of four label texts, a close image button and an
 * action button inside a root ConstraintLayout. When a presenter LiveData changes, onFieldChange
 * is reached with its local field id and sets one bit in mDirtyFlags; setViewModel and
 * invalidateAll set wider bits and request a rebind. executeBindings then reads and clears the
 * flags under the lock, loads and re-registers only the LiveData whose bits are set, and pushes
 * each value through ViewAdapters or CommandAdapters to its view. The same masks gate loading and
 * binding, so untouched views keep their state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * The superclass declares the view fields; this class adds the dirty-flag bookkeeping and the
 * executor.
 */
public class DashboardBindingImpl extends FragmentNoLteSubscriptionCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the array built by
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;
    // Bits 0-8: observed LiveData fields, bit 9: view model, bit 10: full rebind.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These two ids land in slots 7 and 8, which the private constructor casts to Guideline.
        sparseIntArray.put(2131296995, 7);
        sViewsWithIds.put(2131297437, 8);
    }

    public DashboardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 9 is the number of observed local fields, one per LiveData the executor registers with
        // updateLiveDataRegistration(0..8).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts fix which slot feeds which superclass parameter, so they must follow that
        // signature's order; slot 0, the root, is kept here as mboundView0 instead.
        super(bindingComponent, view, 9, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
                (Guideline) bindings[7], (ImageButton) bindings[2], (Guideline) bindings[8],
                (TextView) bindings[1], (Button) bindings[6]);
        // All bits set keeps hasPendingBindings true while the fields are filled; invalidateAll
        // below replaces the value with the full-rebind bit.
        this.mDirtyFlags = -1;
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        this.valueText.setTag(null);
        this.actionButton.setTag(null);
        // Each bound view's tag is cleared before setRootTag(view) attaches this binding, then invalidateAll()
        // schedules the first full rebind.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marks bit 8 (256) for local field 8, the getNoLteDismissButton model; executeBindings tests
     * it through mask 1792 before binding closeButton's image.
     */
    private boolean onChangeViewModelFlag(MutableLiveData mutableLiveData, int fieldId) {
        // Only a whole-value notification (BR._all) counts; any other property id returns false,
        // so the base class schedules no rebind for it.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Marks bit 3 (8) for local field 3, the dismiss command, tested with mask 1544 before
     * closeButton's click binding.
     */
    private boolean onChangeViewModelCommandA(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Marks bit 7 (128) for local field 7, the background model applied to the root, tested with
     * mask 1664.
     */
    private boolean onChangeViewModelFlagB(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Marks bit 5 (32) for local field 5, the title label shown in primaryText.
     */
    private boolean onChangeViewModelTitle(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Marks bit 4 (16) for local field 4, the description label shown in secondaryText.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Marks bit 1 (2) for local field 1, the getNoLteBulletLabel1 value shown in tertiaryText.
     */
    private boolean onChangeViewModelStatus(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 0 (1) for local field 0, the getNoLteBulletLabel2 value shown in valueText.
     */
    private boolean onChangeViewModelLabel(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 6 (64) for local field 6, the TextButton model applied to actionButton.
     */
    private boolean onChangeViewModelHint(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Marks bit 2 (4) for local field 2, the command bound to actionButton's clicks.
     */
    private boolean onChangeViewModelCommandB(LiveData liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one added by an observer after the last pass, means
        // executeBindings still has work.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits may be dropped because 1024 is part of every mask
            // in executeBindings, so the next pass reloads and rebinds everything anyway.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so these cases must stay
        // paired with the executor's registrations; the casts rely on that pairing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLabel((MutableLiveData) obj, fieldId);
            case 1:
                return onChangeViewModelStatus((MutableLiveData) obj, fieldId);
            case 2:
                return onChangeViewModelCommandB((LiveData) obj, fieldId);
            case 3:
                return onChangeViewModelCommandA((LiveData) obj, fieldId);
            case 4:
                return onChangeViewModelSubtitle((MutableLiveData) obj, fieldId);
            case 5:
                return onChangeViewModelTitle((MutableLiveData) obj, fieldId);
            case 6:
                return onChangeViewModelHint((MutableLiveData) obj, fieldId);
            case 7:
                return onChangeViewModelFlagB((MutableLiveData) obj, fieldId);
            case 8:
                return onChangeViewModelFlag((MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; an object of the wrong type fails at the cast
        // with ClassCastException.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((DashboardPresenter) variable);
        return true;
    }

    @Override
    public void setViewModel(DashboardPresenter dashboardPresenter) {
        // Bit 512 is also in every mask, so the next pass registers all nine fields against the
        // new presenter's LiveData.
        this.mViewModel = dashboardPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Label statusModel;
        Label labelModel;
        VMCommandIntf textButtonCommand;
        VMCommandIntf iconButtonCommand;
        Label subtitleModel;
        com.garmin.android.lib.userinterface.View backgroundModel;
        Label titleModel;
        TextButton textButtonModel;
        IconButton iconButtonModel;
        synchronized (this) {
            // Reading and clearing under the lock means a change that lands while bindings run
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DashboardPresenter dashboardPresenter = this.mViewModel;
        // 2047 covers bits 0 to 10; when the result is zero, nothing is loaded and every bind step
        // below is skipped, since each mask is a subset of it.
        if ((2047 & dirtyFlags) != 0) {
            // Each block loads one LiveData when its own bit, the view-model bit or the
            // full-rebind bit is set; a title change alone leaves dirtyFlags at 32, so only the
            // 1568 block runs and the other models stay null.
            if ((dirtyFlags & 1537) != 0) {
                // A null presenter yields null LiveData and a null model, and that null still goes
                // to the adapter below.
                LiveData labelLiveData = dashboardPresenter != null ? dashboardPresenter.getNoLteBulletLabel2() : null;
                // Registering local field 0 routes this LiveData's later changes back through
                // onFieldChange as case 0.
                updateLiveDataRegistration(0, labelLiveData);
                labelModel = labelLiveData != null ? (Label) labelLiveData.getValue() : null;
            } else {
                labelModel = null;
            }
            if ((dirtyFlags & 1538) != 0) {
                LiveData statusLiveData = dashboardPresenter != null ? dashboardPresenter.getNoLteBulletLabel1() : null;
                updateLiveDataRegistration(1, statusLiveData);
                statusModel = statusLiveData != null ? (Label) statusLiveData.getValue() : null;
            } else {
                statusModel = null;
            }
            if ((dirtyFlags & 1540) != 0) {
                LiveData textButtonCommandLiveData = dashboardPresenter != null ? dashboardPresenter.getViewPlansButtonCommand() : null;
                updateLiveDataRegistration(2, textButtonCommandLiveData);
                textButtonCommand = textButtonCommandLiveData != null ? (VMCommandIntf) textButtonCommandLiveData.getValue() : null;
            } else {
                textButtonCommand = null;
            }
            if ((dirtyFlags & 1544) != 0) {
                LiveData iconButtonCommandLiveData = dashboardPresenter != null ? dashboardPresenter.getDismissNoLteCardCommand() : null;
                updateLiveDataRegistration(3, iconButtonCommandLiveData);
                iconButtonCommand = iconButtonCommandLiveData != null ? (VMCommandIntf) iconButtonCommandLiveData.getValue() : null;
            } else {
                iconButtonCommand = null;
            }
            if ((dirtyFlags & 1552) != 0) {
                LiveData subtitleLiveData = dashboardPresenter != null ? dashboardPresenter.getNoLteDescriptionLabel() : null;
                updateLiveDataRegistration(4, subtitleLiveData);
                subtitleModel = subtitleLiveData != null ? (Label) subtitleLiveData.getValue() : null;
            } else {
                subtitleModel = null;
            }
            if ((dirtyFlags & 1568) != 0) {
                LiveData titleLiveData = dashboardPresenter != null ? dashboardPresenter.getNoLteTitleLabel() : null;
                updateLiveDataRegistration(5, titleLiveData);
                titleModel = titleLiveData != null ? (Label) titleLiveData.getValue() : null;
            } else {
                titleModel = null;
            }
            if ((dirtyFlags & 1600) != 0) {
                LiveData textButtonLiveData = dashboardPresenter != null ? dashboardPresenter.getNoLteViewPlansButton() : null;
                updateLiveDataRegistration(6, textButtonLiveData);
                textButtonModel = textButtonLiveData != null ? (TextButton) textButtonLiveData.getValue() : null;
            } else {
                textButtonModel = null;
            }
            if ((dirtyFlags & 1664) != 0) {
                LiveData backgroundLiveData = dashboardPresenter != null ? dashboardPresenter.getNoLteBackground() : null;
                updateLiveDataRegistration(7, backgroundLiveData);
                backgroundModel = backgroundLiveData != null
                        ? (com.garmin.android.lib.userinterface.View) backgroundLiveData.getValue() : null;
            } else {
                backgroundModel = null;
            }
            if ((dirtyFlags & 1792) != 0) {
                LiveData iconButtonLiveData = dashboardPresenter != null ? dashboardPresenter.getNoLteDismissButton() : null;
                updateLiveDataRegistration(8, iconButtonLiveData);
                iconButtonModel = iconButtonLiveData != null ? (IconButton) iconButtonLiveData.getValue() : null;
            } else {
                iconButtonModel = null;
            }
        } else {
            iconButtonModel = null;
            labelModel = null;
            statusModel = null;
            textButtonCommand = null;
            iconButtonCommand = null;
            subtitleModel = null;
            backgroundModel = null;
            titleModel = null;
            textButtonModel = null;
        }
        // Each view is rebound under the same mask that loaded its model, so the null defaults
        // from skipped loads never reach a view.
        if ((dirtyFlags & 1568) != 0) {
            ViewAdapters.bindLabel(this.primaryText, titleModel);
        }
        if ((dirtyFlags & 1552) != 0) {
            ViewAdapters.bindLabel(this.secondaryText, subtitleModel);
        }
        if ((dirtyFlags & 1538) != 0) {
            ViewAdapters.bindLabel(this.tertiaryText, statusModel);
        }
        if ((dirtyFlags & 1664) != 0) {
            ViewAdapters.bindViewPlain(this.mboundView0, backgroundModel);
        }
        if ((dirtyFlags & 1792) != 0) {
            ViewAdapters.bindImageButton(this.closeButton, iconButtonModel);
        }
        // closeButton takes its image (bit 8) and its click command (bit 3) from two separate
        // LiveData, so a change to either rebinds only that half.
        if ((dirtyFlags & 1544) != 0) {
            CommandAdapters.bindClick(this.closeButton, iconButtonCommand);
        }
        if ((dirtyFlags & 1537) != 0) {
            ViewAdapters.bindLabel(this.valueText, labelModel);
        }
        // actionButton likewise takes its click command (bit 2) and its TextButton model (bit 6)
        // separately.
        if ((dirtyFlags & 1540) != 0) {
            CommandAdapters.bindClick(this.actionButton, textButtonCommand);
        }
        if ((dirtyFlags & 1600) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, textButtonModel);
        }
    }
}
