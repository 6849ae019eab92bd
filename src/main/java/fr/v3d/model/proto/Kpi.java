/*
 * Models one KPI record as a Wire protobuf message with 51 nullable fields, each written only when
 * non-null. Tags 1–11 form a header of scalar and wrapped values, 12–33 hold begin and end
 * snapshots, location and identifier parts, and 34–51 hold parts named after applications and
 * services. Builder collects fields, and build() passes them positionally to the full constructor.
 * ProtoAdapter_Kpi sizes, writes and reads every field under its tag, delegates nested parts to
 * each type's ADAPTER, and keeps unrecognised fields as raw bytes.
 */
package fr.v3d.model.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One KPI as uploaded by the agent: the common header (timestamps, type, mode, scenario,
 * campaign), the parts measured at the start and end of the session, and the part of the service
 * that produced it.
 */
public final class Kpi extends Message<Kpi, Kpi.Builder> {
  /**
   * Static, so it exists before any constructor passes it to Message; every Kpi shares this one
   * adapter for its encode and decode helpers.
   */
  public static final ProtoAdapter<Kpi> ADAPTER = new ProtoAdapter_Kpi();

  /**
   * Message is Serializable; the id is pinned at 0 instead of being computed from the class shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * One of only two unwrapped fields: a plain Long, so null means "not sent". Zero is still
   * written when set, costing 2 bytes (key plus one varint byte).
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp_agent;

  /**
   * Wrapped, so three states are possible: null (not written), a wrapper with a null value
   * (written as key plus zero length, 2 bytes), or a wrapper holding a number.
   */
  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value created_at_agent_ms;

  /**
   * The other unwrapped field: a plain String encoded as UTF-8 with a length prefix. An empty
   * string is written, because only null is skipped.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String kpi_type;

  /**
   * A StringValue wrapper; its layout lives in StringValue, and this class only sizes, writes and
   * reads it as a nested message under tag 4.
   */
  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue timezone_agent;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value mode_id;

  /**
   * The only header identifier wrapped as 64-bit. The others in tags 5 to 11 are Int32Value, so
   * changing a width here means changing the field type, both constructors, the Builder and the
   * adapter cases together.
   */
  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value scenario_id;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value event_id;

  /**
   * Tag 8 is a separate field from connection at tag 51; the names are close but the types and
   * tags differ.
   */
  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value connection_id;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value iteration;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value campaign_id;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value group_id;

