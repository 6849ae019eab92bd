package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.android.library.logger.EQLog;

/**
 * Saves and retrieves the name of the best server in a shared preference file, keyed by SIM slot
 */
 public class BestServerStorage {

    // ID of the sim card on the device
    public final int slotKey;

    // Shared preference file used to store the name of the best server
    public SharedPreferences preferences;

    /**
     * Constructor using the sim card ID key and the file used as storage
     * @param context : used to access the shared preference file
     * @param bestServerPreferenceKey : name of the shared preference file used to store the name of the best server
     * @param slotKey :  the ID key of the sim card on the device
     */
     public BestServerStorage(Context context, String bestServerPreferenceKey, int slotKey) {
        // The slot number, converted to a string, is the preference key, so each SIM slot keeps
        // its own entry in the same file.
        this.slotKey = slotKey;
        preferences = context.getSharedPreferences(bestServerPreferenceKey, android.content.Context.MODE_PRIVATE);
    }

    /**
     * @return Name of the server that has been stored, or null
     */
     public String getStoredServer(){
         return preferences.getString(String.valueOf(slotKey),null);
    }

    /**
     * This method saves in the shared preference file the name of the best server used
     * @param name : Name of the server
     */
     public void saveBestServerUsed(String name) {
         EQLog.v("V3D-BEST-SERVER" , "saveBestServerUsed()");
         // apply() writes asynchronously, so a read straight after this sees the in-memory value,
         // not necessarily a completed disk write.
         preferences.edit().putString(String.valueOf(slotKey),name).apply();
    }
}
