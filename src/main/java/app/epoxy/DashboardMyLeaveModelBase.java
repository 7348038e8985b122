/*
 * Base Epoxy model for the my-leave card. A nested EpoxyRecyclerView shows at most three leave
 * entries sorted by start date, an empty message appears when there are none, and an extra line
 * counts the entries left out. bind attaches the shared click listener to the button and the extra
 * line, then fills the nested list through withModels, creating one DashboardMyLeaveEntryModel per
 * shown entry with a date range from buildDateRange. unbind clears those two listeners. The
 * generated subclass stores state through setClickListener2 and setLeaveEntries2.
 */
package app.epoxy;

import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyController;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.holder.BaseEpoxyHolder;
import app.leave.ItemDescriptor;
import app.payroll.DateFormatter;

import nz.co.evvano.kiosk.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class DashboardMyLeaveModelBase extends EpoxyModelWithHolder {
    private View.OnClickListener clickListener;
    /**
     * Set to an empty list in the constructor, and its setter rejects null, so bind can call size
     * and isEmpty without a null check.
     */
    private List<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> leaveEntries;
    /**
     * Caps how many entries the nested list shows; the extra-line count below is measured from the
     * same value.
     */
    private final int maxVisible = 3;

    public DashboardMyLeaveModelBase() {
        List<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> g;
        g = CollectionsKt.emptyList();
        this.leaveEntries = g;
    }

    /**
     * A null end date yields only the start date. Otherwise both dates are joined with " - ",
     * unless Intrinsics.areEqual holds for the pair.
     */
    private final String buildDateRange(Date startDate, Date endDate) {
        String format;
        if (endDate != null && !Intrinsics.areEqual(startDate, endDate)) {
            format = DateFormatter.INSTANCE.format(startDate) + " - " + DateFormatter.INSTANCE.format(endDate);
        } else {
            format = DateFormatter.INSTANCE.format(startDate);
        }
        return format;
    }

    public void bind(MyLeaveHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Counter shared with the builder below: each shown entry takes its current value as its
        // id, so the first build gives ids 0, 1 and 2.
        final Ref.IntRef modelIndex = new Ref.IntRef();
        // The button and the extra line share one listener, which may be null.
        holder.getButton().setOnClickListener(this.clickListener);
        holder.getExtra().setOnClickListener(this.clickListener);
        // Builds the models for the first entries, sorted by start date.
        final class ModelsBuilder extends Lambda implements Function1 {
            /**
             * Arity 1, because the lambda receives the EpoxyController it fills.
             */
            ModelsBuilder() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((EpoxyController) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(EpoxyController withModels) {
                Intrinsics.checkNotNullParameter(withModels, "$this$withModels");
                // sortedWith returns a new sorted list and take keeps the first maxVisible; for
                // entries starting on days 3, 1, 4, 2 and 5, the ones starting on days 1, 2 and 3
                // are shown.
                Iterator<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> it = CollectionsKt.take(CollectionsKt.sortedWith(DashboardMyLeaveModelBase.this.getLeaveEntries(), new LeaveEntryComparator()), DashboardMyLeaveModelBase.this.maxVisible).iterator();
                while (it.hasNext()) {
                    ItemDescriptor.MyLeaveItem.LeaveEntry next = it.next();
                    DashboardMyLeaveEntryModel dashboardMyLeaveEntryModel = new DashboardMyLeaveEntryModel();
                    Ref.IntRef index = modelIndex;
                    DashboardMyLeaveModelBase dashboardMyLeaveModelBase = DashboardMyLeaveModelBase.this;
                    dashboardMyLeaveEntryModel.id(index.element);
                    index.element++;
                    dashboardMyLeaveEntryModel.setDate(dashboardMyLeaveModelBase.buildDateRange(next.getLeaveFromDate(), next.getLeaveToDate()));
                    dashboardMyLeaveEntryModel.setLeaveType(next.getLeaveType());
                    dashboardMyLeaveEntryModel.setLeaveStatus(next.getLeaveStatus());
                    dashboardMyLeaveEntryModel.addTo(withModels);
                }
            }
        }
        holder.getList().withModels(new ModelsBuilder());
        // 0 is View.VISIBLE and 8 is View.GONE, so the empty message shows only when there are no
        // entries.
        holder.getEmpty().setVisibility(this.leaveEntries.isEmpty() ? 0 : 8);
        // Counts the entries beyond maxVisible: with five entries this is 2, and the extra line
        // shows it through the myLeave_extra string; with three or fewer, the line is hidden.
        int size = this.leaveEntries.size() - this.maxVisible;
        if (size > 0) {
            holder.getExtra().setText(holder.getView().getContext().getString(R.string.myLeave_extra, Integer.valueOf(size)));
            holder.getExtra().setVisibility(0);
        } else {
            holder.getExtra().setVisibility(8);
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final List<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> getLeaveEntries() {
        return this.leaveEntries;
    }

    public final void setClickListener2(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setLeaveEntries2(List<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.leaveEntries = list;
    }

    /**
     * Only the two listeners are removed; the nested list's models stay as they were.
     */
    public void unbind(MyLeaveHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getButton().setOnClickListener(null);
        holder.getExtra().setOnClickListener(null);
    }

    @Override
    public void bind(Object o) {
        bind((MyLeaveHolder) o);
    }

    public static final class MyLeaveHolder extends BaseEpoxyHolder {
        /**
         * Delegate metadata indexed list 0, button 1, extra 2, empty 3; each getter must read its
         * own index.
         */
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MyLeaveHolder.class, "list", "getList()Lcom/airbnb/epoxy/EpoxyRecyclerView;", 0)), Reflection.property1(new PropertyReference1Impl(MyLeaveHolder.class, "button", "getButton()Landroid/widget/Button;", 0)), Reflection.property1(new PropertyReference1Impl(MyLeaveHolder.class, "extra", "getExtra()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(MyLeaveHolder.class, "empty", "getEmpty()Landroid/widget/TextView;", 0))};
        private final ReadOnlyProperty leaveList = bind(R.id.leaveList);
        private final ReadOnlyProperty button = bind(R.id.goToButton);
        private final ReadOnlyProperty extra = bind(R.id.extraTextView);
        private final ReadOnlyProperty empty = bind(R.id.emptyTextView);

        public final Button getButton() {
            return (Button) this.button.getValue(this, $$delegatedProperties[1]);
        }

        public final TextView getEmpty() {
            return (TextView) this.empty.getValue(this, $$delegatedProperties[3]);
        }

        public final TextView getExtra() {
            return (TextView) this.extra.getValue(this, $$delegatedProperties[2]);
        }

        public final EpoxyRecyclerView getList() {
            return (EpoxyRecyclerView) this.leaveList.getValue(this, $$delegatedProperties[0]);
        }
    }
}
