/*
 * Wraps one GeocoderResult as a data-binding observable for a location row. The title and subtitle
 * are read from the result on each call and are null when the result is null. The background is
 * derived from selected, and setSelected notifies the binding so that it reads getBackgroundImage
 * again.
 */
package app.savedlocations;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import com.garmin.android.apps.app.spkvm.GeocoderResult;

/**
 * Row state for one geocoder result in the location editor: the street as title, city/state/zip as
 * subtitle, and a highlighted background while the row is the selected one.
 */
public class ItemPresenter extends BaseObservable {
    // Binding ids of the row's observed properties (see LocationItemBinding.onChangeViewModel).
    private static final int BR_RESULT = 11;
    private static final int BR_BACKGROUND_IMAGE = 18;

    private final GeocoderResult result;
    private boolean selected;

    public ItemPresenter(GeocoderResult result) {
        this.result = result;
    }

    public GeocoderResult getResult() {
        return result;
    }

    public String getTitle() {
        return result != null ? result.getStreet() : null;
    }

    public String getSubtitle() {
        return result != null ? result.getCityStateZip() : null;
    }

    public Drawable getBackgroundImage() {
        // Returns a new light gray drawable on each read while selected, and null otherwise.
        return selected ? new ColorDrawable(Color.LTGRAY) : null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Only a real change notifies, so setting the same value twice triggers no rebind. The
        // notification names the background property because that is the only value selected
        // feeds.
        if (this.selected != selected) {
            this.selected = selected;
            notifyPropertyChanged(BR_BACKGROUND_IMAGE);
        }
    }
}
