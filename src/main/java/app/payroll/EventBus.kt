package app.payroll

/**
 * The app's event bus: posts go to greenrobot's default bus, where the activities, the analytics
 * observer and the screens subscribe.
 */
object EventBus {
    fun post(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }
}
