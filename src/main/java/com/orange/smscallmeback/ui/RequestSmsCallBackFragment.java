/*
 * Phone-entry screen for requesting a callback. The user types a number or picks one from
 * contacts, and a text watcher groups the digits with spaces as they are typed.
 * applyNumberValidation then switches the clear-button icon, the length limit and whether Send is
 * enabled. Send fetches a JWT first, and only when JwtTokenListener reports a token does
 * submitRequest post the number through SmsCallBackRequestViewModel. showResult hides the progress
 * shown at fetch time and opens a dialog whose button, on success, notifies the host activity
 * through CallBackSuccessListener.
 */
package com.orange.smscallmeback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.contactInfo;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentSmsCallRequestBinding;
import com.orange.reload.utils.ReloadUtils;
import com.orange.smscallmeback.listener.BackPressedListener;
import com.orange.smscallmeback.listener.CallBackSuccessListener;
import com.orange.smscallmeback.view.SmsCallBackRequestViewModel;
import com.orange.utils.MMEditText;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class RequestSmsCallBackFragment extends AbstractRequestFragment implements View.OnClickListener, JwtTokenListener {
    /**
     * Set in onCreateView; every view field below is read from it in setupViews.
     */
    public FragmentSmsCallRequestBinding binding;
    public View viewStatusDummy;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public MMTextView openPhonebookText;
    public MMEditText numberInput;
    public Button sendButton;
    public ImageButton clearButton;
    public MMTextView errorText;
    public MMTextView formatLabel;
    /**
     * Both listeners are the host activity cast in onAttach; they stay null if the host does not
     * implement them.
     */
    public BackPressedListener backPressedListener;
    public CallBackSuccessListener callBackSuccessListener;
    /**
     * Holds the host activity rather than the Context passed to onAttach; fetchJwtToken casts it
     * to Activity, and the picker and dialogs use it.
     */
    public Context context;


    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created, which the Activity Result API requires; openPhoneBook launches it.
     */
    public ActivityResultLauncher<Intent> contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick returns another code and changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The returned data URI points at the chosen phone row, so querying it
                        // with this projection yields that row's name and number.
                        Uri contactData = result.getData().getData();
                        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
                        Cursor cur = context.getContentResolver().query(contactData, projection, null, null, null);
                        // A null cursor or a cursor with no rows shows the unable-to-load-contact
                        // dialog instead.
                        if (cur != null && cur.getCount() > 0) {
                            if (cur.moveToFirst()) {
                                int nameIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                int numberIndex = cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                String name = cur.getString(nameIndex);
                                String number = cur.getString(numberIndex);
                                // The field is emptied first, so a contact without a number leaves
                                // it blank rather than keeping the old input.
                                numberInput.setText("");
                                if (!TextUtils.isEmpty(number)) {
                                    // Spaces are removed before the validity check, so 0475 12 34
                                    // 56 becomes 0475123456.
                                    number = number.replaceAll("\\s+", "");
                                    if (ReloadUtils.isNumberValid(number)) {
                                        numberInput.setText(MUtility.formatReloadPhoneNumber(number));
                                    } else {
                                        // setText runs the text watcher, whose afterTextChanged
                                        // hides errorText, so the error must be shown after this
                                        // call to stay visible.
                                        numberInput.setText(number);
                                        errorText.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            MUtility.showErrorDialog(context, getString(R.string.unable_to_load_contact), null);
                        }
                    }
                }
            });

    /**
     * Static entry point the anonymous text watcher uses to run validation on its fragment.
     */
    public static void updateNumberState(RequestSmsCallBackFragment fragment, String number) {
        fragment.applyNumberValidation(number);
    }

    @NonNull
    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Supplies a fresh binding of the same layout to the base class; onCreateView inflates its
        // own binding into the binding field.
        return FragmentSmsCallRequestBinding.inflate(inflater, container, false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_sms_call_request;
    }

    @Override
    public void sendCurrentRequest(int i) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = getActivity();
        // Each cast throws ClassCastException if the host lacks that interface. The exception is
        // caught, so a failed first cast also leaves callBackSuccessListener unset.
        try{
            backPressedListener = (BackPressedListener)context;
            callBackSuccessListener = (CallBackSuccessListener)context;
        }catch(Exception e){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSmsCallRequestBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // setupViews runs here because it reads its views from the binding just inflated.
        setupViews();
        return view;
    }

    /**
     * Progress is shown before the asynchronous token lookup for the stored profile's BSCS_ID. It
     * is hidden in onJwtTokenNotAvailable or, after a token arrives, in showResult.
     */
    private void fetchJwtToken() {
        MUtility.showProgress((Activity) context);
        JwtTokenDataManager dataManager = new JwtTokenDataManager(context, this);
        dataManager.getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    /**
     * Token callbacks from JwtTokenDataManager: a token leads straight to submitRequest, while no
     * token just hides the progress and sends nothing.
     */
    @Override
    public void onJwtTokenAvailable(String token) {
        submitRequest(token);
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
    }

    private void setupViews() {
        viewStatusDummy = binding.layoutTop.viewStatusDummy;
        backButton = binding.layoutTop.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this::onBackButtonClick);
        toolbarTitle = binding.layoutTop.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        openPhonebookText = binding.textOpenPhonebook;
        numberInput = binding.number;
        sendButton = binding.buttonSend;
        clearButton = binding.imBtnClear;
        clearButton.setOnClickListener(this::onClearButtonClick);
        errorText = binding.textError;
        formatLabel = binding.txtLabelFormat;
        viewStatusDummy.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.label_callback_request);
        openPhonebookText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // The underline starts at index 3, so the first three characters of the label stay plain;
        // the text needs at least three characters or setSpan throws.
        SpannableString content = new SpannableString(openPhonebookText.getText().toString());
        content.setSpan(new UnderlineSpan(), 3, content.length(), 0);
        openPhonebookText.setText(content);

        formatLabel.setText(MUtility.getColoredString(formatLabel.getText().toString(), context));
        // Added last because the watcher and the validation it triggers read clearButton,
        // errorText and sendButton, which must already be assigned.
        addPhoneTextWatcher();
    }

    @Override
    public void onClick(@NonNull View view) {
        // The back and clear buttons have their own method-reference listeners; only these two
        // views route through this switch.
        switch (view.getId()) {
            case R.id.text_open_phonebook:
                openPhoneBook();
                break;
            case R.id.button_send:
                fetchJwtToken();
                break;
        }
    }

    private void onBackButtonClick(View view) {
        onBackClicked();
    }

    private void onClearButtonClick(View view) {
        onClearText();
    }

    public void openPhoneBook() {
        // Picking from the phone content URI makes the result point at a single phone-number row
        // rather than a whole contact.
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        contactPickerLauncher.launch(pickContactIntent);
    }

    public void onClearText() {
        // The field is cleared only when the button shows ico_baseline_clear_black, the icon
        // applyNumberValidation sets when the pattern passes but ReloadUtils.isNumberValid does
        // not. With the tick or error icon, the tap does nothing. The check compares the
        // drawables' constant states by reference.
        Drawable.ConstantState drawable = clearButton.getBackground().getConstantState();
        if (drawable == getResources().getDrawable(R.drawable.ico_baseline_clear_black).getConstantState()) {
            numberInput.setText("");
        }
    }

    public void onBackClicked() {
        // If the host does not implement BackPressedListener, the tap is ignored.
        if (backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    public void submitRequest(String token){
        // The language falls back to en when no lang setting is stored.
        String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "en");
        contactInfo sendRequest = new contactInfo();
        sendRequest.setLanguage(lang);
        String number = numberInput.getText().toString();
        // An empty field is sent as is. Otherwise the spaces from the watcher's grouping are
        // removed before MUtility.convertNumber, so 0475 12 34 56 is converted from 0475123456.
        if (!TextUtils.isEmpty(number)) {
            number = number.replaceAll("\\s+", "");
            number = MUtility.convertNumber(number);
        }
        sendRequest.setMsisdn(number);
        SmsCallBackRequestViewModel requestViewModel = new SmsCallBackRequestViewModel();
        // A new view model is made per send. The fragment is the lifecycle owner, so showResult
        // runs only while the fragment is at least started, and the observer is removed when the
        // fragment is destroyed.
        requestViewModel.sendSmsRequest(token, sendRequest).observe(this, this::showResult);
    }

    private void showResult(ResourceR result) {
        MUtility.hideProgress();
        // Statuses other than SUCCESS and ERROR show no dialog.
        switch (result.status) {
            case SUCCESS:
                showResultDialog(context.getResources().getString(R.string.success_sms_call_back), 1);
                break;
            case ERROR:
                showResultDialog(context.getResources().getString(R.string.failure_sms_call_back), 0);
                break;
        }
    }

    /**
     * resultCode 1 marks success; any other value only dismisses the dialog.
     */
    public final void showResultDialog(String message, int resultCode) {
        MUtility.hideProgress();
        MUtility.showErrorDialog(context, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (resultCode == 1) {
                    // On success, the host activity sets RESULT_OK and finishes.
                    callBackSuccessListener.onSuccess();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the contact picker records the screen again.
        TrackingHelper.trackScreen("SMS_Call_Me_Back_Phone_Entry");
    }

    /**
     * Validation runs in onTextChanged and grouping in afterTextChanged; both fire on every edit,
     * including the inserts and deletes the watcher makes itself. Each such edit changes the
     * length by one, to a value not in any list below, so the nested call changes nothing further.
     */
    public final void addPhoneTextWatcher() {



        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Any text shows the clear button and re-validates; emptying the field hides both
                // the error and the clear button.
                if(charSequence.toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);

                    updateNumberState(RequestSmsCallBackFragment.this, charSequence.toString());

                } else {
                    errorText.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit hides the inline error, including a picker setText; the picker shows
                // it again afterwards for an invalid contact.
                errorText.setVisibility(View.GONE);

                if (numberInput.getText().toString().length() != 0) //non-empty textfield
                {}
        // Local format 0475 12 34 56: at lengths 5, 8, 11 and 14, a trailing space (left by a
        // backspace over a digit) is removed. A trailing digit gets a space inserted before it
        // while there are at most three groups. Typing 04751 gives 0475 1, and 0475 123 gives 0475
        // 12 3. The full 0475 12 34 56 is 13 characters, the length limit.
        if(numberInput.getText().toString().startsWith("04"))
        {

                    if (s.length() > 0 && (s.length() == 5 || s.length() == 8 || s.length() == 11 || s.length() == 14) && ' ' == s.charAt(s.length() - 1)) {
                        s.delete(s.length() - 1, s.length());
                    }

                    if (s.length() > 0 && (s.length() == 5 || s.length() == 8 || s.length() == 11 || s.length() == 14) && Character.isDigit(s.charAt(s.length() - 1)) && TextUtils.split(s.toString(), String.valueOf(' ')).length <= 3) {
                        s.insert(s.length() - 1, String.valueOf(' '));
                    }
            
        }
        // International format +32 475 12 34 56: at lengths 4, 8, 11 and 14, a space goes before
        // the last character while there are at most four groups, so +324 becomes +32 4. At length
        // 16 the text already has five groups, so nothing is inserted.
        if(numberInput.getText().toString().startsWith("+32"))
        {
                    if (s.length() > 0 && (s.length() == 4 || s.length() == 8|| s.length() == 11 || s.length() == 14 || s.length() == 16) && ' ' == s.charAt(s.length() - 1)) {
                        s.delete(s.length() - 1, s.length());
                    }
                    if (s.length() > 0 && (s.length() == 4 || s.length() == 8|| s.length() == 11 || s.length() == 14 || s.length() == 16)) {
                        s.charAt(s.length() - 1);
                        if (TextUtils.split(s.toString(), String.valueOf(' ')).length <= 4) {
                            s.insert(s.length() - 1, String.valueOf(' '));
                        }
                    }
            
        }
        // Same grouping for the 0032 prefix with every length shifted by one. 00324 becomes 0032
        // 4, and the full 0032 475 12 34 56 is 17 characters, its length limit.
        if(numberInput.getText().toString().startsWith("0032"))
        {
                    if (s.length() > 0 && (s.length() == 5 || s.length() == 9|| s.length() == 12 || s.length() == 15 || s.length() == 17) && ' ' == s.charAt(s.length() - 1)) {
                        s.delete(s.length() - 1, s.length());
                    }
                    if (s.length() > 0 && (s.length() == 5 || s.length() == 9|| s.length() == 12 || s.length() == 15 || s.length() == 17)) {
                        s.charAt(s.length() - 1);
                        if (TextUtils.split(s.toString(), String.valueOf(' ')).length <= 4) {
                            s.insert(s.length() - 1, String.valueOf(' '));
                        }
                    }
            
        }
            }
        });
    }


    /**
     * Pattern check on the number with spaces removed, allowing partial input: one character or
     * fewer passes, as do the first 2 to 5 characters of 04, +324 or 00324. Once the text starts
     * with one of those three prefixes, everything after the first character must be digits, so
     * +32475 passes and 0475a fails. Other text of two or more characters fails, such as 05 or
     * 0033.
     */
    public final void applyNumberValidation(String number) {
        String numberFlat = number.replaceAll("\\s+","");
        boolean isNumberPatternValid = numberFlat.length()<=1;
        if(numberFlat.length()==2 && (numberFlat.startsWith("04") || numberFlat.startsWith("+3") || numberFlat.startsWith("00")))
        {
            isNumberPatternValid = true;
        }
        if(numberFlat.length()==3 && (numberFlat.startsWith("+32") || numberFlat.startsWith("003")))
        {
            isNumberPatternValid = true;
        }
        if(numberFlat.length()==4 && (numberFlat.startsWith("+324") || numberFlat.startsWith("0032")))
        {
            isNumberPatternValid = true;
        }
        if(numberFlat.length()==5 && (numberFlat.startsWith("00324")))
        {
            isNumberPatternValid = true;
        }
        if(numberFlat.length()>=2)
        {
            if(numberFlat.startsWith("04") || numberFlat.startsWith("+324") || numberFlat.startsWith("00324"))
            {
                String numberGroup = numberFlat.substring(1);
                if(numberGroup.matches("\\d+")){
                    isNumberPatternValid = true;
                }else {
                    isNumberPatternValid = false;
                }
            }
        }
        // Length limits count the raw text, spaces included, to fit the grouped formats: 13 for
        // 0475 12 34 56, 16 for +32 475 12 34 56 and 17 for 0032 475 12 34 56. Any other start
        // keeps 13, and each setFilters call replaces the earlier filter.
        if(numberFlat.startsWith("04")){

            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        }
        if(numberFlat.startsWith("+32"))
        {
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }else if(numberFlat.startsWith("0032"))
        {
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        }else {
            numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        }
        // Three states drive the clear button. A bad pattern gives the error icon with Send
        // disabled. A number ReloadUtils.isNumberValid accepts gives the green tick with Send
        // enabled. Anything else gives the plain clear icon with Send disabled.
        if(!isNumberPatternValid)
        {
            clearButton.setBackgroundResource(R.drawable.ic_feederror);
            sendButton.setEnabled(false);
        }else
        if(ReloadUtils.isNumberValid(numberFlat)){
            sendButton.setEnabled(true);
            clearButton.setBackgroundResource(R.drawable.ic_green_tick);
        }else {
            sendButton.setEnabled(false);
            clearButton.setBackgroundResource(R.drawable.ico_baseline_clear_black);
        }
    }
}
