package fit.profile;

/**
 * Message 211 (monitoring_hr_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType136 extends Message3 {
    protected static final Message3 definition = new Message3("monitoring_hr_data", 211);

    public MesgType136(Message3 mesg) {
        super(mesg);
    }
}
