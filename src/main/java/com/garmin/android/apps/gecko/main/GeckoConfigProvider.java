package com.garmin.android.apps.gecko.main;

import app.imageloader.ConfigProvider;
import app.imageloader.Configuration2;

class GeckoConfigProvider implements ConfigProvider {

    final GeckoApplication application;

    GeckoConfigProvider(GeckoApplication application) {
        this.application = application;
    }


    @Override
    public Configuration2 getConfiguration() {
        // Each call builds a new configuration with debug disabled from the application's context.
        return new Configuration2.ConfigurationBuilder(application.context).setDefaultFlag(false).build();
    }
}
