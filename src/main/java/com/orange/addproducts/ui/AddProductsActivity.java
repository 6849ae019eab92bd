/*
 * Hosts a single fragment in layout_content, chosen from the "title" intent extra, and passes the
 * "link" and "title" values to it as arguments. Contained fragments call backPressed through the
 * BackPressedListener interface. That method asks the fragment manager to pop its back stack, then
 * finishes the activity when the fragment found in the container is one of three known types.
 */
package com.orange.addproducts.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.eshoponline.ui.EshopFragment;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEmptyBinding;

public class AddProductsActivity extends BasePermissionsActivity implements BackPressedListener {

    public ActivityEmptyBinding binding;
    /**
     * Stays empty unless the title matches one of the two TV strings, so OrderDevicesFragment
     * always receives an empty "title" argument.
     */
    public String title = "";
    public String link = "";

    @Override
    public void backPressed() {
        getSupportFragmentManager().popBackStack();
        // popBackStack only schedules the pop, so this lookup sees whatever fragment the container
        // holds at the moment of the call.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (fragment instanceof OrderDevicesFragment) {
            this.finish();
        } else if (fragment instanceof BecomeLoveFragment) {
            this.finish();
        } else if (fragment instanceof EshopFragment) {
            this.finish();
        }
    }

    /*
     * Override Methods
     */
    @Override
    public void createView() {
        binding = ActivityEmptyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without extras or without a "title" extra, no fragment is loaded and the container stays
        // empty.
        if(getIntent().getExtras() != null){
            if (getIntent().hasExtra("title")) {
                if (getIntent().hasExtra("link")) {
                    link = getIntent().getStringExtra("link");
                }

                // The comparison ignores case, and a missing or non-string title gives false here,
                // which falls through to OrderDevicesFragment.
                if (getResources().getString(R.string.title_add_internet_tv).equalsIgnoreCase(getIntent().getStringExtra("title"))) {
                    title = getIntent().getStringExtra("title");
                    loadFragment(BecomeLoveFragment.class);
                } else if (getResources().getString(R.string.title_add_tv).equalsIgnoreCase(getIntent().getStringExtra("title"))) {
                    title = getIntent().getStringExtra("title");
                    loadFragment(BecomeLoveFragment.class);
                } else {
                    loadFragment(OrderDevicesFragment.class);
                }
            }
        }
    }

    /*
     * Other Methods
     */
    private void loadFragment(final Class fragmentClass) {
        Fragment fragment = null;
        try {
            // Reflection needs a public no-argument constructor; if it fails, the error is printed
            // and nothing is shown.
            fragment = (Fragment) fragmentClass.newInstance();
            Bundle args = new Bundle();
            args.putString("link", link);
            args.putString("title", title);
            fragment.setArguments(args);
            loadInitialFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void loadInitialFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment replaces the container without being added to the back stack and is tagged
        // with its simple class name.
        fragmentManager.beginTransaction().replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName()).commit();
    }
}
