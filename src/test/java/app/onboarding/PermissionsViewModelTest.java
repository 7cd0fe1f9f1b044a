/*
 * Drives PermissionsViewModel, built from the engine's contacts permission view model, an
 * OnboardingManager and a boolean flag, and plays the engine through the delegate it registers in
 * onStart. The listener records each requested permission and a "complete" marker in order, so the
 * indexes asserted show which event came first. A second test runs FragmentPermissionRequester on
 * a fragment inside a resumed activity and checks that the notification listener settings screen
 * opens and that its return is reported to the permission response observer. A third test checks
 * that the flag gates the onboarding report.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import org.robolectric.RuntimeEnvironment;

import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.PermissionsViewModelDelegateIntf;
import com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf;
import com.garmin.android.apps.app.vm.PermissionsViewModelIntf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The contacts permission step: the engine asks for the permission while the screen is started,
 * the screen's listener gets the request, a granted permission reads as granted, and the step is
 * recorded as done with the onboarding manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionsViewModelTest {

    /**
     * Log of listener events in arrival order; each test gets a new instance, so it always starts
     * empty.
     */
    private final List<Object> heard = new ArrayList<>();
    private final PermissionsViewModel.Listener listener = new PermissionsViewModel.Listener() {
        @Override
        public void onPermissionRequested(PermissionType aPermissionType) {
            heard.add(aPermissionType);
        }

        @Override
        public void onPermissionsComplete() {
            heard.add("complete");
        }
    };

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void engineRequestReachesTheScreenAndTheGrantIsSeen() {
        Application app = RuntimeEnvironment.getApplication();
        OnboardingManager manager = new OnboardingManager(app);
        PermissionsViewModelIntf intf = PermissionsViewModelFactoryIntf.getSingleton().createContactsPermissionsVM();
        // true is the flag that lets markPermissionOnboarded report the step; the third test
        // passes false.
        PermissionsViewModel viewModel = new PermissionsViewModel(intf, manager, true);
        viewModel.setListener(listener);
        LifecycleOwner owner = () -> null;
        // onStart is where the delegate is registered with the engine, so it must come before the
        // delegate is read below.
        viewModel.onStart(owner);

        EngineObject engine = Engine.of(intf);
        PermissionsViewModelDelegateIntf delegate = (PermissionsViewModelDelegateIntf) engine.kept("setDelegate");
        // The tap is forwarded to the engine as permissionButtonTapped.
        viewModel.onPermissionButtonTapped();
        assertTrue(engine.callNames().contains("permissionButtonTapped"));
        // Called as the engine would call it; the request is the listener's first event.
        delegate.requestPermission(PermissionType.CONTACTS);
        assertEquals(PermissionType.CONTACTS, heard.get(0));

        // A separate checker reads the application's actual permission state: false until the
        // shadow grants READ_CONTACTS, true after.
        PermissionChecker checker = new PermissionChecker(null, app);
        assertFalse(checker.hasContactsPermission());
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        assertTrue(checker.hasContactsPermission());

        delegate.permissionsRequestComplete();
        assertEquals("complete", heard.get(1));
        // With the flag true, this reports stateCompleted on the engine onboarding manager that
        // the OnboardingManager created.
        viewModel.markPermissionOnboarded(PermissionType.CONTACTS);
        EngineObject onboarding = Engine.of(Engine.created(OnboardingManagerIntf.class).get(0));
        assertTrue(onboarding.callNames().contains("stateCompleted"));

        // Once stopped, the engine's requests no longer reach the screen.
        viewModel.onStop(owner);
        assertTrue(engine.callNames().contains("clearDelegate"));
    }

    @Test
    public void settingsScreenStepReportsItsOutcomeWhenTheScreenReturns() {
        Application app = RuntimeEnvironment.getApplication();
        // A resumed FragmentActivity hosts the fragment so that the requester can start activities
        // and receive their results.
        androidx.fragment.app.FragmentActivity activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();
        // The requester wraps the fragment and a checker built on the test application; null is
        // passed for its last two arguments.
        app.external.FragmentPermissionRequester requester = new app.external.FragmentPermissionRequester(fragment, new PermissionChecker(null, app), null, null);
        // commitNow attaches the fragment synchronously, before the request is made.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "step").commitNow();

        // The notification-listener screen answers no grant: the step reads the outcome back and reports it.
        requester.requestPermission(PermissionType.SMARTNOTIFICATIONS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The next started activity, read from the activity's shadow, is the settings screen the
        // request opened.
        android.content.Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        // RESULT_OK is delivered with no data; the outcome comes from reading the permission back,
        // which is still not granted, hence DENIED.
        shadowOf(activity).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EngineObject observer = Engine.of(com.garmin.android.apps.app.service.PermissionResponseObserverIntf.getSingleton());
        // Only the observer's last recorded call is checked, through its text form.
        assertEquals("permissionResponse(SMARTNOTIFICATIONS, DENIED)", observer.calls().get(observer.calls().size() - 1).toString());
    }

    @Test
    public void stepIsRecordedOnlyWhenTheDashcamFlowIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        OnboardingManager manager = new OnboardingManager(app);
        PermissionsViewModel viewModel = new PermissionsViewModel(
                PermissionsViewModelFactoryIntf.getSingleton().createContactsPermissionsVM(), manager, false);
        // With the flag false, the step is not reported to the engine onboarding manager.
        viewModel.markPermissionOnboarded(PermissionType.CONTACTS);
        EngineObject onboarding = Engine.of(Engine.created(OnboardingManagerIntf.class).get(0));
        assertFalse(onboarding.callNames().contains("stateCompleted"));
    }
}
