package viewmodel;

/**
 * View model variable of the drop-down nav bar layout. Nothing in the app creates one, so the
 * binding only ever receives null for it.
 */
public interface DropDownNavBarViewModel {
}
