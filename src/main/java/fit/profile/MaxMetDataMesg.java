/*
 * Gives message 229 its own class; the constructor copies a decoded Message3 through the
 * superclass, and definition is its empty prototype.
 */
package fit.profile;

/**
 * Message 229 (max_met_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MaxMetDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("max_met_data", 229);

    public MaxMetDataMesg(Message3 mesg) {
        super(mesg);
    }
}
