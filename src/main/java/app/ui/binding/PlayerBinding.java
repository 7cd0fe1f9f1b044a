/*
 * Binds a VaultShareViewModel to a player screen. The close button gets the IconButton value from
 * getBeginPlaybackButton, and the root layout gets the View value from getLandscapePageBackground.
 * The private constructor passes null in the other superclass slots and keeps rootLayout in its
 * own field. In dirtyFlags, bits 0x1, 0x2 and 0x4 stand for LiveData slots 0 to 2, 0x8 for a new
 * view model and 0x10 for a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;
import app.vault.VaultShareViewModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

  public class PlayerBinding extends PlayerScreenBinding {

    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
      // Only the player view and its control view are found by id, at indices 2 and 3; the close
      // button at index 1 and the root at index 0 come from layout tags.
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(2131297335, 2);
      viewsWithIds.put(2131297332, 3);
    }

    /**
     * The mask starts with every bit set; the constructor sets -1 again, and invalidateAll then
     * narrows it to 0x10.
     */
    private long dirtyFlags = -1;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts,
          viewsWithIds));
    }
    private PlayerBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
      super(bindingComponent, root, 3
          , (ImageButton) bindings[1]
          , null
          , null
          , null
          , null
          , null
          , null
          , null
          , null
          , null
          , (PlayerControlView) bindings[3]
          , (PlayerView) bindings[2]
          , null
          , null
          , null
          , null
          , null
          );
      this.dirtyFlags = -1;
      this.closeButton.setTag(null);
      // Index 0 is not passed to the superclass; it is kept here for bindViewPlain.
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so the first pass after construction
        // reads both LiveData and binds both views.
        dirtyFlags = 16;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
        if (dirtyFlags != 0) {
          return true;
        }
      }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
        setViewModel((VaultShareViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
    }

    @Override
    public void setViewModel(VaultShareViewModel ViewModel) {
      // Bit 0x8 makes both read blocks run on the next pass; a null model leaves both values null,
      // and the adapters receive them as they are.
      this.viewModel = ViewModel;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the background LiveData and slot 2 the playback-button LiveData registered in
      // executeBindings; each handler sets only its own bit when fieldId is 0.
      switch (localFieldId) {
        case 0 :
          return onChangeIconState((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
          return onChangeMediaState((DefaultNavBarBinding) object, fieldId);
        case 2 :
          return onChangePlayerState((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      return false;
    }
    private boolean onChangeIconState(androidx.lifecycle.MutableLiveData IconState, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeMediaState(DefaultNavBarBinding MediaState, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.MutableLiveData PlayerState, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
        // Copying and clearing the mask under the lock keeps changes that land during binding for
        // the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
      }
      VaultShareViewModel viewModel1 = viewModel;
      androidx.lifecycle.LiveData viewModelBeginPlaybackButton2 = null;
      androidx.lifecycle.LiveData viewModelLandscapePageBackground2 = null;
      IconButton beginPlaybackButtonValue = null;
      com.garmin.android.lib.userinterface.View viewPlain = null;

      if ((dirtyFlags & 0x1dL) != 0) {

        // 0x19 = 0x10 | 0x8 | 0x1, so a full invalidation, a new model or a change on slot 0
        // re-reads the background value; 0x1c does the same for slot 2 through bit 0x4.
        if ((dirtyFlags & 0x19L) != 0) {
          // read viewModel.landscapePageBackground2
          if (viewModel1 != null) {
            viewModelLandscapePageBackground2 = viewModel1.getLandscapePageBackground();
          }
          updateLiveDataRegistration(0, viewModelLandscapePageBackground2);
          if (viewModelLandscapePageBackground2 != null) {
            viewPlain = (com.garmin.android.lib.userinterface.View) viewModelLandscapePageBackground2.getValue();
          }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
          // read viewModel.beginPlaybackButton2
          if (viewModel1 != null) {
            viewModelBeginPlaybackButton2 = viewModel1.getBeginPlaybackButton();
          }
          updateLiveDataRegistration(2, viewModelBeginPlaybackButton2);
          if (viewModelBeginPlaybackButton2 != null) {
            beginPlaybackButtonValue = (IconButton) viewModelBeginPlaybackButton2.getValue();
          }
        }
      }
      // closeButton receives the begin-playback value whenever the slot 2 read ran, even when that
      // value is null.
      if ((dirtyFlags & 0x1cL) != 0) {
        ViewAdapters.bindImageButton(closeButton,beginPlaybackButtonValue
            );
      }
      if ((dirtyFlags & 0x19L) != 0) {
        ViewAdapters.bindViewPlain(rootLayout,viewPlain
            );
      }
    }
  }
