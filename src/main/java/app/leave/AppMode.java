/*
 * Two operating modes, KIOSK and APPROVER, with a cached entries list.
 */
package app.leave;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppMode {
    KIOSK, APPROVER;

    private static final EnumEntries<AppMode> entries = EnumEntriesKt.enumEntries(values());
}
