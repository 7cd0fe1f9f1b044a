/*
 * Binds a dialog screen's buttons, animation, icon, progress bar, texts and included nav bar to
 * the LiveData values of a DialogViewModel. Seventeen observer slots each own one bit of
 * dirtyFlags. A LiveData change reaches onFieldChange, and the matching handler sets that slot's
 * bit; returning true makes the base class schedule a rebind. executeBindings then takes and
 * clears the bits under the lock. It re-reads and re-registers only the LiveData whose own bit, or
 * the view-model or full-rebind bit, is set, and passes the values to ViewBinder, ViewListeners
 * and the nav bar binding. Until setViewModel supplies a model, every pass binds null values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;
import app.onboarding.DialogViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class ProgressScreenBinding extends LottieDialogBinding
{
  /**
   * Describes the one nested layout binding that mapBindings must create while it walks the view
   * tree.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
  /**
   * Maps plain view ids to binding-array slots, for views that carry no binding tag in the layout.
   */
  private static final SparseIntArray VIEW_ID_MAP;
  // One bit per observed field; 0x20000 marks the view model, 0x40000 a full rebind
  private long dirtyFlags;
  
  static
  {
    // Thirteen is the length of the bindings array that mapBindings fills, slots 0 to 12.
    ViewDataBinding.IncludedLayouts localIncludedLayouts = new ViewDataBinding.IncludedLayouts(13);
    INCLUDED_LAYOUTS = localIncludedLayouts;
    // The root at slot 0 contains one included layout, which is bound into slot 10 from the given
    // layout resource; the constructor casts that slot to DefaultNavBarBinding.
    localIncludedLayouts.setIncludes(0, new String[] { "default_nav_bar" }, new int[] { 10 }, new int[] { 2131492938 });
    VIEW_ID_MAP = new SparseIntArray();
    // These two ids fill slots 11 and 12, which the constructor casts to the two Guideline views.
    VIEW_ID_MAP.put(2131296995, 11);
    VIEW_ID_MAP.put(2131297437, 12);
  }
  
  public ProgressScreenBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings walks the root view and returns the views and the nested binding, indexed as the
    // private constructor's casts expect.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEW_ID_MAP));
  }
  
  /**
   * Each cast must match the view type at its slot; a layout change that moves a view to another
   * index fails here with a ClassCastException.
   */
  private ProgressScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 17 passed here is the number of observable field slots, matching ids 0 to 16 in onFieldChange().
    super(bindingComponent, root, 17, (Button)bindings[7], (LottieAnimationView)bindings[2], (Button)bindings[9], (ConstraintLayout)bindings[0], (ImageView)bindings[1], (Guideline)bindings[11], (DefaultNavBarBinding)bindings[10], (ProgressBar)bindings[3], (Guideline)bindings[12], (Button)bindings[8], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[4]);
    // All bits are set so nothing counts as clean before invalidateAll() replaces them with the full-rebind
    // bit.
    this.dirtyFlags = -1L;
    // Clears the layout tags that mapBindings used to locate each view, so the tags no longer hold
    // binding markers.
    this.actionButton.setTag(null);
    this.animationView.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    // Registers the nav bar as a child binding, so it shares this binding's rebind scheduling.
    setContainedBinding(this.navBar);
    this.progressBar.setTag(null);
    this.closeButton.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.messageView.setTag(null);
    // Links the root view to this binding, so the binding can later be looked up from the view.
    setRootTag(root);
    // Replaces the all-ones flags with the full-rebind bit and schedules the first pass; with no
    // view model yet, that pass binds nulls.
    invalidateAll();
  }
  
  /**
   * Each handler below marks only its own dirty bit and reports the change as handled when the id
   * is 0. Any other id is ignored, and executeBindings() is left to reread the value.
   */
  private boolean onAnimationChanged(MutableLiveData<VMCommandIntf> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 10 here; bit 0x400 makes the next pass re-read getNavigationCommand and hand it to
        // navBar.setPrimaryCommand.
        this.dirtyFlags |= 0x400;
        return true;
      }
    }
    return false;
  }
  
  private boolean onBadgeChanged(MutableLiveData<VMCommandIntf> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 16; bit 0x10000 re-reads getCloseCommand and rebinds the close button's click
        // command.
        this.dirtyFlags |= 0x10000;
        return true;
      }
    }
    return false;
  }
  
  private boolean onButtonChanged(MutableLiveData<Label> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 3; bit 0x8 re-reads getMessageLabel and rebinds messageView's label.
        this.dirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  private boolean onCancelChanged(MutableLiveData<TextButton> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 8; bit 0x100 re-reads getSecondaryButton and rebinds secondaryButton's text button.
        this.dirtyFlags |= 0x100;
        return true;
      }
    }
    return false;
  }
  
  private boolean onFooterChanged(MutableLiveData<Label> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 14; bit 0x4000 re-reads getTitleLabel and rebinds titleView.
        this.dirtyFlags |= 0x4000;
        return true;
      }
    }
    return false;
  }
  
  private boolean onHeaderChanged(MutableLiveData<VMCommandIntf> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 15; bit 0x8000 re-reads getSecondaryCommand and rebinds the secondary button's
        // click command.
        this.dirtyFlags |= 0x8000;
        return true;
      }
    }
    return false;
  }
  
  private boolean onHintChanged(MutableLiveData<Label> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 12; bit 0x1000 re-reads getSubtitleLabel and rebinds subtitleView.
        this.dirtyFlags |= 0x1000;
        return true;
      }
    }
    return false;
  }
  
  private boolean onIconChanged(MutableLiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 2; bit 0x4 re-reads getIconView and applies it to iconView with bindViewPlain.
        this.dirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  private boolean onLabelChanged(MutableLiveData<TextButton> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 4; bit 0x10 re-reads getCloseButton and rebinds closeButton's text button.
        this.dirtyFlags |= 0x10;
        return true;
      }
    }
    return false;
  }
  
  private boolean onMessageChanged(MutableLiveData<com.garmin.android.lib.userinterface.ImageView> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 13; bit 0x2000 re-reads getIconImage and applies it to iconView with bindImage.
        this.dirtyFlags |= 0x2000;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets bit 0x800, which executeBindings() leaves out of its mask. The nav bar's own values are pushed by
   * executeBindingsOn at the end of executeBindings().
   */
  private boolean onNavigationBarChanged(DefaultNavBarBinding navBarBinding, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x800;
        return true;
      }
    }
    return false;
  }
  
  private boolean onPrimaryActionChanged(MutableLiveData<VMCommandIntf> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 5; for example, a new value in getActionCommand's LiveData arrives here, bit 0x20
        // matches the mask 0x60020, and the next pass rebinds actionButton's click command.
        this.dirtyFlags |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  private boolean onProgressChanged(MutableLiveData<com.garmin.android.lib.userinterface.ProgressBar> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 6; bit 0x40 re-reads getProgressBar and rebinds the progress bar.
        this.dirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }
  
  private boolean onSecondaryActionChanged(MutableLiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 7; bit 0x80 re-reads getRootLayout and applies it to rootLayout.
        this.dirtyFlags |= 0x80;
        return true;
      }
    }
    return false;
  }
  
  private boolean onSubtitleChanged(MutableLiveData<TextButton> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 1; bit 0x2 re-reads getActionButton and rebinds actionButton's text button.
        this.dirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  private boolean onTitleChanged(MutableLiveData<com.garmin.android.lib.userinterface.View> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 0; bit 0x1 re-reads getAnimationView and applies it to animationView.
        this.dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onVisibilityChanged(MutableLiveData<NavigationBar> liveData, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Slot 9; bit 0x200 re-reads getNavigationBar and passes it to navBar.setNavigationBar.
        this.dirtyFlags |= 0x200;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit counts, including the nav bar bit 0x800 that executeBindings never tests.
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // Checked outside the lock, because the nested binding keeps its own flags.
    if (this.navBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, dropping single-slot bits; they are not needed, since every mask
      // in executeBindings includes 0x40000.
      this.dirtyFlags = 262144L;
    }
    // The nested binding is invalidated too, so the flush at the end of executeBindings rebinds
    // all of its values.
    this.navBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot number given to updateLiveDataRegistration; unknown ids return
    // false, so no rebind is requested.
    switch (localFieldId)
    {
    default: 
      return false;
    case 16: 
      return onBadgeChanged((MutableLiveData)object, fieldId);
    case 15: 
      return onHeaderChanged((MutableLiveData)object, fieldId);
    case 14: 
      return onFooterChanged((MutableLiveData)object, fieldId);
    case 13: 
      return onMessageChanged((MutableLiveData)object, fieldId);
    case 12: 
      return onHintChanged((MutableLiveData)object, fieldId);
    case 11: 
      return onNavigationBarChanged((DefaultNavBarBinding)object, fieldId);
    case 10: 
      return onAnimationChanged((MutableLiveData)object, fieldId);
    case 9: 
      return onVisibilityChanged((MutableLiveData)object, fieldId);
    case 8: 
      return onCancelChanged((MutableLiveData)object, fieldId);
    case 7: 
      return onSecondaryActionChanged((MutableLiveData)object, fieldId);
    case 6: 
      return onProgressChanged((MutableLiveData)object, fieldId);
    case 5: 
      return onPrimaryActionChanged((MutableLiveData)object, fieldId);
    case 4: 
      return onLabelChanged((MutableLiveData)object, fieldId);
    case 3: 
      return onButtonChanged((MutableLiveData)object, fieldId);
    case 2: 
      return onIconChanged((MutableLiveData)object, fieldId);
    case 1: 
      return onSubtitleChanged((MutableLiveData)object, fieldId);
    case 0: 
      return onTitleChanged((MutableLiveData)object, fieldId);
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    // Passing the owner on keeps the nested nav bar's LiveData observers tied to the same
    // lifecycle as this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    this.navBar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Only the viewModel id is accepted; false tells the caller the variable does not belong to
    // this layout, and a value of another type fails the cast.
    if (BR.viewModel == variableId)
    {
      setViewModel((DialogViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(DialogViewModel viewModel)
  {
    // The field is written before the bit is set, so a pass that sees 0x20000 also reads the new
    // model.
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x20000 is in every per-slot mask, so the next pass re-reads all sixteen LiveData
      // slots from the new model.
      this.dirtyFlags |= 0x20000;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and zeroing the flags in one locked step means a change that arrives during this
      // pass sets fresh bits for a later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DialogViewModel localDialogViewModel = this.viewModel;
    com.garmin.android.lib.userinterface.View localView1;
    TextButton localTextButton1;
    com.garmin.android.lib.userinterface.View localView2;
    Label localLabel1;
    TextButton localTextButton2;
    VMCommandIntf localVMCommandIntf1;
    com.garmin.android.lib.userinterface.ProgressBar localProgressBar;
    com.garmin.android.lib.userinterface.View localView3;
    TextButton localTextButton3;
    NavigationBar localNavigationBar;
    VMCommandIntf localVMCommandIntf2;
    Label localLabel2;
    com.garmin.android.lib.userinterface.ImageView localImageView;
    Label localLabel3;
    VMCommandIntf localVMCommandIntf3;
    VMCommandIntf localVMCommandIntf4 = null;
    // 0x7F7FF covers bits 0 to 10 and 12 to 18, every bit except the nav bar's 0x800.
    if ((0x7F7FF & dirtyFlags) != 0L)
    {
      // Each block follows one pattern: when the slot's bit, 0x20000 or 0x40000 is set, it fetches
      // the LiveData, moves the observer on that slot to it, and reads its current value. A null
      // view model or null LiveData drops the registration and yields null.
      if ((dirtyFlags & 0x60001) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getAnimationView();
        } else {
          localLiveData = null;
        }
        // After this call, a later value change in this LiveData reaches onFieldChange with slot
        // 0.
        updateLiveDataRegistration(0, localLiveData);
        if (localLiveData != null) {
          localView1 = (com.garmin.android.lib.userinterface.View)localLiveData.getValue();
        } else {
          localView1 = null;
        }
      }
      else
      {
        localView1 = null;
      }
      if ((dirtyFlags & 0x60002) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getActionButton();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(1, localLiveData);
        if (localLiveData != null) {
          localTextButton1 = (TextButton)localLiveData.getValue();
        } else {
          localTextButton1 = null;
        }
      }
      else
      {
        localTextButton1 = null;
      }
      if ((dirtyFlags & 0x60004) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getIconView();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(2, localLiveData);
        if (localLiveData != null) {
          localView2 = (com.garmin.android.lib.userinterface.View)localLiveData.getValue();
        } else {
          localView2 = null;
        }
      }
      else
      {
        localView2 = null;
      }
      if ((dirtyFlags & 0x60008) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getMessageLabel();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(3, localLiveData);
        if (localLiveData != null) {
          localLabel1 = (Label)localLiveData.getValue();
        } else {
          localLabel1 = null;
        }
      }
      else
      {
        localLabel1 = null;
      }
      if ((dirtyFlags & 0x60010) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getCloseButton();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(4, localLiveData);
        if (localLiveData != null) {
          localTextButton2 = (TextButton)localLiveData.getValue();
        } else {
          localTextButton2 = null;
        }
      }
      else
      {
        localTextButton2 = null;
      }
      if ((dirtyFlags & 0x60020) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getActionCommand();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(5, localLiveData);
        if (localLiveData != null) {
          localVMCommandIntf1 = (VMCommandIntf)localLiveData.getValue();
        } else {
          localVMCommandIntf1 = null;
        }
      }
      else
      {
        localVMCommandIntf1 = null;
      }
      if ((dirtyFlags & 0x60040) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getProgressBar();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(6, localLiveData);
        if (localLiveData != null) {
          localProgressBar = (com.garmin.android.lib.userinterface.ProgressBar)localLiveData.getValue();
        } else {
          localProgressBar = null;
        }
      }
      else
      {
        localProgressBar = null;
      }
      if ((dirtyFlags & 0x60080) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getRootLayout();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(7, localLiveData);
        if (localLiveData != null) {
          localView3 = (com.garmin.android.lib.userinterface.View)localLiveData.getValue();
        } else {
          localView3 = null;
        }
      }
      else
      {
        localView3 = null;
      }
      if ((dirtyFlags & 0x60100) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getSecondaryButton();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(8, localLiveData);
        if (localLiveData != null) {
          localTextButton3 = (TextButton)localLiveData.getValue();
        } else {
          localTextButton3 = null;
        }
      }
      else
      {
        localTextButton3 = null;
      }
      if ((dirtyFlags & 0x60200) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getNavigationBar();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(9, localLiveData);
        if (localLiveData != null) {
          localNavigationBar = (NavigationBar)localLiveData.getValue();
        } else {
          localNavigationBar = null;
        }
      }
      else
      {
        localNavigationBar = null;
      }
      if ((dirtyFlags & 0x60400) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getNavigationCommand();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(10, localLiveData);
        if (localLiveData != null) {
          localVMCommandIntf2 = (VMCommandIntf)localLiveData.getValue();
        } else {
          localVMCommandIntf2 = null;
        }
      }
      else
      {
        localVMCommandIntf2 = null;
      }
      // Slot 11 is skipped in this sequence, because that bit belongs to the nested nav bar, not
      // to a LiveData.
      if ((dirtyFlags & 0x61000) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getSubtitleLabel();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(12, localLiveData);
        if (localLiveData != null) {
          localLabel2 = (Label)localLiveData.getValue();
        } else {
          localLabel2 = null;
        }
      }
      else
      {
        localLabel2 = null;
      }
      if ((dirtyFlags & 0x62000) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getIconImage();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(13, localLiveData);
        if (localLiveData != null) {
          localImageView = (com.garmin.android.lib.userinterface.ImageView)localLiveData.getValue();
        } else {
          localImageView = null;
        }
      }
      else
      {
        localImageView = null;
      }
      if ((dirtyFlags & 0x64000) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getTitleLabel();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(14, localLiveData);
        if (localLiveData != null) {
          localLabel3 = (Label)localLiveData.getValue();
        } else {
          localLabel3 = null;
        }
      }
      else
      {
        localLabel3 = null;
      }
      if ((dirtyFlags & 0x68000) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getSecondaryCommand();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(15, localLiveData);
        if (localLiveData != null) {
          localVMCommandIntf3 = (VMCommandIntf)localLiveData.getValue();
        } else {
          localVMCommandIntf3 = null;
        }
      }
      else
      {
        localVMCommandIntf3 = null;
      }
      // localVMCommandIntf4 was set to null at its declaration, so this block needs no else
      // branch.
      if ((dirtyFlags & 0x70000) != 0L)
      {
        LiveData localLiveData;
        if (localDialogViewModel != null) {
          localLiveData = localDialogViewModel.getCloseCommand();
        } else {
          localLiveData = null;
        }
        updateLiveDataRegistration(16, localLiveData);
        if (localLiveData != null) {
          localVMCommandIntf4 = (VMCommandIntf)localLiveData.getValue();
        }
      }
    }
    else
    {
      // These nulls only satisfy Java's definite-assignment rule; every test below uses a mask
      // inside 0x7F7FF, so none of them passes on this path.
      localTextButton2 = null;
      localVMCommandIntf1 = null;
      localProgressBar = null;
      localView3 = null;
      localTextButton3 = null;
      localNavigationBar = null;
      localVMCommandIntf2 = null;
      localLabel2 = null;
      localImageView = null;
      localLabel3 = null;
      localVMCommandIntf3 = null;
      localVMCommandIntf4 = null;
      localView2 = null;
      localTextButton1 = null;
      localLabel1 = null;
      localView1 = null;
    }
    // Each test below repeats the mask of the block that read its value, so a view is touched only
    // when its source was re-read. For example, flags of 0x2 bind only actionButton's text.
    if ((dirtyFlags & 0x60002) != 0L) {
      ViewBinder.bindTextButton(this.actionButton, localTextButton1);
    }
    if ((dirtyFlags & 0x60020) != 0L) {
      ViewListeners.bindClick(this.actionButton, localVMCommandIntf1);
    }
    if ((dirtyFlags & 0x60001) != 0L) {
      ViewBinder.bindViewPlain(this.animationView, localView1);
    }
    if ((dirtyFlags & 0x60100) != 0L) {
      ViewBinder.bindTextButton(this.secondaryButton, localTextButton3);
    }
    if ((dirtyFlags & 0x68000) != 0L) {
      ViewListeners.bindClick(this.secondaryButton, localVMCommandIntf3);
    }
    if ((dirtyFlags & 0x60080) != 0L) {
      ViewBinder.bindViewPlain(this.rootLayout, localView3);
    }
    // iconView is written by two binders; on a full rebind both run, bindImage first and then
    // bindViewPlain.
    if ((dirtyFlags & 0x62000) != 0L) {
      ViewBinder.bindImage(this.iconView, localImageView);
    }
    if ((dirtyFlags & 0x60004) != 0L) {
      ViewBinder.bindViewPlain(this.iconView, localView2);
    }
    if ((dirtyFlags & 0x60200) != 0L) {
      this.navBar.setNavigationBar(localNavigationBar);
    }
    if ((dirtyFlags & 0x60400) != 0L) {
      this.navBar.setPrimaryCommand(localVMCommandIntf2);
    }
    if ((dirtyFlags & 0x60040) != 0L) {
      ViewBinder.bindProgressBar(this.progressBar, localProgressBar);
    }
    if ((dirtyFlags & 0x60010) != 0L) {
      ViewBinder.bindTextButton(this.closeButton, localTextButton2);
    }
    if ((dirtyFlags & 0x70000) != 0L) {
      ViewListeners.bindClick(this.closeButton, localVMCommandIntf4);
    }
    if ((dirtyFlags & 0x64000) != 0L) {
      ViewBinder.bindLabel(this.titleView, localLabel3);
    }
    if ((dirtyFlags & 0x61000) != 0L) {
      ViewBinder.bindLabel(this.subtitleView, localLabel2);
    }
    if ((dirtyFlags & 0x60008) != 0L) {
      ViewBinder.bindLabel(this.messageView, localLabel1);
    }
    // Flushes the nav bar's pending bindings now, so the bar and command set above are applied in
    // the same pass as the rest of the screen.
    ViewDataBinding.executeBindingsOn(this.navBar);
  }
}
