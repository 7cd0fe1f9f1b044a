/*
 * Binds a card layout with two parallel rows to thirteen LiveData properties of a dashcam card
 * view model. Each row has a checkbox, an icon, a title, a clickable view and a background view,
 * and the layout also has dividers and a footer group. Each observed LiveData owns one dirty bit
 * (0x1 through 0x1000), the view model variable owns 0x2000 and a full invalidation owns 0x4000.
 * onFieldChange and setViewModel set bits and request a rebind. executeBindings then takes and
 * clears the flags under the lock, re-reads only the LiveData whose own bit or a shared bit is
 * set, and passes the current values to the view and command adapters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.dashboard.DashcamCardViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Views handed to the superclass become its fields (topView, selectCheckBox and the rest), which
 * this class then tags, observes and binds; only the root layout is held here.
 */
public class ToggleItemBinding extends FragmentDashcamCardBinding {

    /**
     * No included layouts are resolved through the IncludedLayouts table. Instead, the constructor
     * wraps the five id-mapped views as ButtonBarBinding instances by hand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to bindings slots 13 to 17. Slot 0 is the root and slots 1 to 12 are
     * filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297882, 13);
        sViewsWithIds.put(2131297430, 14);
        sViewsWithIds.put(2131297722, 15);
        sViewsWithIds.put(2131297466, 16);
        sViewsWithIds.put(2131297899, 17);
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Eighteen slots hold the root, twelve bound views and five id-mapped views; mapBindings
     * leaves a slot null when its view is absent.
     */
    public ToggleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed up is the number of observed fields, matching localFieldIds 0 to 12 in
        // onFieldChange and the registration slots in executeBindings. Id-mapped slots are wrapped
        // only when present, so those superclass fields may be null. The tagged views are cast
        // directly, and the setTag calls below would throw if one were missing.
        super(bindingComponent, root, 13
                , (View) bindings[2]
                , (View) bindings[4]
                , (AppCompatCheckBox) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[8]
                , (View) bindings[9]
                , (AppCompatCheckBox) bindings[12]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[3]
                , bindings[14] != null ? ButtonBarBinding.bind((View) bindings[14]) : null
                , bindings[16] != null ? ButtonBarBinding.bind((View) bindings[16]) : null
                , (ConstraintLayout) bindings[1]
                , bindings[15] != null ? ButtonBarBinding.bind((View) bindings[15]) : null
                , bindings[13] != null ? ButtonBarBinding.bind((View) bindings[13]) : null
                , bindings[17] != null ? ButtonBarBinding.bind((View) bindings[17]) : null
        );
        // setup bindings
        this.topView.setTag(null);
        // Slot 0 holds the layout's root view, cast here to the LinearLayout this binding
        // requires.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.bottomView.setTag(null);
        this.selectCheckBox.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        this.spacerView.setTag(null);
        this.secondCheckBox.setTag(null);
        this.secondIcon.setTag(null);
        this.secondText.setTag(null);
        this.footerLayout.setTag(null);
        this.contentLayout.setTag(null);
        // After the per-view tags are cleared, setRootTag stores this binding on the root view,
        // where the data binding library looks it up for that view.
        setRootTag(root);
        // force update
        invalidateAll();
    }

    /**
     * Dispatches a change from the observer in slot localFieldId to the handler for that slot's
     * dirty bit, which is 1 << n. For example, slot 4 (the record audio toggle) sets 0x10. Ids
     * outside 0 to 12 fall through and report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBit0001((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelBit0002((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelBit0004((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelBit0008((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBit0010((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelBit0020((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelBit0040((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelBit0080((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelBit0100((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelBit0200((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelBit0400((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelBit0800((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelBit1000((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit and returns true, which makes the base class request a rebind;
     * any other field id is ignored. The twelve handlers below repeat this pattern, each with its
     * own bit.
     */
    private boolean onChangeViewModelBit0001(MutableLiveData viewModelBit0001, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0002(MutableLiveData viewModelBit0002, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0004(MutableLiveData viewModelBit0004, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0008(MutableLiveData viewModelBit0008, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0010(MutableLiveData viewModelBit0010, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0020(MutableLiveData viewModelBit0020, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0040(MutableLiveData viewModelBit0040, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0080(MutableLiveData viewModelBit0080, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0100(MutableLiveData viewModelBit0100, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0200(MutableLiveData viewModelBit0200, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0400(MutableLiveData viewModelBit0400, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBit0800(MutableLiveData viewModelBit0800, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 is the highest field bit; the next bit, 0x2000, belongs to the view model variable,
     * so the field bits and the variable bit never overlap.
     */
    private boolean onChangeViewModelBit1000(MutableLiveData viewModelBit1000, int fieldId) {
        if (fieldId == 0) {
            synchronized (ToggleItemBinding.this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x4000 rather than ORing it in, which drops any bits already pending. Nothing is
     * lost, because every block in executeBindings tests 0x4000 and so rebinds all views. This
     * also replaces the initial -1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }
    /**
     * Reads the flags under the same lock the writers use; any set bit, whether from a field, the
     * variable or an invalidation, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A non-null object that is not
     * a DashcamCardViewModel makes the cast throw ClassCastException, while null passes through to
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DashcamCardViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Bit 0x2000 makes every block in executeBindings re-fetch its LiveData from the new model and
     * move its observer, so no slot stays bound to the previous model. A null model unregisters
     * all thirteen slots and passes null values to the adapters.
     */
    @Override
    public void setViewModel(@Nullable DashcamCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged informs observers of this binding object itself; the separate
        // rebind request is what schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Works in two phases. First, for each dirty field it fetches the LiveData, moves that slot's
     * observer and reads the value. Second, it pushes each re-read value to its view. For example,
     * if only the record video title changed, the flags are 0x400, so only slot 10 is
     * re-registered and only secondText is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared before any work is done, so a change that arrives
        // during binding sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // observed view model fields
        LiveData<com.garmin.android.lib.userinterface.ImageView> viewModelRecordAudioIcon = null;
        LiveData<HtmlLabel> viewModelRecordAudioTitle = null;
        LiveData<VMCommandIntf> viewModelRecordAudioButtonCommand = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelRecordVideoBackground = null;
        LiveData<ToggleButton> viewModelRecordAudioToggle = null;
        LiveData<HtmlLabel> viewModelRecordVideoTitle = null;
        LiveData<com.garmin.android.lib.userinterface.ImageView> viewModelRecordVideoIcon = null;
        LiveData<VMCommandIntf> viewModelRecordVideoButtonCommand = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelRecordOptionsGroupView = null;
        LiveData<ToggleButton> viewModelRecordVideoToggle = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelRecordOptionsDivider = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelRecordAudioBackground = null;
        LiveData<com.garmin.android.lib.userinterface.View> viewModelClipPictureButtonsDivider = null;
        // current values
        com.garmin.android.lib.userinterface.ImageView viewModelRecordAudioIconValue = null;
        HtmlLabel viewModelRecordAudioTitleValue = null;
        VMCommandIntf viewModelRecordAudioButtonCommandValue = null;
        com.garmin.android.lib.userinterface.View viewModelRecordVideoBackgroundValue = null;
        ToggleButton viewModelRecordAudioToggleValue = null;
        HtmlLabel viewModelRecordVideoTitleValue = null;
        com.garmin.android.lib.userinterface.ImageView viewModelRecordVideoIconValue = null;
        VMCommandIntf viewModelRecordVideoButtonCommandValue = null;
        com.garmin.android.lib.userinterface.View viewSelectedRecordOptionsGroupView = null;
        ToggleButton viewModelRecordVideoToggleValue = null;
        com.garmin.android.lib.userinterface.View viewSelectedRecordOptionsDivider = null;
        com.garmin.android.lib.userinterface.View viewModelRecordAudioBackgroundValue = null;
        com.garmin.android.lib.userinterface.View viewSelectedClipPictureButtonsDivider = null;
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        DashcamCardViewModel viewModel = this.viewModel;

        // 0x7fff covers all fifteen bits (thirteen fields, the variable and invalidation), so the
        // fetch phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Each mask combines one field bit with 0x6000, the variable and invalidation bits;
            // 0x6001 covers slot 0, the record audio icon.
            if ((dirtyFlags & 0x6001L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordAudioIcon = viewModel.getRecordAudioIcon();
                }
                // Re-registering moves the observer from any earlier LiveData in slot 0 to the
                // current one, and null removes it. The slot number must match the onFieldChange
                // case, so that a later change sets bit 0x1.
                updateLiveDataRegistration(0, viewModelRecordAudioIcon);
                if (viewModelRecordAudioIcon != null) {
                    viewModelRecordAudioIconValue = viewModelRecordAudioIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordOptionsDivider = viewModel.getRecordOptionsDivider();
                }
                updateLiveDataRegistration(1, viewModelRecordOptionsDivider);
                if (viewModelRecordOptionsDivider != null) {
                    viewSelectedRecordOptionsDivider = viewModelRecordOptionsDivider.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordVideoToggle = viewModel.getRecordVideoToggle();
                }
                updateLiveDataRegistration(2, viewModelRecordVideoToggle);
                if (viewModelRecordVideoToggle != null) {
                    viewModelRecordVideoToggleValue = viewModelRecordVideoToggle.getValue();
                }
            }

            // Click commands are LiveData too, so replacing a command rebinds the click handlers
            // without a new view model.
            if ((dirtyFlags & 0x6008L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordAudioButtonCommand = viewModel.getRecordAudioButtonCommand();
                }
                updateLiveDataRegistration(3, viewModelRecordAudioButtonCommand);
                if (viewModelRecordAudioButtonCommand != null) {
                    viewModelRecordAudioButtonCommandValue = viewModelRecordAudioButtonCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordAudioToggle = viewModel.getRecordAudioToggle();
                }
                updateLiveDataRegistration(4, viewModelRecordAudioToggle);
                if (viewModelRecordAudioToggle != null) {
                    viewModelRecordAudioToggleValue = viewModelRecordAudioToggle.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                if (viewModel != null) {
                    viewModelClipPictureButtonsDivider = viewModel.getClipPictureButtonsDivider();
                }
                updateLiveDataRegistration(5, viewModelClipPictureButtonsDivider);
                if (viewModelClipPictureButtonsDivider != null) {
                    viewSelectedClipPictureButtonsDivider = viewModelClipPictureButtonsDivider.getValue();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordVideoBackground = viewModel.getRecordVideoBackground();
                }
                updateLiveDataRegistration(6, viewModelRecordVideoBackground);
                if (viewModelRecordVideoBackground != null) {
                    viewModelRecordVideoBackgroundValue = viewModelRecordVideoBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordOptionsGroupView = viewModel.getRecordOptionsGroupView();
                }
                updateLiveDataRegistration(7, viewModelRecordOptionsGroupView);
                if (viewModelRecordOptionsGroupView != null) {
                    viewSelectedRecordOptionsGroupView = viewModelRecordOptionsGroupView.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordAudioTitle = viewModel.getRecordAudioTitle();
                }
                updateLiveDataRegistration(8, viewModelRecordAudioTitle);
                if (viewModelRecordAudioTitle != null) {
                    viewModelRecordAudioTitleValue = viewModelRecordAudioTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordAudioBackground = viewModel.getRecordAudioBackground();
                }
                updateLiveDataRegistration(9, viewModelRecordAudioBackground);
                if (viewModelRecordAudioBackground != null) {
                    viewModelRecordAudioBackgroundValue = viewModelRecordAudioBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordVideoTitle = viewModel.getRecordVideoTitle();
                }
                updateLiveDataRegistration(10, viewModelRecordVideoTitle);
                if (viewModelRecordVideoTitle != null) {
                    viewModelRecordVideoTitleValue = viewModelRecordVideoTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordVideoButtonCommand = viewModel.getRecordVideoButtonCommand();
                }
                updateLiveDataRegistration(11, viewModelRecordVideoButtonCommand);
                if (viewModelRecordVideoButtonCommand != null) {
                    viewModelRecordVideoButtonCommandValue = viewModelRecordVideoButtonCommand.getValue();
                }
            }
            // 0x7000 is field bit 0x1000 plus the shared 0x6000 bits, the same pattern used for
            // the last slot, 12.
            if ((dirtyFlags & 0x7000L) != 0L) {
                if (viewModel != null) {
                    viewModelRecordVideoIcon = viewModel.getRecordVideoIcon();
                }
                updateLiveDataRegistration(12, viewModelRecordVideoIcon);
                if (viewModelRecordVideoIcon != null) {
                    viewModelRecordVideoIconValue = viewModelRecordVideoIcon.getValue();
                }
            }
        }
        // The apply phase tests the same masks as the fetch phase, so a view is touched only when
        // its value was just re-read. The value locals for clean fields are still null and must
        // not be applied.
        if ((dirtyFlags & 0x6020L) != 0L) {
            ViewAdapters.bindViewPlain(this.topView, viewSelectedClipPictureButtonsDivider);
        }
        // bottomView and selectCheckBox both receive the record audio command, while the
        // checkbox's checked state comes separately from the toggle under bit 0x10.
        if ((dirtyFlags & 0x6008L) != 0L) {
            CommandAdapters.bindClick(this.bottomView, viewModelRecordAudioButtonCommandValue);
            CommandAdapters.bindClick(this.selectCheckBox, viewModelRecordAudioButtonCommandValue);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            // bottomView is bound under two masks, 0x6008 for its click command and 0x6200 for its
            // appearance, so either can change without re-applying the other.
            ViewAdapters.bindViewPlain(this.bottomView, viewModelRecordAudioBackgroundValue);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            ViewAdapters.bindCheckBox(this.selectCheckBox, viewModelRecordAudioToggleValue);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            ViewAdapters.bindImage(this.iconImage, viewModelRecordAudioIconValue);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            ViewAdapters.bindHtmlLabel(this.titleText, viewModelRecordAudioTitleValue);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            ViewAdapters.bindViewPlain(this.dividerView, viewSelectedRecordOptionsDivider);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            // spacerView and secondCheckBox mirror the audio row with the video command;
            // spacerView's appearance is bound separately under 0x6040.
            CommandAdapters.bindClick(this.spacerView, viewModelRecordVideoButtonCommandValue);
            CommandAdapters.bindClick(this.secondCheckBox, viewModelRecordVideoButtonCommandValue);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            ViewAdapters.bindViewPlain(this.spacerView, viewModelRecordVideoBackgroundValue);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            ViewAdapters.bindCheckBox(this.secondCheckBox, viewModelRecordVideoToggleValue);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            ViewAdapters.bindImage(this.secondIcon, viewModelRecordVideoIconValue);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            ViewAdapters.bindHtmlLabel(this.secondText, viewModelRecordVideoTitleValue);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            ViewAdapters.bindViewPlain(this.footerLayout, viewSelectedRecordOptionsGroupView);
        }
    }
}
