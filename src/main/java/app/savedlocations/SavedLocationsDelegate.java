/*
 * Receives callbacks from the saved-locations view model and applies them to a
 * SavedLocationsFragment2, reaching its binding, adapter, root view and view model through that
 * fragment's static accessors. The map, candidate-location and search-result callbacks are empty.
 * Display-mode changes either refresh the list or add the location editor fragment. Location
 * options open a popup menu: the edit item goes straight to the view model, and any other item
 * opens a delete confirmation that LocationDeleteCallback handles. Callbacks that touch the
 * activity or binding assume the fragment is attached and its view exists.
 */
package app.savedlocations;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.app.spkvm.GeocoderResult;
import com.garmin.android.apps.app.spkvm.SavedLocationsDelegateIntf;
import com.garmin.android.apps.app.spkvm.SavedLocationsDisplayMode;
import com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf;
import com.garmin.android.apps.app.ui.ThemedDialogProviderIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.userinterface.AlertDialog;

import java.util.ArrayList;

import app.dialog.ActionDialogFragment;
import app.startup.DialogHelper;

class SavedLocationsDelegate extends SavedLocationsDelegateIntf {
    final SavedLocationsFragment2 fragment;

    SavedLocationsDelegate(SavedLocationsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void resetMap(int longitude, int latitude) {
    }

    @Override
    public void updateCandidateLocations(ArrayList<GeocoderResult> candidateLocations) {
    }

    @Override
    public void close() {
        // getActivity is null once the fragment is detached, so this assumes an attached fragment.
        this.fragment.getActivity().finish();
    }

    @Override
    public void displaySearchResultOnMap(GeocoderResult searchResult) {
    }

    @Override
    public void updateDisplayMode(SavedLocationsDisplayMode savedLocationsDisplayMode) {
        // When the host is not a SavedLocationsActivity, the accessor returns null and
        // display-mode changes are ignored.
        if (SavedLocationsFragment2.getViewModel(this.fragment) != null) {
            switch (savedLocationsDisplayMode) {
                case SAVEDLOCATIONS:
                    // Reloads the current locations from the view model and hands them to the
                    // existing adapter.
                    SavedLocationsFragment2.getAdapter(this.fragment).updateItems(this.fragment.getContext(), SavedLocationsFragment2.getLocations(this.fragment));
                    break;
                case CANDIDATELOCATIONS: {
                    SavedLocationsFragment locationEditor = SavedLocationsFragment.newInstance();
                    FragmentManager fragmentManager = this.fragment.getActivity().getSupportFragmentManager();
                    // The editor is added to the activity's fragment_container under the tag
                    // "LOCATION_EDITOR".
                    FragmentTransactionUtils.addFragment(fragmentManager, R.id.fragment_container, locationEditor, false, "LOCATION_EDITOR");
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void updateTitle(String title) {
        SavedLocationsFragment2.getBinding(this.fragment).subtitleText.setText(title);
    }

    @Override
    public void updateSearchResults(ArrayList<GeocoderResult> searchResults, Integer selectedId) {
    }

    @Override
    public void displayLocationOptions(int locationId) {
        // The popup is anchored to rootView, which holds the last clicked row, or the fragment's
        // root view if no row has been clicked since onCreateView.
        PopupMenu popup = new PopupMenu(SavedLocationsFragment2.getRootView(this.fragment).getContext(), SavedLocationsFragment2.getRootView(this.fragment), 0);
        popup.getMenuInflater().inflate(R.menu.menu_saved_locations, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> handleLocationMenuItem(locationId, menuItem));
        popup.show();
    }

    private boolean handleLocationMenuItem(int locationId, MenuItem menuItem) {
        SavedLocationsViewModelIntf viewModel = SavedLocationsFragment2.getViewModel(this.fragment);
        if (viewModel != null) {
            // Only the edit item is matched by id; any other menu item falls through to the delete
            // confirmation.
            if (menuItem.getItemId() == R.id.menu_item_edit_location) {
                viewModel.editLocation(locationId);
                return true;
            }
            AlertDialog dialog = ThemedDialogProviderIntf.getSingleton().getThemedDialog(null, this.fragment.getString(R.string.route_reset_location_confirmation_alert_message, SavedLocationsFragment2.getLocationTitle(this.fragment, Integer.valueOf(locationId))), true, this.fragment.getString(R.string.common_text_delete), this.fragment.getString(R.string.common_action_cancel));
            LocationDeleteCallback locationDeleteCallback = new LocationDeleteCallback(this, viewModel, locationId);
            String str = ActionDialogFragment.TAG;
            // The confirmation is shown on the parent fragment manager, using
            // ActionDialogFragment.TAG both as the helper's first argument and as the transaction
            // tag.
            DialogHelper.createAlertDialog(str, dialog, null, locationDeleteCallback).show(this.fragment.getParentFragmentManager(), str);
        }
        // The click is reported as handled only on the edit path; the delete path and a missing
        // view model both return false.
        return false;
    }
}
