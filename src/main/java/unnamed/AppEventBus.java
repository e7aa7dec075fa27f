/*
 * Hands out greenrobot's default bus, the same one that EventBus.getDefault() returns.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class AppEventBus {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
