// Stand-in for the qmsp SDK's configuration class that com.tencent.qmsp.sdk.u.U takes (outside code no
// registry serves). U only passes it along to QmspCore.init.
package com.tencent.qmsp.sdk;

public class QmspConfig {
}
