/*
 * Starts the live-room screens with explicit intents and packs each screen's arguments as extras
 * under string keys that the target activity has to read back by the same names. The room, end and
 * playback screens share the "LiveListInfo" key, and the room and playback screens also share the
 * "host" flag. No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.mm.michat.liveroom.model.LiveListInfo;
import com.mm.michat.liveroom.ui.HostExitActivity;
import com.mm.michat.liveroom.ui.HostManagerActivity;
import com.mm.michat.liveroom.ui.LiveActivity;
import com.mm.michat.liveroom.ui.LiveEndActivity;
import com.mm.michat.liveroom.ui.LivePlaybackActivity;
import com.mm.michat.liveroom.ui.LiveStartActivity;

public class LiveNavigator {


    public static void openLiveRoom(Context context, LiveListInfo info, boolean isHost) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("LiveListInfo", info);
        intent.putExtra("host", isHost);//是否为主播
        context.startActivity(intent);
    }

    /**
     * 从链接中的房间信息打开房间
     */
    public static void openLiveRoomFromLink(Context context, String jsonData) {
        String uriData = jsonData.replace("in://go_to_live?data=","");
        LiveListInfo info = JsonUtil.fromJson(uriData,LiveListInfo.class);
        // If parsing yields null, the method returns and no screen opens.
        if (info == null)return;
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("LiveListInfo", info);
        // Links always open the room as a viewer.
        intent.putExtra("host", false);//是否为主播
        context.startActivity(intent);
    }

    /**
     * 打开主播管理界面
     */
    public static void openHostManager(Context context) {
        Intent intent = new Intent(context, HostManagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开直播启动界面
     */
    public static void openLiveStart(Context context) {
        Intent intent = new Intent(context, LiveStartActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开退出界面
     */
    public static void openHostExit(Context context, long liveDuration, String watchNum, String recvTotal) {
        // The duration is a long extra, while the viewer count and the received total are strings,
        // so the exit screen has to read them with matching getters.
        Intent intent = new Intent(context, HostExitActivity.class);
        intent.putExtra("live_duration", liveDuration);
        intent.putExtra("watch_num", watchNum);
        intent.putExtra("recv_total", recvTotal);
        context.startActivity(intent);
    }

    /**
     * 打开直播结束界面
     */
    public static void openLiveEnd(Context context, LiveListInfo pageParams, String watchNum) {
        Intent intent = new Intent(context, LiveEndActivity.class);
        intent.putExtra("LiveListInfo", pageParams);
        intent.putExtra("watch_num", watchNum);
        context.startActivity(intent);
    }

    /**
     * 直播回放
     */
    public static void openLivePlayback(Context context,LiveListInfo params, boolean isHost) {
        Intent intent = new Intent(context, LivePlaybackActivity.class);
        intent.putExtra("LiveListInfo", params);
        intent.putExtra("host", isHost);//是否为主播
        context.startActivity(intent);
    }
}
