/*
 * Parcelable holder for postpaid usage: one out-of-bundle entry, the full list of detail entries,
 * and separate voice, SMS and data entries. Its fields are written and read in the fixed order
 * outOfBundle, list, voice, sms, data, and the two methods must keep that order in step.
 */
package com.orange.home.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.orange.models.PostpaidDetailsModel;

import java.util.ArrayList;

public class PostPaidUsage implements Parcelable {
    public PostpaidDetailsModel outOfBundle;
    /**
     * Raw list; getPostpaidDetailsModels returns it as a typed list without a check.
     */
    public ArrayList postpaidDetailsModels;
    public PostpaidDetailsModel data, sms, voice;

    /**
     * The parameters come in the order voice, sms, data, which is the reverse of the field
     * declaration, so positional calls must follow this order.
     */
    public PostPaidUsage(PostpaidDetailsModel outOfBundle, ArrayList<PostpaidDetailsModel> postpaidDetailsModels, PostpaidDetailsModel voice, PostpaidDetailsModel sms, PostpaidDetailsModel data) {
        this.outOfBundle = outOfBundle;
        this.postpaidDetailsModels = postpaidDetailsModels;
        this.voice = voice;
        this.sms = sms;
        this.data = data;
    }

    public PostPaidUsage(Parcel in) {
        outOfBundle = in.readParcelable(PostpaidDetailsModel.class.getClassLoader());
        // This comes back null if a null list was written.
        postpaidDetailsModels = in.readArrayList(PostpaidDetailsModel.class.getClassLoader());
        voice = in.readParcelable(PostpaidDetailsModel.class.getClassLoader());
        sms = in.readParcelable(PostpaidDetailsModel.class.getClassLoader());
        data = in.readParcelable(PostpaidDetailsModel.class.getClassLoader());
    }

    public static final Creator<PostPaidUsage> CREATOR = new Creator<PostPaidUsage>() {
        @Override
        public PostPaidUsage createFromParcel(Parcel in) {
            return new PostPaidUsage(in);
        }

        @Override
        public PostPaidUsage[] newArray(int size) {
            return new PostPaidUsage[size];
        }
    };

    public PostpaidDetailsModel getOutOfBundle() {
        return outOfBundle;
    }

    public ArrayList<PostpaidDetailsModel> getPostpaidDetailsModels() {
        return postpaidDetailsModels;
    }

    public PostpaidDetailsModel getVoice() {
        return voice;
    }

    public PostpaidDetailsModel getSms() {
        return sms;
    }

    public PostpaidDetailsModel getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(outOfBundle, flags);
        dest.writeList(postpaidDetailsModels);
        dest.writeParcelable(voice, flags);
        dest.writeParcelable(sms, flags);
        dest.writeParcelable(data, flags);
    }

}
