package com.garmin.android.apps.gecko.main;

import config.ConfigProvider;
import config.Configuration;

class GeckoConfigProvider implements ConfigProvider {

    final GeckoApplication application;

    GeckoConfigProvider(GeckoApplication application) {
        this.application = application;
    }


    @Override
    public Configuration getConfiguration() {
        // Each call builds a new configuration with debug disabled from the application's context.
        return new Configuration.ConfigurationBuilder(application.context).setDebugEnabled(false).build();
    }
}
