/*
 * Typed wrapper for message 186: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 186 (video_description). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class VideoDescriptionMesg extends Message3 {
    protected static final Message3 definition = new Message3("video_description", 186);

    public VideoDescriptionMesg(Message3 mesg) {
        super(mesg);
    }
}
