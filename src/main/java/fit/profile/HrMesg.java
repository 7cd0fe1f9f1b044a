/*
 * Gives message 132 its own class: the constructor copies a decoded Message3, and definition is
 * the empty named prototype.
 */
package fit.profile;

/**
 * Message 132 (hr). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class HrMesg extends Message3 {
    protected static final Message3 definition = new Message3("hr", 132);

    public HrMesg(Message3 mesg) {
        super(mesg);
    }
}
