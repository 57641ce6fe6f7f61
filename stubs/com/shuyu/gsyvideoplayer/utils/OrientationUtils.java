// Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils from the GSYVideoPlayer library (outside
// code no registry serves): turns the activity between portrait and landscape on request. It listens to
// no orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final ListGSYVideoPlayer videoPlayer;
    // 0 portrait, 1 landscape
    private int isLand;
    // the orientation last requested (ActivityInfo.SCREEN_ORIENTATION_*), portrait at first
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, ListGSYVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    public void resolveByClick() {
        if (isLand == 0) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            isLand = 1;
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            isLand = 0;
        }
        activity.setRequestedOrientation(screenType);
    }

    public int getScreenType() {
        return screenType;
    }

    /** No sensor listener was registered, so there is nothing to let go. */
    public void releaseListener() {
    }
}
