/*
 * Supplies the image loader with a configuration built from the application's context with the
 * default flag turned off; each call builds a new one.
 */
package com.garmin.android.apps.gecko.main;

import app.imageloader.ConfigProvider;
import app.imageloader.ImageLoader;

class GeckoConfigProvider implements ConfigProvider {

    final GeckoApplication application;

    GeckoConfigProvider(GeckoApplication application) {
        this.application = application;
    }


    @Override
    public ImageLoader getConfiguration() {
        return new ImageLoader.ConfigurationBuilder(application.context).setDefaultFlag(false).build();
    }
}
