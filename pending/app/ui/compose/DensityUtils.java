/*
 * Converts a dp value to pixels using the density of the current composition.
 */
package app.ui.compose;

import androidx.compose.ui.platform.CompositionLocalsKt;

import runtime.Composer;
import runtime.ComposerKt;

import unit.Density;

public abstract class DensityUtils {
	public static final float dpToPixels(float f, Composer composer, int i) {
		composer.startReplaceableGroup(-766176749);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-766176749, i, -1, "com.garmin.android.apps.gecko.ui.compose.dpToPixels (ComposableUtils.kt:11)");
		}
		// Reads LocalDensity from the composer; for example, 4 dp at density 2.5 gives 10 px.
		float pixels = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).toPx(f);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		composer.endReplaceableGroup();
		return pixels;
	}

}
