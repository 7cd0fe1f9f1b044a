/*
 * Snapshot of what the destination card displays: a title and background widget, map markers keyed
 * by MapMarkerType, whether the current position is drawn, mute and cancel-route buttons, and the
 * current zoom level. DestinationCardViewModelIntf.getViewState returns it. The constructor fills
 * each field once and the getters read them back. No equals or hashCode are defined, so two
 * snapshots compare by identity.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.HashMap;

@Keep
public final class DestinationCardViewState {
    /**
     * Label shown in the title area of the destination card.
     */
    @NonNull
    final Label mTitle;

    /**
     * Background card view
     */
    @NonNull
    final View mBackgroundView;


    final HashMap<MapMarkerType, MapMarker> mMapMarkers;

    /** Whether the current position is shown on the map. */
    final boolean mShowCurrentPositionOnMap;

    @NonNull
    final IconButton mMuteNavPromptsButton;
    @NonNull
    final IconButton mCancelRouteButton;

    /**
     * Also unmarked; whatever the constructor receives, null included, is stored as is.
     */
    final ZoomLevel mCurrentZoomLevel;

    public DestinationCardViewState(
        @NonNull Label title,
        @NonNull View backgroundView,
        HashMap<MapMarkerType, MapMarker> mapMarkers,
        boolean showCurrentPositionOnMap,
        @NonNull IconButton muteNavPromptsButton,
        @NonNull IconButton cancelRouteButton,
        ZoomLevel currentZoomLevel) {
        this.mTitle = title;
        this.mBackgroundView = backgroundView;
        this.mMapMarkers = mapMarkers;
        this.mShowCurrentPositionOnMap = showCurrentPositionOnMap;
        this.mMuteNavPromptsButton = muteNavPromptsButton;
        this.mCancelRouteButton = cancelRouteButton;
        this.mCurrentZoomLevel = currentZoomLevel;
    }

    @NonNull
    public View getBackgroundView() {
        return mBackgroundView;
    }

    @NonNull
    public IconButton getCancelRouteButton() {
        return mCancelRouteButton;
    }

    public ZoomLevel getCurrentZoomLevel() {
        return mCurrentZoomLevel;
    }

    public HashMap<MapMarkerType, MapMarker> getMapMarkers() {
        return mMapMarkers;
    }

    @NonNull
    public IconButton getMuteNavPromptsButton() {
        return mMuteNavPromptsButton;
    }

    public boolean getShowCurrentPositionOnMap() {
        return mShowCurrentPositionOnMap;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // HashMap's toString prints the markers as {key=value, ...}, and a null map or zoom level
        // prints as null.
        return "DestinationCardViewState{" +
                "mTitle=" + mTitle +
                ",mBackgroundView=" + mBackgroundView +
                ",mMapMarkers=" + mMapMarkers +
                ",mShowCurrentPositionOnMap=" + mShowCurrentPositionOnMap +
                ",mMuteNavPromptsButton=" + mMuteNavPromptsButton +
                ",mCancelRouteButton=" + mCancelRouteButton +
                ",mCurrentZoomLevel=" + mCurrentZoomLevel +
        "}";
    }
}
