/*
 * Hosts a single fragment in an otherwise empty layout. onCreate inflates the layout and calls
 * createView only on a fresh start, where the subclass picks the fragment through loadFragment.
 * After a re-creation, the fragment manager restores the fragment on its own. Back presses go to
 * the subclass's backPressed.
 */
package com.orange.general.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.orange.myorange.obe.databinding.ActivityEmptyBinding;
import com.orange.utils.CrashlyticsUtils;

/**
 * A screen that only shows one fragment (in R.id.layout_content of activity_empty): the subclass
 * picks it in createView through loadFragment.
 */
public abstract class LoadFragmentActivity extends BaseActivity {

    public ActivityEmptyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmptyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Skipped on re-creation, so a restored fragment is not replaced by a second copy.
        if (savedInstanceState == null) {
            createView();
        }
    }

    public abstract void createView();

    public abstract void backPressed();

    @Override
    public void onBackPressed() {
        backPressed();
    }

    public void loadFragment(Class<? extends Fragment> fragmentClass) {
        // By default the fragment gets the activity's intent extras as its arguments.
        loadFragment(fragmentClass, getIntent().getExtras());
    }

    public void loadFragment(Class<? extends Fragment> fragmentClass, Bundle arguments) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; if it fails, the
            // error is logged and nothing is shown.
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(arguments);
            // replace removes any fragment already in the frame. The simple class name becomes the
            // fragment's tag.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.layoutContent.getId(), fragment, fragmentClass.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (InstantiationException | IllegalAccessException e) {
            CrashlyticsUtils.logException(e);
        }
    }
}
