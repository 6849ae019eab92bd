/*
 * Runs a screen that moves the user's line onto an eSIM, either on this phone or on a new device,
 * chosen by the "activation_type" extra. Tapping the transfer button opens a confirmation dialog.
 * Confirming fetches a JWT, and the token callback builds an eSIM order and submits it through
 * ESimViewModel, whose result reaches onEsimResult. For this phone, the returned SM-DP+ address
 * and matching ID become an activation code that EuiccManager downloads, and the outcome comes
 * back as a broadcast to resultReceiver. For a new device, the returned QR code is handed to
 * ScaneSIMQRCodeActivity, and failures and final outcomes go to ESimErrorActivity through
 * activityLauncher.
 */
package com.orange.esim.ui;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.orange.database.JSONParser;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.esim.view.ESimViewModel;
import com.orange.general.state.MainState;
import com.orange.general.ui.BaseActivity;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.listeners.IUIListener;
import com.orange.models.EsimResponse;
import com.orange.models.Note;
import com.orange.models.OrderItem;
import com.orange.models.Resource;
import com.orange.models.ResourceRelationShip;
import com.orange.models.ResourceSpecification;
import com.orange.models.Resource_;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityTransferEsimBinding;
import com.orange.utils.DateUtils;
import com.orange.utils.HtmlCompat;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as listener for four roles. The view click handles only the transfer button, the dialog
 * click dismisses and finishes, the JWT callbacks continue the order flow, and the IUIListener
 * callback is left empty.
 */
