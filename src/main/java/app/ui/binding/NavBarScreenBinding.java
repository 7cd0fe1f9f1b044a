/*
 * Binds a permissions screen to LiveData fields of one view model. The screen has a root
 * background, a separator view, a title, a scrolling description, a header image, two buttons and
 * an included nav bar binding. Each of the ten observed slots owns a bit in mDirtyFlags; setting
 * the view model owns 0x400 and invalidateAll owns 0x800. executeBindings snapshots and clears the
 * bits, reads and registers again only the sources whose bits are set, pushes values through view
 * adapters and the nav bar binding, then runs that binding's pending work. Button taps reach the
 * view model through handleClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickCallback;
import app.onboarding.PermissionsViewModel;
import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.widget.ScrollingTextView;

public class NavBarScreenBinding extends ScrollTextBinding implements ClickCallback.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root layout (index 0) includes one nested layout, whose binding lands at index 7 of the
    // 14-slot array. Indexes 1 to 6 hold the tagged views and 8 to 13 the ids mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"default_nav_bar"},
        new int[] {7},
        new int[] {R.layout.default_nav_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_permission_sv, 8);
    sViewsWithIds.put(R.id.guideline74, 9);
    sViewsWithIds.put(R.id.bottom_bar_horizontal_top, 10);
    sViewsWithIds.put(R.id.bottom_bar_vertical_right, 11);
    sViewsWithIds.put(R.id.bottom_bar_vertical_left, 12);
    sViewsWithIds.put(R.id.bottom_bar_butons_holder, 13);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final View mboundView1;
  // listeners
  private final View.OnClickListener mCallback2;
  /**
   * Listener for the action button; its source id 1 selects the permission-button case in
   * handleClick, while mCallback2 with id 2 serves the secondary button.
   */
  private final View.OnClickListener mCallback1;

  // System Internal
  private long mDirtyFlags = -1L;

  public NavBarScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the total slot count; the static block shows how the slots are split.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private NavBarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 observable slots, one per case in onFieldChange (0 to 9). Views are passed in the base
    // constructor's parameter order, not slot order, so each index must match its tag or id
    // mapping.
    super(bindingComponent, root, 10
        , (Guideline) bindings[8]
        , (DefaultNavBarBinding) bindings[7]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[12]
        , (ScrollingTextView) bindings[4]
        , (Guideline) bindings[11]
        , (ImageView) bindings[2]
        , (Button) bindings[5]
        , (Guideline) bindings[10]
        , (TextView) bindings[3]
        , (Button) bindings[6]
        , (Guideline) bindings[9]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    // Links the included nav bar binding to this one, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.toolbar);
    // Clearing the tags removes the markers the layout used so mapBindings could find these bound
    // views.
    this.scrollingText.setTag(null);
    this.icon.setTag(null);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickCallback(this, 2);
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included nav bar counts as pending too, so a caller waiting for idle bindings also waits
    // for it.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x800 is in every mask in executeBindings, so the next pass reads everything again and
      // reattaches the click listeners. The nav bar binding keeps its own flags, so it is
      // invalidated separately.
      mDirtyFlags = 0x800L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; go by the slots in
    // executeBindings, for example slot 0 carries the title label and slot 3 the permissions
    // command. Slot 7 is the nav bar binding.
    switch (localFieldId) {
      case 0 :
        return onChangeLabelText((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeSubtitle((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeActionVisibility((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeProgressVisibility((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeIconVisibility((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeSecondaryButton((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeBarVisibility((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeNavBar((DefaultNavBarBinding) object, fieldId);
      case 8 :
        return onChangeButtonState((MutableLiveData) object, fieldId);
      case 9 :
        return onChangeLeadingText((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLabelText(MutableLiveData LabelText, int fieldId) {
    // Only fieldId 0 marks the bit; other ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSubtitle(MutableLiveData Subtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeActionVisibility(MutableLiveData ActionVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProgressVisibility(MutableLiveData ProgressVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIconVisibility(MutableLiveData IconVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSecondaryButton(MutableLiveData SecondaryButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBarVisibility(MutableLiveData BarVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeNavBar(DefaultNavBarBinding NavBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // 0x80 is the only bit outside the 0xf7f read mask, so a nav bar change alone reads no
        // LiveData.
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeButtonState(MutableLiveData ButtonState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLeadingText(MutableLiveData LeadingText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 213 is the id setViewModel reports through notifyPropertyChanged; any other id returns
    // false.
    if (213 == variableId) {
      setViewModel((PermissionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PermissionsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x400 is in every read mask, so replacing the view model reads and registers all nine
      // LiveData sources again.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(213);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change during this pass sets new bits for a later
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PermissionsViewModel viewModel = this.viewModel;
    TextButton viewModelPermissionsButtonValue = null;
    Label viewModelTitleLabelValue = null;
    TextButton viewModelSkipButtonValue = null;
    com.garmin.android.lib.userinterface.View viewModelBackgroundViewValue = null;
    VMCommandIntf viewModelNavBarCommandValue = null;
    Label viewModelDescriptionLabelValue = null;
    com.garmin.android.lib.userinterface.ImageView viewModelHeaderImageValue = null;
    com.garmin.android.lib.userinterface.View viewModelSeparatorLineValue = null;
    NavigationBar viewModelNavigationBarValue = null;

    // 0xf7f covers every bit except 0x80. For example, a title change sets only 0x1; 0x1 & 0xf7f
    // is non-zero, and of the inner checks only 0xc01 matches, so only the title is read.
    if ((dirtyFlags & 0xf7fL) != 0) {
      if ((dirtyFlags & 0xc01L) != 0) {
        // read viewModel != null ? viewModel.getTitleLabel() : null
        LiveData viewModelTitleLabel = ((viewModel != null) ? viewModel.getTitleLabel() : null);
        // Registration moves the slot 0 observer to the LiveData of the current model, or clears
        // it when the model is null.
        updateLiveDataRegistration(0, viewModelTitleLabel);

        if (viewModelTitleLabel != null) {
          viewModelTitleLabelValue = (Label) viewModelTitleLabel.getValue();
        }
      }
      if ((dirtyFlags & 0xc02L) != 0) {
        // read viewModel != null ? viewModel.getSkipButton() : null
        LiveData viewModelSkipButton = ((viewModel != null) ? viewModel.getSkipButton() : null);
        updateLiveDataRegistration(1, viewModelSkipButton);

        if (viewModelSkipButton != null) {
          viewModelSkipButtonValue = (TextButton) viewModelSkipButton.getValue();
        }
      }
      if ((dirtyFlags & 0xc04L) != 0) {
        // read viewModel != null ? viewModel.getBackground() : null
        LiveData viewModelBackgroundView = ((viewModel != null) ? viewModel.getBackground() : null);
        updateLiveDataRegistration(2, viewModelBackgroundView);

        if (viewModelBackgroundView != null) {
          viewModelBackgroundViewValue = (com.garmin.android.lib.userinterface.View) viewModelBackgroundView.getValue();
        }
      }
      if ((dirtyFlags & 0xc08L) != 0) {
        // read viewModel != null ? viewModel.getPermissionsClick() : null
        LiveData viewModelNavBarCommand = ((viewModel != null) ? viewModel.getPermissionsClick() : null);
        updateLiveDataRegistration(3, viewModelNavBarCommand);

        if (viewModelNavBarCommand != null) {
          viewModelNavBarCommandValue = (VMCommandIntf) viewModelNavBarCommand.getValue();
        }
      }
      if ((dirtyFlags & 0xc10L) != 0) {
        // read viewModel != null ? viewModel.getDescriptionLabel() : null
        LiveData viewModelDescriptionLabel = ((viewModel != null) ? viewModel.getDescriptionLabel() : null);
        updateLiveDataRegistration(4, viewModelDescriptionLabel);

        if (viewModelDescriptionLabel != null) {
          viewModelDescriptionLabelValue = (Label) viewModelDescriptionLabel.getValue();
        }
      }
      if ((dirtyFlags & 0xc20L) != 0) {
        // read viewModel != null ? viewModel.getHeaderImage() : null
        LiveData viewModelHeaderImage = ((viewModel != null) ? viewModel.getHeaderImage() : null);
        updateLiveDataRegistration(5, viewModelHeaderImage);

        if (viewModelHeaderImage != null) {
          viewModelHeaderImageValue = (com.garmin.android.lib.userinterface.ImageView) viewModelHeaderImage.getValue();
        }
      }
      if ((dirtyFlags & 0xc40L) != 0) {
        // read viewModel != null ? viewModel.getHeaderBackground() : null
        LiveData viewModelSeparatorLine = ((viewModel != null) ? viewModel.getHeaderBackground() : null);
        updateLiveDataRegistration(6, viewModelSeparatorLine);

        if (viewModelSeparatorLine != null) {
          viewModelSeparatorLineValue = (com.garmin.android.lib.userinterface.View) viewModelSeparatorLine.getValue();
        }
      }
      // 0xd00 is 0x800 | 0x400 | 0x100; its 0x100 comes from slot 8, the nav bar LiveData, not
      // from the nav bar binding bit 0x80.
      if ((dirtyFlags & 0xd00L) != 0) {
        // read viewModel != null ? viewModel.getNavBar() : null
        LiveData viewModelNavigationBar = ((viewModel != null) ? viewModel.getNavBar() : null);
        updateLiveDataRegistration(8, viewModelNavigationBar);

        if (viewModelNavigationBar != null) {
          viewModelNavigationBarValue = (NavigationBar) viewModelNavigationBar.getValue();
        }
      }
      if ((dirtyFlags & 0xe00L) != 0) {
        // read viewModel != null ? viewModel.getPermissionsButton() : null
        LiveData viewModelPermissionsButton = ((viewModel != null) ? viewModel.getPermissionsButton() : null);
        updateLiveDataRegistration(9, viewModelPermissionsButton);

        if (viewModelPermissionsButton != null) {
          viewModelPermissionsButtonValue = (TextButton) viewModelPermissionsButton.getValue();
        }
      }
    }

    // Each update reuses the mask of its read, so a view is only touched in a pass that also read
    // its value; otherwise it would receive the local's initial null.
    if ((dirtyFlags & 0xc04L) != 0) {
      ViewAdapters.bindViewPlain(this.mboundView0, viewModelBackgroundViewValue);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
      ViewAdapters.bindViewPlain(this.mboundView1, viewModelSeparatorLineValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
      // Values are set on the included binding; executeBindingsOn at the end of this pass then
      // runs that binding's pending work.
      this.toolbar.setNavigationBar(viewModelNavigationBarValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
      this.toolbar.setPrimaryCommand(viewModelNavBarCommandValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
      ViewAdapters.bindLabel(this.scrollingText, viewModelDescriptionLabelValue);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
      ViewAdapters.bindImage(this.icon, viewModelHeaderImageValue);
    }
    if ((dirtyFlags & 0x800L) != 0) {
      // Attached only on full invalidation; the callbacks read the current view model at tap time,
      // so they need no update when the model changes.
      this.actionButton.setOnClickListener(mCallback1);
      this.secondaryButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
      ViewAdapters.bindTextButton(this.actionButton, viewModelPermissionsButtonValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
      ViewAdapters.bindLabel(this.titleText, viewModelTitleLabelValue);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
      ViewAdapters.bindTextButton(this.secondaryButton, viewModelSkipButtonValue);
    }
    // Runs after every setter call on the nav bar binding, so the values set above are applied in
    // this same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        PermissionsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onSkipTapped();
        }
        break;
      }
      case 1: {
        PermissionsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onPermissionButtonTapped();
        }
        break;
      }
    }
  }
}
