/*
 * Each gesture reaches the implementer as just the item's id, so the implementer must look up the
 * item itself.
 */
package app.vault;

/**
 * Receives the taps on the tiles of the vault gallery, each reported by the id of its media item.
 */
public interface MediaItemListener {
    void onItemClicked(String aItemId);

    void onItemLongPressed(String aItemId);

    /** The tile's upload button. */
    void onUploadNowClicked(String aItemId);
}
