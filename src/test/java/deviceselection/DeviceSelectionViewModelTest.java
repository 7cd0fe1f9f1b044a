/*
 * Checks the device selection view model's round trip with the engine. Resuming the view model
 * activates the engine's list model and registers a delegate. Selecting a device type executes the
 * engine's selection command with that type's ordinal. The engine then calls beginPairing on the
 * delegate, and the pairing event reaches the view model's observable value once the main looper
 * has run. Pausing clears the delegate and deactivates the engine model.
 */
package deviceselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.garmin.android.apps.app.vm.DeviceSelectionDelegateIntf;
import com.garmin.android.apps.app.vm.DeviceSelectionGroup;
import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Device type selection: tapping a device type sends its ordinal to the engine, and the engine's
 * answer (begin pairing with that type) reaches the screen while it is resumed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceSelectionViewModelTest {

    @Before
    public void resetEngine() {
        // Recorded calls and kept delegates are cleared so that callNames() only shows what this
        // test caused.
        Engine.reset();
    }

    @Test
    public void selectedTypeGoesToTheEngineAndPairingBegins() {
        DeviceSelectionViewModel viewModel = new DeviceSelectionViewModel(DeviceSelectionGroup.GENERAL);
        LifecycleOwner owner = () -> null;
        viewModel.onResume(owner);
        // The engine-side object checked here is the one that the factory's
        // createViewModelInstance returned to the view model, not the factory itself.
        EngineObject engine = Engine.of(Engine.of(DeviceSelectionViewModelFactoryIntf.getSingleton()).child("createViewModelInstance"));
        assertTrue(engine.callNames().contains("activate"));

        viewModel.onDeviceSelected(new DeviceSelectionInfo(null, null, null, null, null, DeviceSelectionType.NAVIGATION));
        EngineObject.Call selected = null;
        // The loop keeps the last matching call, so if the command ran more than once, the most
        // recent selection is the one checked.
        for (EngineObject.Call call : engine.calls()) {
            if (call.name.equals("getSelectionCommand.execute")) {
                selected = call;
            }
        }
        // The command receives the enum's ordinal, not the enum itself.
        assertEquals(DeviceSelectionType.NAVIGATION.ordinal(), selected.args[0]);

        // The delegate that the view model registered with the engine on resume; calling it here
        // acts as the engine's answer.
        DeviceSelectionDelegateIntf delegate = (DeviceSelectionDelegateIntf) engine.kept("setDelegate");
        delegate.beginPairing(DeviceSelectionType.NAVIGATION);
        // beginPairing reaches the pairing event through the main looper, so the value is only set
        // after idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeviceSelectionType.NAVIGATION, viewModel.getPairingEvent().getValue());

        viewModel.onPause(owner);
        assertTrue(engine.callNames().contains("clearDelegate"));
        assertTrue(engine.callNames().contains("deactivate"));
    }
}
