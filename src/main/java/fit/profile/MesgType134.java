package fit.profile;

/**
 * Message 103 (monitoring_info). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType134 extends Message3 {
    protected static final Message3 definition = new Message3("monitoring_info", 103);

    public MesgType134(Message3 mesg) {
        super(mesg);
    }
}
