/*
 * Shows the subscriber's tariff plan, activated options, offered options and two eSIM entry rows
 * in one scrolling screen. onResume calls refreshSections, which always requests the user profile
 * and, when the B2B flags allow, the activated and offered options, counting how many replies to
 * expect. Each reply reaches onUpdateUI by its REQUEST_ID, fills its section, and when the count
 * is reached the progress is hidden and collected error codes are handled once. The lists sit
 * inside a ScrollView, so their heights are set by measuring every row, and the stored section
 * heights give the scroll target when an offered-options group expands.
 */
package com.orange.tariff.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.telephony.euicc.EuiccManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.ui.ESimErrorActivity;
import com.orange.esim.ui.TransferESIMActivity;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.state.B2bState;
import com.orange.general.ui.BaseFragment;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.HomeBusinessManager;
import com.orange.managers.MainBusinessManager;
import com.orange.managers.TariffBusinessManager;
import com.orange.models.OfferedOptionsModel;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.TariffplanoptionsBinding;
import com.orange.tariff.feed.TariffAllOptionsAdapter;
import com.orange.tariff.feed.TariffMyOptionsAdapter;
import com.orange.tariff.feed.TariffPrepaidAdapter;
import com.orange.utils.MMTextView;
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

/**
 * Implements IUIListener so the business managers deliver replies to onUpdateUI, and
 * View.OnClickListener for the plan header and the two eSIM rows.
 */
