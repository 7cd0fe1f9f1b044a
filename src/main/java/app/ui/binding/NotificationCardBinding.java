/*
 * Binds a wrapper layout around an included notification card to a dashboard presenter, for the
 * Bluetooth permission card. Three LiveData values from the presenter drive the root's visibility,
 * the card's primary command and the card's view state. LiveData callbacks and setDashboard only
 * set dirty bits. executeBindings then reads the flagged values, re-registers observers on them
 * and pushes the results into the root and the included card binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garmin.android.apps.app.vm.NotificationCardViewState;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class NotificationCardBinding extends DashboardBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
   private static final SparseIntArray sViewsWithIds = null;
   // One bit per observed value or variable that still has to be bound; -1 marks everything dirty
   private long dirtyFlags = -1L;

   static {
      // The card layout is included under the root (slot 0), and its binding lands in slot 1,
      // which the constructor casts to the header binding. No views are looked up by id, so the id
      // table is null.
      sIncludes.setIncludes(0, new String[]{"notification_card"}, new int[]{1}, new int[]{2131493194});
   }

   public NotificationCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private NotificationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 4, (NotificationCardBinding3)bindings[1], (ConstraintLayout)bindings[0]);
      this.setContainedBinding(this.headerBinding);
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * No mask in executeBindings tests bit 4. It only marks the binding as pending, and every pass
    * ends by executing the card's bindings.
    */
   private boolean onChangeIncludedBinding(NotificationCardBinding3 cardBinding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeViewModelState(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeViewModelVisibility(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeViewModelIntf(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Even with no own bits set, the included card can still hold pending work.
      return this.headerBinding.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 32L;
      }

      this.headerBinding.invalidateAll();
      this.requestRebind();
   }

   /**
    * Bit layout: field 0 (visibility) sets 1, field 1 (command) 2, field 2 (included card) 4,
    * field 3 (card state) 8. setDashboard sets 16 and invalidateAll sets 32, and every value mask
    * contains both.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeViewModelVisibility((LiveData)object, fieldId);
         break;
      case 1:
         changed = this.onChangeViewModelIntf((LiveData)object, fieldId);
         break;
      case 2:
         changed = this.onChangeIncludedBinding((NotificationCardBinding3)object, fieldId);
         break;
      case 3:
         changed = this.onChangeViewModelState((LiveData)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.headerBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(BR.viewModel == variableId) {
         this.setDashboard((DashboardPresenter)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setDashboard(DashboardPresenter dashboard) {
      this.mDashboardModel = dashboard;
      synchronized(this) {
         // Bit 16 is in all three masks, so a new presenter re-reads and re-registers every
         // LiveData.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so changes that arrive during the pass
         // schedule another pass.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DashboardPresenter dashboard = this.mDashboardModel;
      // Defaults to 0 (VISIBLE). It is written to the root only when the visibility mask is dirty.
      int rootVisibility = 0;
      NotificationCardViewState cardState = null;
      VMCommandIntf cardCommand;
      // 0x3b covers bits 1, 2, 8, 16 and 32, which are the inputs read from the presenter.
      if((0x3bL & dirty) != 0L) {
         long visibilityDirty = dirty & 0x31L;
         if(visibilityDirty != 0L) {
            LiveData visibleData;
            if(dashboard != null) {
               visibleData = dashboard.getBluetoothPermissionCardVisible();
            } else {
               visibleData = null;
            }

            this.updateLiveDataRegistration(0, visibleData);
            // safeUnbox turns a null LiveData or a null value into false. Example: with no
            // presenter, visibleData is null, visible is false and rootVisibility becomes 8
            // (GONE).
            boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean)visibleData.getValue() : null);
            if(visibilityDirty != 0L) {
               dirty |= visible ? 128L : 64L;
            }

            if(!visible) {
               rootVisibility = 8;
            }
         }

         if((dirty & 0x32L) != 0L) {
            LiveData commandData;
            if(dashboard != null) {
               commandData = dashboard.getBluetoothPermissionPrimaryCommand();
            } else {
               commandData = null;
            }

            this.updateLiveDataRegistration(1, commandData);
            if(commandData != null) {
               cardCommand = (VMCommandIntf)commandData.getValue();
            } else {
               cardCommand = null;
            }
         } else {
            cardCommand = null;
         }

         if((dirty & 0x38L) != 0L) {
            LiveData stateData;
            if(dashboard != null) {
               stateData = dashboard.getBluetoothPermissionCard();
            } else {
               stateData = null;
            }

            this.updateLiveDataRegistration(3, stateData);
            if(stateData != null) {
               cardState = (NotificationCardViewState)stateData.getValue();
            }
         }
      } else {
         cardCommand = null;
      }

      // The card receives its state and its command only when their own masks are dirty, so values
      // left null by skipped branches never overwrite it.
      if((0x38L & dirty) != 0L) {
         this.headerBinding.setViewModel(cardState);
      }

      if((dirty & 0x32L) != 0L) {
         this.headerBinding.setPrimaryCommand(cardCommand);
      }

      if((dirty & 0x31L) != 0L) {
         this.rootLayout.setVisibility(rootVisibility);
      }

      // Executes the card's bindings after its inputs were set, so both update in this pass.
      ViewDataBinding.executeBindingsOn(this.headerBinding);
   }
}
