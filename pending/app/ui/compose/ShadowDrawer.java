/*
 * Draws a drop shadow behind an element in the shape of its outline. The outline comes from the
 * size that ColorStateUpdater stores in the shared state, not from the draw scope's own size. The
 * outline is turned into a native Android path and painted with a Paint on the native canvas. With
 * a blur, a shadow layer supplies both the blur and the offset. Without one, the shape is painted
 * solid in the shadow color and shifted by translating the canvas.
 */
package app.ui.compose;

import geometry.SizeKt;

import graphics.AndroidCanvas_androidKt;
import graphics.AndroidPath;
import graphics.AndroidPath_androidKt;
import graphics.ColorKt;
import graphics.Outline;
import graphics.Path;
import com.garmin.android.lib.userinterface.Shape;

import kotlin.Unit;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.Shadow;

import drawscope.DrawContext;
import drawscope.DrawScope;
import drawscope.DrawTransform;

import unit.Dp;
import unit.IntSize;

import runtime.MutableState;

final class ShadowDrawer extends Lambda implements Function1 {
    final Shape shape;
    final Shadow shadow;
    final MutableState colorState;

    ShadowDrawer(Shape shape, Shadow shadow, MutableState colorState) {
        super(1);
        this.shape = shape;
        this.shadow = shadow;
        this.colorState = colorState;
    }

    /**
     * Builds a path from the outline, sets up the paint for blurred or solid mode, and draws the
     * path offset between a canvas save and restore.
     */
    public final void invoke(DrawScope drawBehind) {
        Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
        // The outline is recomputed on each draw from the latest stored size, so it follows
        // resizes without recomposition.
        Outline outline = shape.createOutline(SizeKt.Size(IntSize.getWidthImpl(ButtonStyles.StyleModifierLambda.currentColor(colorState)), IntSize.getHeightImpl(ButtonStyles.StyleModifierLambda.currentColor(colorState))), drawBehind.getLayoutDirection(), drawBehind);
        // The shadow's offsets and blur are given in dp and are converted to pixels with the draw
        // scope's density.
        float offsetX = drawBehind.toPx(Dp.constructorImpl(shadow.getOffsetX()));
        float offsetY = drawBehind.toPx(Dp.constructorImpl(shadow.getOffsetY()));
        float blurRadius = drawBehind.toPx(Dp.constructorImpl(shadow.getBlurRadius()));
        Path bgPath = AndroidPath_androidKt.Path();
        // Rectangle and rounded outlines are added to a fresh path, a generic outline's own path
        // is reused, and any other outline becomes an empty path.
        if (outline instanceof Outline.Rectangle) {
            bgPath.addRect(((Outline.Rectangle) outline).getRect());
        } else if (outline instanceof Outline.Rounded) {
            bgPath.addRoundRect(((Outline.Rounded) outline).getRoundRect());
        } else if (outline instanceof Outline.Generic) {
            bgPath = ((Outline.Generic) outline).getPath();
        } else {
            bgPath = AndroidPath_androidKt.Path();
        }
        Paint paint = new Paint();
        Color shadowColor = shadow.getShadowColor();
        Intrinsics.checkNotNullExpressionValue(shadowColor, "getShadowColor(...)");
        long shadowColorValue = UiElementsUtils.colorToLong(shadowColor);
        // With a blur the shape itself is transparent and only its shadow layer shows
        if (blurRadius > 0.0f) {
            // Only the alpha is changed to 0 (mask 14 keeps red, green and blue), so just the
            // shadow layer drawn in the full color is visible.
            paint.setColor(ColorKt.toArgb(com.garmin.android.lib.userinterface.Color.copy$default(shadowColorValue, 0.0f, 0.0f, 0.0f, 0.0f, 14, null)));
            paint.setShadowLayer(blurRadius, offsetX, offsetY, ColorKt.toArgb(shadowColorValue));
        } else {
            paint.setColor(ColorKt.toArgb(shadowColorValue));
        }
        DrawContext drawContext = drawBehind.getDrawContext();
        long savedSize = drawContext.getSize();
        drawContext.getCanvas().save();
        DrawTransform transform = drawContext.getTransform();
        // Without a blur there is no shadow layer to carry the offset, so the canvas is translated
        // by it instead.
        if (blurRadius <= 0.0f) {
            transform.translate(offsetX, offsetY);
        }
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawBehind.getDrawContext().getCanvas());
        // Drawing on the native canvas needs the platform path, which only AndroidPath exposes.
        if (!(bgPath instanceof AndroidPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        canvas.drawPath(((AndroidPath) bgPath).getInternalPath(), paint);
        // Restoring the canvas undoes the translation, and the size saved earlier is put back on
        // the draw context.
        drawContext.getCanvas().restore();
        drawContext.setSize(savedSize);
    }

    @Override
    public Object invoke(Object o) {
        invoke((DrawScope) o);
        return Unit.INSTANCE;
    }
}
