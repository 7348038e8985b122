/*
 * Two-argument callback handed to the timelog repository when draft timelogs are submitted. It
 * keeps the submitted ids and the presenter that started the submit. On a result, it posts an
 * event carrying the number of submitted ids and reloads the presenter's current pay period. On an
 * error, it shows the error if a view is still attached. Both branches run if both values arrive.
 */
package app.leave;

import java.util.List;

import app.payroll.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.event.SubmitTimelogsEvent;

final class SubmitCallback extends Lambda implements Function2 {
    final List ids;
    final TimelogsPresenter presenter;

    SubmitCallback(List ids, TimelogsPresenter presenter) {
        super(2);
        this.ids = ids;
        this.presenter = presenter;
    }

    public final void onResult(List result, Error error) {
        if (result != null) {
            EventBus.INSTANCE.post(new SubmitTimelogsEvent(this.ids.size()));
            this.presenter.loadTimelogs(TimelogsPresenter.getStartDate(this.presenter),
                    TimelogsPresenter.getEndDate(this.presenter), null);
        }

        if (error != null) {
            TimelogView view = TimelogsPresenter.getView(this.presenter);
            if (view != null) {
                view.showError(error);
            }
        }

    }

    @Override
    public Object invoke(Object result, Object error) {
        onResult((List) result, (Error) error);
        return Unit.INSTANCE;
    }
}
