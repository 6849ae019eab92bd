/*
 * Converts between the wire-format Kpi message and the ScoringKpi model, with the scoring data
 * held in the mscore sub-message. Reading builds a ShooterKpiPart from mscore.shooter plus the
 * mscore test, module and server fields. It copies the shooter's internet provider into the
 * end-of-test Wi-Fi part and fills the remaining common parts through freshly created part
 * adapters. Writing lets KpiFullPojoAdapter produce the common fields. It then assembles an Mscore
 * message holding the shooter with its nested IP address, test type, server, module, Wi-Fi access
 * points and beacon, and sets it on the common message.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.UrlParser;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiProtoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ActivityPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BeaconPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.CustomPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.DeviceInformationPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.IpAddressPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.NetworkPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioBeginFullPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.RadioEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ShooterPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiAccessPointsBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiAccessPointsEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.IpAddress;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Mscore;
import fr.v3d.model.proto.Shooter;

/**
 * Proto buffer pojo for {@link ScoringKpi}
 */
public class ScoringKpiPojoAdapter implements KpiProtoAdapter<ScoringKpi, Kpi> {

    @Override
    @NonNull
    public ScoringKpi generateKpiFromProtocolBuffer(@NonNull Kpi kpi, @Nullable Integer id) {

        ScoringKpi.Builder builder = ScoringKpi.newBuilder();

        Mscore mscore = kpi.mscore;
        // The end Wi-Fi part is built before the mscore branch because that branch may write the
        // internet provider into it. It is placed on the builder only further down.
        EQWiFiKpiPart wiFiKpiPart = new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_end);
        // Without mscore, no shooter part is set here, and the Wi-Fi end part keeps only what its
        // adapter produced.
        if (mscore != null) {

            ShooterKpiPart shooterKpiPart = new ShooterPartPojoAdapter().generateKpiFromProtocolBuffer(mscore.shooter);
            // Test type and module from mscore are set on the part the shooter adapter returned.
            shooterKpiPart.setTypeTest(ProtocolBufferWrapper.getValue(mscore.mscore_test));
            shooterKpiPart.setScoreModule(ProtocolBufferWrapper.getValue(mscore.mscore_module));
            String mscoreServer = ProtocolBufferWrapper.getValue(mscore.mscore_server);
            if (mscoreServer != null) {
                // The server string is split into host and port. The pair's first element is cast
                // to String and its second to Integer. When parsing yields null, URL and port stay
                // as the shooter adapter left them.
                Pair urlPortPair = UrlParser.parseHostAndPort(mscoreServer);
                if (urlPortPair != null) {
                    shooterKpiPart.setUrl((String) urlPortPair.first);
                    shooterKpiPart.setPort((Integer) urlPortPair.second);
                }
            }
            builder.setShooterKpiPart(shooterKpiPart);

            // The provider is only read when the shooter carries an IP address.
            if (mscore.shooter.ipAddress != null) {
                // The provider is stored on the Wi-Fi end part, not on the IP address part, so the
                // built ScoringKpi exposes it through its Wi-Fi end info.
                wiFiKpiPart.setInternetServiceProvider(ProtocolBufferWrapper.getValue(mscore.shooter.ipAddress.internet_provider_service));
            }
            // Whenever mscore exists, the IP address part is set here, even when the shooter's
            // address is null; the adapter receives the null as it is.
            builder.setIpAddressKpiPart(new IpAddressPartPojoAdapter().generateKpiFromProtocolBuffer(mscore.shooter.ipAddress));
        }
        // A null id leaves the builder's id untouched.
        if (id != null) {
            builder.setId(id);
        }
        builder.setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_begin))
                .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(kpi.network))
                .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.radio_end))
                .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.wifi_begin));
        // Iteration is read through .value only when its wrapper exists.
        if (kpi.iteration != null) {
            builder.setIteration(kpi.iteration.value);
        }
        // This is the same Wi-Fi part instance that may have received the provider in the mscore
        // branch.
        builder.setWifiInfoEnd(wiFiKpiPart)
                .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(kpi.device_information))
                .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.custom))
                .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(kpi.activity));

        // setting eventId
        if (kpi.event_id != null && EQKpiEvents.values().length > kpi.event_id.value) {
            // The wrapped value indexes EQKpiEvents.values(). If there were 5 constants, 2 would
            // pick the third one and 5 would leave the event unset.
            builder.setEventId(EQKpiEvents.values()[kpi.event_id.value]);
        }

        // setting mode
        if (kpi.mode_id != null) {
            // Mode is resolved by key through EQServiceModeInternal.
            builder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(kpi.mode_id.value));
        }

        // The service is fixed to SCORING; kpi_type is copied only as the service name, and the
        // session id comes from the agent's creation time in milliseconds.
        builder.setServiceName(kpi.kpi_type)
                .setService(EQService.SCORING)
                .setTimezoneId(ProtocolBufferWrapper.getValue(kpi.timezone_agent))
                .setSessionId(ProtocolBufferWrapper.getValue(kpi.created_at_agent_ms))
                .setCampaignId(ProtocolBufferWrapper.getValue(kpi.campaign_id))
                .setScenarioId(ProtocolBufferWrapper.getValue(kpi.scenario_id))
                .setConnectionId(ProtocolBufferWrapper.getValue(kpi.connection_id));

        // setting group id
        Integer groupId = ProtocolBufferWrapper.getValue(kpi.group_id);
        // The group id is set only when the unwrapped value is non-null.
        if (groupId != null) {
            builder.setGroupId(groupId);
        }

        builder.setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(kpi.sim))
                .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_begin))
                .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(kpi.battery_end))
                .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_begin))
                .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(kpi.techno_end))
                .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(kpi.gps));

        // setting ip address from shooter
        if (mscore != null) {
            // This runs after every other part and sets the IP address part again, this time only
            // when the shooter's address has a provider value. With no provider, the part set in
            // the first mscore branch stays.
            IpAddress ipAddress = mscore.shooter.ipAddress;
            if (ipAddress != null && ipAddress.internet_provider_service != null) {
                builder.setIpAddressKpiPart(new IpAddressPartPojoAdapter().generateKpiFromProtocolBuffer(ipAddress));
            }
        }

        return builder.build();
    }

    @Override
    @NonNull
    public Kpi generateProtocolBufferFromKpi(@NonNull ScoringKpi model) {
        KpiFullPojoAdapter kpiPojoAdapter = new KpiFullPojoAdapter();
        // KpiFullPojoAdapter supplies the fields common to KPI types; this method only builds the
        // mscore sub-message.
        Kpi tmpKpi = kpiPojoAdapter.generateProtocolBufferFromKpi(model);
        Mscore.Builder builder = new Mscore.Builder();

        ShooterPartPojoAdapter shooterImp = new ShooterPartPojoAdapter();
        // The shooter message is built from the model's shooter part and may come back null.
        Shooter shooter = shooterImp.generateProtocolBufferFromKpi(model.getShooterKpiPart());
        Shooter.Builder shooterBuilder;
        // A null shooter still yields an empty Shooter builder. The IP address therefore always
        // has a shooter to be nested in, and the Mscore always carries a shooter.
        if (shooter != null) {
            shooterBuilder = shooter.newBuilder();
        } else {
            shooterBuilder = new Shooter.Builder();
        }
        IpAddressPartPojoAdapter IpImp = new IpAddressPartPojoAdapter();
        IpAddress ipAddress = IpImp.generateProtocolBufferFromKpi(model.getIpAddressKpiPart());
        // The IP address is nested in the shooter, which is where the reading method finds it.
        shooter = shooterBuilder.ipAddress(ipAddress).build();

        builder.shooter(shooter);

        // The test type is read through getProtoTypeTest only when a shooter part exists; a null
        // part leaves mscore_test unset.
        if (model.getShooterKpiPart() != null) {
            builder.mscore_test(ProtocolBufferWrapper.getValue(model.getShooterKpiPart().getProtoTypeTest()));
        }

        // Server and module are taken from the ScoringKpi itself, not from its shooter part.
        builder.mscore_server(
                ProtocolBufferWrapper.getValue(model.getUrl()));
        builder.mscore_module(
                ProtocolBufferWrapper.getValue(model.getMscoreModule()));

        // The start and end Wi-Fi access point parts and the beacon part are each converted by
        // their own adapter into the mscore message.
        builder.wifi_ap(new WifiAccessPointsBeginPojoAdapter().generateProtocolBufferFromKpi(model.getWifiAccessPointKpiPart()));
        builder.wifi_ap_end(new WifiAccessPointsEndPojoAdapter().generateProtocolBufferFromKpi(model.getWifiAccessPointKpiPartEnd()));
        builder.beacon(new BeaconPartPojoAdapter().generateProtocolBufferFromKpi(model.getBeaconKpiPart()));

        // The finished Mscore is set on a builder started from the common message, and that Kpi is
        // returned.
        return tmpKpi.newBuilder().mscore(builder.build()).build();
    }
}
