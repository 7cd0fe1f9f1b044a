package app.progress;

/**
 * Handler variable of the bi-directional seek bar layout. Nothing in the app implements it, so
 * the binding only ever receives null for it.
 */
public interface SeekHandler {
}
