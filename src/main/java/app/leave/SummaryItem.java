/*
 * Row of title, value and SummaryItemType, all required to be non-null and fixed after
 * construction. Subclasses can preset the fields, as EmptyNetworkItem does.
 */
package app.leave;

import kotlin.jvm.internal.Intrinsics;
public class SummaryItem {
    private final String title;
    private final String value;
    private final SummaryItemType viewType;

    public SummaryItem(String title, String value, SummaryItemType viewType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.title = title;
        this.value = value;
        this.viewType = viewType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public final SummaryItemType getViewType() {
        return this.viewType;
    }

    /**
     * Row preset to the NETWORK type with an empty title and value, so callers supply no
     * arguments.
     */
    public static final class EmptyNetworkItem extends SummaryItem {
        public EmptyNetworkItem() {
            super("", "", SummaryItemType.NETWORK);
        }
    }
}
