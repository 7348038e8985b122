package app.network;

/**
 * Extends Error, so catch (Exception) blocks will not catch it.
 */
public final class CodedError extends Error {
    private final int code;

    public CodedError(int code, String message) {
        super(message);
        i6.j_2.h(message, "message");
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
