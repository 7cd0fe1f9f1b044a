/*
 * Shows a toast and keeps it on screen for a chosen duration. showRepeating displays a long toast
 * once. A countdown timer then re-shows that same toast each second and once more when the
 * countdown ends.
 */
package com.garmin.android.lib.base;

import android.os.CountDownTimer;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper for displaying Toasts
 */
public final class ToastHelper {

    private ToastHelper () {}

    /**
     * Single shared instance; the private constructor blocks creating others.
     */
    public static final ToastHelper instance = new ToastHelper();

    public final void showRepeating(String aInstructionString, long duration) {
        Intrinsics.checkNotNullParameter(aInstructionString, "aInstructionString");
        Toast toast = Toast.makeText(ApplicationContext.getContext().getApplicationContext(), aInstructionString, Toast.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
        toast.show();
        new RepeatingToastTimer(duration, toast).start();
    }

    /**
     * Timer to keep the Toast displayed longer than 1 cycle.
     */
    private static final class RepeatingToastTimer extends CountDownTimer {
        final Toast toast;

        RepeatingToastTimer(long duration, Toast toast) {
            // Ticks every 1000 ms, so a 5000 ms duration gives roughly five onTick calls followed
            // by onFinish.
            super(duration, 1000L);
            this.toast = toast;
        }

        @Override
        public void onFinish() {
            toast.cancel();
            toast.show();
        }

        @Override
        public void onTick(long l) {
            toast.cancel();
            toast.show();
        }

    }
}
