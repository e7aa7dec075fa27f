/*
 * Drives each LiveNavigator call from a bare activity, then checks which screen it starts and what
 * that screen shows when launched from the started Intent. shown() pops the next started Intent,
 * so each call consumes one launch. Calls to it must therefore follow the navigations in order,
 * and it throws when nothing was started.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.ui.HostExitActivity;
import com.mm.michat.liveroom.ui.HostManagerActivity;
import com.mm.michat.liveroom.ui.LiveActivity;
import com.mm.michat.liveroom.ui.LiveEndActivity;
import com.mm.michat.liveroom.ui.LivePlaybackActivity;
import com.mm.michat.liveroom.ui.LiveStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveNavigatorTest {
    private static final String ROOM = "{\"roomid\":\"r1\",\"userid\":\"u9\",\"nickname\":\"Ann\",\"title\":\"Hi\"}";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LiveListInfo room = JsonUtil.fromJson(ROOM, LiveListInfo.class);

    /**
     * The screen that the navigator started, started from its Intent; what it shows.
     */
    private String shown(Class<? extends Activity> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the captured Intent carries the room and the figures over. The
        // first child of its content view is then read as a TextView.
        Activity started = Robolectric.buildActivity(screen, intent).setup().get();
        return ((TextView) ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void opensTheRoomAsHost() {
        LiveNavigator.openLiveRoom(activity, room, true);
        // The line reads title (roomid) nickname / userid, and the second line tells host from
        // viewer.
        assertEquals("Hi (r1) Ann / u9\n主播", shown(LiveActivity.class));
    }

    @Test
    public void opensTheRoomOfALinkAsViewerAndNothingForBadData() {
        LiveNavigator.openLiveRoomFromLink(activity, "in://go_to_live?data=" + ROOM);
        assertEquals("Hi (r1) Ann / u9\n观众", shown(LiveActivity.class));
        // A link whose JSON breaks off must start nothing. The good link's Intent was already
        // taken by shown(), so null is what remains.
        LiveNavigator.openLiveRoomFromLink(activity, "in://go_to_live?data={roomid");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensHostManagerAndLiveStart() {
        LiveNavigator.openHostManager(activity);
        assertEquals("主播管理", shown(HostManagerActivity.class));
        LiveNavigator.openLiveStart(activity);
        assertEquals("开始直播", shown(LiveStartActivity.class));
    }

    @Test
    public void opensHostExitWithItsFigures() {
        LiveNavigator.openHostExit(activity, 3600L, "12", "34");
        // The duration arrives as the long 3600 and the counts as the strings given, each on its
        // own line.
        assertEquals("直播时长 3600\n观看 12\n收到 34", shown(HostExitActivity.class));
    }

    @Test
    public void opensLiveEndAndPlayback() {
        LiveNavigator.openLiveEnd(activity, room, "12");
        assertEquals("直播结束\nHi (r1) Ann / u9\n观看 12", shown(LiveEndActivity.class));
        LiveNavigator.openLivePlayback(activity, room, false);
        // With false, the playback screen ends with the same line as a viewer opened from a link.
        assertEquals("回放\nHi (r1) Ann / u9\n观众", shown(LivePlaybackActivity.class));
    }
}
