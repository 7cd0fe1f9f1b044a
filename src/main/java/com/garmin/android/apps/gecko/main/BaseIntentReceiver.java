/*
 * Broadcast receiver base whose onReceive only checks that the intent is non-null, throwing
 * through Kotlin's Intrinsics otherwise.
 */
package com.garmin.android.apps.gecko.main;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
    }
}
