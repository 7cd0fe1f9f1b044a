/*
 * Draws a userinterface Shape on an Android Canvas as a closed polygon, as a drawable shape. The
 * constructor resizes at once, and onResize rebuilds one reused Path from the fractional points
 * scaled by the new width and height. draw then renders that path with the caller's Paint, and can
 * clip it to the shape's rectangle.
 */
package app.ui.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.garmin.android.lib.userinterface.Point;
import com.garmin.android.lib.userinterface.Shape;

import java.util.List;

/**
 * A drawable shape from a userInterface Shape: a closed polygon whose points are fractions of the
 * shape's size (0.5, 0.5 is the centre), as the Compose PointsShape draws it.
 */
public class ViewShape extends android.graphics.drawable.shapes.Shape {
    /**
     * Only read by toString.
     */
    private final String viewId;
    private final Shape clipShape;
    /**
     * A null flag counts as false.
     */
    private final boolean clippedToBounds;
    private final Path path = new Path();

    /**
     * width and height are the view's size when the drawable was built; the shape is resized to
     * the drawable's bounds when it is drawn.
     */
    public ViewShape(String viewId, Shape clipShape, float width, float height, Boolean isClippedToBounds) {
        this.viewId = viewId;
        this.clipShape = clipShape;
        this.clippedToBounds = isClippedToBounds != null && isClippedToBounds;
        // The base Shape's resize stores the size and calls onResize, so the path exists before
        // the first draw.
        resize(width, height);
    }

    @Override
    protected void onResize(float width, float height) {
        // Clearing first keeps points from earlier sizes from adding up in the reused path.
        path.reset();
        List<Point> points = clipShape.getPoints();
        // With no points the path stays empty and draw renders nothing.
        if (points == null || points.isEmpty()) {
            return;
        }
        // Example: point (0.5, 0.5) in a 200x100 shape starts the path at (100, 50).
        path.moveTo(points.get(0).getX() * width, points.get(0).getY() * height);
        for (Point point : points) {
            path.lineTo(point.getX() * width, point.getY() * height);
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (clippedToBounds) {
            // save and restore keep the clip from spilling into later drawing on the same canvas.
            canvas.save();
            // Clips to the shape's own size, so parts of points outside 0 to 1 are cut off.
            canvas.clipRect(0f, 0f, getWidth(), getHeight());
            canvas.drawPath(path, paint);
            canvas.restore();
        } else {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public String toString() {
        return "ViewShape{" + viewId + "}";
    }
}
