/*
 * Holds one message shown to the user as a row that ORMLite stores in the comlink_kpipart table,
 * and moves it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same eleven values in the same order. Dates cross the parcel as
 * epoch milliseconds, with -1 standing for null. The copy constructor builds an independent
 * instance with its own Date objects. The proto getters expose the raw message id and receipt type
 * for protocol output.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * This Kpi part is used to store messages received by the user
 */
@DatabaseTable(tableName = EQComlinkKpiPart.TABLE_NAME)
public class EQComlinkKpiPart extends KpiPart implements Parcelable {

	public static final String READ_FLAG = "READ";
	public static final String ACK_FLAG = "ACK";
	/**
	 * Codes come in sent/not-sent pairs, 100/101 for reception and 200/201 for read; nothing in
	 * this class checks that the status fields hold one of them.
	 */
	public static final int RECEPTION_KPI_SENT = 100;
	public static final int RECEPTION_KPI_NOT_SENT = 101;
	public static final int READ_KPI_SENT = 200;
	public static final int READ_KPI_NOT_SENT = 201;
	public static final String TABLE_NAME = "comlink_kpipart";

	public static final String FIELD_ID = "comlink_part_id";
	public static final String NEW_MESSAGES_FILE_KEY = "com.v3d.eqcore.newMessages";

	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite generates this on insert. It is carried through the parcel, but the copy constructor
	 * does not copy it, so a copy starts at 0.
	 */
	@DatabaseField(columnName = FIELD_ID, generatedId = true) private int mId;
	@DatabaseField(columnName = "comlink_message_id") private int mMessageID;
	@DatabaseField(columnName = "comlink_title") private String mTitle;
	@DatabaseField(columnName = "comlink_header_title") private String mHeaderTitle;
	@DatabaseField(columnName = "comlink_content") private String mContent;
	@DatabaseField(columnName = "comlink_readstatus") private int mReadStatus;

	@DatabaseField(columnName = "comlink_receptiondate")
	private Date mReceptionDate;
	@DatabaseField(columnName = "comlink_expirationdate")
	private Date mExpirationDate;
	@DatabaseField(columnName = "comlink_receptionkpi_status")
	private int mReceptionKPIStatus;
	@DatabaseField(columnName = "comlink_readkpi_status") private int mReadKPIStatus;

	@DatabaseField(columnName = "comlink_receipt_type") private String mReceiptType;

	@Override
	public String formatKpi() {
		// This part gives no formatted text, so callers of formatKpi always get null here.
		return null;
	}

	/**
	 * Constructs an empty comlink part
	 */
	public EQComlinkKpiPart() {}

	/**
	 * Reads the values in exactly the order writeToParcel wrote them. A change on either side must
	 * be mirrored on the other, or every later value is read from the wrong slot.
	 */
	public EQComlinkKpiPart(Parcel in) {
		mId = in.readInt();
		mMessageID = in.readInt();
		mTitle = in.readString();
		mHeaderTitle = in.readString();
		mContent = in.readString();
		mReadStatus = in.readInt();
		// -1 is the marker writeToParcel uses for a null date, so it is turned back into null here
		// rather than into a Date.
		long tmpDate = in.readLong();
		mReceptionDate = tmpDate == -1 ? null : new Date(tmpDate);
		tmpDate = in.readLong();
		mExpirationDate = tmpDate == -1 ? null : new Date(tmpDate);
		mReceptionKPIStatus = in.readInt();
		mReadKPIStatus = in.readInt();
		mReceiptType = in.readString();
	}

	/**
	 * Leaves mId, mHeaderTitle and mReceiptType at their defaults (0, null, null). setReceiptType
	 * can fill the receipt type later, but no setter in this class sets the header title.
	 */
	public EQComlinkKpiPart(int pMessageID, String pTitle, String pContent, int pReadStatus,
			Date pReceptionDate, Date pExpirationDate, int pReceptionKPIStatus, int pReadKPIStatus) {
		mMessageID = pMessageID;
		mTitle = pTitle;
		mContent = pContent;
		mReadStatus = pReadStatus;
		mReceptionDate = pReceptionDate;
		mExpirationDate = pExpirationDate;
		mReceptionKPIStatus = pReceptionKPIStatus;
		mReadKPIStatus = pReadKPIStatus;
	}

