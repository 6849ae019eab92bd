/*
 * Activity that fills its empty layout's content container with OrderTariffPlanByPhoneFragment and
 * handles back presses for the fragments it hosts. createView inflates the layout, reads the
 * optional "data" parcelable into tariffPlan and loads the fragment. backPressed, reached through
 * BackPressedListener, pops the back stack and may finish the activity.
 */
package com.orange.addproducts.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.models.TariffPlansModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEmptyBinding;

public class ReviewTariffPlanActivity extends BasePermissionsActivity implements BackPressedListener {
    public ActivityEmptyBinding binding;
    public TariffPlansModel tariffPlan = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void createView() {
        binding = ActivityEmptyBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);

        if (getIntent().getExtras() != null && getIntent().hasExtra("data"))
            tariffPlan = getIntent().getParcelableExtra("data");

        loadOrderFragment();
    }

    private void loadInitialFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment's simple class name becomes its tag, and the transaction is not added to
        // the back stack.
        transaction.replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    public final void loadOrderFragment() {
        try {
            Class fregmentClass = OrderTariffPlanByPhoneFragment.class;
            // newInstance needs a public no-argument constructor; if it fails, the stack trace is
            // printed and the container stays empty.
            Fragment fragment = (Fragment) fregmentClass.newInstance();
            loadInitialFragment(fragment);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void backPressed() {
        // popBackStack only queues the pop, so the lookup on the next line still returns the
        // fragment shown when back was pressed; the activity finishes when that fragment is a
        // ReviewTariffPlanFragment.
        getSupportFragmentManager().popBackStack();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);

        if (fragment instanceof ReviewTariffPlanFragment) {
            finish();
        }
    }
}
