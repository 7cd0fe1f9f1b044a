/*
 * Resolves MATCH_PARENT widgets directly to fixed positions in the constraint solver, per axis,
 * from the container's current size and the widget's margins, and offers a bit-mask test.
 */
package layout.constraint;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public abstract class ConstraintSizing {

    static boolean[] flags = new boolean[3];
    protected static final int HORIZONTAL = 0;
    protected static final int VERTICAL = 1;

    /**
     * An axis is pinned only when the container is not WRAP_CONTENT on it and the widget is
     * MATCH_PARENT on it; otherwise that axis keeps UNKNOWN resolution.
     */
    static void applyMatchParent(ConstraintWidgetContainer container, LinearSystem linearSystem, ConstraintWidget widget) {
        widget.mHorizontalResolution = ConstraintWidget.UNKNOWN;
        widget.mVerticalResolution = ConstraintWidget.UNKNOWN;
        if (container.mListDimensionBehaviors[HORIZONTAL] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                widget.mListDimensionBehaviors[HORIZONTAL] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int left = widget.mLeft.mMargin;
            // Example: container width 500, left margin 8, right margin 12 gives left 8 and right
            // 488, so the widget spans 480.
            int right = container.getWidth() - widget.mRight.mMargin;
            // createObjectVariable gives the anchor its own solver variable, which is read back
            // below.
            linearSystem.createObjectVariable(widget.mLeft);
            linearSystem.createObjectVariable(widget.mRight);
            linearSystem.addEquality(widget.mLeft.getSolverVariable(), left);
            linearSystem.addEquality(widget.mRight.getSolverVariable(), right);
            widget.mHorizontalResolution = 2;
            widget.setHorizontalDimension(left, right);
        }
        if (container.mListDimensionBehaviors[VERTICAL] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                widget.mListDimensionBehaviors[VERTICAL] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // The top edge sits at the top margin and the bottom edge at the container height minus
            // the bottom margin.
            int top = widget.mTop.mMargin;
            int bottom = container.getHeight() - widget.mBottom.mMargin;
            linearSystem.createObjectVariable(widget.mTop);
            linearSystem.createObjectVariable(widget.mBottom);
            linearSystem.addEquality(widget.mTop.getSolverVariable(), top);
            linearSystem.addEquality(widget.mBottom.getSolverVariable(), bottom);
            // The baseline is pinned too when the widget has a positive baseline distance or is
            // GONE; top 10 with baseline distance 20 puts it at 30.
            if (widget.getBaselineDistance() > 0 || widget.getVisibility() == ConstraintWidget.GONE) {
                linearSystem.createObjectVariable(widget.mBaseline);
                linearSystem.addEquality(widget.mBaseline.getSolverVariable(), top + widget.getBaselineDistance());
            }
            widget.mVerticalResolution = 2;
            widget.setVerticalDimension(top, bottom);
        }
    }

    /**
     * True only when every bit of flag is set: flags 5 with flag 4 is true, with flag 3 is false,
     * and flag 0 always matches.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

}
