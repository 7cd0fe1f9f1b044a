/*
 * Drag callback for a vertical split. It reads the split position from shared state, moves it by
 * each drag delta and writes it back clamped between a fixed minimum and maximum.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

final class SplitDragListener extends Lambda implements Function1 {
    final androidx.compose.ui.unit.Density density;
    final float minSplitPosition;
    final float maxSplitPosition;
    /**
     * Shared with the split view. It is read and written only through the VerticalSplitViewKt
     * helpers, so other readers of the state see each update.
     */
    final MutableState splitPosition;

    SplitDragListener(androidx.compose.ui.unit.Density density, float minSplitPosition, float maxSplitPosition, MutableState splitPosition) {
        super(1);
        this.density = density;
        this.minSplitPosition = minSplitPosition;
        this.maxSplitPosition = maxSplitPosition;
        this.splitPosition = splitPosition;
    }

    // Moves the split by the drag delta, kept between the minimum and maximum position.
    public final void invoke(float delta) {
        // The converted delta is subtracted, so a positive delta lowers the split position.
        float newPosition = androidx.compose.ui.unit.Dp.i(VerticalSplitViewKt.getSplitPosition(this.splitPosition) - this.density.M0(delta));
        // Clamps with max and then min. For example, with a min of 50, a max of 300 and a new
        // position of 20, max gives 50 and min keeps 50. If min were above max, the result would
        // always be max.
        VerticalSplitViewKt.setSplitPosition(this.splitPosition, androidx.compose.ui.unit.Dp.i(Math.min(androidx.compose.ui.unit.Dp.i(Math.max(newPosition, this.minSplitPosition)), this.maxSplitPosition)));
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }
}
