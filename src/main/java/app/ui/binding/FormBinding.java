/*
 * Binds a settings-style row to nine LiveData sources from a video trim view model. The row has a
 * title, subtitle, summary, check box, action button, the frame around that button and the root
 * layout. Each source has its own local field id and dirty bit, 0x1 to 0x100 for fields 0 to 8.
 * onFieldChange routes a LiveData change to the matching handler, which only sets that bit, and
 * requestRebind then schedules executeBindings. executeBindings clears the bits under the lock,
 * re-registers and reads the sources whose masks match, and hands each value to ViewAdapters or
 * CommandAdapters. The check box and the action button each take two sources, one for their look
 * and one for their click command, and each is refreshed on its own bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.aldatro.VideoEditTrimViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import com.garmin.android.lib.graphics.NativeView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class FormBinding extends SettingsRowBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    /**
     * Gives the untagged views slots 7 to 11: two guidelines, a NativeView, a Barrier and a
     * FrameLayout.
     */
    private static final SparseIntArray viewsWithIds;

    // one bit per observed source, 0x200 for the view model, 0x400 for a full rebind
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guidelineTopTop, 7);
        viewsWithIds.put(R.id.guidelineBottomDown, 8);
        viewsWithIds.put(R.id.textSubTitle, 9);
        viewsWithIds.put(R.id.space1, 10);
        viewsWithIds.put(R.id.frame2, 11);
    }

    public FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 12 slots, indexes 0 to 11, covering every index the private
        // constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, FormBinding.includes, FormBinding.viewsWithIds));
    }

    private FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, the cases 0 to 8 in onFieldChange. Each cast
        // fixes the view type for its slot, so the indexes must match the layout.
        super(bindingComponent, root, 9, (FrameLayout)bindings[11], (TextView)bindings[3], (TextView)bindings[2], (Barrier)bindings[10], (Guideline)bindings[7], (AppCompatCheckBox)bindings[6], (Button)bindings[5], (FrameLayout)bindings[4], (Guideline)bindings[8], (TextView)bindings[1], (NativeView)bindings[9], (ConstraintLayout)bindings[0]);
        // Clears the tags that were used to find views during mapping.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.checkBox.setTag(null);
        this.actionButton.setTag(null);
        this.frame.setTag(null);
        this.summary.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass binds every view before any model is set; with none, every adapter
        // receives null and the frame gets visibility 0.
        invalidateAll();
    }

    @java.lang.Override()
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is included in every mask tested in executeBindings(), so this alone triggers a full pass.
            dirtyFlags = 0x400;
        }
        requestRebind();
    }

    @java.lang.Override()
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a recorded change that executeBindings has not yet applied.
            return dirtyFlags != 0;
        }
    }

    /**
     * Local field 0, the duration-label LiveData; bit 0x1 is matched only by mask 0x601 and ends
     * in bindLabel on title.
     */
    private boolean onChangeHeaderLabel(androidx.lifecycle.MutableLiveData HeaderLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the audio toggle LiveData; bit 0x2, mask 0x602, bindCheckBox on checkBox.
     */
    private boolean onChangeToggle(androidx.lifecycle.MutableLiveData Toggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the trim-end label; bit 0x4, mask 0x604, bindLabel on subtitle.
     */
    private boolean onChangeSubLabel(androidx.lifecycle.MutableLiveData SubLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the reset command; bit 0x8, mask 0x608, bindClick on actionButton.
     */
    private boolean onChangeCommand(androidx.lifecycle.MutableLiveData Command, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the reset button; bit 0x10, mask 0x610, bindTextButton on actionButton.
     */
    private boolean onChangeTextButton(androidx.lifecycle.MutableLiveData TextButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the initial background; bit 0x20, mask 0x620, bindViewPlain on rootLayout.
     */
    private boolean onChangeView(androidx.lifecycle.MutableLiveData View, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, the reset-button visibility; bit 0x40, mask 0x640, visibility of frame.
     */
    private boolean onChangeVisibility(androidx.lifecycle.MutableLiveData Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, the trim-start label; bit 0x80, mask 0x680, bindLabel on summary.
     */
    private boolean onChangeFooterLabel(androidx.lifecycle.MutableLiveData FooterLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, the audio toggle command; bit 0x100, mask 0x700, bindClick on checkBox.
     */
    private boolean onChangeCommandTwo(androidx.lifecycle.MutableLiveData CommandTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @java.lang.Override()
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Case numbers must match the updateLiveDataRegistration() ids in executeBindings() and the bit each handler sets. Reordering one
        // side breaks the refresh.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeToggle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSubLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCommand((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeTextButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeView((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeFooterLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeCommandTwo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @java.lang.Override()
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        // Only variable id 208 is accepted; any other id returns false.
        if (208 == variableId) {
            setViewModel((VideoEditTrimViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @java.lang.Override()
    public void setViewModel(VideoEditTrimViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 is part of every per-source mask, so a new model re-registers and re-reads all
            // nine sources.
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @java.lang.Override()
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            this.dirtyFlags = 0;
        }
        VideoEditTrimViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelDurationLabel2 = null;
        Label viewModelTitleLabel = null;
        androidx.lifecycle.LiveData viewModelTrimEndLabel2 = null;
        Label viewModelSubtitleLabel = null;
        androidx.lifecycle.LiveData viewModelAudioToggleButton2 = null;
        ToggleButton viewModelCheckBoxToggle = null;
        androidx.lifecycle.LiveData viewModelAudioToggleButtonCommand = null;
        VMCommandIntf viewModelCheckBoxClickCommand = null;
        androidx.lifecycle.LiveData viewModelResetButton2 = null;
        TextButton viewModelActionButtonText = null;
        androidx.lifecycle.LiveData viewModelResetButtonCommand = null;
        VMCommandIntf viewModelActionButtonClick = null;
        androidx.lifecycle.LiveData viewModelInitialBackground2 = null;
        com.garmin.android.lib.userinterface.View viewModelRowBackground = null;
        androidx.lifecycle.LiveData viewModelResetButtonVisibility2 = null;
        int viewModelActionButtonVisibility = 0;
        androidx.lifecycle.LiveData viewModelTrimStartLabel2 = null;
        Label viewModelSummaryLabel = null;

        // 0x7ff is the union of all eleven bits; if none is set, no source is touched.
        if ((((dirtyFlags & 0x7ffL)) != 0)) {
            if ((((dirtyFlags & 0x601L)) != 0)) {
                if (viewModel != null) {
                    viewModelDurationLabel2 = viewModel.getDurationLabel();
                }
                // Registers the LiveData under local field 0, matching case 0 in onFieldChange;
                // fields 1 to 8 below follow the same pairing of id and bit.
                updateLiveDataRegistration(0, viewModelDurationLabel2);
            }
            if ((((dirtyFlags & 0x602L)) != 0)) {
                if (viewModel != null) {
                    viewModelAudioToggleButton2 = viewModel.getAudioToggleButton();
                }
                updateLiveDataRegistration(1, viewModelAudioToggleButton2);
            }
            if ((((dirtyFlags & 0x604L)) != 0)) {
                if (viewModel != null) {
                    viewModelTrimEndLabel2 = viewModel.getTrimEndLabel();
                }
                updateLiveDataRegistration(2, viewModelTrimEndLabel2);
            }
            if ((((dirtyFlags & 0x608L)) != 0)) {
                if (viewModel != null) {
                    viewModelResetButtonCommand = viewModel.getResetButtonCommand();
                }
                updateLiveDataRegistration(3, viewModelResetButtonCommand);
            }
            if ((((dirtyFlags & 0x610L)) != 0)) {
                if (viewModel != null) {
                    viewModelResetButton2 = viewModel.getResetButton();
                }
                updateLiveDataRegistration(4, viewModelResetButton2);
            }
            if ((((dirtyFlags & 0x620L)) != 0)) {
                if (viewModel != null) {
                    viewModelInitialBackground2 = viewModel.getInitialBackground();
                }
                updateLiveDataRegistration(5, viewModelInitialBackground2);
            }
            if ((((dirtyFlags & 0x640L)) != 0)) {
                if (viewModel != null) {
                    viewModelResetButtonVisibility2 = viewModel.getResetButtonVisibility();
                }
                updateLiveDataRegistration(6, viewModelResetButtonVisibility2);
            }
            if ((((dirtyFlags & 0x680L)) != 0)) {
                if (viewModel != null) {
                    viewModelTrimStartLabel2 = viewModel.getTrimStartLabel();
                }
                updateLiveDataRegistration(7, viewModelTrimStartLabel2);
            }
            if ((((dirtyFlags & 0x700L)) != 0)) {
                if (viewModel != null) {
                    viewModelAudioToggleButtonCommand = viewModel.getAudioToggleButtonCommand();
                }
                updateLiveDataRegistration(8, viewModelAudioToggleButtonCommand);
            }
            // Values are read only after every registration is done; a missing model or LiveData
            // gives null.
            if ((((dirtyFlags & 0x601L)) != 0)) {
                viewModelTitleLabel = (viewModelDurationLabel2) != null ? ((Label)viewModelDurationLabel2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x604L)) != 0)) {
                viewModelSubtitleLabel = (viewModelTrimEndLabel2) != null ? ((Label)viewModelTrimEndLabel2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x700L)) != 0)) {
                viewModelCheckBoxClickCommand = (viewModelAudioToggleButtonCommand) != null ? ((VMCommandIntf)viewModelAudioToggleButtonCommand.getValue()) : null;
            }
            if ((((dirtyFlags & 0x602L)) != 0)) {
                viewModelCheckBoxToggle = (viewModelAudioToggleButton2) != null ? ((ToggleButton)viewModelAudioToggleButton2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x608L)) != 0)) {
                viewModelActionButtonClick = (viewModelResetButtonCommand) != null ? ((VMCommandIntf)viewModelResetButtonCommand.getValue()) : null;
            }
            if ((((dirtyFlags & 0x610L)) != 0)) {
                viewModelActionButtonText = (viewModelResetButton2) != null ? ((TextButton)viewModelResetButton2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x640L)) != 0)) {
                // a missing value unboxes to 0
                viewModelActionButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox((viewModelResetButtonVisibility2) != null ? (java.lang.Integer)viewModelResetButtonVisibility2.getValue() : null);
            }
            if ((((dirtyFlags & 0x680L)) != 0)) {
                viewModelSummaryLabel = (viewModelTrimStartLabel2) != null ? ((Label)viewModelTrimStartLabel2.getValue()) : null;
            }
            if ((((dirtyFlags & 0x620L)) != 0)) {
                viewModelRowBackground = (viewModelInitialBackground2) != null ? ((com.garmin.android.lib.userinterface.View)viewModelInitialBackground2.getValue()) : null;
            }
        }
        if ((((dirtyFlags & 0x601L)) != 0)) {
            ViewAdapters.bindLabel(this.title, viewModelTitleLabel);
        }
        if ((((dirtyFlags & 0x604L)) != 0)) {
            ViewAdapters.bindLabel(this.subtitle, viewModelSubtitleLabel);
        }
        if ((((dirtyFlags & 0x700L)) != 0)) {
            // Example: the audio toggle command emits, and onFieldChange(8) sets 0x100. The next
            // pass matches only 0x700, so the command is re-registered and read and bindClick runs
            // on the check box, while bindCheckBox is skipped.
            CommandAdapters.bindClick(this.checkBox, viewModelCheckBoxClickCommand);
        }
        if ((((dirtyFlags & 0x602L)) != 0)) {
            ViewAdapters.bindCheckBox(this.checkBox, viewModelCheckBoxToggle);
        }
        if ((((dirtyFlags & 0x608L)) != 0)) {
            CommandAdapters.bindClick(this.actionButton, viewModelActionButtonClick);
        }
        if ((((dirtyFlags & 0x610L)) != 0)) {
            ViewAdapters.bindTextButton(this.actionButton, viewModelActionButtonText);
        }
        if ((((dirtyFlags & 0x640L)) != 0)) {
            // 0 is View.VISIBLE, so an unset or null visibility value leaves the frame shown.
            this.frame.setVisibility(viewModelActionButtonVisibility);
        }
        if ((((dirtyFlags & 0x680L)) != 0)) {
            ViewAdapters.bindLabel(this.summary, viewModelSummaryLabel);
        }
        if ((((dirtyFlags & 0x620L)) != 0)) {
            ViewAdapters.bindViewPlain(this.rootLayout, viewModelRowBackground);
        }
    }
}
