/*
 * getDrawableByName resolves a drawable resource by name in the app's own package and returns null
 * when getIdentifier finds none, which it signals with 0. launchDefault starts a launcher that
 * takes no real input by passing Unit.
 */
package app.startup;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResultLauncher;

public abstract class DrawableUtilsKt {
    public static final Drawable getDrawableByName(Context context, String aDrawableId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(aDrawableId, "aDrawableId");
        int resId = context.getResources().getIdentifier(aDrawableId, "drawable", context.getPackageName());
        return resId <= 0 ? null : context.getDrawable(resId);
    }
    public static final void launchDefault(ActivityResultLauncher<Unit> launcher) {
        Intrinsics.checkNotNullParameter(launcher, "<this>");
        launcher.launch(Unit.INSTANCE);
    }
}
