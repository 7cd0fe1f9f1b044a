/*
 * Data binding for the voice download card: setViewModel and invalidateAll set bits in the shared
 * dirtyFlags word and request a rebind, and executeBindings later takes and clears that word. For
 * each dirty slot it re-registers the matching LiveData of the view model, reads its current
 * value, then hands the values to ViewAdapters or CommandAdapters. LiveData updates come back
 * through onFieldChange, which sets only that slot's bit so the next pass rebinds just the
 * affected view. Every read and write of dirtyFlags happens under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dashboard.VoiceDownloadCardViewModel;
import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds the voice download card to eight LiveData sources of a VoiceDownloadCardViewModel:
 * background, title, description, progress bar, the left and right buttons and their commands.
 * Each source has one dirty bit, plus a bit for the view model and one for a full rebind (see the
 * flag mapping at the end).
 */
@SuppressWarnings("unchecked")
public class VoiceDownloadCardBindingImpl extends HeaderBinding {
  /**
   * No included layouts; viewIds lists the three views that carry no binding expression, found by
   * id and placed at indices 6 to 8 of the mapped array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.start_guideline, 6);
    viewIds.put(R.id.end_guideline, 7);
    viewIds.put(R.id.spacer, 8);
  }

  // runtime
  private long dirtyFlags = -1;

  public VoiceDownloadCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Indices 0 to 5 are the tagged root and bound views, 6 to 8 the views found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private VoiceDownloadCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
    // The 8 is the count of local observed fields and must match the cases in onFieldChange.
    super(bindingComponent, root, 8, ((ConstraintLayout) viewBindings[0]), ((TextView) viewBindings[1]),
        ((Guideline) viewBindings[6]), ((Button) viewBindings[4]), ((ProgressBar) viewBindings[3]),
        ((Guideline) viewBindings[7]), ((Button) viewBindings[5]), ((Space) viewBindings[8]),
        ((TextView) viewBindings[2]));
    // The binding tags in the layout served only mapBindings to find these views, so they are
    // cleared once the views are held.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.footerText.setTag(null);
    this.progressBar.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with just the full-rebind bit; either value makes the first
    // executeBindings bind all eight views.
    invalidateAll();
  }

  /**
   * Marks the slot's bit and returns true so a rebind is scheduled; any other fieldId is ignored
   * and reports no change.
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
    // Read under the same lock as every write, so a partly updated value is never seen.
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
        // Assigned, not ORed: 0x200 is in the read mask and in every bind mask, so it alone covers
        // all slots.
        dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids are the updateLiveDataRegistration slots in executeBindings; slot n owns
    // bit 1 << n.
    if (localFieldId >= 0 && localFieldId < 8) {
      // Example: a change on slot 3, the progress bar LiveData, sets 0x8, and the next pass
      // re-reads and rebinds only the progress bar.
      return onChanged(localFieldId, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any other id so the caller knows this layout has no such variable.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((VoiceDownloadCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VoiceDownloadCardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x100 is in every mask, so a new view model, or null, re-registers and rebinds all
      // eight slots.
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  private Object read(long dirtyFlags, int slot, LiveData<?> liveData) {
    // The mask is the slot's own bit plus 0x300, the view model and full-rebind bits. Example:
    // flags 0x4 let slot 2 pass (0x304 & 0x4 is nonzero) while slot 1 fails (0x302 & 0x4 = 0) and
    // returns null; that null is never bound, because slot 1's bind mask in executeBindings is the
    // same 0x302.
    if ((dirtyFlags & ((1L << slot) | 0x300L)) == 0) {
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
    synchronized(this) {
      // Copied and cleared under the lock, so a change that arrives while binding sets a new bit
      // for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VoiceDownloadCardViewModel viewModel = this.viewModel;
    // With no model every LiveData argument is null, so each dirty slot is unregistered and yields
    // a null value, which the adapters receive as a missing model.
    boolean hasModel = viewModel != null;

    com.garmin.android.lib.userinterface.View background = (com.garmin.android.lib.userinterface.View) read(dirtyFlags, 0, hasModel ? viewModel.getBackgroundView() : null);
    Label title = (Label) read(dirtyFlags, 1, hasModel ? viewModel.getTitleLabel() : null);
    Label description = (Label) read(dirtyFlags, 2, hasModel ? viewModel.getDescriptionLabel() : null);
    com.garmin.android.lib.userinterface.ProgressBar progress = (com.garmin.android.lib.userinterface.ProgressBar) read(dirtyFlags, 3, hasModel ? viewModel.getProgressBar() : null);
    TextButton leftButton = (TextButton) read(dirtyFlags, 4, hasModel ? viewModel.getLeftButton() : null);
    TextButton rightButton = (TextButton) read(dirtyFlags, 5, hasModel ? viewModel.getRightButton() : null);
    VMCommandIntf leftCommand = (VMCommandIntf) read(dirtyFlags, 6, hasModel ? viewModel.getLeftButtonCommand() : null);
    VMCommandIntf rightCommand = (VMCommandIntf) read(dirtyFlags, 7, hasModel ? viewModel.getRightButtonCommand() : null);

    // Each bind mask equals the read mask of its slot, so a value is bound only on a pass where it
    // was actually read.
    if ((dirtyFlags & 0x301L) != 0) {
      ViewAdapters.bindViewPlain(this.rootLayout, background);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      ViewAdapters.bindLabel(this.titleText, title);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      ViewAdapters.bindLabel(this.footerText, description);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      ViewAdapters.bindProgressBar(this.progressBar, progress);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      ViewAdapters.bindTextButton(this.primaryButton, leftButton);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      ViewAdapters.bindTextButton(this.secondaryButton, rightButton);
    }
    // The click commands have their own slots, so replacing a command rebinds only the click
    // handler without calling bindTextButton again.
    if ((dirtyFlags & 0x340L) != 0) {
      CommandAdapters.bindClick(this.primaryButton, leftCommand);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      CommandAdapters.bindClick(this.secondaryButton, rightCommand);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.backgroundView
      flag 1 (0x2L): viewModel.titleLabel
      flag 2 (0x4L): viewModel.descriptionLabel
      flag 3 (0x8L): viewModel.progressBar
      flag 4 (0x10L): viewModel.leftButton
      flag 5 (0x20L): viewModel.rightButton
      flag 6 (0x40L): viewModel.leftButtonCommand
      flag 7 (0x80L): viewModel.rightButtonCommand
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
