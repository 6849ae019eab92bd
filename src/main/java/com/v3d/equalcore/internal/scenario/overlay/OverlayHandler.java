/*
 * Turns Messages posted to a looper into OverlayListener calls. Code 200 carries a finished step's
 * KpiPart in obj; code 300 carries main and step progress in arg1 and arg2 with raw data in obj.
 * Any other code is ignored. These are the same codes OverlayStepService sends to its clients.
 */
package com.v3d.equalcore.internal.scenario.overlay;

import android.os.Looper;
import android.os.Message;

import com.v3d.equalcore.ReferenceHandler;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.KpiPart;

public class OverlayHandler extends ReferenceHandler<OverlayHandler.OverlayListener> {

    public interface OverlayListener {
        void onFinish(KpiPart kpiPart);
        void onStepProgress(int mainProgress, int stepProgress, EQRawDataBase rawDataBase);
    }

    public OverlayHandler(OverlayListener listener, Looper looper) {
        super(listener, looper);
    }

    @Override
    public void onMessage(OverlayListener listener, Message msg) {
        dispatchToListener(listener, msg);
    }

    public void dispatchToListener(OverlayListener listener, Message message) {
        // Unknown codes fall through the switch and are dropped without logging.
        switch (message.what) {
            // Step finished: forward its KpiPart
            case 200:
                listener.onFinish(((KpiPart) message.obj));
                break;
            // Send back progress and raw kpi event
            case 300:
                listener.onStepProgress(message.arg1, message.arg2, (EQRawDataBase) message.obj);
                break;
        }
    }

}
