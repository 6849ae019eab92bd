/*
 * Chains two invoice requests through the invoice business manager and passes the results up to a
 * caller-supplied listener. getApiData sends the invoice e-mail request (ID 52). When its response
 * reaches onUpdateUI, the invoices request (ID 3) is sent in place of forwarding that response.
 * Every other response goes to the outer listener. A separate POST (ID 54) carries three callback
 * values, and its response is forwarded the same way.
 */
package com.orange.invoices.data;

import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.InvoiceBusinessManager;
import com.orange.utils.MobistarConstants;

import java.util.HashMap;

/**
 * Data manager that requests the invoice e-mail setting, then the invoices.
 */
public class InvoiceDataManager implements IUIListener {
    /**
     * Outer listener. When it is null, onUpdateUI drops every response, including the ID 52 one
     * that would otherwise start the invoices fetch.
     */
    public IUIListener listener;

    public InvoiceDataManager(IUIListener listener) {
        this.listener = listener;
    }

    /**
     * Called only from onUpdateUI once the e-mail response has arrived. ID 3 is not 52, so its
     * response is forwarded to the outer listener.
     */
    private void fetchInvoices() {
        InvoiceBusinessManager invoiceBusinessManager = (InvoiceBusinessManager) BusinessManagerFactory
                .getBusinessManager(4);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("URL",
                MobistarConstants.SINVOICES_API);
        requestMap.put("version", 3);
        requestMap.put("REQUEST_ID", 3);
        // Registering this instance rather than the outer listener is what lets onUpdateUI see
        // each response first and decide whether to chain or forward.
        requestMap.put("LISTENER", this);
        invoiceBusinessManager.sendRequest(requestMap);
    }

    public final void fetchInvoiceEmail() {

        InvoiceBusinessManager invoiceBusinessManager = (InvoiceBusinessManager) BusinessManagerFactory
                .getBusinessManager(4);

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("URL",
                MobistarConstants.SINVOICES_EMAIL_API);
        requestMap.put("version", 3);
        requestMap.put("REQUEST_ID", 52);
        requestMap.put("LISTENER", this);

        HashMap<String, String> requestParams = new HashMap<>();
        // The only request parameter for the e-mail lookup: key custInvoice with the fixed value
        // "E".
        requestParams.put("custInvoice", "E");
        requestMap.put("REQUEST_PARAMS", requestParams);

        invoiceBusinessManager.sendRequest(requestMap);
    }

    /**
     * Entry point for the caller. It starts only the first step; the invoice list arrives later
     * through the listener after the chained ID 3 request.
     */
    public void getApiData() {
        fetchInvoiceEmail();
    }


    @Override
    public void onUpdateUI(HashMap<String, Object> responseMap) {
        if (listener != null) {
            // The ID read here is the one each request put under REQUEST_ID, which is how the two
            // chained responses are told apart.
            Integer requestID = (Integer) responseMap.get("REQUEST_ID");

            // the e-mail response triggers the invoices request
            if (requestID == 52) {
                fetchInvoices();
            } else {
                listener.onUpdateUI(responseMap);
            }

        }
    }


    /**
     * Sends the three caller values unchanged as POST parameters under request ID 54. Unlike the
     * two GET-style requests, no "version" key is set.
     */
    public void sendValidateCallbackWLHash(String feedBackParam, String callBackTimestamp, String callBackHash) {
        InvoiceBusinessManager invoiceBusinessManager = (InvoiceBusinessManager) BusinessManagerFactory
                .getBusinessManager(4);
        HashMap<String, Object> requestMap = new HashMap<>();

        requestMap.put("REQUEST_TYPE", "post");
        requestMap.put("URL",
                MobistarConstants.SINVOICES_CALLBACK_WL_HASH_API);

        requestMap.put("REQUEST_ID", 54);

        requestMap.put("LISTENER", this);

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("feedBackParam",feedBackParam);
        requestParams.put("callBackTimestamp",callBackTimestamp);
        requestParams.put("callBackHash", callBackHash);

        requestMap.put("REQUEST_PARAMS", requestParams);
        invoiceBusinessManager.sendRequest(requestMap);
    }

}
