package deviceselection;

import K9.w_2;

import X9.l_2;

import Y9.u_2;

import p0.k0_2;

/**
 * Drag callback that moves the split and clamps the result.
 */
final class SplitDragListener extends u_2 implements l_2 {
    final o1.d_2 density;
    final float minSplitPosition;
    final float maxSplitPosition;
    final k0_2 splitPosition;

    SplitDragListener(o1.d_2 density, float minSplitPosition, float maxSplitPosition, k0_2 splitPosition) {
        super(1);
        this.density = density;
        this.minSplitPosition = minSplitPosition;
        this.maxSplitPosition = maxSplitPosition;
        this.splitPosition = splitPosition;
    }

    // Moves the split by the drag delta, kept between the minimum and maximum position.
    public final void invoke(float delta) {
        // Delta is in pixels and converted to dp; it is subtracted, so dragging up moves the split
        // up.
        float newPosition = o1.h_2.i(VerticalSplitViewKt.getSplitPosition(this.splitPosition) - this.density.M0(delta));
        // Clamped to [min, max], e.g. 160 and 800: a result of 100 becomes 160.
        VerticalSplitViewKt.setSplitPosition(this.splitPosition, o1.h_2.i(Math.min(o1.h_2.i(Math.max(newPosition, this.minSplitPosition)), this.maxSplitPosition)));
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).floatValue());
        return w_2.a;
    }
}
