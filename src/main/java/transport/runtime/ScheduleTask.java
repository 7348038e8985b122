/*
 * Runs on the scheduler's executor. It resolves a backend from the context's name, lets that
 * backend turn the event into the info to keep, and wraps the result in a PersistEventProducer for
 * the dispatcher. The outcome is reported through callback.a: null on success, or the exception
 * that stopped it.
 */
package transport.runtime;

/**
 * Responsible for scheduling and processing event jobs
 */
final class ScheduleTask implements Runnable {
  private final DefaultScheduler scheduler;
  private final d1.m_2 transportContext;
  private final d1.h_2 eventInfo;
  private final b1.h_2 callback;

  public static Runnable create(
          DefaultScheduler scheduler,
          d1.m_2 transportContext,
          b1.h_2 callback,
          d1.h_2 eventInfo) {
    return new ScheduleTask(scheduler, transportContext, callback, eventInfo);
  }

  private ScheduleTask(
      DefaultScheduler scheduler,
      d1.m_2 transportContext,
      b1.h_2 callback,
      d1.h_2 eventInfo) {
    this.scheduler = scheduler;
    this.transportContext = transportContext;
    this.callback = callback;
    this.eventInfo = eventInfo;
  }

  @Override
  public void run() {
    try {
      e1.m_2 backend = scheduler.backendRegistry.a(transportContext.b());

      // With a context name of demo, the warning reads Transport backend 'demo' is not registered,
      // and the callback receives an IllegalArgumentException with that text.
      if (backend == null) {
        String message =
                String.format("Transport backend '%s' is not registered", transportContext.b());
        DefaultScheduler.LOG.warning(message);
        callback.a(new IllegalArgumentException(message));
      } else {
        d1.h_2 backendEventInfo = backend.b(this.eventInfo);

        scheduler.eventDispatcher.a(
            PersistEventProducer.create(scheduler, transportContext, backendEventInfo));
        // Success is reported once the dispatcher call returns without throwing.
        callback.a(null);
      }
    } catch (Exception e) {
      DefaultScheduler.LOG.warning("Error scheduling event " + e.getMessage());
      callback.a(e);
    }
  }
}
