/*
 * Typed wrapper for message 3: the static prototype pairs name and number, and the constructor
 * forwards an existing Message3 to the base class.
 */
package fit.profile;

/**
 * Message 3 (user_profile). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class UserProfileMesg extends Message3 {
    protected static final Message3 definition = new Message3("user_profile", 3);

    public UserProfileMesg(Message3 mesg) {
        super(mesg);
    }
}
