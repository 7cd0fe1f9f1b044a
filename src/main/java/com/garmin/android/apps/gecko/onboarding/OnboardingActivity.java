/*
 * Hosts the onboarding sequence as fragments, one per OnboardingState, while the application's
 * onboarding manager decides which state is current. onResume compares the state last shown with
 * the manager's state. Through transitionToState it then reuses or creates the fragment for that
 * state and adds it under the state's name, except that ONBOARDINGCOMPLETE returns to MainActivity
 * instead. Back presses and transitionTo pop the named back stack and tell the manager when it
 * moves back. Dialog and activity-indicator requests go to the audio calibration fragment while it
 * is visible and to the base class otherwise, and the last state and pairing type survive
 * recreation through the saved instance state.
 */
package com.garmin.android.apps.gecko.onboarding;

import app.vault.VaultSetupFragment;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingPairingType;
import com.garmin.android.apps.app.OnboardingQuickStartIntf;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaCalibrateFragment;
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaInitialFragment;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;

import androidx.lifecycle.Lifecycle;

import app.bugreport.BugReporterLauncher;
import app.external.MultiTapDetector;
import app.external.OnboardingTransitioner;
import app.startup.AppForegroundUtil;

import app.onboarding.AlexaThingsToTryFragment;
import app.onboarding.AmazonLoginFragment;
import app.onboarding.AnimationTutorialFragment;
import app.onboarding.CallerIdPermissionFragment;
import app.onboarding.CallingPermissionsFragment;
import app.onboarding.ContactsPermissionsFragment;
import app.onboarding.DashcamPlacementFragment;
import app.onboarding.GarminExploreFragment;
import app.onboarding.HeadsetPairingFragment;
import app.onboarding.MediaPermissionsFragment;
import app.onboarding.OnboardingFragment;
import app.onboarding.PrivacyPolicyFragment;
import app.onboarding.ScanPairingFragment;
import app.onboarding.SmartNotificationsPermissionsFragment;
import app.onboarding.SystemAccessFragment;
import app.onboarding.SystemAlertPermissionFragment;
import app.onboarding.WifiConnectionsNetworksFragment;
import app.onboarding.BackPressHandler;
import app.onboarding.BackPressHandler2;

import app.normetro.NormeTroFragment;

import deviceselection.DeviceQrSelectionFragment;
import deviceselection.DeviceOnboardingPrescanFragment;

import garmin.login.LoginWebViewFragment;

import java.util.List;

public class OnboardingActivity extends BaseOnboardingActivity implements OnboardingTransitioner {

   private static final String TAG = OnboardingActivity.class.getSimpleName();
   /**
    * These are the bundle keys for currentState and pairingType, which are saved as enum names.
    */
   private static final String STORED_ONBOARDING_STATE = "com.garmin.android.apps.gecko.onboarding.ONBOARDING_STATE";
   private static final String STORED_PAIRING_TYPE = "com.garmin.android.apps.gecko.onboarding.PAIRING_TYPE";

   /**
    * Read from the launching intent in onCreate, and null when that intent lacks them. They feed
    * the pairing fragment arguments and the quick-start handoff in onResume.
    */
   private String quickStartPartNumber;
   private String quickStartMacAddress;

   /**
    * Holds the state and pairing type whose fragment was last added, and handleReturnedToPrevious
    * also updates the state. It stays unchanged when a transition is refused or fails, so the next
    * onResume tries again.
    */
   private OnboardingState currentState;
   private OnboardingPairingType pairingType;

   private MultiTapDetector bugReportTapDetector;
   /**
    * Handles a back press in three tiers. First, a visible BackPressHandler2 fragment whose
    * canGoBack is true ends the handling with nothing more done. Second, a container fragment that
    * allows popping moves back one onboarding state, or finishes the activity if the manager
    * cannot go back. Third, the press is passed on.
    */
   private final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
         FragmentManager fm = getSupportFragmentManager();
         List<Fragment> fragments = fm.getFragments();
         for (Fragment iFragment : fragments) {
            if (iFragment instanceof BackPressHandler2 && iFragment.isVisible() && ((BackPressHandler2) iFragment).canGoBack()) {
               return;
            }
         }

