package nz.co.evvano.kiosk.network;

import java.util.Date;

import com.google.gson.reflect.TypeToken;

// Captures the Date type for deserialization.
public final class DateTypeToken extends TypeToken<Date> {
    /**
     * Package-private, so only this package can create the token.
     */
    DateTypeToken() {
    }
}
