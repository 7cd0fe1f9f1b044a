/*
 * Pushes eight LiveData values from a LoyaltyInfoCardViewModel into the card's buttons, text,
 * image and two layout backgrounds. A LiveData change calls onFieldChange with its registration
 * slot, and the matching handler sets that slot's dirty bit. setViewModel sets the shared bit 256
 * and invalidateAll sets the shared bit 512. executeBindings copies and clears the flags, re-reads
 * and re-registers each LiveData whose mask matches, and then calls the view and command adapters
 * for only those values. Registration slots, dirty bits and masks must stay in step across all
 * these methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.dashboard.LoyaltyInfoCardViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the loyalty card view model to the header layout. Each of the eight observed LiveData
 * fields owns one dirty bit (1 through 128). Bit 256 marks a view model change and bit 512 marks a
 * full invalidation.
 */
public class FragmentLovesLoyaltyInfoCardBindingImpl extends FragmentLovesLoyaltyInfoCardBinding {

    /**
     * Null because the layout contains no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression. The index is their slot in the array
        // that mapBindings fills. Slots 6 and 7 hold the two guidelines passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeGuideline, 6);
        sViewsWithIds.put(R.id.contentGuideline, 7);
    }

    /**
     * Starts at -1 (all bits set) so that everything counts as dirty before invalidateAll runs in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentLovesLoyaltyInfoCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 through 5 are the bound views and 6 and 7 are the guidelines from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLovesLoyaltyInfoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from mapBindings. Changing the layout or sViewsWithIds
        // without changing these indices puts the wrong view in a field or throws
        // ClassCastException.
        super(bindingComponent, root, 8, (ImageButton) bindings[3], (TextView) bindings[4], (Guideline) bindings[6], (ConstraintLayout) bindings[0], (Guideline) bindings[7], (Button) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[1]);
        // The binding framework uses tags to locate bound views. Clearing them after mapping stops
        // a second pass from treating these views as unbound.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.footerLayout.setTag(null);
        // setRootTag stores this binding on the root view once the other tags have been cleared.
        setRootTag(root);
        // Replaces the initial -1 with 512 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is the invalidate-all bit. Every mask in executeBindings includes 0x300 (256 |
            // 512), so this one bit refreshes all eight fields at once.
            this.mDirtyFlags = 512;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the pass collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the variable id this binding accepts for its view model. Any other id returns
        // false so the caller knows it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((LoyaltyInfoCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoyaltyInfoCardViewModel viewModel) {
        // The field is assigned before the bit is set, so that a rebind triggered by the flag sees
        // the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 256 is part of every field mask, so a new view model re-reads and re-registers
            // all eight LiveData sources.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.viewModel);
        // This is the same scheduling call that invalidateAll makes, so executeBindings runs later
        // with bit 256 set.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration in
        // executeBindings. Slot n maps to dirty bit 1 << n.
        switch (localFieldId) {
            // Example: a change to the close button LiveData arrives with localFieldId 7 and goes
            // to onFieldChanged7, which sets 128 (0x80). The next pass then matches only the 0x380
            // mask and rebinds only backButton's appearance.
            case 0:
                return onFieldChanged0((LiveData) object, fieldId);
            case 1:
                return onFieldChanged1((LiveData) object, fieldId);
            case 2:
                return onFieldChanged2((LiveData) object, fieldId);
            case 3:
                return onFieldChanged3((LiveData) object, fieldId);
            case 4:
                return onFieldChanged4((LiveData) object, fieldId);
            case 5:
                return onFieldChanged5((LiveData) object, fieldId);
            case 6:
                return onFieldChanged6((LiveData) object, fieldId);
            case 7:
                return onFieldChanged7((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFieldChanged0(LiveData<com.garmin.android.lib.userinterface.View> LiveData, int fieldId) {
        // fieldId 0 is the whole-value change of the LiveData. Any other id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern as onFieldChanged0, with bit 2 for the sign-in command in slot 1.
     */
    private boolean onFieldChanged1(LiveData<VMCommandIntf> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 for the description in slot 2.
     */
    private boolean onFieldChanged2(LiveData<Label> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 for the sign-in button in slot 3.
     */
    private boolean onFieldChanged3(LiveData<TextButton> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 for the close command in slot 4.
     */
    private boolean onFieldChanged4(LiveData<VMCommandIntf> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 for the title image background in slot 5.
     */
    private boolean onFieldChanged5(LiveData<com.garmin.android.lib.userinterface.View> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 for the title image in slot 6.
     */
    private boolean onFieldChanged6(LiveData<com.garmin.android.lib.userinterface.ImageView> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 for the close button in slot 7, the highest field bit. The view model bit 256 sits
     * directly above it.
     */
    private boolean onFieldChanged7(LiveData<IconButton> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one view model even if setViewModel runs at the
        // same time.
        LoyaltyInfoCardViewModel viewModel = this.mViewModel;
        // Only closeButton gets a null initializer here. Every other value is assigned in every
        // branch below.
        IconButton closeButton = null;
        com.garmin.android.lib.userinterface.View background;
        VMCommandIntf signInCommand;
        Label description;
        TextButton signInButton;
        VMCommandIntf closeCommand;
        com.garmin.android.lib.userinterface.View titleImageBackground;
        com.garmin.android.lib.userinterface.ImageView titleImage;
        // 0x3ff covers all ten bits: the eight fields plus the view model bit and the invalidate
        // bit.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is the field's own bit plus 0x300. For example, 0x301 is background (bit
            // 1) or either refresh bit.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getBackgroundLiveData();
                } else {
                    liveData = null;
                }
                // A null view model passes null here, which drops the old observer so that a
                // LiveData that is no longer used stops triggering rebinds.
                updateLiveDataRegistration(0, liveData);
                // A null LiveData, or a LiveData that has no value yet, leaves background null,
                // and the adapter receives that null.
                if (liveData != null) {
                    background = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    background = null;
                }
            } else {
                // This null is never used, because the setter for rootLayout is guarded by the
                // same 0x301 mask and is skipped too.
                background = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInCommandLiveData();
                } else {
                    liveData = null;
                }
                // Registration slots must match the onFieldChange cases. Slot 1 here is the one
                // routed to onFieldChanged1.
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    signInCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    signInCommand = null;
                }
            } else {
                signInCommand = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDescriptionLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    description = (Label) liveData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInButtonLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    signInButton = (TextButton) liveData.getValue();
                } else {
                    signInButton = null;
                }
            } else {
                signInButton = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCloseCommandLiveData();
                } else {
                    liveData = null;
                }
                // Slot 4 matches onFieldChanged4, whose bit 16 is what 0x310 tests.
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    closeCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    closeCommand = null;
                }
            } else {
                closeCommand = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitleImageBackgroundLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    titleImageBackground = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    titleImageBackground = null;
                }
            } else {
                titleImageBackground = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTitleImageLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    titleImage = (com.garmin.android.lib.userinterface.ImageView) liveData.getValue();
                } else {
                    titleImage = null;
                }
            } else {
                titleImage = null;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<?> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCloseButtonLiveData();
                } else {
                    liveData = null;
                }
                // Slot 7 matches onFieldChanged7, whose bit 128 is what 0x380 tests.
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    // When closeButton's LiveData is null, the value stays at its initial null, so
                    // the adapter below receives null in that case.
                    closeButton = (IconButton) liveData.getValue();
                }
            }
        } else {
            // Reached only when no bit in 0x3ff is set. Every setter below is skipped in that case
            // too.
            closeButton = null;
            background = null;
            signInCommand = null;
            description = null;
            signInButton = null;
            closeCommand = null;
            titleImageBackground = null;
            titleImage = null;
        }
        // The setters run only when their own mask matches. Views whose source did not change keep
        // their current state.
        if ((dirtyFlags & 0x380L) != 0) {
            // backButton takes both the close button's appearance and, below, its click command.
            // These two come from separate LiveData sources with separate bits.
            ViewAdapters.bindImageButton(this.backButton, closeButton);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // When both the 0x80 and 0x10 bits are set, the appearance is applied before the click
            // command, because the setters always run in this order.
            CommandAdapters.bindClick(this.backButton, closeCommand);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ViewAdapters.bindLabel(this.titleText, description);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // rootLayout gets the background value, and footerLayout below gets the title image
            // background. Both go through bindViewPlain.
            ViewAdapters.bindViewPlain(this.rootLayout, background);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewAdapters.bindTextButton(this.actionButton, signInButton);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // actionButton follows the same split as backButton: it takes its look from
            // signInButton under bit 8 and its click command from signInCommand under bit 2.
            CommandAdapters.bindClick(this.actionButton, signInCommand);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // iconImage takes the title image under bit 64. A null value is passed straight to the
            // adapter.
            ViewAdapters.bindImage(this.iconImage, titleImage);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ViewAdapters.bindViewPlain(this.footerLayout, titleImageBackground);
        }
    }

}
