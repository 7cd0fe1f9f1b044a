/*
 * Gives message 22 its own type: the constructor only passes a Message3 up; the static prototype
 * carries name and number.
 */
package fit.profile;

/**
 * Message 22 (sources). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SourcesMesg extends Message3 {
    protected static final Message3 definition = new Message3("sources", 22);

    public SourcesMesg(Message3 mesg) {
        super(mesg);
    }
}
