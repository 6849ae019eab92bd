/*
 * Sends one coupon code on the calling thread and reports the outcome on the looper's thread. run
 * maps the HTTP response or the parsed XML answer to either no error or an EQTechnicalException.
 * It then calls the dispatcher once, with onSuccess or onFailure. The call goes through a Handler
 * on the given looper, or runs directly when the looper is null.
 */
package com.v3d.equalcore;

import android.os.Handler;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import unnamed.ResultDispatcher;

/**
 * Submits one coupon to the portal and hands the outcome to the dispatcher on the given looper.
 * The portal answers <code>&lt;response status='OK' code='0'&gt;</code>; an HTTP error gives its
 * error code, a response that is not OK its code, and a failed request 5000.
 */
public class CouponTask implements Runnable {

    public final CouponRequest couponRequest;
    public final String coupon;
    public final Looper looper;
    public final ResultDispatcher dispatcher;

    public CouponTask(CouponRequest couponRequest, String coupon, Looper looper, ResultDispatcher dispatcher) {
        this.couponRequest = couponRequest;
        this.coupon = coupon;
        this.looper = looper;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // The timestamp in the thread name tells separate runs apart in logs.
        Thread.currentThread().setName("ASYNCTASK_CouponTask_" + System.currentTimeMillis());
        EQTechnicalException error = null;
        try {
            ResponseWrapper response = couponRequest.send(new CouponRequest.CouponRequestBuilder().setCode(coupon));
            if (response.isError()) {
                // The error code comes from the response wrapper; the HTTP status appears only in
                // the message.
                error = new EQTechnicalException(response.getErrorCode(), "Coupon refused (HTTP " + response.getStatusCode() + ")");
            } else {
                ResponseXmlHandler.ResponseResult result = parse(response.getBodyStream());
                if (!result.isSuccess()) {
                    error = new EQTechnicalException(result.getErrorCode(), "Coupon refused");
                }
            }
        } catch (Exception e) {
            EQLog.w("V3D-EQ-SPOOLER", "Coupon sending failed: " + e);
            error = new EQTechnicalException(5000, "Network error", e);
        }
        // Copied into a final local so the lambda can capture it.
        final EQTechnicalException outcome = error;
        Runnable notification = () -> {
            if (outcome == null) {
                dispatcher.onSuccess();
            } else {
                dispatcher.onFailure(outcome);
            }
        };
        // With no looper the dispatcher runs on the worker thread itself.
        if (looper != null) {
            new Handler(looper).post(notification);
        } else {
            notification.run();
        }
    }

    /**
     * Uses a fresh namespace-aware parser and handler on each call. Parser exceptions propagate to
     * run's catch block.
     */
    public final ResponseXmlHandler.ResponseResult parse(InputStream body) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        ResponseXmlHandler handler = new ResponseXmlHandler();
        factory.newSAXParser().parse(body, handler);
        return handler.getResult();
    }
}
