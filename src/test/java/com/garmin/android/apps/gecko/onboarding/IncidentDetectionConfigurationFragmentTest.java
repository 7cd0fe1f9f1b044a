/*
 * Fills a contacts provider registered under the contacts authority, starts MainActivity and adds
 * the incident detection fragment as the device set-up adds it. Before each fragment's view is
 * drawn, a lifecycle callback marks the engine's view states as shown. The engine's kept handlers
 * then open the contact picker. The test plays the picker's result and reads the
 * contactChosenFromPhone calls to see what reached the engine.
 */
package com.garmin.android.apps.gecko.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf;
import com.garmin.android.apps.app.vm.IncidentMessagingContact;
import com.garmin.android.apps.app.vm.IncidentMessagingContactViewModelIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.notify.PhoneContactsProvider;
import stubs.onboarding.EngineStates;
import stubs.start.AppProcess;

/**
 * Emergency contacts in the incident detection set-up: adding one picks it from the phone's
 * contacts and hands its name, numbers and e-mails to the engine; a contact without a number is
 * handed over with none (the engine decides, the screen refuses nothing); a picked row that lacks
 * a field is dropped; a denied contacts permission is reported; the engine opens the contact
 * editor for a contact.
 */
@RunWith(RobolectricTestRunner.class)
public class IncidentDetectionConfigurationFragmentTest {

    @After
    public void forgetTheProcess() throws ReflectiveOperationException {
        // The app's Application is made anew for each test; what it set up once per process goes.
        Engine.reset();
        // Engine.reset comes first, then the process-wide set-up is forgotten, so the next test's
        // Application sets them up again.
        AppProcess.forget();
    }

    @Test
    public void pickedContactsReachTheEngineAndTheEditorOpens() {
        // Registered under the contacts authority, so the fragment's queries of contact addresses
        // reach this provider.
        PhoneContactsProvider contacts = Robolectric.setupContentProvider(PhoneContactsProvider.class, ContactsContract.AUTHORITY);
        // Contact 7 has a name, a mobile number and a home e-mail.
        contacts.addName(7, null, "Anna", null, "Berg", null, null, null, null);
        contacts.addPhone(7, "+46 70 123 45 67", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null);
        contacts.addEmail(7, "anna@example.com", ContactsContract.CommonDataKinds.Email.TYPE_HOME);
        // Contact 8 has a name and an e-mail but no number.
        contacts.addName(8, null, "Bo", null, "Ek", null, null, null, null);
        contacts.addEmail(8, "bo@example.com", ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        // no name
        contacts.addEmail(9, "cid@example.com", ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        // The picker's results carry these addresses. Their last segment is the contact id.
        Uri anna = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        Uri noNumber = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8");
        Uri incomplete = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "9");

        ((GeckoApplication) RuntimeEnvironment.getApplication()).setInstallCheckStarted(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The true flag also covers fragments nested inside others.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                // The engine's states of the set-up and the editor, before they are drawn.
                for (Object standIn : Engine.created(IncidentMessagingConfigurationViewModelIntf.class)) {
                    EngineStates.shown(Engine.of(standIn).viewState());
                }
                for (Object standIn : Engine.created(IncidentMessagingContactViewModelIntf.class)) {
                    EngineStates.shown(Engine.of(standIn).viewState());
                }
            }
        }, true);
        // Opened as the device setup opens it.
        FragmentTransactionUtils.addFragmentWithRtlAnimation(main.getSupportFragmentManager(), R.id.uac_wizard_container_fl,
                IncidentDetectionConfigurationFragment.Companion.newInstance(false), true, "INCIDENT_DETECTION_CONFIGURATION_FRAGMENT");
        idle();
        // The first configuration view model created, which belongs to the fragment just added.
        EngineObject engine = Engine.of(Engine.created(IncidentMessagingConfigurationViewModelIntf.class).get(0));
        // The handler that the fragment gave the engine. Calling it plays the engine's request to
        // show the picker.
        VMEventHandlerIntf showPicker = (VMEventHandlerIntf) engine.kept("setShowContactPickerHandler");

        // Contacts permission denied: the engine is told, no picker opens.
        showPicker.execute();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The activity receives the refusal for the same request code it asked with.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(engine.callNames().contains("showPermissionsDeniedDialog"));

        // Granted from here on, so each following show-picker call opens the picker instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        IncidentMessagingContact picked = pick(main, showPicker, engine, anna);
        assertEquals("7", picked.getId());
        assertEquals("Anna Berg", picked.getName());
        assertEquals("+46 70 123 45 67", picked.getPhoneNumbers().get(0).getValue());
        // The label is sent as the resource id of the mobile label string, turned into text, not
        // the string itself.
        assertEquals(String.valueOf(R.string.incident_messaging_custom_contact_phone_mobile_label), picked.getPhoneNumbers().get(0).getLabel());
        assertEquals("anna@example.com", picked.getEmailAddresses().get(0).getValue());

        picked = pick(main, showPicker, engine, noNumber);
        assertEquals("Bo Ek", picked.getName());
        // The contact is still handed over, just with an empty number list.
        assertTrue(picked.getPhoneNumbers().isEmpty());

        // The count before the incomplete pick, so that pick can be measured against it.
        int handed = chosen(engine).size();
        pickWithoutResult(main, showPicker, incomplete);
        // Contact 9 has no name row. The pick is dropped and no new call is recorded.
        assertEquals(handed, chosen(engine).size());

        // The engine opens the editor for a contact.
        ((VMEventHandlerIntf) engine.kept("setShowContactViewHandler")).execute();
        idle();
        // The editor goes into the full-screen container, not the set-up's own container.
        Fragment editor = main.getSupportFragmentManager().findFragmentById(R.id.fullscreen_fragment_container);
        assertTrue(String.valueOf(editor), editor instanceof IncidentMessagingContactEditFragment);
        assertTrue(editor.isResumed());
    }

    private static IncidentMessagingContact pick(MainActivity main, VMEventHandlerIntf showPicker, EngineObject engine, Uri contact) {
        pickWithoutResult(main, showPicker, contact);
        List<EngineObject.Call> calls = chosen(engine);
        assertTrue(calls.size() > 0);
        // The latest call's first argument is the contact just picked, because each pick adds one
        // call at the end.
        return (IncidentMessagingContact) calls.get(calls.size() - 1).args[0];
    }

    private static void pickWithoutResult(MainActivity main, VMEventHandlerIntf showPicker, Uri contact) {
        showPicker.execute();
        idle();
        // Reading the started activity removes it from the shadow's queue, so the next pick finds
        // the new picker intent.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The user picks the contact in the system's picker.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(contact));
        idle();
    }

    private static List<EngineObject.Call> chosen(EngineObject engine) {
        List<EngineObject.Call> found = new ArrayList<>();
        // Calls are kept in the order they were recorded, so the last one found is the most recent
        // pick.
        for (EngineObject.Call call : engine.calls()) {
            if (call.name.equals("contactChosenFromPhone")) {
                found.add(call);
            }
        }
        return found;
    }

    private static void idle() {
        // Runs the queued tasks and those due within 300 ms, such as fragment transactions and
        // posted results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
