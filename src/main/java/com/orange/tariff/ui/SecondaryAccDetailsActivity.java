/*
 * Shows SecondaryAccDetailsFragment for a SiblingAccountsProfile passed under secondayAccData, and
 * reports back whether the account's contact changed. onCreate hands the profile to
 * showDetailsFragment, which puts it into the fragment's arguments under the same key. When the
 * fragment calls onBack, the activity sets a contact result and finishes.
 */
package com.orange.tariff.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.orange.general.constants.ResultCodes;
import com.orange.general.ui.BaseActivity;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivitySecondayAccDetailsBinding;

public class SecondaryAccDetailsActivity extends BaseActivity implements SecondaryAccDetailsFragment.OnBackPressedListener {
    public SiblingAccountsProfile profile;
    public ActivitySecondayAccDetailsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        binding = ActivitySecondayAccDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no extra or a null profile, the layout stays empty and no fragment is added.
        if (getIntent().hasExtra("secondayAccData")) {
            profile = getIntent().getParcelableExtra("secondayAccData");
            if (profile == null) {
                return;
            }
            showDetailsFragment(profile);

        }
    }
    private void loadInitialFragment(final Fragment fragment) {

        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName()).commit();

    }

    /**
     * Reflective newInstance needs a public no-arg constructor; failures are printed and leave the
     * screen empty.
     */
    public final void showDetailsFragment(SiblingAccountsProfile siblingAccountsProfile) {
        Fragment fragment;
        try {
            fragment = SecondaryAccDetailsFragment.class.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable("secondayAccData", siblingAccountsProfile);
            fragment.setArguments(bundle);
            loadInitialFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    /**
     * The caller always receives RESULT_CODE_CONTACT with isContactUpdated in the data intent,
     * whether the flag is true or false.
     */
    @Override
    public void onBack(boolean isContactUpdated) {
        Intent intent = new Intent();
        intent.putExtra("isContactUpdated", isContactUpdated);
        setResult(ResultCodes.RESULT_CODE_CONTACT, intent);
        this.finish();
    }
}
