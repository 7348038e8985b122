/*
 * Queues each schedule call as a ScheduleTask on the injected executor, so backend lookup and
 * dispatch run on whatever thread the executor picks.
 */
package transport.runtime;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {
  /**
   * These are package-private so ScheduleTask and PersistEventProducer can read them directly.
   */
  final e1.e_2 backendRegistry;
  final k1.c_2 workScheduler;
  final j1.p_2 eventStore;
  final l1.b_2 eventDispatcher;
  private final Executor executor;

  /**
   * Named after d1.r_2's class rather than this one; ScheduleTask writes its warnings here.
   */
  static final Logger LOG = Logger.getLogger(d1.r_2.class.getName());

  public DefaultScheduler(
      Executor executor,
      e1.e_2 backendRegistry,
      j1.p_2 eventStore,
      k1.c_2 workScheduler,
      l1.b_2 eventDispatcher) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
    this.eventDispatcher = eventDispatcher;
  }

  @Override
  public void schedule(
      d1.m_2 transportContext, d1.h_2 eventInfo, final b1.h_2 callback) {
      executor.execute(ScheduleTask.create(this, transportContext, callback, eventInfo));
  }
}
