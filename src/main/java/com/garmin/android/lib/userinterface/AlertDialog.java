/*
 * Value type describing an alert dialog to show; equality and hash cover all five fields, with
 * title and message optional and the background and button list required.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Alert dialog: background, title, message and buttons.
 */
@Keep
public final class AlertDialog {
    final View mBackground;
    final Label mTitle;
    final Label mMessage;
    /**
     * The list is stored as given, not copied, so later changes by the caller show through this
     * dialog and change its equality and hash.
     */
    final ArrayList<AlertDialogAction> mButtonList;
    final boolean mIsDismissable;

    public AlertDialog(final View background, final Label title, final Label message, final ArrayList<AlertDialogAction> buttonList, final boolean isDismissable) {
        mBackground = background;
        mTitle = title;
        mMessage = message;
        mButtonList = buttonList;
        mIsDismissable = isDismissable;
    }

    @Override
    public boolean equals(final Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof AlertDialog)) {
            return false;
        }

        final AlertDialog that = (AlertDialog)other;

        // Background and button list are dereferenced directly, so both must be non-null; title
        // and message may be null and then match only another null.
        return mBackground.equals(that.mBackground) &&
               (mTitle == null && that.mTitle == null || mTitle != null && mTitle.equals(that.mTitle)) &&
               (mMessage == null && that.mMessage == null || mMessage != null && mMessage.equals(that.mMessage)) &&
               mButtonList.equals(that.mButtonList) &&
               mIsDismissable == that.mIsDismissable;
    }

    @NonNull
    public View getBackground() { return mBackground; }

    @NonNull
    public ArrayList<AlertDialogAction> getButtonList() { return mButtonList; }

    public boolean getIsDismissable() { return mIsDismissable; }

    @Nullable
    public Label getMessage() { return mMessage; }

    @Nullable
    public Label getTitle() { return mTitle; }

    @Override
    public int hashCode() {
        // Each field is folded in with the 17 and 31 factors; a null title or message adds 0 and
        // the flag adds 1 or 0, so equal dialogs share a hash.
        int result = 17;

        result = 31 * result + mBackground.hashCode();
        result = 31 * result + (mTitle == null ? 0 : mTitle.hashCode());
        result = 31 * result + (mMessage == null ? 0 : mMessage.hashCode());
        result = 31 * result + mButtonList.hashCode();
        result = 31 * result + (mIsDismissable ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        String description = "AlertDialog{";
        description += "mBackground=" + mBackground;
        description += ",mTitle=" + mTitle;
        description += ",mMessage=" + mMessage;
        description += ",mButtonList=" + mButtonList;
        description += ",mIsDismissable=" + mIsDismissable;
        description += "}";

        return description;
    }
}
