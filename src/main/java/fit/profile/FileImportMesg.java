/*
 * Gives message 189 its own class; the constructor copies a decoded Message3 through the
 * superclass, and definition is its empty prototype.
 */
package fit.profile;

/**
 * Message 189 (file_import). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class FileImportMesg extends Message3 {
    protected static final Message3 definition = new Message3("file_import", 189);

    public FileImportMesg(Message3 mesg) {
        super(mesg);
    }
}
