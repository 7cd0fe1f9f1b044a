/*
 * Presents one SavedLocation as a data-bound list row. It exposes the row's title, address and
 * icon, plus a background and divider chosen from the row's place in the list. The index and total
 * count are fixed at construction, so when the list changes new view models must be built rather
 * than these being updated. SavedLocationsAdapter does this in both create and updateItems.
 */
package app.savedlocations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;

import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.apps.app.ui.SavedLocationsTableViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.Label;

import java.util.Objects;

public class SavedLocationItemViewModel extends BaseObservable {
    private SavedLocation location;
    private int position;
    private int count;
    private Context context;
    private SavedLocationsTableViewState tableViewState;

    /**
     * Throws a NullPointerException when the static view state provider singleton is not set, so
     * the provider must exist before any row is built.
     */
    public SavedLocationItemViewModel(Context context, SavedLocation location, int position, int count) {
        this.context = context;
        this.location = location;
        this.position = position;
        this.count = count;

        StaticViewStateProviderIntf viewStateProvider = StaticViewStateProviderIntf.getSingleton();
        Objects.requireNonNull(viewStateProvider);
        this.tableViewState = viewStateProvider.getSavedLocationsTableView();
    }

    /**
     * Classifies the row from its index and the list size. For a count of 3, indexes 0, 1 and 2
     * give FIRST, MIDDLE and LAST, and a count of 1 gives ONLY for index 0. Index 0 of a longer
     * list falls through every branch and keeps the FIRST default.
     */
    private ItemPosition computePosition(){
        ItemPosition position = ItemPosition.FIRST;
        if (this.position == 0 && this.position == (this.count -1)){
            position = ItemPosition.ONLY;
        } else if (this.position > 0 && this.position != (this.count -1)){
            position = ItemPosition.MIDDLE;
        } else if (this.position == (this.count -1)){
            position = ItemPosition.LAST;
        }
        return position;
    }



    public Label getTitle() {
        return location.getTitle();
    }

    public Label getAddress() {
        return location.getAddress();
    }

    /**
     * Maps the row's place to one of four background resources, so first, middle, last and lone
     * rows each get their own shape.
     */
    public Drawable getBackgroundDrawable(){
        ItemPosition position = computePosition();
        int resource = R.drawable.saved_location_bg_only;

        switch (position){
            case FIRST:
                resource = R.drawable.saved_location_bg_first;
                break;
            case LAST:
                resource = R.drawable.saved_location_bg_last;
                break;
            case MIDDLE:
                resource = R.drawable.saved_location_bg_middle;
                break;
            case ONLY:
                resource = R.drawable.saved_location_bg_only;
                break;
        }

        return ResourcesCompat.getDrawable(context.getResources(), resource, null);
    }

    /**
     * Hides the separator under the last row and under a lone row, so a divider appears only
     * between two rows.
     */
    public int getDividerVisibility(){
        ItemPosition position = computePosition();
        if (position == ItemPosition.LAST || position == ItemPosition.ONLY){
            return View.GONE;
        }

        return View.VISIBLE;
    }


    /**
     * Resolves the location's icon name to a drawable resource id at runtime, and returns null
     * when the location has no icon name.
     */
    @Nullable
    public Drawable getIconDrawable() {

        String iconName = location.getIconResourceId();
        return iconName != null ? ResourcesCompat.getDrawable(context.getResources(), ResourceUtils.getDrawableResourceId(context, iconName), null) : null;
    }

    public SavedLocation getLocation() {
        return location;
    }

    private enum ItemPosition {
        FIRST,
        MIDDLE,
        LAST,
        ONLY
    }
}
