/*
 * Shows one Orange Box deal from the fragment arguments and lets the user accept it. onCreateView
 * splits the HTML description into a short text and a web-view body, and shows the accept row only
 * when the deal is acceptable. The accept button sends the request through
 * OrangeBoxOfferBusinessManager with this fragment as listener. onUpdateUI turns a successful
 * reply into a MyPresentsModel via toPresent and hands it to the host, or shows an error dialog.
 */
package com.orange.loyalty.orangebox.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.orange.database.JSONParser;
import com.orange.general.ui.BaseFragment;
import com.orange.listeners.IUIListener;
import com.orange.loyalty.gifts.ui.GiftDetailsActivity;
import com.orange.loyalty.orangebox.listener.OrangeBoxOfferAcceptedListener;
import com.orange.managers.OrangeBoxOfferBusinessManager;
import com.orange.models.MyPresentsModel;
import com.orange.models.OrangeBoxDetailsModel;
import com.orange.models.VoucherModel;
import com.orange.myorange.obe.databinding.FragmentOrangeBoxAcceptGiftBinding;
import com.orange.utils.HtmlCompat;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * An Orange Box deal (the EXTRA_ORANGE_BOX argument): its description, and accepting it (request
 * 61). The accepted present, with its voucher, goes to the host.
 */
public class OrangeBoxAcceptFragment extends BaseFragment implements IUIListener {

    public static final int REQUEST_ACCEPT = 61;

    public FragmentOrangeBoxAcceptGiftBinding binding;
    public OrangeBoxDetailsModel box;
    public OrangeBoxOfferAcceptedListener listener;
    public Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the error dialog in onUpdateUI, which uses it rather than getActivity.
        hostContext = context;
        // Stays null when the host does not implement the callback; an accepted deal is then only
        // tracked.
        if (context instanceof OrangeBoxOfferAcceptedListener) {
            listener = (OrangeBoxOfferAcceptedListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrangeBoxAcceptGiftBinding.inflate(inflater, container, false);
        // With no arguments or no box, the views keep their layout defaults and sendCurrentRequest
        // does nothing.
        box = getArguments() == null ? null : getArguments().getParcelable(GiftDetailsActivity.EXTRA_ORANGE_BOX);
        if (box != null) {
            String description = box.getDescription() == null ? "" : box.getDescription();
            if (description.contains("<short_desc>")) {
                // split with limit -1 keeps empty parts, and index 1 is the text between the first
                // and second tag: "a<short_desc>b<short_desc>c" gives "b". With a single tag it is
                // everything after it.
                binding.textviewGiftDescription.setText(HtmlCompat.fromHtml(description.split("<short_desc>", -1)[1]));
            } else {
                binding.textviewGiftDescription.setVisibility(View.GONE);
            }
            // Same rule for the body; without a long_desc tag the whole description, tags
            // included, goes to the web view.
            String body = description.contains("<long_desc>") ? description.split("<long_desc>", -1)[1] : description;
            binding.webviewGift.getSettings().setDefaultTextEncodingName("utf-8");
            // The asset base URL lets relative references in the generated HTML resolve against
            // the app's assets.
            binding.webviewGift.loadDataWithBaseURL("file:///android_asset/", MUtility.createBasicHTML(body), "text/html", "utf-8", null);
            // A deal already bought, or not for sale, cannot be accepted again.
            boolean acceptable = !"true".equalsIgnoreCase(box.getPurchased()) && !"false".equalsIgnoreCase(box.getPurchasable());
            // Null flags count as acceptable, since equalsIgnoreCase(null) is false: only an
            // explicit "true" purchased or "false" purchasable hides the row.
            binding.llAcceptAndShare.setVisibility(acceptable ? View.VISIBLE : View.GONE);
        }
        // Whatever id is passed here, sendCurrentRequest always sends REQUEST_ACCEPT.
        binding.buttonAccept.setOnClickListener(v -> sendCurrentRequest(REQUEST_ACCEPT));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Orange_Box_Offer_Detail");
    }

    @Override
    public void sendCurrentRequest(int requestId) {
        if (box == null) {
            return;
        }
        // The progress shown here is hidden first thing in onUpdateUI, whatever the reply.
        MUtility.showProgress(getActivity());
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SHAND_ACCEPT_OFFER_API);
        request.put("REQUEST_ID", REQUEST_ACCEPT);
        // This fragment, as IUIListener, is given as the target for the reply.
        request.put("LISTENER", this);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("offerId", box.getOfferId());
        request.put("REQUEST_PARAMS", parameters);
        new OrangeBoxOfferBusinessManager().sendRequest(request);
        TrackingHelper.trackEvent("Orange_Box_Accept_Start");
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> data) {
        MUtility.hideProgress();
        // Replies that arrive after the view is gone, or that carry another request id, are
        // dropped once the progress is hidden.
        if (getView() == null || (int) data.get("REQUEST_ID") != REQUEST_ACCEPT) {
            return;
        }
        int responseCode = (int) data.get("responseCode");
        // Only responseCode 0 is parsed; any other code, or a reply that toPresent cannot read,
        // takes the failure path.
        MyPresentsModel present = responseCode == 0 ? toPresent(data.get("response")) : null;
        if (present == null) {
            TrackingHelper.trackEvent("Orange_Box_Accept_Failure");
            String message = (String) data.get("errorMessage");
            // An empty or missing message is passed on as null.
            MUtility.showErrorDialog(hostContext, TextUtils.isEmpty(message) ? null : message, null);
            return;
        }
        TrackingHelper.trackEvent("Orange_Box_Accept_Success");
        if (listener != null) {
            listener.onOrangeBoxOfferAccepted(present);
        }
    }

    /**
     * The accepted present: the deal with the voucher of the answer (the accept reply read as a
     * map with "voucher"), or the present itself when the answer came as one or as JSON.
     */
    public MyPresentsModel toPresent(Object response) {
        try {
            // A map reply yields a new present with only the deal's description and the voucher
            // set. A voucher value of another type throws ClassCastException, which is caught
            // below.
            if (response instanceof Map) {
                MyPresentsModel present = new MyPresentsModel();
                present.setDescription(box.getDescription());
                present.setmVoucherModel((VoucherModel) ((Map) response).get("voucher"));
                return present;
            } else if (response instanceof MyPresentsModel) {
                return (MyPresentsModel) response;
            } else if (response instanceof JSONObject) {
                return JSONParser.parseAcceptOrangeBoxOffers((JSONObject) response);
            } else if (response instanceof String) {
                return JSONParser.parseAcceptOrangeBoxOffers(new JSONObject((String) response));
            }
        } catch (Exception e) {
            MUtility.writeFileLogs("Orange box accept : " + e.getMessage());
        }
        // A null reply, or a reply of any other type, also ends here.
        return null;
    }
}
