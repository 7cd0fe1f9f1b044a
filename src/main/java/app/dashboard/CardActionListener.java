package app.dashboard;

/**
 * Receives the actions of a card.
 */
public interface CardActionListener {
    /**
     * Performs the dismiss action.
     */
    void onDismiss();
    /**
     * Performs the primary action.
     */
    void onPrimaryAction(String aId);
    /**
     * Performs the secondary action.
     */
    void onSecondaryAction(String aId);
    /**
     * Performs the tertiary action.
     */
    void onTertiaryAction(String aId);
}
