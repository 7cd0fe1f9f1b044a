package app.onboarding;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.garmin.android.apps.app.vm.IncidentMessagingContactLabelLocalizationIntf;
import com.garmin.android.lib.base.ApplicationContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves contact labels, which arrive as Android string resource ids written as text, into
 * localized strings.
 */
public final class ContactLabelLocalizer
        extends IncidentMessagingContactLabelLocalizationIntf {

    /**
     * Transposes the given string id to a localized string that represents the string id.
     *
     * @param stringId - The string id to be transposed
     * @return The represented string.
     */
    private String getLocalizedString(@NonNull String stringId) {
        // The label must be a decimal integer. Any other text makes parseInt throw
        // NumberFormatException, and an unknown id makes getString throw
        // Resources.NotFoundException.
        final String localizedString = getResources().getString(Integer.parseInt(stringId));
        Intrinsics.checkNotNullExpressionValue(localizedString, "getString(...)");
        return localizedString;
    }

    @Override
    @NonNull
    public String localizedStringForPhoneNumberLabel(@NonNull String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        return getLocalizedString(label);
    }

    @Override
    @NonNull
    public String localizedStringForEmailAddressLabel(@NonNull String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        return getLocalizedString(label);
    }

    /**
     * Convenience method for getting the application resources.
     *
     * @return The application resources.
     */
    @NonNull
    public final Resources getResources() {
        // Uses application resources, so the result follows the app locale and not that of any one
        // activity.
        return ApplicationContext.getContext().getApplicationContext().getResources();
    }

}
