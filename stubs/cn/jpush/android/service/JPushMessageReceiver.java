// Stand-in for the JPush SDK's cn.jpush.android.service.JPushMessageReceiver (outside code no registry
// serves). No push server sends anything here, so the base handling is empty.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
