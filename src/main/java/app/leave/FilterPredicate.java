/*
 * Kotlin one-argument predicate that LeavePresenter.groupByStatus uses to filter leave items while
 * it collects filter labels. Each request or history item adds its pay element key to the shared
 * set. The item passes only when the presenter's attached view reports that key as filtered.
 */
package app.leave;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nz.co.evvano.kiosk.models.data.LeaveHistoryItem;
import nz.co.evvano.kiosk.models.data.LeaveItem;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;

final class FilterPredicate extends Lambda implements Function1 {
	final Set filters;
	final LeavePresenter presenter;

	FilterPredicate(Set filters, LeavePresenter presenter) {
		super(1);
		this.filters = filters;
		this.presenter = presenter;
	}

	/**
	 * Other item types return false and add no label. With no view attached every item fails, but
	 * its label is still collected.
	 */
	public final Boolean test(LeaveItem it) {
		Intrinsics.checkNotNullParameter(it, "it");
		if (it instanceof LeaveRequestItem) {
			filters.add(((LeaveRequestItem)it).getPayElement());
			LeaveListView currentView = LeavePresenter.getCurrentView(presenter);
			if (currentView != null && currentView.isFiltered(((LeaveRequestItem)it).getPayElement())) {
				return true;
			}
		} else {
			if (!(it instanceof LeaveHistoryItem)) {
				return false;
			}

			filters.add(((LeaveHistoryItem)it).getPayElementDescription());
			LeaveListView currentView = LeavePresenter.getCurrentView(presenter);
			if (currentView != null && currentView.isFiltered(((LeaveHistoryItem)it).getPayElementDescription())) {
				return true;
			}
		}

		return false;
	}

	@Override
	public Object invoke(Object o) {
		return test((LeaveItem) o);
	}

}
