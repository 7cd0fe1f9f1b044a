package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 
 *         A view that can be presented and dismissed via a button or top level navigation
 */
@Keep
public final class ListOptionsDialog {

    final View mBackground;

    final Label mTitle;

    final ArrayList<ListOptionsDialogItem> mOptions;

    final TextButton mCancelButton;

    /**
     * Controls whether the user may dismiss the dialog. The cancel button is held separately from
     * this flag.
     */
    final boolean mIsDismissable;

    /**
     * The options list is kept by reference, not copied. No equals or hashCode is defined, so
     * dialogs compare by identity.
     */
    public ListOptionsDialog(View background, Label title, ArrayList<ListOptionsDialogItem> options, TextButton cancelButton, boolean isDismissable) {
        mBackground = background;
        mTitle = title;
        mOptions = options;
        mCancelButton = cancelButton;
        mIsDismissable = isDismissable;
    }

    /**
     * A background that is a container for all options
     *
     * @return the defined background
     */
    public View getBackground() {
        return mBackground;
    }

    /**
     * The cancel close button for the Dialog
     *
     * @return the defined cancelButton
     */
    public TextButton getCancelButton() {
        return mCancelButton;
    }

    /**
     * If true, the user can dismiss the dialog
     *
     * @return the defined isDismissable
     */
    public boolean getIsDismissable() {
        return mIsDismissable;
    }

    /**
     * An array of list items for the dialog
     *
     * @return the defined options
     */
    public ArrayList<ListOptionsDialogItem> getOptions() {
        return mOptions;
    }

    /**
     * The text title for the Dialog
     *
     * @return the defined title
     */
    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // Nested views and labels print through their own toString, and nulls print as "null".
        return "ListOptionsDialog{"
            + "mBackground=" + mBackground
            + ",mTitle=" + mTitle
            + ",mOptions=" + mOptions
            + ",mCancelButton=" + mCancelButton
            + ",mIsDismissable=" + mIsDismissable
        + "}";
    }
}
