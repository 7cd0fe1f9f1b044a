/*
 * Holds three View values for a button's idle, pressed and disabled states, fixed at construction.
 * equals and hashCode are value-based over all three in the same order, so instances can be
 * compared or used as hash keys.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class ButtonViewComponent {
    public ButtonViewComponent(
            View mIdle,
            View mPressed,
            View mDisabled) {
        this.mIdle = mIdle;
        this.mPressed = mPressed;
        this.mDisabled = mDisabled;
    }

    final View mIdle;

    public View getIdle() {
        return mIdle;
    }

    final View mPressed;

    public View getPressed() {
        return mPressed;
    }

    final View mDisabled;

    public View getDisabled() {
        return mDisabled;
    }

    @Override
    public String toString() {
        return "ButtonViewComponent{"
             +     "mIdle=" + mIdle + ","
             +     "mPressed=" + mPressed + ","
             +     "mDisabled=" + mDisabled
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        // equals(null) is false through instanceof; the three fields are then dereferenced without
        // checks, so each must be non-null.
        if (!(o instanceof ButtonViewComponent)) return false;
        ButtonViewComponent that = (ButtonViewComponent) o;
        return true
             && this.mIdle.equals(that.mIdle)
             && this.mPressed.equals(that.mPressed)
             && this.mDisabled.equals(that.mDisabled);
    }

    @Override
    public int hashCode() {
        // The result is ((17*31 + idle)*31 + pressed)*31 + disabled, and int overflow wraps
        // silently.
        int h = 17;
        h *= 31;
        h += this.mIdle.hashCode();
        h *= 31;
        h += this.mPressed.hashCode();
        h *= 31;
        h += this.mDisabled.hashCode();
        return h;
    }
}
