package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tagged item: mType names the kind, and the matching one of the three nullable payloads is
 * expected to be set. The constructor does not enforce that pairing.
 */
@Keep
public final class PopupMenuItem {

    /*package*/ final int mId;

    /*package*/ final PopupMenuItemType mType;


    /**
    * Represents a selectable action item. Important: Switch statements for user input should reference mId, not index.
    */
    /*package*/ final PopupMenuActionItem mActionItem;

    /**
    * Represents a toggleable item with a label indicating its current state
    */
    /*package*/ final PopupMenuToggleItem mToggleItem;

    /**
    * Represents a divider
    */
    /*package*/ final PopupMenuDividerItem mDividerItem;

    /**
     * No check ties type to payload; an item may carry none, one or several payloads regardless of
     * type.
     */
    public PopupMenuItem(int id, @NonNull PopupMenuItemType type, @Nullable PopupMenuActionItem actionItem, @Nullable PopupMenuToggleItem toggleItem, @Nullable PopupMenuDividerItem dividerItem) {
        this.mId = id;
        this.mType = type;
        this.mActionItem = actionItem;
        this.mToggleItem = toggleItem;
        this.mDividerItem = dividerItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PopupMenuItem))
            return false;
        PopupMenuItem other = (PopupMenuItem)obj;
        // Enum constants are singletons, so == is a correct comparison for the type.
        return this.mId == other.mId
            && this.mType == other.mType
            && (this.mActionItem == null && other.mActionItem == null || (this.mActionItem != null && this.mActionItem.equals(other.mActionItem)))
            && (this.mToggleItem == null && other.mToggleItem == null || (this.mToggleItem != null && this.mToggleItem.equals(other.mToggleItem)))
            && (this.mDividerItem == null && other.mDividerItem == null || (this.mDividerItem != null && this.mDividerItem.equals(other.mDividerItem)));
    }

    /**
     * Represents a selectable action item. Important: Switch statements for user input should reference mId, not index.
     */
    public @Nullable PopupMenuActionItem getActionItem() {
        return mActionItem;
    }

    /**
     * Represents a divider
     */
    public @Nullable PopupMenuDividerItem getDividerItem() {
        return mDividerItem;
    }

    public int getId() {
        return mId;
    }

    /**
     * Represents a toggleable item with a label indicating its current state
     */
    public @Nullable PopupMenuToggleItem getToggleItem() {
        return mToggleItem;
    }

    public @NonNull PopupMenuItemType getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The id is added as-is; int overflow in this sum just wraps, which is fine for a hash.
        result = 31 * result + mId;
        result = 31 * result + mType.hashCode();
        // Absent payloads contribute 0, consistent with the null handling in equals.
        result = 31 * result + (mActionItem == null ? 0 : mActionItem.hashCode());
        result = 31 * result + (mToggleItem == null ? 0 : mToggleItem.hashCode());
        result = 31 * result + (mDividerItem == null ? 0 : mDividerItem.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PopupMenuItem{");
        builder.append("mId=");
        builder.append(this.mId);
        builder.append(',');
        builder.append("mType=");
        builder.append(this.mType);
        builder.append(',');
        builder.append("mActionItem=");
        builder.append(this.mActionItem);
        builder.append(',');
        builder.append("mToggleItem=");
        builder.append(this.mToggleItem);
        builder.append(',');
        builder.append("mDividerItem=");
        builder.append(this.mDividerItem);
        return builder.append('}').toString();
    }
}
