package app.viewlisteners;

/**
 * A callback that a view keeps in its listener holder (see ViewListenersKt). Nothing in the app
 * calls a member of it, so it declares none.
 */
public interface MediaCallback {
}
