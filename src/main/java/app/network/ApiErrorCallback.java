package app.network;

import app.payroll.EventBus;

import java.util.List;
import java.util.Set;

import nz.co.evvano.kiosk.models.event.NonFatalErrorEvent;
import nz.co.evvano.kiosk.models.response.AuthErrorResponse;
import nz.co.evvano.kiosk.models.response.GeneralErrorResponse;
import nz.co.evvano.kiosk.models.response.ValidationErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivers every call outcome to the callback as a (body, error) pair, with null in the other
 * slot.
 */
public final class ApiErrorCallback implements o8.d_2 {

    private final h6.p_2 callback;

    private final String defaultErrorMessage = "Unable to connect to Wagebook, please try again later";

    public ApiErrorCallback(h6.p_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(o8.b_2 call, Throwable t) {
        // No response came back, so the cause is wrapped in an Error rather than parsed.
        callback.invoke(null, new Error(t));
    }

    @Override
    public void b(o8.b_2 call, o8.f0_2 response) {
        // A successful response passes its body straight through and skips all error parsing.
        if (response.f()) {
            callback.invoke(response.a(), null);
            return;
        }

        // The generic message stays when there is no Content-Type header, and that case is not
        // reported.
        Error returnError = new Error(defaultErrorMessage);
        String contentType = response.e().d("Content-Type");
        if (contentType != null) {
            if (contentType.startsWith("text/html")) {
                returnError = handleHtmlResponse(call, response);
            } else if (contentType.startsWith("application/json")) {
                returnError = handleJsonResponse(call, response);
            } else {
                // Any other content type is reported with its type and URL, and the caller still
                // gets the generic message.
                EventBus.ErrorReporterInstance.report(new NonFatalErrorEvent(
                        new Error("Unsupported Content-Type"),
                        w5.r_2.a("Content-Type", contentType),
                        w5.r_2.a("Url", call.d().k().toString()))
                );

                returnError = new Error(defaultErrorMessage);
            }
        }

        callback.invoke(null, returnError);
    }


    /**
     * Returns the digits after "support id", case-insensitive and across any non-digit separators,
     * e.g. "Support ID: 12345" gives "12345"; otherwise null.
     */
    private String extractSupportId(String text) {
        //Looking for the digits that follow the words support ID
        if (text == null || p6.o_2.q(text)) return null;

        Set<p6.m_2> options = x5.l0_2.e(new p6.m_2[]{p6.m_2.MULTILINE, p6.m_2.IGNORE_CASE});
        p6.k_2 regex = new p6.k_2("support\\s*id\\D*(\\d+)", options);

        p6.i_2 match = p6.k_2.b(regex, text, 0, 2, null);
        if (match == null) return null;
        List<String> groupValues = match.a();
        // Group 1 holds the captured digits; group 0 is the whole match.
        return groupValues != null ? groupValues.get(1) : null;
    }

    /**
     * Always returns the generic message; a found support ID only changes what is reported.
     */
    private Error handleHtmlResponse(o8.b_2 call, o8.f0_2 response) {
        p7.f0_2 errorBody = response.d();
        String supportId = extractSupportId(errorBody != null ? errorBody.q() : null);
        if (supportId == null || p6.o_2.q(supportId)) {
            EventBus.ErrorReporterInstance.report(
                    new NonFatalErrorEvent(
                            new Error("Unsupported HTML Received"),
                            w5.r_2.a("Url", call.d().k().toString())
                    )
            );
        }
        else {
            EventBus.ErrorReporterInstance.report(
                    new NonFatalErrorEvent(
                            new Error("RedShield Security Error"),
                            w5.r_2.a("SupportId", supportId),
                            w5.r_2.a("Url", call.d().k().toString())
                    )
            );

        }
        return new Error(defaultErrorMessage);
    }


    /**
     * "validationMessages" is checked before "error", so a body with both keys is parsed as a
     * validation error.
     */
    private Error handleJsonResponse(o8.b_2 call, o8.f0_2 response) {
        //Custom API Errors or OAuth Errors come in JSON format
        try {
            p7.f0_2 errorBody = response.d();
            // A malformed body throws here and ends in the catch below.
            JSONObject jsonResponse = new JSONObject(errorBody != null ? errorBody.q() : null);

            if (jsonResponse.has("validationMessages")) {
                return parseValidationError(response.b(), jsonResponse);
            } else if (jsonResponse.has("error")) {
                return parseAuthError(response.b(), jsonResponse);
            } else {
                return parseGeneralError(response.b(), jsonResponse);
            }

        } catch (Exception ex) {
            EventBus.ErrorReporterInstance.report(
                new NonFatalErrorEvent(
                    new Error("Unsupported JSON Received", ex),
                    w5.r_2.a("Url", call.d().k().toString()))
                    );

            return new Error(defaultErrorMessage);
        }
    }

    /**
     * Every parsed error carries the HTTP status code of the response.
     */
    private Error parseValidationError(int code, JSONObject response) throws JSONException {
        ValidationErrorResponse parsedResponse = new ValidationErrorResponse(response);

        return new ValidationError(
                code,
                parsedResponse.getId(),
                parsedResponse.getMessages(),
                parsedResponse.getValidationMessages());
    }

    private Error parseAuthError(int code, JSONObject response) throws JSONException {
        AuthErrorResponse parsedResponse = new AuthErrorResponse(response);

        return new CodedError(
                code,
                parsedResponse.getError_description()
        );
    }

    private Error parseGeneralError(int code, JSONObject response) throws JSONException {
        GeneralErrorResponse parsedResponse = new GeneralErrorResponse(response);

        return new ApiError(
                code,
                parsedResponse.getId(),
                parsedResponse.getMessages()
        );
    }
}
