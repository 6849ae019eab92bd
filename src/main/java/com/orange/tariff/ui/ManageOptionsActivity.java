/*
 * Shows the add-on options of the signed-in account, or of a secondary account passed in the
 * launching intent, or shows a blocked message instead when the intent asks for it. onCreate reads
 * the intent and binds the views, then either fills the blocked layout or builds the adapters and
 * calls loadOptions. loadOptions sends up to two requests through the tariff business manager,
 * with this activity as the listener. Each response returns to onUpdateUI, keyed by REQUEST_ID,
 * which fills the activated list, the prepaid recycler list or the category-grouped expandable
 * list. The expandable list's height is set by hand to its full content height, and option clicks
 * open one of two detail screens depending on the option's tdc flag.
 */
package com.orange.tariff.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.general.enums.AccessProfile;
import com.orange.general.state.B2bState;
import com.orange.general.ui.BaseActivity;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.ui.MainActivity;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.TariffBusinessManager;
import com.orange.models.OfferedOptionsModel;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityManageOptionsBinding;
import com.orange.tariff.feed.TariffActiveOptionsAdapter;
import com.orange.tariff.feed.TariffAllOptionsAdapter;
import com.orange.tariff.feed.TariffPrepaidRecyclerAdapter;
import com.orange.tariff.listeners.ActiveOptionsClickListener;
import com.orange.tariff.listeners.TariffPrepaidClickListener;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

