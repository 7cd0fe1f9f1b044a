/*
 * Binds LegacyBtcPairingViewModel to a card layout with header and caption text, an image, a
 * progress bar, two buttons and an included nav bar binding. Each model getter returns a LiveData
 * that is observed in local field slot n. When that LiveData fires, onFieldChange sets dirty bit
 * 1<<n. executeBindings snapshots and clears the bits. It then re-reads and re-registers only the
 * LiveData whose own bit is set, or whose read is triggered by the new-model bit 4096 or the
 * full-rebind bit 8192. It applies the values through the adapter classes and finally runs the
 * included binding. Clicks on actionButton return through handleClick, which calls the model's
 * onHelpClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;
import app.callback.ClickCallback;
import app.onboarding.LegacyBtcPairingViewModel;

/**
 * Binds the pairing screen's view model to this card layout. Each LiveData getter is observed in
 * its own local field slot, and the help button routes clicks back through onClick.
 */
public class FragmentLegacyBtcPairingSetupBindingImpl extends CardLayoutBinding implements ClickCallback.ClickHandler {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Slot 0, the root layout, is not passed to the superclass, so it is kept here for the
    * background binding from slot 11.
    */
   private final ConstraintLayout mRoot;
   /**
    * Created once in the constructor and attached to actionButton only on a full rebind. It
    * forwards every click to handleClick with source id 1.
    */
   private final View.OnClickListener mCallback;
   // Bit 0x2000 requests a full rebind, bit 0x1000 a new view model; lower bits track the observed fields.
   private long mDirtyFlags;

   static {
      // Twelve views are mapped. Slot 7 is filled by an included layout rather than a plain view,
      // which is why the constructor casts bindings[7] to DefaultNavBarBinding.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
      sIncludes = includes;
      String[] layoutNames = new String[]{"default_nav_bar"};
      int[] indexes = new int[]{7};
      int[] layoutIds = new int[]{2131492938};
      includes.setIncludes(0, layoutNames, indexes, layoutIds);
      // Maps view ids to binding slots so that mapBindings places these id-only views into slots 8
      // to 11 of the array.
      sViewsWithIds = new SparseIntArray();
      // These views have ids but no binding expressions. They are located by id so that the
      // superclass fields can hold them.
      sViewsWithIds.put(2131296468, 8);
      sViewsWithIds.put(2131296463, 9);
      sViewsWithIds.put(2131296461, 10);
      sViewsWithIds.put(2131296729, 11);
   }

   public FragmentLegacyBtcPairingSetupBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree once and fills the 12 slots that the private constructor
      // then casts into fields.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   private FragmentLegacyBtcPairingSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The indexes here must match the slots assigned by mapBindings. A wrong index makes the
      // cast fail at construction time.
      super(bindingComponent, root, 12, (Barrier)bindings[10], (TextView)bindings[4], (Guideline)bindings[9], (Button)bindings[6], (ImageView)bindings[1], (TextView)bindings[3], (ProgressBar)bindings[2], (Guideline)bindings[8], (DefaultNavBarBinding)bindings[7], (Space)bindings[11], (Button)bindings[5]);
      // All bits start set so that nothing looks clean before the first pass. invalidateAll below
      // then narrows this to the full-rebind bit.
      this.mDirtyFlags = -1L;
      // These views are now held in fields, so the markers that mapBindings used to find them are
      // cleared.
      this.headerText.setTag(null);
      this.actionButton.setTag(null);
      this.thumbnailImage.setTag(null);
      this.captionText.setTag(null);
      this.loadingBar.setTag(null);
      // Registering footerContent as contained lets its lifecycle owner and pending state follow
      // this binding.
      this.setContainedBinding(this.footerContent);
      // Slot 0 is read here rather than in the super call, because the superclass has no parameter
      // for the root layout.
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mRoot = rootLayout;
      rootLayout.setTag(null);
      this.secondaryAction.setTag(null);
      this.setRootTag(root);
      // The source id 1 is passed back to onClick. There is only one click callback, so onClick
      // ignores it.
      this.mCallback = new ClickCallback(this, 1);
      // After this call mDirtyFlags is 8192, so the first executeBindings reads every LiveData and
      // attaches the click listener.
      this.invalidateAll();
   }

   /**
    * A fieldId of 0 means the whole observed object changed. Any other property id is ignored and
    * reported as unhandled.
    */
   private boolean onChangeScreenViewModel(DefaultNavBarBinding includedBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Slot 8 maps to 1<<8 = 256, the only field bit that the read mask 16127 leaves out.
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
      return false;
   }

   /**
    * Every LiveData handler maps its local field slot n to bit 1<<n. For example, slot 3 maps to
    * 8, which executeBindings tests in the mask 12296 (8192 + 4096 + 8).
    */
   private boolean onChangeTitleLabel(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeNavBar(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Slot 11 is the LiveData from getBackgroundColor. Bit 2048 feeds the mask 14336 (8192
            // + 4096 + 2048), which binds mRoot.
            this.mDirtyFlags |= 2048L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeBackButton(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Slot 7 is the LiveData from getDescriptionLabel. Bit 128 feeds the mask 12416 (8192
            // + 4096 + 128), which binds headerText.
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeSubtitleButton(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeIconView(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Slot 1 is the LiveData from getDeviceImage. Bit 2 feeds the mask 12290, which binds
            // the image content of thumbnailImage.
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeProgressBar(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeHeaderLabel(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeMenuView(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeActionButton(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeFooterButton(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   private boolean onChangeSpacerView(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // The flags are read under the lock because observers may set bits from another thread.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // The included binding is checked outside the lock so that its own lock is never taken while
      // holding this one.
      if (this.footerContent.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning instead of OR-ing drops every per-field bit. The full-rebind bit already
         // covers all of them.
         this.mDirtyFlags = 8192L;
      }

      // The included layout is invalidated as well. Otherwise its own expressions would stay stale
      // after a full rebind.
      this.footerContent.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The case numbers must match the slot numbers passed to updateLiveDataRegistration in
      // executeBindings. A mismatch would set the wrong dirty bit.
      switch(localFieldId) {
      case 0:
         // Case 8 receives the included DefaultNavBarBinding rather than a LiveData, which is why
         // its cast differs from every other case.
         return this.onChangeHeaderLabel((MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeIconView((MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeFooterButton((MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeTitleLabel((MutableLiveData)object, fieldId);
      case 4:
         return this.onChangeSpacerView((MutableLiveData)object, fieldId);
      case 5:
         return this.onChangeSubtitleButton((MutableLiveData)object, fieldId);
      case 6:
         return this.onChangeProgressBar((MutableLiveData)object, fieldId);
      case 7:
         return this.onChangeBackButton((MutableLiveData)object, fieldId);
      case 8:
         return this.onChangeScreenViewModel((DefaultNavBarBinding)object, fieldId);
      case 9:
         return this.onChangeMenuView((MutableLiveData)object, fieldId);
      case 10:
         return this.onChangeActionButton((MutableLiveData)object, fieldId);
      case 11:
         return this.onChangeNavBar((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The included binding needs the same owner, or its LiveData observers would never become
      // active.
      this.footerContent.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 213 is accepted. Any other id returns false so that the caller can report
      // an unknown variable.
      if (213 == variableId) {
         // A null model is accepted here, while an object of any other type fails the cast with
         // ClassCastException.
         this.setListModel((LegacyBtcPairingViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setListModel(LegacyBtcPairingViewModel viewModel) {
      // The field is written before the bit is set, so the next executeBindings sees the new
      // model.
      this.dataModel = viewModel;
      synchronized(this) {
         // Bit 4096 is part of every read mask, for example 12289 = 8192 + 4096 + 1, so a new
         // model re-reads and re-registers all eleven LiveData at once.
         this.mDirtyFlags |= 4096L;
      }

      // The id announced here is the same one that setVariable accepts, so listeners on this
      // binding see the model change.
      this.notifyPropertyChanged(213);
      super.requestRebind();
   }

   @Override
   public final void handleClick(int sourceId, View callbackView) {
      // The field is read once into a local so that a concurrent setListModel(null) cannot cause a
      // null dereference between the check and the call.
      LegacyBtcPairingViewModel viewModel = this.dataModel;
      if (viewModel != null) {
         // While no model is set, clicks on actionButton do nothing.
         viewModel.onHelpClicked();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The flags are snapshotted and cleared atomically. A change that arrives during binding
      // sets a fresh bit and schedules another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LegacyBtcPairingViewModel viewModel = this.dataModel;
      com.garmin.android.lib.userinterface.View backgroundView = null;
      Label lookingText;
      com.garmin.android.lib.userinterface.ImageView deviceImage;
      TextButton scanQrCodeButton;
      VMCommandIntf dismissCommand;
      VMCommandIntf scanQrCodeCommand;
      TextButton helpButton;
      com.garmin.android.lib.userinterface.View deviceImageBackground;
      Label descriptionLabel;
      NavigationBar navigationBar;
      com.garmin.android.lib.userinterface.ProgressBar progressBar;
      // The mask 16127 covers both high bits and every field bit except 256. A change to
      // footerContent alone therefore skips all LiveData reads and only runs the included binding.
      if ((dirtyFlags & 16127L) != 0L) {
         // Worked case: after a slot 0 change the flags are 1. Both 1 & 16127 and 1 & 12289 are
         // nonzero, so only lookingText is read and re-registered, and every other local takes its
         // null branch.
         if ((dirtyFlags & 12289L) != 0L) {
            LiveData lookingTextData;
            if (viewModel != null) {
               lookingTextData = viewModel.getLookingText();
            } else {
               lookingTextData = null;
            }

            // Re-registering slot 0 replaces the previous observer. Passing null, when there is no
            // view model, just drops the observation.
            this.updateLiveDataRegistration(0, lookingTextData);
            if (lookingTextData != null) {
               lookingText = (Label)lookingTextData.getValue();
            } else {
               lookingText = null;
            }
         } else {
            lookingText = null;
         }

         if ((dirtyFlags & 12290L) != 0L) {
            LiveData deviceImageData;
            if (viewModel != null) {
               deviceImageData = viewModel.getDeviceImage();
            } else {
               deviceImageData = null;
            }

            this.updateLiveDataRegistration(1, deviceImageData);
            if (deviceImageData != null) {
               deviceImage = (com.garmin.android.lib.userinterface.ImageView)deviceImageData.getValue();
            } else {
               deviceImage = null;
            }
         } else {
            deviceImage = null;
         }

         if ((dirtyFlags & 12292L) != 0L) {
            LiveData scanQrCodeButtonData;
            if (viewModel != null) {
               scanQrCodeButtonData = viewModel.getScanQrCodeButton();
            } else {
               scanQrCodeButtonData = null;
            }

            this.updateLiveDataRegistration(2, scanQrCodeButtonData);
            if (scanQrCodeButtonData != null) {
               scanQrCodeButton = (TextButton)scanQrCodeButtonData.getValue();
            } else {
               scanQrCodeButton = null;
            }
         } else {
            scanQrCodeButton = null;
         }

         // Slot 3, bit 8. The value read here goes to the included binding's primary command, not
         // to a view of this layout.
         if ((dirtyFlags & 12296L) != 0L) {
            LiveData dismissCommandData;
            if (viewModel != null) {
               dismissCommandData = viewModel.getDismissCommand();
            } else {
               dismissCommandData = null;
            }

            this.updateLiveDataRegistration(3, dismissCommandData);
            if (dismissCommandData != null) {
               dismissCommand = (VMCommandIntf)dismissCommandData.getValue();
            } else {
               dismissCommand = null;
            }
         } else {
            dismissCommand = null;
         }

         // Slot 4, bit 16. This command is attached as the click handler of secondaryAction
         // further down.
         if ((dirtyFlags & 12304L) != 0L) {
            LiveData scanQrCodeCommandData;
            if (viewModel != null) {
               scanQrCodeCommandData = viewModel.getScanQrCodeCommand();
            } else {
               scanQrCodeCommandData = null;
            }

            this.updateLiveDataRegistration(4, scanQrCodeCommandData);
            if (scanQrCodeCommandData != null) {
               scanQrCodeCommand = (VMCommandIntf)scanQrCodeCommandData.getValue();
            } else {
               scanQrCodeCommand = null;
            }
         } else {
            scanQrCodeCommand = null;
         }

         if ((dirtyFlags & 12320L) != 0L) {
            LiveData helpButtonData;
            if (viewModel != null) {
               helpButtonData = viewModel.getHelpButton();
            } else {
               helpButtonData = null;
            }

            this.updateLiveDataRegistration(5, helpButtonData);
            if (helpButtonData != null) {
               helpButton = (TextButton)helpButtonData.getValue();
            } else {
               helpButton = null;
            }
         } else {
            helpButton = null;
         }

         if ((dirtyFlags & 12352L) != 0L) {
            LiveData deviceImageBackgroundData;
            if (viewModel != null) {
               deviceImageBackgroundData = viewModel.getDeviceImageBackground();
            } else {
               deviceImageBackgroundData = null;
            }

            this.updateLiveDataRegistration(6, deviceImageBackgroundData);
            if (deviceImageBackgroundData != null) {
               deviceImageBackground = (com.garmin.android.lib.userinterface.View)deviceImageBackgroundData.getValue();
            } else {
               deviceImageBackground = null;
            }
         } else {
            deviceImageBackground = null;
         }

         if ((dirtyFlags & 12416L) != 0L) {
            LiveData descriptionLabelData;
            if (viewModel != null) {
               descriptionLabelData = viewModel.getDescriptionLabel();
            } else {
               descriptionLabelData = null;
            }

            this.updateLiveDataRegistration(7, descriptionLabelData);
            if (descriptionLabelData != null) {
               descriptionLabel = (Label)descriptionLabelData.getValue();
            } else {
               descriptionLabel = null;
            }
         } else {
            descriptionLabel = null;
         }

         // Slot 8 is taken by the included binding, so the navigation bar LiveData uses slot 9,
         // bit 512, and the mask 12800 (8192 + 4096 + 512).
         if ((dirtyFlags & 12800L) != 0L) {
            LiveData navigationBarData;
            if (viewModel != null) {
               navigationBarData = viewModel.getAndroidNavBar();
            } else {
               navigationBarData = null;
            }

            this.updateLiveDataRegistration(9, navigationBarData);
            if (navigationBarData != null) {
               navigationBar = (NavigationBar)navigationBarData.getValue();
            } else {
               navigationBar = null;
            }
         } else {
            navigationBar = null;
         }

         // Slot 10, bit 1024, mask 13312 (8192 + 4096 + 1024). It drives loadingBar.
         if ((dirtyFlags & 13312L) != 0L) {
            LiveData progressBarData;
            if (viewModel != null) {
               progressBarData = viewModel.getProgressBar();
            } else {
               progressBarData = null;
            }

            this.updateLiveDataRegistration(10, progressBarData);
            if (progressBarData != null) {
               progressBar = (com.garmin.android.lib.userinterface.ProgressBar)progressBarData.getValue();
            } else {
               progressBar = null;
            }
         } else {
            progressBar = null;
         }

         if ((dirtyFlags & 14336L) != 0L) {
            LiveData backgroundData;
            if (viewModel != null) {
               backgroundData = viewModel.getBackgroundColor();
            } else {
               backgroundData = null;
            }

            // If backgroundData is null, backgroundView keeps its initial null. This branch
            // therefore has no else, unlike the other reads.
            this.updateLiveDataRegistration(11, backgroundData);
            if (backgroundData != null) {
               backgroundView = (com.garmin.android.lib.userinterface.View)backgroundData.getValue();
            }
         }
      } else {
         // No relevant bit is set, so these nulls exist only for definite assignment. Every apply
         // step below is guarded by a mask that is also zero here, except the listener step, which
         // uses none of these locals.
         backgroundView = null;
         progressBar = null;
         lookingText = null;
         deviceImage = null;
         scanQrCodeButton = null;
         dismissCommand = null;
         scanQrCodeCommand = null;
         helpButton = null;
         deviceImageBackground = null;
         descriptionLabel = null;
         navigationBar = null;
      }

      // Each view update uses the same mask as the read that produced its value. Values outside
      // the mask are null placeholders and must not be applied.
      if ((dirtyFlags & 12416L) != 0L) {
         // headerText is bound from getDescriptionLabel through slot 7, not from a header getter.
         ViewAdapters.bindLabel(this.headerText, descriptionLabel);
      }

      if ((dirtyFlags & 12320L) != 0L) {
         // actionButton takes its appearance from getHelpButton, and its clicks reach
         // onHelpClicked through mCallback.
         ViewAdapters.bindTextButton(this.actionButton, helpButton);
      }

      if ((dirtyFlags & 8192L) != 0L) {
         // The listener only needs to be set once, so it is set only on a full rebind.
         this.actionButton.setOnClickListener(this.mCallback);
      }

      if ((dirtyFlags & 12290L) != 0L) {
         ViewAdapters.bindImage(this.thumbnailImage, deviceImage);
      }

      // thumbnailImage is bound twice: once with the image content and once with view properties
      // from a separate LiveData. Each has its own dirty bit.
      if ((dirtyFlags & 12352L) != 0L) {
         ViewAdapters.bindViewPlain(this.thumbnailImage, deviceImageBackground);
      }

      if ((dirtyFlags & 12289L) != 0L) {
         // captionText is bound from getLookingText through slot 0.
         ViewAdapters.bindLabel(this.captionText, lookingText);
      }

      if ((dirtyFlags & 13312L) != 0L) {
         // A progress bar change alone, with flags 1024, passes only this mask and the read mask
         // above it.
         ViewAdapters.bindProgressBar(this.loadingBar, progressBar);
      }

      if ((dirtyFlags & 12800L) != 0L) {
         // Values are pushed into the included binding before executeBindingsOn runs it, so it
         // renders them in the same pass.
         this.footerContent.setNavigationBar(navigationBar);
      }

      if ((dirtyFlags & 12296L) != 0L) {
         // Only the primary command of the included binding is set. scanQrCodeCommand is bound to
         // secondaryAction instead.
         this.footerContent.setPrimaryCommand(dismissCommand);
      }

      if ((dirtyFlags & 14336L) != 0L) {
         // The root layout gets its view properties from getBackgroundColor, re-applied whenever
         // slot 11 fires.
         ViewAdapters.bindViewPlain(this.mRoot, backgroundView);
      }

      if ((dirtyFlags & 12292L) != 0L) {
         // secondaryAction takes its appearance from slot 2 and its click command from slot 4.
         // Each has its own bit, so either can change without redoing the other.
         ViewAdapters.bindTextButton(this.secondaryAction, scanQrCodeButton);
      }

      if ((dirtyFlags & 12304L) != 0L) {
         CommandAdapters.bindClick(this.secondaryAction, scanQrCodeCommand);
      }

      // This call runs unconditionally. The included binding decides for itself whether anything
      // is pending.
      ViewDataBinding.executeBindingsOn(this.footerContent);
   }
}
