/*
 * Hosts the add-a-product list. getIntent packs a boolean flag into an intent, and createView
 * forwards that flag and the screen title to AddAProductFragment through a bundle. backPressed
 * pops the fragment stack and finishes the activity when the list itself was on screen.
 */
package com.orange.addproducts.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.ui.LoadFragmentActivity;
import com.orange.myorange.obe.R;

/**
 * This Activity class used to open AddAProductFragment
 */
public class AddAProductActivity extends LoadFragmentActivity implements BackPressedListener{

    public static String NETFLIX_STATUS = "netflixStatus";

    /**
     * Builds the launch intent. The flag is always stored here, so the fragment receives it
     * whenever the activity is started through this factory.
     */
    public static Intent getIntent(Context context, boolean netflixStatus) {
        Intent intent = new Intent(context, AddAProductActivity.class);
        intent.putExtra(NETFLIX_STATUS, netflixStatus);
        return intent;
    }

    @Override
    public void createView() {

        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.label_add_products));

        if (getIntent() != null && getIntent().hasExtra(NETFLIX_STATUS)) {
            bundle.putBoolean(NETFLIX_STATUS, getIntent().getBooleanExtra(NETFLIX_STATUS, false));
        }
        super.loadFragment(AddAProductFragment.class, bundle);
    }

    @Override
    public void backPressed() {
        // popBackStack is asynchronous, so the lookup below still sees the fragment shown at call
        // time. When that fragment is the product list, there is nothing left to go back to and
        // the activity closes.
        getSupportFragmentManager().popBackStack();
        if(getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof  AddAProductFragment){
            finish();
        }
    }
}
