package app.approver;

/**
 * The approver's drawer header: the approver's email and organisation name.
 */
public interface ApproverProfileView {
    void setEmail(String email);

    void setOrganisationName(String organisationName);
}
