package fit.profile;

/**
 * Message 22 (sources). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType73 extends Message3 {
    protected static final Message3 definition = new Message3("sources", 22);

    public MesgType73(Message3 mesg) {
        super(mesg);
    }
}
