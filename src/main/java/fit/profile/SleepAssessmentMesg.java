/*
 * Gives message 346 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 346 (sleep_assessment). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SleepAssessmentMesg extends Message3 {
    protected static final Message3 definition = new Message3("sleep_assessment", 346);

    public SleepAssessmentMesg(Message3 mesg) {
        super(mesg);
    }
}
