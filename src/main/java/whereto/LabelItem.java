/*
 * Holds a Label for binding into the title-row layout of the place list.
 */
package whereto;

import com.garmin.android.lib.userinterface.Label;

public class LabelItem extends PlaceListItem {
    private Label label;

    public LabelItem(Label label) {
        this.label = label;
    }

    public Label getLabel() {
        return label;
    }
}
