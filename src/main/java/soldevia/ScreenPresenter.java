/*
 * Connects a verification view model to the Android screen: it creates the model, serves as its
 * delegate, and turns delegate callbacks into fragment transactions, permission requests and calls
 * on a BaseFragment. As a lifecycle observer, onStart installs it as delegate and then activates
 * the model, and onStop deactivates and then detaches it, so callbacks are expected only between
 * those two. Each display callback adds a new fragment to R.id.fragment_container under a fixed
 * tag, and setupComplete later pops some of these tags. The activity and fragment are held weakly,
 * so callbacks check for null, and most then skip their work.
 */
package soldevia;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf;
import com.garmin.android.apps.app.spkvm.SoldeViaOption;
import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.spkvm.SoldeViaViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaCalibrateFragment;
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaConfirmationFragment;
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaInstructionFragment;
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaOptionsFragment;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;

public class ScreenPresenter extends SoldeViaDelegateIntf implements DefaultLifecycleObserver {
    private static final String TAG = "c";
    /**
     * Weak references let the activity and fragment be garbage collected while this presenter
     * still lives, so every get() may return null.
     */
    private final WeakReference activityRef;
    private final WeakReference fragmentRef;
    /**
     * One view model per presenter, created in the constructor and never replaced.
     */
    private final SoldeViaViewModelIntf viewModel;

    private ScreenPresenter(FragmentActivity fragmentActivity, BaseFragment fragment) {
        this.activityRef = new WeakReference(fragmentActivity);
        this.fragmentRef = new WeakReference(fragment);
        this.viewModel = SoldeViaViewModelIntf.create();
    }

    /**
     * Pops the back stack to the tagged fragment only when the manager currently holds one with
     * that tag; otherwise nothing happens.
     */
    private void popFragmentIfAdded(FragmentManager fragmentManager, String tag) {
        if (fragmentManager.findFragmentByTag(tag) != null) {
            FragmentTransactionUtils.popBackStackTo(fragmentManager, tag);
        }
    }

    public static ScreenPresenter create(FragmentActivity fragmentActivity, BaseFragment fragment) {
        return new ScreenPresenter(fragmentActivity, fragment);
    }

    public SoldeViaViewModelIntf getViewModel() {
        return this.viewModel;
    }

