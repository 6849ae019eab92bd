/*
 * Defines the three ordered steps of the reload screen (recipient, amount, pay), each tied to a
 * label string, a 1-based position and the view ids of its parent and child layouts. The expanded
 * flag lives on the enum constant itself, so every user of that constant shares it for the life of
 * the process.
 */
package com.orange.reload.ui;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.orange.myorange.obe.R;

public enum ReloadItem {
    RECIPIENT(R.string.label_reload_recipient, 1, false, R.id.llrecipient, R.id.llchildrecipient),
    CHOOSEAMOUNT(R.string.label_reload_amount, 2, false, R.id.llchoseamount, R.id.llchildchoseamount),
    PAY(R.string.label_pay, 3, false, R.id.llpay, R.id.llchildpay);

    private int name;
    private int position;
    private boolean expanded;
    private int parentLayout;
    private int childLayout;

    ReloadItem(@StringRes int val, int pos, boolean expanded, @IdRes int layout, @IdRes int child) {
        name = val;
        position = pos;
        this.expanded = expanded;
        parentLayout = layout;
        childLayout = child;
    }

    /**
     * Changes the argument's flag, not this constant's, so any constant can collapse any step.
     */
    public void collapseView(ReloadItem item) {
        item.expanded = false;
    }

    public void expandView(ReloadItem item) {
        item.expanded = true;
    }

    public int getChildLayout() {
        return childLayout;
    }

    public int getName() {
        return name;
    }

    public int getParentLayout() {
        return parentLayout;
    }

    public int getPosition() {
        return position;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Toggles rather than sets: an expanded item becomes collapsed, and a collapsed one becomes
     * expanded.
     */
    public void setExpanded(ReloadItem item) {
        item.expanded = !item.isExpanded();
    }
}
