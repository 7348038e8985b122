package nz.co.evvano.kiosk.approver;

import static nz.co.evvano.kiosk.AppDriver.*;
import static nz.co.evvano.kiosk.approver.Screens.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;

import nz.co.evvano.kiosk.ApproverActivity;
import nz.co.evvano.kiosk.KioskTestRunner;
import nz.co.evvano.kiosk.R;

/** A11 projected leave for one of the manager's employees, and its breakdown. */
@RunWith(KioskTestRunner.class)
public class ApproverProjectedLeaveTest {
    /** The first employee's projection shows; choosing Ana projects hers, and the info opens its breakdown (her 120 hours at the last pay). */
    @Test
    public void projectedLeaveForAnEmployeeAndItsBreakdown() {
        ApproverActivity approver = linkManager();
        drawer(approver, R.id.laProjectedLeaveFragment);
        waitUntil("Jane's projection", () -> "Janie Smith".equals(text(approver, R.id.employeeListView))
                && !text(approver, R.id.projectedBalanceTextView).isEmpty());
        assertEquals("Annual Leave", text(approver, R.id.leaveTypeListView));
        String janes = text(approver, R.id.projectedBalanceTextView);

        tap(approver, R.id.employeeListView);
        choose("Ana Ngata");
        waitUntil("Ana's projection", () -> !janes.equals(text(approver, R.id.projectedBalanceTextView)));
        assertEquals("Ana Ngata", text(approver, R.id.employeeListView));

        // a lone decimal point as her weekly hours is no hours
        tap(approver, R.id.hoursValueText);
        ((EditText) dialogView().findViewById(R.id.editNumericText)).setText(".");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0.0", text(approver, R.id.hoursValueText));

        tap(approver, R.id.infoImageView);
        assertEquals("Ana Ngata", text(approver, R.id.employeeNameValue));
        assertTrue(text(approver, R.id.balanceLastPayValue).contains("120"));
        assertTrue(text(approver, R.id.projectedBalanceLabel).startsWith("Projected balance as at "));
        assertTrue(text(approver, R.id.projectedBalanceLabel).contains(" in Hours"));
    }
}
