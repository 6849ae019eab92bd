package com.v3d.equalcore.external.manager.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * API representation of a message.
 */
public interface EQMessage extends Parcelable {

    /** @see Parcelable */
    public static final Parcelable.Creator<EQMessage> CREATOR = new Parcelable.Creator<EQMessage>() {
        @Override
        public EQMessage createFromParcel(Parcel pSource) {
            // Every EQMessage, whatever class implements it, is rebuilt as an EQMessageImp on
            // read, so a sender must write in EQMessageImp's field order.
            return EQMessageImp.CREATOR.createFromParcel(pSource);
        }

        @Override
        public EQMessage[] newArray(int pSize) {
            // The array is created by EQMessageImp's creator, so its type is EQMessageImp[].
            return EQMessageImp.CREATOR.newArray(pSize);
        }
    };

    /**
     * The database identifier. If for some reason a unique ID is required, you should refer to {@link #getMessageId()}
     *
     * @return int
     */
    int getId();

    /**
     * The message identifier
     *
     * @return id
     */
    int getMessageId();

    /**
     * Title of the message that can be display to a user in the app
     * @return title
     */
    String getTitle();

    /**
     * Description or details of the message that can be display to a user in the app
     * @return message content
     */
    String getContent();

    /**
     * Returns the status of the message
     * @return the corresponding EQMessageStatus field
     */
    EQMessageStatus getStatus();

    /**
     * Returns the Date from which this message should be considered valid
     * @return the time from which this message is valid
     */
    Date getStartDate();

    /**
     * Returns the Date until which this message should be considered valid
     * @return the time until, including, when this message should be considered valid
     */
    Date getEndDate();

}
