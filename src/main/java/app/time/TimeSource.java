package app.time;

/**
 * Marks the helpers that work with time values.
 */
public interface TimeSource {
}
