package transport.runtime;

import android.content.Context;

/** Dagger factory for the value built by {@link EventStoreFactory} */
public final class EventStoreModule implements f1.b_2<j1.p_2> {
    private final v5.a_2<Context> contextProvider;
    private final v5.a_2<k1.c_2> workSchedulerProvider;
    private final v5.a_2<j1.d_2> uploaderProvider;
    private final v5.a_2<m1.a_2> configProvider;

    public EventStoreModule(
            v5.a_2<Context> contextProvider,
            v5.a_2<k1.c_2> workSchedulerProvider,
            v5.a_2<j1.d_2> uploaderProvider,
            v5.a_2<m1.a_2> configProvider) {
        this.contextProvider = contextProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.uploaderProvider = uploaderProvider;
        this.configProvider = configProvider;
    }

    public static EventStoreModule create(
            v5.a_2<Context> contextProvider,
            v5.a_2<k1.c_2> workSchedulerProvider,
            v5.a_2<j1.d_2> uploaderProvider,
            v5.a_2<m1.a_2> configProvider) {
        return new EventStoreModule(contextProvider, workSchedulerProvider, uploaderProvider, configProvider);
    }

    public static j1.p_2 provide(Context context, k1.c_2 workScheduler, j1.d_2 uploader, m1.a_2 config) {
        // The message is for a null from EventStoreFactory, checked on every call.
        return f1.d_2.c(EventStoreFactory.provideEventStore(context, workScheduler, uploader, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public j1.p_2 get() {
        // Arguments must match provide's order: context, work scheduler, uploader, config.
        return provide(contextProvider.get(), workSchedulerProvider.get(), uploaderProvider.get(), configProvider.get());
    }
}
