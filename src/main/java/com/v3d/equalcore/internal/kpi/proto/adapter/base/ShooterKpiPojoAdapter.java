/*
 * Converts a shooter KPI between its domain object and the protobuf Kpi message, in both
 * directions. Reading fills the builder from the top-level Kpi fields and, when present, from the
 * nested mscore message, handing each sub-message to its own part adapter. Writing starts from the
 * message the full base adapter produces, then builds a new mscore holding the shooter, IP
 * address, UDP and Wi-Fi access point data, and returns a copy of the base with that mscore
 * attached. The class keeps no state, and each call creates fresh part adapters.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.base;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.UrlParser;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;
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
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.ShooterUdpPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.SimPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TechnoEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiAccessPointsBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiAccessPointsEndPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.WifiEndPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import fr.v3d.model.proto.Int32Value;
import fr.v3d.model.proto.IpAddress;
import fr.v3d.model.proto.Kpi;
import fr.v3d.model.proto.Mscore;
import fr.v3d.model.proto.Shooter;

/**
 * Maps ShooterKpi to protobuf Kpi, and the service of every KPI read back is forced to SHOOTER.
 */
public class ShooterKpiPojoAdapter implements KpiProtoAdapter<ShooterKpi, Kpi> {

    @Override
    @NonNull
    public ShooterKpi generateKpiFromProtocolBuffer(@NonNull Kpi pbKpi, @Nullable Integer id) {

        ShooterKpi.Builder kpiBuilder = ShooterKpi.newBuilder();
        Mscore pbMscore = pbKpi.mscore;
        // The Wi-Fi end part is converted before the mscore block because that block writes the
        // ISP name into it. The part is only attached to the builder further down, so it carries
        // that name when it is set.
        EQWiFiKpiPart wiFiKpiPart = new WifiEndPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.wifi_end);
        // Without an mscore message, the shooter, IP address and UDP parts are never set on the
        // builder, and the Wi-Fi end part keeps no ISP name.
        if (pbMscore != null) {
            ShooterKpiPart shooterKpiPart = new ShooterPartPojoAdapter().generateKpiFromProtocolBuffer(pbMscore.shooter);
            //Shooter test type
            shooterKpiPart.setTypeTest(ProtocolBufferWrapper.getValue(pbMscore.mscore_test));

            // The server string can be null, so it is checked before being split into URL and
            // port.
            String mscoreServer= ProtocolBufferWrapper.getValue(pbMscore.mscore_server);
            //Shooter test type
            shooterKpiPart.setTypeTest(ProtocolBufferWrapper.getValue(pbMscore.mscore_test));
            // The score module comes straight from mscore_module. When writing, the same field is
            // filled from getMscoreModule.
            shooterKpiPart.setScoreModule(ProtocolBufferWrapper.getValue(pbMscore.mscore_module));
            // Shooter Url and Port
            if (mscoreServer != null) {
                // When the parser returns null, URL and port stay unset on the part. Otherwise the
                // first element becomes the URL and the second the port.
                Pair<String, Integer> serverData = UrlParser.parseHostAndPort(mscoreServer);
                if (serverData != null) {
                    shooterKpiPart.setUrl(serverData.first);
                    shooterKpiPart.setPort(serverData.second);
                }
            }
            kpiBuilder.setShooterKpiPart(shooterKpiPart);

            // ISP name
            if (pbMscore.shooter.ipAddress != null) {
                wiFiKpiPart.setInternetServiceProvider(
                        ProtocolBufferWrapper.getValue(pbMscore.shooter.ipAddress.internet_provider_service)
                );
            }
            kpiBuilder.setIpAddressKpiPart(new IpAddressPartPojoAdapter().generateKpiFromProtocolBuffer(pbMscore.shooter.ipAddress));
            kpiBuilder.setShooterUdpKpiPart(new ShooterUdpPartPojoAdapter().generateKpiFromProtocolBuffer(pbMscore.shooter));
        }

        // The id is set only when the caller supplies one, for example a stored row id. Otherwise
        // the builder keeps its default.
        if (id != null) {
            kpiBuilder.setId(id);
        }

