/*
 * Describes one selectable row of the main page's list: a name label, a description label, the
 * enum value that identifies the row, and a background view. All four are final, set once in the
 * constructor and returned by reference.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NormeTroSelectionInfo {
    final Label mNameLabel;

    final Label mDescriptionLabel;

    /**
     * One of VOICEASSISTANT, HEADSETCONTROLS, PHONECALLS or FLASHLIGHT; the constructor does not
     * check it, so it can be null.
     */
    final NormeTroSelectionType mSelectionType;

    final View mBackground;

    /**
     * Parameters are stored in the order given, unchecked.
     */
    public NormeTroSelectionInfo(Label nameLabel,
                                    Label descriptionLabel,
                                    NormeTroSelectionType selectionType,
                                    View background) {
        mNameLabel = nameLabel;
        mDescriptionLabel = descriptionLabel;
        mSelectionType = selectionType;
        mBackground = background;
    }

    public View getBackground() {
        return mBackground;
    }

    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    public Label getNameLabel() {
        return mNameLabel;
    }

    public NormeTroSelectionType getSelectionType() {
        return mSelectionType;
    }

    @Override
    public String toString() {
        // The enum prints by its constant name, for example PHONECALLS.
        return "NormeTroSelectionInfo{" +
                "mNameLabel=" + mNameLabel + "," +
                "mDescriptionLabel=" + mDescriptionLabel + "," +
                "mSelectionType=" + mSelectionType + "," +
                "mBackground=" + mBackground +
                "}";
    }
}
