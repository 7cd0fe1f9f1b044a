package fit.profile;

/**
 * Message 9 (power_zone). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType43 extends Message3 {
    protected static final Message3 definition = new Message3("power_zone", 9);

    public MesgType43(Message3 mesg) {
        super(mesg);
    }
}
