/*
 * Checks which push service PushRegistrar uses for each device maker. It does this by reading the
 * push classes' log lines while PushRegistrar registers and then unregisters.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrarTest {
    private static final String MI_PUSH = "MiPush: registerPush mi-push-app-id mi-push-app-key\nMiPush: unregisterPush\n";

    /**
     * What the push stand-ins were asked, in order, while registering and unregistering.
     */
    private static String askedOn(String maker) {
        ShadowBuild.setManufacturer(maker);
        // The log is cleared first, so a second call in the same test sees only its own lines.
        ShadowLog.clear();
        PushRegistrar.registerPush();
        PushRegistrar.unregisterPush();
        StringBuilder asked = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Tags ending in Push keep only the push services' lines and drop others, such as
            // MobclickAgent's.
            if (item.tag.endsWith("Push")) {
                asked.append(item.tag).append(": ").append(item.msg).append('\n');
            }
        }
        return asked.toString();
    }

    @Test
    public void huaweiDeregistersOnlyAStoredToken() {
        assertEquals("HuaweiPush: requestToken\n", askedOn("HUAWEI"));
        new SpUtil(SpUtil.PUSH_PREFS).put(SpUtil.KEY_PUSH_TOKEN, "token1");
        // With a token stored under KEY_PUSH_TOKEN, unregistering deregisters exactly that token.
        assertEquals("HuaweiPush: requestToken\nHuaweiPush: deregisterToken token1\n", askedOn("HUAWEI"));
    }

    @Test
    public void vivoFallsBackToMiPush() {
        assertEquals("VivoPush: isSupport\nMiPush: registerPush mi-push-app-id mi-push-app-key\n"
                + "VivoPush: isSupport\nMiPush: unregisterPush\n", askedOn("vivo"));
    }

    @Test
    public void oppoFallsBackToMiPush() {
        // OPPO's isSupportPush logs nothing, so these lines don't show whether it was asked.
        assertEquals(MI_PUSH, askedOn("OPPO"));
    }

    @Test
    public void otherMakersUseMiPush() {
        assertEquals(MI_PUSH, askedOn("Xiaomi"));
    }
}
