/*
 * Opens the main activity's what's-new page when the delegate is asked to show it. showPage posts
 * the work to the UI thread. There an intent for MainActivity, carrying a view action and a
 * what's-new fragment extra, is started from the stored application.
 */
package app.external;

import android.content.Intent;

import com.garmin.android.apps.app.service.WhatsNewViewManagerDelegateIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.main.MainActivity;
import com.garmin.android.lib.base.AsyncTaskHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsNewDelegate extends WhatsNewViewManagerDelegateIntf {
    final GeckoApplication application;

    WhatsNewDelegate(GeckoApplication application) {
        this.application = application;
    }

    private static final void openWhatsNewScreen(GeckoApplication aApplication) {
        Intrinsics.checkNotNullParameter(aApplication, "$aApplication");
        Intent intent = new Intent(aApplication.getBaseContext(), MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("WHATS_NEW_FRAGMENT", "WHATS_NEW_FRAGMENT");
        aApplication.startActivity(intent);
    }

    @Override // com.garmin.android.apps.app.service.WhatsNewViewManagerDelegateIntf
    public void showPage() {
        // showPage returns without waiting; the activity is started later, on the UI thread.
        AsyncTaskHelper.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                WhatsNewDelegate.openWhatsNewScreen(application);
            }
        });
    }
}
