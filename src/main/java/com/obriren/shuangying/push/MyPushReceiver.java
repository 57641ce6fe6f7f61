/*
 * JPush receiver that only forwards the registration callback to its base class and keeps no
 * registration id.
 */
package com.obriren.shuangying.push;

import android.content.Context;

import cn.jpush.android.service.JPushMessageReceiver;

public final class MyPushReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
    }
}
