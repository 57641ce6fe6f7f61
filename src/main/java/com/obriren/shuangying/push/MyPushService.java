/*
 * Empty JPush service subclass with no behaviour of its own.
 */
package com.obriren.shuangying.push;

import cn.jpush.android.service.JCommonService;

public final class MyPushService extends JCommonService {

}
