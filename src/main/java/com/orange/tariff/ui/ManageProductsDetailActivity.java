/*
 * Hosts TariffPlanOptionsB2CFragment full screen and copies the launching intent's extras into the
 * fragment's arguments. onCreate reads the optional usage-card flag, the secondary-asset and
 * mono-card booleans, and the message type. showTariffOptions then builds the fragment, and
 * loadInitialFragment puts it into layout_content. When the fragment reports a back press through
 * BackPressedListener, the activity finishes.
 */
package com.orange.tariff.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.orange.general.ui.BaseActivity;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageProductsBinding;
import com.orange.tariff.data.MessageType;
import com.orange.tariff.listeners.BackPressedListener;

public class ManageProductsDetailActivity extends BaseActivity implements BackPressedListener {
    /**
     * Non-empty only when the screen is launched from a usage card; in that case the fragment
     * receives the fixed value manageTariff rather than this string.
     */
    public String fromUsageCard;
    public ActivityManageProductsBinding binding;
    public boolean hasSecondaryAssets = false;
    public boolean isMonoCard = false;
    public MessageType messageType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        binding = ActivityManageProductsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Every extra is optional; missing booleans stay false and messageType stays null.
        if (getIntent().hasExtra(MainActivity.FROM_USAGE_CARD)) {
            fromUsageCard = getIntent().getStringExtra(MainActivity.FROM_USAGE_CARD);
        }
        if (getIntent().hasExtra(ManageMyProductsActivity.HAS_SECONDARY_ASSETS)) {
            hasSecondaryAssets = getIntent().getBooleanExtra(ManageMyProductsActivity.HAS_SECONDARY_ASSETS, false);
        }
        if (getIntent().hasExtra(ManageMyProductsActivity.IS_MONO_CARD)) {
            isMonoCard = getIntent().getBooleanExtra(ManageMyProductsActivity.IS_MONO_CARD, false);
        }
        if (getIntent().hasExtra(ManageMyProductsActivity.MESSAGE_TYPE)) {
            messageType = (MessageType) getIntent().getSerializableExtra(ManageMyProductsActivity.MESSAGE_TYPE);
        }

        showTariffOptions();
    }

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    /**
     * Reflective newInstance needs a public no-arg constructor; if it throws, the error is only
     * printed and no fragment is shown.
     */
    private void showTariffOptions() {
        Fragment fragment;

        try {
            fragment = TariffPlanOptionsB2CFragment.class.newInstance();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(fromUsageCard))
                bundle.putString(MainActivity.FROM_USAGE_CARD, "manageTariff");
            bundle.putBoolean(ManageMyProductsActivity.HAS_SECONDARY_ASSETS, hasSecondaryAssets);
            bundle.putBoolean(ManageMyProductsActivity.IS_MONO_CARD, isMonoCard);
            // messageType may be null when no extra was passed.
            bundle.putSerializable(ManageMyProductsActivity.MESSAGE_TYPE, messageType);
            fragment.setArguments(bundle);
            loadInitialFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void loadInitialFragment(final Fragment fragment) {
        // replace swaps out whatever is in layout_content and tags the new fragment with its
        // class's simple name; the transaction is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName()).commit();
    }

    /**
     * Empty: adding a product is not handled by this screen.
     */
    @Override
    public void onAddProductClicked() {

    }

    @Override
    public void backPressed() {
        finish();
    }
}
