/*
 * Delivers a finished image request to its transition target when execute runs. A success passes
 * the result's drawable to onSuccess, and an error passes its drawable to onError.
 */
package app.media.dispatch;

import coil.request.ImageResult;
import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.transition.TransitionTarget;

public final class EventRouter implements EventHandler {
    private final TransitionTarget controller;
    private final ImageResult event;

    public EventRouter(TransitionTarget controller, ImageResult event) {
        this.controller = controller;
        this.event = event;
    }

    @Override
    public void execute() {
        ImageResult event = this.event;
        // Events that are neither a SuccessResult nor an ErrorResult are dropped without
        // any call on the controller.
        if (event instanceof SuccessResult) {
            controller.onSuccess(((SuccessResult) event).getDrawable());
        } else if (event instanceof ErrorResult) {
            controller.onError(event.getDrawable());
        }
    }

    /**
     * Holds no state, so equality is by type: any two instances are equal and share one hash code.
     */
    public static final class EventRouterFactory implements EventHandlerFactory {
        @Override
        public EventHandler create(TransitionTarget sink, ImageResult event) {
            // The router only stores its arguments, and nothing reaches the target until execute
            // is called.
            return new EventRouter(sink, event);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof EventRouterFactory;
        }

        @Override
        public int hashCode() {
            return EventRouterFactory.class.hashCode();
        }
    }
}
