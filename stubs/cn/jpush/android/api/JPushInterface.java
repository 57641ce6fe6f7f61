// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (outside code no registry serves).
// It connects to no push server; init only records that push was started, so a test can see it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean inited;

    public static void init(Context context) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }
}
