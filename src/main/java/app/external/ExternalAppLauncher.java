/*
 * Opens other apps and store pages from the Application context, adding FLAG_ACTIVITY_NEW_TASK as
 * a non-activity context requires. Launches go through a fallback chain: a custom action intent,
 * then the package's launch intent, then the Play Store app, then the Play Store website. Failures
 * in the last two steps are only logged. Installation checks ask the PackageManager for
 * application info. The helper-interface overrides map ExternalApp values and Garmin actions onto
 * these paths.
 */
package app.external;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garmin.android.apps.app.ExternalApp;
import com.garmin.android.apps.app.ExternalAppHelperIntf;
import com.garmin.android.apps.app.ExternalGarminAppAction;
import com.garmin.android.lib.base.PackageManagerKt;
import com.garmin.android.lib.base.system.AppLogger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalAppLauncher extends ExternalAppHelperIntf {
    public static final Companion Companion = new Companion(null);
    /**
     * Sent as the extraExternalAction extra when asking the drive app to open headset pairing.
     */
    private static final String GECKORFASACTION = "LAUNCHHEADSETDEVICEPAIRING";
    private static final String PACKAGE_AMAZONSHOPPING = "com.amazon.mShop.android.shopping";
    private static final String PACKAGE_DEZLAPP = "com.garmin.android.driveapp.dezl";
    private static final String PACKAGE_DRIVEAPP = "com.garmin.android.apps.gecko";
    private static final String PACKAGE_POWERSWITCH = "com.garmin.android.apps.switcher";
    private static final String PACKAGE_PREPASSMOTION = "com.prepass.motion";
    private static final String PACKAGE_TREADAPP = "com.garmin.android.driveapp.tread";
    private static final String PACKAGE_WEBVIEW = "com.google.android.webview";

    private final Application application;

    /**
     * Taken once from the Application and used for every installation lookup, launch-intent query
     * and resolveActivity check.
     */
    private final PackageManager mPackageManager;
    public static final int $stable = 8;

    public ExternalAppLauncher(Application aApplication) {
        Intrinsics.checkNotNullParameter(aApplication, "aApplication");
        this.application = aApplication;
        PackageManager packageManager = aApplication.getPackageManager();
        this.mPackageManager = packageManager;
    }

    /**
     * Returns true when the application info lookup succeeds, and false only on
     * NameNotFoundException; any other exception propagates to the caller.
     */
    private final boolean isPackageInstalled(String packageID) {
        try {
            PackageManager packageManager = this.mPackageManager;
            Intrinsics.checkNotNullExpressionValue(packageManager, "mPackageManager");
            PackageManagerKt.getApplicationInfo(packageManager, packageID);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private final void launchGeckoPairing() {
        // If the drive app has no launch intent, nothing happens; unlike launchPackage, there is
        // no store fallback.
        Intent intent = this.mPackageManager.getLaunchIntentForPackage(PACKAGE_DRIVEAPP);
        if (intent != null) {
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extraExternalAction", GECKORFASACTION);
            this.application.startActivity(intent);
        }
    }

    private final void openPlayStoreListing(String packageID) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageID)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intrinsics.checkNotNullExpressionValue(intent, "setFlags(...)");
            // Checks for a handler of market URIs first, so a device without a store app goes to
            // the web listing instead of throwing.
            if (intent.resolveActivity(this.mPackageManager) != null) {
                this.application.startActivity(intent);
            } else {
                openWebPlayStore(packageID);
            }
        } catch (ActivityNotFoundException e) {
            openWebPlayStore(packageID);
        } catch (Exception e2) {
            AppLogger.errorWithThrowable("ExternalAppLauncher", "Could not open app in play store", e2);
        }
    }

    private final void openWebPlayStore(String packageID) {
        try {
            this.application.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageID)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            AppLogger.errorWithThrowable("ExternalAppLauncher", "Could not open app in play store", e);
        }
    }

    /**
     * A null action launches the package directly; otherwise the custom action is tried, and if no
     * activity handles it, the package launch is used as the fallback.
     */
    private final void launchAppAction(String packageID, String appAction) {
        if (appAction == null) {
            launchPackage(packageID);
            return;
        }
        // The action is a plain concatenation with no separator, so packageID "p" and appAction
        // ".OPEN" give the action "p.OPEN".
        Intent action = new Intent(packageID + appAction);
        try {
            action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.application.startActivity(action);
        } catch (ActivityNotFoundException e) {
            launchPackage(packageID);
        }
    }

    /**
     * No launch intent means the package is not installed or cannot be launched, so its store
     * listing opens instead.
     */
    private final void launchPackage(String packageID) {
        Intent intent = this.mPackageManager.getLaunchIntentForPackage(packageID);
        if (intent == null) {
            openPlayStoreListing(packageID);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.application.startActivity(intent);
        }
    }

    public final boolean isAmazonShopInstalled() {
        return isPackageInstalled(PACKAGE_AMAZONSHOPPING);
    }

    public final void launchAmazonDee() {
        launchAppAction("com.amazon.dee.app", null);
    }

    /**
     * launchAlexa and launchAlexaApp both route to launchAmazonDee, so they behave identically.
     */
    public final void launchAlexa() {
        launchAmazonDee();
    }

    public final void launchAlexaApp() {
        launchAmazonDee();
    }

    public final void launchDriveDezl() {
        launchAppAction(PACKAGE_DEZLAPP, null);
    }

    public final void launchGecko() {
        launchAppAction(PACKAGE_DRIVEAPP, null);
    }

    /**
     * Uses the running app's own package name, so the listing shown is the one for this app.
     */
    public final void openOwnPlayStoreListing() {
        String packageName = this.application.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        openPlayStoreListing(packageName);
    }

    @Override // com.garmin.android.apps.app.ExternalAppHelperIntf
    public boolean isExternalAppInstalled(ExternalApp aExternalApp) {
        Intrinsics.checkNotNullParameter(aExternalApp, "aExternalApp");
        // Each handled ExternalApp maps to one package constant; an unmapped value throws
        // NoWhenBranchMatchedException rather than returning false.
        return switch (aExternalApp) {
            case PREPASSMOTION -> isPackageInstalled(PACKAGE_PREPASSMOTION);
            case DEZLAPP -> isPackageInstalled(PACKAGE_DEZLAPP);
            case DRIVEAPP -> isPackageInstalled(PACKAGE_DRIVEAPP);
            case TREADAPP -> isPackageInstalled(PACKAGE_TREADAPP);
            case POWERSWITCHAPP -> isPackageInstalled(PACKAGE_POWERSWITCH);
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    public final void launchConnectMobile() {
        launchAppAction("com.garmin.android.apps.connectmobile", null);
    }

    @Override // com.garmin.android.apps.app.ExternalAppHelperIntf
    public void launchExternalGarminAppAction(ExternalGarminAppAction aAppAction) {
        Intrinsics.checkNotNullParameter(aAppAction, "aAppAction");
        // Only headset pairing is handled; every other action is silently ignored.
        if (aAppAction == ExternalGarminAppAction.LAUNCHHEADSETDEVICEPAIRING) {
            launchGeckoPairing();
        }
    }

    public final void launchTreadApp() {
        launchAppAction(PACKAGE_TREADAPP, null);
    }

    public final void openWebViewListing() {
        openPlayStoreListing(PACKAGE_WEBVIEW);
    }

    /**
     * Same as openWebViewListing: it opens the store listing for the WebView package.
     */
    public final void openWebViewPage() {
        openWebViewListing();
    }

    @Override // com.garmin.android.apps.app.ExternalAppHelperIntf
    public void openExternalApp(String aUrl) {
        Intrinsics.checkNotNullParameter(aUrl, "aUrl");
        // Any URL string is sent as a VIEW intent; a missing handler or any other failure is
        // logged with its message only, not the stack trace.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(aUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.application.startActivity(intent);
        } catch (Exception e) {
            AppLogger.error("ExternalAppLauncher", "Could not open url: " + e.getMessage());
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
