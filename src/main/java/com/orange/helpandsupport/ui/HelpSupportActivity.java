/*
 * Hosts FaqFragment in an empty layout and passes it the title from the launching intent plus a
 * menu_button flag. It also acts as the FAQ back listener, closing itself when the content
 * container holds a FaqFragment.
 */
package com.orange.helpandsupport.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.orange.general.faq.ui.FaqFragment;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.home.listeners.FaqBackListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEmptyBinding;

public class HelpSupportActivity extends BasePermissionsActivity implements FaqBackListener {

    public String title = "";
    public ActivityEmptyBinding binding;

    @Override
    public void createView() {
        binding = ActivityEmptyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without a title extra no fragment is loaded and the screen stays empty. The title field
        // is set before loadFragment so that it ends up in the fragment's arguments.
        if (getIntent().getExtras() != null && getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            if (getResources().getString(R.string.frequent_questions).equalsIgnoreCase(getIntent().getStringExtra("title"))) {
                loadFragment(FaqFragment.class);
            } else if (getResources().getString(R.string.webforms).equalsIgnoreCase(getIntent().getStringExtra("title"))) {
                title = getIntent().getStringExtra("title");
                loadFragment(FaqFragment.class);
            } else {
                loadFragment(FaqFragment.class);
            }
        }
    }

    private void loadFragment(Class fragmentClass) {
        try {
            // Reflective creation needs a public no-argument constructor. Instantiation or access
            // failures are printed and nothing is shown.
            Fragment fragment = (Fragment) fragmentClass.newInstance();
            Bundle args = new Bundle();
            args.putBoolean("menu_button", true);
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
        // Uses replace with no back stack entry, so the container holds only this fragment.
        fragmentManager.beginTransaction()
                .replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void onFaqBackButtonPressed() {
        // Pops any back stack entry, then finishes the activity if the content container still
        // holds a FaqFragment.
        getSupportFragmentManager().popBackStack();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (fragment instanceof FaqFragment) {
            finish();
        }

    }

}
