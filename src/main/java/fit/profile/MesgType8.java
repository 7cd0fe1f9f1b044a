package fit.profile;

/**
 * Message 38 (mesg_capabilities). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType8 extends Message3 {
    protected static final Message3 definition = new Message3("mesg_capabilities", 38);

    public MesgType8(Message3 mesg) {
        super(mesg);
    }
}
