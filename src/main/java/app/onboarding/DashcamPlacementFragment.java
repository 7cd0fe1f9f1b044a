/*
 * Shows the dashcam placement onboarding page: a recycler list built from the
 * "settings-dashcamplacement" table view model, plus back and skip actions from a
 * DashcamPositionViewModel. onCreateView inflates the binding and wires the back trigger to the
 * activity's back dispatcher and the skip trigger to completing the camera placement onboarding
 * state. onResume creates the table model once, activates it and registers the observer; onPause
 * deactivates and unregisters it. Every reload, row click and resume rebuilds the whole adapter
 * from the model's current sections through bindTable.
 */
package app.onboarding;

import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.table.TableAdapter;
import app.table.RowItem;
import app.table.TableRowListener;
import app.table.SectionItem;
import app.ui.binding.ListBaseBinding;

import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;
import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf;

import java.util.ArrayList;
import java.util.Iterator;

public class DashcamPlacementFragment extends Fragment implements BackPressHandler {
    private ListBaseBinding binding;
    private TableAdapter adapter;
    private TableViewModelIntf viewModel;

    /**
     * Row clicks go to the table model and the list is rebuilt at once, so the new row state shows
     * without waiting for a reload callback; accessory and slider events are ignored.
     */
    private final TableRowListener rowListener = new TableRowListener() {
        @Override
        public void onRowClick(TableRow row) {
            if (viewModel != null) {
                viewModel.rowSelected(row);
                bindTable();
            }
        }
        @Override
        public void onAccessoryClick(TableRow row) {}
        @Override
        public void onSliderChanged(TableRow row, float value) {}

    };

    /**
     * Only reloadData reacts, by rebuilding the list; the other observer callbacks do nothing on
     * this page.
     */
    private final TableViewModelObserverIntf observer = new TableViewModelObserverIntf() {
        @Override
        public void showToast(String message) {}
        @Override
        public void reloadData() {
            bindTable();
        }
        @Override
        public void performAction(String action) {}
        @Override
        public void performActionWithParameter(String action, long value) {}
        @Override
        public void showTable(TableViewModelIntf table, String title) {}
        @Override
        public void showDialog(AlertDialog dialog, ArrayList buttons) {}
    };

    /**
     * Builds a fresh adapter on each call instead of updating the old one; binding must already be
     * set, which holds once onCreateView has inflated it.
     */
    private void bindTable() {
        adapter = TableAdapter.create(getContext(), rowListener, BR.itemModel, BR.actionHandler, R.layout.settings_row_item, R.layout.settings_section_item, R.layout.settings_spacing_item, buildItems());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Flattens the sections into one list of headers and rows; before the first onResume the table
     * model is null, so the call from onCreateView gets an empty list. Example: a first section
     * with a hidden title and 3 rows, then a second with 2 rows, gives rows 0..2 of 3, one header,
     * then rows 0..1 of 2, six items in all.
     */
    private ArrayList buildItems() {
        ArrayList items = new ArrayList();
        if (viewModel == null) {
            return items;
        }

        int sectionIndex = 0;
        Iterator<TableSection> sectionIterator = viewModel.getSections().iterator();
        while (sectionIterator.hasNext()) {
            TableSection section = sectionIterator.next();
            // The first section's header is shown only when it has a title that is visible;
            // every later section always gets a header item.
            if (sectionIndex > 0 || (section.getTitle() != null && section.getTitle().getIsVisible())) {
                items.add(new SectionItem(section));
            }

            ArrayList<TableRow> rows = section.getRows();

            for (int rowIndex = 0; rowIndex < rows.size(); ++rowIndex) {
                items.add(new RowItem(rows.get(rowIndex), rowIndex, rows.size()));
            }
            sectionIndex++;
        }

        return items;
    }

    @Override
    public boolean canPopBack() {
        return true;
    }

    private void onPlacementEvent(Unit event) {
        // Replays a system back press through the activity's dispatcher, so whatever back handling
        // the activity has registered decides where the user goes.
        getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Needs no fragment state; when OnboardingManagerIntf.create returns null the step is not
     * recorded.
     */
    private static void completeOnboardingStep(Unit event) {
        OnboardingManagerIntf onboardingMgr = OnboardingManagerIntf.create();
        if (onboardingMgr != null) {
            onboardingMgr.stateCompleted(OnboardingState.CAMERAPLACEMENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashcam_position, container, false);

        View rootView = this.binding.getRoot();

        // This position model lives only in the local variable and is separate from the viewModel
        // field, which holds the table model.
        DashcamPositionViewModel viewModel = DashcamPositionViewModel.FACTORY.create();
        binding.setListViewModel(viewModel);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        viewModel.getBackTrigger().observe(
                getViewLifecycleOwner(),
                event -> onPlacementEvent((Unit) event)
        );

        viewModel.getSkipTrigger().observe(
                getViewLifecycleOwner(),
                event -> completeOnboardingStep((Unit) event)
        );

        bindTable();

        return rootView;
    }


    public static DashcamPlacementFragment newInstance() {
        return new DashcamPlacementFragment();
    }


    @Override
    public void onDestroyView() {
        binding.unbind();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.deactivate();
            viewModel.unregisterObserver(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel == null) {
            // Created once and kept across pause and resume; later resumes only reactivate it and
            // register the observer again.
            viewModel = TableViewModelFactoryIntf.createTableViewModel("settings-dashcamplacement");
        }
        viewModel.activate();
        viewModel.registerObserver(observer);

        bindTable();
        // Posted to the root view, so the nav bar check runs on a later turn of the main thread's
        // message queue, after this resume returns.
        binding.getRoot().post(() -> refreshNavBar());
    }

    private void refreshNavBar() {
        hideNavBarIfUnsupported();
    }

    private void hideNavBarIfUnsupported() {
        // Hides the back button when the application's feature toggle is off; nothing here shows
        // it again when the toggle is on.
        if (!((GeckoApplication) getActivity().getApplication()).getFeatureToggle().isEnabled()) {
            binding.navBar.backButton.setVisibility(View.GONE);
        }
    }
}
