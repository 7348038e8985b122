/*
 * Holds the editable fields of an Approver. bindApprover copies every field in from an approver,
 * the setters change single email flags, and toApprover packs the current values back into a new
 * Approver. The email flags are nullable Booleans and stay null until they are bound or set.
 */
package app.approver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import nz.co.evvano.kiosk.models.data.Approver;

public abstract class ApproverState {

	private long userId;

	private Boolean emailDigestLeaveRequests;

	private String organisationName;

	private int organisationNumber;

	private Boolean emailDigestTimelogs;

	/**
	 * Only carried through: bindApprover copies it in and toApprover passes it out, with no getter
	 * or setter.
	 */
	private Boolean emailForSecondConfirmer;

	private String username;

	private Boolean emailForLeaveRequests;

	private Boolean emailForChangeDetails;

	private String email;

	public final void setEmailForLeaveRequests(Boolean email) {
		this.emailForLeaveRequests = email;
	}

	/**
	 * Starts with placeholder values until bindApprover runs: -1 for the two numeric fields and
	 * empty text for the strings.
	 */
	public ApproverState() {
		this.userId = -1;
		this.username = "";
		this.organisationNumber = -1;
		this.organisationName = "";
		this.email = "";
	}

	public final void bindApprover(Approver approver) {
		Intrinsics.checkNotNullParameter(approver, "approver");
		this.userId = approver.getUserId();
		this.username = approver.getUsername();
		this.email = approver.getEmail();
		this.organisationNumber = approver.getOrganisationNumber();
		this.organisationName = approver.getOrganisationName();
		this.emailForLeaveRequests = approver.getEmailForLeaveRequests();
		this.emailDigestLeaveRequests = approver.getEmailDigestLeaveRequests();
		this.emailForChangeDetails = approver.getEmailForChangeDetails();
		this.emailForSecondConfirmer = approver.getEmailForSecondConfirmer();
		this.emailDigestTimelogs = approver.getEmailDigestTimelogs();
	}

	public final Boolean getEmailForChangeDetails() {
		return this.emailForChangeDetails;
	}


	public final Boolean getEmailForLeaveRequests() {
		return this.emailForLeaveRequests;
	}

	/**
	 * Arguments are positional and the five email flags are all Booleans, so swapping two of them
	 * would still compile and silently move settings. The last argument is always an empty list.
	 */
	public final Approver toApprover() {
		return new Approver(
			this.userId,
			this.username,
			this.email,
			this.organisationNumber,
			this.organisationName,
			this.emailForSecondConfirmer,
			this.emailForLeaveRequests,
			this.emailDigestLeaveRequests,
			this.emailForChangeDetails,
			this.emailDigestTimelogs,
			CollectionsKt.emptyList()
		);
	}

	public final String getEmail() {
		return this.email;
	}

	public final void setEmail(String email) {
		Intrinsics.checkNotNullParameter(email, "<set-?>");
		this.email = email;
	}

	public final Boolean getEmailDigestLeaveRequests() {
		return this.emailDigestLeaveRequests;
	}

	public final void setEmailDigestLeaveRequests(Boolean email) {
		this.emailDigestLeaveRequests = email;
	}

	public final Boolean getEmailDigestTimelogs() {
		return this.emailDigestTimelogs;
	}

	public final void setEmailDigestTimelogs(Boolean email) {
		this.emailDigestTimelogs = email;
	}

	public final void setEmailForChangeDetails(Boolean email) {
		this.emailForChangeDetails = email;
	}
}
