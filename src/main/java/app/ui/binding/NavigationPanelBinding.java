/*
 * Binds a panel holding a title, an image, one button and an included nav bar to a sectionModel
 * whose properties are LiveData. Each LiveData is registered as a numbered local field. When one
 * changes, onFieldChange sets that field's bit in mDirtyFlags and asks for a rebind.
 * executeBindings then re-reads only the properties whose bit, the model bit or the
 * full-invalidation bit is set, and pushes the values to the views through ViewAdapters or the
 * included binding. Flags are read and written under the instance lock. Clicks on the button come
 * back through handleClick to the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.onboarding.WatchPairingViewModel;
import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavigationPanelBinding
    extends SectionBaseBinding
    implements ClickCallback.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Describes the tree for mapBindings: nine binding slots, with the root (slot 0) including one
    // nav-bar layout whose binding goes into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
    new String[] {"default_nav_bar"},
    new int[] {4},
    new int[] {
        2131492938
      });
    // Views that have an id but no binding tag. Each id is mapped to a slot from 5 to 8 so
    // mapBindings can still collect them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297916, 5);
    sViewsWithIds.put(2131297914, 6);
    sViewsWithIds.put(2131297912, 7);
    sViewsWithIds.put(2131296729, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Built once with source id 1 and reused for every bind. It forwards clicks to handleClick.
   */
  private final android.view.View.OnClickListener clickListener;

  @SuppressWarnings("unchecked")
  public NavigationPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a nine-slot array, which the private
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private NavigationPanelBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 is the number of local fields, matching ids 0 to 7 in onFieldChange. Slots 1 to 3 hold
    // tagged views, slot 4 the included nav bar, and slots 5 to 8 the id-only views.
    super(bindingComponent, root, 8
        , (android.widget.Space) bindings[8]
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (android.widget.Button) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (app.ui.binding.DefaultNavBarBinding) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags only served to locate views during mapBindings, so they are cleared once the views
    // are found.
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    this.imageView.setTag(null);
    this.titleText.setTag(null);
    // Registers the nav bar as a child binding, so lifecycle and rebinding reach it.
    setContainedBinding(this.contentBinding);
    setRootTag(root);
    clickListener = new ClickCallback(this, 1);
    // Forces a first full bind by setting bit 0x200, which every mask in executeBindings includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs the flag. 0x200 alone already selects every block in
      // executeBindings, so any other pending bits would add nothing.
      mDirtyFlags = 0x200L;
    }
    // The included binding keeps its own flags, so it has to be invalidated separately.
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nav bar counts as well, because executeBindings ends by running that
    // binding.
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of sectionModel
    if (213 == variableId) {
      setSectionModel((WatchPairingViewModel) variable);
    }
    else {
      // Any other id is not handled here and is reported as false.
      variableSet = false;
    }
          return variableSet;
  }

  public void setSectionModel(@Nullable WatchPairingViewModel SectionModel) {
    // Bit 0x100 is part of every property mask. The next pass therefore re-reads all LiveData from
    // the new model and moves the observers to it. With a null model, every registration is
    // dropped and null values are bound. The click listener is not re-attached, because 0x200 is
    // not set.
    this.mViewModel = SectionModel;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    // Uses the same id, 213, that setVariable accepts for this model.
    notifyPropertyChanged(213);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nav bar binding gets the same owner, so any LiveData it observes follows the same
    // lifecycle.
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration in executeBindings. Returning
    // true tells the base class a rebind is needed; false ignores the change.
    switch (localFieldId) {
      case 0 :
        return onTextChanged((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label>) object, fieldId);
      case 1 :
        return onContentBindingChanged((app.ui.binding.DefaultNavBarBinding) object, fieldId);
      case 2 :
        return onImageChanged((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ImageView>) object, fieldId);
      case 3 :
        return onBackCommandChanged((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf>) object, fieldId);
      case 4 :
        return onButtonChanged((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton>) object, fieldId);
      case 5 :
        return onImageBackgroundChanged((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
      case 6 :
        return onNavBarChanged((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar>) object, fieldId);
      case 7 :
        return onBackgroundColorChanged((androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View>) object, fieldId);
    }
    return false;
  }
  /**
   * A LiveData reports fieldId 0 for a change of its whole value. Any other id is ignored and
   * leaves the flags unchanged.
   */
  private boolean onTextChanged(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.Label> Text, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 is set here but is left out of the 0x3fd mask. A change in the nav bar alone therefore
   * skips every read and only reaches executeBindingsOn at the end.
   */
  private boolean onContentBindingChanged(app.ui.binding.DefaultNavBarBinding ContentBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onImageChanged(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.ImageView> Image, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks the back command, so the next pass hands the new command to the nav bar as its primary
   * command.
   */
  private boolean onBackCommandChanged(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.VMCommandIntf> BackCommand, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onButtonChanged(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.TextButton> Button, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onImageBackgroundChanged(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> ImageBackground, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onNavBarChanged(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.NavigationBar> NavBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onBackgroundColorChanged(androidx.lifecycle.MutableLiveData<com.garmin.android.lib.userinterface.View> BackgroundColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. A change that arrives while the views are being
    // updated sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once per pass. If setSectionModel swaps it meanwhile, its 0x100 bit causes
    // a further pass.
    WatchPairingViewModel sectionModel = this.mViewModel;
    Label sectionModelTextLiveDataValue = null;
    com.garmin.android.lib.userinterface.ImageView sectionModelImageLiveDataValue = null;
    VMCommandIntf sectionModelBackCommandLiveDataValue = null;
    TextButton sectionModelButtonLiveDataValue = null;
    com.garmin.android.lib.userinterface.View sectionModelImageBackgroundLiveDataValue = null;
    NavigationBar sectionModelNavBarLiveDataValue = null;
    com.garmin.android.lib.userinterface.View sectionModelBackgroundColor2LiveDataValue = null;

    // 0x3fd is every used bit except 0x2. For example, a text change leaves flags at 0x1. Then 0x1
    // & 0x3fd and 0x1 & 0x301 are nonzero, while 0x1 & 0x304 and the other masks are zero, so only
    // the title is re-read and rebound.
    if ((dirtyFlags & 0x3fdL) != 0) {
      // Each mask is the property's own bit plus 0x100 (new model) plus 0x200 (full invalidation).
      if ((dirtyFlags & 0x301L) != 0) {
        LiveData<?> sectionModelText = null;
        if (sectionModel != null) {
          // read sectionModel.text
          sectionModelText = sectionModel.getText();
        }
        // Registering null drops any earlier observer held for field 0. A model that lacks the
        // property, or a null model, therefore stops updates from the old LiveData.
        updateLiveDataRegistration(0, sectionModelText);
        if (sectionModelText != null) {
          sectionModelTextLiveDataValue = (Label) sectionModelText.getValue();
        }
      }
      if ((dirtyFlags & 0x304L) != 0) {
        LiveData<?> sectionModelImage = null;
        if (sectionModel != null) {
          // read sectionModel.image
          sectionModelImage = sectionModel.getImage();
        }
        updateLiveDataRegistration(2, sectionModelImage);
        if (sectionModelImage != null) {
          sectionModelImageLiveDataValue = (com.garmin.android.lib.userinterface.ImageView) sectionModelImage.getValue();
        }
      }
      if ((dirtyFlags & 0x308L) != 0) {
        LiveData<?> sectionModelBackCommand = null;
        if (sectionModel != null) {
          // read sectionModel.backCommand
          sectionModelBackCommand = sectionModel.getBackCommand();
        }
        updateLiveDataRegistration(3, sectionModelBackCommand);
        if (sectionModelBackCommand != null) {
          sectionModelBackCommandLiveDataValue = (VMCommandIntf) sectionModelBackCommand.getValue();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {
        LiveData<?> sectionModelButton = null;
        if (sectionModel != null) {
          // read sectionModel.button
          sectionModelButton = sectionModel.getButton();
        }
        updateLiveDataRegistration(4, sectionModelButton);
        if (sectionModelButton != null) {
          sectionModelButtonLiveDataValue = (TextButton) sectionModelButton.getValue();
        }
      }
      if ((dirtyFlags & 0x320L) != 0) {
        LiveData<?> sectionModelImageBackground = null;
        if (sectionModel != null) {
          // read sectionModel.imageBackground
          sectionModelImageBackground = sectionModel.getImageBackground();
        }
        updateLiveDataRegistration(5, sectionModelImageBackground);
        if (sectionModelImageBackground != null) {
          sectionModelImageBackgroundLiveDataValue = (com.garmin.android.lib.userinterface.View) sectionModelImageBackground.getValue();
        }
      }
      if ((dirtyFlags & 0x340L) != 0) {
        LiveData<?> sectionModelNavBar = null;
        if (sectionModel != null) {
          // read sectionModel.navBar
          sectionModelNavBar = sectionModel.getNavBar();
        }
        updateLiveDataRegistration(6, sectionModelNavBar);
        if (sectionModelNavBar != null) {
          sectionModelNavBarLiveDataValue = (NavigationBar) sectionModelNavBar.getValue();
        }
      }
      if ((dirtyFlags & 0x380L) != 0) {
        LiveData<?> sectionModelBackgroundColor2 = null;
        if (sectionModel != null) {
          // read sectionModel.backgroundColor2
          sectionModelBackgroundColor2 = sectionModel.getBackgroundColor();
        }
        updateLiveDataRegistration(7, sectionModelBackgroundColor2);
        if (sectionModelBackgroundColor2 != null) {
          sectionModelBackgroundColor2LiveDataValue = (com.garmin.android.lib.userinterface.View) sectionModelBackgroundColor2.getValue();
        }
      }
    }
    // Values not re-read in this pass stay null. Each view update below uses the same mask as the
    // read that feeds it, so a view is only touched when its value was just fetched.
    if ((dirtyFlags & 0x380L) != 0) {
      // The background colour goes to the whole root layout; imageBackground further down goes
      // only to the image view.
      ViewAdapters.bindViewPlain(this.rootLayout, sectionModelBackgroundColor2LiveDataValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      ViewAdapters.bindTextButton(this.button, sectionModelButtonLiveDataValue);
    }
    // Only the full-invalidation bit attaches the listener, so swapping the model keeps the
    // listener that is already set.
    if ((dirtyFlags & 0x200L) != 0) {
      this.button.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      ViewAdapters.bindImage(this.imageView, sectionModelImageLiveDataValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      // The image content and the image background target the same view under separate bits, so
      // either can change without re-applying the other.
      ViewAdapters.bindViewPlain(this.imageView, sectionModelImageBackgroundLiveDataValue);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      ViewAdapters.bindLabel(this.titleText, sectionModelTextLiveDataValue);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      // The nav bar model and the back command have no view in this layout. They are forwarded
      // into the included binding.
      this.contentBinding.setNavigationBar(sectionModelNavBarLiveDataValue);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      this.contentBinding.setPrimaryCommand(sectionModelBackCommandLiveDataValue);
    }
    // Runs on every pass, even when none of this binding's own bits were set, so pending nav bar
    // changes are applied along with this binding.
    executeBindingsOn(contentBinding);
  }
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // The model is read at click time, so a click with no model set does nothing. sourceId is not
    // checked, since the only callback created here uses id 1.
    WatchPairingViewModel sectionModel = this.mViewModel;
    boolean sectionModelJavaLangObjectNull = false;



    sectionModelJavaLangObjectNull = (sectionModel) != (null);
    if (sectionModelJavaLangObjectNull) {

      sectionModel.onConnectPressed();
    }
  }
  /**
   * The initializer sets every bit, but the constructor's invalidateAll replaces that with 0x200
   * before any binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sectionModel.text
      flag 1 (0x2L): contentBinding
      flag 2 (0x4L): sectionModel.image
      flag 3 (0x8L): sectionModel.backCommand
      flag 4 (0x10L): sectionModel.button
      flag 5 (0x20L): sectionModel.imageBackground
      flag 6 (0x40L): sectionModel.navBar
      flag 7 (0x80L): sectionModel.backgroundColor2
      flag 8 (0x100L): sectionModel
      flag 9 (0x200L): null
    flag mapping end*/
}
