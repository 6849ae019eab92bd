/*
 * Top-level FAQ list hosted as a fragment. It builds a customer-service request with id 34 from
 * the stored user profile, shows a progress indicator, and fills its RecyclerView when onUpdateUI
 * receives the answer, or shows the empty-state text instead. Tapping a leaf question opens
 * QuestionsDescriptionActivity, and tapping one with children opens QuestionsActivity for that
 * child, so deeper levels run as activities rather than fragments. The toolbar back button is
 * forwarded to the hosting activity through BackPressedListener, and sendCurrentRequest sends the
 * request again.
 */
package com.orange.questions.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.contact.listeners.BackPressedListener;
import com.orange.database.UserProfileDataSource;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseFragment;
import com.orange.listeners.IUIListener;
import com.orange.loyalty.feed.LoyaltyDecoration;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.QuestionsBusinessManager;
import com.orange.models.AboutModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.QuestionsScreenBinding;
import com.orange.questions.feed.QuestionRecyclerAdapter;
import com.orange.questions.listeners.QuestionItemListener;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * @see BaseFragment
 */
public class QuestionsFragment extends BaseFragment implements IUIListener, QuestionItemListener {

    public QuestionsBusinessManager businessManager;
    public QuestionRecyclerAdapter adapter;
    public int parentId = 0;
    public String title;
    public TextView noDataView;
    public View statusDummyView;
    public View backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public LinkedList questions;
    public QuestionsScreenBinding binding;
    public BackPressedListener backPressedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The app-wide background flag is set to true each time this view is created.
        AppState.appInBackground = true;
        binding = QuestionsScreenBinding.inflate(inflater, container, false);
        initViews();

        businessManager = (QuestionsBusinessManager) BusinessManagerFactory.getBusinessManager(8);
        if (getArguments() != null) {
            // Without arguments, parentId stays 0 and title stays null; a missing parentId key
            // also yields 0.
            parentId = getArguments().getInt("parentId");
            title = getArguments().getString("title");
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement BackPressedListener, the cast throws and the
            // exception is only printed. backPressedListener then stays null, and onBackClicked
            // checks for that.
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // title was read from the arguments in onCreateView, which runs before onActivityCreated.
        // When title is empty, the toolbar keeps the text from its layout.
        if (title != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The first fetch starts here, after onCreateView has created the views and
        // businessManager.
        requestQuestions();
    }

    private void requestQuestions() {
        MUtility.showProgress(getActivity());
        // The profile from UserProfileDataSource replaces the new instance, and the request needs
        // its customer group.
        UserProfileModel model = new UserProfileModel();
        model = UserProfileDataSource.getUserProfileData();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("URL", MobistarConstants.SCUSTOMER_SERVICE_API);
        data.put("REQUEST_ID", 34);
        data.put("LISTENER", this);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The customer group is sent as customerType, falling back to the profile's customer type
        // when the group is null; for example, a null group with type X sends X.
        String customerGroup = model.getCustomerGroup();
        if(customerGroup == null) {
            customerGroup = model.getCustomerType();
        }
        params.put("customerType", customerGroup);
        data.put("REQUEST_PARAMS", params);
        // onUpdateUI acts only on results whose REQUEST_ID is 34, the value set in this map.
        businessManager.sendRequest(data);
    }

    private void initViews() {
        statusDummyView = binding.toolbar.viewStatusDummy;
        backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(this::onBackButtonClicked);
        titleView = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        recyclerView = binding.recyclerviewQuestions;
        statusDummyView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        noDataView = binding.txtNoData;
    }

    private void onBackButtonClicked(View v) {
        onBackClicked();
    }

    public void onBackClicked() {
        if (backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    @Override
    public void onQuestionItemClicked(AboutModel model) {
        // A leaf travels whole in the data extra. A node passes its id and name as the parentId
        // and title that QuestionsActivity reads.
        if (!model.isHasChild()) {
            Intent descIntent = new Intent(getActivity(), QuestionsDescriptionActivity.class);
            descIntent.putExtra("data", model);
            getActivity().startActivity(descIntent);
        } else {
            Intent questionIntent = new Intent(getActivity(), QuestionsActivity.class);
            questionIntent.putExtra("parentId", model.getId());
            questionIntent.putExtra("title", model.getServiceName());
            startActivity(questionIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("FAQ_VIVR");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onUpdateUI(HashMap<String, Object> data) {
        MUtility.hideProgress();
        // The base class is told that this fragment is current before it processes the result.
        super.setCurrentFragment(this);
        super.onUpdateUI(data);
        int responseCode = (Integer) data.get("responseCode");
        int requestCode = ((Integer) data.get("REQUEST_ID")).intValue();
        // Only request 34 with response code 0 or -1 changes the views. The list is kept in
        // questions and given to a new adapter on each such answer.
        if (requestCode == 34) {
            if (responseCode == 0 || responseCode == -1) {
                questions = (LinkedList<AboutModel>) data.get("response");
                if (questions != null && questions.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    adapter = new QuestionRecyclerAdapter(getActivity(), questions, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.addItemDecoration(new LoyaltyDecoration(getContext()));
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void sendCurrentRequest(int currentRequestId) {
        // Rebuilds and resends the same request, reading the user profile again.
        requestQuestions();
    }
}
