package com.orange.reload.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityReloadBinding;

/**
 * Activity hosting the reload fragment
 *
 */
public class ReloadActivity extends BasePermissionsActivity implements BackPressedListener {

	/**
	 * binding class Field that holds {@link ActivityReloadBinding}
     */
	public ActivityReloadBinding binding;

	/**
	 * method to create initial view
	 */
	@Override
	public void createView() {
		// The no-title feature is requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		binding = ActivityReloadBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		Intent intent = getIntent();
		// The optional deeplink extra is passed to the fragment. A null value is stored as a null
		// argument.
		openReloadFragment(intent.getStringExtra("extraDeeplink"));
	}

	/**
	 * method to open reload fragment
	 */
	public final void openReloadFragment(String deeplink) {
		try {
			// Reflective creation needs a public no-argument constructor. Its failures are only
			// logged, leaving the container empty.
			ReloadFragment fragment = ReloadFragment.class.newInstance();
			Bundle bundle = new Bundle();
			bundle.putString("extraDeeplink", deeplink);
			fragment.setArguments(bundle);
			loadInitialFragment(fragment);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * method to load initial fragment
	 */
	private void loadInitialFragment(Fragment fragment) {
		// The fragment is tagged with its simple class name so it can be found later by tag.
		getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment, fragment.getClass().getSimpleName()).commit();
	}

	/**
	 * Closes the activity when the reload fragment is shown
	 */
	@Override
	public void backPressed() {
		// Back finishes the activity only while ReloadFragment is the fragment in the content
		// container. Otherwise nothing happens here.
		final Fragment fragmentToReplace = getSupportFragmentManager().findFragmentById(R.id.layout_content);

		if (fragmentToReplace instanceof ReloadFragment) {
			finish();
		}
	}
}
