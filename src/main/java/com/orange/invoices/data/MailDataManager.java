/*
 * Posts an e-mail address for e-invoicing and relays every response unchanged to a caller-supplied
 * listener. The stored "emailStatus" setting decides between the activate endpoint (ID 20) and the
 * update endpoint (ID 40).
 */
package com.orange.invoices.data;

import android.content.Context;

import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.InvoiceBusinessManager;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.HashMap;

public class MailDataManager implements IUIListener {

    public IUIListener listener;
    public final Context context;

    public MailDataManager(Context context, IUIListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> responseMap) {
        // Responses are dropped when no listener was given.
        if (listener != null) {
            listener.onUpdateUI(responseMap);
        }
    }

    public void postEmailAddress(String email) {
        // Returns null when the setting has never been stored, which selects activation below.
        String emailStatus = MUtility.getSetting(context,"emailStatus", null) ;
        InvoiceBusinessManager invoiceBusinessManager = (InvoiceBusinessManager) BusinessManagerFactory.getBusinessManager(4);
        HashMap<String, Object> requestMap = new HashMap<>();
        // Only the value "1" (compared ignoring case) selects update. null or any other value, for
        // example "0", selects activate with ID 20.
        if(emailStatus == null){
            requestMap.put("URL", MobistarConstants.SACTIVATE_E_INVOICE_API);
            requestMap.put("REQUEST_ID", 20);
        }else if(emailStatus.equalsIgnoreCase("1")){
            requestMap.put("URL", MobistarConstants.SUPDATE_E_INVOICE_API);
            requestMap.put("REQUEST_ID", 40);
        }else {
            requestMap.put("URL", MobistarConstants.SACTIVATE_E_INVOICE_API);
            requestMap.put("REQUEST_ID", 20);
        }

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("emailAddress", email);
        requestMap.put("REQUEST_PARAMS", requestParams);
        // Every variant is a POST whose single parameter emailAddress carries the argument as
        // given.
        requestMap.put("REQUEST_TYPE", "post");
        requestMap.put("LISTENER", this);
        invoiceBusinessManager.sendRequest(requestMap);
    }

}
