/*
 * Empty abstract base type with no fields or methods.
 */
package app.onboarding;

public abstract class BaseViewModel {
}
