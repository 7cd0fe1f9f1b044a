package app.events;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventDispatcher implements EventSink {
  private static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;

  private final BackendRegistry backends;

  private final WorkScheduler queue;

  private final EventStore writer;

  private final SynchronizationGuard scheduler;

  public EventDispatcher(
      Executor executor,
      BackendRegistry backends,
      WorkScheduler queue,
      EventStore writer,
      SynchronizationGuard scheduler) {
    this.executor = executor;
    this.backends = backends;
    this.queue = queue;
    this.writer = writer;
    this.scheduler = scheduler;
  }

  @Override
  public void dispatch(
      TransportContext rawdata,
      EventInternal payload,
      TransportScheduleCallback event) {
    // This returns at once; lookup and scheduling run on the executor, so errors reach the
    // callback, not the caller.
    this.executor.execute(() -> scheduleEvent(rawdata, event, payload));
  }

  private void scheduleEvent(
      TransportContext rawdata,
      TransportScheduleCallback event,
      EventInternal petPlaceEntry) {
    try {
      TransportBackend backend = backends.get(rawdata.getBackendName());

      // With an unknown backend name, the callback gets IllegalArgumentException and nothing is
      // scheduled.
      if (backend == null) {
        String message = String.format("Transport backend '%s' is not registered", rawdata.getBackendName());
        LOG.warning(message);
        event.onSchedule(new IllegalArgumentException(message));
        return;
      }

      EventInternal prepared = backend.decorate(petPlaceEntry);
      scheduler.runCriticalSection(() -> deliver(rawdata, prepared));

      // Success here means the event is scheduled; the write and send happen later on the
      // scheduler.
      event.onSchedule(null);
    } catch (Exception e) {
      LOG.warning("Error scheduling event " + e.getMessage());
      // Failures from prepare or schedule are reported through the callback, not thrown.
      event.onSchedule(e);
    }
  }

  private Object deliver(TransportContext rawdata, EventInternal payload) {
    // The event is persisted before it is queued for sending.
    writer.persist(rawdata, payload);
    queue.schedule(rawdata, 1);
    return null;
  }
}
