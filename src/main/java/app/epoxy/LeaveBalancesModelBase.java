/*
 * Shows leave balances as one or two tabs over a shared balance area, with a button wired to an
 * external click listener. bindView picks a path from the tabs. With no left tab, it shows the
 * empty state. Otherwise it sets the tab titles, styles the layout for one or two tabs and selects
 * the left tab. With two tabs, tapping either tab calls bindSelectedTab, which recolours both tabs
 * and rewrites the balance and disclaimer text for the tapped tab. TabContainer is the value type
 * for each tab. Its equals decides which side bindSelectedTab treats as selected.
 */
package app.epoxy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nz.co.evvano.kiosk.R;

import app.holder.BaseEpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import app.payroll.CollectionHelper;
import kotlin.collections.CollectionsKt;

public abstract class LeaveBalancesModelBase extends EpoxyModelWithHolder {
    /**
     * Starts as an empty string rather than null. It is used only inside the disclaimer sentence.
     */
    private String balanceDate = "";
    /**
     * A null left tab makes bindView show the empty state. A null right tab gives the one-tab
     * layout with no tab click listeners.
     */
    private TabContainer leftTab;
    private TabContainer rightTab;
    /**
     * Set on the button at every bind, including the empty state. A null value removes the
     * button's listener.
     */
    private View.OnClickListener clickListener;

    /**
     * Immutable tab value. The title and leaveName are checked non-null at construction, while
     * hours and days may be null and each line is then left out of the balance text.
     */
    public static final class TabContainer {
        private final String title;
        private final Double hours;
        private final Double days;
        private final String leaveName;

        public TabContainer(String title, Double hours, Double days, String leaveName) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(leaveName, "leaveName");
            this.title = title;
            this.hours = hours;
            this.days = days;
            this.leaveName = leaveName;
        }

        public final Double getDays() {
            return days;
        }

        public final Double getHours() {
            return hours;
        }

        public final String getLeaveName() {
            return leaveName;
        }

