/*
 * Keeps a layout in step with a VideoEditViewportViewModel by observing two of its LiveData
 * values: a label shown in textView and a view description applied to the root layout. LiveData
 * changes set bits through onFieldChange, and setViewModel and invalidateAll set bits of their
 * own. executeBindings snapshots those bits, then re-reads and rebinds only the affected values
 * through ViewBinder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garmin.android.lib.userinterface.Label;

import app.bindingadapters.ViewBinder;
import app.aldatro.VideoEditViewportViewModel;

public class SummaryBinding extends SettingsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the label LiveData (field 0), 0x2 the background LiveData (field 1), 0x4 a new
     * view model and 0x8 a full refresh. The field starts at -1 until the constructor's
     * invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both guidelines are located by id at indices 2 and 3. Index 1 is textView and index 0
        // the root, four slots in all.
        sViewsWithIds.put(R.id.middle_guideline, 2);
        sViewsWithIds.put(R.id.guideline, 3);
    }

    public SummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slots 0 and 1, the indices used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (Guideline) bindings[3],
                (TextView) bindings[1], (Guideline) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks, 0xd and 0xe, so the next pass re-reads and rebinds both
            // values.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 signals a new LiveData value. Setting 0x1 makes the next pass redo only the
     * label. Other ids return false and change nothing.
     */
    private boolean onFieldChanged0(LiveData<Label> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged1(LiveData<com.garmin.android.lib.userinterface.View> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged0((LiveData<Label>) object, fieldId);
            case 1 :
                return onFieldChanged1((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }

    /**
     * Only id 210 is accepted. Any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (210 == variableId) {
            setViewModel((VideoEditViewportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x4 is in both masks, so a new model, or null, replaces both observations and rebinds both
     * values.
     */
    @Override
    public void setViewModel(@Nullable VideoEditViewportViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    /**
     * Snapshots and clears the flags under the lock, so changes arriving during the pass remain
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Label viewModelPipPlacementHelperLabel2ControlsLabel = null;
        com.garmin.android.lib.userinterface.View viewModelBackgroundViewAndroidUserinterfaceView = null;
        LiveData<Label> ldatapipPlacementHelperLabel2 = null;
        VideoEditViewportViewModel viewModel = mViewModel;
        LiveData<com.garmin.android.lib.userinterface.View> ldatabackgroundView = null;

            if ((dirtyFlags & 0xfL) != 0) {

                    // 0xd is 0x8|0x4|0x1. For example, a label change alone gives flags 0x1: 0x1 &
                    // 0xd is nonzero and 0x1 & 0xe is zero, so only textView is rebound.
                    if ((dirtyFlags & 0xdL) != 0) {
                        {
                            // read (viewModel != null) ? viewModel.pipPlacementHelperLabel2 : null
                            ldatapipPlacementHelperLabel2 = (viewModel != null) ? viewModel.getPipPlacementHelperLabel() : null;
                            // Re-registers slot 0 on the current LiveData, or drops it when the
                            // view model is null.
                            updateLiveDataRegistration(0, ldatapipPlacementHelperLabel2);

                            if (ldatapipPlacementHelperLabel2 != null) {
                                // read ((viewModel != null) ? viewModel.pipPlacementHelperLabel2 : null).getValue()
                                viewModelPipPlacementHelperLabel2ControlsLabel = ldatapipPlacementHelperLabel2.getValue();
                            }
                        }
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        {

                                // With a null model the LiveData stays null, the registration in
                                // slot 1 is dropped and null is passed to bindViewPlain.
                                if (viewModel != null) {
                                    // read viewModel.backgroundView
                                    ldatabackgroundView = viewModel.getBackgroundView();
                                }

                            updateLiveDataRegistration(1, ldatabackgroundView);

                            if (ldatabackgroundView != null) {
                                // read viewModel.backgroundView.getValue()
                                viewModelBackgroundViewAndroidUserinterfaceView = ldatabackgroundView.getValue();
                            }
                        }
                    }
            }
        // Write masks match the read masks, so a local left null because its read was skipped is
        // never pushed to a view.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBinder.bindViewPlain(this.mboundView0, viewModelBackgroundViewAndroidUserinterfaceView);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBinder.bindLabel(this.textView, viewModelPipPlacementHelperLabel2ControlsLabel);
        }
    }
}
