/*
 * Pushes the Wi-Fi configuration state of a DashboardPresenter into an action-row layout: the
 * action button's text and click command, a dismiss image button, title and description labels,
 * and the row background. Each of the six LiveData values the presenter exposes is observed in its
 * own local field slot, and a change reported through onFieldChange sets one bit in dirtyFlags.
 * executeBindings later takes those bits, re-fetches and re-registers only the affected LiveData,
 * and hands their current values to ViewAdapters and CommandAdapters. Setting the presenter or
 * calling invalidateAll sets a bit that every binding mask contains, forcing a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * The unchecked warnings come from casting the observed Object back to typed LiveData in
 * onFieldChange.
 */
@SuppressWarnings("unchecked")
public class DashboardActionsBinding extends ActionRowBinding {
  /**
   * Both tables are null: this layout has no included layouts and no views matched by ID, so
   * mapBindings fills its array only from tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  /**
   * mapBindings returns five slots; the private constructor reads slot 0 as the root
   * ConstraintLayout, 1 as the image button, 2 and 3 as the two text views and 4 as the action
   * button.
   */
  public DashboardActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private DashboardActionsBinding(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
    // The 6 reserves six observer slots, matching the local field IDs 0 to 5 that executeBindings
    // registers and onFieldChange dispatches.
    super(bindingComponent, root, 6, ((Button) viewBindings[4]), ((ImageButton) viewBindings[1]), ((TextView) viewBindings[3]), ((TextView) viewBindings[2]));
    this.rootLayout = ((ConstraintLayout) viewBindings[0]);
    // Removes the binding tags that mapBindings used to locate each of these views.
    this.rootLayout.setTag(null);
    this.actionButton.setTag(null);
    this.iconButton.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is assigned, so the first executeBindings pass binds every
    // view.
    invalidateAll();
  }

