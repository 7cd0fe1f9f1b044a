package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import app.aldatro.PhotoEditExportViewModel;

import com.garmin.android.lib.userinterface.Label;

/**
 * Binds the export status layout to a {@link PhotoEditExportViewModel}.
 */
public class StatusBinding extends InfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // No included layouts; status_text and cancel are mapped only so they can be reached
        // through the bindings array.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.status_text, 6);
        viewIds.put(R.id.cancel, 7);
    }

    /**
     * All bits set until invalidateAll narrows it to the full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public StatusBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight binding slots: six views bound by expression plus the two id-mapped guidelines at
        // 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private StatusBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Five local observable fields (0 to 4), one per LiveData read in executeBindings.
        super(bindingComponent, root, 5, (View) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ProgressBar) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5]);
        // Clearing the tags drops the binding markers left on the views by layout inflation.
        this.rootView.setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Ensures that all binding expressions are reevaluated as needed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit, present in every mask in executeBindings.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * @return true if this binding has pending updates; false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates a field related to a changed variable.
     *
     * @param localFieldId the local index of the observed field.
     * @param object  the observable containing the field.
     * @param fieldId the Observable ID in {@code BR} associated with the changed field.
     *
     * @return {@code true} if the field change requires the binding to be rebound.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeTitleData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitleData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeProgressData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeFooterData((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewData((MutableLiveData) object, fieldId);
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock so changes arriving meanwhile trigger
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PhotoEditExportViewModel viewModel = this.mViewModel;
        com.garmin.android.lib.userinterface.View viewModelBackgroundViewDataGetValue = null;
        Label viewModelTitleLabelDataGetValue = null;
        com.garmin.android.lib.userinterface.ProgressBar viewModelProgressBarDataGetValue = null;
        Label viewModelSubtitleLabelDataGetValue = null;
        Label viewModelFooterLabelDataGetValue = null;
        // 0x7f is the union of all five per-field masks below.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is that field's own bit plus 0x20 (view model replaced) and 0x40 (full
            // refresh); for example 0x61 is 0x1 | 0x20 | 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData titleLabelData = null;
                if (viewModel != null) {
                    titleLabelData = viewModel.getTimeRemainingLabel();
                }
                // Each LiveData is registered under the same index its onFieldChange case uses;
                // swapping indices would dirty the wrong bits.
                updateLiveDataRegistration(0, titleLabelData);
                if (titleLabelData != null) {
                    viewModelTitleLabelDataGetValue = (Label) titleLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData subtitleLabelData = null;
                if (viewModel != null) {
                    subtitleLabelData = viewModel.getProgressLabel();
                }
                updateLiveDataRegistration(1, subtitleLabelData);
                if (subtitleLabelData != null) {
                    viewModelSubtitleLabelDataGetValue = (Label) subtitleLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData progressBarData = null;
                if (viewModel != null) {
                    progressBarData = viewModel.getProgressBar();
                }
                updateLiveDataRegistration(2, progressBarData);
                if (progressBarData != null) {
                    viewModelProgressBarDataGetValue = (com.garmin.android.lib.userinterface.ProgressBar) progressBarData.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelFooterLabelData = null;
                if (viewModel != null) {
                    viewModelFooterLabelData = viewModel.getStatusLabel();
                }
                updateLiveDataRegistration(3, viewModelFooterLabelData);
                if (viewModelFooterLabelData != null) {
                    viewModelFooterLabelDataGetValue = (Label) viewModelFooterLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelBackgroundViewData = null;
                if (viewModel != null) {
                    viewModelBackgroundViewData = viewModel.getBackgroundView();
                }
                updateLiveDataRegistration(4, viewModelBackgroundViewData);
                if (viewModelBackgroundViewData != null) {
                    viewModelBackgroundViewDataGetValue = (com.garmin.android.lib.userinterface.View) viewModelBackgroundViewData.getValue();
                }
            }
        }
        // Bindings run only for views whose source changed; unchanged views keep their previous
        // values.
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindViewPlain(this.rootView, viewModelBackgroundViewDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.bindProgressBar(this.progressBar, viewModelProgressBarDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // titleText shows the progress label (field 1), and secondaryText shows the
            // time-remaining label (field 0).
            BindingAdapters.bindLabel(this.titleText, viewModelSubtitleLabelDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.bindLabel(this.primaryText, viewModelFooterLabelDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.bindLabel(this.secondaryText, viewModelTitleLabelDataGetValue);
        }
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeTitleData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
            // Only whole-object notifications set the field's dirty bit.
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeSubtitleData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeProgressData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeFooterData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangeViewData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
            case BR._all: {
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Set a variable Object Model in the binding to a value.
     *
     * @param variableId The variable id in BR that identifies the variable to change.
     * @param variableValue The variable value to set.
     * @return true if the input variable ID is present in the binding and successfully set it to the input value.
     *
     * @throws ClassCastException If the input value is an incompatible type with the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        switch (variableId) {
            // 117 is the BR id of viewModel, also passed to notifyPropertyChanged below.
            case 117: {
                setViewModel((PhotoEditExportViewModel) variableValue);
                break;
            }
            default : {
               variableSet = false;
            }
        }
        return variableSet;
    }

    /**
     * Sets the binding variable value.
     *
     * @param viewModel The variable value to set.
     */
    @Override
    public void setViewModel(@Nullable final PhotoEditExportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 re-reads all five LiveData sources from the new view model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

}
