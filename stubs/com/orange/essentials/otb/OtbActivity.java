/*
 * Stand-in for the trust badge library (com.orange.essentials.otb, not to be had here): only what the
 * app calls, written from its callers.
 */
package com.orange.essentials.otb;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.orange.essentials.otb.manager.BadgeListener;
import com.orange.essentials.otb.manager.TrustBadgeManager;
import com.orange.essentials.otb.model.Term;
import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;
import com.orange.myorange.obe.R;

/**
 * The trust badge screen: the permissions and the data the app uses, with a switch for those the
 * user can change, then the terms. Switching reports to the badge listeners, which keep the
 * choice; the screen shows the elements again after every change.
 */
public class OtbActivity extends AppCompatActivity implements BadgeListener {

    public static final int PADDING_DP = 16;

    public LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (PADDING_DP * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        setContentView(scrollView);
        setTitle(R.string.otb_home_title);
        TrustBadgeManager.INSTANCE.addBadgeListener(this);
        refresh();
    }

    @Override
    protected void onDestroy() {
        TrustBadgeManager.INSTANCE.removeBadgeListener(this);
        super.onDestroy();
    }

    @Override
    public void onBadgeChange(TrustBadgeElement trustBadgeElement, boolean newState, AppCompatActivity activity) {
        // The other listeners store the choice first; the screen is redrawn once they are done.
        content.post(this::refresh);
    }

    /**
     * Shows the current state of every element and the terms.
     */
    public void refresh() {
        content.removeAllViews();
        addText(getString(R.string.otb_home_subtitle), true);
        addText(getString(R.string.otb_main_data_title), true);
        for (TrustBadgeElement element : TrustBadgeManager.INSTANCE.getTrustBadgeElements()) {
            if (element.getElementType() == ElementType.MAIN) {
                addElement(element);
            }
        }
        addText(getString(R.string.otb_home_data_title), true);
        for (TrustBadgeElement element : TrustBadgeManager.INSTANCE.getTrustBadgeElements()) {
            if (element.getElementType() == ElementType.APP_DATA) {
                addElement(element);
            }
        }
        addText(getString(R.string.otb_home_terms_title), true);
        for (Term term : TrustBadgeManager.INSTANCE.getTerms()) {
            addText(getString(term.getTitleId()), true);
            addText(getString(term.getContentId()), false);
        }
    }

    private void addElement(TrustBadgeElement element) {
        boolean granted = element.getUserPermissionStatus() == UserPermissionStatus.GRANTED;
        if (element.isToggable()) {
            SwitchCompat toggle = new SwitchCompat(this);
            toggle.setText(element.getName());
            toggle.setChecked(granted);
            toggle.setOnCheckedChangeListener((button, isChecked) ->
                    TrustBadgeManager.INSTANCE.badgeChanged(element, isChecked, this));
            content.addView(toggle);
        } else {
            addText(element.getName() + " : " + getString(granted ? R.string.otb_toggle_button_granted
                    : R.string.otb_toggle_button_not_granted), true);
        }
        addText(element.getDescription(), false);
    }

    private void addText(String text, boolean title) {
        TextView view = new TextView(this);
        view.setText(text);
        if (title) {
            view.setTypeface(view.getTypeface(), android.graphics.Typeface.BOLD);
        }
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        content.addView(view);
    }
}
