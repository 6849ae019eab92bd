/*
 * Routes web responses for the home screen's data sets to the UI listener and caches each data set
 * locally on the way. sendRequest records the caller's listener, puts this manager into the
 * request and hands it to WebRequestResponseHandler. Replies come back through onDataReceived,
 * which branches on REQUEST_ID. For codes 0 and -1 a load method runs on a fresh single-thread
 * executor. On 0 it stores the payload, then on either code it reads the stored data back into the
 * response map and posts the listener call to the main looper. Code -2, and any code for request
 * 1, go straight to the listener on the delivering thread.
 */
package com.orange.managers;

import android.os.Handler;
import android.os.Looper;

import com.orange.application.MMApplication;
import com.orange.database.InvoicesDataSource;
import com.orange.database.PostpaidBalanceDataSource;
import com.orange.database.PrepaidBalancesDataSource;
import com.orange.database.PromotionsDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.listeners.IUIListener;
import com.orange.models.InvoiceModel;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.PrepaidDetailsModel;
import com.orange.models.PromotionsModel;
import com.orange.models.UserProfileModel;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeBusinessManager extends BaseBusinessManager {

    /**
     * Created on the first getInstance call and shared by every caller, so the listener field
     * below is shared too.
     */
    public static HomeBusinessManager instance;
    /**
     * Overwritten by each sendRequest, so every later reply, whatever its request ID, goes to the
     * listener of the latest request.
     */
    public IUIListener listener;

    public static HomeBusinessManager getInstance() {
        if (instance == null) {
            instance = new HomeBusinessManager();
        }
        return instance;
    }

    /**
     * Reads the stored profile directly on the caller's thread, with no web request involved.
     */
    public UserProfileModel getUserProfile() {
        return UserProfileDataSource.getUserProfileData();
    }

    @Override
    public void onDataReceived(HashMap<String, Object> response) {
        // Both keys are unboxed to int, so the map must hold Integer values under REQUEST_ID and
        // responseCode or the cast throws.
        int request_id = (int) response.get("REQUEST_ID");
        int responseCode = (int) response.get("responseCode");
        switch (request_id) {


            case 38: { // loyalty details
                switch (responseCode) {
                    // Code -2 is passed through without touching the stored loyalty settings, on
                    // the thread that delivered the response.
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    // Codes 0 and -1 share one path; loadLoyaltyDetails itself decides whether to
                    // store the payload, and does so only for 0.
                    case 0:
                    case -1:
                        // A new single-thread executor is created per response and shut down once
                        // its task is queued, so its worker ends after the task runs.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->
                        {
                            loadLoyaltyDetails(responseCode, response);
                        });
                        executor.shutdown();
                        break;

                    // Any other response code is dropped and the listener is not called.
                    default:
                        break;
                }
            }
            break;
            // As in the other cases, -2 is forwarded straight to the UI.
            case 50: { // loyalty status
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->
                        {
                            loadLoyaltyStatus(responseCode, response);
                        });
                        executor.shutdown();
                        break;

                    default:
                        break;
                }
            }
            break;
            case 56: { // promotions
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    // Promotions follow the same split: 0 stores the payload and then reloads,
                    // while -1 only reloads the stored list.
                    case 0:
                    case -1:
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->
                        {
                            loadPromotions(responseCode, response);
                        });
                        executor.shutdown();
                        break;


                    default:
                        break;
                }
            }
            break;

            case 3: { // invoices
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->
                        {
                            loadInvoices(responseCode, response);
                        });
                        executor.shutdown();
                        break;
                    default:
                        break;
                }
            }
            break;
            // Prepaid balance, and postpaid balance in case 21, are handled exactly like the cases
            // above, each with its own load method.
            case 22: { // prepaid balance
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->
                        {
                            loadPrepaidBalance(responseCode, response);
                        });
                        executor.shutdown();
                        break;
                    default:
                        break;
                }
            }
            break;
            case 21: { // postpaid balance
                switch (responseCode) {
                    case -2:
                        listener.onUpdateUI(response);
                        break;
                    case 0:
                    case -1:
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() ->
                        {
                            loadPostpaidBalance(responseCode, response);
                        });
                        executor.shutdown();
                        break;
                    default:
                        break;
                }
            }
            break;
            // Request 1 is forwarded for any response code, with no caching and no background
            // thread.
            case 1: {
                listener.onUpdateUI(response);
            }
            break;
            // Unknown request IDs are ignored.
            default: {

            }
            break;
        }
    }

    @Override
    public void sendRequest(HashMap<String, Object> request) {
        // The base class sees the map while it still holds LISTENER, because the listener is
        // removed only afterwards.
        super.sendRequest(request);
        // remove both returns the listener and drops it from the map before the map is passed on.
        listener = (IUIListener) request.remove("LISTENER");
        // The request map is changed in place, so the caller's map now holds this manager instead
        // of its listener.
        request.put("BUSINESS_LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(request);
    }

    // Promotions Section

    public final void loadPromotions(int responseCode, HashMap<String, Object> response) {
        // Handler bound to the main looper, so the listener call posted below runs on the UI
        // thread even though this method runs on an executor thread.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // Only code 0 stores the payload; on -1 the payload is ignored and only the stored list is
        // sent.
        if (responseCode == 0) {
            // Unchecked cast: for this request the payload must be an ArrayList of
            // PromotionsModel.
            ArrayList<PromotionsModel> promotions = (ArrayList<PromotionsModel>) response.get("response");
            PromotionsDataSource.insertPromotions(promotions);
        }
        // Reading back after the insert means the UI receives what the data source holds, not the
        // raw payload.
        ArrayList<PromotionsModel> pp = PromotionsDataSource.getPromotionList();
        // Replaces the payload in the same map that is then handed to the listener.
        response.put("response", pp);
        // The map is fully filled before posting, so the main thread sees the finished response.
        uiHandler.post(() -> notifyPromotionsUi(response));
    }

    public final void notifyPromotionsUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    // Prepaid billing section

    private void loadPrepaidBalance(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // Both branches end the same way: they send whatever the data source holds, with an insert
        // first only on 0.
        if (responseCode == 0) {
            ArrayList<PrepaidDetailsModel> balance = (ArrayList<PrepaidDetailsModel>) response.get("response");
            PrepaidBalancesDataSource.insertPrepaidBalance(balance);
            ArrayList<PrepaidDetailsModel> pp = PrepaidBalancesDataSource.getPrepaidBalance();
            response.put("response", pp);
        } else {
            ArrayList<PrepaidDetailsModel> pp = PrepaidBalancesDataSource.getPrepaidBalance();
            response.put("response", pp);
        }
        uiHandler.post(() -> notifyPrepaidBalanceUi(response));
    }

    private void notifyPrepaidBalanceUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    // Postpaid billing section
    public final void loadPostpaidBalance(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // Same pattern as prepaid: on 0 the payload list is inserted, and either code sends the
        // stored postpaid balance.
        if (responseCode == 0) {
            ArrayList<PostpaidDetailsModel> balance = (ArrayList<PostpaidDetailsModel>) response.get("response");
            PostpaidBalanceDataSource.insertPostpaidBalance(balance);
            ArrayList<PostpaidDetailsModel> pp = PostpaidBalanceDataSource.getPostpaidBalance();
            response.put("response", pp);
        } else {
            ArrayList<PostpaidDetailsModel> pp = PostpaidBalanceDataSource.getPostpaidBalance();
            response.put("response", pp);
        }
        uiHandler.post(() -> notifyPostpaidBalanceUi(response));
    }

    private void notifyPostpaidBalanceUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    // Invoice billing section

    private void loadInvoices(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // Invoices use the same store-then-reload sequence, on the same InvoicesDataSource that
        // InvoiceBusinessManager uses for request 3.
        if (responseCode == 0) {
            ArrayList<InvoiceModel> invoices = (ArrayList<InvoiceModel>) response.get("response");
            InvoicesDataSource.insertInvoice(invoices);
        }
        ArrayList<InvoiceModel> pp = InvoicesDataSource.getInvoiceList();
        response.put("response", pp);
        uiHandler.post(() -> notifyInvoiceUi(response));
    }

    private void notifyInvoiceUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    //Loyalty status
    public final void loadLoyaltyStatus(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            // On 0 the payload is a map with String values under status and description; a value
            // of another type there makes the cast throw.
            HashMap<String, Object> mapRes = (HashMap<String, Object>) response.get("response");

            // These settings keys are shared with loadLoyaltyDetails, so a reply to either request
            // refreshes what the other reads.
            MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyStatus", (String) mapRes.get("status"));
            MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyDescription", (String) mapRes.get("description"));

        }
        // Built from settings on both codes, so -1 reports the last stored values; before any
        // stored value both default to "0", giving {loyaltyStatus=0, loyaltyDescription=0}.
        HashMap<String, Object> mapRes = new HashMap<String, Object>();

        mapRes.put("loyaltyStatus", MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyStatus", "0"));
        mapRes.put("loyaltyDescription", MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyDescription", "0"));

        response.put("response", mapRes);

        uiHandler.post(() -> notifyLoyaltyStatusUi(response));
    }

    public final void notifyLoyaltyStatusUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

    //Loyalty Info
    public final void loadLoyaltyDetails(int responseCode, HashMap<String, Object> response) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        if (responseCode == 0) {
            // The details payload carries four strings: status, description, campaignDetail and
            // offers.
            HashMap<String, Object> mapRes = (HashMap<String, Object>) response.get("response");

            MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyStatus", (String) mapRes.get("status"));
            MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyDescription", (String) mapRes.get("description"));
            // Campaign and offers are written only here; loadLoyaltyStatus neither stores nor
            // sends them.
            MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyCampaign", (String) mapRes.get("campaignDetail"));
            MUtility.setSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyOffers", (String) mapRes.get("offers"));

        }
        HashMap<String, Object> mapRes = new HashMap<String, Object>();

        mapRes.put("loyaltyStatus", MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyStatus", "0"));
        mapRes.put("loyaltyDescription", MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyDescription", "0"));
        // Unlike status and description, these two default to null, so the UI receives null for
        // them until a value has been stored.
        mapRes.put("loyaltyCampaign", MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyCampaign", null));
        mapRes.put("loyaltyOffers", MUtility.getSetting(MMApplication.getInstance().getApplicationContext(), "loyaltyOffers", null));

        response.put("response", mapRes);

        uiHandler.post(() -> notifyLoyaltyDetailsUi(response));
    }

    public final void notifyLoyaltyDetailsUi(HashMap<String, Object> response) {
        listener.onUpdateUI(response);
    }

}
