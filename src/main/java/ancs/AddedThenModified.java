/*
 * Declares one constant, MODIFIED_NOTIFICATIONS_AFTER_ADDED, with no fields or methods.
 */
package ancs;

public enum AddedThenModified{
        MODIFIED_NOTIFICATIONS_AFTER_ADDED
}
