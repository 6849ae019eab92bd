/*
 * Holds one message as public fields, filled from a row of the message table through a Cursor,
 * copied from any other EQMessage through its getters, or read from a Parcel. The Parcel
 * constructor and writeToParcel are a pair that must keep the same field order; the CREATOR here
 * builds instances through the Parcel constructor.
 */
package com.v3d.equalcore.external.manager.message;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.MessageContract;

import java.text.ParseException;
import java.util.Date;

/**
 * Implementation of {@link EQMessage}.
 */
public class EQMessageImp implements EQMessage {

    public int id;
    public int messageId;
    public String title;
    public String content;
    /**
     * Status travels as its ordinal in both the cursor row and the Parcel, so reordering
     * EQMessageStatus constants changes what stored values decode to.
     */
    public EQMessageStatus status;
    public Date startDate;
    public Date endDate;

    /**
     * Main Constructor
     *
     * @param cursor
     */
    public EQMessageImp(Cursor cursor) {
        // Column 0 (the row id) is skipped: id and messageId both take the message identifier
        // (column 1), which deleting and marking a message read look up.
        this.id = Integer.parseInt(cursor.getString(1));
        this.messageId = Integer.parseInt(cursor.getString(1));
        this.title = cursor.getString(2);
        this.content = cursor.getString(3);
        // Column 4 is parsed to a number and used as an index into values(); a non-numeric string
        // throws NumberFormatException and an index past the last constant throws
        // ArrayIndexOutOfBoundsException.
        this.status = EQMessageStatus.values()[Integer.valueOf(cursor.getString(4)).intValue()];

        try {
            // Reception date (column 8) and expiration date (column 7) of the message table.
            this.startDate = MessageContract.DATE_FORMAT.parse(cursor.getString(8));
            this.endDate = MessageContract.DATE_FORMAT.parse(cursor.getString(7));
        } catch (ParseException e) {
            // A parse failure is only printed and construction goes on, so if just the end date
            // fails, startDate is set and endDate stays null.
            e.printStackTrace();
        }
    }

    /**
     * Constructor
     * @param pMessage EQMessage
     */
    public EQMessageImp(EQMessage pMessage) {
        // Every field comes through the getters, so any EQMessage implementation can be converted
        // into this class.
        this.id = pMessage.getId();
        this.title = pMessage.getTitle();
        this.content = pMessage.getContent();
        this.startDate = pMessage.getStartDate();
        this.endDate = pMessage.getEndDate();
        this.status = pMessage.getStatus();
        this.messageId = pMessage.getMessageId();
    }

    /**
     * @param parcel
     */
    public EQMessageImp(Parcel parcel) {
        this.id = parcel.readInt();
        this.messageId = parcel.readInt();
        this.title = parcel.readString();
        this.content = parcel.readString();
        // A value of -1 marks a null date, matching what writeToParcel writes.
        long timestamp = parcel.readLong();
        this.startDate = timestamp == -1 ? null : new Date(timestamp);
        timestamp = parcel.readLong();
        this.endDate =  timestamp == -1 ? null : new Date(timestamp);
        int ordinal = parcel.readInt();
        // A value of -1 marks a null status; any other value is an ordinal index.
        this.status = ordinal == -1 ? null : EQMessageStatus.values()[ordinal];
    }

    /** @see Parcelable */
    public static final Parcelable.Creator<EQMessageImp> CREATOR = new Parcelable.Creator<EQMessageImp>() {
        @Override
        public EQMessageImp createFromParcel(Parcel p) {
            return new EQMessageImp(p);
        }

        @Override
        public EQMessageImp[] newArray(int p) {
            return new EQMessageImp[p];
        }
    };

    /**
     * Empty constructor
     */
    public EQMessageImp() {
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getMessageId() {
        return messageId;
    }
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public EQMessageStatus getStatus() {
        return status;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Setter ID
     * @param pId int
     */
    public void setId(int pId) {
        // Changes only id; messageId keeps its value, so the two may then differ.
        this.id = pId;
    }

    @Override
    public String toString(){
        return "id: " + getId() + " title: \"" + getTitle() + "\" content: \"" + getContent() + "\"";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field order must match the Parcel constructor exactly: id, messageId, title, content,
        // start time, end time, status ordinal.
        out.writeInt(id);
        out.writeInt(getMessageId());
        out.writeString(title);
        out.writeString(content);
        out.writeLong(startDate != null ? startDate.getTime() : -1);
        out.writeLong(endDate != null ? endDate.getTime() : -1);
        out.writeInt(status == null ? -1 : status.ordinal());
    }
}
