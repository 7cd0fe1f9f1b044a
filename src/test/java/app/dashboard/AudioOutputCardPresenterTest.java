/*
 * Tests AudioOutputCardPresenter over the engine's audio output card singleton, using the engine
 * stub's recorded calls and its settable view state. The presenter fills its LiveData from the
 * engine's view state as soon as it is built. onResume activates the engine model and follows view
 * state changes. onPause clears the delegate before deactivating, so later changes are ignored.
 * The dismiss command runs the engine's command, and fireRefresh emits a refresh event to
 * observers of a resumed owner.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.garmin.android.apps.app.spkvm.AudioOutputCardViewModelIntf;
import com.garmin.android.apps.app.spkvm.AudioOutputCardViewState;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The audio output card shows the engine's view state, follows its changes while resumed, and
 * routes the card's taps: dismiss to the engine's command, the output button to the sheet event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioOutputCardPresenterTest {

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
    public void cardShowsEngineStateAndRoutesTaps() {
        AudioOutputCardViewModelIntf engineVm = AudioOutputCardViewModelIntf.getSingleton();
        AudioOutputCardPresenter presenter = new AudioOutputCardPresenter(engineVm);
        EngineObject engine = Engine.of(engineVm);
        AudioOutputCardViewState state = (AudioOutputCardViewState) engine.viewState();
        // These values are already the view state's own objects before onResume, so the presenter
        // reads them when it is constructed.
        assertSame(state.getTitleLabel(), presenter.getTitleLiveData().getValue());
        assertSame(state.getOutputButton(), presenter.getOutputButtonLiveData().getValue());

        presenter.onResume(owner);
        assertTrue(engine.callNames().contains("activate"));
        Label speaker = new Label(true, false, "Phone speaker", null);
        // The new view state differs from the first only in its title label.
        engine.setViewState(new AudioOutputCardViewState(state.getBackground(), speaker,
                state.getDescriptionLabel(), state.getDismissButton(), state.getOutputButton()));
        // The change is announced to the presenter, and the new title arrives once the main looper
        // is idled.
        engine.viewStateChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(speaker, presenter.getTitleLiveData().getValue());

        ((VMCommandIntf) presenter.getDismissCommandLiveData().getValue()).execute();
        assertTrue(engine.callNames().contains("getDismissButtonCommand.execute"));

        AtomicInteger sheets = new AtomicInteger();
        // LiveData delivers only to owners that are at least STARTED, so the owner is moved to
        // RESUMED before the event fires.
        presenter.getRefreshEvent().observe(owner, value -> sheets.incrementAndGet());
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        presenter.fireRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // One fireRefresh gives exactly one event.
        assertEquals(1, sheets.get());
    }

    @Test
    public void pausedCardDropsTheEngineDelegate() {
        AudioOutputCardViewModelIntf engineVm = AudioOutputCardViewModelIntf.getSingleton();
        AudioOutputCardPresenter presenter = new AudioOutputCardPresenter(engineVm);
        EngineObject engine = Engine.of(engineVm);
        presenter.onResume(owner);
        // Pausing right after resuming leaves the engine without the presenter's delegate.
        presenter.onPause(owner);

        Label ignored = new Label(true, false, "ignored", null);
        AudioOutputCardViewState state = (AudioOutputCardViewState) engine.viewState();
        engine.setViewState(new AudioOutputCardViewState(state.getBackground(), ignored,
                state.getDescriptionLabel(), state.getDismissButton(), state.getOutputButton()));
        engine.viewStateChanged();
        shadowOf(Looper.getMainLooper()).idle();

        // clearDelegate is recorded before the last deactivate.
        assertTrue(engine.callNames().indexOf("clearDelegate") < engine.callNames().lastIndexOf("deactivate"));
        // The changed title never arrives; the presenter still holds the title it read first.
        assertSame(state.getTitleLabel(), presenter.getTitleLiveData().getValue());
    }
}
