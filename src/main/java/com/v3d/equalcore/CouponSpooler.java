package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.ResultDispatcher;

/**
 * Service responsible to submit coupons.
 *
 * Coupon updates are dispatched on a dedicated single-thread executor.
 */
public class CouponSpooler extends AbstractManager implements Disposable {

    /**
     * The executor running coupon tasks.
     */
    public final ThreadPoolExecutorExtended executor;

    /**
     * The looper to use.
     */
    public final Looper looper;

    /**
     * The coupon manager.
     */
    public final CouponRequest couponManager;

    /**
     * Constructor.
     *
     * @param context      the context
     * @param pParam      the configuration
     * @param pLooper      the looper for callback
     * @param pProcessorRegistry  object acting as EntityProcessor registry, from which the "coupon" one will be taken
     */
    public CouponSpooler(Context context, AlwaysAllowedPolicy pParam, Looper pLooper, EntityProcessorRegistry pProcessorRegistry) {
        super(context, pParam);
        looper = pLooper;
        // A single worker with an unbounded queue, so coupons run one at a time in submission
        // order.
        executor = new ThreadPoolExecutorExtended(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        couponManager = (CouponRequest) pProcessorRegistry.getProcessor("coupon");
    }

    /**
     * Send a coupon.
     *
     * @param pCoupon     coupon
     * @param pCallback   callback
     * @param pForceLocalActions flag, only logged here
     */
    public void sendCoupon(String pCoupon, final TaskCallback pCallback, boolean pForceLocalActions) {
        EQLog.v("V3D-EQ-SPOOLER", "sendCoupon(" + pCoupon + ", " + pForceLocalActions + ")");

        // Rejects a new coupon with code 6002 while one is active and unfinished. The check is not
        // atomic, so two concurrent callers can both pass it. A null callback throws here.
        if (executor.getActiveCount() > 0 && executor.getTaskCount() - executor.getCompletedTaskCount() > 0) {
            // Update already running, we get out as soon as possible
            pCallback.onFailure(new EQTechnicalException(6002, "An update already running"));

            return;
        }

        CouponTask couponTask = new CouponTask(
                couponManager,
                pCoupon,
                looper,
                new ResultDispatcher() {
                    @Override
                    public void onFailure(EQTechnicalException pValue) {
                        if (pCallback != null) {
                            pCallback.onFailure(pValue);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (pCallback != null) {
                            pCallback.onSuccess();
                        }
                    }
                });


        executor.submitWithCallback(couponTask, new ThreadPoolExecutorExtended.ErrorCallback() {
            @Override
            public void onFailure(Exception pValue) {
                // An executor-level error is reported with code -1 and the exception as its cause.
                pCallback.onFailure(new EQTechnicalException(-1, pValue));
            }
        });
    }

    @Override
    public void release() {
        // Interrupts the running task and drops queued coupons. The executor is final and is not
        // recreated, so later submissions will be rejected.
        executor.shutdownNow();
    }

    @Override
    public String getName() {
        return "COUPON";
    }

    @Override
    public void start() {
    }

    @Override
    public void stop(EQKpiEvents pKpiEvents) {
    }


}
