/*
 * Wraps a Label as a list entry; the adapter renders it as a LabelItem title row.
 */
package whereto;

import com.garmin.android.lib.userinterface.Label;

public class LabelEntry extends PlaceEntry {
    private Label label;

    public LabelEntry(Label label) {
        this.label = label;
    }

    public Label getLabel() {
        return label;
    }
}
