/*
 * Drives the profile edit form: fetchProfile loads the saved profile into the inherited edit
 * fields and renders it, the setter methods update those fields as the user types or picks, and
 * submitProfile sends the assembled profile and routes any error to inline, general or submit
 * messages. For Australian addresses, behind FeatureFlags, it also offers a sorted state picker
 * and a postcode picker built from a suburb-and-state lookup. Between calls it keeps the fetched
 * country names, the latest postcode list and its labels, and reads the nullable view inside each
 * callback so results arriving after detach are dropped.
 */
package app.leave;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.ApiError;
import app.network.ValidationError;
import app.payroll.FeatureFlags;
import app.repository.KioskSettingsRepository;
import app.repository.ProfileService;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import nz.co.evvano.kiosk.models.data.Country;
import nz.co.evvano.kiosk.models.data.Postcode;
import nz.co.evvano.kiosk.models.data.UserProfile;

public final class ProfileEditPresenter extends ProfilePresenterBase implements ProfileEditContract {

    /**
     * Null while detached; every view call checks it first.
     */
    private ProfileView view;
    /**
     * Country names filled by loadCountries; an empty array means they have not been fetched yet.
     */
    private String[] countries = new String[0];
    /**
     * Picker labels for the latest postcode lookup, with a placeholder at index 0 so a real entry
     * starts at 1.
     */
    private String[] postcodeLabels = new String[0];

    /**
     * The last profile fetched, or the one built for the latest submit.
     */
    private UserProfile profile;
    /**
     * Postcode entries from the latest lookup, null until one succeeds; selectPostcode matches
     * against these.
     */
    private List postcodes;

    public ProfileEditPresenter(ProfileService userInfoRepository,
        KioskSettingsRepository orgSettingsRepository) {
        super(userInfoRepository, orgSettingsRepository);
    }

    /**
     * Joins the first argument with the second in upper case, for example ("2000", "Sydney") gives
     * "2000 - SYDNEY"; callers pass postcode then suburb. Returns null if either is null.
     * toUpperCase uses the default locale.
     */
    private String formatSuburbAndState(String str, String str2) {
        if (str2 == null || str == null) {
            return null;
        }
        String upperCase = str2.toUpperCase();
        return str + " - " + upperCase;
    }

    private void showStateList() {
        Collection values = getStates().values();
        String[] strArr = (String[]) values.toArray(new String[0]);
        // Sorted so the picker is alphabetical; the selected index is then looked up in this same
        // sorted array.
        Arrays.sort(strArr);
        ProfileView profileView = this.view;
        if (profileView != null) {
            // With no state the first entry is preselected; a state whose name is not in the list
            // gives index -1.
            profileView.showState(getState2() != null ? ArraysKt.indexOf(strArr, getStateName(getState2())) : 0, strArr);
        }
    }

    private void renderProfile(UserProfile profile) {
        ProfileView profileView = this.view;
        if (profileView != null) {
            profileView.showProfile(profile);
        }
        // The country test is an exact, case-sensitive match on "Australia".
        if (FeatureFlags.INSTANCE.isEnabled() && Intrinsics.areEqual(getCountry2(), "Australia")) {
            showStateList();
        }
    }

