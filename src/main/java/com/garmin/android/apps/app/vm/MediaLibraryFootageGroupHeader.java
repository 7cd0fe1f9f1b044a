/*
 * Holds an immutable set of widgets for one footage group's header: a title label with its
 * background view, detail and help labels, and a select text button.
 * MediaLibraryViewModelIntf.getFootageGroupHeader returns one of these for a given group index.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class MediaLibraryFootageGroupHeader {
    final Label mDetailLabel;
    final Label mHelpLabel;
    final TextButton mSelectButton;
    final View mTitleBackgroundView;
    final Label mTitleLabel;

    /**
     * The parameter order is title, title background, detail, help, select, which differs from the
     * field order. Three arguments are Labels, so a swap would still compile. Nothing is checked
     * for null.
     */
    public MediaLibraryFootageGroupHeader(Label titleLabel, View titleBackgroundView, Label detailLabel, Label helpLabel, TextButton selectButton) {
        this.mTitleLabel = titleLabel;
        this.mTitleBackgroundView = titleBackgroundView;
        this.mDetailLabel = detailLabel;
        this.mHelpLabel = helpLabel;
        this.mSelectButton = selectButton;
    }

    public Label getDetailLabel() {
        return this.mDetailLabel;
    }

    public Label getHelpLabel() {
        return this.mHelpLabel;
    }

    public TextButton getSelectButton() {
        return this.mSelectButton;
    }

    public View getTitleBackgroundView() {
        return this.mTitleBackgroundView;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    public String toString() {
        // Prints the fields in constructor order.
        return "MediaLibraryFootageGroupHeader{mTitleLabel=" + this.mTitleLabel + ",mTitleBackgroundView=" + this.mTitleBackgroundView + ",mDetailLabel=" + this.mDetailLabel + ",mHelpLabel=" + this.mHelpLabel + ",mSelectButton=" + this.mSelectButton + "}";
    }
}
