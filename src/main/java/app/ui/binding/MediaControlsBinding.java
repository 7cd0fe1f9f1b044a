/*
 * Binds a root ConstraintLayout's background to the media handler's page background LiveData.
 * Three framed areas from the layout are passed to the base class with no bindings of their own.
 * Setting the media handler, or a change in that LiveData, sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, reads the LiveData again only when a relevant bit
 * is set, and hands the value to the view adapter. The state model setter only stores its
 * argument.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.aldatro.DisclaimerViewModel;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.media.VideoEditViewModel2;

public class MediaControlsBinding extends MediaLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot in the array mapBindings fills: slot 0 is the root and slots 1 to 3
    // are these ids, which gives the count of 4 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_center, 1);
    sViewsWithIds.put(R.id.background_top, 2);
    sViewsWithIds.put(R.id.navBar, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // System Internal
  private long mDirtyFlags = -1L;

  public MediaControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MediaControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots; the base constructor receives null for every position
    // given no view here.
    super(bindingComponent, root, 2
        , null
        , null
        , null
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[2]
        , null
        , (FrameLayout) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 slot 0 changed, 0x2 page background LiveData changed, 0x4 media handler set,
      // 0x10 full invalidation.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((DefaultNavBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelState((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(DefaultNavBarBinding ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelState(LiveData ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (209 == variableId) {
      setMediaHandler((VideoEditViewModel2) variable);
    }
    else if (54 == variableId) {
      setStateModel((DisclaimerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStateModel(@Nullable DisclaimerViewModel StateModel) {
    this.mStateModel = StateModel;
  }
  @Override
  public void setMediaHandler(@Nullable VideoEditViewModel2 MediaHandler) {
    this.mMediaHandler = MediaHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(209);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoEditViewModel2 mediaHandler = mMediaHandler;
    LiveData ViewModelState = null;
    com.garmin.android.lib.userinterface.View viewModelBg = null;

    // 0x16 is 0x2 | 0x4 | 0x10. For example, after setMediaHandler the flags hold 0x4, and 0x4 &
    // 0x16 is 0x4, so the background is read and bound again.
    if ((dirtyFlags & 0x16L) != 0) {
      // read mediaHandler != null ? mediaHandler.getPageBackground() : null
      ViewModelState = ((mediaHandler != null) ? mediaHandler.getPageBackground() : null);
      // Registers slot 1 with whichever LiveData the current handler returns, or null when there
      // is no handler, so observation follows a replaced handler.
      updateLiveDataRegistration(1, ViewModelState);

      if (ViewModelState != null) {
        // read ViewModelState.getValue()
        viewModelBg = (com.garmin.android.lib.userinterface.View) ViewModelState.getValue();
      }
    }

    if ((dirtyFlags & 0x16L) != 0) {
      // Gets null when there is no handler, no LiveData or no current value.
      ViewAdapters.bindViewPlain(this.mboundView0, viewModelBg);
    }
  }
}
