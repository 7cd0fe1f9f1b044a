package com.garmin.android.lib.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Facilitates rendering of graphics to an Android Canvas.  Allows the
 * dimensions of the canvas to be described in units other than pixels
 * and then scales graphical content as necessary for drawing.
 */
@Keep
public class CanvasRenderer {

    /**
     * Default blend mode.
     */
    public final int BLEND_MODE_NORMAL = 0;

    /**
     * Transparent black.
     */
    public final int BLEND_MODE_CLEAR = 1;

    /**
     * Draws only the source image, no destination pixels preserved.
     */
    public final int BLEND_MODE_COPY = 2;

    /**
     * Draws source portions only that overlap with destination.
     */
    public final int BLEND_MODE_SOURCE_IN = 3;

    /**
     * Draws source portions only that do not overlap with destination.
     */
    public final int BLEND_MODE_SOURCE_OUT = 4;

    /**
     * Draws source portions onto destination only.
     */
    public final int BLEND_MODE_SOURCE_ATOP = 5;

    /**
     * Draws destination portions only onto source (behind source).
     */
    public final int BLEND_MODE_DESTINATION_OVER = 6;

    /**
     * Draws destination portions only that overlap with source.
     */
    public final int BLEND_MODE_DESTINATION_IN = 7;

    /**
     * Draws destination portions only that do not overlap with source.
     */
    public final int BLEND_MODE_DESTINATION_OUT = 8;

    /**
     * Draws destination portions onto source only.
     */
    public final int BLEND_MODE_DESTINATION_ATOP = 9;

    /**
     * Draws portions of source and destination that do not overlap.
     */
    public final int BLEND_MODE_XOR = 10;

    /**
     * Retains the smaller component of the source and desintation colors.
     */
    public final int BLEND_MODE_DARKEN = 11;

    /**
     * Retains the larger component of the source and desintation colors.
     */
    public final int BLEND_MODE_LIGHTEN = 12;

    /**
     * Scratch objects reused across calls. scaleRectDown returns this same RectF, so its result is
     * overwritten by the next call and must be copied if kept.
     */
    private final RectF mRectF = new RectF();
    private final PointF mPoint = new PointF();
    private final Path mPath = new Path();
    private final Paint mFillPaint = new Paint();
    private final Paint mStrokePaint = new Paint();
    private final Paint mBitmapPaint = new Paint();
    private final Paint mTextPaint = new Paint();
    /**
     * Pixels per logical unit. With 2.0, a logical coordinate of 10 is drawn at pixel 20. Every
     * public coordinate, size and thickness is multiplied by this before it reaches the canvas.
     */
    private final float mScreenScaleFactor;
    private final Matrix mScaleMatrix = new Matrix();
    /**
     * Parallel to the canvas save stack. Each saveState must be matched by one restoreState, or
     * the blend mode restored will belong to a different save.
     */
    private final Stack<Integer> mBlendModeStack = new Stack<>();
    /**
     * Holds the save counts returned by saveLayer, so popTransparencyLayer can unwind back to the
     * matching layer.
     */
    private final Stack<Integer> mSavedLayerStack = new Stack<>();
    private final Map<Integer, PorterDuffXfermode> mBlendModeMap = new HashMap<>();

    private Canvas mCanvas;
    /**
     * Boxed so it can be pushed onto mBlendModeStack directly.
     */
    private Integer mCurrentBlendMode = 0;


