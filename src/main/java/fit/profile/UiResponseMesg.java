/*
 * Typed wrapper for message 69: the static prototype pairs name and number, and the constructor
 * forwards an existing Message3 to the base class.
 */
package fit.profile;

/**
 * Message 69 (ui_response). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class UiResponseMesg extends Message3 {
    protected static final Message3 definition = new Message3("ui_response", 69);

    public UiResponseMesg(Message3 mesg) {
        super(mesg);
    }
}
