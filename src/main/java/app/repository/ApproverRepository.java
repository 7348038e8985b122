/*
 * Runs approver-side requests against KioskApi and keeps the latest approver in an ApproverStore.
 * Each request method enqueues one asynchronous call and hands the result to the caller's
 * two-argument callback wrapped in ApiErrorCallback. fetchApprover and updateApprover first put a
 * non-null approver into the store. getLeaveAppliersById later reads that store synchronously with
 * no network call, so it reflects whatever approver the store last received.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import app.network.ApiErrorCallback;
import app.network.KioskApi;
import app.payroll.DateFormatter;
import app.secure.ApproverStore;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nz.co.evvano.kiosk.models.data.Approver;
import nz.co.evvano.kiosk.models.data.Employee;

public final class ApproverRepository {
    private final KioskApi apiService;
    private final ApproverStore approverProvider;

    public ApproverRepository(KioskApi kioskApi, ApproverStore approverStore) {
        Intrinsics.checkNotNullParameter(kioskApi, "apiService");
        Intrinsics.checkNotNullParameter(approverStore, "approverProvider");
        apiService = kioskApi;
        approverProvider = approverStore;
    }

    /**
     * Both dates are sent as strings produced by DateFormatter, alongside the leave type id and
     * employee id.
     */
    public final void calculateLeaveHours(Date fromDate, Date toDate, int leaveTypeId, String employeeId, Function2 onComplete) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(toDate, "toDate");
        Intrinsics.checkNotNullParameter(employeeId, "employeeId");
        Intrinsics.checkNotNullParameter(onComplete, "callback");
        apiService.calculateApproverLeaveHours(DateFormatter.INSTANCE.format(fromDate), DateFormatter.INSTANCE.format(toDate), leaveTypeId, employeeId).enqueue(new ApiErrorCallback(onComplete));
    }

    public final void fetchApprover(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Stores a loaded approver before passing the result on.
        final class ApproverSaveCallback extends Lambda implements Function2 {
            ApproverSaveCallback() {
                super(2);
            }

            /**
             * The caller's callback runs whether or not an approver came back, so it also sees
             * errors; a null approver leaves the stored one in place.
             */
            public final void handle(Approver approver, Error error) {
                if (approver != null) {
                    approverProvider.setApprover(approver);
                }
                callback.invoke(approver, error);
            }

            @Override
            public Object invoke(Object approver, Object error) {
                handle((Approver) approver, (Error) error);
                return Unit.INSTANCE;
            }
        }
        apiService.getApprover().enqueue(new ApiErrorCallback(new ApproverSaveCallback()));
    }

    /**
     * Builds an employeeId-to-Employee map from the stored approver's leave appliers, with no null
     * check on the stored approver. The pair list is presized to the list's size when it is a
     * Collection, else to 10. Kotlin's toMap keeps the last employee for a repeated id: two
     * appliers with id "7" leave only the second. An empty list gives an empty map.
     */
    public final Map<String, Employee> getLeaveAppliersById() {
        Iterable<Employee> leaveAppliers = (Iterable<Employee>) approverProvider.getApprover().getLeaveAppliers();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(leaveAppliers, 10));
        for (Employee employee : leaveAppliers) {
            arrayList.add(TuplesKt.to(employee.getEmployeeId(), employee));
        }
        return MapsKt.toMap(arrayList);
    }

    public final void fetchLeaveTypes(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        apiService.getApproverLeaveTypes().enqueue(new ApiErrorCallback(callback));
    }

    public final void updateApprover(Approver approver, Function2 onComplete) {
        Intrinsics.checkNotNullParameter(approver, "approver");
        Intrinsics.checkNotNullParameter(onComplete, "callback");
        // Stores the updated approver before passing the result on.
        final class ApproverUpdateCallback extends Lambda implements Function2 {
            ApproverUpdateCallback() {
                super(2);
            }

            /**
             * As in fetchApprover, a null result keeps the previously stored approver, and the
             * caller's callback is still invoked.
             */
            public final void handle(Approver updatedApprover, Error error) {
                if (updatedApprover != null) {
                    approverProvider.setApprover(updatedApprover);
                }
                onComplete.invoke(updatedApprover, error);
            }

            @Override
            public Object invoke(Object updatedApprover, Object error) {
                handle((Approver) updatedApprover, (Error) error);
                return Unit.INSTANCE;
            }
        }
        // The request sends the approver passed in, but the store receives the copy the server
        // returns, not the argument.
        apiService.updateApprover(approver).enqueue(new ApiErrorCallback(new ApproverUpdateCallback()));
    }
}
