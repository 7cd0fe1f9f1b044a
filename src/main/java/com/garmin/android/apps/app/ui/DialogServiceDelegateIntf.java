/*
 * Abstract callbacks for putting dialogs on screen and taking them down; a subclass implements
 * every method, and an instance is what DialogServiceIntf.setDelegate passes into the native side.
 * Most display methods take the dialog content together with an observer or interaction object for
 * user input. The dismiss methods take no arguments, so the subclass's own state has to decide
 * which shown dialog of each kind to close.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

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

@Keep
public abstract class DialogServiceDelegateIntf {
    /**
     * Takes both a per-control interaction object and an alert-level action observer; both text
     * entry methods use the same pairing.
     */
    public abstract void displayToggleButtonDialog(AlertDialog alertDialog, ToggleButton toggleButton, ToggleButtonInteractionIntf toggleButtonInteraction, AlertDialogActionObserverIntf alertDialogActionObserver);

    public abstract void displayTextEntryDialog(AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteraction, AlertDialogActionObserverIntf alertDialogActionObserver);

    public abstract void displayListOptionsDialog(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf listOptionsDialogObserver);

    /**
     * Takes the same arguments as displayListOptionsDialog but is a separate entry point, so an
     * implementation can tell a refresh of a list already on screen apart from a first display.
     */
    public abstract void updateListOptionsDialog(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf listOptionsDialogObserver);

    public abstract void dismissListOptionDialog();

    public abstract void dismissMessageDialog();

    public abstract void dismissAlertItemDialog();

    public abstract void displayAlertItemDialog(AlertItemDialog alertItemDialog, AlertDialogActionObserverIntf alertDialogActionObserver);

    public abstract void dismissActivityIndicatorDialog();

    /**
     * Takes only a title; the cancelable variant below adds an observer and the text for its
     * cancel control.
     */
    public abstract void displayActivityIndicatorDialogWithTitle(String title);

    public abstract void displayCancelableActivityIndicatorDialogWithTitle(String title, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserverIntf, String cancelText);

    public abstract void displayMessageDialog(AlertDialog alertDialog, AlertDialogActionObserverIntf alertDialogActionObserver);

    public abstract void displayNavigationConfirmationDialog(NavigationDialogInfo navigationDialogInfo);

    public abstract void dismissNavigationConfirmationDialog();

    /**
     * Only a float duration is passed, with no dialog reference, so the implementation must link
     * it to the navigation confirmation dialog it is showing.
     */
    public abstract void startNavigationConfirmationTimer(float duration);

    public abstract void displayTextEntryDialogWithSuffix(AlertDialog alertDialog, TextInput textInput, Label label, TextInputInteractionIntf textInputInteraction, AlertDialogActionObserverIntf alertDialogActionObserver);

    /**
     * Share and toast take only a string and no observer, so nothing comes back to the caller
     * through this interface.
     */
    public abstract void displayShareDialog(String message);

    public abstract void dismissShareDialog();
    public abstract void displayToast(String msg);
}
