/*
 * Builds string keys for File data from its path, optionally joined with its last-modified time so
 * a rewritten file gets a new key.
 */
package app.cachekey;

import java.io.File;

import coil.request.Options;

public final class FileKeyer implements CacheKey {
    private final boolean includeModified;

    public FileKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String getKey(Object data, Options options) {
        // Throws ClassCastException unless data is a File.
        return buildKey((File) data, options);
    }

    public String buildKey(File file, Options options) {
        // With includeModified, a file at /img/a.png last modified at 1234 gives
        // "/img/a.png:1234"; java.io.File reports 0 when the time cannot be read.
        if (includeModified) {
            StringBuilder sb = new StringBuilder();
            sb.append(file.getPath());
            sb.append(':');
            sb.append(file.lastModified());
            return sb.toString();
        }
        return file.getPath();
    }
}
