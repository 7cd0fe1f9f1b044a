/*
 * Binds one saved place item to a tile row and forwards taps on the tile to a place listener. The
 * item is an observable registered in local slot 0; onTileModelChanged turns each reported
 * property ID into a dirtyFlags bit. executeBindings then re-reads only the affected item
 * properties and applies them through ViewAdapters. The click listener is a ClickCallback pointing
 * back at this binding, so handleClick reads the current item and listener at tap time and passes
 * the item's location on. The item and listener live in the inherited sessionModel and presenter
 * fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;

import app.callback.ClickCallback;
import whereto.PlaceActionListener;
import whereto.SavedPlaceItem;

public class DashboardTileBinding extends RelativeRowBinding implements ClickCallback.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    // Unlike the tagged views, the view with this resource ID is located by ID and placed in slot
    // 5 of the mapBindings array.
    viewIds = new SparseIntArray();
    viewIds.put(2131296446, 5);
  }

  // views
  @NonNull
  private final RelativeLayout root;

  // listeners
  private final View.OnClickListener clickListener;

  // runtime
  private long dirtyFlags = -1;

  public DashboardTileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 to 4 filled from tags plus slot 5 from the ID table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  private DashboardTileBinding(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
    // The 1 reserves one observer slot, which setTileModel uses for the item.
    super(bindingComponent, root, 1, ((RelativeLayout) viewBindings[0]), ((RelativeLayout) viewBindings[5]), ((ImageView) viewBindings[2]), ((TextView) viewBindings[3]), ((RelativeLayout) viewBindings[4]));
    this.topRow.setTag(null);
    this.iconView.setTag(null);
    // Slot 1 is the clickable root row; executeBindings attaches the click listener to it.
    this.root = ((RelativeLayout) viewBindings[1]);
    this.root.setTag(null);
    this.labelText.setTag(null);
    this.containerRow.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first pass, which carries 0x40, has a listener to
    // attach; source ID 1 is passed back to handleClick, which does not use it.
    clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  private boolean onTileModelChanged(SavedPlaceItem object, int fieldId) {
    // fieldId 0 means the whole item changed and sets 0x1, which every property mask includes;
    // each other listed ID sets one property bit, e.g. 17 sets 0x4, read only by the background
    // mask 0x45. Unlisted IDs return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 74) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 196) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 58) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is in every mask in executeBindings, so it alone forces a full pass, including
        // attaching the click listener.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other localFieldId returns false.
    switch (localFieldId) {
      case 0: {
        return onTileModelChanged((SavedPlaceItem) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts the item and listener variables; any other ID returns false.
      if (BR.itemModel == variableId) {
        setTileModel((SavedPlaceItem) variable);
      }
      else if (BR.listener == variableId) {
        setClickHandler((PlaceActionListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setClickHandler(@Nullable PlaceActionListener clickHandler) {
    this.presenter = clickHandler;
    synchronized(this) {
      // No mask in executeBindings includes 0x2, so this pass changes no view; handleClick reads
      // presenter itself on each tap.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  /**
   * Tile taps arrive here through clickListener. Both fields are copied to locals first, and the
   * listener is called only when it and the item are both non-null; otherwise the tap is dropped.
   */
  @Override
  public final void handleClick(int sourceId, View view) {
    // localize variables for thread safety
    final SavedPlaceItem tileModel = this.sessionModel;
    // tileModel != null
    boolean tileModelJavaLangObjectNull = false;
    PlaceActionListener clickHandler = this.presenter;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;

    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {
      tileModelJavaLangObjectNull = (tileModel) != (null);
      if (tileModelJavaLangObjectNull) {
        clickHandler.onSavedLocationClick(tileModel.getLocation());
      }
    }
  }
  public void setTileModel(@Nullable SavedPlaceItem tileModel) {
    // Moves the observer from the previous item to this one, with null only removing it, before
    // the field is replaced.
    updateRegistration(0, tileModel);
    this.sessionModel = tileModel;
    synchronized(this) {
      // 0x1 is in all four property masks, so a new item re-reads every displayed property.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes reported during the pass mark the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SavedPlaceItem tileModel = this.sessionModel;
    com.garmin.android.lib.userinterface.ImageView tileModelIcon2 = null;
    com.garmin.android.lib.userinterface.View tileModelBackground15 = null;
    com.garmin.android.lib.userinterface.View tileModelDivider5 = null;
    Label tileModelTitle5 = null;

    // 0x7d is every bit except 0x2, so a listener change alone skips all reads.
    if ((dirtyFlags & 0x7dL) != 0) {
      // Example: a background change sets 0x4; 0x4 & 0x45 is nonzero but 0x4 & 0x49, 0x51 and 0x61
      // are all 0, so only topRow is rebound.
      if ((dirtyFlags & 0x45L) != 0) {
        // With no item each value stays null, and the adapters below receive null.
        if (tileModel != null) {
          tileModelBackground15 = tileModel.getBackground();
        }
      }
      if ((dirtyFlags & 0x49L) != 0) {
        if (tileModel != null) {
          tileModelIcon2 = tileModel.getIcon();
        }
      }
      if ((dirtyFlags & 0x51L) != 0) {
        if (tileModel != null) {
          tileModelTitle5 = tileModel.getTitle();
        }
      }
      if ((dirtyFlags & 0x61L) != 0) {
        if (tileModel != null) {
          tileModelDivider5 = tileModel.getDivider();
        }
      }
    }
    if ((dirtyFlags & 0x45L) != 0) {
      ViewAdapters.bindViewPlain(this.topRow, tileModelBackground15);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      ViewAdapters.bindImage(this.iconView, tileModelIcon2);
    }
    // Only a pass carrying the invalidateAll bit sets the listener; other passes leave it as it
    // is.
    if ((dirtyFlags & 0x40L) != 0) {
      this.root.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      ViewAdapters.bindLabel(this.labelText, tileModelTitle5);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // The divider value is applied to containerRow.
      ViewAdapters.bindViewPlain(this.containerRow, tileModelDivider5);
    }
  }
  /* flag mapping
      flag 0 (0x1L): tileModel
      flag 1 (0x2L): clickHandler
      flag 2 (0x4L): tileModel.background15
      flag 3 (0x8L): tileModel.icon2
      flag 4 (0x10L): tileModel.title5
      flag 5 (0x20L): tileModel.divider5
      flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
