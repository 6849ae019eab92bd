/*
 * Exposes the alerting manager to other processes through one AlertingManagerApi.Stub built in the
 * constructor, kept in the inherited value field and handed out by computeValue. Single alerts
 * arrive wrapped in a Bundle under "BUNDLE_KEY_ALERT" and go through unpackAlert, which keeps only
 * AbstractAlert instances. Lists of alerts go back through packAlerts under "BUNDLE_KEY_ALERTS".
 * The stub holds no alert state of its own: every method looks up the manager again through
 * loadAlertManager and returns whatever the manager gives.
 */
package com.v3d.equalcore;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.v3d.equalcore.external.manager.alerting.alert.EQAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQApplicationVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQBatteryAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQCellularVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQNoCoverageAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQOutgoingCallDurationAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQRoamingVolumeAlert;
import com.v3d.equalcore.external.manager.alerting.alert.EQWiFiVolumeAlert;

import java.util.ArrayList;
import java.util.List;

public class AlertingStub extends AbstractValueSupplier {

    public AlertingStub() {
        // Each override below takes the manager from loadAlertManager on that call, so a manager
        // registered with KernelApi after construction is still picked up.
        value = new AlertingManagerApi.Stub() {
            @Override
            public void setAlerts(Bundle bundle) {
                // A null bundle, or an alert that is not an AbstractAlert, is ignored without
                // error.
                AbstractAlert eqAlert = AlertingStub.this.unpackAlert(bundle);
                if (eqAlert != null) {
                    AlertingStub.this.loadAlertManager().createOrUpdateAlert(eqAlert);
                }
            }

            @Override
            public void addAlerts(Bundle bundle) {
                AbstractAlert eqAlert = AlertingStub.this.unpackAlert(bundle);
                if (eqAlert != null) {
                    AlertingStub.this.loadAlertManager().removeAlert(eqAlert);
                }
            }

            @Override
            public Bundle getAlerts() {
                // The manager's list travels back as a single parcelable list inside a new Bundle;
                // a caller reads it with the key "BUNDLE_KEY_ALERTS".
                Bundle bundle = AlertingStub.this.packAlerts(AlertingStub.this.loadAlertManager().getAlerts());
                return bundle;
            }

            @Override
            public EQApplicationVolumeAlert getApplicationVolumeAlert(long timestamp) {
                // The typed getters pass the timestamp straight through; what a timestamp with no
                // matching alert yields is left to the manager.
                return AlertingStub.this.loadAlertManager().getApplicationVolumeAlert(timestamp);
            }

            @Override
            public EQBatteryAlert getBatteryAlert(long timestamp) {
                return AlertingStub.this.loadAlertManager().getBatteryAlert(timestamp);
            }

            @Override
            public EQCellularVolumeAlert getCellularVolumeAlert(long timestamp) {
                return AlertingStub.this.loadAlertManager().getCellularVolumeAlert(timestamp);
            }

            @Override
            public EQNoCoverageAlert getNoCoverageAlert(long timestamp) {
                return AlertingStub.this.loadAlertManager().getNoCoverageAlert(timestamp);
            }

            @Override
            public EQOutgoingCallDurationAlert getOutgoingCallDurationAlert(long timestamp) {
                return AlertingStub.this.loadAlertManager().getOutgoingCallDurationAlert(timestamp);
            }

            @Override
            public EQRoamingVolumeAlert getRoamingVolumeAlert(long timestamp) {
                return AlertingStub.this.loadAlertManager().getRoamingVolumeAlert(timestamp);
            }

            @Override
            public EQWiFiVolumeAlert getWifiVolumeAlert(long timestamp) {
                return AlertingStub.this.loadAlertManager().getWifiVolumeAlert(timestamp);
            }

            @Override
            public boolean isAlertActive(long timestamp) {
                return AlertingStub.this.loadAlertManager().deleteAlert(timestamp);
            }

            @Override
            public EQApplicationVolumeAlert prepareApplicationVolumeAlert() {
                // The prepare methods return the manager's result as is; the stub keeps no
                // reference to the prepared alert.
                return AlertingStub.this.loadAlertManager().prepareApplicationVolumeAlert();
            }

            @Override
            public EQBatteryAlert prepareBatteryAlert() {
                return AlertingStub.this.loadAlertManager().prepareBatteryAlert();
            }

            @Override
            public EQCellularVolumeAlert prepareCellularVolumeAlert() {
                return AlertingStub.this.loadAlertManager().prepareCellularVolumeAlert();
            }

            @Override
            public EQNoCoverageAlert prepareNoCoverageAlert() {
                return AlertingStub.this.loadAlertManager().prepareNoCoverageAlert();
            }

            @Override
            public EQOutgoingCallDurationAlert prepareOutgoingCallDurationAlert() {
                return AlertingStub.this.loadAlertManager().prepareOutgoingCallDurationAlert();
            }

            @Override
            public EQRoamingVolumeAlert prepareRoamingVolumeAlert() {
                return AlertingStub.this.loadAlertManager().prepareRoamingVolumeAlert();
            }

            @Override
            public EQWiFiVolumeAlert prepareWifiVolumeAlert() {
                return AlertingStub.this.loadAlertManager().prepareWifiVolumeAlert();
            }

            @Override
            public ArrayList<EQApplicationVolumeAlert> getApplicationVolumeAlerts() {
                // The list getters return the manager's ArrayList directly, with no wrapping in a
                // Bundle, unlike getAlerts.
                return AlertingStub.this.loadAlertManager().getApplicationVolumeAlerts();
            }

            @Override
            public ArrayList<EQBatteryAlert> getBatteryAlerts() {
                return AlertingStub.this.loadAlertManager().getBatteryAlerts();
            }

            @Override
            public ArrayList<EQCellularVolumeAlert> getCellularVolumeAlerts() {
                return AlertingStub.this.loadAlertManager().getCellularVolumeAlerts();
            }

            @Override
            public ArrayList<EQNoCoverageAlert> getNoCoverageAlerts() {
                return AlertingStub.this.loadAlertManager().getNoCoverageAlerts();
            }

            @Override
            public ArrayList<EQOutgoingCallDurationAlert> getOutgoingCallDurationAlerts() {
                return AlertingStub.this.loadAlertManager().getOutgoingCallDurationAlerts();
            }

            @Override
            public ArrayList<EQRoamingVolumeAlert> getRoamingVolumeAlerts() {
                return AlertingStub.this.loadAlertManager().getRoamingVolumeAlerts();
            }

            @Override
            public ArrayList<EQWiFiVolumeAlert> getWifiVolumeAlerts() {
                return AlertingStub.this.loadAlertManager().getWifiVolumeAlerts();
            }

            @Override
            public void clearAlerts() {
                AlertingStub.this.loadAlertManager().clearAlerts();
            }

            @Override
            public boolean hasAlert(long alertId) {
                // This is the only lookup keyed by an alert id; the other single-alert methods
                // take a timestamp.
                return AlertingStub.this.loadAlertManager().hasAlert(alertId);
            }

            @Override
            public boolean cancelAlert(long timestamp) {
                return AlertingStub.this.loadAlertManager().isAlertActive(timestamp);
            }
        };
    }

