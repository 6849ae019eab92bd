/*
 * Immutable value holder for a server configuration, made comparable through Matchable. Most
 * fields have both a plain getter and a second accessor with an agent information name that
 * returns the same field. isValid always reports true. matches compares every field except
 * clusterIdProvider and retryPolicy.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.internal.configuration.customer.ClusterIdProvider;

import java.net.URL;

public class ServerConfiguration2 implements Matchable {

    public final boolean active;
    public final int count;
    public final long timeoutMillis;
    public final int limit;
    public final boolean verbose;
    public final EQLicenseStateIdle licenseState;
    public final String name;
    public final int index;
    public final URL url;
    public final boolean secure;
    public final RoamingMode roamingMode;
    public final ClusterIdProvider clusterIdProvider;
    public final AgentInfoConfiguration retryPolicy;

    public ServerConfiguration2(boolean active, int count, long timeoutMillis, int limit, boolean verbose, EQLicenseStateIdle licenseState, String name, int index, URL url, boolean secure, RoamingMode roamingMode, ClusterIdProvider clusterIdProvider, AgentInfoConfiguration retryPolicy)
    {
        this.active = active;
        this.count = count;
        this.timeoutMillis = timeoutMillis;
        this.limit = limit;
        this.verbose = verbose;
        this.licenseState = licenseState;
        this.name = name;
        this.index = index;
        this.url = url;
        this.secure = secure;
        this.roamingMode = roamingMode;
        this.clusterIdProvider = clusterIdProvider;
        this.retryPolicy = retryPolicy;

    }

    /**
     * No field is checked, so an instance with a null URL or null name still counts as valid.
     */
    @Override
    public boolean isValid()
    {
        return true;
    }

    public int getCount()
    {
        return count;
    }

    public int getLimit()
    {
        return limit;
    }

    public long getTimeoutMillis()
    {
        return timeoutMillis;
    }

    public URL getUrl()
    {
        return url;
    }

    public int getIndex()
    {
        return index;
    }

    public EQLicenseStateIdle getLicenseState()
    {
        return licenseState;
    }

    public RoamingMode getRoamingMode()
    {
        return roamingMode;
    }

    public AgentInfoConfiguration getRetryPolicy()
    {
        return retryPolicy;
    }

    public boolean isActive()
    {
        return active;
    }

    public boolean isSecure()
    {
        return secure;
    }

    public boolean isVerbose()
    {
        return verbose;
    }

    // Agent information names of the values above, in the order the factories pass them.
    public boolean isBatteryProtectionEnabled() { return active; }

    /**
     * Each alias returns exactly the field of its paired getter, so for example getConfigurationId
     * and getLimit always agree. name and clusterIdProvider have no accessor, and roamingMode has
     * no alias.
     */
    public int getBatteryProtectionLevel() { return count; }

    public long getConfigurationTimestamp() { return timeoutMillis; }

    public int getConfigurationId() { return limit; }

    public boolean isLicenseActive() { return verbose; }

    public EQLicenseStateIdle getLicenseStateIdle() { return licenseState; }

    public int getAvailableAgentVersion() { return index; }

    public URL getDownloadUrlAgent() { return url; }

    public boolean isLocationEnabled() { return secure; }

    public AgentInfoConfiguration getServiceSettings() { return retryPolicy; }

    @Override
    public boolean matches(Matchable object) {
        // licenseState and roamingMode are compared by reference. URLs are compared as
        // toExternalForm strings, which avoids URL.equals and its host-name resolution. Two null
        // URLs match, but a null and a non-null URL do not. name must be non-null. Configurations
        // that differ only in clusterIdProvider or retryPolicy still match.
        return (object instanceof  ServerConfiguration2) &&
                active == ((ServerConfiguration2)object).active &&
                count == ((ServerConfiguration2)object).count &&
                licenseState == ((ServerConfiguration2)object).licenseState &&
                verbose == ((ServerConfiguration2)object).verbose &&
                limit == ((ServerConfiguration2)object).limit &&
                timeoutMillis == ((ServerConfiguration2)object).timeoutMillis &&
                index == ((ServerConfiguration2)object).index &&
                name.equals(((ServerConfiguration2)object).name) &&
                (url == null ? ((ServerConfiguration2)object).url == null : ((ServerConfiguration2)object).url != null && url.toExternalForm().equals(((ServerConfiguration2)object).url.toExternalForm())) &&
                secure == ((ServerConfiguration2)object).secure &&
                roamingMode == ((ServerConfiguration2)object).roamingMode;
    }
}
