/*
 * Binds a scroll-page layout of nine views to nine LiveData streams exposed by an
 * OnboardingStateLiveData, refreshing only the views whose source changed. The constructor maps
 * the layout into view slots and schedules a full bind, and setSettingsState swaps the state
 * object. Each LiveData change arrives through onFieldChange, which sets one bit in mDirtyFlags.
 * executeBindings later snapshots and clears those bits, re-registers observers on the LiveData it
 * reads, and hands each unwrapped value to a ViewAdapters method for its view. Every read or write
 * of mDirtyFlags happens under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.ViewAdapters;
import app.onboarding.OnboardingStateLiveData;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

public class DetailOverlayBinding extends ScrollPageBinding {
    /**
     * Null because the layout includes no other layouts, and mapBindings receives it as such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that take no values to slots 9 through 16 of the bindings array; filled in the
     * static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 through 8 (0x1 to 0x100) belong to the nine observed LiveData slots, in the order of
     * onFieldChanged0 to onFieldChanged8. Bit 9 (0x200) marks a new state object and bit 10
     * (0x400) forces a full rebind. Every mask in executeBindings is a union of these.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the view tree under root into a 17-slot array, slots 0 to 8 for the views
     * that receive values and 9 to 16 for the id-only views; the private constructor then unpacks
     * it.
     */
    public DetailOverlayBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DetailOverlayBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes the base class nine local observer slots and each array entry cast to its widget
        // type; an entry of another widget type fails here with ClassCastException.
        super(bindingComponent, root, 9, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (ImageButton) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (Space) bindings[13], (Guideline) bindings[10], (Guideline) bindings[15], (Button) bindings[4], (FrameLayout) bindings[12], (View) bindings[6], (ConstraintLayout) bindings[14], (TextView) bindings[8], (Guideline) bindings[11], (ColoredScrollbarNestedScrollView) bindings[9], (Button) bindings[5], (Guideline) bindings[16]);
        // This all-ones value does not last: invalidateAll below overwrites it with only the
        // full-rebind bit 0x400.
        this.mDirtyFlags = -1L;
        // Each of the nine views that receive values has its tag reset to null before the root is
        // tagged as belonging to this binding.
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.overlayView.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        this.setRootTag(root);
        // Schedules the first executeBindings pass with every view group dirty.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x400 is part of every mask in
            // executeBindings, so every view is rebound whatever other bits were set.
            this.mDirtyFlags = 1024L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; slots
        // 0 to 8 each go to a handler that sets one bit, and any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onFieldChanged0((MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onFieldChanged1((MutableLiveData) object, fieldId);
            }
            case 2: {
                return this.onFieldChanged2((MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onFieldChanged3((MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onFieldChanged4((MutableLiveData) object, fieldId);
            }
            case 5: {
                return this.onFieldChanged5((MutableLiveData) object, fieldId);
            }
            case 6: {
                return this.onFieldChanged6((MutableLiveData) object, fieldId);
            }
            case 7: {
                return this.onFieldChanged7((MutableLiveData) object, fieldId);
            }
            case 8: {
                return this.onFieldChanged8((MutableLiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        // Only the viewModel id is accepted, and its value becomes the state object. Any other id
        // returns false so the caller can tell the variable does not belong to this layout. A
        // value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setSettingsState((OnboardingStateLiveData) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onFieldChanged0(final MutableLiveData viewLiveData, final int fieldId) {
        // Only fieldId 0 raises the bit; a change reported under any other id returns false and
        // requests no rebind. The eight handlers below follow the same rule, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged1(final MutableLiveData viewLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged2(final MutableLiveData viewLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged3(final MutableLiveData viewLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged4(final MutableLiveData viewLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged5(final MutableLiveData viewLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged6(final MutableLiveData labelLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged7(final MutableLiveData labelLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChanged8(final MutableLiveData labelLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsState(@Nullable final OnboardingStateLiveData settingsState) {
        // The new object is stored before its bit is set, so a bind that sees 0x200 also reads
        // this value. Bit 0x200 lies in all nine group masks, so a swap refetches every LiveData.
        this.settingsState = settingsState;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings, where the refetch moves each observer registration from the
        // old object's LiveData to the new one's.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        LiveData topImage = null;
        LiveData closeIcon = null;
        LiveData confirmText = null;
        LiveData overlay = null;
        LiveData rootView = null;
        LiveData message = null;
        LiveData actionText = null;
        LiveData subtitle = null;
        LiveData title = null;
        com.garmin.android.lib.userinterface.ImageView topImageValue = null;
        IconButton closeIconValue = null;
        TextButton confirmTextValue = null;
        com.garmin.android.lib.userinterface.View overlayValue = null;
        com.garmin.android.lib.userinterface.View rootViewValue = null;
        Label messageValue = null;
        TextButton actionTextValue = null;
        Label subtitleValue = null;
        Label titleValue = null;
        // Snapshot and clear happen in one locked step. A LiveData change arriving while views are
        // being set raises a fresh bit that this pass does not consume, so it triggers another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every group in this pass uses the same state object even if
        // setSettingsState runs meanwhile.
        final OnboardingStateLiveData settingsState = this.settingsState;
        // 0x7FF covers all eleven dirty bits, and each inner mask is one LiveData bit plus 0x600.
        // Example: the subtitle LiveData changes and onFieldChanged6 sets 0x40. Of the nine masks
        // only 0x640 matches, since 0x601 & 0x40 is 0, so the other eight views are left
        // untouched.
        if ((dirtyFlags & 0x7FFL) != 0x0L) {
            if ((dirtyFlags & 0x601L) != 0x0L) {
                // With a null state the LiveData is null, updateLiveDataRegistration clears slot
                // 0's observer, and the image value stays null for the adapter; a LiveData holding
                // no value also yields null.
                topImage = ((settingsState != null) ? settingsState.getFifthLive() : null);
                // The slot number must match the handler whose bit this group tests: slot 0 goes
                // to onFieldChanged0, which sets 0x1, and 0x601 contains 0x1.
                this.updateLiveDataRegistration(0, topImage);
                if (topImage != null) {
                    topImageValue = (com.garmin.android.lib.userinterface.ImageView) topImage.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0x0L) {
                // Getters do not follow slot order: slot 1 takes the third LiveData, slot 4 the
                // first, slot 8 the sixth. A change here must keep each group's getter, slot, bit
                // and bound view together.
                closeIcon = ((settingsState != null) ? settingsState.getThirdLive() : null);
                this.updateLiveDataRegistration(1, closeIcon);
                if (closeIcon != null) {
                    closeIconValue = (IconButton) closeIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0x0L) {
                confirmText = ((settingsState != null) ? settingsState.getNinthLive() : null);
                this.updateLiveDataRegistration(2, confirmText);
                if (confirmText != null) {
                    confirmTextValue = (TextButton) confirmText.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0x0L) {
                overlay = ((settingsState != null) ? settingsState.getSecondLive() : null);
                this.updateLiveDataRegistration(3, overlay);
                if (overlay != null) {
                    overlayValue = (com.garmin.android.lib.userinterface.View) overlay.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0x0L) {
                rootView = ((settingsState != null) ? settingsState.getFirstLive() : null);
                this.updateLiveDataRegistration(4, rootView);
                if (rootView != null) {
                    rootViewValue = (com.garmin.android.lib.userinterface.View) rootView.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0x0L) {
                actionText = ((settingsState != null) ? settingsState.getEighthLive() : null);
                this.updateLiveDataRegistration(5, actionText);
                if (actionText != null) {
                    actionTextValue = (TextButton) actionText.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0x0L) {
                subtitle = ((settingsState != null) ? settingsState.getSeventhLive() : null);
                this.updateLiveDataRegistration(6, subtitle);
                if (subtitle != null) {
                    subtitleValue = (Label) subtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0x0L) {
                message = ((settingsState != null) ? settingsState.getFourthLive() : null);
                this.updateLiveDataRegistration(7, message);
                if (message != null) {
                    messageValue = (Label) message.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0x0L) {
                title = ((settingsState != null) ? settingsState.getSixthLive() : null);
                this.updateLiveDataRegistration(8, title);
                if (title != null) {
                    titleValue = (Label) title.getValue();
                }
            }
        }
        // Views are set after all values are read, using the same masks, so a value is pushed only
        // when its group was refetched. Otherwise its local would still be null and would blank
        // the view.
        if ((dirtyFlags & 0x601L) != 0x0L) {
            ViewAdapters.bindImage(this.iconView, topImageValue);
        }
        if ((dirtyFlags & 0x610L) != 0x0L) {
            // The same bindViewPlain adapter serves rootLayout and overlayView, fed from different
            // slots (4 and 3).
            ViewAdapters.bindViewPlain(this.rootLayout, rootViewValue);
        }
        if ((dirtyFlags & 0x602L) != 0x0L) {
            ViewAdapters.bindImageButton(this.closeButton, closeIconValue);
        }
        if ((dirtyFlags & 0x700L) != 0x0L) {
            // bindLabel is shared by the title, subtitle and message views, each receiving the
            // Label read from its own slot.
            ViewAdapters.bindLabel(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x640L) != 0x0L) {
            ViewAdapters.bindLabel(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0x620L) != 0x0L) {
            ViewAdapters.bindTextButton(this.actionButton, actionTextValue);
        }
        if ((dirtyFlags & 0x608L) != 0x0L) {
            ViewAdapters.bindViewPlain(this.overlayView, overlayValue);
        }
        if ((dirtyFlags & 0x680L) != 0x0L) {
            ViewAdapters.bindLabel(this.messageText, messageValue);
        }
        if ((dirtyFlags & 0x604L) != 0x0L) {
            ViewAdapters.bindTextButton(this.confirmButton, confirmTextValue);
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(2131297486, 9);
        // Keys are layout resource ids and values are array slots; the first pair, slot 9, is
        // added on the line above along with creating the array. Slots 9 to 16 are bindings[9]
        // through bindings[16] in the constructor, so slot 9 is the scroll view.
        DetailOverlayBinding.sViewsWithIds.put(2131296995, 10);
        DetailOverlayBinding.sViewsWithIds.put(2131297437, 11);
        DetailOverlayBinding.sViewsWithIds.put(2131297035, 12);
        DetailOverlayBinding.sViewsWithIds.put(2131296857, 13);
        DetailOverlayBinding.sViewsWithIds.put(2131297188, 14);
        DetailOverlayBinding.sViewsWithIds.put(2131297002, 15);
        DetailOverlayBinding.sViewsWithIds.put(2131297796, 16);
    }
}
