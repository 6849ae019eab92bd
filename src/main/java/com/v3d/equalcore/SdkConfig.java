package com.v3d.equalcore;

import android.content.Context;
import android.os.Build;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.configuration.customer.ClusterIdProvider;
import com.v3d.equalcore.internal.exception.EQFunctionalException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads SDK settings from the raw resource "equalone_config" once, at construction. Every field is
 * final except defaultConfigLoaded, so a change in the file takes effect only when a new instance
 * is built.
 */
public class SdkConfig {

  /**
   * Accepts "sha1/" followed by base64 text. Groups of four characters may end in one group of two
   * or three characters with padding, so an empty body ("sha1/") also matches.
   */
  private static final String CERTIFICATE_PIN_REGEX =
      "^sha1\\/(?:[A-Za-z0-9+\\/]{4})*(?:[A-Za-z0-9+\\/]{2}=|[A-Za-z0-9+\\/]{3}=)?$";

  private static final String TAG = "DefaultConfig";

  /**
   * The configurationVersion of the SDK.
   */
  public final int configurationVersion;

  public final boolean dataCollect;

  public final String folder;

  /**
   * Set to true to enable http encryption.
   */
  public final boolean httpEncryption;

  /**
   * Certificate Pinning : Sha1 base 64 encoded certificate pin.
   */
  public final String certificatePinning;

  /**
   * Base URL of servers.
   */
  public final URL baseUrl;

  /**
   * Provider to use to uniquely identify a device within a cluster of multiple devices.
   */
  public final ClusterIdProvider clusterIdProvider;

  public final boolean bestUserTechno;

  public final boolean anonymous;

  /**
   * Fields that are not anonymized.
   */
  public final List<String> nonAnonymizedFields = new ArrayList<>();

  public final boolean batteryProtection;

  /**
   * Fully qualified class name of the broadcast receiver.
   */
  public final String broadcastReceiverClassName;

  public final boolean foregroundNotification;

  /**
   * Set to true to compress KPI.
   */
  public final boolean kpiCompression;

  public final boolean alertingCube;

  public final boolean userInterfaceCube;

  public final boolean hiddenDisableIP;

  /**
   * Set to true to disable certificate validation.
   */
  public final boolean hiddenDisableCertificateValidation;

  /**
   * Non-blank gateways, or null if none are configured.
   */
  public final List<String> gateways;
  
  /**
   * Plugins requested for loading.
   */
  public final List<String> plugins;

  public final boolean persistDataInIdleMode;

  /**
   * Set to true to report crashes.
   */
  public final boolean reportCrash;

  public final int cipherCompatibilityVersion;

  /**
   * Set to true if Default Configuration is loaded
   */
  public boolean defaultConfigLoaded = false;

