/*
 * Error subclass that carries a numeric code, an id and a list of messages; only the code and the
 * messages have getters.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public class ApiError extends Error {
    private final int code;
    private final String id;
    private final List messages;

    public ApiError(int code, String id, List messages) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.code = code;
        this.id = id;
        this.messages = messages;
    }

    public final int getCode() {
        return code;
    }

    public final List getMessages() {
        return messages;
    }
}
