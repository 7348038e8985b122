/*
 * Declares the kiosk HTTP API as a Retrofit service: each method maps to one endpoint and returns
 * a Call that runs only when executed or enqueued. The two token requests post form fields to a
 * path resolved against the base URL. Every other path starts with a slash, so it replaces the
 * base URL's path on the same host. The nested helpers supply default page and size values for the
 * two paged leave listings and then call the interface methods.
 */
package app.network;

import retrofit2.Call;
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
import nz.co.evvano.kiosk.models.response.VersionResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations at runtime; a returned Call runs once,
 * and clone() is needed to send it again.
 */
public interface KioskApi {

    /**
     * Posts username, password, client id and grant type as a form-encoded body to the token path,
     * which the two-factor step also uses; the caller supplies the grant type string.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthResponse> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("client_id") String clientId,
            @Field("grant_type") String grantType);

    /**
     * Uses the same token path with a different form: the code goes under the field name 2fa_code,
     * with the user token, client id and grant type beside it.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<AuthResponse> verifyTwoFactor(
            @Field("2fa_code") String code,
            @Field("client_id") String clientId,
            @Field("user_token") String userToken,
            @Field("grant_type") String grantType);

    /**
     * The raw ResponseBody must be closed by whoever reads it, or the connection is not released.
     */
    @GET("/api/v1/kiosk/logout")
    Call<ResponseBody> logout();

    @GET("/api/v1/kiosk")
    Call<KioskSettings> getSettings();

    /** Whether this version of the app must be upgraded; asked at start, before any account is linked. */
    @GET("/api/v1/kiosk/version")
    Call<VersionResponse> getVersion(
            @Query("platform") String platform,
            @Query("version") String version);

    @GET("/api/v1/kiosk/widgets")
    Call<Widgets> getWidgets();

    /**
     * Year and month go into the path exactly as given, so the caller decides their format, such
     * as a leading zero on the month.
     */
    @GET("/api/v1/kiosk/widgets/PeopleAway/{year}/{month}")
    Call<Widgets.PeopleAway> getPeopleAway(
            @Path("year") String year,
            @Path("month") String month);

    @GET("/api/v1/kiosk/address/countries")
    Call<List<Country>> getCountries();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null state sends only the
     * suburb.
     */
    @GET("/api/v1/kiosk/address/postcodes")
    Call<List<Postcode>> getPostcodes(
            @Query("suburb") String suburb,
            @Query("state") String state);

    @GET("/api/v1/kiosk/employees/profile")
    Call<UserProfile> getProfile();

    @PUT("/api/v1/kiosk/employees/profile")
    Call<UserProfile> updateProfile(@Body UserProfile profile);

    @POST("/api/v1/kiosk/employees/profile/changeRequest")
    Call<ResponseBody> requestProfileChange(@Body ChangeRequest request);

    @GET("/api/v1/kiosk/charity")
    Call<List<Charity>> getCharity();

    @POST("/api/v1/kiosk/donations")
    Call<Donation> createDonation(@Body DonationRequest request);

    /**
     * The donation id goes in the path and the changed fields go in the body; createDonation posts
     * the same request type to the collection path with no id.
     */
    @PUT("/api/v1/kiosk/donations/{id}")
    Call<Donation> updateDonation(
            @Path("id") String id,
            @Body DonationRequest request);

    @GET("/api/v1/kiosk/donations")
    Call<List<Donation>> getDonations();

    @DELETE("/api/v1/kiosk/donations/{id}")
    Call<ResponseBody> deleteDonation(@Path("id") String id);

    @GET("/api/v1/kiosk/timelogs/settings")
    Call<TimelogSettings> getTimelogSettings();

    /**
     * Unlike getTimelogs below, this path has no third segment; a boolean path value there is
     * written as true or false.
     */
    @GET("/api/v1/kiosk/timelogs/{fromDate}/{toDate}")
    Call<TimelogsData> getTimelogsRange(
            @Path("fromDate") String fromDate,
            @Path("toDate") String toDate);

