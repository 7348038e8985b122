package app.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.s_2;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.holder.BaseEpoxyHolder;
import app.leave.ItemDescriptor;
import app.payroll.DateFormatter;

import nz.co.evvano.kiosk.R;

import i6.j_2;
import x5.l_2;

/**
 * Dashboard card listing at most maxVisible leave entries, with a count of the remaining entries
 * and a label shown when there are none.
 */
public abstract class DashboardMyLeaveModelBase extends s_2 {
    private View.OnClickListener clickListener;
    private List<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> leaveEntries;
    /**
     * Used by both the list builder and the extra count. Shown entries plus the counted remainder
     * therefore equal the total whenever the extra label is visible.
     */
    private final int maxVisible = 3;

    public DashboardMyLeaveModelBase() {
        List<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> g;
        g = l_2.g();
        this.leaveEntries = g;
    }

    /**
     * A null end date yields only the start date. Otherwise both dates are joined with " - ",
     * unless j_2.c holds for the pair.
     */
    private final String buildDateRange(Date startDate, Date endDate) {
        String format;
        if (endDate != null && !j_2.c(startDate, endDate)) {
            format = DateFormatter.INSTANCE.format(startDate) + " - " + DateFormatter.INSTANCE.format(endDate);
        } else {
            format = DateFormatter.INSTANCE.format(startDate);
        }
        return format;
    }

    public void bind(MyLeaveHolder holder) {
        j_2.h(holder, "holder");
        // Created once per bind, outside the builder, so a repeated builder run keeps advancing
        // the counter instead of restarting it.
        final i6.s_2 modelIndex = new i6.s_2();
        // The button and the extra label share one listener, so both trigger the same action.
        holder.getButton2().setOnClickListener(this.clickListener);
        holder.getExtra2().setOnClickListener(this.clickListener);
        // Builds the models for the first entries, sorted by start date.
        final class ModelsBuilder extends i6.k_2 implements h6.l_2 {
            ModelsBuilder() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((com.airbnb.epoxy.m_2) obj);
                return w5.v_2.a;
            }

            public final void invoke(com.airbnb.epoxy.m_2 withModels) {
                j_2.h(withModels, "$this$withModels");
                Iterator<? extends ItemDescriptor.MyLeaveItem.LeaveEntry> it = l_2.d0(l_2.c0(DashboardMyLeaveModelBase.this.getLeaveEntries(), new LeaveEntryComparator()), DashboardMyLeaveModelBase.this.maxVisible).iterator();
                while (it.hasNext()) {
                    ItemDescriptor.MyLeaveItem.LeaveEntry next = it.next();
                    DashboardMyLeaveEntryModel dashboardMyLeaveEntryModel = new DashboardMyLeaveEntryModel();
                    i6.s_2 index = modelIndex;
                    DashboardMyLeaveModelBase dashboardMyLeaveModelBase = DashboardMyLeaveModelBase.this;
                    dashboardMyLeaveEntryModel.setSpanSizes(index.d);
                    // Incremented after use, so the first entry gets the starting value.
                    index.d++;
                    dashboardMyLeaveEntryModel.setDate(dashboardMyLeaveModelBase.buildDateRange(next.getLeaveFromDate(), next.getLeaveToDate()));
                    dashboardMyLeaveEntryModel.setLeaveType(next.getLeaveType());
                    dashboardMyLeaveEntryModel.setLeaveStatus(next.getLeaveStatus());
                    dashboardMyLeaveEntryModel.f0(withModels);
                }
            }
        }
        holder.getList2().P1(new ModelsBuilder());
        // 0 and 8 are View.VISIBLE and View.GONE. The empty label shows only when there are no
        // entries.
        holder.getEmpty2().setVisibility(this.leaveEntries.isEmpty() ? 0 : 8);
        // Counts entries beyond maxVisible. 5 entries put 2 in the label, while 3 or fewer hide
        // it.
        int size = this.leaveEntries.size() - this.maxVisible;
        if (size > 0) {
            holder.getExtra2().setText(holder.getView().getContext().getString(R.string.myLeave_extra, Integer.valueOf(size)));
            holder.getExtra2().setVisibility(0);
        } else {
            holder.getExtra2().setVisibility(8);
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
        j_2.h(list, "<set-?>");
        this.leaveEntries = list;
    }

    /**
     * Clears the listeners set in bind so a recycled view does not call this model's listener.
     */
    public void unbind(MyLeaveHolder holder) {
        j_2.h(holder, "holder");
        holder.getButton2().setOnClickListener(null);
        holder.getExtra2().setOnClickListener(null);
    }

    @Override
    public void h0(Object o) {
        bind((MyLeaveHolder) o);
    }

    public static final class MyLeaveHolder extends BaseEpoxyHolder {
        /**
         * The indices here must match the getters: 0 list, 1 button, 2 extra, 3 empty.
         */
        static final n6.f_2[] $$delegatedProperties = {i6.u_2.d(new i6.p_2(MyLeaveHolder.class, "list", "getList()Lcom/airbnb/epoxy/EpoxyRecyclerView;", 0)), i6.u_2.d(new i6.p_2(MyLeaveHolder.class, "button", "getButton()Landroid/widget/Button;", 0)), i6.u_2.d(new i6.p_2(MyLeaveHolder.class, "extra", "getExtra()Landroid/widget/TextView;", 0)), i6.u_2.d(new i6.p_2(MyLeaveHolder.class, "empty", "getEmpty()Landroid/widget/TextView;", 0))};
        private final j6.a_2 leaveList = viewDelegate(R.id.leaveList);
        private final j6.a_2 button = viewDelegate(R.id.goToButton);
        private final j6.a_2 extra = viewDelegate(R.id.extraTextView);
        private final j6.a_2 empty = viewDelegate(R.id.emptyTextView);

        public final Button getButton2() {
            return (Button) this.button.a(this, $$delegatedProperties[1]);
        }

        public final TextView getEmpty2() {
            return (TextView) this.empty.a(this, $$delegatedProperties[3]);
        }

        public final TextView getExtra2() {
            return (TextView) this.extra.a(this, $$delegatedProperties[2]);
        }

        public final EpoxyRecyclerView getList2() {
            return (EpoxyRecyclerView) this.leaveList.a(this, $$delegatedProperties[0]);
        }
    }
}
