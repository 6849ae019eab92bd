package com.v3d.equalcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.v3d.equalcore.internal.kpi.base.EQSnapshotKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;

import java.util.HashSet;

/**
 * Event handler for specific KPI events
 * 
 */
public class KpiProviderHandler extends WeakOwnerHandler {


	/** Flag to block all actions */
	public boolean released = false;

	/**
	 * Constructor
	 *
	 * @param owner  A reference on the owner of this handler.	
	 * @param looper A {@link Looper} used to handle messages in a background or specific thread
	 */
	public KpiProviderHandler(KpiEventListener owner, Looper looper) {

		// Super
		super(owner, looper);
	}

	/* (non-Javadoc)
	 * @see com.v3d.equalcore.WeakOwnerHandler#handleOwnerMessage(java.lang.Object, android.os.Message)
	 */
	@Override
	public void handleOwnerMessage(Object owner, Message msg) {

		// Upcasting
		KpiEventListener listener = (KpiEventListener) owner;

		// Dispatch on specific handler
		handleProviderMessage(listener, msg);
	}

	/**
	 * Printer
	 * @return  Returns the ID of the associate KPI Event listener.
	 */
	public String getProviderId() {

		// If owner is not NULL
		if (getOwner() != null) {

			// The owner is cast to KpiEventListener, as in every other method here.
			return ((KpiEventListener) getOwner()).getIdentifier();

		} else {

			return "UNKNOWN";
		}
	}

	/**
	 * Release all resources
	 */
	public void release() {

		// Release
		released = true;

		// Remove all pending messages
		removeAllPendingMessages();
	}

	/**
	 * Remove all pending message
	 */
	public final void removeAllPendingMessages() {

		// Only what codes match the ordinals of the listener's KPI events are removed; other codes
		// stay queued.
		KpiEventListener listener = (KpiEventListener) getOwner();

		// Get the listener
		if (listener != null) {

			// Get the listener KPI event list
			HashSet<EQKpiEvents> events = listener.getKpiSet();

			// Check KPI set
			if (events != null) {

				// Remove all pending messages
				for (EQKpiEvents event : events) {

					// Message what codes are event ordinals, matching msg.arg1 in postEvent.
					removeMessages(event.ordinal());
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {

		if (o instanceof Handler) {

			// Any Handler compares by identity only.
			return this == o;

		} else {

			return super.equals(o);
		}
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#toString()
	 */
	@Override
	public String toString() {

		KpiEventListener listener = (KpiEventListener) getOwner();

		// Check
		if (listener != null) {

			return "EQKpiProviderHandler{ID= " + listener.getIdentifier() + ", Events= " + listener.getKpiSet() +"}";

		} else {

			return "EQKpiProviderHandler{null}";
		}
	}

	/**
	 * Handle incoming messages
	 * @param listener  Reference on the listener
	 * @param msg       The event to handle
	 */
	public void handleProviderMessage(KpiEventListener listener, Message msg) {

		// Check if released
		if (released) {

			// After release, messages already queued are dropped without reaching the listener.
			return;
		}

		// Only KPI_EVENT_ON_CODE is handled; other codes are ignored.
		switch(msg.what) {
		case KpiEventMessage.KPI_EVENT_ON_CODE:
			KpiEventMessage eventMessage = (KpiEventMessage) msg.obj;

			// Handle the event
			listener.onKpiEvent(EQKpiEvents.values()[msg.arg1] ,eventMessage.getTimestamp(), msg.arg2 == 1 ? true: false ,eventMessage.getEventInterface(), eventMessage.getSnapshot());
			break;
		}
	}

	/**
	 * Post a new event to the provider
	 * @param event          The event offset
	 * @param eventListener  The event interface
	 * @param isTrigger      A flag to identify the message type trigger or listener
	 * @param timestamp      The event timestamp
	 * @param snapshotKpi    The snapshot KPI
	 */
	public void postEvent(EQKpiEvents event, EQKpiEventInterface eventListener, boolean isTrigger, long timestamp, EQSnapshotKpi snapshotKpi) {

		// Create a wrapper for the received event
		KpiEventMessage eventMessage = new KpiEventMessage(timestamp, eventListener, snapshotKpi);

		// Send a message to the internal message queue
		sendMessage(obtainMessage(KpiEventMessage.KPI_EVENT_ON_CODE, event.ordinal(), isTrigger ? 1: 0, eventMessage));
	}

	/**
	 * Internal class to wrap a KPI event and a specific information
	 */
	public class KpiEventMessage {

		/**
		 * The KPI Event message code
		 */
		public static final int KPI_EVENT_ON_CODE = 100;


		/** The event timestamp */
		public long timestamp;

		/** The event interface */
		public EQKpiEventInterface eventInterface;

		/** The snapshot KPI */
		public EQSnapshotKpi snapshot;

		/**
		 *	Constructor
		 *
		 * @param timestamp
		 *            The time of the trigger or transition received
		 * @param eventInterface The event interface
		 * @param snapshot The snapshot KPI
		 */
		public KpiEventMessage(long timestamp, EQKpiEventInterface eventInterface, EQSnapshotKpi snapshot) {

			this.timestamp = timestamp;
			this.eventInterface = eventInterface;
			this.snapshot = snapshot;
		}

		/**
		 * @return the event interface
		 */
		public EQKpiEventInterface getEventInterface() {

			return eventInterface;
		}

		/**
		 * 
		 * @return snapshotKpi
		 */
		public EQSnapshotKpi getSnapshot() {

			return snapshot;
		}

		/**
		 * @return the timestamp
		 */
		public long getTimestamp() {
			return timestamp;
		}

	}
}
