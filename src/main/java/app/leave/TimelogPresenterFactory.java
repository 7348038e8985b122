/*
 * A Dagger factory that produces a new TimelogPresenter on each get call, using the repository the
 * provider gives at that moment. The static create method only wraps the constructor.
 */
package app.leave;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.TimelogRepository;

public final class TimelogPresenterFactory implements Factory<TimelogPresenter> {
    private final Provider<TimelogRepository> timelogsRepositoryProvider;

    public TimelogPresenterFactory(
            Provider<TimelogRepository> timelogsRepositoryProvider
    ) {
        this.timelogsRepositoryProvider = timelogsRepositoryProvider;
    }

    public static TimelogPresenterFactory create(
            Provider<TimelogRepository> timelogsRepositoryProvider
    ) {
        return new TimelogPresenterFactory(timelogsRepositoryProvider);
    }

    @Override
    public TimelogPresenter get() {
        // No presenter is cached here, so every call returns a separate instance with its own view
        // binding and settings.
        return new TimelogPresenter(this.timelogsRepositoryProvider.get());
    }
}
