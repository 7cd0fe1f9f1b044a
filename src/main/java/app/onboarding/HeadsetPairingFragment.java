/*
 * Shows the headset pairing screen by inflating its layout and binding HeadsetPairingViewModel,
 * and answers the view model's callbacks by looping the device animation or opening the system app
 * details page. The view model is activated in onStart and deactivated in onStop, with this
 * fragment registered as its listener only in between. When system access is missing, onCreate
 * first starts EnableSystemAccessActivity. A pairing event from the view model becomes an activity
 * back press.
 */
package app.onboarding;

import kotlin.Unit;

import app.permissions.SystemAccessChecker;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.binding.ContentOverlayBinding;

import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity;

public class HeadsetPairingFragment extends Fragment implements HeadsetPairingViewModel.PairingViewCallback, BackPressHandler2 {
    private static final String BACK_PRESS_SUPPORTED_KEY = "back_press_supported";
    private ContentOverlayBinding binding;
    /**
     * Read from the arguments in onCreateView and false until then, so canGoBack answers false
     * before the view exists.
     */
    private boolean backPressSupported;
    private HeadsetPairingViewModel viewModel = new HeadsetPairingViewModel();

    private void onBackRequested(Unit unit) {
        getActivity().onBackPressed();
    }

    public static HeadsetPairingFragment newInstance(boolean backPressSupported) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BACK_PRESS_SUPPORTED_KEY, backPressSupported);
        HeadsetPairingFragment headsetPairingFragment = new HeadsetPairingFragment();
        headsetPairingFragment.setArguments(bundle);
        return headsetPairingFragment;
    }

    /**
     * Returns false when access is already granted; otherwise launches the access activity with a
     * scene transition and returns true. onCreate ignores the result, so the fragment builds its
     * view either way.
     */
    private boolean ensureSystemAccess() {
        if (SystemAccessChecker.hasSystemAccess(requireActivity())) {
            return false;
        }
        Intent intentCreateIntent = EnableSystemAccessActivity.buildIntent(requireActivity(), true, true, false, false, true, "Headset", DeviceSelectionType.DEZLHEADSET.toString());
        Bundle bundleToBundle = ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle();
        startActivity(intentCreateIntent, bundleToBundle);
        return true;
    }

    @Override // app.onboarding.HeadsetPairingViewModel.PairingViewCallback
    public void openAppSettings() {
        // Null when the fragment is not attached; the settings page is then not opened.
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override // app.onboarding.BackPressHandler2
    public boolean canGoBack() {
        // The view model decides only when the arguments allowed back presses; its boolean answer
        // is returned unchanged.
        return this.backPressSupported ? this.viewModel.handleBackPressed() : false;
    }

    @Override // app.onboarding.HeadsetPairingViewModel.PairingViewCallback
    public void playDeviceAnimation() {
        this.binding.animationView.enableMergePathsForKitKatAndAbove(true);
        // A repeat count of -1 keeps the animation looping until it is stopped.
        this.binding.animationView.setRepeatCount(-1);
        this.binding.animationView.setAnimation(this.viewModel.getDeviceAnimation());
        this.binding.animationView.playAnimation();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ensureSystemAccess();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_headset_pairing, viewGroup, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.backPressSupported = arguments.getBoolean(BACK_PRESS_SUPPORTED_KEY);
        }
        // Tied to the view lifecycle, so the observer goes away with the view; each emitted event
        // calls onBackRequested.
        this.viewModel.getPairingEvent().observe(getViewLifecycleOwner(), unit -> onBackRequested((Unit) unit));
        this.binding.setViewModel(this.viewModel);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // The flag added here is cleared again in onStop, so it applies only while the fragment is
        // started.
        getActivity().getWindow().addFlags(128);
        // The listener is set before activate so that callbacks raised during activation already
        // reach this fragment.
        this.viewModel.setListener(this);
        this.viewModel.activate();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        this.viewModel.deactivate();
        getActivity().getWindow().clearFlags(128);
        super.onStop();
        // Removed only after the view model is deactivated, the reverse of the order used in
        // onStart.
        this.viewModel.setListener(null);
    }
}
