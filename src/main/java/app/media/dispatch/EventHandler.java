/*
 * Declares a deferred action and a factory that builds one from an image-request result and the
 * transition target it should reach; DEFAULT supplies EventRouter's factory.
 */
package app.media.dispatch;

import coil.request.ImageResult;
import coil.transition.TransitionTarget;

public interface EventHandler {
    void execute();

    interface EventHandlerFactory {
        FactoryHolder HOLDER = FactoryHolder.INSTANCE;

        EventHandlerFactory DEFAULT = new EventRouter.EventRouterFactory();

        EventHandler create(TransitionTarget sink, ImageResult event);

        final class FactoryHolder {
            static final FactoryHolder INSTANCE = new FactoryHolder();

            private FactoryHolder() {
            }
        }
    }
}
