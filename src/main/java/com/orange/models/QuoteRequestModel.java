/*
 * Body of a quote request as Gson serializes it: the related party and the list of quote items,
 * under the keys relatedParty and quoteItem. The list stays null until it is set, and Gson leaves
 * null fields out by default.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuoteRequestModel {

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
