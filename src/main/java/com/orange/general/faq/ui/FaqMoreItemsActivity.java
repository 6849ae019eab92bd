/*
 * Lists FAQ items taken from the launching intent's "data" extra in a vertical RecyclerView, and
 * opens FaqItemDescriptionActivity for a tapped item, passing that item under the same "data" key.
 * createView inflates the layout, then builds the action bar and the list. The adapter reports
 * taps through onFaqItemClicked, and the left action-bar button reports through onClick. A
 * wasPaused flag, set in onPause, decides what AppState.appInBackground is set to when the screen
 * is left.
 */
package com.orange.general.faq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.faq.feed.FaqItemAdapter;
import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.faq.listeners.FaqItemListener;
import com.orange.general.state.AppState;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.models.FaqCatItemsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FaqitemScreenBinding;
import com.orange.utils.MMActionBar;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class FaqMoreItemsActivity extends BasePermissionsActivity implements FaqItemListener, View.OnClickListener {

    public FaqitemScreenBinding binding;

    public RecyclerView recyclerView;
    public FaqItemAdapter adapter;
    public MMActionBar actionBar;
    public boolean wasPaused = false;

    @Override
    public void createView() {
        binding = FaqitemScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        recyclerView = binding.recyclerviewFaqitems;
        // The unchecked cast expects an ArrayList of FaqCatItemsModel under "data". With no such
        // extra the list is null and is handed to the adapter as is.
        ArrayList<FaqCatItemsModel> itemsList = (ArrayList<FaqCatItemsModel>) getIntent().getSerializableExtra("data");
        setupActionBar(getResources().getString(R.string.label_common_questions));
        // recyclerView must already be assigned from the binding, because setupRecyclerView uses
        // it directly.
        setupRecyclerView(itemsList);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In this class wasPaused is only ever set to true, so once the screen has been paused,
        // any later exit by back press or the left button marks the app as in background.
        if (wasPaused) {
            AppState.appInBackground = true;
        } else {
            AppState.appInBackground = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLeft) {
            if (wasPaused) {
                AppState.appInBackground = true;
            } else {
                AppState.appInBackground = false;
            }
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFaqItemClicked(FaqCatItemsModel item) {
        Intent intent = new Intent(FaqMoreItemsActivity.this, FaqItemDescriptionActivity.class);
        intent.putExtra("data", item);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("FAQ_Common_Questions");
    }

    private void setupActionBar(String title) {
        actionBar = new MMActionBar(this);
        actionBar.showTitle(true);
        actionBar.setTitle(title);
        actionBar.setLeftButtonImage(R.drawable.toarrow_21);
        actionBar.setOnLeftButtonClickListener(this);
    }

    /**
     * Each call adds another FaqItemDivider decoration to the same RecyclerView. createView calls
     * it once.
     */
    public final void setupRecyclerView(ArrayList<FaqCatItemsModel> items) {
        adapter = new FaqItemAdapter(this, items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new FaqItemDivider(this));
        recyclerView.setAdapter(adapter);
    }
}
