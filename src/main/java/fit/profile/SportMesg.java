/*
 * Gives message 12 its own type: the constructor only passes a Message3 up; the static prototype
 * carries name and number.
 */
package fit.profile;

/**
 * Message 12 (sport). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SportMesg extends Message3 {
    protected static final Message3 definition = new Message3("sport", 12);

    public SportMesg(Message3 mesg) {
        super(mesg);
    }
}
