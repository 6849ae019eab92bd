/*
 * Fills the FAQ screen from the local FAQ store and keeps that store in step with the backend.
 * onCreateView shows whatever is already stored and then sends the FAQ request. A good reply goes
 * through storeFaq into the store, and showFaq then rebuilds all three lists from the store. So
 * the screen always reflects the store, never the reply directly. A tap on a category or question
 * opens the question list or the answer screen.
 */
package com.orange.general.faq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orange.database.FaqDataSource;
import com.orange.general.faq.feed.FaqHeroCategoryListAdapter;
import com.orange.general.faq.feed.FaqItemAdapter;
import com.orange.general.faq.feed.FaqNonHeroCategoryListAdapter;
import com.orange.general.faq.listeners.FaqItemListener;
import com.orange.general.faq.listeners.FaqNonHeroCategoryListener;
import com.orange.general.ui.BaseFragment;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.models.FaqCatItemsModel;
import com.orange.models.FaqCategoryModel;
import com.orange.myorange.obe.databinding.FaqListScreenBinding;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The FAQ: the hero categories as a grid, the other categories, and the common questions. It
 * shows the stored FAQ at once and refreshes it from the backend (request 30); a category opens
 * its questions, a question its answer.
 */
public class FaqFragment extends BaseFragment implements FaqNonHeroCategoryListener, FaqItemListener {

    /**
     * onUpdateUI matches replies against this id, and sendCurrentRequest ignores its argument and
     * always sends it.
     */
    public static final int FAQ_REQUEST_ID = 30;

    /**
     * Set to null in onDestroyView, which is why onUpdateUI checks it: a reply can arrive after
     * the view is gone.
     */
    public FaqListScreenBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FaqListScreenBinding.inflate(inflater, container, false);
        // The hero categories show two per row; the other categories and the common questions each
        // show as a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerviewFaq.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerviewCq.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stored data is shown before the request goes out, so a screen that was filled before has
        // content at once; the reply rebuilds it later.
        showFaq();
        sendCurrentRequest(FAQ_REQUEST_ID);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("FAQ");
    }

    @Override
    public void sendCurrentRequest(int requestId) {
        // Makes this fragment the one asked to resend if the reply turns out to need a new session
        // (-2).
        setCurrentFragment(this);
        // Hidden again in onUpdateUI on any reply, good or bad.
        binding.layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SFAQ_API);
        request.put("REQUEST_ID", FAQ_REQUEST_ID);
        // No BUSINESS_LISTENER is given, so the handler delivers the reply straight to onUpdateUI.
        request.put("LISTENER", this);
        WebRequestResponseHandler.getInstance().sendRequest(request);
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> response) {
        if (binding == null) {
            return;
        }
        binding.layoutProgress.setVisibility(View.GONE);
        // The store is replaced only by the FAQ reply with code 0 and a list payload; any other
        // reply leaves the stored FAQ untouched.
        if (Integer.valueOf(FAQ_REQUEST_ID).equals(response.get("REQUEST_ID"))
                && Integer.valueOf(0).equals(response.get("responseCode"))
                && response.get("response") instanceof ArrayList) {
            storeFaq((ArrayList<FaqCategoryModel>) response.get("response"));
            showFaq();
        } else if (FaqDataSource.getFaqCategoryData().isEmpty()) {
            super.onUpdateUI(response);
        }
    }

    /** Replaces the stored FAQ; questions with a common-question priority are marked common. */
    public static void storeFaq(ArrayList<FaqCategoryModel> categories) {
        // The items are cleared as well as the categories before the insert, so nothing from the
        // previous FAQ survives the replacement.
        FaqDataSource.deleteFaqCategoryItemData();
        FaqDataSource.deleteFaqCategoryData();
        FaqDataSource.insertFaqCategoryData(categories);
        for (FaqCategoryModel category : categories) {
            if (category.getListCatItems() == null) {
                continue;
            }
            for (FaqCatItemsModel item : category.getListCatItems()) {
                // A priority of zero or below keeps the question out of the common questions.
                if (item.getCommonFaqPriority() > 0) {
                    FaqDataSource.updateAsCommonQuestion(item);
                }
            }
        }
    }

    public void showFaq() {
        ArrayList<FaqCategoryModel> hero = new ArrayList<>();
        ArrayList<FaqCategoryModel> others = new ArrayList<>();
        for (FaqCategoryModel category : FaqDataSource.getFaqCategoryData()) {
            (category.getCatHeroCat() ? hero : others).add(category);
        }
        ArrayList<FaqCatItemsModel> common = FaqDataSource.getCommonQuestionsData();
        // Uses the natural ordering of FaqCatItemsModel, which must therefore be Comparable.
        Collections.sort(common);
        // New adapters are built on every call, so a refresh fully replaces what the lists showed.
        binding.recyclerView.setAdapter(new FaqHeroCategoryListAdapter(getContext(), hero, this));
        binding.recyclerviewFaq.setAdapter(new FaqNonHeroCategoryListAdapter(getContext(), others, this));
        binding.recyclerviewCq.setAdapter(new FaqItemAdapter(getContext(), common, this));
        // The whole common-questions block is hidden when there are none.
        binding.llCQ.setVisibility(common.isEmpty() ? View.GONE : View.VISIBLE);
        // The no-data text depends only on the categories; common questions alone do not hide it.
        binding.txtNoData.setVisibility(hero.isEmpty() && others.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNonHeroFaqCategoryClicked(FaqCategoryModel category) {
        TrackingHelper.trackEvent("FAQ_Category", "app_event_category", category.getCatTitle());
        Intent intent = new Intent(getActivity(), FaqMoreItemsActivity.class);
        // The questions are read from the store by the category's parent id rather than taken from
        // the tapped model.
        intent.putExtra("data", FaqDataSource.getCategoryItemData(category.getParentId()));
        startActivity(intent);
    }

    @Override
    public void onFaqItemClicked(FaqCatItemsModel item) {
        Intent intent = new Intent(getActivity(), FaqItemDescriptionActivity.class);
        // Passed under "data", the key FaqItemDescriptionActivity reads back as a Serializable.
        intent.putExtra("data", item);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
