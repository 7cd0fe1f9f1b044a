/*
 * Gives message 327 its own class; the constructor copies a decoded Message3 through the
 * superclass, and definition is its empty prototype.
 */
package fit.profile;

/**
 * Message 327 (gnss_config). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class GnssConfigMesg extends Message3 {
    protected static final Message3 definition = new Message3("gnss_config", 327);

    public GnssConfigMesg(Message3 mesg) {
        super(mesg);
    }
}
