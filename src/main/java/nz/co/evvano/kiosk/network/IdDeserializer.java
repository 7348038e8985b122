/*
 * Base Gson deserializer that works out an integer id for a JSON object and hands it, together
 * with the raw element, to a subclass's deserializeWithId. The id comes from an "id" field when
 * present. Otherwise it is the numeric last path segment of the first links entry's href, and
 * failing that the object's hash code. deserialize needs the element to be a JSON object.
 */
package nz.co.evvano.kiosk.network;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public abstract class IdDeserializer<T> implements JsonDeserializer {

    private static final IdDeserializer.Companion companion = new IdDeserializer.Companion(null);

    private static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private final int extractId(JsonObject jsonObject) {
        // An id field that is not numeric makes getAsInt throw; it does not fall back to links.
        return jsonObject.has("id") ? jsonObject.get("id").getAsInt() : extractIdFromLinks(jsonObject);
    }

    // Falls back to the last path segment of the first link's href, or to the object's hash code.
    private final int extractIdFromLinks(JsonObject jsonObject) {
        JsonElement linksElement = jsonObject.get("links");
        // getAsJsonArray throws if links is present but is not an array.
        JsonArray links = linksElement != null ? linksElement.getAsJsonArray() : null;
        String href;
        if (links != null && links.size() > 0) {
            JsonObject link = links.get(0).getAsJsonObject();
            href = null;
            JsonElement hrefElement = link != null ? link.get("href") : null;
            if (hrefElement != null) {
                href = hrefElement.getAsString();
            }
            Uri hrefUri = Uri.parse(href == null ? "" : href);
            String lastPathSegment = hrefUri.getLastPathSegment();
            if (lastPathSegment != null) {
                // An href ending in /orders/42 gives the id 42, while a non-numeric last segment
                // makes parseInt throw NumberFormatException.
                return Integer.parseInt(lastPathSegment);
            }
            return jsonObject.hashCode();
        } else {
            // A missing or empty links array also falls back to the hash code.
            return jsonObject.hashCode();
        }
    }

    public abstract Object deserializeWithId(int id, JsonElement json, Type typeOfT, JsonDeserializationContext context);

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        Intrinsics.checkNotNull(jsonObject);
        // The subclass receives both the extracted id and the original element.
        return this.deserializeWithId(this.extractId(jsonObject), json, typeOfT, context);
    }
}
