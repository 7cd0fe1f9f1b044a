/*
 * Connects a rating card layout to a UserRatingCardViewModel whose getters each return a LiveData.
 * A change in an observed LiveData, a new model or invalidateAll each set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock. It rereads
 * and re-registers only the LiveData whose bits are set, and hands the values to ViewAdapters and
 * CommandAdapters for the matching views. The slot numbers in onFieldChange, the bit values in its
 * handlers and the masks in executeBindings must therefore stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.R;
import app.dashboard.UserRatingCardViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binding for a rating card with three buttons, a caption, a label, an icon, a divider and a root
 * layout, all driven by view-model LiveData.
 */
public class FragmentUserRatingBindingImpl extends FragmentUserRatingBinding {
    /**
     * No included layouts; the only extra id is the button bar in slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a layout id to the slot that mapBindings fills for it; buttonBar lands in slot 8, the
     * entry later cast to LinearLayout and stored as container.
     */
    private static final SparseIntArray viewsWithIds;
    // Bits 0-10: observed fields, bit 11: view model, bit 12: full rebind.
    private long dirtyFlags;
    /**
     * divider receives the getButtonsDividerData value from slot 6, and rootLayout receives the
     * getBackgroundData value from slot 9.
     */
    private final View divider;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewsWithIds = sparseArray;
        sparseArray.put(R.id.buttonBar, 8);
    }

    /**
     * mapBindings walks the inflated tree and returns nine views indexed by slot. The private
     * constructor casts each entry to its view type, so a layout with a different view type in a
     * slot fails with ClassCastException.
     */
    public FragmentUserRatingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0, then icon, caption, label, second button, divider, third button,
        // first button and button bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private FragmentUserRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local fields, one per observed LiveData from the view model.
        super(bindingComponent, root, 11, (LinearLayout) bindings[8], (Button) bindings[7], (TextView) bindings[3], (Button) bindings[4], (Button) bindings[6], (TextView) bindings[2], (ImageView) bindings[1]);
        // -1 marks every bit dirty. invalidateAll below overwrites it with 4096, which also
        // selects every block, so the first executeBindings reads all eleven fields either way.
        this.dirtyFlags = -1;
        // Tags are cleared on each view this binding writes to, after mapBindings has already used
        // them to fill the slots.
        this.firstButton.setTag(null);
        this.label.setTag(null);
        this.secondButton.setTag(null);
        // The root layout and divider are not exposed by the superclass, so they are kept here for
        // bindViewPlain.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        View view = (View) bindings[5];
        this.divider = view;
        view.setTag(null);
        this.thirdButton.setTag(null);
        this.caption.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No included bindings, so only this binding's own flags are checked.
     */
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
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Field id n sets dirty bit 1 << n; the bit must match the masks in executeBindings, or a
        // change will not refresh its view.
        switch (localFieldId) {
            // Slots follow the numbers passed to updateLiveDataRegistration: 0 getDescriptionData,
            // 1 getSecondButtonData, 2 getRateAppCommandData, 3 getAskMeLaterButtonData, 4
            // getTopImageData, 5 getAskMeLaterCommand, 6 getButtonsDividerData, 7
            // getFirstButtonData, 8 getNoCommandData, 9 getBackgroundData, 10 getTitleData.
            case 0:
                return onFirstButtonChanged((LiveData) observable, fieldId);
            case 1:
                return onSecondLabelChanged((LiveData) observable, fieldId);
            case 2:
                return onIntentChanged((LiveData) observable, fieldId);
            case 3:
                return onThirdButtonChanged((LiveData) observable, fieldId);
            case 4:
                return onFourthButtonChanged((LiveData) observable, fieldId);
            case 5:
                return onFifthChanged((LiveData) observable, fieldId);
            case 6:
                // Slots 6 and 9 are cast to MutableLiveData, so the LiveData returned by
                // getButtonsDividerData and getBackgroundData must be MutableLiveData instances,
                // or this cast throws ClassCastException.
                return onVmChanged((MutableLiveData) observable, fieldId);
            case 7:
                return onSeventhChanged((LiveData) observable, fieldId);
            case 8:
                return onEighthChanged((LiveData) observable, fieldId);
            case 9:
                return onNinthChanged((MutableLiveData) observable, fieldId);
            case 10:
                return onTenthChanged((LiveData) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 0, getDescriptionData. Bit 1 selects mask 6145 in executeBindings, which
     * rereads the description and rebinds only the caption.
     */
    private boolean onFirstButtonChanged(LiveData<?> observable, int fieldId) {
        // Only fieldId 0, BR._all, the whole-value change that LiveData reports, is accepted.
        // Every handler below repeats this shape, and its bit doubles from 1 at slot 0 to 1024 at
        // slot 10.
        if (fieldId != 0) {
            return false;
        }
        // The lock pairs with the one in executeBindings, so an OR from an observer callback
        // cannot be lost between that method's read of the flags and its reset to zero.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true makes ViewDataBinding request a rebind.
        return true;
    }

    private boolean onSecondLabelChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2, getRateAppCommandData: bit 4 selects mask 6148, which rebinds only the first
     * button's click command.
     */
    private boolean onIntentChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onThirdButtonChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onFourthButtonChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onFifthChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6, getButtonsDividerData: bit 64 selects mask 6208, which rebinds only the divider.
     */
    private boolean onVmChanged(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onSeventhChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onEighthChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 9, getBackgroundData: bit 512 selects mask 6656, which rebinds only rootLayout.
     */
    private boolean onNinthChanged(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10, getTitleData: bit 1024 selects mask 7168, which rebinds only the label.
     */
    private boolean onTenthChanged(LiveData<?> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 12 (4096) is in every mask below, so a full rebind reads all eleven fields.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces pending bits instead of adding to them, and 4096 alone
            // still selects every block; for example, a pending 1 becomes 4096 and the caption is
            // still reread.
            this.dirtyFlags = 4096;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller that this binding has no such
        // variable.
        if (BR.viewModel != variableId) {
            return false;
        }
        // A null variable passes the cast and clears the model like setViewModel(null); an object
        // of another type throws ClassCastException.
        setViewModel((UserRatingCardViewModel) variable);
        return true;
    }

    /**
     * Bit 11 (2048) joins bit 12 in every mask; for example 6145 = 4096 | 2048 | 1 reads the
     * caption again.
     */
    @Override
    public void setViewModel(@Nullable UserRatingCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // With bit 2048 set, every block in executeBindings runs. Each getter is called on the
            // new model, and its LiveData replaces the old registration in the same slot. With a
            // null model, each slot is registered with null and each view is bound with null.
            this.dirtyFlags |= 2048;
        }
        // Listeners on this binding hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The copy is taken under the lock, so flags set during binding are kept for the next
            // pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, after the flags are taken, so one pass uses a single model. A
        // setViewModel call made during the pass leaves bit 2048 set for the next pass.
        UserRatingCardViewModel vm = this.viewModel;
        // label is the only local given null up front, because its block below assigns it only
        // when the title LiveData is non-null.
        Label label = null;
        Label label2;
        TextButton textButton;
        VMCommandIntf vMCommandIntf;
        TextButton textButton2;
        com.garmin.android.lib.userinterface.ImageView imageView;
        VMCommandIntf vMCommandIntf2;
        com.garmin.android.lib.userinterface.View view;
        TextButton textButton3;
        VMCommandIntf vMCommandIntf3;
        com.garmin.android.lib.userinterface.View view2;
        // 8191 covers bits 0-12, so any dirty bit enters the read block.
        if ((8191 & dirtyFlags2) != 0) {
            // Each block follows the same steps. It fetches the LiveData from vm, re-registers it
            // in its slot so later changes reach onFieldChange, and reads its current value, or
            // null.
            if ((dirtyFlags2 & 6145) != 0) {
                LiveData<?> liveData;
                // With no model, no getter is called and the slot is registered with null, which
                // drops any observer left on a previous model's LiveData.
                if (vm != null) {
                    liveData = vm.getDescriptionData();
                } else {
                    liveData = null;
                }
                // Slot numbers passed to updateLiveDataRegistration must equal the field ids
                // handled in onFieldChange.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // The description LiveData must hold a Label or null; any other value type
                    // fails this cast with ClassCastException.
                    label2 = (Label) liveData.getValue();
                } else {
                    label2 = null;
                }
            } else {
                label2 = null;
            }
            // 6146 = 4096 | 2048 | 2 selects the second button's text.
            if ((6146 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getSecondButtonData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    textButton = (TextButton) liveData.getValue();
                } else {
                    textButton = null;
                }
            } else {
                textButton = null;
            }
            // 6148 adds bit 4 and selects the command later bound as the first button's click.
            if ((6148 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getRateAppCommandData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    vMCommandIntf = (VMCommandIntf) liveData.getValue();
                } else {
                    vMCommandIntf = null;
                }
            } else {
                vMCommandIntf = null;
            }
            // 6152 adds bit 8 and selects the third button's text.
            if ((6152 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getAskMeLaterButtonData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    textButton2 = (TextButton) liveData.getValue();
                } else {
                    textButton2 = null;
                }
            } else {
                textButton2 = null;
            }
            if ((6160 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getTopImageData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    imageView = (com.garmin.android.lib.userinterface.ImageView) liveData.getValue();
                } else {
                    imageView = null;
                }
            } else {
                imageView = null;
            }
            // 6176 adds bit 32 and selects the third button's click command.
            if ((6176 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getAskMeLaterCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    vMCommandIntf2 = (VMCommandIntf) liveData.getValue();
                } else {
                    vMCommandIntf2 = null;
                }
            } else {
                vMCommandIntf2 = null;
            }
            if ((6208 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getButtonsDividerData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    view = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
            // 6272 adds bit 128 and selects the first button's text.
            if ((6272 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getFirstButtonData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    textButton3 = (TextButton) liveData.getValue();
                } else {
                    textButton3 = null;
                }
            } else {
                textButton3 = null;
            }
            // 6400 adds bit 256 and selects the second button's click command.
            if ((6400 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getNoCommandData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    vMCommandIntf3 = (VMCommandIntf) liveData.getValue();
                } else {
                    vMCommandIntf3 = null;
                }
            } else {
                vMCommandIntf3 = null;
            }
            if ((6656 & dirtyFlags2) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getBackgroundData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    view2 = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    view2 = null;
                }
            } else {
                view2 = null;
            }
            // 7168 = 4096 | 2048 | 1024: the label field at bit 10.
            if ((dirtyFlags2 & 7168) != 0) {
                LiveData<?> liveData;
                if (vm != null) {
                    liveData = vm.getTitleData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    label = (Label) liveData.getValue();
                }
            }
        } else {
            // This branch runs only when no bit is set. The nulls satisfy definite assignment, and
            // no binding call below runs, because every mask is then zero.
            label = null;
            view2 = null;
            label2 = null;
            textButton = null;
            vMCommandIntf = null;
            textButton2 = null;
            imageView = null;
            vMCommandIntf2 = null;
            view = null;
            textButton3 = null;
            vMCommandIntf3 = null;
        }
        // Text and click command are bound separately per button, so a command change does not
        // rebind the button text.
        if ((6272 & dirtyFlags2) != 0) {
            // The first button takes its text from getFirstButtonData (slot 7) and its click from
            // getRateAppCommandData (slot 2).
            ViewAdapters.bindTextButton(this.firstButton, textButton3);
        }
        if ((6148 & dirtyFlags2) != 0) {
            CommandAdapters.bindClick(this.firstButton, vMCommandIntf);
        }
        if ((dirtyFlags2 & 7168) != 0) {
            ViewAdapters.bindLabel(this.label, label);
        }
        if ((6146 & dirtyFlags2) != 0) {
            ViewAdapters.bindTextButton(this.secondButton, textButton);
        }
        if ((6400 & dirtyFlags2) != 0) {
            // The second button's click comes from getNoCommandData (slot 8), while its text comes
            // from getSecondButtonData (slot 1).
            CommandAdapters.bindClick(this.secondButton, vMCommandIntf3);
        }
        if ((6656 & dirtyFlags2) != 0) {
            ViewAdapters.bindViewPlain(this.rootLayout, view2);
        }
        if ((6208 & dirtyFlags2) != 0) {
            ViewAdapters.bindViewPlain(this.divider, view);
        }
        if ((6152 & dirtyFlags2) != 0) {
            // The third button takes its text from getAskMeLaterButtonData (slot 3) and its click
            // from getAskMeLaterCommand (slot 5).
            ViewAdapters.bindTextButton(this.thirdButton, textButton2);
        }
        if ((dirtyFlags2 & 6176) != 0) {
            CommandAdapters.bindClick(this.thirdButton, vMCommandIntf2);
        }
        // The caption shows the description LiveData from slot 0, while the label shows the title
        // from slot 10.
        if ((dirtyFlags2 & 6145) != 0) {
            ViewAdapters.bindLabel(this.caption, label2);
        }
        if ((dirtyFlags2 & 6160) != 0) {
            ViewAdapters.bindImage(this.icon, imageView);
        }
    }
}
