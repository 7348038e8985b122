/*
 * Builds DefaultScheduler instances from five providers, one per dependency. create only stores
 * the providers; each get() then asks every provider for a value and passes the values to
 * newInstance, which calls the DefaultScheduler constructor. Providers are queried on every get(),
 * so a new scheduler is built each time, and whether its collaborators are shared depends on the
 * providers.
 */
package transport.runtime;

import javax.inject.Provider;
import java.util.concurrent.Executor;

public final class DefaultSchedulerFactory implements f1.b_2<DefaultScheduler> {
  private final Provider<Executor> executorProvider;
  private final Provider<e1.e_2> backendRegistryProvider;
  private final Provider<j1.p_2> eventStoreProvider;
  private final Provider<k1.c_2> workSchedulerProvider;
  private final Provider<l1.b_2> eventDispatcherProvider;

  public DefaultSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<e1.e_2> backendRegistryProvider,
      Provider<j1.p_2> eventStoreProvider,
      Provider<k1.c_2> workSchedulerProvider,
      Provider<l1.b_2> eventDispatcherProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Values are fetched in the constructor's parameter order, with the event store before the
    // work scheduler.
    return newInstance(
        executorProvider.get(),
        backendRegistryProvider.get(),
        eventStoreProvider.get(),
        workSchedulerProvider.get(),
        eventDispatcherProvider.get());
  }

  public static DefaultSchedulerFactory create(
      Provider<Executor> executorProvider,
      Provider<e1.e_2> backendRegistryProvider,
      Provider<j1.p_2> eventStoreProvider,
      Provider<k1.c_2> workSchedulerProvider,
      Provider<l1.b_2> eventDispatcherProvider) {
    return new DefaultSchedulerFactory(
        executorProvider,
        backendRegistryProvider,
        eventStoreProvider,
        workSchedulerProvider,
        eventDispatcherProvider);
  }

  /**
   * Static, so code that already holds the five values can build a scheduler without providers.
   */
  public static DefaultScheduler newInstance(
      Executor executor,
      e1.e_2 backendRegistry,
      j1.p_2 eventStore,
      k1.c_2 workScheduler,
      l1.b_2 eventDispatcher) {
    return new DefaultScheduler(
        executor, backendRegistry, eventStore, workScheduler, eventDispatcher);
  }
}
