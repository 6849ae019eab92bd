/*
 * Shows the family member count and the locally stored family contacts in a list, and lets the
 * user save an unnamed number to the phone's contacts. onCreate binds the views, makes this
 * activity the adapter's add-contact listener, observes the contact live data and loads the count
 * and list. An add request opens the system insert-contact screen when contacts permission is
 * held, or asks for that permission. Returning from that screen with permission held, or a granted
 * permission, enqueues a one-time UpdateContactWorker. Whenever the live data changes, the
 * observer reloads the list from FamilyMembersDataSource.
 */
package com.orange.loyalty.family.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.orange.database.FamilyMembersDataSource;
import com.orange.general.constants.RequestCodes;
import com.orange.general.ui.BaseActivity;
import com.orange.loyalty.family.FamilyHelpActivity;
import com.orange.loyalty.family.UpdateContactManager;
import com.orange.loyalty.family.UpdateContactWorker;
import com.orange.loyalty.family.listener.FamilyContactDataListener;
import com.orange.loyalty.family.ui.adapter.FamilyContactAdapter;
import com.orange.loyalty.views.FamilyItemDivider;
import com.orange.models.FamilyMemContactModel;
import com.orange.models.FamilyMemberDetails;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityMyfamilyBinding;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.PermissionsUtils;

import java.util.ArrayList;

/**
 * This class is used as the entry point to my family feature.
 */
