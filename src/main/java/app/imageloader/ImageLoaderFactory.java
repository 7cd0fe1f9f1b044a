package app.imageloader;

import android.content.Context;

public abstract class ImageLoaderFactory {

    /**
     * Builds a loader with every default. Each call returns a new instance.
     */
    public static final Configuration2 create(Context context) {
        Configuration2.ConfigurationBuilder configurationBuilder = new Configuration2.ConfigurationBuilder(context);
        return configurationBuilder.build();
    }
}
