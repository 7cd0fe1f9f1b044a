/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.onboarding;

public abstract class BaseViewModelMarker {
}
