/*
 * Connects a LiveFeedStatusViewModel to a progress bar, two labels and two buttons, and updates
 * only the views whose inputs changed. The state is a bitmask in dirtyFlags: bits 0x1 through 0x40
 * stand for LiveData slots 0 to 6, 0x80 for a new view model and 0x100 for a full invalidation. A
 * new view model sets its bit and requests a rebind, and a LiveData change sets its slot bit
 * through onFieldChange. executeBindings later takes the mask, re-reads the affected LiveData,
 * re-registers observers for them and pushes the values through ViewAdapters and CommandAdapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.livefeed.LiveFeedStatusViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class LoadingButtonsScreenBinding extends LoadingButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = null;
    }

    private static final SparseIntArray viewsWithIds;
    static {
        // With no id map, mapBindings finds the six views only through their layout tags, and
        // those tags fix the indices cast in the private constructor.
        viewsWithIds = null;
    }

    private long dirtyFlags;
    public LoadingButtonsScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 6 covers indices 0 to 5, one per view. The localFieldCount of 7 passed
        // below is a separate number: the count of LiveData slots that executeBindings uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private LoadingButtonsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (Button) bindings[5]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[0]
                );
        // Every bit stays set until invalidateAll replaces the mask with 0x100, which still
        // matches every section mask in executeBindings, so the first pass binds every view.
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit and is part of every mask tested in
                // executeBindings, for example 0x181 = 0x100 | 0x80 | 0x1.
                dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id leaves the binding unchanged and
        // returns false, so the caller knows it was not handled.
        if (95 == variableId) {
            setViewModel((LiveFeedStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LiveFeedStatusViewModel ViewModel) {
        // The model is stored before bit 0x80 is marked, so the rebind that follows reads the new
        // instance; a null model is allowed and makes every LiveData read below yield null.
        this.mViewModel = ViewModel;
        synchronized(this) {
                    dirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding that the view model property
        // changed, and requestRebind schedules executeBindings instead of running it at once.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are the indices passed to updateLiveDataRegistration in executeBindings, and each
        // handler marks only its own bit. Returning true tells the framework a rebind is needed;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangePrimaryCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSecondaryCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeActionButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeTitleLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeSubtitleLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangePrimaryButton((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressState(androidx.lifecycle.MutableLiveData ProgressState, int fieldId) {
        // fieldId 0 is the code a LiveData observer reports for a value change; any other code
        // leaves the mask untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the help-button command, and its bit 0x2 selects the 0x182 blocks that read it
     * and rebind primaryButton's click.
     */
    private boolean onChangePrimaryCommand(androidx.lifecycle.MutableLiveData PrimaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryCommand(androidx.lifecycle.MutableLiveData SecondaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(androidx.lifecycle.MutableLiveData ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLabel(androidx.lifecycle.MutableLiveData TitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLabel(androidx.lifecycle.MutableLiveData SubtitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryButton(androidx.lifecycle.MutableLiveData PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being bound sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveFeedStatusViewModel viewModel1 = mViewModel;
        VMCommandIntf helpButton_onClickCommandValue = null;
        TextButton helpButton_textButtonValue = null;
        com.garmin.android.lib.userinterface.ProgressBar progressPlain = null;
        Label progressTitleLabel_labelValue = null;
        Label progressSubtitleLabel_labelValue = null;
        TextButton reconnectButton_textButtonValue = null;
        VMCommandIntf reconnectButton_onClickCommandValue = null;
        androidx.lifecycle.LiveData viewModelProgressBar5 = null;
        androidx.lifecycle.LiveData viewModelReconnectButtonClickedCommand = null;
        androidx.lifecycle.LiveData viewModelHelpButtonClickedCommand = null;
        androidx.lifecycle.LiveData viewModelProgressTitleLabel2 = null;
        androidx.lifecycle.LiveData viewModelHelpButton2 = null;
        androidx.lifecycle.LiveData viewModelReconnectButton2 = null;
        androidx.lifecycle.LiveData viewModelProgressSubtitleLabel2 = null;

        // 0x1ff is the union of all nine bits; with none set, no LiveData is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each block re-reads one LiveData when its own slot bit, the view model bit or the
            // invalidate bit is set. For example, a change on slot 4 alone gives 0x10, which
            // passes 0x190 but fails 0x181, so the progress bar is left alone.
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.progressBar5
                if (viewModel1 != null) {
                    viewModelProgressBar5 = viewModel1.getProgressBar();
                }
                // Re-registering on every read moves the slot-0 observer to whatever LiveData the
                // current model returns, and drops the observer when that is null.
                updateLiveDataRegistration(0, viewModelProgressBar5);
                if (viewModelProgressBar5 != null) {
                    progressPlain = (com.garmin.android.lib.userinterface.ProgressBar) viewModelProgressBar5.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.helpButtonClickedCommand
                if (viewModel1 != null) {
                    viewModelHelpButtonClickedCommand = viewModel1.getHelpButtonClickedCommand();
                }
                updateLiveDataRegistration(1, viewModelHelpButtonClickedCommand);
                if (viewModelHelpButtonClickedCommand != null) {
                    helpButton_onClickCommandValue = (VMCommandIntf) viewModelHelpButtonClickedCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.reconnectButtonClickedCommand
                if (viewModel1 != null) {
                    viewModelReconnectButtonClickedCommand = viewModel1.getReconnectButtonClickedCommand();
                }
                updateLiveDataRegistration(2, viewModelReconnectButtonClickedCommand);
                if (viewModelReconnectButtonClickedCommand != null) {
                    reconnectButton_onClickCommandValue = (VMCommandIntf) viewModelReconnectButtonClickedCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.reconnectButton2
                if (viewModel1 != null) {
                    viewModelReconnectButton2 = viewModel1.getReconnectButton();
                }
                updateLiveDataRegistration(3, viewModelReconnectButton2);
                if (viewModelReconnectButton2 != null) {
                    reconnectButton_textButtonValue = (TextButton) viewModelReconnectButton2.getValue();
                }
            }
            // Slot 4 reads the title getter and fills the title-named variable, which is
            // bound to titleText below.
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.progressSubtitleLabel2
                if (viewModel1 != null) {
                    viewModelProgressSubtitleLabel2 = viewModel1.getProgressTitleLabel();
                }
                updateLiveDataRegistration(4, viewModelProgressSubtitleLabel2);
                if (viewModelProgressSubtitleLabel2 != null) {
                    progressTitleLabel_labelValue = (Label) viewModelProgressSubtitleLabel2.getValue();
                }
            }
            // Slot 5 reads the subtitle getter and fills the subtitle-named variable, which
            // goes to subtitleText.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.progressTitleLabel2
                if (viewModel1 != null) {
                    viewModelProgressTitleLabel2 = viewModel1.getProgressSubtitleLabel();
                }
                updateLiveDataRegistration(5, viewModelProgressTitleLabel2);
                if (viewModelProgressTitleLabel2 != null) {
                    progressSubtitleLabel_labelValue = (Label) viewModelProgressTitleLabel2.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.helpButton2
                if (viewModel1 != null) {
                    viewModelHelpButton2 = viewModel1.getHelpButton();
                }
                updateLiveDataRegistration(6, viewModelHelpButton2);
                if (viewModelHelpButton2 != null) {
                    helpButton_textButtonValue = (TextButton) viewModelHelpButton2.getValue();
                }
            }
        }
        // The adapters run after all reads, each guarded by the same mask as the read that fills
        // its value. The help command and text go to primaryButton, and the reconnect ones go to
        // secondaryButton.
        if ((dirtyFlags & 0x182L) != 0) {
            CommandAdapters.bindClick(primaryButton,helpButton_onClickCommandValue
            );
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewAdapters.bindTextButton(primaryButton,helpButton_textButtonValue
            );
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewAdapters.bindProgressBar(progressBar,progressPlain
            );
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewAdapters.bindLabel(titleText,progressTitleLabel_labelValue
            );
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewAdapters.bindLabel(subtitleText,progressSubtitleLabel_labelValue
            );
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CommandAdapters.bindClick(secondaryButton,reconnectButton_onClickCommandValue
            );
        }
        // secondaryButton's text comes from slot 3 and its click command from slot 2, so a change
        // on slot 3 alone re-applies the text but not the click handler.
        if ((dirtyFlags & 0x188L) != 0) {
            ViewAdapters.bindTextButton(secondaryButton,reconnectButton_textButtonValue
            );
        }
    }

}
