/*
 * Two Robolectric tests check the analytics path through the engine stubs. The first hands
 * FirebaseAnalyticsClient a FirebaseAnalytics instance and reads back the object Engine kept for
 * SharedAnalyticsIntf. It reports through that object, then inspects the events Firebase recorded
 * and the last line given to LoggerIntf.log. The second starts GeckoApplication and opens
 * GetSmartphoneLinkActivity from a manifest-resolved intent, so the client is wired by the app's
 * own start-up. AppProcess.forget runs after each test so per-process set-up is done again.
 */
package com.garmin.android.lib.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.ActivityGetSmartphoneLinkBinding;

import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.onboarding.GetSmartphoneLinkActivity;
import com.garmin.android.lib.base.system.LoggerIntf;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.start.AppProcess;

/**
 * The analytics client hands itself to the engine's shared analytics layer; an event that the engine
 * reports through it reaches Firebase with its attributes, and a non-fatal error is logged. The app
 * hands it Firebase at start, before a screen's first event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseAnalyticsClientEngineTest {

    @After
    public void forgetTheProcess() throws Exception {
        // The app's Application is made anew for each test; what it set up once per process goes.
        AppProcess.forget();
    }

    @Test
    public void engineReportsThroughTheClientItWasGiven() {
        FirebaseAnalyticsClient client = FirebaseAnalyticsClient.getInstance();
        FirebaseAnalytics firebase = new FirebaseAnalytics();
        client.setFirebaseAnalytics(firebase);
        // staticKept returns what the engine was handed as a ClientAnalyticsIntf for
        // SharedAnalyticsIntf, and it must be the same singleton client.
        ClientAnalyticsIntf kept = Engine.staticKept(SharedAnalyticsIntf.class, ClientAnalyticsIntf.class);
        assertSame(client, kept);

        // As the engine would: report an event, then a non-fatal error, through the client it keeps.
        kept.reportEvent(new Event("pairing_done", new ArrayList<>(Arrays.asList(
                new Attribute("device", "speaker", null, null),
                new Attribute("seconds", null, 2.5f, null),
                new Attribute("tries", null, null, 3),
                new Attribute("empty", null, null, null)))));
        kept.reportNonFatalException("sync failed");

        // After its name, each Attribute fills one of a string, a float or an int; the fourth
        // fills none and is left out, so the bundle holds 3 entries.
        assertEquals(Arrays.asList("pairing_done"), firebase.getEventNames());
        Bundle bundle = firebase.getEventParameters().get(0);
        assertEquals("speaker", bundle.getString("device"));
        assertEquals(2.5f, bundle.getFloat("seconds"), 0f);
        assertEquals(3, bundle.getInt("tries"));
        assertEquals(3, bundle.size());
        List<EngineObject.Call> lines = Engine.staticCalls(LoggerIntf.class, "log");
        // args[1] of a log call is the message text; the non-fatal error is the last line logged,
        // prefixed with "[a]" and with the exception name after a newline.
        String last = (String) lines.get(lines.size() - 1).args[1];
        assertTrue(last, last.startsWith("[a] sync failed\n") && last.contains("AnalyticsNonFatalException"));
    }

    /** The smartphone-link screen, opened as the manifest declares it, reports its event to Firebase. */
    @Test
    @Config(application = GeckoApplication.class)
    public void theSmartphoneLinkScreenReportsItsEvent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, GetSmartphoneLinkActivity.class).putExtra("EXTRA_FOUND_DEVICE", "nuvi 2597");
        // resolveActivity proves the manifest declares the screen before the screen is built.
        assertNotNull(app.getPackageManager().resolveActivity(open, 0));

        GetSmartphoneLinkActivity screen = Robolectric.buildActivity(GetSmartphoneLinkActivity.class, open).setup().get();

        // The content view's first child must be bound to ActivityGetSmartphoneLinkBinding.
        assertTrue(DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)) instanceof ActivityGetSmartphoneLinkBinding);
        List<String> events = FirebaseAnalytics.getInstance(app).getEventNames();
        // Only the newest recorded event is checked, so earlier start-up events do not affect the
        // result.
        assertEquals("discovered_legacy_spl_device", events.get(events.size() - 1));
        // After the app's own start-up, the engine holds the same singleton client.
        assertSame(FirebaseAnalyticsClient.getInstance(), Engine.staticKept(SharedAnalyticsIntf.class, ClientAnalyticsIntf.class));
    }
}
