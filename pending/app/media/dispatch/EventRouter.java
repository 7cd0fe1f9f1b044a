package app.media.dispatch;

import codec.AncsCodec;
import codec.DeviceSetupViewModel;
import codec.PayloadCodec;

/**
 * Runs one event against a playback sink, choosing the sink call by the event's runtime type.
 */
public final class EventRouter implements EventHandler {
    private final PlaybackSink controller;
    private final AncsCodec event;

    public EventRouter(PlaybackSink controller, AncsCodec event) {
        this.controller = controller;
        this.event = event;
    }

    @Override
    public void execute() {
        AncsCodec event = this.event;
        // Events that are neither a PayloadCodec nor a DeviceSetupViewModel are dropped without
        // any call on the controller.
        if (event instanceof PayloadCodec) {
            controller.acceptPayload(((PayloadCodec) event).getPayload());
        } else if (event instanceof DeviceSetupViewModel) {
            controller.acceptValue(event.getValue());
        }
    }

    /**
     * Stateless factory, so every instance counts as equal and shares one hash code.
     */
    public static final class EventRouterFactory implements EventHandlerFactory {
        @Override
        public EventHandler create(PlaybackSink sink, AncsCodec event) {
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
