package fit.profile;

/**
 * Message 26 (workout). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType119 extends Message3 {
    protected static final Message3 definition = new Message3("workout", 26);

    public MesgType119(Message3 mesg) {
        super(mesg);
    }
}
