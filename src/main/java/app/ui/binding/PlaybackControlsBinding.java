/*
 * Binds a list row to a troubleshooter launcher model. The row has a title, a background, a menu
 * icon button, an action text button and a divider. Four LiveData values from the model feed the
 * background, title, icon button and text button. Their callbacks and setItemModel only set dirty
 * bits, and executeBindings reads what is flagged, re-registers observers and applies the values
 * through the UI binding adapters. Each button gets a ClickCallback with its own id, and
 * handleClick turns that id into an event on the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.UiBindingAdapters;
import app.callback.ClickCallback;
import app.trouble.TroubleshooterLauncherViewModel;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

public class PlaybackControlsBinding extends ButtonListItemBinding implements ClickCallback.ClickHandler {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // One bit per observed value or variable that still has to be bound; -1 marks everything dirty
   private long dirtyFlags = -1L;
   private final ConstraintLayout rootLayout;
   private final View.OnClickListener secondclickSecondaryHandler;
   private final View.OnClickListener firstclickPrimaryHandler;

   static {
      // Views found by id rather than by tag go to binding slots 5 and 6. Slots 1 to 4 are tagged
      // views and slot 0 is the root.
      sViewsWithIds.put(2131297799, 5);
      sViewsWithIds.put(2131297410, 6);
   }

   public PlaybackControlsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private PlaybackControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // There are no included layouts, so all seven slots come straight from the view tree, and
      // the casts must match that layout.
      super(bindingComponent, root, 4, (Button)bindings[4], (View)bindings[3], (ImageButton)bindings[1], (RecyclerView)bindings[6], (TextView)bindings[2], (View)bindings[5]);
      this.actionButton.setTag(null);
      this.divider.setTag(null);
      this.menuButton.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.titleView.setTag(null);
      this.setRootTag(root);
      // Both listeners are built once here and attached later in executeBindings. handleClick
      // switches on the same ids 1 and 2 given here.
      this.secondclickSecondaryHandler = new ClickCallback(this, 2);
      this.firstclickPrimaryHandler = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   private boolean onChangeFourthLiveData(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeFirstLiveData(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeThirdLiveData(LiveData liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeSecondLiveData(LiveData liveData, int fieldId) {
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
      // With no included bindings, only this binding's own bits decide whether work is pending.
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 32 is in every mask, and it is the only bit that causes the click listeners to be
         // attached.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   /**
    * Bit layout: field 0 (background) sets 1, field 1 (title) 2, field 2 (icon button) 4, field 3
    * (text button) 8. setItemModel sets 16 and invalidateAll sets 32.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeFirstLiveData((LiveData)object, fieldId);
         break;
      case 1:
         changed = this.onChangeSecondLiveData((LiveData)object, fieldId);
         break;
      case 2:
         changed = this.onChangeThirdLiveData((LiveData)object, fieldId);
         break;
      case 3:
         changed = this.onChangeFourthLiveData((LiveData)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(BR.viewModel == variableId) {
         this.setItemModel((TroubleshooterLauncherViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setItemModel(TroubleshooterLauncherViewModel itemModel) {
      this.mItemModel = itemModel;
      synchronized(this) {
         // Bit 16 is in every value mask, so a new model re-reads all four LiveData. It does not
         // re-attach the listeners.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   /**
    * The id, not the handler field's name, picks the event: the listener built with id 2 fires the
    * primary event. A click that arrives before any model is set is ignored.
    */
   @Override
   public final void handleClick(int sourceId, View view) {
      TroubleshooterLauncherViewModel itemModel;
      switch(sourceId) {
      case 1:
         itemModel = this.mItemModel;
         if(itemModel != null) {
            itemModel.fireSecondaryEvent();
            return;
         }
         break;
      case 2:
         itemModel = this.mItemModel;
         if(itemModel != null) {
            itemModel.firePrimaryEvent();
         }
      }

   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change during the pass schedules
         // another pass.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TroubleshooterLauncherViewModel itemModel = this.mItemModel;
      TextButton textButton = null;
      com.garmin.android.lib.userinterface.View layoutView;
      Label titleLabel;
      IconButton iconButtonModel;
      int dividerVisibility;
      // 0x3f covers bits 1 through 32. Example: if only the title changes, dirty is 2, so only the
      // 0x32 branch reads the title and only bindLabel runs below.
      if((0x3fL & dirty) != 0L) {
         if((dirty & 0x31L) != 0L) {
            LiveData layoutViewData;
            if(itemModel != null) {
               layoutViewData = itemModel.getBackgroundView();
            } else {
               layoutViewData = null;
            }

            // Moves the observer for local field 0 to the current LiveData, or drops it when there
            // is no model.
            this.updateLiveDataRegistration(0, layoutViewData);
            if(layoutViewData != null) {
               layoutView = (com.garmin.android.lib.userinterface.View)layoutViewData.getValue();
            } else {
               layoutView = null;
            }
         } else {
            layoutView = null;
         }

         if((dirty & 0x32L) != 0L) {
            LiveData titleData;
            if(itemModel != null) {
               titleData = itemModel.getTitleLabel();
            } else {
               titleData = null;
            }

            this.updateLiveDataRegistration(1, titleData);
            if(titleData != null) {
               titleLabel = (Label)titleData.getValue();
            } else {
               titleLabel = null;
            }
         } else {
            titleLabel = null;
         }

         if((dirty & 0x34L) != 0L) {
            LiveData iconButtonData;
            if(itemModel != null) {
               // The icon button fires the secondary event, which the launcher takes as close.
               iconButtonData = itemModel.getCloseButton();
            } else {
               iconButtonData = null;
            }

            this.updateLiveDataRegistration(2, iconButtonData);
            if(iconButtonData != null) {
               iconButtonModel = (IconButton)iconButtonData.getValue();
            } else {
               iconButtonModel = null;
            }
         } else {
            iconButtonModel = null;
         }

         long textButtonDirty = dirty & 0x38L;
         if(textButtonDirty != 0L) {
            LiveData textButtonData;
            if(itemModel != null) {
               // The action button fires the primary event, which the launcher takes as back.
               textButtonData = itemModel.getBackButton();
            } else {
               textButtonData = null;
            }

            this.updateLiveDataRegistration(3, textButtonData);
            if(textButtonData != null) {
               textButton = (TextButton)textButtonData.getValue();
            }

            // A null button counts as hidden. Example: if getIsVisible returns true,
            // dividerVisibility is 0 (VISIBLE); if the button is null, it is 8 (GONE).
            boolean buttonVisible = ViewDataBinding.safeUnbox(textButton != null ? textButton.getIsVisible() : false);
            if(textButtonDirty != 0L) {
               dirty |= buttonVisible ? 128L : 64L;
            }

            dividerVisibility = buttonVisible ? 0 : 8;
         } else {
            textButton = null;
            dividerVisibility = 0;
         }
      } else {
         textButton = null;
         layoutView = null;
         titleLabel = null;
         iconButtonModel = null;
         dividerVisibility = 0;
      }

      // The divider follows the action button's visibility, and both are updated together under
      // the text-button mask.
      if((0x38L & dirty) != 0L) {
         UiBindingAdapters.bindTextButton(this.actionButton, textButton);
         this.divider.setVisibility(dividerVisibility);
      }

      // Listeners are only attached on the first full pass
      if((0x20L & dirty) != 0L) {
         this.actionButton.setOnClickListener(this.secondclickSecondaryHandler);
         this.menuButton.setOnClickListener(this.firstclickPrimaryHandler);
      }

      if((dirty & 0x34L) != 0L) {
         UiBindingAdapters.bindIconButton(this.menuButton, iconButtonModel);
      }

      if((0x31L & dirty) != 0L) {
         UiBindingAdapters.bindView(this.rootLayout, layoutView);
      }

      if((dirty & 0x32L) != 0L) {
         UiBindingAdapters.bindLabel(this.titleView, titleLabel);
      }
   }
}
