/*
 * Gives message 301 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 301 (shotgun_round_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ShotgunRoundDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("shotgun_round_data", 301);

    public ShotgunRoundDataMesg(Message3 mesg) {
        super(mesg);
    }
}
