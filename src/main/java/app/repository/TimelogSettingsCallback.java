/*
 * Adapter that TimelogRepository.getSettings wraps in ApiErrorCallback. On a non-null settings
 * result it stores the value in the repository through cacheSettings, then always forwards the
 * settings and error to the original callback. invoke casts the untyped arguments and returns
 * Unit, as Function2 requires.
 */
package app.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.data.TimelogSettings;

final class TimelogSettingsCallback extends Lambda implements Function2 {
    final Function2 callback;
    final TimelogRepository repository;

    TimelogSettingsCallback(Function2 callback, TimelogRepository timelogRepository) {
        super(2);
        this.callback = callback;
        this.repository = timelogRepository;
    }

    public final void handle(TimelogSettings timelogSettings, Error error) {
        if (timelogSettings != null) {
            TimelogRepository.cacheSettings(this.repository, timelogSettings);
        }
        this.callback.invoke(timelogSettings, error);
    }

    @Override
    public Object invoke(Object timelogSettings, Object error) {
        handle((TimelogSettings) timelogSettings, (Error) error);
        return Unit.INSTANCE;
    }
}
