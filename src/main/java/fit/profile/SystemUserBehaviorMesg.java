package fit.profile;

/**
 * Message 291 (system_user_behavior). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SystemUserBehaviorMesg extends Message3 {
    protected static final Message3 definition = new Message3("system_user_behavior", 291);

    public SystemUserBehaviorMesg(Message3 mesg) {
        super(mesg);
    }
}