        kpiBuilder
            .setRadioInfoStart(new RadioBeginFullPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.radio_begin))
            .setNetworkInfos(new NetworkPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.network))
            .setRadioInfoEnd(new RadioEndPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.radio_end))
            .setWifiInfoStart(new WifiBeginPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.wifi_begin));

        Int32Value pbIteration = pbKpi.iteration;
        if (pbIteration != null) {
            kpiBuilder.setIteration(pbIteration.value);
        }

        kpiBuilder
            .setWifiInfoEnd(wiFiKpiPart)
            .setDeviceInformationKpiPart(new DeviceInformationPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.device_information))
            .setCustomKpiPart(new CustomPartPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.custom))
            .setActivity(new ActivityPartPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.activity));

        Int32Value pbEventId = pbKpi.event_id;
        if (pbEventId != null) {
            // The wrapped value is an Integer. Checking it for null before assigning it to the int
            // below avoids a NullPointerException during unboxing.
            Integer eventID = pbEventId.value;
            if (eventID != null) {
                int eId = eventID;
                // The event id is used as an index into the EQKpiEvents constants. With ten
                // constants, an id of 10 or more is dropped and the event id stays unset.
                if (EQKpiEvents.values().length > eId) kpiBuilder.setEventId(EQKpiEvents.values()[eId]);
                // Else don't take good value of event ID
            }

        }
        Int32Value pbModeId = pbKpi.mode_id;

        // The mode is resolved from its numeric key through the service-mode lookup, and only when
        // mode_id is present.
        if (pbModeId != null) kpiBuilder.setMode(EQServiceFactory.EQServiceModeInternal.getServiceModeForKey(pbModeId.value));
        // The raw kpi_type string is kept as the service name, while the service itself is always
        // SHOOTER whatever that string says.
        kpiBuilder
            .setServiceName(pbKpi.kpi_type)
            .setService(EQService.SHOOTER)
            .setTimezoneId(ProtocolBufferWrapper.getValue(pbKpi.timezone_agent))
            .setSessionId(ProtocolBufferWrapper.getValue(pbKpi.created_at_agent_ms))
            .setCampaignId(ProtocolBufferWrapper.getValue(pbKpi.campaign_id))
            .setScenarioId(ProtocolBufferWrapper.getValue(pbKpi.scenario_id))
            .setConnectionId(ProtocolBufferWrapper.getValue(pbKpi.connection_id));
        // The group id is set only when present, so the builder default is kept when the message
        // has none.
        Integer pbGroupId = ProtocolBufferWrapper.getValue(pbKpi.group_id);
        if (pbGroupId != null) {
            kpiBuilder.setGroupId(pbGroupId);
        }
        kpiBuilder
            .setSimInfos(new SimPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.sim))
            .setBatteryInfoStart(new BatteryBeginPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.battery_begin))
            .setBatteryInfoEnd(new BatteryEndPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.battery_end))
            .setTechnologyStart(new TechnoBeginPojoAdapter().generateTechnoKpiFromProtocolBuffer(pbKpi.techno_begin))
            .setTechnologyEnd(new TechnoEndPojoAdapter().generateTechnoKpiFromProtocolBuffer(pbKpi.techno_end))
            .setGpsInfos(new GpsPojoAdapter().generateKpiFromProtocolBuffer(pbKpi.gps));

        return kpiBuilder.build();
    }

    @Override
    @NonNull
    public Kpi generateProtocolBufferFromKpi(@NonNull ShooterKpi kpi) {

        // The full base adapter fills every common KPI part. This method only adds the mscore
        // sub-message on top.
        Kpi basePB = new KpiFullPojoAdapter().generateProtocolBufferFromKpi(kpi);

        Shooter wShooter = new ShooterPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getShooterKpiPart());
        IpAddress wIpAddress = new IpAddressPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getIpAddressKpiPart());
        // When the shooter part yields no message, an empty builder is used so the IP address and
        // UDP fields can still be written. Otherwise the builder starts with the shooter message's
        // fields.
        Shooter.Builder shooterBuilder = wShooter != null
                ? wShooter.newBuilder()
                : new Shooter.Builder();
        // This sets the shooter builder's IP address to the one from the KPI's IP address part.
        shooterBuilder = shooterBuilder.ipAddress(wIpAddress);

        Shooter wShooterUdpPart = new ShooterUdpPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getShooterUdpKpiPart());

        // The UDP adapter returns its own Shooter message. Its seven throughput and server fields
        // are copied onto the shared shooter builder, replacing any values the shooter part set
        // for them, nulls included.
        if (wShooterUdpPart != null) {
            shooterBuilder
                .th_max(wShooterUdpPart.th_max)
                .max_theoretical_throughput(wShooterUdpPart.max_theoretical_throughput)
                .number_of_servers(wShooterUdpPart.number_of_servers)
                .number_of_selected_servers(wShooterUdpPart.number_of_selected_servers)
                .number_of_used_servers(wShooterUdpPart.number_of_used_servers)
                .multi_server_list(wShooterUdpPart.multi_server_list)
                .max_th_been_reached(wShooterUdpPart.max_th_been_reached);
        }

        // mscore
        Mscore.Builder builder = new Mscore.Builder()
            .shooter(shooterBuilder.build())
            .mscore_test(kpi.getShooterKpiPart() != null ? ProtocolBufferWrapper.getValue(kpi.getShooterKpiPart().getProtoTypeTest()) : null)
            .mscore_server(ProtocolBufferWrapper.getValue(kpi.getUrl()))
            .mscore_module(ProtocolBufferWrapper.getValue(kpi.getMscoreModule()))
            .wifi_ap(new WifiAccessPointsBeginPojoAdapter().generateProtocolBufferFromKpi(kpi.getWifiAccessPointKpiPart()))
            .wifi_ap_end(new WifiAccessPointsEndPojoAdapter().generateProtocolBufferFromKpi(kpi.getWifiAccessPointKpiPartEnd()))
            .beacon(new BeaconPartPojoAdapter().generateProtocolBufferFromKpi(kpi.getBeaconKpiPart()));
        // The test type is null when the KPI has no shooter part. The server is written from
        // getUrl, while reading parses mscore_server back into separate URL and port.
        Mscore mscore = builder.build();

        // The base message is copied with its mscore field set to the new value, so any mscore
        // from the base adapter is replaced.
        return basePB.newBuilder().mscore(mscore).build();

    }

}
