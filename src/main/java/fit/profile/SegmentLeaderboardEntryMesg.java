/*
 * Gives message 149 its own type: the constructor only hands a Message3 on to the base class, and
 * the static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 149 (segment_leaderboard_entry). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SegmentLeaderboardEntryMesg extends Message3 {
    protected static final Message3 definition = new Message3("segment_leaderboard_entry", 149);

    public SegmentLeaderboardEntryMesg(Message3 mesg) {
        super(mesg);
    }
}
