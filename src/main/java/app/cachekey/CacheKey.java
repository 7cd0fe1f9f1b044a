/*
 * Contract that maps a request's data and Coil options to a string key.
 */
package app.cachekey;

import coil.request.Options;

public interface CacheKey {
    String getKey(Object data, Options options);
}