    /**
     * Constructor.
     *
     * @param canvas native canvas
     * @param screenScaleFactor
     */
    public CanvasRenderer(Canvas canvas, float screenScaleFactor) {
        // Keys are the BLEND_MODE_* ints. The NORMAL entry must exist because setBlendMode falls
        // back to it for any unknown mode.
        mBlendModeMap.put(BLEND_MODE_NORMAL, new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mBlendModeMap.put(BLEND_MODE_CLEAR, new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBlendModeMap.put(BLEND_MODE_COPY, new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mBlendModeMap.put(BLEND_MODE_SOURCE_IN, new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mBlendModeMap.put(BLEND_MODE_SOURCE_OUT, new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        mBlendModeMap.put(BLEND_MODE_SOURCE_ATOP, new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        mBlendModeMap.put(BLEND_MODE_DESTINATION_OVER, new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        mBlendModeMap.put(BLEND_MODE_DESTINATION_IN, new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mBlendModeMap.put(BLEND_MODE_DESTINATION_OUT, new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mBlendModeMap.put(BLEND_MODE_DESTINATION_ATOP, new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        mBlendModeMap.put(BLEND_MODE_XOR, new PorterDuffXfermode(PorterDuff.Mode.XOR));
        mBlendModeMap.put(BLEND_MODE_DARKEN, new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        mBlendModeMap.put(BLEND_MODE_LIGHTEN, new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

        mCanvas = canvas;
        mScreenScaleFactor = screenScaleFactor;

        // Paths are scaled through this matrix rather than point by point. The factor is final, so
        // the matrix never drifts from mScreenScaleFactor.
        mScaleMatrix.setScale(screenScaleFactor, screenScaleFactor);

        // configure paints
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);

        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);

        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setDither(true);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Get the PorterDuff equivalent for the blend modes defined
     * above.
     *
     * @param blendMode Blend mode to find the equivalent PorterDuff
     * blend mode for.
     * @return PorterDuff Android blend mode.
     */
    private PorterDuff.Mode PorterDuffModeFromBlendMode(int blendMode) {
        // Any value outside the known blend modes falls through to SRC_OVER, the same as NORMAL.
        PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_OVER;

        switch(blendMode) {
            case BLEND_MODE_CLEAR:
                porterDuffMode = PorterDuff.Mode.CLEAR;
                break;
            case BLEND_MODE_COPY:
                porterDuffMode = PorterDuff.Mode.SRC;
                break;
            case BLEND_MODE_SOURCE_IN:
                porterDuffMode = PorterDuff.Mode.SRC_IN;
                break;
            case BLEND_MODE_SOURCE_OUT:
                porterDuffMode = PorterDuff.Mode.SRC_OUT;
                break;
            case BLEND_MODE_SOURCE_ATOP:
                porterDuffMode = PorterDuff.Mode.SRC_ATOP;
                break;
            case BLEND_MODE_DESTINATION_OVER:
                porterDuffMode = PorterDuff.Mode.DST_OVER;
                break;
            case BLEND_MODE_DESTINATION_IN:
                porterDuffMode = PorterDuff.Mode.DST_IN;
                break;
            case BLEND_MODE_DESTINATION_OUT:
                porterDuffMode = PorterDuff.Mode.DST_OUT;
                break;
            case BLEND_MODE_DESTINATION_ATOP:
                porterDuffMode = PorterDuff.Mode.DST_ATOP;
                break;
            case BLEND_MODE_XOR:
                porterDuffMode = PorterDuff.Mode.XOR;
                break;
            case BLEND_MODE_DARKEN:
                porterDuffMode = PorterDuff.Mode.DARKEN;
                break;
            case BLEND_MODE_LIGHTEN:
                porterDuffMode = PorterDuff.Mode.LIGHTEN;
                break;
            default: break;
        }

        return porterDuffMode;
    }

    /**
     * Runs after every drawText, so font and color must be set again before each text draw. Size
     * 12 here is raw pixels, not scaled by the factor.
     */
    private void resetTextPaint() {
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(12);
        mTextPaint.setTypeface(null);
    }

    /**
     * Scales the given path up by the numerical equivalent of our scale factor.
     *
     * @param path
     * @param scaleMatrix A matrix containing the scale factor.
     */
    private static void scalePathUp(Path path, Matrix scaleMatrix) {
        // Transforms the caller's path in place. Passing the same Path to two draw calls scales it
        // twice.
        path.transform(scaleMatrix);
    }

    /**
     * Scales the given Rect down by the given scale factor.
     *
     * @param rect
     * @param scaleFactor
     */
    private RectF scaleRectDown(Rect rect, float scaleFactor) {
        // Divides by the factor, so a factor of 0 yields infinite coordinates. Writes into the
        // shared mRectF.
        mRectF.bottom = rect.bottom / scaleFactor;
        mRectF.top = rect.top / scaleFactor;
        mRectF.right = rect.right / scaleFactor;
        mRectF.left = rect.left / scaleFactor;

        return mRectF;
    }

    /**
     * Scales the given PointF by the given scale factor.
     *
     * @param point
     * @param scaleFactor
     */
    private static void scalePointfUp(PointF point, float scaleFactor) {
        // Mutates the caller's point. Reusing it in a later call scales it again.
        point.x *= scaleFactor;
        point.y *= scaleFactor;
    }

    /**
     * Scales the given RectF by the given scale factor.
     *
     * @param rectF
     * @param scaleFactor
     */
    private static void scaleRectfUp(RectF rectF, float scaleFactor) {
        // Mutates the caller's rect in place, with the same double-scaling risk on reuse.
        rectF.bottom *= scaleFactor;
        rectF.top *= scaleFactor;
        rectF.right *= scaleFactor;
        rectF.left *= scaleFactor;
    }

    /**
     * Clear canvas with provided color.
     *
     * @param color
     */
    public void clear(int color) {
        mCanvas.drawColor(color, PorterDuff.Mode.SRC);
    }

    /**
     * Draw bitmap to the provided rect.
     *
     * @param bitmap
     * @param rect
     */
    public void drawBitmap(Bitmap bitmap, RectF rect) {
        // The caller's rect is left scaled to pixels after this call.
        scaleRectfUp(rect, mScreenScaleFactor);
        mCanvas.drawBitmap(bitmap, null, rect, mBitmapPaint);
    }

    /**
     * Draw bitmap to the provided rect but blended with the
     * given color.
     *
     * @param bitmap Bitmap to draw.
     * @param rectF The rect to draw the bitmap in.
     * @param color Color to blend with the bitmap.
     * @param blendMode Blend mode used for blending.
     */
    public void drawBlendedBitmap(Bitmap bitmap, RectF rectF, int color, int blendMode) {
        PorterDuff.Mode porterDuffMode = PorterDuffModeFromBlendMode(blendMode);
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, porterDuffMode);
        // Kept so the shared bitmap paint returns to its previous filter after this one draw.
        Object oldColorFilter = mBitmapPaint.getColorFilter();

        try {
            mBitmapPaint.setColorFilter(colorFilter);
            // Done inside the try so the filter is still restored if scaling or drawing throws.
            scaleRectfUp(rectF, mScreenScaleFactor);
            mCanvas.drawBitmap(bitmap, null, rectF, mBitmapPaint);
        }
        finally {
            // Always reset the color filter.
            mBitmapPaint.setColorFilter((ColorFilter)oldColorFilter);
        }
    }

    /**
     * Draw the given label at the provided point.
     *
     * @param label
     * @param pointF
     */
    public void drawLabel(Label label, PointF pointF) {
        // Font and color have to be set immediately before drawText, because drawText resets the
        // text paint when it finishes.
        setTextFont(label.getFont());
        setTextColor(label.getColor());
        drawText(label.getText(), pointF);
    }

    /**
     * Draw single-line text at provided baseline coordinate.
     *
     * @param text
     * @param point
     */
    public void drawText(String text, PointF point) {
        // Point is converted to pixels in place. It is the text baseline, not its top.
        scalePointfUp(point, mScreenScaleFactor);
        mCanvas.drawText(text, point.x, point.y, mTextPaint);
        resetTextPaint();
    }

    /**
     * Fill a path with the currently set fill color.
     *
     * @param path
     */
    public void fillPath(Path path) {
        // The caller's path stays scaled to pixels afterwards.
        scalePathUp(path, mScaleMatrix);
        mCanvas.drawPath(path, mFillPaint);
    }

    /**
     * Fill a rectangle with the currently set fill color.
     *
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void fillRect(float x, float y, float width, float height) {
        mCanvas.drawRect(x * mScreenScaleFactor,
                         y * mScreenScaleFactor,
                         (x + width) * mScreenScaleFactor,
                         (y + height) * mScreenScaleFactor,
                         mFillPaint);
    }

    /**
     * Get the sccreen height in logical units.
     */
    public float height() {
        // Canvas pixels converted to logical units. For example, 1080 px at factor 2.5 gives 432.
        return mCanvas.getHeight() / mScreenScaleFactor;
    }

    /**
     * Pop a transparency layer from the stack.
     */
    public void popTransparencyLayer() {
        // Throws EmptyStackException without a prior push. restoreToCount also discards any save()
        // made after the matching push.
        int saveCount = mSavedLayerStack.pop();
        mCanvas.restoreToCount(saveCount);
    }

    /**
     * Save a transparency layer on the stack.
     */
    public void pushTransparencyLayer() {
        // The layer spans the whole canvas in pixels. A null paint means the layer is composited
        // back with default alpha and mode.
        int count = mCanvas.saveLayer(0,
                                      0,
                                      (int)mCanvas.getWidth(),
                                      (int)mCanvas.getHeight(),
                                      null);

        // The pushed count is what popTransparencyLayer later restores to.
        mSavedLayerStack.add(count);
    }

    /**
     * Restore the canvas state.
     */
    public void restoreState() {
        // The canvas restore happens first, then the saved blend mode is reapplied to all paints.
        // An unmatched call throws EmptyStackException.
        mCanvas.restore();
        setBlendMode(mBlendModeStack.pop());
    }

    /**
     * Rotate the context.
     *
     * @param angle Angle in degrees to rotate about the origin of the canvas
     * space.
     */
    public void rotateContext(float angle) {
        // Degrees are not affected by the screen scale factor.
        mCanvas.rotate(angle);
    }

    /**
     * Save the canvas state and the current blend mode.
     */
    public void saveState() {
        // Records the blend mode alongside the canvas save, because Canvas.save does not store
        // paint state.
        mBlendModeStack.add(mCurrentBlendMode);
        mCanvas.save();
    }

    /**
     * Scale the canvas context.
     *
     * @param scaleX
     * @param scaleY
     */
    public void scaleContext(float scaleX, float scaleY) {
        // A plain ratio: coordinates already carry the screen factor, so scaleContext(1, 1) leaves
        // the canvas as it is.
        mCanvas.scale(scaleX, scaleY);
    }

    /**
     * Get the device screen scale factor.
     */
    public float screenScaleFactor() {
        return mScreenScaleFactor;
    }

    /**
     * Set the blend mode to use for subsequent rendering operations.
     *
     * @param blendMode Blend mode to use.
     */
    public void setBlendMode(int blendMode) {
        // Stored even when the mode is unknown, so a later restoreState brings back the same int.
        mCurrentBlendMode = Integer.valueOf(blendMode);

        PorterDuffXfermode xfermode = mBlendModeMap.get(BLEND_MODE_NORMAL);

        if (mBlendModeMap.containsKey(blendMode)) {
            xfermode = mBlendModeMap.get(blendMode);
        }

        // All four paints share one xfermode, so the mode applies to fills, strokes, bitmaps and
        // text alike.
        mFillPaint.setXfermode(xfermode);
        mStrokePaint.setXfermode(xfermode);
        mBitmapPaint.setXfermode(xfermode);
        mTextPaint.setXfermode(xfermode);
    }

    /**
     * Set the canvas instance to use for drawing. Allows usage of a new
     * canvas after switching graphics configurations.
     *
     * @param canvas
     */
    public void setCanvas(Canvas canvas) {
        // The blend and layer stacks are kept across the swap, while the new canvas starts with
        // its own saves and transforms.
        mCanvas = canvas;
    }

    /**
     * Set the color for filling paths and rectangles.
     *
     * @param color Fill color as an ARGB int.
     */
    public void setFillColor(int color) {
        mFillPaint.setColor(color);
    }

    /**
     * Set the color for stroking vectors.
     *
     * @param color Stroke color as an ARGB int.
     */
    public void setStrokeColor(int color) {
        mStrokePaint.setColor(color);
    }

    /**
     * Set the stroke thickness, in logical units, to use for
     * subsequent drawing operations.
     *
     * @param thickness Stroke thickness in logical units.
     */
    public void setStrokeThickness(float thickness) {
        // For example, a thickness of 1.5 at factor 2 becomes a 3 px stroke.
        mStrokePaint.setStrokeWidth(thickness * mScreenScaleFactor);
    }

    /**
     * Set the text color to use for subsequent drawing operations.
     *
     * @param color Text color as an ARGB int.
     */
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
    }

    /**
     * Set the font to use for subsequent text drawing operations.
     *
     * @param font
     */
    public void setTextFont(Font font) {
        // Point size is treated as logical units and scaled to pixels here.
        mTextPaint.setTypeface(font.getTypeface());
        mTextPaint.setTextSize(font.getPointSize() * mScreenScaleFactor);
    }

    /**
     * Set the text size, in logical units, to use for subsequent text
     * drawing operations.
     *
     * @param textSize Text size in logical units.
     */
    public void setTextSize(float textSize) {
        mTextPaint.setTextSize(textSize * mScreenScaleFactor);
    }

    /**
     * Stroke the given path with the current stroke settings.
     *
     * @param path
     */
    public void strokePath(Path path) {
        scalePathUp(path, mScaleMatrix);
        mCanvas.drawPath(path, mStrokePaint);
    }

    /**
     * Stroke a ractangle with the current stroke settings.
     *
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void strokeRect(float x, float y, float width, float height) {
        mCanvas.drawRect(x * mScreenScaleFactor,
                         y * mScreenScaleFactor,
                         (x + width) * mScreenScaleFactor,
                         (y + height) * mScreenScaleFactor,
                         mStrokePaint);
    }

    /**
     * Translate the canvas context.
     *
     * @param dx Number of logical pixels to translate in the X dimension.
     * @param dy Number of logical pixels to translate in the Y dimension
     */
    public void translateContext(float dx, float dy) {
        // For example, dx 10 at factor 3 shifts the canvas by 30 px.
        mCanvas.translate(dx * mScreenScaleFactor, dy * mScreenScaleFactor);
    }

    /**
     * Get the screen width in logical units.
     */
    public float width() {
        return mCanvas.getWidth() / mScreenScaleFactor;
    }

    /**
     * Draw the given bitmap to canvas at the provided point.
     *
     * @param bitmap
     * @param point
     */
    public void drawLayer(Bitmap bitmap, PointF point) {
        // The point is the bitmap's top-left corner, converted in place. The bitmap itself is
        // drawn at its native pixel size.
        scalePointfUp(point, mScreenScaleFactor);
        mCanvas.drawBitmap(bitmap, point.x, point.y, mBitmapPaint);
    }

    /**
     * Draw the given bitmap to canvas at the provided RectF.
     *
     * @param bitmap
     * @param rect
     */
    public void drawLayer(Bitmap bitmap, RectF rect) {
        // The full bitmap is used as the source rect, stretched into the scaled destination.
        scaleRectfUp(rect, mScreenScaleFactor);Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        mCanvas.drawBitmap(bitmap, bitmapRect, rect, mBitmapPaint);
    }

    /**
     * Set clip
     *
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void setClip(float x, float y, float width, float height) {
        // All four values are multiplied by the factor before clipping.
        mCanvas.clipRect(x * mScreenScaleFactor,
                         y * mScreenScaleFactor,
                         (x + width) * mScreenScaleFactor,
                         (y + height) * mScreenScaleFactor);
    }

    /**
     * Set clip
     *
     * @param path
     */
    public void setClip(Path path) {
        // The path is scaled in place before clipping, so the caller's path stays in pixels.
        scalePathUp(path, mScaleMatrix);

        mCanvas.clipPath(path);
    }
}
