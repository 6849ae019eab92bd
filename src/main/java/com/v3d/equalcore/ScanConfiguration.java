package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

import java.util.HashMap;

import unnamed.BaseConfiguration;

/**
 * Configuration model holding an active flag, a state, services and GPS settings.
 */
public class ScanConfiguration extends BaseConfiguration {

	// Enabled status (on/off)
	public final boolean active;

	// State configuration
	public final SlmRulesetConfiguration state;

	// Services configurations, by service id
	public final HashMap<String, Condition> services;

	// GPS channel configuration parameters
	public final GpsConfiguration gps;

	/**
	 * Constructor
	 * 
	 * @param active
	 * @param state
	 * @param services
	 * @param gps
	 */
	public ScanConfiguration(boolean active, SlmRulesetConfiguration state, HashMap<String, Condition> services, GpsConfiguration gps) {
		this.active = active;
		this.state = state;
		this.services = services;
		this.gps = gps;
	}


	/**
	 * Default constructor
	 */
	public ScanConfiguration(){
		// Inactive by default, with empty state, no services and default GPS settings.
		this(false, new SlmRulesetConfiguration(), new HashMap<String, Condition>(), new GpsConfiguration());
	}

	@Override
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Get the state configuration
	 *  
	 * @return {@link SlmRulesetConfiguration} state configuration
	 */
	public SlmRulesetConfiguration getState(){
		return state;
	}
	
	/**
	 * Get a service configuration by its identifier
	 * 
	 * @param serviceId service id
	 * @return {@link Condition} service 
	 */
	public Condition getService(String serviceId){
		// Returns null for an unknown service id.
		return services.get(serviceId);
	}
	
	/**
	 * Get the GPS channel configuration
	 * 
	 * @return {@link GpsConfiguration} Gps structure wrapped into an object
	 */
	@Override
	public GpsConfiguration getGps(){
		return gps;
	}
	
	/**
	 * Check the equality of this objet with another object
	 * @param rhs ScanConfiguration RHS object
	 */
	@Override
	public boolean isEqual(ConfigurationSource rhs) {
		
		//Check class
		if(!(rhs instanceof ScanConfiguration)){
			return false;
		}
		
		//Attributes and services
		boolean isValid = this.active == ((ScanConfiguration) rhs).active
				&& (this.gps == null ? rhs.getGps() == null : this.gps.equals(rhs.getGps()))
				&& this.state.equalsConfig(((ScanConfiguration) rhs).state)
				&& areMapsEqual(this.services, ((ScanConfiguration) rhs).services);
		
		return isValid;
	}

}
