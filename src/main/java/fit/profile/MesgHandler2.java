package fit.profile;

/**
 * Callback that receives a Capabilities value through handle.
 */
public interface MesgHandler2 {
    void handle(Capabilities capabilities);
}
