/*
 * Binds a list screen's title, action button and background to three LiveData values on an
 * AudioOutputViewModel, and sends action button clicks to that view model. Field changes, a new
 * view model and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots the bits, re-reads and re-registers only the LiveData whose masks match, and applies
 * each value through ViewAdapters. The click listener is a ClickCallback that calls back into
 * handleClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;
import app.settings.AudioOutputViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Binding for a list screen with an action button. dirtyFlags bits 0 to 2 match the title, done
 * button and background LiveData fields. Bit 3 (0x8) is the view model and bit 4 (0x10) means
 * rebind everything.
 */
public class FragmentAudioOutputBindingImpl extends FragmentAudioOutputBinding implements ClickCallback.ClickHandler {
    /**
     * Null because the layout has no included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Created once in the constructor and reused; it forwards clicks to handleClick.
     */
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    // Views without bindings, mapped to their index in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are views without binding expressions. Slots 0 to 2 are the root, the
        // action button and the title.
        viewsWithIds.put(2131296995, 3);
        viewsWithIds.put(2131297437, 4);
        viewsWithIds.put(2131297817, 5);
        viewsWithIds.put(2131297274, 6);
        viewsWithIds.put(2131296452, 7);
    }

    public FragmentAudioOutputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-slot array: slots 0 to 2 come from the tagged views, 3 to 7
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FragmentAudioOutputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one per LiveData slot. The view order must match the
        // FragmentAudioOutputBinding constructor.
        super(bindingComponent, root, 3, (View) bindings[7], (Button) bindings[2], (ConstraintLayout) bindings[0], (Guideline) bindings[3], (RecyclerView) bindings[6], (Guideline) bindings[4], (TextView) bindings[1], (View) bindings[5]);
        // The tags that mapBindings used to find bound views are cleared once the views are held
        // in fields.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Source id 1 is passed back to handleClick, which ignores it because there is one
        // clickable view.
        this.clickListener = new ClickCallback(this, 1);
        // The first pass reads all three LiveData and attaches the click listener.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, a whole-value change, sets the field's bit. Any other fieldId reports no
     * change.
     */
    private boolean onChangeField2(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets bit 0x2 for the done button LiveData, which onFieldChange routes here from local field
     * 1.
     */
    private boolean onChangeField1(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets bit 0x1 for the title LiveData on local field 0.
     */
    private boolean onChangeField0(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits are checked.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Only the rebind-all bit is set
        synchronized (this) {
            // Overwrites any pending field bits. This is harmless, because 0x10 is included in
            // every field mask in executeBindings().
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Local field ids match the indices given to updateLiveDataRegistration: 0 title, 1 done
        // button, 2 background. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeField0((MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = this.onChangeField1((MutableLiveData) object, fieldId);
                break;
            case 2:
                changed = this.onChangeField2((MutableLiveData) object, fieldId);
                break;
            default:
                // Unknown ids report no change, so nothing is rebound.
                changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // 216 is this class's view model variable ID.
        if (BR.viewModel == variableId) {
            this.setViewModel((AudioOutputViewModel) value);
            handled = true;
        } else {
            // Any other variable id is not handled here and returns false.
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(AudioOutputViewModel viewModel) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 marks a new view model. Each field mask (0x19, 0x1a, 0x1c) includes 0x8 and
            // 0x10, so all three fields are re-read.
            this.dirtyFlags |= 0x8L;
        }

        // Notifies observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads the current view model at click time; with none set, the click does nothing.
        AudioOutputViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.fireRouteSelectedEvent();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so changes made during binding
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The field is read once, so a single pass uses one view model throughout.
        AudioOutputViewModel viewModel = this.viewModel;
        // These stay null when a mask doesn't match; the apply blocks use the same masks, so a
        // null is applied only when the view model, the LiveData or its value is really null.
        com.garmin.android.lib.userinterface.View backgroundState = null;
        TextButton doneButtonState = null;
        Label titleLabel = null;
        // 0x1f covers bits 0 to 4, meaning any pending change.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 = field 0 (title) + view model + rebind-all. The apply block at the end uses
            // the same mask, because titleLabel is only filled when this mask matches.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData titleLabelState = null;
                if (viewModel != null) {
                    titleLabelState = viewModel.getTitleLabelState();
                }

                // Re-registering with a null LiveData releases the observer held from an earlier
                // view model.
                this.updateLiveDataRegistration(0, titleLabelState);
                if (titleLabelState != null) {
                    titleLabel = (Label) titleLabelState.getValue();
                }
            }

            // 0x1a = field 1 (done button) + view model + rebind-all. For example, a new done
            // button value sets 0x2, so only this block and the bindTextButton call match, while
            // the title, background and listener steps are skipped.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData doneButtonLiveData = null;
                if (viewModel != null) {
                    doneButtonLiveData = viewModel.getDoneButtonState();
                }

                // Index 1 ties this LiveData to onChangeField1.
                this.updateLiveDataRegistration(1, doneButtonLiveData);
                if (doneButtonLiveData != null) {
                    doneButtonState = (TextButton) doneButtonLiveData.getValue();
                }
            }

            // 0x1c = field 2 (background) + view model + rebind-all.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData backgroundLiveData = null;
                if (viewModel != null) {
                    backgroundLiveData = viewModel.getBackgroundState();
                }

                // Index 2 ties this LiveData to onChangeField2.
                this.updateLiveDataRegistration(2, backgroundLiveData);
                if (backgroundLiveData != null) {
                    backgroundState = (com.garmin.android.lib.userinterface.View) backgroundLiveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewAdapters.bindTextButton(this.actionButton, doneButtonState);
        }

        // The listener is attached only on a full rebind. onClick reads this.viewModel at click
        // time, so it needs no re-attach when the view model changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // The background state is applied to the content layout, not to backgroundView.
            ViewAdapters.bindViewPlain(this.contentLayout, backgroundState);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            ViewAdapters.bindLabel(this.titleText, titleLabel);
        }

    }
}
