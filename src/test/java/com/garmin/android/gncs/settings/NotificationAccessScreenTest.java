/*
 * Robolectric tests open GNCSNotificationAccessActivity over a started GncsRig with one installed
 * package, then read its views: the service_state switch, the access hint, the all-applications
 * container and the app list. Each state is set up before open(): a live listener, a listener that
 * reported a disconnect, or an empty enabled-listener setting. Started activities are read off the
 * shadow's queue. tearDown takes the activity down, saves CHAT as enabled again so a test that
 * turned it off does not carry over, and stops the rig.
 */
package com.garmin.android.gncs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.garmin.android.gncs.GNCSApplicationInfo;
import com.garmin.android.gncs.GncsRig;
import com.garmin.android.gncs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.notify.RankingShadow;

/** Job: the notification-access screen shows the access state and leads to the system setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RankingShadow.class)
public class NotificationAccessScreenTest {
    private static final String CHAT = "com.example.chat";
    private final GncsRig rig = new GncsRig();
    /**
     * The controller stays null until open() runs, which is why tearDown checks it.
     */
    private ActivityController<GNCSNotificationAccessActivity> controller;

    @Before
    public void setUp() throws Exception {
        rig.install(CHAT);
        rig.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The activity is walked back down its lifecycle before the rig stops.
            controller.pause().stop().destroy();
        }
        GNCSSettings.getInstance().save(new GNCSApplicationInfo(CHAT, true));
        rig.stop();
    }

    private GNCSNotificationAccessActivity open() throws Exception {
        // setup() takes the activity through create, start and resume, and the idle after it lets
        // posted work finish before the views are read.
        controller = Robolectric.buildActivity(GNCSNotificationAccessActivity.class).setup();
        GncsRig.idle(1500);
        return controller.get();
    }

    private static Intent nextStarted(GNCSNotificationAccessActivity activity) {
        // Each call removes the intent from the shadow's queue, so a second call sees the next
        // start, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    @Test
    public void grantedAccessIsShownAndTheRowLeadsToTheSystemSetting() throws Exception {
        GNCSNotificationAccessActivity activity = open();
        SwitchCompat state = activity.findViewById(R.id.service_state);
        assertTrue(state.isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.notification_access_hint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_applications_toggle_container).getVisibility());

        activity.findViewById(R.id.notification_access).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted(activity).getAction());
    }

    @Test
    public void lostConnectionShowsTheHintWhoseDialogOpensTheSystemSetting() throws Exception {
        // The disconnect comes before open(), so the screen is built with access granted but no
        // connection; this is the only case here where the hint shows.
        rig.service.onListenerDisconnected();
        GNCSNotificationAccessActivity activity = open();
        assertFalse(((SwitchCompat) activity.findViewById(R.id.service_state)).isChecked());
        View hint = activity.findViewById(R.id.notification_access_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());

        hint.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.notification_access_terminated_popup_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the system setting, and the short idle lets that start reach
        // the shadow.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GncsRig.idle(100);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted(activity).getAction());
    }

    @Test
    public void withoutAccessTheAppControlsAreTurnedOff() throws Exception {
        // An empty enabled_notification_listeners value removes access altogether: the switch is
        // off, yet the hint stays hidden, unlike in the disconnect case.
        Settings.Secure.putString(rig.app.getContentResolver(), "enabled_notification_listeners", "");
        GNCSNotificationAccessActivity activity = open();
        assertFalse(((SwitchCompat) activity.findViewById(R.id.service_state)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.notification_access_hint).getVisibility());
        assertFalse(activity.findViewById(R.id.all_applications_toggle_switch).isEnabled());

        // A tap on the greyed app row changes nothing.
        ListView list = activity.findViewById(R.id.app_list);
        // populateItems makes the ListView build its child rows so they can be clicked.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        GncsRig.idle(500);
        // CHAT is still enabled, so the greyed rows ignored the taps.
        assertTrue(GNCSSettings.getInstance().isPackageEnabled(CHAT));
    }

    @Test
    public void tappingAnAppInTheListTurnsItsForwardingOff() throws Exception {
        GNCSNotificationAccessActivity activity = open();
        ListView list = activity.findViewById(R.id.app_list);
        shadowOf(list).populateItems();
        View row = null;
        // The loop keeps the last row whose text1 label has text and takes it as the installed
        // app's row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.text1);
            if (label != null && label.getText().length() > 0) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("the installed app is listed", row);
        // The row's switch starts on, so the click below has a state to turn off.
        assertTrue(((SwitchCompat) row.findViewById(R.id.enabled)).isChecked());

        row.performClick();
        GncsRig.idle(500);
        assertFalse(GNCSSettings.getInstance().isPackageEnabled(CHAT));
    }
}
