/*
 * Holds a store page URL exactly as given, unchecked and unchangeable.
 */
package app.link;

/**
 * A link into an app store, as the URL that opens the store's page.
 */
public final class StoreLink {
    private final String url;

    public StoreLink(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
