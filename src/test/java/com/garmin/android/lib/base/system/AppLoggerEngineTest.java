/*
 * A Robolectric test calls AppLogger and reads the calls the engine stub recorded on LoggerIntf.
 */
package com.garmin.android.lib.base.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.engine.Engine;
import stubs.engine.EngineObject;

/** What the code logs through AppLogger reaches the engine's logger with its native level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLoggerEngineTest {

    @Before
    public void resetEngine() {
        // Clearing the recorded calls makes the counts below see only this test's lines.
        Engine.reset();
    }

    @Test
    public void appLoggerWritesToTheEngineLogger() {
        AppLogger.info("Pairing", "device found");
        AppLogger.errorWithThrowable("Pairing", "bond failed", new IllegalStateException("timeout"));
        AppLogger.areaDebug("BLE", "Scanner", "scan started");

        List<EngineObject.Call> lines = Engine.staticCalls(LoggerIntf.class, "log");
        // There are only two log calls, because areaDebug is recorded under logArea instead.
        assertEquals(2, lines.size());
        assertArrayEquals(new Object[]{3, "[Pairing] device found"}, lines.get(0).args);
        // info arrives at level 3 and the error at level 0, with the throwable's text after a
        // newline; the tag is wrapped in brackets.
        assertArrayEquals(new Object[]{0, "[Pairing] bond failed\njava.lang.IllegalStateException: timeout"},
                lines.get(1).args);
        // logArea takes the area first, then level 2 and the bracketed tag.
        assertArrayEquals(new Object[]{"BLE", 2, "[Scanner] scan started"},
                Engine.staticArgs(LoggerIntf.class, "logArea"));
    }
}
