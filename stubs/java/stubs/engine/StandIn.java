/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): marks the
 * stand-in objects that the engine hands to the Java side. Not app code; used only under Robolectric.
 */
package stubs.engine;

/** Implemented by every stand-in object; gives its recording {@link EngineObject}. */
public interface StandIn {
    EngineObject engine$();
}
