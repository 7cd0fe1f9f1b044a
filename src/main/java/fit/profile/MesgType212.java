package fit.profile;

/**
 * Message 81 (ant_tx). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType212 extends Message3 {
    protected static final Message3 definition = new Message3("ant_tx", 81);

    public MesgType212(Message3 mesg) {
        super(mesg);
    }
}
