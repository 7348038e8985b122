/*
 * Holds an error reply's status, id and list of messages, built either from plain values or from a
 * JSONObject. The JSON constructor reads status and id as required strings and collects messages
 * through the companion. The companion turns each message into text and strips HTML markup from
 * it, so callers get plain strings.
 */
package nz.co.evvano.kiosk.models.response;

import android.os.Build;
import android.text.Html;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public class GeneralErrorResponse implements ErrorResponse {
	public static final String MESSAGES = "messages";
	public static final String VALIDATION_MESSAGES = "validationMessages";
	private final String status;
	private final String id;

	private final List<String> messages;

	public static final GeneralErrorResponse.Companion Companion = new GeneralErrorResponse.Companion(null);

	public GeneralErrorResponse(String status, String id, List<String> messages) {
		this.status = status;
		this.id = id;
		this.messages = messages;
	}

	public final String getId() {
		return this.id;
	}

	public final List<String> getMessages() {
		return this.messages;
	}

	public final String getStatus() {
		return this.status;
	}

	/**
	 * Throws JSONException if status or id is absent, but a missing messages key gives an empty
	 * list instead of an error.
	 */
	public GeneralErrorResponse(JSONObject json) throws JSONException {
		this(json.getString("status"), json.getString("id"), GeneralErrorResponse.Companion.getJsonMessages(json));
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		// Strips HTML markup from non-blank input.
		public static String cleanHtml(String input) {
			// Whitespace-only input skips parsing and is returned as given.
			if (!StringsKt.isBlank(input)) {
				// From API 24 the flags overload is used, in legacy mode; older versions only have
				// the single-argument call.
				input = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(input).toString();
			}

			return input;
		}

		/**
		 * Builds a new list on each call, left empty when the messages key is absent.
		 */
		public static List<String> getJsonMessages(JSONObject json) throws JSONException {
			List<String> messages = new ArrayList<>();
			if (json.has("messages")) {
				JSONArray messagesJson = json.getJSONArray("messages");
				// i is the last index, so an empty array gives -1 and skips the loop; for three
				// entries the loop visits 0, 1 and 2 and stops once index equals i.
				int i = messagesJson.length() - 1;
				if (i >= 0) {
					int index = 0;

					while (true) {
						// Each element is turned into text with toString before cleaning, so a
						// non-string entry is kept as its JSON text.
						String message = messagesJson.get(index).toString();
						messages.add(cleanHtml(message));
						if (index == i) {
							break;
						}

						++index;
					}
				}
			}

			return messages;
		}
	}
}
