/*
 * Initializes LogManager for file output at DEBUG with an empty list, logs one info line through a
 * named logger, and reads back logs/app.log under the app's files directory to find the message.
 */
package app.logging;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import ch.qos.logback.classic.Level;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** LogManager, set up for file logging, writes what the code logs to the app's log file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogManagerFileTest {

    @Test
    public void loggerWritesToTheLogFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Initialization comes before getLogger so that the logger writes through the file setup;
        // the DEBUG level lets the info line through.
        LogManager.initialize(context, new LogConfig(LogConfig.LogType.LOG_TYPE_FILE, Level.DEBUG, new ArrayList<>()));

        LogManager.getLogger("GNCS#").info("notification posted");

        File log = new File(context.getFilesDir(), "logs/app.log");
        // The failure message is the expected path, so a missing file shows where it was looked
        // for.
        assertTrue(log.getPath(), log.isFile());
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // Checks containment rather than equality, since the line in the file may carry more than
        // the message.
        assertTrue(text, text.contains("notification posted"));
    }
}
