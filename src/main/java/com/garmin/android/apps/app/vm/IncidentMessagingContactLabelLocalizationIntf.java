/*
 * Callback that turns a raw phone-number or email-address label into display text; the view model
 * receives it through setContactLabelLocalizationHandler.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class IncidentMessagingContactLabelLocalizationIntf {
    public abstract String localizedStringForPhoneNumberLabel(String label);

    public abstract String localizedStringForEmailAddressLabel(String label);
}
