/*
 * Maps a slider's float values to integer steps and back. A step is (value - min) times a scale of
 * 1/stepValue, or 50 when there is no step value. For example, min 0 and step 0.5 give scale 2, so
 * 3.7 maps to step 7, and step 7 maps back to 3.5.
 */
package app.ui.style;

import com.garmin.android.lib.userinterface.TableRowSlider;

public abstract class SliderValues {
    private static float minValue(TableRowSlider slider) {
        if (slider != null) {
            return slider.getMinValue();
        }

        return 0;
    }

    public static int toStep(float value, TableRowSlider slider) {
        return scaleToStep(value, minValue(slider), stepScale(slider));
    }

    private static int scaleToStep(float value, float minVal, float stepScale) {
        // The cast drops the fraction toward zero, so a value between two steps maps to the lower
        // one.
        return (int) ((value - minVal) * stepScale);
    }

    public static int maxStep(TableRowSlider slider) {
        if (slider != null) {
            return toStep(slider.getMaxValue(), slider);
        }

        return 0;
    }

    public static float stepToValue(int step, TableRowSlider slider) {
        return valueFromStep(step, minValue(slider), stepScale(slider));
    }

    private static float valueFromStep(int step, float minVal, float stepScale) {
        return step / stepScale + minVal;
    }

    private static float stepScale(TableRowSlider slider) {
        float stepScale = 50; // used when the slider has no step value
        if (slider != null && slider.getStepValue() != null) {
            stepScale = 1.0f / slider.getStepValue();
        }

        return stepScale;
    }
}
