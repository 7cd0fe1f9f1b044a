/*
 * Schedules events off the caller's thread: dispatch hands the work to the executor and returns at
 * once, and the outcome reaches the caller only through the callback. On the executor, the backend
 * named by the transport context decorates the event. The event is then persisted, and a
 * scheduling job is requested, inside one guarded critical section.
 */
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
  /**
   * Logger named after TransportRuntime, so warnings appear under that class's name.
   */
  private static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;

  private final BackendRegistry backends;

  private final WorkScheduler queue;

  private final EventStore writer;

  private final SynchronizationGuard guard;

  public EventDispatcher(
      Executor executor,
      BackendRegistry backends,
      WorkScheduler queue,
      EventStore writer,
      SynchronizationGuard guard) {
    this.executor = executor;
    this.backends = backends;
    this.queue = queue;
    this.writer = writer;
    this.guard = guard;
  }

  @Override
  public void dispatch(
      TransportContext transportContext,
      EventInternal payload,
      TransportScheduleCallback callback) {
    this.executor.execute(() -> scheduleEvent(transportContext, callback, payload));
  }

  private void scheduleEvent(
      TransportContext transportContext,
      TransportScheduleCallback callback,
      EventInternal payload) {
    try {
      TransportBackend backend = backends.get(transportContext.getBackendName());

      // With an unknown backend, the event is neither stored nor scheduled, and the callback
      // receives an IllegalArgumentException naming the backend.
      if (backend == null) {
        String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
        LOG.warning(message);
        callback.onSchedule(new IllegalArgumentException(message));
        return;
      }

      EventInternal prepared = backend.decorate(payload);
      // Persist and schedule run together under the guard; an exception there skips the success
      // callback and goes to the callback in the catch below.
      guard.runCriticalSection(() -> deliver(transportContext, prepared));

      callback.onSchedule(null);
    } catch (Exception e) {
      LOG.warning("Error scheduling event " + e.getMessage());
      callback.onSchedule(e);
    }
  }

  /**
   * Returns null only because the critical-section callback must produce a value.
   */
  private Object deliver(TransportContext transportContext, EventInternal payload) {
    writer.persist(transportContext, payload);
    queue.schedule(transportContext, 1);
    return null;
  }
}
