package app.network;

import java.util.List;
import java.util.Map;

import nz.co.evvano.kiosk.models.data.Approver;
import nz.co.evvano.kiosk.models.data.ApproverLeaveCalenderMonth;
import nz.co.evvano.kiosk.models.data.ApproverLeaveRequestItem;
import nz.co.evvano.kiosk.models.data.ChangeRequest;
import nz.co.evvano.kiosk.models.data.Charity;
import nz.co.evvano.kiosk.models.data.Country;
import nz.co.evvano.kiosk.models.data.Donation;
import nz.co.evvano.kiosk.models.data.KioskSettings;
import nz.co.evvano.kiosk.models.data.LALeaveType;
import nz.co.evvano.kiosk.models.data.LaProjectedLeave;
import nz.co.evvano.kiosk.models.data.LeaveAgendaItem;
import nz.co.evvano.kiosk.models.data.LeaveApproverEmployeeBalance;
import nz.co.evvano.kiosk.models.data.LeaveHistoryItem;
import nz.co.evvano.kiosk.models.data.LeaveRequestItem;
import nz.co.evvano.kiosk.models.data.LeaveType;
import nz.co.evvano.kiosk.models.data.Payslip;
import nz.co.evvano.kiosk.models.data.PayslipDetail;
import nz.co.evvano.kiosk.models.data.Postcode;
import nz.co.evvano.kiosk.models.data.ProjectedLeave;
import nz.co.evvano.kiosk.models.data.TaxSummary;
import nz.co.evvano.kiosk.models.data.TaxSummaryDetail;
import nz.co.evvano.kiosk.models.data.TaxYTDSummaryDetail;
import nz.co.evvano.kiosk.models.data.Timelog;
import nz.co.evvano.kiosk.models.data.TimelogSettings;
import nz.co.evvano.kiosk.models.data.TimelogsData;
import nz.co.evvano.kiosk.models.data.TimelogsForm;
import nz.co.evvano.kiosk.models.data.UserProfile;
import nz.co.evvano.kiosk.models.data.Widgets;
import nz.co.evvano.kiosk.models.request.ApproverLeaveRequest;
import nz.co.evvano.kiosk.models.request.DonationRequest;
import nz.co.evvano.kiosk.models.request.LeaveRequest;
import nz.co.evvano.kiosk.models.response.ApproverLeaveRequestsResponse;
import nz.co.evvano.kiosk.models.response.AuthResponse;
import nz.co.evvano.kiosk.models.response.BalanceResponse;
import nz.co.evvano.kiosk.models.response.LeaveHoursFromDaysResponse;
import nz.co.evvano.kiosk.models.response.LeaveRequestsResponse;

import p7.f0_2;

import q8.a_2;
import q8.b_2;
import q8.c_2;
import q8.e_2;
import q8.f_2;
import q8.o_2;
import q8.p_2;
import q8.s_2;
import q8.t_2;

/**
 * Each placeholder in a path, such as {id} or {timeLogId}, must match the name on its parameter
 * exactly, including case.
 */
public interface KioskApi {

    /**
     * login and verifyTwoFactor share "oauth/token", which has no leading slash, unlike the /api
     * paths. They differ only in their form fields and the grantType the caller supplies.
     */
    @e_2
    @o_2("oauth/token")
    o8.b_2<AuthResponse> login(
            @c_2("username") String username,
            @c_2("password") String password,
            @c_2("client_id") String clientId,
            @c_2("grant_type") String grantType);

    /**
     * "2fa_code" cannot be a Java identifier, so the parameter is named code and the annotation
     * carries the field name.
     */
    @e_2
    @o_2("oauth/token")
    o8.b_2<AuthResponse> verifyTwoFactor(
            @c_2("2fa_code") String code,
            @c_2("client_id") String clientId,
            @c_2("user_token") String userToken,
            @c_2("grant_type") String grantType);

    @f_2("/api/v1/kiosk/logout")
    o8.b_2<f0_2> logout();

    @f_2("/api/v1/kiosk")
    o8.b_2<KioskSettings> getSettings();

    @f_2("/api/v1/kiosk/widgets")
    o8.b_2<Widgets> getWidgets();

    @f_2("/api/v1/kiosk/widgets/PeopleAway/{year}/{month}")
    o8.b_2<Widgets.PeopleAway> getPeopleAway(
            @s_2("year") String year,
            @s_2("month") String month);

    @f_2("/api/v1/kiosk/address/countries")
    o8.b_2<List<Country>> getCountries();

    @f_2("/api/v1/kiosk/address/postcodes")
    o8.b_2<List<Postcode>> getPostcodes(
            @t_2("suburb") String suburb,
            @t_2("state") String state);

    @f_2("/api/v1/kiosk/employees/profile")
    o8.b_2<UserProfile> getProfile();

