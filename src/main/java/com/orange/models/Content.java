/*
 * Holds one text per language under the JSON keys en, fr and nl. It implements Parcelable so the
 * three strings survive being passed in a Bundle or Intent.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Text of a banner in the three languages.
 */
public class Content implements Parcelable {

    @SerializedName("en")
    private String en;

    @SerializedName("fr")
    private String fr;

    @SerializedName("nl")
    private String nl;

    /**
     * Gson needs this constructor; a language missing from the JSON stays null, so code reading a
     * getter must handle null.
     */
    public Content() {
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getNl() {
        return nl;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    /**
     * Reads en, fr and nl in exactly the order writeToParcel writes them; a mismatch would put
     * text under the wrong language.
     */
    public Content(Parcel in) {
        en = in.readString();
        fr = in.readString();
        nl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en);
        dest.writeString(fr);
        dest.writeString(nl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static CREATOR that Parcelable requires; Android uses it to rebuild a Content and arrays
     * of them.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
