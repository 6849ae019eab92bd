/*
 * Runs the app's main screen. It reads the home feed data and subscription from the launch intent,
 * sets up the side menu, and places one content fragment in layout_content at a time through
 * showItem. Menu clicks, home feed clicks, deep links and new intents mostly end in showItem,
 * while a few start separate screens by class name. usageItem, reloadItem and tariffItem pick the
 * entry that fits the subscription. currentItem is shared state: showItem sets it, it is saved
 * across recreation, and back handling and the feedback callbacks read it. The feedback entry
 * loads its form asynchronously through FeedbackManager and shows itself again from formLoaded.
 */
package com.orange.home.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.orange.application.MMApplication;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.contact.ui.ContactFragment;
import com.orange.feedback.listeners.FeedbackManagerListener;
import com.orange.feedback.managers.FeedbackManager;
import com.orange.feedback.ui.FeedbackFragment;
import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Subscription;
import com.orange.general.interfaces.BackPressListener;
import com.orange.general.ui.BaseActivity;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.listeners.HomeFeedClickListener;
import com.orange.home.models.HomeFeedData;
import com.orange.menu.enums.MenuItem;
import com.orange.menu.ui.MenuView;
import com.orange.models.InvoiceModel;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.nosim.ui.NoSimFragment;
import com.orange.orangethankyou.OTYFragment;
import com.orange.questions.ui.QuestionsFragment;
import com.orange.usage.ui.AbstractUsageFragment;
import com.orange.usage.ui.UsageInfoActivity;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app shell: the menu (MenuView) over one content fragment per menu entry, the home feed's
 * clicks, and the deep links (myorange://NAME?query) that open an entry or a screen.
 */
public class MainActivity extends BaseActivity implements MenuView.MenuListener, HomeFeedClickListener,
        ContactFragment.ContactSelected, BackPressedListener, FeedbackManagerListener {

    /**
     * Keys for the launch intent. EXTRA_DEEPLINK also carries the link to the opened fragment, and
     * EXTRA_HOMEFEEDDATA also carries the home fragment's copy of the feed.
     */
    public static final String EXTRA_DEEPLINK = "extraDeeplink";
    public static final String EXTRA_HOMEFEEDDATA = "homeFeedData";
    public static final String EXTRA_SUBSCRIPTION = "subscription";
    public static final String FROM_USAGE_CARD = "fromUsageCard";

    /**
     * Can be null when no feed was passed. subscription is never null once onCreate has run.
     */
    public HomeFeedData homeFeedData;
    public Subscription subscription;
    public MenuView menuView;
    public ImageButton menuButton;
    /**
     * The last entry that showItem placed as a fragment. It stays null until the first one is
     * shown and is not changed by entries that start an activity.
     */
    public MenuItem currentItem;
    /**
     * Created on the first FEEDBACK show that has no form, then reused for every later form load.
     */
    public FeedbackManager feedbackManager;
    /** The feedback form loaded for the FEEDBACK entry, handed to its fragment. */
    public FormClient feedbackForm;

    public static void start(Context context, HomeFeedData data, Subscription subscription, String deepLink) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_HOMEFEEDDATA, data);
        intent.putExtra(EXTRA_SUBSCRIPTION, subscription);
        intent.putExtra(EXTRA_DEEPLINK, deepLink);
        // the shell is the task's root: back from its first screen leaves the app
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        homeFeedData = intent.getParcelableExtra(EXTRA_HOMEFEEDDATA);
        subscription = (Subscription) intent.getSerializableExtra(EXTRA_SUBSCRIPTION);
        // The fallback order is the intent extra, then the feed's subscription, then NOSIM.
        // showItem and the item helpers compare against this value.
        if (subscription == null) {
            subscription = homeFeedData != null && homeFeedData.getSubscription() != null
                    ? homeFeedData.getSubscription() : Subscription.NOSIM;
        }
        UserProfileModel profile = homeFeedData != null ? homeFeedData.getProfile() : null;
        // Feature access is initialised only when a profile exists. showItem reads it for the
        // TARIFF_B2C check.
        if (profile != null) {
            FeatureAccessDataManager.getInstance(this).init(profile);
        }

        menuView = findViewById(R.id.view_menu);
        menuButton = findViewById(R.id.button_menu);
        menuView.setUser(profile, subscription);
        menuView.setListener(this);
        menuView.setMenuButton(menuButton);
        menuButton.setOnClickListener(v -> menuView.onMenuButtonClicked(v));

        // After recreation the saved entry is shown again as a new fragment, and any pending deep
        // link is not handled.
        if (savedInstanceState != null) {
            showItem((MenuItem) savedInstanceState.getSerializable("currentItem"), null);
        } else if (subscription == Subscription.EXPLICITAUTH) {
            // a link given at launch waits in MMApplication until the user has signed in
            showItem(MenuItem.LOGIN, null);
        } else {
            // HOME is placed first so that a linked entry replaces it, and back then returns to
            // HOME. The link comes from the intent, or else from the one stored in MMApplication.
            showItem(MenuItem.HOME, null);
            String deepLink = intent.getStringExtra(EXTRA_DEEPLINK);
            if (TextUtils.isEmpty(deepLink)) {
                deepLink = ((MMApplication) getApplicationContext()).getDeepLink();
            }
            // The intent's other extras are forwarded to the linked entry; handleDeepLink drops
            // the feed data from them.
            handleDeepLink(deepLink, intent.getExtras());
            // the web link of a push the user opened (MyOAutoPilot keeps it)
            String url = MUtility.getSetting(this, "externalURL", "");
            if (!TextUtils.isEmpty(url)) {
                // The setting is removed before the browser is opened, so the web link opens only
                // once.
                MUtility.removeFromSetting(this, "externalURL");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this key back to show the same entry again.
        outState.putSerializable("currentItem", currentItem);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent. backToInvoices is checked before
        // backToDashboard, and a deep link is handled only when neither flag is set.
        setIntent(intent);
        if (intent.getBooleanExtra("backToInvoices", false)) {
            showItem(MenuItem.INVOICES, null);
        } else if (intent.getBooleanExtra("backToDashboard", false)) {
            showItem(MenuItem.HOME, null);
        } else {
            handleDeepLink(intent.getStringExtra(EXTRA_DEEPLINK), intent.getExtras());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Main");
    }

    @Override
    public void onDestroy() {
        // menuView.onDestroy is called only when the menu has an animator.
        if (menuView != null && menuView.menuAnimator != null) {
            menuView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: the menu (if it consumes the press), then the fragment
        // back stack (for example the QuestionsFragment from onCallUsSelected), then the current
        // fragment, then a return to the start entry, and only then finish. For example, on
        // INVOICES with an empty stack the first back shows HOME and the second one closes the
        // activity.
        if (menuView != null && menuView.onBackPressed()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (fragment instanceof BackPressListener && ((BackPressListener) fragment).onBackPressed()) {
            return;
        }
        // An EXPLICITAUTH user starts from LOGIN, everyone else from HOME.
        MenuItem start = subscription == Subscription.EXPLICITAUTH ? MenuItem.LOGIN : MenuItem.HOME;
        if (currentItem != null && currentItem != start) {
            showItem(start, null);
        } else {
            finish();
        }
    }

    // Fragment switching

    /** Shows the content of a menu entry; an entry that is a screen of its own is started. */
    public void showItem(MenuItem item, Bundle arguments) {
        // RELOADPREPAID opens its own activity with the given arguments. currentItem and the menu
        // selection are left unchanged.
        if (item == MenuItem.RELOADPREPAID) {
            Intent intent = new Intent().setClassName(this, "com.orange.reload.ui.ReloadActivity");
            if (arguments != null) {
                intent.putExtras(arguments);
            }
            startActivity(intent);
            return;
        }
        // a B2C payment-responsible user manages all their lines and products on a screen of its own
        if (item == MenuItem.TARIFF_B2C && FeatureAccessDataManager.getInstance(this).getCustomerAccessProfile()
                == AccessProfile.ProfileB2CPaymentResponsible) {
            // Like RELOADPREPAID, this starts an activity and returns before currentItem is set.
            startScreen("com.orange.tariff.ui.ManageMyProductsActivity", arguments);
            return;
        }
        // For a NOSIM subscription, HOME is replaced by NoSimFragment.
        Fragment fragment = item == MenuItem.HOME && subscription == Subscription.NOSIM
                ? new NoSimFragment() : item.getFragment();
        // An entry without a fragment changes nothing, not even currentItem.
        if (fragment == null) {
            return;
        }
        // A caller's bundle is reused and gets the title, subscription and user added to it,
        // replacing any of those keys it already holds.
        Bundle bundle = arguments != null ? arguments : new Bundle();
        if (item == MenuItem.HOME && homeFeedData != null) {
            // each home gets its own copy: its usage card takes the balance out of the feed's list
            Parcel copy = Parcel.obtain();
            // The feed is written into the parcel and the position is rewound to 0 before it is
            // read back. recycle then returns the parcel to its pool.
            homeFeedData.writeToParcel(copy, 0);
            copy.setDataPosition(0);
            bundle.putParcelable(EXTRA_HOMEFEEDDATA, HomeFeedData.CREATOR.createFromParcel(copy));
            copy.recycle();
        }
        // The title comes from the entry's name resource.
        bundle.putString("title", getString(item.getName()));
        bundle.putSerializable(AbstractUsageFragment.EXTRA_SUBSCRIPTION, subscription);
        bundle.putParcelable(AbstractUsageFragment.EXTRA_USER, homeFeedData != null ? homeFeedData.getProfile() : null);
        // An OTY refresh shows LOYALTY again with a new fragment.
        if (fragment instanceof OTYFragment) {
            ((OTYFragment) fragment).setOnOTYRefreshListener(() -> showItem(MenuItem.LOYALTY, null));
        }
        if (fragment instanceof FeedbackFragment) {
            // the form shows once the SDK has loaded it (formLoaded)
            ((FeedbackFragment) fragment).setFormClient(feedbackForm);
            // There are three cases here. With no form and no manager, the SDK is initialised, and
            // onFeedbackSdkInitialized then loads the form. With a manager but no form, the form
            // is loaded again. A form is present only during formLoaded, and in that case nothing
            // is loaded.
            if (feedbackForm == null && feedbackManager == null) {
                feedbackManager = new FeedbackManager(this, this);
                feedbackManager.initializeFeedbackSDK();
            } else if (feedbackForm == null) {
                feedbackManager.loadPassiveFeedbackForm();
            }
        }
        fragment.setArguments(bundle);
        // currentItem is set before the commit, so a later formLoaded or dismissForm sees
        // FEEDBACK.
        currentItem = item;
        // commitAllowingStateLoss lets this run after the state has been saved, as can happen when
        // an async callback such as formLoaded arrives. The fragment is tagged with the entry's
        // enum name.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_content, fragment, item.name())
                .commitAllowingStateLoss();
        // The menu highlights the entry only when its list contains that entry.
        if (menuView.menuItems != null && menuView.menuItems.contains(item)) {
            menuView.setSelectedItem(item);
        }
    }

    /**
     * PREPAID and HYBRID share the prepaid usage entry. Every other subscription, including NOSIM
     * and EXPLICITAUTH, gets the postpaid one.
     */
    public MenuItem usageItem() {
        return subscription == Subscription.PREPAID || subscription == Subscription.HYBRID
                ? MenuItem.USAGEPREPAID : MenuItem.USAGEPOSTPAID;
    }

    public MenuItem reloadItem() {
        return subscription == Subscription.PREPAID || subscription == Subscription.HYBRID
                ? MenuItem.RELOADPREPAID : MenuItem.RELOADPOSTPAID;
    }

    /**
     * Only PREPAID gets the prepaid tariff entry, so HYBRID lands on TARIFF_B2C, unlike its usage
     * and reload entries.
     */
    public MenuItem tariffItem() {
        return subscription == Subscription.PREPAID ? MenuItem.TARIFF_PREPAID : MenuItem.TARIFF_B2C;
    }

    /**
     * The activity is named by a string, so a name that does not resolve fails only at
     * startActivity, with ActivityNotFoundException.
     */
    public void startScreen(String className, Bundle extras) {
        Intent intent = new Intent().setClassName(this, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    // Deep links

    /**
     * Opens what a deep link names (the part before "/" or "?"): a menu entry, which gets the whole
     * link as EXTRA_DEEPLINK, or the entry that holds the named screen. An unknown name keeps the
     * current content.
     */
    public void handleDeepLink(String deepLink, Bundle extras) {
        // A null or empty link returns early and leaves the link stored in MMApplication
        // untouched.
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        ((MMApplication) getApplicationContext()).setDeepLink(null);
        String link = deepLink.replace("myorange://", "");
        // Locale.ROOT keeps the lower-casing the same whatever the device language.
        String name = link.split("[/?&]")[0].toLowerCase(Locale.ROOT);
        MUtility.writeFileLogs("Deep link: " + link);
        MenuItem item = deepLinkItem(name);
        if (item == null) {
            return;
        }
        Bundle arguments = new Bundle();
        if (extras != null) {
            arguments.putAll(extras);
            // The launch feed data is dropped from the arguments. For HOME, showItem adds its own
            // copy under the same key.
            arguments.remove(EXTRA_HOMEFEEDDATA);
        }
        // "advantages" passes only the bare name, while every other entry receives the whole link
        // after the scheme, such as "Invoices?id=7".
        arguments.putString(EXTRA_DEEPLINK, "advantages".equals(name) ? name : link);
        showItem(item, arguments);
    }

    public MenuItem deepLinkItem(String name) {
        // Several aliases map to one entry. The result still goes through showItem, so "reload"
        // for a PREPAID user starts ReloadActivity.
        switch (name) {
            case "home":
            case "dashboard":
                return MenuItem.HOME;
            case "login":
                return MenuItem.LOGIN;
            case "usage":
            case "consumption":
                return usageItem();
            case "tariff":
            case "products":
            case "options":
                return tariffItem();
            case "invoices":
            case "invoice":
                return MenuItem.INVOICES;
            case "loyalty":
            case "advantages":
            case "oty":
                return MenuItem.LOYALTY;
            case "reload":
                return reloadItem();
            case "settings":
                return MenuItem.SETTINGS;
            case "shops":
                return MenuItem.SHOPS;
            case "faq":
            case "support":
                return MenuItem.SUPPORT;
            case "help":
                return MenuItem.MENUSUPPORT;
            case "eshop":
                return MenuItem.ESHOP;
            case "store":
                return MenuItem.STORE;
            case "privacy":
            case "trustbadge":
                return MenuItem.TRUSTBADGE;
            case "about":
                return MenuItem.ABOUT;
            case "contact":
                return MenuItem.CONTACT;
            case "otherapps":
                return MenuItem.OTHERAPPS;
            case "profile":
            case "myprofile":
                return MenuItem.MY_PROFILE;
            case "feedback":
                return MenuItem.FEEDBACK;
            case "networkinfo":
            case "network":
                return MenuItem.NETWORK_INFO;
            default:
                return null;
        }
    }

    // Menu

    @Override
    public void onMenuItemClicked(MenuItem item) {
        showItem(item, null);
    }

    @Override
    public void onMenuPrepaidReloadClicked() {
        // This closes the menu before switching, which onMenuItemClicked does not do.
        menuView.closeMenu();
        showItem(reloadItem(), null);
    }

    @Override
    public void onMenuStateChanged() {
        // The button shows the arrow while the menu is open and the menu icon otherwise.
        menuButton.setImageResource(menuView.menuAnimator != null && menuView.menuAnimator.menuOpen
                ? R.drawable.ic_arrow : R.drawable.ic_menu);
    }

    // Home feed clicks

    @Override
    public void onUsageClicked() {
        showItem(usageItem(), null);
    }

    @Override
    public void onUsageInfoClicked() {
        // The info screen receives the current subscription.
        startActivity(UsageInfoActivity.getIntent(this, subscription));
    }

    @Override
    public void onStoreClicked() {
        showItem(MenuItem.STORE, null);
    }

    @Override
    public void onShopLocatorClicked() {
        startScreen("com.orange.shops.ui.ShopLocatorActivity", null);
    }

    @Override
    public void onInvoicesClicked(ArrayList<InvoiceModel> invoices) {
        // The invoice list is not forwarded, and INVOICES opens with no arguments.
        showItem(MenuItem.INVOICES, null);
    }

    @Override
    public void onFeedbackClicked() {
        showItem(MenuItem.FEEDBACK, null);
    }

    @Override
    public void onOutOfBundleClicked(PostpaidDetailsModel outOfBundle, ArrayList<PostpaidDetailsModel> details) {
        Bundle extras = new Bundle();
        // These keys are extras for OutOfBundleActivity, with secAcc always set to false here.
        extras.putParcelableArrayList("out_of_bundle", details);
        extras.putParcelable("oob_global", outOfBundle);
        extras.putBoolean("secAcc", false);
        startScreen("com.orange.usage.postpaid.ui.OutOfBundleActivity", extras);
    }

    @Override
    public void onCloseIncidentBanner(int bannerIncidentId) {
        // The setting is stored as true, and the banner's id is not recorded.
        MUtility.setSetting(this, "incident_banner_visibility", true);
    }

    @Override
    public void onNBARecoAccept(String deepLink, String webLink) {
        // The accept is only tracked; neither link is opened here.
        TrackingHelper.trackEvent("NBA_Accept");
    }

    @Override
    public void onNBARecoReject() {
        TrackingHelper.trackEvent("NBA_Reject");
    }

    @Override
    public void onNbaClicked(String offerId, WebView webView) {
        // The offer id is tracked as app_event_offer.
        TrackingHelper.trackEvent("NBA_Clicked", "app_event_offer", offerId);
    }

    @Override
    public void onTariffClicked(boolean isPrepaid) {
        // The flag chooses the entry directly rather than going through tariffItem.
        showItem(isPrepaid ? MenuItem.TARIFF_PREPAID : MenuItem.TARIFF_B2C, null);
    }

    @Override
    public void onNbaDeepLinkReceived(String deepLink, String offerId) {
        // The link runs the same path as a launch link but with no extras, and the offer id is not
        // used.
        handleDeepLink(deepLink, null);
    }

    @Override
    public void onFeedPrepaidReloadClicked() {
        showItem(reloadItem(), null);
    }

    @Override
    public void onRequestSmsCallBack() {
        startScreen("com.orange.smscallmeback.ui.RequestCallBackActivity", null);
    }

    @Override
    public void onLoyaltyClicked(boolean removeFromStack) {
        showItem(MenuItem.LOYALTY, null);
    }

    @Override
    public void onLoyaltyWowEventClicked() {
        showItem(MenuItem.LOYALTY, null);
    }

    @Override
    public void onDefaultLoyaltyClicked(boolean replaceLoyalWithTariff) {
        // With the flag set, the subscription's tariff entry replaces LOYALTY.
        showItem(replaceLoyalWithTariff ? tariffItem() : MenuItem.LOYALTY, null);
    }

    @Override
    public void onNBADialogDimissedWithoutAction() {
        TrackingHelper.trackEvent("NBA_Dismissed");
    }

    @Override
    public void onManageProductsClicked(boolean isPrepaid, String matchingMsisdn) {
        // Both arguments are ignored, and the screen starts with no extras.
        startScreen("com.orange.tariff.ui.ManageMyProductsActivity", null);
    }

    @Override
    public void onHelpAndSupportClicked() {
        showItem(MenuItem.MENUSUPPORT, null);
    }

    @Override
    public void onFaqCardClicked() {
        showItem(MenuItem.SUPPORT, null);
    }

    @Override
    public void onOrangeNetworkClicked() {
        showItem(MenuItem.NETWORK_INFO, null);
    }

    // Contact (ContactFragment, and the back arrows of the screens it opens)

    @Override
    public void onCallUsSelected() {
        Fragment fragment = new QuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.title_call_us));
        fragment.setArguments(bundle);
        // The fragment is added on top with a back stack entry, so the next back press pops it
        // first, and currentItem keeps its previous value.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_content, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onOrangeShopSelected() {
        // Newer Android versions open ShopLocatorActivity, while older ones show the SHOPS entry.
        if (MUtility.isVersionAboveMarshmellow()) {
            onShopLocatorClicked();
        } else {
            showItem(MenuItem.SHOPS, null);
        }
    }

    @Override
    public void backPressed() {
        // The back arrows of the contact screens go through the same back chain as the system back
        // button.
        onBackPressed();
    }

    // Feedback (FeedbackManager)

    @Override
    public void onFeedbackSdkInitialized() {
        // This is the second step after initializeFeedbackSDK: the form is loaded once the SDK is
        // ready.
        feedbackManager.loadPassiveFeedbackForm();
    }

    @Override
    public void formLoaded(FormClient formClient) {
        // A form that arrives after the user has left FEEDBACK is dropped. Otherwise it is held
        // only for the re-show and cleared afterwards, so the next FEEDBACK visit loads a form
        // again through feedbackManager.
        if (currentItem == MenuItem.FEEDBACK) {
            feedbackForm = formClient;
            showItem(MenuItem.FEEDBACK, null);
            feedbackForm = null;
        }
    }

    @Override
    public void dismissForm() {
        // A dismissed form returns the user to HOME, but only while FEEDBACK is still showing.
        if (currentItem == MenuItem.FEEDBACK) {
            showItem(MenuItem.HOME, null);
        }
    }
}
