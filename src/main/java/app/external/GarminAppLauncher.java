/*
 * Opens another app, named by the GCM package, either at a given screen through its gateway
 * activity or through its normal launch intent. When that app is not installed, it sends the user
 * to the app store page instead. The public launch methods read the weakly held context, build an
 * intent, and hand it to launchOrOpenStore, which checks installation before launching. The store
 * fallback first tries a market URI. If nothing resolves it, or it throws
 * ActivityNotFoundException, it tries a web store URL. Exceptions on the store path are logged.
 */
package app.external;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garmin.android.apps.app.service.ConnectAppLauncherIntf;
import com.garmin.android.apps.app.service.ConnectLaunchOption;
import com.garmin.android.lib.base.PackageManagerKt;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GarminAppLauncher extends ConnectAppLauncherIntf {

    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;
    private final WeakReference contextRef;

    public GarminAppLauncher(Context aContext) {
        contextRef = new WeakReference(aContext);
    }

    /**
     * A successful package info lookup counts as installed. A NameNotFoundException is logged and
     * means not installed.
     */
    private final boolean isPackageInstalled(Context context, String aName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageManagerKt.getPackageInfo(packageManager, aName);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException nameNotFoundException) {
            AppLogger.error("ConnectAppLauncher", (new StringBuilder()).append("Failed to find package name '").append(aName).append("': ").append(nameNotFoundException.getMessage()).toString());
            return false;
        }
    }

    private final void launchOrOpenStore(Context aContext, String packageName, Intent launchIntent) {
        // Installation is only looked up when both a launch intent and a package name are present.
        // Otherwise installed stays null.
        Boolean installed = launchIntent != null ? packageName != null ? Boolean.valueOf(isPackageInstalled(aContext, packageName)) : null : null;
        // Launches directly only when there is an intent and the package is installed. Every other
        // case goes to the store path.
        if(launchIntent != null && installed.booleanValue()) {
            aContext.startActivity(launchIntent);
        } else {
            try {
                // NEW_TASK is set because the context may not be an activity.
                Intent marketIntent = (new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("market://details?id=").append(packageName).toString())
                    )).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    );
                // Uses the weakly held context, not the parameter. If that context has been
                // cleared, nothing is opened.
                Context currentContext = (Context)contextRef.get();
                if(currentContext != null) {
                    // resolveActivity returns null when no installed app handles market URIs, and
                    // the web store URL is tried instead.
                    if(marketIntent.resolveActivity(currentContext.getPackageManager()) != null) {
                        currentContext.startActivity(marketIntent);
                    } else if(packageName != null) {
                        openPlayStore(packageName);
                    }
                }
            }
            catch(ActivityNotFoundException exception) {
                if(packageName != null) {
                    openPlayStore(packageName);
                }
            }
            catch(Exception exception) {
                AppLogger.error("ConnectAppLauncher", (new StringBuilder()).append("Could not open app in play store with exception =").append(exception).toString());
            }
        }

    }

    /**
     * Web fallback for devices where the market URI cannot be opened. It does nothing when the
     * context is gone and logs any exception.
     */
    private final void openPlayStore(String aPackageName) {
        try {
            Context currentContext = (Context)contextRef.get();
            if(currentContext != null) {
                currentContext.startActivity((new Intent
                    ("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("https://play.google.com/store/apps/details?id=").append(aPackageName).toString())
                    )).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        catch(Exception exception) {
            AppLogger.error("ConnectAppLauncher", (new StringBuilder()).append("Could not open app in play store =").append(exception).toString());
        }

    }

    /**
     * Targets the GarminAppGateway component inside the GCM package explicitly. It passes the
     * requested screen and names Dezl's ui.MainActivity as the place to return to.
     */
    private final void sendGatewayIntent(Context context, DeviceScreen deviceScreen, Long mGarminProductId) {
        Intent intent = new Intent();
        String gcmPackageName = AppPackage.GCM.getPackageName();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(gcmPackageName, (new StringBuilder()).append(gcmPackageName).append(".GarminAppGateway").toString()));
        // Carries DeviceScreen.getIndex, for example 1 for DeviceSettings.
        intent.putExtra("requestType", deviceScreen.getIndex());
        intent.putExtra("returnPackageName", AppPackage.Dezl.getPackageName());
        intent.putExtra("returnIntentName", "ui.MainActivity");
        // The unit id extra is only added when an id is given.
        if(mGarminProductId != null) {
            intent.putExtra("GCM_deviceUnitID", mGarminProductId.longValue());
        }
        launchOrOpenStore(context, AppPackage.GCM.getPackageName(), intent);
    }

    @Override
    public void launchDeviceSettings(String aUnitId) {
        Context context = (Context)contextRef.get();
        if(context != null) {
            // Long.parseLong throws NumberFormatException for a null or non-numeric unit id,
            // before any intent is built.
            sendGatewayIntent(context, DeviceScreen.DeviceSettings, Long.parseLong(aUnitId));
        }
    }

    @Override
    public void launchGarminConnect(ConnectLaunchOption aOption) {
        Context context = (Context)contextRef.get();
        if(context != null) {
            // Uses the GCM package name, so the launch intent and store fallback point at the
            // connect app.
            String packageName = AppPackage.GCM.getPackageName();
            // Stays null if the package manager has no launch intent for the package, which sends
            // the flow to the store path.
            Intent launchIntent = null;
            if(packageName != null) {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager != null) {
                    launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                }
            }
            launchOrOpenStore(context, packageName, launchIntent);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
