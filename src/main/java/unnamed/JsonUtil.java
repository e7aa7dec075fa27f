package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {

    /**
     * Null when the text does not parse.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // A new Gson is made for each call; only parse errors are caught, so other runtime
            // exceptions still propagate.
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
