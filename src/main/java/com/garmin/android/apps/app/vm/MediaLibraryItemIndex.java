/*
 * Identifies a footage item by its group number, its position within that group and its string ID.
 * It defines value equality and hashing, so indexes can be compared and used as keys in hash-based
 * collections. Lists of these travel in getSelectedFootageItemIndexes and in the observer's item
 * insert, remove and change callbacks.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public final class MediaLibraryItemIndex {
    final int mGroup;
    final String mItemID;
    final int mItem;

    public MediaLibraryItemIndex(int group, int item, String itemID) {
        this.mGroup = group;
        this.mItem = item;
        this.mItemID = itemID;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof MediaLibraryItemIndex)) {
            return false;
        }
        MediaLibraryItemIndex other = (MediaLibraryItemIndex) obj;
        // All three parts must match for equality. This object's mItemID must be non-null, or
        // equals throws NullPointerException; the other side's ID may be null.
        if (this.mGroup == other.mGroup && this.mItem == other.mItem && this.mItemID.equals(other.mItemID)) {
            return true;
        }
        return false;
    }

    public int getGroup() {
        return this.mGroup;
    }

    public int getItem() {
        return this.mItem;
    }

    public String getItemID() {
        return this.mItemID;
    }

    public int hashCode() {
        // Starts from 17 (17 × 31 = 527) and folds in the group, the item and the ID hash with
        // multiplier 31. For group 0, item 2 and ID hash h: (527 × 31 + 2) × 31 + h = 16339 × 31 +
        // h = 506509 + h. Overflow wraps silently, and a null ID throws here as well.
        return ((((this.mGroup + 527) * 31) + this.mItem) * 31) + this.mItemID.hashCode();
    }

    public String toString() {
        return "MediaLibraryItemIndex{mGroup=" + this.mGroup + ",mItem=" + this.mItem + ",mItemID=" + this.mItemID + "}";
    }
}