    @p_2("/api/v1/kiosk/employees/profile")
    o8.b_2<UserProfile> updateProfile(@a_2 UserProfile profile);

    @o_2("/api/v1/kiosk/employees/profile/changeRequest")
    o8.b_2<f0_2> requestProfileChange(@a_2 ChangeRequest request);

    @f_2("/api/v1/kiosk/charity")
    o8.b_2<List<Charity>> getCharity();

    @o_2("/api/v1/kiosk/donations")
    o8.b_2<Donation> createDonation(@a_2 DonationRequest request);

    @p_2("/api/v1/kiosk/donations/{id}")
    o8.b_2<Donation> updateDonation(
            @s_2("id") String id,
            @a_2 DonationRequest request);

    @f_2("/api/v1/kiosk/donations")
    o8.b_2<List<Donation>> getDonations();

    @b_2("/api/v1/kiosk/donations/{id}")
    o8.b_2<f0_2> deleteDonation(@s_2("id") String id);

    @f_2("/api/v1/kiosk/timelogs/settings")
    o8.b_2<TimelogSettings> getTimelogSettings();

    /**
     * This is the two-segment form. getTimelogs below adds a third {future} segment, so the two
     * calls use different paths.
     */
    @f_2("/api/v1/kiosk/timelogs/{fromDate}/{toDate}")
    o8.b_2<TimelogsData> getTimelogsRange(
            @s_2("fromDate") String fromDate,
            @s_2("toDate") String toDate);

    @f_2("/api/v1/kiosk/timelogs/{fromDate}/{toDate}/{future}")
    o8.b_2<TimelogsData> getTimelogs(
            @s_2("fromDate") String fromDate,
            @s_2("toDate") String toDate,
            @s_2("future") boolean future);

    @p_2("/api/v1/kiosk/timelogs/submit")
    o8.b_2<List<Timelog>> submitTimelogs(@t_2("ids") List<Integer> ids);

    @o_2("/api/v1/kiosk/timelogs")
    o8.b_2<Timelog> createTimelog(@a_2 TimelogsForm form);

    @p_2("/api/v1/kiosk/timelogs/{timeLogId}")
    o8.b_2<Timelog> updateTimelog(
            @s_2("timeLogId") int timeLogId,
            @a_2 TimelogsForm form);

    @b_2("/api/v1/kiosk/timelogs/{timeLogId}")
    o8.b_2<f0_2> deleteTimelog(@s_2("timeLogId") int timeLogId);

    @f_2("/api/v1/kiosk/leaves/history")
    o8.b_2<List<LeaveHistoryItem>> getLeaveHistory();

    /**
     * Page and size have no defaults here. DefaultImpls supplies 0 and 100 when a caller omits
     * them.
     */
    @f_2("/api/v1/kiosk/leaves")
    o8.b_2<LeaveRequestsResponse> getLeaveRequests(
            @t_2("page") int page,
            @t_2("size") int size);

    @f_2("/api/v1/kiosk/leaves/calculateHoursFromDays/{fromDate}/{toDate}/{payElementId}")
    o8.b_2<LeaveHoursFromDaysResponse> calculateLeaveHours(
            @s_2("fromDate") String fromDate,
            @s_2("toDate") String toDate,
            @s_2("payElementId") int payElementId);

    @o_2("/api/v1/kiosk/leaves")
    o8.b_2<LeaveRequestItem> createLeave(@a_2 LeaveRequest request);

    @f_2("/api/v1/kiosk/leaves/types")
    o8.b_2<List<LeaveType>> getLeaveTypes();

    @b_2("/api/v1/kiosk/leaves/{id}")
    o8.b_2<f0_2> deleteLeave(@s_2("id") String id);

    @f_2("/api/v1/kiosk/projected")
    o8.b_2<ProjectedLeave> getProjectedLeave();

    /**
     * Posts to the same path that getProjectedLeave reads from.
     */
    @o_2("/api/v1/kiosk/projected")
    o8.b_2<ProjectedLeave> updateProjectedLeave(@a_2 ProjectedLeave request);

    @f_2("/api/v1/kiosk/payslips")
    o8.b_2<List<Payslip>> getPayslips();

    @f_2("/api/v1/kiosk/payslips/{id}")
    o8.b_2<PayslipDetail> getPayslipDetail(@s_2("id") String id);

    @p_2("/api/v1/kiosk/employees/settings/emailWhenPaid/{emailWhenPaid}")
    o8.b_2<f0_2> setEmailWhenPaid(@s_2("emailWhenPaid") boolean emailWhenPaid);

    /**
     * Year and month are strings in this path but ints for getApproverLeaveMonth. Keep each
     * caller's type.
     */
    @f_2("/api/v1/kiosk/leaves/team/{year}/{month}")
    o8.b_2<Map<String, List<LeaveAgendaItem>>> getTeamLeaves(
            @s_2("year") String year,
            @s_2("month") String month);

