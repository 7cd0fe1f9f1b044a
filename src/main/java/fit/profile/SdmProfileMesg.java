/*
 * Gives message 5 its own type: the constructor only passes a Message3 up, and the static
 * prototype carries name and number.
 */
package fit.profile;

/**
 * Message 5 (sdm_profile). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SdmProfileMesg extends Message3 {
    protected static final Message3 definition = new Message3("sdm_profile", 5);

    public SdmProfileMesg(Message3 mesg) {
        super(mesg);
    }
}
