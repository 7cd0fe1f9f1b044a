/*
 * Gives message 331 its own type: the constructor only hands a Message3 on to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 331 (personal_rep_record). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class PersonalRepRecordMesg extends Message3 {
    protected static final Message3 definition = new Message3("personal_rep_record", 331);

    public PersonalRepRecordMesg(Message3 mesg) {
        super(mesg);
    }
}
