/*
 * Represents one FAQ entry from JSON (id, name, title, details and two priorities) that can be
 * stored with Java serialization. Entries are equal by id alone, so List.contains and remove match
 * on id. They sort ascending by the common-FAQ priority under Collections.sort. A caller may
 * attach a list of related entries and flag the entry as a common question; both are plain fields
 * without SerializedName.
 */
package com.orange.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FaqCatItemsModel implements Serializable, Comparable
{
    @SerializedName("faqName")
    private String mCatItemName;

    @SerializedName("faqId")
    private String mCatItemId;

    @SerializedName("faqTitle")
    private String mCatItemTitle;

    @SerializedName("faqDetails")
    private String mCatItemDetails;

    @SerializedName("commonFAQPriority")
    private int mCommonFaqPriority;

    @SerializedName("faqPriority")
    private int mCatItemPriority;

    boolean isCommonQuestion = false;
    private ArrayList<FaqCatItemsModel> mMoreList = null;

    public String getCatItemName()
    {
        return mCatItemName;
    }

    public void setCatItemName(String mCatItemName)
    {
        this.mCatItemName = mCatItemName;
    }

    public String getCatItemId()
    {
        return mCatItemId;
    }

    public void setCatItemId(String mCatItemId)
    {
        this.mCatItemId = mCatItemId;
    }

    public String getCatItemTitle()
    {
        return mCatItemTitle;
    }

    public void setCatItemTitle(String mCatItemTitle)
    {
        this.mCatItemTitle = mCatItemTitle;
    }

    public String getCatItemDetails()
    {
        return mCatItemDetails;
    }

    public void setCatItemDetails(String mCatItemDetails)
    {
        this.mCatItemDetails = mCatItemDetails;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        // This is an exact class check, so a subclass instance never equals a FaqCatItemsModel,
        // even with the same id.
        if (obj.getClass() != this.getClass())
        {
            return false;
        }

        final FaqCatItemsModel other = (FaqCatItemsModel) obj;
        // This side's id must be non-null, or the call throws NullPointerException; the other
        // side's id may be null, which gives false.
        if (this.mCatItemId.equals(other.getCatItemId()))
        {
            return true;
        }
        return false;
    }

    public int getCatItemPriority()
    {
        return mCatItemPriority;
    }

    public void setCatItemPriority(int mCatItemPriority)
    {
        this.mCatItemPriority = mCatItemPriority;
    }

    public ArrayList<FaqCatItemsModel> getMoreList()
    {
        return mMoreList;
    }

    public void setMoreList(ArrayList<FaqCatItemsModel> moreList)
    {
        mMoreList = moreList;
    }

    public int getCommonFaqPriority()
    {
        return mCommonFaqPriority;
    }

    public void setCommonFaqPriority(int mCommonFaqPriority)
    {
        this.mCommonFaqPriority = mCommonFaqPriority;
    }

    public boolean isCommonQuestion()
    {
        return isCommonQuestion;
    }

    public void setCommonQuestion(boolean commonQuestion)
    {
        isCommonQuestion = commonQuestion;
    }

    @Override
    public String toString()
    {
        return "Title : " + getCatItemTitle() + " , Name : " + getCatItemName() + " , id : " + getCatItemId() + " , " +
                "priority : " + getCatItemPriority() + " , cq priority : " + getCommonFaqPriority();
    }

    /**
     * Sorts ascending by commonFAQPriority only: priorities 2 and 5 give 2 - 5 = -3, so the entry
     * with 2 sorts first; faqPriority is ignored.
     */
    @Override
    public int compareTo(@NonNull Object o)
    {
        // The cast is unchecked, so comparing with any other type throws ClassCastException.
        int compareage = ( (FaqCatItemsModel) o ).getCommonFaqPriority();
        /* For Ascending order*/
        return this.mCommonFaqPriority - compareage;
    }
}
