/*
 * Immutable value describing the Vault settings page's appearance, returned by
 * VaultSettingsViewModelIntf.getViewState. Unlike the other two view-state classes, it defines a
 * field-by-field equals and a matching hashCode, so two instances can be compared by content
 * instead of identity. Both walk the six fields in declaration order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.MarkdownLabel;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class VaultSettingsViewState
{
    /*package*/ final View mPageBackground;
    /*package*/ final Label mInfoLabel;
    /*package*/ final HtmlLabel mSubscriptionsHtmlLabel;
    /*package*/ final MarkdownLabel mSubscriptionsMarkdownLabel;
    /*package*/ final TextButton mSubscriptionSetupButton;
    /*package*/ final Color mScrollbarColor;

    /**
     * Assigns the six arguments unchanged; there are no null checks here, so a null argument later
     * makes equals and hashCode throw NullPointerException.
     */
    public VaultSettingsViewState(
            View pageBackground,
            Label infoLabel,
            HtmlLabel subscriptionsHtmlLabel,
            MarkdownLabel subscriptionsMarkdownLabel,
            TextButton subscriptionSetupButton,
            Color scrollbarColor)
    {
        this.mPageBackground = pageBackground;
        this.mInfoLabel = infoLabel;
        this.mSubscriptionsHtmlLabel = subscriptionsHtmlLabel;
        this.mSubscriptionsMarkdownLabel = subscriptionsMarkdownLabel;
        this.mSubscriptionSetupButton = subscriptionSetupButton;
        this.mScrollbarColor = scrollbarColor;
    }

    @Override
    public boolean equals(Object obj)
    {
        // instanceof is false for null and for other types, so both return false. Otherwise every
        // field must match by its own equals, checked in order and stopping at the first mismatch.
        if (!(obj instanceof VaultSettingsViewState)) return false;
        VaultSettingsViewState other = (VaultSettingsViewState) obj;
        return this.mPageBackground.equals(other.mPageBackground)
                && this.mInfoLabel.equals(other.mInfoLabel)
                && this.mSubscriptionsHtmlLabel.equals(other.mSubscriptionsHtmlLabel)
                && this.mSubscriptionsMarkdownLabel.equals(other.mSubscriptionsMarkdownLabel)
                && this.mSubscriptionSetupButton.equals(other.mSubscriptionSetupButton)
                && this.mScrollbarColor.equals(other.mScrollbarColor);
    }

    public Label getInfoLabel()
    {
        return mInfoLabel;
    }

    public View getPageBackground()
    {
        return mPageBackground;
    }

    public Color getScrollbarColor()
    {
        return mScrollbarColor;
    }

    public TextButton getSubscriptionSetupButton()
    {
        return mSubscriptionSetupButton;
    }

    public HtmlLabel getSubscriptionsHtmlLabel()
    {
        return mSubscriptionsHtmlLabel;
    }

    public MarkdownLabel getSubscriptionsMarkdownLabel()
    {
        return mSubscriptionsMarkdownLabel;
    }

    @Override
    public int hashCode()
    {
        // Folds each field's hash as result = 31 * result + h, starting from 17, in the same field
        // order equals uses, and int overflow wraps. If every field hashed to 0, the result would
        // be 17 * 31^6 = 15087562577, which wraps to -2092306607.
        int __result = 17;
        __result = 31 * __result + mPageBackground.hashCode();
        __result = 31 * __result + mInfoLabel.hashCode();
        __result = 31 * __result + mSubscriptionsHtmlLabel.hashCode();
        __result = 31 * __result + mSubscriptionsMarkdownLabel.hashCode();
        __result = 31 * __result + mSubscriptionSetupButton.hashCode();
        __result = 31 * __result + mScrollbarColor.hashCode();
        return __result;
    }

    /**
     * Lists all six fields through their own toString; unlike equals and hashCode, it tolerates
     * null fields and prints them as null.
     */
    @Override public String toString()
    {
        return "VaultSettingsViewState{"
                + "mPageBackground=" + mPageBackground + ","
                + "mInfoLabel=" + mInfoLabel + ","
                + "mSubscriptionsHtmlLabel=" + mSubscriptionsHtmlLabel + ","
                + "mSubscriptionsMarkdownLabel=" + mSubscriptionsMarkdownLabel + ","
                + "mSubscriptionSetupButton=" + mSubscriptionSetupButton + ","
                + "mScrollbarColor=" + mScrollbarColor
                + "}";
    }
}
