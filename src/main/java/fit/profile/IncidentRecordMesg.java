/*
 * Gives message 195 its own class: the constructor copies a decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 195 (incident_record). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class IncidentRecordMesg extends Message3 {
    protected static final Message3 definition = new Message3("incident_record", 195);

    public IncidentRecordMesg(Message3 mesg) {
        super(mesg);
    }
}
