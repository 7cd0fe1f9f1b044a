/*
 * Gives message 329 its own class: the constructor copies a decoded Message3 through the
 * superclass, and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 329 (gnss_injct_posn). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class GnssInjctPosnMesg extends Message3 {
    protected static final Message3 definition = new Message3("gnss_injct_posn", 329);

    public GnssInjctPosnMesg(Message3 mesg) {
        super(mesg);
    }
}
