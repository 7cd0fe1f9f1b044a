/*
 * Holds three Label values for a button's idle, pressed and disabled states, fixed at
 * construction. equals and hashCode fold the three fields in idle, pressed, disabled order, so two
 * instances with equal labels compare equal and hash alike.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

@Keep
public final class ButtonTextComponent {
    public ButtonTextComponent(
            Label mIdle,
            Label mPressed,
            Label mDisabled) {
        this.mIdle = mIdle;
        this.mPressed = mPressed;
        this.mDisabled = mDisabled;
    }

    final Label mIdle;

    public Label getIdle() {
        return mIdle;
    }

    final Label mPressed;

    public Label getPressed() {
        return mPressed;
    }

    final Label mDisabled;

    public Label getDisabled() {
        return mDisabled;
    }

    @Override
    public String toString() {
        return "ButtonTextComponent{"
             +     "mIdle=" + mIdle + ","
             +     "mPressed=" + mPressed + ","
             +     "mDisabled=" + mDisabled
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        // equals(null) is false through instanceof; every field is then dereferenced, so none may
        // be null.
        if (!(o instanceof ButtonTextComponent)) return false;
        ButtonTextComponent that = (ButtonTextComponent) o;
        return true
             && this.mIdle.equals(that.mIdle)
             && this.mPressed.equals(that.mPressed)
             && this.mDisabled.equals(that.mDisabled);
    }

    @Override
    public int hashCode() {
        // Field order matters: swapping the pressed and disabled labels generally gives a
        // different hash, though equals would also report a difference.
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
