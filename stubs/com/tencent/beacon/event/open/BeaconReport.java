// Stand-in for com.tencent.beacon.event.open.BeaconReport from Tencent's beacon SDK (outside code no
// registry serves). com.tencent.qmsp.sdk.u.U asks it by reflection for the path of the native library;
// there is no native library here, so the answer is null.
package com.tencent.beacon.event.open;

public class BeaconReport {

    public static String getSoPath() {
        return null;
    }
}