    /**
     * Each server message goes inline beside its field. Keys with no ProfileField are dropped. A
     * null error or a null message map shows nothing.
     */
    private void showErrors(ValidationError validationError) {
        if (validationError != null) {
            Map validationMessages = validationError.getValidationMessages();
            if (validationMessages != null) {
                for (Map.Entry entry : (Set<Map.Entry>) validationMessages.entrySet()) {
                    ProfileContract.ProfileField fromKey = ProfileContract.Companion.toField((String) entry.getKey());
                    if (fromKey != null) {
                        ProfileView profileView = this.view;
                        if (profileView != null) {
                            profileView.showInlineError(fromKey, (String) entry.getValue());
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getCountry() {
        return getCountry2();
    }

    /**
     * Clears only if the given view is the attached one.
     */
    public void detachView(ProfileView view2) {
        Intrinsics.checkNotNullParameter(view2, "view");
        if (Intrinsics.areEqual(this.view, view2)) {
            this.view = null;
        }
    }

    @Override
    public String formatPostcode(boolean z) {
        String str;
        if (z) {
            str = formatSuburbAndState(getPostCode2(), getSuburb());
        } else {
            str = getPostCode2();
        }
        // Never returns null; a missing part yields an empty string.
        return str != null ? str : "";
    }

    @Override
    public void selectState(String str) {
        Intrinsics.checkNotNullParameter(str, "state");
        // Finds the state code whose display name equals the chosen one. The loop does not stop at
        // a match, so if two codes share a name the last in map order wins; with no match the
        // state is left as it was.
        for (Map.Entry entry : getStates().entrySet()) {
            if (Intrinsics.areEqual((String) entry.getValue(), str)) {
                setState((String) entry.getKey());
                ProfileView profileView = this.view;
                if (profileView != null) {
                    profileView.hideInlineError(ProfileContract.ProfileField.STATE);
                }
            }
        }
        // Runs even when no state matched, reloading postcodes for whatever state is current.
        reloadPostcodes();
    }

    @Override
    public void selectPostcode(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "postcode");
        // Index 0 is the "Select Post Code" placeholder added by loadPostcodes, so choosing it
        // changes nothing.
        if (i > 0) {
            List<Postcode> list = this.postcodes;
            if (list != null) {
                for (Postcode item : list) {
                    // Labels match by exact text; the entry's postcode and location then replace
                    // the edit fields and the suburb shown on screen.
                    if (Intrinsics.areEqual(item.getLabelForSelect(), str)) {
                        ProfileView profileView = this.view;
                        if (profileView != null) {
                            profileView.hideInlineError(ProfileContract.ProfileField.POSTCODE);
                        }
                        setPostCode(item.getPostcode());
                        setSuburb(item.getLocation());
                        String suburb = getSuburb();
                        if (suburb != null) {
                            ProfileView profileView2 = this.view;
                            if (profileView2 != null) {
                                profileView2.updateSuburb(suburb);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setFieldValue(ProfileContract.ProfileField fieldLabel, String str) {
        Intrinsics.checkNotNullParameter(fieldLabel, "label");
        Intrinsics.checkNotNullParameter(str, "value");
        // Blank input, including whitespace only, is stored as null so an emptied field clears the
        // value. Labels without a case here, such as STATE, change no field but still have their
        // inline error hidden below.
        switch (fieldLabel) {
            case PHONE:
                setPhone(StringsKt.isBlank(str) ? null : str);
                break;
            case ADDRESS_LINE1:
                setAddressLine1(StringsKt.isBlank(str) ? null : str);
                break;
            case ADDRESS_LINE2:
                setAddressLine2(StringsKt.isBlank(str) ? null : str);
                break;
            case SUBURB:
                setSuburb(StringsKt.isBlank(str) ? null : str);
                if (FeatureFlags.INSTANCE.isEnabled()) {
                    // Only reloads when a state is also set, as reloadPostcodes requires both.
                    reloadPostcodes();
                    break;
                }
                break;
            case CITY:
                setCity(StringsKt.isBlank(str) ? null : str);
                break;
            case POSTCODE:
                setPostCode(StringsKt.isBlank(str) ? null : str);
                break;
            case COUNTRY:
                setCountry(StringsKt.isBlank(str) ? null : str);
                // Uses the value just stored, so picking "Australia" shows the state list at once.
                if (FeatureFlags.INSTANCE.isEnabled() && Intrinsics.areEqual(getCountry2(), "Australia")) {
                    showStateList();
                    break;
                }
                break;
            default:
                break;
        }
        ProfileView profileView = this.view;
        if (profileView != null) {
            profileView.hideInlineError(fieldLabel);
        }
    }

    @Override
    public void clearField(ProfileContract.ProfileField fieldLabel) {
        Intrinsics.checkNotNullParameter(fieldLabel, "label");
        // Only these five fields can be cleared; any other label is ignored. Unlike setFieldValue,
        // no inline error is hidden here.
        switch (fieldLabel) {
            case ADDRESS_LINE1:
                setAddressLine1(null);
                return;
            case SUBURB:
                setSuburb(null);
                return;
            case CITY:
                setCity(null);
                return;
            case POSTCODE:
                setPostCode(null);
                return;
            case STATE:
                setState(null);
                return;
            default:
                return;
        }
    }

    /** Reloads the postcodes for the current suburb and state. */
    @Override
    public void reloadPostcodes() {
        String state = getState2();
        String suburb = getSuburb();
        // Both must be set because loadPostcodes rejects null arguments.
        if (state != null && suburb != null) {
            loadPostcodes(suburb, state);
        }
    }

    /**
     * Appends each name to countries without clearing the array first. fetchProfile calls this
     * only while the array is empty. The preselected index is -1 when the current country is not
     * in the list.
     */
    public void loadCountries() {
        getUserInfoRepository().getCountries(new Function2<List, Error, Unit>() {
            @Override
            public Unit invoke(List list, Error error) {
                if (list != null) {
                    for (Country country : (List<Country>) list) {
                        // ArraysKt.plus returns a new array with the name appended, so countries
                        // is replaced once per country.
                        ProfileEditPresenter.this.countries = ArraysKt.plus(ProfileEditPresenter.this.countries, country.getName());
                    }
                    ProfileView profileView = ProfileEditPresenter.this.view;
                    if (profileView != null) {
                        profileView.showCountries(ArraysKt.indexOf(ProfileEditPresenter.this.countries, ProfileEditPresenter.this.getCountry2()), ProfileEditPresenter.this.countries);
                    }
                }
                // List and error are checked independently; a callback carrying both updates the
                // picker and shows the error.
                if (error != null) {
                    ProfileView profileView = ProfileEditPresenter.this.view;
                    if (profileView != null) {
                        profileView.showError(error);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public void attachView(ProfileView baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
        this.view = baseView;
    }

    /**
     * Fetches the saved profile, copies it into the edit fields and renders it. Postcodes are then
     * loaded when the flag is on or the saved country is "Australia", and state and suburb are
     * both present. The country list is offered only when the country is shown
     * (showEmployeeCountry). It is fetched once and reused on later calls.
     */
    @Override
    public void fetchProfile() {
        getUserInfoRepository().getProfile(new Function2<UserProfile, Error, Unit>() {
            @Override
            public Unit invoke(UserProfile userProfile, Error error) {
                if (userProfile != null) {
                    ProfileEditPresenter.this.profile = userProfile;
                    // loadProfile runs before renderProfile because the Australia test there reads
                    // the edit fields that loadProfile fills.
                    ProfileEditPresenter.this.loadProfile(userProfile);
                    ProfileEditPresenter.this.renderProfile(userProfile);
                    if ((FeatureFlags.INSTANCE.isEnabled() || Intrinsics.areEqual(userProfile.getAddress().getCountry(), "Australia"))
                            && userProfile.getAddress().getState() != null && userProfile.getAddress().getSuburb() != null) {
                        ProfileEditPresenter.this.loadPostcodes(userProfile.getAddress().getSuburb(), userProfile.getAddress().getState());
                    }
                    // The first fetch with the country shown loads the names; later fetches reuse
                    // the cached array and only reselect the current country, which gives -1 when
                    // it is absent.
                    if (ProfileEditPresenter.this.countries.length == 0 && ProfileEditPresenter.this.isCountryShown()) {
                        ProfileEditPresenter.this.loadCountries();
                    } else if (ProfileEditPresenter.this.isCountryShown()) {
                        ProfileView profileView = ProfileEditPresenter.this.view;
                        if (profileView != null) {
                            profileView.showCountries(ArraysKt.indexOf(ProfileEditPresenter.this.countries, ProfileEditPresenter.this.getCountry2()), ProfileEditPresenter.this.countries);
                        }
                    }
                }
                if (error != null) {
                    ProfileView profileView = ProfileEditPresenter.this.view;
                    if (profileView != null) {
                        profileView.showError(error);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void submitProfile() {
        // Built before the request so the same object is kept as profile whatever the outcome.
        final UserProfile data = toProfile();
        getUserInfoRepository().updateProfile(data, new Function2<UserProfile, Error, Unit>() {
            @Override
            public Unit invoke(UserProfile userProfile, Error error) {
                if (error != null) {
                    // The instanceof checks run in this order, so an error matching more than one
                    // type takes the first branch.
                    if (error instanceof ValidationError) {
                        ProfileEditPresenter.this.profile = data;
                        ProfileEditPresenter.this.showErrors((ValidationError) error);
                    } else if (error instanceof ApiError) {
                        ProfileView profileView = ProfileEditPresenter.this.view;
                        if (profileView != null) {
                            profileView.showGeneralErrors((ApiError) error);
                        }
                    } else {
                        ProfileView profileView = ProfileEditPresenter.this.view;
                        if (profileView != null) {
                            profileView.showSubmitError(error);
                        }
                    }
                } else {
                    ProfileView profileView = ProfileEditPresenter.this.view;
                    if (profileView != null) {
                        profileView.showProfilePage();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // Set as soon as the request is issued, without waiting for the callback.
        this.profile = data;
    }

    public void loadPostcodes(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "suburb");
        Intrinsics.checkNotNullParameter(str2, "state");
        // Whichever lookup's callback runs last overwrites postcodes and labels, so overlapping
        // calls leave the latest response in place.
        getUserInfoRepository().getSuburbs(str, str2, new Function2<List, Error, Unit>() {
            @Override
            public Unit invoke(List list, Error error) {
                if (list != null) {
                    ProfileEditPresenter.this.postcodes = list;
                    // Rebuilt from scratch on each result, so labels from an earlier lookup are
                    // discarded; the placeholder always sits at index 0.
                    ProfileEditPresenter.this.postcodeLabels = new String[]{"Select Post Code"};
                    for (Postcode postcode : (List<Postcode>) list) {
                        ProfileEditPresenter.this.postcodeLabels = ArraysKt.plus(ProfileEditPresenter.this.postcodeLabels, postcode.getLabelForSelect());
                    }
                    ProfileView profileView = ProfileEditPresenter.this.view;
                    if (profileView != null) {
                        // Preselects the label equal to "postcode - SUBURB" built from the current
                        // postcode and the suburb argument, e.g. "3000 - MELBOURNE" for postcode
                        // 3000 and suburb Melbourne; with no exact match the index is -1.
                        profileView.showPostcodeAu(ArraysKt.indexOf(ProfileEditPresenter.this.postcodeLabels, ProfileEditPresenter.this.formatSuburbAndState(ProfileEditPresenter.this.getPostCode2(), str)), ProfileEditPresenter.this.postcodeLabels);
                    }
                }
                if (error != null) {
                    ProfileView profileView = ProfileEditPresenter.this.view;
                    if (profileView != null) {
                        profileView.showError(error);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }
}
