/*
 * Gives message 144 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 144 (multisport_leg). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MultisportLegMesg extends Message3 {
    protected static final Message3 definition = new Message3("multisport_leg", 144);

    public MultisportLegMesg(Message3 mesg) {
        super(mesg);
    }
}
