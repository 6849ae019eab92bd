/*
 * Receives a JSON response that Gson fills field by field: a category, a numeric code, a
 * description, an id, an info link, a message, two dates as strings, a list of order items and a
 * list of notes. It is not Parcelable, so it can't be put into a Bundle or Intent as it stands.
 */
package com.orange.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsimResponse {
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * An int, so a missing or null code in the JSON leaves it at 0, which can't be told apart from
     * a real code of 0.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("infoURL")
    @Expose
    private String infoURL;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as raw strings; Gson does no date parsing here, so callers must parse the format
     * themselves.
     */
    @SerializedName("requestedStartDate")
    @Expose
    private String requestedStartDate;
    @SerializedName("resourceOrderDate")
    @Expose
    private String resourceOrderDate;
    /**
     * Null rather than empty when the JSON has no orderItem key, so check before iterating.
     */
    @SerializedName("orderItem")
    @Expose
    private List<OrderItem> orderItem = null;
    /**
     * The Java name differs from the JSON key note; the field can be renamed freely as long as the
     * SerializedName value is kept.
     */
    @SerializedName("note")
    @Expose
    private List<Note> noteList = null;

    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The orderItem
     */
    public List<OrderItem> getOrderItem() {
        return orderItem;
    }

    /**
     * @param orderItem The orderItem
     */
    public void setOrderItem(List<OrderItem> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * @return The requestedStartDate
     */
    public String getRequestedStartDate() {
        return requestedStartDate;
    }

    /**
     * @param requestedStartDate The requestedStartDate
     */
    public void setRequestedStartDate(String requestedStartDate) {
        this.requestedStartDate = requestedStartDate;
    }

    /**
     * @return The resourceOrderDate
     */
    public String getResourceOrderDate() {
        return resourceOrderDate;
    }

    /**
     * @param resourceOrderDate The resourceOrderDate
     */
    public void setResourceOrderDate(String resourceOrderDate) {
        this.resourceOrderDate = resourceOrderDate;
    }

    public int getCode() {
        return code;
    }

    public void setNoteList(List<Note> noteList) {
        this.noteList = noteList;
    }

    public List<Note> getNoteList() {
        return noteList;
    }
}
