/*
 * Keeps a record of whether each permission the app's manifest requests is granted, stored in
 * SharedPreferences as one boolean per permission. refreshPermissions compares the live states
 * with that record. On any difference it asks the Kernel to restart, if it is still reachable, and
 * dispatches a PERMISSIONS_CHANGED boot KPI; it then replaces and saves the record. start
 * registers this manager as observer of the ObservableModel, refreshes, and broadcasts a request
 * for permissions that registered managers need but lack. update does the same for a
 * ConfigUpdateEvent using the new config's descriptors, and stop unregisters.
 */
package com.v3d.equalcore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.core.provider.InformationProvider;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class PermissionManager extends AbstractManager implements PermissionsListener, Observer {

    @NonNull public final ObservableModel observable;
    /**
     * Maps each permission name to its last known grant state; it is filled from preferences at
     * construction and replaced on each refresh.
     */
    @NonNull public final Map<String, Boolean> savedPermissionStates;
    @NonNull public final BroadcastSender notifier;
    @NonNull public final PermissionChecker permissionChecker;
    /**
     * Held weakly, so a refresh after the Kernel is gone skips the restart but still sends the
     * boot KPI.
     */
    @NonNull public final WeakReference<Kernel> permissionsRef;
    @NonNull public final ManagerRegistry configStore;
    /**
     * Set by the first start and cleared by stop, so repeated start calls add the observer only
     * once.
     */
    public boolean observing;

    public PermissionManager(@NonNull Context context,
                             @NonNull BooleanFlagCriteria booleanCriteria,
                             @NonNull BroadcastSender notifier,
                             @NonNull PermissionChecker permissionChecker,
                             @NonNull WeakReference<Kernel> permissionsRef,
                             @NonNull ManagerRegistry configStore,
                             @NonNull ObservableModel observable) {
        super(context, booleanCriteria);

        this.notifier = notifier;
        this.permissionChecker = permissionChecker;
        this.savedPermissionStates = loadSavedPermissionStates();
        this.permissionsRef = permissionsRef;
        this.configStore = configStore;
        this.observable = observable;
    }

    private void releaseResources() {

    }

    //Saves the permission states to the shared preferences
    private void saveSavedPermissionStates() {
        Map<String, Boolean> permissionStatesCopy = new HashMap<>(savedPermissionStates);
        for (String key : permissionStatesCopy.keySet()) {
            // Writes one key per permission, the prefix followed by the permission name, each with
            // its own apply(). Keys missing from the map keep whatever value was stored before.
            getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean("com.v3d.equalcore.internal.permission." + key, permissionStatesCopy.get(key))
                    .apply();
        }
    }

    private void refreshPermissions() {
        Map<String, Boolean> currentPermissionStates = getCurrentPermissionStates();

        boolean hasChanged = false;
        for (String key : currentPermissionStates.keySet()) {
            // Only keys of the current map are compared. A permission absent from the saved map
            // reads as null and counts as a change, and saved CAMERA false against current CAMERA
            // true also sets hasChanged.
            if (savedPermissionStates.get(key) != currentPermissionStates.get(key)) {
                hasChanged = true;
            }
        }

        if (hasChanged) {
            Kernel kernel = permissionsRef.get();
            if (kernel != null) {
                kernel.sendRestartMessage();
            }

            Bundle data = new Bundle();
            data.putSerializable("isResult", false);
            KpiEnvelopeHandler.dispatchEnvelope(new KpiMessage(KpiManager.getInstance().createBootKpi(EQBootFlag.PERMISSIONS_CHANGED, configStore.getProviderManager())), configStore);
        }

        // The record is replaced and saved even when nothing changed, so the next refresh compares
        // against these states.
        savedPermissionStates.clear();
        savedPermissionStates.putAll(currentPermissionStates);
        saveSavedPermissionStates();
    }

    public boolean isPermissionGranted(@NonNull String permission) {
        // Usage access is granted from system settings rather than as a runtime permission, so its
        // state comes from a separate checker call.
        if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            return permissionChecker.hasUsageStatsAccess();
        } else {
            return permissionChecker.hasPermission(permission);
        }
    }

    /**
     * Used by filterMissingPermissions; it hands every permission, usage stats included, to
     * permissionChecker.isPermissionGranted.
     */
    public boolean hasPermission(String permission) {
        return permissionChecker.isPermissionGranted(permission);
    }

    public final void requestPermissions(Collection<String> collection) {
        // Null or empty input sends no broadcast. Otherwise the names are copied into an ArrayList
        // so the extra is Serializable.
        if (collection != null && collection.size() > 0) {
            notifier.sendBroadcastWithExtras(getContext(), "com.v3d.equalone.ACTION_NEED_PERMISSIONS",
                    new BundleBuilder().put("com.v3d.eqcore.equalone.EXTRA_PERMISSIONS", (Serializable) new ArrayList<>(collection)).getBundle());
        }
    }

    public final Collection<String> filterMissingPermissions(@Nullable Collection<String> collection) {
        // Null input returns null, which requestPermissions then ignores. The result is a set, so
        // duplicates collapse.
        if (collection != null) {
            Set<String> missingPermissions = new HashSet<>();
            for (String permission : collection) {
                if (!hasPermission(permission)) {
                    missingPermissions.add(permission);
                }
            }

            return missingPermissions;
        }

        return null;
    }

    public final void fillPermissionStates(Map<String, Boolean> permissionStates) {
        for (String permission : getRequestedPermissions()) {
            permissionStates.put(permission, isPermissionGranted(permission));
        }
    }

    public final Collection<String> collectRequiredPermissions() {
        Set<String> requiredPermissions = new HashSet<>();
        // Forms the union of getRequiredPermissions over every registered manager; null managers
        // and null lists are skipped.
        for (Map.Entry<String, AbstractManager> entry : ((Map<String, AbstractManager>) configStore.getManagers()).entrySet()) {
            if (entry.getValue() != null) {
                Collection<String> currentRequiredPermissions = entry.getValue().getRequiredPermissions();
                if (currentRequiredPermissions != null) {
                    requiredPermissions.addAll(currentRequiredPermissions);
                }
            }
        }

        return requiredPermissions;
    }

    public final String[] getRequestedPermissions() {
        PackageManager packageManager = getContext().getPackageManager();
        String myPackageName = getContext().getPackageName();

        String[] requestedPermissions;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(myPackageName, PackageManager.GET_PERMISSIONS);
            requestedPermissions = packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            requestedPermissions = new String[0];
        }

        return requestedPermissions;
    }

    public final Map<String, Boolean> getCurrentPermissionStates() {
        Map<String, Boolean> currentPermissionStates = new HashMap<>();
        fillPermissionStates(currentPermissionStates);

        return currentPermissionStates;
    }

    @Override
    public void onPermissionsChanged() {
        refreshPermissions();
    }

    @Nullable
    @Override
    public String getName() {
        return null;
    }

    @Override
    public void start() {
        // With an invalid config, start returns before registering the observer or refreshing.
        if (!((BooleanFlagCriteria)getConfig()).isValid()) {
            return;
        }

        if (!observing) {
            observing = true;
            observable.addObserver(this);
        }

        // The refresh runs before the request so the saved record reflects current grants. The
        // request then covers what the registered managers need but lack.
        refreshPermissions();

        requestPermissions(filterMissingPermissions(collectRequiredPermissions()));
    }

    @Override
    public void stop(EQKpiEvents events) {
        releaseResources();
        // Clearing the flag lets a later start register the observer again.
        observable.deleteObserver(this);
        observing = false;
    }

    private static final String PREFS_NAME = "com.v3d.eqcore.PERMISSIONS";
    public final HashMap<String, Boolean> loadSavedPermissionStates() {
        HashMap<String, Boolean> savedPermissionStates = new HashMap<>();
        for (String permission : getRequestedPermissions()) {
            // A permission with no stored value loads as false. On a first run, any already
            // granted permission therefore counts as changed at the first refresh and triggers the
            // restart and boot KPI.
            boolean state = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .getBoolean("com.v3d.equalcore.internal.permission." + permission, false);

            savedPermissionStates.put(permission, state);
        }

        return savedPermissionStates;
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Other update arguments are ignored.
        if (arg instanceof ConfigUpdateEvent) {
            ConfigUpdateEvent configEvent = (ConfigUpdateEvent) arg;

            refreshPermissions();

            // Unlike start, the permissions come from the new config's descriptors, not from every
            // registered manager.
            Collection<String> permissions = collectPermissionsFromStates(configEvent.getConfig().getDescriptors());
            requestPermissions(filterMissingPermissions(permissions));
        }
    }

    /**
     * Collects permissions for each valid descriptor whose key names a registered manager. A
     * KpiProviderHost with an ItemSet state contributes all its telephony host providers'
     * permissions, plus those of KPI providers whose configuration class maps to an enabled item.
     * A KpiProviderHost with any other state contributes nothing, and other managers contribute
     * their getRequiredPermissions.
     */
    public final Collection<String> collectPermissionsFromStates(Map<String, Matchable> providerConfigurationStates) {
        Set<String> requiredPermissions = new HashSet<>();
        for (Map.Entry<String, Matchable> entry : providerConfigurationStates.entrySet()) {
            Matchable state = entry.getValue();
            if (state.isValid()) {
                AbstractManager module = (AbstractManager) configStore.getManagers().get(entry.getKey());
                if (module != null) {
                    if (module instanceof KpiProviderHost) {
                        if (state instanceof ItemSet) {
                            KpiProviderHost moduleInterface = (KpiProviderHost) module;
                            List<InformationProvider<?>> telephonyHItems = moduleInterface.getTelephonyHost().getProviders();
                            for (InformationProvider telHItem : telephonyHItems) {
                                requiredPermissions.addAll(telHItem.requiredPermissions());
                            }

                            ItemSet itemSet = (ItemSet) state;
                            for (Map.Entry<String, AbstractKpiProvider> kpiProvider : moduleInterface.getProviders().entrySet()) {
                                // The item is looked up by the class of the provider's
                                // configuration; a missing or disabled item skips that provider's
                                // permissions.
                                ConfigurationSource itemProvider = itemSet.getItem(kpiProvider.getValue().getConfiguration().getClass());
                                if (itemProvider == null || !itemProvider.isEnabled()) {
                                    continue;
                                }

                                String[] permissions = kpiProvider.getValue().getRequiredPermissions();
                                if (permissions != null) {
                                    requiredPermissions.addAll(Arrays.asList(permissions));
                                }
                            }
                        }
                    } else {
                        Collection<String> permissions = module.getRequiredPermissions();
                        if (permissions != null) {
                            requiredPermissions.addAll(permissions);
                        }
                    }
                }
            }
        }

        return requiredPermissions;
    }
}
