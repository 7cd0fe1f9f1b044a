package fit.profile;

/**
 * Message 208 (magnetometer_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType90 extends Message3 {
    protected static final Message3 definition = new Message3("magnetometer_data", 208);

    public MesgType90(Message3 mesg) {
        super(mesg);
    }
}
