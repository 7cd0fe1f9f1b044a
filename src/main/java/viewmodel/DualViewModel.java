package viewmodel;

/**
 * View model variable of the dual view layout. Nothing in the app creates one, so the binding
 * only ever receives null for it.
 */
public interface DualViewModel {
}
