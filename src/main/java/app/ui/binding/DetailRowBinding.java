/*
 * Binds a title, subtitle, status text, close button, action button and content layout to eight
 * LiveData values exposed by a ForgottenDeviceCardViewModel. Each LiveData is observed in its own
 * local field slot, 0 to 7; when one changes, its onChange handler sets a matching dirty bit and
 * the base binding schedules executeBindings. executeBindings snapshots and clears the dirty bits
 * under the lock, re-reads and re-registers only the LiveData whose bits are set, then pushes each
 * value into its view through ViewAdapters or CommandAdapters. Setting the view model or calling
 * invalidateAll sets a bit that every mask includes, so all eight are refreshed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.dashboard.ForgottenDeviceCardViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

/**
 * DetailRowBinding binds a title, a subtitle, a status text, a close button and an action button
 * to the LiveData of a {@link ForgottenDeviceCardViewModel}.
 */
public class DetailRowBinding extends TextPanelBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray  VIEW_IDS;

    static {
        INCLUDES = null;
        // No included layouts are used; VIEW_IDS maps the two keys below to bindings array slots 6
        // and 7, which the constructor casts to the two Guidelines.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296995, 6);
        VIEW_IDS.put(2131297437, 7);
    }

    /**
     * Bits 0x1 to 0x80 mark the eight LiveData slots, 0x100 a new view model and 0x200 a full
     * invalidation; starting at -1 sets every bit, so hasPendingBindings reports true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -0x1L;

    /**
     * Constructor calling the super class {@link TextPanelBinding} which sets the
     * DataBindingComponent, root view and the children views of the DataBinding.
     *
     * @param bindingComponent  Component passed on to the binding adapters.
     * @param root              Parent view which is inflated by the DataBinding.
     */
    public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an eight-entry array, one entry per view the
        // private constructor casts, so the 8 here must agree with the indices used there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each array entry to the view type the super constructor expects, in its parameter
        // order; the same 8 reserves the eight observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 8, (TextView)bindings[3],
                (TextView)bindings[4], (ImageButton)bindings[1],
                (Button)bindings[5], (ConstraintLayout)bindings[0],
                (Guideline)bindings[6], (Guideline)bindings[7], (TextView)bindings[2]);
        // Clears the tags mapBindings used to find these views, and setRootTag then stores this
        // binding on the root view so it can be looked up from it.
        titleView.setTag(null);
        subtitleView.setTag(null);
        closeButton.setTag(null);
        actionButton.setTag(null);
        contentLayout.setTag(null);
        statusView.setTag(null);
        setRootTag(root);

        // Marks the whole binding dirty and requests the first rebind, so the views receive their
        // values once executeBindings runs.
        invalidateAll();
    }

    /**
     * Field id 0 means the LiveData value itself changed; only then is bit 0x80 set and true
     * returned so the base binding requests a rebind. The handlers below follow the same pattern
     * with their own bits.
     */
    private boolean onChangeBackgroundData(LiveData backgroundData, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        } else
            return false;
    }

    /**
     * Bit 0x8, slot 3, the dismiss button data.
     */
    private boolean onChangeDismissButtonData(LiveData dismissButtonData, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        } else
            return false;
    }

    /**
     * Bit 0x2, slot 1, the first description label.
     */
    private boolean onChangeDescriptionData1(LiveData descriptionData1, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        } else
            return false;
    }

    /**
     * Bit 0x4, slot 2, the finish button data.
     */
    private boolean onChangeFinishButtonData(LiveData finishButtonData, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else
            return false;
    }

    /**
     * Bit 0x20, slot 5, the dismiss command.
     */
    private boolean onChangeDismissCommandData(LiveData dismissCommandData, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        } else
            return false;
    }

    /**
     * Bit 0x10, slot 4, the second description label.
     */
    private boolean onChangeDescriptionData2(LiveData descriptionData2, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        } else
            return false;
    }

    /**
     * Bit 0x1, slot 0, the finish command.
     */
    private boolean onChangeFinishCommandData(LiveData finishCommandData, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else
            return false;
    }

    /**
     * Bit 0x40, slot 6, the title label.
     */
    private boolean onChangeTitleData(LiveData titleData, int variable) {
        if (variable == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        } else
            return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x200 rather than OR-ing it in; because every mask in executeBindings
            // includes 0x200, the bits it overwrites would have been covered anyway.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // these cases must follow that order, from 0 for the finish command to 7 for the
        // background.
        switch (localFieldId) {
            case 0:
                return onChangeFinishCommandData((LiveData)object, fieldId);
            case 1:
                return onChangeDescriptionData1((LiveData)object, fieldId);
            case 2:
                return onChangeFinishButtonData((LiveData)object, fieldId);
            case 3:
                return onChangeDismissButtonData((LiveData)object, fieldId);
            case 4:
                return onChangeDescriptionData2((LiveData)object, fieldId);
            case 5:
                return onChangeDismissCommandData((LiveData)object, fieldId);
            case 6:
                return onChangeTitleData((LiveData)object, fieldId);
            case 7:
                return onChangeBackgroundData((LiveData)object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean hasBinding = true;
        // Only BR.viewModel is handled; any other id returns false so the caller knows this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ForgottenDeviceCardViewModel)variable);
        } else
            hasBinding = false;
        return hasBinding;
    }

    @Override
    public void setViewModel(ForgottenDeviceCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is part of every mask in executeBindings, so a new model causes all eight
            // LiveData to be re-read and re-registered in place of the old model's.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change arriving mid-bind sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ForgottenDeviceCardViewModel viewModel = this.mViewModel;
        VMCommandIntf finishCommandData = null;
        TextButton finishButtonData = null;
        com.garmin.android.lib.userinterface.View backgroundData = null;
        Label titleData = null;
        VMCommandIntf dismissCommandData = null;
        Label descriptionData2 = null;
        IconButton dismissButtonData = null;
        Label descriptionData1 = null;
        // 0x3FF spans all ten bits; with none set, no LiveData is touched and every view-side
        // check below fails as well.
        long dirtyFlagsMask = dirtyFlags & 0x3FFL;
        if (dirtyFlagsMask != 0) {
            LiveData finishCommandDataLiveData;
            // Each mask joins 0x200 and 0x100 with one slot bit. Example: after setViewModel the
            // flags hold 0x100, so 0x301 matches and slot 0 is re-read; if only the title LiveData
            // fires, the flags are 0x40 and only the 0x340 branch runs.
            if ((dirtyFlags & 0x301L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getFinishCommandData() : null;
                // Registering on every matching pass, even with null, swaps the observed LiveData
                // in slot 0 for the current model's, so its later changes reach onFieldChange; a
                // null model or LiveData leaves the value null.
                updateLiveDataRegistration(0, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    finishCommandData = (VMCommandIntf) finishCommandDataLiveData.getValue();
            }
            if ((dirtyFlags & 0x302L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getDescriptionData1() : null;
                updateLiveDataRegistration(1, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    descriptionData1 = (Label) finishCommandDataLiveData.getValue();
            }
            if ((dirtyFlags & 0x304L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getFinishButtonData() : null;
                updateLiveDataRegistration(2, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    finishButtonData = (TextButton) finishCommandDataLiveData.getValue();
            }
            if ((dirtyFlags & 0x308L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getDismissButtonData() : null;
                updateLiveDataRegistration(3, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    dismissButtonData = (IconButton) finishCommandDataLiveData.getValue();
            }
            if ((dirtyFlags & 0x310L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getDescriptionData2() : null;
                updateLiveDataRegistration(4, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    descriptionData2 = (Label) finishCommandDataLiveData.getValue();
            }
            if ((dirtyFlags & 0x320L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getDismissCommandData() : null;
                updateLiveDataRegistration(5, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    dismissCommandData = (VMCommandIntf) finishCommandDataLiveData.getValue();
            }
            if ((dirtyFlags & 0x340L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getTitleData() : null;
                updateLiveDataRegistration(6, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    titleData = (Label) finishCommandDataLiveData.getValue();
            }
            if ((dirtyFlags & 0x380L) != 0) {
                finishCommandDataLiveData = viewModel != null ? viewModel.getBackgroundData() : null;
                updateLiveDataRegistration(7, finishCommandDataLiveData);
                if (finishCommandDataLiveData != null)
                    backgroundData = (com.garmin.android.lib.userinterface.View) finishCommandDataLiveData.getValue();
            }
        }
        // Each view is rebound under the same mask as the branch that read its value, so an
        // unchanged value is neither read nor pushed; here the title view receives the first
        // description label.
        if ((dirtyFlags & 0x302L) != 0)
            ViewAdapters.bindLabel(titleView, descriptionData1);
        if ((0x310 & dirtyFlags) != 0) {
            ViewAdapters.bindLabel(subtitleView, descriptionData2);
        }
        if ((0x308 & dirtyFlags) != 0)
            ViewAdapters.bindImageButton(closeButton, dismissButtonData);
        // The close button gets its appearance from slot 3 and its click command from slot 5, and
        // each is updated on its own.
        if ((0x320 & dirtyFlags) != 0)
            CommandAdapters.bindClick(closeButton, dismissCommandData);
        if ((dirtyFlags & 0x304L) != 0)
            ViewAdapters.bindTextButton(actionButton, finishButtonData);
        if ((dirtyFlags & 0x301L) != 0)
            CommandAdapters.bindClick(actionButton, finishCommandData);
        if ((0x380 & dirtyFlags) != 0)
            ViewAdapters.bindViewPlain(contentLayout, backgroundData);
        // The status view shows the title label held in slot 6.
        if ((dirtyFlags & 0x340L) != 0)
            ViewAdapters.bindLabel(statusView, titleData);
    }
}
