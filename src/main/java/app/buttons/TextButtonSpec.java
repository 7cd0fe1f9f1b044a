/*
 * Pairs a userInterface TextButton with its click action; both are set once in the constructor and
 * never change.
 */
package app.buttons;

import com.garmin.android.lib.userinterface.TextButton;

/**
 * A dialog button shown as a text button.
 */
public class TextButtonSpec extends ButtonSpec {
    private final TextButton textButton;

    public TextButtonSpec(TextButton textButton, ClickAction action) {
        super(action);
        this.textButton = textButton;
    }

    public TextButton getTextButton() {
        return textButton;
    }
}
