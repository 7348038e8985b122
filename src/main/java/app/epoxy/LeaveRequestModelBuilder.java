/*
 * Chainable setters for a leave-request row model that take an item id, the text fields, the start
 * and end dates and a no-argument click action, each returning the builder for chaining.
 */
package app.epoxy;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public interface LeaveRequestModelBuilder {
    LeaveRequestModelBuilder title(String title);

    LeaveRequestModelBuilder itemId(long id);

    LeaveRequestModelBuilder leaveType(String leaveType);

    LeaveRequestModelBuilder clickHandler(Function0 clickAction);

    LeaveRequestModelBuilder status(String status);

    LeaveRequestModelBuilder startDate(Date date);

    LeaveRequestModelBuilder reason(String reason);

    LeaveRequestModelBuilder endDate(Date date);
}