public class TariffPlanOptionsFragment extends BaseFragment implements
		View.OnClickListener, IUIListener {

	private LinearLayout planLayout;
	private LinearLayout addOptionLayout;
	private TextView tariffOptions, tariffPrice, tariffTitle;
	private ImageView tariffImage;
	private ListView tariffOptionList;
	/**
	 * Replaced by each activated-options reply and handed to the adapter with setNewData, so the
	 * item click listener can index it by list position.
	 */
	public static ArrayList<TariffPlansOptionsModel> mActivatedOptionList;
	/**
	 * Replaced by each offered-options reply; the prepaid click handler reads only element 0, the
	 * category that the prepaid list shows.
	 */
	public static ArrayList<OfferedOptionsModel> mOfferedOptionsList;

	private TariffMyOptionsAdapter mMyOptionsAdapter;
	private TariffAllOptionsAdapter mAllOptionsAdapter;

	private LinearLayout myOptionsContainer;

	private LinearLayout offeredOptionsContainer;

	private LinearLayout textviewLayout;
	private ImageView tariffIndicator;
	private TextView myOptionsUnavailable;
	private TextView dataUnavailable;
	private LinearLayout myOptionsLayout;

	private ExpandableListView tariffOptionsExList;
	/**
	 * Category names in the insertion order of groupedOptions; together they feed
	 * TariffAllOptionsAdapter.
	 */
	List<String> groupNames;
	LinkedHashMap<String, List<TariffPlansOptionsModel>> groupedOptions;
	private ListView allOptionsList;
	private TariffPrepaidAdapter prepaidAdapter;
	private Bundle arguments;
	/** Top Title */
	TextView toolbarTitle;
	
	private UserProfileModel userProfile;
	private LinearLayout planHeaderLayout;
	private ScrollView scroll;

	/**
	 * responseCount counts replies since the last completed refresh; expectedResponseCount is set
	 * by refreshSections to between 1 and 3.
	 */
	int responseCount = 0, expectedResponseCount = 0;
	/**
	 * Collects the -1 and -2 codes of one refresh and is cleared once all expected replies are in.
	 */
	private Stack errorCodes = new Stack();
	/**
	 * Message of the most recent -1 reply; an earlier one is overwritten.
	 */
	private String errorMessage = null;

	public TariffBusinessManager businessManager;
	/**
	 * addOptionHeight, myOptionsHeight and planLayoutHeight are the pixel heights of the content
	 * above the expandable list and add up to the scroll offset used in onGroupExpand.
	 */
	private int addOptionHeight;
	private int myOptionsHeight;
	private int planLayoutHeight;
	private int displayWidth;
	/**
	 * Width spec is AT_MOST the display width and height spec is UNSPECIFIED; resizeListView
	 * measures rows with them.
	 */
	private int widthMeasureSpec;
	private int heightMeasureSpec;
	private Context context;

	private TariffplanoptionsBinding binding;
	private String customerType;
	private String customerGroup;
	private LinearLayout planLayoutESim;
	private LinearLayout planLayoutESimAnotherDevice;
	private MMTextView esimSameDevice, esimAnotherDevice;
	private String[] optionTitles, optionSubtitles;

	/**
	 * Read once in onCreateView; it sets the eSIM rows' visibility and decides what onClick does
	 * for them.
	 */
	private FeatureState eSimState;
	/**
	 * Measured header height of each expandable group, refilled by resizeExpandableList on every
	 * group click and read by the scroll runnable after an expand.
	 */
	private ArrayList heights = new ArrayList();

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Stored as the activity and used later for inflating rows, reading settings and starting
		// the eSIM screens.
		this.context = getActivity();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment returns the root itself.
		binding = TariffplanoptionsBinding.inflate(inflater, container, false);
		View v = binding.getRoot();
		arguments = getArguments();
		initViews();
		// Fresh lists for each view; the adapter starts empty and gets data when the
		// activated-options reply arrives.
		mActivatedOptionList = new ArrayList<>();

		mOfferedOptionsList = new ArrayList<OfferedOptionsModel>();

		mMyOptionsAdapter = new TariffMyOptionsAdapter(getActivity(),
				mActivatedOptionList);

		tariffOptionsExList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Returning false lets the list expand or collapse the group after this,
						// so resizeExpandableList measures the state the group is about to enter.
						resizeExpandableList(parent,groupPosition);
						return false;
					}

				});

		tariffOptionsExList
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(final int groupPosition) {
						// Resizes from the list's flat adapter, which holds the group rows and the
						// children of expanded groups.
						resizeListView(tariffOptionsExList);
						// Posted so the scroll runs after the new height has been laid out.
						scroll.post(new Runnable() {
							@Override
							public void run() {
								// One child layout is inflated only to measure a child row; every
								// child is counted at this height.
								View view = ((LayoutInflater) context
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
										.inflate(
												R.layout.all_options_details,
												null);
								int childHeight = MUtility.getViewHeight(view);
								int expandedHeight = 0;
								int collapsedHeight = 0;
								// Adds header plus divider for each group above the expanded one,
								// and children plus their dividers for those already open.
								// Example: groups 0 and 1 above, headers 60, divider 2, group 0
								// open with 3 children of 80 gives collapsed 124 and expanded 246,
								// added to the three section heights.
								for (int i = 0; i < groupPosition; i++) {
									collapsedHeight += (int) heights.get(i)
											+ tariffOptionsExList
													.getDividerHeight();
									if (tariffOptionsExList.isGroupExpanded(i)) {
										expandedHeight += (childHeight * mAllOptionsAdapter
												.getChildrenCount(i))
												+ (tariffOptionsExList
														.getDividerHeight() * mAllOptionsAdapter
														.getChildrenCount(i));
									}
								}
								scroll.setSmoothScrollingEnabled(true);
								scroll.smoothScrollTo(
										0,
										addOptionHeight
												+ myOptionsHeight
												+ planLayoutHeight
												+ collapsedHeight
												+ expandedHeight);
							}
						});
					}

				});

		tariffOptionsExList
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						resizeListView(tariffOptionsExList);
					}

				});

		tariffOptionsExList
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// Options flagged with getTdcAvailable open TravelDataControl, the rest
						// open TariffPlanOptionsDetail; returning true marks the click as handled.
						if (!mAllOptionsAdapter
								.getChild(groupPosition, childPosition)
								.getTdcAvailable()) {
							Intent intent = new Intent(getActivity(),
									TariffPlanOptionsDetail.class);

							intent.putExtra(
									"offeredData",
									mAllOptionsAdapter.getChild(groupPosition,
											childPosition));
							startActivity(intent);
						} else {
							Intent intent = new Intent(getActivity(),
									TravelDataControl.class);
							intent.putExtra(
									"offeredData",
									mAllOptionsAdapter.getChild(groupPosition,
											childPosition));
							startActivity(intent);
						}
						return true;
					}
				});

		tariffOptionList
				.setOnItemClickListener(new ListView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView parent, View v,
							int position, long id) {
						// Same split for activated options; the detail screen also gets
						// "myOptions" set to true.
						if (!mActivatedOptionList.get(position)
								.getTdcAvailable()) {
							Intent intent = new Intent(getActivity(),
									TariffPlanOptionsDetail.class);

							intent.putExtra("offeredData",
									mActivatedOptionList.get(position));
							intent.putExtra("myOptions", true);

							startActivity(intent);
						} else {
							Intent intent = new Intent(getActivity(),
									TravelDataControl.class);
							intent.putExtra("offeredData",
									mActivatedOptionList.get(position));
							startActivity(intent);
						}
					}

				});

		// The flat list is only filled for the prepaid category, so positions index that
		// category's options.
		allOptionsList.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// the prepaid list shows the options of the first offered category
				if (!mOfferedOptionsList.get(0).getOfferedOptionsDataModel().get(position).getTdcAvailable()) {
					Intent intent = new Intent(getActivity(),
							TariffPlanOptionsDetail.class);

					intent.putExtra("offeredData",
							mOfferedOptionsList.get(0).getOfferedOptionsDataModel().get(position));
					intent.putExtra("myOptions", true);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(),
							TravelDataControl.class);
					intent.putExtra("offeredData",
							mOfferedOptionsList.get(0).getOfferedOptionsDataModel().get(position));
					startActivity(intent);
				}
			}

		});

		// Screen width sets the width spec for measuring rows; the deprecated Display size call is
		// why the method suppresses deprecation warnings.
		final WindowManager wm = (WindowManager) v.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		final int sdkVersion = Build.VERSION.SDK_INT;
		Point size = new Point();
		display.getSize(size);
		displayWidth = size.x;

		widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayWidth,
				View.MeasureSpec.AT_MOST);
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// First measurements before any data; both are taken again once replies change the
		// layouts.
		planLayoutHeight = MUtility.getViewHeight(planLayout);
		addOptionHeight = MUtility.getViewHeight(addOptionLayout);

		// Profile from HomeBusinessManager; customerType is later used by loadUserProfile and
		// customerGroup by showDescription.
		UserProfileModel userProfile = HomeBusinessManager.getInstance()
				.getUserProfile();
		eSimState = FeatureAccessDataManager.getInstance(context)
				.getFeatureState(Feature.FeatureESim);

		customerType = userProfile.getCustomerType();
		customerGroup = userProfile.getCustomerGroup();

		// DISABLED hides both eSIM rows; HIDDEN keeps them but greys the text, and onClick then
		// does nothing for them; VISIBLE always shows the other-device row and shows the
		// same-device row only on API 28 or higher when EuiccManager reports eSIM enabled and the
		// device is not one excluded manufacturer and model pair.
		if (eSimState == FeatureState.DISABLED) {
			planLayoutESimAnotherDevice.setVisibility(View.GONE);
			planLayoutESim.setVisibility(View.GONE);
		} else if (eSimState == FeatureState.HIDDEN) {
			esimSameDevice.setTextColor(Color.LTGRAY);
			esimAnotherDevice.setTextColor(Color.LTGRAY);
		} else if (eSimState == FeatureState.VISIBLE) {
			planLayoutESimAnotherDevice.setVisibility(View.VISIBLE);
			if (sdkVersion >= Build.VERSION_CODES.P) {
				EuiccManager mgr = (EuiccManager) getActivity().getSystemService(Context.EUICC_SERVICE);
				if (mgr.isEnabled() && !(android.os.Build.MANUFACTURER
						.equals("Google") && android.os.Build.MODEL.equals("Pixel 2"))) {
					planLayoutESim.setVisibility(View.VISIBLE);
				}
				else {planLayoutESim.setVisibility(View.GONE);}
			}
			else {planLayoutESim.setVisibility(View.GONE);}
		}

		// Listeners are set for every state; onClick checks eSimState itself.
		planLayoutESimAnotherDevice.setOnClickListener(this);
		planLayoutESim.setOnClickListener(this);

		return v;
	}

	/**
	 * Copies the binding's views into fields; onCreateView must call it before attaching listeners
	 * to them.
	 */
	private void initViews() {
		tariffOptionList = binding.tariffOptionList;
		tariffOptionsExList = binding.tariffOptionExlist;
		allOptionsList = binding.tariffAllOptionslist;
		tariffTitle = binding.tariffTitle;
		tariffPrice = binding.tariffPrice;
		tariffImage = binding.ivTariffImage;
		tariffIndicator = binding.tariffIndicator;
		planHeaderLayout = binding.planHeaderLayout;
		planHeaderLayout.setOnClickListener(this);
		planLayout = binding.planLayout;
		myOptionsContainer = binding.myoptionsContainer;
		addOptionLayout = binding.addOptionLayout;
		offeredOptionsContainer = binding.offeredOptionsContainer;
		textviewLayout = binding.textviewLayout;
		dataUnavailable = binding.dataUnavailable;
		myOptionsUnavailable = binding.myoptionsUnavailable;
		myOptionsLayout = binding.myoptionsLayout;
		tariffOptions = binding.tariffOptions;
		toolbarTitle = binding.toolbar.textviewToolbarTitle;
		toolbarTitle.setText(R.string.menu_manage_my_account);

		optionTitles = getResources()
				.getStringArray(R.array.optiontitles);
		optionSubtitles = getResources()
				.getStringArray(R.array.optionsubtitles);
		scroll = binding.scroll;
		planLayoutESim = binding.planLayoutESim;
		planLayoutESimAnotherDevice = binding.planLayoutESimAnotherDevice;
		esimSameDevice = binding.esimSameDevice;
		esimAnotherDevice = binding.esimAnotherDevice;
	}

	@Override
	public void onResume() {
		// Runs on every return to the screen, so all sections reload after a detail screen closes.
		super.onResume();
		refreshSections();
		TrackingHelper.trackScreen("TariffAndOptions");
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;

		switch (v.getId()) {
			// The visibility of textviewLayout is the only record of whether plan details are
			// open.
			case R.id.planHeaderLayout:
				if (textviewLayout.getVisibility() == View.VISIBLE) {
					collapsePlanDetails();
				} else {
					expandPlanDetails();
				}

				break;

			case R.id.planLayoutESimAnotherDevice:
				if (eSimState == FeatureState.VISIBLE) {
					// A "cookieType" setting equal to "cookieImplicit", ignoring case, opens the
					// transfer flow; any other value, including the "" default when unset, opens
					// ESimErrorActivity with the same label.
					if (MUtility.getSetting(context, "cookieType", "").equalsIgnoreCase("cookieImplicit")) {
						intent = new Intent(context, TransferESIMActivity.class);
						intent.putExtra("activation_type", getResources().getString(R.string.label_esim_on_new_device));
						startActivity(intent);
					} else {
						startActivity(ESimErrorActivity.getIntent(context,
								context.getResources().getString(R.string.label_esim_on_new_device),
								422, 1));
					}
				} else if (eSimState == FeatureState.DISABLED) {
					showErrorDialog();
				}
				break;

			case R.id.planLayoutESim:
				// Same flow as the other-device row, with the same-device label.
				if (eSimState == FeatureState.VISIBLE) {
					if (MUtility.getSetting(context, "cookieType", "").equalsIgnoreCase("cookieImplicit")) {
						intent = new Intent(context, TransferESIMActivity.class);
						intent.putExtra("activation_type", getResources().getString(R.string.label_esim_on_device));
						startActivity(intent);
					} else {
						startActivity(ESimErrorActivity.getIntent(context,
								context.getResources().getString(R.string.label_esim_on_device),
								422, 1));
					}
				} else if (eSimState == FeatureState.DISABLED) {
					showErrorDialog();
				}

			default:
				break;
		}
	}

	/**
	 * Load Activated Options plans
	 */
	private void loadActivatedOptions() {
		// Postpaid and hybrid accounts share one endpoint; prepaid uses its own.
		String accountType;
		String apiUrl = null;

		userProfile = UserProfileDataSource.getUserProfileData();
		accountType = userProfile.getCustomerType();

		switch (accountType) {
			case "postpaid":
			case "hybrid":
				apiUrl = MobistarConstants.SHAND_GET_ACTIVATED_OPTIONS_API;
				break;
			case "prepaid":
				apiUrl = MobistarConstants.SHAND_GET_PREPAID_ACTIVATED_OPTIONS_API;
				break;
		}

		// Each request shows the progress; onUpdateUI hides it once after the last expected reply.
		MUtility.showProgress(getActivity());

		businessManager = (TariffBusinessManager) BusinessManagerFactory
				.getBusinessManager(3);

		// REQUEST_ID is what onUpdateUI switches on, and LISTENER is where the reply is sent.
		HashMap<String, Object> request = new HashMap<>();
		request.put("URL", apiUrl);
		request.put("REQUEST_ID", 16);
		request.put("LISTENER", this);

		businessManager.sendRequest(request);
	}

	/**
	 * Get Offered Options plans
	 */
	private void loadOfferedOptions() {
		// Sends the customer type and the URL-encoded tariff plan as request parameters.
		MUtility.showProgress(getActivity());
		UserProfileModel userProfile = new UserProfileModel();

		userProfile = UserProfileDataSource.getUserProfileData();
		businessManager = (TariffBusinessManager) BusinessManagerFactory
				.getBusinessManager(3);

		HashMap<String, Object> request = new HashMap<>();
		request.put("URL", MobistarConstants.SHAND_GET_OFFERED_OPTIONS_API);
		request.put("REQUEST_ID", 17);

		HashMap<String, String> headers = new HashMap<String, String>();

		request.put("LISTENER", this);

		headers.put("customerType", userProfile.getCustomerType());

		// Every Java platform must support utf-8, so the catch is not expected to run; if it did,
		// tariffPlan would be left out.
		try {
			headers.put("tariffPlan",
					URLEncoder.encode(userProfile.getTariffPlan(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
		}

		request.put("REQUEST_PARAMS", headers);

		businessManager.sendRequest(request);
	}

	/**
	 * get Current UserProfile API
	 */
	private void loadUserProfile() {
		// Goes through MainBusinessManager, not the tariff manager; the reply comes back with
		// REQUEST_ID 2.
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("URL", MobistarConstants.SUSER_PROFILE_API);
		request.put("REQUEST_ID", 2);

		// Offline mode also sends the lowercased customer type read in onCreateView.
		if (!MobistarConstants.MODE_ONLINE) {
			request.put("type", customerType.toLowerCase());
		}

		request.put("LISTENER", this);
		MainBusinessManager businessManager = (MainBusinessManager) BusinessManagerFactory
				.getBusinessManager(0);
		businessManager.sendRequest(request);
	}

	/**
	 * Function to get the data of the response
	 * 
	 **/
	public LinkedHashMap<String, List<TariffPlansOptionsModel>> getData(
			ArrayList<OfferedOptionsModel> mOfferedOptionsList) {
		// Maps each category name to its options in reply order. A repeated name replaces the
		// earlier list but keeps the first position: categories Data, Voice, Data give two groups,
		// Data holding the third list, then Voice.
		LinkedHashMap<String, List<TariffPlansOptionsModel>> groupedOptions = new LinkedHashMap<>();
		for (int i = 0; i < mOfferedOptionsList.size(); i++) {

			groupedOptions.put(mOfferedOptionsList.get(i).getCategoryName(),
					mOfferedOptionsList.get(i).getOfferedOptionsDataModel());
		}
		return groupedOptions;
	}

	@Override
	public void onUpdateUI(HashMap<String, Object> data) {
		/**
		 * Response codes: 0 and -1 are handled here (-1 carries an error
		 * message), -2 requires re-authentication
		 */
		int responseCode = (int) data.get("responseCode");
		switch ((int) data.get("REQUEST_ID")) {
		// Handled by BaseFragment and returned before the shared completion step and the scroll
		// reset.
		case 1:
			super.onUpdateUI(data);
			return;

		case 2: // user profile
			// A -1 reply still fills the section with whatever response it carries; only the
			// dialog waits for completion.
			if (responseCode == -1 || responseCode == 0) {
				if (responseCode == -1) {
					errorCodes.push(responseCode);
					errorMessage = (String) data.get("errorMessage");
				}

				UserProfileModel userProfile = (UserProfileModel) data
						.get("response");
				// showDescription reads this field for the customer type, so it is set before the
				// call.
				this.userProfile = userProfile;

				if (userProfile != null) {
					tariffTitle.setText(userProfile.getTariffPlanDisplayName());
					// Glide shows the placeholder until the alternate plan image loads.
					Glide.with(tariffImage.getContext())
							.load(userProfile.getTariffPlanAlternateImage())
							.placeholder(R.drawable.default_plan_white).into(tariffImage);

					showDescription(userProfile.getTariffPlanDescription());
				}
				// Remeasured because the title, image and description rows change the plan
				// layout's height.
				planLayoutHeight = MUtility.getViewHeight(planLayout);
			} else if (responseCode == -2) {
				errorCodes.push(responseCode);
			}
			break;

		case 16: // activated options
			if (responseCode == -1 || responseCode == 0) {
				if (responseCode == -1) {
					errorCodes.push(responseCode);
					errorMessage = (String) data.get("errorMessage");
				}
				mActivatedOptionList = (ArrayList<TariffPlansOptionsModel>) data
						.get("response");

				// Non-empty shows the list; empty shows the unavailable text, replaced by the
				// no-options text only on code 0, so a -1 keeps the layout's own text; null
				// changes nothing.
				if (mActivatedOptionList != null
						&& mActivatedOptionList.size() > 0) {
					tariffOptionList.setVisibility(View.VISIBLE);
					myOptionsLayout.setVisibility(View.VISIBLE);
					tariffOptionList.setAdapter(mMyOptionsAdapter);

					mMyOptionsAdapter.setNewData(mActivatedOptionList);
					resizeListView(tariffOptionList);
				} else if (mActivatedOptionList != null
						&& mActivatedOptionList.size() == 0) {
					myOptionsLayout.setVisibility(View.VISIBLE);
					myOptionsUnavailable.setVisibility(View.VISIBLE);
					if (responseCode == 0)
						myOptionsUnavailable
								.setText(R.string.no_option_available);
					tariffOptionList.setAdapter(mMyOptionsAdapter);
					resizeListView(tariffOptionList);
				}
				// Remeasured for the scroll offset used when an offered group expands.
				myOptionsHeight = MUtility.getViewHeight(myOptionsContainer);
			} else if (responseCode == -2) {
				errorCodes.push(responseCode);
			}
			break;

		case 17: // offered options
			if (responseCode == -1 || responseCode == 0) {
				if (responseCode == -1) {
					errorCodes.push(responseCode);
					errorMessage = (String) data.get("errorMessage");
				}
				mOfferedOptionsList = (ArrayList<OfferedOptionsModel>) data
						.get("response");

				if (mOfferedOptionsList != null
						&& mOfferedOptionsList.size() != 0) {
					// A first category named "prepaid" is shown as a flat list of its options and
					// any further categories are not shown; otherwise all categories become
					// expandable groups.
					if (mOfferedOptionsList.get(0).getCategoryName() != null
							&& mOfferedOptionsList.get(0).getCategoryName()
									.equals("prepaid")) {
						prepaidAdapter = new TariffPrepaidAdapter(
								getActivity(), mOfferedOptionsList.get(0).
								getOfferedOptionsDataModel());

						prepaidAdapter.setNewData(mOfferedOptionsList.get(0).
								getOfferedOptionsDataModel());
						allOptionsList.setVisibility(View.VISIBLE);
						allOptionsList.setAdapter(prepaidAdapter);
						resizeListView(allOptionsList);
					} else {
						// A new adapter is built from each reply, replacing the previous groups.
						groupedOptions = getData(mOfferedOptionsList);
						groupNames = new ArrayList<>(
								groupedOptions.keySet());
						mAllOptionsAdapter = new TariffAllOptionsAdapter(
								getActivity(), groupNames, groupedOptions);
						tariffOptionsExList.setAdapter(mAllOptionsAdapter);
						resizeListView(tariffOptionsExList);
					}
				} else if (mOfferedOptionsList != null
						&& mOfferedOptionsList.size() == 0) {
					// Same empty-list rule as activated options: the text is replaced only on code
					// 0.
					dataUnavailable.setVisibility(View.VISIBLE);
					if (responseCode == 0)
						dataUnavailable.setText(R.string.no_option_available);
				}
			} else if (responseCode == -2) {
				errorCodes.push(responseCode);
			}
			break;
		}
		// Shared completion point for all requests of one refresh. With 3 expected responses, the
		// third reply resets the counter, hides the progress and then handles the gathered error
		// codes once: -2 wins over -1, so a needed re-authentication is never replaced by an error
		// dialog. A reply for REQUEST_ID 1 does not advance the count.
		if (++responseCount == expectedResponseCount) {
			responseCount = 0;
			MUtility.hideProgress();
			if (errorCodes.contains(-2)) {
				sendAuthenticationRequest();
				errorCodes.clear();
			} else {
				if (errorCodes.contains(-1)) {
					MUtility.showErrorDialog(getActivity(), errorMessage, null);
				}
				errorCodes.clear();
			}

		}
		// Every reply other than REQUEST_ID 1 returns the view to the top.
		scroll.scrollTo(0, 0);
	}

	/**
	 * Drops the stored token and cookie type before starting authentication, registering this
	 * fragment as the current one; sendCurrentRequest later ignores its id and reloads every
	 * section.
	 */
	public void sendAuthenticationRequest() {
		MUtility.removeFromSetting(getActivity(), "authenticationToken");
		MUtility.removeFromSetting(getActivity(), "cookieType");
		super.setCurrentFragment(this);
		super.authenticate();
	}

	/**
	 * onClick decides between this and expandPlanDetails from textviewLayout's visibility, so the
	 * arrow icon must change together with it.
	 */
	private void collapsePlanDetails() {
		/* Plan Details */
		tariffIndicator.setImageResource(R.drawable.ico_down_arrow_white);
		textviewLayout.setVisibility(View.GONE);
	}

	private void expandPlanDetails() {
		/* Plan Details */
		tariffIndicator.setImageResource(R.drawable.ico_up_arrow_white);
		textviewLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * One bullet row per line of the description. For postpaid or hybrid with no customer group,
	 * the last line is hidden and shown trimmed in tariffPrice: "Calls\nData\n 20 per month "
	 * gives two bullets and price "20 per month". A null description leaves the old rows.
	 */
	private void showDescription(String description) {
		if (description != null) {
			String[] values = description.split("\n");
			textviewLayout.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			for (int i = 0; i < values.length; i++) {
				View rowView = inflater.inflate(
								R.layout.tariffplanoptions_items, null);
				ImageView ivTariffStar = rowView.findViewById(R.id.bulletImg);
				MMTextView text = rowView.findViewById(R.id.detailItem);
				text.setTextColor(context.getResources().getColor(
						R.color.tariff_title));
				text.setText(values[i]);
				ivTariffStar.setVisibility(View.VISIBLE);
				if (i == values.length - 1
						&& (userProfile.getCustomerType().equalsIgnoreCase("POSTPAID") ||userProfile.getCustomerType().equalsIgnoreCase("HYBRID"))
						&& customerGroup == null) {
					
					text.setVisibility(View.GONE);
					ivTariffStar.setVisibility(View.GONE);
					tariffPrice.setVisibility(View.VISIBLE);
					tariffPrice.setText(values[values.length - 1].trim());
					
				}
				// The hidden price row is still added, so textviewLayout holds one child per line.
				textviewLayout.addView(rowView);
			}
		}
	}
	

	/**
	 * Sums group header heights plus the children of each group that will be open after this
	 * click: open groups other than the clicked one, and the clicked one if now closed. Example:
	 * three groups, group 1 open and clicked, counts no children of group 1.
	 */
	private void resizeExpandableList(ExpandableListView listView,int groupPosition) {
		ExpandableListAdapter myAdapter = listView.getExpandableListAdapter();

		heights.clear();
		int height = 0;
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				View.MeasureSpec.AT_MOST);
		for (int i = 0; i < myAdapter.getGroupCount(); i++) {
			View groupItem = myAdapter.getGroupView(i, false, null, listView);
			groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

			heights.add(groupItem.getMeasuredHeight());
			height += groupItem.getMeasuredHeight();

			if((listView.isGroupExpanded(i) && i != groupPosition) || (!listView.isGroupExpanded(i) && i == groupPosition)) {
				for (int j = 0; j < myAdapter.getChildrenCount(i); j++) {
					View listItem = myAdapter.getChildView(i, j, false, null, listView);
					listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

					height += listItem.getMeasuredHeight();

				}
			}
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of groups; with no groups this is negative, e.g.
		// divider 2 gives -2, and the under-10 rule sets 200.
		height = height + (listView.getDividerHeight() * (myAdapter.getGroupCount() - 1));

		if(height < 10)
			params.height = 200;
		else
			params.height = height;

		listView.setLayoutParams(params);
		listView.requestLayout();

	}
	/**** Sets the height of the ListView from the measured heights of its items,
	 **** so that all items show inside the ScrollView ****/
	private void resizeListView(ListView listView) {
		Adapter myAdapter = listView.getAdapter();

		int totalHeight = 0;
		// Adds a divider after every row, the last included: three rows of 100 with divider 1 give
		// 303. An empty adapter gives height 0.
		for (int size = 0; size < myAdapter.getCount(); size++) {
			View listItem = myAdapter.getView(size, null, listView);
			listItem.measure(widthMeasureSpec, heightMeasureSpec);

			totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		listView.setLayoutParams(params);
		listView.requestLayout();
	}


	@SuppressWarnings("static-access")
	@Override
	public void sendCurrentRequest(int requestId) {
		// The request id is ignored; every section is reloaded.
		refreshSections();
	}

	private void refreshSections() {
		// Starts at 1 for the profile and adds one per enabled section; onUpdateUI compares
		// against this count, so it must be final before the last reply arrives.
		expectedResponseCount = 1;

		// user profile in all cases
		loadUserProfile();

		// A disabled section is hidden and not counted, so the refresh does not wait for it.
		if (B2bState.getMyOptionsEnabled(getContext())) {
			expectedResponseCount++;
			loadActivatedOptions();
		} else {
			// hide the my options section
			myOptionsContainer.setVisibility(View.GONE);
		}

		// With offered options the plan details start collapsed; without them the plan is the main
		// content and opens expanded.
		if (B2bState.getAddOptionEnabled(getContext())) {
			expectedResponseCount++;
			loadOfferedOptions();
			collapsePlanDetails();
		} else {

			// hide offered options, show only plan info and expand it
			offeredOptionsContainer.setVisibility(View.GONE);
			expandPlanDetails();
		}

	}

	/**
	 * Shows the generic error dialog with no message, used when a DISABLED eSIM row is clicked.
	 */
	private void showErrorDialog() {
		MUtility.showErrorDialog(context, null);
	}
}
