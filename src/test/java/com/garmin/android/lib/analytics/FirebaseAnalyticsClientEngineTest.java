package com.garmin.android.lib.analytics;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garmin.android.lib.base.system.LoggerIntf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/**
 * The analytics client hands itself to the engine's shared analytics layer, and what the engine
 * reports through it reaches the client (a non-fatal error is logged by the client).
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsClientEngineTest {

    @Test
    public void engineReportsThroughTheClientItWasGiven() {
        FirebaseAnalyticsClient client = FirebaseAnalyticsClient.getInstance();
        ClientAnalyticsIntf kept = Engine.staticKept(SharedAnalyticsIntf.class, ClientAnalyticsIntf.class);
        assertSame(client, kept);

        // As the engine would: report a non-fatal error through the client it keeps.
        kept.reportNonFatalException("sync failed");

        List<EngineObject.Call> lines = Engine.staticCalls(LoggerIntf.class, "log");
        String last = (String) lines.get(lines.size() - 1).args[1];
        assertTrue(last, last.startsWith("[a] sync failed\n") && last.contains("AnalyticsNonFatalException"));
    }
}
