/*
 * Binds an OverlayViewModel's thirteen LiveData to nine views: four text views, an image view,
 * three image buttons and a confirm button, each through a ViewAdapters or CommandAdapters call.
 * setModel or invalidateAll sets a dirty bit and requests a rebind; executeBindings then takes and
 * clears mDirtyFlags, re-fetches each LiveData whose own bit or the model or invalidate bit is
 * set, registers it under slot 0–12 and binds its value. A registered LiveData that emits makes
 * onFieldChange set only that slot's bit, so the next pass rebinds only the views it feeds. After
 * construction mDirtyFlags is only read or written inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import gpx.share.ui.OverlayViewModel;

/**
 * The superclass supplies the bound view fields and the model field; bits 0 to 12 each track one
 * LiveData, bit 13 the model and bit 14 invalidate all.
 */
public class OverlayControlsBinding extends FragmentGpxFileSharingBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for that table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two Guidelines carry ids but no bindings, so they are found by id and placed in
        // slots 10 and 11 of the bindings array rather than by tag.
        sViewsWithIds.put(R.id.guide_middle, 10);
        sViewsWithIds.put(R.id.guide_right, 11);
    }

    /**
     * The root ConstraintLayout from slot 0 is stored only here; the superclass constructor is not
     * given it.
     */
    private final ConstraintLayout mRoot;

    /**
     * Starting at -1 sets every bit so the binding counts as pending until the first pass; the
     * constructor's invalidateAll then narrows it to the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public OverlayControlsBinding(DataBindingComponent bindingComponent, View root) {
        // The twelve slots hold index 0 for the root, 1 to 9 for the bound views and 10 and 11 for
        // the two Guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OverlayControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData observer slots, local field ids 0 to 12; the argument order
        // follows the superclass constructor, not the slot indices, so any layout change must
        // update both.
        super(bindingComponent, root, 13
                , (ImageButton) bindings[6]
                , (TextView) bindings[7]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[1]
                , (Guideline) bindings[10]
                , (TextView) bindings[5]
                , (Guideline) bindings[11]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[9]
                , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find each view; the Guidelines are skipped
        // because they were found by id, not by tag.
        this.prevButton.setTag(null);
        this.subtitleText.setTag(null);
        this.nextButton.setTag(null);
        this.shareButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.countText.setTag(null);
        this.confirmButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // invalidate everything
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, bit 14, and every mask in executeBindings contains both bit 14 and
            // bit 13, so the next pass re-reads all thirteen LiveData and rebinds all nine views.
            mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelOverlayDescription((LiveData<Label>) observable, fieldId);
            case 1 :
                return onChangeModelOverlayImage((LiveData<com.garmin.android.lib.userinterface.ImageView>) observable, fieldId);
            case 2 :
                return onChangeModelOverlayEndButton((LiveData<TextButton>) observable, fieldId);
            case 3 :
                return onChangeModelOverlaySubTitle((LiveData<Label>) observable, fieldId);
            case 4 :
                return onChangeModelOverlayEndClick((LiveData<VMCommandIntf>) observable, fieldId);
            case 5 :
                return onChangeModelOverlayNextClick((LiveData<VMCommandIntf>) observable, fieldId);
            case 6 :
                return onChangeModelOverlayTitle((LiveData<Label>) observable, fieldId);
            case 7 :
                return onChangeModelOverlayNextImage((LiveData<IconButton>) observable, fieldId);
            case 8 :
                return onChangeModelOverlayPrevImage((LiveData<IconButton>) observable, fieldId);
            case 9 :
                return onChangeModelOverlayPrevClick((LiveData<VMCommandIntf>) observable, fieldId);
            case 10 :
                return onChangeModelOverlayStep((LiveData<Label>) observable, fieldId);
            case 11 :
                return onChangeModelOverlayShareClick((LiveData<VMCommandIntf>) observable, fieldId);
            case 12 :
                return onChangeModelOverlayShareImage((LiveData<IconButton>) observable, fieldId);
        }
        return false;
    }

    /**
     * Each handler acts only for fieldId 0, the id a LiveData change arrives with, and sets its
     * bit under the same lock executeBindings takes.
     */
    private boolean onChangeModelOverlayDescription(LiveData<Label> modelOverlayDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 limits the next pass to re-reading getOverlayImage() and rebinding iconView.
     */
    private boolean onChangeModelOverlayImage(LiveData<com.garmin.android.lib.userinterface.ImageView> modelOverlayImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rebinds only confirmButton's text button; its click command sits under bit 0x10 and
     * is left alone.
     */
    private boolean onChangeModelOverlayEndButton(LiveData<TextButton> modelOverlayEndButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlaySubTitle(LiveData<Label> modelOverlaySubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlayEndClick(LiveData<VMCommandIntf> modelOverlayEndClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlayNextClick(LiveData<VMCommandIntf> modelOverlayNextClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlayTitle(LiveData<Label> modelOverlayTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rebinds nextButton's icon; its click command is tracked separately by bit 0x20.
     */
    private boolean onChangeModelOverlayNextImage(LiveData<IconButton> modelOverlayNextImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlayPrevImage(LiveData<IconButton> modelOverlayPrevImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlayPrevClick(LiveData<VMCommandIntf> modelOverlayPrevClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads getOverlayStep() and rebinds countText only.
     */
    private boolean onChangeModelOverlayStep(LiveData<Label> modelOverlayStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOverlayShareClick(LiveData<VMCommandIntf> modelOverlayShareClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the highest per-LiveData bit, which is why the share-image mask is 0x7000
     * rather than following the 0x6xxx pattern of the others.
     */
    private boolean onChangeModelOverlayShareImage(LiveData<IconButton> modelOverlayShareImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((OverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(OverlayViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconButton modelOverlayPrevImageValue = null;
        IconButton modelOverlayShareImageValue = null;
        VMCommandIntf modelOverlayNextClickValue = null;
        Label modelOverlayDescriptionValue = null;
        Label modelOverlayStepValue = null;
        // The model is read into a local once, so every block in this pass works on the same
        // instance even if setModel runs meanwhile.
        OverlayViewModel model = this.model;
        Label modelOverlaySubTitleValue = null;
        VMCommandIntf modelOverlayEndClickValue = null;
        IconButton modelOverlayNextImageValue = null;
        Label modelOverlayTitleValue = null;
        VMCommandIntf modelOverlayShareClickValue = null;
        com.garmin.android.lib.userinterface.ImageView modelOverlayImageValue = null;
        VMCommandIntf modelOverlayPrevClickValue = null;
        TextButton modelOverlayEndButtonValue = null;
        // 0x7fff covers bits 0 to 14; with none set, no LiveData is read and every bind below is
        // skipped, because each bind mask lies within it.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 is bit 0 (this LiveData changed) plus bit 13 (new model) plus bit 14
            // (invalidate all); a change to slot 6 alone sets 0x40, which misses this mask, so the
            // description is not re-read.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // read model.overlayDescription
                    LiveData<Label> modelOverlayDescription = null;
                    if (model != null) {
                        // read model.getOverlayDescription()
                        modelOverlayDescription = model.getOverlayDescription();
                    }
                    // Registration runs even for a null LiveData, so clearing or replacing the
                    // model drops the observer on the previous model's LiveData.
                    updateLiveDataRegistration(0, modelOverlayDescription);


                    // Without a model or LiveData the value stays null and is still handed to
                    // ViewAdapters.bindLabel for footerText further down.
                    if (modelOverlayDescription != null) {
                        // read model.overlayDescription.getValue()
                        modelOverlayDescriptionValue = modelOverlayDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    // read model.overlayImage
                    LiveData<com.garmin.android.lib.userinterface.ImageView> modelOverlayImage = null;
                    if (model != null) {
                        // read model.getOverlayImage()
                        modelOverlayImage = model.getOverlayImage();
                    }
                    updateLiveDataRegistration(1, modelOverlayImage);


                    if (modelOverlayImage != null) {
                        // read model.overlayImage.getValue()
                        modelOverlayImageValue = modelOverlayImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    // read model.overlayEndButton
                    LiveData<TextButton> modelOverlayEndButton = null;
                    if (model != null) {
                        // read model.getOverlayEndButton()
                        modelOverlayEndButton = model.getOverlayEndButton();
                    }
                    updateLiveDataRegistration(2, modelOverlayEndButton);


                    if (modelOverlayEndButton != null) {
                        // read model.overlayEndButton.getValue()
                        modelOverlayEndButtonValue = modelOverlayEndButton.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    // read model.overlaySubTitle
                    LiveData<Label> modelOverlaySubTitle = null;
                    if (model != null) {
                        // read model.getOverlaySubTitle()
                        modelOverlaySubTitle = model.getOverlaySubTitle();
                    }
                    updateLiveDataRegistration(3, modelOverlaySubTitle);


                    if (modelOverlaySubTitle != null) {
                        // read model.overlaySubTitle.getValue()
                        modelOverlaySubTitleValue = modelOverlaySubTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    // read model.overlayEndClick
                    LiveData<VMCommandIntf> modelOverlayEndClick = null;
                    if (model != null) {
                        // read model.getOverlayEndClick()
                        modelOverlayEndClick = model.getOverlayEndClick();
                    }
                    updateLiveDataRegistration(4, modelOverlayEndClick);


                    if (modelOverlayEndClick != null) {
                        // read model.overlayEndClick.getValue()
                        modelOverlayEndClickValue = modelOverlayEndClick.getValue();
                    }
            }
            // Slot 5 pairs with bit 0x20, the same bit onChangeModelOverlayNextClick sets, so slot
            // and mask must stay in step if a source is added or removed.
            if ((dirtyFlags & 0x6020L) != 0) {

                    // read model.overlayNextClick
                    LiveData<VMCommandIntf> modelOverlayNextClick = null;
                    if (model != null) {
                        // read model.getOverlayNextClick()
                        modelOverlayNextClick = model.getOverlayNextClick();
                    }
                    updateLiveDataRegistration(5, modelOverlayNextClick);


                    if (modelOverlayNextClick != null) {
                        // read model.overlayNextClick.getValue()
                        modelOverlayNextClickValue = modelOverlayNextClick.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    // read model.overlayTitle
                    LiveData<Label> modelOverlayTitle = null;
                    if (model != null) {
                        // read model.getOverlayTitle()
                        modelOverlayTitle = model.getOverlayTitle();
                    }
                    updateLiveDataRegistration(6, modelOverlayTitle);


                    if (modelOverlayTitle != null) {
                        // read model.overlayTitle.getValue()
                        modelOverlayTitleValue = modelOverlayTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    // read model.overlayNextImage
                    LiveData<IconButton> modelOverlayNextImage = null;
                    if (model != null) {
                        // read model.getOverlayNextImage()
                        modelOverlayNextImage = model.getOverlayNextImage();
                    }
                    updateLiveDataRegistration(7, modelOverlayNextImage);


                    if (modelOverlayNextImage != null) {
                        // read model.overlayNextImage.getValue()
                        modelOverlayNextImageValue = modelOverlayNextImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    // read model.overlayPrevImage
                    LiveData<IconButton> modelOverlayPrevImage = null;
                    if (model != null) {
                        // read model.getOverlayPrevImage()
                        modelOverlayPrevImage = model.getOverlayPrevImage();
                    }
                    updateLiveDataRegistration(8, modelOverlayPrevImage);


                    if (modelOverlayPrevImage != null) {
                        // read model.overlayPrevImage.getValue()
                        modelOverlayPrevImageValue = modelOverlayPrevImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    // read model.overlayPrevClick
                    LiveData<VMCommandIntf> modelOverlayPrevClick = null;
                    if (model != null) {
                        // read model.getOverlayPrevClick()
                        modelOverlayPrevClick = model.getOverlayPrevClick();
                    }
                    updateLiveDataRegistration(9, modelOverlayPrevClick);


                    if (modelOverlayPrevClick != null) {
                        // read model.overlayPrevClick.getValue()
                        modelOverlayPrevClickValue = modelOverlayPrevClick.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    // read model.overlayStep
                    LiveData<Label> modelOverlayStep = null;
                    if (model != null) {
                        // read model.getOverlayStep()
                        modelOverlayStep = model.getOverlayStep();
                    }
                    updateLiveDataRegistration(10, modelOverlayStep);


                    if (modelOverlayStep != null) {
                        // read model.overlayStep.getValue()
                        modelOverlayStepValue = modelOverlayStep.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    // read model.overlayShareClick
                    LiveData<VMCommandIntf> modelOverlayShareClick = null;
                    if (model != null) {
                        // read model.getOverlayShareClick()
                        modelOverlayShareClick = model.getOverlayShareClick();
                    }
                    updateLiveDataRegistration(11, modelOverlayShareClick);


                    if (modelOverlayShareClick != null) {
                        // read model.overlayShareClick.getValue()
                        modelOverlayShareClickValue = modelOverlayShareClick.getValue();
                    }
            }
            // 0x7000 is 0x1000 (bit 12) plus 0x2000 plus 0x4000; a model swap, which sets 0x2000,
            // matches it just as a share-image change does.
            if ((dirtyFlags & 0x7000L) != 0) {

                    // read model.overlayShareImage
                    LiveData<IconButton> modelOverlayShareImage = null;
                    if (model != null) {
                        // read model.getOverlayShareImage()
                        modelOverlayShareImage = model.getOverlayShareImage();
                    }
                    updateLiveDataRegistration(12, modelOverlayShareImage);


                    if (modelOverlayShareImage != null) {
                        // read model.overlayShareImage.getValue()
                        modelOverlayShareImageValue = modelOverlayShareImage.getValue();
                    }
            }
        }
        // View updates reuse the read masks, so a view is touched only when its source was re-read
        // in this pass.
        if ((dirtyFlags & 0x6100L) != 0) {

            // prevButton has two independent bindings, its icon under bit 0x100 and its click
            // command under bit 0x200, so either can change without rebinding the other.
            ViewAdapters.bindImageButton(this.prevButton, modelOverlayPrevImageValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            CommandAdapters.bindClick(this.prevButton, modelOverlayPrevClickValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            ViewAdapters.bindLabel(this.subtitleText, modelOverlaySubTitleValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            ViewAdapters.bindImageButton(this.nextButton, modelOverlayNextImageValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            CommandAdapters.bindClick(this.nextButton, modelOverlayNextClickValue);
        }
        // shareButton's icon uses mask 0x7000 and its click 0x6800, so a share-image change alone
        // leaves the click binding untouched.
        if ((dirtyFlags & 0x7000L) != 0) {

            ViewAdapters.bindImageButton(this.shareButton, modelOverlayShareImageValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            CommandAdapters.bindClick(this.shareButton, modelOverlayShareClickValue);
        }
        // titleText, subtitleText, countText and footerText all go through ViewAdapters.bindLabel,
        // each under the bit of its own Label LiveData.
        if ((dirtyFlags & 0x6040L) != 0) {

            ViewAdapters.bindLabel(this.titleText, modelOverlayTitleValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            ViewAdapters.bindImage(this.iconView, modelOverlayImageValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            ViewAdapters.bindLabel(this.countText, modelOverlayStepValue);
        }
        // confirmButton gets its text button from bit 0x4 and its click command from bit 0x10,
        // bound in separate steps.
        if ((dirtyFlags & 0x6004L) != 0) {

            ViewAdapters.bindTextButton(this.confirmButton, modelOverlayEndButtonValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            CommandAdapters.bindClick(this.confirmButton, modelOverlayEndClickValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            ViewAdapters.bindLabel(this.footerText, modelOverlayDescriptionValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.overlayDescription
        flag 1 (0x2L): model.overlayImage
        flag 2 (0x4L): model.overlayEndButton
        flag 3 (0x8L): model.overlaySubTitle
        flag 4 (0x10L): model.overlayEndClick
        flag 5 (0x20L): model.overlayNextClick
        flag 6 (0x40L): model.overlayTitle
        flag 7 (0x80L): model.overlayNextImage
        flag 8 (0x100L): model.overlayPrevImage
        flag 9 (0x200L): model.overlayPrevClick
        flag 10 (0x400L): model.overlayStep
        flag 11 (0x800L): model.overlayShareClick
        flag 12 (0x1000L): model.overlayShareImage
        flag 13 (0x2000L): model
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
