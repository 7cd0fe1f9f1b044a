/*
 * Describes a button through seven fields: visibility and enabled flags, a background of per-state
 * views, a per-state icon, a per-state title, a subtitle and an icon location. Each
 * state-dependent part is one of the Button*Component holders, so comparing two CustomButtons
 * walks down into their idle, pressed and disabled entries. equals and hashCode treat the subtitle
 * as the only field that may be null.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Custom Button
 *
 */
@Keep
public final class CustomButton {
    public CustomButton(
            boolean mIsVisible,
            boolean mIsEnabled,
            ButtonViewComponent mBackground,
            ButtonImageComponent mIcon,
            ButtonTextComponent mTitle,
            ButtonTextComponent mSubtitle,
            IconTextImageLocation mIconLocation) {
        this.mIsVisible = mIsVisible;
        this.mIsEnabled = mIsEnabled;
        this.mBackground = mBackground;
        this.mIcon = mIcon;
        this.mTitle = mTitle;
        this.mSubtitle = mSubtitle;
        this.mIconLocation = mIconLocation;
    }

    /**
     * Visibility and enabled flags are independent; nothing here stops a hidden button from also
     * being enabled.
     */
    final boolean mIsVisible;

    public boolean getIsVisible() {
        return mIsVisible;
    }

    final boolean mIsEnabled;

    public boolean getIsEnabled() {
        return mIsEnabled;
    }

    /**
     * Views, icon images and title labels each come in idle, pressed and disabled variants through
     * their component holders.
     */
    final ButtonViewComponent mBackground;

    public ButtonViewComponent getBackground() {
        return mBackground;
    }

    final ButtonImageComponent mIcon;

    public ButtonImageComponent getIcon() {
        return mIcon;
    }

    final ButtonTextComponent mTitle;

    public ButtonTextComponent getTitle() {
        return mTitle;
    }

    /**
     * The one component allowed to be null; equals and hashCode both check it before use.
     */
    final ButtonTextComponent mSubtitle;

    public ButtonTextComponent getSubtitle() {
        return mSubtitle;
    }

    final IconTextImageLocation mIconLocation;

    public IconTextImageLocation getIconLocation() {
        return mIconLocation;
    }

    @Override
    public String toString() {
        return "CustomButton{"
             +     "mIsVisible=" + mIsVisible + ","
             +     "mIsEnabled=" + mIsEnabled + ","
             +     "mBackground=" + mBackground + ","
             +     "mIcon=" + mIcon + ","
             +     "mTitle=" + mTitle + ","
             +     "mSubtitle=" + mSubtitle + ","
             +     "mIconLocation=" + mIconLocation
             + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomButton)) return false;
        CustomButton that = (CustomButton) o;
        // Flags and the icon location match with ==. Background, icon and title delegate to their
        // component equals, so all three must be non-null, while two null subtitles count as
        // equal.
        return true
             && this.mIsVisible == that.mIsVisible
             && this.mIsEnabled == that.mIsEnabled
             && this.mBackground.equals(that.mBackground)
             && this.mIcon.equals(that.mIcon)
             && this.mTitle.equals(that.mTitle)
             && (this.mSubtitle == null ? that.mSubtitle == null : this.mSubtitle.equals(that.mSubtitle))
             && this.mIconLocation == that.mIconLocation;
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0, and a null subtitle adds 0. Fields are folded in declaration
        // order, so the same values in different fields generally hash differently.
        int h = 17;
        h *= 31;
        h += this.mIsVisible ? 1 : 0;
        h *= 31;
        h += this.mIsEnabled ? 1 : 0;
        h *= 31;
        h += this.mBackground.hashCode();
        h *= 31;
        h += this.mIcon.hashCode();
        h *= 31;
        h += this.mTitle.hashCode();
        h *= 31;
        h += (mSubtitle == null) ? 0 : this.mSubtitle.hashCode();
        h *= 31;
        h += this.mIconLocation.hashCode();
        return h;
    }
}
