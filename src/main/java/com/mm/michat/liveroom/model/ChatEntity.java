/*
 * Plain chat-message holder that callers read through getters only; nothing in it assigns the
 * fields, so they keep their defaults (0 or null) unless something outside these methods sets
 * them.
 */
package com.mm.michat.liveroom.model;

/**
 * One message of a live room's chat; gift messages carry their gift.
 */
public class ChatEntity {
    private int type;
    private String nickname;
    private String userid;
    private String msgContent;
    private GiftData giftdata;

    public int getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserid() {
        return userid;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public GiftData getGiftdata() {
        return giftdata;
    }

    /**
     * Nested read-only holder for a gift: its image URL and its count.
     */
    public static class GiftData {
        private String gifturl;
        private int count;

        public String getGifturl() {
            return gifturl;
        }

        public int getCount() {
            return count;
        }
    }
}
