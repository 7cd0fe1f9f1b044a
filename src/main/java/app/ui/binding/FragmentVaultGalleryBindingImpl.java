/*
 * Binds the gallery layout to two models at once: a VaultGalleryViewModel in listModel and a
 * VaultGalleryCardLiveData in itemModel, whose LiveData values feed seventeen views. The setters
 * and the LiveData callbacks only set bits in dirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears the bits, re-reads and re-registers the LiveData whose
 * masks match, and writes the values through ViewAdapters, CommandAdapters or setVisibility.
 * List-side and item-side reads sit in separate blocks, each guarded by a union mask, so a change
 * on one model leaves the other model's views untouched. The constructor ends with invalidateAll,
 * so the first pass binds every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.vault.VaultGalleryCardLiveData;
import app.vault.VaultGalleryViewModel;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

/**
 * Binds the dashboard tile layout to two models: listModel (a VaultGalleryViewModel) and itemModel
 * (a VaultGalleryCardLiveData). It watches 23 LiveData fields, and each one owns one bit in
 * dirtyFlags. A rebind touches only the views whose bits are set.
 */
public class FragmentVaultGalleryBindingImpl extends FragmentVaultGalleryBinding  {

    /**
     * Maps view ids that have no binding expression to their slot in the bindings array. Slots 17
     * to 29 follow the 17 bound views, which fill slots 0 to 16.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array. It is not passed to the parent, and executeBindings binds the
     * list model's background value onto it.
     */
    private final ConstraintLayout rootLayout;

