/*
 * Wraps the profile JSON object; the constructor is package-private, so UserInfoParser creates the
 * instances.
 */
package unnamed;

import com.google.gson.JsonObject;

/**
 * A profile as the server sends it.
 */
public class ParsedUserInfo {
    private final JsonObject json;

    ParsedUserInfo(JsonObject json) {
        this.json = json;
    }

    /**
     * The photo list as JSON text, or null when the profile has none.
     */
    public String getPhotoJson() {
        // The value is re-serialized by Gson, so its spacing may differ from the stored text.
        return json.has("photos") ? json.get("photos").toString() : null;
    }
}
