package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * 
 *         A view state used for list option dialogs
 */
@Keep
public final class ListOptionViewState {

    final String mId;

    final View mBackground;

    final Label mTitle;

    final ArrayList<ListOptionItem> mOptions;

    final TextButton mCancelButton;

    /**
     * The options list is stored by reference. Without an equals override, two states with
     * identical content are still unequal. Per the title description, the title may be null.
     */
    public ListOptionViewState(String id, View background, Label title, ArrayList<ListOptionItem> options, TextButton cancelButton) {
        mId = id;
        mBackground = background;
        mTitle = title;
        mOptions = options;
        mCancelButton = cancelButton;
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
     * The unique id of the list dialog
     *
     * @return the defined id
     */
    public String getId() {
        return mId;
    }

    /**
     * An array of list items for the dialog
     *
     * @return the defined options
     */
    public ArrayList<ListOptionItem> getOptions() {
        return mOptions;
    }

    /**
     * The text title for the Dialog or null if no title
     *
     * @return the defined title
     */
    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // Options print through each item's toString. A null field prints as "null".
        return "ListOptionViewState{"
            + "mId=" + mId
            + ",mBackground=" + mBackground
            + ",mTitle=" + mTitle
            + ",mOptions=" + mOptions
            + ",mCancelButton=" + mCancelButton
        + "}";
    }
}
