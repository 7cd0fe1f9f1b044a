/*
 * Gives message 269 its own type: the constructor only passes a Message3 up, and the static
 * prototype carries name and number.
 */
package fit.profile;

/**
 * Message 269 (spo2_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class Spo2DataMesg extends Message3 {
    protected static final Message3 definition = new Message3("spo2_data", 269);

    public Spo2DataMesg(Message3 mesg) {
        super(mesg);
    }
}
