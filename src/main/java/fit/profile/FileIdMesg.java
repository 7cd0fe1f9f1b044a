/*
 * Gives message 0 its own class: the constructor copies a decoded Message3, and definition is the
 * empty named prototype.
 */
package fit.profile;

/**
 * Message 0 (file_id). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class FileIdMesg extends Message3 {
    protected static final Message3 definition = new Message3("file_id", 0);

    public FileIdMesg(Message3 mesg) {
        super(mesg);
    }
}
