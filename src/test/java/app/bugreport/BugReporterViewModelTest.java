/*
 * Checks that BugReporterViewModel forwards text and submit to the engine view model's commands.
 * It also turns the engine observer's handleSendReport and closeBugReporter callbacks into
 * LiveData events, and ties activation and observer registration to its lifecycle. The engine
 * model comes from BugReporterViewModelFactoryIntf.create, and Engine records every call made on
 * it under names such as getSubmitCommand.execute. Engine.reset clears these records and the kept
 * objects before each test.
 */
package app.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garmin.android.apps.app.bugreporter.BugReporterViewModelFactoryIntf;
import com.garmin.android.lib.bugreporter.BugReporterInfo;
import com.garmin.android.lib.bugreporter.BugReporterViewModelIntf;
import com.garmin.android.lib.bugreporter.BugReporterViewModelObserverIntf;
import com.garmin.android.lib.bugreporter.EmailItem;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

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
 * Sending a bug report: what the user types reaches the engine, submit runs the engine's command,
 * the e-mail the engine prepares is handed to the screen once, and closing is passed on; while
 * paused the screen no longer listens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BugReporterViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void reportIsDescribedSubmittedAndHandedToTheMailScreen() {
        // As BugReporterActivity opens it: the engine makes the view model for this phone.
        BugReporterViewModelIntf engineModel = BugReporterViewModelFactoryIntf.create(new BugReporterInfo("Android 15", "Pixel 8"), "", false);
        EngineObject engine = Engine.of(engineModel);
        BugReporterViewModel viewModel = new BugReporterViewModel(engineModel);
        List<Object> mails = new ArrayList<>();
        List<Object> closes = new ArrayList<>();
        // observeForever needs no lifecycle, so the events are caught whatever state the screen is
        // in.
        viewModel.getSendReport().getEvents().observeForever(mails::add);
        viewModel.getCloseBugReporter().observeForever(closes::add);

        // The screen's lifecycle drives the view model (BugReporterActivity adds it as an observer).
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner screen = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(screen);
        lifecycle[0].addObserver(viewModel);
        // Moving to RESUMED makes the view model activate the engine model and add its observer,
        // which kept then returns.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        assertTrue(engine.callNames().contains("activate"));
        BugReporterViewModelObserverIntf observer = engine.kept(BugReporterViewModelObserverIntf.class);

        viewModel.onReportDescriptionChanged("App stops when pairing");
        viewModel.onEmailAddressChanged("rider@example.com");
        ((VMCommandIntf) viewModel.getSubmitCommand().getValue()).execute();
        List<String> names = engine.callNames();
        assertTrue(names.contains("getDescriptionChangedCommand.execute"));
        assertTrue(names.contains("getEmailAddressChangedCommand.execute"));
        assertTrue(names.contains("getSubmitCommand.execute"));
        // Checks that the description reached its command as the first argument.
        for (EngineObject.Call call : engine.calls()) {
            if (call.name.equals("getDescriptionChangedCommand.execute")) {
                assertEquals("App stops when pairing", call.args[0]);
            }
        }

        ArrayList<String> to = new ArrayList<>();
        to.add("support@example.com");
        EmailItem mail = new EmailItem(to, "Bug report", "App stops when pairing", new ArrayList<>());
        // Calls the engine's observer directly, as the engine would when the report is ready.
        observer.handleSendReport(mail);
        observer.closeBugReporter();
        assertEquals(1, mails.size());
        // The same EmailItem object comes through, not a copy.
        assertSame(mail, mails.get(0));
        assertEquals(1, closes.size());

        // Going down from RESUMED to STARTED fires ON_PAUSE, which deactivates the engine model
        // and removes the observer.
        lifecycle[0].setCurrentState(Lifecycle.State.STARTED);
        assertTrue(engine.callNames().contains("deactivate"));
        assertTrue(engine.callNames().contains("removeObserver"));
    }
}
