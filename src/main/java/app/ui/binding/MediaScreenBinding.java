/*
 * Binds a photo-editing screen: a root constraint layout, a container holding an included
 * disclaimer layout, an included navigation toolbar and three frame layouts. Two variables come in
 * through setters. The disclaimer model is forwarded as-is to the disclaimer binding. The editing
 * session's back-button command, page background and navigation bar LiveData are observed in slots
 * 1 to 3. executeBindings reads only the LiveData whose bits are dirty, applies the values to the
 * root and the toolbar, then flushes both included bindings, which also share this binding's
 * invalidation, pending check and lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.aldatro.DisclaimerViewModel;

import com.garmin.android.apps.gecko.media.PhotoEditViewModel;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.bindingadapters.ViewBinder;

public class MediaScreenBinding extends ActivityPhotoEditBinding {

    private static final IncludedLayouts includes;
    static {
        // There are seven binding indexes in all. Layout 0 includes the navigation bar at index 3
        // and layout 1 includes the disclaimer at index 2, which is why the constructor casts
        // those two indexes to binding classes.
        includes = new IncludedLayouts(7);
        includes.setIncludes(0, 
            new String[] {"default_nav_bar"},
            new int[] {3},
            new int[] {2131492938});
        includes.setIncludes(1, 
            new String[] {"disclaimer_layout"},
            new int[] {2},
            new int[] {2131492958});
    }
    private static final SparseIntArray viewsWithIds;
    static {
        // Views reached by id rather than by binding tag are placed at indexes 4 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.garmin.android.apps.gecko.R.id.media_share_fr, 4);
        viewsWithIds.put(2131297566, 5);
        viewsWithIds.put(com.garmin.android.apps.gecko.R.id.media_preview_fr, 6);
    }
    private final ConstraintLayout rootLayout;
    private final OverlayBinding disclaimerLayout;

    public MediaScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private MediaScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[1]
            , (DefaultNavBarBinding) bindings[3]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disclaimerLayout = (OverlayBinding) bindings[2];
        // Once registered as contained, a rebind that either included binding requests is routed
        // through this binding.
        setContainedBinding(this.disclaimerLayout);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The all-ones starting mask becomes the invalidate-all bit 0x40, and both included
        // bindings are invalidated through invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        disclaimerLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings count as pending too, so anything waiting on this binding also
        // waits for the disclaimer and the toolbar.
        if (disclaimerLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 54 and 120 are the same ids the two setters pass to notifyPropertyChanged; any other
        // id returns false.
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
        // The disclaimer model is stored and pushed, not observed here, so only calling this
        // setter sets bit 0x10.
        this.mediaState = MediaState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setMediaSession(PhotoEditViewModel MediaSession) {
        // Replacing the session sets 0x20, which falls inside all three LiveData masks, so every
        // session LiveData is re-read and re-registered on the next pass.
        this.mediaSession = MediaSession;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData inside the included layouts be observed against the
        // same lifecycle as this screen.
        this.disclaimerLayout.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultNavBar((DefaultNavBarBinding) object, fieldId);
            case 1 :
                return onChangeIntfState((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewState((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeNavBar((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultNavBar(DefaultNavBarBinding DefaultNavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntfState(MutableLiveData IntfState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(MutableLiveData ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavBar(MutableLiveData NavBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisclaimerViewModel mediaState = this.mediaState;
        PhotoEditViewModel mediaSession = this.mediaSession;
        LiveData<VMCommandIntf> mediaSessionIntfState = null;
        VMCommandIntf mediaSessionIntfStateGetValue = null;
        LiveData<NavigationBar> mediaSessionNavBar = null;
        NavigationBar mediaSessionNavBarGetValue = null;
        LiveData<com.garmin.android.lib.userinterface.View> mediaSessionViewState = null;
        com.garmin.android.lib.userinterface.View mediaSessionViewStateGetValue = null;

        // 0x6e means any of the three session LiveData bits, the session bit 0x20 or
        // invalidate-all 0x40. A mediaState change alone (0x10) skips every LiveData read.
        if ((dirtyFlags & 0x6eL) != 0) {


            // 0x62 is invalidate-all, session replaced or back-button LiveData changed. For
            // example, if only the nav-bar LiveData emits, bit 0x8 is set and only the 0x68 block
            // below runs.
            if ((dirtyFlags & 0x62L) != 0) {

                if (mediaSession != null) {
                    mediaSessionIntfState = mediaSession.getBackButtonLiveData();
                }
                // Registering on every pass moves the observer to the current session's LiveData;
                // a null session unregisters slot 1.
                updateLiveDataRegistration(1, mediaSessionIntfState);


                if (mediaSessionIntfState != null) {
                    mediaSessionIntfStateGetValue = mediaSessionIntfState.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (mediaSession != null) {
                    mediaSessionViewState = mediaSession.getPageBackgroundLiveData();
                }
                updateLiveDataRegistration(2, mediaSessionViewState);


                if (mediaSessionViewState != null) {
                    mediaSessionViewStateGetValue = mediaSessionViewState.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (mediaSession != null) {
                    mediaSessionNavBar = mediaSession.getNavBarLiveData();
                }
                updateLiveDataRegistration(3, mediaSessionNavBar);


                if (mediaSessionNavBar != null) {
                    mediaSessionNavBarGetValue = mediaSessionNavBar.getValue();
                }
            }
        }
        // Each output test repeats the mask of its read, so a value is pushed only when it was
        // fetched in this pass, never as an unread null.
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBinder.bindViewPlain(this.rootLayout, mediaSessionViewStateGetValue);
        }
        // 0x50 is invalidate-all or the disclaimer model being set.
        if ((dirtyFlags & 0x50L) != 0) {

            this.disclaimerLayout.setViewModel(mediaState);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.toolbar.setNavigationBar(mediaSessionNavBarGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.toolbar.setPrimaryCommand(mediaSessionIntfStateGetValue);
        }
        // This runs after the setters above, so the values just handed to the included bindings
        // are applied in this same pass instead of waiting for a later rebind.
        executeBindingsOn(disclaimerLayout);
        executeBindingsOn(toolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultNavBar
        flag 1 (0x2L): mediaSession.intfState
        flag 2 (0x4L): mediaSession.viewState
        flag 3 (0x8L): mediaSession.navBar
        flag 4 (0x10L): mediaState
        flag 5 (0x20L): mediaSession
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
