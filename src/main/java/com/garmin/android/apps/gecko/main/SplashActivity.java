/*
 * Startup gate that waits for asset installation or verification, then for the Firebase
 * dynamic-link lookup, before choosing the first real screen. onCreate registers with the platform
 * initializer, remembers restart quick-start values, and starts either installation after an app
 * update or verification otherwise. onInstalled or onResume then triggers the single dynamic-link
 * check. Its success or failure marks the link as processed and calls startNextActivity, which
 * picks the EULA, onboarding or the main screen from deep-link data, restart values and onboarding
 * state. launchActivity starts a screen and finishes this one only after that processing, so
 * earlier transition requests are logged and dropped.
 */
package com.garmin.android.apps.gecko.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.garmin.android.apps.app.OnboardingPairingType;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.PlatformLocator;
import com.garmin.android.apps.app.service.SharedContentHandlerIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.eula.EulaActivity;
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;
import com.garmin.android.lib.base.Settings;
import com.garmin.android.lib.base.system.AppLogger;
import com.google.common.base.Strings;

import app.startup.AppUpdateChecker;
import app.startup.AssetInstaller;
import app.external.OnboardingTransitioner;
import platform.PlatformInitializer;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * This activity is launched when the app is started. When resource extraction is done, it redirects to
 * the EULA, the onboarding screens or the main activity, depending on the onboarding state.
 * If a view intent is detected, its data is passed on to the main activity.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity implements OnboardingTransitioner, AssetInstaller.InstallListener, PlatformInitializer.PlatformInitializerListener {
    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Static, so it stays true for later instances in the same process; onResume and
     * transitionToState both read it.
     */
    private static boolean resourceExtractionComplete = false;

    private AssetInstaller resourceExtractor;

    /**
     * Quick-start values carried by the intent that relaunched this screen; used only when the
     * deep link supplies none.
     */
    private String restartPartNumber;
    private String restartMacAddress;

    private boolean startupRequested = false;
    private final boolean dynamicLinksEnabled = true;
    /**
     * Set before the lookup starts, so onInstalled and onResume together trigger at most one
     * lookup per instance.
     */
    private boolean dynamicLinkChecked = false;
    /**
     * Set only by the lookup's success or failure handler; launchActivity refuses to start
     * anything until then.
     */
    private boolean dynamicLinkProcessed = false;

    /**
     * A dynamic link wins only when the launching intent carried no data URI; otherwise the
     * original URI is used even if a link was found.
     */
    private void onDynamicLinkResult(Uri startIntentUri, PendingDynamicLinkData pendingDynamicLinkData) {
        dynamicLinkProcessed = true;
        if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null && startIntentUri == null) {
            // Use the dynamic link url stored in pendingDynamicLinkData as the start intent uri
            startNextActivity(pendingDynamicLinkData.getLink());
            return;
        }

        // No dynamic link was handled continue on with the original start uri
        startNextActivity(startIntentUri);
    }

    /**
     * The exception is neither logged nor inspected; startup proceeds exactly as if no link
     * existed.
     */
    private void onDynamicLinkError(Uri startIntentUri, Exception e) {
        dynamicLinkProcessed = true;
        // The dynamic link URI is not available, continue on with the start intent uri.
        startNextActivity(startIntentUri);
    }

    /**
     * Example: a transitionToState call arriving before the lookup returns only logs, and the
     * splash screen stays open until startNextActivity runs; finishing afterwards keeps back from
     * the next screen from returning here.
     */
    private void launchActivity(Intent intent) {
        if (dynamicLinkProcessed) {
            logMessage("launchActivity dynamic link processed, launching activity: " + intent.toString());
            startActivity(intent);
            finish();
        } else {
            logMessage("launchActivity tried to launch an activity before processing dynamic link, activity: " + intent.toString());
        }
    }

    private void logMessage(String message) {
        AppLogger.debug(TAG, message);
    }

    /**
     * Routing order: the EULA first if it must be shown, carrying any quick-start extras; then
     * onboarding if a part number exists; then a navigation deep link; then the main screen when
     * onboarding is complete or the launch was a VIEW action; otherwise onboarding, unless the
     * state is INIT, in which case nothing is launched.
     */
    private void startNextActivity(Uri startIntentUri) {
        logMessage("startNextActivity " + startIntentUri);
        Boolean isNavigationRequest = Boolean.FALSE;
        SharedContentHandlerIntf sharedContentHandler = SharedContentHandlerIntf.getSingleton();
        String quickStartPartNumber = null;
        String quickStartMacAddress = null;

        // Handle navigation and quick start onboarding deep links
        if (startIntentUri != null) {
            AppLogger.debug(TAG, "Got deep link: " + startIntentUri);
            // Substring matching runs against the whole URI string, and a URI containing both
            // markers counts only as navigation; that branch also requires a shared content
            // handler, which handleNavigationRequest dereferences.
            if (sharedContentHandler != null && startIntentUri.toString().contains("automotive.vendor.example/navigate")) {
                isNavigationRequest = Boolean.TRUE;
            }else if (startIntentUri.toString().contains(".automotive.vendor.example/onboard")){
                // getQueryParameter returns null for an absent parameter, so missing values fall
                // through to the restart values below, as do empty ones.
                quickStartPartNumber = startIntentUri.getQueryParameter("partNumber");
                quickStartMacAddress = startIntentUri.getQueryParameter("macAddress");
                AppLogger.debug(TAG, "QuickStart part number: " + quickStartPartNumber + ", mac address: " + quickStartMacAddress);
            }
        }

        // Fall back to the restart values when the start uri did not provide them
        if (Strings.isNullOrEmpty(quickStartPartNumber)){
            quickStartPartNumber = restartPartNumber;
        }
        if (Strings.isNullOrEmpty(quickStartMacAddress)){
            quickStartMacAddress = restartMacAddress;
        }

        // Saved on every call, before routing, with whichever values survived the fallback.
        Settings.setSettingsValue("RESTART_PART_NUMBER", quickStartPartNumber);
        Settings.setSettingsValue("RESTART_MAC_ADDRESS", quickStartMacAddress);
        Intent startingIntent = getIntent();
        // Any ACTION_VIEW launch reaches the main screen below even when onboarding is incomplete,
        // as long as no EULA, part number or navigation request takes precedence.
        Boolean theIsViewAction = startingIntent.getAction() != null && startingIntent.getAction().equals(Intent.ACTION_VIEW);

        if (EulaActivity.shouldDisplayEula()) {
            logMessage("display Eula");
            Intent aEulaIntent = new Intent(this, EulaActivity.class);
            if (quickStartPartNumber != null) {
                aEulaIntent.putExtra("QUICK_START_PART_NUMBER", quickStartPartNumber);
            }
            if (quickStartMacAddress != null) {
                aEulaIntent.putExtra("QUICK_START_MAC_ADDRESS", quickStartMacAddress);
            }
            launchActivity(aEulaIntent);
        } else {
            GeckoApplication app = (GeckoApplication) getApplication();
            OnboardingState theOnboardingState = app.getOnboardingManager().getOnboardingState();

            if (quickStartPartNumber != null) {
                logMessage("quickstartPartNumber " + quickStartPartNumber);
                Intent onboardingIntent = new Intent(this, OnboardingActivity.class);
                onboardingIntent.putExtra("QUICK_START_PART_NUMBER", quickStartPartNumber);
                if (quickStartMacAddress != null) {
                    onboardingIntent.putExtra("QUICK_START_MAC_ADDRESS", quickStartMacAddress);
                }
                // If there's a part number, go directly to onboarding
                launchActivity(onboardingIntent);
            } else if (isNavigationRequest) {
                logMessage("isNavigationRequest");
                handleNavigationRequest(startIntentUri, sharedContentHandler);
                // The navigation request is handed off, or a toast is shown, before the main
                // screen opens, so either outcome ends at the main screen.
                launchActivity(new Intent(this, MainActivity.class));
            } else if (theOnboardingState == OnboardingState.ONBOARDINGCOMPLETE || theIsViewAction) {
                logMessage("ONBOARDINGCOMPLETE or theIsViewAction - theOnboardingState " + theOnboardingState.name() + " theIsViewAction " +theIsViewAction);
                // Onboarding is complete or this is a view action, start the main activity
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.setAction(startingIntent.getAction());
                mainIntent.setDataAndType(startingIntent.getData(), startingIntent.getType());
                mainIntent.setFlags(startingIntent.getFlags());
                // Copying action, data, type, flags and extras lets the main screen handle the
                // original view intent as if it had received it directly.
                mainIntent.putExtras(getIntent());
                launchActivity(mainIntent);
            } else {
                // In INIT nothing is launched here, leaving the splash screen up and waiting for a
                // later transitionToState call.
                if (theOnboardingState != OnboardingState.INIT) {
                    logMessage("transition to onboarding - theOnboardingState " + theOnboardingState.name());
                    launchActivity(new Intent(this, OnboardingActivity.class));
                }
            }
        }
    }

    private void checkDynamicLink() {
        logMessage("checkDynamicLink");
        dynamicLinkChecked = true;
        // Captured before the asynchronous lookup so both callbacks use the URI the activity was
        // launched with; both listeners are bound to this activity, so they are dropped if it
        // stops before the lookup completes.
        final Uri startIntentUri = getIntent().getData();

        // Trigger the dynamic link flow, which will eventually tell whether this app was started
        // by a dynamic link, and provides the deeplink in that case.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(
                        this,
                        pendingDynamicLinkData -> onDynamicLinkResult(startIntentUri, pendingDynamicLinkData))
                .addOnFailureListener(this, e -> onDynamicLinkError(startIntentUri, e));
    }

    /**
     * Relies on sharedContentHandler being non-null, which startNextActivity ensures before
     * setting the navigation flag. With no onboarded navigation devices one toast is shown;
     * otherwise lat, lon and name must all be present and non-empty, or a toast reports an invalid
     * saved-location request.
     */
    private void handleNavigationRequest(Uri startIntentUri, SharedContentHandlerIntf sharedContentHandler) {
        logMessage("handleNavigationRequest " + startIntentUri);
        if (!sharedContentHandler.hasOnboardedNavigationDevices()) {
            Toast.makeText(getApplicationContext(), getString(R.string.cannot_nav_no_onboarded_nav_devices_message ), Toast.LENGTH_LONG).show();
        } else if (startIntentUri.getQueryParameter("lat") != null && !startIntentUri.getQueryParameter("lat").isEmpty() &&
                startIntentUri.getQueryParameter("lon") != null && !startIntentUri.getQueryParameter("lon").isEmpty() &&
                startIntentUri.getQueryParameter("name") != null && !startIntentUri.getQueryParameter("name").isEmpty()) {

            // Example: lat=45 gives 45 × 11930464.711111112 = 536870912, and the int cast then
            // truncates toward zero; exactly 180 exceeds the int range and is clamped to
            // Integer.MAX_VALUE. A value such as lat=abc throws NumberFormatException and shows
            // the lat/lon toast instead.
            try {
                // Convert degrees to semicircles
                double lat = Double.parseDouble(startIntentUri.getQueryParameter("lat")) * 11930464.711111112;
                double lon = Double.parseDouble(startIntentUri.getQueryParameter("lon")) * 11930464.711111112;
                sharedContentHandler.navigateForSharedData(startIntentUri.getQueryParameter("name"), (int) lat, (int) lon);
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), R.string.invalid_request_for_lat_lon_position, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.invalid_request_for_savedlocation, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStateChanged(OnboardingState aOnboardingState) {
        // Not used by this activity
    }

    /**
     * Called by the asset installer registered in onCreate; it marks resources available for the
     * whole process before starting the dynamic-link check.
     */
    @Override
    public void onInstalled() {
        logMessage("ResourceExtractionCompleted");
        resourceExtractionComplete = true;
        PlatformLocator.getApplicationLifecycle().onApplicationResourcesAvailable();

        if (!dynamicLinkChecked) {
            checkDynamicLink();
        } else {
            logMessage("ResourceExtractionCompleted - Dynamic link already checked or notification permission pending");
        }
    }

    @Override
    public boolean isTransitionSupported() {
        // Always support this activity
        return true;
    }

    @Override
    public boolean isTransitionInProgress() {
        // just always return false
        return false;
    }

    /**
     * Requests are ignored until the activity is STARTED and resources are extracted, and even
     * then launchActivity drops them until the dynamic link is processed. ONBOARDINGCOMPLETE
     * forwards the launching intent to the main screen as startNextActivity does; every listed
     * onboarding step opens the onboarding screen, and any state not listed does nothing.
     */
    @Override
    public void transitionToState(OnboardingState aOnboardingState, OnboardingPairingType aOnboardingPairingType) {
        // Only transition once the activity has been started
        Lifecycle.State currentState = getLifecycle().getCurrentState();
        if (!currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AppLogger.warn(TAG, "Could not transition to " + aOnboardingState.name() + " while lifecycle is " + currentState.name()+"in SplashActivity");
            return;
        }

        if (resourceExtractionComplete == true) {
            logMessage("transitionToState aOnboardingState: " + aOnboardingState);
            switch (aOnboardingState) {
                case ONBOARDINGTYPESELECTION:
                    launchActivity(new Intent(this, OnboardingActivity.class));
                    break;
                case ONBOARDINGCOMPLETE:
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    Intent startingIntent = getIntent();

                    mainIntent.setAction(startingIntent.getAction());
                    mainIntent.setDataAndType(startingIntent.getData(), startingIntent.getType());
                    mainIntent.setFlags(startingIntent.getFlags());
                    mainIntent.putExtras(getIntent());
                    launchActivity(mainIntent);
                    break;
                case PAIRING:
                case GDPRNOTICE:
                case LOCATIONPERMISSIONS:
                case SMARTNOTIFICATIONPERMISSIONS:
                case MEDIAINFOPERMISSIONS:
                case CALLINGPERMISSIONS:
                case CONTACTPERMISSIONS:
                case SYSTEMALERTPERMISSION:
                case MEDIAAUDIOENABLEMENT:
                case TUTORIAL:
                case FORGOTTEN:
                case GARMINEXPLORE:
                case SOLDEVIA:
                case CAMERASETUP:
                case CAMERAPLACEMENT:
                case LOGINWITHAMAZON:
                case AMAZONTHINGSTOTRY:
                case LOGINWITHGARMIN:
                case ALEXASKILLREGISTRATION:
                    launchActivity(new Intent(this, OnboardingActivity.class));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final PlatformInitializer platformInitializer = PlatformInitializer.getInstance(this);
        super.onCreate(savedInstanceState);
        platformInitializer.addListener(this);

        Intent startIntent = getIntent();

        if (startIntent != null) {
            // Absent extras yield null, leaving startNextActivity to rely on the deep link alone.
            restartPartNumber = startIntent.getStringExtra("RESTART_PART_NUMBER");
            restartMacAddress = startIntent.getStringExtra("RESTART_MAC_ADDRESS");
            AppLogger.verbose(TAG, "OnCreate Quick start part number: " + restartPartNumber + ", Quick start mac address: " + restartMacAddress);
        }

        AppUpdateChecker updateChecker = new AppUpdateChecker(this);
        resourceExtractor = new AssetInstaller(this);
        resourceExtractor.setListener(this);

        // After an app update the assets are installed again; otherwise the existing ones are only
        // verified, and results arrive through the listener methods below.
        if (updateChecker.isUpdated() && !startupRequested) {
            startupRequested = true;
            resourceExtractor.startInstall();
        } else {
            resourceExtractor.startVerification();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also reached when extraction finished before this point or in an earlier instance, since
        // the extraction flag is static; dynamicLinkChecked keeps this to one lookup.
        if (resourceExtractionComplete && !dynamicLinkChecked) {
            checkDynamicLink();
        } else {
            logMessage("onResume - not checking dynamic link mResourceExtractionComplete: " + resourceExtractionComplete + " mDynamicLinkChecked: " + dynamicLinkChecked);
        }
    }

    /**
     * Failure is only logged, and no dynamic-link check runs from here, so dynamicLinkProcessed
     * stays false and this screen launches nothing unless extraction completed earlier in the
     * process.
     */
    @Override
    public void onFailed() {
        AppLogger.error(TAG, "ResourceExtractionCompletedWithError");
    }

    @Override
    protected void onCleanUp() {

    }
}
