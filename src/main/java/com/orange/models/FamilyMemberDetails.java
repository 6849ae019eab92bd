/*
 * Holds a family group's id, member count and a FamilyMembers object from JSON, and passes those
 * three through a Parcel. It also carries a list of contact models set by callers, which is
 * neither parceled nor marked with SerializedName or Expose. The Parcel constructor and
 * writeToParcel handle familyId, familyMembers and familyMembersCount in that order.
 */
package com.orange.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FamilyMemberDetails implements Parcelable
{
    @SerializedName("familyId")
    @Expose
    private String familyId;
    @SerializedName("familyMembers")
    @Expose
    private FamilyMembers familyMembers;
    /**
     * Stored as the string the JSON gives; parse it before doing arithmetic.
     */
    @SerializedName("familyMembersCount")
    @Expose
    private String familyMembersCount;
    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public final static Parcelable.Creator<FamilyMemberDetails> CREATOR = new Creator<FamilyMemberDetails>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FamilyMemberDetails createFromParcel(Parcel in) {
            return new FamilyMemberDetails(in);
        }

        public FamilyMemberDetails[] newArray(int size) {
            return (new FamilyMemberDetails[size]);
        }

    }
            ;

    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel has this list as null,
     * and it must be set again with setFamilyContactsList.
     */
    ArrayList<FamilyMemContactModel> familyContactsList;

    public FamilyMemberDetails(Parcel in) {
        this.familyId = in.readString();
        // readParcelable uses the class name stored by writeParcelable; a null familyMembers comes
        // back as null.
        this.familyMembers = in.readParcelable(FamilyMembers.class.getClassLoader());
        this.familyMembersCount = in.readString();
    }

    public FamilyMemberDetails() {
    }

    public ArrayList<FamilyMemContactModel> getFamilyContactsList() {
        return familyContactsList;
    }

    /**
     * @return The familyId
     */
    public String getFamilyId() {
        return familyId;
    }

    /**
     * @param familyId The familyId
     */
    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    /**
     * @return The familyMembers
     */
    public FamilyMembers getFamilyMembers() {
        return familyMembers;
    }

    /**
     * @param familyMembers The familyMembers
     */
    public void setFamilyMembers(FamilyMembers familyMembers) {
        this.familyMembers = familyMembers;
    }

    /**
     * @return The familyMembersCount
     */
    public String getFamilyMembersCount() {
        return familyMembersCount;
    }

    /**
     * @param familyMembersCount The familyMembersCount
     */
    public void setFamilyMembersCount(String familyMembersCount) {
        this.familyMembersCount = familyMembersCount;
    }

    public void setFamilyContactsList(ArrayList<FamilyMemContactModel> familyContactsList) {
        this.familyContactsList = familyContactsList;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(familyId);
        dest.writeParcelable(familyMembers, flags);
        dest.writeString(familyMembersCount);
    }
}
