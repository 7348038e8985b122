/*
 * Defines a closed set of immutable value objects that describe list items, each tagged with a
 * fixed int code that its subclass passes to the private base constructor. Because that
 * constructor is private, only the nested classes can extend ItemDescriptor. The codes are -1 for
 * an error, 1 for timelogs, 2 for the last payslip, 3 for leave balances, 4 for leave requests and
 * 5 for people away. Each subclass keeps its data in final fields set once in its constructor and
 * overrides equals, hashCode and toString over all of those fields, so two items with equal
 * contents compare equal.
 */
package app.leave;

import org.threeten.bp.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.epoxy.DraftsSummaryModel;
import app.payroll.LeaveStatus;

public abstract class ItemDescriptor {

    /**
     * Returns the code chosen by the subclass constructor. It never changes after construction and
     * each nested class uses a different code, so callers can switch on it instead of testing the
     * class.
     */
    public final int getType() {
        return type;
    }

    private final int type;

    /**
     * Private, so no class outside this file can add a new code.
     */
    private ItemDescriptor(int type) {
        this.type = type;
    }

    /**
     * Wraps an Error as an item under code -1, the only negative code.
     */
    public static final class ErrorItem extends ItemDescriptor {
        private final Error error;

        public ErrorItem(Error error) {
            super(-1);
            this.error = error;
        }