    @Override
    public Object computeValue() {
        // Returns the one Stub built in the constructor, so every caller shares the same binder
        // object.
        return value;
    }

    /**
     * The raw List is cast to ArrayList, so any other List implementation throws
     * ClassCastException here, and its elements must be Parcelable for putParcelableArrayList. A
     * null list is stored as a null value under the key.
     */
    public final Bundle packAlerts(List list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("BUNDLE_KEY_ALERTS", (ArrayList) list);
        return bundle;
    }

    /**
     * Returns null in three cases: the bundle is null, the key "BUNDLE_KEY_ALERT" is missing, or
     * the parcelable is an EQAlert that is not an AbstractAlert.
     */
    public final AbstractAlert unpackAlert(Bundle bundle) {
        if (bundle != null) {
            // The Bundle must get this class's loader before it is read, so unparcelling can
            // resolve the alert classes; otherwise reading can fail with a ClassNotFoundException
            // or BadParcelableException.
            bundle.setClassLoader(this.getClass().getClassLoader());
            // BundleCompat.getParcelable takes the expected class and returns null when the key is
            // absent.
            EQAlert eqAlert = BundleCompat.getParcelable(bundle, "BUNDLE_KEY_ALERT", EQAlert.class);
            if ((eqAlert instanceof AbstractAlert)) {
                return ((AbstractAlert) eqAlert);
            }
        }

        return null;
    }

    public final AlertManager loadAlertManager() {
        // Looks the manager up on every call with no caching. The cast throws ClassCastException
        // if what is registered under "alerting_manager" is not an AlertManager.
        return (AlertManager) KernelApi.getManager("alerting_manager");
    }
}
