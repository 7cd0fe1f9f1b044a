package app.ui.style;

import com.garmin.android.lib.userinterface.TableRowSlider;

public abstract class SliderValues {
    private static float minValue(TableRowSlider fx) {
        if (fx != null) {
            return fx.getMinValue();
        }

        return 0;
    }

    public static int toStep(float value, TableRowSlider fx) {
        return scaleToStep(value, minValue(fx), stepScale(fx));
    }

    private static int scaleToStep(float value, float minVal, float stepScale) {
        // Steps count from the minimum and truncate toward zero, e.g. value 0.75, min 0, step 0.5
        // gives scale 2 and step 1.
        return (int) ((value - minVal) * stepScale);
    }

    public static int maxStep(TableRowSlider fx) {
        if (fx != null) {
            return toStep(fx.getMaxValue(), fx);
        }

        return 0;
    }

    public static float stepToValue(int step, TableRowSlider fx) {
        return valueFromStep(step, minValue(fx), stepScale(fx));
    }

    private static float valueFromStep(int step, float minVal, float stepScale) {
        return step / stepScale + minVal;
    }

    private static float stepScale(TableRowSlider fx) {
        // A scale of 50 means each step is 0.02 of the value.
        float stepScale = 50; // used when the slider has no step value
        if (fx != null && fx.getStepValue() != null) {
            stepScale = 1.0f / fx.getStepValue();
        }

        return stepScale;
    }
}
