/*
 * Binds a MediaViewModel's seven LiveData to six views: a progress bar, previous and next image
 * buttons, a controls ConstraintLayout, a PhotoDraweeView and a ViewPager. setMediaItem and
 * invalidateAll set a dirty bit and request a rebind; executeBindings then takes and clears
 * mDirtyFlags, re-fetches each LiveData whose own bit or the model or invalidate bit is set,
 * registers it under slot 0–6 and hands its value to ViewAdapters, CommandAdapters or
 * setVisibility. When a registered LiveData emits, onFieldChange sets just that slot's bit, so the
 * next pass touches only the views it feeds. After construction mDirtyFlags is only read or
 * written inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.apps.gecko.media.MediaViewModel;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import me.relex.photodraweeview.PhotoDraweeView;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

/**
 * The superclass supplies the six view fields and the mediaItem field; every mask in this class
 * tests bits of mDirtyFlags as listed in the flag mapping at the end.
 */
public class MediaPageBinding extends MediaPagerBinding {

    /**
     * The layout has no included layouts and no views located only by id, so mapBindings receives
     * null for both tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from the moment the object
     * exists; the constructor's invalidateAll then narrows it to the invalidate-all bit alone.
     */
    private long mDirtyFlags = -1L;

    public MediaPageBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the tagged views under root into a six-slot array, indices 0 to 5, which the
        // private constructor casts to the view types the superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData observer slots, matching the local field ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange; the argument order follows the superclass
        // constructor, not the slot indices, so the two must change together.
        super(bindingComponent, root, 7
                , (ProgressBar) bindings[3]
                , (ImageButton) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (PhotoDraweeView) bindings[1]
                , (ImageButton) bindings[4]
                , (ViewPager) bindings[2]
        );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.loadingBar.setTag(null);
        this.previousButton.setTag(null);
        this.controlsLayout.setTag(null);
        this.photoView.setTag(null);
        this.nextButton.setTag(null);
        this.pager.setTag(null);
        // Links this binding to the root view before the first invalidate, so the binding can be
        // looked up from the view.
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
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMediaItemPrevClick((MutableLiveData<VMCommandIntf>) observable, fieldId);
            case 1 :
                return onChangeMediaItemShowLoading((MutableLiveData<Boolean>) observable, fieldId);
            case 2 :
                return onChangeMediaItemOverlayEnabled((MutableLiveData<com.garmin.android.lib.userinterface.View>) observable, fieldId);
            case 3 :
                return onChangeMediaItemNextClick((MutableLiveData<VMCommandIntf>) observable, fieldId);
            case 4 :
                return onChangeMediaItemPrevIcon((MutableLiveData<IconButton>) observable, fieldId);
            case 5 :
                return onChangeMediaItemLoadingProgress((MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar>) observable, fieldId);
            case 6 :
                return onChangeMediaItemNextIcon((MutableLiveData<IconButton>) observable, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only when fieldId is 0, the id a LiveData change arrives with, and
     * records the change under the lock that executeBindings also takes.
     */
    private boolean onChangeMediaItemPrevClick(MutableLiveData<VMCommandIntf> mediaItemPrevClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass recompute both photoView's and pager's visibility from the same
     * Boolean.
     */
    private boolean onChangeMediaItemShowLoading(MutableLiveData<Boolean> mediaItemShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 limits the next pass to re-reading the getBackgroundView() LiveData and rebinding
     * controlsLayout.
     */
    private boolean onChangeMediaItemOverlayEnabled(MutableLiveData<com.garmin.android.lib.userinterface.View> mediaItemOverlayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rebinds only nextButton's click command; its icon sits under bit 0x40 and is left
     * alone.
     */
    private boolean onChangeMediaItemNextClick(MutableLiveData<VMCommandIntf> mediaItemNextClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaItemPrevIcon(MutableLiveData<IconButton> mediaItemPrevIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaItemLoadingProgress(MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar> mediaItemLoadingProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaItemNextIcon(MutableLiveData<IconButton> mediaItemNextIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (118 == variableId) {
            setMediaItem((MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaItem(MediaViewModel MediaItem) {
        this.mediaItem = MediaItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garmin.android.lib.userinterface.ProgressBar mediaItemLoadingProgressValue = null;
        VMCommandIntf mediaItemPrevClickValue = null;
        VMCommandIntf mediaItemNextClickValue = null;
        // The model is read once into a local, so every block in this pass uses the same instance
        // even if setMediaItem runs meanwhile.
        MediaViewModel mediaItem = this.mediaItem;
        int mediaItemShowLoadingViewVISIBLEViewGONE = 0;
        int mediaItemShowLoadingViewGONEViewVISIBLE = 0;
        com.garmin.android.lib.userinterface.View mediaItemOverlayEnabledValue = null;
        IconButton mediaItemPrevIconValue = null;
        IconButton mediaItemNextIconValue = null;
        // 0x1ff covers bits 0 to 8; with none of them set, nothing is read and every bind below is
        // skipped, because each of their masks lies within it.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (this LiveData changed) plus bit 7 (new model) plus bit 8 (invalidate
            // all); a change to slot 5 alone sets 0x20, which misses this mask, so the previous
            // command is not re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read mediaItem.prevClick
                    LiveData<VMCommandIntf> mediaItemPrevClick = null;
                    if (mediaItem != null) {
                        // read mediaItem.getPreviousPhotoCommand()
                        mediaItemPrevClick = mediaItem.getPreviousPhotoCommand();
                    }
                    // Registering runs even when the LiveData is null, so the observer on the old
                    // model's LiveData is dropped when the model is cleared or replaced.
                    updateLiveDataRegistration(0, mediaItemPrevClick);


                    if (mediaItemPrevClick != null) {
                        // read mediaItem.prevClick.getValue()
                        mediaItemPrevClickValue = mediaItemPrevClick.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read mediaItem.showLoading
                    LiveData<Boolean> mediaItemShowLoading = null;
                    if (mediaItem != null) {
                        // read mediaItem.getSinglePhoto()
                        mediaItemShowLoading = mediaItem.getSinglePhoto();
                    }
                    updateLiveDataRegistration(1, mediaItemShowLoading);
                    // read ViewDataBinding.safeUnbox(mediaItem.showLoading.getValue())
                    boolean mediaItemShowLoadingSafeUnbox = ViewDataBinding.safeUnbox(mediaItemShowLoading != null ? mediaItemShowLoading.getValue() : null);
                    if((dirtyFlags & 0x182L) != 0) {
                        if(mediaItemShowLoadingSafeUnbox) {
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xa00L;
                        }
                    }
                    // read ViewDataBinding.safeUnbox(mediaItem.showLoading.getValue()) ? View.VISIBLE : View.GONE
                    mediaItemShowLoadingViewVISIBLEViewGONE = ((mediaItemShowLoadingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                    // read ViewDataBinding.safeUnbox(mediaItem.showLoading.getValue()) ? View.GONE : View.VISIBLE
                    mediaItemShowLoadingViewGONEViewVISIBLE = ((mediaItemShowLoadingSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read mediaItem.overlayEnabled
                    LiveData<com.garmin.android.lib.userinterface.View> mediaItemOverlayEnabled = null;
                    if (mediaItem != null) {
                        // read mediaItem.getBackgroundView()
                        mediaItemOverlayEnabled = mediaItem.getBackgroundView();
                    }
                    updateLiveDataRegistration(2, mediaItemOverlayEnabled);


                    if (mediaItemOverlayEnabled != null) {
                        // read mediaItem.overlayEnabled.getValue()
                        mediaItemOverlayEnabledValue = mediaItemOverlayEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read mediaItem.nextClick
                    LiveData<VMCommandIntf> mediaItemNextClick = null;
                    if (mediaItem != null) {
                        // read mediaItem.getNextPhotoCommand()
                        mediaItemNextClick = mediaItem.getNextPhotoCommand();
                    }
                    updateLiveDataRegistration(3, mediaItemNextClick);


                    if (mediaItemNextClick != null) {
                        // read mediaItem.nextClick.getValue()
                        mediaItemNextClickValue = mediaItemNextClick.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read mediaItem.prevIcon
                    LiveData<IconButton> mediaItemPrevIcon = null;
                    if (mediaItem != null) {
                        // read mediaItem.getPreviousPhotoButton()
                        mediaItemPrevIcon = mediaItem.getPreviousPhotoButton();
                    }
                    updateLiveDataRegistration(4, mediaItemPrevIcon);


                    if (mediaItemPrevIcon != null) {
                        // read mediaItem.prevIcon.getValue()
                        mediaItemPrevIconValue = mediaItemPrevIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read mediaItem.loadingProgress
                    LiveData<com.garmin.android.lib.userinterface.ProgressBar> mediaItemLoadingProgress = null;
                    if (mediaItem != null) {
                        // read mediaItem.getProgressSpinner()
                        mediaItemLoadingProgress = mediaItem.getProgressSpinner();
                    }
                    updateLiveDataRegistration(5, mediaItemLoadingProgress);


                    if (mediaItemLoadingProgress != null) {
                        // read mediaItem.loadingProgress.getValue()
                        mediaItemLoadingProgressValue = mediaItemLoadingProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read mediaItem.nextIcon
                    LiveData<IconButton> mediaItemNextIcon = null;
                    if (mediaItem != null) {
                        // read mediaItem.getNextPhotoButton()
                        mediaItemNextIcon = mediaItem.getNextPhotoButton();
                    }
                    updateLiveDataRegistration(6, mediaItemNextIcon);


                    if (mediaItemNextIcon != null) {
                        // read mediaItem.nextIcon.getValue()
                        mediaItemNextIconValue = mediaItemNextIcon.getValue();
                    }
            }
        }
        // View updates reuse the read masks, so a view is touched only when its source was
        // re-read; values left null because the model or LiveData was null are still handed to the
        // adapters.
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewAdapters.bindProgressBar(this.loadingBar, mediaItemLoadingProgressValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            ViewAdapters.bindImageButton(this.previousButton, mediaItemPrevIconValue);
        }
        // previousButton has two independent bindings, its icon under bit 0x10 and its click
        // command under bit 0x1, so either can change without rebinding the other.
        if ((dirtyFlags & 0x181L) != 0) {

            CommandAdapters.bindClick(this.previousButton, mediaItemPrevClickValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewAdapters.bindViewPlain(this.controlsLayout, mediaItemOverlayEnabledValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.photoView.setVisibility(mediaItemShowLoadingViewVISIBLEViewGONE);
            this.pager.setVisibility(mediaItemShowLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewAdapters.bindImageButton(this.nextButton, mediaItemNextIconValue);
        }
        // nextButton's click command is bound under bit 0x8 separately from its icon binding
        // above.
        if ((dirtyFlags & 0x188L) != 0) {

            CommandAdapters.bindClick(this.nextButton, mediaItemNextClickValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mediaItem.prevClick
        flag 1 (0x2L): mediaItem.showLoading
        flag 2 (0x4L): mediaItem.overlayEnabled
        flag 3 (0x8L): mediaItem.nextClick
        flag 4 (0x10L): mediaItem.prevIcon
        flag 5 (0x20L): mediaItem.loadingProgress
        flag 6 (0x40L): mediaItem.nextIcon
        flag 7 (0x80L): mediaItem
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
