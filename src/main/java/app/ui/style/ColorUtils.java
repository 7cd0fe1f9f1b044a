package app.ui.style;

import android.graphics.Color;

/**
 * A helper class for color utils
 *
 */
public abstract class ColorUtils {
    /**
     * Create a Color int from normalized (0.0, 1.0) color values
     *
     * @param alpha normalized alpha value
     * @param red   normalized red value
     * @param green normalized green value
     * @param blue  normalized blue value
     * @return the packed color int
     */
    public static int argb(float alpha, float red, float green, float blue) {
        return Color.argb(toChannel(alpha), toChannel(red), toChannel(green), toChannel(blue));
    }

    /**
     * Convert a value in the range (0.0, 1.0) to a channel value in the range (0, 255)
     *
     * @param value value to convert
     * @return value in the range (0, 255)
     */
    public static int toChannel(float value) {
        // Inputs are clamped to [0, 1] first, so out-of-range values give 0 or 255 instead of
        // wrapping.
        double v = Math.max(0, Math.min(1.0, value));
        // Scaling by 256 gives equal-width buckets, e.g. 0.5 gives 128 and 0.999 gives 255;
        // exactly 1.0 is special-cased because 256 is out of range.
        return (int) Math.floor((v == 1.0) ? 255 : v * 256.0);
    }

    public static int toArgb(com.garmin.android.lib.userinterface.Color color) {
        // A null color becomes 0, which is fully transparent black.
        if (color == null) {
            return 0;
        }
        return argb(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
    }
}
