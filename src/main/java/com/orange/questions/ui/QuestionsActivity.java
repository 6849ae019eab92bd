/*
 * Shows one level of the FAQ question tree. The parent id and title arrive in the starting intent,
 * the business manager is asked for that level's questions, and the answer comes back through
 * onUpdateUI, which fills the RecyclerView or shows the empty-state text. Tapping a question
 * without children opens QuestionsDescriptionActivity, while tapping one with children starts
 * another QuestionsActivity for that child, so each deeper level is a new activity on the back
 * stack. sendCurrentRequest repeats the same fetch for the stored parentId.
 */
package com.orange.questions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.ui.BaseActivity;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.QuestionsBusinessManager;
import com.orange.models.AboutModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityQuestionsBinding;
import com.orange.questions.feed.QuestionRecyclerAdapter;
import com.orange.questions.listeners.QuestionItemListener;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * @see BaseActivity
 */
public class QuestionsActivity extends BaseActivity implements QuestionItemListener {

	public QuestionsBusinessManager businessManager;
	/**
	 * Stays 0 when the intent has no parentId extra.
	 */
	public int parentId = 0;
	public String title;
	public View statusDummyView;
	public ImageButton backButton;
	public TextView titleView;
	public TextView noDataView;
	public RecyclerView recyclerView;
	public ActivityQuestionsBinding binding;

	/**
	 * Reads toolbar views from the binding, so it can run only after onCreate has inflated
	 * binding.
	 */
	private void initViews() {
		statusDummyView = binding.toolbar.viewStatusDummy;
		statusDummyView.setVisibility(View.VISIBLE);
		backButton = binding.toolbar.titleToolbarBack.findViewById(R.id.button_left_back);
		backButton.setOnClickListener(this::onBackButtonClicked);
		titleView = binding.toolbar.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
		recyclerView = binding.recyclerviewQuestions;
	}

	private void onBackButtonClicked(View v) {
		finishScreen();
	}

	/**
	 * Finish activity
	 */
	public void finishScreen() {
		finish();
	}

	/*
	 * (non-Javadoc)
	 * @see com.orange.general.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this call comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		binding = ActivityQuestionsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		initViews();

		// The cast relies on the factory returning a QuestionsBusinessManager for the key 8.
		businessManager = (QuestionsBusinessManager) BusinessManagerFactory.getBusinessManager(8);
		Intent getIntent= getIntent();
		parentId = getIntent.getIntExtra("parentId", 0);
		title = getIntent.getStringExtra("title");
		statusDummyView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		
		noDataView = findViewById(R.id.txtNoData);
		// This activity is passed as the callback for the result, which is handled in onUpdateUI.
		businessManager.getQuestionsData(parentId, this);
	}

	@Override
	public void onQuestionItemClicked(AboutModel model) {
		// A leaf is passed whole as the data extra. A node passes only its id and name, which the
		// next QuestionsActivity reads as parentId and title.
		if (!model.isHasChild()) {
			Intent descIntent = new Intent(QuestionsActivity.this, QuestionsDescriptionActivity.class);
			descIntent.putExtra("data", model);
			startActivity(descIntent);
		} else {
			Intent questionIntent = new Intent(QuestionsActivity.this, QuestionsActivity.class);
			questionIntent.putExtra("parentId", model.getId());
			questionIntent.putExtra("title", model.getServiceName());
			startActivity(questionIntent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		TrackingHelper.trackScreen("FAQ_VIVR_Sub");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onUpdateUI(HashMap<String, Object> data) {
		MUtility.hideProgress();
		// Only request id 34 with response code 0 or -1 updates the screen. Any other combination
		// leaves the views as they were, apart from hiding the progress indicator.
		int responseCode = (Integer) data.get("responseCode");
		int requestCode = ((Integer) data.get("REQUEST_ID")).intValue();
		if (requestCode == 34) {
			if (responseCode == 0 || responseCode == -1) {
				LinkedList<AboutModel> models = (LinkedList<AboutModel>) data.get("response");
				// A null or empty list hides the RecyclerView and shows noDataView in its place.
				if(models != null && models.size() > 0) {
					QuestionRecyclerAdapter adapter = new QuestionRecyclerAdapter(this, models, this);
					recyclerView.setLayoutManager(new LinearLayoutManager(this));
					recyclerView.addItemDecoration(new FaqItemDivider(this));
					recyclerView.setAdapter(adapter);
					noDataView.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
				}else{
					recyclerView.setVisibility(View.GONE);
					noDataView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void sendCurrentRequest(int currentRequestId) {
		businessManager.getQuestionsData(parentId, this);
	}
}
