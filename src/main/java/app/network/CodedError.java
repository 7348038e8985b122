/*
 * Error that pairs a message with an integer code read back through getCode; a null message fails
 * construction.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
public final class CodedError extends Error {
    private final int code;

    public CodedError(int code, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
