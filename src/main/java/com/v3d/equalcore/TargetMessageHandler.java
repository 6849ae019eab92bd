/*
 * Delivers integer events to a WifiKpiService on the thread of the given Looper. postPrimaryEvent
 * queues code 100, which handleOwnerMessage sends to updateWifiStatus. postSecondaryEvent queues
 * code 200, which goes to updateRssi. Each passes its value in arg1 with arg2 unused at -1, and
 * any other code is ignored.
 */
package com.v3d.equalcore;

import android.os.Looper;
import android.os.Message;

public class TargetMessageHandler extends WeakOwnerHandler<WifiKpiService> {
    public TargetMessageHandler(WifiKpiService owner, final Looper looper) {
        super(owner, looper);
    }

    @Override
    public void handleOwnerMessage(final WifiKpiService wifiKpiService, final Message message) {
        switch (message.what) {
            case 200:
                wifiKpiService.updateRssi(message.arg1);
                break;
            case 100:
                wifiKpiService.updateWifiStatus(message.arg1);
                break;
        }
    }
    
    public void postPrimaryEvent(final int arg1) {
        this.sendMessage(this.obtainMessage(100, arg1, -1));
    }
    
    public void postSecondaryEvent(final int arg1) {
        this.sendMessage(this.obtainMessage(200, arg1, -1));
    }
}
