/*
 * Returns a complete ImageLoader, such as one from ImageLoader.ConfigurationBuilder.build, rather
 * than separate settings.
 */
package app.imageloader;

/**
 * Supplies the shared image loader: set as SingletonImageLoader's pending factory, or implemented
 * by the Application, it is asked once when the loader is first needed.
 */
public interface ConfigProvider {
    ImageLoader getConfiguration();
}
