/*
 * Describes the rows of a payslip summary list. Each nested kind passes its own row type to the
 * base constructor and holds the strings that row shows. Kinds with data implement equals,
 * hashCode and toString over all their fields, combining hashes as h*31 + next.
 * EmptyStateDescriptor and NetworkDescriptor carry nothing and fall back to identity equality. The
 * sealed base limits the row kinds to these nested classes.
 */
package app.leave;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses fix a PayslipRowType.
 */
public abstract sealed class SummaryDescriptor {
    /**
     * Set once through the constructor pair at the bottom and never changed.
     */
    private final PayslipRowType type;

    /**
     * Section header holding only a title; equality is by title.
     */
    public static final class HeaderDescriptor extends SummaryDescriptor {
        private final String title;

        public HeaderDescriptor(String str) {
            super(PayslipRowType.HEADER, null);
            this.title = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof HeaderDescriptor) && Intrinsics.areEqual(this.title, ((HeaderDescriptor) obj).title);
        }

        public final String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // Needs a non-null title, while equals accepts null through Intrinsics.areEqual.
            return this.title.hashCode();
        }

        public String toString() {
            return "HeaderDescriptor(title=" + this.title + ')';
        }
    }

    /**
     * Has no fields, so equality is by identity and two instances never match.
     */
    public static final class EmptyStateDescriptor extends SummaryDescriptor {
        public EmptyStateDescriptor() {
            super(PayslipRowType.EMPTY_STATE, null);
        }
    }

    /**
     * Free-text message row, equal when the messages match.
     */
    public static final class MessageDescriptor extends SummaryDescriptor {
        private final String message;

        public MessageDescriptor(String str) {
            super(PayslipRowType.MESSAGE, null);
            this.message = str;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof MessageDescriptor) && Intrinsics.areEqual(this.message, ((MessageDescriptor) obj).message);
        }

        public final String getMessage() {
            return this.message;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            return "MessageDescriptor(message=" + this.message + ')';
        }
    }

    /**
     * Marks a network failure row; like EmptyStateDescriptor it has no fields and compares by
     * identity.
     */
    public static final class NetworkDescriptor extends SummaryDescriptor {
        public NetworkDescriptor() {
            super(PayslipRowType.NETWORK, null);
        }
    }

    /**
     * Total row with a title and an already formatted total string; both take part in equality.
     */
    public static final class TotalDescriptor extends SummaryDescriptor {
        private final String title;
        private final String total;

        public TotalDescriptor(String str, String str2) {
            super(PayslipRowType.TOTAL, null);
            this.title = str;
            this.total = str2;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TotalDescriptor)) {
                return false;
            }
            TotalDescriptor totalDescriptor = (TotalDescriptor) obj;
            return Intrinsics.areEqual(this.title, totalDescriptor.title) && Intrinsics.areEqual(this.total, totalDescriptor.total);
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTotal() {
            return this.total;
        }

        public int hashCode() {
            // Worked number: title hash 1 and total hash 2 give 1*31 + 2 = 33. Either field being
            // null throws here.
            return (this.title.hashCode() * 31) + this.total.hashCode();
        }

        public String toString() {
            return "TotalDescriptor(title=" + this.title + ", total=" + this.total + ')';
        }
    }

    /**
     * Same shape as TotalDescriptor but tagged ELEMENT_DARK, so the two never compare equal even
     * with identical strings.
     */
    public static final class DarkElementDescriptor extends SummaryDescriptor {
        private final String title;
        private final String total;

        public DarkElementDescriptor(String str, String str2) {
            super(PayslipRowType.ELEMENT_DARK, null);
            this.title = str;
            this.total = str2;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DarkElementDescriptor)) {
                return false;
            }
            DarkElementDescriptor darkElementDescriptor = (DarkElementDescriptor) obj;
            return Intrinsics.areEqual(this.title, darkElementDescriptor.title) && Intrinsics.areEqual(this.total, darkElementDescriptor.total);
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTotal() {
            return this.total;
        }

        public int hashCode() {
            return (this.title.hashCode() * 31) + this.total.hashCode();
        }

        public String toString() {
            return "DarkElementDescriptor(title=" + this.title + ", total=" + this.total + ')';
        }
    }

    /**
     * Element row with title, amount and type strings, all compared in equals.
     */
    public static final class TypeElementDescriptor extends SummaryDescriptor {
        private final String amount;
        private final String title;
        private final String type;

        public TypeElementDescriptor(String str, String str2, String str3) {
            super(PayslipRowType.TYPEELEMENT, null);
            this.title = str;
            this.amount = str2;
            this.type = str3;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TypeElementDescriptor)) {
                return false;
            }
            TypeElementDescriptor typeElementDescriptor = (TypeElementDescriptor) obj;
            return Intrinsics.areEqual(this.title, typeElementDescriptor.title) && Intrinsics.areEqual(this.amount, typeElementDescriptor.amount) && Intrinsics.areEqual(this.type, typeElementDescriptor.type);
        }

        public final String getAmount() {
            return this.amount;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }

        public int hashCode() {
            // Worked number: hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026. All three fields
            // must be non-null.
            return (((this.title.hashCode() * 31) + this.amount.hashCode()) * 31) + this.type.hashCode();
        }

        public String toString() {
            return "TypeElementDescriptor(title=" + this.title + ", amount=" + this.amount + ", type=" + this.type + ')';
        }
    }

    /**
     * Subtotal row with title and total; it differs from TotalDescriptor only in its row type.
     */
    public static final class SubtotalDescriptor extends SummaryDescriptor {
        private final String title;
        private final String total;

        public SubtotalDescriptor(String str, String str2) {
            super(PayslipRowType.SUBTOTAL, null);
            this.title = str;
            this.total = str2;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SubtotalDescriptor)) {
                return false;
            }
            SubtotalDescriptor subtotalDescriptor = (SubtotalDescriptor) obj;
            return Intrinsics.areEqual(this.title, subtotalDescriptor.title) && Intrinsics.areEqual(this.total, subtotalDescriptor.total);
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTotal() {
            return this.total;
        }

        public int hashCode() {
            return (this.title.hashCode() * 31) + this.total.hashCode();
        }

        public String toString() {
            return "SubtotalDescriptor(title=" + this.title + ", total=" + this.total + ')';
        }
    }

    /**
     * Element row with title, value and an optional info string.
     */
    public static final class ElementDescriptor extends SummaryDescriptor {
        private final String info;
        private final String title;
        private final String value;

        public ElementDescriptor(String str, String str2, String str3) {
            super(PayslipRowType.ELEMENT, null);
            this.title = str;
            this.value = str2;
            this.info = str3;
        }

        /**
         * Defaulting constructor: bit value 4 in the mask drops str3 and uses null. A mask of 4
         * gives null info even when str3 is given; a mask of 0 or 3 keeps str3.
         */
        public ElementDescriptor(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, str2, (i & 4) != 0 ? null : str3);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ElementDescriptor)) {
                return false;
            }
            ElementDescriptor elementDescriptor = (ElementDescriptor) obj;
            return Intrinsics.areEqual(this.title, elementDescriptor.title) && Intrinsics.areEqual(this.value, elementDescriptor.value) && Intrinsics.areEqual(this.info, elementDescriptor.info);
        }

        public final String getInfo() {
            return this.info;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getValue() {
            return this.value;
        }

        public int hashCode() {
            // Only info may be null here and adds 0. Worked number: title hash 1, value hash 2 and
            // null info give (1*31 + 2)*31 + 0 = 1023.
            int hashCode = ((this.title.hashCode() * 31) + this.value.hashCode()) * 31;
            String str = this.info;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            return "ElementDescriptor(title=" + this.title + ", value=" + this.value + ", info=" + this.info + ')';
        }
    }

    private SummaryDescriptor(PayslipRowType payslipRowType) {
        this.type = payslipRowType;
    }

    /**
     * The marker argument is ignored; it only lets the nested classes reach the private
     * constructor.
     */
    public SummaryDescriptor(PayslipRowType payslipRowType, DefaultConstructorMarker defaultConstructorMarker) {
        this(payslipRowType);
    }
}
