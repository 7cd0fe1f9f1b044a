/*
 * Gives message 264 its own class; the constructor copies a decoded Message3 via the superclass,
 * and definition is the empty named prototype.
 */
package fit.profile;

/**
 * Message 264 (exercise_title). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ExerciseTitleMesg extends Message3 {
    protected static final Message3 definition = new Message3("exercise_title", 264);

    public ExerciseTitleMesg(Message3 mesg) {
        super(mesg);
    }
}
