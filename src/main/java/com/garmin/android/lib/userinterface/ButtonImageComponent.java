/*
 * Holds three ImageView values, one each for a button's idle, pressed and disabled states. They
 * are set once in the constructor and read back through getters. equals and hashCode combine all
 * three fields in the same order, so instances compare by value and can act as hash keys.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class, so it stays reachable by its
 * name.
 */
@Keep
public final class ButtonImageComponent {
    public ButtonImageComponent(
            ImageView mIdle,
            ImageView mPressed,
            ImageView mDisabled) {
        this.mIdle = mIdle;
        this.mPressed = mPressed;
        this.mDisabled = mDisabled;
    }

    final ImageView mIdle;

    public ImageView getIdle() {
        return mIdle;
    }

    final ImageView mPressed;

    public ImageView getPressed() {
        return mPressed;
    }

    final ImageView mDisabled;

    public ImageView getDisabled() {
        return mDisabled;
    }

    @Override
    public String toString() {
        return "ButtonImageComponent{"
             +     "mIdle=" + mIdle + ","
             +     "mPressed=" + mPressed + ","
             +     "mDisabled=" + mDisabled
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; after that each field is
        // dereferenced, so all three must be non-null.
        if (!(o instanceof ButtonImageComponent)) return false;
        ButtonImageComponent that = (ButtonImageComponent) o;
        return true
             && this.mIdle.equals(that.mIdle)
             && this.mPressed.equals(that.mPressed)
             && this.mDisabled.equals(that.mDisabled);
    }

    @Override
    public int hashCode() {
        // The result is ((17*31 + idle)*31 + pressed)*31 + disabled, with int overflow wrapping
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
