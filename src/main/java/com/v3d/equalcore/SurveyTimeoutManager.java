/*
 * Posts a survey to its EQSurveyHandler when a timeout expires. It does this either after a delay
 * in seconds, using a java.util.Timer, or at a fixed time, using an alarm whose broadcast is
 * caught by a receiver registered here. Both paths share the handler and survey fields, which the
 * start methods set before scheduling, so the cancel methods act on the survey started last. Alarm
 * broadcasts use the package name plus the survey's unique id as their action, which lets the
 * receiver and the cancel path rebuild the same intent.
 */
package com.v3d.equalcore;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.compat.PendingIntentCompat;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.survey.service.EQSurveyHandler;
import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SurveyTimeoutManager {

  /**
   * Set only by startTimeOutTimer; stays null if the delay path was never used with a positive
   * timeout.
   */
  public Timer timeoutTimer;

  public EQSurveyHandler handler;

  public EQSurveyImpl survey;

  /**
   * Created on the first registration and reused afterwards; cancelTimeoutAlarm unregisters it but
   * leaves the field set.
   */
  public BroadcastReceiver timeoutReceiver;

  /**
   * Needs ConfigInitializer to supply a FULL-mode context. Callers append the survey id to make
   * the action unique per survey.
   */
  public static String getTimeoutAction() {
    return ConfigInitializer.getInstance().getContext(KernelMode.FULL).getPackageName()
        + ".ACTION_REQUEST_ALARM_TIMEOUT";
  }

  public final void registerTimeoutReceiver() {
    // The null check keeps one receiver instance, but the registration below runs on every call,
    // each time with a filter for the current survey id.
    if (timeoutReceiver == null) {
      timeoutReceiver =
          new BroadcastReceiver() {
            // Save date where the receiver is created
            public long createdAt = System.currentTimeMillis();

            @Override
            public void onReceive(Context context, Intent intent) {
              EQLog.i(
                  "V3D-EQ-SURVEY",
                  "Receive new action " + TimestampUtils.formatDate(createdAt, Locale.FRANCE));
              // Only process timeout event if it belongs to the current survey
              if ((getTimeoutAction() + survey.getUniqueId())
                  .equals(intent.getAction())) {
                // Reached only when the action matches the survey held at receive time. The
                // handler is read from the outer field now, so one released in the meantime leads
                // to the warning instead of a post.
                EQSurveyHandler handler = SurveyTimeoutManager.this.handler;
                if (handler != null) {
                  handler.postSurvey(survey);
                } else // Handler should not be null
                EQLog.w("V3D-EQ-SURVEY", "TimeOut reached, but handler was released");
              }
            }
          };
    }

    // Register broadcast list
    ContextCompat.registerReceiver(
        ConfigInitializer.getInstance().getContext(KernelMode.FULL).getApplicationContext(),
        timeoutReceiver,
        new IntentFilter(getTimeoutAction() + survey.getUniqueId()),
        ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  /**
   * Start time out alarm
   *
   * @param pSurvey the survey
   * @param timeout the timeout value in seconds
   */
  public void startTimeOutTimer(EQSurveyHandler pHandler, EQSurveyImpl pSurvey, long timeout) {
    // The timeout is in seconds and multiplied by 1000 for Timer.schedule; 30 schedules a single
    // run 30000 ms later on the timer's own thread.
    EQLog.d("V3D-EQ-SURVEY", "startTimeOutTimer : " + timeout + " sec.");

    // Set handler and survey
    handler = pHandler;
    survey = pSurvey;

    // Check timeout value
    if (timeout > 0) {
      // Init Timer
      this.timeoutTimer = new Timer();

      // Set timer
      this.timeoutTimer.schedule(
          new TimerTask() {

            /** run task on timer trigger */
            @Override
            public void run() {
              // Both handler and survey are read from the fields when the task fires, so a later
              // start call redirects a post that is already scheduled.
              EQSurveyHandler handler = SurveyTimeoutManager.this.handler;
              if (handler != null) handler.postSurvey(survey);
              else // Handler should not be null
              EQLog.w("V3D-EQ-SURVEY", "TimeOut reached, but handler was released");
            }
          },
          timeout * 1000);
    } else {
      // A zero or negative timeout schedules nothing, and timeoutTimer keeps its previous value.
      EQLog.w(
          "V3D-EQ-SURVEY",
          "TimeOut value is not correct : " + timeout + " can't schedule the timer");
    }
  }

  public void startTimeOutTimerAtFixedDate(
      EQSurveyHandler handler, EQSurveyImpl survey, long timeout) {
    // Here the timeout is a point in time: it is formatted as a date and passed to the alarm, not
    // added to the current time.
    this.handler = handler;
    this.survey = survey;
    EQLog.d(
        "V3D-EQ-SURVEY",
        "startTimeOutTimerAtFixedDate : " + TimestampUtils.formatDate(timeout, Locale.FRANCE));

    // Create intent
    String action = getTimeoutAction() + this.survey.getUniqueId();
    Intent intent =
        new Intent(action);
    intent.putExtra("com.v3d.equalcore.EXTRA_REQUEST_CODE", survey.getUniqueId());

    // Get context
    Context context = ConfigInitializer.getInstance().getContext(KernelMode.FULL).getApplicationContext();
    // The survey's unique id is the request code and FLAG_UPDATE_CURRENT is set, so restarting the
    // same survey updates the existing pending intent instead of adding a second one.
    PendingIntent pendingIntent =
        PendingIntentCompat.getBroadcast(
            context,
            survey.getUniqueId(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

    // Log
    EQLog.w(
        "V3D-EQ-SURVEY",
        "Set timeout alarm with request code "
            + survey.getUniqueId()
            + " at "
            + TimestampUtils.formatDate(timeout, Locale.FRANCE));

    // Set timeout alarm
    AlarmUtil.getInstance().setAlarm(2, timeout, pendingIntent, context);

    // Register survey broadcast timeout
    registerTimeoutReceiver();
  }

  /**
   * Cancel any alarm for the current survey
   */
  public void cancelTimeoutAlarm() {
    // Check survey which should not be null
    if (survey != null) {
      EQLog.v("V3D-EQ-SURVEY", "Cancel timeout alarm with requestCode: " + survey.getUniqueId());

      // Get context
      Context context = ConfigInitializer.getInstance().getContext(KernelMode.FULL).getApplicationContext();

      // unregister Timeout Receiver
      if (timeoutReceiver != null) {
        // Unregistering throws IllegalArgumentException when the receiver is not registered, for
        // example on a second cancel. The error is logged and the alarm cancel still goes ahead.
        try {
          context.getApplicationContext().unregisterReceiver(timeoutReceiver);
        } catch (IllegalArgumentException ex) {
          EQLog.w("V3D-EQ-SURVEY", "Broadcast don't exist.");
        }
      }

      // Create intent
      Intent intent = new Intent(getTimeoutAction() + survey.getUniqueId());
      intent.putExtra("com.v3d.equalcore.EXTRA_REQUEST_CODE", survey.getUniqueId());

      // For the alarm cancel to find it, this must match the pending intent from
      // startTimeOutTimerAtFixedDate by action and request code; extras take no part in that
      // match.
      PendingIntent pendingIntent =
          PendingIntentCompat.getBroadcast(
              context.getApplicationContext(),
              survey.getUniqueId(),
              intent,
              PendingIntent.FLAG_UPDATE_CURRENT);

      // Cancel any alarm for the given pendingIntent
      AlarmUtil.getInstance().cancelAlarm(pendingIntent, context.getApplicationContext());
    } else {
      // Without a survey no intent can be rebuilt, so neither the receiver nor the alarm is
      // touched.
      EQLog.v("V3D-EQ-SURVEY", "Try to Cancel timeout alarm without requestCode");
    }
  }

  /**
   * Cancel the timer
   */
  public void cancelTimeOutTimer() {
    EQLog.d("V3D-EQ-SURVEY", "cancelTimeOutTimer for survey : " + survey);

    // Cancel timer if exist
    if (timeoutTimer != null) {
      // This stops only the delay path; an alarm set at a fixed date needs cancelTimeoutAlarm.
      // startTimeOutTimer creates a new Timer each time, so a cancelled one is never reused.
      timeoutTimer.cancel();
    }
  }
}
