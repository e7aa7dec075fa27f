/*
 * Serializable so it can travel as an Intent extra; LiveScreenActivity.room reads it back, and its
 * toString is the text the live screens print.
 */
package com.mm.michat.liveroom.model;

import java.io.Serializable;

/**
 * A live room, as sent between screens and carried by a room link's JSON.
 */
public class LiveListInfo implements Serializable {
    public String roomid;
    public String userid;
    public String nickname;
    public String title;

    @Override
    public String toString() {
        return title + " (" + roomid + ") " + nickname + " / " + userid;
    }
}
