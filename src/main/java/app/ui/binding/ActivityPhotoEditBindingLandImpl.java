/*
 * Binds only the root layout's appearance to the page background LiveData of the
 * PhotoEditViewModel set as mediaSession. setMediaSession sets bit 0x8, the LiveData observer in
 * slot 0 sets 0x1 and invalidateAll sets 0x10. executeBindings acts only when one of those bits is
 * set (mask 0x19); it then re-reads and re-registers the LiveData and binds the root. mediaState
 * and the nav bar slot never lead to a view update here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewBinder;
import app.aldatro.DisclaimerViewModel;

import com.garmin.android.apps.gecko.media.PhotoEditViewModel;

/**
 * Reduced media layout that only binds the root to the session view state; the container, the
 * toolbar and the third frame are passed as null.
 */
public class ActivityPhotoEditBindingLandImpl extends ActivityPhotoEditBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by id; slot 0 is the root.
        viewsWithIds.put(com.garmin.android.apps.gecko.R.id.media_share_fr, 1);
        viewsWithIds.put(com.garmin.android.apps.gecko.R.id.media_preview_fr, 2);
    }
    private final ConstraintLayout rootLayout;

    public ActivityPhotoEditBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the share frame and 2 the preview frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ActivityPhotoEditBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null views go to the base class, so code in it that touches the container or toolbar
        // must allow for null here.
        super(bindingComponent, root, 2
            , null
            , null
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , null
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag was only needed for mapping, so it is cleared now.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of mask 0x19, so the first pass binds the root even when no session
                // is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 54 and 120 select mediaState and mediaSession; 120 is also the id setMediaSession passes
        // to notifyPropertyChanged.
        if (54 == variableId) {
            setMediaState((DisclaimerViewModel) variable);
        }
        else if (120 == variableId) {
            setMediaSession((PhotoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaState(DisclaimerViewModel MediaState) {
        // mediaState is stored but sets no dirty bit and asks for no rebind, since nothing in this
        // layout reads it.
        this.mediaState = MediaState;
    }
    @Override
    public void setMediaSession(PhotoEditViewModel MediaSession) {
        this.mediaSession = MediaSession;
        synchronized(this) {
            // Bit 0x8 is in mask 0x19. For example, a new session gives dirtyFlags 0x8, so the
            // pass reads its page background LiveData, moves the slot 0 observer to it and binds
            // the root.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings.
                return onChangeView((MutableLiveData) object, fieldId);
            case 1 :
                // No registration for local field 1 is made in this binding, so this branch runs
                // only if other code registers it.
                return onChangeDefaultNavBar((DefaultNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeView(MutableLiveData View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A value change sets 0x1, which also passes mask 0x19, so the root is rebound
                    // with the new value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultNavBar(DefaultNavBarBinding DefaultNavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so bits set during the pass lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one session.
        PhotoEditViewModel mediaSession = this.mediaSession;
        LiveData<com.garmin.android.lib.userinterface.View> stateFullscreen = null;
        com.garmin.android.lib.userinterface.View stateFullscreenGetValue = null;

        // 0x19 is viewState, mediaSession or invalidate all; bit 0x2 (nav bar) and bit 0x4
        // (mediaState) cause no rebind.
        if ((dirtyFlags & 0x19L) != 0) {

            if (mediaSession != null) {
                stateFullscreen = mediaSession.getPageBackgroundLiveData();
            }
            // A null session passes null, which drops the old observer, so the root is bound with
            // a null view state.
            updateLiveDataRegistration(0, stateFullscreen);


            if (stateFullscreen != null) {
                // getValue is null until the LiveData is first set, so the root may be bound with
                // null.
                stateFullscreenGetValue = stateFullscreen.getValue();
            }
        }
        // Same mask as above, so the root is bound exactly when its value was read again.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBinder.bindViewPlain(this.rootLayout, stateFullscreenGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaSession.viewState
        flag 1 (0x2L): defaultNavBar
        flag 2 (0x4L): mediaState
        flag 3 (0x8L): mediaSession
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
