/*
 * Alert on outgoing voice call duration. The default constructor assembles its rule set and
 * attaches to the voice cube. computeCompletion queries that cube for a billing period and turns
 * the stored duration into a completion ratio.
 */
package com.v3d.equalcore;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.manager.alerting.alert.EQOutgoingCallDurationAlert;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;

/**
 * Voice outgoing call duration alert
 *
 * @hide
 */
public class VoiceOutgoingCallDurationAlert extends AbstractAlert implements EQOutgoingCallDurationAlert {

  /**
   * Rebuilt from a parcel through super. This constructor does not look up the cube, so
   * computeCompletion does it on first use if parent is still null.
   */
  public VoiceOutgoingCallDurationAlert(Parcel parcel) {
    super(parcel);
  }

  public VoiceOutgoingCallDurationAlert() {
    // Rules are added in this order: time threshold, period, historical-data flag, notification,
    // SIM. Each is also kept in its own field for direct access.
    super();
    service = EQService.VOICE;
    alertRule = new TimeThresholdRuleImpl();
    rules.add(alertRule);
    periodRule = new PeriodAlertRule();
    rules.add(periodRule);
    useHistoricalDataRule = new FlagParcelable();
    rules.add(useHistoricalDataRule);
    showNotificationRule = new ShowNotificationRule();
    rules.add(showNotificationRule);
    simRule = new AbstractRuleParcel();
    rules.add(simRule);
    initializeCube();
  }

  private void initializeCube() {
    try {
      VoiceAlertCube cube = DatabaseRegistry.getInstance().getVolumeRegistry().getCube(VoiceAlertCube.class);
      setParent(cube);
    } catch (NotInitializedException e) {
      EQLog.w("ALERTING_VOICE", "Can't be initialize cube Voice : " + e.getMessage());
    }
  }

  @Override
  public double computeCompletion(EQBillingPeriod billingPeriod) {

    // The lookup is retried here, so an alert created before the registry was ready can still be
    // computed.
    if (parent == null) {
      initializeCube();
    }

    if (parent != null) {
      // The SIM rule's value is cast to Integer and passed to the billing query.
      Cursor cursor = parent.queryBillingCursorById(this, billingPeriod, (Integer) simRule.getValue());
      // Only a non-empty, open cursor positioned on its first row is read. Other cursors are
      // closed without being read.
      if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0 && cursor.moveToFirst()) {
        long result = cursor.getLong(cursor.getColumnIndex("RESULT"));
        cursor.close();
        return ((TimeThresholdRuleImpl)alertRule).computeRatio(result);
      }
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    }

    // 0 is returned when no cube is available or the query gave no readable row.
    return 0f;
  }

  public static final Parcelable.Creator<VoiceOutgoingCallDurationAlert> CREATOR = new Parcelable.Creator<VoiceOutgoingCallDurationAlert>() {
    @Override
    public VoiceOutgoingCallDurationAlert createFromParcel(Parcel in) {
      return new VoiceOutgoingCallDurationAlert(in);
    }

    @Override
    public VoiceOutgoingCallDurationAlert[] newArray(int size) {
      return new VoiceOutgoingCallDurationAlert[size];
    }
  };
}
