/*
 * Runs camera setup for one device. newInstance stores the device id and the live-preview flag in
 * the arguments. onCreateView hands them, and this fragment as listener, to the fragment-scoped
 * view model, which calls back for permissions, settings pages, the live feed and dismissal.
 * Lifecycle calls come in fixed pairs: start in onStart and deactivate in onStop. close runs only
 * in onDestroy when the activity itself is finishing, so a configuration change keeps the view
 * model's work alive.
 */
package com.garmin.android.apps.gecko.onboarding;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.onboarding.BackPressHandler;
import app.ui.binding.OnboardingBinding;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.Map;

/**
 * Sets up a dash camera's Wi-Fi link for the device named in the arguments: the shared camera
 * setup view model drives the screen, and this fragment answers its requests for the Wi-Fi
 * permission and the system settings pages.
 */
public final class CameraSetupFragment extends Fragment implements CameraSetupViewModel.CameraSetupListener, BackPressHandler {
    private static final String TAG = CameraSetupFragment.class.getSimpleName();
    private static final String ARG_DEVICE_ID = "DEVICE_ID";
    private static final String ARG_SKIP_LIVE_PREVIEW = "SKIP_LIVE_PREVIEW";

    private CameraSetupViewModel viewModel;

    /**
     * Registered as a field initialiser because launchers must be registered before the fragment
     * is started. The grant counts only when no requested permission came back denied:
     * {NEARBY_WIFI_DEVICES=true, ACCESS_FINE_LOCATION=false} reports false, and an empty result
     * map reports true.
     */
    private final ActivityResultLauncher<String[]> wifiPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            (Map<String, Boolean> result) -> viewModel.onWiFiPermissionResult(!result.containsValue(Boolean.FALSE)));

    public static CameraSetupFragment newInstance(String aDeviceId, boolean aSkipLivePreview) {
        Bundle args = new Bundle();
        args.putString(ARG_DEVICE_ID, aDeviceId);
        args.putBoolean(ARG_SKIP_LIVE_PREVIEW, aSkipLivePreview);
        CameraSetupFragment fragment = new CameraSetupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model is returned after the view is recreated;
        // the arguments and the listener are applied again each time.
        viewModel = new ViewModelProvider(this).get(CameraSetupViewModel.class);
        Bundle args = requireArguments();
        viewModel.setDeviceId(args.getString(ARG_DEVICE_ID));
        viewModel.setSkipLivePreview(args.getBoolean(ARG_SKIP_LIVE_PREVIEW));
        viewModel.setListener(this);
        OnboardingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_setup, container, false);
        binding.setOnboardingViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.start();
    }

    @Override
    public void onStop() {
        viewModel.deactivate();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onCreateView ever created the view
        // model.
        if (viewModel != null && requireActivity().isFinishing()) {
            viewModel.close();
        }
        super.onDestroy();
    }

    public boolean handleBackPressed() {
        return viewModel.handleBackPressed();
    }

    @Override
    public void onLiveFeedRequested() {
        // This screen has no preview surface; the setup goes on without the live feed.
        AppLogger.debug(TAG, "live feed requested");
    }

    @Override
    public void onDismiss() {
        // The pop is posted to the UI thread and skipped if the fragment is no longer added when
        // it runs, because getParentFragmentManager throws once the fragment is detached.
        requireActivity().runOnUiThread(() -> {
            if (isAdded()) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onWiFiPermissionRequested() {
        // From Android 13 (TIRAMISU), access to nearby Wi-Fi needs NEARBY_WIFI_DEVICES in addition
        // to fine location; older versions ask only for fine location.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        wifiPermissionLauncher.launch(permissions);
    }

    @Override
    public void onOpenWiFiSettings(@NonNull String aSSID, @NonNull String aDeviceName) {
        AppLogger.debug(TAG, "join " + aSSID + " of " + aDeviceName + " in the Wi-Fi settings");
        // Opens the general Wi-Fi settings page. The SSID and device name are only logged, so the
        // user must pick the network there.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void onLocationServicesDisabled() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
