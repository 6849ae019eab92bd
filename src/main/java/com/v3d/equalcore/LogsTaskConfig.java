package com.v3d.equalcore;

import java.net.URL;

/**
 * Represent a configuration of logs task
 * 
 * 
 */
public class LogsTaskConfig implements ServiceMarker {

	/**
	 * Enabled
	 */
	public final boolean enabled;
	
	/**
	 * Size limit
	 */
	public final int sizeLimit;

	/**
	 * Time limit
	 */
	public final int timeLimit;

	/**
	 * Url
	 */
	public URL url;

	
	/**
	 * Constructor
	 */
	public LogsTaskConfig() {
		// The no-argument constructor marks both limits with -1 and leaves the url null.
		this.enabled = false;
		this.sizeLimit = -1;
		this.timeLimit = -1;
	}
	
	/**
	 * Constructeur
	 * 
	 * @param enabled Enabled
	 * @param sizeLimit Limite de taille
	 * @param timeLimit Limite de temps
	 */
	public LogsTaskConfig(boolean enabled, int sizeLimit, int timeLimit, URL url) {
		this.enabled = enabled;
		this.sizeLimit = sizeLimit;
		this.timeLimit = timeLimit;
		this.url = url;
	}

	/**
	 * @return the sizeLimit
	 */
	public int getSizeLimit() {
		return sizeLimit;
	}

	/**
	 * @return the timeLimit
	 */
	public int getTimeLimit() {
		return timeLimit;
	}

	public String getTaskName() {
		return "LOGS_TASK";
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @return the url
	 */
	public URL getUrl() {
		return url;
	}


}
