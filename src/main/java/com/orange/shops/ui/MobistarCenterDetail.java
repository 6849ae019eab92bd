/*
 * Shows the details of a single centre taken from the launching intent, making visible only the
 * sections whose data is present. Tapping the phone row opens the dialer. Tapping the address row
 * either shows a data warning dialog or opens the map activity with a one-element centre list. In
 * both cases -1 is passed as the user's latitude and longitude. onCreate must set the content view
 * before initViews looks up the views, and it reads the centre before filling them.
 */
package com.orange.shops.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.orange.models.CentersList;
import com.orange.models.MobistarCenter;
import com.orange.myorange.obe.R;
import com.orange.utils.MMActionBar;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.LinkedList;

public class MobistarCenterDetail extends Activity implements View.OnClickListener {
    public MMActionBar actionBar;

    public MMTextView titleView;
    public MMTextView addressView;
    public MMTextView phoneView;
    public MMTextView servicesView;

    public LinearLayout phoneItem;
    public LinearLayout addressItem;
    public LinearLayout workingHoursItem;
    public LinearLayout workingHours;
    public LinearLayout servicesItem;

    public MobistarCenter centre;

    /**
     * Every lookup searches the layout set in onCreate, so this must run after setContentView.
     */
    public final void initViews() {
        this.actionBar = new MMActionBar(this);
        this.actionBar.setOnLeftButtonClickListener(this);
        this.actionBar.setLeftButtonImage(R.drawable.toarrow_21);
        MMActionBar localActionBar = this.actionBar;
        Resources localResources = getResources();
        localActionBar.setTitle(localResources.getString(R.string.mobistarCenters));
        this.phoneItem = ((LinearLayout) findViewById(R.id.telePhoneItem));
        this.addressItem = ((LinearLayout) findViewById(R.id.addressItem));
        this.workingHoursItem = ((LinearLayout) findViewById(R.id.workingHoursItem));
        this.servicesItem = ((LinearLayout) findViewById(R.id.servicesItem));
        this.workingHours = ((LinearLayout) findViewById(R.id.workingHours));
        this.titleView = ((MMTextView) findViewById(R.id.centreTitle));
        this.addressView = ((MMTextView) findViewById(R.id.address));
        this.phoneView = ((MMTextView) findViewById(R.id.phone));
        this.servicesView = ((MMTextView) findViewById(R.id.services));
    }

    @SuppressLint({"InflateParams"})
    public void onClick(View view) {
        int clickedView = view.getId();
        switch (clickedView) {
            case R.id.telePhoneItem:
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // Slashes are removed before dialing, so "02/123 45 67" becomes "tel:02123 45 67".
                callIntent.setData(Uri.parse("tel:" + centre.getPhoneNo().replaceAll("/", "")));
                startActivity(callIntent);
                TrackingHelper.trackEvent("Shops_Detail_Call", "app_event_location", this.centre.getCentreName());
                break;
            case R.id.btnLeft:
                finish();
                break;
            case R.id.addressItem:
                // When the stored setting is false, which is the default, the warning dialog gets
                // the one-centre list and -1 coordinates instead of going straight to the map.
                if (!MUtility.getSetting(getApplicationContext(), "do_not_show_preference", false)) {
                    LinkedList<MobistarCenter> linkedList = new LinkedList<MobistarCenter>();
                    linkedList.add(this.centre);
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_data_warning, null);
                    MUtility.showDataWarningDialog(this, dialogView, linkedList, -1.0d, -1.0d);
                    break;
                } else {
                    Intent i = new Intent(this, MobistarCenterMapActivity.class);
                    CentersList centres = new CentersList();
                    LinkedList<MobistarCenter> linkedList = new LinkedList<MobistarCenter>();
                    linkedList.add(this.centre);
                    centres.setArrayList(linkedList);
                    i.putExtra("centers", centres);
                    // The map activity adds an own-position marker only when myLat differs from
                    // -1, so no such marker is drawn here.
                    i.putExtra("myLat", -1.0);
                    i.putExtra("myLong", -1.0);
                    startActivity(i);
                    break;
                }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mobistar_centres_detail);
        // The intent must carry this extra, because the steps below call getters on centre without
        // checking it for null.
        this.centre = (MobistarCenter) getIntent().getSerializableExtra("centre_name");
        initViews();
        if (this.centre.getCentreName() != null) {
            this.titleView.setText(this.centre.getCentreName());
        }
        // Address and phone rows get the click listener only when their value exists, so onClick
        // is never reached for an absent field.
        if (this.centre.getAddress() != null) {
            this.addressView.setText(this.centre.getAddress());
            this.addressItem.setVisibility(View.VISIBLE);
            this.addressItem.setOnClickListener(this);
        }
        if (this.centre.getCharacteristics() != null) {
            this.servicesView.setText(this.centre.getCharacteristics());
            this.servicesItem.setVisibility(View.VISIBLE);
        }
        if (this.centre.getPhoneNo() != null) {
            this.phoneView.setText(this.centre.getPhoneNo());
            this.phoneItem.setVisibility(View.VISIBLE);
            this.phoneItem.setOnClickListener(this);
        }
        if (this.centre.getWorkingHours() != null) {
            this.workingHoursItem.setVisibility(View.VISIBLE);
            String str = this.centre.getWorkingHours();
            // Each line of the working hours becomes one inflated row in the workingHours
            // container.
            String[] hoursArr = str.split("\\n");
            // Existing rows are cleared first, so rows are not duplicated if this code runs again
            // on the same views.
            this.workingHours.removeAllViews();
            int lineCount = hoursArr.length;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < lineCount; i++) {
                View centerItem = inflater.inflate(R.layout.working_hour_item, null);
                MMTextView dayTxt = (MMTextView) centerItem.findViewById(R.id.day_txt);
                MMTextView numberTxt = (MMTextView) centerItem.findViewById(R.id.working_hrs_txt);
                String centreItem = hoursArr[i];
                if (centreItem != null) {
                    try {
                        // Each line holds the day and the hours separated by a tab
                        String[] centre = centreItem.split("\\t");
                        if (centre != null) {
                            // For "Monday<tab>9:00-18:00" the day is "Monday" and the hours are
                            // "9:00-18:00". A line with no tab splits into one element, so
                            // centre[1] throws. The exception is caught, leaving the day set and
                            // the hours text unchanged.
                            dayTxt.setText(centre[0]);
                            numberTxt.setText(centre[1]);
                        }
                    } catch (Exception e) {
                    }
                }
                // The row is added even when its line could not be split into day and hours.
                this.workingHours.addView(centerItem);
            }
        }
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen is tracked again.
        TrackingHelper.trackScreen("Shops_Detail");
    }
}
