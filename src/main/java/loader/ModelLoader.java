/*
 * Contract for converting one model object into another form, given request Options.
 */
package loader;

import coil.request.Options;

public interface ModelLoader {
    Object load(Object model, Options options);
}