         Fragment iFragment = fm.findFragmentById(R.id.fragmentContainer);
         if (iFragment instanceof BackPressHandler && ((BackPressHandler) iFragment).canPopBack()) {
            if (!canGoBack()) {
               finish();
               return;
            }

            // The manager is told first so that currentState holds the state it moved back to, and
            // popping to that name with flags 0 keeps that entry on top. For example, with the
            // stack GDPRNOTICE, PAIRING, TUTORIAL and the manager back at PAIRING, only TUTORIAL
            // is popped.
            handleReturnedToPrevious();
            fm.popBackStackImmediate(currentState.name(), 0);
         } else {
            // The callback disables itself while re-dispatching, so the dispatcher skips it and
            // the next enabled callback, or the default of finishing the activity, takes the
            // press. It is re-enabled for the next press.
            setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
         }
      }
   };

   private OnboardingState getOnboardingState() {
      GeckoApplication app = (GeckoApplication) getApplication();
      return app.getOnboardingManager().getOnboardingState();
   }

   private OnboardingPairingType getPairingType() {
      GeckoApplication app = (GeckoApplication) getApplication();
      return app.getOnboardingManager().getPairingType();
   }

   /**
    * Returns the fragment tagged AUDIO_CALIBRATE only while it is visible, so a hidden or detached
    * instance never takes over dialogs.
    */
   private SoldeViaCalibrateFragment getCalibrateFragment() {
      SoldeViaCalibrateFragment fragment = (SoldeViaCalibrateFragment) getSupportFragmentManager().findFragmentByTag("AUDIO_CALIBRATE");
      if (fragment != null && fragment.isVisible()) {
         return fragment;
      } else {
         return null;
      }
   }

   @Override
   public void showActivityIndicator(String message) {
      if (getCalibrateFragment() != null) {
         getCalibrateFragment().showActivityIndicator(message);
      } else {
         super.showActivityIndicator(message);
      }
   }

   @Override
   public void showMessage(AlertDialog aAlertDialog, AlertDialogActionObserverIntf aAlertDialogActionObserverIntf) {
      // While the app is in the background the request is dropped, not queued, so this dialog is
      // never shown later.
      if (!AppForegroundUtil.isAppInForeground(this)) {
         return;
      }

      if (getCalibrateFragment() != null) {
         getCalibrateFragment().showMessage(aAlertDialog, aAlertDialogActionObserverIntf);
      } else {
         super.showMessage(aAlertDialog, aAlertDialogActionObserverIntf);
      }
   }

   @Override
   public void showTextEntry(AlertDialog aAlertDialog, TextInput aTextInput, TextInputInteractionIntf aTextInputInteractionIntf, AlertDialogActionObserverIntf aAlertDialogActionObserverIntf) {
      // Text entry has the same foreground check but always uses the base dialog, even while
      // calibration is visible.
      if (!AppForegroundUtil.isAppInForeground(this)) {
         return;
      }

      super.showTextEntry(aAlertDialog, aTextInput, aTextInputInteractionIntf, aAlertDialogActionObserverIntf);
   }

   @Override
   public void dismissMessageDialog() {
      if (getCalibrateFragment() != null) {
         getCalibrateFragment().dismissMessageDialog();
      } else {
         super.dismissMessageDialog();
      }
   }

   private String getStoredString() {
      GeckoApplication app = (GeckoApplication) getApplication();
      return app.getOnboardingManager().getStoredString();
   }

   private boolean canGoBack() {
      GeckoApplication app = (GeckoApplication) getApplication();
      return app.getOnboardingManager().canGoBack();
   }

   /**
    * Maps a state to a new fragment and reads the manager's stored string once for the states that
    * need it. It returns null for INIT, ONBOARDINGCOMPLETE, WIFINETWORKSETUP without a stored
    * string, and any state not listed. A null result makes transitionToState log an error and stay
    * on the current screen.
    */
   private Fragment createFragmentForState(OnboardingState state, OnboardingPairingType pairingType) {
      String storedString = getStoredString();
      switch (state) {
         case APPREDIRECTION:
            return OnboardingFragment.newInstance(true);
         case NORMETRO:
            // NORMETRO shows the tutorial when no stored string exists, and the product
            // tour otherwise.
            if (storedString == null) {
               return AnimationTutorialFragment.create();
            }
            return NormeTroFragment.newInstance(true, storedString);
         case GDPRNOTICE:
            return PrivacyPolicyFragment.newInstance();
         case PAIRING:
            // A null pairing type, or one not handled in the inner switch, falls through to the
            // device selection screen below.
            if (pairingType != null) {
               switch (pairingType) {
                  case DASHCAM:
                     return SystemAccessFragment.newInstance(true);
                  case DEZLPND2024:
                  case DEZLPND:
                  case PND:
                     Fragment fragment = ScanPairingFragment.newInstance();
                     Bundle args = new Bundle();
                     DeviceSelectionType selectionType = toDeviceSelectionType(pairingType);
                     if (selectionType != null) {
                        // The selection type travels as its ordinal, so the receiving fragment
                        // must decode it against the same DeviceSelectionType order. It is
                        // non-null for all three pairing types in this branch.
                        args.putInt("DEVICE_SELECTION_TYPE", selectionType.ordinal());
                     }
                     if (quickStartMacAddress != null) {
                        args.putString("QUICK_START_MAC_ADDRESS", quickStartMacAddress);
                     }
                     if (quickStartPartNumber != null) {
                        args.putString("QUICK_START_PART_NUMBER", quickStartPartNumber);
                     }

                     // currentState still holds the previous state here, because transitionToState
                     // updates it only after the fragment is created. The flag is therefore true
                     // when pairing is entered straight from the prescan screen.
                     args.putBoolean("ONBOARDINGPRESCAN", currentState == OnboardingState.ONBOARDINGPRESCAN);

                     fragment.setArguments(args);

                     return fragment;
                  case HEADSET:
                     return HeadsetPairingFragment.newInstance(true);
               }
            }

            // A quick start with a part number opens selection for that part, and the MAC address
            // passed may be null. Otherwise the general device group is offered.
            if (quickStartPartNumber != null) {
               return DeviceQrSelectionFragment.newInstanceForPartNumber(quickStartPartNumber, quickStartMacAddress);
            } else {
               return DeviceQrSelectionFragment.newInstanceForGroup(DeviceSelectionGroup.GENERAL);
            }
         case TUTORIAL:
            return AnimationTutorialFragment.create();
         case GARMINEXPLORE:
            return GarminExploreFragment.newInstance(true);
         case WIFINETWORKSETUP:
            if (storedString == null) {
               break;
            }
            return WifiConnectionsNetworksFragment.newInstance(storedString);
         case SOLDEVIA:
            return SoldeViaInitialFragment.newInstance(false);
         case CAMERASETUP:
            return OnboardingAsrLocaleFragment.newInstance(null, null);
         case CAMERAPLACEMENT:
            return DashcamPlacementFragment.newInstance();
         case LOGINWITHGARMIN:
            return LoginWebViewFragment.newInstance(false, ((GeckoApplication) getApplication()).getOnboardingManager().getEnvironment(), true, true);
         case LOGINWITHAMAZON:
            return AmazonLoginFragment.Companion.newInstance();
         case AMAZONTHINGSTOTRY:
            return AlexaThingsToTryFragment.newInstance();
         case CALLINGPERMISSIONS:
            return CallingPermissionsFragment.newInstance(true);
         case CALLERIDPERMISSION:
            return CallerIdPermissionFragment.Companion.newInstance(true);
         case VAULTSETUP:
            return VaultSetupFragment.newInstance();
         case SYSTEMALERTPERMISSION:
            return SystemAlertPermissionFragment.create(true);
         case MEDIAINFOPERMISSIONS:
            return MediaPermissionsFragment.newInstance(true);
         case CONTACTPERMISSIONS:
            return ContactsPermissionsFragment.newInstance(true);
         case SMARTNOTIFICATIONPERMISSIONS:
            return SmartNotificationsPermissionsFragment.newInstance(true);
         case ONBOARDINGPRESCAN:
            return DeviceOnboardingPrescanFragment.newInstance();
         case INIT:
         case ONBOARDINGCOMPLETE:
            break;
      }
      return null;
   }

   /**
    * Tells a newly created manager interface that the user went back, then copies the application
    * manager's state into currentState. When create returns null, currentState is left as it was.
    */
   private void handleReturnedToPrevious() {
      OnboardingManagerIntf manager = OnboardingManagerIntf.create();
      if (manager != null) {
         manager.returnedToPreviousState();

         OnboardingState actualState = getOnboardingState();
         if (currentState != actualState) {
            currentState = actualState;
         }
      }
   }

   /**
    * Only PND, DEZLPND and DEZLPND2024 have a selection type; every other value yields null.
    */
   private DeviceSelectionType toDeviceSelectionType(OnboardingPairingType pairingType) {
      switch (pairingType) {
         case PND:
            return DeviceSelectionType.NAVIGATION;
         case DEZLPND:
            return DeviceSelectionType.DEZLPND;
         case DEZLPND2024:
            return DeviceSelectionType.DEZLPND2024;
      }
      return null;
   }

   @Override
   protected void onCreate(Bundle aSavedInstanceState) {
      super.onCreate(aSavedInstanceState);

      // Quick-start extras are read here so that createFragmentForState and onResume can use them;
      // both stay null when absent.
      Intent intent = getIntent();
      if (intent != null) {
         quickStartPartNumber = intent.getStringExtra("QUICK_START_PART_NUMBER");
         quickStartMacAddress = intent.getStringExtra("QUICK_START_MAC_ADDRESS");
      }

      // Window features must be requested before setContentView, or Android throws. The enter and
      // exit slides below depend on this feature.
      getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

      Transition slideFromRight = new Slide(Gravity.END);
      // The status and navigation bar backgrounds are excluded so the system bars stay still while
      // the content slides.
      slideFromRight.excludeTarget(android.R.id.statusBarBackground, true);
      slideFromRight.excludeTarget(android.R.id.navigationBarBackground, true);
      getWindow().setEnterTransition(slideFromRight);

      Transition slideToLeft = new Slide(Gravity.START);
      slideToLeft.excludeTarget(android.R.id.statusBarBackground, true);
      slideToLeft.excludeTarget(android.R.id.navigationBarBackground, true);
      getWindow().setExitTransition(slideToLeft);

      setContentView(R.layout.activity_onboarding);
      ButterKnife.bind(this);

      // Repeated taps on the container open the bug reporter
      bugReportTapDetector = new MultiTapDetector(findViewById(R.id.fragmentContainer), 10, OnboardingActivity::sendBugReport);

      // Registering with this activity as lifecycle owner makes the dispatcher remove the callback
      // when the activity is destroyed.
      getOnBackPressedDispatcher().addCallback(this, backPressCallback);
   }

   @Override
   public void onDestroy() {
      Window window = this.getWindow();
      if (window != null) {
         window.setExitTransition(null);
      }

      super.onDestroy();
   }

   @Override
   protected void onCleanUp() {

   }

   @Override
   protected void onSaveInstanceState(Bundle aSavedInstanceState) {
      super.onSaveInstanceState(aSavedInstanceState);

      // Enum names are stored so that restoring needs only valueOf. A null value is written as
      // null and restored as null.
      aSavedInstanceState.putString(STORED_ONBOARDING_STATE, currentState != null ? currentState.name() : null);
      aSavedInstanceState.putString(STORED_PAIRING_TYPE, pairingType != null ? pairingType.name() : null);
   }

   @Override
   protected void onRestoreInstanceState(Bundle aSavedInstanceState) {
      super.onRestoreInstanceState(aSavedInstanceState);

      // onRestoreInstanceState runs before onResume, so after recreation currentState can already
      // match the manager and onResume adds no duplicate fragment. An unknown name makes valueOf
      // throw IllegalArgumentException.
      String storedStateString = aSavedInstanceState.getString(STORED_ONBOARDING_STATE);
      currentState = storedStateString != null ? OnboardingState.valueOf(storedStateString) : null;

      String storedPairingTypeString = aSavedInstanceState.getString(STORED_PAIRING_TYPE);
      pairingType = storedPairingTypeString != null ? OnboardingPairingType.valueOf(storedPairingTypeString) : null;
   }

   private static void sendBugReport() {
      // The report is skipped while an automated monkey test is driving the device.
      if (!ActivityManager.isUserAMonkey()) {
         BugReporterLauncher bugReporter = new BugReporterLauncher();
         bugReporter.launchBugReporter("", false);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      OnboardingState onboardingState = getOnboardingState();

      AppLogger.verbose(TAG, "onResume Quick start part number: " + quickStartPartNumber +
          ", Quick start mac address: " + quickStartMacAddress);

      // Nothing happens when the shown state already matches the manager. With a quick-start part
      // number, the part is first handed to the quick-start singleton. Unless the manager is
      // already in PAIRING, the singleton is asked to move there and this resume adds no fragment.
      if (currentState != onboardingState) {
         if (quickStartPartNumber != null) {
            OnboardingQuickStartIntf instance = OnboardingQuickStartIntf.getSingleton();
            instance.setOnboardingPartNumber(quickStartPartNumber);
            if (onboardingState != OnboardingState.PAIRING) {
               instance.transitionToPairing();
               return;
            }
         }
         transitionToState(getOnboardingState(), getPairingType());
      }
   }

   @Override
   public boolean hasPreviousState() {
      // More than one back stack entry means there is an earlier onboarding screen beneath the
      // current one.
      return getSupportFragmentManager().getBackStackEntryCount() > 1;
   }

   @Override
   public void transitionTo(OnboardingState aTransitionTo) {
      final String desiredTransitionToTag = aTransitionTo.name();
      final FragmentManager fragmentManager = getSupportFragmentManager();

      // Pops down to the entry named for the target state and keeps that entry, since flags are 0.
      // If no such entry exists, nothing is popped.
      fragmentManager.popBackStackImmediate(desiredTransitionToTag, 0);

      String savedTransitionToTag = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();

      // A top entry other than the target means the target was never on the stack, so the current
      // top is popped and the target is added in its place. For example, with the stack PAIRING,
      // TUTORIAL, target SOLDEVIA gives PAIRING, SOLDEVIA, while target PAIRING just pops
      // TUTORIAL.
      if (!desiredTransitionToTag.equals(savedTransitionToTag)) {
         fragmentManager.popBackStackImmediate();
         transitionToState(aTransitionTo, getPairingType());
      }
   }

   @Override
   public void transitionToState(OnboardingState aOnboardingState, OnboardingPairingType aOnboardingPairingType) {
      AppLogger.verbose(TAG, "transitionToState() called with: aOnboardingState = [" + aOnboardingState + "]");
      Lifecycle.State state = getLifecycle().getCurrentState();

      // INIT has no screen, and fragment transactions are refused before STARTED. Such a request
      // is only logged and leaves currentState unchanged, so the next onResume retries. onResume
      // itself runs after the start step and passes this check.
      if (aOnboardingState == OnboardingState.INIT || !state.isAtLeast(Lifecycle.State.STARTED)) {
         AppLogger.warn(TAG, "Could not transition to " + aOnboardingState.name() + " while lifecycle is " + state.name());
         return;
      }

      if (aOnboardingState == OnboardingState.ONBOARDINGCOMPLETE) {
         returnToMainScreen();
         return;
      }

      final FragmentManager fragmentManager = getSupportFragmentManager();
      final String nextStateTag = aOnboardingState.name();
      // A fragment the manager still holds under this state's tag is reused instead of a new one,
      // so it keeps its own state.
      Fragment fragment = fragmentManager.findFragmentByTag(nextStateTag);

      if (fragment == null) {
         fragment = createFragmentForState(aOnboardingState, aOnboardingPairingType);
         if (fragment == null) {
            AppLogger.error(TAG, "Attempted to transition to unsupported onboarding state: " + aOnboardingState);
            return;
         }
      }

      FragmentTransactionUtils.addFragmentWithRightToLeftAnimation(fragmentManager, R.id.fragmentContainer, fragment, nextStateTag, nextStateTag);

      // These are updated only after the fragment is added, so createFragmentForState sees the
      // previous state, and onResume uses them to skip states already shown.
      this.currentState = aOnboardingState;
      this.pairingType = aOnboardingPairingType;
   }

   private void returnToMainScreen() {
      Intent mainIntent = new Intent(this, MainActivity.class);
      // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity, closes the activities
      // above it, and delivers this intent to its onNewIntent instead of creating a second
      // instance.
      mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      Intent intent = getIntent();
      // Carries over this activity's action and its extraAction extra; a missing extra is put as
      // null.
      mainIntent.setAction(intent.getAction());
      mainIntent.putExtra("extraAction", intent.getStringExtra("extraAction"));
      startActivity(mainIntent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
      // finishAfterTransition lets the scene transition started above run before this activity
      // finishes.
      this.finishAfterTransition();
   }

   @Override
   public void showCancelableActivityIndicator(String message, ActivityIndicatorDialogObserverIntf aObserver, String aCancelButtonTitle) {
      if (getCalibrateFragment() != null) {
         getCalibrateFragment().showCancelableActivityIndicator(message, aObserver, aCancelButtonTitle);
      } else {
         super.showCancelableActivityIndicator(message, aObserver, aCancelButtonTitle);
      }
   }

   @Override
   public void dismissActivityIndicator() {
      if (getCalibrateFragment() != null) {
         getCalibrateFragment().dismissActivityIndicator();
      } else {
         super.dismissActivityIndicator();
      }
   }

   @Override
   public void finish() {
      // Open dialogs and indicators are closed before finishing. These calls go through the
      // routing overrides, so the visible calibration fragment or the base class handles them.
      dismissMessageDialog();
      dismissActivityIndicator();

      if (getCalibrateFragment() != null) {
         getCalibrateFragment().dismissMessageDialog();
         getCalibrateFragment().dismissActivityIndicator();
      }

      super.finish();
   }
}
