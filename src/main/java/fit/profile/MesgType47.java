package fit.profile;

/**
 * Message 14 (training_pages). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType47 extends Message3 {
    protected static final Message3 definition = new Message3("training_pages", 14);

    public MesgType47(Message3 mesg) {
        super(mesg);
    }
}
