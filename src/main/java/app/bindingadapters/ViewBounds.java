/*
 * Converts a view's drawing rectangle into the model Rect, keeping left and top but passing width
 * and height instead of right and bottom.
 */
package app.bindingadapters;

import android.view.View;

import com.garmin.android.lib.userinterface.Rect;

public abstract class ViewBounds {

    public static Rect drawingRect( View view ) {
        final android.graphics.Rect rect = new android.graphics.Rect();
        view.getDrawingRect( rect );
        return new Rect( rect.left, rect.top, rect.width(), rect.height() );
    }
}
