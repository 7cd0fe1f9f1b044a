/*
 * Handles the button chosen in a delete-confirmation dialog for one saved location. The default
 * action clears the location through the view model and then dismisses the dialog, cancel and
 * destructive only dismiss it, and any other type does nothing.
 */
package app.savedlocations;

import com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;

import app.startup.DialogHelper;

class LocationDeleteCallback extends DialogHelper.ActionCallback {
    final SavedLocationsDelegate delegate;
    final SavedLocationsViewModelIntf viewModel;
    final int locationId;

    LocationDeleteCallback(SavedLocationsDelegate delegate, SavedLocationsViewModelIntf viewModel, int locationId) {
        this.delegate = delegate;
        this.viewModel = viewModel;
        this.locationId = locationId;
    }

    @Override // app.startup.DialogHelper.ActionCallback
    public void onActionSelected(AlertDialogActionType alertDialogActionType) {
        switch (alertDialogActionType) {
            case DEFAULT:
                this.viewModel.clearLocation(this.locationId);
                // falls through: the dialog is dismissed after clearing as well
            case CANCEL:
            case DESTRUCTIVE: {
                // The dialog service is a singleton that can be absent; in that case dismissal is
                // skipped without error.
                DialogServiceIntf dialogService = DialogServiceIntf.getSingleton();
                if (dialogService != null) {
                    dialogService.dismissMessageDialog();
                }
                break;
            }
            default:
                break;
        }
    }
}
