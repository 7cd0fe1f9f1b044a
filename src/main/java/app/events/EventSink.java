package app.events;

import transport.EventCallback;

import runtime.EventPayload;
import runtime.TransportEvent;

public interface EventSink {
  /**
   * The outcome, success or failure, is reported through the callback.
   */
  void dispatch(TransportEvent event, EventPayload payload, EventCallback callback);
}
