/*
 * Host activity that takes the badge list and the error flag from its launching intent and places
 * a BadgeFragment holding them in layout_content. createView reads the extras. loadBadgeFragment
 * then copies them into the fragment's arguments under the same "badges" and "error" keys the
 * fragment reads. The fragment reaches onBackPressed through backPressed.
 */
package com.orange.loyalty.badges.ui;

import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityBadgesBinding;

import java.util.ArrayList;

public class BadgesActivity extends BasePermissionsActivity implements BackPressedListener {

    public ArrayList badges = null;
    public boolean error = false;

    public ActivityBadgesBinding binding;

    @Override
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public void createView() {
        binding = ActivityBadgesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        badges = (ArrayList) getIntent().getSerializableExtra("badges");
        error = getIntent().getBooleanExtra("error", false);
        loadBadgeFragment();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // request to not show the title bar by default
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * popBackStack is asynchronous, so the lookup below still sees the fragment that was current
     * before the pop. Because the BadgeFragment is added without a back stack entry, pressing back
     * on it finishes the activity.
     */
    @Override
    public void onBackPressed() {
        getSupportFragmentManager().popBackStack();

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);

        if (fragment instanceof BadgeFragment)
            finish();

    }

    private void loadInitialFragment(Fragment fragment) {
        // replace is committed without addToBackStack, so this fragment is the base screen and is
        // not itself popped.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_content, fragment,
                        fragment.getClass().getSimpleName()).commit();
    }

    public final void loadBadgeFragment() {
        try {
            // Reflective creation needs BadgeFragment's public no-argument constructor.
            // Instantiation failures are only printed, and in that case no fragment is shown.
            Fragment fragment = (Fragment) BadgeFragment.class.newInstance();
            Bundle args = new Bundle();
            args.putSerializable("badges", badges);
            args.putBoolean("error", error);


            fragment.setArguments(args);

            loadInitialFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCurrentRequest(int code) {

    }
}
