package com.v3d.equalcore;

import android.os.Handler;
import android.os.Message;

import com.v3d.equalcore.internal.kpi.base.EQVoiceKpi;

/** 
 * <p>Handler class used to handle voice events and VoiceKPI trigger</p>
 * 
 * <p>The method {@link #onStart()} manages an "EQVoice Start" event.</p>
 * <p>The method {@link #onVoiceKpi(EQVoiceKpi)} manages an "EQVoice KPI" event.</p>
 * 
 */
public abstract class VoiceEventHandler extends Handler  {

	/**
	 * Start-event messages
	*/
	public final int eventCode = 100;
	
	/**
	 * Kpi-event messages
	*/
	public final int voiceKpiCode = 200;
	
	/**
	 * Kpi event messages
	*/
	public final int voiceKpiEventCode = 300;
	
	/**
	 * Other integer event messages
	*/
	public final int intEventCode = 400;
	
	/**
	 * Integer event messages
	*/
	public final int intCode = 500;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleMessage(Message msg) {
		
		// Dispatch to the specific listeners
		switch (msg.what) {
		
		// These codes are final int fields used as case labels, so each must stay a constant value
		// and all must be distinct.
		case eventCode:
			onStart();
			break;

			
		case voiceKpiCode:
			// msg.obj must be an EQVoiceKpi, as posted by postVoiceKpi.
			onVoiceKpi((EQVoiceKpi) msg.obj);
			break;
			
		case voiceKpiEventCode:
			onVoiceKpiEvent((EQVoiceKpi) msg.obj);
			break;
			
		case intEventCode:
			// The int is boxed as an Integer when posted, so the cast matches postOtherIntEvent.
			onOtherIntEvent((Integer) msg.obj);
			break;
			
		case intCode:
			onIntEvent((Integer) msg.obj);
			break;
		}
	}

	/**
	 * Post an "EQVoice VoiceKPI" event.
	 * @param voiceKpi The voice KPI.
	 */
	public void postVoiceKpi(EQVoiceKpi voiceKpi) {

		// Generate and send
		sendMessage(obtainMessage(voiceKpiCode, voiceKpi));
	}
	
	/**
	 * Post an "EQVoice Other Int Event" event.
	 * @param code The new event code.
	 */
	public void postOtherIntEvent(int code) {

		// Generate and send
		sendMessage(obtainMessage(intEventCode, code));
	}
	
	/**
	 * Post an "EQVoice Int Event" event.
	 * @param code The new event code.
	 */
	public void postIntEvent(int code) {

		// Generate and send
		sendMessage(obtainMessage(intCode, code));
	}
	
	/** 
	 * Handler's callback for the start event.
	 */
	public abstract void onStart();
	
	/** 
	 * Handler's callback for the "EQVoice KPI Event" event.
	 */
	public abstract void onVoiceKpiEvent(EQVoiceKpi eqVoiceKpi);
	
	/** 
	 * Handler's callback for the "EQVoice VoiceKPI" event.
	 */
	public abstract void onVoiceKpi(EQVoiceKpi voiceKpi);

	/** 
	 * Handler's callback for the integer event.
	 * @param code the event code
	 */
	public abstract void onIntEvent(int code);
	
	/** 
	 * Handler's callback for the other integer event.
	 * @param code the event code
	 */
	public abstract void onOtherIntEvent(int code);
}
