/*
 * Compile-time string constants: an id and a key for Mi push, and a key and a secret for OPPO
 * push.
 */
package unnamed;

/**
 * The app's ids at the push vendors; each vendor's console issues the values of a release build.
 */
public class AppConstants {
    public static final String MI_PUSH_APP_ID = "mi-push-app-id";
    public static final String MI_PUSH_APP_KEY = "mi-push-app-key";
    public static final String OPPO_PUSH_APP_KEY = "oppo-push-app-key";
    public static final String OPPO_PUSH_APP_SECRET = "oppo-push-app-secret";
}
