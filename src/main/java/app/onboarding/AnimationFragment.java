/*
 * Hosts the pairing screen around a fragment-scoped DialogViewModel. The view model observes the
 * fragment's lifecycle, so starting and stopping the fragment attaches and detaches the native
 * pairing delegate. The view model's LiveData drives the animation and the settings shortcut. Back
 * presses are answered by the view model.
 */
package app.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.startup.LottieAnimationHelper;
import app.ui.binding.LottieDialogBinding;

/**
 * Bluetooth Classic pairing screen: shows the engine's pairing progress with the device's
 * animation, and opens the app's system settings when the engine asks for them.
 */
public final class AnimationFragment extends Fragment implements BackPressHandler2 {
    private static final String TAG = AnimationFragment.class.getSimpleName();
    private static final String ARG_IS_ONBOARDING = "IS_ONBOARDING";

    private DialogViewModel viewModel;

    public static AnimationFragment newInstance(boolean isOnboarding) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_ONBOARDING, isOnboarding);
        AnimationFragment fragment = new AnimationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) keeps the same model across view recreation. Adding it as a
        // lifecycle observer is what runs its onStart and onStop with the fragment.
        viewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        getLifecycle().addObserver(viewModel);
        LottieDialogBinding binding = LottieDialogBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The cast is needed because getDeviceAnimation returns a raw MutableLiveData.
        viewModel.getDeviceAnimation().observe(getViewLifecycleOwner(),
                name -> LottieAnimationHelper.companion.showAnimation(binding.animationView, (String) name, TAG));
        viewModel.getOpenAppSettingsEvent().observe(getViewLifecycleOwner(), event -> openAppSettings());
        return binding.getRoot();
    }

    private void openAppSettings() {
        // The package: URI opens the details page of this app rather than the general settings
        // list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public boolean canGoBack() {
        // Before onCreateView has run there is no view model, and back is allowed. Afterwards the
        // native pairing model decides.
        return viewModel == null || viewModel.onBackPressed();
    }
}
