/*
 * Builds EventDispatcher instances for dependency injection from providers of an executor, a
 * backend registry, a work scheduler, an event store and a synchronization guard. get resolves all
 * five providers and calls newDispatcher, which constructs a new EventDispatcher each time, so
 * every get returns a distinct instance. create and the constructor only store the providers;
 * nothing is resolved until get.
 */
package app.events;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

public final class EventDispatcherFactory implements Factory<EventDispatcher> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendsProvider;

  private final Provider<WorkScheduler> queueProvider;

  private final Provider<EventStore> writerProvider;

  private final Provider<SynchronizationGuard> guardProvider;

  public EventDispatcherFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> queueProvider,
      Provider<EventStore> writerProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.queueProvider = queueProvider;
    this.writerProvider = writerProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public EventDispatcher get() {
    // Provider order here must match the EventDispatcher constructor order: executor, backends,
    // queue, writer, guard.
    return newDispatcher(executorProvider.get(), backendsProvider.get(), queueProvider.get(), writerProvider.get(), guardProvider.get());
  }

  public static EventDispatcherFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<WorkScheduler> queueProvider,
      Provider<EventStore> writerProvider,
      Provider<SynchronizationGuard> guardProvider) {
    return new EventDispatcherFactory(
        executorProvider, backendsProvider, queueProvider, writerProvider, guardProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies; unlike the provide methods of
   * the sibling modules, it does no null check.
   */
  public static EventDispatcher newDispatcher(
      Executor executor,
      BackendRegistry backends,
      WorkScheduler queue,
      EventStore writer,
      SynchronizationGuard guard) {
    return new EventDispatcher(executor, backends, queue, writer, guard);
  }
}
