/*
 * Describes an image by a visibility flag, a resource string and a list of CompositeOverlayView
 * entries. There is no equals or hashCode override, so instances compare by reference, and
 * toString prints the list through the list's own toString.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class CompositeImageView {
    public CompositeImageView(
            boolean mIsVisible,
            String mResource,
            ArrayList<CompositeOverlayView> mOverlays) {
        this.mIsVisible = mIsVisible;
        this.mResource = mResource;
        this.mOverlays = mOverlays;
    }

    final boolean mIsVisible;

    public boolean getIsVisible() {
        return mIsVisible;
    }

    final String mResource;

    public String getResource() {
        return mResource;
    }

    final ArrayList<CompositeOverlayView> mOverlays;

    /**
     * Returns the stored list itself, so changes made through it are seen by this object and by
     * anyone else holding it.
     */
    public ArrayList<CompositeOverlayView> getOverlays() {
        return mOverlays;
    }

    @Override
    public String toString() {
        return "CompositeImageView{"
             +     "mIsVisible=" + mIsVisible + ","
             +     "mResource=" + mResource + ","
             +     "mOverlays=" + mOverlays
             + "}";
    }
}
