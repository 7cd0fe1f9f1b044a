package whereto;

/**
 * Common base of the entries handed to PlaceListAdapter; each subclass becomes one row type.
 */
public abstract class PlaceEntry {
}
