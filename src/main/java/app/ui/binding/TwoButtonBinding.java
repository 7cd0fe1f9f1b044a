package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.BindingAdapters;
import app.callback.ClickCallback;
import app.trouble.TroubleshooterAttachmentInputsViewModel;
import app.trouble.TroubleshooterViewModel;

import com.garmin.android.lib.userinterface.TextButton;

/**
 * Binds a two button layout to its primary and secondary actions.
 */
public class TwoButtonBinding extends ButtonPairBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // No includes or id-only views: the root layout and two buttons are the only mapped slots.
        includes = null;
        viewIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * All bits set until invalidateAll narrows it to the full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public TwoButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TwoButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 3, (Button) bindings[1], (Button) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Ensures that all binding expressions are reevaluated as needed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit; it also attaches the click listener, which happens
            // only on a full refresh.
            this.dirtyFlags = 0x20L;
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
                return onChangePrimaryButtonData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSecondaryButtonData((MutableLiveData) object, fieldId);
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A local copy because the pass below adds visibility bits that must not leak into the
            // stored flags.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TroubleshooterAttachmentInputsViewModel variableSecondaryAction = this.secondaryAction;
        final TroubleshooterViewModel variablePrimaryAction = this.primaryAction;
        com.garmin.android.lib.userinterface.View viewModelBackgroundViewDataGetValue = null;
        TextButton textButtonGetValue = null;
        TextButton textButton1GetValue = null;
        int primaryButtonVisibility = 0;
        // 0x2d merges the two secondaryAction branches: their own bits, 0x8 (secondaryAction
        // replaced) and 0x20.
        if ((dirtyFlags & 0x2dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData primaryButtonData = null;
                if (variableSecondaryAction != null) {
                    // The secondary button's text comes from getPrimaryButton and the primary
                    // button's from getFirstButton.
                    primaryButtonData = variableSecondaryAction.getPrimaryButton();
                }
                updateLiveDataRegistration(0, primaryButtonData);
                if (primaryButtonData != null) {
                    textButtonGetValue = (TextButton) primaryButtonData.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData firstButtonData = null;
                if (variableSecondaryAction != null) {
                    firstButtonData = variableSecondaryAction.getFirstButton();
                }
                updateLiveDataRegistration(2, firstButtonData);
                if (firstButtonData != null) {
                    textButton1GetValue = (TextButton) firstButtonData.getValue();
                }
                // the primary button is hidden while there is no first button
                final boolean firstButtonMissing = textButton1GetValue == null;
                // 0x80 and 0x40 mark which visibility was chosen; they are set only on the local
                // copy.
                dirtyFlags |= firstButtonMissing ? 0x80L : 0x40L;
                primaryButtonVisibility = firstButtonMissing ? View.GONE : View.VISIBLE;
            }
        }
        // 0x32 is background data changed (0x2), primaryAction replaced (0x10) or full refresh
        // (0x20).
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData viewModelBackgroundViewData = null;
            if (variablePrimaryAction != null) {
                viewModelBackgroundViewData = variablePrimaryAction.getBackgroundViewLiveData();
            }
            updateLiveDataRegistration(1, viewModelBackgroundViewData);
            if (viewModelBackgroundViewData != null) {
                viewModelBackgroundViewDataGetValue = (com.garmin.android.lib.userinterface.View) viewModelBackgroundViewData.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.bindViewPlain(this.rootLayout, viewModelBackgroundViewDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Visibility is set before the text so a missing first button leaves the primary
            // button GONE.
            this.primaryButton.setVisibility(primaryButtonVisibility);
            BindingAdapters.bindTextButton(this.primaryButton, textButton1GetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.bindTextButton(this.secondaryButton, textButtonGetValue);
        }
    }

    /**
     * Called on the observable appropriate when the field Object Model changes. This is used
     * to determine if a field should update in the case in which several fields share a 
     * callback.
     */
    private boolean onChangePrimaryButtonData(final MutableLiveData localFieldData, final int localFieldId) {
        switch(localFieldId) {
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
    private boolean onChangeViewData(final MutableLiveData localFieldData, final int localFieldId) {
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
    private boolean onChangeSecondaryButtonData(final MutableLiveData localFieldData, final int localFieldId) {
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
            // 68 is the BR id of secondaryAction and 10 that of primaryAction, matching their
            // notifyPropertyChanged calls.
            case 68: {
                setSecondaryAction((TroubleshooterAttachmentInputsViewModel) variableValue);
                break;
            }
            case 10: {
                setPrimaryAction((TroubleshooterViewModel) variableValue);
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
     * @param primaryAction The variable value to set.
     */
    @Override
    public void setPrimaryAction(@Nullable final TroubleshooterViewModel primaryAction) {
        this.primaryAction = primaryAction;
        synchronized (this) {
            // 0x10 re-reads only the background, the one value taken from primaryAction.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Sets the binding variable value.
     *
     * @param secondaryAction The variable value to set.
     */
    @Override
    public void setSecondaryAction(@Nullable final TroubleshooterAttachmentInputsViewModel secondaryAction) {
        this.secondaryAction = secondaryAction;
        synchronized (this) {
            // 0x8 re-reads both button sources from secondaryAction.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        final TroubleshooterAttachmentInputsViewModel variableSecondaryAction = this.secondaryAction;
        final TroubleshooterViewModel variablePrimaryAction = this.primaryAction;
        // Clicks do nothing unless both variables are set and the result-code source exists; a
        // null value inside it is still passed on.
        if (((variablePrimaryAction != null)) && ((variableSecondaryAction != null))) {
            final LiveData firstResultCode = variableSecondaryAction.getFirstResultCode();
            if ((firstResultCode != null)) {
                variablePrimaryAction.onInputButtonPressed((String) firstResultCode.getValue());
            }
        }
    }
}
