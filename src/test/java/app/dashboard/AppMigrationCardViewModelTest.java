/*
 * Tests AppMigrationCardViewModel with the engine stub. Its launch button command is forwarded to
 * the engine. The delegate it gives the engine passes a launch request for an app on to the
 * AppLaunchListener set through setCallbackRef. The listener records each launch by name, so the
 * test can check that exactly one launch arrived.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmin.android.apps.app.vm.AppMigrationCardDelegateIntf;
import com.garmin.android.apps.app.vm.AppMigrationCardViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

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
 * The app migration card: its launch button runs the engine's command, and the app the engine then
 * asks to open reaches the screen that listens for launches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppMigrationCardViewModelTest {

    /**
     * Launch names in the order they arrive.
     */
    private final List<String> launched = new ArrayList<>();

    private final AppLaunchListener screen = new AppLaunchListener() {
        @Override
        public void onDezlAppLaunch() {
            launched.add("dezl");
        }

        @Override
        public void onDriveAppLaunch() {
            launched.add("drive");
        }

        @Override
        public void onTreadAppLaunch() {
            launched.add("tread");
        }
    };

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void launchTapRunsTheCommandAndTheEnginesLaunchReachesTheScreen() {
        AppMigrationCardViewModel viewModel = new AppMigrationCardViewModel();
        EngineObject engine = Engine.of(AppMigrationCardViewModelIntf.getSingleton());
        viewModel.setCallbackRef(screen);
        // Idling runs anything posted while the view model was being set up, before the command is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ((VMCommandIntf) viewModel.getLaunchAppButtonCommand().getValue()).execute();
        assertTrue(engine.callNames().contains("getLaunchAppButtonCommand.execute"));

        // Calls the delegate that the engine holds, as the engine does when it asks for the drive
        // app.
        engine.kept(AppMigrationCardDelegateIntf.class).launchDriveApp();
        // Only the drive callback ran, and only once.
        assertEquals(List.of("drive"), launched);
    }
}
