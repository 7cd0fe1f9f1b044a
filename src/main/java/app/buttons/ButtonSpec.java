/*
 * The base of the dialog button specs: it holds only the click action, fixed at construction, and
 * leaves the look to subclasses.
 */
package app.buttons;

/**
 * One button of a dialog: what it does when clicked. Subclasses say how it looks.
 */
public abstract class ButtonSpec {
    private final ClickAction action;

    protected ButtonSpec(ClickAction action) {
        this.action = action;
    }

    /** The click action; null means the click only dismisses the dialog. */
    public ClickAction getAction() {
        return action;
    }
}
