/*
 * Builds a Compose shape whose outline is one rounded rectangle placed at a fixed position. On
 * each call to a, it builds a new path from the stored rectangle and wraps it as a generic
 * outline. The size and layout direction passed in play no part in the result.
 */
package deviceselection;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Shape outline made of a fixed rectangle with rounded corners; the layout size is ignored.
 */
public final class RoundedRectOutline implements Shape {
    /**
     * Position and extent of the rectangle in layout coordinates; whatever corner radii it carries
     * are replaced inside a.
     */
    private final androidx.compose.ui.geometry.RoundRect borderRect;
    private final float borderWidth;

    public RoundedRectOutline(androidx.compose.ui.geometry.RoundRect borderRect, float borderWidth) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(borderRect, "borderRect");
        this.borderRect = borderRect;
        this.borderWidth = borderWidth;
    }

    @Override
    public Outline a(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, androidx.compose.ui.unit.Density density) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(density, "density");
        // A new path is created on every call instead of being kept in a field, so each returned
        // outline owns its own path.
        Path path = AndroidPath_androidKt.Path();
        // The border width is also used as both corner radii.
        androidx.compose.ui.geometry.RoundRect roundedRect = androidx.compose.ui.geometry.RoundRectKt.e(this.borderRect, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(this.borderWidth, this.borderWidth));
        path.addRoundRect(roundedRect, androidx.compose.ui.graphics.Path.Direction.CounterClockwise);
        return new Outline.Generic(path);
    }
}
