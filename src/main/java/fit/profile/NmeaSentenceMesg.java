/*
 * Gives message 177 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 177 (nmea_sentence). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class NmeaSentenceMesg extends Message3 {
    protected static final Message3 definition = new Message3("nmea_sentence", 177);

    public NmeaSentenceMesg(Message3 mesg) {
        super(mesg);
    }
}
