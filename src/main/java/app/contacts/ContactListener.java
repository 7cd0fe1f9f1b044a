package app.contacts;

/**
 * Told by a contacts repository when the phone's contacts change.
 */
public interface ContactListener {
    void onContactsChanged();
}
