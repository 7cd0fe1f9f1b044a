/*
 * Every callback carries only the item's id string, so a receiver needs its own lookup to reach
 * any other state of the item.
 */
package com.garmin.android.apps.gecko.medialibrary.footage;

/**
 * What a footage tile of the media library reports, each by the id of its item: taps, long presses,
 * and the tile coming into and going out of view (so its thumbnail loads only while shown).
 */
public interface FootageCallbacks {
    void onItemClick(String aItemId);

    void onItemLongClick(String aItemId);

    void onItemDisplay(String aItemId);

    void onItemEndDisplay(String aItemId);
}
