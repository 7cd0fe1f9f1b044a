/*
 * Shows the EULA screen. onCreateView inflates a scrollable form, creates a view-model interface
 * and wraps it in an EulaViewModel bound to the layout together with the activity and arguments. A
 * back press is handed to that presenter's back command.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.ScrollableFormBinding;

import com.garmin.android.apps.app.vm.EulaViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public class EulaFragment extends Fragment implements BackPressHandler2 {

    private EulaViewModel eulaPresenter;

    private EulaViewModelIntf eulaViewModel;

    public static EulaFragment newInstance() {
        return new EulaFragment();
    }

    /**
     * Needs onCreateView to have run first, since eulaPresenter is set only there. It runs the
     * current back command and always returns true, so the presenter decides what back does.
     */
    @Override
    public boolean canGoBack() {
        ((VMCommandIntf) eulaPresenter.getBackButtonCommandLiveData().getValue()).execute();
        return true;
    }

    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        ScrollableFormBinding rootView = ScrollableFormBinding.inflate(inflater, container, false);

        eulaViewModel = EulaViewModelIntf.create();

        // A new presenter is built on each view creation, which replaces any earlier one.
        eulaPresenter = new EulaViewModel(eulaViewModel, getActivity(), getArguments());

        rootView.setViewModel(eulaPresenter);

        return rootView.getRoot();
    }
}
