/*
 * Hosts the contact screen in a single content container: the contact list is placed first without
 * a back-stack entry, and the call and shops screens are added on top with one. Adding a screen
 * first pops any existing entry, so at most one screen sits above the list. Back presses go
 * through backPressed, which finishes the activity once the list itself is showing. Opening shops
 * on the fragment path may first ask for location permission, and the actual add is then deferred
 * to onResume through the shopsPending flag.
 */
package com.orange.contact.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.menu.enums.MenuItem;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEmptyBinding;
import com.orange.questions.ui.QuestionsFragment;
import com.orange.shops.ui.MobistarCentersFragment;
import com.orange.shops.ui.ShopLocatorActivity;
import com.orange.utils.MUtility;
import com.orange.utils.PermissionsUtils;

/**
 * Class to handle the contact activity screen
 */
public class ContactActivity extends BasePermissionsActivity implements ContactFragment.ContactSelected, BackPressedListener {

    public ActivityEmptyBinding binding;
    /**
     * Set when the location permission dialog returns and consumed in the next onResume, which
     * then adds the shops screen.
     */
    public boolean shopsPending = false;

    /**
     * a method to add the fragment to the container
     *
     * @param fragment - the object of the fragment to be added
     */
    private void addFragment(Fragment fragment) {
        addFragmentAnimated(fragment, false);
    }

    /**
     * a method to add fragment with animation to the container
     *
     * @param fragment - the object of the fragment to be added
     * @param isAnim   - the animation bool to animate the fragment
     */
    private void addFragmentAnimated(Fragment fragment, boolean isAnim) {
        // Pops the current top entry so the new screen replaces it instead of stacking; the
        // contact list has no entry and stays underneath.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (isAnim) {
            transaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
        }

        // Uses add rather than replace, so the list keeps its view underneath; the class's simple
        // name serves as both tag and back-stack name.
        transaction.add(R.id.layout_content, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    private void loadInitialFragment(Fragment fragment) {
        // The initial list is put in without addToBackStack, so popping never removes it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * a method to open the shops fragment, asking for the location permission first if needed
     */
    public final void openShopsFragment() {
        if (PermissionsUtils.hasLocationPermission(this)) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "contact");
            Fragment fragment = MenuItem.SHOPS.getFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else {
            // The request code must match the one checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 3423);
        }
    }

    /**
     * a method to open the shop locator
     */
    public final void openShopLocator() {
        startActivity(new Intent(this, ShopLocatorActivity.class));
    }

    /**
     * The method is used to show ContactFragment.
     */
    public final void showContactFragment() {
        try {

            Fragment frag = ContactFragment.class.newInstance();
            loadInitialFragment(frag);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void backPressed() {
        // popBackStack only queues the pop, so the lookup below still finds the fragment that was
        // on screen at the press; the activity finishes only when that was the contact list, and
        // otherwise the queued pop reveals the list.
        getSupportFragmentManager().popBackStack();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (fragment instanceof ContactFragment) {
            finish();
        }
    }

    @Override
    public void createView() {

        binding = ActivityEmptyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showContactFragment();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        // A fragment of that type handles back itself; every other screen goes through
        // backPressed.
        if (fragment instanceof MobistarCentersFragment) {
            ((MobistarCentersFragment) fragment).onBackPressed();
        } else {
            backPressed();
        }
    }

    @Override
    public void onCallUsSelected() {
        try {
            Fragment fragment = QuestionsFragment.class.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.title_call_us));
            fragment.setArguments(bundle);
            addFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOrangeShopSelected() {
        if (MUtility.isVersionAboveMarshmellow()) {
            openShopLocator();
        } else {
            openShopsFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The flag is set whatever the grant result is, and the screen is added later in onResume.
        if (requestCode == 3423) {
            shopsPending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first makes the add happen once per permission result.
        if (shopsPending) {
            shopsPending = false;
            Bundle bundle = new Bundle();
            bundle.putString("from", "contact");
            Fragment fragment = MenuItem.SHOPS.getFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }
}
