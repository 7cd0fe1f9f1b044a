/*
 * Visitor callback that receives a MessageData to inspect.
 */
package fit.profile;

public interface MessageVisitor {
    void visit(MessageData message);
}
