/*
 * Turns each Retrofit call outcome into one call of a two-argument function: a successful response
 * gives (body, null), while a transport failure or error response gives (null, error). Error
 * responses are sorted by Content-Type: HTML bodies are searched for a support ID, and JSON bodies
 * are parsed into validation, auth or general errors. Unreadable, unparseable or unsupported
 * bodies post a NonFatalErrorEvent carrying the request URL and fall back to the generic
 * connection message.
 */
package app.network;

import retrofit2.Callback;
import retrofit2.Call;
import okhttp3.ResponseBody;
import kotlin.text.StringsKt;
import kotlin.text.RegexOption;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.jvm.functions.Function2;
import kotlin.collections.SetsKt;
import kotlin.TuplesKt;
import app.payroll.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import nz.co.evvano.kiosk.models.event.NonFatalErrorEvent;
import nz.co.evvano.kiosk.models.response.AuthErrorResponse;
import nz.co.evvano.kiosk.models.response.GeneralErrorResponse;
import nz.co.evvano.kiosk.models.response.ValidationErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiErrorCallback implements Callback {

    /**
     * Invoked once per onResponse or onFailure call. On success the body argument may still be
     * null, since Retrofit gives a null body for an empty response.
     */
    private final Function2 callback;

    private final String defaultErrorMessage = "Unable to connect to Wagebook, please try again later";

    public ApiErrorCallback(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The throwable becomes the Error's cause, and unlike error responses, no event is posted
        // here.
        callback.invoke(null, new Error(t));
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        if (response.isSuccessful()) {
            callback.invoke(response.body(), null);
            return;
        }

        // Starts as the generic error, so a response without a Content-Type header reports it
        // without posting any event.
        Error returnError = new Error(defaultErrorMessage);
        String contentType = response.headers().get("Content-Type");
        if (contentType != null) {
            // Prefix matching accepts values with parameters such as text/html; charset=utf-8, but
            // it is case-sensitive, so Text/HTML falls to the unsupported branch.
            if (contentType.startsWith("text/html")) {
                returnError = handleHtmlResponse(call, response);
            } else if (contentType.startsWith("application/json")) {
                returnError = handleJsonResponse(call, response);
            } else {
                EventBus.INSTANCE.post(new NonFatalErrorEvent(
                        new Error("Unsupported Content-Type"),
                        TuplesKt.to("Content-Type", contentType),
                        TuplesKt.to("Url", call.request().url().toString()))
                );

                returnError = new Error(defaultErrorMessage);
            }
        }

        callback.invoke(null, returnError);
    }


    private String extractSupportId(String text) {
        //Looking for the digits that follow the words support ID
        if (text == null || StringsKt.isBlank(text)) return null;

        // \D* skips any non-digits, line breaks included, so "Support ID:\n 12345" yields "12345".
        // Matching ignores case, and only the first match is used.
        Set<RegexOption> options = SetsKt.setOf(new RegexOption[]{RegexOption.MULTILINE, RegexOption.IGNORE_CASE});
        Regex regex = new Regex("support\\s*id\\D*(\\d+)", options);

        MatchResult match = regex.find(text, 0);
        if (match == null) return null;
        List<String> groupValues = match.getGroupValues();
        // Group 1 is the captured digit run, returned as a string so leading zeros survive.
        return groupValues != null ? groupValues.get(1) : null;
    }

    private Error handleHtmlResponse(Call call, retrofit2.Response response) {
        ResponseBody errorBody = response.errorBody();
        String text;
        try {
            text = errorBody != null ? errorBody.string() : null;
        } catch (IOException e) {
            // An unreadable body has no support ID to find.
            text = null;
        }
        // A null, blank or digit-free body posts the unsupported-HTML event; a found ID is
        // attached to the security-error event instead.
        String supportId = extractSupportId(text);
        if (supportId == null || StringsKt.isBlank(supportId)) {
            EventBus.INSTANCE.post(
                    new NonFatalErrorEvent(
                            new Error("Unsupported HTML Received"),
                            TuplesKt.to("Url", call.request().url().toString())
                    )
            );
        }
        else {
            EventBus.INSTANCE.post(
                    new NonFatalErrorEvent(
                            new Error("RedShield Security Error"),
                            TuplesKt.to("SupportId", supportId),
                            TuplesKt.to("Url", call.request().url().toString())
                    )
            );

        }
        // Either way the caller gets only the generic message; the support ID reaches the event,
        // not the callback.
        return new Error(defaultErrorMessage);
    }


    private Error handleJsonResponse(Call call, retrofit2.Response response) {
        //Custom API Errors or OAuth Errors come in JSON format
        try {
            ResponseBody errorBody = response.errorBody();
            // A null or malformed body throws here and falls to the catch below, as does any
            // JSONException from the parse helpers.
            JSONObject jsonResponse = new JSONObject(errorBody != null ? errorBody.string() : null);

            // Keys are checked in order, so a body holding both validationMessages and error
            // becomes a validation error. The HTTP status, not any code in the body, goes to each
            // parser.
            if (jsonResponse.has("validationMessages")) {
                return parseValidationError(response.code(), jsonResponse);
            } else if (jsonResponse.has("error")) {
                return parseAuthError(response.code(), jsonResponse);
            } else {
                return parseGeneralError(response.code(), jsonResponse);
            }

        } catch (Exception ex) {
            // The exception travels as the event error's cause, together with the URL.
            EventBus.INSTANCE.post(
                new NonFatalErrorEvent(
                    new Error("Unsupported JSON Received", ex),
                    TuplesKt.to("Url", call.request().url().toString()))
                    );

            return new Error(defaultErrorMessage);
        }
    }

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
