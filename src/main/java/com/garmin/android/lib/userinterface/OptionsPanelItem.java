/*
 * Describes one options panel entry: an id, a background, a category label and a current value
 * label, all required.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * One entry of an options panel: its category and current value.
 */
@Keep
public final class OptionsPanelItem {
    /**
     * Every field is treated as non-null. equals and hashCode call methods on each one without a
     * null check, so a null constructor argument shows up later as NullPointerException.
     */
    final String mId;
    final View mBackground;
    final Label mCategory;
    final Label mCurrentValue;

    public OptionsPanelItem(final String id, final View background, final Label category, final Label currentValue) {
        mId = id;
        mBackground = background;
        mCategory = category;
        mCurrentValue = currentValue;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof OptionsPanelItem)) {
            return false;
        }

        final OptionsPanelItem that = (OptionsPanelItem)other;

        // Entries match only when the id, background, category and current value all match, so an
        // entry whose current value label changed is a new, unequal value.
        return mId.equals(that.mId) &&
               mBackground.equals(that.mBackground) &&
               mCategory.equals(that.mCategory) &&
               mCurrentValue.equals(that.mCurrentValue);
    }

    @NonNull
    public View getBackground() { return mBackground; }

    @NonNull
    public Label getCategory() { return mCategory; }

    @NonNull
    public Label getCurrentValue() { return mCurrentValue; }

    @NonNull
    public String getId() { return mId; }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + mId.hashCode();
        result = 31 * result + mBackground.hashCode();
        result = 31 * result + mCategory.hashCode();
        result = 31 * result + mCurrentValue.hashCode();

        return result;
    }

    @Override
    public String toString() {
        // Prints each field through its own toString, in declaration order.
        String description = "OptionsPanelItem{";
        description += "mId=" + mId;
        description += ",mBackground=" + mBackground;
        description += ",mCategory=" + mCategory;
        description += ",mCurrentValue=" + mCurrentValue;
        description += "}";

        return description;
    }
}
