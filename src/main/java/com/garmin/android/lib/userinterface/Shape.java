/*
 * Holds a polygon outline as an ordered list of points. Equality and hash come straight from that
 * list, so two shapes match only when they have the same points in the same order. The list passed
 * to the constructor is stored as is, not copied, so later changes to it change the shape and its
 * hash.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Outline of a view as a closed polygon; the points are in unit coordinates of the view.
 */
@Keep
public final class Shape {
    final ArrayList<Point> mPoints;

    public Shape(final ArrayList<Point> points) {
        mPoints = points;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof Shape)) {
            return false;
        }

        final Shape that = (Shape)other;

        return mPoints.equals(that.mPoints);
    }

    /**
     * Returns the very list the shape holds, so mutating the result alters this shape.
     */
    @NonNull
    public ArrayList<Point> getPoints() { return mPoints; }

    @Override
    public int hashCode() {
        int result = 17;

        // ArrayList.hashCode depends on element order, so a reversed point list usually hashes
        // differently.
        result = 31 * result + mPoints.hashCode();

        return result;
    }

    @Override
    public String toString() {
        String description = "Shape{";
        description += "mPoints=" + mPoints;
        description += "}";

        return description;
    }
}
