/*
 * Holds an editable copy of the user's profile fields for profile presenters. loadProfile fills
 * the fields from a UserProfile, the setters change them, and toProfile builds a new UserProfile
 * from the current values. Permission and display flags are read live from the kiosk settings
 * rather than stored. A fixed table maps Australian state abbreviations to full names for display.
 */
package app.leave;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import java.util.HashMap;
import nz.co.evvano.kiosk.models.data.UserAddress;
import nz.co.evvano.kiosk.models.data.UserProfile;

public abstract class ProfilePresenterBase {
    /**
     * Maps eight abbreviations to full state names. getStates returns this same HashMap, so
     * changes made through it affect getStateName.
     */
    private final HashMap<String, String> stateNames;
    private final KioskSettingsRepository orgSettingsRepository;
    private final ProfileService userInfoRepository;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String country;
    private String email;
    private String firstNames;
    private String phone;
    private String postCode;
    private String preferredName;
    private boolean sendEmailWhenPaid;
    private String state;
    private String suburb;
    private String surname;

    public ProfilePresenterBase(ProfileService userInfoRepository2, KioskSettingsRepository orgSettingsRepository2) {
        Intrinsics.checkNotNullParameter(userInfoRepository2, "userInfoRepository");
        Intrinsics.checkNotNullParameter(orgSettingsRepository2, "orgSettingsRepository");
        this.userInfoRepository = userInfoRepository2;
        this.orgSettingsRepository = orgSettingsRepository2;
        this.stateNames = MapsKt.hashMapOf(TuplesKt.to("ACT", "Australian Capital Territory"), TuplesKt.to("NSW", "New South Wales"), TuplesKt.to("NT", "Northern Territory"), TuplesKt.to("QLD", "Queensland"), TuplesKt.to("SA", "South Australia"), TuplesKt.to("TAS", "Tasmania"), TuplesKt.to("VIC", "Victoria"), TuplesKt.to("WA", "Western Australia"));
    }

    public final String getState2() {
        return this.state;
    }

    public final HashMap<String, String> getStates() {
        return this.stateNames;
    }

    public final String getSuburb() {
        return this.suburb;
    }

    public final boolean canChangePersonalDetails() {
        return this.orgSettingsRepository.canChangePersonalDetails();
    }

    public final String getSurname() {
        return this.surname;
    }

    public final ProfileService getUserInfoRepository() {
        return this.userInfoRepository;
    }

    public final void setAddressLine1(String str) {
        this.addressLine1 = str;
    }

    public final boolean isCountryShown() {
        return this.orgSettingsRepository.showEmployeeCountry();
    }

    public final void setAddressLine2(String str) {
        this.addressLine2 = str;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final void setCountry(String str) {
        this.country = str;
    }

    public final void setPhone(String str) {
        this.phone = str;
    }

    public final void setPostCode(String str) {
        this.postCode = str;
    }

    /**
     * Overwrites every field, including any unsaved edits made through the setters.
     */
    public final void loadProfile(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "profile");
        this.firstNames = userProfile.getFirstNames();
        this.preferredName = userProfile.getPreferredName();
        this.surname = userProfile.getSurname();
        this.email = userProfile.getEmail();
        this.phone = userProfile.getPhone();
        this.addressLine1 = userProfile.getAddress().getAddressLine1();
        this.addressLine2 = userProfile.getAddress().getAddressLine2();
        this.suburb = userProfile.getAddress().getSuburb();
        this.postCode = userProfile.getAddress().getPostCode();
        this.city = userProfile.getAddress().getCity();
        this.state = userProfile.getAddress().getState();
        this.country = userProfile.getAddress().getCountry();
        this.sendEmailWhenPaid = userProfile.getSendEmailWhenPaid();
    }

    public final void setSendEmailWhenPaid(boolean z) {
        this.sendEmailWhenPaid = z;
    }

    public final void setState(String str) {
        this.state = str;
    }

    public final void setSuburb(String str) {
        this.suburb = str;
    }

    public final UserProfile toProfile() {
        // firstNames, preferredName, surname and email have no setters in this class, so they
        // always carry the values from the last loadProfile. The final argument is always false.
        return new UserProfile(new UserAddress(this.addressLine1, this.addressLine2, this.suburb, this.city, this.state, this.postCode, this.country), this.email, this.firstNames, this.preferredName, this.surname, this.phone, this.sendEmailWhenPaid, false);
    }

    public final boolean canRequestDetailChanges() {
        return this.orgSettingsRepository.canReqKioskUsersChangeDetails();
    }

    /**
     * Lookup is case-sensitive: "NSW" gives "New South Wales", while an unknown code such as "XYZ"
     * is returned unchanged. A null code falls back to the ACT name.
     */
    public final String getStateName(String stateAbbreviation) {
        if (stateAbbreviation != null) {
            String name = this.stateNames.get(stateAbbreviation);
            return name != null ? name : stateAbbreviation;
        }
        return MapsKt.getValue(this.stateNames, "ACT");
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstNames() {
        return this.firstNames;
    }

    public final String getAddressLine12() {
        return this.addressLine1;
    }

    public final String getAddressLine22() {
        return this.addressLine2;
    }

    public final String getCity2() {
        return this.city;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getCountry2() {
        return this.country;
    }

    public final String getPostCode2() {
        return this.postCode;
    }

    public final boolean isSendEmailWhenPaid() {
        return this.sendEmailWhenPaid;
    }

    public final KioskSettingsRepository getOrgSettingsRepository() {
        return this.orgSettingsRepository;
    }
}
