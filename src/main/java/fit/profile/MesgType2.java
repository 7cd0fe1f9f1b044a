package fit.profile;

/**
 * Message 189 (file_import). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType2 extends Message3 {
    protected static final Message3 definition = new Message3("file_import", 189);

    public MesgType2(Message3 mesg) {
        super(mesg);
    }
}
