/*
 * Row model for a recent place: getters pass the wrapped PlaceRecord's view-state background,
 * divider, title and subtitle to the layout. They also pass the logo, five rating images and
 * review count from getTripAdvisor() when that is non-null, and null otherwise. This row has no
 * distance label or read-more button, and the record must be non-null.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;

public class PlaceRecordItem extends PlaceListItem {
    private PlaceRecord place;

    public PlaceRecordItem(PlaceRecord place) {
        this.place = place;
    }

    /**
     * Indexes 0 to 4 back the five rating getters; the list must have at least index+1 entries, or
     * List.get throws.
     */
    private ImageView getRatingImageView(int index) {
        if (place.getTripAdvisor() != null) {
            return place.getTripAdvisor().getRatingImageViews().get(index);
        }

        return null;
    }

    public com.garmin.android.lib.userinterface.View getBackground() {
        return place.getViewState().getBackground();
    }

    public com.garmin.android.lib.userinterface.View getDivider() {
        return place.getViewState().getDivider();
    }

    public com.garmin.android.lib.userinterface.ImageView getLogoImageView() {
        if (place.getTripAdvisor() != null) {
            return place.getTripAdvisor().getLogoImageView();
        }

        return null;
    }

    public PlaceRecord getPlace() {
        return place;
    }

    public com.garmin.android.lib.userinterface.ImageView getFirstRatingImage() {
        return getRatingImageView(0);
    }

    public com.garmin.android.lib.userinterface.ImageView getSecondRatingImage() {
        return getRatingImageView(1);
    }

    public com.garmin.android.lib.userinterface.ImageView getThirdRatingImage() {
        return getRatingImageView(2);
    }

    public com.garmin.android.lib.userinterface.ImageView getFourthRatingImage() {
        return getRatingImageView(3);
    }

    public com.garmin.android.lib.userinterface.ImageView getFifthRatingImage() {
        return getRatingImageView(4);
    }

    /**
     * Returns null when there is no rating data, as the image getters do.
     */
    public Label getReviewCountLabel() {
        if (place.getTripAdvisor() != null) {
            return place.getTripAdvisor().getReviewCountLabel();
        }
        return null;
    }

    public Label getSubtitle() {
        return place.getViewState().getSubtitle();
    }

    public Label getTitle() {
        return place.getViewState().getTitle();
    }
}
