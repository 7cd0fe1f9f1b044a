package app.events;

import transport.EventCallback;

import runtime.EventPayload;
import runtime.TransportEvent;
import runtime.TransportLog;

import backends.BackendRegistry;
import backends.TransportBackend;

import work.Transport;

import persistence.EventWriter;

import synchronization.Scheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventDispatcher implements EventSink {
  private static final Logger LOG = Logger.getLogger(TransportLog.class.getName());

  private final Executor executor;

  private final BackendRegistry backends;

  private final Transport queue;

  private final EventWriter writer;

  private final Scheduler scheduler;

  public EventDispatcher(
      Executor executor,
      BackendRegistry backends,
      Transport queue,
      EventWriter writer,
      Scheduler scheduler) {
    this.executor = executor;
    this.backends = backends;
    this.queue = queue;
    this.writer = writer;
    this.scheduler = scheduler;
  }

  @Override
  public void dispatch(
      TransportEvent rawdata,
      EventPayload payload,
      EventCallback event) {
    // This returns at once; lookup and scheduling run on the executor, so errors reach the
    // callback, not the caller.
    this.executor.execute(() -> scheduleEvent(rawdata, event, payload));
  }

  private void scheduleEvent(
      TransportEvent rawdata,
      EventCallback event,
      EventPayload petPlaceEntry) {
    try {
      TransportBackend backend = backends.find(rawdata.getBackendName());

      // With an unknown backend name, the callback gets IllegalArgumentException and nothing is
      // scheduled.
      if (backend == null) {
        String message = String.format("Transport backend '%s' is not registered", rawdata.getBackendName());
        LOG.warning(message);
        event.complete(new IllegalArgumentException(message));
        return;
      }

      EventPayload prepared = backend.prepare(petPlaceEntry);
      scheduler.schedule(() -> deliver(rawdata, prepared));

      // Success here means the event is scheduled; the write and send happen later on the
      // scheduler.
      event.complete(null);
    } catch (Exception e) {
      LOG.warning("Error scheduling event " + e.getMessage());
      // Failures from prepare or schedule are reported through the callback, not thrown.
      event.complete(e);
    }
  }

  private Object deliver(TransportEvent rawdata, EventPayload payload) {
    // The event is persisted before it is queued for sending.
    writer.write(rawdata, payload);
    queue.send(rawdata, 1);
    return null;
  }
}
