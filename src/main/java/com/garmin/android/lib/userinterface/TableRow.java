/*
 * Describes one table row as an immutable value. It holds a required id, many optional visual
 * parts (background, separator, title and subtitle text, a progress bar, labels, icons,
 * accessories, a toggle, two buttons and a slider) and two flags for what the user may do with the
 * row. Every field except the id and the two booleans may be null, and equals, hashCode and
 * toString treat null as an ordinary value. Equality compares all twenty-three fields, so two rows
 * with the same id that differ in any part are unequal; code that only needs to know whether two
 * rows are the same entry should compare getId instead.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One row of a table view model.
 */
@Keep
public final class TableRow {
    /**
     * This is the only required reference field: equals and hashCode call it directly, so a null
     * id throws NullPointerException in either.
     */
    final String mId;
    final ButtonViewComponent mBackgroundView;
    final View mSeparatorView;
    /**
     * The coordinator is stored and compared like every other part; no method in this class calls
     * into it.
     */
    final ButtonCoordinator mCoordinator;
    final ButtonTextComponent mTitle;
    final ButtonTextComponent mSubTitle;
    /**
     * The progress bar is kept separate from mSubTitle, so a row can carry subtitle text, a
     * progress bar, both or neither.
     */
    final ProgressBar mSubTitleProgress;
    final Label mDetail;
    final Label mInfoBannerLabel;
    /**
     * Icons here are plain strings, unlike the ImageView fields below; rows differ whenever the
     * strings differ.
     */
    final String mIcon;
    /**
     * Stored beside mIcon; no method here chooses between the two.
     */
    final String mDisabledIcon;
    /**
     * There are two independent accessory slots, each nullable and compared on its own, so
     * swapping the values of mAccessory and mAccessory2 gives a different row.
     */
    final AccessoryType mAccessory;
    final AccessoryType mAccessory2;
    /**
     * The radio, info and next icons are ImageView values rather than resource strings, each
     * optional and compared with its own equals.
     */
    final ImageView mRadioOnIcon;
    final ImageView mRadioOffIcon;
    final ImageView mInfoIcon;
    final ImageView mNextIcon;
    final ToggleButton mToggle;
    /**
     * Like the accessories, the two TextButton slots are positional, so exchanging body and end
     * buttons changes equality and hash.
     */
    final TextButton mBodyButton;
    final TextButton mEndButton;
    /**
     * This is a TableRowSlider, not a Slider, so its own equals decides whether two rows' sliders
     * match.
     */
    final TableRowSlider mSlider;
    /**
     * Both flags are always present, compared with == and hashed as 1 or 0.
     */
    final boolean mShouldAllowSelection;
    /**
     * This flag is only stored and compared; nothing in this class ties it to mAccessory or
     * mToggle.
     */
    final boolean mShouldAllowAccessoryToggle;

