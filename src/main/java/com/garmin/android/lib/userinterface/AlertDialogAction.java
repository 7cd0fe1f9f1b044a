/*
 * Value pair of a text button and its action type, with equals and hashCode over both fields.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Button of an alert dialog and the action type it reports.
 */
@Keep
public final class AlertDialogAction {
    final TextButton mButton;
    final AlertDialogActionType mButtonType;

    public AlertDialogAction(final TextButton button, final AlertDialogActionType buttonType) {
        mButton = button;
        mButtonType = buttonType;
    }

    @Override
    public boolean equals(final Object other) {
        // False for null and for any other type.
        if (!(other instanceof AlertDialogAction)) {
            return false;
        }

        final AlertDialogAction that = (AlertDialogAction)other;

        // Both fields are dereferenced directly, so a null button or type throws here instead of
        // comparing unequal.
        return mButton.equals(that.mButton) &&
               mButtonType.equals(that.mButtonType);
    }

    @NonNull
    public TextButton getButton() { return mButton; }

    @NonNull
    public AlertDialogActionType getButtonType() { return mButtonType; }

    @Override
    public int hashCode() {
        int result = 17;

        // Example: result starts at 17, becomes 31 times 17 plus the button hash, then 31 times
        // that plus the type hash; it uses the same fields as equals, so equal actions hash alike.
        result = 31 * result + mButton.hashCode();
        result = 31 * result + mButtonType.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "AlertDialogAction{";
        description += "mButton=" + mButton;
        description += ",mButtonType=" + mButtonType;
        description += "}";

        return description;
    }
}