	/**
	 * Constructs a copy of the part passed as parameter
	 * @param pKpi
	 */
	public EQComlinkKpiPart(EQComlinkKpiPart pKpi) {
		mMessageID = pKpi.mMessageID;
		mTitle = pKpi.mTitle;
		mHeaderTitle = pKpi.mHeaderTitle;
		mContent = pKpi.mContent;
		mReadStatus = pKpi.mReadStatus;
		// Date is mutable, so each date is rebuilt from its millisecond value, and changing a date
		// on the copy leaves the source untouched. A null date stays null.
		if(pKpi.mReceptionDate != null) {
			mReceptionDate = new Date(pKpi.mReceptionDate.getTime());
		}
		if(pKpi.mExpirationDate != null) {
			mExpirationDate = new Date(pKpi.mExpirationDate.getTime());
		}
		mReceptionKPIStatus = pKpi.mReceptionKPIStatus;
		mReadKPIStatus = pKpi.mReadKPIStatus;
		mReceiptType = pKpi.mReceiptType;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getContent() {
		return mContent;
	}

	public int getMessageID() {
		return mMessageID;
	}

	public int getReadStatus() {
		return mReadStatus;
	}

	public Date getReceptionDate() {
		return mReceptionDate;
	}

	public Date getExpirationDate() {
		return mExpirationDate;
	}

	public int getReceptionKPIStatus() {
		return mReceptionKPIStatus;
	}

	public int getReadKPIStatus() {
		return mReadKPIStatus;
	}

	public void setContent(String pContent) {
		this.mContent = pContent;
	}

	public void setExpirationDate(Date pExpirationDate) {
		this.mExpirationDate = pExpirationDate;
	}

	public void setMessageID(int pMessageID) {
		this.mMessageID = pMessageID;
	}

	public void setReadKPIStatus(int pReadKPIStatus) {
		this.mReadKPIStatus = pReadKPIStatus;
	}

	public void setReadStatus(int pReadStatus) {
		this.mReadStatus = pReadStatus;
	}

	public void setReceptionDate(Date pReceptionDate) {
		this.mReceptionDate = pReceptionDate;
	}

	public void setReceptionKPIStatus(int pReceptionKPIStatus) {
		this.mReceptionKPIStatus = pReceptionKPIStatus;
	}

	public void setTitle(String pTitle) {
		this.mTitle = pTitle;
	}

	public void setReceiptType(String receiptType) {
		mReceiptType = receiptType;
	}

	public String getReceiptType() {
		return mReceiptType;
	}

	@Override
	public String toString() {
		return "EQComlinkKpiPart{" +
				"mId=" + mId +
				", mMessageID=" + mMessageID +
				", mTitle='" + mTitle + '\'' +
				", mHeaderTitle='" + mHeaderTitle + '\'' +
				", mContent='" + mContent + '\'' +
				", mReadStatus=" + mReadStatus +
				", mReceptionDate=" + mReceptionDate +
				", mExpirationDate=" + mExpirationDate +
				", mReceptionKPIStatus=" + mReceptionKPIStatus +
				", mReadKPIStatus=" + mReadKPIStatus +
				", mReceiptType='" + mReceiptType + '\'' +
				'}';
	}

	/**
	 * {@inheritDoc}
	 * @return zero.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 * @param pDest Write the state of KPI into the parcel
	 * @param pFlags flags
	 */
	@Override
	public void writeToParcel(Parcel pDest, int pFlags) {
		pDest.writeInt(mId);
		pDest.writeInt(mMessageID);
		pDest.writeString(mTitle);
		pDest.writeString(mHeaderTitle);
		pDest.writeString(mContent);
		pDest.writeInt(mReadStatus);
		// writeLong needs a primitive, so a null date is written as -1; the Parcel constructor
		// maps -1 back to null.
		pDest.writeLong(mReceptionDate != null ? mReceptionDate.getTime() : -1);
		pDest.writeLong(mExpirationDate != null ? mExpirationDate.getTime() : -1);
		pDest.writeInt(mReceptionKPIStatus);
		pDest.writeInt(mReadKPIStatus);
		pDest.writeString(mReceiptType);
	}

	/**
	 * Android uses this to rebuild instances from a Parcel; it hands each parcel to the Parcel
	 * constructor and allocates typed arrays for batches.
	 */
	public static final Parcelable.Creator<EQComlinkKpiPart> CREATOR
			= new Parcelable.Creator<EQComlinkKpiPart>() {

		@Override
		public EQComlinkKpiPart createFromParcel(Parcel pIn) {
			return new EQComlinkKpiPart(pIn);
		}

		@Override
		public EQComlinkKpiPart[] newArray(int pSize) {
			return new EQComlinkKpiPart[pSize];
		}
	};

	@Override
	public int getId() {
		return mId;
	}

	//Internal object for proto & PCAP
	@Nullable
	public String getProtoReceiptType() {
		// Returns the same field as getReceiptType. It is marked nullable because neither the
		// field constructor nor a parcel with a null string sets it.
		return mReceiptType;
	}

	public int getProtoMessageID() {
		return mMessageID;
	}

}
