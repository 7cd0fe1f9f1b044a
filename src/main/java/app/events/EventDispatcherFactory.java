package app.events;

import javax.inject.Provider;

import di.Factory;

import backends.BackendRegistry;

import work.Transport;

import persistence.EventWriter;

import synchronization.Scheduler;

import java.util.concurrent.Executor;

/**
 * Builds EventDispatcher instances from injected providers.
 */
public final class EventDispatcherFactory implements Factory<EventDispatcher> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> backendsProvider;

  private final Provider<Transport> queueProvider;

  private final Provider<EventWriter> writerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EventDispatcherFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<Transport> queueProvider,
      Provider<EventWriter> writerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.executorProvider = executorProvider;
    this.backendsProvider = backendsProvider;
    this.queueProvider = queueProvider;
    this.writerProvider = writerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventDispatcher get() {
    // Every call reads all five providers again and returns a new dispatcher, so sharing depends
    // on the providers.
    return newDispatcher(executorProvider.get(), backendsProvider.get(), queueProvider.get(), writerProvider.get(), schedulerProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static EventDispatcherFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendsProvider,
      Provider<Transport> queueProvider,
      Provider<EventWriter> writerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EventDispatcherFactory(
        executorProvider, backendsProvider, queueProvider, writerProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a dispatcher without providers.
   */
  public static EventDispatcher newDispatcher(
      Executor executor,
      BackendRegistry backends,
      Transport queue,
      EventWriter writer,
      Scheduler scheduler) {
    return new EventDispatcher(executor, backends, queue, writer, scheduler);
  }
}
