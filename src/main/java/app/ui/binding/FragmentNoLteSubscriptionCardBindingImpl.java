/*
 * Turns presenter LiveData into view state for the no-LTE-subscription card. A change in any
 * observed LiveData, a new presenter or invalidateAll only sets bits in dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, uses read to re-register and read
 * only the dirty sources, and calls the view and click adapters whose masks match. The close
 * button shows the dismiss button state and runs the dismiss command, and the action button does
 * the same for view plans.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the no-LTE-subscription card to nine LiveData sources of a DashboardPresenter: title,
 * description, two bullets, background, dismiss button, view plans button and their two commands.
 * Each source has one dirty bit, plus a bit for the view model and one for a full rebind (see the
 * flag mapping at the end).
 */
@SuppressWarnings("unchecked")
public class FragmentNoLteSubscriptionCardBindingImpl extends FragmentNoLteSubscriptionCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    // Only the two guidelines are looked up by id, at slots 7 and 8; every other view is found
    // through its tag.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.start_guideline, 7);
    viewIds.put(R.id.end_guideline, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public FragmentNoLteSubscriptionCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Indices 0 to 6 are the tagged root and bound views, 7 and 8 the guidelines found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private FragmentNoLteSubscriptionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
    // The 9 is the count of local observed fields and must match the cases in onFieldChange.
    super(bindingComponent, root, 9, ((TextView) viewBindings[2]), ((TextView) viewBindings[3]), ((TextView) viewBindings[4]),
        ((Guideline) viewBindings[7]), ((ImageButton) viewBindings[1]), ((Guideline) viewBindings[8]), ((TextView) viewBindings[5]),
        ((Button) viewBindings[6]));
    // Slot 0 holds the root, which receives the background state in executeBindings.
    this.rootLayout = ((ConstraintLayout) viewBindings[0]);
    this.rootLayout.setTag(null);
    this.closeButton.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    this.valueText.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the -1 start value with the full-rebind bit 0x400 alone and requests
    // the first pass.
    invalidateAll();
  }

  /**
   * Shared by all nine observed slots: slot n sets bit 1 << n, so slot 5 sets 0x20. Only field id
   * 0, the value change, counts, and the OR runs under the lock so it cannot fall between the read
   * and the clear in executeBindings.
   */
  private boolean onChanged(int bit, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1L << bit;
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
        // Assignment rather than OR drops any pending single-source bits, because 0x400 already
        // makes every source dirty.
        dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the updateLiveDataRegistration slots in executeBindings; slot n owns
    // bit 1 << n.
    if (localFieldId >= 0 && localFieldId < 9) {
      return onChanged(localFieldId, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than the one compared here returns false and leaves the presenter untouched.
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
    // The field is written before the 0x200 bit is set under the lock, so a pass that takes that
    // bit also sees this presenter.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Returns the current value of one source, or null when neither its own bit nor 0x600 (new
   * presenter or full rebind) is set. For slot 3 the mask is 0x8 | 0x600 = 0x608, the same mask
   * the bullet2 adapter checks, so a skipped read never reaches a view.
   */
  private Object read(long dirtyFlags, int slot, LiveData<?> liveData) {
    if ((dirtyFlags & ((1L << slot) | 0x600L)) == 0) {
      return null;
    }
    // Registration runs even when the value is null, so the old LiveData is dropped when the
    // view model goes away.
    updateLiveDataRegistration(slot, liveData);
    return liveData != null ? liveData.getValue() : null;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are taken and cleared in one locked step, so a change signalled during the pass
    // sets fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DashboardPresenter viewModel = this.mViewModel;
    // With a presenter set, each getter below runs on every pass because its result is an
    // argument; read then ignores that result when the slot's mask is clean.
    boolean hasModel = viewModel != null;

    Label title = (Label) read(dirtyFlags, 0, hasModel ? viewModel.getNoLteTitleLabel() : null);
    Label description = (Label) read(dirtyFlags, 1, hasModel ? viewModel.getNoLteDescriptionLabel() : null);
    Label bullet1 = (Label) read(dirtyFlags, 2, hasModel ? viewModel.getNoLteBulletLabel1() : null);
    Label bullet2 = (Label) read(dirtyFlags, 3, hasModel ? viewModel.getNoLteBulletLabel2() : null);
    com.garmin.android.lib.userinterface.View background = (com.garmin.android.lib.userinterface.View) read(dirtyFlags, 4, hasModel ? viewModel.getNoLteBackground() : null);
    IconButton dismissButton = (IconButton) read(dirtyFlags, 5, hasModel ? viewModel.getNoLteDismissButton() : null);
    TextButton viewPlansButton = (TextButton) read(dirtyFlags, 6, hasModel ? viewModel.getNoLteViewPlansButton() : null);
    VMCommandIntf dismissCommand = (VMCommandIntf) read(dirtyFlags, 7, hasModel ? viewModel.getDismissNoLteCardCommand() : null);
    VMCommandIntf viewPlansCommand = (VMCommandIntf) read(dirtyFlags, 8, hasModel ? viewModel.getViewPlansButtonCommand() : null);

    // Each adapter mask equals the read mask of its source, as 0x601 for slot 0, so a view is only
    // touched when its value was fetched in this pass.
    if ((dirtyFlags & 0x601L) != 0) {
      ViewAdapters.bindLabel(this.primaryText, title);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      ViewAdapters.bindLabel(this.secondaryText, description);
    }
    if ((dirtyFlags & 0x604L) != 0) {
      ViewAdapters.bindLabel(this.tertiaryText, bullet1);
    }
    if ((dirtyFlags & 0x608L) != 0) {
      ViewAdapters.bindLabel(this.valueText, bullet2);
    }
    if ((dirtyFlags & 0x610L) != 0) {
      ViewAdapters.bindViewPlain(this.rootLayout, background);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      ViewAdapters.bindImageButton(this.closeButton, dismissButton);
    }
    if ((dirtyFlags & 0x640L) != 0) {
      ViewAdapters.bindTextButton(this.actionButton, viewPlansButton);
    }
    // The commands have slots of their own, so a new command rebinds only the click handler and
    // leaves the button's look alone.
    if ((dirtyFlags & 0x680L) != 0) {
      CommandAdapters.bindClick(this.closeButton, dismissCommand);
    }
    if ((dirtyFlags & 0x700L) != 0) {
      CommandAdapters.bindClick(this.actionButton, viewPlansCommand);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.noLteTitleLabel
      flag 1 (0x2L): viewModel.noLteDescriptionLabel
      flag 2 (0x4L): viewModel.noLteBulletLabel1
      flag 3 (0x8L): viewModel.noLteBulletLabel2
      flag 4 (0x10L): viewModel.noLteBackground
      flag 5 (0x20L): viewModel.noLteDismissButton
      flag 6 (0x40L): viewModel.noLteViewPlansButton
      flag 7 (0x80L): viewModel.dismissNoLteCardCommand
      flag 8 (0x100L): viewModel.viewPlansButtonCommand
      flag 9 (0x200L): viewModel
      flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
