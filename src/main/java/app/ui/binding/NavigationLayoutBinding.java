/*
 * Binds a screen that has an included navigation bar at its root and an included overlay layout
 * inside a frame. Two variables feed it: a media handler, whose LiveData supplies the nav bar, the
 * forward and back commands and the page background, and a state model, which goes straight to the
 * overlay. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and refreshes only the values that are
 * flagged. Invalidation, lifecycle owner and pending checks are forwarded to both included
 * bindings so they stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.UiBindingAdapters;
import app.aldatro.DisclaimerViewModel;

import com.garmin.android.apps.gecko.media.VideoEditViewModel2;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NavigationLayoutBinding extends MediaLayoutBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // One bit per observed value or variable that still has to be bound; -1 marks everything dirty
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;
   private final OverlayBinding toolbarBinding;

   static {
      sIncludes = new ViewDataBinding.IncludedLayouts(9);
      // The nav bar layout is included under the root (slot 0), with its binding in slot 3. The
      // overlay layout is included under slot 1, with its binding in slot 2. The id table maps
      // five more views to slots 4 to 8.
      sIncludes.setIncludes(0, new String[]{"default_nav_bar"}, new int[]{3}, new int[]{2131492938});
      sIncludes.setIncludes(1, new String[]{"disclaimer_layout"}, new int[]{2}, new int[]{2131492958});
      sViewsWithIds.put(2131296495, 4);
      sViewsWithIds.put(2131297333, 5);
      sViewsWithIds.put(2131297334, 6);
      sViewsWithIds.put(2131297830, 7);
      sViewsWithIds.put(2131297894, 8);
   }

   public NavigationLayoutBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private NavigationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts must agree with the include and id tables above; a mismatch fails here with a
      // ClassCastException.
      super(bindingComponent, root, 5, (FrameLayout)bindings[4], (FrameLayout)bindings[1], (DefaultNavBarBinding)bindings[3], (FrameLayout)bindings[5], (FrameLayout)bindings[6], (FrameLayout)bindings[7], (FrameLayout)bindings[8]);
      // Clears the tag that data binding used to locate this view during mapping.
      this.secondFrame.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.toolbarBinding = (OverlayBinding)bindings[2];
      // Registering the included bindings as contained routes their rebind requests through this
      // binding.
      this.setContainedBinding(this.toolbarBinding);
      this.setContainedBinding(this.contentView);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * No mask in executeBindings tests bit 2. It only marks the binding as pending, and every pass
    * still ends by executing the included bindings.
    */
   private boolean onChangeDefaultNavBar(DefaultNavBarBinding navBarBinding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   /**
    * Despite the name, local field 0 is registered with the media handler's nav bar LiveData, so
    * bit 1 drives the nav bar update.
    */
   private boolean onChangeViewModelTitle(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeViewModelBadge(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeViewModelTitleIcon(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeViewModelStatus(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      // A pass is pending if any own bit is set or if either included binding has queued work.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.toolbarBinding.hasPendingBindings()) {
         return true;
      } else {
         return this.contentView.hasPendingBindings();
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assigns rather than ORs: bit 128 is in every mask, so the next pass recomputes
         // every value.
         this.dirtyFlags = 128L;
      }

      this.toolbarBinding.invalidateAll();
      this.contentView.invalidateAll();
      this.requestRebind();
   }

   /**
    * Bit layout: field 0 (nav bar data) sets 1, field 1 (included nav bar binding) 2, field 2
    * (forward command) 4, field 3 (back command) 8, field 4 (page background) 16. setMediaHandler
    * uses 32, setStateModel 64 and invalidateAll 128. Returning true makes the library schedule a
    * rebind.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeViewModelTitle((LiveData)object, fieldId);
         break;
      case 1:
         changed = this.onChangeDefaultNavBar((DefaultNavBarBinding)object, fieldId);
         break;
      case 2:
         changed = this.onChangeViewModelTitleIcon((LiveData)object, fieldId);
         break;
      case 3:
         changed = this.onChangeViewModelBadge((LiveData)object, fieldId);
         break;
      case 4:
         changed = this.onChangeViewModelStatus((LiveData)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
      this.contentView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // These numeric ids are the same ones each setter passes to notifyPropertyChanged. Any other
      // id returns false and is ignored.
      if(209 == variableId) {
         this.setMediaHandler((VideoEditViewModel2)variable);
      } else {
         if(54 != variableId) {
            handled = false;
            return handled;
         }

         this.setStateModel((DisclaimerViewModel)variable);
      }

      return handled;
   }

   @Override
   public void setStateModel(DisclaimerViewModel stateModel) {
      this.mStateModel = stateModel;
      synchronized(this) {
         // Bit 64 is tested only by the 0xc0 check, so a new state model reaches the overlay
         // without re-reading any media handler value.
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(54);
      super.requestRebind();
   }

   @Override
   public void setMediaHandler(VideoEditViewModel2 mediaHandler) {
      this.mMediaHandler = mediaHandler;
      synchronized(this) {
         // Bit 32 is in every media mask, so a new handler re-reads and re-registers all four
         // LiveData sources.
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(209);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change that arrives during the
         // pass sets fresh bits and leads to another pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      VideoEditViewModel2 mediaHandler = this.mMediaHandler;
      DisclaimerViewModel stateModel = this.mStateModel;
      com.garmin.android.lib.userinterface.View layoutView = null;
      NavigationBar navigationBar;
      VMCommandIntf rightCommand;
      VMCommandIntf leftCommand;
      // 0xbd covers bits 1, 4, 8, 16, 32 and 128, which are all the inputs taken from the media
      // handler. Example: if only the page background changes, dirty is 16, so only the 0xb0
      // branch runs and only the root background is rebound.
      if((0xbdL & dirty) != 0L) {
         if((dirty & 0xa1L) != 0L) {
            LiveData navigationBarData;
            if(mediaHandler != null) {
               navigationBarData = mediaHandler.getAndroidNavBar();
            } else {
               navigationBarData = null;
            }

            // Moves the observer for local field 0 to the current LiveData, or drops it when there
            // is no handler, so later emissions reach onFieldChange.
            this.updateLiveDataRegistration(0, navigationBarData);
            if(navigationBarData != null) {
               navigationBar = (NavigationBar)navigationBarData.getValue();
            } else {
               navigationBar = null;
            }
         } else {
            navigationBar = null;
         }

         if((dirty & 0xa4L) != 0L) {
            LiveData rightCommandData;
            if(mediaHandler != null) {
               rightCommandData = mediaHandler.getNavForwardCommand();
            } else {
               rightCommandData = null;
            }

            this.updateLiveDataRegistration(2, rightCommandData);
            if(rightCommandData != null) {
               rightCommand = (VMCommandIntf)rightCommandData.getValue();
            } else {
               rightCommand = null;
            }
         } else {
            rightCommand = null;
         }

         if((dirty & 0xa8L) != 0L) {
            LiveData leftCommandData;
            if(mediaHandler != null) {
               leftCommandData = mediaHandler.getNavBackCommand();
            } else {
               leftCommandData = null;
            }

            this.updateLiveDataRegistration(3, leftCommandData);
            if(leftCommandData != null) {
               leftCommand = (VMCommandIntf)leftCommandData.getValue();
            } else {
               leftCommand = null;
            }
         } else {
            leftCommand = null;
         }

         if((dirty & 0xb0L) != 0L) {
            LiveData layoutViewData;
            if(mediaHandler != null) {
               layoutViewData = mediaHandler.getPageBackground();
            } else {
               layoutViewData = null;
            }

            this.updateLiveDataRegistration(4, layoutViewData);
            if(layoutViewData != null) {
               layoutView = (com.garmin.android.lib.userinterface.View)layoutViewData.getValue();
            }
         }
      } else {
         layoutView = null;
         navigationBar = null;
         leftCommand = null;
         rightCommand = null;
      }

      // Bits 64 and 128 mean the state model must be handed to the overlay.
      long stateModelDirty = 0xc0L & dirty;
      if((0xb0L & dirty) != 0L) {
         UiBindingAdapters.bindView(this.rootLayout, layoutView);
      }

      if(stateModelDirty != 0L) {
         this.toolbarBinding.setViewModel(stateModel);
      }

      // Each write is guarded by the same mask that computed its value, so a null left by a
      // skipped branch never reaches a view.
      if((0xa1L & dirty) != 0L) {
         this.contentView.setNavigationBar(navigationBar);
      }

      if((dirty & 0xa8L) != 0L) {
         this.contentView.setPrimaryCommand(leftCommand);
      }

      if((dirty & 0xa4L) != 0L) {
         this.contentView.setSecondaryCommand(rightCommand);
      }

      // Runs the included bindings after their inputs were set above, so the whole screen updates
      // in this one pass.
      ViewDataBinding.executeBindingsOn(this.toolbarBinding);
      ViewDataBinding.executeBindingsOn(this.contentView);
   }
}
