package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.net.URL;

/**
 * An immutable object that represent a license.
 */
public class License {

	// The DQA ID
	public final String dqaId;

	// The cluster ID
	public final String clusterId;

	// The DQA server address
	public final URL server;

	// Returns the DQA package version (used to access to remote package version)
	public final String dqaVersion;

	// Returns the DQA package folder (used to locate package configuration)
	public final String folder;

	// The DQA priority of DQA ID
	public final int priority;

	// Optional : The user login have been skipped by using anonymous mode
	public final boolean anonymous;

	/**
	 * Constructor
	 * 
	 * @param dqaId
	 *           the DQA ID
	 * @param clusterId
	 *           the cluster ID
	 * @param server
	 *           the DQA server address
	 * @param priority
	 *           the DQA priority of DQA ID
	 * @param anonymous
	 *           Optional : The user login have been skipped by using anonymous mode
	 * @param dqaVersion
	 *           : Returns the DQA package version (used to access to remote package version)
	 * @param folder
	 *           : Returns the DQA package folder (used to locate package configuration)
	 * 
	 */
	public License(String dqaId, String clusterId, URL server, String folder, int priority, boolean anonymous, String dqaVersion) {
		this.dqaId = dqaId;
		this.clusterId = clusterId;
		this.server = server;
		this.priority = priority;
		this.anonymous = anonymous;
		this.dqaVersion = dqaVersion;
		this.folder = folder;
	}

	/**
	 * Get the DQA cluster ID
	 * 
	 * @return the DQA cluster ID
	 */
	public String getClusterId() {

		return clusterId;
	}

	/**
	 * Get the DQA ID
	 * 
	 * @return the DQA ID
	 */
	public String getDqaId() {

		return dqaId;
	}

	/**
	 * Returns the DQA package version (used to access to remote package version)
	 * 
	 * @return the DQA package version (used to access to remote package version)
	 */
	public String getDqaVersion() {

		return dqaVersion;
	}

	/**
	 * Get the DQA priority of DQA ID
	 * 
	 * @return the DQA priority of DQA ID
	 */
	public int getPriority() {

		return priority;
	}

	/**
	 * Get the folder
	 * 
	 * @return the folder
	 */
	public String getFolder() {

		return folder;
	}

	/**
	 * Get the DQA server address
	 * 
	 * @return the DQA server address
	 */
	public URL getServer() {
		return server;
	}

	/**
	 * Get the anonymous state
	 * 
	 * @return the anonymous state
	 */
	public boolean isAnonymous() {
		return anonymous;
	}

	/**
	 * Check if dqa id is valid
	 * 
	 * @return - true is DQA Id is valid
	 */
	public boolean isDqaIdValid() {

		// Only a length of 32 or 16 counts as valid; the content is not checked. A null ID is
		// logged and gives false.
		if (dqaId != null && (dqaId.length() == 32 || dqaId.length() == 16)) {

			return true;
		} else {

			EQLog.w("V3D-EQ-AGREEMENT", "DQA ID is not valid: " + dqaId);
		}

		return false;
	}

	@Override
	public String toString() {

		// This includes the DQA ID and the server but leaves out priority.
		return "License [DQA ID=" + dqaId + ", Cluster ID=" + clusterId + ", Server=" + server + ", IsAnonymous=" + anonymous + ", DQA Version : " + dqaVersion
				+ ", Folder = " + folder + "]";
	}
}
