/*
 * Holds only a private log tag constant and has no methods.
 */
package unnamed;

public class InstanceIdConfig {
    private static final String TAG = "InstanceID";

}
