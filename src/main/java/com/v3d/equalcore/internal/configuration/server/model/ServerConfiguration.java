/*
 * Holds the parsed server configuration under a single response object and answers questions about
 * it. getConfiguration reaches through that response, and getProtocol and isValid both depend on
 * whether the configuration has a portal URL. hasOneServiceEnabled scans the service sections for
 * any that is switched on. Two public fields carry a reception time and a path alongside the
 * parsed data.
 */
package com.v3d.equalcore.internal.configuration.server.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.v3d.equalcore.ServiceMarker2;

/** Class model for matching with server configuration. */
public class ServerConfiguration implements ServiceMarker2 {

	/**
	 * Initialised to an empty Response so getConfiguration can be called on an instance built
	 * without parsed data.
	 */
	@SerializedName("response")
	@Expose
	@NonNull
	private Response response = new Response();

	public long mConfigReceptionDate;
	public String mPath;
	
	@NonNull
	public Configuration getConfiguration() {
		return response.getConfiguration();
	}

	/**
	 * Returns null when the configuration has no portal URL; otherwise delegates to the portal
	 * URL's own protocol.
	 */
	public String getProtocol() {
		if (getConfiguration().getPortalurl() != null) {
			return getConfiguration().getPortalurl().getProtocol();
		}
		return null;
	}

	@NonNull
	public Response getResponse() {
		return response;
	}

	/**
	 * Check at least one service is enabled.
	 * 
	 * @return <code>true</code> if at least one service of the configuration is enabled
	 */
	public boolean hasOneServiceEnabled() {
		// Short-circuit OR over the service sections, with each optional section null-checked
		// before its flag is read. Most clauses test an enable flag, but mscore counts when it is
		// a launcher, and time-based monitoring counts when its service list is non-empty.
		// Application statistics also counts whenever its slm object is non-null, even if
		// disabled, and hands-free counts merely by being present.
		return

		(getConfiguration().getVoice() != null
				&& getConfiguration().getVoice().getSlmVoice().isEnable())
				|| (getConfiguration().getChainedTests() != null
						&& getConfiguration().getChainedTests().getSsm().isEnable())
				|| (getConfiguration().getChainedTests() != null
						&& getConfiguration().getChainedTests().getOcm().isEnabled())
				|| (getConfiguration().getApplication() != null && getConfiguration()
						.getApplication().getSlm().isEnable())
				|| (getConfiguration().getApplicationStatistics() != null && getConfiguration()
						.getApplicationStatistics().getSlm().isEnable())
				|| (getConfiguration().getCoverage() != null && getConfiguration().getCoverage()
						.getSlm().isEnable())
				|| (getConfiguration().getIsho() != null && getConfiguration().getIsho().getSlm()
						.isEnable())
				|| (getConfiguration().getMms() != null && getConfiguration().getMms().getSlm()
						.isEnable())
				|| (getConfiguration().getMscore() != null && getConfiguration().getMscore()
						.isLauncher())
				|| (getConfiguration().getNetstat() != null && getConfiguration().getNetstat()
						.getSlm().isEnable())
				|| (getConfiguration().getPdp() != null && getConfiguration().getPdp()
						.getSlm().isEnable())
				|| (getConfiguration().getTimebasedmonitoring() != null && getConfiguration()
						.getTimebasedmonitoring().getService().size() > 0)
				|| (getConfiguration().getTicket().isEnable())
				|| (getConfiguration().getSms() != null && getConfiguration().getSms().getSlm()
						.isEnable())
				|| (getConfiguration().getApplicationStatistics() != null && getConfiguration()
						.getApplicationStatistics().getSlm() != null)
				|| (getConfiguration().getHandsFree() != null);

	}
	
	/**
	 * Check configuration has a non null portal URL.
	 * 
	 * @return <code>true</code> if the configuration has a non null portal URL
	 */
	public boolean isValid() {
		return (getConfiguration().getPortalurl() != null);
	}


}
