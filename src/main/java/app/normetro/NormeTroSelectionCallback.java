/*
 * Receives the item of a tapped adapter row, and RecyclerViewModel implements it.
 */
package app.normetro;

import com.garmin.android.apps.app.hsvm.NormeTroSelectionInfo;

public interface NormeTroSelectionCallback {
    void onSelectionClicked(NormeTroSelectionInfo selectionInfo);
}
