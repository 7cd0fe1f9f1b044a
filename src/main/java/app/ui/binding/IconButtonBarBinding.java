/*
 * Binds a bar of four image buttons and a label to a UserRatingDialogViewModel, which exposes each
 * button's appearance, each button's click command, the title and the background as separate
 * LiveData. Each LiveData owns one bit of mDirtyFlags, set by its change callback. executeBindings
 * snapshots and clears the bits, re-reads and re-observes only the LiveData whose bits are set,
 * and pushes their values through ViewAdapters and CommandAdapters. Bit 0x400 marks a new view
 * model and 0x800 a full invalidation, and both sit in every group's mask, so either one refreshes
 * every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.dashboard.UserRatingDialogViewModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class IconButtonBarBinding extends FragmentUserRatingCardBinding {

    /**
     * Null because this layout has no included bindings to inflate.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id, mapped to their slot in the bindings array: slots 6 and 7
     * become the two Guidelines passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296995, 6);
        sViewsWithIds.put(2131297437, 7);
    }

    /**
     * The root ConstraintLayout from slot 0; only this class binds its background.
     */
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Starts with all bits set; the constructor then overwrites it through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public IconButtonBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 8 slots: slot 0 is the root, slots 1 to 5 the
        // buttons and label, and slots 6 and 7 the guidelines from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IconButtonBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 10 is the number of observable local fields, matching slots 0 to 9 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, so none keeps a binding tag.
        this.mRoot.setTag(null);
        this.leftButton.setTag(null);
        this.label.setTag(null);
        this.rightButton.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x800; because every mask in executeBindings
                // includes 0x800, the next pass re-reads every LiveData and rebinds every view
                // anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from a LiveData callback that has not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable id is recognised; for any other id nothing changes and
            // false tells the caller the variable does not belong to this layout.
            if (BR.viewModel == variableId) {
                setViewModel((UserRatingDialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserRatingDialogViewModel ViewModel) {
        // Stored before the flag is set so the pass started by requestRebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every mask, so the next pass re-fetches all ten LiveData from the new
            // model; with a null model every value stays null and null is what each adapter
            // receives.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to dirty
        // bit 1 << n (slot 9 gives 0x200); ids outside 0 to 9 return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButton((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton>) object, fieldId);
            case 1 :
                return onChangeSecondButtonCommand((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 2 :
                return onChangeLeftButton((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton>) object, fieldId);
            case 3 :
                return onChangeLabel((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
            case 4 :
                return onChangeRightButton((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton>) object, fieldId);
            case 5 :
                return onChangeFirstButtonCommand((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 6 :
                return onChangeRightButtonCommand((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 7 :
                return onChangeLeftButtonCommand((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
            case 8 :
                return onChangeSecondButton((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton>) object, fieldId);
            case 9 :
                return onChangeBackground((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a LiveData observer reports for a new value, sets the bit, and
     * returning true makes ViewDataBinding request a rebind. The nine handlers below follow the
     * same rule, each with its own bit.
     */
    private boolean onChangeFirstButton(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton> FirstButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is positiveCommandData; bit 0x2 later rebinds secondButton's click command.
     */
    private boolean onChangeSecondButtonCommand(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> SecondButtonCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is closeButtonData; bit 0x4 rebinds leftButton's image.
     */
    private boolean onChangeLeftButton(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton> LeftButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is titleData; bit 0x8 rebinds the label.
     */
    private boolean onChangeLabel(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is negativeButtonData; bit 0x10 rebinds rightButton's image.
     */
    private boolean onChangeRightButton(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton> RightButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is neutralCommandData; bit 0x20 rebinds firstButton's click command.
     */
    private boolean onChangeFirstButtonCommand(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> FirstButtonCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is negativeCommandData; bit 0x40 rebinds rightButton's click command.
     */
    private boolean onChangeRightButtonCommand(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> RightButtonCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is closeCommandData; bit 0x80 rebinds leftButton's click command.
     */
    private boolean onChangeLeftButtonCommand(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> LeftButtonCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is positiveButtonData; bit 0x100 rebinds secondButton's image.
     */
    private boolean onChangeSecondButton(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton> SecondButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the background LiveData; bit 0x200 rebinds the root view.
     */
    private boolean onChangeBackground(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a LiveData change that arrives while views are
        // being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A value stays null when the view model or its LiveData is null, and null is then what
        // the adapters receive.
        com.garmin.android.lib.userinterface.View backgroundValue = null;
        IconButton neutralButtonValue = null;
        VMCommandIntf positiveCommandValue = null;
        IconButton closeButtonValue = null;
        Label titleValue = null;
        IconButton negativeButtonValue = null;
        VMCommandIntf neutralCommandValue = null;
        VMCommandIntf negativeCommandValue = null;
        VMCommandIntf closeCommandValue = null;
        IconButton positiveButtonValue = null;
        LiveData<IconButton> neutralButtonData = null;
        LiveData<VMCommandIntf> positiveCommandData = null;
        LiveData<IconButton> closeButtonData = null;
        LiveData<Label> titleData = null;
        LiveData<IconButton> negativeButtonData = null;
        LiveData<VMCommandIntf> neutralCommandData = null;
        LiveData<VMCommandIntf> negativeCommandData = null;
        LiveData<VMCommandIntf> closeCommandData = null;
        LiveData<IconButton> positiveButtonData = null;
        LiveData<com.garmin.android.lib.userinterface.View> backgroundData = null;
        UserRatingDialogViewModel viewModel = this.mViewModel;

        // 0xfff covers all twelve bits, so any set flag enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is one LiveData bit plus 0x400 and 0x800; a callback on neutralButtonData
            // alone gives dirtyFlags 0x1, which matches 0xc01 and no other mask, so only
            // firstButton's image is read and rebound.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.neutralButtonData
                        neutralButtonData = viewModel.getNeutralButtonData();
                    }

                    // Called even with a null LiveData: it points slot 0's observer at the current
                    // LiveData and drops the one from any earlier view model, so an old model no
                    // longer marks this binding dirty.
                    updateLiveDataRegistration(0, neutralButtonData);

                    if (neutralButtonData != null) {
                        // read viewModel.neutralButtonData.value
                        neutralButtonValue = neutralButtonData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.positiveCommandData
                        positiveCommandData = viewModel.getPositiveCommandData();
                    }

                    updateLiveDataRegistration(1, positiveCommandData);

                    if (positiveCommandData != null) {
                        // read viewModel.positiveCommandData.value
                        positiveCommandValue = positiveCommandData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.closeButtonData
                        closeButtonData = viewModel.getCloseButtonData();
                    }

                    updateLiveDataRegistration(2, closeButtonData);

                    if (closeButtonData != null) {
                        // read viewModel.closeButtonData.value
                        closeButtonValue = closeButtonData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleData
                        titleData = viewModel.getTitleData();
                    }

                    updateLiveDataRegistration(3, titleData);

                    if (titleData != null) {
                        // read viewModel.titleData.value
                        titleValue = titleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.negativeButtonData
                        negativeButtonData = viewModel.getNegativeButtonData();
                    }

                    updateLiveDataRegistration(4, negativeButtonData);

                    if (negativeButtonData != null) {
                        // read viewModel.negativeButtonData.value
                        negativeButtonValue = negativeButtonData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.neutralCommandData
                        neutralCommandData = viewModel.getNeutralCommandData();
                    }

                    updateLiveDataRegistration(5, neutralCommandData);

                    if (neutralCommandData != null) {
                        // read viewModel.neutralCommandData.value
                        neutralCommandValue = neutralCommandData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.negativeCommandData
                        negativeCommandData = viewModel.getNegativeCommandData();
                    }

                    updateLiveDataRegistration(6, negativeCommandData);

                    if (negativeCommandData != null) {
                        // read viewModel.negativeCommandData.value
                        negativeCommandValue = negativeCommandData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.closeCommandData
                        closeCommandData = viewModel.getCloseCommandData();
                    }

                    updateLiveDataRegistration(7, closeCommandData);

                    if (closeCommandData != null) {
                        // read viewModel.closeCommandData.value
                        closeCommandValue = closeCommandData.getValue();
                    }
            }
            // 0xd00 is bit 0x100 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.positiveButtonData
                        positiveButtonData = viewModel.getPositiveButtonData();
                    }

                    updateLiveDataRegistration(8, positiveButtonData);

                    if (positiveButtonData != null) {
                        // read viewModel.positiveButtonData.value
                        positiveButtonValue = positiveButtonData.getValue();
                    }
            }
            // 0xe00 pairs bit 0x200 with 0x400 and 0x800 in the same way.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.background
                        backgroundData = viewModel.getBackgroundData();
                    }

                    updateLiveDataRegistration(9, backgroundData);

                    if (backgroundData != null) {
                        // read viewModel.background.value
                        backgroundValue = backgroundData.getValue();
                    }
            }
        }
        // The write phase reuses the read masks, so a view is touched only when its value was just
        // read; views whose bits are clear keep their current state.
        if ((dirtyFlags & 0xe00L) != 0) {
            ViewAdapters.bindViewPlain(this.mRoot, backgroundValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ViewAdapters.bindImageButton(this.leftButton, closeButtonValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Image and command use separate bits, so a button's look and its click command can
            // change independently.
            CommandAdapters.bindClick(this.leftButton, closeCommandValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewAdapters.bindLabel(this.label, titleValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewAdapters.bindImageButton(this.rightButton, negativeButtonValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            CommandAdapters.bindClick(this.rightButton, negativeCommandValue);
        }
        // firstButton takes the neutral button and command, secondButton the positive ones,
        // leftButton the close ones and rightButton the negative ones.
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewAdapters.bindImageButton(this.firstButton, neutralButtonValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            CommandAdapters.bindClick(this.firstButton, neutralCommandValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewAdapters.bindImageButton(this.secondButton, positiveButtonValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            CommandAdapters.bindClick(this.secondButton, positiveCommandValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.neutralButtonData
        flag 1 (0x2L): viewModel.positiveCommandData
        flag 2 (0x4L): viewModel.closeButtonData
        flag 3 (0x8L): viewModel.titleData
        flag 4 (0x10L): viewModel.negativeButtonData
        flag 5 (0x20L): viewModel.neutralCommandData
        flag 6 (0x40L): viewModel.negativeCommandData
        flag 7 (0x80L): viewModel.closeCommandData
        flag 8 (0x100L): viewModel.positiveButtonData
        flag 9 (0x200L): viewModel.background
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