    @GET("/api/v1/kiosk/timelogs/{fromDate}/{toDate}/{future}")
    Call<TimelogsData> getTimelogs(
            @Path("fromDate") String fromDate,
            @Path("toDate") String toDate,
            @Path("future") boolean future);

    /**
     * Retrofit repeats the parameter for each element, so ids 3 and 7 become ids=3&ids=7; an empty
     * list sends no ids parameter.
     */
    @PUT("/api/v1/kiosk/timelogs/submit")
    Call<List<Timelog>> submitTimelogs(@Query("ids") List<Integer> ids);

    @POST("/api/v1/kiosk/timelogs")
    Call<Timelog> createTimelog(@Body TimelogsForm form);

    @PUT("/api/v1/kiosk/timelogs/{timeLogId}")
    Call<Timelog> updateTimelog(
            @Path("timeLogId") int timeLogId,
            @Body TimelogsForm form);

    @DELETE("/api/v1/kiosk/timelogs/{timeLogId}")
    Call<ResponseBody> deleteTimelog(@Path("timeLogId") int timeLogId);

    @GET("/api/v1/kiosk/leaves/history")
    Call<List<LeaveHistoryItem>> getLeaveHistory();

    /**
     * When a caller goes through the default helper, page is 0 and size is 100.
     */
    @GET("/api/v1/kiosk/leaves")
    Call<LeaveRequestsResponse> getLeaveRequests(
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Date values are percent-encoded as path segments, so a slash inside a date becomes %2F
     * instead of splitting the path.
     */
    @GET("/api/v1/kiosk/leaves/calculateHoursFromDays/{fromDate}/{toDate}/{payElementId}")
    Call<LeaveHoursFromDaysResponse> calculateLeaveHours(
            @Path("fromDate") String fromDate,
            @Path("toDate") String toDate,
            @Path("payElementId") int payElementId);

    @POST("/api/v1/kiosk/leaves")
    Call<LeaveRequestItem> createLeave(@Body LeaveRequest request);

    @GET("/api/v1/kiosk/leaves/types")
    Call<List<LeaveType>> getLeaveTypes();

    @DELETE("/api/v1/kiosk/leaves/{id}")
    Call<ResponseBody> deleteLeave(@Path("id") String id);

    @GET("/api/v1/kiosk/projected")
    Call<ProjectedLeave> getProjectedLeave();

    @POST("/api/v1/kiosk/projected")
    Call<ProjectedLeave> updateProjectedLeave(@Body ProjectedLeave request);

    @GET("/api/v1/kiosk/payslips")
    Call<List<Payslip>> getPayslips();

    @GET("/api/v1/kiosk/payslips/{id}")
    Call<PayslipDetail> getPayslipDetail(@Path("id") String id);

    @PUT("/api/v1/kiosk/employees/settings/emailWhenPaid/{emailWhenPaid}")
    Call<ResponseBody> setEmailWhenPaid(@Path("emailWhenPaid") boolean emailWhenPaid);

    /**
     * The body is decoded as a map from string keys to lists of agenda items.
     */
    @GET("/api/v1/kiosk/leaves/team/{year}/{month}")
    Call<Map<String, List<LeaveAgendaItem>>> getTeamLeaves(
            @Path("year") String year,
            @Path("month") String month);

    @GET("/api/v1/kiosk/tax-ytd-summary")
    Call<List<TaxSummary>> getTaxYtdSummaries();

    @GET("/api/v1/kiosk/tax-ytd-summary/{taxYear}")
    Call<TaxYTDSummaryDetail> getTaxYtdSummary(@Path("taxYear") String taxYear);

    @GET("/api/v1/kiosk/taxes")
    Call<List<TaxSummary>> getTaxes();

    @GET("/api/v1/kiosk/taxes/{year}")
    Call<TaxSummaryDetail> getTaxSummary(@Path("year") String year);

    @GET("/api/v1/kiosk/balances")
    Call<BalanceResponse> getBalances();

    @GET("/api/v1/kiosk/approver")
    Call<Approver> getApprover();

    @PUT("/api/v1/kiosk/approver")
    Call<Approver> updateApprover(@Body Approver request);

    /**
     * A null status is left out of the query; the default helper uses page 0 and size 300.
     */
    @GET("/api/v1/kiosk/approver/leaves")
    Call<ApproverLeaveRequestsResponse> getApproverLeaveRequests(
            @Query("status") String status,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Unlike the path-based month lookups above, year and month here are ints sent as query
     * parameters.
     */
    @GET("/api/v1/kiosk/approver/leaves/month")
    Call<ApproverLeaveCalenderMonth> getApproverLeaveMonth(
            @Query("year") int year,
            @Query("month") int month);

    @PUT("/api/v1/kiosk/approver/leaves/{requestId}")
    Call<ApproverLeaveRequestItem> updateApproverLeave(
            @Path("requestId") long requestId,
            @Body ApproverLeaveRequest request);

    @DELETE("/api/v1/kiosk/approver/leaves/{requestId}")
    Call<ResponseBody> deleteApproverLeave(@Path("requestId") long requestId);

    @POST("/api/v1/kiosk/approver/leaves")
    Call<ApproverLeaveRequestItem> createApproverLeave(@Body ApproverLeaveRequest request);

    @GET("/api/v1/kiosk/approver/projected")
    Call<LaProjectedLeave> getApproverProjectedLeave(@Query("employeeId") String employeeId);

    @POST("/api/v1/kiosk/approver/projected")
    Call<LaProjectedLeave> submitApproverProjectedLeave(@Body LaProjectedLeave projectedLeave);

    /**
     * Same calculation as calculateLeaveHours, for the employee named in the query; this path ends
     * in a slash, and that slash stays in the request URL.
     */
    @GET("/api/v1/kiosk/approver/leaves/calculateHoursFromDays/{fromDate}/{toDate}/{payElementId}/")
    Call<LeaveHoursFromDaysResponse> calculateApproverLeaveHours(
            @Path("fromDate") String fromDate,
            @Path("toDate") String toDate,
            @Path("payElementId") int payElementId,
            @Query("employeeId") String employeeId);

    @GET("/api/v1/kiosk/approver/balances")
    Call<LeaveApproverEmployeeBalance> getApproverBalances(@Query("employeeId") String employeeId);

    @GET("/api/v1/kiosk/approver/leaves/types")
    Call<List<LALeaveType>> getApproverLeaveTypes();

    // Default-argument helpers: a set bit in mask means the matching argument takes its default.
    abstract class DefaultImpls {
        /**
         * Mask bits follow the argument order, so bit 1 is status, bit 2 is page and bit 4 is
         * size. Status is always passed as given. For mask 6, page 5 and size 20, the call goes
         * out with page 0 and size 300.
         */
        public static Call<ApproverLeaveRequestsResponse> getApproverLeaveRequests$default(KioskApi kioskApi,
                String status, int page, int pageSize, int mask, Object obj) {
            // Callers pass null as the last argument; any other value is rejected before a call is
            // built.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getApproverLeaveRequests");
            }
            return kioskApi.getApproverLeaveRequests(status, (mask & 2) != 0 ? 0 : page, (mask & 4) != 0 ? 300 : pageSize);
        }

        public static Call<LeaveRequestsResponse> getLeaveRequests$default(KioskApi kioskApi, int page,
                int pageSize, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLeaveRequests");
            }
            // Here page is bit 1 and size is bit 2. Mask 2 keeps the caller's page and uses size
            // 100; mask 3 gives page 0 and size 100.
            return kioskApi.getLeaveRequests((mask & 1) != 0 ? 0 : page, (mask & 2) != 0 ? 100 : pageSize);
        }
    }
}
