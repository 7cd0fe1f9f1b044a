/*
 * List adapter built from mixed PlaceEntry objects: create maps each entry class to its row model,
 * drops unmatched entries, and passes the rest to BaseItemAdapter under the itemModel binding
 * variable. getItemViewType returns a layout resource id for each row class, and every bound row
 * also gets the shared PlaceActionListener. replaceAt swaps one row in place using the same
 * mapping.
 */
package whereto;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;
import com.garmin.android.apps.gecko.BR;

public class PlaceListAdapter extends BaseItemAdapter {
    private PlaceActionListener listener;

    private PlaceListAdapter(PlaceActionListener listener, List items) {
        super(BR.itemModel, items.toArray());
        this.listener = listener;
    }

    /**
     * Returns null for any PlaceEntry subclass not listed, and callers then skip the entry; a
     * DistancePlaceEntry becomes a NearbyPlaceItem.
     */
    private static PlaceListItem toItem(PlaceEntry entry) {
        if (entry instanceof LabelEntry) {
            LabelEntry labelEntry = (LabelEntry) entry;
            return new LabelItem(labelEntry.getLabel());
        } else if (entry instanceof SavedPlaceEntry) {
            SavedPlaceEntry savedPlaceEntry = (SavedPlaceEntry) entry;
            return new SavedPlaceItem(savedPlaceEntry.getSavedPlace());
        } else if (entry instanceof PlaceRecordEntry) {
            PlaceRecordEntry placeRecordEntry = (PlaceRecordEntry) entry;
            return new PlaceRecordItem(placeRecordEntry.getPlace());
        } else if (entry instanceof DistancePlaceEntry) {
            DistancePlaceEntry distancePlaceEntry = (DistancePlaceEntry) entry;
            return new NearbyPlaceItem(distancePlaceEntry.getPlace());
        }

        return null;
    }

    public static PlaceListAdapter create(PlaceActionListener listener, ArrayList entries) {
        List<PlaceListItem> items = new ArrayList<>();

        for (Object e : entries) {
            // Each element must be a PlaceEntry, or this cast throws ClassCastException.
            PlaceEntry entry = (PlaceEntry) e;
            PlaceListItem item = toItem(entry);
            if (item != null) {
                items.add(item);
            }
        }

        return new PlaceListAdapter(listener, items);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Set after the base bind so each row's click handlers reach the current listener; after
        // clearListener, rows are bound with null.
        holder.binding.setVariable(BR.listener, listener);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.getItem(position);

        // Layout resource ids for each item type
        if (item instanceof LabelItem) {
            return R.layout.where_to_title_item;
        } else if (item instanceof SavedPlaceItem) {
            return R.layout.where_to_saved_location_item;
        } else if (item instanceof PlaceRecordItem) {
            return R.layout.where_to_recent_location_item;
        } else if (item instanceof NearbyPlaceItem) {
            return R.layout.where_to_search_result_item;
        }

        // 0 only for an item outside the four row classes, which create and replaceAt never
        // insert.
        return 0;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void replaceAt(PlaceEntry placeEntry, int index) {
        // Out-of-range indexes and unmapped entries leave the list unchanged; for index 2 of 5
        // items, the old row is removed and the new one inserted at 2, keeping the size at 5
        // before row 2 is rebound.
        if (index >= 0 && index < this.getItemCount()) {
            PlaceListItem placeListItem = toItem(placeEntry);
            if (placeListItem != null) {
                this.getItems().remove(index);
                this.getItems().add(index, placeListItem);
                this.notifyItemChanged(index);
            }
        }
    }
}
