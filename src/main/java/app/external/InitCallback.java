/*
 * Completes notification wiring when the listener service reports that smart configuration
 * initialization has finished. It subscribes a SmartNotificationListener to the injected message
 * manager and registers a SmartNotificationHandler as the global app handler. It then initializes
 * the application's smart-notification settings, shares them with the handler's companion, and
 * sets the icon used for system notifications. The application and manager it needs are captured
 * at construction.
 */
package app.external;

import ancs.ANCSMessageManager;
import app.bluetooth.komodo.SmartNotificationHandler;
import app.bluetooth.komodo.SmartNotificationListener;
import app.notification.SystemNotificationUtilKt;

import com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.GNCSListenerServiceInitUpdateCallback;
import com.garmin.android.gncs.handlers.AbstractAppHandler;

public final class InitCallback implements GNCSListenerServiceInitUpdateCallback {
    final GeckoApplication application;
    final SmartNotificationManagerIntf smartNotificationManager;

    InitCallback(GeckoApplication geckoApplication, SmartNotificationManagerIntf smartNotificationManagerIntf) {
        this.application = geckoApplication;
        this.smartNotificationManager = smartNotificationManagerIntf;
    }

    @Override
    public void smartConfigInitializationComplete() {
        ANCSMessageManager messageManager = Injector.get(ANCSMessageManager.class);
        // The listener is given the same message manager it subscribes to, along with the captured
        // application and notification manager.
        messageManager.subscribe("0", kotlin.collections.CollectionsKt.emptyList(), new SmartNotificationListener(this.application, messageManager, this.smartNotificationManager));
        AbstractAppHandler.registerGlobalHandler(new SmartNotificationHandler());
        GeckoApplication geckoApplication = this.application;
        geckoApplication.getSmartNotificationSettings().initialize();
        // Initialization comes first, so the companion receives settings that are already set up.
        SmartNotificationHandler.companion.setSettings(geckoApplication.getSmartNotificationSettings());
        SystemNotificationUtilKt.setNotificationIcon(2131231366);
    }
}
