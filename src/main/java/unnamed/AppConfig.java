/*
 * Holds the session user id in a static field, which is null until assigned.
 */
package unnamed;

public class AppConfig {

    /**
     * The signed-in user, set at sign-in.
     */
    public static class Session {
        public static String userId;
    }
}
