package com.orange.general.ui;

import android.os.Bundle;


/**
 * Base of the screens that build their views in createView (called from onCreate) and decide
 * about back in backPressed.
 */
public abstract class BasePermissionsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createView runs after BaseActivity.onCreate, so currentActivity is already set. It runs
        // on every creation, a restore included.
        createView();
    }

    /** Builds the screen's views; called from onCreate. */
    public void createView() {
    }

    /** Back goes to the previous fragment of the content frame, or closes the screen. */
    public void backPressed() {
        // Back pops one fragment at a time before the screen closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }
}
