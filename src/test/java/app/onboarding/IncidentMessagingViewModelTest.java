/*
 * Checks IncidentMessagingViewModel against the engine's configuration view model, which the view
 * model makes in its constructor. The tests edit that engine object's view state in place,
 * announce the change with viewStateChanged and idle the main looper before reading the live data.
 * Contacts become ContactRowItem rows whose two callbacks run the engine's send and row-click
 * commands. A contact already in the state when the view model is built shows as a row at once,
 * and the handler the view model registers for the contact picker turns an engine call into a
 * picker event.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf;
import com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewState;
import com.garmin.android.apps.app.vm.IncidentMessagingContactView;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * Incident messaging step: the user's emergency contacts show as rows once the engine's view state
 * holds them, a row's send button reaches the engine with the contact's id, and the engine's
 * "add contact" request opens the contact picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IncidentMessagingViewModelTest {

    @Before
    public void resetEngine() {
        Engine.reset();
    }

    @Test
    public void contactsBecomeRowsAndTheirButtonsReachTheEngine() {
        IncidentMessagingViewModel viewModel = new IncidentMessagingViewModel();
        // The first created configuration view model is the one the view model just made and talks
        // to.
        EngineObject engine = Engine.of(Engine.created(IncidentMessagingConfigurationViewModelIntf.class).get(0));
        IncidentMessagingConfigurationViewState state = (IncidentMessagingConfigurationViewState) engine.viewState();
        // Emptied so that the state starts with no contacts, whatever it held when made.
        state.getEmergencyContacts().clear();
        // No contacts yet: the contacts section is gone.
        engine.viewStateChanged();
        // The looper is idled before reading so that any update posted in answer to
        // viewStateChanged has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, viewModel.getEmergencyContactsVisibility().getValue());

        // The state's list is edited in place, so the next viewStateChanged finds one contact with
        // the id contact-1.
        state.getEmergencyContacts().add(new IncidentMessagingContactView("contact-1", null, null, null, null, null, null, null, null));
        engine.viewStateChanged();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, viewModel.getEmergencyContactsVisibility().getValue());
        // ContactRowItem holds both the rows and the callbacks that the row buttons use.
        ContactRowItem rows = (ContactRowItem) viewModel.getContactRows().getValue();
        assertEquals(1, rows.getItemCount());
        assertEquals("contact-1", rows.getRows().get(0).getId());

        // Between them the two callbacks must run the send command and the contact-row command,
        // each given the contact's id.
        rows.getCallbacks().onSecond("contact-1");
        rows.getCallbacks().onFirst("contact-1");
        assertTrue(engine.callNames().contains("getSendButtonClickedCommand.execute"));
        assertTrue(engine.callNames().contains("getContactRowClickedCommand.execute"));
    }

    @Test
    public void contactsTheEngineAlreadyHoldsShowAsRowsAtOnce() {
        // whenMade runs as each engine object is made, so the contact is already in the view state
        // before the view model's constructor reads it; no viewStateChanged is sent in this test.
        Engine.whenMade(standIn -> {
            if (standIn instanceof IncidentMessagingConfigurationViewModelIntf) {
                ((IncidentMessagingConfigurationViewState) Engine.of(standIn).viewState()).getEmergencyContacts()
                        .add(new IncidentMessagingContactView("contact-1", null, null, null, null, null, null, null, null));
            }
        });
        IncidentMessagingViewModel viewModel = new IncidentMessagingViewModel();
        // Read right after construction with no looper idle, so the row has to come from the
        // constructor's first read of the state.
        ContactRowItem rows = (ContactRowItem) viewModel.getContactRows().getValue();
        assertEquals("contact-1", rows.getRows().get(0).getId());
    }

    @Test
    public void engineRequestOpensTheContactPicker() {
        IncidentMessagingViewModel viewModel = new IncidentMessagingViewModel();
        EngineObject engine = Engine.of(Engine.created(IncidentMessagingConfigurationViewModelIntf.class).get(0));
        AtomicInteger opened = new AtomicInteger();
        viewModel.getContactPickerEvent().getEvents().observeForever(event -> opened.incrementAndGet());

        ((VMEventHandlerIntf) engine.kept("setShowContactPickerHandler")).execute();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, opened.get());
    }
}