  /**
   * From tag 12 the fields are whole nested messages whose contents are defined in their own
   * classes; this class only carries them.
   */
  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Sim#ADAPTER"
  )
  public final Sim sim;

  /**
   * Tags 13 to 20 come in begin/end pairs (battery, technology, radio, wifi), each side with its
   * own type, so either side can be present without the other.
   */
  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.BatteryBegin#ADAPTER"
  )
  public final BatteryBegin battery_begin;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.BatteryEnd#ADAPTER"
  )
  public final BatteryEnd battery_end;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.TechnologyBegin#ADAPTER"
  )
  public final TechnologyBegin techno_begin;

  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.TechnologyEnd#ADAPTER"
  )
  public final TechnologyEnd techno_end;

  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.RadioBegin#ADAPTER"
  )
  public final RadioBegin radio_begin;

  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.RadioEnd#ADAPTER"
  )
  public final RadioEnd radio_end;

  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.WifiBegin#ADAPTER"
  )
  public final WifiBegin wifi_begin;

  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.WifiEnd#ADAPTER"
  )
  public final WifiEnd wifi_end;

  /**
   * Tags 21 to 27 are independent single parts. Any subset may be present, and each is sized and
   * written only when non-null.
   */
  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.Gps#ADAPTER"
  )
  public final Gps gps;

  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.Activity#ADAPTER"
  )
  public final Activity activity;

  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.Custom#ADAPTER"
  )
  public final Custom custom;

  @WireField(
      tag = 24,
      adapter = "fr.v3d.model.proto.DeviceInformation#ADAPTER"
  )
  public final DeviceInformation device_information;

  @WireField(
      tag = 25,
      adapter = "fr.v3d.model.proto.HomeGateway#ADAPTER"
  )
  public final HomeGateway home_gateway;

  @WireField(
      tag = 26,
      adapter = "fr.v3d.model.proto.FixedLine#ADAPTER"
  )
  public final FixedLine fixed_line;

  @WireField(
      tag = 27,
      adapter = "fr.v3d.model.proto.Network#ADAPTER"
  )
  public final Network network;

  /**
   * Tags 28 to 30 are identifiers carried as StringValue wrappers, so an absent identifier is
   * distinguishable from an empty one.
   */
  @WireField(
      tag = 28,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue advertising_id;

  @WireField(
      tag = 29,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue v3d_id;

  @WireField(
      tag = 30,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue cluster_id;

  /**
   * Survey, boot and score parts under tags 31 to 33 follow the same null-means-absent rule as
   * every other nested field.
   */
  @WireField(
      tag = 31,
      adapter = "fr.v3d.model.proto.Survey#ADAPTER"
  )
  public final Survey survey;

  @WireField(
      tag = 32,
      adapter = "fr.v3d.model.proto.Boot#ADAPTER"
  )
  public final Boot boot;

  @WireField(
      tag = 33,
      adapter = "fr.v3d.model.proto.Mscore#ADAPTER"
  )
  public final Mscore mscore;

  /**
   * From tag 34 the field names switch to camelCase. On the wire only the tag number counts, so
   * renaming a field does not change the encoded bytes, while changing a tag does.
   */
  @WireField(
      tag = 34,
      adapter = "fr.v3d.model.proto.ApplicationUsage#ADAPTER"
  )
  public final ApplicationUsage applicationUsage;

  @WireField(
      tag = 35,
      adapter = "fr.v3d.model.proto.ApplicationStatistics#ADAPTER"
  )
  public final ApplicationStatistics applicationStatistics;

  @WireField(
      tag = 36,
      adapter = "fr.v3d.model.proto.DataApplication#ADAPTER"
  )
  public final DataApplication dataApplication;

  @WireField(
      tag = 37,
      adapter = "fr.v3d.model.proto.TimeBasedQuestionnaire#ADAPTER"
  )
  public final TimeBasedQuestionnaire timeBasedQuestionnaire;

  @WireField(
      tag = 38,
      adapter = "fr.v3d.model.proto.Ftp#ADAPTER"
  )
  public final Ftp ftp;

  @WireField(
      tag = 39,
      adapter = "fr.v3d.model.proto.HandsFree#ADAPTER"
  )
  public final HandsFree handsFree;

  @WireField(
      tag = 40,
      adapter = "fr.v3d.model.proto.Http#ADAPTER"
  )
  public final Http http;

  /**
   * Isho is the two-wrapper message defined in Isho.java; its redact also clears the unknown
   * fields of both wrappers.
   */
  @WireField(
      tag = 41,
      adapter = "fr.v3d.model.proto.Isho#ADAPTER"
  )
  public final Isho isho;

  @WireField(
      tag = 42,
      adapter = "fr.v3d.model.proto.Netstat#ADAPTER"
  )
  public final Netstat netstat;

  @WireField(
      tag = 43,
      adapter = "fr.v3d.model.proto.Ping#ADAPTER"
  )
  public final Ping ping;

  @WireField(
      tag = 44,
      adapter = "fr.v3d.model.proto.TimeBasedBearer#ADAPTER"
  )
  public final TimeBasedBearer timeBasedBearer;

  @WireField(
      tag = 45,
      adapter = "fr.v3d.model.proto.TimeBasedBearerAggregate#ADAPTER"
  )
  public final TimeBasedBearerAggregate timeBasedBearerAggregate;

  @WireField(
      tag = 46,
      adapter = "fr.v3d.model.proto.Battery#ADAPTER"
  )
  public final Battery battery;

  @WireField(
      tag = 47,
      adapter = "fr.v3d.model.proto.VideoStreaming#ADAPTER"
  )
  public final VideoStreaming videoStreaming;

  @WireField(
      tag = 48,
      adapter = "fr.v3d.model.proto.Voice#ADAPTER"
  )
  public final Voice voice;

  @WireField(
      tag = 49,
      adapter = "fr.v3d.model.proto.Web#ADAPTER"
  )
  public final Web web;

  @WireField(
      tag = 50,
      adapter = "fr.v3d.model.proto.Comlink#ADAPTER"
  )
  public final Comlink comlink;

  /**
   * Tag 51 is the highest field number. encodedSize, encode, decode and redact each end with this
   * field, and a new field would need a new tag above it.
   */
  @WireField(
      tag = 51,
      adapter = "fr.v3d.model.proto.Connection#ADAPTER"
  )
  public final Connection connection;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public Kpi(Long timestamp_agent, Int64Value created_at_agent_ms, String kpi_type,
      StringValue timezone_agent, Int32Value mode_id, Int64Value scenario_id, Int32Value event_id,
      Int32Value connection_id, Int32Value iteration, Int32Value campaign_id, Int32Value group_id,
      Sim sim, BatteryBegin battery_begin, BatteryEnd battery_end, TechnologyBegin techno_begin,
      TechnologyEnd techno_end, RadioBegin radio_begin, RadioEnd radio_end, WifiBegin wifi_begin,
      WifiEnd wifi_end, Gps gps, Activity activity, Custom custom,
      DeviceInformation device_information, HomeGateway home_gateway, FixedLine fixed_line,
      Network network, StringValue advertising_id, StringValue v3d_id, StringValue cluster_id,
      Survey survey, Boot boot, Mscore mscore, ApplicationUsage applicationUsage,
      ApplicationStatistics applicationStatistics, DataApplication dataApplication,
      TimeBasedQuestionnaire timeBasedQuestionnaire, Ftp ftp, HandsFree handsFree, Http http,
      Isho isho, Netstat netstat, Ping ping, TimeBasedBearer timeBasedBearer,
      TimeBasedBearerAggregate timeBasedBearerAggregate, Battery battery,
      VideoStreaming videoStreaming, Voice voice, Web web, Comlink comlink, Connection connection) {
    // Delegates with an empty ByteString; the order of the 51 arguments must mirror the full
    // constructor exactly, since many neighbouring parameters share a type.
    this(timestamp_agent, created_at_agent_ms, kpi_type, timezone_agent, mode_id, scenario_id, event_id, connection_id, iteration, campaign_id, group_id, sim, battery_begin, battery_end, techno_begin, techno_end, radio_begin, radio_end, wifi_begin, wifi_end, gps, activity, custom, device_information, home_gateway, fixed_line, network, advertising_id, v3d_id, cluster_id, survey, boot, mscore, applicationUsage, applicationStatistics, dataApplication, timeBasedQuestionnaire, ftp, handsFree, http, isho, netstat, ping, timeBasedBearer, timeBasedBearerAggregate, battery, videoStreaming, voice, web, comlink, connection, ByteString.EMPTY);
  }

  /**
   * Full form used by build() and by the short constructor. Decoded unknown fields arrive as the
   * last argument.
   */
  public Kpi(Long timestamp_agent, Int64Value created_at_agent_ms, String kpi_type,
      StringValue timezone_agent, Int32Value mode_id, Int64Value scenario_id, Int32Value event_id,
      Int32Value connection_id, Int32Value iteration, Int32Value campaign_id, Int32Value group_id,
      Sim sim, BatteryBegin battery_begin, BatteryEnd battery_end, TechnologyBegin techno_begin,
      TechnologyEnd techno_end, RadioBegin radio_begin, RadioEnd radio_end, WifiBegin wifi_begin,
      WifiEnd wifi_end, Gps gps, Activity activity, Custom custom,
      DeviceInformation device_information, HomeGateway home_gateway, FixedLine fixed_line,
      Network network, StringValue advertising_id, StringValue v3d_id, StringValue cluster_id,
      Survey survey, Boot boot, Mscore mscore, ApplicationUsage applicationUsage,
      ApplicationStatistics applicationStatistics, DataApplication dataApplication,
      TimeBasedQuestionnaire timeBasedQuestionnaire, Ftp ftp, HandsFree handsFree, Http http,
      Isho isho, Netstat netstat, Ping ping, TimeBasedBearer timeBasedBearer,
      TimeBasedBearerAggregate timeBasedBearerAggregate, Battery battery,
      VideoStreaming videoStreaming, Voice voice, Web web, Comlink comlink, Connection connection,
      ByteString unknownFields) {
    // Must run first: Message keeps the adapter and the unknown bytes, which unknownFields(),
    // equals and encode read later.
    super(ADAPTER, unknownFields);
    // Values are stored without null checks, copying or validation, so a Kpi with every field null
    // is valid and encodes only its unknown bytes.
    this.timestamp_agent = timestamp_agent;
    this.created_at_agent_ms = created_at_agent_ms;
    this.kpi_type = kpi_type;
    this.timezone_agent = timezone_agent;
    this.mode_id = mode_id;
    this.scenario_id = scenario_id;
    this.event_id = event_id;
    this.connection_id = connection_id;
    this.iteration = iteration;
    this.campaign_id = campaign_id;
    this.group_id = group_id;
    this.sim = sim;
    this.battery_begin = battery_begin;
    this.battery_end = battery_end;
    this.techno_begin = techno_begin;
    this.techno_end = techno_end;
    this.radio_begin = radio_begin;
    this.radio_end = radio_end;
    this.wifi_begin = wifi_begin;
    this.wifi_end = wifi_end;
    this.gps = gps;
    this.activity = activity;
    this.custom = custom;
    this.device_information = device_information;
    this.home_gateway = home_gateway;
    this.fixed_line = fixed_line;
    this.network = network;
    this.advertising_id = advertising_id;
    this.v3d_id = v3d_id;
    this.cluster_id = cluster_id;
    this.survey = survey;
    this.boot = boot;
    this.mscore = mscore;
    this.applicationUsage = applicationUsage;
    this.applicationStatistics = applicationStatistics;
    this.dataApplication = dataApplication;
    this.timeBasedQuestionnaire = timeBasedQuestionnaire;
    this.ftp = ftp;
    this.handsFree = handsFree;
    this.http = http;
    this.isho = isho;
    this.netstat = netstat;
    this.ping = ping;
    this.timeBasedBearer = timeBasedBearer;
    this.timeBasedBearerAggregate = timeBasedBearerAggregate;
    this.battery = battery;
    this.videoStreaming = videoStreaming;
    this.voice = voice;
    this.web = web;
    this.comlink = comlink;
    this.connection = connection;
  }

  @Override
  public Builder newBuilder() {
    // Returns a builder sharing every field reference and the unknown bytes, so
    // newBuilder().build() equals this message. Reassigning a builder field never touches this
    // instance, because its fields are final.
    Builder builder = new Builder();
    builder.timestamp_agent = timestamp_agent;
    builder.created_at_agent_ms = created_at_agent_ms;
    builder.kpi_type = kpi_type;
    builder.timezone_agent = timezone_agent;
    builder.mode_id = mode_id;
    builder.scenario_id = scenario_id;
    builder.event_id = event_id;
    builder.connection_id = connection_id;
    builder.iteration = iteration;
    builder.campaign_id = campaign_id;
    builder.group_id = group_id;
    builder.sim = sim;
    builder.battery_begin = battery_begin;
    builder.battery_end = battery_end;
    builder.techno_begin = techno_begin;
    builder.techno_end = techno_end;
    builder.radio_begin = radio_begin;
    builder.radio_end = radio_end;
    builder.wifi_begin = wifi_begin;
    builder.wifi_end = wifi_end;
    builder.gps = gps;
    builder.activity = activity;
    builder.custom = custom;
    builder.device_information = device_information;
    builder.home_gateway = home_gateway;
    builder.fixed_line = fixed_line;
    builder.network = network;
    builder.advertising_id = advertising_id;
    builder.v3d_id = v3d_id;
    builder.cluster_id = cluster_id;
    builder.survey = survey;
    builder.boot = boot;
    builder.mscore = mscore;
    builder.applicationUsage = applicationUsage;
    builder.applicationStatistics = applicationStatistics;
    builder.dataApplication = dataApplication;
    builder.timeBasedQuestionnaire = timeBasedQuestionnaire;
    builder.ftp = ftp;
    builder.handsFree = handsFree;
    builder.http = http;
    builder.isho = isho;
    builder.netstat = netstat;
    builder.ping = ping;
    builder.timeBasedBearer = timeBasedBearer;
    builder.timeBasedBearerAggregate = timeBasedBearerAggregate;
    builder.battery = battery;
    builder.videoStreaming = videoStreaming;
    builder.voice = voice;
    builder.web = web;
    builder.comlink = comlink;
    builder.connection = connection;
    // Without this step a round trip through the builder would lose fields that this class did not
    // recognise at decode time.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check skips all 52 comparisons when an object is compared with itself; the
    // instanceof test also rejects null.
    if (other == this) return true;
    if (!(other instanceof Kpi)) return false;
    Kpi o = (Kpi) other;
    // Unknown bytes are compared first, then each field in declaration order, stopping at the
    // first difference. Nested parts compare through their own equals, and two nulls count as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timestamp_agent, o.timestamp_agent)
        && Internal.equals(created_at_agent_ms, o.created_at_agent_ms)
        && Internal.equals(kpi_type, o.kpi_type)
        && Internal.equals(timezone_agent, o.timezone_agent)
        && Internal.equals(mode_id, o.mode_id)
        && Internal.equals(scenario_id, o.scenario_id)
        && Internal.equals(event_id, o.event_id)
        && Internal.equals(connection_id, o.connection_id)
        && Internal.equals(iteration, o.iteration)
        && Internal.equals(campaign_id, o.campaign_id)
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(sim, o.sim)
        && Internal.equals(battery_begin, o.battery_begin)
        && Internal.equals(battery_end, o.battery_end)
        && Internal.equals(techno_begin, o.techno_begin)
        && Internal.equals(techno_end, o.techno_end)
        && Internal.equals(radio_begin, o.radio_begin)
        && Internal.equals(radio_end, o.radio_end)
        && Internal.equals(wifi_begin, o.wifi_begin)
        && Internal.equals(wifi_end, o.wifi_end)
        && Internal.equals(gps, o.gps)
        && Internal.equals(activity, o.activity)
        && Internal.equals(custom, o.custom)
        && Internal.equals(device_information, o.device_information)
        && Internal.equals(home_gateway, o.home_gateway)
        && Internal.equals(fixed_line, o.fixed_line)
        && Internal.equals(network, o.network)
        && Internal.equals(advertising_id, o.advertising_id)
        && Internal.equals(v3d_id, o.v3d_id)
        && Internal.equals(cluster_id, o.cluster_id)
        && Internal.equals(survey, o.survey)
        && Internal.equals(boot, o.boot)
        && Internal.equals(mscore, o.mscore)
        && Internal.equals(applicationUsage, o.applicationUsage)
        && Internal.equals(applicationStatistics, o.applicationStatistics)
        && Internal.equals(dataApplication, o.dataApplication)
        && Internal.equals(timeBasedQuestionnaire, o.timeBasedQuestionnaire)
        && Internal.equals(ftp, o.ftp)
        && Internal.equals(handsFree, o.handsFree)
        && Internal.equals(http, o.http)
        && Internal.equals(isho, o.isho)
        && Internal.equals(netstat, o.netstat)
        && Internal.equals(ping, o.ping)
        && Internal.equals(timeBasedBearer, o.timeBasedBearer)
        && Internal.equals(timeBasedBearerAggregate, o.timeBasedBearerAggregate)
        && Internal.equals(battery, o.battery)
        && Internal.equals(videoStreaming, o.videoStreaming)
        && Internal.equals(voice, o.voice)
        && Internal.equals(web, o.web)
        && Internal.equals(comlink, o.comlink)
        && Internal.equals(connection, o.connection);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field in Message, and 0 means "not yet computed". A Kpi whose hash is
    // truly 0 recomputes it on every call, which is correct but slower.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each line multiplies by 37 and adds the field's hash, wrapping on int overflow. With only
      // timestamp_agent = 5 set, the result is (u*37+5)*37^50 modulo 2^32, where u is the
      // unknown-field hash and each of the 50 null fields adds 0.
      result = result * 37 + (timestamp_agent != null ? timestamp_agent.hashCode() : 0);
      result = result * 37 + (created_at_agent_ms != null ? created_at_agent_ms.hashCode() : 0);
      result = result * 37 + (kpi_type != null ? kpi_type.hashCode() : 0);
      result = result * 37 + (timezone_agent != null ? timezone_agent.hashCode() : 0);
      result = result * 37 + (mode_id != null ? mode_id.hashCode() : 0);
      result = result * 37 + (scenario_id != null ? scenario_id.hashCode() : 0);
      result = result * 37 + (event_id != null ? event_id.hashCode() : 0);
      result = result * 37 + (connection_id != null ? connection_id.hashCode() : 0);
      result = result * 37 + (iteration != null ? iteration.hashCode() : 0);
      result = result * 37 + (campaign_id != null ? campaign_id.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (sim != null ? sim.hashCode() : 0);
      result = result * 37 + (battery_begin != null ? battery_begin.hashCode() : 0);
      result = result * 37 + (battery_end != null ? battery_end.hashCode() : 0);
      result = result * 37 + (techno_begin != null ? techno_begin.hashCode() : 0);
      result = result * 37 + (techno_end != null ? techno_end.hashCode() : 0);
      result = result * 37 + (radio_begin != null ? radio_begin.hashCode() : 0);
      result = result * 37 + (radio_end != null ? radio_end.hashCode() : 0);
      result = result * 37 + (wifi_begin != null ? wifi_begin.hashCode() : 0);
      result = result * 37 + (wifi_end != null ? wifi_end.hashCode() : 0);
      result = result * 37 + (gps != null ? gps.hashCode() : 0);
      result = result * 37 + (activity != null ? activity.hashCode() : 0);
      result = result * 37 + (custom != null ? custom.hashCode() : 0);
      result = result * 37 + (device_information != null ? device_information.hashCode() : 0);
      result = result * 37 + (home_gateway != null ? home_gateway.hashCode() : 0);
      result = result * 37 + (fixed_line != null ? fixed_line.hashCode() : 0);
      result = result * 37 + (network != null ? network.hashCode() : 0);
      result = result * 37 + (advertising_id != null ? advertising_id.hashCode() : 0);
      result = result * 37 + (v3d_id != null ? v3d_id.hashCode() : 0);
      result = result * 37 + (cluster_id != null ? cluster_id.hashCode() : 0);
      result = result * 37 + (survey != null ? survey.hashCode() : 0);
      result = result * 37 + (boot != null ? boot.hashCode() : 0);
      result = result * 37 + (mscore != null ? mscore.hashCode() : 0);
      result = result * 37 + (applicationUsage != null ? applicationUsage.hashCode() : 0);
      result = result * 37 + (applicationStatistics != null ? applicationStatistics.hashCode() : 0);
      result = result * 37 + (dataApplication != null ? dataApplication.hashCode() : 0);
      result = result * 37 + (timeBasedQuestionnaire != null ? timeBasedQuestionnaire.hashCode() : 0);
      result = result * 37 + (ftp != null ? ftp.hashCode() : 0);
      result = result * 37 + (handsFree != null ? handsFree.hashCode() : 0);
      result = result * 37 + (http != null ? http.hashCode() : 0);
      result = result * 37 + (isho != null ? isho.hashCode() : 0);
      result = result * 37 + (netstat != null ? netstat.hashCode() : 0);
      result = result * 37 + (ping != null ? ping.hashCode() : 0);
      result = result * 37 + (timeBasedBearer != null ? timeBasedBearer.hashCode() : 0);
      result = result * 37 + (timeBasedBearerAggregate != null ? timeBasedBearerAggregate.hashCode() : 0);
      result = result * 37 + (battery != null ? battery.hashCode() : 0);
      result = result * 37 + (videoStreaming != null ? videoStreaming.hashCode() : 0);
      result = result * 37 + (voice != null ? voice.hashCode() : 0);
      result = result * 37 + (web != null ? web.hashCode() : 0);
      result = result * 37 + (comlink != null ? comlink.hashCode() : 0);
      result = result * 37 + (connection != null ? connection.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each as ", name=value", with nested parts using their own
    // toString. A Kpi with timestamp_agent 5 and kpi_type "ping" prints as Kpi{timestamp_agent=5,
    // kpi_type=ping}.
    if (timestamp_agent != null) builder.append(", timestamp_agent=").append(timestamp_agent);
    if (created_at_agent_ms != null) builder.append(", created_at_agent_ms=").append(created_at_agent_ms);
    if (kpi_type != null) builder.append(", kpi_type=").append(kpi_type);
    if (timezone_agent != null) builder.append(", timezone_agent=").append(timezone_agent);
    if (mode_id != null) builder.append(", mode_id=").append(mode_id);
    if (scenario_id != null) builder.append(", scenario_id=").append(scenario_id);
    if (event_id != null) builder.append(", event_id=").append(event_id);
    if (connection_id != null) builder.append(", connection_id=").append(connection_id);
    if (iteration != null) builder.append(", iteration=").append(iteration);
    if (campaign_id != null) builder.append(", campaign_id=").append(campaign_id);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (sim != null) builder.append(", sim=").append(sim);
    if (battery_begin != null) builder.append(", battery_begin=").append(battery_begin);
    if (battery_end != null) builder.append(", battery_end=").append(battery_end);
    if (techno_begin != null) builder.append(", techno_begin=").append(techno_begin);
    if (techno_end != null) builder.append(", techno_end=").append(techno_end);
    if (radio_begin != null) builder.append(", radio_begin=").append(radio_begin);
    if (radio_end != null) builder.append(", radio_end=").append(radio_end);
    if (wifi_begin != null) builder.append(", wifi_begin=").append(wifi_begin);
    if (wifi_end != null) builder.append(", wifi_end=").append(wifi_end);
    if (gps != null) builder.append(", gps=").append(gps);
    if (activity != null) builder.append(", activity=").append(activity);
    if (custom != null) builder.append(", custom=").append(custom);
    if (device_information != null) builder.append(", device_information=").append(device_information);
    if (home_gateway != null) builder.append(", home_gateway=").append(home_gateway);
    if (fixed_line != null) builder.append(", fixed_line=").append(fixed_line);
    if (network != null) builder.append(", network=").append(network);
    if (advertising_id != null) builder.append(", advertising_id=").append(advertising_id);
    if (v3d_id != null) builder.append(", v3d_id=").append(v3d_id);
    if (cluster_id != null) builder.append(", cluster_id=").append(cluster_id);
    if (survey != null) builder.append(", survey=").append(survey);
    if (boot != null) builder.append(", boot=").append(boot);
    if (mscore != null) builder.append(", mscore=").append(mscore);
    if (applicationUsage != null) builder.append(", applicationUsage=").append(applicationUsage);
    if (applicationStatistics != null) builder.append(", applicationStatistics=").append(applicationStatistics);
    if (dataApplication != null) builder.append(", dataApplication=").append(dataApplication);
    if (timeBasedQuestionnaire != null) builder.append(", timeBasedQuestionnaire=").append(timeBasedQuestionnaire);
    if (ftp != null) builder.append(", ftp=").append(ftp);
    if (handsFree != null) builder.append(", handsFree=").append(handsFree);
    if (http != null) builder.append(", http=").append(http);
    if (isho != null) builder.append(", isho=").append(isho);
    if (netstat != null) builder.append(", netstat=").append(netstat);
    if (ping != null) builder.append(", ping=").append(ping);
    if (timeBasedBearer != null) builder.append(", timeBasedBearer=").append(timeBasedBearer);
    if (timeBasedBearerAggregate != null) builder.append(", timeBasedBearerAggregate=").append(timeBasedBearerAggregate);
    if (battery != null) builder.append(", battery=").append(battery);
    if (videoStreaming != null) builder.append(", videoStreaming=").append(videoStreaming);
    if (voice != null) builder.append(", voice=").append(voice);
    if (web != null) builder.append(", web=").append(web);
    if (comlink != null) builder.append(", comlink=").append(comlink);
    if (connection != null) builder.append(", connection=").append(connection);
    // Replaces the leading ", " of the first field with the class prefix; when nothing was
    // appended, the end index clips to 0 and the result is Kpi{}.
    return builder.replace(0, 2, "Kpi{").append('}').toString();
  }

  /**
   * Mutable, public and unchecked: fields may be set directly or through setters, in any order and
   * any number of times before build().
   */
  public static final class Builder extends Message.Builder<Kpi, Builder> {
    /**
     * Field names match the message's fields, and redact in ProtoAdapter_Kpi reads and reassigns
     * them directly.
     */
    public Long timestamp_agent;

    public Int64Value created_at_agent_ms;

    public String kpi_type;

    public StringValue timezone_agent;

    public Int32Value mode_id;

    public Int64Value scenario_id;

    public Int32Value event_id;

    public Int32Value connection_id;

    public Int32Value iteration;

    public Int32Value campaign_id;

    public Int32Value group_id;

    public Sim sim;

    public BatteryBegin battery_begin;

    public BatteryEnd battery_end;

    public TechnologyBegin techno_begin;

    public TechnologyEnd techno_end;

    public RadioBegin radio_begin;

    public RadioEnd radio_end;

    public WifiBegin wifi_begin;

    public WifiEnd wifi_end;

    public Gps gps;

    public Activity activity;

    public Custom custom;

    public DeviceInformation device_information;

    public HomeGateway home_gateway;

    public FixedLine fixed_line;

    public Network network;

    public StringValue advertising_id;

    public StringValue v3d_id;

    public StringValue cluster_id;

    public Survey survey;

    public Boot boot;

    public Mscore mscore;

    public ApplicationUsage applicationUsage;

    public ApplicationStatistics applicationStatistics;

    public DataApplication dataApplication;

    public TimeBasedQuestionnaire timeBasedQuestionnaire;

    public Ftp ftp;

    public HandsFree handsFree;

    public Http http;

    public Isho isho;

    public Netstat netstat;

    public Ping ping;

    public TimeBasedBearer timeBasedBearer;

    public TimeBasedBearerAggregate timeBasedBearerAggregate;

    public Battery battery;

    public VideoStreaming videoStreaming;

    public Voice voice;

    public Web web;

    public Comlink comlink;

    public Connection connection;

    public Builder() {
    }

    /**
     * Each setter stores its argument, null included (which unsets the field), and returns this so
     * calls chain.
     */
    public Builder timestamp_agent(Long timestamp_agent) {
      this.timestamp_agent = timestamp_agent;
      return this;
    }

    public Builder created_at_agent_ms(Int64Value created_at_agent_ms) {
      this.created_at_agent_ms = created_at_agent_ms;
      return this;
    }

    public Builder kpi_type(String kpi_type) {
      this.kpi_type = kpi_type;
      return this;
    }

    public Builder timezone_agent(StringValue timezone_agent) {
      this.timezone_agent = timezone_agent;
      return this;
    }

    public Builder mode_id(Int32Value mode_id) {
      this.mode_id = mode_id;
      return this;
    }

    public Builder scenario_id(Int64Value scenario_id) {
      this.scenario_id = scenario_id;
      return this;
    }

    public Builder event_id(Int32Value event_id) {
      this.event_id = event_id;
      return this;
    }

    public Builder connection_id(Int32Value connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder iteration(Int32Value iteration) {
      this.iteration = iteration;
      return this;
    }

    public Builder campaign_id(Int32Value campaign_id) {
      this.campaign_id = campaign_id;
      return this;
    }

    public Builder group_id(Int32Value group_id) {
      this.group_id = group_id;
      return this;
    }

    /**
     * Nested parts are stored by reference; a part built elsewhere and set here is shared, not
     * copied.
     */
    public Builder sim(Sim sim) {
      this.sim = sim;
      return this;
    }

    public Builder battery_begin(BatteryBegin battery_begin) {
      this.battery_begin = battery_begin;
      return this;
    }

    public Builder battery_end(BatteryEnd battery_end) {
      this.battery_end = battery_end;
      return this;
    }

    public Builder techno_begin(TechnologyBegin techno_begin) {
      this.techno_begin = techno_begin;
      return this;
    }

    public Builder techno_end(TechnologyEnd techno_end) {
      this.techno_end = techno_end;
      return this;
    }

    public Builder radio_begin(RadioBegin radio_begin) {
      this.radio_begin = radio_begin;
      return this;
    }

    public Builder radio_end(RadioEnd radio_end) {
      this.radio_end = radio_end;
      return this;
    }

    public Builder wifi_begin(WifiBegin wifi_begin) {
      this.wifi_begin = wifi_begin;
      return this;
    }

    public Builder wifi_end(WifiEnd wifi_end) {
      this.wifi_end = wifi_end;
      return this;
    }

    public Builder gps(Gps gps) {
      this.gps = gps;
      return this;
    }

    public Builder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    public Builder custom(Custom custom) {
      this.custom = custom;
      return this;
    }

    public Builder device_information(DeviceInformation device_information) {
      this.device_information = device_information;
      return this;
    }

    public Builder home_gateway(HomeGateway home_gateway) {
      this.home_gateway = home_gateway;
      return this;
    }

    public Builder fixed_line(FixedLine fixed_line) {
      this.fixed_line = fixed_line;
      return this;
    }

    public Builder network(Network network) {
      this.network = network;
      return this;
    }

    public Builder advertising_id(StringValue advertising_id) {
      this.advertising_id = advertising_id;
      return this;
    }

    public Builder v3d_id(StringValue v3d_id) {
      this.v3d_id = v3d_id;
      return this;
    }

    public Builder cluster_id(StringValue cluster_id) {
      this.cluster_id = cluster_id;
      return this;
    }

    public Builder survey(Survey survey) {
      this.survey = survey;
      return this;
    }

    public Builder boot(Boot boot) {
      this.boot = boot;
      return this;
    }

    public Builder mscore(Mscore mscore) {
      this.mscore = mscore;
      return this;
    }

    public Builder applicationUsage(ApplicationUsage applicationUsage) {
      this.applicationUsage = applicationUsage;
      return this;
    }

    public Builder applicationStatistics(ApplicationStatistics applicationStatistics) {
      this.applicationStatistics = applicationStatistics;
      return this;
    }

    public Builder dataApplication(DataApplication dataApplication) {
      this.dataApplication = dataApplication;
      return this;
    }

    public Builder timeBasedQuestionnaire(TimeBasedQuestionnaire timeBasedQuestionnaire) {
      this.timeBasedQuestionnaire = timeBasedQuestionnaire;
      return this;
    }

    public Builder ftp(Ftp ftp) {
      this.ftp = ftp;
      return this;
    }

    public Builder handsFree(HandsFree handsFree) {
      this.handsFree = handsFree;
      return this;
    }

    public Builder http(Http http) {
      this.http = http;
      return this;
    }

    /**
     * Same pattern for every nested part: the latest call wins, with no merging of earlier values.
     */
    public Builder isho(Isho isho) {
      this.isho = isho;
      return this;
    }

    public Builder netstat(Netstat netstat) {
      this.netstat = netstat;
      return this;
    }

    public Builder ping(Ping ping) {
      this.ping = ping;
      return this;
    }

    public Builder timeBasedBearer(TimeBasedBearer timeBasedBearer) {
      this.timeBasedBearer = timeBasedBearer;
      return this;
    }

    public Builder timeBasedBearerAggregate(TimeBasedBearerAggregate timeBasedBearerAggregate) {
      this.timeBasedBearerAggregate = timeBasedBearerAggregate;
      return this;
    }

    public Builder battery(Battery battery) {
      this.battery = battery;
      return this;
    }

    public Builder videoStreaming(VideoStreaming videoStreaming) {
      this.videoStreaming = videoStreaming;
      return this;
    }

    public Builder voice(Voice voice) {
      this.voice = voice;
      return this;
    }

    public Builder web(Web web) {
      this.web = web;
      return this;
    }

    public Builder comlink(Comlink comlink) {
      this.comlink = comlink;
      return this;
    }

    public Builder connection(Connection connection) {
      this.connection = connection;
      return this;
    }

    @Override
    public Kpi build() {
      // Arguments are positional. Six Int32Value parameters sit among tags 5 to 11, so a
      // misordered argument here would compile and silently move data to another tag.
      return new Kpi(timestamp_agent, created_at_agent_ms, kpi_type, timezone_agent, mode_id, scenario_id, event_id, connection_id, iteration, campaign_id, group_id, sim, battery_begin, battery_end, techno_begin, techno_end, radio_begin, radio_end, wifi_begin, wifi_end, gps, activity, custom, device_information, home_gateway, fixed_line, network, advertising_id, v3d_id, cluster_id, survey, boot, mscore, applicationUsage, applicationStatistics, dataApplication, timeBasedQuestionnaire, ftp, handsFree, http, isho, netstat, ping, timeBasedBearer, timeBasedBearerAggregate, battery, videoStreaming, voice, web, comlink, connection, super.buildUnknownFields());
    }
  }

  /**
   * Hand-written codec for Kpi; every tag number below must match the WireField annotations above.
   */
  public static final class ProtoAdapter_Kpi extends ProtoAdapter<Kpi> {
    public ProtoAdapter_Kpi() {
      // Declares Kpi as a length-delimited message, so when nested it is written as key, byte
      // length, then body.
      super(FieldEncoding.LENGTH_DELIMITED, Kpi.class);
    }

    @Override
    public int encodedSize(Kpi value) {
      // Sums key plus payload for each present field, then adds the raw unknown bytes.
      // timestamp_agent = 1000 costs 1 + 2 = 3 bytes, and kpi_type "ping" costs 1 + 1 + 4 = 6.
      // Keys for tags 16 and above take two bytes, because tag<<3 reaches 128 from tag 16, so a
      // part at tag 20 costs one byte more than the same part at tag 15.
      return (value.timestamp_agent != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_agent) : 0)
          + (value.created_at_agent_ms != null ? Int64Value.ADAPTER.encodedSizeWithTag(2, value.created_at_agent_ms) : 0)
          + (value.kpi_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.kpi_type) : 0)
          + (value.timezone_agent != null ? StringValue.ADAPTER.encodedSizeWithTag(4, value.timezone_agent) : 0)
          + (value.mode_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.mode_id) : 0)
          + (value.scenario_id != null ? Int64Value.ADAPTER.encodedSizeWithTag(6, value.scenario_id) : 0)
          + (value.event_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.event_id) : 0)
          + (value.connection_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(8, value.connection_id) : 0)
          + (value.iteration != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.iteration) : 0)
          + (value.campaign_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.campaign_id) : 0)
          + (value.group_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.group_id) : 0)
          + (value.sim != null ? Sim.ADAPTER.encodedSizeWithTag(12, value.sim) : 0)
          + (value.battery_begin != null ? BatteryBegin.ADAPTER.encodedSizeWithTag(13, value.battery_begin) : 0)
          + (value.battery_end != null ? BatteryEnd.ADAPTER.encodedSizeWithTag(14, value.battery_end) : 0)
          + (value.techno_begin != null ? TechnologyBegin.ADAPTER.encodedSizeWithTag(15, value.techno_begin) : 0)
          + (value.techno_end != null ? TechnologyEnd.ADAPTER.encodedSizeWithTag(16, value.techno_end) : 0)
          + (value.radio_begin != null ? RadioBegin.ADAPTER.encodedSizeWithTag(17, value.radio_begin) : 0)
          + (value.radio_end != null ? RadioEnd.ADAPTER.encodedSizeWithTag(18, value.radio_end) : 0)
          + (value.wifi_begin != null ? WifiBegin.ADAPTER.encodedSizeWithTag(19, value.wifi_begin) : 0)
          + (value.wifi_end != null ? WifiEnd.ADAPTER.encodedSizeWithTag(20, value.wifi_end) : 0)
          + (value.gps != null ? Gps.ADAPTER.encodedSizeWithTag(21, value.gps) : 0)
          + (value.activity != null ? Activity.ADAPTER.encodedSizeWithTag(22, value.activity) : 0)
          + (value.custom != null ? Custom.ADAPTER.encodedSizeWithTag(23, value.custom) : 0)
          + (value.device_information != null ? DeviceInformation.ADAPTER.encodedSizeWithTag(24, value.device_information) : 0)
          + (value.home_gateway != null ? HomeGateway.ADAPTER.encodedSizeWithTag(25, value.home_gateway) : 0)
          + (value.fixed_line != null ? FixedLine.ADAPTER.encodedSizeWithTag(26, value.fixed_line) : 0)
          + (value.network != null ? Network.ADAPTER.encodedSizeWithTag(27, value.network) : 0)
          + (value.advertising_id != null ? StringValue.ADAPTER.encodedSizeWithTag(28, value.advertising_id) : 0)
          + (value.v3d_id != null ? StringValue.ADAPTER.encodedSizeWithTag(29, value.v3d_id) : 0)
          + (value.cluster_id != null ? StringValue.ADAPTER.encodedSizeWithTag(30, value.cluster_id) : 0)
          + (value.survey != null ? Survey.ADAPTER.encodedSizeWithTag(31, value.survey) : 0)
          + (value.boot != null ? Boot.ADAPTER.encodedSizeWithTag(32, value.boot) : 0)
          + (value.mscore != null ? Mscore.ADAPTER.encodedSizeWithTag(33, value.mscore) : 0)
          + (value.applicationUsage != null ? ApplicationUsage.ADAPTER.encodedSizeWithTag(34, value.applicationUsage) : 0)
          + (value.applicationStatistics != null ? ApplicationStatistics.ADAPTER.encodedSizeWithTag(35, value.applicationStatistics) : 0)
          + (value.dataApplication != null ? DataApplication.ADAPTER.encodedSizeWithTag(36, value.dataApplication) : 0)
          + (value.timeBasedQuestionnaire != null ? TimeBasedQuestionnaire.ADAPTER.encodedSizeWithTag(37, value.timeBasedQuestionnaire) : 0)
          + (value.ftp != null ? Ftp.ADAPTER.encodedSizeWithTag(38, value.ftp) : 0)
          + (value.handsFree != null ? HandsFree.ADAPTER.encodedSizeWithTag(39, value.handsFree) : 0)
          + (value.http != null ? Http.ADAPTER.encodedSizeWithTag(40, value.http) : 0)
          + (value.isho != null ? Isho.ADAPTER.encodedSizeWithTag(41, value.isho) : 0)
          + (value.netstat != null ? Netstat.ADAPTER.encodedSizeWithTag(42, value.netstat) : 0)
          + (value.ping != null ? Ping.ADAPTER.encodedSizeWithTag(43, value.ping) : 0)
          + (value.timeBasedBearer != null ? TimeBasedBearer.ADAPTER.encodedSizeWithTag(44, value.timeBasedBearer) : 0)
          + (value.timeBasedBearerAggregate != null ? TimeBasedBearerAggregate.ADAPTER.encodedSizeWithTag(45, value.timeBasedBearerAggregate) : 0)
          + (value.battery != null ? Battery.ADAPTER.encodedSizeWithTag(46, value.battery) : 0)
          + (value.videoStreaming != null ? VideoStreaming.ADAPTER.encodedSizeWithTag(47, value.videoStreaming) : 0)
          + (value.voice != null ? Voice.ADAPTER.encodedSizeWithTag(48, value.voice) : 0)
          + (value.web != null ? Web.ADAPTER.encodedSizeWithTag(49, value.web) : 0)
          + (value.comlink != null ? Comlink.ADAPTER.encodedSizeWithTag(50, value.comlink) : 0)
          + (value.connection != null ? Connection.ADAPTER.encodedSizeWithTag(51, value.connection) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Kpi value) throws IOException {
      // Fields are written in ascending tag order and must match encodedSize field for field,
      // because a caller nesting this message writes that size as the length prefix before calling
      // encode.
      if (value.timestamp_agent != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_agent);
      if (value.created_at_agent_ms != null) Int64Value.ADAPTER.encodeWithTag(writer, 2, value.created_at_agent_ms);
      if (value.kpi_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.kpi_type);
      if (value.timezone_agent != null) StringValue.ADAPTER.encodeWithTag(writer, 4, value.timezone_agent);
      if (value.mode_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.mode_id);
      if (value.scenario_id != null) Int64Value.ADAPTER.encodeWithTag(writer, 6, value.scenario_id);
      if (value.event_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.event_id);
      if (value.connection_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 8, value.connection_id);
      if (value.iteration != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.iteration);
      if (value.campaign_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.campaign_id);
      if (value.group_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.group_id);
      if (value.sim != null) Sim.ADAPTER.encodeWithTag(writer, 12, value.sim);
      if (value.battery_begin != null) BatteryBegin.ADAPTER.encodeWithTag(writer, 13, value.battery_begin);
      if (value.battery_end != null) BatteryEnd.ADAPTER.encodeWithTag(writer, 14, value.battery_end);
      if (value.techno_begin != null) TechnologyBegin.ADAPTER.encodeWithTag(writer, 15, value.techno_begin);
      if (value.techno_end != null) TechnologyEnd.ADAPTER.encodeWithTag(writer, 16, value.techno_end);
      if (value.radio_begin != null) RadioBegin.ADAPTER.encodeWithTag(writer, 17, value.radio_begin);
      if (value.radio_end != null) RadioEnd.ADAPTER.encodeWithTag(writer, 18, value.radio_end);
      if (value.wifi_begin != null) WifiBegin.ADAPTER.encodeWithTag(writer, 19, value.wifi_begin);
      if (value.wifi_end != null) WifiEnd.ADAPTER.encodeWithTag(writer, 20, value.wifi_end);
      if (value.gps != null) Gps.ADAPTER.encodeWithTag(writer, 21, value.gps);
      if (value.activity != null) Activity.ADAPTER.encodeWithTag(writer, 22, value.activity);
      if (value.custom != null) Custom.ADAPTER.encodeWithTag(writer, 23, value.custom);
      if (value.device_information != null) DeviceInformation.ADAPTER.encodeWithTag(writer, 24, value.device_information);
      if (value.home_gateway != null) HomeGateway.ADAPTER.encodeWithTag(writer, 25, value.home_gateway);
      if (value.fixed_line != null) FixedLine.ADAPTER.encodeWithTag(writer, 26, value.fixed_line);
      if (value.network != null) Network.ADAPTER.encodeWithTag(writer, 27, value.network);
      if (value.advertising_id != null) StringValue.ADAPTER.encodeWithTag(writer, 28, value.advertising_id);
      if (value.v3d_id != null) StringValue.ADAPTER.encodeWithTag(writer, 29, value.v3d_id);
      if (value.cluster_id != null) StringValue.ADAPTER.encodeWithTag(writer, 30, value.cluster_id);
      if (value.survey != null) Survey.ADAPTER.encodeWithTag(writer, 31, value.survey);
      if (value.boot != null) Boot.ADAPTER.encodeWithTag(writer, 32, value.boot);
      if (value.mscore != null) Mscore.ADAPTER.encodeWithTag(writer, 33, value.mscore);
      if (value.applicationUsage != null) ApplicationUsage.ADAPTER.encodeWithTag(writer, 34, value.applicationUsage);
      if (value.applicationStatistics != null) ApplicationStatistics.ADAPTER.encodeWithTag(writer, 35, value.applicationStatistics);
      if (value.dataApplication != null) DataApplication.ADAPTER.encodeWithTag(writer, 36, value.dataApplication);
      if (value.timeBasedQuestionnaire != null) TimeBasedQuestionnaire.ADAPTER.encodeWithTag(writer, 37, value.timeBasedQuestionnaire);
      if (value.ftp != null) Ftp.ADAPTER.encodeWithTag(writer, 38, value.ftp);
      if (value.handsFree != null) HandsFree.ADAPTER.encodeWithTag(writer, 39, value.handsFree);
      if (value.http != null) Http.ADAPTER.encodeWithTag(writer, 40, value.http);
      if (value.isho != null) Isho.ADAPTER.encodeWithTag(writer, 41, value.isho);
      if (value.netstat != null) Netstat.ADAPTER.encodeWithTag(writer, 42, value.netstat);
      if (value.ping != null) Ping.ADAPTER.encodeWithTag(writer, 43, value.ping);
      if (value.timeBasedBearer != null) TimeBasedBearer.ADAPTER.encodeWithTag(writer, 44, value.timeBasedBearer);
      if (value.timeBasedBearerAggregate != null) TimeBasedBearerAggregate.ADAPTER.encodeWithTag(writer, 45, value.timeBasedBearerAggregate);
      if (value.battery != null) Battery.ADAPTER.encodeWithTag(writer, 46, value.battery);
      if (value.videoStreaming != null) VideoStreaming.ADAPTER.encodeWithTag(writer, 47, value.videoStreaming);
      if (value.voice != null) Voice.ADAPTER.encodeWithTag(writer, 48, value.voice);
      if (value.web != null) Web.ADAPTER.encodeWithTag(writer, 49, value.web);
      if (value.comlink != null) Comlink.ADAPTER.encodeWithTag(writer, 50, value.comlink);
      if (value.connection != null) Connection.ADAPTER.encodeWithTag(writer, 51, value.connection);
      // Unknown bytes go last, exactly as stored, whether they came from decode or from the
      // constructor argument.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Kpi decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds reading to this message's bytes; nested adapter calls in the cases below
      // each open and close their own scope.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; fields may arrive in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case replaces the builder field, so if a tag appears twice the last value wins;
          // nested messages are not merged with an earlier copy.
          case 1: builder.timestamp_agent(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.created_at_agent_ms(Int64Value.ADAPTER.decode(reader)); break;
          case 3: builder.kpi_type(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.timezone_agent(StringValue.ADAPTER.decode(reader)); break;
          case 5: builder.mode_id(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.scenario_id(Int64Value.ADAPTER.decode(reader)); break;
          case 7: builder.event_id(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.connection_id(Int32Value.ADAPTER.decode(reader)); break;
          case 9: builder.iteration(Int32Value.ADAPTER.decode(reader)); break;
          case 10: builder.campaign_id(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.group_id(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.sim(Sim.ADAPTER.decode(reader)); break;
          case 13: builder.battery_begin(BatteryBegin.ADAPTER.decode(reader)); break;
          case 14: builder.battery_end(BatteryEnd.ADAPTER.decode(reader)); break;
          case 15: builder.techno_begin(TechnologyBegin.ADAPTER.decode(reader)); break;
          case 16: builder.techno_end(TechnologyEnd.ADAPTER.decode(reader)); break;
          case 17: builder.radio_begin(RadioBegin.ADAPTER.decode(reader)); break;
          case 18: builder.radio_end(RadioEnd.ADAPTER.decode(reader)); break;
          case 19: builder.wifi_begin(WifiBegin.ADAPTER.decode(reader)); break;
          case 20: builder.wifi_end(WifiEnd.ADAPTER.decode(reader)); break;
          case 21: builder.gps(Gps.ADAPTER.decode(reader)); break;
          case 22: builder.activity(Activity.ADAPTER.decode(reader)); break;
          case 23: builder.custom(Custom.ADAPTER.decode(reader)); break;
          case 24: builder.device_information(DeviceInformation.ADAPTER.decode(reader)); break;
          case 25: builder.home_gateway(HomeGateway.ADAPTER.decode(reader)); break;
          case 26: builder.fixed_line(FixedLine.ADAPTER.decode(reader)); break;
          case 27: builder.network(Network.ADAPTER.decode(reader)); break;
          case 28: builder.advertising_id(StringValue.ADAPTER.decode(reader)); break;
          case 29: builder.v3d_id(StringValue.ADAPTER.decode(reader)); break;
          case 30: builder.cluster_id(StringValue.ADAPTER.decode(reader)); break;
          case 31: builder.survey(Survey.ADAPTER.decode(reader)); break;
          case 32: builder.boot(Boot.ADAPTER.decode(reader)); break;
          case 33: builder.mscore(Mscore.ADAPTER.decode(reader)); break;
          case 34: builder.applicationUsage(ApplicationUsage.ADAPTER.decode(reader)); break;
          case 35: builder.applicationStatistics(ApplicationStatistics.ADAPTER.decode(reader)); break;
          case 36: builder.dataApplication(DataApplication.ADAPTER.decode(reader)); break;
          case 37: builder.timeBasedQuestionnaire(TimeBasedQuestionnaire.ADAPTER.decode(reader)); break;
          case 38: builder.ftp(Ftp.ADAPTER.decode(reader)); break;
          case 39: builder.handsFree(HandsFree.ADAPTER.decode(reader)); break;
          case 40: builder.http(Http.ADAPTER.decode(reader)); break;
          case 41: builder.isho(Isho.ADAPTER.decode(reader)); break;
          case 42: builder.netstat(Netstat.ADAPTER.decode(reader)); break;
          case 43: builder.ping(Ping.ADAPTER.decode(reader)); break;
          case 44: builder.timeBasedBearer(TimeBasedBearer.ADAPTER.decode(reader)); break;
          case 45: builder.timeBasedBearerAggregate(TimeBasedBearerAggregate.ADAPTER.decode(reader)); break;
          case 46: builder.battery(Battery.ADAPTER.decode(reader)); break;
          case 47: builder.videoStreaming(VideoStreaming.ADAPTER.decode(reader)); break;
          case 48: builder.voice(Voice.ADAPTER.decode(reader)); break;
          case 49: builder.web(Web.ADAPTER.decode(reader)); break;
          case 50: builder.comlink(Comlink.ADAPTER.decode(reader)); break;
          case 51: builder.connection(Connection.ADAPTER.decode(reader)); break;
          default: {
            // Any tag without a case here is kept as an unknown field, so a tag added to the
            // annotations but missing from this switch would leave the typed field null and carry
            // its bytes as unknown.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must follow the loop, closing the scope opened by beginMessage before the builder is
      // turned into a Kpi.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Kpi redact(Kpi value) {
      // Works on a builder copy, so the given Kpi is left as it was.
      Builder builder = value.newBuilder();
      // timestamp_agent and kpi_type are not touched: they are plain values with no adapter
      // redaction, so they pass through unchanged. Each present wrapper or part is replaced by its
      // own adapter's redacted copy.
      if (builder.created_at_agent_ms != null) builder.created_at_agent_ms = Int64Value.ADAPTER.redact(builder.created_at_agent_ms);
      if (builder.timezone_agent != null) builder.timezone_agent = StringValue.ADAPTER.redact(builder.timezone_agent);
      if (builder.mode_id != null) builder.mode_id = Int32Value.ADAPTER.redact(builder.mode_id);
      if (builder.scenario_id != null) builder.scenario_id = Int64Value.ADAPTER.redact(builder.scenario_id);
      if (builder.event_id != null) builder.event_id = Int32Value.ADAPTER.redact(builder.event_id);
      if (builder.connection_id != null) builder.connection_id = Int32Value.ADAPTER.redact(builder.connection_id);
      if (builder.iteration != null) builder.iteration = Int32Value.ADAPTER.redact(builder.iteration);
      if (builder.campaign_id != null) builder.campaign_id = Int32Value.ADAPTER.redact(builder.campaign_id);
      if (builder.group_id != null) builder.group_id = Int32Value.ADAPTER.redact(builder.group_id);
      if (builder.sim != null) builder.sim = Sim.ADAPTER.redact(builder.sim);
      if (builder.battery_begin != null) builder.battery_begin = BatteryBegin.ADAPTER.redact(builder.battery_begin);
      if (builder.battery_end != null) builder.battery_end = BatteryEnd.ADAPTER.redact(builder.battery_end);
      if (builder.techno_begin != null) builder.techno_begin = TechnologyBegin.ADAPTER.redact(builder.techno_begin);
      if (builder.techno_end != null) builder.techno_end = TechnologyEnd.ADAPTER.redact(builder.techno_end);
      if (builder.radio_begin != null) builder.radio_begin = RadioBegin.ADAPTER.redact(builder.radio_begin);
      if (builder.radio_end != null) builder.radio_end = RadioEnd.ADAPTER.redact(builder.radio_end);
      if (builder.wifi_begin != null) builder.wifi_begin = WifiBegin.ADAPTER.redact(builder.wifi_begin);
      if (builder.wifi_end != null) builder.wifi_end = WifiEnd.ADAPTER.redact(builder.wifi_end);
      if (builder.gps != null) builder.gps = Gps.ADAPTER.redact(builder.gps);
      if (builder.activity != null) builder.activity = Activity.ADAPTER.redact(builder.activity);
      if (builder.custom != null) builder.custom = Custom.ADAPTER.redact(builder.custom);
      if (builder.device_information != null) builder.device_information = DeviceInformation.ADAPTER.redact(builder.device_information);
      if (builder.home_gateway != null) builder.home_gateway = HomeGateway.ADAPTER.redact(builder.home_gateway);
      if (builder.fixed_line != null) builder.fixed_line = FixedLine.ADAPTER.redact(builder.fixed_line);
      if (builder.network != null) builder.network = Network.ADAPTER.redact(builder.network);
      if (builder.advertising_id != null) builder.advertising_id = StringValue.ADAPTER.redact(builder.advertising_id);
      if (builder.v3d_id != null) builder.v3d_id = StringValue.ADAPTER.redact(builder.v3d_id);
      if (builder.cluster_id != null) builder.cluster_id = StringValue.ADAPTER.redact(builder.cluster_id);
      if (builder.survey != null) builder.survey = Survey.ADAPTER.redact(builder.survey);
      if (builder.boot != null) builder.boot = Boot.ADAPTER.redact(builder.boot);
      if (builder.mscore != null) builder.mscore = Mscore.ADAPTER.redact(builder.mscore);
      if (builder.applicationUsage != null) builder.applicationUsage = ApplicationUsage.ADAPTER.redact(builder.applicationUsage);
      if (builder.applicationStatistics != null) builder.applicationStatistics = ApplicationStatistics.ADAPTER.redact(builder.applicationStatistics);
      if (builder.dataApplication != null) builder.dataApplication = DataApplication.ADAPTER.redact(builder.dataApplication);
      if (builder.timeBasedQuestionnaire != null) builder.timeBasedQuestionnaire = TimeBasedQuestionnaire.ADAPTER.redact(builder.timeBasedQuestionnaire);
      if (builder.ftp != null) builder.ftp = Ftp.ADAPTER.redact(builder.ftp);
      if (builder.handsFree != null) builder.handsFree = HandsFree.ADAPTER.redact(builder.handsFree);
      if (builder.http != null) builder.http = Http.ADAPTER.redact(builder.http);
      if (builder.isho != null) builder.isho = Isho.ADAPTER.redact(builder.isho);
      if (builder.netstat != null) builder.netstat = Netstat.ADAPTER.redact(builder.netstat);
      if (builder.ping != null) builder.ping = Ping.ADAPTER.redact(builder.ping);
      if (builder.timeBasedBearer != null) builder.timeBasedBearer = TimeBasedBearer.ADAPTER.redact(builder.timeBasedBearer);
      if (builder.timeBasedBearerAggregate != null) builder.timeBasedBearerAggregate = TimeBasedBearerAggregate.ADAPTER.redact(builder.timeBasedBearerAggregate);
      if (builder.battery != null) builder.battery = Battery.ADAPTER.redact(builder.battery);
      if (builder.videoStreaming != null) builder.videoStreaming = VideoStreaming.ADAPTER.redact(builder.videoStreaming);
      if (builder.voice != null) builder.voice = Voice.ADAPTER.redact(builder.voice);
      if (builder.web != null) builder.web = Web.ADAPTER.redact(builder.web);
      if (builder.comlink != null) builder.comlink = Comlink.ADAPTER.redact(builder.comlink);
      if (builder.connection != null) builder.connection = Connection.ADAPTER.redact(builder.connection);
      // Unknown fields are dropped only after every nested part has been redacted, so the result
      // carries no unknown bytes at this level.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
