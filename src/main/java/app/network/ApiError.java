package app.network;

import java.util.List;

public class ApiError extends Error {
    private final int code;
    private final String id;
    private final List messages;

    /**
     * No message is passed to super, so getMessage() returns null. The server text lives in
     * messages.
     */
    public ApiError(int code, String id, List messages) {
        i6.j_2.h(id, "id");
        i6.j_2.h(messages, "messages");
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
