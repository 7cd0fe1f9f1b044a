/*
 * Binds two view models to a status layout. A LiveFeedPageViewModel drives only the root layout's
 * background, while a LiveFeedStatusViewModel drives a progress bar, two labels and two buttons,
 * each button getting its text state and click command. Each list setter or observed LiveData
 * change ORs a bit into dirtyFlags and requests a rebind. executeBindings then reads and clears
 * the bits under the lock, re-registers the LiveData slots it needs and updates only the views
 * whose masks match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livefeed.LiveFeedPageViewModel;
import app.livefeed.LiveFeedStatusViewModel;
import app.aldatro.CameraConnectionStatusViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class DashboardContentBinding extends FragmentHostBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits 1 through 1024 mirror local fields 0 to 10 from onFieldChange, 2048 marks a new
     * listAdapter, 4096 a new listListener and 16384 a full invalidate. The starting value of -1
     * sets them all before the first pass.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout5;

    static {
        // These three view ids fill slots 6 to 8 of the nine-slot array. mapBindings fills the
        // remaining slots from the layout itself.
        VIEW_IDS.put(2131297019, 6);
        VIEW_IDS.put(2131296995, 7);
        VIEW_IDS.put(2131297437, 8);
    }

    public DashboardContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private DashboardContentBinding(DataBindingComponent bindingComponent, View root, Object[] parent) {
        // Declares 11 local fields, matching local ids 0 to 10 in onFieldChange. Views that this
        // layout does not supply are passed as null.
        super(bindingComponent, root, 11, null, null, null, null, null, (Button) parent[5], (Guideline) parent[7], (FragmentContainerView) parent[6], null, (ProgressBar) parent[1], null, null, (TextView) parent[3], (TextView) parent[2], (Button) parent[4], (Guideline) parent[8], null, null, null, null);
        this.primaryButton.setTag(null);
        this.progressBar.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept in this class because executeBindings binds
        // its background directly.
        this.rootLayout5 = (ConstraintLayout) parent[0];
        this.rootLayout5.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 94 and 95 go to the list setters, which also call notifyPropertyChanged with the
        // same ids. Id 29 stores the status model. Any other id returns false, so the caller knows
        // the variable was not taken.
        if (94 == variableId) {
            setListAdapter((LiveFeedPageViewModel) variable);
            return true;
        } else if (95 == variableId) {
            setListListener((LiveFeedStatusViewModel) variable);
            return true;
        } else if (29 != variableId) {
            return false;
        } else {
            setStatusViewModel((CameraConnectionStatusViewModel) variable);
            return true;
        }
    }

    @Override
    public void setStatusViewModel(CameraConnectionStatusViewModel statusViewModel) {
        // Unlike the two list setters, this one sets no dirty bit and requests no rebind, so
        // storing a value here updates no view on its own.
        this.statusViewModel = statusViewModel;
    }

    @Override
    public void setListAdapter(LiveFeedPageViewModel listAdapter) {
        this.listAdapter = listAdapter;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setListListener(LiveFeedStatusViewModel listListener) {
        this.listListener = listListener;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot contents as registered in executeBindings: 0 help command, 1 progress subtitle, 2
        // background view, 3 progress bar, 4 reconnect command, 5 help button, 9 progress title,
        // 10 reconnect button. Slots 6 to 8 are cast to child binding types. Each handler returns
        // false for any fieldId other than 0; otherwise it ORs in its bit and returns true.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeFlagData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeStatusData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSecondaryData((MutableLiveData) object, fieldId);
            case 4:
                return onChangeHintData((MutableLiveData) object, fieldId);
            case 5:
                return onChangeTextData((MutableLiveData) object, fieldId);
            case 6:
                return onChangeLinearPanel((LinearPanelBinding) object, fieldId);
            case 7:
                return onChangeNavBar((DefaultNavBarBinding) object, fieldId);
            case 8:
                return onChangeLoadingButton((LoadingButtonBinding) object, fieldId);
            case 9:
                return onChangeExtraData((MutableLiveData) object, fieldId);
            case 10:
                return onChangeFeedStatusLive((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLinearPanel(LinearPanelBinding linearPanel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeStatusData(MutableLiveData statusData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLoadingButton(LoadingButtonBinding loadingButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeFeedStatusLive(MutableLiveData feedStatusLive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeHintData(MutableLiveData hintData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSecondaryData(MutableLiveData secondaryData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeExtraData(MutableLiveData extraData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeFlagData(MutableLiveData flagData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTextData(MutableLiveData textData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLiveData(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeNavBar(DefaultNavBarBinding navBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16384, which every mask in executeBindings includes, so the next pass
            // rebinds all views. It assigns rather than ORs, replacing any bits already pending.
            this.dirtyFlags = 16384;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveFeedPageViewModel model = this.listAdapter;
        LiveFeedStatusViewModel model2 = this.listListener;
        // 18436 is 16384 | 2048 | 4. The background is rebound on a full invalidate, on a new
        // listAdapter, or when its LiveData in slot 2 changes.
        long rootFlags = 18436 & flags;
        com.garmin.android.lib.userinterface.View rootState;
        if (rootFlags != 0) {
            LiveData<com.garmin.android.lib.userinterface.View> rootData = model != null ? model.getBackgroundView() : null;
            // Registering slot 2 replaces any LiveData observed there before, so a later change in
            // the new one reaches onFieldChange with local id 2.
            updateLiveDataRegistration(2, rootData);
            rootState = rootData != null ? (com.garmin.android.lib.userinterface.View) rootData.getValue() : null;
        } else {
            rootState = null;
        }
        Label hintState;
        com.garmin.android.lib.userinterface.ProgressBar progressBarState;
        TextButton secondaryState;
        Label footerTextState;
        TextButton primaryState;
        VMCommandIntf secondaryCommandState;
        VMCommandIntf primaryCommandState;
        // 22075 combines 16384, 4096 and the bits 1, 2, 8, 16, 32, 512 and 1024, which covers
        // every value fed by listListener. Each inner mask is 20480 plus one field's bit. Example:
        // if only the help button LiveData in slot 5 fires, flags is 32; the outer test and 20512
        // match, so only the secondary button's text is rebound.
        if ((22075 & flags) != 0) {
            if ((flags & 20481) != 0) {
                // With a null listListener the LiveData is null, so the slot is unregistered and
                // null is passed on to the click adapter.
                LiveData<VMCommandIntf> secondaryCommandData = model2 != null ? model2.getHelpButtonClickedCommand() : null;
                updateLiveDataRegistration(0, secondaryCommandData);
                secondaryCommandState = secondaryCommandData != null ? (VMCommandIntf) secondaryCommandData.getValue() : null;
            } else {
                secondaryCommandState = null;
            }
            if ((flags & 20482) != 0) {
                LiveData<Label> hintData = model2 != null ? model2.getProgressSubtitleLabel() : null;
                updateLiveDataRegistration(1, hintData);
                hintState = hintData != null ? (Label) hintData.getValue() : null;
            } else {
                hintState = null;
            }
            if ((flags & 20488) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ProgressBar> progressData = model2 != null ? model2.getProgressBar() : null;
                updateLiveDataRegistration(3, progressData);
                progressBarState = progressData != null ? (com.garmin.android.lib.userinterface.ProgressBar) progressData.getValue() : null;
            } else {
                progressBarState = null;
            }
            if ((flags & 20496) != 0) {
                LiveData<VMCommandIntf> primaryCommandData = model2 != null ? model2.getReconnectButtonClickedCommand() : null;
                updateLiveDataRegistration(4, primaryCommandData);
                primaryCommandState = primaryCommandData != null ? (VMCommandIntf) primaryCommandData.getValue() : null;
            } else {
                primaryCommandState = null;
            }
            if ((flags & 20512) != 0) {
                LiveData<TextButton> secondaryData = model2 != null ? model2.getHelpButton() : null;
                updateLiveDataRegistration(5, secondaryData);
                secondaryState = secondaryData != null ? (TextButton) secondaryData.getValue() : null;
            } else {
                secondaryState = null;
            }
            if ((flags & 20992) != 0) {
                LiveData<Label> footerTextData = model2 != null ? model2.getProgressTitleLabel() : null;
                updateLiveDataRegistration(9, footerTextData);
                footerTextState = footerTextData != null ? (Label) footerTextData.getValue() : null;
            } else {
                footerTextState = null;
            }
            if ((flags & 21504) != 0) {
                LiveData<TextButton> primaryData = model2 != null ? model2.getReconnectButton() : null;
                updateLiveDataRegistration(10, primaryData);
                primaryState = primaryData != null ? (TextButton) primaryData.getValue() : null;
            } else {
                primaryState = null;
            }
        } else {
            // When no listener-related bit is set, every bind below is guarded by a mask these
            // flags fail, so these nulls only satisfy definite assignment.
            primaryState = null;
            primaryCommandState = null;
            hintState = null;
            progressBarState = null;
            secondaryCommandState = null;
            secondaryState = null;
            footerTextState = null;
        }
        // Each view is bound under the same mask its value was read under, so a value left null
        // because its slot was clean is never pushed to a view. The primary button takes its click
        // from slot 4 and its text from slot 10.
        if ((flags & 20496) != 0) {
            CommandAdapters.bindClick(this.primaryButton, primaryCommandState);
        }
        if ((21504 & flags) != 0) {
            ViewAdapters.bindTextButton(this.primaryButton, primaryState);
        }
        if ((flags & 20488) != 0) {
            ViewAdapters.bindProgressBar(this.progressBar, progressBarState);
        }
        if (rootFlags != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout5, rootState);
        }
        if ((20992 & flags) != 0) {
            ViewAdapters.bindLabel(this.footerText, footerTextState);
        }
        if ((flags & 20482) != 0) {
            ViewAdapters.bindLabel(this.hintText, hintState);
        }
        if ((flags & 20481) != 0) {
            CommandAdapters.bindClick(this.secondaryButton, secondaryCommandState);
        }
        if ((flags & 20512) != 0) {
            ViewAdapters.bindTextButton(this.secondaryButton, secondaryState);
        }
    }
}
