/*
 * Error categories for failures such as network, expiry, PIN checks, authentication and two-factor
 * steps, locked or disabled accounts, a missing browser and a wrong environment.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ErrorCode {
    ERROR_NETWORK,
    ERROR_EXPIRED,
    ERROR_PIN_INCORRECT,
    ERROR_PIN_MATCH,
    ERROR_PIN_VALIDATION,
    ERROR_AUTHENTICATION,
    ERROR_GENERIC,
    ERROR_GENERIC_2FA,
    ERROR_2FA,
    ERROR_PASSWORD_EXPIRED,
    ERROR_ACCOUNT_IS_LOCKED,
    ERROR_USER_IS_DISABLED,
    ERROR_NO_BROWSER,
    INCORRECT_ENV;

    private static final EnumEntries<ErrorCode> entries = EnumEntriesKt.enumEntries(values());
}
