/*
 * Binds a WorkoutStateViewModel to a fixed set of labels, icons, a close button and two layouts,
 * and rewrites only the views whose inputs changed. The shared state is a 64-bit dirty mask.
 * setTabModel, invalidateAll and the per-field change handlers set bits in it under the object
 * lock and then ask for a rebind. executeBindings takes and clears the mask, re-reads each flagged
 * LiveData of the model, moves that field's observer slot to the current source, and writes the
 * derived values to the views. Observer slots 0 to 17 each map to one model field and one bit,
 * while bits 18 and 19 push every field through together.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bindingadapters.CommandBindingAdapters;
import app.bindingadapters.ViewBindingAdapters;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.ConstraintBiasHelper;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import androidx.databinding.adapters.Converters;

import app.external.WorkoutStateViewModel;

/**
 * Binds the detail panel layout to a WorkoutStateViewModel, observing eighteen of its fields and
 * applying only the views whose inputs changed.
 */
public class FragmentWorkoutDisplayBindingImpl extends ViewPagerScreenBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views that belong to this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to the index in the bindings array where mapBindings stores each view; the
     * constructor then reads the views back at those fixed indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These ids get binding slots 17 to 22 so the superclass can be handed the views, but no
        // binding expression writes to them.
        viewIdMap.put(R.id.imageViewRight, 17);
        viewIdMap.put(R.id.scrollingContainer, 18);
        viewIdMap.put(R.id.viewNativeBackground, 19);
        viewIdMap.put(R.id.tabDetail, 20);
        viewIdMap.put(R.id.viewPager, 21);
        viewIdMap.put(R.id.view, 22);
    }
    // bits 0-17: observed tabModel fields, bit 18: tabModel itself, bit 19: invalidateAll
    private long mDirtyFlags = -1L;
    /**
     * Kept here because the superclass constructor has no parameter for the root layout. Its only
     * binding is the imageBackground field, applied through setBinding.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain View whose only binding is its visibility, taken from the banner Label's own
     * visibility flag.
     */
    @NonNull
    private final android.view.View mboundView4;

    public FragmentWorkoutDisplayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 23 slots cover every tagged view and every id in viewIdMap, and the constructor
        // below indexes up to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewIdMap));
    }
    /**
     * Casts each array entry to the concrete widget type the superclass field expects. If the view
     * at one of these indexes has a different type, construction fails with a ClassCastException.
     */
    private FragmentWorkoutDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 18 matches the observed field slots 0 to 17 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 18
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.garmin.android.lib.userinterface.widget.ScrollingTextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[21]
            );
        // Clearing each bound view's tag removes the layout tag used to find it, so the view is
        // not matched again on a later scan.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.iconImage.setTag(null);
        this.actionButton.setTag(null);
        this.rightIcon.setTag(null);
        this.statusText.setTag(null);
        this.scrollingTitle.setTag(null);
        this.leftIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.footerText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        // The root and this plain View are bound here, not in the superclass, so their tags are
        // cleared alongside their assignment.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.pageTitle.setTag(null);
        this.pageSubtitle.setTag(null);
        // Must run after the tags are cleared and before invalidateAll, so the first rebind can
        // find this binding from its root view.
        setRootTag(root);
        // Because this runs before any model is set, the first executeBindings reads every field
        // as null. That gives rightIcon rotation 0, GONE for the banner view, the image views and
        // the null-checked text views, and a timer bias of 1.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor is this binding object, the same lock that every change handler,
        // setTabModel, hasPendingBindings and executeBindings use for mDirtyFlags.
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits, and bit 19 alone is in
                // every apply mask, so the next pass refreshes every view.
                mDirtyFlags = 0x80000L;
        }
        // The flags are written under the lock but the rebind request is made outside it, so the
        // lock is not held while scheduling.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed. The read is taken under the lock because a long is not
     * guaranteed to be read atomically without it, and a torn value could hide pending bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the per-field bits set by onFieldChange before a pass
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the mask is zero. That holds right after executeBindings clears it and
        // before any new change arrives.
        return false;
    }

    /**
     * Generic entry for setting the variable by id. 213 is the same id that setTabModel reports
     * through notifyPropertyChanged, so both routes reach the same field.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller can tell this binding ignored the variable.
        boolean variableSet = true;
        if (213 == variableId) {
            // A non-null object of another type passed under this id throws ClassCastException
            // here. A null passes through and clears the model.
            setTabModel((WorkoutStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass then reads every field as null, hides the guarded views and
     * unregisters all eighteen observer slots.
     */
    @Override
    public void setTabModel(@Nullable WorkoutStateViewModel TabModel) {
        // The field is assigned before bit 18 is set, so a pass that sees the bit also sees the
        // new model.
        this.tabModel = TabModel;
        synchronized(this) {
            // Bit 18 is in every mask in executeBindings, so a new model re-reads and re-registers
            // all eighteen observed fields.
            mDirtyFlags |= 0x40000L;
        }
        // Tells listeners on this binding's own property 213 that the model changed. This happens
        // before the rebind request, while the views still show the old model.
        notifyPropertyChanged(213);
        // Views are not touched in this setter. The writes happen later in executeBindings, which
        // picks up bit 18 and rereads every field from the new model.
        super.requestRebind();
    }

    /**
     * Called by the framework when a LiveData registered through updateLiveDataRegistration emits.
     * A true result means a bit was set and a rebind is needed; false means this binding ignored
     * the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of each updateLiveDataRegistration call, and
        // slot n sets bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeTabModelMirrorImages((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeTabModelCloseAction((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeTabModelCloseButton((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeTabModelBannerMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeTabModelBodyTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeTabModelSecondaryIntroLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeTabModelContentTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeTabModelContentSubTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeTabModelBrandLogo((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeTabModelIntroImage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeTabModelContentBackground((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeTabModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeTabModelImageBackground((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                // For example, a timerLabel emission arrives as slot 13 and sets bit 1 << 13 =
                // 0x2000. That bit is what executeBindings later tests with the 0xc2000 mask.
                return onChangeTabModelTimerLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChangeTabModelIntroLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onChangeTabModelDynamicImage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onChangeTabModelContentMirror((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 17 :
                return onChangeTabModelContentSupplement((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // Slots outside 0 to 17 are never registered, so they report no change.
        return false;
    }
    /**
     * All eighteen handlers share this shape. The LiveData argument is not read, because
     * executeBindings fetches the value again from the model, so only the bit matters here.
     */
    private boolean onChangeTabModelMirrorImages(androidx.lifecycle.MutableLiveData TabModelMirrorImages, int fieldId) {
        // Only field id 0 marks the field dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. Only the close button's command is refreshed; its icon depends on slot 2.
     */
    private boolean onChangeTabModelCloseAction(androidx.lifecycle.MutableLiveData TabModelCloseAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. Refreshes actionButton's appearance through setIconButton without
     * re-applying its command.
     */
    private boolean onChangeTabModelCloseButton(androidx.lifecycle.MutableLiveData TabModelCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. One change refreshes both titleLabel's text and mboundView4's visibility.
     */
    private boolean onChangeTabModelBannerMessage(androidx.lifecycle.MutableLiveData TabModelBannerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. Drives subtitleLabel's text and nothing else.
     */
    private boolean onChangeTabModelBodyTitle(androidx.lifecycle.MutableLiveData TabModelBodyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. Refreshes scrollingTitle's text and the tint of leftIcon.
     */
    private boolean onChangeTabModelSecondaryIntroLabel(androidx.lifecycle.MutableLiveData TabModelSecondaryIntroLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. Drives tertiaryText's text and its visibility.
     */
    private boolean onChangeTabModelContentTitle(androidx.lifecycle.MutableLiveData TabModelContentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. Drives primaryText's text and its visibility.
     */
    private boolean onChangeTabModelContentSubTitle(androidx.lifecycle.MutableLiveData TabModelContentSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. Drives iconImage's visibility and its drawable.
     */
    private boolean onChangeTabModelBrandLogo(androidx.lifecycle.MutableLiveData TabModelBrandLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. Drives leftIcon's visibility and its drawable, but not its tint.
     */
    private boolean onChangeTabModelIntroImage(androidx.lifecycle.MutableLiveData TabModelIntroImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. Drives contentLayout through setBinding.
     */
    private boolean onChangeTabModelContentBackground(androidx.lifecycle.MutableLiveData TabModelContentBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. Drives pageSubtitle; the source is the model's getTitleLabel.
     */
    private boolean onChangeTabModelTitle(androidx.lifecycle.MutableLiveData TabModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. Drives the root layout mboundView0 through setBinding.
     */
    private boolean onChangeTabModelImageBackground(androidx.lifecycle.MutableLiveData TabModelImageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. Feeds two views: the bias of secondaryText and the text of pageTitle.
     */
    private boolean onChangeTabModelTimerLabel(androidx.lifecycle.MutableLiveData TabModelTimerLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000. Drives statusText's text.
     */
    private boolean onChangeTabModelIntroLabel(androidx.lifecycle.MutableLiveData TabModelIntroLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000. Drives rightIcon's visibility and its drawable, but not its rotation.
     */
    private boolean onChangeTabModelDynamicImage(androidx.lifecycle.MutableLiveData TabModelDynamicImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000. Drives footerText's text and its visibility.
     */
    private boolean onChangeTabModelContentMirror(androidx.lifecycle.MutableLiveData TabModelContentMirror, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000, the highest slot. Drives secondaryText's text and its visibility.
     */
    private boolean onChangeTabModelContentSupplement(androidx.lifecycle.MutableLiveData TabModelContentSupplement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first computes every value whose mask is dirty and re-registers the
     * matching observers. The second writes the views, testing each with the same masks so that
     * every write uses a value computed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; a model swapped in mid-pass is picked up by the pass triggered
        // from its own bit 18.
        WorkoutStateViewModel tabModel = this.tabModel;
        // 0.0 is only a placeholder; the bias is applied only when the timer label mask is dirty,
        // and in that case it is always reassigned.
        float tabModelTimerLabelBias = 0.0F;
        // These locals are declared without values. Each branch below assigns every one of them,
        // which Java's definite-assignment rule requires before the apply phase reads them.
        VMCommandIntf tabModelCloseActionGetValue;
        Label tabModelBannerMessageGetValue;
        Label tabModelBodyTitleGetValue;
        int tabModelBrandLogoVisibility;
        Label tabModelContentSupplementGetValue;
        int tabModelContentMirrorVisibility;
        int tabModelContentSubTitleVisibility;
        Label tabModelSecondaryIntroLabelGetValue;
        int tabModelContentTitleVisibility;
        Label tabModelContentTitleGetValue;
        Label tabModelContentSubTitleGetValue;
        com.garmin.android.lib.userinterface.ImageView tabModelIntroImageGetValue;
        int tabModelContentSupplementVisibility;
        com.garmin.android.lib.userinterface.ImageView tabModelBrandLogoGetValue;
        int tabModelIntroImageVisibility;
        com.garmin.android.lib.userinterface.View tabModelContentBackgroundGetValue;
        Label tabModelTitleGetValue;
        com.garmin.android.lib.userinterface.View tabModelImageBackgroundGetValue;
        // Degrees passed to rightIcon.setRotationY; the code only ever produces 0 or 180.
        int tabModelMirrorImagesRotation;
        Label tabModelTimerLabelGetValue;
        Label tabModelIntroLabelGetValue;
        com.garmin.android.lib.userinterface.ImageView tabModelDynamicImageGetValue;
        int tabModelDynamicImageVisibility;
        IconButton tabModelCloseButtonGetValue;
        int tabModelBannerMessageVisibility;
        Label tabModelContentMirrorGetValue;
        // Holds a resolved colour int, not a resource id. It becomes rightful input to leftIcon's
        // tint only under the 0xc0020 mask.
        int tabModelSecondaryIntroLabelColor;

        // 0xfffff covers bits 0 to 19, that is every field bit, the model bit and the invalidate
        // bit; with none set no view is touched.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each field's mask is its own bit plus bits 18 and 19, for example 0xc0001 = 0x80000
            // | 0x40000 | 0x1 for mirrorImages.
            long mirrorImagesDirty = dirtyFlags & 0xc0001L;
            if (mirrorImagesDirty != 0) {
                androidx.lifecycle.LiveData tabModelMirrorImages;
                if (tabModel != null) {
                    // read tabModel.mirrorImages
                    tabModelMirrorImages = tabModel.getMirrorImages();
                } else {
                    // With no model, the source is null and the unboxed value below is false, so
                    // rightIcon's rotation goes back to 0.
                    tabModelMirrorImages = null;
                }
                // Re-registering on every read moves the observer for slot 0 to the current
                // source, or drops it when the model or field is null.
                updateLiveDataRegistration(0, tabModelMirrorImages);
                // read safeUnbox(tabModel.mirrorImages.getValue())
                boolean tabModelMirrorImagesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(tabModelMirrorImages != null ? (Boolean) tabModelMirrorImages.getValue() : null);
                if (mirrorImagesDirty != 0) {
                    dirtyFlags |= tabModelMirrorImagesGetValue ? 0x200000L : 0x100000L;
                }
                if (tabModelMirrorImagesGetValue) {
                    // Rotating 180 degrees about the Y axis mirrors rightIcon horizontally; false
                    // restores 0.
                    tabModelMirrorImagesRotation = 180;
                } else {
                    tabModelMirrorImagesRotation = 0;
                }
            } else {
                // Not applied, because the apply step for rightIcon rotation uses the same mask.
                tabModelMirrorImagesRotation = 0;
            }
            // Nothing is derived for the close command. The value is passed through as it is, and
            // is null when the model, the source or the value is null.
            if ((dirtyFlags & 0xc0002L) != 0) {
                androidx.lifecycle.LiveData tabModelCloseAction;
                if (tabModel != null) {
                    // read tabModel.closeAction
                    tabModelCloseAction = tabModel.getCloseAction();
                } else {
                    tabModelCloseAction = null;
                }
                updateLiveDataRegistration(1, tabModelCloseAction);
                if (tabModelCloseAction != null) {
                    // The cast is checked at runtime, so a LiveData that holds some other type
                    // throws ClassCastException here during binding.
                    tabModelCloseActionGetValue = (VMCommandIntf) tabModelCloseAction.getValue();
                } else {
                    tabModelCloseActionGetValue = null;
                }
            } else {
                tabModelCloseActionGetValue = null;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                androidx.lifecycle.LiveData tabModelCloseButton;
                if (tabModel != null) {
                    // read tabModel.closeButton
                    tabModelCloseButton = tabModel.getCloseButton();
                } else {
                    tabModelCloseButton = null;
                }
                updateLiveDataRegistration(2, tabModelCloseButton);
                if (tabModelCloseButton != null) {
                    tabModelCloseButtonGetValue = (IconButton) tabModelCloseButton.getValue();
                } else {
                    tabModelCloseButtonGetValue = null;
                }
            } else {
                tabModelCloseButtonGetValue = null;
            }
            long bannerMessageDirty = dirtyFlags & 0xc0008L;
            if (bannerMessageDirty != 0) {
                androidx.lifecycle.LiveData tabModelBannerMessage;
                if (tabModel != null) {
                    // read tabModel.bannerMessage
                    tabModelBannerMessage = tabModel.getBannerMessage();
                } else {
                    tabModelBannerMessage = null;
                }
                // The registration happens even when the value is null, so later values of this
                // field still trigger a rebind.
                updateLiveDataRegistration(3, tabModelBannerMessage);
                if (tabModelBannerMessage != null) {
                    tabModelBannerMessageGetValue = (Label) tabModelBannerMessage.getValue();
                } else {
                    tabModelBannerMessageGetValue = null;
                }
                boolean tabModelBannerMessageIsVisible;
                // A missing Label counts as not visible, so the banner view is GONE rather than
                // left in its last state.
                if (tabModelBannerMessageGetValue != null) {
                    // The visibility flag belongs to the Label model itself, so a banner can be
                    // present and still hidden.
                    tabModelBannerMessageIsVisible = tabModelBannerMessageGetValue.getIsVisible();
                } else {
                    tabModelBannerMessageIsVisible = false;
                }
                if (bannerMessageDirty != 0) {
                    dirtyFlags |= tabModelBannerMessageIsVisible ? 0x800000L : 0x400000L;
                }
                // Example: a Label whose getIsVisible() returns true gives View.VISIBLE, which is
                // 0. False, or a missing Label, gives View.GONE, which is 8.
                tabModelBannerMessageVisibility = androidx.databinding.ViewDataBinding.safeUnbox(tabModelBannerMessageIsVisible ? View.VISIBLE : View.GONE);
            } else {
                // 0 equals View.VISIBLE numerically, but it is never applied because the banner
                // apply step is guarded by the same mask.
                tabModelBannerMessageVisibility = 0;
                tabModelBannerMessageGetValue = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                androidx.lifecycle.LiveData tabModelBodyTitle;
                if (tabModel != null) {
                    // read tabModel.bodyTitle
                    tabModelBodyTitle = tabModel.getBodyTitle();
                } else {
                    tabModelBodyTitle = null;
                }
                updateLiveDataRegistration(4, tabModelBodyTitle);
                if (tabModelBodyTitle != null) {
                    tabModelBodyTitleGetValue = (Label) tabModelBodyTitle.getValue();
                } else {
                    tabModelBodyTitleGetValue = null;
                }
            } else {
                tabModelBodyTitleGetValue = null;
            }
            long secondaryIntroLabelDirty = dirtyFlags & 0xc0020L;
            if (secondaryIntroLabelDirty != 0) {
                androidx.lifecycle.LiveData tabModelSecondaryIntroLabel;
                if (tabModel != null) {
                    // read tabModel.secondaryIntroLabel
                    tabModelSecondaryIntroLabel = tabModel.getSecondaryIntroLabel();
                } else {
                    tabModelSecondaryIntroLabel = null;
                }
                updateLiveDataRegistration(5, tabModelSecondaryIntroLabel);
                if (tabModelSecondaryIntroLabel != null) {
                    tabModelSecondaryIntroLabelGetValue = (Label) tabModelSecondaryIntroLabel.getValue();
                } else {
                    tabModelSecondaryIntroLabelGetValue = null;
                }
                // The tint is chosen by whether the label exists, not by its visibility flag, and
                // is resolved against leftIcon's resources.
                boolean tabModelSecondaryIntroLabelGetValueIsNull = tabModelSecondaryIntroLabelGetValue == null;
                if (secondaryIntroLabelDirty != 0) {
                    dirtyFlags |= tabModelSecondaryIntroLabelGetValueIsNull ? 0x8000000000L : 0x4000000000L;
                }
                // The colour is chosen by a null check only. It is resolved again on every pass
                // where this field is dirty, even when only the label's text changed.
                tabModelSecondaryIntroLabelColor = getColorFromResource(this.leftIcon, tabModelSecondaryIntroLabelGetValueIsNull ? 2131100322 : 2131100353);
            } else {
                tabModelSecondaryIntroLabelColor = 0;
                tabModelSecondaryIntroLabelGetValue = null;
            }
            long contentTitleDirty = dirtyFlags & 0xc0040L;
            if (contentTitleDirty != 0) {
                androidx.lifecycle.LiveData tabModelContentTitle;
                if (tabModel != null) {
                    // read tabModel.contentTitle
                    tabModelContentTitle = tabModel.getContentTitle();
                } else {
                    tabModelContentTitle = null;
                }
                updateLiveDataRegistration(6, tabModelContentTitle);
                if (tabModelContentTitle != null) {
                    tabModelContentTitleGetValue = (Label) tabModelContentTitle.getValue();
                } else {
                    tabModelContentTitleGetValue = null;
                }
                // These text fields hide their view when the Label is null, while the image and
                // banner fields use the value's own visibility flag.
                boolean tabModelContentTitleGetValueIsNull = tabModelContentTitleGetValue == null;
                if (contentTitleDirty != 0) {
                    dirtyFlags |= tabModelContentTitleGetValueIsNull ? 0x8000000L : 0x4000000L;
                }
                // read (tabModel.contentTitle.getValue()) == (null) ? View.GONE : View.VISIBLE
                tabModelContentTitleVisibility = tabModelContentTitleGetValueIsNull ? View.GONE : View.VISIBLE;
            } else {
                tabModelContentTitleGetValue = null;
                tabModelContentTitleVisibility = 0;
            }
            long contentSubTitleDirty = dirtyFlags & 0xc0080L;
            if (contentSubTitleDirty != 0) {
                androidx.lifecycle.LiveData tabModelContentSubTitle;
                if (tabModel != null) {
                    // read tabModel.contentSubTitle
                    tabModelContentSubTitle = tabModel.getContentSubTitle();
                } else {
                    tabModelContentSubTitle = null;
                }
                updateLiveDataRegistration(7, tabModelContentSubTitle);
                if (tabModelContentSubTitle != null) {
                    tabModelContentSubTitleGetValue = (Label) tabModelContentSubTitle.getValue();
                } else {
                    tabModelContentSubTitleGetValue = null;
                }
                boolean tabModelContentSubTitleGetValueIsNull = tabModelContentSubTitleGetValue == null;
                if (contentSubTitleDirty != 0) {
                    dirtyFlags |= tabModelContentSubTitleGetValueIsNull ? 0x20000000000L : 0x10000000000L;
                }
                // read (tabModel.contentSubTitle.getValue()) == (null) ? View.GONE : View.VISIBLE
                tabModelContentSubTitleVisibility = tabModelContentSubTitleGetValueIsNull ? View.GONE : View.VISIBLE;
            } else {
                tabModelContentSubTitleGetValue = null;
                tabModelContentSubTitleVisibility = 0;
            }
            long brandLogoDirty = dirtyFlags & 0xc0100L;
            if (brandLogoDirty != 0) {
                androidx.lifecycle.LiveData tabModelBrandLogo;
                if (tabModel != null) {
                    // read tabModel.brandLogo
                    tabModelBrandLogo = tabModel.getBrandLogo();
                } else {
                    tabModelBrandLogo = null;
                }
                updateLiveDataRegistration(8, tabModelBrandLogo);
                if (tabModelBrandLogo != null) {
                    tabModelBrandLogoGetValue = (com.garmin.android.lib.userinterface.ImageView) tabModelBrandLogo.getValue();
                } else {
                    tabModelBrandLogoGetValue = null;
                }
                boolean tabModelBrandLogoIsVisible;
                if (tabModelBrandLogoGetValue != null) {
                    tabModelBrandLogoIsVisible = tabModelBrandLogoGetValue.getIsVisible();
                } else {
                    tabModelBrandLogoIsVisible = false;
                }
                if (brandLogoDirty != 0) {
                    dirtyFlags |= tabModelBrandLogoIsVisible ? 0x2000000000L : 0x1000000000L;
                }
                // Example: a brandLogo ImageView model whose getIsVisible() returns false gives
                // View.GONE. That model is still handed to setImageDrawable in the apply phase.
                tabModelBrandLogoVisibility = androidx.databinding.ViewDataBinding.safeUnbox(tabModelBrandLogoIsVisible ? View.VISIBLE : View.GONE);
            } else {
                tabModelBrandLogoGetValue = null;
                tabModelBrandLogoVisibility = 0;
            }
            long introImageDirty = dirtyFlags & 0xc0200L;
            if (introImageDirty != 0) {
                androidx.lifecycle.LiveData tabModelIntroImage;
                if (tabModel != null) {
                    // read tabModel.introImage
                    tabModelIntroImage = tabModel.getIntroImage();
                } else {
                    tabModelIntroImage = null;
                }
                updateLiveDataRegistration(9, tabModelIntroImage);
                if (tabModelIntroImage != null) {
                    tabModelIntroImageGetValue = (com.garmin.android.lib.userinterface.ImageView) tabModelIntroImage.getValue();
                } else {
                    tabModelIntroImageGetValue = null;
                }
                boolean tabModelIntroImageIsVisible;
                if (tabModelIntroImageGetValue != null) {
                    tabModelIntroImageIsVisible = tabModelIntroImageGetValue.getIsVisible();
                } else {
                    tabModelIntroImageIsVisible = false;
                }
                if (introImageDirty != 0) {
                    dirtyFlags |= tabModelIntroImageIsVisible ? 0x2000000L : 0x1000000L;
                }
                tabModelIntroImageVisibility = androidx.databinding.ViewDataBinding.safeUnbox(tabModelIntroImageIsVisible ? View.VISIBLE : View.GONE);
            } else {
                tabModelIntroImageGetValue = null;
                tabModelIntroImageVisibility = 0;
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                androidx.lifecycle.LiveData tabModelContentBackground;
                if (tabModel != null) {
                    // read tabModel.contentBackground
                    tabModelContentBackground = tabModel.getContentBackground();
                } else {
                    tabModelContentBackground = null;
                }
                updateLiveDataRegistration(10, tabModelContentBackground);
                if (tabModelContentBackground != null) {
                    // The background model is passed whole to setBinding. This class derives no
                    // visibility or colour from it.
                    tabModelContentBackgroundGetValue = (com.garmin.android.lib.userinterface.View) tabModelContentBackground.getValue();
                } else {
                    tabModelContentBackgroundGetValue = null;
                }
            } else {
                tabModelContentBackgroundGetValue = null;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                androidx.lifecycle.LiveData tabModelTitle;
                if (tabModel != null) {
                    // read tabModel.title
                    tabModelTitle = tabModel.getTitleLabel();
                } else {
                    tabModelTitle = null;
                }
                // Registered in slot 11 under the getter getTitleLabel. Its Label ends up on
                // pageSubtitle, not on titleLabel.
                updateLiveDataRegistration(11, tabModelTitle);
                if (tabModelTitle != null) {
                    tabModelTitleGetValue = (Label) tabModelTitle.getValue();
                } else {
                    tabModelTitleGetValue = null;
                }
            } else {
                tabModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                androidx.lifecycle.LiveData tabModelImageBackground;
                if (tabModel != null) {
                    // read tabModel.imageBackground
                    tabModelImageBackground = tabModel.getImageBackground();
                } else {
                    tabModelImageBackground = null;
                }
                updateLiveDataRegistration(12, tabModelImageBackground);
                if (tabModelImageBackground != null) {
                    tabModelImageBackgroundGetValue = (com.garmin.android.lib.userinterface.View) tabModelImageBackground.getValue();
                } else {
                    tabModelImageBackgroundGetValue = null;
                }
            } else {
                tabModelImageBackgroundGetValue = null;
            }
            // Example: a change to timerLabel alone leaves dirtyFlags at 0x2000. ANDed with
            // 0xc2000 that is non-zero, while every other field mask gives 0, so only
            // secondaryText's bias and pageTitle's text are rewritten.
            long timerLabelDirty = dirtyFlags & 0xc2000L;
            if (timerLabelDirty != 0) {
                androidx.lifecycle.LiveData tabModelTimerLabel;
                if (tabModel != null) {
                    // read tabModel.timerLabel
                    tabModelTimerLabel = tabModel.getTimerLabel();
                } else {
                    tabModelTimerLabel = null;
                }
                updateLiveDataRegistration(13, tabModelTimerLabel);
                if (tabModelTimerLabel != null) {
                    tabModelTimerLabelGetValue = (Label) tabModelTimerLabel.getValue();
                } else {
                    tabModelTimerLabelGetValue = null;
                }
                // read safeUnbox(tabModel.timerLabel.getValue().getIsVisible())
                boolean tabModelTimerLabelIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(tabModelTimerLabelGetValue != null ? tabModelTimerLabelGetValue.getIsVisible() : false);
                if (timerLabelDirty != 0) {
                    dirtyFlags |= tabModelTimerLabelIsVisible ? 0x800000000L : 0x400000000L;
                }
                // A visible timer label gives a centred bias of 0.5; otherwise 1.0 pushes
                // secondaryText to the end of its constraint chain.
                tabModelTimerLabelBias = tabModelTimerLabelIsVisible ? 0.5F : 1.0F;
            } else {
                tabModelTimerLabelGetValue = null;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                androidx.lifecycle.LiveData tabModelIntroLabel;
                if (tabModel != null) {
                    // read tabModel.introLabel
                    tabModelIntroLabel = tabModel.getIntroLabel();
                } else {
                    tabModelIntroLabel = null;
                }
                updateLiveDataRegistration(14, tabModelIntroLabel);
                if (tabModelIntroLabel != null) {
                    tabModelIntroLabelGetValue = (Label) tabModelIntroLabel.getValue();
                } else {
                    tabModelIntroLabelGetValue = null;
                }
            } else {
                tabModelIntroLabelGetValue = null;
            }
            long dynamicImageDirty = dirtyFlags & 0xc8000L;
            if (dynamicImageDirty != 0) {
                androidx.lifecycle.LiveData tabModelDynamicImage;
                if (tabModel != null) {
                    // read tabModel.dynamicImage
                    tabModelDynamicImage = tabModel.getDynamicImage();
                } else {
                    tabModelDynamicImage = null;
                }
                updateLiveDataRegistration(15, tabModelDynamicImage);
                if (tabModelDynamicImage != null) {
                    tabModelDynamicImageGetValue = (com.garmin.android.lib.userinterface.ImageView) tabModelDynamicImage.getValue();
                } else {
                    tabModelDynamicImageGetValue = null;
                }
                boolean tabModelDynamicImageIsVisible;
                if (tabModelDynamicImageGetValue != null) {
                    tabModelDynamicImageIsVisible = tabModelDynamicImageGetValue.getIsVisible();
                } else {
                    tabModelDynamicImageIsVisible = false;
                }
                if (dynamicImageDirty != 0) {
                    dirtyFlags |= tabModelDynamicImageIsVisible ? 0x20000000L : 0x10000000L;
                }
                tabModelDynamicImageVisibility = androidx.databinding.ViewDataBinding.safeUnbox(tabModelDynamicImageIsVisible ? View.VISIBLE : View.GONE);
            } else {
                tabModelDynamicImageGetValue = null;
                tabModelDynamicImageVisibility = 0;
            }
            // contentMirror uses bit 16, so the mask is 0x80000 | 0x40000 | 0x10000 = 0xd0000.
            long contentMirrorDirty = dirtyFlags & 0xd0000L;
            if (contentMirrorDirty != 0) {
                androidx.lifecycle.LiveData tabModelContentMirror;
                if (tabModel != null) {
                    // read tabModel.contentMirror
                    tabModelContentMirror = tabModel.getContentMirror();
                } else {
                    tabModelContentMirror = null;
                }
                updateLiveDataRegistration(16, tabModelContentMirror);
                if (tabModelContentMirror != null) {
                    tabModelContentMirrorGetValue = (Label) tabModelContentMirror.getValue();
                } else {
                    tabModelContentMirrorGetValue = null;
                }
                boolean tabModelContentMirrorGetValueIsNull = tabModelContentMirrorGetValue == null;
                if (contentMirrorDirty != 0) {
                    dirtyFlags |= tabModelContentMirrorGetValueIsNull ? 0x200000000L : 0x100000000L;
                }
                // read (tabModel.contentMirror.getValue()) == (null) ? View.GONE : View.VISIBLE
                tabModelContentMirrorVisibility = tabModelContentMirrorGetValueIsNull ? View.GONE : View.VISIBLE;
            } else {
                tabModelContentMirrorGetValue = null;
                tabModelContentMirrorVisibility = 0;
            }
            // contentSupplement uses bit 17, so the mask is 0x80000 | 0x40000 | 0x20000 = 0xe0000.
            long contentSupplementDirty = dirtyFlags & 0xe0000L;
            if (contentSupplementDirty != 0) {
                androidx.lifecycle.LiveData tabModelContentSupplement;
                if (tabModel != null) {
                    // read tabModel.contentSupplement
                    tabModelContentSupplement = tabModel.getContentSupplement();
                } else {
                    tabModelContentSupplement = null;
                }
                // Slot 17 is the highest slot used. The constructor's local field count of 18 must
                // stay one above it, or this registration falls outside the allocated listener
                // slots.
                updateLiveDataRegistration(17, tabModelContentSupplement);
                if (tabModelContentSupplement != null) {
                    tabModelContentSupplementGetValue = (Label) tabModelContentSupplement.getValue();
                } else {
                    tabModelContentSupplementGetValue = null;
                }
                boolean tabModelContentSupplementGetValueIsNull = tabModelContentSupplementGetValue == null;
                if (contentSupplementDirty != 0) {
                    dirtyFlags |= tabModelContentSupplementGetValueIsNull ? 0x80000000L : 0x40000000L;
                }
                // read (tabModel.contentSupplement.getValue()) == (null) ? View.GONE : View.VISIBLE
                tabModelContentSupplementVisibility = tabModelContentSupplementGetValueIsNull ? View.GONE : View.VISIBLE;
            } else {
                tabModelContentSupplementVisibility = 0;
                tabModelContentSupplementGetValue = null;
            }
        } else {
            // With no relevant bit set every apply step below is skipped, so these defaults are
            // never written to views.
            tabModelTimerLabelBias = 0.0F;
            tabModelMirrorImagesRotation = 0;
            tabModelDynamicImageVisibility = 0;
            tabModelSecondaryIntroLabelGetValue = null;
            tabModelIntroLabelGetValue = null;
            tabModelBannerMessageVisibility = 0;
            tabModelCloseActionGetValue = null;
            tabModelCloseButtonGetValue = null;
            tabModelDynamicImageGetValue = null;
            tabModelBannerMessageGetValue = null;
            tabModelBodyTitleGetValue = null;
            tabModelSecondaryIntroLabelColor = 0;
            tabModelBrandLogoGetValue = null;
            tabModelBrandLogoVisibility = 0;
            tabModelContentTitleVisibility = 0;
            tabModelContentSupplementVisibility = 0;
            tabModelContentSubTitleVisibility = 0;
            tabModelContentMirrorVisibility = 0;
            tabModelIntroImageVisibility = 0;
            tabModelIntroImageGetValue = null;
            tabModelContentBackgroundGetValue = null;
            tabModelContentMirrorGetValue = null;
            tabModelContentSubTitleGetValue = null;
            tabModelContentSupplementGetValue = null;
            tabModelTimerLabelGetValue = null;
            tabModelContentTitleGetValue = null;
            tabModelImageBackgroundGetValue = null;
            tabModelTitleGetValue = null;
        }
        // batch finished
        if ((dirtyFlags & 0xc0008L) != 0) {
            // The same banner Label feeds titleLabel's text, while its visibility flag drives the
            // separate mboundView4.
            ViewBindingAdapters.setTextDrawable(this.titleLabel, tabModelBannerMessageGetValue);
            this.mboundView4.setVisibility(tabModelBannerMessageVisibility);
        }
        // From here to the end, each view block is gated by the same mask that computed its
        // inputs. Values left at their defaults in skipped branches are therefore never written.
        if ((dirtyFlags & 0xc0010L) != 0) {
            ViewBindingAdapters.setTextDrawable(this.subtitleLabel, tabModelBodyTitleGetValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // Visibility is set before the drawable, both from the same brandLogo value.
            this.iconImage.setVisibility(tabModelBrandLogoVisibility);
            ViewBindingAdapters.setImageDrawable(this.iconImage, tabModelBrandLogoGetValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // The close button's appearance and its command come from two fields with separate
            // bits, so either can refresh alone.
            ViewBindingAdapters.setIconButton(this.actionButton, tabModelCloseButtonGetValue);
        }
        // When the model is swapped, bit 18 runs both this block and the icon block above, always
        // icon first and then command.
        if ((dirtyFlags & 0xc0002L) != 0) {
            CommandBindingAdapters.setCommand(this.actionButton, tabModelCloseActionGetValue);
        }
        // setRotationY exists only from API level 11, so older builds skip the mirroring.
        if ((dirtyFlags & 0xc0001L) != 0 && getBuildSdkInt() >= 11) {
            // rightIcon is also written by the dynamicImage block below. Its rotation and its
            // image come from different bits, so either can change alone.
            this.rightIcon.setRotationY(tabModelMirrorImagesRotation);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.rightIcon.setVisibility(tabModelDynamicImageVisibility);
            ViewBindingAdapters.setImageDrawable(this.rightIcon, tabModelDynamicImageGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            ViewBindingAdapters.setTextDrawable(this.statusText, tabModelIntroLabelGetValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            ViewBindingAdapters.setTextDrawable(this.scrollingTitle, tabModelSecondaryIntroLabelGetValue);
            // leftIcon is tinted by secondaryIntroLabel but its image and visibility come from
            // introImage below, so two fields write to this one view.
            this.leftIcon.setImageTintList(Converters.convertColorToColorStateList(tabModelSecondaryIntroLabelColor));
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            this.leftIcon.setVisibility(tabModelIntroImageVisibility);
            ViewBindingAdapters.setImageDrawable(this.leftIcon, tabModelIntroImageGetValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            ViewBindingAdapters.setBinding(this.contentLayout, tabModelContentBackgroundGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // Visibility here depends only on whether contentMirror holds a Label. A present Label
            // shows footerText whatever its own visibility flag says.
            this.footerText.setVisibility(tabModelContentMirrorVisibility);
            ViewBindingAdapters.setTextDrawable(this.footerText, tabModelContentMirrorGetValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.primaryText.setVisibility(tabModelContentSubTitleVisibility);
            ViewBindingAdapters.setTextDrawable(this.primaryText, tabModelContentSubTitleGetValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            // secondaryText is written by two fields. Its visibility and text come from
            // contentSupplement here, and its horizontal bias comes from timerLabel in the next
            // block.
            this.secondaryText.setVisibility(tabModelContentSupplementVisibility);
            ViewBindingAdapters.setTextDrawable(this.secondaryText, tabModelContentSupplementGetValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // The timer label's visibility moves secondaryText, while its text goes to pageTitle.
            ConstraintBiasHelper.setHorizontalBias(this.secondaryText, tabModelTimerLabelBias);
            ViewBindingAdapters.setTextDrawable(this.pageTitle, tabModelTimerLabelGetValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.tertiaryText.setVisibility(tabModelContentTitleVisibility);
            ViewBindingAdapters.setTextDrawable(this.tertiaryText, tabModelContentTitleGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // The root layout is driven by imageBackground, while contentContainer is driven by
            // contentBackground above.
            ViewBindingAdapters.setBinding(this.mboundView0, tabModelImageBackgroundGetValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // pageSubtitle shows the model's title field, while the timer label's text goes to
            // pageTitle.
            ViewBindingAdapters.setTextDrawable(this.pageSubtitle, tabModelTitleGetValue);
        }
    }
}
