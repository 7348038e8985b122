/*
 * Drives the timelog form. On binding it loads timelog settings to fill in activities, the default
 * break and default times. It then validates and saves or deletes timelogs through the repository
 * and reports the outcomes on the event bus. The settings are cached in a field that getBreakHours
 * reads, so the break is 0 until the settings callback has run. Saves and deletes disable the
 * submit control while a request is pending, and on success the view navigates up. View calls are
 * skipped whenever no view is bound.
 */
package app.leave;

import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.LocalTime;
import app.payroll.EventBus;
import app.repository.TimelogRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.Timelog;
import nz.co.evvano.kiosk.models.data.TimelogSettings;
import nz.co.evvano.kiosk.models.data.TimelogsForm;
import nz.co.evvano.kiosk.models.event.DeleteTimelogEvent;
import nz.co.evvano.kiosk.models.event.NonFatalErrorEvent;
import nz.co.evvano.kiosk.models.event.PostTimelogEvent;
import nz.co.evvano.kiosk.models.event.PutTimelogEvent;

public final class TimelogPresenter implements app.leave.TimelogEntryView2 {
    private final TimelogRepository timelogsRepository;

    private TimelogFormView2 view;
    private TimelogSettings settings;

    public TimelogPresenter(TimelogRepository timelogsRepository) {
        this.timelogsRepository = timelogsRepository;
    }

    public void bindView(TimelogFormView2 view) {
        this.view = view;

        // The callback uses the view passed in, not the field, so it still updates that view after
        // unbindView has cleared the field; a result with only an error is ignored.
        this.timelogsRepository.getSettings(((Function2<TimelogSettings, Error, Unit>) (settings, error) -> {
            if (settings != null) {
                this.settings = settings;

                view.showStartEndTimes(settings.getParameters().getTimelogsStartEndDate());
                view.setActivities(settings.getActivities());
                // The settings field is set just above, so getBreakHours reads the new settings
                // here.
                view.setDefaultBreak(this.getBreakHours());

                // Activities and the default break are already applied at this point. If either
                // call throws DateTimeParseException, the error is posted as non-fatal and the default start and
                // end times stay unset.
                try {
                    LocalTime startTime = LocalTime.parse(settings.getParameters().getTimelogsStartTime());
                    LocalTime endTime = LocalTime.parse(settings.getParameters().getTimelogsEndTime());

                    Intrinsics.checkNotNull(startTime);
                    Intrinsics.checkNotNull(endTime);

                    view.setDefaultStartEndTimes(startTime, endTime);
                } catch (DateTimeParseException e) {
                    EventBus.INSTANCE.post(new NonFatalErrorEvent(e, null, 2, null));
                }
            }

            return Unit.INSTANCE;
        }));
    }

    public void unbindView(TimelogFormView2 view) {
        if (Intrinsics.areEqual(this.view, view)) {
            this.view = null;
        }
    }

    @Override
    public void attachView(TimelogFormView2 view) {
        this.bindView(view);
    }

    @Override
    public void detachView(TimelogFormView2 view) {
        this.unbindView(view);
    }

    @Override
    public void saveTimelog(
            Integer timelogId,
            TimelogsForm formData,
            boolean startEndEqualsAllowed
    ) {
        if (this.validateForm(formData, startEndEqualsAllowed)) {
            if (this.view != null) {
                this.view.enableSubmit(false);
            }

            // Submit stays disabled until the callback runs, and the callback re-enables it first,
            // whatever the result.
            this.timelogsRepository.saveTimelog(timelogId, formData, (Function2<Timelog, Error, Unit>) (timelog, error1) -> {
                if (this.view != null) {
                    this.view.enableSubmit(true);
                }

                // The error and the timelog are checked independently, so a response carrying both
                // shows the error and still posts the event and navigates up.
                if (error1 != null) {
                    if (this.view != null) {
                        this.view.showError(error1);
                    }
                }

                if (timelog != null) {
                    // The value passed to the event is the note's length in characters, or 0 for a
                    // null note.
                    int wordCount = (timelog.getKioskNote() == null) ? 0 : timelog.getKioskNote().length();

                    // A missing id means a new timelog was created rather than an existing one updated
                    if (timelogId == null) {
                        EventBus.INSTANCE.post(new PostTimelogEvent(wordCount));
                    } else {
                        EventBus.INSTANCE.post(new PutTimelogEvent(wordCount));
                    }

                    if (this.view != null) {
                        this.view.navigateUp();
                    }
                }

                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void deleteTimelog(int id) {
        if (this.view != null) {
            this.view.enableSubmit(false);
        }

        // Unlike save, delete re-enables submit only on error; on success the view navigates away
        // with submit still disabled.
        this.timelogsRepository.deleteTimelog(id, (Function2<Object, Error, Unit>) (deleteResponse, error) -> {
            // Any callback without an error counts as success, whatever the response object holds.
            if (error != null) {
                if (this.view != null) {
                    this.view.showError(error);
                }

                if (this.view != null) {
                    this.view.enableSubmit(true);
                }
            } else {
                EventBus.INSTANCE.post(new DeleteTimelogEvent());

                if (this.view != null) {
                    this.view.navigateUp();
                }
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Most checks set isValid to false and carry on, so several validation messages can show at
     * once. The break checks return at once instead; they come last, so the early return only
     * fixes the result.
     */
    private boolean validateForm(TimelogsForm form, boolean startEndEqualsAllowed) {
        boolean isValid = true;

        // A negative activity id is reported as NULL_TIMECODE.
        if ((form.getActivityId() < 0)) {
            if (this.view != null) {
                this.view.showValidationError(TimelogValidationError.NULL_TIMECODE);
            }

            isValid = false;
        }

        boolean isKioskNoteEmpty = form.getKioskNote() == null || form.getKioskNote().length() == 0;

        // Notes longer than 140 characters are rejected without a validation message
        if ((isKioskNoteEmpty == false) && (form.getKioskNote().length() > 140)) {
            isValid = false;
        }

        if (form.getHours() > 24.0) {
            if (this.view != null) {
                this.view.showValidationError(TimelogValidationError.HOURS_GREATER_THAN_24);
            }

            isValid = false;
        }

        // Zero or negative hours always fail. The message is START_END_EQUALS only when start
        // equals end and the caller allows that case its own message; otherwise it is HOURS_ZERO.
        if (form.getHours() <= 0.0) {
            if ((Intrinsics.areEqual(form.getStartTime(), form.getEndTime())) && (startEndEqualsAllowed == true)) {
                if (this.view != null) {
                    this.view.showValidationError(TimelogValidationError.START_END_EQUALS);
                }
            } else {
                if (this.view != null) {
                    this.view.showValidationError(TimelogValidationError.HOURS_ZERO);
                }
            }

            isValid = false;
        }

        if (form.getBreakMinutes() < 0) {
            if (this.view != null) {
                this.view.showValidationError(TimelogValidationError.BREAK_NEGATIVE);
            }

            return false;
        } else if ((form.getHours() > 0.0) && (form.getHours() <= (form.getBreakMinutes() / 60.0))) {
            if (this.view != null) {
                this.view.showValidationError(TimelogValidationError.BREAK_GREATER_THAN_HOURS);
            }

            return false;
        }

        return isValid;
    }

    @Override
    public double getBreakHours() {
        if (this.settings == null) {
            return 0.0;
        }

        TimelogSettings s = this.settings;

        if (s.getParameters().getTimelogsStartEndDate()) {
            return s.getParameters().getBreakQuantity();
        }

        return 0.0;
    }
}
