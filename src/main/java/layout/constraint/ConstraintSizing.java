package layout.constraint;

import layout.solver.LinearSystem;

public abstract class ConstraintSizing {

    /**
     * Shared scratch array of three entries, held statically by the class rather than per widget.
     */
    static boolean[] flags = new boolean[3];
    protected static final int HORIZONTAL = 0;
    protected static final int VERTICAL = 1;

    /**
     * Pins a MATCH_PARENT widget straight to its container's bounds with fixed equalities, one
     * axis at a time, instead of leaving that axis to the solver.
     */
    static void applyMatchParent(ConstraintWidgetContainer container, LinearSystem linearSystem, ConstraintWidget widget) {
        // Both resolutions start at -1, so an axis that neither branch pins stays marked
        // unresolved.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        int parentWidth;
        int parentHeight;
        // Runs only when the container's width is not WRAP_CONTENT, since container.getWidth() is
        // used as the fixed right bound.
        if (container.dimensionBehaviours[HORIZONTAL] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                widget.dimensionBehaviours[HORIZONTAL] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // The left edge sits at the left margin and the right edge at the container width
            // minus the right margin. For example, width 400 with margins 16 and 24 gives left 16
            // and right 376.
            parentWidth = widget.left.margin;
            int right = container.getWidth() - widget.right.margin;
            widget.left.solverVariable = linearSystem.createObjectVariable(widget.left);
            widget.right.solverVariable = linearSystem.createObjectVariable(widget.right);
            linearSystem.addEquality(widget.left.solverVariable, parentWidth);
            linearSystem.addEquality(widget.right.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(parentWidth, right);
        }
        if (container.dimensionBehaviours[VERTICAL] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT &&
                widget.dimensionBehaviours[VERTICAL] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // The same local is reused here to hold the top edge (the top margin).
            parentWidth = widget.top.margin;
            parentHeight = container.getHeight() - widget.bottom.margin;
            widget.top.solverVariable = linearSystem.createObjectVariable(widget.top);
            widget.bottom.solverVariable = linearSystem.createObjectVariable(widget.bottom);
            linearSystem.addEquality(widget.top.solverVariable, parentWidth);
            linearSystem.addEquality(widget.bottom.solverVariable, parentHeight);
            // A baseline variable is created only for a positive baseline distance or visibility
            // 8. It is placed that distance below the top edge.
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = linearSystem.createObjectVariable(widget.baseline);
                linearSystem.addEquality(widget.baseline.solverVariable, parentWidth + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalDimension(parentWidth, parentHeight);
        }
    }

    /**
     * True only when every bit of flag is set in flags. 0b0110 with 0b0010 is true, with 0b0011 is
     * false, and a flag of 0 is always true.
     */
    public static final boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

}
