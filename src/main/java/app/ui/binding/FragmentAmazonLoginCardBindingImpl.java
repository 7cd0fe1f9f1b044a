/*
 * Binds a card layout to a page model by observing six LiveData sources on that model and pushing
 * their values into a root layout, an image button, a text view and a button. When a source fires,
 * onFieldChange sets one dirty bit for it and returns true so the base class schedules a pass.
 * setPageModel and invalidateAll set the shared model bit and the full-rebind bit. executeBindings
 * takes and clears mDirtyFlags, then re-reads and re-registers only the sources whose mask matches
 * and applies them through the adapters under the same masks. mDirtyFlags is the only shared
 * mutable state, and every access to it is inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dashboard.AmazonLoginCardViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Concrete card binding: six observed LiveData sources (flags 0 to 5), the page model (flag 6) and
 * a full-rebind flag (flag 7).
 */
public class FragmentAmazonLoginCardBindingImpl
    extends ListItemBaseBinding {
  /**
   * There are no included layouts, so every view comes from its tag or from the id table below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array for the views that are found by id rather than by
   * tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no expressions; they land at indices 4 and 5 of the bindings array
    // and are passed to the base class as guidelines.
    sViewsWithIds.put(2131296995, 4);
    sViewsWithIds.put(2131297437, 5);
  }

  /**
   * Public entry point: it collects the inflated views into an array and hands the array to the
   * private constructor, which casts each slot by position.
   */
  public FragmentAmazonLoginCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six is the number of LiveData fields this binding can observe, and must match the local
    // field ids used in onFieldChange.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Slots are cast by index: 0 is the root, 1 the image button, 2 the text view, 3 the button, and
   * 4 and 5 the guidelines. If the layout changes the type in a slot, construction fails with
   * ClassCastException.
   */
  @SuppressWarnings("unchecked")
  private FragmentAmazonLoginCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
    // Clearing the tags removes the binding markers left by inflation so the views behave like
    // ordinary views.
    this.actionButton.setTag(null);
    this.rootLayout.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // Forces a first full bind so every view is populated before it is drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only flag 7 is set; every mask in executeBindings includes 0x80, so all six reads and
      // bindings run.
      mDirtyFlags = 0x80L;
    }
    // Schedules a pass instead of binding inline, so several invalidations made close together end
    // in one executeBindings call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending while any bit is set, including the all-ones starting value that is held
    // before the constructor's invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of pageModel
    if (BR.viewModel == variableId) {
      // Any id other than 216 is reported as not handled so the caller can try elsewhere; a wrong
      // type for id 216 throws ClassCastException.
      setPageModel((AmazonLoginCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * A null model is accepted; the next pass then registers null in every slot and passes null
   * values to all adapters.
   */
  public void setPageModel(@Nullable AmazonLoginCardViewModel PageModel) {
    this.pageModel = PageModel;
    synchronized(this) {
      // Flag 6 (0x40) is in every read mask, so a new page model re-reads and re-registers all six
      // LiveData fields.
      mDirtyFlags |= 0x40L;
    }
    // Observers of this binding hear about the new model before the rebind is requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * The base class calls this when a LiveData registered in slot localFieldId fires; each cast
   * depends on executeBindings registering a source of the matching type in that slot.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the registration slots in executeBindings; unknown ids return false so
    // no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onViewChanged((androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
      case 1 :
        return onPrimaryCommandChanged((androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
      case 2 :
        return onButtonChanged((androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.TextButton>) object, fieldId);
      case 3 :
        return onLabelChanged((androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
      case 4 :
        return onIconButtonChanged((androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.IconButton>) object, fieldId);
      case 5 :
        return onSecondaryCommandChanged((androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true asks the base class for a rebind; slots 1 to 5 use the same pattern with bits
   * 0x2 to 0x20.
   */
  private boolean onViewChanged(androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View> ViewModelView, int fieldId) {
    // Field id 0 means the LiveData value itself changed; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onPrimaryCommandChanged(androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> ViewModelPrimaryCommand, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 gates both the read of getSetupButton and the text binding on secondaryButton.
   */
  private boolean onButtonChanged(androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.TextButton> ViewModelButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onLabelChanged(androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label> ViewModelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 gates both the read of getDismissButton and the image-button look of actionButton.
   */
  private boolean onIconButtonChanged(androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.IconButton> ViewModelIconButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 gates only the click command applied to actionButton.
   */
  private boolean onSecondaryCommandChanged(androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.VMCommandIntf> ViewModelSecondaryCommand, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a change arriving during binding sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read into a local once, so every read in this pass uses the same model even if
    // setPageModel runs meanwhile.
    AmazonLoginCardViewModel pageModel = this.pageModel;
    // A local stays null for any source not read in this pass; its setter below uses the same
    // mask, so that null is never applied.
    com.garmin.android.lib.userinterface.View pageModelView = null;
    VMCommandIntf pageModelPrimaryCommand = null;
    TextButton pageModelSecondaryButton = null;
    Label pageModelDescriptionLabel = null;
    IconButton pageModelDismissButton = null;
    VMCommandIntf pageModelSecondaryCommand = null;

    // 0xff covers flags 0 to 7; with none set nothing is read or bound.
    if ((dirtyFlags & 0xffL) != 0) {
      // 0xc1 is flag 0 plus the model and full-rebind flags, so this source is read when it
      // changes or the model is replaced.
      if ((dirtyFlags & 0xc1L) != 0) {
        LiveData<?> pageModelViewLiveData = null;
        if (pageModel != null) {
          // read pageModel.view
          pageModelViewLiveData = pageModel.getBackground();
        }
        // Registering null when the model is absent drops the observer on the previous model's
        // LiveData.
        updateLiveDataRegistration(0, pageModelViewLiveData);
        if (pageModelViewLiveData != null) {
          pageModelView = (com.garmin.android.lib.userinterface.View) pageModelViewLiveData.getValue();
        }
      }
      // Example: when the setup command changes, bit 0x2 is set; 0x2 & 0xc2 is nonzero and no
      // other mask matches, so only this read and the click binding on secondaryButton run.
      if ((dirtyFlags & 0xc2L) != 0) {
        LiveData<?> pageModelPrimaryCommandLiveData = null;
        if (pageModel != null) {
          // read pageModel.primaryCommand
          pageModelPrimaryCommandLiveData = pageModel.getSetupCommand();
        }
        updateLiveDataRegistration(1, pageModelPrimaryCommandLiveData);
        if (pageModelPrimaryCommandLiveData != null) {
          pageModelPrimaryCommand = (VMCommandIntf) pageModelPrimaryCommandLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        LiveData<?> pageModelSecondaryButtonLiveData = null;
        if (pageModel != null) {
          // read pageModel.secondaryButton
          pageModelSecondaryButtonLiveData = pageModel.getSetupButton();
        }
        updateLiveDataRegistration(2, pageModelSecondaryButtonLiveData);
        if (pageModelSecondaryButtonLiveData != null) {
          pageModelSecondaryButton = (TextButton) pageModelSecondaryButtonLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        LiveData<?> pageModelDescriptionLabelLiveData = null;
        if (pageModel != null) {
          // read pageModel.descriptionLabel
          pageModelDescriptionLabelLiveData = pageModel.getDescriptionLabel();
        }
        updateLiveDataRegistration(3, pageModelDescriptionLabelLiveData);
        if (pageModelDescriptionLabelLiveData != null) {
          pageModelDescriptionLabel = (Label) pageModelDescriptionLabelLiveData.getValue();
        }
      }
      // 0xd0 is 0x80 + 0x40 + 0x10: a full rebind, a new model or a dismiss-button change.
      if ((dirtyFlags & 0xd0L) != 0) {
        LiveData<?> pageModelDismissButtonLiveData = null;
        if (pageModel != null) {
          // read pageModel.dismissButton
          pageModelDismissButtonLiveData = pageModel.getDismissButton();
        }
        updateLiveDataRegistration(4, pageModelDismissButtonLiveData);
        if (pageModelDismissButtonLiveData != null) {
          pageModelDismissButton = (IconButton) pageModelDismissButtonLiveData.getValue();
        }
      }
      // 0xe0 is 0x80 + 0x40 + 0x20: a full rebind, a new model or a dismiss-command change.
      if ((dirtyFlags & 0xe0L) != 0) {
        LiveData<?> pageModelSecondaryCommandLiveData = null;
        if (pageModel != null) {
          // read pageModel.secondaryCommand
          pageModelSecondaryCommandLiveData = pageModel.getDismissCommand();
        }
        updateLiveDataRegistration(5, pageModelSecondaryCommandLiveData);
        if (pageModelSecondaryCommandLiveData != null) {
          pageModelSecondaryCommand = (VMCommandIntf) pageModelSecondaryCommandLiveData.getValue();
        }
      }
    }
    // Each setter uses the same mask as its read, so a view is touched only when its value was
    // re-read in this pass.
    if ((dirtyFlags & 0xc1L) != 0) {
      // When the model or its value is null, the adapter receives null.
      ViewAdapters.bindViewPlain(this.rootLayout, pageModelView);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      // Dismiss button and secondary command both target actionButton, so its look and click come
      // from different LiveData.
      ViewAdapters.bindImageButton(this.actionButton, pageModelDismissButton);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      // The click command is applied after the look and on the same view, so a change to either
      // source updates only its own aspect.
      CommandAdapters.bindClick(this.actionButton, pageModelSecondaryCommand);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      ViewAdapters.bindLabel(this.titleText, pageModelDescriptionLabel);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      ViewAdapters.bindTextButton(this.secondaryButton, pageModelSecondaryButton);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      // secondaryButton gets its click from primaryCommand, not secondaryCommand.
      CommandAdapters.bindClick(this.secondaryButton, pageModelPrimaryCommand);
    }
  }
  /**
   * Starts all ones so the binding counts as pending before the constructor's invalidateAll
   * narrows it to 0x80.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pageModel.view
      flag 1 (0x2L): pageModel.primaryCommand
      flag 2 (0x4L): pageModel.secondaryButton
      flag 3 (0x8L): pageModel.descriptionLabel
      flag 4 (0x10L): pageModel.dismissButton
      flag 5 (0x20L): pageModel.secondaryCommand
      flag 6 (0x40L): pageModel
      flag 7 (0x80L): null
    flag mapping end*/
}