  /**
   * Only fieldId 0, a change of the LiveData's value, marks the action-button text dirty; any
   * other ID returns false and triggers no rebind.
   */
  private boolean onPrimaryChanged(LiveData<TextButton> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x8, the bit executeBindings tests for the background LiveData registered in slot 3.
   */
  private boolean onIconChanged(LiveData<com.garmin.android.lib.userinterface.View> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onCommandChanged(LiveData<VMCommandIntf> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(LiveData<Label> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x10, the bit executeBindings tests for the dismiss-button LiveData in slot 4, which is
   * bound to iconButton.
   */
  private boolean onSubtitleChanged(LiveData<IconButton> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onLabelChanged(LiveData<Label> object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including the 0x80 left by invalidateAll until the next pass
      // clears it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x80 appears in every mask in executeBindings, so this one bit
        // already marks everything dirty.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration; for example slot 3 holds
    // getWifiConfigBackground, so its change is routed to onIconChanged.
    switch (localFieldId) {
      case 0: {
        return onPrimaryChanged((LiveData<TextButton>) object, fieldId);
      }
      case 1: {
        return onTitleChanged((LiveData<Label>) object, fieldId);
      }
      case 2: {
        return onLabelChanged((LiveData<Label>) object, fieldId);
      }
      case 3: {
        return onIconChanged((LiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
      }
      case 4: {
        return onSubtitleChanged((LiveData<IconButton>) object, fieldId);
      }
      case 5: {
        return onCommandChanged((LiveData<VMCommandIntf>) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other ID leaves state untouched and returns
    // false.
    if (BR.viewModel == variableId) {
      setViewModel((DashboardPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DashboardPresenter viewModel) {
    // Null is accepted; the next pass then registers null in all six slots and hands null values
    // to every adapter.
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x40 is in every mask, so a new presenter re-fetches and re-registers all six LiveData.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits for
    // the following pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TextButton textModelPrimaryGetValue = null;
    DashboardPresenter viewModel = this.viewModel;
    Label textModelTitleGetValue = null;
    LiveData<TextButton> textModelPrimary = null;
    VMCommandIntf textModelCommandGetValue = null;
    LiveData<Label> textModelTitle = null;
    IconButton textModelIconGetValue = null;
    Label textModelLabelGetValue = null;
    LiveData<IconButton> textModelIcon = null;
    LiveData<VMCommandIntf> textModelCommand = null;
    LiveData<com.garmin.android.lib.userinterface.View> textModelBackground = null;
    LiveData<Label> textModelLabel = null;
    com.garmin.android.lib.userinterface.View textModelBackgroundGetValue = null;

    // 0xff covers every flag, so this gate only skips work when nothing is dirty.
    if ((dirtyFlags & 0xffL) != 0) {
      // Each mask is one field's own bit plus 0x40 and 0x80. Example: only the description label
      // changed, so dirty is 0x2; 0x2 & 0xc1 is 0 and this block is skipped, while 0x2 & 0xc2 is
      // nonzero and only that label is re-read.
      if ((dirtyFlags & 0xc1L) != 0) {
        if (viewModel != null) {
          textModelPrimary = viewModel.getWifiConfigActionButton();
        }
        // Called even when the LiveData is null, so the slot drops its previous observer when
        // there is no presenter or it returns null.
        updateLiveDataRegistration(0, textModelPrimary);

        if (textModelPrimary != null) {
          // getValue may still return null; that null is passed on to the adapter as is.
          textModelPrimaryGetValue = textModelPrimary.getValue();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        if (viewModel != null) {
          textModelTitle = viewModel.getWifiConfigDescriptionLabel();
        }
        updateLiveDataRegistration(1, textModelTitle);

        if (textModelTitle != null) {
          textModelTitleGetValue = textModelTitle.getValue();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        if (viewModel != null) {
          textModelLabel = viewModel.getWifiConfigTitleLabel();
        }
        updateLiveDataRegistration(2, textModelLabel);

        if (textModelLabel != null) {
          textModelLabelGetValue = textModelLabel.getValue();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
        if (viewModel != null) {
          textModelBackground = viewModel.getWifiConfigBackground();
        }
        updateLiveDataRegistration(3, textModelBackground);

        if (textModelBackground != null) {
          textModelBackgroundGetValue = textModelBackground.getValue();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        if (viewModel != null) {
          textModelIcon = viewModel.getWifiConfigDismissButton();
        }
        updateLiveDataRegistration(4, textModelIcon);

        if (textModelIcon != null) {
          textModelIconGetValue = textModelIcon.getValue();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {
        if (viewModel != null) {
          textModelCommand = viewModel.getWifiConfigActionButtonCommand();
        }
        updateLiveDataRegistration(5, textModelCommand);

        if (textModelCommand != null) {
          textModelCommandGetValue = textModelCommand.getValue();
        }
      }
    }
    // The view updates reuse the same masks as the fetch blocks, so a view is only touched when
    // its value was just re-read.
    if ((dirtyFlags & 0xc8L) != 0) {
      ViewAdapters.bindViewPlain(this.rootLayout, textModelBackgroundGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      // The action button gets its click command here and its text below, under separate bits 0x20
      // and 0x1.
      CommandAdapters.bindClick(this.actionButton, textModelCommandGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      ViewAdapters.bindTextButton(this.actionButton, textModelPrimaryGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      ViewAdapters.bindImageButton(this.iconButton, textModelIconGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      // The description LiveData feeds subtitleText, while the title LiveData feeds titleText
      // below.
      ViewAdapters.bindLabel(this.subtitleText, textModelTitleGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      ViewAdapters.bindLabel(this.titleText, textModelLabelGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.wifiConfigActionButton
      flag 1 (0x2L): viewModel.wifiConfigDescriptionLabel
      flag 2 (0x4L): viewModel.wifiConfigTitleLabel
      flag 3 (0x8L): viewModel.wifiConfigBackground
      flag 4 (0x10L): viewModel.wifiConfigDismissButton
      flag 5 (0x20L): viewModel.wifiConfigActionButtonCommand
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
