/*
 * Abstract fragment base that fulfils the dialog callback interface with empty bodies, so a
 * subclass overrides only the dialogs it actually shows, and every other request is silently
 * dropped. It adds three abstract hooks, restartVerification, skipVerification and
 * onVerificationResult. ScreenPresenter calls these through its weak fragment reference when the
 * view model restarts or skips the verification test or reports its result. onDestroyView releases
 * ButterKnife bindings before the base teardown.
 */
package soldevia;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.apps.gecko.main.DialogServiceDelegate;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertItemDialog;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ListOptionsDialog;
import com.garmin.android.lib.userinterface.ListOptionsDialogObserverIntf;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ToggleButtonInteractionIntf;

public abstract class BaseFragment extends Fragment implements DialogServiceDelegate.DialogCallback {
    /**
     * Each dismiss callback here is a no-op; a subclass that overrides a show method should
     * override the matching dismiss too, or the dialog it opened is never closed by these calls.
     */
    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void dismissActivityIndicator() {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void dismissAlertItemDialog() {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void dismissListOptionDialog() {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void dismissMessageDialog() {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void dismissNavigationConfirmation() {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void dismissShare() {
    }

    /**
     * Called by ScreenPresenter.restartVerificationTest when the view model asks for the test to
     * run again.
     */
    public abstract void restartVerification();

    /**
     * Called by ScreenPresenter.skipVerificationTest when the view model asks to skip the test.
     */
    public abstract void skipVerification();

    /**
     * Empty like the other show callbacks: without an override the message is discarded and
     * nothing appears on screen.
     */
    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showActivityIndicator(String message) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showAlertItem(AlertItemDialog alertItemDialog, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showListOptions(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf listOptionsDialogObserverIntf) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showMessage(AlertDialog alertDialog, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showNavigationConfirmation(NavigationDialogInfo navigationDialogInfo) {
    }

    /**
     * The observer is never notified by this default, so no cancel event can reach it unless a
     * subclass shows the indicator.
     */
    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showCancelableActivityIndicator(String title, ActivityIndicatorDialogObserverIntf observer, String cancelText) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showShare(String text) {
    }

    /**
     * Entered text and button actions never reach either observer unless a subclass overrides
     * this.
     */
    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showTextEntry(AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textObserver, AlertDialogActionObserverIntf alertObserver) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showTextEntryWithSuffix(AlertDialog alertDialog, TextInput textInput, Label suffix, TextInputInteractionIntf textObserver, AlertDialogActionObserverIntf alertObserver) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showToastMessage(String message) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void showToggleButton(AlertDialog alertDialog, ToggleButton toggleButton, ToggleButtonInteractionIntf toggleButtonInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void startNavigationConfirmationTimer(float duration) {
    }

    @Override // com.garmin.android.apps.gecko.main.DialogServiceDelegate.DialogCallback
    public void updateListOptions(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf listOptionsDialogObserverIntf) {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Unbinds the views ButterKnife bound for this fragment before the superclass destroys the
        // view, so bound fields don't outlive the view hierarchy.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * Receives the outcome from ScreenPresenter.verificationTestComplete, and only while the
     * presenter's fragment reference is still alive.
     */
    public abstract void onVerificationResult(SoldeViaVerificationResultType soldeViaVerificationResultType);
}
