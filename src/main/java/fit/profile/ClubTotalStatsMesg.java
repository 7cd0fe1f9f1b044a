/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only the message's name and number.
 */
package fit.profile;

/**
 * Message 322 (club_total_stats). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ClubTotalStatsMesg extends Message3 {
    protected static final Message3 definition = new Message3("club_total_stats", 322);

    public ClubTotalStatsMesg(Message3 mesg) {
        super(mesg);
    }
}
