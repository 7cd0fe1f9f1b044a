/*
 * Binds a status panel (a container, a title TextView and a loading ProgressBar) to three LiveData
 * values of a CameraConnectionStatusViewModel. Five dirty bits drive it: 0x1 progress, 0x2 label,
 * 0x4 background, 0x8 view model and 0x10 invalidate-all. setViewModel and the three change
 * handlers set bits and request a rebind. executeBindings then takes and clears the bits, re-reads
 * and re-registers only the LiveData whose mask matches, and hands each value to ViewBinder. All
 * access to the bits happens under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.aldatro.CameraConnectionStatusViewModel;

import com.garmin.android.lib.userinterface.Label;

/**
 * Status panel binding fed by three LiveData values from the view model. Each is observed
 * separately so that a change to one rebinds only its view.
 */
public class CameraConnectionStatusLayoutBindingImpl extends LinearPanelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so a bind is pending even before invalidateAll narrows the
     * flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public CameraConnectionStatusLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 3 is the number of views collected from the layout. Indexes 0 to 2 hold the container,
        // title and progress bar, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CameraConnectionStatusLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for the progress, label and background LiveData.
        super(bindingComponent, root, 3, (LinearLayout) bindings[0], (TextView) bindings[1], (ProgressBar) bindings[2]);
        container.setTag(null);
        titleView.setTag(null);
        loadingBar.setTag(null);
        setRootTag(root);
        // Asks for the first bind with only the invalidate bit set. Because 0x10 is in every mask,
        // that pass reads and binds all three values.
        invalidateAll();
    }

    /**
     * Determines if any bindings have changed.
     *
     * @return true if bindings have changed; false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is bit 4, the invalidate-all bit. It is part of each mask 0x19, 0x1a and 0x1c.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
                // progress, 1 is label and 2 is background.
                return onChangeProgressData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeLabelData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            // No other slot is registered, so any other id reports no change.
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isVariableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (177 == variableId) {
            setViewModel((app.aldatro.CameraConnectionStatusViewModel) variable);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    public void setViewModel(final app.aldatro.CameraConnectionStatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 3 (0x8) is the view-model bit shared by all three masks, so a new view model
            // re-reads every LiveData.
            mDirtyFlags |= 1<<3;
        }
        notifyPropertyChanged(177);
        // requestRebind schedules executeBindings rather than running it, so the new model is
        // bound on the next pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a LiveData change that lands while
            // bindings run sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every value starts null, so a missing view model or LiveData reaches ViewBinder as a
        // null model.
        com.garmin.android.lib.userinterface.View containerValue = null;
        LiveData<Label> statusLabelGetValue = null;
        LiveData<com.garmin.android.lib.userinterface.ProgressBar> statusProgressBarGetValue = null;
        com.garmin.android.lib.userinterface.ProgressBar statusProgressBarLoadingBarValue = null;
        Label statusLabelValue = null;
        CameraConnectionStatusViewModel viewModel = this.viewModel;
        LiveData<com.garmin.android.lib.userinterface.View> backgroundViewGetValue = null;

        // 0x1f covers all five bits. With none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is invalidate 0x10 + view model 0x8 + progress bit 0x1.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusProgressBar2
                    statusProgressBarGetValue = viewModel.getStatusProgressBar();
                }
                // This runs even when the LiveData is null, so the old observation is dropped when
                // the view model has no LiveData.
                updateLiveDataRegistration(0, statusProgressBarGetValue);
                if (statusProgressBarGetValue != null) {
                    // read viewModel.statusProgressBar2.value
                    statusProgressBarLoadingBarValue = statusProgressBarGetValue.getValue();
                }
            }
            // 0x1a is 0x10 + 0x8 + label bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusLabel3
                    statusLabelGetValue = viewModel.getStatusLabel();
                }
                updateLiveDataRegistration(1, statusLabelGetValue);
                if (statusLabelGetValue != null) {
                    // read viewModel.statusLabel3.value
                    statusLabelValue = statusLabelGetValue.getValue();
                }
            }
            // 0x1c is 0x10 + 0x8 + background bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundView7
                    backgroundViewGetValue = viewModel.getBackgroundView();
                }
                updateLiveDataRegistration(2, backgroundViewGetValue);
                if (backgroundViewGetValue != null) {
                    // read viewModel.backgroundView7.value
                    containerValue = backgroundViewGetValue.getValue();
                }
            }
        }

        // Example: a label change sets only 0x2. Then 0x2 & 0x1c and 0x2 & 0x19 are both 0, while
        // 0x2 & 0x1a is 0x2, so only bindLabel runs. A new view model sets 0x8, which matches all
        // three masks.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBinder.bindViewPlain(this.container, containerValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBinder.bindLabel(this.titleView, statusLabelValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBinder.bindProgressBar(this.loadingBar, statusProgressBarLoadingBarValue);
        }
    }

    /**
     * Reached through onFieldChange slot 0. Returning true makes ViewDataBinding request a rebind,
     * and the bit set here limits the next executeBindings to re-reading the progress LiveData.
     */
    private boolean onChangeProgressData(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        // A LiveData change arrives as field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 follows the same pattern, and bit 0x2 limits the next pass to the label.
     */
    private boolean onChangeLabelData(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1<<1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets the background bit 0x4, so only the container is rebound.
     */
    private boolean onChangeViewData(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1<<2;
            }
            return true;
        }
        return false;
    }
}
