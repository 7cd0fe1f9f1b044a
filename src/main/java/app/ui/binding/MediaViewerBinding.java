/*
 * Binds a media viewer layout to a MediaViewModel. Seven LiveData values from the model drive a
 * progress bar, the look and click command of the previous and next buttons, the controls
 * container, and whether the photo view or the pager is visible. All pending work is a single bit
 * set, mDirtyFlags, guarded by synchronizing on this. setMediaItem, invalidateAll and the LiveData
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the bits
 * and touches only the views whose bits are set. Each LiveData is registered in a fixed slot from
 * 0 to 6, and onFieldChange maps that slot to its bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.media.MediaViewModel;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import me.relex.photodraweeview.PhotoDraweeView;

public class MediaViewerBinding extends MediaPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 256. Bits 1, 2, 4, 8, 16, 32 and 64 mark changes in LiveData slots 0 to 6, 128 marks a new
     * media item, and 256 marks a full refresh.
     */
    private long mDirtyFlags = -1L;

    public MediaViewerBinding(DataBindingComponent bindingComponent, View view) {
        // The 6 is the number of views mapBindings collects from the inflated tree. Their array
        // indexes are the ones the private constructor casts: 0 a ConstraintLayout, 1 the photo
        // view, 2 a ViewPager, 3 a ProgressBar, and 4 and 5 ImageButtons.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private MediaViewerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 is the number of LiveData slots, matching the seven updateLiveDataRegistration
        // calls in executeBindings.
        super(bindingComponent, view, 7, (ProgressBar) bindings[3], (ImageButton) bindings[5],
                (ConstraintLayout) bindings[0], (PhotoDraweeView) bindings[1], (ImageButton) bindings[4],
                (ViewPager) bindings[2]);
        // Clears the tags mapBindings used to find these views. setRootTag then links the root
        // view to this binding.
        this.loadingBar.setTag(null);
        this.previousButton.setTag(null);
        this.controlsLayout.setTag(null);
        this.photoView.setTag(null);
        this.nextButton.setTag(null);
        this.pager.setTag(null);
        setRootTag(view);
        // Sets the refresh bit so the first executeBindings pass binds every view, even before a
        // media item is set.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 2, the background view LiveData, and sets bit 4. Any
     * fieldId other than 0 is ignored and reported as unhandled.
     */
    private boolean onChangeMediaPlaying(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4 (previous photo button LiveData): sets bit 16.
     */
    private boolean onChangeMediaThumbnail(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 0 (previous photo command LiveData): sets bit 1.
     */
    private boolean onChangeMediaTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 6 (next photo button LiveData): sets bit 64.
     */
    private boolean onChangeMediaProgress(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 3 (next photo command LiveData): sets bit 8.
     */
    private boolean onChangeMediaLoading(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 5 (progress spinner LiveData): sets bit 32.
     */
    private boolean onChangeMediaError(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 1 (single photo LiveData): sets bit 2.
     */
    private boolean onChangeMediaCaption(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 256 left by invalidateAll before the first
        // pass.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 256 is part of every mask executeBindings checks.
            // This one bit therefore rebinds all views and covers any older bits.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeMediaTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeMediaCaption((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMediaPlaying((MutableLiveData) object, fieldId);
            case 3:
                return onChangeMediaLoading((MutableLiveData) object, fieldId);
            case 4:
                return onChangeMediaThumbnail((MutableLiveData) object, fieldId);
            case 5:
                return onChangeMediaError((MutableLiveData) object, fieldId);
            case 6:
                return onChangeMediaProgress((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 118 is the id setMediaItem passes to notifyPropertyChanged. Any other id returns false
        // without touching state.
        if (118 == variableId) {
            setMediaItem((MediaViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMediaItem(MediaViewModel mediaViewModel) {
        this.mediaItem = mediaViewModel;
        synchronized (this) {
            // Bit 128 is in every per-view mask, so a new item, null included, rebinds every view
            // and re-registers all seven LiveData slots.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaViewModel mediaViewModel = this.mediaItem;
        VMCommandIntf previousCommand;
        int photoVisibility;
        VMCommandIntf nextCommand;
        IconButton previousIcon;
        IconButton nextIcon;
        int pagerVisibility;
        com.garmin.android.lib.userinterface.View rootView;
        com.garmin.android.lib.userinterface.ProgressBar progress;
        // 511 is the OR of all nine bits. If none is set, every local takes its default here and
        // none of the binders below runs.
        if ((511 & dirtyFlags) != 0) {
            // 385 is 256 | 128 | 1: a refresh, a new item, or a change in slot 0. Re-registering
            // slot 0 swaps the observer to the current item's LiveData. A null item or LiveData
            // yields a null command.
            if ((dirtyFlags & 385) != 0) {
                LiveData liveData;
                if (mediaViewModel != null) {
                    liveData = mediaViewModel.getPreviousPhotoCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    previousCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    previousCommand = null;
                }
            } else {
                previousCommand = null;
            }
            // 386 is 256 | 128 | 2, for slot 1. safeUnbox turns a null item, LiveData or value
            // into false. With no item, the pager is therefore VISIBLE (0) and the photo view GONE
            // (8).
            long visibilityFlags = dirtyFlags & 386;
            if (visibilityFlags != 0) {
                LiveData liveData;
                if (mediaViewModel != null) {
                    liveData = mediaViewModel.getSinglePhoto();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                boolean photoVisible = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (visibilityFlags != 0) {
                    if (photoVisible) {
                        dirtyFlags = dirtyFlags | 4096 | 1024;
                    } else {
                        dirtyFlags = dirtyFlags | 2048 | 512;
                    }
                }
                // The photo and the pager are shown alternately
                pagerVisibility = photoVisible ? 8 : 0;
                photoVisibility = photoVisible ? 0 : 8;
            } else {
                // Placeholders only: the visibility setters below run under the same 386 mask, so
                // these values are never applied.
                photoVisibility = 0;
                pagerVisibility = 0;
            }
            // 388 is 256 | 128 | 4, slot 2: the background view for the controls layout.
            if ((dirtyFlags & 388) != 0) {
                LiveData liveData;
                if (mediaViewModel != null) {
                    liveData = mediaViewModel.getBackgroundView();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    rootView = (com.garmin.android.lib.userinterface.View) liveData.getValue();
                } else {
                    rootView = null;
                }
            } else {
                rootView = null;
            }
            // 392 is 256 | 128 | 8, slot 3: the next button's click command.
            if ((dirtyFlags & 392) != 0) {
                LiveData liveData;
                if (mediaViewModel != null) {
                    liveData = mediaViewModel.getNextPhotoCommand();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    nextCommand = (VMCommandIntf) liveData.getValue();
                } else {
                    nextCommand = null;
                }
            } else {
                nextCommand = null;
            }
            // 400 is 256 | 128 | 16, slot 4: the previous button's appearance.
            if ((dirtyFlags & 400) != 0) {
                LiveData liveData;
                if (mediaViewModel != null) {
                    liveData = mediaViewModel.getPreviousPhotoButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    previousIcon = (IconButton) liveData.getValue();
                } else {
                    previousIcon = null;
                }
            } else {
                previousIcon = null;
            }
            // 416 is 256 | 128 | 32, slot 5: the loading bar's state.
            if ((dirtyFlags & 416) != 0) {
                LiveData liveData;
                if (mediaViewModel != null) {
                    liveData = mediaViewModel.getProgressSpinner();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    progress = (com.garmin.android.lib.userinterface.ProgressBar) liveData.getValue();
                } else {
                    progress = null;
                }
            } else {
                progress = null;
            }
            // 448 is 256 | 128 | 64, slot 6: the next button's appearance.
            if ((dirtyFlags & 448) != 0) {
                LiveData liveData;
                if (mediaViewModel != null) {
                    liveData = mediaViewModel.getNextPhotoButton();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    nextIcon = (IconButton) liveData.getValue();
                } else {
                    nextIcon = null;
                }
            } else {
                nextIcon = null;
            }
        } else {
            pagerVisibility = 0;
            previousCommand = null;
            photoVisibility = 0;
            progress = null;
            rootView = null;
            nextIcon = null;
            nextCommand = null;
            previousIcon = null;
        }
        // Each binder runs under the same mask as the read that produced its value. A null left by
        // a skipped read therefore never overwrites a view.
        if ((dirtyFlags & 416) != 0) {
            ViewAdapters.bindProgressBar(this.loadingBar, progress);
        }
        if ((dirtyFlags & 400) != 0) {
            ViewAdapters.bindImageButton(this.previousButton, previousIcon);
        }
        // The previous button takes its appearance (mask 400) and its click command (mask 385)
        // from separate LiveData, so either one can change without rebinding the other. The next
        // button follows the same split with 448 and 392.
        if ((dirtyFlags & 385) != 0) {
            CommandAdapters.bindClick(this.previousButton, previousCommand);
        }
        if ((dirtyFlags & 388) != 0) {
            ViewAdapters.bindViewPlain(this.controlsLayout, rootView);
        }
        if ((dirtyFlags & 386) != 0) {
            this.photoView.setVisibility(photoVisibility);
            this.pager.setVisibility(pagerVisibility);
        }
        if ((dirtyFlags & 448) != 0) {
            ViewAdapters.bindImageButton(this.nextButton, nextIcon);
        }
        if ((dirtyFlags & 392) != 0) {
            CommandAdapters.bindClick(this.nextButton, nextCommand);
        }
    }
}
