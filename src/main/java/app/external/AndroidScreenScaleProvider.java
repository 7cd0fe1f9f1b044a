/*
 * Reports the screen scale as the display density in dpi divided by the platform default of 160,
 * so a 480 dpi screen gives 3.0.
 */
package app.external;

import android.util.DisplayMetrics;

import com.garmin.android.apps.app.service.ScreenScaleProviderIntf;
import com.garmin.android.lib.base.ApplicationContext;

public final class AndroidScreenScaleProvider extends ScreenScaleProviderIntf {

    @Override
    public float screenScale() {
        return (float)ApplicationContext.getContext().getApplicationContext().getResources().getDisplayMetrics().densityDpi / (float)DisplayMetrics.DENSITY_DEFAULT;
    }
}
