/*
 * Gives message 15 its own class: the constructor copies a decoded Message3, and definition is the
 * empty named prototype.
 */
package fit.profile;

/**
 * Message 15 (goal). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class GoalMesg extends Message3 {
    protected static final Message3 definition = new Message3("goal", 15);

    public GoalMesg(Message3 mesg) {
        super(mesg);
    }
}
