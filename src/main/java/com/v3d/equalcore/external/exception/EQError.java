package com.v3d.equalcore.external.exception;

import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.equalcore.ErrorInfo;

/**
 * Common Interface for more specific interface. This interface declares a minimum contract for
 * EQORE generic errors.
 *
 */
public interface EQError extends EQErrorsConstants, Parcelable {
  /** Helper accessor to the error code */
  int getErrorCode();

  /** Helper accessor to the error description */
  String getErrorMessage();

  /** Creator rebuilding an ErrorInfo from a Parcel. */
  Parcelable.Creator<ErrorInfo> CREATOR =
      new Parcelable.Creator<ErrorInfo>() {
        // The creator is typed to ErrorInfo, not to EQError, so every EQError read back from a
        // Parcel comes out as an ErrorInfo whatever type was written.
        @Override
        public ErrorInfo createFromParcel(Parcel parcel) {
          // Reading depends on the ErrorInfo(Parcel) constructor consuming fields in the same
          // order they were written.
          return new ErrorInfo(parcel);
        }

        @Override
        public ErrorInfo[] newArray(int size) {
          // Only allocates the array; its slots stay null until filled by the Parcel reader.
          return new ErrorInfo[size];
        }
      };
}
