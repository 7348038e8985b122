/*
 * Callbacks a timelog screen provides: showing timelog days, errors and loading state, positioning
 * the date list and the pager, showing pay-cycle figures and the draft count, and opening the
 * create form with its options.
 */
package app.leave;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import java.util.Date;
import java.util.List;
import kotlin.Pair;

public interface TimelogView {
   void showTextError(String message);

   void setDateAdapter(EpoxyControllerAdapter adapter);

   void setDateViewScrollPosition(int position);

   void showError(Error error);

   void setPayCycle(long payCycle);

   void setViewPagerPosition(int position, boolean smoothScroll);

   void setDateRange(Date start, Date end);

   void setLoadingIndicator(boolean loading);

   void displayTimelogs(List<TimelogDay> timelogs);

   void setPayCycleHours(String hours);

   void setDraftCount(int count);

   void showCreateTimelog(boolean create, List<Pair<Integer, String>> timelogs, Date date);
}