public class OTYMyFamilyActivity extends BaseActivity implements FamilyContactDataListener, LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    public FamilyMemberDetails familyMemberDetails = null;
    /**
     * Raw list from FamilyMembersDataSource, replaced on each load and handed to the adapter only
     * when it is non-empty.
     */
    public ArrayList contacts = null;
    public static final String FILTER_ACTION_KEY = "contacts";
    /**
     * Result code set on every back exit; it is passed to setResult instead of a standard result
     * code, so the caller must compare against 200.
     */
    public static final int REFRESH_ADAPTER = 200;
    public ActivityMyfamilyBinding binding;
    public View statusDummyView;
    public ImageButton backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public RelativeLayout noConnectionLayout;
    public FamilyContactAdapter adapter;
    public MMTextView familyCountText;
    public LinearLayout manageHeader;

    // This listener is set to the live data from UpdateContactManager. It's used to notify post change in contacts.
    public final Observer contactObserver = new Observer() {
        // The originator string is not read; any emission reloads the whole list from local
        // storage.
        public void onContactsChanged(String originator) {
            OTYMyFamilyActivity.notifyContactChanged(OTYMyFamilyActivity.this);
        }

        @Override
        public void onChanged(Object originator) {
            // The emitted value is cast to String, so a value of another type would throw
            // ClassCastException here.
            onContactsChanged((String) originator);
        }
    };

    /**
     * Reloads the list of the given activity; the observer passes its enclosing instance.
     */
    public static void notifyContactChanged(OTYMyFamilyActivity context) {
        context.loadFamilyContacts();
    }

    /**
     * Must run after setContentView because every view comes from binding; the back button and
     * title are looked up by id inside the included toolbar layout.
     */
    private void bindViews() {
        statusDummyView = binding.toolbar.viewStatusDummy;
        statusDummyView.setVisibility(View.VISIBLE);
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(view -> onBackButtonClick(view));
        titleView = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        recyclerView = binding.recyclerviewMyfamily;
        noConnectionLayout = binding.layoutNoconnectionError.layoutNoconnectionError;
        familyCountText = binding.textFamilyMemersCountValue;
        manageHeader = binding.headerManageFamily;
    }

    private void onBackButtonClick(View view) {
        navigateBack();
    }

    // Trigger contact syncing
    private void requestContactsSync() {
        // A one-time request with no constraints or input, so each call enqueues a separate run of
        // UpdateContactWorker.
        WorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(UpdateContactWorker.class).build();
        // Starts the UpdateContactWorker
        WorkManager.getInstance(this).enqueue(myWorkRequest);
    }

    //load family member count and contact
    private void showFamilyMemberCount() {
        // Defaults to empty so the label is cleared rather than left with layout text when the
        // extra is absent.
        String familyMemCount = "";
        if (getIntent() != null && getIntent().hasExtra("familyMemberCount")) {
            familyMemCount = getIntent().getStringExtra("familyMemberCount");
        }
        familyCountText.setText(familyMemCount);

        // The count is set first, then the list is filled from local storage.
        loadFamilyContacts();
    }

    // Pull the contacts from local and show them in user interface
    public final void loadFamilyContacts() {
        contacts = FamilyMembersDataSource.getFamilyContacts();
        // On a null or empty result the adapter is left untouched and keeps the items it already
        // had.
        if (contacts != null && !contacts.isEmpty()) {
            adapter.setItems(contacts);
        }
    }

    public void navigateBack() {
        onBackPressed();
    }


    @Override
    public void addFamilyMembersContact(FamilyMemContactModel contact) {
        // With the permission, opens the system insert-contact screen prefilled with the number;
        // without it, the permission is requested.
        if (PermissionsUtils.hasReadContactsPermission(this)) {
            // The insert action with the raw-contacts content type opens a new-contact form, and
            // the PHONE extra prefills its number; replaceFirst swaps the first "32" found
            // anywhere in the display number for "0", e.g. "32470123456" becomes "0470123456".
            Intent addContactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
            addContactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            // Inserts phone number
            addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.getDisplayNumber().replaceFirst("32", "0"));
            // This request code lets onActivityResult start a sync when the insert screen returns.
            startActivityForResult(addContactIntent, RequestCodes.CONTACT_SAVE_SUCCESS);
        } else {
            // 18048 is the code matched in onRequestPermissionsResult; a grant there only syncs
            // contacts and does not reopen the insert screen, so the add tap must be repeated.
            ActivityCompat.requestPermissions(OTYMyFamilyActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 18048);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Sync contacts after addition in contact list
            case RequestCodes.CONTACT_SAVE_SUCCESS:
                // The result code is not checked, so leaving the insert screen without saving
                // still triggers a sync as long as contacts permission is held.
                if (PermissionsUtils.hasReadContactsPermission(this)) {
                    requestContactsSync();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Sets REFRESH_ADAPTER with an empty intent before finishing; the toolbar back button also
        // ends up here through navigateBack.
        setResult(REFRESH_ADAPTER, new Intent());
        finish();
    }

    @Override
    public void sendCurrentRequest(int i) {

    }

    @Override
    public void onClick(View v) {
        // Only the manage header registers this activity as its click listener, in onCreate.
        switch (v.getId()) {
            case R.id.header_manage_family:
                startActivity(new Intent(this, FamilyHelpActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes inflation and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityMyfamilyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        statusDummyView.setVisibility(View.VISIBLE);


        manageHeader.setOnClickListener(this);
        titleView.setText(R.string.label_my_family);
        // The activity is both context and listener, so add taps from number rows arrive in
        // addFamilyMembersContact.
        adapter = new FamilyContactAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new FamilyItemDivider(this));
        // Observing with this activity as lifecycle owner stops updates once it is destroyed; if
        // the live data already holds a value, it is delivered when the activity starts, reloading
        // the list a second time.
        recyclerView.setAdapter(adapter);

        // A live data is setup and observed. As soon as it changes, OTYMyFamilyActivity#contactObserver is triggered
        UpdateContactManager.getContactLiveData().observe(this, contactObserver);

        // Show count of family member followed by loading contact in data source
        showFamilyMemberCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only a grant in the first result slot counts; an empty result array, as after an
            // interrupted request, falls through to the super call.
            case 18048:
                // If we have permission for Read Contacts, request updated contact list sync
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestContactsSync();
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Define the columns to retrieve
        String[] projectionFields = new String[] {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER };

        // Construct the loader
        if (args == null) {
            // Without args there is no number to match, so null is returned instead of a loader.
            return null ;
        }

            // The number is normalised by MUtility.convertNumber and matched with a leading %, so
            // LIKE finds any stored number ending in it, e.g. a converted 470123456 matches a
            // stored 0470123456.
            String number = MUtility.convertNumber(args.getString("phoneNumber"));
            new StringBuilder().append("%").append(number);
            // The selection is parameterised, so the number is bound as an argument instead of
            // being placed in the SQL text.
            return new CursorLoader(this,   // Context
                    ContactsContract.Data.CONTENT_URI, // URI
                    projectionFields,       // Projection to return
                    ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?",
                /* a placeholder for a query parameter used in the selection string */
                    new String[]{"%" + number},           // Selection args
                    null);

    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor contactsCursor) {
        // A null or already closed cursor is ignored.
        if(contactsCursor ==null || contactsCursor.isClosed())return;
        // Shows the row count and column count of the result as a short toast.
        Toast.makeText(this,"cursor size :"+contactsCursor.getCount()+","+contactsCursor.getColumnCount(),Toast.LENGTH_SHORT).show();
        // Any exception while reading rows is caught and dropped, and finally closes the cursor
        // whether or not reading failed.
        try {
            while (contactsCursor.moveToNext()) {

                new FamilyMemContactModel();

                contactsCursor.getString(contactsCursor
                        .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));


            }
        } catch (Exception e) {
        } finally {

            contactsCursor.close();
        }

    }

    /**
     * No reference to the cursor is kept, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
