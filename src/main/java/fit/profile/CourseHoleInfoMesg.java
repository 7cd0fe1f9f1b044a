/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only the message's name and number.
 */
package fit.profile;

/**
 * Message 193 (course_hole_info). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class CourseHoleInfoMesg extends Message3 {
    protected static final Message3 definition = new Message3("course_hole_info", 193);

    public CourseHoleInfoMesg(Message3 mesg) {
        super(mesg);
    }
}
