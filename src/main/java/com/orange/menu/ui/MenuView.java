/*
 * Inflates a navigation menu that shows the user's phone number and plan image, or the app name
 * when no profile is given. It fills a list with MenuItems chosen by subscription type and hands
 * open and close to a HomeMenuAnimator. setUser is the entry point: it clears the cached items,
 * then rebuilds the adapter and the animator. closeMenu, onBackPressed, setMenuButton,
 * selectPosition and onDestroy all use menuAdapter or menuAnimator, so they need setUser first.
 * Row taps arrive as positions, are turned into MenuItems and forwarded to the MenuListener, after
 * which the menu closes. Animator state changes are passed on to the same listener.
 */
package com.orange.menu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orange.general.enums.Subscription;
import com.orange.general.state.B2bState;
import com.orange.general.state.FeatureFlagState;
import com.orange.general.state.MainState;
import com.orange.menu.enums.MenuItem;
import com.orange.menu.items.MenuAdapter;
import com.orange.menu.items.MenuDecoration;
import com.orange.menu.listeners.MenuClickListener;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

public class MenuView extends FrameLayout implements MenuClickListener, HomeMenuAnimator.MenuStateListener {

    public HomeMenuAnimator menuAnimator;
    public UserProfileModel userProfile;
    public MenuListener listener;
    public int selectedPosition;

    public ImageView planImageView;
    public TextView numberTextView;
    public RecyclerView menuRecyclerView;
    public View reloadButton;
    public View menuButtonSpace;
    public Context context;

    public Subscription subscription;
    public MenuAdapter menuAdapter;
    /**
     * Raw cached item list; null means getMenuItems rebuilds it on its next call.
     */
    public ArrayList menuItems;

