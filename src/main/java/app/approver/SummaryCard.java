/*
 * Closed family of immutable value types for the approver summary. The private constructor lets
 * only the nested AwayTodayCard, PendingLeaveCard and ErrorCard extend it, so code handling a
 * SummaryCard can branch over exactly these three. Each card defines equals and hashCode over its
 * own fields alone, so two cards of the same kind built from the same data are equal and hash
 * alike. Cards of different kinds never compare equal, because each equals first checks the exact
 * nested type.
 */
package app.approver;

@SuppressWarnings("WeakerAccess")
public abstract class SummaryCard {
    /**
     * Private, so no class outside SummaryCard can subclass it.
     */
    private SummaryCard() {}

    /** A card describing how many employees are away today */
    @SuppressWarnings("WeakerAccess")
    public static final class AwayTodayCard extends SummaryCard {
        /** How many employees are away today */
        private final int amount;
        /** True if some of them are still pending */
        private final boolean containsPending;

        public AwayTodayCard(final int amount, final boolean containsPending) {
            super();
            this.amount = amount;
            this.containsPending = containsPending;
        }

        public int getAmount() {
            return amount;
        }

        public boolean getContainsPending() {
            return containsPending;
        }

        @Override
        public boolean equals(Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof AwayTodayCard)) {
                return false;
            }

            final AwayTodayCard awayTodayCard = (AwayTodayCard) otherObject;

            // Both fields must match; either one differing makes the cards unequal.
            if (amount != awayTodayCard.amount) {
                return false;
            }
            if (containsPending != awayTodayCard.containsPending) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Both fields feed the hash: amount 3 with pending gives 31*3+1 = 94, and without
            // pending gives 93. The flag therefore separates cards that differ only in it, in line
            // with equals.
            int result = 31 * amount;
            result = result + (containsPending ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Gives, for example, AwayTodayCard(amount=2, containsPending=false).
            return "AwayTodayCard(amount="
                    + amount
                    + ", containsPending="
                    + containsPending
                    + ")";
        }
    }

    /**
     * A card describing pending leave
     *
     * @property amount How many leaves are pending
     */
    @SuppressWarnings("WeakerAccess")
    public static final class PendingLeaveCard extends SummaryCard {
        private final int amount;

        public int getAmount() {
            return amount;
        }

        public PendingLeaveCard(int amount) {
            super();
            this.amount = amount;
        }

        @Override
        public boolean equals(Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof PendingLeaveCard)) {
                return false;
            }

            PendingLeaveCard pendingLeaveCard = (PendingLeaveCard) otherObject;
            // Equal exactly when the counts match, consistent with hashCode returning the count
            // itself.
            return amount == pendingLeaveCard.amount;
        }

        @Override
        public int hashCode() {
            // The count is its own hash, so PendingLeaveCard(5) hashes to 5.
            return amount;
        }

        @Override
        public String toString() {
            return "PendingLeaveCard(amount=" + amount + ")";
        }
    }

    /**
     * Describes an error shown instead of a card
     *
     * @property error the error
     */
    public static final class ErrorCard extends SummaryCard {
        /**
         * Must be non-null, because equals and hashCode call methods on it directly.
         */
        private final Error error;

        public Error getError() {
            return error;
        }

        public ErrorCard(Error error) {
            super();
            this.error = error;
        }

        @Override
        public boolean equals(Object otherObject) {
            if (this == otherObject) {
                return true;
            }
            if (!(otherObject instanceof ErrorCard)) {
                return false;
            }

            ErrorCard errorCard = (ErrorCard) otherObject;
            // Equality is delegated to the error's own equals, so two cards match only as far as
            // their errors do.
            return error.equals(errorCard.error);
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "ErrorCard(error=" + error + ")";
        }
    }
}
