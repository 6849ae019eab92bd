/*
 * Builds the home screen feed as a RecyclerView list whose rows are known only by the integer
 * view-type codes held in itemTypes. The main setHomeFeedData stores the feed, wraps the usage
 * details, rebuilds itemTypes through buildItemList and redraws every row. The other
 * setHomeFeedData overloads then change the stored feed in place: the token, the incident banner
 * or the SMS model. onCreateViewHolder turns each code into a matching holder, and
 * onBindViewHolder gives it data chosen by the holder's class, taken from the shared feedData and
 * the two usage wrappers. The main setHomeFeedData must run first, because buildItemList and the
 * token and banner overloads read feedData without a null check.
 */
package com.orange.home.feed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.enums.Subscription;
import com.orange.general.feed.viewholders.BaseViewHolder;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.feed.viewholders.EshopViewHolder;
import com.orange.home.feed.viewholders.FaqCardViewHolder;
import com.orange.home.feed.viewholders.IncidentBannerViewHolder;
import com.orange.home.feed.viewholders.InvoiceLoadingViewHolder;
import com.orange.home.feed.viewholders.InvoicesErrorViewHolder;
import com.orange.home.feed.viewholders.InvoicesViewHolder;
import com.orange.home.feed.viewholders.LoyaltyLoadingViewHolder;
import com.orange.home.feed.viewholders.LoyaltyViewHolder;
import com.orange.home.feed.viewholders.LoyaltyViewHolderCampaign;
import com.orange.home.feed.viewholders.LoyaltyViewHolderWowEvent;
import com.orange.home.feed.viewholders.ManageProductsViewHolder;
import com.orange.home.feed.viewholders.NBACardViewHolder;
import com.orange.home.feed.viewholders.PostPaidUsageViewHolder;
import com.orange.home.feed.viewholders.PrepaidUsageViewHolder;
import com.orange.home.feed.viewholders.SpacerViewHolder;
import com.orange.home.listeners.HomeFeedListener;
import com.orange.home.models.HomeFeedData;
import com.orange.home.models.PostPaidUsageData;
import com.orange.home.models.PrePaidUsageData;
import com.orange.models.AvailableSmsModel;
import com.orange.models.BannerModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.databinding.ListitemHomeFaqBinding;
import com.orange.myorange.obe.databinding.ListitemHomeIncidentBannerBinding;
import com.orange.myorange.obe.databinding.ListitemHomeInvoicesBinding;
import com.orange.myorange.obe.databinding.ListitemHomeInvoicesErrorBinding;
import com.orange.myorange.obe.databinding.ListitemHomeInvoicesLoadingBinding;
import com.orange.myorange.obe.databinding.ListitemHomeLoyaltyLoadingBinding;
import com.orange.myorange.obe.databinding.ListitemHomeManageProductsBinding;
import com.orange.myorange.obe.databinding.ListitemHomeNbaBinding;
import com.orange.myorange.obe.databinding.ListitemHomeOtyBinding;
import com.orange.myorange.obe.databinding.ListitemHomeOtyMultipleGiftBinding;
import com.orange.myorange.obe.databinding.ListitemHomeOtyWowEventBinding;
import com.orange.myorange.obe.databinding.ListitemHomeTopMarginBinding;
import com.orange.myorange.obe.databinding.ListitemHomeUsagePostpaidBinding;
import com.orange.myorange.obe.databinding.ListitemHomeUsagePrepaidBinding;
import com.orange.myorange.obe.databinding.ListitemHomeWebshopBinding;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
	// View types of the feed items
	private static final int TOP_MARGIN = 0;
	/**
	 * getItemViewType returns these values and the switch in onCreateViewHolder matches them, so
	 * each one must stay distinct; TOP_MARGIN, and any code the switch lacks, falls through to the
	 * spacer holder.
	 */
	private static final int POST_PAID_USAGE = 1;
	private static final int PRE_PAID_USAGE = 2;
	private static final int INVOICES = 3;
	private static final int LOYALTY_INPROCESS = 4;
	private static final int MANAGE_PRODUCTS = 5;
	private static final int INVOICES_ERROR = 6;
	private static final int FAQ_CARD = 8;
	private static final int LOYALTY_CAMPAIGN = 11;
	private static final int LOYALTY_WOW_EVENT = 12;
	private static final int INVOICES_LOADING = 13;
	private static final int LOYALTY_LOADING = 14;
	private static final int NBA_CARD = 15;
	private static final int INCIDENT_BANNER = 17;
	private static final int ESHOP = 18;

	/**
	 * Key of a stored boolean setting, written true whenever the banner row is added and false
	 * when the banner is closed.
	 */
	private static final String INCIDENT_BANNER_VISIBILITY = "incident_banner_visibility";

	/**
	 * Raw list of boxed Integer view-type codes, one per row in display order; getItemViewType
	 * unboxes each entry, so it may hold only Integers.
	 */
	public ArrayList itemTypes = new ArrayList();
	public HomeFeedListener listener;
	/**
	 * Latest feed passed to the main setHomeFeedData; the other overloads change this same object
	 * instead of replacing it.
	 */
	public HomeFeedData feedData;
	public final Context context;

	/**
	 * Each wrapper is built only when the feed carries details of its kind; a later feed without
	 * them leaves the previous wrapper in place, because nothing resets these fields.
	 */
	public PostPaidUsageData postPaidUsage;
	public PrePaidUsageData prePaidUsage;

	public HomeAdapter(Context context, UserProfileModel userProfile, HomeFeedListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void setHomeFeedData(HomeFeedData feedData) {
		this.feedData = feedData;
		// Logs only whether a token is present, not the token itself.
		MUtility.writeFileLogs("setHomeFeedData HomeAdapter : "+!TextUtils.isEmpty(this.feedData.getToken()));
		// getApiError() must not be null whenever usage details are present, because its error
		// flag is read into the wrapper.
		if (feedData.getPostpaidDetails() != null) {
			this.postPaidUsage = new PostPaidUsageData(
					feedData.getPostpaidDetails(),
					feedData.getApiError().isErrorInPostpaid()
			);
		}
		if (feedData.getPrepaidDetails() != null) {
			this.prePaidUsage = new PrePaidUsageData(
					feedData.getPrepaidDetails(),
					feedData.getApiError().isErrorInPrepaid(),
					feedData.getAvailableSmsModel()
			);
		}
		// The list is rebuilt from scratch and then every row is redrawn, since rows may have been
		// added, dropped or shifted.
		buildItemList();
		notifyDataSetChanged();
	}

	/**
	 * Inserts the banner at index 1, right after TOP_MARGIN, and only once; feedData must already
	 * be set by the main setHomeFeedData. The RecyclerView is told of the inserted row, so it
	 * shows at once.
	 */
	public void setHomeFeedData(BannerModel bannerModel) {
		// Stored even when a banner row already exists, so a later bind of that row shows the new
		// details, though no change is announced here; a null model clears the details but keeps
		// an existing row.
		this.feedData.setIncidentBannerDetails(bannerModel);
		if (itemTypes != null && !itemTypes.contains(INCIDENT_BANNER) &&
				bannerModel != null) {
			MUtility.setSetting(context, INCIDENT_BANNER_VISIBILITY, true);
			itemTypes.add(1, INCIDENT_BANNER);
			notifyItemInserted(1);
		}
	}

	/**
	 * Records the banner as closed before dropping its row; position is the row's adapter
	 * position, which is 1 wherever this adapter adds the banner.
	 */
	public void closeIncidentBanner(int position) {
		MUtility.setSetting(context, INCIDENT_BANNER_VISIBILITY, false);
		removeItem(position);
	}

	public void setHomeFeedData(String token) {
		MUtility.writeFileLogs("setHomeFeedData for token: "+!TextUtils.isEmpty(token));
		// Only the token on the stored feed changes and the list is not rebuilt. An NBA card left
		// out for lack of a token therefore appears only after the next buildItemList, while an
		// existing NBA card reads the new token when it is next bound.
		this.feedData.setToken(token);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder viewHolder = null;
		ListitemHomeUsagePostpaidBinding bindingPostPaid;
		ListitemHomeUsagePrepaidBinding bindingPrePaid;
		ListitemHomeOtyMultipleGiftBinding bindingInProcess;
		ListitemHomeOtyWowEventBinding bindingWOWEvent;
		ListitemHomeInvoicesBinding bindingInvoices;
		ListitemHomeInvoicesLoadingBinding bindingInvoicesLoading;
		ListitemHomeNbaBinding bindingNBA;
		ListitemHomeManageProductsBinding bindingManageProducts;
		ListitemHomeWebshopBinding bindingWebshop;
		ListitemHomeOtyBinding bindingOty;
		ListitemHomeLoyaltyLoadingBinding bindingLoyaltyLoading;
		ListitemHomeInvoicesErrorBinding bindingInvoicesError;
		ListitemHomeIncidentBannerBinding bindingIncidentBanner;

		ListitemHomeFaqBinding bindingFaq;

		// Each case inflates its own layout binding without attaching it to the parent, as
		// RecyclerView attaches the row itself, and hands the shared listener to the holder.
		switch (viewType) {
			case PRE_PAID_USAGE:
				bindingPrePaid =
						ListitemHomeUsagePrepaidBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				PrepaidUsageViewHolder prepaidViewHolder =
						new PrepaidUsageViewHolder(context, bindingPrePaid.getRoot(), listener,
								bindingPrePaid);
				viewHolder = prepaidViewHolder;
				break;

			case POST_PAID_USAGE:
				bindingPostPaid =
						ListitemHomeUsagePostpaidBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				PostPaidUsageViewHolder mViewHolder =
						new PostPaidUsageViewHolder(bindingPostPaid.getRoot(), listener, context,
								bindingPostPaid);
				viewHolder = mViewHolder;
				break;

			case INVOICES_ERROR:
				bindingInvoicesError =
						ListitemHomeInvoicesErrorBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				InvoicesErrorViewHolder invoicesErrorViewHolder = new InvoicesErrorViewHolder(bindingInvoicesError.getRoot(),
						listener);
				viewHolder = invoicesErrorViewHolder;
				break;

			case INVOICES:
				bindingInvoices =
						ListitemHomeInvoicesBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				InvoicesViewHolder invoicesViewHolder =
						new InvoicesViewHolder(bindingInvoices.getRoot(),
								listener, bindingInvoices);
				viewHolder = invoicesViewHolder;
				break;

			case INVOICES_LOADING:
				bindingInvoicesLoading =
						ListitemHomeInvoicesLoadingBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				InvoiceLoadingViewHolder loadingViewHolder =
						new InvoiceLoadingViewHolder(bindingInvoicesLoading.getRoot(), listener);
				viewHolder = loadingViewHolder;
				break;

			case LOYALTY_INPROCESS:
				bindingInProcess =
						ListitemHomeOtyMultipleGiftBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				LoyaltyViewHolder mInstancOtyProcess =
						new LoyaltyViewHolder(bindingInProcess.getRoot(), listener, bindingInProcess);
				viewHolder = mInstancOtyProcess;
				break;

			case LOYALTY_CAMPAIGN:
				bindingOty =
						ListitemHomeOtyBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				LoyaltyViewHolderCampaign mInstancOty =
						new LoyaltyViewHolderCampaign(bindingOty.getRoot(), listener, context,
								bindingOty);
				viewHolder = mInstancOty;
				break;

			case LOYALTY_LOADING:
				bindingLoyaltyLoading =
						ListitemHomeLoyaltyLoadingBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				LoyaltyLoadingViewHolder loyaltyLoadingViewHolder =
						new LoyaltyLoadingViewHolder(bindingLoyaltyLoading.getRoot(), listener);
				viewHolder = loyaltyLoadingViewHolder;
				break;

			case LOYALTY_WOW_EVENT:
				bindingWOWEvent =
						ListitemHomeOtyWowEventBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				LoyaltyViewHolderWowEvent mInstancOtyWOw =
						new LoyaltyViewHolderWowEvent(bindingWOWEvent.getRoot(), listener, bindingWOWEvent);
				viewHolder = mInstancOtyWOw;
				break;

			case NBA_CARD:
				bindingNBA =
						ListitemHomeNbaBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				NBACardViewHolder nbaViewHolder =
						new NBACardViewHolder(bindingNBA.getRoot(), listener, context, bindingNBA);
				viewHolder = nbaViewHolder;
				break;

			case MANAGE_PRODUCTS:
				bindingManageProducts =
						ListitemHomeManageProductsBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				ManageProductsViewHolder manageProductsViewHolder =
						new ManageProductsViewHolder(bindingManageProducts.getRoot(), listener,
								context, bindingManageProducts);
				viewHolder = manageProductsViewHolder;
				break;

			case ESHOP:
				bindingWebshop =
						ListitemHomeWebshopBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				EshopViewHolder eshopViewHolder =
						new EshopViewHolder(bindingWebshop.getRoot(), listener, bindingWebshop);
				viewHolder = eshopViewHolder;
				break;

			case INCIDENT_BANNER:
				bindingIncidentBanner =
						ListitemHomeIncidentBannerBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				IncidentBannerViewHolder incidentBannerViewHolder =
						new IncidentBannerViewHolder(context, bindingIncidentBanner.getRoot(),
								listener, bindingIncidentBanner);
				viewHolder = incidentBannerViewHolder;
				break;

			case FAQ_CARD:
				bindingFaq =
						ListitemHomeFaqBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				FaqCardViewHolder faqCardViewHolder =
						new FaqCardViewHolder(bindingFaq.getRoot(), listener, bindingFaq);
				viewHolder = faqCardViewHolder;
				break;

			// Covers TOP_MARGIN and any code without its own case, giving a spacer row.
			default:
				ListitemHomeTopMarginBinding bindingSpacer =
						ListitemHomeTopMarginBinding
								.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				SpacerViewHolder manageProductsSpacer =
						new SpacerViewHolder(bindingSpacer.getRoot());
				viewHolder = manageProductsSpacer;
				break;
		}

		return viewHolder;
	}

	@Override
	public int getItemViewType(int position) {
		// Unboxes the Integer stored at this position; an entry of any other type would throw
		// ClassCastException.
		return (int) itemTypes.get(position);
	}

	@Override
	public void onViewRecycled(BaseViewHolder holder) {
		super.onViewRecycled(holder);
		// Passes the recycle event on to the holder after the base handling, so the holder can
		// reset itself before reuse.
		holder.onViewHolderRecycled();
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		// Data is picked by the holder's class, not by position or view type, so the position
		// argument goes unused; a holder that matches no branch gets no data here.
		if (holder instanceof PostPaidUsageViewHolder) {
			((PostPaidUsageViewHolder) holder).bindData(postPaidUsage);
		} else if (holder instanceof PrepaidUsageViewHolder) {
			((PrepaidUsageViewHolder) holder).bindData(prePaidUsage);
		} else if (holder instanceof LoyaltyViewHolder) {
			((LoyaltyViewHolder) holder).bindData(feedData.getOtyData());
		} else if (holder instanceof InvoicesViewHolder) {
			((InvoicesViewHolder) holder).bindData(feedData.getInvoices());
		} else if (holder instanceof ManageProductsViewHolder) {
			// The map carries "giftCount" only when loyalty data exists, and always carries "data"
			// with the feature set from FeatureAccessDataManager.
			HashMap<String, Object> mHashMap = new HashMap<String, Object>();
			if (null != feedData && null != feedData.getOtyData())
				mHashMap.put("giftCount", feedData.getOtyData().getGiftCount());
			mHashMap.put("data",
					FeatureAccessDataManager.getInstance(context).getFeaturesSet(context));
			((ManageProductsViewHolder) holder).bindData(mHashMap);
		} else if (holder instanceof InvoicesErrorViewHolder) {
			((InvoicesErrorViewHolder) holder).bindData(feedData.getInvoices());
		} else if (holder instanceof LoyaltyViewHolderCampaign) {
			((LoyaltyViewHolderCampaign) holder).bindData(feedData.getOtyData());
		} else if (holder instanceof LoyaltyViewHolderWowEvent) {
			((LoyaltyViewHolderWowEvent) holder).bindData(feedData.getOtyData());
		} else if (holder instanceof NBACardViewHolder) {
			((NBACardViewHolder) holder).bindData(feedData.getToken());
		} else if (holder instanceof IncidentBannerViewHolder) {
			((IncidentBannerViewHolder) holder).bindData(feedData.getIncidentBannerDetails());
		}
	}

	@Override
	public int getItemCount() {
		return itemTypes.size();
	}

	/**
	 * Refreshes only the prepaid card and only if one exists, at its position in the item list
	 * (2 when the incident banner sits at 1). The card keeps the usage it shows, as a feed without
	 * usage details leaves it in place.
	 */
	public void setHomeFeedData(AvailableSmsModel smsModel) {
		// Skipped when no prepaid wrapper was ever built, that is, when no feed has carried
		// prepaid details.
		if (prePaidUsage != null) {
			prePaidUsage = new PrePaidUsageData(
					prePaidUsage.getPrePaidUsage(),
					prePaidUsage.isWithError(),
					smsModel
			);
			// The new wrapper is passed as the payload, so only that row is announced as changed;
			// the default payload path rebinds through onBindViewHolder, which reads the
			// prePaidUsage field.
			notifyItemChanged(itemTypes.indexOf(PRE_PAID_USAGE), prePaidUsage);
		}
	}

	public final void buildItemList() {
		// Subscription decides the usage card: POSTPAID gives the postpaid card, and any other
		// value gives the prepaid card.
		boolean isPostpaidUser = feedData.getSubscription() == Subscription.POSTPAID;

		// Rows follow a fixed order: margin, incident banner, usage, NBA, loyalty, invoices,
		// manage products, eshop. For example, a postpaid user with a banner, every feature
		// visible, a token, one gift, some invoices and a B2C payment-responsible profile gets [0,
		// 17, 1, 15, 11, 3, 5, 18].
		itemTypes.clear();
		itemTypes.add(TOP_MARGIN);

		// Right after the clear the list holds only TOP_MARGIN, so the banner lands at index 1,
		// the same slot the banner overload inserts into.
		if (!itemTypes.contains(INCIDENT_BANNER) && feedData.getIncidentBannerDetails() != null) {
			MUtility.setSetting(context, INCIDENT_BANNER_VISIBILITY, true);
			itemTypes.add(INCIDENT_BANNER);
		}

		if (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureInfoconso)
				== FeatureState.VISIBLE) {
			itemTypes.add(isPostpaidUser ? POST_PAID_USAGE : PRE_PAID_USAGE);
		}

		// The NBA card needs both a non-empty token and a visible feature; a null or empty token
		// leaves it out.
		if (!TextUtils.isEmpty(feedData.getToken()) &&
				FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureNBA)
						== FeatureState.VISIBLE) {
			MUtility.writeFileLogs("NBA component Added");
			itemTypes.add(NBA_CARD);
		}

		if (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureOTY)
				== FeatureState.VISIBLE && feedData.getOtyData() != null) {
			// The gift count picks at most one loyalty card. Three gifts give LOYALTY_INPROCESS
			// and one gives LOYALTY_CAMPAIGN; zero gives LOYALTY_WOW_EVENT only when offers exist,
			// and a negative count adds none.
			if (feedData.getOtyData().getGiftCount() > 1) {
				itemTypes.add(LOYALTY_INPROCESS);
			}
			if (feedData.getOtyData().getGiftCount() == 1) {
				itemTypes.add(LOYALTY_CAMPAIGN);
			}
			if (feedData.getOtyData().getGiftCount() == 0 && feedData.getOtyData().getOffers() != null) {
				itemTypes.add(LOYALTY_WOW_EVENT);
			}
		}

		if (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureInvoices)
				== FeatureState.VISIBLE) {
			// An invoice error wins over any list. Otherwise a non-empty list shows invoices, a
			// null list shows the loading row and an empty list adds nothing.
			if (feedData.getApiError().isErrorInInvoice()) {
				itemTypes.add(INVOICES_ERROR);
			} else if (feedData.getInvoices() != null && !feedData.getInvoices().isEmpty()) {
				itemTypes.add(INVOICES);
			} else if (feedData.getInvoices() == null) {
				itemTypes.add(INVOICES_LOADING);
			}
		}

		// Manage products is added on every build; eshop follows it only for the two access
		// profiles checked.
		itemTypes.add(MANAGE_PRODUCTS);
		if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileB2CPaymentResponsible
				|| FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfilePrepaid) {
			itemTypes.add(ESHOP);
		}
	}

	/**
	 * Removes by index through the int overload of remove and then redraws every row; an index
	 * outside the list throws IndexOutOfBoundsException.
	 */
	public void removeItem(int position) {
		itemTypes.remove(position);
		notifyDataSetChanged();
	}

	public void refreshNBABanner(RecyclerView mrecyclerView) {
		try {
			// indexOf gives -1 when there is no NBA row. The lookup then returns null, as it also
			// does for a row that is not laid out, and null fails the instanceof check.
			int position = itemTypes.indexOf(NBA_CARD);
			RecyclerView.ViewHolder viewholder = mrecyclerView.findViewHolderForAdapterPosition(position);
			if (viewholder instanceof NBACardViewHolder) {
				((NBACardViewHolder) viewholder).setshouldRefreshNBABanner(true);
			}

			// The change notice is posted to the current thread's looper, so the row is rebound
			// after this method returns and after the flag on its holder is set.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					notifyItemChanged(position);
				}
			});
		} catch (Exception e) {
			//Do Nothing.
		}
	}

	/**
	 * Works like refreshNBABanner but clears the holder's refresh flag instead of setting it, then
	 * posts the same rebind of the NBA row.
	 */
	public void putNBABannerBackonDashboard(RecyclerView mrecyclerView) {
		try{
			int position = itemTypes.indexOf(NBA_CARD);
			RecyclerView.ViewHolder viewholder = mrecyclerView.findViewHolderForAdapterPosition(position);
			if (viewholder instanceof NBACardViewHolder) {
				((NBACardViewHolder) viewholder).setshouldRefreshNBABanner(false);
			}
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					notifyItemChanged(position);
				}
			});
		}catch (Exception e){
			//Do Nothing.
		}
	}
}
