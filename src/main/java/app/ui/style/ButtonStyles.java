/*
 * Turns a button's three appearances into Android state lists. It hands the button's highlighted,
 * disabled and normal values, in that order, to DrawableBuilder, which maps them to the pressed,
 * not-enabled and default states.
 */
package app.ui.style;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Builds state-dependent drawables and text colors for buttons
 *
 */
public abstract class ButtonStyles {
    public static StateListDrawable iconStateDrawable(IconButton button) {
        return DrawableBuilder.stateDrawableFromResources(button.getHighlightedResource(), button.getDisabledResource(), button.getResource());
    }

    public static StateListDrawable iconTextStateDrawable(IconTextButton button) {
        return DrawableBuilder.stateDrawableFromResources(button.getHighlightedResource(), button.getDisabledResource(), button.getResource());
    }

    /**
     * Each text color goes through ColorUtils.toArgb, so a null color becomes 0, which is fully
     * transparent.
     */
    public static ColorStateList textColors(TextButton button) {
        return DrawableBuilder.textColorStates(button.getTextStyle().getTextColors().getHighlightedColor(), button.getTextStyle().getTextColors().getDisabledColor(), button.getTextStyle().getTextColors().getNormalColor());
    }
}
