/*
 * Wraps one VaultMediaItem so data binding can read its parts. Every getter reads from the
 * currently held item at call time rather than caching values. setMediaItem swaps the item and
 * calls notifyChange, which tells bound observers that all properties changed so they read again
 * through the getters. A list cell can therefore keep the same binder object while the item behind
 * it is replaced.
 */
package app.vault;

import androidx.databinding.BaseObservable;

import com.garmin.android.apps.app.vm.VaultMediaItem;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Observable wrapper for a {@link VaultMediaItem}.
 *
 * <p>Exposes the individual properties of the item for data binding and notifies
 * observers when the wrapped item is replaced.
 */
public final class MediaItemBinder extends BaseObservable {

    /**
     * Replaced in place by setMediaItem; the getters dereference it on every call, so it has to
     * hold an item before any binding reads from it.
     */
    private VaultMediaItem mediaItem;

    public MediaItemBinder(VaultMediaItem aItem) {
        super();

        mediaItem = aItem;
    }

    public final View getStatusBackground() {
        View statusBackground = mediaItem.getStatusBackground();
        return statusBackground;
    }

    public final ImageView getSubtypeIcon() {
        ImageView subtypeIcon = mediaItem.getSubtypeIcon();
        return subtypeIcon;
    }

    public final Label getTime() {
        Label time = mediaItem.getTime();
        return time;
    }

    public final Label getDate() {
        Label date = mediaItem.getDate();
        return date;
    }

    public final View getSelectedView() {
        View selectedView = mediaItem.getSelectedView();
        return selectedView;
    }

    /**
     * Converts the selected view's visibility flag into an Android visibility constant: true gives
     * VISIBLE and false gives GONE, so a hidden selection marker takes no layout space.
     */
    public final int getSelectedVisibility() {
        return mediaItem.getSelectedView().getIsVisible() ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    public final ProgressBar getThumbnailLoadingProgress() {
        ProgressBar thumbnailLoadingProgress = mediaItem.getThumbnailLoadingProgress();
        return thumbnailLoadingProgress;
    }

    public final String getThumbnailPath() {
        String thumbnailPath = mediaItem.getThumbnailPath();
        return thumbnailPath;
    }

    public final String getId() {
        String id = mediaItem.getId();
        return id;
    }

    public final View getThumbnailPlaceholder() {
        View thumbnailPlaceholder = mediaItem.getThumbnailPlaceholder();
        return thumbnailPlaceholder;
    }

    public final Label getStatusLabel() {
        Label statusLabel = mediaItem.getStatusLabel();
        return statusLabel;
    }

    public final ProgressBar getUploadProgress() {
        ProgressBar uploadProgress = mediaItem.getUploadProgress();
        return uploadProgress;
    }

    public final TextButton getUploadButton() {
        TextButton uploadButton = mediaItem.getUploadButton();
        return uploadButton;
    }

    public final ImageView getLinkIcon() {
        ImageView linkIcon = mediaItem.getLinkIcon();
        return linkIcon;
    }

    public final Label getDeviceName() {
        Label deviceName = mediaItem.getDeviceName();
        return deviceName;
    }

    public final void setMediaItem(VaultMediaItem aVaultMediaItem) {
        mediaItem = aVaultMediaItem;
        // Without this call the bound views would keep showing values read from the previous item,
        // since nothing else signals that the wrapped object changed.
        notifyChange();
    }

    // Companion object
    private static final String TAG = MediaItemBinder.class.getSimpleName();
    public static final class MediaItemCompanion {
    }
    public static final MediaItemCompanion MediaItemCompanion = new MediaItemCompanion();
    public static final int GONE = android.view.View.GONE;
}
