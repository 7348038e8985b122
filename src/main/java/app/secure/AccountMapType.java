/*
 * Captures the generic type of a map from String to Account, so Gson can deserialize the stored
 * accounts JSON into that map.
 */
package app.secure;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import nz.co.evvano.kiosk.models.data.Account;

public final class AccountMapType extends TypeToken<Map<String, ? extends Account>> {
    AccountMapType() {
    }
}
