/*
 * Immutable value type holding the viewfinder's styling: fill, border and corner colors plus a
 * border width. Equality and hashing use all four fields, so two states with the same values
 * compare equal. The public constructor only forwards to the private one.
 */
package deviceselection;

import androidx.compose.ui.graphics.Color;

final class ViewFinderViewState {
    /**
     * Colors are kept as packed long values rather than Color objects, and borderWidth is a Dp
     * stored as a float.
     */
    private final long fillColor;
    private final long borderColor;
    private final float borderWidth;
    private final long cornerColor;

    private ViewFinderViewState(long fillColor, long borderColor, float borderWidth, long cornerColor) {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.cornerColor = cornerColor;
    }

    /**
     * The marker argument is not used. It only makes this signature differ from the private
     * constructor's.
     */
    public ViewFinderViewState(long fillColor, long borderColor, float borderWidth, long cornerColor, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(fillColor, borderColor, borderWidth, cornerColor);
    }

    public final long getBorderColor() {
        return this.borderColor;
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final long getCornerColor() {
        return this.cornerColor;
    }

    public final long getFillColor() {
        return this.fillColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewFinderViewState)) {
            return false;
        }
        ViewFinderViewState viewFinderViewState = (ViewFinderViewState) other;
        // All four fields must match, compared with the Color and Dp helpers rather than raw ==.
        if (!Color.s(this.fillColor, viewFinderViewState.fillColor) || !Color.s(this.borderColor, viewFinderViewState.borderColor) || !androidx.compose.ui.unit.Dp.m(this.borderWidth, viewFinderViewState.borderWidth) || !Color.s(this.cornerColor, viewFinderViewState.cornerColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31 in a fixed order: fill, border, width,
        // corner.
        return (((((Color.y(this.fillColor) * 31) + Color.y(this.borderColor)) * 31) + androidx.compose.ui.unit.Dp.n(this.borderWidth)) * 31) + Color.y(this.cornerColor);
    }

    @Override
    public String toString() {
        return "ViewFinderViewState(fillColor=" + Color.z(this.fillColor) + ", borderColor=" + Color.z(this.borderColor) + ", borderWidth=" + ((Object) androidx.compose.ui.unit.Dp.o(this.borderWidth)) + ", cornerColor=" + Color.z(this.cornerColor) + ')';
    }
}
