/*
 * Turns server JSON responses into the app's model objects, lists and keyed maps, with each static
 * method reading one response shape. Most methods pick a named array or object out of the response
 * with the lenient opt* accessors and hand each element to Gson to bind to a model class. An
 * element that fails to bind, or lacks a required key, is usually skipped on its own, so one bad
 * element does not fail the whole call. A few methods also have side effects: they write the app's
 * settings (other-apps content, email id and status) or the app's private files directory (invoice
 * PDF). The currency and unavailable strings are read from app resources when the class loads, so
 * the application instance must exist before first use. What a method returns for a missing source
 * differs by method: some return null, others an empty list or map.
 */
package com.orange.database;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orange.application.MMApplication;
import com.orange.models.AboutModel;
import com.orange.models.AllPresentsModel;
import com.orange.models.ArchivedOfferCampaignModel;
import com.orange.models.ArchivedOfferLoyaltyModel;
import com.orange.models.Attachment;
import com.orange.models.AuthenticationModel;
import com.orange.models.EbillActivationModel;
import com.orange.models.EsimResponse;
import com.orange.models.ExtendedBadgesResponse;
import com.orange.models.FamilyMemberDetails;
import com.orange.models.FaqCatItemsModel;
import com.orange.models.FaqCategoryModel;
import com.orange.models.InvoiceModel;
import com.orange.models.LoyaltyVoucherModel;
import com.orange.models.MobistarCenter;
import com.orange.models.MoreInfoContentModel;
import com.orange.models.MyPresentsModel;
import com.orange.models.MysteryOfferModel;
import com.orange.models.OfferedOptionsModel;
import com.orange.models.OrangeBoxDetailsModel;
import com.orange.models.OrangeBoxModel;
import com.orange.models.OrangeBoxOffersModel;
import com.orange.models.OrderItem;
import com.orange.models.OtherAppsServicesModel;
import com.orange.models.OtyCharacteristic;
import com.orange.models.OtyOffers;
import com.orange.models.OtyOtCharacteristics;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.PrepaidDetailsModel;
import com.orange.models.ProductDescription;
import com.orange.models.ProductInventoryModel;
import com.orange.models.ProductLoyaltyDetailsModel;
import com.orange.models.PromotionsModel;
import com.orange.models.ReloadHelpModel;
import com.orange.models.ReloadModel;
import com.orange.models.ResourceCharacteristic;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.StarsModel;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.models.TravelDataModel;
import com.orange.models.UserProfileModel;
import com.orange.models.VoucherModel;
import com.orange.models.WorldLineDetails;
import com.orange.myorange.obe.R;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {

    /**
     * Tag used for the log lines written while saving the invoice PDF.
     */
    public static String logTag = "JSONParser";

    /**
     * Per-instance value that the static parsers never read or write; it changes only through
     * setInvoicesize.
     */
    public int invoiceSize;

    public JSONParser() {

    }

    /**
     * Resolved once from the application resources when the class is first loaded, and kept from
     * then on. parsePrepaidBalance appends it to balances whose unit is euro.
     */
    public static String currencySymbol = MMApplication.getInstance().getResources().getString(R.string.euro);

    /**
     * Resolved the same way, once at class load.
     */
    public static String unavailableText = MMApplication.getInstance().getResources().getString(R.string.unavailable);

    public int getInvoicesize() {
        return invoiceSize;
    }

    /**
     * Returns a new empty map on each call, so callers never share it.
     */
    public HashMap parseData() {
        return new HashMap();
    }

    public void setInvoicesize(int invoicesize) {
        this.invoiceSize = invoicesize;
    }

    /**
     * Reads the authentication response. No model is built, so the result is always null.
     *
     * @param json server response
     * @return null
     */
    public static AuthenticationModel parseAuthenticateUser(JSONObject json) {

        AuthenticationModel data = null;

        json.optJSONObject("authUserResponse");

        MUtility.getSetting(MMApplication.getInstance(), "msisdn", "");

        return data;
    }

    /**
     * This function is used for parsing all the static contents for all the sections
     * and stores the other apps and services data.
     *
     * @param result server response
     * @return content model, or null when the content list is missing
     */
    public static MoreInfoContentModel parseMoreInfoDetails(JSONObject result) {
        MoreInfoContentModel value = null;
        HashMap<String, String> contentIdWithContent = new HashMap<String, String>();

        try {
            // getJSONArray throws when the key is missing or is not an array. value then stays
            // null, and the catch below returns it.
            JSONArray contentdetails = result.getJSONArray("moreInfoContentDetails");

            if (contentdetails != null) {

                // The model exists before the loop runs. If an item lacks contentId or content,
                // the exception jumps past the setters below, and a model with none of these
                // fields set is returned.
                value = new MoreInfoContentModel();

                for (int i = 0; i < contentdetails.length(); i++) {
                    JSONObject jObj = (JSONObject) contentdetails.get(i);
                    // A repeated contentId overwrites the earlier entry, so the last one in array
                    // order wins.
                    contentIdWithContent.put(jObj.getString("contentId"), jObj.getString("content"));
                }
                // Required key: if it is missing, the language, time and content map below are not
                // set either.
                value.setmLastModifiedTimeStamp(result.getString("lastModifiedTimeStamp"));
                // Records the language setting ("en" when unset) and the fetch time in epoch
                // milliseconds next to the content.
                value.setCurrent_lang(MUtility.getSetting(MMApplication.getInstance(), "lang", "en"));
                value.setCurrent_time("" + new Date().getTime());
                value.setContentKeyAndValues(contentIdWithContent);

                // add more centres details
                JSONObject otherAppsObj = result.optJSONObject("orangeappInfoContent");
                // The nested object may be null here, because optJSONObject returns null when the
                // key is absent; it is passed on as is.
                MUtility.setOtherAppandServicesData(MMApplication.getInstance(), otherAppsObj);
            }

        } catch (JSONException e) {
            Log.i("", e.getMessage());
        } catch (Exception e) {
            Log.i("", e.getMessage());
        }
        return value;
    }

    /**
     * This function is used to parse the WorldLine Hash required for payments
     *
     * @param result server response
     * @return WorldLine details, or null when url or timestamp are missing
     */
    public static WorldLineDetails parseWLHash(JSONObject result) {
        Gson gs = new Gson();
        WorldLineDetails value = null;
        // Only the nested worldLineDetails object is bound; any other fields of the response are
        // ignored.
        JSONObject res = result.optJSONObject("worldLineDetails");
        if (res != null) {
            value = gs.fromJson(res.toString(), WorldLineDetails.class);
        }
        // Rejects details whose url or timestamp is null or empty, so callers get either usable
        // details or null.
        if (value != null)
            if (value.getWlUrl() == null || value.getWlUrl().length() <= 0 || value.getWlTimestamp() == null || value.getWlTimestamp().length() <= 0 || value.getWlTimestamp() == null || value.getWlTimestamp().length() <= 0)
                value = null;

        return value;
    }

    /**
     * This function is used to parse the WorldLine Hash required for payments
     *
     * @param result server response
     * @return WorldLine details
     */
    public static WorldLineDetails parseWLHashReload(JSONObject result) {
        Gson gs = new Gson();
        WorldLineDetails value = null;
        JSONObject res = result.optJSONObject("worldLineDetails");
        // Same binding as parseWLHash but with no check, so details with an empty url or timestamp
        // are passed through.
        if (res != null) value = gs.fromJson(res.toString(), WorldLineDetails.class);
        return value;
    }

    public static HashMap<String, Object> parseAwlUrl(JSONObject result) {
        HashMap<String, Object> awlUrlMap = new HashMap<>();
        // optString yields an empty string when the key is missing, so the map always holds the
        // awlUrl key.
        awlUrlMap.put("awlUrl", result.optString("awlUrl"));
        return awlUrlMap;
    }

    /**
     * This function is used for parsing the Invoices (at most six)
     *
     * @param result server response
     * @return invoice list
     */
    public static ArrayList<InvoiceModel> parseInvoices(JSONObject result) {
        ArrayList<InvoiceModel> value = null;

        JSONArray invoices = result.optJSONArray("invoices");

        if (invoices != null) {
            // Caps the list at the first six entries in array order: 9 invoices give 6, 4 give 4,
            // and 0 give an empty list.
            int count = 6;

            if (invoices.length() > 6) {
                count = 6;
            } else {
                count = invoices.length();
            }

            value = new ArrayList<InvoiceModel>();
            Gson gs = new Gson();

            // Reference date for the status of each invoice: the HEADER_DATE setting, or today's
            // date from MUtility when that setting is unset.
            String todayDateInt = MUtility.getSetting(MMApplication.getInstance(), "HEADER_DATE", "" + MUtility.getTodaysDate());
            for (int i = 0; i < count; i++) {
                try {
                    InvoiceModel invModel = gs.fromJson(invoices.getJSONObject(i).toString(), InvoiceModel.class);
                    // billDate must be a millisecond timestamp string. A missing or non-numeric
                    // value throws NumberFormatException, and that invoice is skipped.
                    invModel.setmGraphBillDate(MUtility.formatDate(Long.parseLong(invModel.getBillDate()), "dd/MM"));
                    // Status is worked out from the bound invoice and the reference date, after
                    // the graph date has been set.
                    invModel.setStatus(MUtility.getInvoiceStatus(invModel, todayDateInt));
                    // Skipped invoices are not replaced, so the list can be shorter than count.
                    value.add(invModel);
                } catch (JsonSyntaxException | JSONException | NumberFormatException e) {
                }
            }
        }

        // Null when the response has no invoices array; an empty list when the array is empty.
        return value;
    }

    /**
     * This function is used for parsing the InvoicePDF and writing it to the app files directory
     *
     * @param result server response
     * @return name of the written file, or null on failure
     */
    public static String parseInvoicePDF(JSONObject result) {
        String filepath = null;

        // This is the app's private files directory, not its cache directory.
        File cacheDir = MMApplication.getInstance().getFilesDir();

        if (cacheDir.exists()) {
            // Every entry in the directory is deleted before writing, including files this method
            // did not write. A non-empty subdirectory fails to delete and stays.
            File[] children = cacheDir.listFiles();
            for (File file : children) {
                boolean deleted = file.delete();
                Log.i(logTag, "delete status " + deleted);
            }
        }
        FileOutputStream outputposterfile = null;
        ByteArrayInputStream is = null;
        try {

            JSONObject file = result.getJSONObject("invoiceFileDetail");
            // The name also serves as the returned path, relative to the files directory that
            // openFileOutput writes into; it defaults to ShowInvoicePdf.pdf.
            String filename = file.optString("fileName", "ShowInvoicePdf.pdf");

            // getString throws when fileContent is missing; the JSONException catch then returns
            // null.
            String filedata = file.getString("fileContent");

            if (filedata == null) {

                return null;
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(filedata);

                // Decodes standard Base64. Bad input throws IllegalArgumentException, which the
                // generic catch handles, so the method returns null.
                byte[] decodedString = Base64.decode(sb.toString().getBytes(), Base64.DEFAULT);
                is = new ByteArrayInputStream(decodedString);

                // MODE_PRIVATE replaces any existing file of the same name rather than appending
                // to it.
                outputposterfile = MMApplication.getInstance().openFileOutput(filename, Context.MODE_PRIVATE);

                // Copies the decoded bytes in chunks of 8192 bytes until read returns -1.
                byte[] buffer = new byte[8192];
                int length = 0;
                while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                    outputposterfile.write(buffer, 0, length);
                }

                // Set only after every byte has been written, so any failure above leaves the
                // result null.
                filepath = filename;


            }

        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (FileNotFoundException e) {
            Log.i(logTag, e.getMessage());
        } catch (IOException e) {
            Log.i(logTag, e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(logTag, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(logTag, e.getMessage());
        } finally {

            // Runs on success and on failure alike: the output is flushed and closed first, then
            // the input stream is closed.
            if (outputposterfile != null) {
                try {
                    outputposterfile.flush();
                    outputposterfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return filepath;

    }


    /**
     * This function is used for parsing the Centre Details
     *
     * @param result server response
     * @return centre list
     */
    public static LinkedList<MobistarCenter> parseCentresList(JSONObject result) {
        LinkedList<MobistarCenter> centreList = null;

        JSONArray centreJsonArray = result.optJSONArray("shopList");

        if (centreJsonArray != null) {
            // Null is returned when shopList is absent; a shop that fails to bind is left out.
            centreList = new LinkedList<MobistarCenter>();
            Gson gs = new Gson();

            StringBuffer sbuff = null;
            int arraysize = centreJsonArray.length();
            for (int i = 0; i < arraysize; i++) {
                try {
                    MobistarCenter mCentre = gs.fromJson(centreJsonArray.getJSONObject(i).toString(), MobistarCenter.class);
                    String contentDescription = mCentre.getCharacteristics();

                    // The characteristics text is split on newlines and empty lines are dropped.
                    // String.split already removes trailing empty parts.
                    String[] characteristics = contentDescription.split("\\n");
                    if (characteristics != null) {
                        sbuff = null;
                        for (int k = 0; k < characteristics.length; k++) {
                            if (characteristics[k].length() > 0) {

                                if (sbuff == null) {
                                    sbuff = new StringBuffer();
                                }
                                // Builds a dash list: "Wifi\n\nParking" splits into ["Wifi", "",
                                // "Parking"] and becomes "- Wifi \n- Parking".
                                if (k == 0) {
                                    sbuff.append("- " + characteristics[k]);
                                } else {
                                    sbuff.append(" \n- ");
                                    sbuff.append(characteristics[k]);
                                }
                            }
                        }
                        if (sbuff != null) {
                            mCentre.setCharacteristics(sbuff.toString());
                        } else {
                            // When no line has text, characteristics is set to null instead of an
                            // empty string.
                            mCentre.setCharacteristics(null);
                        }

                    }
                    centreList.add(mCentre);

                } catch (JsonSyntaxException | JSONException e) {
                }
            }
        }
        return centreList;
    }

    /**
     * Builds postpaid balance entries field by field instead of binding them with Gson, so the
     * nested amount objects become string maps.
     */
    public static ArrayList<PostpaidDetailsModel> parsePostpaidBalance(JSONObject result) {
        ArrayList<PostpaidDetailsModel> balance = null;

        //Parse responce here

        JSONArray centreJsonArray = result.optJSONArray("postpaidBalance");
        // Null both when the array is missing and when it is empty.
        if (centreJsonArray != null && centreJsonArray.length() > 0) {
            balance = new ArrayList<PostpaidDetailsModel>();

            for (int i = 0; i < centreJsonArray.length(); i++) {
                try {
                    JSONObject instance = (JSONObject) centreJsonArray.get(i);

                    PostpaidDetailsModel submodel = new PostpaidDetailsModel();

                    // optLong gives 0 when a key is missing, so 0 here means the date was not
                    // sent.
                    submodel.setmPreviousInvoiceClosing(instance.optLong("previousInvoiceClosing"));
                    submodel.setmNextInvoiceClosing(instance.optLong("nextInvoiceClosing"));
                    submodel.setmLastConsumptionProcessed(instance.optLong("lastConsumptionProcessed"));
                    submodel.setIsRootBalance(instance.optBoolean("isRootBalance"));
                    submodel.setmName(instance.optString("name"));
                    submodel.setmDescription(instance.optString("description"));
                    submodel.setmUnit(instance.optString("unit"));
                    submodel.setmBalanceDefinitionId(instance.optString("balanceDefinitionId"));

                    JSONObject consumedAmount = instance.optJSONObject("consumedAmount");
                    // Each amount object is flattened by jsonToStringMap and is null when the
                    // object is absent or empty.
                    submodel.setmConsumedAmount(jsonToStringMap(consumedAmount));


                    JSONObject subscriptionPrice = instance.optJSONObject("subscriptionPrice");
                    submodel.setSubscriptionPrice(jsonToStringMap(subscriptionPrice));

                    JSONObject remainingAmount = instance.optJSONObject("remainingAmount");
                    submodel.setmRemainingAmount(jsonToStringMap(remainingAmount));

                    JSONObject amountOfForfeit = instance.optJSONObject("amountOfForfeit");
                    submodel.setmAmountOfForfeit(jsonToStringMap(amountOfForfeit));

                    JSONObject rollOver = instance.optJSONObject("rollOver");
                    submodel.setmRollOver(jsonToStringMap(rollOver));


                    JSONObject availableAmount = instance.optJSONObject("availableAmount");
                    submodel.setmAvailableAmount(jsonToStringMap(availableAmount));

                    // 0 when validUntil is missing.
                    submodel.setMvalidUntil(instance.optLong("validUntil"));

                    submodel.setmCategory(instance.optString("category"));
                    submodel.setmZone(instance.optString("zone"));
                    submodel.setmUnlimited(instance.optBoolean("unlimited"));
                    submodel.setmQuantityType(instance.optString("quantityType"));
                    submodel.setThrottledUsedAmount(instance.optString("throttledUsedAmount"));
                    submodel.setBalanceType(instance.optString("balanceType"));

                    // An entry that throws JSONException is left out, and the rest are still
                    // parsed.
                    balance.add(submodel);
                } catch (JSONException e) {
                }
            }

        }

        return balance;
    }

    /**
     * Copies one level of a JSON object into a String map. It returns null, never an empty map,
     * for a null or empty object.
     */
    public static HashMap jsonToStringMap(JSONObject json) {
        HashMap<String, String> map = null;

        if (json != null && json.length() > 0) {
            map = new HashMap<>();
            Iterator keysToCopyIterator = json.keys();
            while (keysToCopyIterator.hasNext()) {
                try {
                    String key = (String) keysToCopyIterator.next();
                    // Each value is read with getString; Android's org.json turns numbers and
                    // booleans into text there, so 12.5 is stored as "12.5".
                    map.put(key, json.getString(key));
                } catch (JSONException e) {
                }
            }
        }
        return map;
    }

    /**
     * Parse prepaid balance from response
     *
     * @param result server response
     * @return balance list
     */
    public static ArrayList<PrepaidDetailsModel> parsePrepaidBalance(JSONObject result) {
        ArrayList<PrepaidDetailsModel> balance = null;

        JSONArray balanceArray = result.optJSONArray("prepaidBalanceList");

        if (balanceArray != null) {
            balance = new ArrayList<>();
            Gson gs = new Gson();
            //Parse responce here

            for (int i = 0; i < balanceArray.length(); i++) {
                try {
                    PrepaidDetailsModel submodel = gs.fromJson(balanceArray.getJSONObject(i).toString(), PrepaidDetailsModel.class);
                    String dateTimeInLongString = submodel.getValidityDate();

                    // An absent or empty date, or the literal text "null", clears the display date
                    // and leaves the display time unset.
                    if (dateTimeInLongString == null || dateTimeInLongString.length() == 0 || dateTimeInLongString.equals("null")) {
                        submodel.setDisplayValidityDate("");
                    } else {
                        // The validity date is a millisecond timestamp string. The formatted
                        // result is split on spaces: its first token is the display date and its
                        // second the display time.
                        String dateTimeSplit[] = DateUtils.formatToExpirationFormat(Long.parseLong(dateTimeInLongString)).split(" ");
                        String date = dateTimeSplit[0];
                        String time = dateTimeSplit[1];
                        submodel.setDisplayValidityDate(date);
                        submodel.setDisplayValidityTime(time);
                    }

                    String unit = submodel.getUnit();
                    String dispStr = submodel.getBalanceUnitDisplayString();

                    // For euro units only the first space-separated token of the display string is
                    // kept, and currencySymbol is appended. For example, "12.50 euro" becomes
                    // "12.50" followed by the symbol.
                    if (unit.contains("euro"))//append euro symbol for euro details
                    {
                        String dispStrSplit[] = dispStr.split(" ");
                        dispStr = dispStrSplit[0] + currencySymbol;
                        submodel.setBalanceUnitDisplayString(dispStr);
                    }

                    balance.add(submodel);
                } catch (JsonSyntaxException | JSONException e) {
                }
            }

        }

        // Null when prepaidBalanceList is absent; a balance that fails to bind is left out.
        return balance;
    }


    /**
     * Parse user profile with both prepaid and postpaid data
     *
     * @param res server response
     * @return user profile, or null
     */
    public static UserProfileModel parseUserProfileData(JSONObject res) {
        JSONObject result = res.optJSONObject("userProfile");

        UserProfileModel usrProfileModel = null;
        if (result != null) {
            Gson gs = new Gson();
            try {
                // Any binding failure returns null at once, before the profile info fields are
                // read.
                usrProfileModel = gs.fromJson(result.toString(), UserProfileModel.class);
            } catch (Exception e) {
                return usrProfileModel;
            }
            try {
                // Each field is read from the first element of userProfileInfo, in this order. The
                // first missing key throws, and that field and all later ones keep their
                // Gson-bound values: a missing ZIP_CODE, for example, leaves contract status and
                // birth date unset.
                usrProfileModel.setMSISDN(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("MSISDN"));
                usrProfileModel.setBSCS_ID(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("BSCS_ID"));
                usrProfileModel.setPaymentType(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("PAYMENT_TYPE"));
                usrProfileModel.setFirstName(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("FIRST_NAME"));
                usrProfileModel.setEmail(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("CCEMAIL"));
                usrProfileModel.setZipCode(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("ZIP_CODE"));
                usrProfileModel.setContractStatus(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("CONTRACT_STATUS"));
                usrProfileModel.setBirthDate(result.getJSONArray("userProfileInfo").getJSONObject(0).getString("BIRTHDATE"));
            } catch (Exception e) {
            }

        }
        return usrProfileModel;
    }

    /**
     * This function is used for parsing the reload details
     *
     * @param resp server response
     * @return reload amounts, eligibility and customer identification
     */
    public static HashMap<String, Object> parsePrepaidReloadInfo(JSONObject resp) {

        HashMap<String, Object> reloadMap = new HashMap<>();

        ArrayList<ReloadModel> value = new ArrayList<>();

        // optBoolean gives false when the key is missing.
        boolean reloadEligibilityValue = resp.optBoolean("reloadEligibility");
        // The customerIdentified entry is added only when the response has that key, so readers of
        // the map must check for it first.
        if (resp.has("customerIdentified")) {
            boolean customerIdentifiedValue = resp.optBoolean("customerIdentified");
            reloadMap.put("reloadcustomerIdentified", customerIdentifiedValue);
        }

        JSONArray reloadAmounts = resp.optJSONArray("reloadAmounts");

        Gson gson = new Gson();
        if (reloadAmounts != null && reloadAmounts.length() > 0) {
            Type listType = new TypeToken<ArrayList<ReloadModel>>() {
            }.getType();
            // A TypeToken is needed so that Gson builds ReloadModel elements instead of generic
            // maps.
            value = gson.fromJson(reloadAmounts.toString(), listType);
        }

        // reloadAmountList is always in the map, and is an empty list when the array is absent or
        // empty.
        reloadMap.put("reloadAmountList", value);
        reloadMap.put("reloadEligibilityValue", reloadEligibilityValue);

        return reloadMap;
    }

    /**
     * Returns an empty list, never null, when rechargeAmountList is absent; an amount that fails
     * to bind is skipped.
     */
    public static ArrayList<ReloadModel> parseRechargeAmount(JSONObject resp) {
        ArrayList<ReloadModel> value = new ArrayList<ReloadModel>();

        JSONArray rechargeAmountList = resp.optJSONArray("rechargeAmountList");
        if (rechargeAmountList != null) {
            Gson gson = new Gson();
            for (int i = 0; i < rechargeAmountList.length(); i++) {
                try {
                    value.add(gson.fromJson(rechargeAmountList.getJSONObject(i).toString(), ReloadModel.class));
                } catch (JsonSyntaxException | JSONException e) {
                }
            }
        }

        return value;
    }

    public static ArrayList<ReloadHelpModel> parseReloadInfo(JSONObject result) {
        // Stays null when reloadHelp is absent or empty.
        ArrayList<ReloadHelpModel> value = null;

        JSONArray reloadHelp = result.optJSONArray("reloadHelp");
        if (reloadHelp != null && reloadHelp.length() > 0) {
            value = new ArrayList<ReloadHelpModel>();

            int count = reloadHelp.length();

            for (int i = 0; i < count; i++) {
                try {
                    JSONObject userData = (JSONObject) reloadHelp.get(i);
                    ReloadHelpModel submodel = new ReloadHelpModel();
                    // topic is required: an entry without it, or without a step array, is skipped
                    // as a whole.
                    submodel.setTopic(userData.getString("topic"));

                    StringBuffer sb = new StringBuffer();

                    JSONArray steps = (JSONArray) userData.get("step");

                    if (steps.length() > 0) {
                        for (int j = 0; j < steps.length(); j++) {
                            // Steps are joined in array order, and a step that is empty text adds
                            // nothing.
                            String k = steps.get(j).toString();
                            if (k != null) {
                                if (k.length() > 0) {

                                    // Every step after the first gets a leading newline. For
                                    // example, steps a, b, c give "a\nb\nc".
                                    if (j == 0) {
                                        sb.append(k);
                                    } else {
                                        sb.append("\n" + k);
                                    }

                                }
                            }
                        }
                    }

                    submodel.setSteps(sb.toString());

                    value.add(submodel);
                } catch (JsonSyntaxException | JSONException e) {
                }
            }

        }

        return value;
    }

    /**
     * Builds a grouped list from the other-apps JSON kept in settings, and returns null when
     * nothing is stored.
     */
    public static ArrayList<OtherAppsServicesModel> parseOtherApps(Context context) {

        String resp = MUtility.getOtherAppandServicesData(context);

        // Example: 2 own apps and 1 partner app give 5 items: a label entry, the 2 apps, a second
        // label entry and the partner app.
        ArrayList<OtherAppsServicesModel> value = new ArrayList<>();
        Gson gson = new Gson();

        if (resp == null) {
            return null;
        } else {
            try {
                // Malformed stored text throws here; the catch then returns whatever groups were
                // already added, which may be none.
                JSONObject obj = new JSONObject(resp);
                JSONArray partnerAppsList = obj.optJSONArray("partnerAppDetails");
                JSONArray orangeAppsList = obj.optJSONArray("orangeAppDetails");

                Type listType = new TypeToken<ArrayList<OtherAppsServicesModel>>() {
                }.getType();

                // Own apps come before partner apps, and a group with no apps gets no label entry.
                if (orangeAppsList != null && orangeAppsList.length() > 0) {
                    value.add(new OtherAppsServicesModel(context.getResources().getString(R.string.label_orange_apps)));
                    value.addAll(gson.fromJson(orangeAppsList.toString(), listType));
                }

                if (partnerAppsList != null && partnerAppsList.length() > 0) {
                    value.add(new OtherAppsServicesModel(context.getResources().getString(R.string.label_partnerships)));
                    value.addAll(gson.fromJson(partnerAppsList.toString(), listType));
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            return value;
        }
    }


    /**
     * Static content parsing for customer Service
     * Parses the customer service entries from the response.
     *
     * @return customer service list
     */
    public static ArrayList<AboutModel> parseCustomerServiceData(JSONObject response) {
        // Never null: the list is empty when the content object or its customerServices array is
        // missing.
        ArrayList<AboutModel> customerServiceList = new ArrayList<AboutModel>();

        JSONObject customerServices = response.optJSONObject("customerServicesContent");

        if (customerServices != null) {
            JSONArray customerServicesLabels = null;

            try {
                customerServicesLabels = customerServices.getJSONArray("customerServices");
            } catch (JSONException e) {
            }

            if (customerServicesLabels != null) {
                Gson gson = new Gson();
                for (int i = 0; i < customerServicesLabels.length(); i++) {
                    try {
                        customerServiceList.add(gson.fromJson(customerServicesLabels.getJSONObject(i).toString(), AboutModel.class));
                    } catch (JsonSyntaxException | JSONException e) {
                    }
                }
            }
        }

        return customerServiceList;
    }

    /**
     * Static content parsing for about app
     * Parses the about app header and sections from the response.
     *
     * @return about app content
     */
    public static HashMap<String, Object> parseAboutApp(JSONObject response) {

        HashMap<String, Object> aboutAppMap = new HashMap<String, Object>();

        final String ABOUT_TITLE_KEY = "applicationTitle";
        final String ABOUT_COPYRIGHT_KEY = "applicationCopyrightMention";

        JSONObject aboutAppContet = response.optJSONObject("aboutAppContent");
        if (aboutAppContet != null) {
            JSONObject aboutHeaderContent = aboutAppContet.optJSONObject("aboutContentList");
            if (aboutHeaderContent != null) {
                JSONObject appDetails = aboutHeaderContent.optJSONObject("aboutHeaderContent");

                if (appDetails != null) {
                    HashMap<String, String> appInfoDetails = new HashMap<String, String>();
                    try {
                        // Both keys are required; if either is missing, nothing at all is added to
                        // the map.
                        appInfoDetails.put(ABOUT_TITLE_KEY, appDetails.getString(ABOUT_TITLE_KEY).toString());
                        appInfoDetails.put(ABOUT_COPYRIGHT_KEY, appDetails.getString(ABOUT_COPYRIGHT_KEY).toString());

                        aboutAppMap.put("aboutHeaderContent", appInfoDetails);
                        JSONArray sections = aboutHeaderContent.optJSONArray("sections");

                        // With no sections, the map holds only the header entry.
                        if (sections == null || sections.length() <= 0)
                            return aboutAppMap;

                        ArrayList<HashMap<String, String>> sectionsList = new ArrayList<>();
                        for (int i = 0; i < sections.length(); i++) {

                            HashMap<String, String> sectionData = new HashMap<String, String>();
                            // Each section goes into its own map, with keys suffixed by its index:
                            // section 2 is stored as sectionName2 and sectionBody2.
                            sectionData.put("sectionName" + i, sections.optJSONObject(i).getString("sectionName").toString());
                            sectionData.put("sectionBody" + i, sections.optJSONObject(i).getString("sectionBody").toString());
                            sectionsList.add(sectionData);

                        }
                        // This is added only after every section has parsed. One section missing a
                        // field leaves the header in place and no sections key at all.
                        aboutAppMap.put("sections", sectionsList);
                    } catch (JSONException e) {
                    }
                }
            }
        }

        return aboutAppMap;
    }


    /**
     * Parses the FAQ categories and common questions from the customer services content.
     *
     * @param response server response
     * @return faq static values
     */
    public static HashMap<String, Object> parseCustomerServiceData(JSONObject response, String keyType) {

        HashMap<String, Object> faqMap = new HashMap<String, Object>();

        Gson gson = new Gson();

        // Both lists start empty, so the map always has both keys even when the content is
        // missing.
        ArrayList<FaqCategoryModel> catList = new ArrayList<FaqCategoryModel>();
        ArrayList<FaqCatItemsModel> commonQuestions = new ArrayList<FaqCatItemsModel>();

        JSONObject jobject = response.optJSONObject("customerServicesContent");

        if (jobject != null) {
            JSONArray result = null;
            try {
                result = jobject.getJSONArray("faqCategories");
            } catch (JSONException e) {
            }
            if (result != null) {

                Type listType = new TypeToken<List<FaqCategoryModel>>() {
                }.getType();
                catList = gson.fromJson(result.toString(), listType);
            }

            try {
                // A missing commonQuestions array throws here and leaves commonQuestions as the
                // empty list.
                result = jobject.getJSONArray("commonQuestions");
                if (result != null) {

                    Type listType = new TypeToken<List<FaqCatItemsModel>>() {
                    }.getType();
                    commonQuestions = gson.fromJson(result.toString(), listType);
                }
            } catch (JSONException e) {
            }
        }

        faqMap.put("faqCategories", catList);
        faqMap.put("faqCommonItems", commonQuestions);

        return faqMap;
    }


    /**
     * This function is used to read the otp from the message text after the colon
     */
    public static String parseOTP(JSONObject resp) {
        try {
            String jsonMessage = resp.getString("sendOTPMessage");
            // Returns the text after the first colon, spaces included: "Code: 1234" gives " 1234".
            // With no colon, indexOf returns -1 and the whole message is returned.
            return jsonMessage.substring(jsonMessage.indexOf(":") + 1, jsonMessage.length());
        } catch (JSONException e) {
        }

        return null;
    }

    /**
     * This function is used to get the JW token from server
     */
    public static String parseJWToken(JSONObject resp) {

        String jwToken = null;
        if (resp != null) {
            // optString gives an empty string when authToken is missing, so any non-null response
            // yields a non-null token, possibly empty.
            jwToken = resp.optString("authToken");
        }

        return jwToken;
    }

    /**
     * Same token lookup, packed with the caller's flag into a map; the map is null only when resp
     * is null.
     */
    public static HashMap<String, Object> parseJWToken(JSONObject resp, boolean secondaryMsisdn) {

        HashMap<String, Object> tokenMap = null;
        if (resp != null) {
            String jwToken = resp.optString("authToken");
            tokenMap = new HashMap<>();
            tokenMap.put("authToken", jwToken);
            tokenMap.put("secondaryMsisdn", secondaryMsisdn);
        }

        return tokenMap;
    }


    /**
     * Null when the response or its productLoyaltyDetail object is absent.
     */
    public static ProductLoyaltyDetailsModel parseProductLoyaltyInfo(JSONObject productId) {
        if (productId != null) {
            JSONObject productLoyaltyInfo = productId.optJSONObject("productLoyaltyDetail");

            if (productLoyaltyInfo != null) {
                Gson gson = new Gson();
                return gson.fromJson(productLoyaltyInfo.toString(), ProductLoyaltyDetailsModel.class);
            }
        }

        return null;
    }

    /**
     * Parses the product descriptions of the requested product type.
     * The internet type also returns the tv products.
     */
    public static HashMap<String, Object> parseProductDescription(JSONObject resp, String productType) {
        Gson gson = new Gson();

        if (resp != null) {
            JSONObject productDescription = resp.optJSONObject("productDescription");

            if (productDescription != null) {
                Type listType = new TypeToken<List<ProductDescription>>() {
                }.getType();
                HashMap<String, Object> productMap = new HashMap<>();

                // Matching ignores case. The internet type returns both the internet and tv lists,
                // each element tagged with the array it came from.
                if (productType != null && productType.equalsIgnoreCase("internet")) {
                    JSONArray internetArray = productDescription.optJSONArray("internet");
                    if (internetArray != null) {
                        ArrayList<ProductDescription> internetList = gson.fromJson(internetArray.toString(), listType);
                        for (int i = 0; i < internetList.size(); i++) {
                            internetList.get(i).setProductType("internet");
                        }
                        productMap.put("internet", internetList);
                    }

                    JSONArray tvArray = productDescription.optJSONArray("tv");
                    if (tvArray != null) {
                        ArrayList<ProductDescription> tvList = gson.fromJson(tvArray.toString(), listType);
                        for (int i = 0; i < tvList.size(); i++) {
                            tvList.get(i).setProductType("tv");
                        }
                        productMap.put("tv", tvList);
                    }
                    return productMap;
                }

                // A list key is added only when its array is present, so the map can be empty.
                if (productType != null && productType.equalsIgnoreCase("mobile")) {
                    JSONArray mobileArray = productDescription.optJSONArray("mobile");
                    if (mobileArray != null) {
                        ArrayList<ProductDescription> mobileList = gson.fromJson(mobileArray.toString(), listType);
                        for (int i = 0; i < mobileList.size(); i++) {
                            mobileList.get(i).setProductType("mobile");
                        }
                        productMap.put("mobile", mobileList);
                    }
                    return productMap;
                }

                if (productType != null && productType.equalsIgnoreCase("viewProducts")) {
                    JSONArray viewProductsArray = productDescription.optJSONArray("viewProducts");
                    if (viewProductsArray != null) {
                        ArrayList<ProductDescription> viewProductsList = gson.fromJson(viewProductsArray.toString(), listType);
                        for (int i = 0; i < viewProductsList.size(); i++) {
                            viewProductsList.get(i).setProductType("viewProducts");
                        }
                        productMap.put("viewProducts", viewProductsList);
                    }
                }
                // An unrecognised or null product type gets an empty map; null is returned only
                // when resp or productDescription is missing.
                return productMap;
            }
        }

        return null;
    }

    public static ArrayList<ProductInventoryModel> parseProductInventory(JSONArray inventoryArray) {
        ArrayList<ProductInventoryModel> inventoryList = null;

        if (inventoryArray != null) {
            Type listType = new TypeToken<List<ProductInventoryModel>>() {
            }.getType();
            // Binds the whole array in one call, so a single malformed element makes the call
            // throw instead of being skipped.
            inventoryList = new Gson().fromJson(inventoryArray.toString(), listType);
        }

        return inventoryList;
    }

    /**
     * Null when the session data or its familyMemberDetails object is missing.
     */
    public static FamilyMemberDetails parseFamilyMembersInfo(JSONObject sessionData) {
        Gson gson = new Gson();

        if (sessionData != null) {
            JSONObject familyMemberDetails = sessionData.optJSONObject("familyMemberDetails");

            if (familyMemberDetails != null) {
                gson = new Gson();
                return gson.fromJson(familyMemberDetails.toString(), FamilyMemberDetails.class);
            }
        }

        return null;
    }

    public static HashMap<String, Object> parseSiblingAccounts(JSONObject res) {
        Gson gson = new Gson();

        HashMap<String, Object> value = null;

        if (res != null) {
            value = new HashMap<>();
            // profileList is added only when the array is present. The page fields below are
            // always added, and optInt makes them 0 when they are missing.
            JSONArray siblings = res.optJSONArray("siblingAccountsProfile");

            if (siblings != null) {
                Type listType = new TypeToken<List<SiblingAccountsProfile>>() {
                }.getType();
                value.put("profileList", (ArrayList<SiblingAccountsProfile>) gson.fromJson(siblings.toString(), listType));
            }

            value.put("pageNumber", res.optInt("pageNumber"));
            value.put("noofPages", res.optInt("noofPages"));
        }

        return value;
    }

    /**
     * Each category is followed by its products in the returned list.
     */
    public static ArrayList<PromotionsModel> parseDiscoveryPromotions(JSONObject res) {

        ArrayList<PromotionsModel> promotionsList = null;

        // The key is read exactly as spelled here. The result is a flat list: categories A with
        // p1, p2 and B with p3 give [A, p1, p2, B, p3].
        JSONArray promotionsArray = res.optJSONArray("categoris");
        if (promotionsArray != null) {
            Gson gson = new Gson();
            promotionsList = new ArrayList<PromotionsModel>();
            int resultArrayLength = promotionsArray.length();
            for (int i = 0; i < resultArrayLength; i++) {
                try {
                    PromotionsModel promotionsCategoryDataModel = gson.fromJson(promotionsArray.getJSONObject(i).toString(), PromotionsModel.class);
                    // The category is added before its products are read. When products is
                    // missing, the category stays in the list with nothing after it.
                    promotionsList.add(promotionsCategoryDataModel);

                    JSONArray jsonProductsList = promotionsArray.getJSONObject(i).getJSONArray("products");
                    Type listType = new TypeToken<List<PromotionsModel>>() {
                    }.getType();

                    List<PromotionsModel> promotionInstanceList = (List<PromotionsModel>) gson.fromJson(jsonProductsList.toString(), listType);
                    promotionsList.addAll(promotionInstanceList);
                } catch (JsonSyntaxException | JSONException e) {
                }
            }
        }

        return promotionsList;
    }

    /**
     * Null when campaigns is absent; a campaign that fails to bind is skipped and the rest are
     * kept.
     */
    public static ArrayList<AllPresentsModel> parseAllPresentsData(JSONObject sessionData) {
        JSONArray allpresentsArray = sessionData.optJSONArray("campaigns");

        ArrayList<AllPresentsModel> allpresentsArrylst = null;
        if (allpresentsArray != null) {
            allpresentsArrylst = new ArrayList<AllPresentsModel>();
            Gson gson = new Gson();
            int resultArrayLength = allpresentsArray.length();

            for (int i = 0; i < resultArrayLength; i++) {
                try {
                    allpresentsArrylst.add(gson.fromJson(allpresentsArray.getJSONObject(i).toString(), AllPresentsModel.class));
                } catch (JsonSyntaxException | JSONException e) {
                }
            }
        }
        return allpresentsArrylst;
    }

    public static HashMap<String, Object> getAcceptOfferData(JSONObject result) {

        JSONObject voucherData;
        HashMap<String, Object> responseMap = new HashMap<>();
        try {
            // A missing voucher throws here and is treated as no voucher.
            voucherData = result.getJSONObject("voucher");
        } catch (JSONException e) {
            e.printStackTrace();
            voucherData = null;
        }
        JSONObject offerData = result.optJSONObject("offer");
        VoucherModel voucherModel = null;
        MysteryOfferModel offerModel = null;
        if (voucherData != null) {

            Gson gson = new Gson();
            voucherModel = new VoucherModel();
            voucherModel = gson.fromJson(voucherData.toString(), VoucherModel.class);
        }
        if (offerData != null) {
            Gson gson = new Gson();
            offerModel = gson.fromJson(offerData.toString(), MysteryOfferModel.class);
        }

        // Both keys are always in the map, holding null when that part of the response is absent.
        responseMap.put("voucher", voucherModel);
        responseMap.put("offer", offerModel);

        return responseMap;
    }

    /**
     * Null when offers is absent; an offer that fails to bind is skipped.
     */
    public static ArrayList<MyPresentsModel> parseMyPresentsData(JSONObject sessionData) {
        JSONArray mypresentsArray = sessionData.optJSONArray("offers");
        ArrayList<MyPresentsModel> mypresentsArrylst = null;
        if (mypresentsArray != null) {
            mypresentsArrylst = new ArrayList<MyPresentsModel>();
            Gson gson = new Gson();

            for (int i = 0; i < mypresentsArray.length(); i++) {
                try {
                    mypresentsArrylst.add(gson.fromJson(mypresentsArray.getJSONObject(i).toString(), MyPresentsModel.class));
                } catch (JsonSyntaxException | JSONException e) {
                }
            }
        }
        return mypresentsArrylst;
    }

    /**
     * Null when badgesList is absent; a badge that fails to bind is skipped.
     */
    public static ArrayList<StarsModel> parseStarsData(JSONObject result) {

        JSONArray starsArray = result.optJSONArray("badgesList");
        ArrayList<StarsModel> starsList = null;
        if (starsArray != null) {
            starsList = new ArrayList<StarsModel>();
            Gson gson = new Gson();

            for (int i = 0; i < starsArray.length(); i++) {
                try {
                    starsList.add(gson.fromJson(starsArray.getJSONObject(i).toString(), StarsModel.class));
                } catch (JsonSyntaxException | JSONException e) {
                }
            }
        }
        return starsList;

    }

    public static MyPresentsModel parseAcceptOrangeBoxOffers(JSONObject resp) {
        MyPresentsModel myPresentsModel = new MyPresentsModel();
        // optString gives an empty description when the key is missing.
        myPresentsModel.setDescription(resp.optString("description"));

        JSONArray offerArray = resp.optJSONArray("offer");

        if (offerArray != null) {
            // Only the first offer's vouchers.voucher object is read; its code and type are copied
            // into a VoucherModel.
            JSONObject offerJsonObj = offerArray.optJSONObject(0);
            JSONObject vouchersJsonObj = offerJsonObj.optJSONObject("vouchers");
            JSONObject voucherObj = null;

            if (vouchersJsonObj != null) {
                voucherObj = vouchersJsonObj.optJSONObject("voucher");
            }

            if (voucherObj != null) {
                LoyaltyVoucherModel loyaltyVoucher;
                loyaltyVoucher = new Gson().fromJson(voucherObj.toString(), LoyaltyVoucherModel.class);

                VoucherModel mVoucherModel = new VoucherModel(loyaltyVoucher.getVoucherCode(), loyaltyVoucher.getVoucherType());
                myPresentsModel.setmVoucherModel(mVoucherModel);
            }
        }
        return myPresentsModel;
    }

    public static MyPresentsModel parseAcceptLoyaltyOffers(JSONObject resp) {
        MyPresentsModel myPresentsModel = new MyPresentsModel();
        // Same steps as parseAcceptOrangeBoxOffers, for loyalty offers.
        myPresentsModel.setDescription(resp.optString("description"));

        JSONArray offerArray = resp.optJSONArray("offer");

        if (offerArray != null) {
            JSONObject offerJsonObj = offerArray.optJSONObject(0);
            // As in the orange box variant, a missing "vouchers" object leaves no voucher.
            JSONObject vouchersJsonObj = offerJsonObj.optJSONObject("vouchers");
            JSONObject voucherObj = vouchersJsonObj != null ? vouchersJsonObj.optJSONObject("voucher") : null;

            if (voucherObj != null) {
                LoyaltyVoucherModel loyaltyVoucher;
                loyaltyVoucher = new Gson().fromJson(voucherObj.toString(), LoyaltyVoucherModel.class);

                VoucherModel mVoucherModel = new VoucherModel(loyaltyVoucher.getVoucherCode(), loyaltyVoucher.getVoucherType());
                myPresentsModel.setmVoucherModel(mVoucherModel);
            }
        }
        return myPresentsModel;
    }

    /**
     * @param response server response
     * @return hash validation message, or null
     */
    public static String parseCallBackWLHash(JSONObject response) {
        String callBackHashValue = null;
        try {
            // A missing hashValidationMessage leaves the result null.
            callBackHashValue = response.getString("hashValidationMessage");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return callBackHashValue;
    }

    /**
     * Merges two kinds of archived entries, campaign and loyalty, into one list of
     * MyPresentsModel. The kind is told apart by which date key an entry has.
     */
    public static ArrayList<MyPresentsModel> parseArchivedOffers(JSONObject sessionData) {
        ArrayList<MyPresentsModel> archivedOfferList = null;

        if (sessionData != null) {
            JSONArray archivedOffers = sessionData.optJSONArray("timelines");

            if (archivedOffers != null) {
                archivedOfferList = new ArrayList<>();

                for (int i = 0; i < archivedOffers.length(); i++) {

                    try {

                        JSONObject archivedOfferData = archivedOffers.getJSONObject(i);
                        if (archivedOfferData != null) {

                            MyPresentsModel mypresentsModel = new MyPresentsModel();
                            Gson gson = new Gson();

                            // accepteddate wins when an entry has both date keys. An entry with
                            // neither key is dropped.
                            if (archivedOfferData.has("accepteddate")) {

                                ArchivedOfferCampaignModel archivedOfferCampaignModel = gson.fromJson(archivedOfferData.toString(), ArchivedOfferCampaignModel.class);
                                if (archivedOfferCampaignModel != null) {
                                    mypresentsModel.setType("Campaign");
                                    mypresentsModel.setAccepteddate(archivedOfferCampaignModel.getAcceptedDate());
                                    mypresentsModel.setContent(archivedOfferCampaignModel.getContent());
                                    // For campaigns the description shown is the terms and
                                    // conditions field, not the raw description.
                                    mypresentsModel.setDescription(archivedOfferCampaignModel.getTandc());

                                    mypresentsModel.setTransferByMsisdn(archivedOfferCampaignModel.getTransferByMsisdn());
                                    mypresentsModel.setTransferToMsisdn(archivedOfferCampaignModel.getTransferToMsisdn());

                                    // The title comes from markup in the description.
                                    // "<title><b>Gift</b><title>" gives "Gift". When that pattern
                                    // is absent, the bare form "<title>Gift<title>" is tried. If
                                    // neither matches, substringBetween returns null and the name
                                    // is null.
                                    String title = StringUtils.substringBetween(archivedOfferCampaignModel.getDescription(), "<title><b>", "</b><title>");
                                    if (TextUtils.isEmpty(title)) {
                                        title = StringUtils.substringBetween(archivedOfferCampaignModel.getDescription(), "<title>", "<title>");
                                    }
                                    mypresentsModel.setName(title);

                                    if (archivedOfferCampaignModel.getCampaignsVoucher() != null) {

                                        VoucherModel voucherModel = new VoucherModel(archivedOfferCampaignModel.getCampaignsVoucher().getCode(), archivedOfferCampaignModel.getCampaignsVoucher().getType());

                                        mypresentsModel.setmVoucherModel(voucherModel);

                                    }

                                    archivedOfferList.add(mypresentsModel);

                                }

                            } else if (archivedOfferData.has("purchaseDate")) {

                                ArchivedOfferLoyaltyModel archivedOfferLoyaltyModel = gson.fromJson(archivedOfferData.toString(), ArchivedOfferLoyaltyModel.class);
                                if (archivedOfferLoyaltyModel != null) {

                                    mypresentsModel.setType("Loyalty");
                                    mypresentsModel.setAccepteddate(archivedOfferLoyaltyModel.getPurchaseDate());
                                    mypresentsModel.setContent(archivedOfferLoyaltyModel.getContent());

                                    // Terms are pulled from the tandc markers with the same
                                    // two-step lookup, bold form first.
                                    String description = StringUtils.substringBetween(archivedOfferLoyaltyModel.getDescription(), "<tandc><b>", "</b><tandc>");
                                    if (TextUtils.isEmpty(description)) {
                                        description = StringUtils.substringBetween(archivedOfferLoyaltyModel.getDescription(), "<tandc>", "<tandc>");
                                    }
                                    mypresentsModel.setDescription(description);

                                    String title = StringUtils.substringBetween(archivedOfferLoyaltyModel.getDescription(), "<title><b>", "</b><title>");
                                    if (TextUtils.isEmpty(title)) {
                                        title = StringUtils.substringBetween(archivedOfferLoyaltyModel.getDescription(), "<title>", "<title>");
                                    }
                                    mypresentsModel.setName(title);

                                    if (archivedOfferLoyaltyModel.getLoyaltyVoucher() != null) {
                                        // Loyalty vouchers are nested one level deeper than
                                        // campaign vouchers: the code and type come from the inner
                                        // voucher model.
                                        VoucherModel voucherModel = new VoucherModel(archivedOfferLoyaltyModel.getLoyaltyVoucher().getVoucherModel().getVoucherCode(), archivedOfferLoyaltyModel.getLoyaltyVoucher().getVoucherModel().getVoucherType());

                                        mypresentsModel.setmVoucherModel(voucherModel);
                                    }

                                    mypresentsModel.setMsisdn(archivedOfferLoyaltyModel.getMsisdn());

                                    archivedOfferList.add(mypresentsModel);

                                }

                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

        }

        return archivedOfferList;

    }

    /**
     * description is read before status. A missing status leaves only the description in the map,
     * and a missing description leaves the map empty.
     */
    public static HashMap<String, String> parseLoyaltyProgram(JSONObject resp) {
        HashMap<String, String> loyaltyProgramMap = new HashMap<>();
        try {
            loyaltyProgramMap.put("description", resp.getString("description"));
            loyaltyProgramMap.put("status", resp.getString("status"));
        } catch (JSONException e) {
        }

        return loyaltyProgramMap;
    }


    public static HashMap<String, String> parseOrangeThankYou(JSONObject resp) {
        HashMap<String, String> orangeThankYouMap = new HashMap<>();
        try {
            orangeThankYouMap.put("description", resp.getString("description"));
            orangeThankYouMap.put("status", resp.getString("status"));

            // The campaign detail is stored as raw JSON text, or null when it is absent.
            orangeThankYouMap.put("campaignDetail", resp.has("campaignDetail") ? resp.getJSONObject("campaignDetail").toString() : null);

            String offersJson = null;
            if (resp.has("offer")) {
                String offers = resp.getJSONObject("offer").toString();
                // The offer is bound to a model, and only its characteristics list is turned back
                // into JSON text; the offers key is null when there is no offer.
                OtyOffers offersModel = new Gson().fromJson(offers, OtyOffers.class);
                ArrayList<Object> otCharList = new ArrayList<>(offersModel.getListOtCharacteristics());
                offersJson = new Gson().toJson(otCharList);
            }
            orangeThankYouMap.put("offers", offersJson);

        } catch (JSONException e) {
        }
        return orangeThankYouMap;
    }


    /**
     * Parses the prepaid active options or the offered options into tariff models.
     *
     * @param newActive true to read the prepaid active options
     */
    public static ArrayList<TariffPlansOptionsModel> getActivatedOptionsList(JSONObject response, boolean newActive) {

        ArrayList<TariffPlansOptionsModel> offeredOptionsList = new ArrayList<TariffPlansOptionsModel>();

        JSONArray resultArray = null;
        // The flag chooses which array is read. The result is never null: it is empty when the
        // chosen array is missing.
        if (newActive) {
            resultArray = response.optJSONArray("prepaidActiveOptions");
        } else {
            resultArray = response.optJSONArray("offeredOptions");
        }

        if (resultArray != null) {
            Gson gson = new Gson();

            int resultArrayLength = resultArray.length();
            //here converting json to string and json to java model
            for (int i = 0; i < resultArrayLength; i++) {

                TariffPlansOptionsModel tariffPlansOptionsModel;
                try {
                    tariffPlansOptionsModel = gson.fromJson(resultArray.getJSONObject(i).toString(), TariffPlansOptionsModel.class);
                    offeredOptionsList.add(tariffPlansOptionsModel);

                } catch (JsonSyntaxException | JSONException e) {

                }

            }
        }

        return offeredOptionsList;
    }


    /**
     * Parses the offered options, leaving out groups that have no options left after filtering.
     *
     * @param res server response
     */
    public static ArrayList<OfferedOptionsModel> getOfferedOptionsList(JSONObject res) {

        ArrayList<OfferedOptionsModel> offeredOptionsList = new ArrayList<OfferedOptionsModel>();

        JSONArray resultArray = res.optJSONArray("offeredOptions");

        if (resultArray != null) {
            Gson gson = new Gson();

            int resultArrayLength = resultArray.length();
            //here converting json to string and json to java model
            for (int i = 0; i < resultArrayLength; i++) {

                OfferedOptionsModel offeredOption;
                try {
                    offeredOption = gson.fromJson(resultArray.getJSONObject(i).toString(), OfferedOptionsModel.class);
                    // Options 5613 and 638 are always removed; 5614 and 639 only below Android 8.0.
                    LinkedList<TariffPlansOptionsModel> mAddons = offeredOption.getOfferedOptionsDataModel();
                    ArrayList<TariffPlansOptionsModel> forRemoval = new ArrayList<>();
                    for (int j = 0; j < mAddons.size(); j++) {
                        TariffPlansOptionsModel offOpt = mAddons.get(j);
                        if (offOpt.getProductId().equalsIgnoreCase("5613") || offOpt.getProductId().equalsIgnoreCase("638"))
                            forRemoval.add(offOpt);
                        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && (offOpt.getProductId().equalsIgnoreCase("5614") || offOpt.getProductId().equalsIgnoreCase("639")))
                            forRemoval.add(offOpt);
                    }
                    // Removal happens after the scan, so the list is not changed while it is being
                    // indexed.
                    mAddons.removeAll(forRemoval);
                    forRemoval.clear();
                    // A group with no options left is dropped. For example, a group holding
                    // options 5613 and 100 keeps only 100, and a group holding only 638
                    // disappears.
                    if (offeredOption.getOfferedOptionsDataModel().size() > 0) offeredOptionsList.add(offeredOption);
                } catch (JsonSyntaxException | JSONException e) {

                }

            }
        }

        return offeredOptionsList;
    }

    /**
     * Reads the terms and conditions text.
     *
     * @param res server response
     */
    public static String getTermsConditions(JSONObject res) {

        String description = "";

        try {
            // Either key missing leaves the empty string as the result.
            JSONObject termsCondition = res.getJSONObject("termsCondition");
            description = termsCondition.getString("termsAndCondition").toString();
        } catch (JSONException e) {

        }

        return description;


    }


    /**
     * Parses the travel data limit options.
     *
     * @param res server response
     */
    public static ArrayList<TravelDataModel> getTravelDataList(JSONObject res) {

        // Never null; a limit option that fails to bind is skipped.
        ArrayList<TravelDataModel> travelOptionsList = new ArrayList<TravelDataModel>();

        JSONArray resultArray = res.optJSONArray("modifyLimitForOption");

        if (resultArray != null) {
            Gson gson = new Gson();

            int resultArrayLength = resultArray.length();
            //here converting json to string and json to java model
            for (int i = 0; i < resultArrayLength; i++) {

                TravelDataModel travelDataModel;
                try {
                    travelDataModel = gson.fromJson(resultArray.getJSONObject(i).toString(), TravelDataModel.class);
                    travelOptionsList.add(travelDataModel);

                } catch (JsonSyntaxException | JSONException e) {

                }

            }
        }


        return travelOptionsList;
    }


    /**
     * Pairs the box model with a flattened view of each box offer. The CTA, purchasable and family
     * flags are pulled out of nested characteristic groups.
     */
    public static HashMap<String, Object> parseOrangeBoxOffers(JSONObject resp) {

        HashMap<String, Object> remainingOrangeBoxOffersMap = new HashMap<>();

        OrangeBoxModel orangeBoxModel = null;
        ArrayList<OrangeBoxDetailsModel> OrangeBoxDetailsModel = new ArrayList<>();

        if (resp != null) {
            JSONObject orangeBoxJsonOBj = resp.optJSONObject("orangeBox");
            JSONArray orangeBoxOffersJsonArray = resp.optJSONArray("orangeBoxOffers");

            if (orangeBoxJsonOBj != null) {
                Gson orangeBoxGson = new Gson();
                orangeBoxModel = orangeBoxGson.fromJson(orangeBoxJsonOBj.toString(), OrangeBoxModel.class);
            }

            if (orangeBoxOffersJsonArray != null) {

                Type listType = new TypeToken<List<OrangeBoxOffersModel>>() {
                }.getType();

                Gson orangeBoxOffersGson = new Gson();
                ArrayList<OrangeBoxOffersModel> orangeBoxOffersModels = orangeBoxOffersGson.fromJson(orangeBoxOffersJsonArray.toString(), listType);

                if (orangeBoxOffersModels != null && orangeBoxOffersModels.size() > 0) {

                    for (OrangeBoxOffersModel offersModel : orangeBoxOffersModels) {

                        OrangeBoxDetailsModel orangeBoxDetailsModel = new OrangeBoxDetailsModel();
                        orangeBoxDetailsModel.setOfferId(offersModel.getOfferId());
                        orangeBoxDetailsModel.setOfferName(offersModel.getOfferName());
                        orangeBoxDetailsModel.setPurchased(offersModel.getPurchased());
                        orangeBoxDetailsModel.setImage(offersModel.getImageUrl());
                        orangeBoxDetailsModel.setDescription(offersModel.getDescription());

                        String purchasable = null;
                        String ctaType = null;
                        String familyOffer = null;

                        ArrayList<OtyOtCharacteristics> otyCharacteristicsList = offersModel.getOffers();
                        if (otyCharacteristicsList != null && otyCharacteristicsList.size() > 0) {

                            for (int i = 0; i < otyCharacteristicsList.size(); i++) {

                                // Only top-level groups named Purchasable, CTA or Family Offer are
                                // scanned; other groups are ignored.
                                if ("Purchasable".equals(otyCharacteristicsList.get(i).getCharName())
                                        || "CTA".equals(otyCharacteristicsList.get(i).getCharName())
                                        || "Family Offer".equals(otyCharacteristicsList.get(i).getCharName())) {

                                    ArrayList<OtyCharacteristic> otyCharacteristicList = otyCharacteristicsList.get(i).getCharacteristics();

                                    if (otyCharacteristicList != null && otyCharacteristicList.size() > 0) {

                                        for (int j = 0; j < otyCharacteristicList.size(); j++) {

                                            OtyCharacteristic otyCharacteristic = otyCharacteristicList.get(j);

                                            // Within a group, the scan stops at the first inner
                                            // characteristic named Purchasable, Type or Family
                                            // Offer and takes its first list value. A later
                                            // matching group overwrites the value. For example,
                                            // groups CTA{Type: ["link"]} and
                                            // Purchasable{Purchasable: ["true"]} give ctaType
                                            // "link" and purchasable "true".
                                            if ("Purchasable".equals(otyCharacteristic.getCharName())) {
                                                purchasable = otyCharacteristic.getListValues().get(0);
                                                break;
                                            } else if ("Type".equals(otyCharacteristic.getCharName())) {
                                                ctaType = otyCharacteristic.getListValues().get(0);
                                                break;
                                            } else if ("Family Offer".equals(otyCharacteristic.getCharName())) {
                                                familyOffer = otyCharacteristic.getListValues().get(0);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A flag that was not found stays null.
                        orangeBoxDetailsModel.setPurchasable(purchasable);
                        orangeBoxDetailsModel.setCtaType(ctaType);
                        orangeBoxDetailsModel.setFamilyOffer(familyOffer);

                        OrangeBoxDetailsModel.add(orangeBoxDetailsModel);
                    }
                }
            }
        }

        // Both keys are always in the map: orangeBox is null when absent, and the offer list may
        // be empty.
        remainingOrangeBoxOffersMap.put("orangeBox", orangeBoxModel);
        remainingOrangeBoxOffersMap.put("orangeBoxOffers", OrangeBoxDetailsModel);

        return remainingOrangeBoxOffersMap;
    }


    public static Map<String, Object> parseExtendedLoyaltyBadges(JSONObject resp) {
        Map<String, Object> extendedLoyaltyBadgesMap = new HashMap<>();
        Gson gson = new Gson();

        if (resp != null) {
            // Binds the whole response rather than one nested field; the map is empty when resp is
            // null.
            ExtendedBadgesResponse extendedBadgesResponse = gson.fromJson(resp.toString(), ExtendedBadgesResponse.class);
            extendedLoyaltyBadgesMap.put("responseExtendedBadges", extendedBadgesResponse);
        }


        return extendedLoyaltyBadgesMap;
    }


    public static ArrayList<AllPresentsModel> parseExtendedRewards(JSONObject resp) {
        ArrayList<AllPresentsModel> allpresentsArrylst = null;
        Gson gson = new Gson();

        JSONArray allpresentsArray;

        if (resp != null) {
            allpresentsArray = resp.optJSONArray("campaigns");

            if (allpresentsArray != null) {
                Type listType = new TypeToken<List<AllPresentsModel>>() {
                }.getType();

                // Null when resp or its campaigns array is missing.
                allpresentsArrylst = gson.fromJson(allpresentsArray.toString(), listType);
            }
        }

        return allpresentsArrylst;
    }

    public static String parseShareGift(JSONObject resp) {
        String message = null;
        if (resp != null) {
            // Gives an empty string when successMessage is missing.
            message = resp.optString("successMessage");
        }
        return message;
    }

    /**
     * Stores the email id and status in the settings.
     *
     * @param response server response
     * @return empty string
     */
    public static String parseEmailService(JSONObject response) {
        String msg = "";
        try {
            String emailId = response.optString("emailId");
            String emailStatus = response.optString("emailStatus");

            // Overwrites both stored settings on each call, with empty strings when the keys are
            // missing.
            MUtility.setSetting(MMApplication.getInstance(), "emailId", emailId);
            MUtility.setSetting(MMApplication.getInstance(), "emailStatus", emailStatus);

        } catch (JsonSyntaxException e) {
        }

        return msg;
    }

    public static HashMap<String, String> parseActivateEinvoice(JSONObject resp) {
        HashMap<String, String> activateEinvoiceMap = new HashMap<>();

        return activateEinvoiceMap;
    }

    /**
     * Null when the array is absent or empty. An entry missing topic or details is skipped.
     */
    public static ArrayList<EbillActivationModel> parseActivationInfo(JSONObject response) {
        ArrayList<EbillActivationModel> activationInfoList = null;
        JSONArray activationInfoArray = response.optJSONArray("eActivationInfo");
        if (activationInfoArray != null && activationInfoArray.length() > 0) {
            activationInfoList = new ArrayList<>();
            for (int i = 0; i < activationInfoArray.length(); i++) {
                try {
                    EbillActivationModel activationInfoModel = new EbillActivationModel();
                    activationInfoModel.setTopic(activationInfoArray.getJSONObject(i).getString("topic").toString());
                    activationInfoModel.setDetails(activationInfoArray.getJSONObject(i).getString("details").toString());
                    activationInfoList.add(activationInfoModel);
                } catch (JSONException e) {

                }
            }
        }
        return activationInfoList;
    }

    /**
     * Same rules as parseActivationInfo, for the benefits array.
     */
    public static ArrayList<EbillActivationModel> parseActivationBenefits(JSONObject result) {
        ArrayList<EbillActivationModel> activationBenefitsList = null;
        JSONArray activationBenefitsArray = result.optJSONArray("eActivationBenefits");
        if (activationBenefitsArray != null && activationBenefitsArray.length() > 0) {
            activationBenefitsList = new ArrayList<>();
            for (int i = 0; i < activationBenefitsArray.length(); i++) {
                try {
                    EbillActivationModel activationBenefitsModel = new EbillActivationModel();
                    activationBenefitsModel.setTopic(activationBenefitsArray.getJSONObject(i).getString("topic").toString());
                    activationBenefitsModel.setDetails(activationBenefitsArray.getJSONObject(i).getString("details").toString());
                    activationBenefitsList.add(activationBenefitsModel);
                } catch (JSONException e) {

                }
            }
        }
        return activationBenefitsList;
    }

    /**
     * Copies the common response fields into the map and resolves the error code and message.
     */
    public static HashMap<String, Object> parseResponse(HashMap<String, Object> responseMap, JSONObject resp) {
        try {
            // get throws on a missing key. Without responseCode the map is left unchanged; without
            // httpCode only the first two fields are copied and the error info is not read. The
            // passed map is changed in place and also returned.
            responseMap.put("responseCode", resp.get("responseCode"));
            responseMap.put("responseMessage", resp.get("responseMessage"));
            responseMap.put("httpCode", resp.get("httpCode"));

            // Error info is read only when it is present, not JSON null, and an array; only its
            // first element is used.
            if (!resp.isNull("errorInfo") && resp.get("errorInfo") instanceof JSONArray) {
                JSONObject errorInfo = resp.getJSONArray("errorInfo").getJSONObject(0);
                String errorCode = (String) errorInfo.get("errorCode");
                responseMap.put("errorCode", errorCode);

                // These two codes replace responseCode in the map with -2.
                if (errorCode.equalsIgnoreCase("SAL_0084") || errorCode.equalsIgnoreCase("SAL_0083")) {
                    responseMap.put("responseCode", -2);
                }

                // The check reads responseCode from the response, not from the map, so a -1
                // response with a rewritten code still takes this branch. For example, code -1
                // with MSE_SAL_7 keeps the server message, while code -1 with XYZ gets
                // technical_error.
                if (((Integer) resp.get("responseCode")).intValue() == -1) {
                    // only MSE_ESB_/MSE_SAL_ messages are shown as sent, others get the generic technical error
                    if (!errorCode.startsWith("MSE_ESB_") && !errorCode.startsWith("MSE_SAL_")) {
                        responseMap.put("errorMessage", MMApplication.getInstance().getString(R.string.technical_error));
                    } else {
                        responseMap.put("errorMessage", errorInfo.get("errorMessage"));
                    }
                } else {
                    responseMap.put("errorMessage", errorInfo.get("errorMessage"));
                }
            }
        } catch (JSONException e) {
        }

        return responseMap;
    }

    /**
     * Reads the FAQ: the "faqCategories" array, each category with its "faqItems".
     *
     * @param resp server response
     * @return the categories, empty when there are none
     */
    public static ArrayList<FaqCategoryModel> parseFaqCategories(JSONObject resp) {
        JSONArray categories = resp.optJSONArray("faqCategories");
        if (categories == null) {
            return new ArrayList<>();
        }
        Type listType = new TypeToken<ArrayList<FaqCategoryModel>>() {
        }.getType();
        // Gson binds the nested faqItems of each category along with the category.
        return new Gson().fromJson(categories.toString(), listType);
    }

    /**
     * Reads only the first order item's resource. The map is empty when any level of the order is
     * missing.
     */
    public static HashMap<String, String> parseESIMInfo(EsimResponse response) {
        HashMap<String, String> result = new HashMap<>();
        if (response != null && response.getOrderItem() != null && response.getOrderItem().size() > 0 && response.getOrderItem().get(0).getResource() != null) {
            OrderItem orderItem = response.getOrderItem().get(0);
            List<Attachment> attachmentsList = orderItem.getResource().getAttachment();
            if (attachmentsList != null && attachmentsList.size() > 0) {
                for (Attachment attachment : attachmentsList) {
                    // Takes the content of the first attachment of type QRCode and stops there.
                    if (attachment.getAttachmentType().equals("QRCode")) {
                        result.put("QRCode", attachment.getContent());
                        break;
                    }
                }
            }

            List<ResourceCharacteristic> characteristicList = response.getOrderItem().get(0).getResource().getResourceCharacteristic();
            if (characteristicList != null && characteristicList.size() > 0) {
                for (ResourceCharacteristic characteristic : characteristicList) {
                    if (characteristic != null) {
                        // Every characteristic is added by name. A repeated name keeps its last
                        // value, and a characteristic named QRCode replaces the attachment
                        // content.
                        result.put(characteristic.getName(), characteristic.getValue());
                    }
                }
            }
        }
        return result;
    }

}
