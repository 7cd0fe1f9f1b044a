/*
 * Binds a card layout to a DashboardPresenter. Four LiveData values from the presenter drive the
 * root layout, the icon button, the text label and the action button through ViewAdapters. The two
 * buttons send clicks back to the presenter. Setting the presenter, a change in an observed
 * LiveData, or invalidateAll each ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose mask they
 * hit. Bits 0x1 to 0x8 stand for LiveData slots 0 to 3, 0x10 for a new presenter and 0x20 for a
 * full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

public class DashboardButtonsBinding extends FragmentAudioCalibrationCardBinding implements ClickCallback.ClickHandler {
  /**
   * With no included layouts and no views looked up by id, mapBindings finds all four views
   * through their tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Root ConstraintLayout at bound index 0; executeBindings gives it the background value.
   */
  private final ConstraintLayout mboundView0;

  /**
   * Both listeners are built once in the constructor and route into handleClick, told apart by the
   * source id given to ClickCallback.
   */
  private final View.OnClickListener mCallback6;

  private final View.OnClickListener mCallback7;

  /**
   * Bit set of pending work. It is read and written only under synchronized(this), because
   * LiveData changes and setters can mark bits while a binding pass is taking them.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public DashboardButtonsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views into an array: index 0 is the root, 1 the icon button, 2 the
    // action button and 3 the label, which the private constructor casts into the parent's fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DashboardButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (ImageButton) bindings[1], (TextView) bindings[3], (Button) bindings[2]);
    // Once a view is captured its binding tag is cleared, and setRootTag ties the root view to
    // this binding.
    iconButton.setTag(null);
    labelText.setTag(null);
    actionButton.setTag(null);
    mboundView0 = (ConstraintLayout)bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // The second argument is the source id that handleClick switches on: 1 for the icon button and
    // 2 for the action button, as attached in executeBindings.
    mCallback6 = new ClickCallback(this, 1);
    mCallback7 = new ClickCallback(this, 2);
    // Replaces the initial -1 with 0x20 alone. The listener block therefore runs on the first
    // pass, and every value mask includes 0x20, so all four values are read as well.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit, including one marked by a LiveData change, means executeBindings still has
        // work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id is ignored and reported as not set by returning false.
    if (BR.viewModel == variableId) {
      setItemModel((com.garmin.android.apps.gecko.dashboard.DashboardPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(DashboardPresenter itemModel) {
    // Bit 0x10 is part of every LiveData mask, so a new presenter, or null, makes the next pass
    // re-fetch and re-register all four LiveData. Listeners are not reattached because 0x20 stays
    // clear.
    this.itemModel = itemModel;
    synchronized (this) {
        mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
    // background, 1 calibrate button, 2 description label, 3 dismiss button. Each slot marks its
    // own bit, and unknown slots return false.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelName(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object), fieldId);
      }
      case 1: {
        return onChangeViewModelText(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton>) object), fieldId);
      }
      case 2: {
        return onChangeViewModelIcon(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object), fieldId);
      }
      case 3: {
        return onChangeViewModelEnabled(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.IconButton>) object), fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelName(MutableLiveData<com.garmin.android.lib.userinterface.View> ViewModelName, int fieldId) {
    // Only fieldId 0 marks the dirty bit; any other id returns false and requests nothing.
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelText(MutableLiveData<TextButton> ViewModelText, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelIcon(MutableLiveData<Label> ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelEnabled(MutableLiveData<IconButton> ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
        return true;
          }
    return false;
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // localize instance for thread safety
        DashboardPresenter itemModel = this.itemModel;
        if (itemModel != null) {
            itemModel.dismissAudioCalibrationCard();
        }
        break;
      }
      case 2: {
        // localize instance for thread safety
        DashboardPresenter itemModel = this.itemModel;
        if (itemModel != null) {
            itemModel.calibrateAudio();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a LiveData change that arrives during this
    // pass sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Label audioCalibrationDescriptionLabelValue = null;
    DashboardPresenter itemModel = this.itemModel;
    IconButton audioCalibrationDismissButtonValue = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label> itemModelAudioCalibrationDescriptionLabel = null;
    com.garmin.android.lib.userinterface.View audioCalibrationBackgroundValue = null;
    TextButton audioCalibrationCalibrateButtonValue = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.TextButton> itemModelAudioCalibrationCalibrateButton = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View> itemModelAudioCalibrationBackground = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.IconButton> itemModelAudioCalibrationDismissButton = null;

    // Mask 0x3f covers all six bits; if none is set, no value is read.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 is 0x20 | 0x10 | 0x01, so the background is reread on a full rebind, on a new
        // presenter, or when its own LiveData changes.
        if ((dirtyFlags & 0x31L) != 0) {
                if (itemModel != null) {
                    // read itemModel.audioCalibrationBackground
                    itemModelAudioCalibrationBackground = itemModel.getAudioCalibrationBackground();
                }
                // Registering slot 0 with the current LiveData makes its later changes come back
                // through onFieldChange with localFieldId 0. Passing null, when no presenter is
                // set, drops the slot's observation.
                updateLiveDataRegistration(0, itemModelAudioCalibrationBackground);


                if (itemModelAudioCalibrationBackground != null) {
                    // read itemModel.audioCalibrationBackground.getValue()
                    audioCalibrationBackgroundValue = itemModelAudioCalibrationBackground.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (itemModel != null) {
                    // read itemModel.audioCalibrationCalibrateButton
                    itemModelAudioCalibrationCalibrateButton = itemModel.getAudioCalibrationCalibrateButton();
                }
                updateLiveDataRegistration(1, itemModelAudioCalibrationCalibrateButton);


                if (itemModelAudioCalibrationCalibrateButton != null) {
                    // read itemModel.audioCalibrationCalibrateButton.getValue()
                    audioCalibrationCalibrateButtonValue = itemModelAudioCalibrationCalibrateButton.getValue();
                }
        }
        // Example: a description update sets 0x4. 0x4 & 0x34 is nonzero, while 0x31, 0x32 and 0x38
        // give zero, so only this block and the labelText adapter run.
        if ((dirtyFlags & 0x34L) != 0) {

                if (itemModel != null) {
                    // read itemModel.audioCalibrationDescriptionLabel
                    itemModelAudioCalibrationDescriptionLabel = itemModel.getAudioCalibrationDescriptionLabel();
                }
                updateLiveDataRegistration(2, itemModelAudioCalibrationDescriptionLabel);


                if (itemModelAudioCalibrationDescriptionLabel != null) {
                    // read itemModel.audioCalibrationDescriptionLabel.getValue()
                    audioCalibrationDescriptionLabelValue = itemModelAudioCalibrationDescriptionLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (itemModel != null) {
                    // read itemModel.audioCalibrationDismissButton
                    itemModelAudioCalibrationDismissButton = itemModel.getAudioCalibrationDismissButton();
                }
                updateLiveDataRegistration(3, itemModelAudioCalibrationDismissButton);


                if (itemModelAudioCalibrationDismissButton != null) {
                    // read itemModel.audioCalibrationDismissButton.getValue()
                    audioCalibrationDismissButtonValue = itemModelAudioCalibrationDismissButton.getValue();
                }
        }
    }
    // Listeners are attached only on a full rebind, which the constructor's invalidateAll
    // guarantees for the first pass.
    if ((dirtyFlags & 0x20L) != 0) {

        this.iconButton.setOnClickListener(mCallback6);
        this.actionButton.setOnClickListener(mCallback7);
    }
    // The bind masks match the read masks, so a view is updated exactly when its value was reread;
    // a missing presenter or LiveData hands null to the adapter.
    if ((dirtyFlags & 0x38L) != 0) {

        ViewAdapters.bindImageButton(this.iconButton, audioCalibrationDismissButtonValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        ViewAdapters.bindLabel(this.labelText, audioCalibrationDescriptionLabelValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        ViewAdapters.bindTextButton(this.actionButton, audioCalibrationCalibrateButtonValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        ViewAdapters.bindViewPlain(this.mboundView0, audioCalibrationBackgroundValue);
    }
  }
}
