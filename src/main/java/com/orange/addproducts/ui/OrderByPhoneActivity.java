/*
 * Hosts AddSubscriptionFragment in an otherwise empty layout. The static getIntent stores
 * "selectedPlanName" as an extra, and onCreate passes that value into the fragment's arguments.
 * backPressed pops the fragment back stack and finishes the activity when the shown fragment is
 * AddSubscriptionFragment.
 */
package com.orange.addproducts.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEmptyBinding;

public class OrderByPhoneActivity extends BaseActivity implements BackPressedListener {
    public String selectedPlanName;
    public ActivityEmptyBinding emptyBinding;

    /**
     * This overloads Activity.getIntent() with different parameters, while onCreate calls the
     * no-argument instance version to read the extra back.
     */
    public static Intent getIntent(Context context, String selectedPlanName) {
        Intent intent = new Intent(context, OrderByPhoneActivity.class);
        intent.putExtra("selectedPlanName", selectedPlanName);
        return intent;
    }

    private void loadFragment(Class fragmentClass) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("selectedPlanName", selectedPlanName);
            // Reflection needs a public no-argument constructor. If it fails, the error is only
            // printed and no fragment is shown.
            Fragment fragment = (Fragment)(fragmentClass.newInstance());
            fragment.setArguments(bundle);
            loadInitialFragment(fragment);
        }catch (InstantiationException e) {
            e.printStackTrace();
        }catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void loadInitialFragment(Fragment fragment) {
        // The fragment is not added to the back stack, and it is tagged with its simple class
        // name.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void backPressed() {
        // popBackStack is queued rather than immediate, so the lookup below still sees the
        // fragment currently shown.
        getSupportFragmentManager().popBackStack();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if(fragment instanceof AddSubscriptionFragment) {
            finish();
        }
    }

    @Override
    public void sendCurrentRequest(int requestID) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyBinding = ActivityEmptyBinding.inflate(getLayoutInflater());
        setContentView(emptyBinding.getRoot());
        // Without the extra, selectedPlanName stays null and the fragment receives null.
        if(getIntent().hasExtra("selectedPlanName")) {
            selectedPlanName = getIntent().getStringExtra("selectedPlanName");
        }
        // Runs on every onCreate, including recreation, so any restored fragment is replaced.
        loadFragment(AddSubscriptionFragment.class);
    }
}
