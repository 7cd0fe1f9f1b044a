package deviceselection;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ButtonViewKt;

import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.widget.ButtonComponentBinder;
import com.garmin.android.lib.userinterface.widget.ButtonImageComponent;
import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

/**
 * RecyclerView row for one selectable device. The thumbnail's maximum size is fixed when the row
 * is created.
 */
public class DeviceSelectionViewHolder extends RecyclerView.ViewHolder {
    private ConstraintLayoutButtonCoordinator coordinator;
    private ButtonViewComponent background;
    private ButtonImageComponent thumbnail;
    private ButtonTextComponent nameLabel;
    public Button button;

    /**
     * recyclerView must already be laid out. Its height is read once here, and a height of 0 makes
     * every pass negative, so the max size ends up negative.
     */
    public DeviceSelectionViewHolder(View itemView, ViewGroup recyclerView) {
        super(itemView);

        this.coordinator = itemView.findViewById(R.id.device_selection_item_cl);
        this.background = itemView.findViewById(R.id.device_selection_item_item_bvc);
        this.thumbnail = itemView.findViewById(R.id.device_selection_item_image_biv);
        this.nameLabel = itemView.findViewById(R.id.device_selection_item_name_btc);
        this.button = itemView.findViewById(R.id.device_selection_item_btn);

        // we need to set a max allowed image size here. So we take the height of the recycler
        // and divide it, then subtract the top and bottom margins.
        final float topMarginPX    = dpToPx(20f);
        // These margins are subtracted from each candidate size. Together they are 68dp, converted
        // with the current display density.
        final float bottomMarginPX = dpToPx(48f);
        final float imageSizeMinPX = dpToPx(200f);
        final float containerHeightPX = recyclerView.getHeight();

        float calculatedImageSize;

        // If the image size is too big it is also a problem. So keep increasing the divisor
        // until we come up with something that is no bigger than 200dp.
        // NOTE! This is not dynamic. The image size will NOT resize if the device orientation changes.
        float n = 2.5f;
        // The body runs at least once. With a 2000px container at density 1, candidates are 732,
        // 503, 376, 295.6, 239.7 and then 198.7, which is the first at or below 200 and becomes
        // the limit.
        do {
            calculatedImageSize = (containerHeightPX / n) - topMarginPX - bottomMarginPX;
            // The divisor is bumped after use, so its final value is one step past the divisor
            // that produced the result.
            n += 1.0;
        } while (calculatedImageSize > imageSizeMinPX);

        // Bounds must be adjustable for the max width and height to take effect. Both use the same
        // value, which is truncated to whole pixels.
        this.thumbnail.setAdjustViewBounds(true);
        this.thumbnail.setMaxHeight((int) calculatedImageSize);
        this.thumbnail.setMaxWidth((int) calculatedImageSize);
    }

    /**
     * Converts using the item view's display metrics, so it depends on the item's context rather
     * than the recycler's.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                itemView.getContext().getResources().getDisplayMetrics());
    }

    public View getCoordinatorView() {
        return coordinator;
    }

    /**
     * Called again whenever the row is reused. A new binder is built each time, so nothing from a
     * previous model is kept.
     */
    public void bind(DeviceSelectionInfo model) {
        // this is a 'binder' that applies the input model to the UI.
        ButtonComponentBinder cb =
                new ButtonComponentBinder(
                        coordinator,
                        model.getCoordinator());

        cb.bindView(background, model.getBackground());
        cb.bindImage(thumbnail, model.getThumbnailImage());
        cb.bindText(nameLabel, model.getNameLabel());
        ButtonViewKt.bindTextButton(button, model.getButton());
    }
}
