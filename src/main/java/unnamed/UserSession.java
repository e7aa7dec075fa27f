/*
 * Reads the static session id, which is null until AppConfig.Session.userId is assigned.
 */
package unnamed;

public class UserSession {

    public static String getUserid() {
        return AppConfig.Session.userId;
    }
}
