package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.PreferencesHolder;

/**
 * Holder of agreement configuration.
 */
public class AgentInfo extends PreferencesHolder {

  public final SdkConfig settings;
  public final AgreementPreferences store;


  /**
   * Constructor.
   *
   * @param context  an Android {@link Context Context}
   * @param settings the default configuration
   */
  public AgentInfo(Context context, SdkConfig settings) {
    super( context);
    this.settings = settings;
    store = new AgreementPreferences(context);
    License oldLicence = loadLicence(context);
    License current = buildCurrentInfo();
    // Migrates an older licence file only when it holds a DQA id and the current preferences do
    // not.
    if (oldLicence != null && oldLicence.getDqaId() != null && current.getDqaId() == null) {
      store.saveLicense2(oldLicence);
    }
  }

  public License buildCurrentInfo() {
    return new License(getV3dId(),
            getClusterId(),
            getServerUrl(),
            getFolder(),
            getEulaVersion(),
            isAnonymous(), getDqaVersion());
  }

  public final License loadLicence(Context context) {
    XmlSharedPreferences store = new XmlSharedPreferences(context,
            "licence", "lic");
    if (!store.fileExists()) {
      return null;
    } else {
      // An unparsable stored server silently falls back to the base URL from settings.
      String server = store.getString("server", null);
      URL url = settings.getBaseUrl();
      if (server != null) {
        try {
          url = new URL(server);
        } catch (MalformedURLException e) {
          // keep the default URL
        }
      }

      return new License(store.getString("v3d_id", null),
              null,
              url,
              store.getString("folder", settings.getFolder()),
              store.getInt("eula_version", -1),
              store.getBoolean("isAnonymous",true),
              store.getString("dqa_version", null));
    }
  }

  /**
   * Get an existing cluster ID or null if none has been set.
   *
   * @return an existing cluster ID or null if none has been set.
   */
  public String getClusterId() {
    return preferences.getString("cluster_id", null);
  }

  /**
   * get the V3D id previously stored.
   *
   * @return the V3D ID or null if there is none stored
   */
  public final String getV3dId() {
    return preferences.getString("v3d_id", null);
  }

  public final String getDqaVersion() {
    return preferences.getString("dqa_version", null);
  }

  public final int getEulaVersion() {
    return preferences.getInt("eula_version", -1);
  }

  /**
   * Get the folder ID for this installation.
   *
   * @return the calculated folder string
   */
  public final String getFolder() {
    return preferences.getString("folder", settings.getFolder());
  }

  /**
   * get the server to use for communication. it may have been set in database or defaulted in the
   * settings.
   *
   * @return the server URL, the default one if the stored one is invalid, or null if none is stored
   */
  public final URL getServerUrl() {
    URL urlFromSettings = settings.getBaseUrl();
    // The default is the settings URL, so null is returned only if null was stored explicitly. An
    // invalid stored value is replaced in storage as well.
    String urlFromDb = preferences.getString("server", urlFromSettings.toString());
    URL pServerUrl = null;
    if (urlFromDb != null) {
      try {
        pServerUrl = new URL(urlFromDb);
      } catch (MalformedURLException e) {
        pServerUrl = urlFromSettings;
        store.saveServer(pServerUrl);
        EQLog.w("V3D-AGENT-INFO",
                urlFromDb + " is not a valid URL. Replacing with " + pServerUrl + "(" + e + ")");
      }
    }
    return pServerUrl;
  }

  public final boolean isAnonymous() {
    return preferences.getBoolean("isAnonymous", true);
  }
}
