package app.network;

import java.util.List;
import java.util.Map;

/**
 * Adds per-field messages. As an ApiError subclass, its catch clause must come before any ApiError
 * catch in the same try.
 */
public final class ValidationError extends ApiError {
    private final Map validationMessages;

    public ValidationError(
            int code,
            String id,
            List messages,
            Map validationMessages) {
        super(code, id, messages);
        i6.j_2.h(id, "id");
        i6.j_2.h(messages, "messages");
        i6.j_2.h(validationMessages, "validationMessages");
        this.validationMessages = validationMessages;
    }

    public final Map getValidationMessages() {
        return validationMessages;
    }
}
