/*
 * Turns a probe configuration and a string parameter map into either a shooter or a scoring step
 * configuration, and the two methods take the same steps. Each reads the required "host" entry and
 * normalizes it into a single URL. It copies the map without the keys listed in
 * AniteServerParams.serverParamNames. It then passes these to the step constructor, along with the
 * GPS settings, URL, roaming mode and retry count of the probe configuration. Neither method keeps
 * state, so calls can come in any order.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.anite.client.AniteServerParams;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ScoringStepConfig;
import com.v3d.equalcore.internal.configuration.model.scenario.step.ShooterStepConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AniteConfigFactory implements AniteServerParams {

    public ShooterStepConfig createShooterConfig(final ProbeConfiguration configuration, HashMap<String, String> parameters)
                                                        throws MalformedURLException {
        // The "host" value may be a bare address or a full URL. A missing key is reported as
        // MalformedURLException, so callers handle it the same way as an address that cannot be
        // parsed.
        final String ipAddress = parameters.get("host");
        if (ipAddress == null) {
            throw new MalformedURLException("No url found from parameters");
        }

        // Prefix with http:// when no scheme is given
        List<URL> urls = new ArrayList<URL>();
         if (! (ipAddress.toLowerCase(Locale.ENGLISH).startsWith("http://") || ipAddress.toLowerCase(Locale.ENGLISH).startsWith("https://"))) {
             urls.add(new URL("http://" + ipAddress));
        }
        else {
             urls.add(new URL(ipAddress));
        }

        // Keep only the parameters that are not server parameters
        HashMap<String, String> httpParams = new HashMap<>(parameters);
        httpParams.keySet().removeAll(AniteServerParams.serverParamNames);

        return new ShooterStepConfig(
                false,
                false,
                new ArrayList<>(),
                new ArrayList<>(),
                configuration.getGpsConfiguration(),
                urls,
                httpParams,
                null,
                configuration.getUrl(),
                configuration.getRoamingMode(),
                configuration.getRetryCount());

    }

    public ScoringStepConfig createScoringConfig(final ProbeConfiguration configuration, HashMap<String, String> parameters)
            throws MalformedURLException {
        final String ipAddress = parameters.get("host");
        if (ipAddress == null) {
            throw new MalformedURLException("No url found from parameters");
        }

        // Prefix with http:// when no scheme is given
        List<URL> urls = new ArrayList<>();
        // Same normalization as in the shooter method; new URL still throws MalformedURLException
        // when the resulting text cannot be parsed.
        if (! (ipAddress.toLowerCase(Locale.ENGLISH).startsWith("http://") || ipAddress.toLowerCase(Locale.ENGLISH).startsWith("https://"))) {
            urls.add(new URL("http://" + ipAddress));
        }
        else {
            urls.add(new URL(ipAddress));
        }

        // Keep only the parameters that are not server parameters
        HashMap<String, String> httpParams = new HashMap<>(parameters);
        httpParams.keySet().removeAll(AniteServerParams.serverParamNames);

        return new ScoringStepConfig(
                false,
                false,
                new ArrayList<>(),
                new ArrayList<>(),
                configuration.getGpsConfiguration(),
                urls,
                httpParams,
                null,
                configuration.getUrl(),
                configuration.getRoamingMode(),
                configuration.getRetryCount());
    }
}
