/*
 * Binds a form view model and its included navigation bar. setViewModel registers the model as
 * local field 0, sets a dirty bit and schedules a rebind. The onChange handlers turn each field
 * event into its own bit. executeBindings reads and clears the bits under the lock, fetches only
 * the model values whose bits are set, applies them through ViewBinder and then runs the bar's
 * pending work. Clicks reach handleClick through ClickCallback instances carrying fixed ids and
 * are forwarded to the model. mDirtyFlags is guarded by synchronized(this), and the constructor
 * must assign views and callbacks before its first invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import app.onboarding.EulaViewModel;

import app.callback.ClickCallback;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the view model to the form layout and its included navigation bar, tracking changes as
 * bits in mDirtyFlags. Bit 0x1 marks the whole model, 0x2 the included bar, 0x4 the command data,
 * 0x8 to 0x10000 single model fields, and 0x20000 a full rebind.
 */
public class FragmentEulaBindingImpl extends ScrollableFormBinding implements ClickCallback.ClickHandler {
   /**
    * Passed to mapBindings together with SPARSE_VIEW_IDS; both are set once in the static block
    * before any instance is built.
    */
   private static final ViewDataBinding.IncludedLayouts INCLUDES;
   private static final SparseIntArray SPARSE_VIEW_IDS;
   /**
    * Starts as -1, with all bits set, so hasPendingBindings is true from construction until the
    * constructor's invalidateAll narrows the flags to 0x20000.
    */
   private long mDirtyFlags = -1L;
   /**
    * Taken from slot 0 in the constructor, not from the base class. Only executeBindings uses it,
    * to apply the model's background.
    */
   private final ConstraintLayout rootLayout;
   /**
    * Each listener carries the id that handleClick switches on: 1 opens the privacy policy, 2 the
    * web view, 3 toggles the agreement check box, 4 is next and 5 agrees to the driving warning.
    */
   private final View.OnClickListener mCallback5;
   private final View.OnClickListener mCallback1;
   private final View.OnClickListener mCallback2;
   private final View.OnClickListener mCallback4;
   private final View.OnClickListener mCallback3;

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Setting only the 0x20000 bit is enough for a full rebind, since every binding mask in
         // executeBindings() includes that bit. The included bar is invalidated as well so it rebinds with this
         // layout.
         this.mDirtyFlags = 131072L;
      }

      this.statusNudge.invalidateAll();
      // This schedules a pass; the flags just set are read and cleared there, not here.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids match the indices registered in the constructor and in executeBindings(): 0 is the view
      // model, 1 the included bar, 2 the navigation command data. Any other id reports no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }

            // The return value tells the framework whether to request a rebind, so false for other
            // field ids leaves the layout untouched.
            return this.onChangeLifecycleOwner((androidx.lifecycle.MutableLiveData)object, fieldId);
         }

         // Field 1 is the included bar, and only its field id 0 marks this binding dirty.
         return this.onChangeFlagHolder((DefaultNavBarBinding)object, fieldId);
      }

      return this.onChangeViewModel((EulaViewModel)object, fieldId);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 216 is accepted here. For any other id the caller gets false and the
      // binding is left as it was.
      if (BR.viewModel == variableId) {
         // The cast throws ClassCastException if an object of another type is passed under this
         // id.
         this.setViewModel((EulaViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void handleClick(int callbackId, View view) {
      // The callback ids here must match those given to the ClickHandler instances in the
      // constructor. A null view model drops the click without an error.
      if (callbackId != 1) {
         if (callbackId != 2) {
            if (callbackId != 3) {
               if (callbackId != 4) {
                  if (callbackId == 5) {
                     // Each branch reads this.viewModel at click time, so a model set after the
                     // listeners were attached still receives the clicks.
                     EulaViewModel model = this.viewModel;
                     if (model != null) {
                        model.onAgreeDrivingWarningClicked();
                     }
                  }
               } else {
                  EulaViewModel model = this.viewModel;
                  if (model != null) {
                     model.onNextClicked();
                  }
               }
            } else {
               EulaViewModel model = this.viewModel;
               if (model != null) {
                  model.onAgreementCheckBoxClicked();
               }
            }
         } else {
            EulaViewModel model = this.viewModel;
            if (model != null) {
               model.openWebView();
            }
         }
      } else {
         EulaViewModel model = this.viewModel;
         if (model != null) {
            model.openPrivacyPolicy();
         }
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The flags are read and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and gets a later pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once into a local, so every getter in this pass uses the same model even if
      // setViewModel runs meanwhile.
      EulaViewModel model = this.viewModel;
      // Defaults to 0 (VISIBLE) and is only lowered to 8 below. When its bits are clean it keeps
      // 0, but it is then not applied anyway.
      int popupVisibility = 0;
      ToggleButton agreementCheckBox;
      com.garmin.android.lib.userinterface.ImageView logo;
      VMCommandIntf navigationCommand;
      TextButton nextButton;
      Label licenseDescription;
      Label privacyDescription;
      TextButton licenseButton;
      NavigationBar navigationBar;
      int headerVisibility;
      Label warningHeader;
      TextButton privacyButton;
      com.garmin.android.lib.userinterface.View background;
      TextButton warningButton;
      Label warningDescription;
      // The 0x3fffd mask skips model reads when only the included bar's bit 0x2 is dirty. In that
      // case every value falls through to its default.
      if ((0x3fffdL & dirtyFlags) != 0L) {
         // Each getter runs only when its own field bit, the model bit 0x1 or the full bit 0x20000
         // is set. For example, 0x20011 covers the logo bit 0x10.
         logo = (dirtyFlags & 0x20011L) != 0L && model != null ? model.getLogo() : null;
         licenseDescription = (dirtyFlags & 0x20101L) != 0L && model != null ? model.getLicenseDescription() : null;
         privacyDescription = (dirtyFlags & 0x20041L) != 0L && model != null ? model.getPrivacyDescription() : null;
         licenseButton = (dirtyFlags & 0x20201L) != 0L && model != null ? model.getLicenseButton() : null;
         // Example: after a change to field id 105 only, dirtyFlags is 0x10000. That value passes
         // this test and the 0x3fffd guard but no other getter mask, so only the navigation bar is
         // re-read.
         navigationBar = (dirtyFlags & 0x30001L) != 0L && model != null ? model.getNavigationBar() : null;
         // Example: field id 44 sets 0x20, and 0x20 & 0x20021 is nonzero, so isDefaultMode is read
         // and the header visibility is recomputed.
         long defaultModeFlags = dirtyFlags & 0x20021L;
         if (defaultModeFlags != 0L) {
            boolean defaultMode;
            if (model != null) {
               defaultMode = model.isDefaultMode();
            } else {
               defaultMode = false;
            }

            // The added 0x200000 and 0x100000 bits record which branch was taken. No mask in this
            // method tests them.
            if (defaultModeFlags != 0L) {
               dirtyFlags |= defaultMode ? 2097152L : 1048576L;
            }

            // The header is shown with 0 (VISIBLE) only in default mode, and otherwise set to 8
            // (GONE). A null model counts as not in default mode, so the header is hidden.
            if (!defaultMode) {
               headerVisibility = 8;
            } else {
               headerVisibility = 0;
            }
         } else {
            // When neither the model bits nor 0x20 are dirty, this value goes unused, because the
            // header's setVisibility below tests the same mask.
            headerVisibility = 0;
         }

         privacyButton = (dirtyFlags & 0x20081L) != 0L && model != null ? model.getPrivacyButton() : null;
         background = (dirtyFlags & 0x20009L) != 0L && model != null ? model.getBackground() : null;
         warningButton = (dirtyFlags & 0x28001L) != 0L && model != null ? model.getDrivingWarningButton() : null;
         // Same pattern as the header: field id 65 sets 0x1000, which this 0x21001 mask picks up
         // so the panel visibility is recomputed.
         long popupModeFlags = dirtyFlags & 0x21001L;
         if (popupModeFlags != 0L) {
            boolean popupMode;
            if (model != null) {
               popupMode = model.isDrivingWarningMode();
            } else {
               popupMode = false;
            }

            if (popupModeFlags != 0L) {
               // Bits 0x80000 and 0x40000 likewise only record the branch; no later mask includes
               // them.
               dirtyFlags |= popupMode ? 524288L : 262144L;
            }

            // The right panel keeps visibility 0 (VISIBLE) only in agreement popup mode, and
            // otherwise gets 8 (GONE). A null model hides it.
            if (!popupMode) {
               popupVisibility = 8;
            }
         }

         warningHeader = (dirtyFlags & 0x22001L) != 0L && model != null ? model.getDrivingWarningHeader() : null;
         warningDescription = (dirtyFlags & 0x24001L) != 0L && model != null ? model.getDrivingWarningDescription() : null;
         // The command data is re-read when the model bit, the full bit or the data's own bit 0x4
         // is set. A new LiveData value alone sets only 0x4.
         if ((dirtyFlags & 0x20005L) != 0L) {
            androidx.lifecycle.LiveData commandData;
            if (model != null) {
               commandData = model.getBackButtonCommandLiveData();
            } else {
               commandData = null;
            }

            // Registers the command data as local field 2 before reading it, so a later change
            // reaches onChangeLifecycleOwner and sets bit 0x4. Passing null drops the previous
            // observer.
            updateLiveDataRegistration(2, commandData);
            if (commandData != null) {
               // Unchecked cast of the current value; while the LiveData holds no value the
               // command stays null.
               navigationCommand = (VMCommandIntf)commandData.getValue();
            } else {
               navigationCommand = null;
            }
         } else {
            navigationCommand = null;
         }

         agreementCheckBox = (dirtyFlags & 0x20401L) != 0L && model != null ? model.getAgreementCheckBox() : null;
         nextButton = (dirtyFlags & 0x20801L) != 0L && model != null ? model.getNextButton() : null;
      } else {
         // Reached when no bit in 0x3fffd is dirty, for example when only the bar's 0x2 is set. No
         // apply mask below includes 0x2, so these defaults reach no view.
         headerVisibility = 0;
         popupVisibility = 0;
         warningDescription = null;
         warningHeader = null;
         warningButton = null;
         agreementCheckBox = null;
         licenseButton = null;
         licenseDescription = null;
         logo = null;
         nextButton = null;
         privacyButton = null;
         privacyDescription = null;
         background = null;
         navigationBar = null;
         navigationCommand = null;
      }

      // Click listeners are attached only on a full rebind. The ClickHandler instances are final,
      // so later passes have nothing new to attach.
      if ((dirtyFlags & 0x20000L) != 0L) {
         this.enabledCheckBox.setOnClickListener(this.mCallback3);
         this.primaryButton.setOnClickListener(this.mCallback5);
         this.secondaryButton.setOnClickListener(this.mCallback2);
         this.submitButton.setOnClickListener(this.mCallback4);
         this.confirmButton.setOnClickListener(this.mCallback1);
      }

      if ((0x20401L & dirtyFlags) != 0L) {
         // On a model-level change with a null model, agreementCheckBox is null, and that null is
         // what bindCheckBox receives.
         ViewBinder.bindCheckBox(this.enabledCheckBox, agreementCheckBox);
      }

      if ((dirtyFlags & 0x20021L) != 0L) {
         this.headerLayout.setVisibility(headerVisibility);
      }

      if ((dirtyFlags & 0x21001L) != 0L) {
         this.footerLayout.setVisibility(popupVisibility);
      }

      if ((dirtyFlags & 0x28001L) != 0L) {
         ViewBinder.bindTextButton(this.primaryButton, warningButton);
      }

      if ((0x24001L & dirtyFlags) != 0L) {
         ViewBinder.bindLabel(this.titleText, warningDescription);
      }

      if ((0x22001L & dirtyFlags) != 0L) {
         ViewBinder.bindLabel(this.subtitleText, warningHeader);
      }

      if ((dirtyFlags & 0x20201L) != 0L) {
         ViewBinder.bindTextButton(this.secondaryButton, licenseButton);
      }

      if ((dirtyFlags & 0x20101L) != 0L) {
         ViewBinder.bindLabel(this.contentText, licenseDescription);
      }

      if ((dirtyFlags & 0x20011L) != 0L) {
         // The value passed here is the model's userinterface ImageView object, not an Android
         // drawable.
         ViewBinder.bindImage(this.iconImage, logo);
      }

      if ((0x20801L & dirtyFlags) != 0L) {
         ViewBinder.bindTextButton(this.submitButton, nextButton);
      }

      if ((dirtyFlags & 0x20081L) != 0L) {
         ViewBinder.bindTextButton(this.confirmButton, privacyButton);
      }

      if ((dirtyFlags & 0x20041L) != 0L) {
         ViewBinder.bindLabel(this.footerText, privacyDescription);
      }

      if ((dirtyFlags & 0x20009L) != 0L) {
         // The model background is bound onto the root layout from slot 0, the only view this
         // class holds outside the base fields.
         ViewBinder.bindViewPlain(this.rootLayout, background);
      }

      if ((dirtyFlags & 0x30001L) != 0L) {
         // Both bar values go in through its setters, and the bar binds them itself when
         // executeBindingsOn runs below.
         this.statusNudge.setNavigationBar(navigationBar);
      }

      if ((dirtyFlags & 0x20005L) != 0L) {
         this.statusNudge.setPrimaryCommand(navigationCommand);
      }

      // Runs any pending bindings in the included navigation bar, so it is updated in the same
      // pass as this layout.
      ViewDataBinding.executeBindingsOn(this.statusNudge);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending changes in the included bar also count, so the outer binding is not treated as up
      // to date while the bar is dirty.
      if (this.statusNudge.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   private boolean onChangeFlagHolder(DefaultNavBarBinding navBar, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Bit 0x2 is only tested by the 0x3fffd guard, so on its own it assigns no model
            // values.
            this.mDirtyFlags |= 2L;
            return true;
         }
      }

      // Other field ids from the bar return false, so they do not request a rebind of this layout.
      return false;
   }

   /**
    * Called when the observed back-command LiveData emits. Only field id 0 is accepted, and it
    * sets bit 0x4, which only the 0x20005 read and apply steps test.
    */
   private boolean onChangeLifecycleOwner(androidx.lifecycle.MutableLiveData commandData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeViewModel(EulaViewModel model, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            // Field id 0 means the whole model changed, so bit 0x1 is set, which every binding
            // mask includes. The other ids each set one bit that selects a single view update in
            // executeBindings().
            this.mDirtyFlags |= 1L;
            return true;
         }
      }

      // Example: field id 17 sets 0x8. Of the apply masks only 0x20009 includes it, so only the
      // background is re-read and re-bound.
      if (fieldId == 17) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }

      // The ids below map the same way: 98 to the logo, 44 to header visibility, 124 and 123 to
      // the privacy text and button, 92 and 91 to the license text and button, 14 to the check
      // box, 108 to the next button, 65 to panel visibility, 64, 63 and 62 to the warning header,
      // description and button, and 105 to the navigation bar.
      if (fieldId == 98) {
         synchronized(this) {
            this.mDirtyFlags |= 0x10L;
            return true;
         }
      }

      if (fieldId == 44) {
         synchronized(this) {
            this.mDirtyFlags |= 0x20L;
            return true;
         }
      }

      if (fieldId == 124) {
         synchronized(this) {
            this.mDirtyFlags |= 0x40L;
            return true;
         }
      }

      if (fieldId == 123) {
         synchronized(this) {
            this.mDirtyFlags |= 0x80L;
            return true;
         }
      }

      if (fieldId == 92) {
         synchronized(this) {
            this.mDirtyFlags |= 0x100L;
            return true;
         }
      }

      if (fieldId == 91) {
         synchronized(this) {
            this.mDirtyFlags |= 0x200L;
            return true;
         }
      }

      if (fieldId == 14) {
         synchronized(this) {
            this.mDirtyFlags |= 0x400L;
            return true;
         }
      }

      if (fieldId == 108) {
         synchronized(this) {
            this.mDirtyFlags |= 0x800L;
            return true;
         }
      }

      if (fieldId == 65) {
         synchronized(this) {
            this.mDirtyFlags |= 0x1000L;
            return true;
         }
      }

      if (fieldId == 64) {
         synchronized(this) {
            this.mDirtyFlags |= 0x2000L;
            return true;
         }
      }

      if (fieldId == 63) {
         synchronized(this) {
            this.mDirtyFlags |= 0x4000L;
            return true;
         }
      }

      if (fieldId == 62) {
         synchronized(this) {
            this.mDirtyFlags |= 0x8000L;
            return true;
         }
      }

      if (fieldId == 105) {
         synchronized(this) {
            this.mDirtyFlags |= 0x10000L;
            return true;
         }
      }

      // Unlisted field ids return false, so that property change requests no rebind.
      return false;
   }

   @Override
   public void setViewModel(EulaViewModel viewModel) {
      // Registers the model as local field 0 so its change events reach onChangeViewModel. This
      // replaces any earlier registration.
      updateRegistration(0, viewModel);
      // The field is written after registration and before the dirty bit is set, so the pass that
      // follows reads the new model.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // Notifies listeners of variable id 216 and then schedules a rebind.
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   static {
      // 17 is the number of slots in the bindings array. Slot 13 holds the included navigation bar
      // layout, and slots 14 to 16 are views found by id.
      INCLUDES = new ViewDataBinding.IncludedLayouts(17);
      // The include belongs to slot 0, the root. Its binding goes into slot 13 and uses the given
      // layout id.
      INCLUDES.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{13}, new int[]{2131492938});
      SPARSE_VIEW_IDS = new SparseIntArray();
      SPARSE_VIEW_IDS.put(2131296777, 14);
      SPARSE_VIEW_IDS.put(2131296778, 15);
      SPARSE_VIEW_IDS.put(2131296482, 16);
   }

   public FragmentEulaBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills the 17-slot array from the root, the include table and the id table
      // before the private constructor reads it.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, SPARSE_VIEW_IDS));
   }

   private FragmentEulaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The array indices used here must match the slots filled by mapBindings. The 3 passed here
      // is the number of local fields handled by onFieldChange.
      super(bindingComponent, root, 3, (ConstraintLayout)bindings[16], (AppCompatCheckBox)bindings[7], (ConstraintLayout)bindings[2], (ScrollView)bindings[14], (ConstraintLayout)bindings[15], (ConstraintLayout)bindings[9], (Button)bindings[12], (TextView)bindings[11], (TextView)bindings[10], (Button)bindings[6], (TextView)bindings[5], (ImageView)bindings[1], (Button)bindings[8], (Button)bindings[4], (TextView)bindings[3], (DefaultNavBarBinding)bindings[13]);
      // Tags are reset only on the views in slots 0 to 12. Slots 14 to 16 and the included bar in
      // slot 13 keep theirs.
      this.enabledCheckBox.setTag(null);
      this.headerLayout.setTag(null);
      this.footerLayout.setTag(null);
      this.primaryButton.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.secondaryButton.setTag(null);
      this.contentText.setTag(null);
      this.iconImage.setTag(null);
      this.submitButton.setTag(null);
      this.confirmButton.setTag(null);
      this.footerText.setTag(null);
      // The root is cast from slot 0 and kept here because the base constructor takes no argument
      // for it.
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      // Marks the included bar as a child binding, so its pending work is run from this binding.
      setContainedBinding(this.statusNudge);
      setRootTag(root);
      // The callbacks are created before invalidateAll, so the first full pass attaches non-null
      // listeners.
      this.mCallback5 = new ClickCallback(this, 5);
      this.mCallback1 = new ClickCallback(this, 1);
      this.mCallback2 = new ClickCallback(this, 2);
      this.mCallback4 = new ClickCallback(this, 4);
      this.mCallback3 = new ClickCallback(this, 3);
      // Requests the first full bind, after all the views and callbacks have been assigned.
      this.invalidateAll();
   }
}
