/*
 * Runs a three-step top-up screen: choose a recipient number, choose an amount, then pay. Typing
 * or picking a contact fills the number field, and a text watcher restyles it and reopens the
 * recipient step on each change. Tapping the amount or pay step checks the number and either
 * reuses the loaded amount list or sends an info request. The answer comes back in onUpdateUI,
 * which fills amountList, validatedNumber and a preselected amount. Payment goes through
 * PaymentDataManager, whose callbacks on this fragment save the number and leave the screen. The
 * fields lastConvertedNumber, validatedNumber, amountList, selectedReload and defaultAmountIndex
 * carry state between these steps and decide when a new info request is needed.
 */
package com.orange.reload.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.database.UserProfileDataSource;
import com.orange.general.constants.RequestCodes;
import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.ui.BaseFragment;
import com.orange.home.ui.MainActivity;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.ReloadBusinessManager;
import com.orange.models.HostedCheckoutRequest;
import com.orange.models.PaymentInfo;
import com.orange.models.ReloadModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentReloadAlternateBinding;
import com.orange.myorange.obe.databinding.IncludeReloadLayoutBinding;
import com.orange.myorange.obe.databinding.IncludeToolbarTitleBinding;
import com.orange.myorange.obe.databinding.ItemReloadPaymentOptionsListBinding;
import com.orange.myorange.obe.databinding.ItemReloadRecipientBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.payment.data.PaymentDataManager;
import com.orange.payment.data.PaymentDeepLinkInfo;
import com.orange.payment.data.PaymentUtils;
import com.orange.payment.interfaces.PaymentStatusListener;
import com.orange.reload.adapter.ContactDataRecyclerAdapter;
import com.orange.reload.adapter.ReloadAmountAdapter;
import com.orange.reload.listener.ContactItemClickListener;
import com.orange.reload.listener.ReloadItemClickListener;
import com.orange.reload.listener.ReloadSuccessfulListener;
import com.orange.reload.utils.ReloadTracking;
import com.orange.reload.utils.ReloadUtils;
import com.orange.utils.MMEditText;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;
import com.orange.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ReloadFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, PaymentStatusListener {

    public RelativeLayout selectContactButton;
    public ImageButton infoButton, backButton, clearButton;
    public MMEditText numberInput;
    public MMTextView phoneLabel;
    public View statusDummy;
    public TextView toolbarTitle, bankAppText, bankAppDescription;
    public RecyclerView recyclerContacts, amountRecycler;
    public ListView savedNumbersList;
    public ContactDataRecyclerAdapter contactAdapter;
    /**
     * Set by showSuccessDialog so that reloadSuccessListener can dismiss the dialog it belongs to.
     */
    public ReloadSuccessFragment successFragment;
    /**
     * Replaced with a new instance on each status check, payment start or retry; this fragment is
     * passed as its status listener.
     */
    public PaymentDataManager paymentManager;
    public BackPressedListener backPressedListener;
    /**
     * Raw list of ReloadModel entries from the info response. When it is empty, validateAndAdvance
     * and startPaymentFlow send a new info request instead of reusing it.
     */
    public ArrayList amountList = new ArrayList();
    /**
     * Set only through reloadItemListener; supplies the amount and type for the payment payload
     * and the values for checkout tracking.
     */
    public ReloadModel selectedReload = null;
    public String msisdn;
    public Context hostContext;
    /**
     * Contact picked for the current input; dropped by clearMismatchedSaved as soon as the field
     * text no longer equals its number, so only a matching pick keeps its name when saved.
     */
    public SavedReloadNumbers savedNumber;
    /**
     * Number that the loaded amounts belong to. validateAndAdvance and startPaymentFlow compare it
     * with the converted input and send a new info request when they differ.
     */
    public String lastConvertedNumber;
    public FragmentReloadAlternateBinding binding;
    public View rootView;
    /**
     * Adapter position of the chosen amount; sent as a string to checkout tracking.
     */
    public int selectedAmountPosition = -1;
    /**
     * Index of the preselected amount in amountList; -1 means no usable list, and startPaymentFlow
     * then fetches again instead of paying.
     */
    public int defaultAmountIndex = -1;
    /**
     * Converted number that the last eligible info response was for; collapseItem shows a green
     * badge and a summary only while it equals the converted input.
     */
    public String validatedNumber = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bindViews reads from this binding, and every later step uses the views it assigns, so
        // inflation has to come first.
        binding = FragmentReloadAlternateBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        bindViews();

        // A payment deep link in the arguments leads to a status check. With both a checkout id
        // and a merchant id it is queried directly. With only a merchant id, a checkout id saved
        // under that merchant and the RELOAD host name is looked up first, and nothing happens if
        // none is found.
        if (getArguments() != null) {
            String deepLink = getArguments().getString(MainActivity.EXTRA_DEEPLINK);
            PaymentDataManager.PaymentHost paymentHost = PaymentDataManager.PaymentHost.RELOAD;
            PaymentDeepLinkInfo paymentDeepLinkDataModel = PaymentUtils.handlePaymentDeepLink(paymentHost, deepLink);
            if (paymentDeepLinkDataModel != null) {
                if (!TextUtils.isEmpty(paymentDeepLinkDataModel.getCheckoutId()) && !TextUtils.isEmpty(paymentDeepLinkDataModel.getMerchantId())) {
                    // hostContext is assigned in onAttach, which runs before onCreateView.
                    paymentManager = new PaymentDataManager(hostContext, paymentHost, this);
                    paymentManager.getPaymentStatus(paymentDeepLinkDataModel.getCheckoutId(), paymentDeepLinkDataModel.getMerchantId());
                } else if (!TextUtils.isEmpty(paymentDeepLinkDataModel.getMerchantId()) && TextUtils.isEmpty(paymentDeepLinkDataModel.getCheckoutId())) {
                    PaymentDeepLinkInfo savedPaymentDeepLinkInfo = PaymentUtils.getSavedCheckoutId(hostContext, paymentDeepLinkDataModel.getMerchantId(), paymentHost.name());
                    if (savedPaymentDeepLinkInfo != null && !TextUtils.isEmpty(savedPaymentDeepLinkInfo.getCheckoutId())) {
                        paymentManager = new PaymentDataManager(hostContext, paymentHost, this);
                        paymentManager.getPaymentStatus(savedPaymentDeepLinkInfo.getCheckoutId(), paymentDeepLinkDataModel.getMerchantId());
                    }
                }
            }
        }

        // Customers whose type is not POSTPAID get the status spacer and the back button in the
        // toolbar.
        if (!UserProfileDataSource.getUserProfileData().getCustomerType().equalsIgnoreCase("POSTPAID")) {
            statusDummy.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }

        toolbarTitle.setText(R.string.menu_reload);
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        selectContactButton.setOnClickListener(this);

        amountRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        amountRecycler.addItemDecoration(new FaqItemDivider(hostContext));

        recyclerContacts.setLayoutManager(new LinearLayoutManager(hostContext));
        recyclerContacts.addItemDecoration(new FaqItemDivider(hostContext));

        // Each step header gets its number, title and click handler before any expand or collapse
        // restyles it.
        setupItemView(ReloadItem.RECIPIENT);
        setupItemView(ReloadItem.CHOOSEAMOUNT);
        setupItemView(ReloadItem.PAY);

        String customerType = UserProfileDataSource.getUserProfileData().getCustomerType();
        if (customerType != null && (customerType.equalsIgnoreCase("PREPAID") || customerType.equalsIgnoreCase("HYBRID"))) {
            // Prepaid and hybrid users get their own number prefilled, with a leading 32 replaced
            // by 0: "32470123456" becomes "0470123456", and other strings are kept as they are.
            String raw = PhoneNumberUtils.stripSeparators(
                    UserProfileDataSource.getUserProfileData().getMSISDN());
            String msisdn = raw.startsWith("32") ? "0" + raw.substring(2) : raw;
            numberInput.setText(msisdn);
        } else {
            // The clear is posted, so it runs on a later pass of the UI loop, after the watcher
            // below has been added.
            numberInput.post(new Runnable() {
                @Override
                public void run() {
                    numberInput.setText("");
                }
            });
            ViewUtils.hideClipBoardDialog(numberInput);
        }

        // Added after the prefill, so the initial setText does not run the watcher; the posted
        // clear in the other branch does run it.
        addNumberWatcher();
        // advanceTo toggles the recipient step and closes the other two; expandItem then reopens
        // the recipient step if the toggle closed it, so the screen always starts with only the
        // recipient step open.
        advanceTo(ReloadItem.RECIPIENT);
        expandItem(ReloadItem.RECIPIENT);
        reloadContactList();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Refreshed again in startPaymentFlow and onTryAgain, which send it as the initiator of
        // the reload.
        msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
        numberInput.requestFocus();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bank-app labels depend on whether the banking app is installed, so they are set
        // again on each resume and reflect an install made while the user was away.
        if (bankAppText != null && bankAppDescription != null) {
            if (!ReloadUtils.isBenGenAppInstalled(hostContext)) {
                bankAppText.setText(getString(R.string.downloadbanking_app));
                bankAppDescription.setText(getString(R.string.install_configer_bankingapp));
            } else {
                bankAppText.setText(getString(R.string.pay_with_banking_app));
                bankAppDescription.setText(getString(R.string.make_sure_bankingap_configured));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code of the contact picker started in onClick. Name and number come
        // from the first row of the picked phone entry, with separators stripped. A null cursor
        // shows an error, and an empty cursor changes nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            Cursor cursor = hostContext.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String contactName = cursor.getString(nameIndex);
                    String phoneNumber = PhoneNumberUtils.stripSeparators(cursor.getString(numberIndex));

                    applyContact(contactName, phoneNumber);
                }
            } else {
                MUtility.showErrorDialog(hostContext, getString(R.string.unable_to_load_contact), null);
            }
        }
        // After a finished reload, the pay step closes, input is enabled again, the picked contact
        // is forgotten and the saved list is refreshed. The success dialog appears only when the
        // flag is true and both the number and the amount extras are non-empty.
        if (requestCode == RequestCodes.RELOAD_SUCCESS && resultCode == Activity.RESULT_OK && data != null) {
            collapseItem(ReloadItem.PAY);
            numberInput.setEnabled(true);
            savedNumber = null;
            reloadContactList();
            if (data.hasExtra("reloadSuccessful")) {
                boolean reloadSuccessful = data.getBooleanExtra("reloadSuccessful", false);
                ReloadModel reloadSuccessfulData = (ReloadModel) data.getSerializableExtra("ReloadSuccessData");
                String reloadeeNo = data.getStringExtra("display_reloadeeNo");
                String amount_value = data.getStringExtra("amount_value");
                if (reloadSuccessful && !TextUtils.isEmpty(reloadeeNo) && !TextUtils.isEmpty(amount_value)) {
                    showSuccessDialog(reloadeeNo, amount_value, reloadSuccessfulData);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement BackPressedListener make the cast throw; the exception is
        // caught, the listener stays null, and onError and onSuccess then skip the back
        // navigation.
        hostContext = context;

        try {
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The info button opens the help screen. The contact button starts the picker whose answer
        // onActivityResult reads under 1001. Clearing empties the field, which runs the watcher,
        // and rebuilds the saved-number list.
        switch (view.getId()) {
            case R.id.button_info:
                Intent intent = new Intent(hostContext, MoreInfoInformationActivity.class);
                intent.putExtra("titel", "Reload");
                startActivity(intent);
                break;
            case R.id.btnSelectFromContact:
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1001);
                TrackingHelper.trackEvent("Reload_Contacts", "app_event_screen", "postpaid");
                break;
            case R.id.imBtnClear:
                numberInput.setText("");
                reloadContactList();
                break;
        }
    }

    /**
     * Called by the amount adapter when a row is tapped and by onUpdateUI for the preselected
     * amount; it only records the choice and does not change any step.
     */
    public ReloadItemClickListener reloadItemListener = new ReloadItemClickListener() {
        @Override
        public void onReloadItemClicked(ReloadModel reloadModel, int position) {
            selectedReload = reloadModel;
            selectedAmountPosition = position;
        }
    };

    /**
     * applyContact sets the cleaned number and records the contact. The second setText puts the
     * number exactly as stored into the field, so that the watcher finds it equal to savedNumber
     * and keeps it. Entries saved without a name make applyContact return at once, so only this
     * setText fills the field.
     */
    public ContactItemClickListener contactItemListener = new ContactItemClickListener() {
        @Override
        public void onContactItemClicked(SavedReloadNumbers contact) {
            applyContact(contact.getTitle(), contact.getNumber());
            numberInput.setText(contact.getNumber());
        }
    };

    /**
     * Starting another reload clears the validated number, the input, the amount list,
     * lastConvertedNumber and the selection. The next tap on the amount step therefore always
     * sends a new info request.
     */
    public ReloadSuccessfulListener reloadSuccessListener = new ReloadSuccessfulListener() {
        @Override
        public void onReloadAgain() {
            successFragment.dismiss();
            validatedNumber = null;
            numberInput.setText("");
            amountList = new ArrayList<>();
            lastConvertedNumber = null;
            selectedReload = null;
            updateItemStates(ReloadItem.RECIPIENT);
            numberInput.setEnabled(true);
        }

        @Override
        public void onClose() {
            if (successFragment != null)
                successFragment.dismiss();
        }
    };

    public final void addNumberWatcher() {
        // On every change a contact pick that no longer matches is dropped, the field is restyled,
        // and the recipient step is forced open with the other steps closed.
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clearMismatchedSaved(charSequence.toString());
                updateNumberState(charSequence.toString());
                updateItemStates(ReloadItem.RECIPIENT);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Validity only drives the clear-button icon here; moving on to the amount or pay step is
     * checked separately with ReloadUtils.isNumberValid. Examples: "0" passes by length, "04" and
     * "+32" pass by prefix, "05" and "0012" fail, and "0471" passes through the last clause.
     */
    private void updateNumberState(String text) {
        // Accepts partially typed numbers with a known prefix while typing
        boolean valid = text.length() <= 1
                || (text.length() == 2 && (text.startsWith("04") || text.startsWith("+3") || text.startsWith("00")))
                || (text.length() == 3 && (text.startsWith("+32") || text.startsWith("003")))
                || (text.length() == 4 && (text.startsWith("+324") || text.startsWith("0032")))
                || (text.length() == 5 && (text.startsWith("00324")))
                || (text.length() >= 2 && (text.startsWith("04") || text.startsWith("+324") || text.startsWith("00324")));

        // Only the characters after the first are checked for digits, so a leading '+' is accepted
        // while "04a" or "+3x" fail; texts shorter than two characters skip this check.
        if (valid && text.length() >= 2)
            valid = text.substring(1).matches("\\d+");

        // Apply a length filter matching the number format
        if (text.startsWith("04")) {
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (text.startsWith("+324")) {
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (text.startsWith("00324")) {
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else {
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        }

        // Each change resets the label to its normal text and colour, which removes an "invalid"
        // message left by showNumberValidity.
        phoneLabel.setText(hostContext.getResources().getString(R.string.label_reload_phonenumber));
        phoneLabel.setTextColor(Color.parseColor("#000000"));

        if (!valid) {
            clearButton.setImageResource(R.drawable.ic_feederror);
        } else {
            clearButton.setImageResource(R.drawable.ico_baseline_clear_black);
        }
    }

    /**
     * Unlike advanceTo, this never toggles: the given step always ends up open and the other two
     * closed.
     */
    public final void updateItemStates(ReloadItem item) {
        switch (item) {
            case RECIPIENT:
                expandItem(ReloadItem.RECIPIENT);
                collapseItem(ReloadItem.CHOOSEAMOUNT);
                collapseItem(ReloadItem.PAY);
                break;
            case CHOOSEAMOUNT:
                collapseItem(ReloadItem.RECIPIENT);
                expandItem(ReloadItem.CHOOSEAMOUNT);
                collapseItem(ReloadItem.PAY);
                break;
            case PAY:
                collapseItem(ReloadItem.RECIPIENT);
                collapseItem(ReloadItem.CHOOSEAMOUNT);
                expandItem(ReloadItem.PAY);
                break;
        }
    }

    /**
     * The header layout comes from the step's parent layout id. Recipient taps toggle that step.
     * Amount and pay taps hide the keyboard first and then run the checks in validateAndAdvance or
     * startPaymentFlow.
     */
    public final void setupItemView(ReloadItem reloadItem) {
        LinearLayout parent = rootView.findViewById(reloadItem.getParentLayout());

        TextView itemNumber = parent.findViewById(R.id.textViewItemPosition);
        TextView title = parent.findViewById(R.id.textViewItemTitle);
        ImageView arrow = parent.findViewById(R.id.reload_indicator);
        // The pay step gets a plain arrow, which expandItem and collapseItem keep by comparing the
        // title with the pay label.
        if (reloadItem == ReloadItem.PAY) {
            arrow.setImageResource(R.drawable.ic_arrow);
        }
        itemNumber.setText(String.valueOf(reloadItem.getPosition()));
        title.setText(reloadItem.getName());

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (reloadItem) {
                    case RECIPIENT:
                        openItem(reloadItem);
                        break;
                    case CHOOSEAMOUNT:
                        hideKeyboard();
                        validateAndAdvance(reloadItem);
                        break;
                    case PAY:
                        hideKeyboard();
                        startPaymentFlow(reloadItem);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Copies the needed views out of the nested bindings. The back button casts hostContext to
     * Activity and finishes it.
     */
    private void bindViews() {
        IncludeToolbarTitleBinding toolbar = binding.toolbar;
        toolbarTitle = toolbar.textviewToolbarTitle;
        statusDummy = toolbar.viewStatusDummy;
        backButton = toolbar.buttonLeftBack;
        // Registered here rather than in onCreateView, so the back button works even when it stays
        // hidden for postpaid users.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) hostContext).finish();
            }
        });

        IncludeReloadLayoutBinding layoutReload = binding.layoutReload;
        ItemReloadRecipientBinding llchildrecipient = layoutReload.llchildrecipient;
        selectContactButton = llchildrecipient.btnSelectFromContact;
        numberInput = llchildrecipient.number;
        phoneLabel = llchildrecipient.textLabelPhonenumber;
        clearButton = llchildrecipient.imBtnClear;

        amountRecycler = layoutReload.llchildchoseamount.rvChooseAmounts;

        recyclerContacts = llchildrecipient.rvContactData;
        savedNumbersList = llchildrecipient.lvSavedContacts;

        infoButton = binding.toolbar.buttonInfo;

        ItemReloadPaymentOptionsListBinding llchildpay = layoutReload.llchildpay;
        bankAppText = llchildpay.bankapp;
        bankAppDescription = llchildpay.bankappBel;
    }

    /**
     * The stored list is shown reversed, and a new adapter is built on each call. A null or empty
     * list hides the recycler.
     */
    public final void reloadContactList() {
        ArrayList<SavedReloadNumbers> rawList = MUtility.getSavedReloadList(hostContext);
        if (rawList != null && !rawList.isEmpty()) {
            Collections.reverse(rawList);
            recyclerContacts.setVisibility(View.VISIBLE);
            contactAdapter = new ContactDataRecyclerAdapter(hostContext, rawList, contactItemListener);
            recyclerContacts.setAdapter(contactAdapter);
        } else {
            recyclerContacts.setVisibility(View.GONE);
        }
    }

    /**
     * Both values are required. The cleaned number keeps only '+' and digits, so "+32 (470) 12"
     * becomes "+3247012". lastConvertedNumber is set to this cleaned text, not to convertNumber's
     * output, so a later step sends a new info request whenever the two forms differ.
     */
    public final void applyContact(String contactName, String phoneNumber) {
        if (contactName == null || phoneNumber == null) return;
        String cleanNumber = phoneNumber.replaceAll("[^+0-9]", "");
        numberInput.setText(cleanNumber);
        lastConvertedNumber = cleanNumber;
        savedNumber = new SavedReloadNumbers(contactName, phoneNumber);
        numberInput.setCursorVisible(true);
    }

    /**
     * Called before restyling on each text change; the list is rebuilt first so the entries are
     * shown again once the pick no longer applies.
     */
    public final void clearMismatchedSaved(String currentText) {
        if (savedNumber != null && !savedNumber.getNumber().equals(currentText)) {
            reloadContactList();
            savedNumber = null;
        }
    }

    public final void openItem(ReloadItem item) {
        advanceTo(item);
    }

    /**
     * Invalid input sends the user back to the recipient step with an error. A number that differs
     * from the one the amounts were loaded for triggers a new info request. An unchanged number
     * with a loaded list opens the amount step. Any other case fetches the list, and onUpdateUI
     * then opens the amount step.
     */
    public final void validateAndAdvance(ReloadItem item) {
        String currentInput = numberInput.getText().toString();
        if (!ReloadUtils.isNumberValid(currentInput)) {
            updateItemStates(ReloadItem.RECIPIENT);
            showNumberValidity(false);
            return;
        }

        // A null lastConvertedNumber skips this check, so a list that is already loaded is reused
        // without a new request.
        if (lastConvertedNumber != null && !lastConvertedNumber.equalsIgnoreCase(MUtility.convertNumber(currentInput))) {
            lastConvertedNumber = MUtility.convertNumber(numberInput.getText().toString());
            requestReloadInfo();
            return;
        }
        if (amountList != null && !amountList.isEmpty()) {
            advanceTo(ReloadItem.CHOOSEAMOUNT);
        } else {
            lastConvertedNumber = MUtility.convertNumber(numberInput.getText().toString());
            requestReloadInfo();
        }
    }

    /**
     * With false the label turns red with the invalid text and the clear icon shows the error;
     * with true both go back to their normal state.
     */
    public final void showNumberValidity(boolean valid) {
        if (!valid) {
            phoneLabel.setText(hostContext.getResources().getString(R.string.invalid_no));
            phoneLabel.setTextColor(Color.parseColor("#FF0000"));
            clearButton.setImageResource(R.drawable.ic_feederror);
        } else {
            phoneLabel.setText(hostContext.getResources().getString(R.string.label_reload_phonenumber));
            phoneLabel.setTextColor(Color.parseColor("#000000"));
            clearButton.setImageResource(R.drawable.ico_baseline_clear_black);
        }
    }

    /**
     * Steps are selected by their position from 1 to 3. The chosen step toggles, so tapping an
     * open step closes it, and the other two always close.
     */
    public final void advanceTo(ReloadItem item) {
        switch (item.getPosition()) {
            case 1:
                if (item.isExpanded())
                    collapseItem(ReloadItem.RECIPIENT);
                else
                    expandItem(ReloadItem.RECIPIENT);
                collapseItem(ReloadItem.CHOOSEAMOUNT);
                collapseItem(ReloadItem.PAY);
                break;
            case 2:
                if (item.isExpanded())
                    collapseItem(ReloadItem.CHOOSEAMOUNT);
                else
                    expandItem(ReloadItem.CHOOSEAMOUNT);
                collapseItem(ReloadItem.RECIPIENT);
                collapseItem(ReloadItem.PAY);
                break;
            case 3:
                if (item.isExpanded())
                    collapseItem(ReloadItem.PAY);
                else
                    expandItem(ReloadItem.PAY);
                collapseItem(ReloadItem.RECIPIENT);
                collapseItem(ReloadItem.CHOOSEAMOUNT);
                break;
        }
    }

    /**
     * The early return keeps repeat calls from restyling the step again and from sending its
     * tracking event twice.
     */
    public final void expandItem(ReloadItem item) {
        if (item.isExpanded())
            return;
        item.expandView(item);

        LinearLayout parent = rootView.findViewById(item.getParentLayout());
        TextView itemPosition = parent.findViewById(R.id.textViewItemPosition);
        TextView titleLabel = parent.findViewById(R.id.textViewItemTitle);
        titleLabel.setText(item.getName());
        ImageView indicator = parent.findViewById(R.id.reload_indicator);
        TextView description = parent.findViewById(R.id.textViewItemDescription);
        description.setVisibility(View.GONE);

        // The pay step's child layout is hidden even when the step is open, while the other two
        // steps show theirs.
        LinearLayout childView = rootView.findViewById(item.getChildLayout());

        indicator.setImageResource(R.drawable.ico_up_arrow);
        itemPosition.setBackgroundResource(R.drawable.reload_circular_shape_orange);
        titleLabel.setTextColor(hostContext.getResources().getColor(R.color.new_orange));
        // The pay step is recognised by its title text and keeps the plain arrow instead of the up
        // arrow.
        if (titleLabel.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_pay))) {
            indicator.setImageResource(R.drawable.ic_arrow);
        }

        if (item == ReloadItem.RECIPIENT) {
            childView.setVisibility(View.VISIBLE);
            ReloadTracking.trackVRecipient();
        } else if (item == ReloadItem.CHOOSEAMOUNT) {
            childView.setVisibility(View.VISIBLE);
            ReloadTracking.trackVReloadAmount();
        } else if (item == ReloadItem.PAY) {
            childView.setVisibility(View.GONE);
            // Checkout tracking is sent only when an amount has been chosen; amountValue is passed
            // in both of the first two arguments.
            if (selectedReload != null) {
                ReloadTracking.trackVCheckout(selectedReload.getAmountValue(), selectedReload.getAmountValue(), selectedReload.getAmount(), String.valueOf(selectedAmountPosition));
            }
        }
    }

    /**
     * Unlike expandItem there is no early return, so each call restyles the header from the
     * current input and selection.
     */
    public final void collapseItem(ReloadItem item) {
        item.collapseView(item);

        LinearLayout parent = rootView.findViewById(item.getParentLayout());
        MMTextView itemPosition = parent.findViewById(R.id.textViewItemPosition);
        MMTextView titleLabel = parent.findViewById(R.id.textViewItemTitle);
        ImageView indicator = parent.findViewById(R.id.reload_indicator);
        MMTextView description = parent.findViewById(R.id.textViewItemDescription);
        description.setVisibility(View.GONE);
        LinearLayout childView = rootView.findViewById(item.getChildLayout());

        indicator.setImageResource(R.drawable.ico_down_arrow);
        // The title is checked before it is reset below, so the label on the header at this point
        // decides which arrow is shown.
        if (titleLabel.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_pay))) {
            indicator.setImageResource(R.drawable.ic_arrow);
        }
        titleLabel.setText(item.getName());
        titleLabel.setTextColor(hostContext.getResources().getColor(R.color.black));

        // Converted here so that it is compared in the same form in which validatedNumber was
        // stored.
        String enteredNumber = MUtility.convertNumber(numberInput.getText().toString());

        // A non-pay step is shown as done (green badge and summary) only while the current input
        // matches the last validated number. The recipient step then shows the typed number. The
        // amount step shows its label with the data top-up for "DAT" amounts, or the bonus line
        // followed by " +" and the bonus text for other amounts. In all other cases the header
        // shows a black badge and the step name.
        if (item != ReloadItem.PAY) {
            if (!TextUtils.isEmpty(validatedNumber) && validatedNumber.equalsIgnoreCase(enteredNumber)) {
                itemPosition.setBackgroundResource(R.drawable.reload_circular_shape_green);
                if (item == ReloadItem.RECIPIENT) {
                    titleLabel.setText(numberInput.getText().toString());
                } else if (item == ReloadItem.CHOOSEAMOUNT) {
                    if (selectedReload != null && !TextUtils.isEmpty(selectedReload.getAmountLabel())) {
                        if ("DAT".equalsIgnoreCase(selectedReload.getAmountType())) {
                            titleLabel.setText(selectedReload.getAmountLabel());
                            if (!TextUtils.isEmpty(selectedReload.getDataTopup())) {
                                description.setText(selectedReload.getDataTopup());
                                description.setVisibility(View.VISIBLE);
                            }
                        } else {
                            titleLabel.setText(selectedReload.getAmountLabel());
                            if (!TextUtils.isEmpty(selectedReload.getBonusLine())) {
                                description.setText(selectedReload.getBonusLine() + " +" + getString(R.string.bonus));
                                description.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        titleLabel.setText(item.getName());
                    }
                } else {
                    titleLabel.setText(item.getName());
                }
            } else {
                titleLabel.setText(item.getName());
                itemPosition.setBackgroundResource(R.drawable.reload_circular_shape_black);
            }
        } else {
            itemPosition.setBackgroundResource(R.drawable.reload_circular_shape_black);
        }

        childView.setVisibility(View.GONE);
    }

    /**
     * Uses the window token of the focused view; when no view has focus, the keyboard is left as
     * it is.
     */
    public final void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) hostContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * validatedNumber is cleared first, so while the request is pending no step counts as done.
     * The answer, keyed by REQUEST_ID 65, arrives in onUpdateUI, which also hides the progress
     * shown here; sendCurrentRequest sends the same request again.
     */
    public final void requestReloadInfo() {
        validatedNumber = null;
        ReloadBusinessManager reloadBusinessManager = (ReloadBusinessManager) BusinessManagerFactory.getBusinessManager(5);
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("URL", MobistarConstants.SPREPAID_RELOAD_INFO_API);
        requestMap.put("REQUEST_ID", 65);
        requestMap.put("version", 3);
        requestMap.put("LISTENER", this);

        HashMap<String, String> parameters = new HashMap<String, String>();
        // The server gets the converted form of the current text, the same form onUpdateUI stores
        // in validatedNumber.
        parameters.put("otherMsisdn", MUtility.convertNumber(numberInput.getText().toString()));
        requestMap.put("REQUEST_PARAMS", parameters);
        reloadBusinessManager.sendRequest(requestMap);
        MUtility.showProgress((Activity) hostContext);
    }

    public final void retryInfoRequest() {
        requestReloadInfo();
    }

    /**
     * The first two checks match validateAndAdvance. Payment also needs a loaded list and a
     * preselected index; without them the info request is sent again and the user has to tap pay
     * once more.
     */
    public final void startPaymentFlow(ReloadItem item) {
        String currentInput = numberInput.getText().toString();
        if (!ReloadUtils.isNumberValid(currentInput)) {
            updateItemStates(ReloadItem.RECIPIENT);
            showNumberValidity(false);
            return;
        }

        if (lastConvertedNumber != null && !lastConvertedNumber.equalsIgnoreCase(MUtility.convertNumber(currentInput))) {
            lastConvertedNumber = MUtility.convertNumber(numberInput.getText().toString());
            requestReloadInfo();
            return;
        }
        if (amountList == null || defaultAmountIndex == -1 || (amountList != null && amountList.isEmpty())) {
            retryInfoRequest();
            return;
        }
        LinearLayout childView = rootView.findViewById(item.getChildLayout());

        if (!ReloadUtils.isBenGenAppInstalled(hostContext)) {
            bankAppText.setText(getString(R.string.downloadbanking_app));
            bankAppDescription.setText(getString(R.string.install_configer_bankingapp));
        } else {
            bankAppText.setText(getString(R.string.pay_with_banking_app));
            bankAppDescription.setText(getString(R.string.make_sure_bankingap_configured));
        }
        // Opens the pay step before the payment starts; the bank-app labels above are refreshed
        // first so the step shows the current install state.
        advanceTo(ReloadItem.PAY);

        msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
        lastConvertedNumber = MUtility.convertNumber(numberInput.getText().toString());

        paymentManager = new PaymentDataManager(hostContext, PaymentDataManager.PaymentHost.RELOAD, this);

        // Payment uses request code REQUEST_RELOAD_PAYMENT. The amount string is parsed as a double, so a
        // non-numeric amount would throw here.
        paymentManager.startPayment(RequestCodes.REQUEST_RELOAD_PAYMENT, getPaymentPayload(lastConvertedNumber, msisdn, Double.parseDouble(selectedReload.getAmount()), selectedReload.getAmountType()));
    }

    /**
     * The reference is kept so reloadSuccessListener can dismiss this dialog; it is shown with the
     * child fragment manager.
     */
    public void showSuccessDialog(String reloadeeNo, String amount, ReloadModel reloadSuccessfulData) {
        successFragment = new ReloadSuccessFragment();
        Bundle args = new Bundle();
        args.putString("reloadeeNo", reloadeeNo);
        args.putString("amount", amount);
        args.putSerializable("ReloadSuccessData", reloadSuccessfulData);

        successFragment.setArguments(args);
        successFragment.setListener(reloadSuccessListener);
        successFragment.show(getChildFragmentManager(), successFragment.getClass().getSimpleName());
    }

    /**
     * Only REQUEST_ID 65 is handled. A missing "response" key leaves an empty map, which has no
     * eligibility flag, so it is treated as not eligible: the recipient step opens,
     * defaultAmountIndex becomes -1 and an error dialog appears. A null response returns without
     * any change.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onUpdateUI(HashMap<String, Object> parameters) {
        MUtility.hideProgress();
        int responseCode = (Integer) parameters.get("responseCode");
        final int requestCode = (Integer) parameters.get("REQUEST_ID");
        if (requestCode == 65) {
            HashMap<String, Object> response = new HashMap<String, Object>();
            if (parameters.containsKey("response")) {
                response = (HashMap<String, Object>) parameters.get("response");
            }

            if (response == null) {
                return;
            }

            // An unidentified customer gets a tracked event and a dialog whose negative button
            // opens the help page in a browser; the positive button only closes it.
            if (response.containsKey("reloadcustomerIdentified") && !(Boolean) response.get("reloadcustomerIdentified")) {
                TrackingHelper.trackEvent("RELOAD_CUSTOMER_NOT_IDENTIFIED");
                MUtility.showErrorDialog(hostContext, (String) parameters.get("errorMessage"), getResources().getString(R.string.title_reload_failed), "", getResources().getString(R.string.help_moreinfo_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            Utils.openBrowser(hostContext, getResources().getString(R.string.url_reload_failed));
                            dialog.dismiss();
                        }
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        }
                    }
                });
                return;
            }

            boolean isReloadEligible = false;

            if (response.containsKey("reloadEligibilityValue")) {
                isReloadEligible = (Boolean) response.get("reloadEligibilityValue");
            }

            // The list is stored before the eligibility check, so a not-eligible answer that still
            // includes a list replaces amountList; the reset of defaultAmountIndex to -1 keeps
            // startPaymentFlow from paying with it.
            if (response.containsKey("reloadAmountList")) {
                amountList = (ArrayList) response.get("reloadAmountList");
            }

            if (!isReloadEligible) {
                updateItemStates(ReloadItem.RECIPIENT);
                defaultAmountIndex = -1;
                MUtility.showErrorDialog(hostContext, (String) parameters.get("errorMessage"), this);
                return;
            }
            // Set only for eligible answers; from now on collapsed steps show green while the
            // input still matches.
            validatedNumber = MUtility.convertNumber(numberInput.getText().toString());

            if (amountList != null && !amountList.isEmpty()) {
                // Preselect the 15 EUR amount, otherwise the first one
                defaultAmountIndex = -1;
                // For a list of 10 EUR, 15 DAT, 15 EUR, index 2 is chosen, since both the amount
                // and the EUR type must match; when no entry matches, index 0 is used.
                for (int i = 0; i < amountList.size(); i++) {
                    if (((ReloadModel) amountList.get(i)).getAmount().equalsIgnoreCase("15") && "EUR".equalsIgnoreCase(((ReloadModel) amountList.get(i)).getAmountType())) {
                        defaultAmountIndex = i;
                        break;
                    }
                }
                if (defaultAmountIndex == -1) {
                    defaultAmountIndex = 0;
                }
                ReloadAmountAdapter adapter = new ReloadAmountAdapter(hostContext, amountList, reloadItemListener);
                amountRecycler.setAdapter(adapter);
                // The default is recorded directly, so selectedReload is set even if the delayed
                // click below does not happen.
                reloadItemListener.onReloadItemClicked((ReloadModel) amountList.get(defaultAmountIndex), defaultAmountIndex);

                // After 100 ms the row at the default index is clicked so the adapter shows it as
                // selected. If that row has no view holder yet, the exception is swallowed and the
                // choice exists only in selectedReload.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (amountRecycler != null && amountList != null && !amountList.isEmpty()) {
                                amountRecycler.findViewHolderForAdapterPosition(defaultAmountIndex).itemView.performClick();
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                    }
                }, 100);

                updateItemStates(ReloadItem.CHOOSEAMOUNT);
            } else {
                // An eligible answer with no amounts keeps the amount step closed, marks that no
                // amount is preselected, and shows the server's error message.
                collapseItem(ReloadItem.CHOOSEAMOUNT);
                defaultAmountIndex = -1;
                MUtility.showErrorDialog(hostContext, (String) parameters.get("errorMessage"), this);
            }
        }
    }

    /**
     * Stores the recipient in the saved-number list and the chosen amount data.
     */
    @Override
    public void onSaveData() {
        saveCurrentNumber();
        MUtility.saveReloadSuccessfulData(hostContext, selectedReload);
    }

    /**
     * A failed payment status only leaves the screen, through the host's back handling.
     */
    @Override
    public void onError() {
        if (backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    /**
     * The number and amount are saved before leaving, so the list is up to date when the screen is
     * shown again.
     */
    @Override
    public void onSuccess() {
        onSaveData();

        if (backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    /**
     * Starts the payment again with the current input and the amount chosen earlier, without
     * running the number checks that startPaymentFlow makes.
     */
    @Override
    public void onTryAgain() {
        msisdn = UserProfileDataSource.getUserProfileData().getMSISDN();
        lastConvertedNumber = MUtility.convertNumber(numberInput.getText().toString());
        paymentManager = new PaymentDataManager(hostContext, PaymentDataManager.PaymentHost.RELOAD, this);
        paymentManager.startPayment(RequestCodes.REQUEST_RELOAD_PAYMENT, getPaymentPayload(lastConvertedNumber, msisdn, Double.parseDouble(selectedReload.getAmount()), selectedReload.getAmountType()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The contact's name is kept only when the picked contact still matches the field text;
     * otherwise a nameless entry with the typed text is stored. The pick is then cleared and the
     * list rebuilt.
     */
    private void saveCurrentNumber() {
        String currentInput = numberInput.getText().toString();
        if (savedNumber != null && savedNumber.getNumber().equals(currentInput)) {
            SavedReloadNumbers entry = savedNumber;
            MUtility.setSavedReloadNumber(hostContext, entry);
        } else {
            SavedReloadNumbers entry = new SavedReloadNumbers(null, currentInput);
            MUtility.setSavedReloadNumber(hostContext, entry);
        }
        savedNumber = null;
        reloadContactList();
    }

    /**
     * Sends the info request again when asked for request 65; other ids are ignored.
     */
    @Override
    public void sendCurrentRequest(int requestID) {
        if (requestID == 65) {
            requestReloadInfo();
        }
    }

    /**
     * The locale comes from the "lang" setting, "en" by default: "en" becomes "en_US", and any
     * other value becomes lower_upper, for example "fr" becomes "fr_FR". "DAT" amounts are sent as
     * DATA and all others as CASH. The currency is always EUR, and the request carries the reload
     * return deep link. The finished body is written to logcat and to the file log.
     */
    public HostedCheckoutRequest getPaymentPayload(String reloaderNo, String reloadInitiator, double amount, String amountType) {
        HostedCheckoutRequest body = null;
        String language = MUtility.getSetting(hostContext, "lang", "en");
        String locale = language.equalsIgnoreCase("en") ? "en_US" : language.toLowerCase() + "_" + language.toUpperCase();
        String type = "CASH";
        if (!TextUtils.isEmpty(amountType) && amountType.equalsIgnoreCase("DAT"))
            type = "DATA";

        body = new HostedCheckoutRequest(PaymentDataManager.CHANNEL_RELOAD, "myorange://reload/");
        body.setLanguage(locale);

        PaymentInfo paymentInfo = new PaymentInfo(amount, "EUR");
        paymentInfo.setReloadType(type);
        body.setMsisdnReloaded(reloaderNo);
        body.setMsisdnReloader(reloadInitiator);
        body.setPaymentInfo(paymentInfo);
        Log.d("alex reload ", "request = " + new Gson().toJson(body));
        MUtility.writeFileLogs("RELOAD Request : " + new Gson().toJson(body));
        return body;
    }
}