    @f_2("/api/v1/kiosk/tax-ytd-summary")
    o8.b_2<List<TaxSummary>> getTaxYtdSummaries();

    @f_2("/api/v1/kiosk/tax-ytd-summary/{taxYear}")
    o8.b_2<TaxYTDSummaryDetail> getTaxYtdSummary(@s_2("taxYear") String taxYear);

    @f_2("/api/v1/kiosk/taxes")
    o8.b_2<List<TaxSummary>> getTaxes();

    @f_2("/api/v1/kiosk/taxes/{year}")
    o8.b_2<TaxSummaryDetail> getTaxSummary(@s_2("year") String year);

    @f_2("/api/v1/kiosk/balances")
    o8.b_2<BalanceResponse> getBalances();

    @f_2("/api/v1/kiosk/approver")
    o8.b_2<Approver> getApprover();

    @p_2("/api/v1/kiosk/approver")
    o8.b_2<Approver> updateApprover(@a_2 Approver request);

    /**
     * No defaults here. DefaultImpls fills in page 0 and size 300.
     */
    @f_2("/api/v1/kiosk/approver/leaves")
    o8.b_2<ApproverLeaveRequestsResponse> getApproverLeaveRequests(
            @t_2("status") String status,
            @t_2("page") int page,
            @t_2("size") int size);

    @f_2("/api/v1/kiosk/approver/leaves/month")
    o8.b_2<ApproverLeaveCalenderMonth> getApproverLeaveMonth(
            @t_2("year") int year,
            @t_2("month") int month);

    @p_2("/api/v1/kiosk/approver/leaves/{requestId}")
    o8.b_2<ApproverLeaveRequestItem> updateApproverLeave(
            @s_2("requestId") long requestId,
            @a_2 ApproverLeaveRequest request);

    @b_2("/api/v1/kiosk/approver/leaves/{requestId}")
    o8.b_2<f0_2> deleteApproverLeave(@s_2("requestId") long requestId);

    @o_2("/api/v1/kiosk/approver/leaves")
    o8.b_2<ApproverLeaveRequestItem> createApproverLeave(@a_2 ApproverLeaveRequest request);

    @f_2("/api/v1/kiosk/approver/projected")
    o8.b_2<LaProjectedLeave> getApproverProjectedLeave(@t_2("employeeId") String employeeId);

    @o_2("/api/v1/kiosk/approver/projected")
    o8.b_2<LaProjectedLeave> submitApproverProjectedLeave(@a_2 LaProjectedLeave projectedLeave);

    /**
     * Unlike calculateLeaveHours, this path ends with a slash, and employeeId is passed outside
     * the path.
     */
    @f_2("/api/v1/kiosk/approver/leaves/calculateHoursFromDays/{fromDate}/{toDate}/{payElementId}/")
    o8.b_2<LeaveHoursFromDaysResponse> calculateApproverLeaveHours(
            @s_2("fromDate") String fromDate,
            @s_2("toDate") String toDate,
            @s_2("payElementId") int payElementId,
            @t_2("employeeId") String employeeId);

    @f_2("/api/v1/kiosk/approver/balances")
    o8.b_2<LeaveApproverEmployeeBalance> getApproverBalances(@t_2("employeeId") String employeeId);

    @f_2("/api/v1/kiosk/approver/leaves/types")
    o8.b_2<List<LALeaveType>> getApproverLeaveTypes();

    // Default-argument helpers: a set bit in mask means the matching argument takes its default.
    abstract class DefaultImpls {
        /**
         * Bit 1 would be status, but only bits 2 (page) and 4 (size) are read, so status is always
         * passed as given. Mask 6 gives page 0 and size 300. Mask 4 keeps page and uses size 300.
         */
        public static o8.b_2<ApproverLeaveRequestsResponse> getApproverLeaveRequests$default(KioskApi kioskApi,
                String status, int page, int pageSize, int mask, Object obj) {
            // A non-null obj marks a call through super, which these helpers refuse.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getApproverLeaveRequests");
            }
            return kioskApi.getApproverLeaveRequests(status, (mask & 2) != 0 ? 0 : page, (mask & 4) != 0 ? 300 : pageSize);
        }

        /**
         * Bit 1 defaults page to 0 and bit 2 defaults size to 100. Mask 3 fetches page 0 with size
         * 100, and mask 0 passes both through.
         */
        public static o8.b_2<LeaveRequestsResponse> getLeaveRequests$default(KioskApi kioskApi, int page,
                int pageSize, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLeaveRequests");
            }
            return kioskApi.getLeaveRequests((mask & 1) != 0 ? 0 : page, (mask & 2) != 0 ? 100 : pageSize);
        }
    }
}
