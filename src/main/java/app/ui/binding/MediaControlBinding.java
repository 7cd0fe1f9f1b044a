/*
 * Binds a VideoEditShareViewModel to a card with four buttons and three text views, taking each
 * label, button text and click command from one of eleven LiveData on the model. A LiveData
 * change, a new model or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the object's lock and re-reads only the
 * LiveData whose own bit, the model bit or the full-rebind bit is set. It re-registers observers
 * for them and pushes the values through ViewAdapters and CommandAdapters. Until a model is set,
 * every bound value is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.media.VideoEditShareViewModel;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class MediaControlBinding extends NavBarBinding  {

    /**
     * There are no included layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids that carry no binding tags to slots 8 to 10 of the bindings array; it is
     * filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits 0-10 track the view model's live data, bit 11 the view model itself, bit 12 a full rebind.
    private long mDirtyFlags;

    /**
     * Looks up the layout's views into an eleven-slot array and hands that array to the private
     * constructor.
     */
    public MediaControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MediaControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 7 are tagged views in the layout and slots 8 to 10 the guidelines from
        // sViewsWithIds. The second 11 is the number of observable fields, one per LiveData slot
        // used in executeBindings.
        super(bindingComponent, root, 11, (Button)bindings[7], (Button)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (Guideline)bindings[9], (Button)bindings[3], (Guideline)bindings[10], (Button)bindings[2], (ConstraintLayout)bindings[0], (Guideline)bindings[8], (TextView)bindings[1]);
        // This value is overwritten right away by invalidateAll, which sets only the full-rebind
        // bit.
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        iconButton.setTag(null);
        actionButton.setTag(null);
        root.setTag(null);
        statusView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, which binds every view from the model, whether the model is
        // null or not.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 12 (4096) is in every mask executeBindings
            // tests. That bit alone forces every value to be re-read and every view to be rebound.
            mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to
        // 10, and each slot's handler sets the dirty bit of the same number. Any other id is
        // ignored and returns false.
        switch(localFieldId) {
            case 0:
                return onChangeObservable0((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 1:
                return onChangeObservable1((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 2:
                return onChangeObservable2((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 3:
                return onChangeObservable3((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 4:
                return onChangeObservable4((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 5:
                return onChangeObservable5((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 6:
                return onChangeObservable6((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 7:
                return onChangeObservable7((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 8:
                return onChangeObservable8((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 9:
                return onChangeObservable9((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 10:
                return onChangeObservable10((androidx.lifecycle.MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 10 holds the open-externally button text. Only fieldId 0, a change of the whole value,
     * is handled, and it sets bit 10 (1024). Returning true tells ViewDataBinding to schedule a
     * rebind; false leaves the flags untouched.
     */
    private boolean onChangeObservable10(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9 holds the save button text; a change sets bit 9 (512), which mask 6656 tests.
     */
    private boolean onChangeObservable9(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 holds the Bluetooth settings button text; a change sets bit 8 (256), which mask 6400
     * tests.
     */
    private boolean onChangeObservable8(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds the delete button text; a change sets bit 7 (128), which mask 6272 tests.
     */
    private boolean onChangeObservable7(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds the disable-Bluetooth label; a change sets bit 6 (64), which mask 6208 tests.
     */
    private boolean onChangeObservable6(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds the export warning label; a change sets bit 5 (32), which mask 6176 tests.
     */
    private boolean onChangeObservable5(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds the vault update reminder label; a change sets bit 4 (16), which mask 6160
     * tests.
     */
    private boolean onChangeObservable4(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds the show-externally command; a change sets bit 3 (8), which mask 6152 tests.
     */
    private boolean onChangeObservable3(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds the save command; a change sets bit 2 (4), which mask 6148 tests.
     */
    private boolean onChangeObservable2(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds the dispatch command; a change sets bit 1 (2), which mask 6146 tests.
     */
    private boolean onChangeObservable1(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 holds the delete command; a change sets bit 0 (1), which mask 6145 tests.
     */
    private boolean onChangeObservable0(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 207 is accepted, and its value must be a VideoEditShareViewModel or null,
     * or the cast throws ClassCastException. Any other id returns false so the caller knows the
     * variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (207 == variableId) {
            setViewModel((VideoEditShareViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoEditShareViewModel model) {
        // The model is stored before the bit is set and before requestRebind, so the pass that
        // follows reads the new model.
        this.mViewModel = model;
        synchronized(this) {
            // Bit 11 (2048) is in every per-value mask. A new model therefore makes all eleven
            // LiveData be fetched again and moves their observers to the new model's LiveData.
            mDirtyFlags |= 2048L;
        }
        // Tells listeners of this binding that variable 207 changed.
        notifyPropertyChanged(207);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being bound sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The model is read once so that every slot uses the same one. When it is null, every
        // value below stays null and each dirty view is bound to null.
        VideoEditShareViewModel model = mViewModel;
        VMCommandIntf saveCommand = null;
        VMCommandIntf showCommand = null;
        TextButton saveButtonText = null;
        TextButton openExternallyButtonText = null;
        VMCommandIntf deleteCommand = null;
        VMCommandIntf dispatchCommand = null;
        Label templateLabel = null;
        TextButton deleteButtonText = null;
        TextButton bluetoothButtonText = null;
        Label disableBluetoothTemplate = null;
        Label templateReminder = null;

        // 8191 is bits 0 to 12 together, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 8191L) != 0L) {
            // Each mask is one LiveData bit plus 2048 and 4096; here 6145 = 4096 + 2048 + 1, which
            // covers slot 0, the delete command.
            if ((dirtyFlags & 6145L) != 0L) {
                androidx.lifecycle.LiveData templateLabelLiveData = null;
                if (model != null) {
                    templateLabelLiveData = model.getDeleteButtonClickedCommand();
                }

                // Moves the slot 0 observer to this LiveData, or drops it when the LiveData is
                // null, so later changes call onChangeObservable0.
                updateLiveDataRegistration(0, templateLabelLiveData);
                if (templateLabelLiveData != null) {
                    // getValue returns null when no value has been set yet, and that null is then
                    // passed on to the click binding.
                    deleteCommand = (VMCommandIntf) templateLabelLiveData.getValue();
                }
            }

            if ((dirtyFlags & 6146L) != 0L) {
                androidx.lifecycle.LiveData dispatchCommandLiveData = null;
                if (model != null) {
                    dispatchCommandLiveData = model.getDispatchCommand();
                }

                updateLiveDataRegistration(1, dispatchCommandLiveData);
                if (dispatchCommandLiveData != null) {
                    dispatchCommand = (VMCommandIntf) dispatchCommandLiveData.getValue();
                }
            }

            if ((dirtyFlags & 6148L) != 0L) {
                androidx.lifecycle.LiveData saveCommandLiveData = null;
                if (model != null) {
                    saveCommandLiveData = model.getSaveButtonClickedCommand();
                }

                updateLiveDataRegistration(2, saveCommandLiveData);
                if (saveCommandLiveData != null) {
                    saveCommand = (VMCommandIntf) saveCommandLiveData.getValue();
                }
            }

            if ((dirtyFlags & 6152L) != 0L) {
                androidx.lifecycle.LiveData showCommandLiveData = null;
                if (model != null) {
                    showCommandLiveData = model.getShowExternallyCommand();
                }

                updateLiveDataRegistration(3, showCommandLiveData);
                if (showCommandLiveData != null) {
                    showCommand = (VMCommandIntf) showCommandLiveData.getValue();
                }
            }

            if ((dirtyFlags & 6160L) != 0L) {
                androidx.lifecycle.LiveData labelLiveData = null;
                if (model != null) {
                    labelLiveData = model.getVaultUpdateReminderLabel();
                }

                updateLiveDataRegistration(4, labelLiveData);
                if (labelLiveData != null) {
                    templateLabel = (Label) labelLiveData.getValue();
                }
            }

            if ((dirtyFlags & 6176L) != 0L) {
                androidx.lifecycle.LiveData templateLabelLiveData = null;
                if (model != null) {
                    templateLabelLiveData = model.getExportWarningLabel();
                }

                updateLiveDataRegistration(5, templateLabelLiveData);
                if (templateLabelLiveData != null) {
                    templateReminder = (Label) templateLabelLiveData.getValue();
                }
            }

            if ((dirtyFlags & 6208L) != 0L) {
                androidx.lifecycle.LiveData templateLabelLiveData = null;
                if (model != null) {
                    templateLabelLiveData = model.getDisableBluetoothLabel();
                }

                updateLiveDataRegistration(6, templateLabelLiveData);
                if (templateLabelLiveData != null) {
                    disableBluetoothTemplate = (Label) templateLabelLiveData.getValue();
                }
            }

            if ((dirtyFlags & 6272L) != 0L) {
                androidx.lifecycle.LiveData templateLabelLiveData = null;
                if (model != null) {
                    templateLabelLiveData = model.getDeleteButton();
                }

                updateLiveDataRegistration(7, templateLabelLiveData);
                if (templateLabelLiveData != null) {
                    deleteButtonText = (TextButton) templateLabelLiveData.getValue();
                }
            }

            // Suppose only the Bluetooth settings LiveData changes, so the flags are 256. Then 256
            // & 6400 is nonzero and this block re-fetches it, every other mask gives zero, and
            // only primaryButton's text is rebound below.
            if ((dirtyFlags & 6400L) != 0L) {
                androidx.lifecycle.LiveData textbuttonLiveData3 = null;
                if (model != null) {
                    textbuttonLiveData3 = model.getBluetoothSettingsButton();
                }

                updateLiveDataRegistration(8, textbuttonLiveData3);
                if (textbuttonLiveData3 != null) {
                    bluetoothButtonText = (TextButton) textbuttonLiveData3.getValue();
                }
            }

            if ((dirtyFlags & 6656L) != 0L) {
                androidx.lifecycle.LiveData textbuttonLiveData4 = null;
                if (model != null) {
                    textbuttonLiveData4 = model.getSaveButton();
                }

                updateLiveDataRegistration(9, textbuttonLiveData4);
                if (textbuttonLiveData4 != null) {
                    saveButtonText = (TextButton) textbuttonLiveData4.getValue();
                }
            }

            if ((dirtyFlags & 7168L) != 0L) {
                androidx.lifecycle.LiveData textbuttonLiveData5 = null;
                if (model != null) {
                    textbuttonLiveData5 = model.getOpenExternallyButton();
                }

                updateLiveDataRegistration(10, textbuttonLiveData5);
                if (textbuttonLiveData5 != null) {
                    openExternallyButtonText = (TextButton) textbuttonLiveData5.getValue();
                }
            }
        }

        // Each view is bound under the same mask that guarded the read of its value, so a view
        // updates only when its source was refreshed.
        if ((dirtyFlags & 6400L) != 0L) {
            // primaryButton takes the Bluetooth settings text here and the dispatch command just
            // below.
            ViewAdapters.bindTextButton(primaryButton, bluetoothButtonText);
        }

        if ((dirtyFlags & 6146L) != 0L) {
            CommandAdapters.bindClick(primaryButton, (VMCommandIntf)dispatchCommand);
        }

        // secondaryButton takes the delete button text and the delete command.
        if ((dirtyFlags & 6272L) != 0L) {
            ViewAdapters.bindTextButton(secondaryButton, (TextButton)deleteButtonText);
        }

        if ((dirtyFlags & 6145L) != 0L) {
            CommandAdapters.bindClick(secondaryButton, (VMCommandIntf)deleteCommand);
        }

        if ((dirtyFlags & 6208L) != 0L) {
            // titleView shows the disable-Bluetooth label, and subtitleView shows the export
            // warning label.
            ViewAdapters.bindLabel(titleView, (Label)disableBluetoothTemplate);
        }

        if ((dirtyFlags & 6176L) != 0L) {
            ViewAdapters.bindLabel(subtitleView, (Label)templateReminder);
        }

        if ((dirtyFlags & 6152L) != 0L) {
            // iconButton gets the show-externally command and the open-externally text, each under
            // its own mask, so one can change without rebinding the other.
            CommandAdapters.bindClick(iconButton, (VMCommandIntf)showCommand);
        }

        if ((dirtyFlags & 7168L) != 0L) {
            ViewAdapters.bindTextButton(iconButton, (TextButton)openExternallyButtonText);
        }

        if ((dirtyFlags & 6656L) != 0L) {
            // actionButton takes the save text and, below, the save command.
            ViewAdapters.bindTextButton(actionButton, (TextButton)saveButtonText);
        }

        if ((dirtyFlags & 6148L) != 0L) {
            CommandAdapters.bindClick(actionButton, (VMCommandIntf)saveCommand);
        }

        if ((dirtyFlags & 6160L) != 0L) {
            // statusView shows the vault update reminder label.
            ViewAdapters.bindLabel(statusView, (Label)templateLabel);
        }

    }

    static {
        // The three guidelines have ids but no binding tags, so they are mapped to slots 8 to 10
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.template_textview_leading_guideline, 8);
        sViewsWithIds.put(R.id.template_textview_trailing_guideline, 9);
        sViewsWithIds.put(R.id.template_textview_underline, 10);
    }

}
