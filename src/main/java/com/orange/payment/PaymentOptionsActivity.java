/*
 * Payment web screen configured entirely by intent extras. getIntent stores a PaymentHost and a
 * URL, and createView reads the host back. The overrides give the base web view its URL, a
 * host-specific title and the confirmation text. The reload callbacks are left empty.
 */
package com.orange.payment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.orange.myorange.obe.R;
import com.orange.payment.data.PaymentDataManager.PaymentHost;

public class PaymentOptionsActivity extends PaymentWebViewActivity {

    public PaymentHost host;

    public static Intent getIntent(Context context, String url,PaymentHost host) {
        Intent intent = new Intent(context,PaymentOptionsActivity.class);
        intent.putExtra("host",host);
        intent.putExtra("url",url);
        return intent;
    }

    @Override
    public PaymentHost getHost() {
        // Null until createView has read the "host" extra.
        return this.host;
    }

    @Override
    public String getScreenTitle() {
        if(host == PaymentHost.INVOICES) {
            return getResources().getString(R.string.menu_invoices);
        } else if(host == PaymentHost.RELOAD) {
            return getResources().getString(R.string.menu_reload);
        }
        // Hosts other than INVOICES and RELOAD, including null, get an empty title.
        return "";
    }

    @Override
    public String getURL() {
        // Uses the Activity's own intent, not the static builder of the same name; a missing or
        // empty URL yields null.
        if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            return getIntent().getStringExtra("url");
        }
        return null;
    }

    @Override
    public void createView() {
        if(getIntent() != null) {
            host = (PaymentHost) getIntent().getSerializableExtra("host");
        }
    }

    @Override
    public String showDialog() {
        return getResources().getString(R.string.label_payment_confirmation);
    }

    @Override
    public void onReloadError(String message) {

    }

    @Override
    public void onReloadSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