    /**
     * Passes the user's answer to the RECORD_AUDIO request made in requestRecordingPermission; the
     * screen receiving the permission result must call this, since the request itself returns
     * nothing to the model.
     */
    public void setRecordingPermissionResult(boolean granted) {
        this.viewModel.recordingPermissionResponse(granted);
    }

    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void displayConfirmation(int icon, String title, String message, String buttonLabel) {
        // The fragment is created and configured before the activity check, so when the activity
        // is gone it is simply discarded.
        SoldeViaConfirmationFragment confirmationFragment = SoldeViaConfirmationFragment.newInstance();
        confirmationFragment.configure(icon, title, message, buttonLabel);
        FragmentActivity fragmentActivity = (FragmentActivity) this.activityRef.get();
        if (fragmentActivity != null) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentActivity.getSupportFragmentManager(), R.id.fragment_container, confirmationFragment, true, "AUDIO_COMPLETE");
        }
    }

    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void displayInstruction() {
        SoldeViaInstructionFragment instructionFragment = SoldeViaInstructionFragment.newInstance();
        FragmentActivity fragmentActivity = (FragmentActivity) this.activityRef.get();
        if (fragmentActivity != null) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentActivity.getSupportFragmentManager(), R.id.fragment_container, instructionFragment, true, "AUDIO_INSTRUCTION");
        }
    }

    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void displayOptions(String title, String message, SoldeViaOption firstOption, SoldeViaOption secondOption, String note, boolean enabled) {
        SoldeViaOptionsFragment optionsFragment = SoldeViaOptionsFragment.newInstance();
        optionsFragment.setOptions(title, message, firstOption, secondOption, note, enabled);
        FragmentActivity fragmentActivity = (FragmentActivity) this.activityRef.get();
        if (fragmentActivity != null) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentActivity.getSupportFragmentManager(), R.id.fragment_container, optionsFragment, true, "AUDIO_OPTION");
        }
    }

    /**
     * The calibrate fragment is added under tag AUDIO_CALIBRATE, the tag that setupComplete pops
     * when running inside MainActivity.
     */
    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void displayVerification(int configurationId) {
        SoldeViaCalibrateFragment calibrateFragment = SoldeViaCalibrateFragment.newInstance();
        calibrateFragment.setConfigurationId(configurationId);
        FragmentActivity fragmentActivity = (FragmentActivity) this.activityRef.get();
        if (fragmentActivity != null) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(fragmentActivity.getSupportFragmentManager(), R.id.fragment_container, calibrateFragment, true, "AUDIO_CALIBRATE");
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStart(LifecycleOwner lifecycleOwner) {
        // The delegate is set before activate so any callback the model raises while activating
        // already has a receiver.
        this.viewModel.setDelegate(this);
        this.viewModel.activate();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public void onStop(LifecycleOwner lifecycleOwner) {
        // This reverses the order of onStart: the model is deactivated while the delegate is still
        // attached, and only then is the delegate detached.
        this.viewModel.deactivate();
        this.viewModel.removeDelegate();
    }

    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void requestRecordingPermission() {
        FragmentActivity fragmentActivity = (FragmentActivity) this.activityRef.get();
        Fragment fragment = (Fragment) this.fragmentRef.get();
        // Reports true without asking when the permission is already granted, and also when the
        // activity or fragment reference has been cleared.
        if (fragment == null || fragmentActivity == null || fragmentActivity.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            this.viewModel.recordingPermissionResponse(true);
        } else {
            // Requested through the activity with request code 0, so the system delivers the
            // result to the activity's onRequestPermissionsResult, not the fragment's; the answer
            // must come back via setRecordingPermissionResult.
            ActivityCompat.requestPermissions(fragmentActivity, new String[]{"android.permission.RECORD_AUDIO"}, 0);
        }
    }

    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void restartVerificationTest() {
        // Like skipVerificationTest and verificationTestComplete, this only forwards to the
        // fragment while it is still reachable.
        BaseFragment baseFragment = (BaseFragment) this.fragmentRef.get();
        if (baseFragment != null) {
            baseFragment.restartVerification();
        }
    }

    /**
     * The outcome depends on the host: onboarding marks the SOLDEVIA state completed, MainActivity
     * pops the audio setup fragments, and anything else, including a cleared reference, only logs
     * an error.
     */
    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void setupComplete() {
        Activity activity = (Activity) this.activityRef.get();
        if (activity instanceof OnboardingActivity) {
            OnboardingManagerIntf onboardingManager = OnboardingManagerIntf.create();
            // A null manager from create ends the method without any effect.
            if (onboardingManager != null) {
                onboardingManager.stateCompleted(OnboardingState.SOLDEVIA);
                return;
            }
            return;
        }
        if (activity instanceof MainActivity) {
            FragmentManager fragmentManager = ((MainActivity) activity).getSupportFragmentManager();
            // Each tag is popped only if present, so a setup shown without the initial fragment
            // still pops the calibrate step.
            popFragmentIfAdded(fragmentManager, "AUDIO_SETUP_INITIAL_FRAGMENT");
            popFragmentIfAdded(fragmentManager, "AUDIO_CALIBRATE");
        } else {
            AppLogger.error(TAG, "Error: audio setup is complete but on an unknown Activity");
        }
    }

    /**
     * Left empty, so a request to show settings has no effect here.
     */
    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void showSettings() {
    }

    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void skipVerificationTest() {
        BaseFragment baseFragment = (BaseFragment) this.fragmentRef.get();
        if (baseFragment != null) {
            baseFragment.skipVerification();
        }
    }

    /**
     * Power level updates from the model are ignored by this presenter.
     */
    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void updateRecordingPowerLevel(int powerLevel) {
    }

    @Override // com.garmin.android.apps.app.spkvm.SoldeViaDelegateIntf
    public void verificationTestComplete(SoldeViaVerificationResultType soldeViaVerificationResultType) {
        // If the fragment has been collected, the result is dropped and nothing retries delivery.
        BaseFragment baseFragment = (BaseFragment) this.fragmentRef.get();
        if (baseFragment != null) {
            baseFragment.onVerificationResult(soldeViaVerificationResultType);
        }
    }
}