    /**
     * Assigns every argument unchanged with no null checks, even for the id; a null id fails only
     * later, in equals or hashCode.
     */
    public TableRow(final String id, final ButtonViewComponent backgroundView, final View separatorView, final ButtonCoordinator coordinator, final ButtonTextComponent title, final ButtonTextComponent subTitle, final ProgressBar subTitleProgress, final Label detail, final Label infoBannerLabel, final String icon, final String disabledIcon, final AccessoryType accessory, final AccessoryType accessory2, final ImageView radioOnIcon, final ImageView radioOffIcon, final ImageView infoIcon, final ImageView nextIcon, final ToggleButton toggle, final TextButton bodyButton, final TextButton endButton, final TableRowSlider slider, final boolean shouldAllowSelection, final boolean shouldAllowAccessoryToggle) {
        mId = id;
        mBackgroundView = backgroundView;
        mSeparatorView = separatorView;
        mCoordinator = coordinator;
        mTitle = title;
        mSubTitle = subTitle;
        mSubTitleProgress = subTitleProgress;
        mDetail = detail;
        mInfoBannerLabel = infoBannerLabel;
        mIcon = icon;
        mDisabledIcon = disabledIcon;
        mAccessory = accessory;
        mAccessory2 = accessory2;
        mRadioOnIcon = radioOnIcon;
        mRadioOffIcon = radioOffIcon;
        mInfoIcon = infoIcon;
        mNextIcon = nextIcon;
        mToggle = toggle;
        mBodyButton = bodyButton;
        mEndButton = endButton;
        mSlider = slider;
        mShouldAllowSelection = shouldAllowSelection;
        mShouldAllowAccessoryToggle = shouldAllowAccessoryToggle;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof TableRow)) {
            return false;
        }

        final TableRow that = (TableRow)other;

        // The id is checked first, and because && short-circuits, rows with different ids are
        // rejected without touching the other twenty-two fields; a null mId throws before any
        // null-safe test runs. Each later term is true when both sides are null or when the
        // field's own equals accepts the other value, so a part that is null on only one side
        // makes the rows unequal.
        return mId.equals(that.mId) &&
               (mBackgroundView == null && that.mBackgroundView == null || mBackgroundView != null && mBackgroundView.equals(that.mBackgroundView)) &&
               (mSeparatorView == null && that.mSeparatorView == null || mSeparatorView != null && mSeparatorView.equals(that.mSeparatorView)) &&
               (mCoordinator == null && that.mCoordinator == null || mCoordinator != null && mCoordinator.equals(that.mCoordinator)) &&
               (mTitle == null && that.mTitle == null || mTitle != null && mTitle.equals(that.mTitle)) &&
               (mSubTitle == null && that.mSubTitle == null || mSubTitle != null && mSubTitle.equals(that.mSubTitle)) &&
               (mSubTitleProgress == null && that.mSubTitleProgress == null || mSubTitleProgress != null && mSubTitleProgress.equals(that.mSubTitleProgress)) &&
               (mDetail == null && that.mDetail == null || mDetail != null && mDetail.equals(that.mDetail)) &&
               (mInfoBannerLabel == null && that.mInfoBannerLabel == null || mInfoBannerLabel != null && mInfoBannerLabel.equals(that.mInfoBannerLabel)) &&
               (mIcon == null && that.mIcon == null || mIcon != null && mIcon.equals(that.mIcon)) &&
               (mDisabledIcon == null && that.mDisabledIcon == null || mDisabledIcon != null && mDisabledIcon.equals(that.mDisabledIcon)) &&
               (mAccessory == null && that.mAccessory == null || mAccessory != null && mAccessory.equals(that.mAccessory)) &&
               (mAccessory2 == null && that.mAccessory2 == null || mAccessory2 != null && mAccessory2.equals(that.mAccessory2)) &&
               (mRadioOnIcon == null && that.mRadioOnIcon == null || mRadioOnIcon != null && mRadioOnIcon.equals(that.mRadioOnIcon)) &&
               (mRadioOffIcon == null && that.mRadioOffIcon == null || mRadioOffIcon != null && mRadioOffIcon.equals(that.mRadioOffIcon)) &&
               (mInfoIcon == null && that.mInfoIcon == null || mInfoIcon != null && mInfoIcon.equals(that.mInfoIcon)) &&
               (mNextIcon == null && that.mNextIcon == null || mNextIcon != null && mNextIcon.equals(that.mNextIcon)) &&
               (mToggle == null && that.mToggle == null || mToggle != null && mToggle.equals(that.mToggle)) &&
               (mBodyButton == null && that.mBodyButton == null || mBodyButton != null && mBodyButton.equals(that.mBodyButton)) &&
               (mEndButton == null && that.mEndButton == null || mEndButton != null && mEndButton.equals(that.mEndButton)) &&
               (mSlider == null && that.mSlider == null || mSlider != null && mSlider.equals(that.mSlider)) &&
               mShouldAllowSelection == that.mShouldAllowSelection &&
               mShouldAllowAccessoryToggle == that.mShouldAllowAccessoryToggle;
    }

    @Nullable
    public AccessoryType getAccessory() { return mAccessory; }

    @Nullable
    public AccessoryType getAccessory2() { return mAccessory2; }

    @Nullable
    public ButtonViewComponent getBackgroundView() { return mBackgroundView; }

    @Nullable
    public TextButton getBodyButton() { return mBodyButton; }

    @Nullable
    public ButtonCoordinator getCoordinator() { return mCoordinator; }

    @Nullable
    public Label getDetail() { return mDetail; }

    @Nullable
    public String getDisabledIcon() { return mDisabledIcon; }

    @Nullable
    public TextButton getEndButton() { return mEndButton; }

    @Nullable
    public String getIcon() { return mIcon; }

    @NonNull
    public String getId() { return mId; }

    @Nullable
    public Label getInfoBannerLabel() { return mInfoBannerLabel; }

    @Nullable
    public ImageView getInfoIcon() { return mInfoIcon; }

    @Nullable
    public ImageView getNextIcon() { return mNextIcon; }

    @Nullable
    public ImageView getRadioOffIcon() { return mRadioOffIcon; }

    @Nullable
    public ImageView getRadioOnIcon() { return mRadioOnIcon; }

    @Nullable
    public View getSeparatorView() { return mSeparatorView; }

    public boolean getShouldAllowAccessoryToggle() { return mShouldAllowAccessoryToggle; }

    public boolean getShouldAllowSelection() { return mShouldAllowSelection; }

    @Nullable
    public TableRowSlider getSlider() { return mSlider; }

    @Nullable
    public ButtonTextComponent getSubTitle() { return mSubTitle; }

    @Nullable
    public ProgressBar getSubTitleProgress() { return mSubTitleProgress; }

    @Nullable
    public ButtonTextComponent getTitle() { return mTitle; }

    @Nullable
    public ToggleButton getToggle() { return mToggle; }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, using 0 for each null part, so rows that are equal always
        // hash alike; the int arithmetic wraps freely over the twenty-three steps.
        int result = 17;

        // The id goes through String.hashCode. For id "a" (hash 97) the running value becomes
        // 17*31 + 97 = 624 after this step.
        result = 31 * result + mId.hashCode();
        result = 31 * result + (mBackgroundView == null ? 0 : mBackgroundView.hashCode());
        result = 31 * result + (mSeparatorView == null ? 0 : mSeparatorView.hashCode());
        result = 31 * result + (mCoordinator == null ? 0 : mCoordinator.hashCode());
        result = 31 * result + (mTitle == null ? 0 : mTitle.hashCode());
        result = 31 * result + (mSubTitle == null ? 0 : mSubTitle.hashCode());
        result = 31 * result + (mSubTitleProgress == null ? 0 : mSubTitleProgress.hashCode());
        result = 31 * result + (mDetail == null ? 0 : mDetail.hashCode());
        result = 31 * result + (mInfoBannerLabel == null ? 0 : mInfoBannerLabel.hashCode());
        result = 31 * result + (mIcon == null ? 0 : mIcon.hashCode());
        result = 31 * result + (mDisabledIcon == null ? 0 : mDisabledIcon.hashCode());
        result = 31 * result + (mAccessory == null ? 0 : mAccessory.hashCode());
        result = 31 * result + (mAccessory2 == null ? 0 : mAccessory2.hashCode());
        result = 31 * result + (mRadioOnIcon == null ? 0 : mRadioOnIcon.hashCode());
        result = 31 * result + (mRadioOffIcon == null ? 0 : mRadioOffIcon.hashCode());
        result = 31 * result + (mInfoIcon == null ? 0 : mInfoIcon.hashCode());
        result = 31 * result + (mNextIcon == null ? 0 : mNextIcon.hashCode());
        result = 31 * result + (mToggle == null ? 0 : mToggle.hashCode());
        result = 31 * result + (mBodyButton == null ? 0 : mBodyButton.hashCode());
        result = 31 * result + (mEndButton == null ? 0 : mEndButton.hashCode());
        result = 31 * result + (mSlider == null ? 0 : mSlider.hashCode());
        // The two flags come last. Flipping only shouldAllowSelection changes the final hash by
        // exactly 31, because just the accessory-toggle step follows it.
        result = 31 * result + (mShouldAllowSelection ? 1 : 0);
        result = 31 * result + (mShouldAllowAccessoryToggle ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        // Builds the text by repeated concatenation in declaration order; null parts print as
        // "null", and nested parts use their own toString.
        String description = "TableRow{";
        description += "mId=" + mId;
        description += ",mBackgroundView=" + mBackgroundView;
        description += ",mSeparatorView=" + mSeparatorView;
        description += ",mCoordinator=" + mCoordinator;
        description += ",mTitle=" + mTitle;
        description += ",mSubTitle=" + mSubTitle;
        description += ",mSubTitleProgress=" + mSubTitleProgress;
        description += ",mDetail=" + mDetail;
        description += ",mInfoBannerLabel=" + mInfoBannerLabel;
        description += ",mIcon=" + mIcon;
        description += ",mDisabledIcon=" + mDisabledIcon;
        description += ",mAccessory=" + mAccessory;
        description += ",mAccessory2=" + mAccessory2;
        description += ",mRadioOnIcon=" + mRadioOnIcon;
        description += ",mRadioOffIcon=" + mRadioOffIcon;
        description += ",mInfoIcon=" + mInfoIcon;
        description += ",mNextIcon=" + mNextIcon;
        description += ",mToggle=" + mToggle;
        description += ",mBodyButton=" + mBodyButton;
        description += ",mEndButton=" + mEndButton;
        description += ",mSlider=" + mSlider;
        description += ",mShouldAllowSelection=" + mShouldAllowSelection;
        description += ",mShouldAllowAccessoryToggle=" + mShouldAllowAccessoryToggle;
        description += "}";

        return description;
    }
}
