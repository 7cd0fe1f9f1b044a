package deviceselection;

import H0.o0_2;

/**
 * Immutable colours and border width for the view finder; colours are packed long values and width
 * is a Dp float.
 */
final class ViewFinderViewState {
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
     * The trailing marker argument is ignored; it only distinguishes this public constructor from
     * the private one.
     */
    public ViewFinderViewState(long fillColor, long borderColor, float borderWidth, long cornerColor, Y9.j_2 marker) {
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
        // Equal only when all four fields match, using the colour and Dp comparisons rather than
        // raw long or float equality.
        if (!o0_2.s(this.fillColor, viewFinderViewState.fillColor) || !o0_2.s(this.borderColor, viewFinderViewState.borderColor) || !o1.h_2.m(this.borderWidth, viewFinderViewState.borderWidth) || !o0_2.s(this.cornerColor, viewFinderViewState.cornerColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields with factor 31, so instances that are equal always get the
        // same hash.
        return (((((o0_2.y(this.fillColor) * 31) + o0_2.y(this.borderColor)) * 31) + o1.h_2.n(this.borderWidth)) * 31) + o0_2.y(this.cornerColor);
    }

    @Override
    public String toString() {
        return "ViewFinderViewState(fillColor=" + o0_2.z(this.fillColor) + ", borderColor=" + o0_2.z(this.borderColor) + ", borderWidth=" + ((Object) o1.h_2.o(this.borderWidth)) + ", cornerColor=" + o0_2.z(this.cornerColor) + ')';
    }
}
