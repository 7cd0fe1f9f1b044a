/*
 * Tests LoginViewModel against the engine's login view model singleton; stubs.engine records the
 * calls made on that singleton and keeps what is passed to it. onStart with a started owner hands
 * the engine a delegate. The engine later calls that delegate to fetch the typed e-mail and
 * password, or to send the user back to settings. The sign-in command activates the engine model
 * and runs its command, and onStop clears the delegate. Engine.reset runs before each test, so
 * recorded calls and kept objects do not carry over.
 */
package app.dalreria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginData;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginDelegateIntf;
import com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Signing in to the truck-parking service: the user types e-mail and password, taps sign in, and
 * the engine reads the typed values back through the delegate that the screen registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void signInHandsTheTypedCredentialsToTheEngine() {
        TruckParkingEuropeLoginViewModelIntf engineModel = TruckParkingEuropeLoginViewModelIntf.getSingleton();
        EngineObject engine = Engine.of(engineModel);
        LoginViewModel viewModel = new LoginViewModel(engineModel);
        LifecycleOwner owner = startedOwner();
        // onStart is where the delegate is handed to the engine, so it comes before any typing or
        // tapping.
        viewModel.onStart(owner);

        viewModel.setEmailText("driver@example.com");
        viewModel.setPasswordText("secret");
        ((VMCommandIntf) viewModel.getSignInButtonCommand().getValue()).execute();

        // Signing in activates the engine model, which the stub records by name.
        assertTrue(engine.callNames().contains("activate"));
        // kept returns the delegate that was passed to the engine, so the test can call it as the
        // engine would.
        TruckParkingEuropeLoginDelegateIntf delegate = engine.kept(TruckParkingEuropeLoginDelegateIntf.class);
        TruckParkingEuropeLoginData data = delegate.getLoginData();
        assertEquals("driver@example.com", data.getEmail());
        assertEquals("secret", data.getPassword());
        // The tap is also forwarded to the engine's own sign-in command.
        assertTrue(engine.callNames().contains("getSignInButtonCommand.execute"));
    }

    @Test
    public void untypedFieldsAreSentEmptyAndReturnLeadsBackToSettings() {
        TruckParkingEuropeLoginViewModelIntf engineModel = TruckParkingEuropeLoginViewModelIntf.getSingleton();
        LoginViewModel viewModel = new LoginViewModel(engineModel);
        LifecycleOwner owner = startedOwner();
        viewModel.onStart(owner);
        int[] navigations = {0};
        // Counts navigation events; the observer is active because the owner is already STARTED.
        viewModel.getNavigationEvent().observe(owner, unit -> navigations[0]++);

        TruckParkingEuropeLoginDelegateIntf delegate = Engine.of(engineModel).kept(TruckParkingEuropeLoginDelegateIntf.class);
        // Fields that were never typed are sent as empty strings, not null.
        assertEquals("", delegate.getLoginData().getEmail());
        assertEquals("", delegate.getLoginData().getPassword());

        delegate.returnToSettingsPage();
        // One returnToSettingsPage call gives exactly one navigation event.
        assertEquals(1, navigations[0]);

        viewModel.onStop(owner);
        // onStop clears the delegate, so the stub no longer keeps anything for setDelegate.
        assertNull(Engine.of(engineModel).kept("setDelegate"));
    }

    private static LifecycleOwner startedOwner() {
        // The registry holds its owner weakly, so the owner that the test keeps must be that owner.
        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe skips the main-thread checks that the plain LifecycleRegistry
            // constructor makes.
            private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
            public Lifecycle getLifecycle() { return registry; }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        // The owner is returned already STARTED, so LiveData observers added with it are active at
        // once.
        return owner;
    }
}
