/*
 * Produces a j1.p_2 from four providers: get() pulls a Context, a k1.c_2, a j1.d_2 and an m1.a_2,
 * and provide hands them to EventStoreFactory.provideEventStore. That result is passed through
 * f1.d_2.c with a message about null results, and whatever it returns is the provided value.
 */
package transport.runtime;

import javax.inject.Provider;
import android.content.Context;

/** Dagger factory for the value built by {@link EventStoreFactory} */
public final class EventStoreModule implements f1.b_2<j1.p_2> {
    private final Provider<Context> contextProvider;
    private final Provider<k1.c_2> workSchedulerProvider;
    private final Provider<j1.d_2> uploaderProvider;
    private final Provider<m1.a_2> configProvider;

    public EventStoreModule(
            Provider<Context> contextProvider,
            Provider<k1.c_2> workSchedulerProvider,
            Provider<j1.d_2> uploaderProvider,
            Provider<m1.a_2> configProvider) {
        this.contextProvider = contextProvider;
        this.workSchedulerProvider = workSchedulerProvider;
        this.uploaderProvider = uploaderProvider;
        this.configProvider = configProvider;
    }

    /**
     * Only stores the providers; nothing is fetched until get().
     */
    public static EventStoreModule create(
            Provider<Context> contextProvider,
            Provider<k1.c_2> workSchedulerProvider,
            Provider<j1.d_2> uploaderProvider,
            Provider<m1.a_2> configProvider) {
        return new EventStoreModule(contextProvider, workSchedulerProvider, uploaderProvider, configProvider);
    }

    public static j1.p_2 provide(Context context, k1.c_2 workScheduler, j1.d_2 uploader, m1.a_2 config) {
        return f1.d_2.c(EventStoreFactory.provideEventStore(context, workScheduler, uploader, config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public j1.p_2 get() {
        // Every call asks all four providers again and calls the factory again.
        return provide(contextProvider.get(), workSchedulerProvider.get(), uploaderProvider.get(), configProvider.get());
    }
}
