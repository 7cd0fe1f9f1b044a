/*
 * Checks how the finish device setup presenter is tied to its engine view model. On resume, the
 * presenter activates it, passes the device id and registers handlers. The feature handler puts
 * the feature number into the feature navigator, and the back handler sends one navigator event.
 * On pause, the presenter deactivates and its back handler is no longer kept.
 */
package app.devicesetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMInt32EventHandlerIntf;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Finish device setup step: while the screen is resumed, the engine's "set up this feature"
 * request reaches the screen with the feature's number and its back request closes the step;
 * once paused, the engine's handlers are cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FinishDeviceSetupPresenterTest {

    @Before
    public void resetEngine() {
        Engine.reset();
        // As the application does on start.
        ApplicationContext.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void featureAndBackRequestsReachTheResumedScreen() {
        FinishDeviceSetupPresenter presenter = new FinishDeviceSetupPresenter();
        // The presenter's view model is found among the objects created since the reset, taking
        // the first of them.
        EngineObject engine = Engine.of(Engine.created(FinishDeviceSetupViewModelIntf.class).get(0));
        presenter.setDeviceId("device-1");
        presenter.setRecyclerView(new RecyclerView(RuntimeEnvironment.getApplication()));
        // getLifecycle returns null; the presenter's onResume and onPause are called directly with
        // this owner.
        LifecycleOwner owner = () -> null;
        presenter.onResume(owner);
        assertTrue(engine.callNames().contains("activate"));
        assertTrue(engine.callNames().contains("setDeviceId"));

        ((VMInt32EventHandlerIntf) engine.kept("setShowDeviceFeatureSetupViewHandler")).execute(3);
        AtomicInteger backs = new AtomicInteger();
        // Observed before the back handler runs, so the event it sends is counted.
        presenter.getNavigator().getEvents().observeForever(event -> backs.incrementAndGet());
        ((VMEventHandlerIntf) engine.kept("setBackHandler")).execute();
        // Runs what the handlers queued on the main looper before the values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, presenter.getFeatureNavigator().getValue());
        assertEquals(1, backs.get());

        presenter.onPause(owner);
        assertTrue(engine.callNames().contains("deactivate"));
        // After pause the back handler kept by the engine is null, so a later back request has
        // nothing to call.
        assertNull(engine.kept("setBackHandler"));
    }
}
