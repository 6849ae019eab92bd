/*
 * DiffUtil callback comparing an old and a new list of SiblingAccountsProfile rows, held as raw
 * lists and cast on each access. areItemsTheSame pairs rows by msisdn, so the marker rows keyed by
 * the fixed TariffUtils strings are matched across lists like real lines, and areContentsTheSame
 * then decides whether a matched row must be rebound.
 */
package com.orange.tariff.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.orange.models.SiblingAccountsProfile;

import java.util.List;

/**
 * Diff of two lists of product rows: the same row is the same msisdn, and it is unchanged when its
 * values and contact name are equal.
 */
public class SiblingDiffUtil extends DiffUtil.Callback {
    public final List newList;
    public final List oldList;

    /**
     * The new list comes first and the old list second, the reverse of the DiffUtil size methods'
     * order.
     */
    public SiblingDiffUtil(List newList, List oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null msisdns as the same row.
        return TextUtils.equals(((SiblingAccountsProfile) oldList.get(oldItemPosition)).getMsisdn(),
                ((SiblingAccountsProfile) newList.get(newItemPosition)).getMsisdn());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SiblingAccountsProfile oldItem = (SiblingAccountsProfile) oldList.get(oldItemPosition);
        SiblingAccountsProfile newItem = (SiblingAccountsProfile) newList.get(newItemPosition);
        // The contact name is checked on top of equals, so a row whose contact name alone changed
        // is always rebound.
        return oldItem.equals(newItem) && TextUtils.equals(oldItem.getContactName(), newItem.getContactName());
    }
}
