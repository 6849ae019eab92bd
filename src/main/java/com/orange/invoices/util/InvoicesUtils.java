/*
 * Maps payment statuses to localized strings for invoice screens: one map gives the detailed info
 * text and the other gives the title. Each map is built fresh from the given context's resources.
 * The getters build a whole map and then look up one status, so a status with no entry, or a null
 * status, yields null.
 */
package com.orange.invoices.util;

import android.content.Context;

import com.orange.myorange.obe.R;
import com.orange.payment.data.PaymentDataManager;

import java.util.HashMap;

public class InvoicesUtils {

    /**
     * Covers six statuses, using the info_invoice resources, so the text follows the context's
     * current locale.
     */
    public static HashMap<PaymentDataManager.PaymentStatus,String> initStatusInfo(Context mContext){
        HashMap<PaymentDataManager.PaymentStatus,String> mStatusesInfo=new HashMap<PaymentDataManager.PaymentStatus,String>();
        mStatusesInfo.put(PaymentDataManager.PaymentStatus.PAYMENT_CREATED,mContext.getString(R.string.info_invoice_payment_created));
        mStatusesInfo.put(PaymentDataManager.PaymentStatus.OTHER,mContext.getString(R.string.info_invoice_other));
        mStatusesInfo.put(PaymentDataManager.PaymentStatus.IN_PROGRESS,mContext.getString(R.string.info_invoice_inprogress));
        mStatusesInfo.put(PaymentDataManager.PaymentStatus.CANCELLED_BY_CONSUMER,mContext.getString(R.string.info_invoice_cancelled));
        mStatusesInfo.put(PaymentDataManager.PaymentStatus.NO_BANKING_APP,mContext.getString(R.string.info_invoice_nobankingapp));
        mStatusesInfo.put(PaymentDataManager.PaymentStatus.REFUSED,mContext.getString(R.string.info_invoice_refused));
        return mStatusesInfo;
    }

    /**
     * Uses the same six keys as initStatusInfo but holds the shorter title strings, so both maps
     * can be read for one status.
     */
    public static HashMap<PaymentDataManager.PaymentStatus,String> initStatusTitle(Context mContext){
        HashMap<PaymentDataManager.PaymentStatus,String> mStatusesTitle=new HashMap<PaymentDataManager.PaymentStatus,String>();
        mStatusesTitle.put(PaymentDataManager.PaymentStatus.PAYMENT_CREATED,mContext.getString(R.string.str_invoice_payment_created));
        mStatusesTitle.put(PaymentDataManager.PaymentStatus.OTHER,mContext.getString(R.string.str_invoice_other));
        mStatusesTitle.put(PaymentDataManager.PaymentStatus.IN_PROGRESS,mContext.getString(R.string.str_invoice_inprogress));
        mStatusesTitle.put(PaymentDataManager.PaymentStatus.CANCELLED_BY_CONSUMER,mContext.getString(R.string.str_invoice_cancelled));
        mStatusesTitle.put(PaymentDataManager.PaymentStatus.NO_BANKING_APP,mContext.getString(R.string.str_invoice_nobankingapp));
        mStatusesTitle.put(PaymentDataManager.PaymentStatus.REFUSED,mContext.getString(R.string.str_invoice_refused));
        return  mStatusesTitle;
    }

    /**
     * Rebuilds the six-entry map on every call; for many lookups, keep the result of
     * initStatusInfo instead.
     */
    public static String getStatusInfo(Context context, PaymentDataManager.PaymentStatus status){
        return initStatusInfo(context).get(status);
    }

    /**
     * Like getStatusInfo, this builds the whole map once per call.
     */
    public static String getStatusTitle(Context context, PaymentDataManager.PaymentStatus status){
        return initStatusTitle(context).get(status);
    }

    public static void updateStatus(Context mContext, String cancelledstatus, PayByLinkStatus payByLinkStatus){
    }
}
