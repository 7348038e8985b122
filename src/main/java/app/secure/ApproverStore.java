/*
 * Holds one Approver, loaded once in the constructor from the JSON string under the approver key
 * and then kept in memory. setApprover replaces the in-memory value and writes its JSON back, so
 * getApprover never reads the preferences again.
 */
package app.secure;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import nz.co.evvano.kiosk.models.data.Approver;

public final class ApproverStore {
    private final SharedPreferences preferences;

    private Approver approver;
    private final Gson gson;

    /**
     * A missing or empty string gives a new default Approver. A string that Gson parses to null,
     * such as the JSON literal null, fails the not-null check.
     */
    private final Approver loadApprover() {
        String approverStr = (this.preferences).getString("approver", "");
        Approver result;
        if (!TextUtils.isEmpty(approverStr)) {
            Object parsed = this.gson.fromJson(approverStr, Approver.class);
            Intrinsics.checkNotNull(parsed);
            result = (Approver) parsed;
        } else {
            result = new Approver();
        }

        return result;
    }

    public final Approver getApprover() {
        return this.approver;
    }

    public final void setApprover(Approver approver) {
        Intrinsics.checkNotNullParameter(approver, "approver");
        this.approver = approver;
        String approverStr = this.gson.toJson(approver);
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("approver", approverStr);
        editor.apply();
    }

    public ApproverStore(SharedPreferences sharedPreferences, Gson gson) {
        super();
        this.preferences = sharedPreferences;
        this.gson = gson;
        // Loading reads both preferences and gson, so it must come after both assignments.
        this.approver = this.loadApprover();
    }
}
