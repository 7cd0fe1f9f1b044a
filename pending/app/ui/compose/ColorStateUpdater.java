/*
 * Receives each measured size from onSizeChanged and stores it in the shared state, which
 * StyleModifierLambda reads for outlines and ShadowDrawer reads while drawing.
 */
package app.ui.compose;

import kotlin.Unit;

import functions.Function1;

import internal.Lambda;

import unit.IntSize;

import runtime.MutableState;

final class ColorStateUpdater extends Lambda implements Function1 {
    final MutableState colorState;

    ColorStateUpdater(MutableState colorState) {
        super(1);
        this.colorState = colorState;
    }

    public final void updateState(long j) {
        ButtonStyles.StyleModifierLambda.writeColor(colorState, j);
    }

    @Override
    public Object invoke(Object o) {
        // onSizeChanged passes a boxed IntSize; its packed width-and-height long is stored as is.
        updateState(((IntSize) o).unboxImpl());
        return Unit.INSTANCE;
    }
}
