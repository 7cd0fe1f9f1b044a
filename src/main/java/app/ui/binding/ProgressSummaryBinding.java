/*
 * Binds a progress summary layout to a VideoEditExportViewModel. Seven LiveData values from the
 * model feed two progress bars, three text labels and two plain views through ViewAdapters.
 * Setting the model, a change in an observed LiveData, or invalidateAll ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits and refreshes only the views
 * whose mask they hit. Bits 0x1 to 0x40 stand for LiveData slots 0 to 6, 0x80 for a new model and
 * 0x100 for a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.aldatro.VideoEditExportViewModel;

import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;

public class ProgressSummaryBinding extends ProgressStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 8 and 9 are the two guidelines. They are looked up by id, not by tag, and the
    // constructor never clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297642, 8);
    sViewsWithIds.put(2131296764, 9);
  }

  public ProgressSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // Ten view slots are mapped, while the base receives 7 as its local field count, one per
    // observed LiveData.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ProgressSummaryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 root layout, 1 overlay, 2 accent view, 3 title label, 4 primary label, 5
    // primary progress, 6 subtitle label, 7 secondary progress, 8 end guideline, 9 start
    // guideline.
    super(bindingComponent, root, 7, (View) bindings[1], (Guideline) bindings[9], (ProgressBar) bindings[5], (ProgressBar) bindings[7], (TextView) bindings[4], (Guideline) bindings[8], (View) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[0]);
    overlay.setTag(null);
    primaryProgress.setTag(null);
    secondaryProgress.setTag(null);
    primaryLabel.setTag(null);
    accentView.setTag(null);
    titleLabel.setTag(null);
    subtitleLabel.setTag(null);
    rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x100 alone. Every mask includes 0x100, so the first pass
    // reads, registers and binds all seven LiveData.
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
            mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 205 sets the model; any other id returns false. The same id is announced by
    // notifyPropertyChanged in setViewModel.
    if (205 == variableId) {
      setViewModel((app.aldatro.VideoEditExportViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(VideoEditExportViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
        // 0x80 is in every mask, so a new model, or null, makes the next pass re-fetch,
        // re-register and rebind all seven values.
        mDirtyFlags |= 128L;
    }
    notifyPropertyChanged(205);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot used in executeBindings: 0 progress spinner, 1
    // background view, 2 progress bar, 3 status label, 4 status background view, 5 progress label,
    // 6 time-remaining label. Unknown slots return false.
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelTitle(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar>) object), fieldId);
      }
      case 1: {
        return onChangeViewModelTotal(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object), fieldId);
      }
      case 2: {
        return onChangeViewModelProgress(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar>) object), fieldId);
      }
      case 3: {
        return onChangeViewModelMax(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object), fieldId);
      }
      case 4: {
        return onChangeViewModelSubtitle(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object), fieldId);
      }
      case 5: {
        return onChangeViewModelStatus(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object), fieldId);
      }
      case 6: {
        return onChangeViewModelColor(((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object), fieldId);
      }
    }
    return false;
  }

  private boolean onChangeViewModelTitle(MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar> ViewModelTitle, int fieldId) {
    // Only fieldId 0 marks the slot's bit; other ids return false and schedule nothing.
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelTotal(MutableLiveData<com.garmin.android.lib.userinterface.View> ViewModelBackgroundView, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelProgress(MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar> ViewModelProgressSpinner, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelMax(MutableLiveData<Label> ViewModelMax, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelSubtitle(MutableLiveData<com.garmin.android.lib.userinterface.View> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelStatus(MutableLiveData<Label> ViewModelStatus, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
        return true;
          }
    return false;
  }

  private boolean onChangeViewModelColor(MutableLiveData<Label> ViewModelColor, int fieldId) {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
        return true;
          }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    com.garmin.android.lib.userinterface.ProgressBar viewModelProgressSpinnerValue = null;
    Label viewModelMaxValue = null;
    com.garmin.android.lib.userinterface.View viewModelBackgroundViewValue = null;
    synchronized (this) {
        // Copying and clearing under the lock means a change that lands during this pass sets new
        // bits for another pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label> viewModelTitle = null;
    com.garmin.android.lib.userinterface.View viewModelStatusValue = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label> viewModelSubtitle = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.ProgressBar> viewModelTotal = null;
    VideoEditExportViewModel viewModel = this.viewModel;
    Label viewModelSubtitleValue = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.Label> viewModelMax = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View> viewModelBackgroundView = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.ProgressBar> viewModelProgressSpinner = null;
    Label viewModelTitleValue = null;
    com.garmin.android.lib.userinterface.ProgressBar viewModelTotalValue = null;
    androidx.lifecycle.LiveData<com.garmin.android.lib.userinterface.View> viewModelStatus = null;

    // 0x1ff spans all nine bits; with none set, no LiveData is read and no view is touched.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // Each block mask is 0x180 plus its slot bit, 0x181 here for slot 0. The block therefore
        // runs on a full rebind, a new model, or its own LiveData change.
        if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelProgressSpinner = viewModel.getProgressSpinner();
                }
                // Re-registering slot 0 with the current LiveData routes its future changes to
                // onFieldChange with localFieldId 0. A null LiveData, from a missing model, drops
                // the observation.
                updateLiveDataRegistration(0, viewModelProgressSpinner);


                if (viewModelProgressSpinner != null) {
                    viewModelProgressSpinnerValue = viewModelProgressSpinner.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    viewModelBackgroundView = viewModel.getBackgroundView();
                }
                updateLiveDataRegistration(1, viewModelBackgroundView);


                if (viewModelBackgroundView != null) {
                    viewModelBackgroundViewValue = viewModelBackgroundView.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    viewModelTotal = viewModel.getProgressBar();
                }
                updateLiveDataRegistration(2, viewModelTotal);


                if (viewModelTotal != null) {
                    viewModelTotalValue = viewModelTotal.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getStatusLabel();
                }
                updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatusBackgroundView();
                }
                updateLiveDataRegistration(4, viewModelStatus);


                if (viewModelStatus != null) {
                    viewModelStatusValue = viewModelStatus.getValue();
                }
        }
        // Example: the progress label LiveData emits and onFieldChange(5, …, 0) sets 0x20. 0x20 &
        // 0x1a0 is nonzero, but every other slot mask gives zero, so only this block and the
        // primaryLabel adapter run.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getProgressLabel();
                }
                updateLiveDataRegistration(5, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    viewModelMax = viewModel.getTimeRemainingLabel();
                }
                updateLiveDataRegistration(6, viewModelMax);


                if (viewModelMax != null) {
                    viewModelMaxValue = viewModelMax.getValue();
                }
        }
    }
    // The bind masks match the read masks, so a view is updated exactly when its value was reread.
    // A missing model or LiveData hands null to the adapter.
    if ((dirtyFlags & 0x182L) != 0) {

        ViewAdapters.bindViewPlain(this.overlay, viewModelBackgroundViewValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        ViewAdapters.bindProgressBar(this.primaryProgress, viewModelTotalValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        // The spinner value from slot 0 drives secondaryProgress, while the progress bar value
        // from slot 2 drives primaryProgress above.
        ViewAdapters.bindProgressBar(this.secondaryProgress, viewModelProgressSpinnerValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        ViewAdapters.bindLabel(this.primaryLabel, viewModelSubtitleValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        ViewAdapters.bindViewPlain(this.accentView, viewModelStatusValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        // The status label from slot 3 goes to titleLabel, and the time-remaining label from slot
        // 6 goes to subtitleLabel below.
        ViewAdapters.bindLabel(this.titleLabel, viewModelTitleValue);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

        ViewAdapters.bindLabel(this.subtitleLabel, viewModelMaxValue);
    }
  }
}
