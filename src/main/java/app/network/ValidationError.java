/*
 * ApiError that adds a map of validation messages to the code, id and message list passed to its
 * parent; the map is kept as passed in and returned by getValidationMessages.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class ValidationError extends ApiError {
    private final Map validationMessages;

    public ValidationError(
            int code,
            String id,
            List messages,
            Map validationMessages) {
        super(code, id, messages);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(messages, "messages");
        Intrinsics.checkNotNullParameter(validationMessages, "validationMessages");
        this.validationMessages = validationMessages;
    }

    public final Map getValidationMessages() {
        return validationMessages;
    }
}
