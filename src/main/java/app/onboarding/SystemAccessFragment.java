/*
 * Hosts the dash cam pairing screen: on creation it opens the system-access activity when access
 * is missing, then inflates a binding that plays the presenter's device animation and returns to
 * the previous screen when the presenter signals. The DashcamPairingViewModel presenter is
 * activated, with this fragment as listener, in onStart and deactivated, with the listener
 * cleared, in onStop, so callbacks arrive only while the fragment is started. Back support comes
 * from the arguments written by newInstance.
 */
package app.onboarding;

import kotlin.Unit;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity;

import java.lang.ref.WeakReference;

import app.permissions.SystemAccessChecker;
import app.ui.binding.FragmentDashcamBlePairingBinding;

public class SystemAccessFragment extends Fragment implements DashcamPairingViewModel.DashcamPairingModelListener, BackPressHandler2 {
    private static final String KEY_BACK_PRESS_SUPPORTED = "back_press_supported";
    /**
     * Held weakly so this fragment does not keep the inflated views alive; it is null until
     * onCreateView runs.
     */
    private WeakReference<FragmentDashcamBlePairingBinding> bindingRef;
    /**
     * False unless the arguments say otherwise; canGoBack reports it.
     */
    private boolean backPressSupported;
    private final DashcamPairingViewModel presenter = new DashcamPairingViewModel();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean canGoBack() {
        return this.backPressSupported;
    }

    /**
     * The navigation payload carries nothing; the press is forwarded to the host activity and
     * dropped when the fragment is detached.
     */
    private void handleBackPress(Unit aBackPress) {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Storing the flag in the arguments bundle lets it survive fragment recreation, since the
     * framework restores arguments; for example newInstance(true) makes canGoBack return true once
     * onCreateView has run.
     */
    public static SystemAccessFragment newInstance(boolean aBackPressSupported) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_BACK_PRESS_SUPPORTED, aBackPressSupported);
        SystemAccessFragment fragment = new SystemAccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestSystemAccess() {
        // Launches the access screen only when access is missing, with a scene-transition
        // animation from the host activity.
        if (!SystemAccessChecker.hasSystemAccess(getActivity())) {
            startActivity(EnableSystemAccessActivity.buildIntent(requireActivity(), true, true, false, false, true, "Dash Cam", DeviceSelectionType.DCMINI.toString()), ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle());
        }
    }

    // Opens this app's page in the system settings
    @Override
    public void onAppSettingsRequested() {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI selects this app's own details page.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(268435456);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        this.presenter.deactivateViewModel();
        super.onStop();
        // Deactivation happens before super.onStop and the listener is cleared last, the reverse
        // of the order in onStart.
        this.presenter.setListener(null);
    }

    @Override
    public void onDeviceAnimationStarted() {
        // The binding may already be gone, so the animation is configured and started only when
        // the weak reference still resolves.
        FragmentDashcamBlePairingBinding lottieDialogBinding2 = this.bindingRef.get();
        if (lottieDialogBinding2 != null) {
            lottieDialogBinding2.loadingAnimation.enableMergePathsForKitKatAndAbove(true);
            lottieDialogBinding2.loadingAnimation.setRepeatCount(-1);
            lottieDialogBinding2.loadingAnimation.setAnimation(this.presenter.getDeviceAnimation());
            lottieDialogBinding2.loadingAnimation.playAnimation();
        }
    }

    @Override
    public void onPairingStateChanged() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestSystemAccess();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentDashcamBlePairingBinding binding = FragmentDashcamBlePairingBinding.inflate(inflater, container, false);
        this.bindingRef = new WeakReference<>(binding);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.backPressSupported = bundle.getBoolean(KEY_BACK_PRESS_SUPPORTED);
        }
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so a
        // recreated view registers a fresh observer.
        this.presenter.getNavigationHelper().observe(getViewLifecycleOwner(), event -> handleBackPress((Unit) event));
        binding.setLottieModel(this.presenter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        DashcamPairingViewModel dashcamPairingViewModel = this.presenter;
        dashcamPairingViewModel.setListener(this);
        dashcamPairingViewModel.activateViewModel();
    }
}
