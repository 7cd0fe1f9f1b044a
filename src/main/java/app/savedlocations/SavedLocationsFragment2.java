/*
 * Shows saved locations from the hosting SavedLocationsActivity's view model in a RecyclerView,
 * styled by a static view-state provider. onCreateView inflates the binding, builds the adapter
 * from the current locations and wires the back button. onResume registers a
 * SavedLocationsDelegate with the view model and onPause removes it, so view-model callbacks reach
 * this fragment only while it is resumed. An item click records the clicked view as rootView,
 * which the delegate later uses as the popup anchor, and then forwards the item id to the view
 * model. Static accessors expose private state to the delegate, and every view-model lookup here
 * tolerates its absence.
 */
package app.savedlocations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import app.bindingadapters.ViewBinder;
import app.ui.binding.FragmentSavedLocationsBinding;
import app.ui.style.ColorUtils;

import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.apps.app.spkvm.SavedLocationsDelegateIntf;
import com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf;
import com.garmin.android.apps.app.ui.SavedLocationsTableViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.SavedLocationsActivity;

import java.util.Collections;
import java.util.List;

public class SavedLocationsFragment2 extends Fragment {

    private FragmentSavedLocationsBinding binding;
    private SavedLocationsAdapter adapter;
    private final SavedLocationClickListener clickListener = new SavedLocationClickListener() {
        @Override
        public void onItemClicked(SavedLocation item, View view) {
            SavedLocationsViewModelIntf vm = SavedLocationsFragment2.this.findViewModel();
            if (vm != null) {
                // The view is stored before locationSelected, so if the view model responds with
                // displayLocationOptions, the popup anchors to this row.
                rootView = view;
                vm.locationSelected(item.getId());
            }
        }
    };
    private View rootView;

    /**
     * A single delegate per fragment is reused across resume cycles.
     */
    private final SavedLocationsDelegateIntf delegate = new SavedLocationsDelegate(this);

    // Accessors used by SavedLocationsDelegate.
    static SavedLocationsAdapter getAdapter(SavedLocationsFragment2 fragment) {
        return fragment.adapter;
    }

    static FragmentSavedLocationsBinding getBinding(SavedLocationsFragment2 fragment) {
        return fragment.binding;
    }

    static View getRootView(SavedLocationsFragment2 fragment) {
        return fragment.rootView;
    }

    static String getLocationTitle(SavedLocationsFragment2 fragment, Integer id) {
        return fragment.findLocationTitle(id);
    }

    static List<SavedLocation> getLocations(SavedLocationsFragment2 fragment) {
        return fragment.fetchLocations();
    }

    static SavedLocationsViewModelIntf getViewModel(SavedLocationsFragment2 fragment) {
        return fragment.findViewModel();
    }

    @Nullable
    private SavedLocationsViewModelIntf findViewModel() {
        // Returns null when the fragment is detached, because a null activity fails instanceof, or
        // when another activity hosts it.
        if (getActivity() instanceof SavedLocationsActivity) {
            return ((SavedLocationsActivity) getActivity()).getViewModel();
        }
        return null;
    }

    public static SavedLocationsFragment2 newInstance() {
        return new SavedLocationsFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Clears whatever the container already holds; the inflated view is not attached here
        // because the fragment manager adds the returned view.
        if (container != null) {
            container.removeAllViews();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_locations, container, false);
        View v = binding.getRoot();
        ButterKnife.bind(this, v);
        // Until a row is clicked, the popup anchor defaults to the fragment's root view.
        rootView = v;

        // The adapter starts from a snapshot of the locations; later changes arrive through the
        // delegate's updateItems call.
        adapter = SavedLocationsAdapter.create(getContext(), clickListener, fetchLocations());
        binding.recyclerView.setAdapter(adapter);

        StaticViewStateProviderIntf svsp = StaticViewStateProviderIntf.getSingleton();
        // Without a provider, styling is skipped and the layout's own colours remain.
        if (null != svsp) {
            SavedLocationsTableViewState viewState = svsp.getSavedLocationsTableView();

            binding.container.setBackgroundColor(ColorUtils.toArgb(viewState.getBackgroundColor()));
            binding.titleText.setTextColor(ColorUtils.toArgb(viewState.getCardHeaderTextColor()));

            ViewBinder.bindImageButton(binding.backButton, viewState.getAndroidNavBar().getLeftIconButton());
            ViewBinder.bindLabel(binding.subtitleText, viewState.getAndroidNavBar().getTitle());
            ViewBinder.bindViewPlain(binding.rootLayout, viewState.getAndroidNavBar().getBackground());

            binding.recyclerView.setBackgroundColor(ColorUtils.toArgb(viewState.getCardColor()));
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavedLocationsViewModelIntf vm = findViewModel();
                if (vm != null) {
                    vm.backClicked();
                }
            }
        });
        binding.titleText.setText(getString(R.string.route_saved_locations_list_title_text_bar_format, getString(R.string.common_text_locations)));
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        SavedLocationsViewModelIntf vm = findViewModel();
        if (vm != null) {
            // Removing the delegate on pause means view-model updates no longer touch this
            // fragment's views while it is not in the foreground.
            vm.removeDelegate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        SavedLocationsViewModelIntf vm = findViewModel();
        if (vm != null) {
            vm.setDelegate(delegate);

            StaticViewStateProviderIntf svsp = StaticViewStateProviderIntf.getSingleton();
            if (null != svsp) {
                SavedLocationsTableViewState viewState = svsp.getSavedLocationsTableView();

                // Re-binding on each resume restores the provider's subtitle, which the delegate's
                // updateTitle may have replaced through setText.
                ViewBinder.bindLabel(binding.subtitleText, viewState.getAndroidNavBar().getTitle());
            }
        }
    }

    private List<SavedLocation> fetchLocations() {
        SavedLocationsViewModelIntf vm = findViewModel();
        if (vm != null) {
            return vm.getLocations();
        } else {
            // The empty list is immutable, so callers must not add to it.
            List<SavedLocation> locations = Collections.emptyList();
            return locations;
        }
    }

    /**
     * Linear scan over a fresh fetch of the locations; for example, with ids [3, 7] and id 7 it
     * returns the second title. It returns null for a null id or no match, and the first match
     * wins if ids repeat.
     */
    private String findLocationTitle(@Nullable Integer id) {
        if (id != null) {
            List<SavedLocation> locations = fetchLocations();
            for (SavedLocation location : locations) {
                // Unboxing with intValue compares ids by value rather than by Integer reference.
                if (location.getId() == id.intValue()) {
                    return location.getTitle().getText();
                }

            }
        }
        return null;
    }
}
