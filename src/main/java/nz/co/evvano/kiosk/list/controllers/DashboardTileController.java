/*
 * Turns a list of dashboard item descriptors into Epoxy models, one tile per item, and sends taps
 * on those tiles to a Callbacks implementation. setWidgets replaces the list and requests a
 * rebuild, and Epoxy then calls buildModels. buildModels checks the subtype of each item and fills
 * in the matching model. An item of any other subtype produces no tile. Each tile gets a fixed
 * numeric id except the payslip tile, whose id is the payslip id.
 */
package nz.co.evvano.kiosk.list.controllers;

import android.view.View;

import app.epoxy.DashboardErrorModel;
import app.epoxy.DashboardLeaveBalanceModel_;
import app.epoxy.DashboardMyLeaveModel;
import app.epoxy.DashboardPeopleAwayModel;
import app.epoxy.DashboardTimelogsModel;
import app.epoxy.LastPayslipModel;
import app.epoxy.LeaveBalancesModelBase;

import com.airbnb.epoxy.EpoxyController;

import app.leave.ItemDescriptor;

import kotlin.jvm.internal.Intrinsics;

import java.net.SocketTimeoutException;
import java.util.List;

import kotlin.collections.CollectionsKt;

final public class DashboardTileController extends EpoxyController {
    private final Callbacks callbacks;

    /**
     * Starts as an empty list, so a build that runs before setWidgets adds no models.
     */
    private List<? extends ItemDescriptor> widgetList;

    public DashboardTileController(Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");

        this.callbacks = callbacks;
        this.widgetList = CollectionsKt.emptyList();
    }

    /**
     * The list is stored by reference; the models are built later by Epoxy, not inside this call.
     */
    public final void setWidgets(List<? extends ItemDescriptor> widgets) {
        Intrinsics.checkNotNullParameter(widgets, "widgets");

        widgetList = widgets;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        for (ItemDescriptor item : widgetList)
        {
            if (item instanceof ItemDescriptor.ErrorItem) {
                DashboardErrorModel model = new DashboardErrorModel();
                // Fixed ids let Epoxy match each tile with its previous model across rebuilds, so
                // a tile is updated in place rather than replaced.
                model.setId(12L);

                // Only the wrapped cause is checked. A timeout cause shows a generic error with no
                // click action. Any other cause, or no cause at all, shows a network message that
                // retries when tapped.
                Throwable cause = ((ItemDescriptor.ErrorItem)item).getError().getCause();
                if (cause instanceof SocketTimeoutException) {
                    model.setTitle("ERROR");
                    model.setMessage("Failed to load dashboard data");
                } else {
                    model.setTitle("Network problems");
                    model.setMessage("Can't load search results\nTry again later");
                    model.setClickListener((View v) -> {
                             Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                             callbacks.retry();
                       });
                }

                model.addTo(this);
            } else if (item instanceof ItemDescriptor.LastPayslipItem) {
                LastPayslipModel model = new LastPayslipModel();
                // The payslip id doubles as the model id and as the argument passed to openPayslip
                // when the tile is tapped.
                model.id((Number) ((ItemDescriptor.LastPayslipItem)item).getPayslipId());
                model.title("LATEST PAYSLIP");
                model.amount(((ItemDescriptor.LastPayslipItem)item).getValue());
                model.dateLastPayslip(((ItemDescriptor.LastPayslipItem)item).getPayDate());
                model.clickListener((View v) -> {
                         Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");
                         Intrinsics.checkNotNullParameter(item, "$item");

                         callbacks.openPayslip(((ItemDescriptor.LastPayslipItem)item).getPayslipId());
                   });

                model.addTo(this);
            } else if (item instanceof ItemDescriptor.LeaveBalancesItem) {
                DashboardLeaveBalanceModel_ model = new DashboardLeaveBalanceModel_();
                model.id(11L);
                model.setBalanceDate(((ItemDescriptor.LeaveBalancesItem)item).getPayDate());
                // getOrNull returns null past the end of the list. With one tab only the left side
                // is set, with no tabs neither side is set, and any tabs after the second are
                // ignored.
                LeaveBalancesModelBase.TabContainer leftTab = (LeaveBalancesModelBase.TabContainer) CollectionsKt.getOrNull(((ItemDescriptor.LeaveBalancesItem)item).getTabs(), 0);
                LeaveBalancesModelBase.TabContainer rightTab = (LeaveBalancesModelBase.TabContainer) CollectionsKt.getOrNull(((ItemDescriptor.LeaveBalancesItem)item).getTabs(), 1);
                // The null checks leave the model's existing value for a side that has no tab.
                if (leftTab != null) model.setLeftTab(leftTab);
                if (rightTab != null) model.setRightTab(rightTab);
                model.setClickListener((View v) -> {
                         Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                         callbacks.openWidgetDetails();
                   });

                model.addTo(this);
            } else if (item instanceof ItemDescriptor.MyLeaveItem) {
                List items = ((ItemDescriptor.MyLeaveItem)item).getLeaveRequests();

                DashboardMyLeaveModel model = new DashboardMyLeaveModel();
                model.setId(13L);
                // The leave requests are passed to the model as an untyped List, as they come from
                // the item.
                model.setLeaveEntries(items);
                model.setClickListener((View v) -> {
                         Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                         callbacks.openLeaveRequests();
                   });

                model.addTo(this);
            } else if (item instanceof ItemDescriptor.TimelogsItem) {
                DashboardTimelogsModel model = new DashboardTimelogsModel();
                model.id(14L);
                model.draftCount(((ItemDescriptor.TimelogsItem)item).getDrafts());
                model.startDate(((ItemDescriptor.TimelogsItem)item).getStartDate());
                model.endDate(((ItemDescriptor.TimelogsItem)item).getEndDate());
                model.viewState(((ItemDescriptor.TimelogsItem)item).getViewState());
                model.clickListener((View v) -> {
                         Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                         callbacks.openTimelogs();
                   });
                // The timelogs tile has two tap targets: the tile body opens the timelogs, and the
                // submit control fires onSubmitTimelogsClick.
                model.submitListener((View v) -> {
                          Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                         callbacks.onSubmitTimelogsClick();
                   });

                model.addTo(this);
            } else if (item instanceof ItemDescriptor.PeopleAwayItem) {
                DashboardPeopleAwayModel model = new DashboardPeopleAwayModel();
                model.setId(15L);
                model.date(((ItemDescriptor.PeopleAwayItem)item).getDate());
                model.items(((ItemDescriptor.PeopleAwayItem)item).getAwayList());
                // The people-away tile wires three listeners: one opens the leave calendar and two
                // step to the next or previous day through callbacks. The tile itself does not
                // change its date.
                model.goToClickListener((View v) -> {
                         Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                         callbacks.openLeaveCalendar();
                   });
                model.nextClickListener((View v) -> {
                          Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                          callbacks.onNextDayClick();
                    });
                model.previousClickListener((View v) -> {
                         Intrinsics.checkNotNullParameter(DashboardTileController.this, "this$0");

                         callbacks.onPreviousDayClick();
                   });

                model.addTo(this);
            }
        }
    }

    /**
     * Receives every tile tap; each method is called only from a click listener set up in
     * buildModels.
     */
    public interface Callbacks {
        void openLeaveRequests();
        void onPreviousDayClick();
        void openPayslip(int payslipId);
        void retry();
        void onSubmitTimelogsClick();
        void onNextDayClick();
        void openLeaveCalendar();
        void openWidgetDetails();
        void openTimelogs();
    }
}
