/*
 * Connects a TtsSettingsViewModel to a layout with an input field, two text buttons, a background
 * and an included nav-bar binding. Setting the model sets bit 0x80. executeBindings then reads six
 * LiveData values from the model and registers each under its own local field index, so later
 * value changes arrive in onFieldChange. The values are pushed into adapters or into the nav-bar
 * binding's setters. The nav-bar binding is invalidated, checked for pending work and given the
 * lifecycle owner together with this one, and it is executed at the end of every pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBindingAdapters;
import app.settings.TtsSettingsViewModel;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class RadioInputBindingImpl extends RadioGroupBinding {

    /**
     * There are six binding slots: the root at 0, the included default_nav_bar at slot 4, and one
     * view found by id at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
                new String[] {"default_nav_bar"},
                new int[] {4},
                new int[] {app.R.layout.default_nav_bar});
        sViewsWithIds.put(app.R.id.optionsParent, 5);
    }

    // one bit per observed value; the top bit requests a full rebind
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public RadioInputBindingImpl(@NonNull final DataBindingComponent bindingComponent,
             @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private RadioInputBindingImpl(final DataBindingComponent bindingComponent,
            final View view, final Object[] bindings) {
        // Seven observed fields, indexes 0 to 6, match the cases handled by onFieldChange.
        super(bindingComponent, view,7,
                (android.widget.RadioGroup) bindings[5], (android.widget.Button) bindings[3],
                (android.widget.Button) bindings[2], (app.ui.binding.DefaultNavBarBinding) bindings[4],
                (android.widget.EditText) bindings[1]
       );

        positiveButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        negativeButton.setTag(null);
        // Makes this binding the nav bar's container, so the nav bar's rebind requests are handled
        // through this binding.
        setContainedBinding(toolbar);
        inputField.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included nav bar also counts, because this binding runs it through
        // executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Forwards the full rebind to the nav bar, so both sets of views are refreshed in the same
        // pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Bits: 0x1 toolbar, 0x2 to 0x40 for local fields 1 to 6, 0x80 viewModel, 0x100 full
        // rebind. Each callback sets its bit and returns true only for fieldId 0, the id the
        // framework uses for a change of the whole value. Any other fieldId or an unknown index
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((app.ui.binding.DefaultNavBarBinding) object, fieldId);
            case 1:
                return onChangeVmText((MutableLiveData<TextInput>) object, fieldId);
            case 2:
                return onChangeVmCommand((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 3:
                return onChangeVmEnabled((MutableLiveData<NavigationBar>) object, fieldId);
            case 4:
                return onChangeVmOptions((MutableLiveData<TextButton>) object, fieldId);
            case 5:
                return onChangeVmHint((MutableLiveData<TextButton>) object, fieldId);
            case 6:
                return onChangeVmInput((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(final app.ui.binding.DefaultNavBarBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText(final MutableLiveData<TextInput> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCommand(final MutableLiveData<VMCommandIntf> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEnabled(final MutableLiveData<NavigationBar> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOptions(final MutableLiveData<TextButton> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHint(final MutableLiveData<TextButton> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInput(final MutableLiveData<com.garmin.android.lib.userinterface.View> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only one variable id is accepted. Any other id returns false and leaves the model
        // untouched.
        if (213 == variableId) {
            setViewModel((TtsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final TtsSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is in every read mask, so a new model, or a null one, makes the next pass
            // re-read and re-register all six LiveData sources.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VMCommandIntf vmCommandValue = null;
        TextInput vmTextValue = null;
        NavigationBar vmOptionsValue = null;
        TextButton vmHintValue = null;
        TtsSettingsViewModel vm = viewModel;
        com.garmin.android.lib.userinterface.View vmInputValue = null;
        TextButton vmEnabledValue = null;

        // 0x1fe covers every bit except the toolbar's 0x1. A toolbar-only change therefore skips
        // all reads and adapter calls and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x1feL) != 0) {

            // 0x182 is 0x2 (this LiveData changed) plus 0x80 (new model) plus 0x100 (full rebind).
            // Each block below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData vmText = null;
                    if (vm != null) {
                        // read vm.textInput
                        vmText = vm.getTtsInputLiveData();
                    }
                    // Switches field 1 to whatever LiveData the current model returns, and a null
                    // stops observing it. A null model or null LiveData leaves the value null for
                    // the adapter.
                    updateLiveDataRegistration(1, vmText);
                    if (vmText != null) {
                        vmTextValue = (TextInput) vmText.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData vmCommand = null;
                    if (vm != null) {
                        // read vm.command
                        vmCommand = vm.getBackCommandLiveData();
                    }
                    updateLiveDataRegistration(2, vmCommand);
                    if (vmCommand != null) {
                        vmCommandValue = (VMCommandIntf) vmCommand.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData vmOptions = null;
                    if (vm != null) {
                        // read vm.navigationBar
                        vmOptions = vm.getNavBarLiveData();
                    }
                    updateLiveDataRegistration(3, vmOptions);
                    if (vmOptions != null) {
                        vmOptionsValue = (NavigationBar) vmOptions.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData vmEnabled = null;
                    if (vm != null) {
                        // read vm.negativeButton
                        vmEnabled = vm.getPlayButtonLiveData();
                    }
                    updateLiveDataRegistration(4, vmEnabled);
                    if (vmEnabled != null) {
                        vmEnabledValue = (TextButton) vmEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData vmHint = null;
                    if (vm != null) {
                        // read vm.positiveButton
                        vmHint = vm.getGenerateAudioFileButtonLiveData();
                    }
                    updateLiveDataRegistration(5, vmHint);
                    if (vmHint != null) {
                        vmHintValue = (TextButton) vmHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData vmInput = null;
                    if (vm != null) {
                        // read vm.background
                        vmInput = vm.getBackgroundColorLiveData();
                    }
                    updateLiveDataRegistration(6, vmInput);
                    if (vmInput != null) {
                        vmInputValue = (com.garmin.android.lib.userinterface.View) vmInput.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapters.bindTextButton(this.positiveButton, vmHintValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdapters.bindBackground(this.rootLayout, vmInputValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingAdapters.bindTextButton(this.negativeButton, vmEnabledValue);
        }
        // These setters only mark the nav bar's own dirty bits. The values take effect when
        // executeBindingsOn runs the nav bar below.
        if ((dirtyFlags & 0x184L) != 0) {
            this.toolbar.setPrimaryCommand(vmCommandValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.toolbar.setNavigationBar(vmOptionsValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapters.bindTextInput(this.inputField, vmTextValue);
        }
        // Runs last so the nav bar applies, in this same pass, the values set just above.
        executeBindingsOn(toolbar);
    }

}
