/*
 * Follows one round trip between MaxBlockSizeViewModel and the engine object it creates. The
 * constructor makes exactly one engine view model, copies the status label and save button from
 * its view state into LiveData, and registers a view-state-changed handler. Running the save
 * command is recorded on the engine, and the LiveData then hold the next state's objects. The last
 * assert checks that the singleton accessor returns the same object on every call.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.vm.DashboardViewModelIntf;
import com.garmin.android.apps.app.vm.MaxBlockSizeViewModelIntf;
import com.garmin.android.apps.app.vm.MaxBlockSizeViewState;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.settings.EngineRecords;

/**
 * The engine's view models are reached from Java through the engine stand-in: createInstance()
 * gives one, the Java view model reads its view state, and a command that runs reaches the engine
 * and comes back through the handler that the Java side registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaxBlockSizeViewModelEngineTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void commandReachesTheEngineAndComesBackThroughTheRegisteredHandler() {
        MaxBlockSizeViewModel viewModel = new MaxBlockSizeViewModel();

        // Engine.created lists every instance of the interface made since the reset; a count of
        // one means the constructor made exactly one.
        List<MaxBlockSizeViewModelIntf> made = Engine.created(MaxBlockSizeViewModelIntf.class);
        assertEquals(1, made.size());
        EngineObject engine = Engine.of(made.get(0));
        MaxBlockSizeViewState state = (MaxBlockSizeViewState) engine.viewState();
        // assertSame proves the LiveData hold the view state's own objects.
        assertSame(state.getStatusLabel(), viewModel.getStatusLabelLiveData().getValue());
        assertSame(state.getSaveButton(), viewModel.getSaveButtonLiveData().getValue());
        // kept returns what was passed to setViewStateChangedHandler; a non-null value means the
        // view model registered a handler.
        assertNotNull(engine.kept("setViewStateChangedHandler"));

        // The engine's next view state, shown once the save command has run.
        Label saved = new Label(true, false, "saved", null);
        TextButton saveAgain = EngineRecords.make(TextButton.class);
        // The next state is set before the command runs, so it is already in place when the engine
        // calls the registered handler back.
        engine.setViewState(new MaxBlockSizeViewState(saved, state.getBlockSizeInput(), saveAgain,
                state.getBackgroundColor(), state.getAndroidNavBar(), state.getToolbar(), state.getToolbarTitle(),
                state.getBackButton()));
        viewModel.getSaveTappedCommandLiveData().getValue().execute();

        assertTrue(engine.callNames().contains("getSaveButtonTappedCommand.execute"));
        // The label and button now come from the second state, which only the handler path could
        // have delivered.
        assertSame(saved, viewModel.getStatusLabelLiveData().getValue());
        assertSame(saveAgain, viewModel.getSaveButtonLiveData().getValue());
        // getSingleton() gives the one stand-in of its view model.
        assertSame(DashboardViewModelIntf.getSingleton(), DashboardViewModelIntf.getSingleton());
    }
}
