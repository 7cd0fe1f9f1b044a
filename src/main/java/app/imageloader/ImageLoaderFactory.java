/*
 * Builds an ImageLoader from a fresh ConfigurationBuilder on the given context and applies no
 * settings beyond the builder's own.
 */
package app.imageloader;

import android.content.Context;

public abstract class ImageLoaderFactory {

    public static final ImageLoader create(Context context) {
        ImageLoader.ConfigurationBuilder configurationBuilder = new ImageLoader.ConfigurationBuilder(context);
        return configurationBuilder.build();
    }
}
