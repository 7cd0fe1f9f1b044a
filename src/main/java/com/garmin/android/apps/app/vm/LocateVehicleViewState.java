/*
 * Immutable snapshot of the locate-vehicle screen: the selected device, navigation and button
 * controls, backgrounds, map items and two labels. Every field is set once in the constructor and
 * read through a getter. equals, hashCode and toString walk all twelve fields in one fixed order.
 * The three lists compare and hash element by element through ArrayList, so two states are equal
 * only when every button-bar item, map point and map circle matches in the same order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class LocateVehicleViewState {
    final String mSelectedDeviceId;
    final NavigationBar mNavBar;
    final IconTextButton mBackButton;
    final View mPageBackground;
    final IconTextButton mViewLiveButton;
    final View mButtonBarBackground;
    /**
     * The three ArrayLists are stored exactly as passed in, and the getters return those same
     * objects. Changing a list afterwards therefore changes this state's equality and hash.
     */
    final ArrayList<LocateVehicleButtonBarItemViewState> mButtonBarItems;
    final ArrayList<LocateVehicleMapPointViewState> mMapPoints;
    final ArrayList<LocateVehicleMapCircleViewState> mMapCircles;
    final boolean mMapVisible;
    final Label mMapOverlayLabel;
    final Label mBottomLabel;

    /**
     * Stores each argument as given, with no checks. equals and hashCode call methods on every
     * reference field, so all eleven object arguments must be non-null for those methods to work.
     */
    public LocateVehicleViewState(String selectedDeviceId, NavigationBar navBar, IconTextButton backButton,
            View pageBackground, IconTextButton viewLiveButton, View buttonBarBackground,
            ArrayList<LocateVehicleButtonBarItemViewState> buttonBarItems,
            ArrayList<LocateVehicleMapPointViewState> mapPoints, ArrayList<LocateVehicleMapCircleViewState> mapCircles,
            boolean mapVisible, Label mapOverlayLabel, Label bottomLabel) {
        mSelectedDeviceId = selectedDeviceId;
        mNavBar = navBar;
        mBackButton = backButton;
        mPageBackground = pageBackground;
        mViewLiveButton = viewLiveButton;
        mButtonBarBackground = buttonBarBackground;
        mButtonBarItems = buttonBarItems;
        mMapPoints = mapPoints;
        mMapCircles = mapCircles;
        mMapVisible = mapVisible;
        mMapOverlayLabel = mapOverlayLabel;
        mBottomLabel = bottomLabel;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocateVehicleViewState)) {
            return false;
        }
        LocateVehicleViewState other = (LocateVehicleViewState) obj;
        // ArrayList.equals requires equal size and pairwise-equal elements in order, so reordering
        // only the map points makes two states unequal. mMapVisible is compared directly, and a
        // null argument fails instanceof and returns false.
        return mSelectedDeviceId.equals(other.mSelectedDeviceId)
                && mNavBar.equals(other.mNavBar)
                && mBackButton.equals(other.mBackButton)
                && mPageBackground.equals(other.mPageBackground)
                && mViewLiveButton.equals(other.mViewLiveButton)
                && mButtonBarBackground.equals(other.mButtonBarBackground)
                && mButtonBarItems.equals(other.mButtonBarItems)
                && mMapPoints.equals(other.mMapPoints)
                && mMapCircles.equals(other.mMapCircles)
                && mMapVisible == other.mMapVisible
                && mMapOverlayLabel.equals(other.mMapOverlayLabel)
                && mBottomLabel.equals(other.mBottomLabel);
    }

    public IconTextButton getBackButton() {
        return mBackButton;
    }

    public Label getBottomLabel() {
        return mBottomLabel;
    }

    public View getButtonBarBackground() {
        return mButtonBarBackground;
    }

    public ArrayList<LocateVehicleButtonBarItemViewState> getButtonBarItems() {
        return mButtonBarItems;
    }

    public ArrayList<LocateVehicleMapCircleViewState> getMapCircles() {
        return mMapCircles;
    }

    public Label getMapOverlayLabel() {
        return mMapOverlayLabel;
    }

    public ArrayList<LocateVehicleMapPointViewState> getMapPoints() {
        return mMapPoints;
    }

    public boolean getMapVisible() {
        return mMapVisible;
    }

    public NavigationBar getNavBar() {
        return mNavBar;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public String getSelectedDeviceId() {
        return mSelectedDeviceId;
    }

    public IconTextButton getViewLiveButton() {
        return mViewLiveButton;
    }

    @Override
    public int hashCode() {
        // Uses the same 17 seed and 31 multiplier as the map point hash, over all twelve fields in
        // equals order, with int overflow wrapping. The boolean adds 1 or 0. ArrayList.hashCode
        // itself folds each element hash with 31 starting from 1, so list order changes the
        // result.
        int hash = 17;
        hash = hash * 31 + mSelectedDeviceId.hashCode();
        hash = hash * 31 + mNavBar.hashCode();
        hash = hash * 31 + mBackButton.hashCode();
        hash = hash * 31 + mPageBackground.hashCode();
        hash = hash * 31 + mViewLiveButton.hashCode();
        hash = hash * 31 + mButtonBarBackground.hashCode();
        hash = hash * 31 + mButtonBarItems.hashCode();
        hash = hash * 31 + mMapPoints.hashCode();
        hash = hash * 31 + mMapCircles.hashCode();
        hash = hash * 31 + (mMapVisible ? 1 : 0);
        hash = hash * 31 + mMapOverlayLabel.hashCode();
        hash = hash * 31 + mBottomLabel.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Each ArrayList prints its elements' toString values inside square brackets, separated by
        // commas, so map points appear with their own field listing.
        return "LocateVehicleViewState{"
                + "mSelectedDeviceId=" + mSelectedDeviceId + ","
                + "mNavBar=" + mNavBar + ","
                + "mBackButton=" + mBackButton + ","
                + "mPageBackground=" + mPageBackground + ","
                + "mViewLiveButton=" + mViewLiveButton + ","
                + "mButtonBarBackground=" + mButtonBarBackground + ","
                + "mButtonBarItems=" + mButtonBarItems + ","
                + "mMapPoints=" + mMapPoints + ","
                + "mMapCircles=" + mMapCircles + ","
                + "mMapVisible=" + mMapVisible + ","
                + "mMapOverlayLabel=" + mMapOverlayLabel + ","
                + "mBottomLabel=" + mBottomLabel
                + "}";
    }
}
