/*
 * Supplies the content of a trust badge screen. Terms are a list of three text terms, built lazily
 * once. Badge elements are a list built fresh on each call: the default permission elements, then
 * notifications and improvement-program elements, then a custom network-data element.
 */
package com.orange.trustbadge.feed;

import android.content.Context;

import com.orange.essentials.otb.manager.TrustBadgeElementFactory;
import com.orange.essentials.otb.model.Term;
import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.AppUsesPermission;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.TermType;
import com.orange.myorange.obe.R;

import java.util.ArrayList;
import java.util.List;

public class CustomBadgeFactory {

    /**
     * Raw list that stays null until the first getTerms call; assigning it directly replaces what
     * getTerms returns.
     */
    public List terms = null;
    /**
     * Transient, so Java serialization does not write it; after deserialization it is null and
     * getTrustBadgeElements returns null.
     */
    public transient Context context;

    public CustomBadgeFactory(Context context) {
        this.context = context;
    }

    /**
     * Builds the three text terms in a fixed order: usage, help, more info. Callers that display
     * or index the list rely on this order.
     */
    private void initTerms() {
        terms = new ArrayList<>();
        terms.add(new Term(TermType.TEXT, R.string.otb_terms_usage_title, R.string.otb_terms_usage_content));
        terms.add(new Term(TermType.TEXT, R.string.otb_terms_help_title, R.string.otb_terms_help_content));
        terms.add(new Term(TermType.TEXT, R.string.otb_terms_more_info_title, R.string.otb_terms_more_info_content));
    }

    /**
     * Lazily builds the list on first call and then returns the same mutable instance, so edits by
     * a caller are seen by every later caller.
     */
    public List<Term> getTerms() {
        if (terms == null) {
            initTerms();
        }
        return terms;
    }


    /**
     * Returns null, not an empty list, when context is null, so callers must null-check. The
     * custom network element is always last, after the default permission elements and the two
     * app-data ones.
     */
    public List<TrustBadgeElement> getTrustBadgeElements() {
        List<TrustBadgeElement> elements = null;
        if (context != null) {
            // A new list on every call, unlike getTerms, so one caller's changes are not seen by
            // the next.
            elements = new ArrayList<>();

            // The default permission elements come first, so their count decides the positions of
            // the elements added after them.
            elements.addAll(TrustBadgeElementFactory.getDefaultPermissionElements(context));
            elements.add(TrustBadgeElementFactory.build(context, GroupType.NOTIFICATIONS, ElementType.APP_DATA, AppUsesPermission.TRUE, false));
            elements.add(TrustBadgeElementFactory.build(context, GroupType.IMPROVEMENT_PROGRAM, ElementType.APP_DATA, AppUsesPermission.TRUE, true));
            // Custom badge element for network data collection
            TrustBadgeElement customTrustBadgeElement = TrustBadgeElementFactory.build(context, GroupType.CUSTOM_DATA, ElementType.APP_DATA, R.string.custom_badge_1_title, R.string.custom_badge_1_label);
            customTrustBadgeElement.setIconId(R.drawable.otb_network_coverage);
            customTrustBadgeElement.setToggable(true);
            // Set after build, so these values hold whatever the build call gave the element.
            customTrustBadgeElement.setAppUsesPermission(AppUsesPermission.TRUE);
            // Auto-configured and toggleable, so the badge screen lets the user switch network
            // data collection on and off.
            customTrustBadgeElement.setShouldBeAutoConfigured(true);
            elements.add(customTrustBadgeElement);
        }
        return elements;

    }
}