        public final Error getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof ItemDescriptor.ErrorItem)) {
                    return false;
                } else {
                        ItemDescriptor.ErrorItem other = (ItemDescriptor.ErrorItem)object;
                        // Objects.equals lets two items holding null errors compare equal.
                        if (!Objects.equals(this.error, other.error)) {
                            return false;
                        }

                        return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Requires a non-null error, since the error's own hashCode is called.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "ErrorItemDescriptor(error=" + this.error + ")";
        }
    }

    /**
     * Holds an amount, a pay date string and a payslip id under code 2.
     */
    public static final class LastPayslipItem extends ItemDescriptor {
        private final double value;
        private final String payDate;
        private final int payslipId;

        public LastPayslipItem(double value, String payDate, int payslipId) {
            super(2);
            this.value = value;
            this.payDate = payDate;
            this.payslipId = payslipId;
        }

        public final String getPayDate() {
            return this.payDate;
        }

        public final int getPayslipId() {
            return this.payslipId;
        }

        public final double getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof ItemDescriptor.LastPayslipItem)) {
                    return false;
                } else {
                    ItemDescriptor.LastPayslipItem other = (ItemDescriptor.LastPayslipItem)object;
                    // Double.compare rather than == makes NaN equal to itself and tells 0.0 from
                    // -0.0, which matches Double.hashCode below, so equal items always hash alike.
                    if (Double.compare(this.value, other.value) != 0) {
                        return false;
                    } else {
                        if (!Objects.equals(this.payDate, other.payDate)) {
                            return false;
                        } else {
                            if (this.payslipId != other.payslipId) {
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier scheme over value, payDate and payslipId, and a null
            // payDate contributes 0. For example, value 0.0 hashes to 0, so with a null payDate
            // and payslipId 7 the result is (0 * 31 + 0) * 31 + 7 = 7.
            int payDateHash = 0;
            int result = Double.hashCode(this.value);
            String payDate = this.payDate;
            if (payDate != null) {
                payDateHash = payDate.hashCode();
            }
            return (result * 31 + payDateHash) * 31 + this.payslipId;
        }

        @Override
        public String toString() {
            return "LastPayslipItemDescriptor(value=" + this.value + ", payDate=" + this.payDate + ", payslipId=" + this.payslipId + ")";
        }
    }

    /**
     * Pairs a raw list of tabs with a pay date string under code 3; equality compares the lists
     * element by element, in order.
     */
    public static final class LeaveBalancesItem extends ItemDescriptor {
        private final List tabs;
        private final String payDate;

        public LeaveBalancesItem(List tabs, String payDate) {
            super(3);
            this.tabs = tabs;
            this.payDate = payDate;
        }

        public final String getPayDate() {
            return this.payDate;
        }

        public final List getTabs() {
            return this.tabs;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof ItemDescriptor.LeaveBalancesItem)) {
                    return false;
                } else {
                    ItemDescriptor.LeaveBalancesItem other = (ItemDescriptor.LeaveBalancesItem)object;
                    if (!Objects.equals(this.tabs, other.tabs)) {
                        return false;
                    } else {
                        if (!Objects.equals(this.payDate, other.payDate)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Both fields must be non-null here, since each one's hashCode is called; tabs is
            // multiplied by 31 before payDate is added.
            return this.tabs.hashCode() * 31 + this.payDate.hashCode();
        }

        @Override
        public String toString() {
            return "LeaveBalancesItemDescriptor(tabs=" + this.tabs + ", payDate=" + this.payDate + ")";
        }
    }

    /**
     * Carries leave requests as an ordered list of LeaveEntry values under code 4.
     */
    public static final class MyLeaveItem extends ItemDescriptor {
        private final List<ItemDescriptor.MyLeaveItem.LeaveEntry> leaveRequests;

        public MyLeaveItem(List<ItemDescriptor.MyLeaveItem.LeaveEntry> leaveRequests) {
            super(4);
            this.leaveRequests = leaveRequests;
        }

        public final List<ItemDescriptor.MyLeaveItem.LeaveEntry> getLeaveRequests() {
            return this.leaveRequests;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof ItemDescriptor.MyLeaveItem)) {
                    return false;
                } else {
                    ItemDescriptor.MyLeaveItem other = (ItemDescriptor.MyLeaveItem)object;
                    // List equality depends on order, so the same entries in a different order
                    // make the items unequal.
                    if (!Objects.equals(this.leaveRequests, other.leaveRequests)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // The list must be non-null; its hash is taken over every entry, so each entry's
            // hashCode below also runs.
            return this.leaveRequests.hashCode();
        }

        @Override
        public String toString() {
            return "MyLeaveItemDescriptor(leaveRequests=" + this.leaveRequests + ")";
        }

        /**
         * One leave request made of its from and to dates, its type text and its LeaveStatus,
         * compared field by field.
         */
        public static final class LeaveEntry {
            private final Date leaveFromDate;
            private final Date leaveToDate;
            private final String leaveType;
            private final LeaveStatus leaveStatus;

            public LeaveEntry(Date leaveFromDate, Date leaveToDate, String leaveType, LeaveStatus leaveStatus) {
                this.leaveFromDate = leaveFromDate;
                this.leaveToDate = leaveToDate;
                this.leaveType = leaveType;
                this.leaveStatus = leaveStatus;
            }

            public final Date getLeaveFromDate() {
                return this.leaveFromDate;
            }

            public final LeaveStatus getLeaveStatus() {
                return this.leaveStatus;
            }

            public final Date getLeaveToDate() {
                return this.leaveToDate;
            }

            public final String getLeaveType() {
                return this.leaveType;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                } else {
                    if (!(object instanceof ItemDescriptor.MyLeaveItem.LeaveEntry)) {
                        return false;
                    } else {
                        ItemDescriptor.MyLeaveItem.LeaveEntry other = (ItemDescriptor.MyLeaveItem.LeaveEntry)object;
                        if (!Objects.equals(this.leaveFromDate, other.leaveFromDate)) {
                            return false;
                        } else {
                            if (!Objects.equals(this.leaveToDate, other.leaveToDate)) {
                                return false;
                            } else {
                                if (!Objects.equals(this.leaveType, other.leaveType)) {
                                    return false;
                                } else {
                                    // The status is compared by identity with != rather than with
                                    // equals.
                                    if (this.leaveStatus != other.leaveStatus) {
                                        return false;
                                    } else {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public int hashCode() {
                // Only leaveToDate may be null here and then contributes 0. leaveFromDate,
                // leaveType and leaveStatus must be non-null because their hashCode is called.
                // Before each field is added, the running value is multiplied by 31.
                int leaveToDateHash = 0;
                int result = this.leaveFromDate.hashCode() * 31;
                Date leaveToDate = this.leaveToDate;
                if (leaveToDate != null) {
                    leaveToDateHash = leaveToDate.hashCode();
                }
                return ((result + leaveToDateHash) * 31 + this.leaveType.hashCode()) * 31 + this.leaveStatus.hashCode();
            }

            @Override
            public String toString() {
                return "LeaveEntry(leaveFromDate=" + this.leaveFromDate + ", leaveToDate=" + this.leaveToDate + ", leaveType=" + this.leaveType + ", leaveStatus=" + this.leaveStatus + ")";
            }
        }
    }

    /**
     * Pairs a LocalDate with a raw away list under code 5.
     */
    public static final class PeopleAwayItem extends ItemDescriptor {
        private final LocalDate date;
        private final List awayList;

        public PeopleAwayItem(LocalDate date, List awayList) {
            super(5);
            this.date = date;
            this.awayList = awayList;
        }

        public final List getAwayList() {
            return this.awayList;
        }

        public final LocalDate getDate() {
            return this.date;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof ItemDescriptor.PeopleAwayItem)) {
                    return false;
                } else {
                        ItemDescriptor.PeopleAwayItem other = (ItemDescriptor.PeopleAwayItem)object;
                        if (!Objects.equals(this.date, other.date)) {
                            return false;
                        } else {
                            if (!Objects.equals(this.awayList, other.awayList)) {
                                return false;
                            } else {
                                return true;
                            }
                        }
                }
            }
        }

        @Override
        public int hashCode() {
            // Both date and awayList must be non-null, since each is hashed directly.
            return this.date.hashCode() * 31 + this.awayList.hashCode();
        }

        @Override
        public String toString() {
            return "PeopleAwayItemDescriptor(date=" + this.date + ", awayList=" + this.awayList + ")";
        }
    }

    /**
     * Carries a draft count, a start and an end Date, and a DraftsSummaryModel.DraftsStatus under
     * code 1.
     */
    public static final class TimelogsItem extends ItemDescriptor {

        public final int getDrafts() {
            return this.drafts;
        }

        public final Date getEndDate() {
            return this.endDate;
        }

        public final Date getStartDate() {
            return this.startDate;
        }

        public final DraftsSummaryModel.DraftsStatus getViewState() {
            return this.viewState;
        }

        private final int drafts;
        private final Date startDate;
        private final Date endDate;
        private final DraftsSummaryModel.DraftsStatus viewState;

        public TimelogsItem(int drafts, Date startDate, Date endDate, DraftsSummaryModel.DraftsStatus viewState) {
            super(1);
            this.drafts = drafts;
            this.startDate = startDate;
            this.endDate = endDate;
            this.viewState = viewState;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof ItemDescriptor.TimelogsItem)) {
                    return false;
                } else {
                    ItemDescriptor.TimelogsItem other = (ItemDescriptor.TimelogsItem)object;
                    if (this.drafts != other.drafts) {
                        return false;
                    } else {
                        if (!Objects.equals(this.startDate, other.startDate)) {
                            return false;
                        } else {
                            if (!Objects.equals(this.endDate, other.endDate)) {
                                return false;
                            } else {
                                // viewState is compared by identity with != rather than with
                                // equals.
                                if (this.viewState != other.viewState) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // All three object fields must be non-null. drafts enters as is, and the running value
            // is multiplied by 31 before each further field is added.
            return ((this.drafts * 31 + this.startDate.hashCode()) * 31 + this.endDate.hashCode()) * 31 + this.viewState.hashCode();
        }

        @Override
        public String toString() {
            return "TimelogsItemDescriptor(drafts=" + this.drafts + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", viewState=" + this.viewState + ")";
        }
    }
}
