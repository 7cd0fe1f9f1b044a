package app.cachekey;

import app.imagerequest.LoadContext;

/**
 * Builds the string a cache uses to identify a request's data.
 */
public interface CacheKey {
    String getKey(Object obj, LoadContext context);
}
