package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Dynamic Links, which no registry serves here. There is no link service:
 * the link that the service would keep for this install (a dynamic link opened before the app was
 * installed) is read from the setting "dynamiclinks.pending" (a system property holding the deep
 * link); when it is unset the lookup succeeds with no pending link (null), as the real one does
 * when none is waiting.
 */
public final class FirebaseDynamicLinks {
    /** The setting that holds the pending deep link of this install. */
    public static final String PENDING_LINK_SETTING = "dynamiclinks.pending";

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        // The intent is ignored, whereas Firebase first takes the link from an intent that carries
        // one.
        String pending = System.getProperty(PENDING_LINK_SETTING, "");
        return Tasks.forResult(pending.isEmpty() ? null : new PendingDynamicLinkData(Uri.parse(pending)));
    }
}
