/*
 * Gives message 19 its own class: the constructor passes a decoded Message3 to TimedMesg, and
 * definition is the empty prototype.
 */
package fit.profile;

/**
 * Message 19 (lap). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class LapMesg extends TimedMesg {
    protected static final Message3 definition = new Message3("lap", 19);

    public LapMesg(Message3 mesg) {
        super(mesg);
    }
}
