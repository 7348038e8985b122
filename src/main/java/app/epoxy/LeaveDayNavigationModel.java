/*
 * Epoxy model for a day navigator. It shows a formatted date, previous and next day buttons, a
 * go-to button, and a nested EpoxyRecyclerView listing who is away. The nested list shows up to
 * three entries plus a "+N more" row for the rest. Previous and next turn themselves off when
 * tapped and are turned back on at the start of every bind. All three button listeners come from
 * the caller and are cleared in unbind.
 */
package app.epoxy;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.LocalDate;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.holder.BaseEpoxyHolder;
import kotlin.Unit;
import nz.co.evvano.kiosk.R;

@EpoxyModelClass
public abstract class LeaveDayNavigationModel extends EpoxyModelWithHolder<LeaveDayNavigationModel.LeaveDayNavigationHolder> {
    /**
     * Attached to the go-to button as is, without the disabling wrapper used for previous and
     * next.
     */
    @EpoxyAttribute
    @Nullable
    private View.OnClickListener goToClickListener;
    @EpoxyAttribute
    @Nullable
    private View.OnClickListener previousClickListener;
    @EpoxyAttribute
    @Nullable
    private View.OnClickListener nextClickListener;
    /**
     * Names listed in the nested list; defaults to an empty list, which gives no rows.
     */
    @EpoxyAttribute
    @NotNull
    private List<String> items = CollectionsKt.emptyList();
    /**
     * Cap on the number of entries listed by name; the rest are folded into one summary row.
     */
    private final int maxVisibleItems = 3;
    @NotNull
    private final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy (EEE)", Locale.ENGLISH);
    @EpoxyAttribute
    @NotNull
    private LocalDate date = LocalDate.now();

    @Override
    public void bind(@NotNull LeaveDayNavigationHolder holder) {
        // Source of ids for the nested rows, handed out in the order the rows are added: 0, 1, 2
        // and so on.
        AtomicInteger counter = new AtomicInteger(0);
        // Re-enables both arrows on each bind, because the click wrappers below turn them off.
        holder.getNextDay().setEnabled(true);
        holder.getPreviousDay().setEnabled(true);
        holder.getButton().setOnClickListener(goToClickListener);
        holder.getPreviousDay().setOnClickListener(v -> {
            // The arrow is turned off before the listener runs, so further taps do nothing until
            // the next bind turns it back on.
            holder.getPreviousDay().setEnabled(false);
            if (previousClickListener != null) previousClickListener.onClick(v);
        });
        holder.getNextDay().setOnClickListener(v -> {
            holder.getNextDay().setEnabled(false);
            if (nextClickListener != null) nextClickListener.onClick(v);
        });
        // Formats date with dateFormatter, for example "dd" becomes a two-digit day and "(EEE)" a
        // bracketed weekday abbreviation.
        holder.getDate().setText(dateFormatter.format(date));
        // Lists up to maxVisibleItems entries, followed by a summary entry for the remaining ones.
        holder.getList().withModels(epoxyController -> {
            // Can be negative. With 5 items it is 2, giving three named rows and "+2 more"; with 2
            // items it is -1, giving two rows and no summary.
            int remaining = items.size() - maxVisibleItems;
            // take returns at most maxVisibleItems entries, and fewer when the list is shorter.
            for (String entry : (Iterable<String>) CollectionsKt.take(items, maxVisibleItems)) {
                new DashboardPeopleAwayEntryModel()
                        .id((Number) counter.getAndIncrement())
                        .title(entry)
                        .addTo(epoxyController);
            }
            if (remaining > 0) {
                new DashboardPeopleAwayEntryModel()
                        .id((Number) counter.getAndIncrement())
                        .title("+" + remaining + " more")
                        .addTo(epoxyController);
            }

            // withModels takes a Kotlin function, so the builder block must return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void unbind(@NotNull LeaveDayNavigationHolder holder) {
        // Removes all three listeners so a recycled holder cannot call this model's callbacks.
        holder.getButton().setOnClickListener(null);
        holder.getPreviousDay().setOnClickListener(null);
        holder.getNextDay().setOnClickListener(null);
    }

    @Nullable
    public final View.OnClickListener getGoToClickListener() {
        return goToClickListener;
    }

    public final void setGoToClickListener(@Nullable View.OnClickListener goToClickListener) {
        this.goToClickListener = goToClickListener;
    }

    @NotNull
    public final LocalDate getDate() {
        return date;
    }

    public final void setDate(@NotNull LocalDate date) {
        this.date = date;
    }

    @NotNull
    public final List<String> getItems() {
        return items;
    }

    public final void setItems(@NotNull List<String> items) {
        this.items = items;
    }

    @Nullable
    public final View.OnClickListener getNextClickListener() {
        return nextClickListener;
    }

    public final void setNextClickListener(@Nullable View.OnClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }

    @Nullable
    public final View.OnClickListener getPreviousClickListener() {
        return previousClickListener;
    }

    public final void setPreviousClickListener(@Nullable View.OnClickListener previousClickListener) {
        this.previousClickListener = previousClickListener;
    }

    /**
     * Holds the navigator's views. The getter indices do not follow declaration order: list 0,
     * button 1, date 2, previousDay 3, nextDay 4.
     */
    public static final class LeaveDayNavigationHolder extends BaseEpoxyHolder {

        public final Button getButton() {
            return (Button) goToButtonView.getValue(this, $$delegatedProperties[1]);
        }

        private final ReadOnlyProperty goToButtonView = bind(R.id.goToButton);

        public final TextView getDate() {
            return (TextView) dateView.getValue(this, $$delegatedProperties[2]);
        }

        private final ReadOnlyProperty dateView = bind(R.id.dateTextView);

        public final EpoxyRecyclerView getList() {
            return (EpoxyRecyclerView) listView.getValue(this, $$delegatedProperties[0]);
        }

        private final ReadOnlyProperty listView = bind(R.id.leaveList);

        public final ImageButton getNextDay() {
            return (ImageButton) nextDayView.getValue(this, $$delegatedProperties[4]);
        }

        private final ReadOnlyProperty nextDayView = bind(R.id.nextButton);

        public final ImageButton getPreviousDay() {
            return (ImageButton) previousDayView.getValue(this, $$delegatedProperties[3]);
        }

        private final ReadOnlyProperty previousDayView = bind(R.id.previousButton);

        /**
         * Entry order must match the indices the getters use; the names here are list, button,
         * date, previousDay and nextDay rather than the field names.
         */
        static final KProperty[] $$delegatedProperties = {
                Reflection.property1(
                        new PropertyReference1Impl(
                                LeaveDayNavigationHolder.class,
                                "list",
                                "getList()Lcom/airbnb/epoxy/EpoxyRecyclerView;",
                                0
                        )
                ),
                Reflection.property1(
                        new PropertyReference1Impl(
                                LeaveDayNavigationHolder.class,
                                "button",
                                "getButton()Landroid/widget/Button;",
                                0
                        )
                ),
                Reflection.property1(
                        new PropertyReference1Impl(
                                LeaveDayNavigationHolder.class,
                                "date",
                                "getDate()Landroid/widget/TextView;",
                                0
                        )
                ),
                Reflection.property1(
                        new PropertyReference1Impl(
                                LeaveDayNavigationHolder.class,
                                "previousDay",
                                "getPreviousDay()Landroid/widget/ImageButton;",
                                0
                        )
                ),
                Reflection.property1(
                        new PropertyReference1Impl(
                                LeaveDayNavigationHolder.class,
                                "nextDay",
                                "getNextDay()Landroid/widget/ImageButton;",
                                0
                        )
                )
        };
    }
}
