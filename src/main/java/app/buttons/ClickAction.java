/*
 * A single-method callback that a dialog button runs when it is clicked.
 */
package app.buttons;

/**
 * What a dialog button does when it is clicked.
 */
public interface ClickAction {
    void invoke();
}
