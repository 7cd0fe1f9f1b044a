/*
 * Binds a bug-report view model to an eighteen-slot layout through the data binding runtime, using
 * the view fields of the parent binding. Setting the view model or invalidating sets bits in one
 * shared dirty mask. Each change to an observed LiveData sets its own bit through onFieldChange.
 * executeBindings then drains the mask, fetches only the affected LiveData again, re-registers
 * their observers and pushes the values into the views. User edits and clicks go the other way:
 * the watchers and listeners made in the constructor call onTextChanged and handleClick, which
 * forward to the current view model if one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import app.bugreport.BugReporterViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ChangeHandler;
import app.callback.ClickCallback;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Implements both callback interfaces itself, so one instance receives every text change and click
 * from its four handlers. The view fields and the viewModel field it writes to are inherited from
 * DialerBinding.
 */
public class DeviceSettingsBinding extends DialerBinding implements ChangeHandler.TextCallback, ClickCallback.ClickHandler {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are found by resource id instead of by tag. The values
     * 16 and 17 are their slots in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Text handlers: mCallback1 watches searchInput and forwards to onReportDescriptionChanged;
     * mCallback2 watches numberInput and forwards to onEmailAddressChanged.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback2;
    private final TextViewBindingAdapter.OnTextChanged mCallback1;
    /**
     * Click handlers: mCallback3 is the closeButton listener, which leads to clearEmailAddress,
     * and mCallback4 is the muteCheckBox listener, which leads to onDeviceLogCheckboxClicked.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    /**
     * Bit layout: bits 0 to 17 each stand for one LiveData slot, where bit n is 1 << n and is set
     * by onChangeValueN. Bit 18 (262144) means a new view model was set, and bit 19 (524288) means
     * a full invalidation. The constructor's call to invalidateAll replaces the starting value of
     * -1 with bit 19 alone.
     */
    private long mDirtyFlags = -1;
    /**
     * The outermost ConstraintLayout, taken from slot 0 of the bindings array. Only its tag is
     * cleared; no values are bound to it.
     */
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(2131297811, 16);
        sViewsWithIds.put(2131296474, 17);
    }

    /**
     * mapBindings walks the inflated view tree once and fills an 18-element array, indexes 0 to
     * 17. The private constructor then casts these entries into typed view references.
     */
    public DeviceSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DeviceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed to the parent is the number of local observable slots, matching the
        // localFieldId values 0 to 17 handled in onFieldChange. If any slot holds a view of an
        // unexpected type, this line fails with a ClassCastException.
        super(bindingComponent, root, 18, (View) bindings[1], (ImageButton) bindings[11], (TableLayout) bindings[17], (TextView) bindings[4], (TextView) bindings[6], (Button) bindings[2], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[7], (AppCompatCheckBox) bindings[12], (EditText) bindings[10], (TextView) bindings[9], (ProgressBar) bindings[13], (EditText) bindings[8], (Button) bindings[15], (TextView) bindings[3], (FrameLayout) bindings[16]);
        // Clearing each tag removes the layout markers that mapBindings matched on, so the views
        // keep nothing from that lookup.
        this.overlay.setTag(null);
        this.closeButton.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.callButton.setTag(null);
        this.statusText.setTag(null);
        this.errorText.setTag(null);
        this.countText.setTag(null);
        this.muteCheckBox.setTag(null);
        this.numberInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.progressBar.setTag(null);
        this.searchInput.setTag(null);
        this.backspaceButton.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so the data binding runtime can find the binding again
        // from the view.
        setRootTag(root);
        // The handlers are created after the views are resolved. Each number passed in is the
        // sourceId that onTextChanged or handleClick switches on.
        this.mCallback2 = new ChangeHandler(this, 2);
        this.mCallback1 = new ChangeHandler(this, 1);
        this.mCallback4 = new ClickCallback(this, 4);
        this.mCallback3 = new ClickCallback(this, 3);
        // Schedules the first full binding pass. That kind of pass is also the only one that
        // attaches these handlers to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 19 alone is enough because every mask tested in
            // executeBindings includes it, so all views and listeners are refreshed. For example,
            // 786433 is 524288 + 262144 + 1.
            this.mDirtyFlags = 524288;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, whether it came from a LiveData change, a new view
        // model or an invalidation.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only the view model variable. Any other id returns false, telling the caller the
     * variable is not part of this layout. An object that is not a BugReporterViewModel throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BugReporterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BugReporterViewModel ViewModel) {
        // Bit 18 is part of every per-slot mask. So the next executeBindings fetches all eighteen
        // LiveData from the new model again and moves the observers onto them.
        // notifyPropertyChanged then tells listeners on this binding that the viewModel property
        // changed, before the rebind is scheduled.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered under localFieldId changes, and dispatches to
     * the handler for that slot. A true result makes the base class schedule a rebind; false
     * ignores the event. Ids outside 0 to 17 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeValue0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeValue1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeValue2((MutableLiveData) object, fieldId);
            case 3:
                return onChangeValue3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeValue4((MutableLiveData) object, fieldId);
            case 5:
                return onChangeValue5((MutableLiveData) object, fieldId);
            case 6:
                return onChangeValue6((MutableLiveData) object, fieldId);
            case 7:
                return onChangeValue7((MutableLiveData) object, fieldId);
            case 8:
                return onChangeValue8((MutableLiveData) object, fieldId);
            case 9:
                return onChangeValue9((MutableLiveData) object, fieldId);
            case 10:
                return onChangeValue10((MutableLiveData) object, fieldId);
            case 11:
                return onChangeValue11((MutableLiveData) object, fieldId);
            case 12:
                return onChangeValue12((MutableLiveData) object, fieldId);
            case 13:
                return onChangeValue13((MutableLiveData) object, fieldId);
            case 14:
                return onChangeValue14((MutableLiveData) object, fieldId);
            case 15:
                return onChangeValue15((MutableLiveData) object, fieldId);
            case 16:
                return onChangeValue16((MutableLiveData) object, fieldId);
            case 17:
                return onChangeValue17((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every onChangeValueN has this shape. Only fieldId 0, the whole-object change that LiveData
     * observers report, sets a bit, here bit 0 for the title label. Any other fieldId is ignored
     * and returns false.
     */
    private boolean onChangeValue0(MutableLiveData ViewModelTitleLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 1 is 2. executeBindings then matches 786434 (786432 + 2), reads the email address again
     * and sets it as the text of numberInput.
     */
    private boolean onChangeValue1(MutableLiveData ViewModelEmailAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeValue2(MutableLiveData ViewModelBulletLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeValue3(MutableLiveData ViewModelReportInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeValue4(MutableLiveData ViewModelLogProgressIndicator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 5 is 32. executeBindings then matches 786464 (786432 + 32), reads the clear-email button
     * again and binds it to closeButton again.
     */
    private boolean onChangeValue5(MutableLiveData ViewModelClearEmailAddressButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeValue6(MutableLiveData ViewModelDirectionsLabel2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeValue7(MutableLiveData ViewModelSubmitCommand, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeValue8(MutableLiveData ViewModelCancelButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeValue9(MutableLiveData ViewModelReportDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 10 is 1024, which gives mask 787456 (786432 + 1024). That mask triggers bindTextInput on
     * numberInput without touching its text.
     */
    private boolean onChangeValue10(MutableLiveData ViewModelEmailInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 11 is 2048, which gives mask 788480. That mask rebinds the overlay view from the window
     * value.
     */
    private boolean onChangeValue11(MutableLiveData ViewModelWindow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeValue12(MutableLiveData ViewModelSubmitButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeValue13(MutableLiveData ViewModelCollectingLogsLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Bit 14 is 16384, which gives mask 802816. That mask replaces the click command on callButton
     * and leaves the button's appearance alone.
     */
    private boolean onChangeValue14(MutableLiveData ViewModelCancelCommand, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Bit 15 is 32768, which gives mask 819200. That mask rebinds muteCheckBox from the device-log
     * toggle.
     */
    private boolean onChangeValue15(MutableLiveData ViewModelDeviceLogCheckbox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeValue16(MutableLiveData ViewModelRecipientLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * Bit 17 is 131072, the highest slot bit, which gives mask 917504 (786432 + 131072). That mask
     * rebinds errorText.
     */
    private boolean onChangeValue17(MutableLiveData ViewModelDirectionsLabel1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Receives text changes from both watchers. arg1 is the new text. The three ints are the
     * start, before and count values of a TextWatcher change, and are not used.
     */
    @Override
    public final void onTextChanged(int sourceId, CharSequence arg1, int arg2, int arg3, int arg4) {
        switch (sourceId) {
            // sourceId 1 comes from mCallback1, the searchInput watcher, so those edits go to the
            // report description.
            case 1:
                // Reading the field once into a local keeps the null check and the call on the
                // same object. With no view model the edit is dropped.
                BugReporterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onReportDescriptionChanged(arg1);
                    return;
                }
                return;
            // sourceId 2 comes from mCallback2, the numberInput watcher, so those edits go to the
            // email address.
            case 2:
                BugReporterViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onEmailAddressChanged(arg1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * sourceId 3 comes from closeButton and 4 from muteCheckBox. The clicked view is not used, and
     * clicks made while no view model is set do nothing.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 3:
                BugReporterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearEmailAddress();
                    return;
                }
                return;
            case 4:
                BugReporterViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onDeviceLogCheckboxClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs in two phases: first it resolves each dirty LiveData slot to its current value, then it
     * pushes those values into the views. Each per-slot mask is 786432 (bits 18 and 19) plus that
     * slot's bit. So a slot is visited again when its own value changed, when the view model was
     * replaced, or on a full invalidation. Slots that don't match keep their null locals, and
     * their views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives while views are
        // being updated sets a fresh bit. That bit triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelEmailAddressGet = null;
        IconButton viewModelClearEmailAddressButtonGet = null;
        VMCommandIntf viewModelSubmitCommandGet = null;
        TextButton viewModelCancelButtonGet = null;
        Label viewModelBulletLabelGet = null;
        TextInput viewModelReportInputGet = null;
        com.garmin.android.lib.userinterface.ProgressBar viewModelLogProgressIndicatorGet = null;
        TextInput viewModelEmailInputGet = null;
        String viewModelReportDescriptionGet = null;
        Label viewModelTitleLabelGet = null;
        Label viewModelDirectionsLabel2Get = null;
        TextButton viewModelSubmitButtonGet = null;
        Label viewModelCollectingLogsLabelGet = null;
        VMCommandIntf viewModelCancelCommandGet = null;
        ToggleButton viewModelDeviceLogCheckboxGet = null;
        Label viewModelRecipientLabelGet = null;
        Label viewModelDirectionsLabel1Get = null;
        com.garmin.android.lib.userinterface.View viewModelWindowGet = null;
        // With a null view model every getter result is null. Each matched slot then unregisters
        // its observer and passes null to its binder.
        BugReporterViewModel viewModel = this.viewModel;
        // 1048575 covers bits 0 to 19, so this block runs whenever any dirty flag is set.
        if ((dirtyFlags & 1048575) != 0) {
            LiveData viewModelEmailAddress;
            if ((dirtyFlags & 786433) != 0) {
                LiveData viewModelTitleLabel;
                if (viewModel != null) {
                    viewModelTitleLabel = viewModel.getTitleLabel();
                } else {
                    viewModelTitleLabel = null;
                }
                // Registering slot 0 to this LiveData, or clearing the slot when the LiveData is
                // null, is what makes later changes reach onChangeValue0. The current value is
                // read directly here instead of waiting for a notification.
                updateLiveDataRegistration(0, viewModelTitleLabel);
                if (viewModelTitleLabel != null) {
                    viewModelTitleLabelGet = (Label) viewModelTitleLabel.getValue();
                }
            }
            if ((dirtyFlags & 786434) != 0) {
                if (viewModel != null) {
                    viewModelEmailAddress = viewModel.getEmailAddress();
                } else {
                    viewModelEmailAddress = null;
                }
                updateLiveDataRegistration(1, viewModelEmailAddress);
                if (viewModelEmailAddress != null) {
                    // The email address is a plain String, unlike the widget-model values in the
                    // other slots. It is applied with setText rather than a ViewBinder call.
                    viewModelEmailAddressGet = (String) viewModelEmailAddress.getValue();
                }
            }
            if ((dirtyFlags & 786436) != 0) {
                LiveData viewModelBulletLabel;
                if (viewModel != null) {
                    viewModelBulletLabel = viewModel.getBulletLabel();
                } else {
                    viewModelBulletLabel = null;
                }
                updateLiveDataRegistration(2, viewModelBulletLabel);
                if (viewModelBulletLabel != null) {
                    viewModelBulletLabelGet = (Label) viewModelBulletLabel.getValue();
                }
            }
            if ((dirtyFlags & 786440) != 0) {
                LiveData viewModelReportInput;
                if (viewModel != null) {
                    viewModelReportInput = viewModel.getReportInput();
                } else {
                    viewModelReportInput = null;
                }
                updateLiveDataRegistration(3, viewModelReportInput);
                if (viewModelReportInput != null) {
                    viewModelReportInputGet = (TextInput) viewModelReportInput.getValue();
                }
            }
            if ((dirtyFlags & 786448) != 0) {
                LiveData viewModelLogProgressIndicator;
                if (viewModel != null) {
                    viewModelLogProgressIndicator = viewModel.getLogProgressIndicator();
                } else {
                    viewModelLogProgressIndicator = null;
                }
                updateLiveDataRegistration(4, viewModelLogProgressIndicator);
                if (viewModelLogProgressIndicator != null) {
                    viewModelLogProgressIndicatorGet = (com.garmin.android.lib.userinterface.ProgressBar) viewModelLogProgressIndicator.getValue();
                }
            }
            if ((dirtyFlags & 786464) != 0) {
                LiveData viewModelClearEmailAddressButton;
                if (viewModel != null) {
                    viewModelClearEmailAddressButton = viewModel.getClearEmailAddressButton();
                } else {
                    viewModelClearEmailAddressButton = null;
                }
                updateLiveDataRegistration(5, viewModelClearEmailAddressButton);
                if (viewModelClearEmailAddressButton != null) {
                    viewModelClearEmailAddressButtonGet = (IconButton) viewModelClearEmailAddressButton.getValue();
                }
            }
            if ((dirtyFlags & 786496) != 0) {
                LiveData viewModelDirectionsLabel2;
                if (viewModel != null) {
                    viewModelDirectionsLabel2 = viewModel.getDirectionsLabel2();
                } else {
                    viewModelDirectionsLabel2 = null;
                }
                updateLiveDataRegistration(6, viewModelDirectionsLabel2);
                if (viewModelDirectionsLabel2 != null) {
                    viewModelDirectionsLabel2Get = (Label) viewModelDirectionsLabel2.getValue();
                }
            }
            // Commands are fetched as VMCommandIntf values and later attached as click actions.
            // They are kept apart from the button appearance held in slots 8 and 12.
            if ((dirtyFlags & 786560) != 0) {
                LiveData viewModelSubmitCommand;
                if (viewModel != null) {
                    viewModelSubmitCommand = viewModel.getSubmitCommand();
                } else {
                    viewModelSubmitCommand = null;
                }
                updateLiveDataRegistration(7, viewModelSubmitCommand);
                if (viewModelSubmitCommand != null) {
                    viewModelSubmitCommandGet = (VMCommandIntf) viewModelSubmitCommand.getValue();
                }
            }
            if ((dirtyFlags & 786688) != 0) {
                LiveData viewModelCancelButton;
                if (viewModel != null) {
                    viewModelCancelButton = viewModel.getCancelButton();
                } else {
                    viewModelCancelButton = null;
                }
                updateLiveDataRegistration(8, viewModelCancelButton);
                if (viewModelCancelButton != null) {
                    viewModelCancelButtonGet = (TextButton) viewModelCancelButton.getValue();
                }
            }
            if ((dirtyFlags & 786944) != 0) {
                LiveData viewModelReportDescription;
                if (viewModel != null) {
                    viewModelReportDescription = viewModel.getReportDescription();
                } else {
                    viewModelReportDescription = null;
                }
                updateLiveDataRegistration(9, viewModelReportDescription);
                if (viewModelReportDescription != null) {
                    viewModelReportDescriptionGet = (String) viewModelReportDescription.getValue();
                }
            }
            if ((dirtyFlags & 787456) != 0) {
                LiveData viewModelEmailInput;
                if (viewModel != null) {
                    viewModelEmailInput = viewModel.getEmailInput();
                } else {
                    viewModelEmailInput = null;
                }
                updateLiveDataRegistration(10, viewModelEmailInput);
                if (viewModelEmailInput != null) {
                    viewModelEmailInputGet = (TextInput) viewModelEmailInput.getValue();
                }
            }
            if ((dirtyFlags & 788480) != 0) {
                LiveData viewModelWindow;
                if (viewModel != null) {
                    viewModelWindow = viewModel.getWindow();
                } else {
                    viewModelWindow = null;
                }
                updateLiveDataRegistration(11, viewModelWindow);
                if (viewModelWindow != null) {
                    viewModelWindowGet = (com.garmin.android.lib.userinterface.View) viewModelWindow.getValue();
                }
            }
            if ((dirtyFlags & 790528) != 0) {
                LiveData viewModelSubmitButton;
                if (viewModel != null) {
                    viewModelSubmitButton = viewModel.getSubmitButton();
                } else {
                    viewModelSubmitButton = null;
                }
                updateLiveDataRegistration(12, viewModelSubmitButton);
                if (viewModelSubmitButton != null) {
                    viewModelSubmitButtonGet = (TextButton) viewModelSubmitButton.getValue();
                }
            }
            if ((dirtyFlags & 794624) != 0) {
                LiveData viewModelCollectingLogsLabel;
                if (viewModel != null) {
                    viewModelCollectingLogsLabel = viewModel.getCollectingLogsLabel();
                } else {
                    viewModelCollectingLogsLabel = null;
                }
                updateLiveDataRegistration(13, viewModelCollectingLogsLabel);
                if (viewModelCollectingLogsLabel != null) {
                    viewModelCollectingLogsLabelGet = (Label) viewModelCollectingLogsLabel.getValue();
                }
            }
            if ((dirtyFlags & 802816) != 0) {
                LiveData viewModelCancelCommand;
                if (viewModel != null) {
                    viewModelCancelCommand = viewModel.getCancelCommand();
                } else {
                    viewModelCancelCommand = null;
                }
                updateLiveDataRegistration(14, viewModelCancelCommand);
                if (viewModelCancelCommand != null) {
                    viewModelCancelCommandGet = (VMCommandIntf) viewModelCancelCommand.getValue();
                }
            }
            if ((dirtyFlags & 819200) != 0) {
                LiveData viewModelDeviceLogCheckbox;
                if (viewModel != null) {
                    viewModelDeviceLogCheckbox = viewModel.getDeviceLogCheckbox();
                } else {
                    viewModelDeviceLogCheckbox = null;
                }
                updateLiveDataRegistration(15, viewModelDeviceLogCheckbox);
                if (viewModelDeviceLogCheckbox != null) {
                    viewModelDeviceLogCheckboxGet = (ToggleButton) viewModelDeviceLogCheckbox.getValue();
                }
            }
            if ((dirtyFlags & 851968) != 0) {
                LiveData viewModelRecipientLabel;
                if (viewModel != null) {
                    viewModelRecipientLabel = viewModel.getRecipientLabel();
                } else {
                    viewModelRecipientLabel = null;
                }
                updateLiveDataRegistration(16, viewModelRecipientLabel);
                if (viewModelRecipientLabel != null) {
                    viewModelRecipientLabelGet = (Label) viewModelRecipientLabel.getValue();
                }
            }
            if ((dirtyFlags & 917504) != 0) {
                LiveData viewModelDirectionsLabel1;
                if (viewModel != null) {
                    viewModelDirectionsLabel1 = viewModel.getDirectionsLabel1();
                } else {
                    viewModelDirectionsLabel1 = null;
                }
                updateLiveDataRegistration(17, viewModelDirectionsLabel1);
                if (viewModelDirectionsLabel1 != null) {
                    viewModelDirectionsLabel1Get = (Label) viewModelDirectionsLabel1.getValue();
                }
            }
        }
        // Second phase: view updates, gated by the same masks as the fetches above, so each view
        // changes only when its source slot was visited.
        if ((dirtyFlags & 788480) != 0) {
            ViewBinder.bindViewPlain(this.overlay, viewModelWindowGet);
        }
        if ((dirtyFlags & 786464) != 0) {
            ViewBinder.bindImageButton(this.closeButton, viewModelClearEmailAddressButtonGet);
        }
        // Bit 19 is set only by invalidateAll, so the listeners and text watchers are attached on
        // a full invalidation. They are not re-attached when only a value or the view model
        // changes. The handlers read the current viewModel field when an event arrives, so they
        // need no rebinding.
        if ((dirtyFlags & 524288) != 0) {
            ImageButton imageButton = this.closeButton;
            View.OnClickListener onClickListener = this.mCallback3;
            imageButton.setOnClickListener(onClickListener);
            this.muteCheckBox.setOnClickListener(this.mCallback4);
            // Only the onTextChanged slot of each watcher is filled. The before-change handler,
            // the after-change handler and the attribute-change listener are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, this.mCallback2, null, null);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, this.mCallback1, null, null);
        }
        // The bullet label drives both nameText and subtitleText, so each pass gives those two the
        // same label.
        if ((dirtyFlags & 786436) != 0) {
            ViewBinder.bindLabel(this.nameText, viewModelBulletLabelGet);
            ViewBinder.bindLabel(this.subtitleText, viewModelBulletLabelGet);
        }
        // callButton takes its click action from the cancel command (bit 14) and its appearance
        // from the cancel button (bit 8). Either one can update without the other.
        if ((dirtyFlags & 802816) != 0) {
            ViewListeners.bindClick(this.callButton, viewModelCancelCommandGet);
        }
        if ((dirtyFlags & 786688) != 0) {
            ViewBinder.bindTextButton(this.callButton, viewModelCancelButtonGet);
        }
        if ((dirtyFlags & 794624) != 0) {
            ViewBinder.bindLabel(this.statusText, viewModelCollectingLogsLabelGet);
        }
        if ((dirtyFlags & 917504) != 0) {
            ViewBinder.bindLabel(this.errorText, viewModelDirectionsLabel1Get);
        }
        if ((dirtyFlags & 786496) != 0) {
            ViewBinder.bindLabel(this.countText, viewModelDirectionsLabel2Get);
        }
        if ((dirtyFlags & 819200) != 0) {
            ViewBinder.bindCheckBox(this.muteCheckBox, viewModelDeviceLogCheckboxGet);
        }
        // The adapter's setText skips the update when the shown text already equals the new value.
        // This avoids resetting the cursor when the value matches what the user just typed.
        if ((dirtyFlags & 786434) != 0) {
            TextViewBindingAdapter.setText(this.numberInput, viewModelEmailAddressGet);
        }
        // numberInput takes its text from slot 1 and its TextInput from slot 10. The two are
        // applied independently.
        if ((dirtyFlags & 787456) != 0) {
            ViewBinder.bindTextInput(this.numberInput, viewModelEmailInputGet);
        }
        if ((dirtyFlags & 851968) != 0) {
            ViewBinder.bindLabel(this.hintText, viewModelRecipientLabelGet);
        }
        if ((dirtyFlags & 786448) != 0) {
            ViewBinder.bindProgressBar(this.progressBar, viewModelLogProgressIndicatorGet);
        }
        // searchInput works like numberInput: its text comes from the report description (bit 9),
        // its TextInput from slot 3, and typed text goes back through mCallback1.
        if ((dirtyFlags & 786944) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelReportDescriptionGet);
        }
        if ((dirtyFlags & 786440) != 0) {
            ViewBinder.bindTextInput(this.searchInput, viewModelReportInputGet);
        }
        // backspaceButton takes its click action from the submit command (bit 7) and its
        // appearance from the submit button (bit 12).
        if ((dirtyFlags & 786560) != 0) {
            ViewListeners.bindClick(this.backspaceButton, viewModelSubmitCommandGet);
        }
        if ((dirtyFlags & 790528) != 0) {
            ViewBinder.bindTextButton(this.backspaceButton, viewModelSubmitButtonGet);
        }
        // titleText shows slot 0 and updates on its own change, through mask 786433 (786432 + 1).
        if ((dirtyFlags & 786433) != 0) {
            ViewBinder.bindLabel(this.titleText, viewModelTitleLabelGet);
        }
    }
}
