/*
 * Tests MediaInfoPermissionsCardPresenter with the engine stub. After construction the presenter
 * shows nothing, even with the main looper idle. Only after onResume does it take the title label
 * and setup button from the engine's view state, as the same objects. Its setup and dismiss
 * commands run the engine's setup and dismiss button commands. The engine stub is reset before
 * each test.
 */
package app.dashboard;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewModelIntf;
import com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The media info permissions card shows the engine's card once resumed, and its set-up and dismiss
 * buttons run the engine's commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaInfoPermissionsCardPresenterTest {

    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void cardShowsOnResumeAndRoutesSetupAndDismiss() {
        MediaInfoPermissionsCardPresenter presenter = new MediaInfoPermissionsCardPresenter();
        EngineObject engine = Engine.of(MediaInfoPermissionsCardViewModelIntf.getSingleton());
        // Idling first shows that nothing posted during construction fills the title.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is shown before the card is resumed.
        assertNull(presenter.getTitleLiveData().getValue());

        presenter.onResume(owner);
        // Idling again lets the values set on resume arrive before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        MediaInfoPermissionsCardViewState state = (MediaInfoPermissionsCardViewState) engine.viewState();
        assertSame(state.getTitleLabel(), presenter.getTitleLiveData().getValue());
        assertSame(state.getSetupButton(), presenter.getSetupButtonLiveData().getValue());

        ((VMCommandIntf) presenter.getSetupCommandLiveData().getValue()).execute();
        ((VMCommandIntf) presenter.getDismissCommandLiveData().getValue()).execute();
        // The stub records both commands under the engine's button command names.
        assertTrue(engine.callNames().contains("getSetupButtonCommand.execute"));
        assertTrue(engine.callNames().contains("getDismissButtonCommand.execute"));
    }
}
