/*
 * Defines a single send(EQSurvey) call over Android Binder. Stub unpacks incoming transactions on
 * the serving side, Proxy packs the call on the calling side, and ParcelUtils frames the survey
 * with an int presence flag so that null can cross. Both sides must agree on DESCRIPTOR and on
 * transaction code 1.
 */
package com.v3d.equalcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.survey.EQSurvey;

public interface SurveyManagerApi extends IInterface {


	/**
	 * Local-side IPC implementation stub class.
	 */
	abstract class Stub extends Binder implements SurveyManagerApi {
		/**
		 * The proxy writes this token and the stub enforces it, so it must match on both ends.
		 */
		private static final String DESCRIPTOR = "com.v3d.equalcore.inpc.aidl.survey.ISurveyManagerApi";
		/**
		 * This equals FIRST_CALL_TRANSACTION, so onTransact checks the interface token for it.
		 */
		static final int TRANSACTION_send = 1;

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public Stub() {
			// Registering the stub lets queryLocalInterface return it to callers in the same
			// process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into a SurveyManagerApi interface, generating
		 * a proxy if needed.
		 */
		public static SurveyManagerApi asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A caller in the same process gets the stub itself and skips parceling; otherwise the
			// binder is wrapped in a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof SurveyManagerApi))) {
				return (SurveyManagerApi)iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Only application codes carry a token; INTERFACE_TRANSACTION is answered without the
			// check.
			if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_send: {
				// The survey may arrive as null when the presence flag is 0.
				EQSurvey survey = (EQSurvey) ParcelUtils.readParcelable(data, EQSurvey.CREATOR);
				send(survey);
				reply.writeNoException();
				return true;
			}
			}
			// Codes this stub does not handle fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
		
		public static class Proxy implements SurveyManagerApi {
			public IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}


			/**
			 * Send a survey.
			 */
			@Override
			public void send(EQSurvey survey) throws RemoteException {
				// Flags 0 make this a blocking call; readException rethrows an exception reported
				// by the serving side, and both parcels are recycled whatever happens.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					ParcelUtils.writeParcelable(_data, survey, 0);
					mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
	
	abstract class ParcelUtils {

		public static Object readParcelable(Parcel recipient, Parcelable.Creator<?> creator) {
			return readNullableParcelable(recipient, creator);
		}

		public static void writeParcelable(Parcel sender, Parcelable value, int flags) {
			writeNullableParcelable(sender, value, flags);
		}

		public static Object readNullableParcelable(Parcel recipient, Parcelable.Creator<?> creator) {
			// Any nonzero flag means a value follows, which mirrors the 1 or 0 written by
			// writeNullableParcelable.
			int modifier = recipient.readInt();
			if (modifier != 0) {
				return creator.createFromParcel(recipient);
			}
			else {
				return null;
			}
		}

		public static void writeNullableParcelable(Parcel sender, Parcelable value, int flags) {
			if (value != null) {
				sender.writeInt(1);
				value.writeToParcel(sender, flags);
			}
			else {
				sender.writeInt(0);
			}
		}

	}
	
  /**
   * Send a survey.
   */
  void send(EQSurvey survey) throws RemoteException;

}