  /**
   * Throws IllegalArgumentException when baseUrl is absent or malformed, and IllegalStateException
   * when a required key is missing or the JSON cannot be parsed.
   */
  public SdkConfig(Context context) {

    JSONObject defaultConfig;
    InputStream inputStream = openConfigStream(context);
    if (inputStream != null) {
      defaultConfig = readJson(inputStream);
      // Runs only when the file exists. With no file, the empty object skips this check and
      // instead fails on baseUrl just below.
      checkRequiredKeys(defaultConfig, "anonymous", "folder", "dataCollect", "baseUrl");
      defaultConfigLoaded = true;
    } else {
      EQLog.e(TAG, "Missing default config file");
      defaultConfig = new JSONObject();
    }

    try {
      // A missing "baseUrl" yields null here, and new URL(null) throws MalformedURLException. So
      // the constructor never completes without a base URL.
      baseUrl = new URL(defaultConfig.optString("baseUrl", null));
    } catch (MalformedURLException ex) {
      throw new IllegalArgumentException(
          "Malformed URL provided in file equalone_config");
    }

    folder = defaultConfig.optString("folder", null);
    anonymous = defaultConfig.optBoolean("anonymous", false);
    dataCollect = defaultConfig.optBoolean("dataCollect", false);
    batteryProtection = defaultConfig.optBoolean("batteryProtection", true);
    persistDataInIdleMode = defaultConfig.optBoolean("persistDataInIdleMode", false);
    reportCrash = defaultConfig.optBoolean("reportCrash", true);
    httpEncryption = defaultConfig.optBoolean("httpEncryption", false);
    kpiCompression = defaultConfig.optBoolean("kpiCompression", false);
    bestUserTechno = defaultConfig.optBoolean("bestUserTechno", false);
    // Uses optString without a default, so an absent key gives "" rather than null.
    // getCertificatePin then rejects it because it does not match the pattern.
    certificatePinning = defaultConfig.optString("certificatePinning");
    // An out-of-range "multiapp" value falls back to DISABLED, and on API 29 and above IMEI
    // becomes SSAID. See resolveClusterIdProvider.
    clusterIdProvider = resolveClusterIdProvider(defaultConfig.optInt("multiapp", ClusterIdProvider.DISABLED.ordinal()),
        Build.VERSION.SDK_INT);

    // parse list of non-anonymized fields
    JSONArray fields = defaultConfig.optJSONArray("nonAnonymizedFields");
    // Empty strings are dropped, but blank ones such as "  " are kept. The gateways and plugins
    // lists below use isBlank instead.
    if (fields != null) {
      for (int i = 0; i < fields.length(); i++) {
        String field = fields.optString(i);
        if (field != null && !field.isEmpty()) {
          this.nonAnonymizedFields.add(field);
        }
      }
    }

    broadcastReceiverClassName =
        defaultConfig.optString("broadcastReceiverClassName", "com.v3d.equalone.app.receiver." +
            "SDKBroadcastReceiver");
    configurationVersion = defaultConfig.optInt("configurationVersion", -1);
    alertingCube = defaultConfig.optBoolean("alertingCube", true);
    userInterfaceCube = defaultConfig.optBoolean("userInterfaceCube", true);
    foregroundNotification = defaultConfig.optBoolean("foregroundNotification", false);
    hiddenDisableIP = defaultConfig.optBoolean("hiddenDisableIP", false);
    hiddenDisableCertificateValidation =
        defaultConfig.optBoolean("hiddenDisableCertificateValidation", false);

    // A missing "gateways" key gives null, while a present but all-blank array gives an empty
    // list. Callers can tell "not configured" from "configured empty".
    JSONArray gatewaysArray = defaultConfig.optJSONArray("gateways");
    if (gatewaysArray != null) {
      List<String> filteredItems = new ArrayList<>();
      for (int i = 0; i < gatewaysArray.length(); i++) {
        String host = gatewaysArray.optString(i);
        if (host != null && !host.isBlank()) {
          filteredItems.add(host);
        }
      }
      gateways = filteredItems;
    } else {
      gateways = null;
    }

    // parse list of plugins
    this.plugins = new ArrayList<String>();
    JSONArray pluginsArray = defaultConfig.optJSONArray("plugins");
    if (pluginsArray != null) {
      for (int i = 0; i < pluginsArray.length(); i++) {
        String plugin = pluginsArray.optString(i);
        if (plugin != null && !plugin.isBlank()) {
          this.plugins.add(plugin);
        }
      }
    }

    cipherCompatibilityVersion = defaultConfig.optInt("cipherCompatibilityVersion", 3);
  }

  /**
   * Get field set to be non-anonymized.
   */
  public List<String> getNonAnonymizedFields() {
    return this.nonAnonymizedFields;
  }

  /**
   * Returns the base URL.
   */
  public URL getBaseUrl() {
    return baseUrl;
  }

  /**
   * Returns the sha1 base 64 encoded certificate pin if it exists.
   */
  public String getCertificatePin() throws EQFunctionalException {
    // Validates on every call rather than at load time, so a bad pin fails only when pinning is
    // used. Error code 17002.
    if (certificatePinning != null && certificatePinning.matches(
        CERTIFICATE_PIN_REGEX)) {
      return certificatePinning;
    } else {
      throw new EQFunctionalException(17002,
          "The certificate pin is null or not valid: " + certificatePinning);
    }
  }

  /**
   * Check required key.
   */
  public void checkRequiredKeys(final JSONObject config, final String... keys) {
    // Checks only that each key is present. A key mapped to JSON null or to the wrong type still
    // passes.
    for (String key : keys) {
      if (!config.has(key)) {
        throw new IllegalStateException(
            "Missing value: " + key + " in file :equalone_config");
      }
    }
  }

  public ClusterIdProvider getClusterIdProvider() {
    return clusterIdProvider;
  }

  /**
   * Returns the configurationVersion of the SDK.
   */
  public int getConfigurationVersion() {
    return configurationVersion;
  }

  /**
   * @return the dataCollect flag
   */
  public Boolean getDataCollect() {
    return dataCollect;
  }

