/*
 * Registers and unregisters the device with one push service chosen from the ROM, checking Huawei,
 * then vivo, then OPPO in that order. The vivo and OPPO paths fall back to MiPush when the device
 * or package check fails, and other ROMs use MiPush directly. unregisterPush repeats the same
 * checks so that it undoes the service registerPush picked. Tokens from OPPO and vivo are saved
 * under SpUtil.KEY_PUSH_TOKEN, the same key the Huawei branch of unregisterPush reads back.
 */
package unnamed;

import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.huawei.android.pushagent.PushManager;
import com.mm.michat.app.MiChatApplication;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Arrays;
import java.util.List;

/**
 * 统一注册推送
 */
public class PushRegistrar {

    /**
     * Shared by registerPush and unregisterPush. Every callback here only logs, except onRegister,
     * which also stores or reports the registration result.
     */
    private static PushCallback pushCallback = new PushAdapter() {
        @Override
        public void onRegister(int code, String msg) {
            // On success, the token in msg is saved where unregisterPush can find it. On failure,
            // the code, the message and the current user id are sent to ErrorReporter so that
            // failures can be traced per user.
            if (code == 0) {//中间值为0的时候表示正确的
                LogUtil.d("注册成功" + "registerId:" + msg);
                //把registerId保存到本地
                new SpUtil(SpUtil.PUSH_PREFS).put(SpUtil.KEY_PUSH_TOKEN, msg);
            } else {//失败的时候第二个值会有异常的描述
                LogUtil.d("注册失败" + "code=" + code + ",msg=" + msg);
                ErrorReporter.getInstance().report("OPPO推送注册失败 异常码" + code + "---异常原因" + msg+ "--用户id" + UserSession.getUserid(),"","");
            }
        }

        @Override
        public void onUnRegister(int code) {
            if (code == 0) {//中间值为0的时候表示正确的
                LogUtil.d("注销成功" + "code=" + code);
            } else {
                LogUtil.d("注销失败" + "code=" + code);
            }
        }

        @Override
        public void onGetAliases(int code, List<SubscribeResult> list) {
            if (code == 0) {//中间值为0的时候表示正确的
                // On success, the whole result list is printed, and the alias and tag callbacks
                // below follow the same pattern.
                LogUtil.d("获取别名成功" + "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                LogUtil.d("获取别名失败" + "code=" + code);
            }
        }

        @Override
        public void onSetAliases(int code, List<SubscribeResult> list) {
            if (code == 0) {//中间值为0的时候表示正确的
                LogUtil.d("设置别名成功" + "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                LogUtil.d("设置别名失败" + "code=" + code);
            }
        }

        @Override
        public void onUnsetAliases(int code, List<SubscribeResult> list) {
            if (code == 0) {//中间值为0的时候表示正确的
                LogUtil.d("取消别名成功" + "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                LogUtil.d("取消别名失败" + "code=" + code);
            }
        }

        @Override
        public void onSetTags(int code, List<SubscribeResult> list) {
            if (code == 0) {//中间值为0的时候表示正确的
                LogUtil.d("设置标签成功" + "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                LogUtil.d("设置标签失败" + "code=" + code);
            }
        }

        @Override
        public void onUnsetTags(int code, List<SubscribeResult> list) {
            if (code == 0) {//中间值为0的时候表示正确的
                LogUtil.d("取消标签成功" + "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                LogUtil.d("取消标签失败" + "code=" + code);
            }
        }

        @Override
        public void onGetTags(int code, List<SubscribeResult> list) {
            if (code == 0) {//中间值为0的时候表示正确的
                LogUtil.d("获取标签成功" + "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                LogUtil.d("获取标签失败" + "code=" + code);
            }
        }

        @Override
        public void onGetPushStatus(int code, int status) {
            // Success needs both code and status to be zero; any other pair, such as code 0 with
            // status 1, is logged as an error.
            if (code == 0 && status == 0) {//中间值为0的时候表示正确的
                LogUtil.d("Push状态正常" + "code=" + code + ",status=" + status);
            } else {
                LogUtil.d("Push状态错误" + "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
            // Uses the same both-zero rule as the push status check.
            if (code == 0 && status == 0) {//中间值为0的时候表示正确的
                LogUtil.d("通知状态正常" + "code=" + code + ",status=" + status);
            } else {
                LogUtil.d("通知状态错误" + "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onSetPushTime(int code, String msg) {
            // Logs the code and the message whatever the code is.
            LogUtil.d("SetPushTime" + "code=" + code + ",result:" + msg);
        }
    };

    /**
     * The first matching ROM check wins, so a device that matches more than one vendor only takes
     * the earlier branch. The Huawei branch only requests a token, and nothing in this class
     * stores that token.
     */
    public static void registerPush() {
        if (RomUtil.isHuawei()) {
            PushManager.requestToken(MiChatApplication.getContext());
        } else if (RomUtil.isVivo()) {
            // vivo push is used only when the device supports it and the package check passes;
            // each failing check drops to MiPush.
            if (PushClient.getInstance(MiChatApplication.getContext()).isSupport()) {
                // 仅指定包名的应用使用vivo推送
                if ("com.mm.miliao".equals("com.mm.youliao")) {
                    PushClient.getInstance(MiChatApplication.getContext()).initialize();
                    // 打开push开关
                    PushClient.getInstance(MiChatApplication.getContext()).turnOnPush(new IPushActionListener() {
                        @Override
                        public void onStateChanged(int state) {
                            // code为0代表成功，非0代表失败
                            if (state != 0) {
                                LogUtil.d("打开push异常[" + state + "]");
                                ErrorReporter.getInstance().report("VIVO推送打开异常 异常码" + state + "--用户id" + UserSession.getUserid(), "", "");
                            } else {
                                LogUtil.d("打开push成功");
                                // push开启后获取regid
                                String regId = PushClient.getInstance(MiChatApplication.getContext()).getRegId();
                                // An empty regId is not saved, so any token stored earlier stays
                                // in place.
                                if (!StringUtil.isEmpty(regId)) {
                                    //把注册成功的信息保存到本地
                                    new SpUtil(SpUtil.PUSH_PREFS).put(SpUtil.KEY_PUSH_TOKEN, regId);

                                }
                            }
                        }
                    });
                } else {
                    MiPushClient.registerPush(MiChatApplication.getContext(), AppConstants.MI_PUSH_APP_ID, AppConstants.MI_PUSH_APP_KEY);
                }
            } else {
                MiPushClient.registerPush(MiChatApplication.getContext(), AppConstants.MI_PUSH_APP_ID, AppConstants.MI_PUSH_APP_KEY);
            }
        } else if (RomUtil.isOppo()) {
            // 仅指定包名的应用使用OPPO推送
            if ("com.mm.miliao".equals("com.mm.shanai") || "com.mm.miliao".equals("com.mm.youliao") || "com.mm.miliao".equals("com.mm.peiliao")) {
                // OPPO registration also needs isSupportPush, and the result comes back through
                // pushCallback.onRegister, which stores or reports it.
                if (com.coloros.mcssdk.PushManager.isSupportPush(MiChatApplication.getContext())) {
                    // Exceptions from the OPPO SDK are printed and logged instead of being
                    // rethrown.
                    try {
                        LogUtil.d("OPPO注册推送");
                        com.coloros.mcssdk.PushManager.getInstance().register(MiChatApplication.getContext(), AppConstants.OPPO_PUSH_APP_KEY, AppConstants.OPPO_PUSH_APP_SECRET, pushCallback);//OPPO推送注册
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(e.getMessage());
                    }
                } else {
                    // OPPO devices without push support fall back to MiPush even when the package
                    // check passes.
                    MiPushClient.registerPush(MiChatApplication.getContext(), AppConstants.MI_PUSH_APP_ID, AppConstants.MI_PUSH_APP_KEY);
                }
            } else {
                // OPPO devices that fail the package check use MiPush.
                MiPushClient.registerPush(MiChatApplication.getContext(), AppConstants.MI_PUSH_APP_ID, AppConstants.MI_PUSH_APP_KEY);
            }
        } else {
            // Any ROM other than the three checked uses MiPush with the app id and key from
            // AppConstants.
            MiPushClient.registerPush(MiChatApplication.getContext(), AppConstants.MI_PUSH_APP_ID, AppConstants.MI_PUSH_APP_KEY);
        }
    }

    /**
     * Mirrors registerPush branch by branch, so the service it undoes matches the one registered,
     * provided the ROM and package checks give the same answers.
     */
    public static void unregisterPush() {
        if (RomUtil.isHuawei()) {
            // Huawei deregistration needs the stored token, and when nothing is saved under
            // KEY_PUSH_TOKEN the call is skipped.
            String registrationId = new SpUtil(SpUtil.PUSH_PREFS).getString(SpUtil.KEY_PUSH_TOKEN, "");
            if (!StringUtil.isEmpty(registrationId)) {
                PushManager.deregisterToken(MiChatApplication.getContext(), registrationId);
            }
        } else if (RomUtil.isVivo()) {
            if (PushClient.getInstance(MiChatApplication.getContext()).isSupport()) {
                // Uses the same package check as registerPush, so vivo push is switched off only
                // where it was switched on.
                if ("com.mm.miliao".equals("com.mm.youliao")) {
                    // 关闭push开关
                    PushClient.getInstance(MiChatApplication.getContext()).turnOffPush(new IPushActionListener() {
                        @Override
                        public void onStateChanged(int state) {
                            // 关闭结果不做处理
                        }
                    });
                } else {
                    // MiPush is unregistered on vivo devices that skipped vivo push at
                    // registration.
                    MiPushClient.unregisterPush(MiChatApplication.getContext());
                }
            } else {
                MiPushClient.unregisterPush(MiChatApplication.getContext());
            }
        } else if (RomUtil.isOppo()) {
            if ("com.mm.miliao".equals("com.mm.shanai") || "com.mm.miliao".equals("com.mm.youliao") || "com.mm.miliao".equals("com.mm.peiliao")) {
                if (com.coloros.mcssdk.PushManager.isSupportPush(MiChatApplication.getContext())) {
                    // Exceptions from the OPPO SDK are printed and logged, not rethrown.
                    try {
                        LogUtil.d("OPPO注册推送");
                        com.coloros.mcssdk.PushManager.getInstance().unRegister();//OPPO推送注销
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(e.getMessage());
                    }
                } else {
                    // OPPO devices without push support unregister from MiPush, the service they
                    // registered with.
                    MiPushClient.unregisterPush(MiChatApplication.getContext());
                }
            } else {
                MiPushClient.unregisterPush(MiChatApplication.getContext());
            }
        } else {
            // Other ROMs unregister MiPush using only the application context.
            MiPushClient.unregisterPush(MiChatApplication.getContext());
        }
    }


}
