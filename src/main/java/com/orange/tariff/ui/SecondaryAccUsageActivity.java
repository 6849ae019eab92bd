/*
 * Shows SecondaryAccUsageFragment for a sibling account and its usage list, both taken from the
 * intent. onCreate loads the fragment only when both the secondayAccData and secondaryUsageData
 * extras are present. showUsageFragment copies them into the fragment's arguments under the same
 * keys. backPressed pops the back stack and finishes the activity when the usage fragment is the
 * one in layout_content.
 */
package com.orange.tariff.ui;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.orange.general.ui.BaseActivity;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivitySecondaryAccUsageBinding;
import com.orange.tariff.listeners.BackPressedListener;

import java.util.ArrayList;

public class SecondaryAccUsageActivity extends BaseActivity implements BackPressedListener {
    public ActivitySecondaryAccUsageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        binding = ActivitySecondaryAccUsageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null && getIntent().hasExtra("secondayAccData") && getIntent().hasExtra("secondaryUsageData")) {
            SiblingAccountsProfile siblingAccountsProfile = getIntent().getParcelableExtra("secondayAccData");
            // A raw ArrayList, so the element type is not checked here; the list goes straight
            // into the bundle.
            ArrayList secondaryAccountsUsage = getIntent().getParcelableArrayListExtra("secondaryUsageData");
            showUsageFragment(siblingAccountsProfile, secondaryAccountsUsage);
        }
    }

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    private void loadInitialFragment(final Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName()).commit();
    }


    /**
     * Reflective newInstance; exceptions are printed and leave layout_content empty.
     */
    public final void showUsageFragment(SiblingAccountsProfile siblingAccountsProfile, ArrayList secondaryUsageData) {
        Fragment fragment;
        try {
            fragment = SecondaryAccUsageFragment.class.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable("secondayAccData", siblingAccountsProfile);
            bundle.putParcelableArrayList("secondaryUsageData", secondaryUsageData);
            fragment.setArguments(bundle);
            loadInitialFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddProductClicked() {

    }

    /**
     * popBackStack is asynchronous, so findFragmentById still returns the current fragment. The
     * usage fragment is added without a back-stack entry, so a back press while it is showing
     * finishes the activity.
     */
    @Override
    public void backPressed() {
        getSupportFragmentManager().popBackStack();
        if (getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof SecondaryAccUsageFragment)
            finish();
    }
}
