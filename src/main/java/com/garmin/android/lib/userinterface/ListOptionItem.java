package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * 
 *         A tappable option with a toggle indicating its selection state
 */
@Keep
public final class ListOptionItem {

    final View mBackground;

    final ToggleButton mToggle;

    /**
     * There is no equals or hashCode override, so items compare by identity. Lists of them are
     * equal only when they hold the same instances.
     */
    public ListOptionItem(View background, ToggleButton toggle) {
        mBackground = background;
        mToggle = toggle;
    }

    /**
     * The visual background for the option
     *
     * @return the defined background
     */
    public View getBackground() {
        return mBackground;
    }

    /**
     * The button indicating the selection state of the option
     *
     * @return the defined toggle
     */
    public ToggleButton getToggle() {
        return mToggle;
    }

    @Override
    public String toString() {
        return "ListOptionItem{"
            + "mBackground=" + mBackground
            + ",mToggle=" + mToggle
        + "}";
    }
}
