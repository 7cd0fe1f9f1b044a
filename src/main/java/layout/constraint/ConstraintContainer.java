/*
 * Constraint widget that owns a list of child widgets, keeps their parent links in step, and feeds
 * itself then its children into the solver.
 */
package layout.constraint;

import java.util.ArrayList;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public abstract class ConstraintContainer extends ConstraintWidget {

    public ArrayList children = new ArrayList();

    public ConstraintContainer() {
    }

    /**
     * Appends first, then detaches the widget from its former parent, which resets it, then
     * reparents it; the cast assumes any former parent is a ConstraintContainer.
     */
    public void addChild(ConstraintWidget widget) {
        this.children.add(widget);
        if (widget.getParent() != null) {
            ((ConstraintContainer) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public ArrayList getChildren() {
        return this.children;
    }

    public abstract void updateLayout();

    public void removeChild(ConstraintWidget widget) {
        this.children.remove(widget);
        widget.reset();
    }

    public void removeAllChildren() {
        this.children.clear();
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public void addToSolver(LinearSystem planner, boolean optimize) {
        // Own anchors go into the solver first, then each child in list order.
        super.addToSolver(planner, optimize);
        int count = this.children.size();
        for (int i = 0; i < count; i++) {
            ((ConstraintWidget) this.children.get(i)).addToSolver(planner, optimize);
        }
    }
}
