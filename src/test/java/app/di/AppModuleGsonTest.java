/*
 * Checks that the app's own Gson configuration maps server JSON onto the kiosk models. One test
 * decodes a payslip list, checking amounts, id and date. The other decodes a mixed array into
 * Widgets, where each entry's "type" picks its class and unknown types are skipped.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;

import nz.co.evvano.kiosk.models.data.Payslip;
import nz.co.evvano.kiosk.models.data.Widgets;

import org.junit.Test;
import org.junit.runner.RunWith;
import nz.co.evvano.kiosk.KioskTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(KioskTestRunner.class)
public class AppModuleGsonTest {
    /**
     * Built by the app's AppModule rather than with new Gson(), so any adapters it registers and
     * the date format it uses are part of the test.
     */
    private final Gson gson = new AppModule(RuntimeEnvironment.getApplication()).provideGson();

    @Test
    public void payslipListKeepsEachAmountUnderItsOwnName() {
        // The first payslip gives its id directly; the second has no "id" field, only a "links"
        // array.
        List<Payslip> payslips = gson.fromJson(
                "[{\"id\":42,\"payDate\":\"30-Jun-2024\",\"paidToDate\":\"28-Jun-2024\",\"takeHomePay\":1234.5,\"totalPayments\":1800.0},"
                        + "{\"links\":[{\"href\":\"https://host/api/v1/kiosk/payslips/7\"}],\"payDate\":\"15-Jun-2024\",\"paidToDate\":\"14-Jun-2024\",\"takeHomePay\":1.0,\"totalPayments\":2.0}]",
                new TypeToken<List<Payslip>>() { }.getType());

        assertEquals(42, payslips.get(0).getId());
        assertEquals(1234.5, payslips.get(0).getTakeHomePay(), 0.0);
        assertEquals(1800.0, payslips.get(0).getTotalPayments(), 0.0);
        // The day-month-year text is parsed into a Date and formatted back as year-month-day,
        // which checks the parse pattern.
        assertEquals("2024-06-30", new SimpleDateFormat("yyyy-MM-dd").format(payslips.get(0).getPayDate()));
        // For the second payslip, id 7 is expected to come from the final path segment of its link
        // href.
        assertEquals(7, payslips.get(1).getId());
    }

    @Test
    public void widgetsArrayKeepsKnownTypesInOrderAndSkipsUnknownOnes() {
        // Four entries go in; "Weather" is a type no model handles.
        Widgets widgets = gson.fromJson("["
                + "{\"type\":\"Payslip\",\"id\":3,\"takeHomePay\":99.5,\"payDate\":\"30-Jun-2024\"},"
                + "{\"type\":\"Weather\"},"
                + "{\"type\":\"LeaveBalances\",\"leaveBalances\":[{\"balanceName\":\"Annual Leave\",\"hours\":80.0,\"days\":10.0}],\"payToDate\":\"30-Jun-2024\"},"
                + "{\"type\":\"LeaveRequests\",\"leaveRequests\":{\"page\":{\"size\":100,\"totalElements\":0,\"totalPages\":0,\"number\":0},\"content\":[]}}"
                + "]", Widgets.class);

        // Three come out, because the unknown entry is dropped and the rest keep their order,
        // which the casts below check.
        assertEquals(3, widgets.getWidgets().size());
        Widgets.Payslip payslip = (Widgets.Payslip) widgets.getWidgets().get(0);
        assertEquals(99.5, payslip.getTakeHomePay(), 0.0);
        Widgets.LeaveBalances balances = (Widgets.LeaveBalances) widgets.getWidgets().get(1);
        assertEquals("Annual Leave", balances.getLeaveBalances().get(0).getBalanceName());
        // The nested page-and-content object of leave requests reads as a list, empty here because
        // content is empty.
        assertTrue(((Widgets.LeaveRequests) widgets.getWidgets().get(2)).getLeaveRequests().isEmpty());
    }
}