  /**
   * @return the folder
   */
  public String getFolder() {
    return folder;
  }

  public List<String> getGateways() {
    return gateways;
  }

  /**
   * Returns the list of plugin names.
   */
  public List<String> getPlugins() {
    return this.plugins;
  }

  /**
   * @return the broadcastReceiverClassName
   */
  public String getBroadcastReceiverClassName() {
    return broadcastReceiverClassName;
  }

  /**
   * @return the anonymous
   */
  public boolean isAnonymous() {
    return anonymous;
  }

  /**
   * @return the batteryProtection
   */
  public boolean isBatteryProtection() {
    return batteryProtection;
  }

  /**
   * @return the bestUserTechno
   */
  public boolean isBestUserTechno() {
    return bestUserTechno;
  }

  /**
   * @return the hiddenDisableCertificateValidation
   */
  public boolean isHiddenDisableCertificateValidation() {
    return hiddenDisableCertificateValidation;
  }

  /**
   * @return the hiddenDisableIP
   */
  public boolean isHiddenDisableIP() {
    return hiddenDisableIP;
  }

  /**
   * @return the foregroundNotification
   */
  public boolean isForegroundNotification() {
    return foregroundNotification;
  }

  /**
   * @return the httpEncryption
   */
  public boolean isHttpEncryption() {
    return httpEncryption;
  }

  /**
   * @return the kpiCompression
   */
  public boolean isKpiCompression() {
    return kpiCompression;
  }

  /**
   * @return the persistDataInIdleMode
   */
  public boolean isPersistDataInIdleMode() {
    return persistDataInIdleMode;
  }

  /**
   * The licence check stays in force: no SDK setting turns it off.
   */
  public boolean isLicenseCheckDisabled() {
    return false;
  }

  /**
   * @return the userInterfaceCube
   */
  public boolean isUserInterfaceCube() {
    return userInterfaceCube;
  }

  /**
   * Resolves a {@code ClusterIdProvider} from an ordinal value (provided
   * via the configuration file) and the sdk version of the current platform.
   * IMEI is replaced by SSAID starting from API 29.
   * @param ordinal integer value corresponding to an ordinal of {@code ClusterIdProvider} values
   * @param sdkVersion the sdk version of the current platform
   * @return a {@code ClusterIdProvider}, which corresponds to {@code ClusterIdProvider.DISABLED}
   *      if the value is outside the valid range of {@code ClusterIdProvider} ordinals.
   */
  public ClusterIdProvider resolveClusterIdProvider(int ordinal, int sdkVersion) {
    // Accepts only ordinals in [DISABLED.ordinal(), values().length). Anything else, including
    // negatives, maps to DISABLED.
    if (ordinal >= ClusterIdProvider.DISABLED.ordinal()
        && ordinal < ClusterIdProvider.values().length) {
      if (ordinal == ClusterIdProvider.IMEI.ordinal()) {
        // Build.VERSION_CODES.Q is API 29, so IMEI is swapped for SSAID from that level upward.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
          return ClusterIdProvider.SSAID;
        }
      }

      return ClusterIdProvider.values()[ordinal];
    } else {
      return ClusterIdProvider.DISABLED;
    }
  }

  public InputStream openConfigStream(Context context) {
    int configId = context.getResources().getIdentifier(
        "equalone_config", "raw", context.getPackageName());
    // getIdentifier returns 0 when the resource does not exist. That case gives null, which the
    // constructor treats as "no config file".
    if (configId > 0) {
      return context.getResources().openRawResource(configId);
    } else {
      return null;
    }
  }

  public JSONObject readJson(InputStream inputStream) {
    StringBuilder eqableConfig = new StringBuilder();

    try {
      String line;
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
      // readLine strips line breaks, so the lines are joined directly. A string literal split
      // across lines would lose its newline, but JSON whitespace between tokens is unaffected.
      while ((line = reader.readLine()) != null) {
        eqableConfig.append(line);
      }
      return new JSONObject(eqableConfig.toString());
    } catch (UnsupportedEncodingException ex) {
      EQLog.w(TAG, "Cannot read equalone_config(" + ex + ")");
      return new JSONObject();
    } catch (JSONException | IOException ex) {
      throw new IllegalStateException("Mal-formatted JSON " + ex.getMessage());
    }
  }

  /**
   * Returns the configured cipher compatibility version.
   */
  public int getCipherCompatibilityVersion() {
    return cipherCompatibilityVersion;
  }
}
