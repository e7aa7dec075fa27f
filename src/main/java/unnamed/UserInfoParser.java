/*
 * Throws when the text is not valid JSON or is not a JSON object.
 */
package unnamed;

import com.google.gson.JsonParser;

public class UserInfoParser {

    public static ParsedUserInfo parse(String responseJson) {
        return new ParsedUserInfo(JsonParser.parseString(responseJson).getAsJsonObject());
    }
}
