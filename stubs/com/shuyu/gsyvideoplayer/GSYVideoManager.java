// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager from the GSYVideoPlayer library (outside code no
// registry serves): remembers the player that last started and puts it back to its normal state on release.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class GSYVideoManager {

    public static ListGSYVideoPlayer current;

    public static void releaseAllVideos() {
        if (current != null) {
            current.currentState = ListGSYVideoPlayer.STATE_NORMAL;
            current = null;
        }
    }
}