public class ManageOptionsActivity extends BaseActivity implements
		OnClickListener, TariffPrepaidClickListener, ActiveOptionsClickListener
{

	public ImageButton backButton;
	public TextView titleView;
	public TextView messageText;

	/**
	 * Incremented at the end of every onUpdateUI call, including calls with request ids this class
	 * does not handle.
	 */
	public int updateCount = 0;
	/**
	 * Reset by loadOptions, then raised once per request it sends, so it is 0, 1 or 2 after each
	 * load.
	 */
	public int pendingRequests = 0;

	/**
	 * onUpdateUI pushes -1 and -2 codes here; nothing in this class pops or clears it, so entries
	 * build up across reloads.
	 */
	public Stack<Integer> errorCodes = new Stack<>();
	/**
	 * Holds the message of the most recent -1 response; each later -1 response overwrites it.
	 */
	public String errorMessage = null;

	/**
	 * Static, so these lists are shared by every instance of the activity; initAdapters resets
	 * both to empty lists, and onUpdateUI replaces them with the response list, which may be null.
	 */
	public static ArrayList<OfferedOptionsModel> mOfferedOptionsList;
	public static ArrayList<TariffPlansOptionsModel> mActivatedOptionList;

	public TextView dataUnavailableText;

	public TextView myOptionsUnavailableText;

	/**
	 * Built by getData from the offered options, with keys in the order the response lists them;
	 * categoryNames is a copy of its key set that the adapter uses to index groups.
	 */
	public LinkedHashMap<String, List<TariffPlansOptionsModel>> optionsByCategory;

	public List<String> categoryNames;

	public TariffBusinessManager tariffManager;

	public TariffAllOptionsAdapter allOptionsAdapter;

	public TariffActiveOptionsAdapter activeOptionsAdapter;
	public TariffPrepaidRecyclerAdapter prepaidAdapter;

	public NestedScrollView sv;
	/**
	 * Display width in pixels, taken in initAdapters; measureListView measures rows with the two
	 * specs below (at most this width, unbounded height), so initAdapters must run before any
	 * measuring.
	 */
	public int width;
	public int widthMeasureSpec;
	public int heightMeasureSpec;
	public int addOptionHeight;
	public LinearLayout addOptionLayout;

	public RecyclerView prepaidOptionsList, activeOptionsList;

	public ExpandableListView allOptionsList;
	public LinearLayout myOptionsLayout;
	public LinearLayout blockContentLayout;
	public RelativeLayout errorLayout;

	/**
	 * One measured height per group, in group order, refilled by measureExpandableList; the expand
	 * listener reads it by index.
	 */
	public ArrayList<Integer> groupHeights = new ArrayList<Integer>();
	/**
	 * Comes from the "blockManageOptions" intent extra and defaults to false; when true, no
	 * adapters are built and no requests are sent.
	 */
	public boolean blockManageOptions;
	public String fromUsageCard;
	/**
	 * Null means the screen works on the signed-in account; otherwise requests and launched
	 * screens carry this account's data.
	 */
	public SiblingAccountsProfile secondarySiblingAccData;

	public ActivityManageOptionsBinding binding;
	public AccessProfile accessProfile;

	/**
	 * Reads accessProfile, so onCreate sets that field before calling this; the error layout is
	 * made visible only for the B2B non-split-billed profile.
	 */
	private void initViews() {
		dataUnavailableText = binding.dataUnavailable;
		activeOptionsList = binding.tariffOptionList;
		myOptionsLayout = binding.myoptionsLayout;
		myOptionsUnavailableText = binding.myoptionsUnavailable;
		prepaidOptionsList = binding.tariffAllOptionslist;
		allOptionsList = binding.tariffOptionExlist;
		sv = binding.scroll;
		addOptionLayout = binding.addOptionLayout;
		blockContentLayout = binding.llBlockContent;
		messageText = binding.txtMessage;

		backButton = binding.toolbar.titleToolbarBack.findViewById(com.orange.myorange.obe.R.id.button_left_back);
		backButton.setOnClickListener(this::onBackClicked);
		titleView = binding.toolbar.titleToolbarBack.findViewById(com.orange.myorange.obe.R.id.textview_toolbar_title_back);

		errorLayout = binding.layoutErrMangeOptions.rlErrMangeOptions;
		if (accessProfile == AccessProfile.ProfileB2BNonSplitBilled) {
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	private void initAdapters() {
		// The display width fixes the measure specs used for list rows; for a 1080 px display,
		// rows are measured AT_MOST 1080 wide with no height limit.
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		width = size.x;
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,
				MeasureSpec.AT_MOST);
		heightMeasureSpec = MeasureSpec
				.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

		addOptionHeight = MUtility.getViewHeight(addOptionLayout);

		// Both recycler lists get their adapters now, while the expandable list gets its adapter
		// later in onUpdateUI, once the category names are known.
		mActivatedOptionList = new ArrayList<TariffPlansOptionsModel>();
		mOfferedOptionsList = new ArrayList<OfferedOptionsModel>();

		activeOptionsAdapter = new TariffActiveOptionsAdapter(this, this);
		prepaidAdapter = new TariffPrepaidRecyclerAdapter(this, this);

		LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);

		LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
		activeOptionsList.setLayoutManager(layoutManager1);
		activeOptionsList.setAdapter(activeOptionsAdapter);

		prepaidOptionsList.setLayoutManager(new LinearLayoutManager(this));
		prepaidOptionsList.setAdapter(prepaidAdapter);
	}

	private void onBackClicked(View view) {
		closeScreen();
	}

	/**
	 * Also runs again from sendCurrentRequest; if both flags are off, no request is sent and no
	 * progress indicator is shown.
	 */
	public final void loadOptions(SiblingAccountsProfile secondarySiblingAccData) {
		pendingRequests = 0;

		if (B2bState.getMyOptionsEnabled(this)) {
			pendingRequests++;
			fetchActivatedOptions(secondarySiblingAccData);
		}

		if (B2bState.getAddOptionEnabled(this)) {
			pendingRequests++;
			fetchOfferedOptions(secondarySiblingAccData);
		}
	}

	/**
	 * A secondary account sends its MSISDN and REQUEST_ID 72; otherwise the stored user profile
	 * supplies the customer type and the id is 16. onUpdateUI routes the response by this id.
	 */
	public final void fetchActivatedOptions(SiblingAccountsProfile secondarySiblingAccData) {
		String apiURL = null;
		MUtility.showProgress(this);

		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		HashMap<String, String> params = new HashMap<String, String>();
		String customerType;
		if (secondarySiblingAccData != null) {
			customerType = secondarySiblingAccData.getCustomerType();
			params.put("secondaryMsisdn", secondarySiblingAccData.getMsisdn());
			hashMap.put("REQUEST_ID", 72);
		} else {
			customerType = UserProfileDataSource.getUserProfileData().getCustomerType();
			hashMap.put("REQUEST_ID", 16);
		}

		// Prepaid accounts use their own endpoint, and postpaid and hybrid share one; for any
		// other customer type apiURL stays null.
		switch (customerType) {
			case "prepaid":
				apiURL = MobistarConstants.SHAND_GET_PREPAID_ACTIVATED_OPTIONS_API;
				break;
			case "postpaid":
			case "hybrid":
				apiURL = MobistarConstants.SHAND_GET_ACTIVATED_OPTIONS_API;
				break;
		}

		tariffManager = (TariffBusinessManager) BusinessManagerFactory.getBusinessManager(3);

		hashMap.put("REQUEST_PARAMS", params);
		hashMap.put("URL", apiURL);
		hashMap.put("LISTENER", this);
		// The progress indicator shown above is hidden in onUpdateUI when the response arrives.
		tariffManager.sendRequest(hashMap);
	}

	/**
	 * Sends customerType and a URL-encoded tariffPlan, for example "Go Plus" becomes "Go+Plus"; a
	 * secondary account adds its MSISDN and uses REQUEST_ID 73, otherwise 17.
	 */
	public final void fetchOfferedOptions(SiblingAccountsProfile secondarySiblingAccData) {
		String apiURL;
		MUtility.showProgress(this);

		HashMap<String, Object> hashMap = new HashMap<>();
		HashMap<String, String> params = new HashMap<>();
		String tariff, customerType;
		if (secondarySiblingAccData != null) {
			tariff = secondarySiblingAccData.getTariffPlan();
			customerType = secondarySiblingAccData.getCustomerType();
			params.put("secondaryMsisdn", secondarySiblingAccData.getMsisdn());
			hashMap.put("REQUEST_ID", 73);
		} else {
			UserProfileModel userProfileData = UserProfileDataSource.getUserProfileData();
			tariff = userProfileData.getTariffPlan();;
			customerType = userProfileData.getCustomerType();
			hashMap.put("REQUEST_ID", 17);
		}

		params.put("customerType", customerType);

		// If encoding throws, the tariffPlan parameter is simply left out of the request.
		try {
			params.put("tariffPlan",
					URLEncoder.encode(tariff, "utf-8"));
		} catch (UnsupportedEncodingException e) {
		}

		apiURL = MobistarConstants.SHAND_GET_OFFERED_OPTIONS_API;

		tariffManager = (TariffBusinessManager) BusinessManagerFactory
				.getBusinessManager(3);

		hashMap.put("URL", apiURL);
		hashMap.put("REQUEST_PARAMS", params);
		hashMap.put("LISTENER", this);

		tariffManager.sendRequest(hashMap);
	}

	/**
	 * The back button is wired to onBackClicked, so this listener body has nothing to do.
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * Always sets the manage-option title, replacing the title chosen by access profile in
	 * onCreate; a null or empty stored message falls back to the default string.
	 */
	public final void showBlockedMessage() {
		titleView.setText(R.string.label_manage_option);
		String blockedMessage = MoreInfoContentDataSource.getMessageForContentID(MobistarConstants.ERROR_MSG_SAL_CONTENT_ID_121);
		if (TextUtils.isEmpty(blockedMessage)) {
			blockedMessage = getResources().getString(R.string.error_msg_default_mami);
		}
		messageText.setText(blockedMessage);
	}

	public void closeScreen() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		binding = ActivityManageOptionsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Must be read before initViews, which decides the error layout's visibility from it.
		accessProfile = FeatureAccessDataManager.getInstance(this).getCustomerAccessProfile();
		initViews();

		if (accessProfile == AccessProfile.ProfileB2BNonSplitBilled) {
            titleView.setText(com.orange.myorange.obe.R.string.label_view_options);
        } else {
            titleView.setText(com.orange.myorange.obe.R.string.label_manage_option);
        }

		blockManageOptions = getIntent().getBooleanExtra("blockManageOptions", false);

		// The key is spelled "secondayAccData", and the same key is used when forwarding the
		// account to detail screens; tracking uses a separate screen name for the
		// secondary-account case.
		if (getIntent().hasExtra("secondayAccData")) {
			secondarySiblingAccData = getIntent().getParcelableExtra("secondayAccData");
			TrackingHelper.trackScreen("Secondary_ManageOption_Legacy");
		} else {
			TrackingHelper.trackScreen("ManageOption_Legacy");
		}

		if (getIntent() != null && getIntent().hasExtra(MainActivity.FROM_USAGE_CARD)) {
			fromUsageCard = getIntent().getStringExtra(MainActivity.FROM_USAGE_CARD);
		}

		// When blocked, only the message layout is shown and no adapters or listeners are set up.
		if (blockManageOptions) {
			sv.setVisibility(View.GONE);
			blockContentLayout.setVisibility(View.VISIBLE);
			showBlockedMessage();
		} else {
			sv.setVisibility(View.VISIBLE);
			blockContentLayout.setVisibility(View.GONE);
			initAdapters();
			loadOptions(secondarySiblingAccData);
			// Runs before the list applies the expand or collapse, so the height is computed for
			// the state after the toggle; returning false keeps the default toggle.
			allOptionsList.setOnGroupClickListener(new OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v,
											int groupPosition, long id) {
					measureExpandableList(parent, groupPosition);
					return false;
				}
			});

			allOptionsList.setOnGroupExpandListener(new OnGroupExpandListener() {

				@Override
				public void onGroupExpand(int groupPosition) {
					// Re-sizes the list over every row it now shows, then estimates each child row
					// as one ninth of the screen width, for example 1080 / 9 = 120 px.
					measureListView(allOptionsList);
					int itemHeight = width / 9;
					LayoutInflater infla = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View listviewList = infla.inflate(R.layout.all_options_details, null);
					int listVIewchildTxtHeight = MUtility
							.getViewHeight(listviewList);
					// Offset of the expanded group; it is not applied to the scroll position
					int addHeight = 0;

					// With group heights of 100 px, a divider of 2 px, and group 0 expanded with 3
					// children at 120 px, expanding group 2 gives 100+2+360+2 for group 0, then
					// 100+2 for group 1, which is 566 px.
					for (int i = 0; i < groupPosition; i++) {
						int height = groupHeights.get(i);
						addHeight = addHeight + height
								+ allOptionsList.getDividerHeight();
						if (allOptionsList.isGroupExpanded(i)) {

							int childCount = allOptionsAdapter
									.getChildrenCount(i);
							addHeight = addHeight
									+ (childCount * itemHeight)
									+ allOptionsList.getDividerHeight();
						}
					}
				}
			});

			// Collapsing changes the number of shown rows, so the height is measured again.
			allOptionsList.setOnGroupCollapseListener(new OnGroupCollapseListener() {

				@Override
				public void onGroupCollapse(int groupPosition) {
					measureListView(allOptionsList);
				}
			});

			// Options without tdc open the plain detail screen, and options with tdc open the
			// travel data control screen; returning true marks the click as handled.
			allOptionsList.setOnChildClickListener(new OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView parent, View v,
											int groupPosition, int childPosition, long id) {

					if (!allOptionsAdapter.getChild(groupPosition, childPosition).getTdcAvailable()) {
						Intent i = new Intent(ManageOptionsActivity.this,TariffPlanOptionsDetail.class);
						i.putExtra("offeredData", allOptionsAdapter.getChild(groupPosition, childPosition));
						i.putExtra("fromScreen",ManageOptionsActivity.class.getSimpleName());

						if (secondarySiblingAccData != null) {
							i.putExtra("secondayAccData",	secondarySiblingAccData);
						}
						startActivity(i);

					} else {

						Intent intent = new Intent(ManageOptionsActivity.this,	TravelDataControl.class);
						intent.putExtra("offeredData", allOptionsAdapter.getChild(groupPosition, childPosition));
						intent.putExtra("fromScreen",ManageOptionsActivity.class.getSimpleName());
						if (secondarySiblingAccData != null) {
							intent.putExtra("secondayAccData",	secondarySiblingAccData);
						}						startActivity(intent);
					}

					return true;
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Sums the heights of all group rows, plus the child rows of groups that will be open after
	 * the clicked group toggles. Those are groups already expanded other than the clicked one, and
	 * the clicked group if it is now collapsed. For example, three 100 px groups with a 2 px
	 * divider, where the clicked group is collapsed and has two 50 px children, give 300 + 100 + 2
	 * × 2 = 404 px.
	 */
	public final void measureExpandableList(ExpandableListView parent,
                                       int groupPosition) {
		ExpandableListAdapter adapter = parent.getExpandableListAdapter();

		// Clear group specific height/length list
		groupHeights.clear();

		// GET ExpandableListView Width (dynamically position of list)
		int expandableWidth = parent.getWidth();
		int totalHeight = 0;
		int childHeight = 0;
		int dividerHeight = parent.getDividerHeight();

		// Specifies the horizontal space
		int lgWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				expandableWidth, View.MeasureSpec.AT_MOST);

		for (int grpPos = 0; grpPos < adapter.getGroupCount(); grpPos++) {

			// We cannot pass parent directley but we can pass null
			View surFaceLayout = adapter.getGroupView(grpPos, false,
					null, parent);
			surFaceLayout.measure(lgWidthMeasureSpec,
					View.MeasureSpec.UNSPECIFIED);
			groupHeights.add(surFaceLayout.getMeasuredHeight());
			totalHeight = totalHeight + surFaceLayout.getMeasuredHeight();

			// The first clause keeps other open groups; the second adds the clicked group only
			// when it is about to expand.
			if ((parent.isGroupExpanded(grpPos) && grpPos != groupPosition)
					|| (!parent.isGroupExpanded(grpPos) && grpPos == groupPosition)) {
				// NOT BREAK Only for current group specific child heights
				for (int childPos = 0; childPos < adapter
						.getChildrenCount(grpPos); childPos++) {

					View childLayout = adapter.getChildView(grpPos, childPos,
							false, null, parent);
					childLayout.measure(lgWidthMeasureSpec,
							View.MeasureSpec.UNSPECIFIED);
					childHeight = childLayout.getMeasuredHeight();
					totalHeight = totalHeight + childHeight;
				}
			}
		}

		android.view.ViewGroup.LayoutParams params = parent.getLayoutParams();
		int lgHeight = totalHeight
				+ (dividerHeight * (adapter.getGroupCount() - 1));

		// Totals under 10 px fall back to 200 px; an empty adapter gives 0 + divider × (−1), which
		// is negative, so it lands here.
		params.height = (lgHeight < 10) ? 200 : lgHeight;

		parent.setLayoutParams(params);
		parent.requestLayout();
	}

	/**
	 * Adds one divider per row, so n rows add n dividers. For an ExpandableListView, getAdapter
	 * returns the flat adapter of visible group and child rows, so expanded children are counted.
	 */
	public final void measureListView(ListView listView) {
		Adapter adapter = listView.getAdapter();
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(widthMeasureSpec, heightMeasureSpec);

			totalHeight += (listItem.getMeasuredHeight() + listView
					.getDividerHeight());
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	@Override
	public void onUpdateUI(HashMap<String, Object> hashMap) {
		// Hides the progress indicator for every response, whichever request it belongs to.
		MUtility.hideProgress();
		Integer responseCode = (Integer) hashMap.get("responseCode");
		// Response codes: -2 is only recorded, 0 and -1 carry a response, -1 also an error message
		switch ((int) hashMap.get("REQUEST_ID")) {
			// Offered options of the main (17) or secondary (73) account
			case 17:
			case 73:
				if (responseCode == -2) {
					errorCodes.push(responseCode);
				} else if (responseCode == 0
						|| responseCode == -1) {
					if (responseCode == -1) {
						errorCodes.push(responseCode);
						errorMessage = (String) hashMap.get("errorMessage");
					}

					// The response list replaces the static field, even when it is null.
					mOfferedOptionsList = (ArrayList<OfferedOptionsModel>) hashMap.get("response");

					if (mOfferedOptionsList != null
							&& mOfferedOptionsList.size() != 0) {
						// When the first category is "prepaid", only that entry's options go to
						// the recycler list and the add-option layout is hidden; otherwise every
						// category becomes a group of the expandable list.
						if (mOfferedOptionsList.get(0).getCategoryName() != null
								&& mOfferedOptionsList.get(0).getCategoryName()
								.equals("prepaid")) {
							addOptionLayout.setVisibility(View.GONE);
							prepaidAdapter
									.setItems(mOfferedOptionsList.get(0)
											.getOfferedOptionsDataModel());
							prepaidOptionsList.setVisibility(View.VISIBLE);
							prepaidOptionsList.setAdapter(prepaidAdapter);
						} else {
							addOptionLayout.setVisibility(View.VISIBLE);

							optionsByCategory = getData(mOfferedOptionsList);
							categoryNames = new ArrayList<>(optionsByCategory.keySet());
							allOptionsAdapter = new TariffAllOptionsAdapter(
									this, categoryNames, optionsByCategory);
							allOptionsList.setAdapter(allOptionsAdapter);
							measureListView(allOptionsList);
						}

					} else {
						// A null list shows nothing; an empty list shows the unavailable text, and
						// only a 0 code sets the no-option string, so a -1 response keeps the
						// layout's text.
						if (mOfferedOptionsList != null
								&& mOfferedOptionsList.size() == 0) {
							dataUnavailableText.setVisibility(View.VISIBLE);
							if (responseCode == 0) {
								dataUnavailableText
										.setText(R.string.no_option_available);
							}
						}
					}

				}
				break;
			// Activated options of the main (16) or secondary (72) account
			case 16:
			case 72:
				if (responseCode == -2) {
					errorCodes.push(responseCode);
				} else if (responseCode == 0
						|| responseCode == -1) {
					if (responseCode == -1) {
						errorCodes.push(responseCode);
						errorMessage = (String) hashMap.get("errorMessage");
					}

					// An empty activated list shows the unavailable text, while a null one leaves
					// both views as they are.
					mActivatedOptionList = (ArrayList<TariffPlansOptionsModel>) hashMap.get("response");
					if (mActivatedOptionList != null
							&& mActivatedOptionList.size() > 0) {
						activeOptionsList.setVisibility(View.VISIBLE);
						myOptionsLayout.setVisibility(View.VISIBLE);
						activeOptionsAdapter.setItems(mActivatedOptionList);
					} else {
						if (mActivatedOptionList != null
								&& mActivatedOptionList.size() == 0) {
							myOptionsUnavailableText.setVisibility(View.VISIBLE);
							if (responseCode == 0) {
								myOptionsUnavailableText.setText(R.string.no_option_available);
							}
						}
					}
				}
				break;
			case 1:
				// Request id 1 is handed to BaseActivity's handling.
				super.onUpdateUI(hashMap);
				break;
			default:
				break;
		}
		updateCount++;
	}

	/**
	 * Maps each category name to its option list in response order. A repeated name replaces the
	 * earlier list but keeps the first position, because LinkedHashMap keeps insertion order when
	 * a key is put again. A null name is stored as a key like any other.
	 */
	public LinkedHashMap<String, List<TariffPlansOptionsModel>> getData(ArrayList<OfferedOptionsModel> offeredOptions) {
		LinkedHashMap<String, List<TariffPlansOptionsModel>> allOptionsByCategoryMap = new LinkedHashMap<>();
		for (int i = 0; i < offeredOptions.size(); i++) {
			allOptionsByCategoryMap.put(offeredOptions.get(i).getCategoryName(), offeredOptions.get(i).getOfferedOptionsDataModel());
		}
		return allOptionsByCategoryMap;
	}

	@Override
	public void sendCurrentRequest(int requestCode) {
		// The request code is ignored; both lists are requested again for the same account.
		loadOptions(secondarySiblingAccData);
	}


	@Override
	public void onActiveOptionClicked(TariffPlansOptionsModel data) {
		if (data == null) {
			return;
		}
		if (!data.getTdcAvailable()) {
			Intent i = new Intent(ManageOptionsActivity.this,
					TariffPlanOptionsDetail.class);
			i.putExtra("offeredData", data);
			i.putExtra("myOptions",true);
			i.putExtra("fromScreen",ManageOptionsActivity.class.getSimpleName());

			if (secondarySiblingAccData != null) {
				i.putExtra("secondayAccData",	secondarySiblingAccData);
			}			startActivity(i);

		} else {

			Intent intent = new Intent(ManageOptionsActivity.this,
					TravelDataControl.class);
			intent.putExtra("offeredData", data);
			intent.putExtra("fromScreen",ManageOptionsActivity.class.getSimpleName());

			if (secondarySiblingAccData != null) {
				intent.putExtra("secondayAccData",	secondarySiblingAccData);
			}			startActivity(intent);
		}
	}

	@Override
	public void onTariffPrepaidClicked(final TariffPlansOptionsModel prepaidTariffDataModel) {
		if (prepaidTariffDataModel == null) {
			return;
		}
		if (!prepaidTariffDataModel.getTdcAvailable()) {
			Intent i = new Intent(ManageOptionsActivity.this,
					TariffPlanOptionsDetail.class);
			i.putExtra("offeredData", prepaidTariffDataModel);
			i.putExtra("myOptions",true);
			i.putExtra("fromScreen",ManageOptionsActivity.class.getSimpleName());

			if (secondarySiblingAccData != null) {
				i.putExtra("secondayAccData",	secondarySiblingAccData);
			}			startActivity(i);

		} else {

			Intent intent = new Intent(ManageOptionsActivity.this,
					TravelDataControl.class);
			intent.putExtra("offeredData", prepaidTariffDataModel);
			intent.putExtra("fromScreen",ManageOptionsActivity.class.getSimpleName());

			if (secondarySiblingAccData != null) {
				intent.putExtra("secondayAccData",	secondarySiblingAccData);
			}			startActivity(intent);
		}
	}

}
