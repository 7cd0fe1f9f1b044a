/*
 * Checks that CanvasRenderer draws into a Bitmap-backed Canvas. It multiplies engine coordinates
 * by the scale passed to its constructor and reads rectangles and clips as a corner plus a width
 * and height.
 */
package com.garmin.android.lib.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The engine's drawing on an Android canvas. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasRendererTest {

    @Test
    public void clearFillsTheCanvasWithTheColor() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Clear is expected to cover the bitmap, so one inner pixel, (1,1), is enough to show the
        // color.
        new CanvasRenderer(new Canvas(bitmap), 2f).clear(Color.RED);
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
    }

    @Test
    public void fillRectTakesWidthAndHeightFromItsCorner() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        CanvasRenderer renderer = new CanvasRenderer(new Canvas(bitmap), 2f);
        renderer.setFillColor(Color.RED);
        renderer.fillRect(2, 2, 1, 1);
        // At scale 2 the 1x1 rect at (2,2) spans pixels 4 to 6, so (5,5) is inside; read as a far
        // corner of (1,1), the rect would be empty.
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
    }

    @Test
    public void strokeRectTakesWidthAndHeightFromItsCorner() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        CanvasRenderer renderer = new CanvasRenderer(new Canvas(bitmap), 1f);
        renderer.setStrokeColor(Color.RED);
        renderer.setStrokeThickness(2);
        renderer.strokeRect(2, 2, 4, 4);
        // The right edge falls at 2+4 = 6 and the 2-pixel stroke straddles it, so (6,4) is
        // painted; a far corner of (4,4) would put that edge at 4.
        assertEquals(Color.RED, bitmap.getPixel(6, 4));
    }

    @Test
    public void setClipTakesWidthAndHeightFromItsCorner() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        CanvasRenderer renderer = new CanvasRenderer(new Canvas(bitmap), 1f);
        renderer.setClip(4, 4, 2, 2);
        renderer.clear(Color.RED);
        // Clear fills only the clip, 4 to 6 on each axis, which holds (5,5).
        assertEquals(Color.RED, bitmap.getPixel(5, 5));
    }

    @Test
    public void scaleContextOfOneKeepsTheScreenScale() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        CanvasRenderer renderer = new CanvasRenderer(new Canvas(bitmap), 2f);
        renderer.scaleContext(1, 1);
        renderer.setFillColor(Color.RED);
        renderer.fillRect(0, 0, 2, 2);
        // With the scale still 2, the 2x2 rect covers pixels 0 to 3 and leaves (5,5) untouched;
        // any larger effective scale would reach it.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(5, 5));
    }
}
