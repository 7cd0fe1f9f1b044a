/*
 * Checks that the status cards view model forwards the engine's delegate requests to whatever
 * listener is set, and that it forwards none after the listener is set to null. The test creates
 * the view model and sets a screen whose callbacks add tags to a shared list. It then calls the
 * delegate that the engine kept, in a fixed order, and compares the list with the tags expected
 * from the requests made before the listener was cleared.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.vm.StatusCardsViewModelDelegateIntf;
import com.garmin.android.apps.app.vm.StatusCardsViewModelIntf;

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
 * What the engine asks of the device status screen (turn Bluetooth on, ask for the Wi-Fi
 * permission, tell of a network another app owns) reaches the screen that listens, and nothing
 * once that screen has been replaced by none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatusCardsListenerTest {

    /**
     * The registry is never advanced here; onCreate is called by hand, so only the owner reference
     * is passed along.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    /**
     * Tags in the order the callbacks fired; the assertion compares order as well as content.
     */
    private final List<String> heard = new ArrayList<>();

    private final StatusCardsListener screen = new StatusCardsListener() {
        @Override
        public void onEnableBluetooth() {
            heard.add("bluetooth");
        }

        @Override
        public void onMonitorWiFiRadioPowerChange() {
            heard.add("wifi-radio");
        }

        @Override
        public void onNotifyNoNetworkOwnership(String aSSID, String aAppName) {
            // Joins both arguments with a slash, so one entry shows that the SSID and the app name
            // both arrived.
            heard.add(aSSID + "/" + aAppName);
        }

        @Override
        public void onRequestWiFiPermission() {
            heard.add("wifi-permission");
        }
    };

    @Before
    public void resetEngine() {
        // Runs before every test, so each test starts from a reset engine rather than one shaped
        // by an earlier test.
        Engine.reset();
    }

    @Test
    public void engineRequestsReachTheListeningScreenOnly() {
        StatusCardsViewModel viewModel = new StatusCardsViewModel();
        EngineObject engine = Engine.of(StatusCardsViewModelIntf.getSingleton());
        viewModel.onCreate(owner);
        viewModel.setListener(screen);

        // The delegate that the view model handed to the engine; calling its methods plays the
        // engine's side.
        StatusCardsViewModelDelegateIntf delegate = engine.kept(StatusCardsViewModelDelegateIntf.class);
        delegate.enableBluetooth();
        delegate.requestWiFiPermission();
        delegate.notifyNoNetworkOwnership("Cam-1234", "Other app");
        // From here on no listener is set, so the Wi-Fi radio request below must add nothing to
        // heard.
        viewModel.setListener(null);
        delegate.monitorWiFiRadioPowerChange();

        // Three entries, not four: the request made after the listener was cleared reached no one.
        assertEquals(List.of("bluetooth", "wifi-permission", "Cam-1234/Other app"), heard);
    }
}
