/*
 * Keeps the list screen in step with its two handlers by recording which observed values changed
 * as bits and rewriting only the views those bits select. Handler setters and LiveData change
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes the flags, re-registers each LiveData that a handler exposes in a fixed observer
 * slot, reads the current values and pushes them to the views through the binding adapters. The
 * included nav bar binding is driven from here: it receives the lifecycle owner, invalidation and
 * values, and its own bindings run at the end of each pass. Slot numbers in
 * updateLiveDataRegistration, cases in onFieldChange and the bit masks must stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;
import app.onboarding.WifiCommonViewModel;
import app.onboarding.WifiConnectionsNetworksViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class FragmentWifiConnectionsNetworksBindingImpl extends FragmentWifiConnectionsNetworksBinding {

    /**
     * Shared by every instance; built once in the static block and read by mapBindings so the
     * included nav bar lands at index 8 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding indices for views that carry no binding tag, so mapBindings can
     * still place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    // One bit per observed field, plus bits for the two variables; all bits set means "rebind everything".
    private long mDirtyFlags;

    static {
        // The array has 13 slots, one for each view index used in mapBindings and in the
        // constructor casts.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        // Slot 8 holds the included nav bar layout and is read back as DefaultNavBarBinding in the
        // constructor.
        includedLayouts.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{8}, new int[]{2131492938});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views whose only purpose is to be found by id. They fill slots 9 to 12: two guidelines,
        // a linear layout and the recycler view.
        sparseIntArray.put(2131296995, 9);
        sparseIntArray.put(2131297437, 10);
        sparseIntArray.put(2131297215, 11);
        sparseIntArray.put(2131297214, 12);
    }

    public FragmentWifiConnectionsNetworksBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns 13 slots, which the private constructor
        // casts into typed views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings indices must match sIncludes and sViewsWithIds. A wrong index fails at the
     * cast.
     */
    private FragmentWifiConnectionsNetworksBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 13, (Button) bindings[6], (ProgressBar) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (Guideline) bindings[9], (DefaultNavBarBinding) bindings[8], (TextView) bindings[4], (View) bindings[3], (RecyclerView) bindings[12], (LinearLayout) bindings[11], (Button) bindings[7], (Guideline) bindings[10], (ConstraintLayout) bindings[0]);
        // Marks everything dirty before the first bind. invalidateAll below then replaces the
        // value with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // Clears the tags that view mapping used, so they can be reused as ordinary view tags.
        this.actionButton.setTag(null);
        this.wifiProgressWheel.setTag(null);
        this.wifiTitle.setTag(null);
        this.wifiSubtitle.setTag(null);
        // Registers the nav bar as a child, so its pending state and lifecycle follow this
        // binding.
        setContainedBinding(this.wifiStatusNavBar);
        this.networksStatusText.setTag(null);
        this.divider.setTag(null);
        this.listcnaprimaryBtn.setTag(null);
        this.cLayout.setTag(null);
        // Stores this binding on the root view's tag, so the root can later be mapped back to this
        // binding.
        setRootTag(view);
        // Runs last because it touches wifiStatusNavBar, which is only assigned once super
        // returns, and it schedules the first bind pass.
        invalidateAll();
    }

    /**
     * Each onChange handler accepts only fieldId 0, the whole-value change, and sets one dirty
     * bit. Any other field id is ignored and returns false, so no rebind is scheduled.
     */
    private boolean onChangeNavBarViewModel(DefaultNavBarBinding navBarBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeHeaderData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 appears only in masks 45070 and 40968, so a change re-reads just the nav bar's
            // primary command.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeFooterData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4096 appears in masks 45070 and 45056, so a change re-reads the header label and
            // rewrites wifiSubtitle.
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 selects mask 40962: the nav bar model is re-read and passed to
            // setNavigationBar.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitleData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 selects mask 40964: the page background is re-read and applied to cLayout.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeActionData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 128 selects mask 49280: only the click command of actionButton is re-read and
            // set.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeCancelData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 selects mask 49153: the text-button model of actionButton is re-read and
            // applied.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVisibilityData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 selects mask 49184, which rewrites the label on wifiTitle.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeProgressData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2048 selects mask 51200, which re-reads the progress model and updates
            // wifiProgressWheel.
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeIconData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1024 selects mask 50176, which re-reads the background model applied to divider.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeStatusData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 selects mask 49168, which rewrites the text-button model of
            // listcnaprimaryBtn.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeMessageData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 512 selects mask 49664, which re-sets the click command of listcnaprimaryBtn.
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeLabelData(androidx.lifecycle.MutableLiveData data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 selects mask 49216, which rewrites the label on networksStatusText.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Also reports pending work in the included nav bar, because its bindings are run from this
     * binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it comes from a change bit or from the
            // full-rebind bit that invalidateAll sets.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs after the lock is released, so this binding's monitor is not held while
        // the nav bar consults its own state.
        if (this.wifiStatusNavBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32768 is the bit that every mask in executeBindings includes, so one set bit
            // refreshes every view.
            this.mDirtyFlags = 32768L;
        }
        // The nav bar has its own dirty state, so it must be invalidated separately.
        this.wifiStatusNavBar.invalidateAll();
        // requestRebind schedules a pass rather than binding at once, so several invalidations in
        // a row lead to one executeBindings.
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration. Changing a slot number there
     * without changing this switch sends changes to the wrong dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the observer in a slot when its LiveData emits; returning true makes the base
        // class request a rebind, and returning false drops the change.
        switch (localFieldId) {
            case 0:
                return onChangeCancelData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeTitleData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeSubtitleData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeHeaderData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeStatusData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeVisibilityData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeLabelData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeActionData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeNavBarViewModel((DefaultNavBarBinding) object, fieldId);
            case 9:
                return onChangeMessageData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeIconData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeProgressData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeFooterData((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                // Only slots 0 to 12 exist, because the binding was created with 13 local fields.
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nav bar keeps its own LiveData registrations, and it needs the same owner for them
        // to deliver changes.
        this.wifiStatusNavBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids come from BR: one is compared as the literal 164, and the other is read
        // from BR.viewModel.
        if (164 == variableId) {
            // A value that is not a WifiCommonViewModel throws ClassCastException here instead of
            // being ignored.
            setSectionHandler((WifiCommonViewModel) variable);
        } else {
            if (BR.viewModel != variableId) {
                // Returning false tells the caller that this binding has no such variable; nothing
                // is stored.
                return false;
            }
            setItemHandler((WifiConnectionsNetworksViewModel) variable);
        }
        return true;
    }

    @Override
    public void setItemHandler(WifiConnectionsNetworksViewModel wifiConnectionsNetworksViewModel) {
        // The field is assigned before the dirty bit is set, so any pass that sees the bit also
        // sees the new handler.
        this.itemHandler = wifiConnectionsNetworksViewModel;
        // The dirty bit is set under the lock that executeBindings uses to read and clear the
        // flags. This way a change made during a bind is not lost.
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        // Notifies observers of this binding that the variable changed. The dirty bit alone only
        // triggers the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSectionHandler(WifiCommonViewModel wifiCommonViewModel) {
        // Bit 8192 is in every sectionHandler mask, so all four values it feeds are re-read and
        // re-registered from the new handler.
        this.sectionHandler = wifiCommonViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one step. Changes that arrive afterward set fresh bits and
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The handlers are copied to locals once, so the whole pass uses one snapshot even if a
        // setter runs meanwhile; that setter's dirty bit then causes another pass.
        WifiCommonViewModel sectionHandler = this.sectionHandler;
        WifiConnectionsNetworksViewModel itemHandler = this.itemHandler;
        com.garmin.android.lib.userinterface.ProgressBar progress = null;
        NavigationBar navigationBar;
        com.garmin.android.lib.userinterface.View screenView;
        VMCommandIntf navBarCommand;
        Label title;
        // Group for everything read from sectionHandler: 45070 = 32768 (full rebind) + 8192
        // (sectionHandler replaced) + 4096 + 8 + 4 + 2 (its four observed values). Each inner
        // check below narrows this to one value.
        if ((dirtyFlags & 45070L) != 0L) {
            if ((dirtyFlags & 40962L) != 0L) {
                // A null sectionHandler yields null data, and registering null drops any earlier
                // observer in slot 1, so the nav bar receives null.
                androidx.lifecycle.LiveData navigationBarData = sectionHandler != null ? sectionHandler.getAndroidNavBar() : null;
                // The registration slot must match the onFieldChange case, so changes to this
                // value come back through case 1 and set the bit that this mask tests (2).
                updateLiveDataRegistration(1, navigationBarData);
                // getValue can also be null before the LiveData has emitted, and that null reaches
                // the nav bar too.
                navigationBar = navigationBarData != null ? (NavigationBar) navigationBarData.getValue() : null;
            } else {
                navigationBar = null;
            }
            if ((dirtyFlags & 40964L) != 0L) {
                // Example: with flags = 4, 4 & 45070 is 4, so the group runs, and 4 & 40964 is 4,
                // so this value is re-read. 4 & 40962, 4 & 40968 and 4 & 45056 are all 0, so the
                // other three locals stay null and their views are left untouched.
                androidx.lifecycle.LiveData screenData = sectionHandler != null ? sectionHandler.getPageBackground() : null;
                updateLiveDataRegistration(2, screenData);
                screenView = screenData != null ? (com.garmin.android.lib.userinterface.View) screenData.getValue() : null;
            } else {
                screenView = null;
            }
            // 40968 = 32768 + 8192 + 8, where 8 is set through onFieldChange case 3.
            if ((dirtyFlags & 40968L) != 0L) {
                androidx.lifecycle.LiveData navBarCommandData = sectionHandler != null ? sectionHandler.getConfirmCommandData() : null;
                updateLiveDataRegistration(3, navBarCommandData);
                navBarCommand = navBarCommandData != null ? (VMCommandIntf) navBarCommandData.getValue() : null;
            } else {
                navBarCommand = null;
            }
            // 45056 = 32768 + 8192 + 4096. The title is registered in slot 12, so it is
            // invalidated through case 12.
            if ((dirtyFlags & 45056L) != 0L) {
                androidx.lifecycle.LiveData titleData = sectionHandler != null ? sectionHandler.getHeaderLabel() : null;
                updateLiveDataRegistration(12, titleData);
                title = titleData != null ? (Label) titleData.getValue() : null;
            } else {
                title = null;
            }
        } else {
            // These nulls are never written to a view: every write below that uses them is guarded
            // by a mask contained in 45070, and that mask just tested clean.
            title = null;
            navigationBar = null;
            navBarCommand = null;
            screenView = null;
        }
        TextButton actionButtonModel;
        TextButton secondaryButtonModel;
        Label subtitle;
        Label message;
        VMCommandIntf actionCommand;
        com.garmin.android.lib.userinterface.View statusViewModel;
        VMCommandIntf secondaryCommand;
        // Group for everything read from itemHandler: 52977 = 32768 + 16384 (itemHandler replaced)
        // + 2048 + 1024 + 512 + 128 + 64 + 32 + 16 + 1.
        if ((dirtyFlags & 52977L) != 0L) {
            // 49153 = 32768 + 16384 + 1. Slot 0 feeds onFieldChange case 0, which sets bit 1.
            if ((dirtyFlags & 49153L) != 0L) {
                // Re-reading on bit 16384 also moves the slot 0 observer from the old handler's
                // LiveData to the new one, so the old handler no longer triggers rebinds here.
                androidx.lifecycle.LiveData actionButtonData = itemHandler != null ? itemHandler.getPrimaryButton() : null;
                updateLiveDataRegistration(0, actionButtonData);
                actionButtonModel = actionButtonData != null ? (TextButton) actionButtonData.getValue() : null;
            } else {
                actionButtonModel = null;
            }
            // 49168 = 32768 + 16384 + 16; slot 4 returns through onFieldChange case 4 and sets bit
            // 16.
            if ((dirtyFlags & 49168L) != 0L) {
                androidx.lifecycle.LiveData secondaryButtonData = itemHandler != null ? itemHandler.getAddNetworkButton() : null;
                updateLiveDataRegistration(4, secondaryButtonData);
                secondaryButtonModel = secondaryButtonData != null ? (TextButton) secondaryButtonData.getValue() : null;
            } else {
                secondaryButtonModel = null;
            }
            // 49184 = 32768 + 16384 + 32; slot 5 returns through case 5 and sets bit 32.
            if ((dirtyFlags & 49184L) != 0L) {
                androidx.lifecycle.LiveData subtitleData = itemHandler != null ? itemHandler.getDescriptionLabel() : null;
                updateLiveDataRegistration(5, subtitleData);
                subtitle = subtitleData != null ? (Label) subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            // 49216 = 32768 + 16384 + 64, where 64 comes from slot 6.
            if ((dirtyFlags & 49216L) != 0L) {
                androidx.lifecycle.LiveData messageData = itemHandler != null ? itemHandler.getSelectNetworkLabel() : null;
                updateLiveDataRegistration(6, messageData);
                message = messageData != null ? (Label) messageData.getValue() : null;
            } else {
                message = null;
            }
            // 49280 = 32768 + 16384 + 128; slot 7 returns through case 7 and sets bit 128.
            if ((dirtyFlags & 49280L) != 0L) {
                androidx.lifecycle.LiveData actionCommandData = itemHandler != null ? itemHandler.getPrimaryButtonData() : null;
                updateLiveDataRegistration(7, actionCommandData);
                actionCommand = actionCommandData != null ? (VMCommandIntf) actionCommandData.getValue() : null;
            } else {
                actionCommand = null;
            }
            // 49664 = 32768 + 16384 + 512; slot 9 returns through case 9 and sets bit 512.
            if ((dirtyFlags & 49664L) != 0L) {
                androidx.lifecycle.LiveData secondaryCommandData = itemHandler != null ? itemHandler.getAddOtherNetworkButtonData() : null;
                updateLiveDataRegistration(9, secondaryCommandData);
                secondaryCommand = secondaryCommandData != null ? (VMCommandIntf) secondaryCommandData.getValue() : null;
            } else {
                secondaryCommand = null;
            }
            // 50176 = 32768 + 16384 + 1024; slot 10 returns through case 10 and sets bit 1024.
            if ((dirtyFlags & 50176L) != 0L) {
                androidx.lifecycle.LiveData statusViewData = itemHandler != null ? itemHandler.getNetworkListBackground() : null;
                updateLiveDataRegistration(10, statusViewData);
                statusViewModel = statusViewData != null ? (com.garmin.android.lib.userinterface.View) statusViewData.getValue() : null;
            } else {
                statusViewModel = null;
            }
            // 51200 = 32768 + 16384 + 2048. progress has no else branch; it keeps its initial null
            // when this bit is clean.
            if ((dirtyFlags & 51200L) != 0L) {
                androidx.lifecycle.LiveData progressData = itemHandler != null ? itemHandler.getFetchNetworkProgress() : null;
                updateLiveDataRegistration(11, progressData);
                // If the data is null, progress stays null and the bar is reset.
                if (progressData != null) {
                    progress = (com.garmin.android.lib.userinterface.ProgressBar) progressData.getValue();
                }
            }
        } else {
            // As in the sectionHandler group, these nulls are never written, because every write
            // that uses them is guarded by a mask contained in 52977.
            progress = null;
            statusViewModel = null;
            secondaryCommand = null;
            message = null;
            actionCommand = null;
            secondaryButtonModel = null;
            subtitle = null;
            actionButtonModel = null;
        }
        // Each view is written only when its own mask is dirty, so an unchanged value is not
        // pushed to the widget again.
        if ((dirtyFlags & 49153L) != 0L) {
            // The two writes to actionButton are independent: with only bit 128 set, only the
            // command is replaced, and the text-button model is left as it was.
            ViewBindingAdapters.setTextButton(this.actionButton, actionButtonModel);
        }
        if ((dirtyFlags & 49280L) != 0L) {
            CommandBindingAdapters.setCommand(this.actionButton, actionCommand);
        }
        if ((dirtyFlags & 51200L) != 0L) {
            // Receives null when the LiveData is null or has not emitted yet; the adapter decides
            // how the wheel shows that.
            ViewBindingAdapters.setProgressBar(this.wifiProgressWheel, progress);
        }
        if ((dirtyFlags & 49184L) != 0L) {
            ViewBindingAdapters.setLabel(this.wifiTitle, subtitle);
        }
        if ((dirtyFlags & 45056L) != 0L) {
            ViewBindingAdapters.setLabel(this.wifiSubtitle, title);
        }
        if ((dirtyFlags & 40962L) != 0L) {
            // Guarded by 40962, the same mask that re-read navigationBar, so the nav bar is never
            // given a null that comes from a skipped read.
            this.wifiStatusNavBar.setNavigationBar(navigationBar);
        }
        if ((dirtyFlags & 40968L) != 0L) {
            this.wifiStatusNavBar.setPrimaryCommand(navBarCommand);
        }
        if ((dirtyFlags & 49216L) != 0L) {
            ViewBindingAdapters.setLabel(this.networksStatusText, message);
        }
        if ((dirtyFlags & 50176L) != 0L) {
            // divider is a plain View, so the model is applied through setView, the same adapter
            // that cLayout uses.
            ViewBindingAdapters.setView(this.divider, statusViewModel);
        }
        if ((dirtyFlags & 49168L) != 0L) {
            ViewBindingAdapters.setTextButton(this.listcnaprimaryBtn, secondaryButtonModel);
        }
        if ((dirtyFlags & 49664L) != 0L) {
            CommandBindingAdapters.setCommand(this.listcnaprimaryBtn, secondaryCommand);
        }
        if ((dirtyFlags & 40964L) != 0L) {
            // Bits 4 and 8192 or a full rebind reach this line; changes to the item handler never
            // touch the page background.
            ViewBindingAdapters.setView(this.cLayout, screenView);
        }
        // Runs after the nav bar's setters above, so the included binding applies the new values
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.wifiStatusNavBar);
    }
}
