/*
 * Typed wrapper for message 159: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 159 (watchface_settings). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class WatchfaceSettingsMesg extends Message3 {
    protected static final Message3 definition = new Message3("watchface_settings", 159);

    public WatchfaceSettingsMesg(Message3 mesg) {
        super(mesg);
    }
}