    // bits 0-22: observed LiveData fields, bit 23: listModel, bit 24: itemModel, bit 25: full rebind
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_panel, 17);
        sViewsWithIds.put(R.id.line_counter_guide, 18);
        sViewsWithIds.put(R.id.overlay_view, 19);
        sViewsWithIds.put(R.id.metadata_panel, 20);
        sViewsWithIds.put(R.id.gallery_panel, 21);
        sViewsWithIds.put(R.id.preview_view, 22);
        sViewsWithIds.put(R.id.stats_end_guide, 23);
        sViewsWithIds.put(R.id.stats_begin_guide, 24);
        sViewsWithIds.put(R.id.media_view, 25);
        sViewsWithIds.put(R.id.share_guide, 26);
        sViewsWithIds.put(R.id.button_guide, 27);
        sViewsWithIds.put(R.id.header, 28);
        sViewsWithIds.put(R.id.cover_wrapper, 29);
    }

    /**
     * Public entry point. The view tree is mapped into the slot array before any field exists, and
     * then the private constructor unpacks the slots into typed fields.
     */
    public FragmentVaultGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is the total slot count, 17 bound views plus 13 id-only views. This count must grow
        // if the layout gains a view, or mapBindings will have no slot to put it in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentVaultGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of observed local fields, ids 0 to 22. It must match the cases in
        // onFieldChange and the registration ids in executeBindings. The casts below depend on
        // slot order, so a wrong slot fails with a ClassCastException.
        super(bindingComponent, root, 23
                , (ImageButton) bindings[12]
                , (ImageView) bindings[3]
                , (Guideline) bindings[23]
                , (View) bindings[5]
                , (Guideline) bindings[24]
                , (ImageButton) bindings[14]
                , (ImageButton) bindings[16]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[22]
                , (RecyclerView) bindings[25]
                , (Guideline) bindings[17]
                , (TextView) bindings[4]
                , (Button) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[11]
                , (ColoredScrollbarNestedScrollView) bindings[20]
                , (FrameLayout) bindings[27]
                , (LinearLayout) bindings[21]
                , (Button) bindings[10]
                , (FrameLayout) bindings[26]
                , (Guideline) bindings[18]
                , (FrameLayout) bindings[19]
                , (Button) bindings[13]
                , (View) bindings[2]
                , (TextView) bindings[15]
                , (Guideline) bindings[28]
                , (View) bindings[29]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        // Tags on the bound views were used only to find them during mapping. They are cleared so
        // that later code doesn't see stale binding tags.
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        this.divider.setTag(null);
        this.cancelButton.setTag(null);
        this.settingsButton.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.subtitleText.setTag(null);
        // The root layout lives only in this subclass. It gets its own field because the parent
        // constructor doesn't receive it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The views cleared in this run are exactly slots 0 to 16. The id-only views from
        // sViewsWithIds never carried a binding tag, so they are left alone.
        this.overlayView.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.shadeView.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.counterText.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found again from
        // that view.
        setRootTag(root);
        // Forces a full first bind, so every view is set even before any model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 25 alone marks a full rebind. Every mask in executeBindings includes 0x2000000,
            // so this one bit reaches every branch without setting bits 0 to 24 one by one.
            dirtyFlags = 0x2000000L;
        }
        // Called outside the lock. The flag write is complete before executeBindings is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holding the lock means a flag set from another thread is seen. Returning false means
            // the views already match the last values read.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 216 and 33 are the generated variable ids for listModel and itemModel. An id for any
        // other variable returns false, so the caller knows it was not accepted.
        if (BR.viewModel == variableId) {
            // A null variable passes the cast and clears listModel. A value of another type throws
            // ClassCastException here.
            setListModel((VaultGalleryViewModel) variable);
        }
        else if (33 == variableId) {
            // The literal 33 here and the notifyPropertyChanged call in setItemModel use the same
            // variable id, so the two have to change together.
            setItemModel((VaultGalleryCardLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(VaultGalleryCardLiveData ItemModel) {
        // Setting itemModel marks bit 24, which is part of every item-side mask. All ten item
        // fields are then read again and re-registered against the new model, even if it is null.
        this.itemModel = ItemModel;
        // The OR under the lock keeps any field bits that a LiveData callback has set but that are
        // not yet bound, so none of them is lost.
        synchronized(this) {
            dirtyFlags |= 0x1000000L;
        }
        // Notifies observers of this binding's own itemModel property under the same id that
        // setVariable routes here.
        notifyPropertyChanged(33);
        // Only requests the rebind. executeBindings runs later and reads this.itemModel at that
        // time, so two quick calls bind only the last model.
        super.requestRebind();
    }

    @Override
    public void setListModel(VaultGalleryViewModel ListModel) {
        // Bit 23 does the same job for the twelve list-side fields. A null model leaves the views
        // bound to null values.
        this.listModel = ListModel;
        // Sets bit 23, which is in every list-side mask and outside the item union 0x31d19c8. A
        // list model change therefore never re-reads or rewrites any item-side view.
        synchronized(this) {
            dirtyFlags |= 0x800000L;
        }
        // Reported under the same id that setVariable uses to route a value to this method.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateLiveDataRegistration in
        // executeBindings. An unknown id returns false and no rebind happens.
        switch (localFieldId) {
            // The ids alternate between the two models. Ids 0, 1, 2, 4, 5, 9, 10, 13, 14, 15, 17,
            // 21 and 22 are list-side, and ids 3, 6, 7, 8, 11, 12, 16, 18, 19 and 20 are
            // item-side. Their bits make up the two union masks in executeBindings.
            case 0 :
                return onChangeListModelSettingsButton((MutableLiveData<IconButton>) object, fieldId);
            case 1 :
                return onChangeListModelCancelButton((MutableLiveData<IconButton>) object, fieldId);
            case 2 :
                return onChangeListModelCloseButton((MutableLiveData<IconButton>) object, fieldId);
            case 3 :
                return onChangeItemModelShadeView((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 4 :
                return onChangeListModelOverlayView((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 5 :
                return onChangeListModelTertiaryButton((MutableLiveData<TextButton>) object, fieldId);
            case 6 :
                return onChangeItemModelIcon((MutableLiveData<com.garmin.android.lib.userinterface.ImageView>) object, fieldId);
            case 7 :
                return onChangeItemModelPrimaryCommand((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 8 :
                return onChangeItemModelHintLabel((MutableLiveData<Label>) object, fieldId);
            case 9 :
                return onChangeListModelContainerView((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 10 :
                return onChangeListModelSettingsCommand((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 11 :
                return onChangeItemModelDividerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeItemModelPrimaryButton((MutableLiveData<TextButton>) object, fieldId);
            case 13 :
                return onChangeListModelStatusLabel((MutableLiveData<Label>) object, fieldId);
            case 14 :
                return onChangeListModelCancelCommand((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 15 :
                return onChangeListModelTertiaryCommand((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 16 :
                return onChangeItemModelTitleLabel((MutableLiveData<Label>) object, fieldId);
            case 17 :
                return onChangeListModelSecondaryButton((MutableLiveData<TextButton>) object, fieldId);
            case 18 :
                return onChangeItemModelHeaderView((MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
            case 19 :
                return onChangeItemModelSubtitleLabel((MutableLiveData<Label>) object, fieldId);
            case 20 :
                return onChangeItemModelCounterLabel((MutableLiveData<Label>) object, fieldId);
            case 21 :
                return onChangeListModelCloseCommand((MutableLiveData<VMCommandIntf>) object, fieldId);
            case 22 :
                return onChangeListModelSecondaryCommand((MutableLiveData<VMCommandIntf>) object, fieldId);
        }
        // An id outside 0 to 22 returns false and leaves dirtyFlags unchanged.
        return false;
    }
    /**
     * The handlers below only react to fieldId 0, which means the whole value changed. Each sets
     * its single bit, from 0x1 for id 0 up to 0x400000 for id 22, and returns true so the parent
     * schedules a rebind.
     */
    private boolean onChangeListModelSettingsButton(MutableLiveData<IconButton> ListModelSettingsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 for id 1 reaches only mask 0x2800002, so only the cancelButton appearance is
     * refreshed.
     */
    private boolean onChangeListModelCancelButton(MutableLiveData<IconButton> ListModelCancelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelCloseButton(MutableLiveData<IconButton> ListModelCloseButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Item-side bit 0x8 for id 3. It is inside the item union 0x31d19c8 but outside the list union
     * 0x2e2e637, so a change here skips the list block entirely.
     */
    private boolean onChangeItemModelShadeView(MutableLiveData<com.garmin.android.lib.userinterface.View> ItemModelShadeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelOverlayView(MutableLiveData<com.garmin.android.lib.userinterface.View> ListModelOverlayView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelTertiaryButton(MutableLiveData<TextButton> ListModelTertiaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIcon(MutableLiveData<com.garmin.android.lib.userinterface.ImageView> ItemModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 for id 7 rebinds only primaryButton's click listener. The button's appearance uses
     * id 12 and bit 0x1000.
     */
    private boolean onChangeItemModelPrimaryCommand(MutableLiveData<VMCommandIntf> ItemModelPrimaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelHintLabel(MutableLiveData<Label> ItemModelHintLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelContainerView(MutableLiveData<com.garmin.android.lib.userinterface.View> ListModelContainerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelSettingsCommand(MutableLiveData<VMCommandIntf> ListModelSettingsCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Worked example: a new visibility value sets 0x800. The list union gives 0x2e2e637 & 0x800 =
     * 0, while the item union gives 0x31d19c8 & 0x800 = 0x800. So only the visibility read runs,
     * and only divider.setVisibility is called.
     */
    private boolean onChangeItemModelDividerVisibility(MutableLiveData<Integer> ItemModelDividerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelPrimaryButton(MutableLiveData<TextButton> ItemModelPrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 for id 13 drives statusText through mask 0x2802000.
     */
    private boolean onChangeListModelStatusLabel(MutableLiveData<Label> ListModelStatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelCancelCommand(MutableLiveData<VMCommandIntf> ListModelCancelCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelTertiaryCommand(MutableLiveData<VMCommandIntf> ListModelTertiaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelTitleLabel(MutableLiveData<Label> ItemModelTitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelSecondaryButton(MutableLiveData<TextButton> ListModelSecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 for id 18 drives headerLayout through mask 0x3040000.
     */
    private boolean onChangeItemModelHeaderView(MutableLiveData<com.garmin.android.lib.userinterface.View> ItemModelHeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelSubtitleLabel(MutableLiveData<Label> ItemModelSubtitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelCounterLabel(MutableLiveData<Label> ItemModelCounterLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 for id 21 drives the closeButton click listener. Together with bits 23 and 25
     * it forms mask 0x2a00000.
     */
    private boolean onChangeListModelCloseCommand(MutableLiveData<VMCommandIntf> ListModelCloseCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 for id 22 is the highest field bit, directly below listModel's 0x800000. A new
     * field would need a bit above 25 and new masks.
     */
    private boolean onChangeListModelSecondaryCommand(MutableLiveData<VMCommandIntf> ListModelSecondaryCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then cleared under the lock. A change that arrives during this
        // bind sets fresh bits and gets its own rebind, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both models are read once into locals after the flags are taken, so each pass uses one
        // consistent pair. If a setter runs meanwhile, it sets its bit again and causes another
        // pass.
        VaultGalleryViewModel listModel = this.listModel;
        VaultGalleryCardLiveData itemModel = this.itemModel;
        // Every value starts at null, or at 0 for the visibility, and is overwritten only when its
        // mask matches. Its write further down is guarded by the same mask.
        IconButton listModelSettingsButtonGetValue = null;
        IconButton listModelCancelButtonGetValue = null;
        IconButton listModelCloseButtonGetValue = null;
        com.garmin.android.lib.userinterface.View listModelOverlayViewGetValue = null;
        TextButton listModelTertiaryButtonGetValue = null;
        com.garmin.android.lib.userinterface.View listModelContainerViewGetValue = null;
        VMCommandIntf listModelSettingsCommandGetValue = null;
        Label listModelStatusLabelGetValue = null;
        VMCommandIntf listModelCancelCommandGetValue = null;
        VMCommandIntf listModelTertiaryCommandGetValue = null;
        TextButton listModelSecondaryButtonGetValue = null;
        VMCommandIntf listModelCloseCommandGetValue = null;
        VMCommandIntf listModelSecondaryCommandGetValue = null;
        com.garmin.android.lib.userinterface.View itemModelShadeViewGetValue = null;
        com.garmin.android.lib.userinterface.ImageView itemModelIconGetValue = null;
        VMCommandIntf itemModelPrimaryCommandGetValue = null;
        Label itemModelHintLabelGetValue = null;
        int itemModelDividerVisibilityInt = 0;
        TextButton itemModelPrimaryButtonGetValue = null;
        Label itemModelTitleLabelGetValue = null;
        com.garmin.android.lib.userinterface.View itemModelHeaderViewGetValue = null;
        Label itemModelSubtitleLabelGetValue = null;
        Label itemModelCounterLabelGetValue = null;

        // 0x2e2e637 is the union of every list-side bit plus bits 23 and 25. Item-only changes
        // skip this whole block.
        if ((dirtyFlags & 0x2e2e637L) != 0) {
            // Each field mask is its own bit, plus bit 23 (listModel changed), plus bit 25 (full
            // rebind). For example, 0x2800001 is 0x2000000 | 0x800000 | 0x1.
            if ((dirtyFlags & 0x2800001L) != 0) {
                LiveData<IconButton> listModelSettingsButton = null;
                if (listModel != null) {
                    listModelSettingsButton = listModel.getDeleteSelectedItemsButton();
                }
                // Registration runs even when the LiveData is null. That drops the observer on the
                // LiveData from a previous model, so it can no longer dirty this binding.
                updateLiveDataRegistration(0, listModelSettingsButton);
                if (listModelSettingsButton != null) {
                    // The value is whatever the LiveData holds at this moment. If the LiveData has
                    // never been set, this is null, and null is passed on to the adapter as is.
                    listModelSettingsButtonGetValue = listModelSettingsButton.getValue();
                }
            }
            if ((dirtyFlags & 0x2800002L) != 0) {
                LiveData<IconButton> listModelCancelButton = null;
                if (listModel != null) {
                    listModelCancelButton = listModel.getCloseSelectModeButton();
                }
                // Registration id 1 must match case 1 in onFieldChange. That case sets 0x2, which
                // is the field bit in this mask.
                updateLiveDataRegistration(1, listModelCancelButton);
                if (listModelCancelButton != null) {
                    listModelCancelButtonGetValue = listModelCancelButton.getValue();
                }
            }
            if ((dirtyFlags & 0x2800004L) != 0) {
                LiveData<IconButton> listModelCloseButton = null;
                if (listModel != null) {
                    // This value feeds the closeButton appearance. The click listener for the same
                    // button comes from id 21.
                    listModelCloseButton = listModel.getAndroidBackButton();
                }
                updateLiveDataRegistration(2, listModelCloseButton);
                if (listModelCloseButton != null) {
                    listModelCloseButtonGetValue = listModelCloseButton.getValue();
                }
            }
            if ((dirtyFlags & 0x2800010L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> listModelOverlayView = null;
                if (listModel != null) {
                    // This value goes to overlayView through bindViewPlain.
                    listModelOverlayView = listModel.getNavBar();
                }
                updateLiveDataRegistration(4, listModelOverlayView);
                if (listModelOverlayView != null) {
                    listModelOverlayViewGetValue = listModelOverlayView.getValue();
                }
            }
            if ((dirtyFlags & 0x2800020L) != 0) {
                LiveData<TextButton> listModelTertiaryButton = null;
                if (listModel != null) {
                    // This value feeds the tertiaryButton appearance. Its click command is read
                    // separately under id 15.
                    listModelTertiaryButton = listModel.getReviewFootageButton();
                }
                updateLiveDataRegistration(5, listModelTertiaryButton);
                if (listModelTertiaryButton != null) {
                    listModelTertiaryButtonGetValue = listModelTertiaryButton.getValue();
                }
            }
            if ((dirtyFlags & 0x2800200L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> listModelContainerView = null;
                if (listModel != null) {
                    // This background value goes to rootLayout, while the item model's own
                    // background under id 18 goes to headerLayout.
                    listModelContainerView = listModel.getBackground();
                }
                updateLiveDataRegistration(9, listModelContainerView);
                if (listModelContainerView != null) {
                    listModelContainerViewGetValue = listModelContainerView.getValue();
                }
            }
            if ((dirtyFlags & 0x2800400L) != 0) {
                LiveData<VMCommandIntf> listModelSettingsCommand = null;
                if (listModel != null) {
                    // This command becomes settingsButton's click listener. The button's
                    // appearance comes from id 0.
                    listModelSettingsCommand = listModel.getDeleteClicked();
                }
                updateLiveDataRegistration(10, listModelSettingsCommand);
                if (listModelSettingsCommand != null) {
                    listModelSettingsCommandGetValue = listModelSettingsCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x2802000L) != 0) {
                LiveData<Label> listModelStatusLabel = null;
                if (listModel != null) {
                    // This label feeds statusText. The item model's labels go to titleText,
                    // subtitleText, hintText and counterText.
                    listModelStatusLabel = listModel.getTitle();
                }
                updateLiveDataRegistration(13, listModelStatusLabel);
                if (listModelStatusLabel != null) {
                    listModelStatusLabelGetValue = listModelStatusLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x2804000L) != 0) {
                LiveData<VMCommandIntf> listModelCancelCommand = null;
                if (listModel != null) {
                    // This command is bound to cancelButton, pairing with the appearance read
                    // under id 1.
                    listModelCancelCommand = listModel.getSelectCloseButtonClicked();
                }
                updateLiveDataRegistration(14, listModelCancelCommand);
                if (listModelCancelCommand != null) {
                    listModelCancelCommandGetValue = listModelCancelCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x2808000L) != 0) {
                LiveData<VMCommandIntf> listModelTertiaryCommand = null;
                if (listModel != null) {
                    listModelTertiaryCommand = listModel.getReviewFootageClicked();
                }
                updateLiveDataRegistration(15, listModelTertiaryCommand);
                if (listModelTertiaryCommand != null) {
                    listModelTertiaryCommandGetValue = listModelTertiaryCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x2820000L) != 0) {
                LiveData<TextButton> listModelSecondaryButton = null;
                if (listModel != null) {
                    // This value feeds the secondaryButton appearance. The command for that button
                    // is read under id 22.
                    listModelSecondaryButton = listModel.getSelectButton();
                }
                updateLiveDataRegistration(17, listModelSecondaryButton);
                if (listModelSecondaryButton != null) {
                    listModelSecondaryButtonGetValue = listModelSecondaryButton.getValue();
                }
            }
            // 0x2a00000 is 0x2000000 | 0x800000 | 0x200000, the full-rebind, list model and id 21
            // bits.
            if ((dirtyFlags & 0x2a00000L) != 0) {
                LiveData<VMCommandIntf> listModelCloseCommand = null;
                if (listModel != null) {
                    listModelCloseCommand = listModel.getBackClicked();
                }
                updateLiveDataRegistration(21, listModelCloseCommand);
                if (listModelCloseCommand != null) {
                    listModelCloseCommandGetValue = listModelCloseCommand.getValue();
                }
            }
            // 0x2c00000 is 0x2000000 | 0x800000 | 0x400000, the full-rebind, list model and id 22
            // bits.
            if ((dirtyFlags & 0x2c00000L) != 0) {
                LiveData<VMCommandIntf> listModelSecondaryCommand = null;
                if (listModel != null) {
                    listModelSecondaryCommand = listModel.getSelectButtonClicked();
                }
                updateLiveDataRegistration(22, listModelSecondaryCommand);
                if (listModelSecondaryCommand != null) {
                    listModelSecondaryCommandGetValue = listModelSecondaryCommand.getValue();
                }
            }
        }
        // 0x31d19c8 is the union of every item-side bit plus bits 24 and 25. Each inner mask adds
        // 0x3000000, which is bit 24 plus bit 25.
        if ((dirtyFlags & 0x31d19c8L) != 0) {
            // 0x3000008 is 0x2000000 | 0x1000000 | 0x8. A list model change, bit 23, does not
            // match it.
            if ((dirtyFlags & 0x3000008L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> itemModelShadeView = null;
                if (itemModel != null) {
                    itemModelShadeView = itemModel.getAccentView();
                }
                updateLiveDataRegistration(3, itemModelShadeView);
                if (itemModelShadeView != null) {
                    itemModelShadeViewGetValue = itemModelShadeView.getValue();
                }
            }
            if ((dirtyFlags & 0x3000040L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.ImageView> itemModelIcon = null;
                if (itemModel != null) {
                    // The icon value goes to iconView through bindImage.
                    itemModelIcon = itemModel.getIcon();
                }
                updateLiveDataRegistration(6, itemModelIcon);
                if (itemModelIcon != null) {
                    itemModelIconGetValue = itemModelIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x3000080L) != 0) {
                LiveData<VMCommandIntf> itemModelPrimaryCommand = null;
                if (itemModel != null) {
                    // This command becomes primaryButton's click listener. Its appearance comes
                    // from id 12.
                    itemModelPrimaryCommand = itemModel.getCommand();
                }
                updateLiveDataRegistration(7, itemModelPrimaryCommand);
                if (itemModelPrimaryCommand != null) {
                    itemModelPrimaryCommandGetValue = itemModelPrimaryCommand.getValue();
                }
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                LiveData<Label> itemModelHintLabel = null;
                if (itemModel != null) {
                    itemModelHintLabel = itemModel.getMarketingMessage();
                }
                updateLiveDataRegistration(8, itemModelHintLabel);
                if (itemModelHintLabel != null) {
                    itemModelHintLabelGetValue = itemModelHintLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x3000800L) != 0) {
                LiveData<Integer> itemModelDividerVisibility = null;
                if (itemModel != null) {
                    itemModelDividerVisibility = itemModel.getMainMessageVisibility();
                }
                // Registering before the value is unboxed means that later changes to this
                // LiveData still reach onFieldChange, even when the current value is null.
                updateLiveDataRegistration(11, itemModelDividerVisibility);
                // safeUnbox turns a missing or null value into 0, and 0 is View.VISIBLE. So the
                // divider shows when no visibility is given.
                itemModelDividerVisibilityInt = ViewDataBinding.safeUnbox(itemModelDividerVisibility != null ? itemModelDividerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x3001000L) != 0) {
                LiveData<TextButton> itemModelPrimaryButton = null;
                if (itemModel != null) {
                    // This value feeds the primaryButton appearance through bindTextButton.
                    itemModelPrimaryButton = itemModel.getMarketingButton();
                }
                updateLiveDataRegistration(12, itemModelPrimaryButton);
                if (itemModelPrimaryButton != null) {
                    itemModelPrimaryButtonGetValue = itemModelPrimaryButton.getValue();
                }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                LiveData<Label> itemModelTitleLabel = null;
                if (itemModel != null) {
                    itemModelTitleLabel = itemModel.getVaultWarningHeaderText();
                }
                updateLiveDataRegistration(16, itemModelTitleLabel);
                if (itemModelTitleLabel != null) {
                    itemModelTitleLabelGetValue = itemModelTitleLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x3040000L) != 0) {
                LiveData<com.garmin.android.lib.userinterface.View> itemModelHeaderView = null;
                if (itemModel != null) {
                    // The item model's background is bound onto headerLayout, not onto the root.
                    itemModelHeaderView = itemModel.getBackground();
                }
                updateLiveDataRegistration(18, itemModelHeaderView);
                if (itemModelHeaderView != null) {
                    itemModelHeaderViewGetValue = itemModelHeaderView.getValue();
                }
            }
            if ((dirtyFlags & 0x3080000L) != 0) {
                LiveData<Label> itemModelSubtitleLabel = null;
                if (itemModel != null) {
                    itemModelSubtitleLabel = itemModel.getVaultWarningDetailText();
                }
                updateLiveDataRegistration(19, itemModelSubtitleLabel);
                if (itemModelSubtitleLabel != null) {
                    itemModelSubtitleLabelGetValue = itemModelSubtitleLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x3100000L) != 0) {
                LiveData<Label> itemModelCounterLabel = null;
                if (itemModel != null) {
                    // This label feeds counterText. It is the last item-side read, after which
                    // both read blocks are done and the writes begin.
                    itemModelCounterLabel = itemModel.getMainMessage();
                }
                updateLiveDataRegistration(20, itemModelCounterLabel);
                if (itemModelCounterLabel != null) {
                    itemModelCounterLabelGetValue = itemModelCounterLabel.getValue();
                }
            }
        }
        // Each view is written only when its value's mask is set. A skipped branch leaves a local
        // at null, but the matching write is skipped too, so a view is never cleared by mistake.
        if ((dirtyFlags & 0x2800004L) != 0) {
            // closeButton can receive two writes in one pass: its appearance here and its listener
            // just below. On a full rebind both run in that order.
            ViewAdapters.bindImageButton(this.closeButton, listModelCloseButtonGetValue);
        }
        // The click command and the button appearance use separate bits. A command change rebinds
        // only the listener and leaves the icon as it is.
        if ((dirtyFlags & 0x2a00000L) != 0) {
            CommandAdapters.bindClick(this.closeButton, listModelCloseCommandGetValue);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            // With a null item model, bindImage receives null here on the first pass.
            ViewAdapters.bindImage(this.iconView, itemModelIconGetValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            // The integer goes straight to setVisibility, so the LiveData is expected to hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.divider.setVisibility(itemModelDividerVisibilityInt);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            // The cancelButton appearance is written before its listener, as with closeButton.
            ViewAdapters.bindImageButton(this.cancelButton, listModelCancelButtonGetValue);
        }
        if ((dirtyFlags & 0x2804000L) != 0) {
            CommandAdapters.bindClick(this.cancelButton, listModelCancelCommandGetValue);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            // The settingsButton appearance comes from id 0, and its listener just below comes
            // from id 10.
            ViewAdapters.bindImageButton(this.settingsButton, listModelSettingsButtonGetValue);
        }
        if ((dirtyFlags & 0x2800400L) != 0) {
            CommandAdapters.bindClick(this.settingsButton, listModelSettingsCommandGetValue);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            // Mask 0x3040000 gates this write, the same mask that gated the read, so headerLayout
            // is rewritten only after a fresh read.
            ViewAdapters.bindViewPlain(this.headerLayout, itemModelHeaderViewGetValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            ViewAdapters.bindLabel(this.titleText, itemModelTitleLabelGetValue);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            // On primaryButton the listener is written before the text, which is the reverse of
            // the order used for the list-side buttons. Each write depends only on its own bit.
            CommandAdapters.bindClick(this.primaryButton, itemModelPrimaryCommandGetValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            ViewAdapters.bindTextButton(this.primaryButton, itemModelPrimaryButtonGetValue);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            ViewAdapters.bindLabel(this.subtitleText, itemModelSubtitleLabelGetValue);
        }
        if ((dirtyFlags & 0x2800200L) != 0) {
            // rootLayout is slot 0, the outermost view, so the list model's background value
            // applies to the whole page.
            ViewAdapters.bindViewPlain(this.rootLayout, listModelContainerViewGetValue);
        }
        if ((dirtyFlags & 0x2800010L) != 0) {
            // With a null list model, overlayView receives null on every full rebind.
            ViewAdapters.bindViewPlain(this.overlayView, listModelOverlayViewGetValue);
        }
        if ((dirtyFlags & 0x2c00000L) != 0) {
            // secondaryButton takes its listener from id 22 and its appearance from id 17, so
            // either one can update alone.
            CommandAdapters.bindClick(this.secondaryButton, listModelSecondaryCommandGetValue);
        }
        if ((dirtyFlags & 0x2820000L) != 0) {
            ViewAdapters.bindTextButton(this.secondaryButton, listModelSecondaryButtonGetValue);
        }
        if ((dirtyFlags & 0x2808000L) != 0) {
            // tertiaryButton pairs id 15 for the listener with id 5 for the appearance.
            CommandAdapters.bindClick(this.tertiaryButton, listModelTertiaryCommandGetValue);
        }
        if ((dirtyFlags & 0x2800020L) != 0) {
            ViewAdapters.bindTextButton(this.tertiaryButton, listModelTertiaryButtonGetValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            // shadeView is item-side, so it is untouched when only the list model changes.
            ViewAdapters.bindViewPlain(this.shadeView, itemModelShadeViewGetValue);
        }
        if ((dirtyFlags & 0x2802000L) != 0) {
            // statusText is the only text view fed by the list model.
            ViewAdapters.bindLabel(this.statusText, listModelStatusLabelGetValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            ViewAdapters.bindLabel(this.hintText, itemModelHintLabelGetValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            // The last write of the pass. dirtyFlags was already reset at the top, so bits set by
            // callbacks during these writes stay pending for the next pass.
            ViewAdapters.bindLabel(this.counterText, itemModelCounterLabelGetValue);
        }
    }

}
