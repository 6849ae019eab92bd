/*
 * Routes web responses for the invoice screens to the UI listener and caches invoice lists and
 * e-bill activation data locally. sendRequest records the caller's listener and passes the
 * request, with this manager under BUSINESS_LISTENER, to WebRequestResponseHandler. Replies return
 * to onDataReceived, which branches on REQUEST_ID. For codes 0 and -1, requests 3, 24, 25 and 54
 * run a load method on a new single-thread executor. That method stores or looks up the payload as
 * needed and posts the listener call to the main looper. The other known requests are forwarded
 * directly, some only for selected codes.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.database.InvoicesDataSource;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;
import com.orange.models.EbillActivationModel;
import com.orange.models.InvoiceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InvoiceBusinessManager extends BaseBusinessManager {
    /**
     * Created on the first getInstance call and shared; its listener is replaced on each
     * sendRequest.
     */
    public static InvoiceBusinessManager instance;
    public IUIListener listener;

    public static InvoiceBusinessManager getInstance() {
        if (instance == null) {
            instance = new InvoiceBusinessManager();
        }
        return instance;
    }

    @Override
    public void onDataReceived(HashMap<String, Object> response) {
        // Both values are unboxed, so the map must hold Integers under these keys.
        int request_id = (int) response.get("REQUEST_ID");
        int responseCode = (int) response.get("responseCode");
        switch (request_id) {

            case 20:
            case 40: {
                // Requests 20 and 40 reach the UI only for codes 0, -2 and -1; any other code is
                // dropped.
                if (responseCode == 0 || responseCode == -2 || responseCode == -1) {
                    listener.onUpdateUI(response);
                }
            }
            break;


            case 3: { // invoice list
                switch (responseCode) {
                    // -2 bypasses the cache and is forwarded on the delivering thread.
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        ExecutorService executors = Executors.newSingleThreadExecutor();
                        executors.execute(() ->      //ExecutorService is used to execute the Runnables while the UI updates in the ui thread via Handler.
                        {
                            loadInvoiceList(responseCode, response);
                        });
                        executors.shutdown();
                        break;
                    default:
                        break;
                }
            }
            break;


            case 24: { // activation info
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        // Activation info, and activation benefits in case 25, follow the same
                        // split between 0 and -1 as the invoice list.
                        ExecutorService executors = Executors.newSingleThreadExecutor();
                        executors.execute(() ->      //ExecutorService is used to execute the Runnables while the UI updates in the ui thread via Handler.
                        {
                            loadActivationInfo(responseCode, response);
                        });
                        break;

                    default:
                        break;
                }
            }
            break;

            case 25: { // activation benefits
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        ExecutorService executors = Executors.newSingleThreadExecutor();
                        executors.execute(() ->      //ExecutorService is used to execute the Runnables while the UI updates in the ui thread via Handler.
                        {
                            loadActivationBenefits(responseCode, response);
                        });
                        break;

                    default:
                        break;
                }
            }
            break;

            case 52: {
                switch (responseCode) {
                    // Request 52 is forwarded only for -1 and 0; -2 and any other code fall to
                    // default and are dropped.
                    case -1:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                        listener.onUpdateUI(response);
                        break;

                    default:
                        break;
                }
            }
            break;
            case 53: {
                // Request 53 is forwarded for any code.
                listener.onUpdateUI(response);
            }
            break;
            case 54: { // feedback message
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        ExecutorService executors = Executors.newSingleThreadExecutor();
                        executors.execute(() ->      //ExecutorService is used to execute the Runnables while the UI updates in the ui thread via Handler.
                        {
                            loadFeedbackMessage(responseCode, response);
                        });
                        break;

                    default:
                        break;
                }
            }
            break;
            case 51: {
                // Same code filter as requests 20 and 40.
                if ((responseCode == 0 || responseCode == -2 || responseCode == -1)) {
                    listener.onUpdateUI(response);
                }
            }
            break;

            case 1: {
                listener.onUpdateUI(response);
            }
            break;

            default: {

            }
            break;
        }

    }

    @Override
    public void sendRequest(HashMap<String, Object> request) {
        super.sendRequest(request);
        // Taking the listener out with remove keeps it out of the map that is passed on.
        listener = (IUIListener) request.remove("LISTENER");
        request.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(request);
    }

    //Invoice List
    private void loadInvoiceList(int responseCode, HashMap<String, Object> response) {
        // Main-looper handler, so the listener runs on the UI thread after the executor work.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // On 0 the payload list is inserted first; on -1 it is ignored and only the stored
        // invoices are sent.
        if (responseCode == 0) {
            ArrayList<InvoiceModel> invoices = (ArrayList<InvoiceModel>) response.get("response");
            InvoicesDataSource.insertInvoice(invoices);
        }
        // This reads the same InvoicesDataSource list that HomeBusinessManager fills for request
        // 3.
        ArrayList<InvoiceModel> invoices = InvoicesDataSource.getInvoiceList();
        response.put("response", invoices);
        uiHandler.post(() -> notifyInvoiceListUi(response));
    }

    private void notifyInvoiceListUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    //Activation info
    private void loadActivationInfo(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            ArrayList<EbillActivationModel> info = (ArrayList<EbillActivationModel>) response.get("response");
            // Activation info and benefits are stored separately, and each load method reads back
            // only its own list.
            InvoicesDataSource.inserteActivationInfo(info);
        }
        ArrayList<EbillActivationModel> pp = InvoicesDataSource.getActivationInfo();
        response.put("response", pp);
        uiHandler.post(() -> notifyActivationInfoUi(response));
    }

    private void notifyActivationInfoUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    //Activation Benifits
    private void loadActivationBenefits(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            ArrayList<EbillActivationModel> info = (ArrayList<EbillActivationModel>) response.get("response");
            InvoicesDataSource.inserteActivationBenefits(info);
        }
        ArrayList<EbillActivationModel> pp = InvoicesDataSource.getActivationBenefits();
        response.put("response", pp);
        uiHandler.post(() -> notifyActivationBenefitsUi(response));
    }

    private void notifyActivationBenefitsUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    private void loadFeedbackMessage(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // On 0 the payload is a String parameter that is replaced by the matching stored message;
        // on -1 the response goes to the UI unchanged.
        if (responseCode == 0) {
            String message = MoreInfoContentDataSource.getMessageForFeedbackParam((String) response.get("response"));
            response.put("response", message);
        }
        // The call is posted even when no lookup ran, so for codes 0 and -1 the listener always
        // runs on the main thread.
        uiHandler.post(() -> notifyFeedbackMessageUi(response));
    }

    private void notifyFeedbackMessageUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

}
