/*
 * Immutable record of a successful image load. It holds the drawable, the request that produced
 * it, where the data came from, the memory and disk cache keys, and two flags about sampling and
 * placeholder caching. equals and hashCode cover all seven fields, so results compare by value.
 */
package app.imagerequest;

import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import coil.decode.DataSource;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class SuccessResult extends ImageResult {
    private final Drawable drawable;
    private final DataSource dataSource;
    private final String diskCacheKey;
    private final boolean isSampled;
    private final MemoryCache.Key memoryCacheKey;
    private final ImageRequest request;
    private final boolean isPlaceholderCached;

    /**
     * Either cache key may be null; the drawable, the request and the data source are hashed
     * directly, so hashCode needs them to be non-null.
     */
    public SuccessResult(Drawable drawable, ImageRequest imageRequest, DataSource dataSource, MemoryCache.Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        super(null);
        this.drawable = drawable;
        this.request = imageRequest;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public ImageRequest getRequest() {
        return this.request;
    }

    public final DataSource getDataSource() {
        return this.dataSource;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SuccessResult) {
            SuccessResult successResult = (SuccessResult) obj;
            // dataSource is compared by reference, which matches equality for an enum value such
            // as DataSource; the other references use equality that handles null.
            if (Intrinsics.areEqual(getDrawable(), successResult.getDrawable()) && Intrinsics.areEqual(getRequest(), successResult.getRequest()) && this.dataSource == successResult.dataSource && Intrinsics.areEqual(this.memoryCacheKey, successResult.memoryCacheKey) && Intrinsics.areEqual(this.diskCacheKey, successResult.diskCacheKey) && this.isSampled == successResult.isSampled && this.isPlaceholderCached == successResult.isPlaceholderCached) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        MemoryCache.Key key = this.memoryCacheKey;
        // Each field is folded in with a multiplier of 31, with a null cache key counting as 0 and
        // the flags hashed through Boolean.hashCode, so results that are equal also hash alike.
        return (((((((((((getDrawable().hashCode() * 31) + getRequest().hashCode()) * 31) + this.dataSource.hashCode()) * 31) + (key == null ? 0 : key.hashCode())) * 31) + (this.diskCacheKey == null ? 0 : this.diskCacheKey.hashCode())) * 31) + Boolean.hashCode(this.isSampled)) * 31) + Boolean.hashCode(this.isPlaceholderCached);
    }
}
