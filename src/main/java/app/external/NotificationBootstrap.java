/*
 * Starts notification listening for the application through the static companion. initialize
 * requires the smart-notification manager singleton, throwing if it is null, and sets up logcat
 * logging at level OFF with an empty list. If notification access has not been granted it stops
 * there. Otherwise it registers an InitCallback and then starts the listener service with an
 * AppCallback, with smart notifications and music controls enabled.
 */
package app.external;

import app.logging.LogConfig;
import app.logging.LogManager;
import ch.qos.logback.classic.Level;

import com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.GNCSListenerServiceConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationBootstrap {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void initialize(GeckoApplication aApplication) {
            SmartNotificationManagerIntf singleton = SmartNotificationManagerIntf.getSingleton();
            Intrinsics.checkNotNull(singleton);
            LogManager.initialize(aApplication, new LogConfig(LogConfig.LogType.LOG_TYPE_LOGCAT, Level.OFF, new ArrayList()));
            if (!GNCSListenerService.isNotificationAccessAllowed(aApplication)) {
                return;
            }
            AppCallback appCallback = new AppCallback();
            // Registered before init, so the callback is already in place when the service starts.
            GNCSListenerService.registerInitializationUpdateCallback(new InitCallback(aApplication, singleton));
            GNCSListenerService.init(new GNCSListenerServiceConfig.GNCSListenerServiceConfigBuilder().context(aApplication).appCallback(appCallback).smartNotificationsSupported(true).musicControlsSupported(true));
        }
    }
}