public class TransferESIMActivity extends BaseActivity implements IUIListener, View.OnClickListener, DialogInterface.OnClickListener, JwtTokenListener {
    public View statusDummyView;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public ImageButton infoButton;
    /**
     * Copied from the "activation_type" extra in onCreate and compared case-insensitively against
     * two label strings. onResume, onClick and handleEsimResponse call equalsIgnoreCase on it
     * directly, so the launching intent has to carry a non-null value.
     */
    public String activationType = null;
    /**
     * Set only when a response carries a note. It holds the activation code so that
     * onActivityResult can retry the download with it, and stays null otherwise.
     */
    protected String eSimActivationCode = null;
    public TextView convertStep1, convertStep2, convertStep3, convertStepInfo, transferStep1, transferStep2, transferStep3,
            transferStep4, transferStepInfo;
    public RelativeLayout convertLayout, transferLayout;
    public Button transferButton;
    /**
     * Set from MainState.customerGroup in onCreate. It picks the order category and which failure
     * and success texts are loaded.
     */
    public boolean isB2b = false;
    /**
     * Shown by ESimErrorActivity for every generic failure, with the B2B or consumer wording
     * chosen in onCreate.
     */
    public String technicalErrorMessage = "";
    /**
     * Passed to the same ESimErrorActivity when the download broadcast reports success, so that
     * screen serves both outcomes.
     */
    public String successMessage = "";
    /**
     * Every launch of ESimErrorActivity goes through this launcher. When that screen returns
     * RESULT_CANCELED, this activity finishes too. Any other result leaves it open.
     */
    public ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_CANCELED) {
                        finish();
                    }
                }
            });
    public ActivityTransferEsimBinding binding;
    /**
     * Extra keys used with ESimErrorActivity and the QR screen. EXTRA_HTTP_CODE and
     * EXTRA_ERROR_CODE are put on the QR intent when a note is present.
     */
    public static final String EXTRA_MESSAGE = "extra_err_message";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_HTTP_CODE = "extra_http_code";
    public static final String EXTRA_ERROR_CODE = "extra_error_code";
    /**
     * Action of the callback intent given to EuiccManager, which the receiver checks. The
     * IntentFilter in onResume uses the literal "download_subscription", so this value and that
     * literal must stay equal or results will not be delivered.
     */
    public static String downloadAction = "download_subscription";

    public static String getDownloadAction() {
        return downloadAction;
    }

    /**
     * Receives the result of a download, or of a resolution started from here. getResultCode
     * returns the code the system set on the broadcast. All extras are logged before the code is
     * examined.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getDownloadAction().equals(intent.getAction())) {
                int resultCode = getResultCode();
                Bundle extras = intent.getExtras();
                MUtility.writeFileLogs("BroadcastReceiver :" + getDownloadAction());
                Log.e("EsimDebug", "result code received : " + resultCode);
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        MUtility.writeFileLogs("BroadcastReceiver :" + key + " : " + (extras.get(key) != null ? extras.get(key) : "NULL"));
                        Log.e("EsimDebug", key + " : " + (extras.get(key) != null ? extras.get(key) : "NULL"));
                    }
                }

                MUtility.writeFileLogs("BroadcastReceiver resultCode:" + resultCode);
                // A resolvable error needs a system screen, such as user consent, before the
                // operation can go on. The received intent is handed back to EuiccManager with a
                // fresh callback, so the follow-up result arrives at this same receiver.
                if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR) {
                    MUtility.writeFileLogs("BroadcastReceiver resultCode:EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR " + resultCode);
                    try {
                        EuiccManager euiccManager = (EuiccManager) getSystemService(Context.EUICC_SERVICE);
                        Intent callbackIntent = new Intent(getDownloadAction()).setPackage(context.getPackageName());
                        PendingIntent callbackPendingIntent;
                        // On API 31 and up a PendingIntent must state its mutability. FLAG_MUTABLE
                        // lets the system fill result extras into the callback intent. Request
                        // code 0 with FLAG_UPDATE_CURRENT reuses and updates a single
                        // PendingIntent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            callbackPendingIntent = PendingIntent.getBroadcast(TransferESIMActivity.this, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        } else {
                            callbackPendingIntent = PendingIntent.getBroadcast(TransferESIMActivity.this, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        euiccManager.startResolutionActivity(TransferESIMActivity.this, resultCode, intent,
                                callbackPendingIntent);
                    } catch (Exception e) {
                        MUtility.writeFileLogs("BroadcastReceiver Exception " + resultCode);
                        TrackingHelper.trackEvent("eSIM_Transfer_Failure");
                        e.printStackTrace();
                        MUtility.hideProgress();
                        activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, technicalErrorMessage));
                    }
                } else if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR) {
                    MUtility.writeFileLogs("BroadcastReceiver resultCode:EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR " + resultCode);
                    TrackingHelper.trackEvent("eSIM_Transfer_Failure");
                    MUtility.hideProgress();
                    activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, technicalErrorMessage));
                } else if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK) {
                    MUtility.writeFileLogs("BroadcastReceiver resultCode:EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK " + resultCode);
                    TrackingHelper.trackEvent("eSIM_Transfer_Success");
                    MUtility.hideProgress();
                    activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, successMessage));
                }
            }
        }
    };

    /**
     * Must run after binding is inflated, since it reads every view from it. It wires the back and
     * info buttons and fills each step label from an HTML string resource.
     */
    private void initViews() {
        statusDummyView = binding.toolbarEsim.viewStatusDummy;
        backButton = binding.toolbarEsim.buttonLeftBack;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        toolbarTitle = binding.toolbarEsim.textviewToolbarTitle;
        infoButton = binding.toolbarEsim.buttonInfo;
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreInfo();
            }
        });
        transferButton = binding.buttonTransfer;
        convertStep1 = binding.layoutConvertSimToEsim.tvStep1;
        convertStep2 = binding.layoutConvertSimToEsim.tvStep2;
        convertStep3 = binding.layoutConvertSimToEsim.tvStep3;
        convertStepInfo = binding.layoutConvertSimToEsim.tvStepInfo;
        transferStep1 = binding.layoutTransferSimToEsim.tvTransferStep1;
        transferStep2 = binding.layoutTransferSimToEsim.tvTransferStep2;
        transferStep3 = binding.layoutTransferSimToEsim.tvTransferStep3;
        transferStep4 = binding.layoutTransferSimToEsim.tvTransferStep4;
        transferStepInfo = binding.layoutTransferSimToEsim.tvTransferStepInfo;
        // The two step containers are looked up by id on the root view, not through the binding
        // fields used for their children.
        convertLayout = binding.getRoot().findViewById(R.id.layout_convert_sim_to_esim);
        transferLayout = binding.getRoot().findViewById(R.id.layout_transfer_sim_to_esim);

        statusDummyView.setVisibility(View.VISIBLE);
        // Cleared here; onCreate then sets the title to the activation type when one is given.
        toolbarTitle.setText("");
        infoButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);

        convertStep1.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_convert_sim_step1)));
        convertStep2.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_convert_sim_step2)));
        convertStep3.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_convert_sim_step3)));
        convertStepInfo.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_convert_to_sim_message)));

        transferStep1.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_transfer_to_esim_step1)));
        transferStep2.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_transfer_to_esim_step2)));
        transferStep3.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_transfer_to_esim_step3)));
        transferStep4.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_transfer_to_esim_step4)));
        transferStepInfo.setText(HtmlCompat.fromHtml(getResources().getString(R.string.label_transfer_to_esim_message)));
    }

    /**
     * Shared fallback when data is missing or unusable. It shows the group-specific technical
     * message.
     */
    private void openErrorScreen() {
        activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, technicalErrorMessage));
    }

    /**
     * Shows progress, then asks JwtTokenDataManager for a token keyed by the stored profile's
     * BSCS_ID. This activity is passed as the listener, so the answer arrives in
     * onJwtTokenAvailable or onJwtTokenNotAvailable.
     */
    private void getJWTToken() {
        MUtility.showProgress(TransferESIMActivity.this);
        JwtTokenDataManager esimCodesDataManager = new JwtTokenDataManager(TransferESIMActivity.this, this);
        esimCodesDataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }


    /**
     * Required by IUIListener. The error code passed in is ignored.
     */
    @Override
    public void sendCurrentRequest(int errorCode) {

    }

    /**
     * OK dismisses and starts the JWT request. Cancel dismisses and finishes the activity. After
     * show(), the platform's title and divider views are looked up by resource name and recoloured
     * black.
     */
    public final void showConfirmationDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(TransferESIMActivity.this)
                .setMessage(message)
                .setTitle(getString(com.v3d.eps.R.string.app_name))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startJwtRequest(TransferESIMActivity.this);
                    }

                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
        // Must come after show(), because the dialog's views exist only once it is shown.
        // getIdentifier returns 0 when a name is unknown and findViewById may return null, hence
        // the null checks.
        Resources res = alertDialog.getContext().getResources();
        int textViewId = res.getIdentifier("alertTitle", "id", "android");
        int dividerId = res.getIdentifier("titleDivider", "id", "android");
        TextView textView = alertDialog.findViewById(textViewId);
        View titleDivider = alertDialog.findViewById(dividerId);
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.black));
        }
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Static bridge that lets the dialog's anonymous OK listener reach the private getJWTToken on
     * the given activity.
     */
    public static void startJwtRequest(TransferESIMActivity activity) {
        activity.getJWTToken();
    }

    /**
     * The code is an activation-code string parsed by DownloadableSubscription.forActivationCode.
     * Passing true asks the system to switch to the subscription once it is downloaded. The
     * outcome is broadcast with downloadAction, and setPackage keeps it within this app.
     */
    public final void downloadSubscription(String code) {
        MUtility.showProgress(TransferESIMActivity.this);
        MUtility.writeFileLogs("downloadSubscription :" + code);
        Log.e("EsimDebug", "Download subscription: " + code);
        EuiccManager euiccManager = (EuiccManager) getSystemService(Context.EUICC_SERVICE);
        DownloadableSubscription subscription = DownloadableSubscription.forActivationCode(code);
        Intent callbackIntent = new Intent(getDownloadAction()).setPackage(getPackageName());
        PendingIntent callbackPendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callbackPendingIntent = PendingIntent.getBroadcast(TransferESIMActivity.this, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            callbackPendingIntent = PendingIntent.getBroadcast(TransferESIMActivity.this, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        euiccManager.downloadSubscription(subscription, true, callbackPendingIntent);
    }

    /**
     * Builds the order: category "B2B" or "MyO", and one item with quantity 1 and action "modify".
     * The item's resource is an active "QRCODEeSIM" resource with two "reliesOn" relationships:
     * the profile's MSISDN and the phone OS. The finished order is sent with the token through
     * fetchEsim.
     */
    public final void submitEsimRequest(String jwtToken) {
        UserProfileModel userProfileModel = UserProfileDataSource.getUserProfileData();
        EsimResponse esimRequest = new EsimResponse();
        if (isB2b) {
            esimRequest.setCategory("B2B");
        } else {
            esimRequest.setCategory("MyO");
        }
        esimRequest.setRequestedStartDate(DateUtils.getESIMRequestedDate(System.currentTimeMillis()));
        ArrayList<OrderItem> orderItems = new ArrayList<>();
        OrderItem orderItem = new OrderItem();
        // The item id is the current epoch milliseconds written as decimal text, so two orders
        // built in the same millisecond share an id.
        orderItem.setId(String.valueOf(System.currentTimeMillis()));
        orderItem.setQuantity(1);
        orderItem.setAction("modify");
        Resource resource = new Resource();
        resource.setOperationalState("active");
        resource.setResourceSpecification(new ResourceSpecification("QRCODEeSIM"));
        List<ResourceRelationShip> relationShips = new ArrayList<>();
        ResourceRelationShip resourceRelationShip = new ResourceRelationShip();
        resourceRelationShip.setRelationshipType("reliesOn");

        Resource_ resource_ = new Resource_(userProfileModel.getMSISDN(), "MSISDN");
        resourceRelationShip.setResource(resource_);
        relationShips.add(resourceRelationShip);

        ResourceRelationShip osRelationShip = new ResourceRelationShip();
        osRelationShip.setRelationshipType("reliesOn");
        // Build.VERSION.RELEASE is appended after "Android " and reported as the mobilePhoneOS
        // value.
        String buildVersion = "Android " + Build.VERSION.RELEASE;
        Resource_ resourceAndroidOS = new Resource_("mobilePhoneOS", buildVersion, "operatingSystem");
        osRelationShip.setResource(resourceAndroidOS);
        relationShips.add(osRelationShip);

        resource.setResourceRelationShip(relationShips);
        orderItem.setResource(resource);
        orderItems.add(orderItem);
        esimRequest.setOrderItem(orderItems);
        fetchEsim(esimRequest, jwtToken);

    }

    /**
     * Creates a new ESimViewModel on each call and observes the returned result with this activity
     * as lifecycle owner. Every emission goes to onEsimResult.
     */
    public final void fetchEsim(EsimResponse esimRequest, String jwtToken) {
        new ESimViewModel().getEsim(esimRequest, jwtToken).observe(this, r -> onEsimResult(r));
    }

    public void onBackClicked() {
        finish();
    }

    public void showMoreInfo() {
        Intent intent = new Intent(TransferESIMActivity.this, ESimMoreInfoActivity.class);
        startActivity(intent);
    }

    /**
     * A null response opens the error screen. The response is flattened by
     * JSONParser.parseESIMInfo into a map, and an empty map leads to no further action. Otherwise
     * the code branches on activationType, and a type matching neither label also does nothing.
     */
    public final void handleEsimResponse(EsimResponse esimResponse) {
        if (esimResponse != null) {
            HashMap<String, String> esimInfo = JSONParser.parseESIMInfo(esimResponse);
            if (esimInfo.size() > 0) {
                boolean notePresent = false;
                int reasonCode = 0;
                List<Note> list = esimResponse.getNoteList();
                // Only the first note is read. Its id is parsed as the reason code, so a
                // non-numeric id makes Integer.parseInt throw NumberFormatException.
                if (list != null && esimResponse.getNoteList().size() > 0) {
                    notePresent = true;
                    String code = esimResponse.getNoteList().get(0).getId();
                    reasonCode = Integer.parseInt(code);
                    MUtility.writeFileLogs("TransferESIMActivity response:" + code + "," + reasonCode + ", true");
                }
                // This-phone path: it needs both smdpAddress and matchingId from the parsed map,
                // and otherwise opens the error screen.
                if (activationType.equalsIgnoreCase(getString(R.string.label_esim_on_device))) {
                    String smdpAddress = esimInfo.get("smdpAddress");
                    String matchingId = esimInfo.get("matchingId");
                    MUtility.writeFileLogs("TransferESIMActivity response smdpAddress:" + smdpAddress + "matchingId," + matchingId);
                    if (!TextUtils.isEmpty(smdpAddress) && !TextUtils.isEmpty(matchingId)) {
                        // Joins "1", the address and the matching ID with "$". For example,
                        // address A and ID B give "1$A$B".
                        StringBuilder builder = new StringBuilder();
                        builder.append("1");
                        builder.append("$");
                        builder.append(smdpAddress);
                        builder.append("$");
                        builder.append(matchingId);
                        // Below API 28 nothing further happens on this path. With a note, the code
                        // is kept for a later retry and ESimErrorActivity is shown with 201 and
                        // the reason code. Without a note, the download starts at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (notePresent) {
                                MUtility.writeFileLogs("TransferESIMActivity notePresent:");
                                eSimActivationCode = builder.toString();
                                activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, 201, reasonCode));
                            } else {
                                MUtility.writeFileLogs("TransferESIMActivity downloadSubscription:");
                                downloadSubscription(builder.toString());
                            }
                        }
                    } else {
                        openErrorScreen();
                    }
                } else if (activationType.equalsIgnoreCase(getString(R.string.label_esim_on_new_device))) {
                    if (esimInfo.containsKey("QRCode")) {
                        String QRCodeBase64 = esimInfo.get("QRCode");
                        if (MUtility.StringToBitMap(QRCodeBase64) != null) {
                            Intent intent = new Intent(TransferESIMActivity.this, ScaneSIMQRCodeActivity.class);
                            intent.putExtra("activation_type", activationType);
                            intent.putExtra("eSimQRCode", QRCodeBase64);
                            if (notePresent) {
                                intent.putExtra(EXTRA_HTTP_CODE, 201);
                                intent.putExtra(EXTRA_ERROR_CODE, reasonCode);
                            }
                            // Launched with the legacy API, so the result comes back to
                            // onActivityResult under 4238, not to activityLauncher.
                            startActivityForResult(intent, 4238);
                        } else {
                            openErrorScreen();
                        }
                    } else {
                        openErrorScreen();
                    }
                }
            }
        } else {
            openErrorScreen();
        }
    }

    /**
     * With a response present, errorMessage is parsed as an integer and passed along with the
     * response code, so non-numeric text throws NumberFormatException. Without a response, the
     * technical message is shown.
     */
    public final void handleEsimError(String errorMessage, EsimResponse esimResponse) {
        if (esimResponse != null) {
            activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, Integer.parseInt
                    (errorMessage), esimResponse.getCode()));
        } else {
            activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, technicalErrorMessage));
        }
    }

    /**
     * Hides the progress indicator before branching. Statuses other than SUCCESS and ERROR are
     * only logged. responseData is cast to EsimResponse in both branches.
     */
    public final void onEsimResult(ResourceR r) {
        MUtility.writeFileLogs("TransferESIMActivity status:" + r.status);
        MUtility.writeFileLogs("TransferESIMActivity responseData:" + r.responseData);
        MUtility.hideProgress();
        switch (r.status) {
            case SUCCESS:
                handleEsimResponse((EsimResponse) r.responseData);
                break;
            case ERROR:
                handleEsimError(r.error, (EsimResponse) r.responseData);
                break;
        }

    }

    /**
     * The result code is checked before the request code, so any request returning 8 triggers the
     * retry. A retry with no stored activation code opens the technical-error screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("EsimDebug", "onActivityResult : " + requestCode + "and resultCode : " + resultCode);
        // 8: the eSIM resolution finished and the download can be retried
        if (resultCode == 8) {
            if (eSimActivationCode != null) {
                downloadSubscription(eSimActivationCode);
            } else {
                activityLauncher.launch(ESimErrorActivity.getIntent(TransferESIMActivity.this, activationType, technicalErrorMessage));
            }
        } else if (requestCode == 4238) {
            // When the QR screen returns RESULT_OK, this activity finishes. Any other result keeps
            // it open.
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR) {
            // Matches a request code equal to the resolvable-error constant. On RESULT_OK it shows
            // the progress indicator again.
            if (resultCode == RESULT_OK) {
                MUtility.showProgress(this);
            }
        }
    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        // TextUtils.isEmpty treats null and "" alike, so either one opens the error screen.
        if (!TextUtils.isEmpty(jwtToken)) {
            submitEsimRequest(jwtToken);
        } else {
            openErrorScreen();
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        openErrorScreen();
    }

    @Override
    public void onClick(View v) {
        // Only the transfer button is handled. A new-device type shows the new-device
        // confirmation, and any other type, including the this-phone label, takes the same-device
        // branch.
        if (v.getId() == R.id.button_transfer) {
            if (activationType.equalsIgnoreCase(getString(R.string.label_esim_on_new_device))) {
                TrackingHelper.trackEvent("Begin_eSIM_Transfer_On_New_Device");
                String message;
                if (isB2b) {
                    message = getResources().getString(R.string.confiramtion_esim_activation);
                } else {
                    message = getResources().getString(R.string.confiramtion_esim_activation);
                }
                showConfirmationDialog(message);
            } else {
                TrackingHelper.trackEvent("Begin_eSIM_Transfer_On_Current_Device");
                String message = getResources().getString(R.string.confiramtion_esim_activation_same_device);
                showConfirmationDialog(message);
            }
        }
    }

    /**
     * Order matters here: the binding is set as content and initViews runs before any view field
     * is used. Then the customer group picks the texts, and the activation type sets the title and
     * which step layout is visible.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferEsimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        String customerGroup = MainState.customerGroup;
        // The group is compared case-insensitively, and a null group is treated as non-B2B.
        if (customerGroup != null && "B2B".equalsIgnoreCase(customerGroup)) {
            isB2b = true;
            technicalErrorMessage = getResources().getString(R.string.technical_error_message_esim_b2b);
            successMessage = getResources().getString(R.string.success_message_esim_transfer_b2b);
        } else {
            technicalErrorMessage = getResources().getString(R.string.technical_error_message_esim);
            successMessage = getResources().getString(R.string.success_message_esim_transfer);
        }
        if (getIntent() != null && getIntent().hasExtra("activation_type")) {
            activationType = getIntent().getStringExtra("activation_type");
            if (!TextUtils.isEmpty(activationType)) {
                toolbarTitle.setText(activationType);
                // If the type matches neither label, both layouts keep the visibility set in the
                // layout file.
                if (activationType.equalsIgnoreCase(getString(R.string.label_esim_on_new_device))) {
                    convertLayout.setVisibility(View.GONE);
                    transferLayout.setVisibility(View.VISIBLE);
                } else if (activationType.equalsIgnoreCase(getString(R.string.label_esim_on_device))) {
                    convertLayout.setVisibility(View.VISIBLE);
                    transferLayout.setVisibility(View.GONE);
                }
            }
        }
        transferButton.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Tracks the screen, where anything other than the this-phone label counts as the new-device
     * screen. Then it registers resultReceiver for the download action, accepting only
     * broadcasters that hold the named permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onResume() {
        super.onResume();
        if (activationType.equalsIgnoreCase(getString(R.string.label_esim_on_device))) {
            TrackingHelper.trackScreen("Activate_eSIM_On_This_Device_Info");
        } else {
            TrackingHelper.trackScreen("Activate_eSIM_On_A_New_Device_Info");
        }
        // From API 33 the call takes an export flag. RECEIVER_EXPORTED lets callback broadcasts
        // sent by the system reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(resultReceiver, new IntentFilter("download_subscription"),
                    "com.orange.myorange.obe.lpa.permission.BROADCAST", null,
                    Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(resultReceiver, new IntentFilter("download_subscription"),
                    "com.orange.myorange.obe.lpa.permission.BROADCAST", null);
        }
    }

    /**
     * Unregistering here means the receiver listens only between onResume and onStop. The catch
     * absorbs the exception thrown when the receiver is not currently registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (resultReceiver != null) {
                unregisterReceiver(resultReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dialog listener for this activity: it dismisses and finishes. The confirmation dialog uses
     * its own anonymous listeners instead.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }
}
