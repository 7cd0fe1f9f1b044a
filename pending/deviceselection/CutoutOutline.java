/*
 * Builds a Compose outline that covers the whole given size, with a rounded version of a fixed
 * cutout rectangle combined into it so the cutout region becomes a hole. Both paths start at the
 * origin, so the cutout rectangle is read in the same coordinates as the shape's own size.
 */
package deviceselection;

import androidx.compose.ui.geometry.OffsetKt;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathOperation;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Shape;

public final class CutoutOutline implements Shape {
    private final androidx.compose.ui.geometry.RoundRect cutoutRect;
    private final float cornerRadius;

    /**
     * cutoutRect must be non-null or the check throws. cornerRadius is later passed as both the x
     * and y radius of the cutout's corners.
     */
    public CutoutOutline(androidx.compose.ui.geometry.RoundRect cutoutRect, float cornerRadius) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cutoutRect, "cutoutRect");
        this.cutoutRect = cutoutRect;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Builds fresh paths on every call, so no path state is shared between calls. layoutDirection
     * and density are null-checked but do not change the result.
     */
    @Override
    public Outline a(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, androidx.compose.ui.unit.Density density) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(density, "density");
        Path fullPath = AndroidPath_androidKt.Path();
        fullPath.J(androidx.compose.ui.geometry.RectKt.b(OffsetKt.Offset(0.0f, 0.0f), size));
        Path cutoutPath = AndroidPath_androidKt.Path();
        androidx.compose.ui.geometry.RoundRect roundedCutout = androidx.compose.ui.geometry.RoundRectKt.e(this.cutoutRect, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(this.cornerRadius, this.cornerRadius));
        // The cutout path is wound counter-clockwise before the two paths are combined.
        cutoutPath.addRoundRect(roundedCutout, androidx.compose.ui.graphics.Path.Direction.CounterClockwise);
        // Combines the two paths with the operation from PathOperation.Companion.a(); the rounded cutout region is
        // taken out of the full rectangle.
        Path combinedPath = Path.Companion.a(PathOperation.Companion.a(), fullPath, cutoutPath);
        // A generic outline is returned because the combined path is neither a plain rectangle nor
        // a single rounded rectangle.
        return new Outline.Generic(combinedPath);
    }
}
