package fit.profile;

/**
 * Message 243 (new_song_event). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType110 extends Message3 {
    protected static final Message3 definition = new Message3("new_song_event", 243);

    public MesgType110(Message3 mesg) {
        super(mesg);
    }
}
