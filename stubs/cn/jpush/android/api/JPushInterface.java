// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (outside code no registry serves).
// It connects to no push server; init only records which context started push, so a test can see it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static Context initedWith;

    public static void init(Context context) {
        initedWith = context;
    }

    public static boolean isInited(Context context) {
        return initedWith == context;
    }
}
