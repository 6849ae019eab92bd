/*
 * Drives a weekly monitoring window from a GuardSchedule. start computes the next start and stop
 * times, sets an alarm for each and registers two receivers that report event 101 or 102 to the
 * listener. The action strings end with startTime and stopTime, so alarms, cancellations and
 * receiver filters only match while those fields keep the values in use when the alarms were set.
 * stop unregisters the receivers without cancelling alarms. cancelAlarms cancels both alarms and
 * unregisters the receivers.
 */
package com.v3d.equalcore;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.v3d.android.library.logger.EQLog;

import java.text.ParseException;
import java.util.Locale;

public class GuardScheduler {

	private static final String TAG = "V3D-EQ-GUARD-ENGINE";
	public final Context context;
	public GuardSchedule schedule;
	public GuardListener listener;

	/**
	 * Set by start and cleared by stop and cancelAlarms; cancelAlarm checks it so that receivers
	 * are not unregistered when they were never registered.
	 */
	public boolean registered = false;
	/**
	 * These hold the timestamps used as action suffixes; start sets them, and they stay 0 until
	 * then.
	 */
	public long startTime = 0;
	public long stopTime = 0;

	public interface GuardListener{
		public void onEvent(int eventType);
	}

	public GuardScheduler(Context context, GuardSchedule schedule, GuardListener listener){
		this.context = context;
		this.schedule = schedule;
		this.listener = listener;
	}

	// Reports event 101 when the start alarm fires
	public final BroadcastReceiver startReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			EQLog.d(TAG,"onReceive() : "+(intent!=null?intent.getAction():null));
			listener.onEvent(101);

		}
	};

	// Reports event 102 when the stop alarm fires
	public final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			EQLog.d(TAG,"onReceive() : "+(intent!=null?intent.getAction():null));
			listener.onEvent(102);
		}
	};




	/**
	 * Rebuilds an intent with the same action and request code 0, so the PendingIntent matches the
	 * one set by scheduleAlarm and the cancel applies to that alarm.
	 */
	public final void cancelAlarm(String action,BroadcastReceiver receiver){
		EQLog.v(TAG, "cancelAlarm() : "+action);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(action);
		PendingIntent pi = PendingIntentRenewer.renewBroadcast(context, 0, intent, 0);
		am.cancel(pi);
		if(receiver!=null){
			if(registered){
				context.unregisterReceiver(receiver);
			}
		}
	}


	/**
	 * Skips timestamps that are not in the future. exact only chooses RTC_WAKEUP over RTC;
	 * setExact is used only when the app may set exact alarms, and set is used otherwise.
	 */
	public final void scheduleAlarm(String action, boolean exact, long timestamp) {
		if (System.currentTimeMillis() < timestamp) {
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(action);
			PendingIntent alarmIntent = PendingIntentRenewer.renewBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			if(alarmIntent != null) {
				int type = exact ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
				if (AlarmUtil.canScheduleExactAlarms(context)) {
					am.setExact(type, timestamp, alarmIntent);
				} else {
					am.set(type, timestamp, alarmIntent);
				}
				EQLog.d(TAG, "Alarm set");
			} else {
				EQLog.w(TAG, "Don't launch alarm : alarmIntent is null");
			}
		} else {
			EQLog.w(TAG, "Don't launch alarm : date is obsolete");
		}
	}
	/**
	 * The suffix is startTime, so the action name changes every time start moves the window.
	 */
	public final String startAction(){
		return context.getPackageName()+".internal.guard.rules.scheduling.START"+String.valueOf(startTime);
	}
	public void start() throws ParseException{
		EQLog.v(TAG, "start Alarm");
		// Runs before startTime and stopTime are reassigned, so it cancels the alarms under the
		// previous action names.
		cancelAlarms();

		long begin = TimeUtils.getTimestampForDayAndTime(schedule.getDay(), schedule.getStartTime());
		long end = TimeUtils.getTimestampForDayAndTime(this.schedule.getDay(), this.schedule.getStopTime());

		// A time already passed this week moves to next week
		if(begin<System.currentTimeMillis()) begin+=AlarmManager.INTERVAL_DAY*7;
		startTime = begin;
		EQLog.d(TAG, "set Start Alarm on timestamp : "+TimestampUtils.formatDate(begin, Locale.getDefault()) + " (" + startAction() +")");
		scheduleAlarm(startAction(), true, begin);
		// Same shift for the stop time: a stop one hour in the past moves forward by 604,800,000
		// ms.
		if(end<System.currentTimeMillis()) end+=AlarmManager.INTERVAL_DAY*7;
		EQLog.d(TAG, "set Stop Alarm on timestamp : "+TimestampUtils.formatDate(end, Locale.getDefault()));
		stopTime = end;
		scheduleAlarm(stopAction(), true, end);

		// The filters are built after both times are set, so they match the actions just
		// scheduled.
		ContextCompat.registerReceiver(context, startReceiver, new IntentFilter(startAction()), ContextCompat.RECEIVER_NOT_EXPORTED);
		ContextCompat.registerReceiver(context, stopReceiver, new IntentFilter(stopAction()), ContextCompat.RECEIVER_NOT_EXPORTED);
		registered = true;
	}

	/**
	 * Unregistering a receiver that is not registered throws IllegalArgumentException; each call
	 * is caught separately so the second one still runs.
	 */
	public void stop(){
		EQLog.d(TAG, "stop Alarms");
		try {
			this.context.unregisterReceiver(stopReceiver);
		} catch (IllegalArgumentException e) {
			EQLog.w(TAG, e.getMessage());
		}
		try {
			this.context.unregisterReceiver(startReceiver);
		} catch (IllegalArgumentException e) {
			EQLog.w(TAG, e.getMessage());
		}
		registered = false;
	}

	public final String stopAction(){
		return context.getPackageName()+".internal.guard.rules.scheduling.STOP"+String.valueOf(stopTime);
	}


	/**
	 * Checks the current time against this week's start and stop times with no weekly shift, using
	 * strict bounds. A parse failure counts as monitoring and returns true.
	 */
	public boolean isOnMonitoring() {

		//Check dates
		long startPeriodTimestamp;
		long stopPeriodTimestamp;

		try {
			startPeriodTimestamp = TimeUtils.getTimestampForDayAndTime(schedule.getDay(), schedule.getStartTime());
			stopPeriodTimestamp = TimeUtils.getTimestampForDayAndTime(schedule.getDay(), schedule.getStopTime());
		} catch (ParseException e) {
			EQLog.w(TAG,e.getLocalizedMessage());
			return true;
		}

		EQLog.v(TAG, "startPeriodTimestamp: "+TimestampUtils.formatDate(startPeriodTimestamp, Locale.getDefault())+", current: "+TimestampUtils.formatDate(System.currentTimeMillis(), Locale.getDefault())+", stopPeriodTimestamp: "+TimestampUtils.formatDate(stopPeriodTimestamp, Locale.getDefault()));
		if((startPeriodTimestamp< System.currentTimeMillis()) && (System.currentTimeMillis()< stopPeriodTimestamp)){
			EQLog.w(TAG, "On monitoring");
			return true;
		}
		else{
			EQLog.w(TAG, "Not on monitoring");
			return false;
		}

	}

	public void cancelAlarms(){
		cancelAlarm(startAction(), startReceiver);
		cancelAlarm(stopAction(), stopReceiver);
		registered = false;
	}

}
