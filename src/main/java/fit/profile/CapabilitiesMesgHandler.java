/*
 * With a single abstract method, it can be given as a lambda.
 */
package fit.profile;

/**
 * Callback that receives a Capabilities value through handle.
 */
public interface CapabilitiesMesgHandler {
    void handle(Capabilities capabilities);
}
