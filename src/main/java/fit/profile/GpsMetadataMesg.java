/*
 * Gives message 160 its own class; the constructor copies a decoded Message3 through the
 * superclass, and definition is its empty prototype.
 */
package fit.profile;

/**
 * Message 160 (gps_metadata). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class GpsMetadataMesg extends Message3 {
    protected static final Message3 definition = new Message3("gps_metadata", 160);

    public GpsMetadataMesg(Message3 mesg) {
        super(mesg);
    }
}
