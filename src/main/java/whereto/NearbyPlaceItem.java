/*
 * Row model for a nearby search result: getters hand the layout the wrapped PlaceRecord's
 * view-state parts and, when getTripAdvisor() is non-null, its logo, five rating images, review
 * count and read-more button. Without that data those getters return null and isReadMoreVisible
 * returns false, while hasTripAdvisor lets the layout tell the two cases apart. The record must be
 * non-null, since every getter dereferences it.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

public class NearbyPlaceItem extends PlaceListItem {
    private PlaceRecord place;

    public NearbyPlaceItem(PlaceRecord place) {
        this.place = place;
    }

    /**
     * Indexes 0 to 4 back the five rating getters; the rating list must hold at least index+1
     * images, or List.get throws.
     */
    private com.garmin.android.lib.userinterface.ImageView getRatingImageView(int index) {
        if (place.getTripAdvisor() != null) {
            return place.getTripAdvisor().getRatingImageViews().get(index);
        }

        return null;
    }

    public com.garmin.android.lib.userinterface.View getBackground() {
        return place.getViewState().getBackground();
    }

    /**
     * Unlike PlaceRecordItem, this row also exposes the distance label from the view state.
     */
    public com.garmin.android.lib.userinterface.Label getDistanceLabel() {
        return place.getViewState().getDistance();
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

    public TextButton getReadMoreButton() {
        if (place.getTripAdvisor() != null) {
            return place.getTripAdvisor().getReadMoreButton();
        }

        return null;
    }

    /**
     * Reads the button's own visibility flag when rating data exists, so the button must then be
     * non-null.
     */
    public boolean isReadMoreVisible() {
        if (place.getTripAdvisor() != null) {
            return place.getTripAdvisor().getReadMoreButton().getIsVisible();
        }

        return false;
    }

    public Label getReviewCountLabel() {
        if (place.getTripAdvisor() != null) {
            return place.getTripAdvisor().getReviewCountLabel();
        }
        return null;
    }

    /**
     * Uses the same null test as the rating getters, so a binding can hide the whole rating block
     * on one flag.
     */
    public boolean hasTripAdvisor() {
        return place.getTripAdvisor() != null;
    }

    public Label getSubtitle() {
        return place.getViewState().getSubtitle();
    }

    public Label getTitle() {
        return place.getViewState().getTitle();
    }
}