    /**
     * Each constructor chains to the three-argument one, which inflates the layout and binds the
     * views.
     */
    public MenuView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflates into this view, so bindViews can find the children right after.
        LayoutInflater.from(context).inflate(R.layout.view_menu, this);
        bindViews();
    }

    private ArrayList<MenuItem> getMenuItems() {
        // Cached on first use; setUser clears it so the list follows the current subscription.
        if (this.menuItems == null) {
            // Anything not matched by these branches falls to the prepaid list, including PREPAID
            // itself and a subscription still null before setUser.
            if (subscription == Subscription.NOSIM) {
                this.menuItems = MenuItem.getNoSimMenuItems();
            } else if (subscription == Subscription.HYBRID) {
                this.menuItems = MenuItem.getHybridItems(getContext());
            } else if (subscription == Subscription.EXPLICITAUTH) {
                this.menuItems = MenuItem.getExplicitAuthMenuItems();
            } else if (subscription == Subscription.POSTPAID) {
                // The literal is the receiver, so a null customerGroup counts as not B2B.
                if ("B2B".equalsIgnoreCase(MainState.customerGroup)) {
                    this.menuItems = MenuItem.getPostpaidB2BMenuItems(getContext());
                } else {
                    this.menuItems = MenuItem.getPostpaidMenuItems(getContext());
                }
            } else {
                this.menuItems = MenuItem.getPrepaidItems(getContext());
            }
        }
        return this.menuItems;
    }

    /**
     * Returns a base count for the subscription minus the items disabled by feature flags.
     * Example: POSTPAID, not B2B, profile feature available, usage disabled and every other flag
     * enabled gives 7 - 1 = 6. NOSIM and EXPLICITAUTH ignore the deductions, and any other value
     * gives -1. A null subscription throws in the switch.
     */
    public final int countMenuItems(Subscription subscription) {
        int unavailableItems = countUnavailableItems(subscription);
        switch (subscription) {
            case PREPAID:
                if (MUtility.isMyProfileFeatureAvailable(getContext())) {
                    return 6 - unavailableItems;
                }
                return 5 - unavailableItems;
            case POSTPAID:
                if ("B2B".equalsIgnoreCase(MainState.customerGroup)) {
                    return 6 - unavailableItems;
                } else if (MUtility.isMyProfileFeatureAvailable(getContext())) {
                    return 7 - unavailableItems;
                } else {
                    return 6 - unavailableItems;
                }
            case HYBRID:
                return 6 - unavailableItems;
            case NOSIM:
                return 9;
            case EXPLICITAUTH:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Each disabled feature subtracts one. Usage and loyalty apply to every subscription, invoices
     * only to POSTPAID and HYBRID, and the profile item only to PREPAID and to POSTPAID with no
     * customer group.
     */
    public final int countUnavailableItems(Subscription subscription) {
        int unavailableCount = 0;
        if (!B2bState.getUsageEnabled(getContext())) unavailableCount++;
        if (subscription == Subscription.POSTPAID
                && MainState.customerGroup == null
                && MUtility.isMyProfileFeatureAvailable(getContext())
                && !FeatureFlagState.isMyProfileEnabled(getContext())) unavailableCount++;
        if (subscription == Subscription.POSTPAID
                || subscription == Subscription.HYBRID) {
            if (!B2bState.getInvoicesEnabled(getContext())) unavailableCount++;
        }
        if (subscription == Subscription.PREPAID
                && !FeatureFlagState.isMyProfileEnabled(getContext())
                && MUtility.isMyProfileFeatureAvailable(getContext())) unavailableCount++;
        if (!B2bState.getLoyaltyEnabled(getContext())) unavailableCount++;
        return unavailableCount;
    }

    public void closeMenu() {
        menuAnimator.close();
    }

    public final void bindViews() {
        planImageView = (ImageView) findViewById(R.id.imageview_plan);
        numberTextView = (TextView) findViewById(R.id.textview_menu_number);
        menuRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_menu);
        reloadButton = findViewById(R.id.button_navigation_reload);
        reloadButton.setOnClickListener(this::onReloadClicked);
        menuButtonSpace = findViewById(R.id.space_menu_button);
    }

    public final void onReloadClicked(View v) {
        dispatchPrepaidReloadClicked();
    }

    public final void dispatchMenuItemClicked(MenuItem item) {
        if (listener != null) {
            listener.onMenuItemClicked(item);
        }
    }

    public void dispatchPrepaidReloadClicked() {
        if (listener != null) {
            listener.onMenuPrepaidReloadClicked();
        }
    }

    public final void setupMenuList() {
        menuAdapter = new MenuAdapter(getContext(), this);
        menuAdapter.setItems(getMenuItems());
        if (userProfile != null) {
            menuAdapter.isSuspended(userProfile.isSuspendedCustomer());
        }
        menuRecyclerView.setAdapter(menuAdapter);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration is given the expected item count for the current subscription.
        menuRecyclerView.addItemDecoration(new MenuDecoration(getContext(), countMenuItems(subscription)));
    }

    public final void showAppNameTitle() {
        // The title string comes from a different package's R class than the rest of this view.
        numberTextView.setText(com.v3d.eps.R.string.app_name);
    }

    public final void showPhoneNumber() {
        // Requires userProfile to be non-null; setUser only calls this when a profile is given.
        final String formatted = MUtility.formatPhoneNumber(userProfile.getMSISDN());
        numberTextView.setText(formatted);
    }

    public final void loadPlanImage() {
        final String url = userProfile.getTariffPlanImage();
        // Glide shows the generic plan drawable until the image loads.
        Glide.with(planImageView.getContext()).load(url).placeholder(R.drawable.ic_ico_plan_generic).into(planImageView);
    }

    public final void setupAnimator() {
        // The reload button and its spacer appear only for PREPAID and HYBRID. The same flag tells
        // the animator to slide the button.
        final boolean showReloadButton = subscription == Subscription.PREPAID || subscription == Subscription.HYBRID;
        menuButtonSpace.setVisibility(showReloadButton ? View.VISIBLE : View.GONE);
        reloadButton.setVisibility(showReloadButton ? View.VISIBLE : View.GONE);
        menuAnimator = new HomeMenuAnimator(this, this, showReloadButton);
    }

    /**
     * Tells the adapter the new position and refreshes the previously selected row. Only a
     * position of 0 or more is stored and refreshed. Example: moving from 2 to 4 refreshes row 2,
     * then row 4. A position of -1 leaves selectedPosition unchanged.
     */
    public final void selectPosition(int position) {
        menuAdapter.setSelectedPosition(position);
        menuAdapter.notifyItemChanged(selectedPosition, getMenuItems().get(selectedPosition));
        if (position >= 0) {
            selectedPosition = position;
            menuAdapter.notifyItemChanged(selectedPosition, getMenuItems().get(selectedPosition));
        }
    }

    public boolean onBackPressed() {
        return menuAnimator.onBackPressed();
    }

    public void onDestroy() {
        menuAnimator.cancelPendingUpdate();
    }

    public void onMenuButtonClicked(View menuButton) {
        menuAnimator.toggle(menuButton);
    }

    @Override
    public void onMenuItemClicked(int position) {
        selectPosition(position);
        // Reads selectedPosition after selectPosition, so a negative position dispatches the
        // previously selected item.
        dispatchMenuItemClicked(getMenuItems().get(selectedPosition));
        closeMenu();
    }

    @Override
    public void onMenuOpened() {
        TrackingHelper.trackScreen("Menu");
    }

    @Override
    public void onMenuStateChanged() {
        // listener is not null-checked here, so setListener must be called before any open or
        // close ends.
        listener.onMenuStateChanged();
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * The animator is recreated on each setUser, so the button centre must be captured again after
     * every setUser and before opening.
     */
    public void setMenuButton(ImageButton menuButton) {
        menuAnimator.captureButtonCenter(menuButton);
    }

    public void setSelectedItem(MenuItem item) {
        // Reads the cached list directly, so it relies on setUser having filled it. An item
        // missing from the list gives -1.
        selectPosition(menuItems.indexOf(item));
    }

    /**
     * The cache is cleared before setupMenuList so the new subscription's items are loaded. The
     * animator is built last, after the reload button's visibility has been decided.
     */
    public void setUser(@Nullable UserProfileModel profile, @NonNull Subscription subscription) {
        this.userProfile = profile;
        this.subscription = subscription;
        this.menuItems = null;
        if (profile != null) {
            showPhoneNumber();
            loadPlanImage();
        } else {
            showAppNameTitle();
        }
        setupMenuList();
        setupAnimator();
    }

    public interface MenuListener {

        void onMenuItemClicked(MenuItem item);

        void onMenuPrepaidReloadClicked();

        void onMenuStateChanged();
    }
}
