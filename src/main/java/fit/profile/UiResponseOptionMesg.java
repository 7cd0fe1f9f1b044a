/*
 * Typed wrapper for message 67: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 67 (ui_response_option). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class UiResponseOptionMesg extends Message3 {
    protected static final Message3 definition = new Message3("ui_response_option", 67);

    public UiResponseOptionMesg(Message3 mesg) {
        super(mesg);
    }
}
