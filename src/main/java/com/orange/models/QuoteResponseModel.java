/*
 * Quote response as Gson parses it, with the same relatedParty and quoteItem keys as
 * QuoteRequestModel. A missing quoteItem key leaves the list null, so callers should check it
 * before iterating.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteResponseModel {
    @SerializedName("relatedParty")
    @Expose
    private RelatedParty relatedParty;
    @SerializedName("quoteItem")
    @Expose
    private List<QuoteItem> quoteItem = null;

    public List<QuoteItem> getQuoteItem() {
        return quoteItem;
    }

    public RelatedParty getRelatedParty() {
        return relatedParty;
    }

    public void setQuoteItem(List<QuoteItem> quoteItem) {
        this.quoteItem = quoteItem;
    }

    public void setRelatedParty(RelatedParty relatedParty) {
        this.relatedParty = relatedParty;
    }
}
