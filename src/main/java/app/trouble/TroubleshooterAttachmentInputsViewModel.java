/*
 * Turns each attachment view state into three LiveData values that the UI observes: the primary
 * button, the first button and the first input's result code. Updates use setValue, so
 * onAttachmentStateChanged() must run on the main thread.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;

/**
 * All three values stay null until a matching update arrives. A later state with one input only
 * sets primaryButton, so firstButton and firstResultCode keep whatever a two-input state gave
 * them.
 */
public final class TroubleshooterAttachmentInputsViewModel extends ViewModel implements AttachmentStateListener {

  private final MutableLiveData primaryButton = new MutableLiveData();
  private final MutableLiveData firstButton = new MutableLiveData();
  private final MutableLiveData firstResultCode = new MutableLiveData();

  public MutableLiveData getFirstButton() {
    return firstButton;
  }

  public MutableLiveData getFirstResultCode() {
    return firstResultCode;
  }

  public MutableLiveData getPrimaryButton() {
    return primaryButton;
  }

  @Override
  public void onAttachmentStateChanged(TroubleshooterAttachmentViewState attachmentViewState) {
    // A null state throws here, before any value is set.
    Intrinsics.checkNotNullParameter(attachmentViewState, "attachmentViewState");
    // Only one or two inputs are handled; any other count leaves all three values unchanged.
    switch (attachmentViewState.getInputs().size()) {
      case 1:
        primaryButton.setValue(attachmentViewState.getInputs().get(0).getButton());
        break;

      case 2:
        firstButton.setValue(attachmentViewState.getInputs().get(0).getButton());
        // The result code is updated only when the first input has at least one; otherwise the
        // earlier value stays.
        if (!attachmentViewState.getInputs().get(0).getResultCodes().isEmpty()) {
          firstResultCode.setValue(attachmentViewState.getInputs().get(0).getResultCodes().get(0));
        }

        // With two inputs the second one becomes the primary button.
        primaryButton.setValue(attachmentViewState.getInputs().get(1).getButton());
        break;
    }
  }
}
