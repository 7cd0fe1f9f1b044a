/*
 * Activity result contract that opens EnableSystemAccessActivity through its companion's
 * buildIntent with a fixed set of flags and reports success as a Boolean.
 */
package app.startup;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity;

public final class EnableSystemAccessContract extends ActivityResultContract<Unit, Boolean> {

    @Override
    public Intent createIntent(Context context, Unit ignored) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ignored, "input");
        // mask 224: the last three arguments take their default values
        return EnableSystemAccessActivity.Companion.buildIntent(context, false, false, true, false, true, null, null);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // True only for result code 2; any other code, including a cancelled result, maps to
        // false.
        return Boolean.valueOf(resultCode == 2);
    }
}
