/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only the message's name and number.
 */
package fit.profile;

/**
 * Message 82 (ant_channel_id). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class AntChannelIdMesg extends Message3 {
    protected static final Message3 definition = new Message3("ant_channel_id", 82);

    public AntChannelIdMesg(Message3 mesg) {
        super(mesg);
    }
}
