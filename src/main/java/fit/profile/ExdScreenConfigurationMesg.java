/*
 * Gives message 200 its own class: the constructor copies a decoded Message3 through the
 * superclass, and definition holds the empty named prototype.
 */
package fit.profile;

/**
 * Message 200 (exd_screen_configuration). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ExdScreenConfigurationMesg extends Message3 {
    protected static final Message3 definition = new Message3("exd_screen_configuration", 200);

    public ExdScreenConfigurationMesg(Message3 mesg) {
        super(mesg);
    }
}
