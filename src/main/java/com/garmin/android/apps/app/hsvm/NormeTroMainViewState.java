/*
 * Holds the widgets of a main page as one snapshot: navigation bar, background, navigation title,
 * headset image, title and description labels, a list of selectable entries, a finish button and a
 * scrollbar. Every field is final and set only in the constructor, and each getter returns the
 * stored reference itself, so callers share the objects they were given rather than copies.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class NormeTroMainViewState {
    final NavigationBar mAndroidNavBar;

    final View mPageBackground;

    final Label mNavTitle;

    final ImageView mHeadsetImage;

    final Label mTitleLabel;

    final Label mDescriptionLabel;

    /**
     * One entry per selectable row, each pairing labels and a background with a
     * NormeTroSelectionType. Only the reference is final: the ArrayList stays mutable, and since
     * the getter hands out this same list, a change made through one holder is seen by all.
     */
    final ArrayList<NormeTroSelectionInfo> mNormeTroList;

    final TextButton mFinishTourButton;

    final View mScrollbar;

    /**
     * Parameters map one-to-one onto fields in the order listed. No argument is checked, so a null
     * is stored as is and only shows up when a caller uses the matching getter's result.
     */
    public NormeTroMainViewState(NavigationBar androidNavBar,
                                    View pageBackground,
                                    Label navTitle,
                                    ImageView headsetImage,
                                    Label titleLabel,
                                    Label descriptionLabel,
                                    ArrayList<NormeTroSelectionInfo> normeTroList,
                                    TextButton finishTourButton,
                                    View scrollbar) {
        mAndroidNavBar = androidNavBar;
        mPageBackground = pageBackground;
        mNavTitle = navTitle;
        mHeadsetImage = headsetImage;
        mTitleLabel = titleLabel;
        mDescriptionLabel = descriptionLabel;
        mNormeTroList = normeTroList;
        mFinishTourButton = finishTourButton;
        mScrollbar = scrollbar;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    public TextButton getFinishTourButton() {
        return mFinishTourButton;
    }

    public ImageView getHeadsetImage() {
        return mHeadsetImage;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public ArrayList<NormeTroSelectionInfo> getNormeTroList() {
        return mNormeTroList;
    }

    public View getScrollbar() {
        return mScrollbar;
    }

    public Label getTitleLabel() {
        return mTitleLabel;
    }

    @Override
    public String toString() {
        // Each field goes through its own toString, the list printing its entries through
        // NormeTroSelectionInfo.toString. A null field prints as the word null.
        return "NormeTroMainViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar + "," +
                "mPageBackground=" + mPageBackground + "," +
                "mNavTitle=" + mNavTitle + "," +
                "mHeadsetImage=" + mHeadsetImage + "," +
                "mTitleLabel=" + mTitleLabel + "," +
                "mDescriptionLabel=" + mDescriptionLabel + "," +
                "mNormeTroList=" + mNormeTroList + "," +
                "mFinishTourButton=" + mFinishTourButton + "," +
                "mScrollbar=" + mScrollbar +
                "}";
    }
}
