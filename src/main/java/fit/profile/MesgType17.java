package fit.profile;

/**
 * Message 6 (bike_profile). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType17 extends Message3 {
    protected static final Message3 definition = new Message3("bike_profile", 6);

    public MesgType17(Message3 mesg) {
        super(mesg);
    }
}