        public final String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TabContainer)) return false;
            TabContainer that = (TabContainer) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so Double
            // fields compare by Double.equals.
            if (!Intrinsics.areEqual(this.title, that.title)) return false;
            if (!Intrinsics.areEqual(this.hours, that.hours)) return false;
            if (!Intrinsics.areEqual(this.days, that.days)) return false;
            if (!Intrinsics.areEqual(this.leaveName, that.leaveName)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Title and leaveName can hash directly because the constructor rejects null for both.
            // A null hours or days value adds 0.
            int result = this.title.hashCode();
            result = result * 31 + (this.hours == null ? 0 : this.hours.hashCode());
            result = result * 31 + (this.days == null ? 0 : this.days.hashCode());
            result = result * 31 + this.leaveName.hashCode();
            return result;
        }

        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("TabContainer(title=");
            sb2.append(this.title);
            sb2.append(", hours=");
            sb2.append(this.hours);
            sb2.append(", days=");
            sb2.append(this.days);
            sb2.append(", leaveName=");
            sb2.append(this.leaveName);
            sb2.append(')');
            return sb2.toString();
        }
    }

    /**
     * Calls bindSelectedTab with the left tab captured at bind time, which recolours both tabs and
     * shows that tab's balance.
     */
    private static final void onLeftTabClick(LeaveBalancesModelBase this$0, LeaveBalancesHolder leaveBalancesHolder, TabContainer tabContainer, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(leaveBalancesHolder, "$holder");
        this$0.bindSelectedTab(leaveBalancesHolder, tabContainer);
    }

    /**
     * Calls bindSelectedTab with the right tab captured at bind time. bindSelectedTab's equality
     * check then styles the right side as selected, unless this tab equals leftTab.
     */
    private static final void onRightTabClick(LeaveBalancesModelBase this$0, LeaveBalancesHolder leaveBalancesHolder, TabContainer tabContainer, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(leaveBalancesHolder, "$holder");
        Intrinsics.checkNotNullParameter(tabContainer, "$tab");
        this$0.bindSelectedTab(leaveBalancesHolder, tabContainer);
    }

    // Hours and days on separate lines
    private final String formatLeaveHours(Double hours, Double days) {
        // Joins two parts with a newline and no length limit (-1), so the "..." truncation marker
        // never appears. Example: hours 7.5 and days 1.0 give "7.5 hrs\n1.0 days". Hours null and
        // days 2.0 give "\n2.0 days", because the empty part is still joined. Both null give "\n".
        return CollectionsKt.joinToString(CollectionHelper.listOf((CharSequence[]) new String[]{hours != null ? hours + " hrs" : "", days != null ? days + " days" : ""}),
                "\n", "", "", -1, "...", null);
    }

    /**
     * Reuses the one-tab layout and then turns the left tab into a plain "Leave Balances" header
     * with a white background and dark grey text.
     */
    private final void bindEmptyState(LeaveBalancesHolder leaveBalancesHolder) {
        bindTabStyle(leaveBalancesHolder, 1);
        Context context = leaveBalancesHolder.getView().getContext();
        int white = ContextCompat.getColor(context, android.R.color.white);
        int darkGrey = ContextCompat.getColor(context, R.color.darkGrey);
        leaveBalancesHolder.getLeftTab().setBackgroundTintList(ColorStateList.valueOf(white));
        leaveBalancesHolder.getLeftTabTitle().setText("Leave Balances");
        // Style 0 is Typeface.NORMAL, so the header text is set to regular weight.
        leaveBalancesHolder.getLeftTabTitle().setTypeface(null, 0);
        leaveBalancesHolder.getLeftTabTitle().setTextColor(darkGrey);
        // 0 is View.VISIBLE, which shows the empty message. bindView hides it again with 8 on the
        // non-empty path.
        leaveBalancesHolder.getEmptyTextView().setVisibility(0);
    }

    /**
     * For tabCount 1 or less, the right tab is hidden with 8 (View.GONE), the left tab gets the
     * full-width top tile and the divider shows with 0. For tabCount 2, the right tab shows, the
     * left tab gets the left-hand tile and the divider becomes 4 (View.INVISIBLE), which keeps its
     * space.
     */
    private final void bindTabStyle(LeaveBalancesHolder leaveBalancesHolder, int tabCount) {
        Context context = leaveBalancesHolder.getView().getContext();
        boolean singleTab = true;
        leaveBalancesHolder.getRightTab().setVisibility(tabCount <= 1 ? 8 : 0);
        Drawable background = ContextCompat.getDrawable(context, tabCount <= 1 ? R.drawable.tile_balance_top : R.drawable.tile_balance_left);
        leaveBalancesHolder.getLeftTab().setBackground(background);
        View topDivider = leaveBalancesHolder.getTopDivider();
        // singleTab starts true and becomes false only above one tab, so it holds tabCount <= 1.
        if (tabCount > 1) {
            singleTab = false;
        }
        topDivider.setVisibility(singleTab ? 0 : 4);
    }

    /**
     * The selected tab gets a white background and dark grey title, and the other tab gets the
     * inverse. The side is chosen by value equality with leftTab, not by identity, so a right tab
     * equal to the left one is styled as the left.
     */
    private final void bindSelectedTab(LeaveBalancesHolder leaveBalancesHolder, TabContainer tabContainer) {
        Context context = leaveBalancesHolder.getView().getContext();
        int white = ContextCompat.getColor(context, android.R.color.white);
        int darkGrey = ContextCompat.getColor(context, R.color.darkGrey);
        if (Intrinsics.areEqual(tabContainer, this.leftTab)) {
            leaveBalancesHolder.getLeftTab().setBackgroundTintList(ColorStateList.valueOf(white));
            leaveBalancesHolder.getLeftTabTitle().setTextColor(darkGrey);
            leaveBalancesHolder.getRightTab().setBackgroundTintList(ColorStateList.valueOf(darkGrey));
            leaveBalancesHolder.getRightTabTitle().setTextColor(white);
        } else {
            leaveBalancesHolder.getRightTab().setBackgroundTintList(ColorStateList.valueOf(white));
            leaveBalancesHolder.getRightTabTitle().setTextColor(darkGrey);
            leaveBalancesHolder.getLeftTab().setBackgroundTintList(ColorStateList.valueOf(darkGrey));
            leaveBalancesHolder.getLeftTabTitle().setTextColor(white);
        }
        // The balance area always shows the tab passed in, whichever side it was styled on.
        leaveBalancesHolder.getLeaveBalance().setText(formatLeaveHours(tabContainer.getHours(), tabContainer.getDays()));
        // Gives "<leaveName> balance as of <balanceDate>" when StringsKt.isBlank(leaveName) is false,
        // otherwise an empty string.
        leaveBalancesHolder.getLeaveDisclaimer().setText(!StringsKt.isBlank(tabContainer.getLeaveName()) ? tabContainer.getLeaveName() + " balance as of " + this.balanceDate : "");
    }

    /**
     * Each getter passes the bindings entry at its property's position: 0 leftTab, 1 rightTab, 2
     * leftTabTitle, 3 rightTabTitle, 4 emptyTextView, 5 topDivider, 6 leaveBalance, 7
     * leaveDisclaimer and 8 button. Adding a view needs both an entry and a matching index.
     */
    public static final class LeaveBalancesHolder extends BaseEpoxyHolder {
        static final KProperty[] bindings = new KProperty[]{Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "leftTab", "getLeftTab()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "rightTab", "getRightTab()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "leftTabTitle", "getLeftTabTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "rightTabTitle", "getRightTabTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "emptyTextView", "getEmptyTextView()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "topDivider", "getTopDivider()Landroid/view/View;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "leaveBalance", "getLeaveBalance()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "leaveDisclaimer", "getLeaveDisclaimer()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(LeaveBalancesHolder.class, "button", "getButton()Landroid/widget/Button;", 0))};

        private final ReadOnlyProperty leftTabLayout = bind(R.id.leftTabLayout);
        private final ReadOnlyProperty rightTabLayout = bind(R.id.rightTabLayout);
        private final ReadOnlyProperty leftTabTitle = bind(R.id.leftTabTextView);
        private final ReadOnlyProperty rightTabTitle = bind(R.id.rightTabTextView);
        private final ReadOnlyProperty emptyTextView = bind(R.id.emptyTextView);
        private final ReadOnlyProperty topDivider = bind(R.id.topDivider);
        private final ReadOnlyProperty leaveBalanceView = bind(R.id.leaveBalanceTextView);
        private final ReadOnlyProperty leaveDisclaimerView = bind(R.id.leaveDisclaimerTextView);
        private final ReadOnlyProperty button = bind(R.id.goToButton);

        public final Button getButton() {
            return (Button)button.getValue(this, bindings[8]);
        }

        public final TextView getEmptyTextView() {
            return (TextView)emptyTextView.getValue(this, bindings[4]);
        }

        public final TextView getLeaveBalance() {
            return (TextView)leaveBalanceView.getValue(this, bindings[6]);
        }

        public final TextView getLeaveDisclaimer() {
            return (TextView)leaveDisclaimerView.getValue(this, bindings[7]);
        }

        public final ConstraintLayout getLeftTab() {
            return (ConstraintLayout)leftTabLayout.getValue(this, bindings[0]);
        }

        public final TextView getLeftTabTitle() {
            return (TextView)leftTabTitle.getValue(this, bindings[2]);
        }

        public final ConstraintLayout getRightTab() {
            return (ConstraintLayout)rightTabLayout.getValue(this, bindings[1]);
        }

        public final TextView getRightTabTitle() {
            return (TextView)rightTabTitle.getValue(this, bindings[3]);
        }

        public final View getTopDivider() {
            return (View)topDivider.getValue(this, bindings[5]);
        }
    }

    /**
     * The steps run in order: the button listener, then the early return for the empty state, then
     * hiding the empty message, titles and listeners, tab style, and finally selection. The style
     * must be applied before the selection, because bindTabStyle replaces the left tab background
     * that bindSelectedTab then tints.
     */
    public void bindView(LeaveBalancesHolder leaveBalancesHolder) {
        Intrinsics.checkNotNullParameter(leaveBalancesHolder, "holder");
        // Set before the empty-state return, so the button works in both states.
        leaveBalancesHolder.getButton().setOnClickListener(this.clickListener);
        TabContainer tabContainer = this.leftTab;
        if (tabContainer == null) {
            bindEmptyState(leaveBalancesHolder);
            return;
        }
        // 8 is View.GONE, which hides a message left visible by an earlier empty-state bind of the
        // same holder.
        leaveBalancesHolder.getEmptyTextView().setVisibility(8);
        leaveBalancesHolder.getLeftTabTitle().setText(tabContainer.getTitle());
        TabContainer tabContainer2 = this.rightTab;
        if (tabContainer2 != null) {
            leaveBalancesHolder.getRightTabTitle().setText(tabContainer2.getTitle());
            // The lambdas capture the holder and the local tab values, so taps restyle this holder
            // with the tabs present at bind time.
            leaveBalancesHolder.getLeftTab().setOnClickListener((v) -> onLeftTabClick(this, leaveBalancesHolder, tabContainer, v));
            leaveBalancesHolder.getRightTab().setOnClickListener((v) -> onRightTabClick(this, leaveBalancesHolder, tabContainer2, v));
        }
        // The tab count is 2 only when a right tab exists. The left tab is already known to be
        // non-null here.
        bindTabStyle(leaveBalancesHolder, this.rightTab == null ? 1 : 2);
        // Every bind selects the left tab, so a tab chosen by tapping is reset to the left one
        // when the row is bound again.
        bindSelectedTab(leaveBalancesHolder, tabContainer);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final TabContainer getLeftTab() {
        return this.leftTab;
    }

    public final String getBalanceDate() {
        return this.balanceDate;
    }

    public final TabContainer getRightTab() {
        return this.rightTab;
    }

    /**
     * Plain assignments with no onMutation call. The same holds for the left and right tab setters
     * below.
     */
    public final void setClickListener6(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setLeftTab2(TabContainer tabContainer) {
        this.leftTab = tabContainer;
    }

    /**
     * Rejects null with checkNotNullParameter, which keeps the disclaimer from printing "null".
     */
    public final void setBalanceDate2(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.balanceDate = str;
    }

    public final void setRightTab2(TabContainer tabContainer) {
        this.rightTab = tabContainer;
    }

    /**
     * Clears the listeners bindView may have set, so a recycled view stops calling this model or
     * its click listener.
     */
    public void unbindView(LeaveBalancesHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getButton().setOnClickListener(null);
        holder.getLeftTab().setOnClickListener(null);
        holder.getRightTab().setOnClickListener(null);
    }

    @Override
    public void bind(Object o) {
        bindView((LeaveBalancesHolder) o);
    }
}
