package com.garmin.android.lib.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.garmin.android.lib.base.system.LoggerIntf;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The analytics client hands itself to the engine's shared analytics layer; an event that the engine
 * reports through it reaches Firebase with its attributes, and a non-fatal error is logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseAnalyticsClientEngineTest {

    @Test
    public void engineReportsThroughTheClientItWasGiven() {
        FirebaseAnalyticsClient client = FirebaseAnalyticsClient.getInstance();
        FirebaseAnalytics firebase = new FirebaseAnalytics();
        client.setFirebaseAnalytics(firebase);
        ClientAnalyticsIntf kept = Engine.staticKept(SharedAnalyticsIntf.class, ClientAnalyticsIntf.class);
        assertSame(client, kept);

        // As the engine would: report an event, then a non-fatal error, through the client it keeps.
        kept.reportEvent(new Event("pairing_done", new ArrayList<>(Arrays.asList(
                new Attribute("device", "speaker", null, null),
                new Attribute("seconds", null, 2.5f, null),
                new Attribute("tries", null, null, 3),
                new Attribute("empty", null, null, null)))));
        kept.reportNonFatalException("sync failed");

        assertEquals(Arrays.asList("pairing_done"), firebase.getEventNames());
        Bundle bundle = firebase.getEventParameters().get(0);
        assertEquals("speaker", bundle.getString("device"));
        assertEquals(2.5f, bundle.getFloat("seconds"), 0f);
        assertEquals(3, bundle.getInt("tries"));
        assertEquals(3, bundle.size());
        List<EngineObject.Call> lines = Engine.staticCalls(LoggerIntf.class, "log");
        String last = (String) lines.get(lines.size() - 1).args[1];
        assertTrue(last, last.startsWith("[a] sync failed\n") && last.contains("AnalyticsNonFatalException"));
    }
}
