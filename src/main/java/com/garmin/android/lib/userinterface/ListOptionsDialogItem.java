package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * 
 *         A tappable option row with optional additional info control for sub-configuring the option.
 *         Depending on view mode, supports custom background highlighting to indicate selection state,
 *         or part of toggle group for selection vs. tapping separate sub item to toggle state.
 */
@Keep
public final class ListOptionsDialogItem {

    /**
     * This id, together with the row's index, is what listOptionsDialogItemSelected reports back
     * when the row is chosen.
     */
    final String mOptionId;

    final View mBackground;

    final ImageView mSelectedCheck;

    final Label mTitle;

    final Label mSubtitle;

    final ImageView mImage;

    final View mDivider;

    /**
     * The thickness is kept apart from the divider view and is stored even when the divider is
     * null. No range check is applied.
     */
    final float mDividerThickness;

    /**
     * When true, tapping the row selects it, and the background highlight or checkmark shows the
     * state.
     */
    final boolean mSelectable;

    /**
     * Nine positional arguments with repeated types (View, Label, ImageView) make swaps easy to
     * miss. Background, check, subtitle and divider may be null per their descriptions.
     */
    public ListOptionsDialogItem(String optionId, View background, ImageView selectedCheck, Label title, Label subtitle, ImageView image, View divider, float dividerThickness, boolean selectable) {
        mOptionId = optionId;
        mBackground = background;
        mSelectedCheck = selectedCheck;
        mTitle = title;
        mSubtitle = subtitle;
        mImage = image;
        mDivider = divider;
        mDividerThickness = dividerThickness;
        mSelectable = selectable;
    }

    /**
     * A custom background shape used to highlight row when selection is toggled or null
     *
     * @return the defined background
     */
    public View getBackground() {
        return mBackground;
    }

    /**
     * A line divider between list items to inset different sections or null
     *
     * @return the defined divider
     */
    public View getDivider() {
        return mDivider;
    }

    /**
     * The thickness of the divider
     *
     * @return the defined dividerThickness
     */
    public float getDividerThickness() {
        return mDividerThickness;
    }

    /**
     * An image that may be shown
     *
     * @return the defined image
     */
    public ImageView getImage() {
        return mImage;
    }

    /**
     * The id of the option item (if you select a list option you'll get this id chosen back)
     *
     * @return the defined optionId
     */
    public String getOptionId() {
        return mOptionId;
    }

    /**
     * If true, selection interaction is based on tapping row. Selected state controlled by highlight / checkmark
     *
     * @return the defined selectable
     */
    public boolean getSelectable() {
        return mSelectable;
    }

    /**
     * A checkmark view or null
     *
     * @return the defined selectedCheck
     */
    public ImageView getSelectedCheck() {
        return mSelectedCheck;
    }

    /**
     * The secondary display text for the item (single column lists only or null)
     *
     * @return the defined subtitle
     */
    public Label getSubtitle() {
        return mSubtitle;
    }

    /**
     * The primary text label for the item
     *
     * @return the defined title
     */
    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // Prints every field, including the nested ImageView and Label values, through their own
        // toString.
        return "ListOptionsDialogItem{"
            + "mOptionId=" + mOptionId
            + ",mBackground=" + mBackground
            + ",mSelectedCheck=" + mSelectedCheck
            + ",mTitle=" + mTitle
            + ",mSubtitle=" + mSubtitle
            + ",mImage=" + mImage
            + ",mDivider=" + mDivider
            + ",mDividerThickness=" + mDividerThickness
            + ",mSelectable=" + mSelectable
        + "}";
    }
}
