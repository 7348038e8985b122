/*
 * Work item that ScheduleTask hands to the dispatcher. When i() runs, it calls workScheduler.H
 * with the context and event, then eventStore.a with the context, and always returns null.
 */
package transport.runtime;

final class PersistEventProducer implements l1.b_2.a_2 {
  private final DefaultScheduler scheduler;
  private final d1.m_2 transportContext;
  private final d1.h_2 eventInfo;

  public static l1.b_2.a_2 create(
    DefaultScheduler scheduler, d1.m_2 transportContext, d1.h_2 eventInfo) {
    return new PersistEventProducer(scheduler, transportContext, eventInfo);
  }

  private PersistEventProducer(
      DefaultScheduler scheduler, d1.m_2 transportContext, d1.h_2 eventInfo) {
    this.scheduler = scheduler;
    this.transportContext = transportContext;
    this.eventInfo = eventInfo;
  }

  @Override
  public Object i() {

    scheduler.workScheduler.H(transportContext, eventInfo);

    scheduler.eventStore.a(transportContext, 1);

     return null;
  }
}
