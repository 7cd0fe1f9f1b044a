/*
 * Gives message 243 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 243 (new_song_event). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class NewSongEventMesg extends Message3 {
    protected static final Message3 definition = new Message3("new_song_event", 243);

    public NewSongEventMesg(Message3 mesg) {
        super(mesg);
    }
}
