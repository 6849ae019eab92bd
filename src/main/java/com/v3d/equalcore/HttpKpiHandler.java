package com.v3d.equalcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQHttpRawData;

/**
 * Hands the HTTP test's final KPI part and its progress raw data from the socket threads over to
 * the step's looper, where onKpiPart and onRawData run in posting order.
 */
public abstract class HttpKpiHandler extends Handler {

    /**
     * These two codes tell the message kinds apart in handleMessage.
     */
    private static final int MESSAGE_KPI_PART = 1;
    private static final int MESSAGE_RAW_DATA = 2;

    public HttpKpiHandler(Looper looper) {
        super(looper);
    }

    public abstract void onKpiPart(EQHttpKpiPart kpiPart);

    public abstract void onRawData(int requestCode, int responseCode, EQHttpRawData rawData);

    public void handleKpiPart(EQHttpKpiPart kpiPart) {
        // sendMessage may be called from any thread; onKpiPart runs later on the handler's looper.
        sendMessage(obtainMessage(MESSAGE_KPI_PART, kpiPart));
    }

    public void postRawData(int requestCode, int responseCode, EQHttpRawData rawData) {
        // requestCode and responseCode travel in arg1 and arg2, and only rawData in obj.
        sendMessage(obtainMessage(MESSAGE_RAW_DATA, requestCode, responseCode, rawData));
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        switch (msg.what) {
            case MESSAGE_KPI_PART:
                onKpiPart((EQHttpKpiPart) msg.obj);
                break;
            case MESSAGE_RAW_DATA:
                onRawData(msg.arg1, msg.arg2, (EQHttpRawData) msg.obj);
                break;
        }
    }
}
