/*
 * Binds a root ConstraintLayout and a progress bar to two view models: the config model's progress
 * indicator LiveData drives the bar and the detail model's background LiveData drives the root.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits under the object lock and repeats only the reads and view
 * updates whose bits are set. Each LiveData is registered again on every read, so observation
 * follows whichever instance the current model returns.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.trouble.TroubleshooterAttachmentViewModel;
import app.trouble.TroubleshooterViewModel;
import app.ui.binding.ViewAdapters;

public class LoadingBinding extends ProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // System Internal
  private long mDirtyFlags = -1L;

  public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 2 slots: index 0 is the root layout and index 1 the progress bar, matching
    // the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots: slot 0 holds the progress indicator LiveData and slot 1
    // the background LiveData, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ProgressBar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings pushes both values even if no setter
    // has run.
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
      // Bits: 0x1 progress LiveData changed, 0x2 background LiveData changed, 0x4 config model
      // set, 0x8 detail model set, 0x10 full invalidation. Assigning rather than OR-ing is enough,
      // because 0x10 is in both masks used by executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressVisibility((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeLabelVisibility((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressVisibility(MutableLiveData ProgressVisibility, int fieldId) {
    // Only fieldId 0 marks the bit; any other id returns false and schedules no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLabelVisibility(MutableLiveData LabelVisibility, int fieldId) {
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
    // 68 and 10 are the same ids the two setters pass to notifyPropertyChanged; an unknown id
    // returns false, so the caller can tell the variable is not supported.
    if (68 == variableId) {
      setConfigModel((TroubleshooterAttachmentViewModel) variable);
    }
    else if (10 == variableId) {
      setDetailModel((TroubleshooterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetailModel(@Nullable TroubleshooterViewModel DetailModel) {
    this.detailModel = DetailModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setConfigModel(@Nullable TroubleshooterAttachmentViewModel ConfigModel) {
    this.configModel = ConfigModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives during binding sets fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TroubleshooterAttachmentViewModel configModel = this.configModel;
    TroubleshooterViewModel detailModel = this.detailModel;
    LiveData LabelVisibility = null;
    com.garmin.android.lib.userinterface.ProgressBar configModelProgressIndicatorValue = null;
    com.garmin.android.lib.userinterface.View detailModelBackgroundViewValue = null;

    // 0x15 is 0x1 | 0x4 | 0x10. For example, setConfigModel sets 0x4, and 0x4 & 0x15 is non-zero,
    // so the progress indicator is read again.
    if ((dirtyFlags & 0x15L) != 0) {
      // read configModel != null ? configModel.getProgressIndicatorLiveData() : null
      LabelVisibility = ((configModel != null) ? configModel.getProgressIndicatorLiveData() : null);
      // Registering slot 0 with the current LiveData, or with null, drops the observer on any
      // earlier instance.
      updateLiveDataRegistration(0, LabelVisibility);

      if (LabelVisibility != null) {
        configModelProgressIndicatorValue = (com.garmin.android.lib.userinterface.ProgressBar) LabelVisibility.getValue();
      }
    }
    // 0x1a is 0x2 | 0x8 | 0x10, the background counterpart of the mask above.
    if ((dirtyFlags & 0x1aL) != 0) {
      // read detailModel != null ? detailModel.getBackgroundViewLiveData() : null
      LabelVisibility = ((detailModel != null) ? detailModel.getBackgroundViewLiveData() : null);
      updateLiveDataRegistration(1, LabelVisibility);

      if (LabelVisibility != null) {
        detailModelBackgroundViewValue = (com.garmin.android.lib.userinterface.View) LabelVisibility.getValue();
      }
    }

    if ((dirtyFlags & 0x1aL) != 0) {
      ViewAdapters.bindViewPlain(this.mboundView0, detailModelBackgroundViewValue);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // Receives null when the config model, its LiveData or its current value is null.
      ViewAdapters.bindProgressBar(this.progressBar, configModelProgressIndicatorValue);
    }
  }
}
