/*
 * Holds up to 29 optional values, each wrapped in an Int32Value, StringValue, BoolValue or
 * DoubleValue message, and converts them to and from the protobuf binary format through the Wire
 * runtime. Because every field is a wrapper reference, null marks an absent value and is kept
 * apart from a present zero, false or empty text. Instances come from the public constructors,
 * from Builder.build, or from ProtoAdapter_WifiEnd.decode, which fills a Builder tag by tag and
 * then builds. newBuilder turns an instance back into a Builder for editing. ADAPTER is the shared
 * codec: encodedSize and encode must agree byte for byte, and fields with tags this type does not
 * handle are kept as unknown bytes and written back out on encode.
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
 * Immutable once built: every field is final and set once in the constructor, and equals, hashCode
 * and toString all read the same 29 fields, while equals and hashCode also cover the unknown
 * bytes.
 */
public final class WifiEnd extends Message<WifiEnd, WifiEnd.Builder> {
  /**
   * Single codec for the type, handed to the Message base by the full constructor and used by
   * callers to size, encode, decode and redact instances; nested fields are handled by the ADAPTER
   * of each wrapper type.
   */
  public static final ProtoAdapter<WifiEnd> ADAPTER = new ProtoAdapter_WifiEnd();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. The adapter string names Int32Value's ADAPTER field by qualified name as plain text,
   * resolved at run time rather than compiled, so renaming that class or field is not caught by
   * the compiler. The tag here must also match the one used in encodedSize, encode and the decode
   * switch.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_state_end;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_type_end;

  /**
   * Tag 4 follows tag 2; an incoming field with tag 3 has no case in decode and is therefore kept
   * among the unknown fields rather than being read into any field here.
   */
  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_speed_end;

  /**
   * StringValue wrapper at tag 5: null means the field is absent and it is then skipped by encode,
   * while any non-null wrapper is written even if the text inside it is empty.
   */
  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_bssid_end;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_ssid_end;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_rssi_end;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_frequency_end;

  /**
   * Tag 9 holds an Int32Value, while wifi_5G_compatible_end at tag 15 holds a BoolValue; this code
   * stores, encodes and compares the two separately and never derives one from the other, so a
   * writer wanting both populated must set each one.
   */
  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_5G_compatible_end_backward_compatibility;

  /**
   * Tags 10 to 13 are consecutive Int32Value fields; each key is tag*8+2 for a length-delimited
   * field, for example 10*8+2 = 82, which fits in one varint byte.
   */
  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_bandwidth_end;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_distance_end;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_channel_end;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_band_end;

  /**
   * Tag 14 is not used by any field, so a tag-14 field on the wire reaches decode's default
   * branch; this BoolValue at tag 15 has key 15*8+2 = 122, still a single byte.
   */
  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_5G_compatible_end;

  /**
   * From tag 16 on, keys need two varint bytes: 16*8+2 = 130 exceeds 127, so each present field
   * from here on costs one more byte than the same field with a tag of 15 or less.
   */
  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_hidden_ssid_end;

  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_security_id_end;

  /**
   * Third StringValue field, after tags 5 and 6; like them it is sized, written and redacted
   * through StringValue.ADAPTER.
   */
  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_gateway_address_end;

  /**
   * Tags 19 to 22 are four Int32Value fields in a row; since they share a type, the positional
   * constructor cannot catch two of them being swapped.
   */
  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_rx_phy_speed_end;

  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_tx_phy_speed_end;

  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_max_rx_phy_speed_end;

  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_max_tx_phy_speed_end;

  /**
   * First of the DoubleValue fields, tags 23, 24, 27 and 28; equals and hashCode on these depend
   * on DoubleValue's own equals and hashCode.
   */
  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue wifi_station_rx_performance_rate_end;

  @WireField(
      tag = 24,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue wifi_station_tx_performance_rate_end;

  @WireField(
      tag = 25,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_neighbour_count_end;

  @WireField(
      tag = 26,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_standard_end;

  @WireField(
      tag = 27,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue wifi_station_signal_strength_loss_end;

  @WireField(
      tag = 28,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue wifi_station_local_signal_quality_loss_end;

  /**
   * Tag 29 is an Int32Value separate from wifi_channel_end at tag 12; the two are never compared
   * or combined here.
   */
  @WireField(
      tag = 29,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_central_channel_end;

  @WireField(
      tag = 30,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_24G_compatible_end;

  /**
   * Tag 31 is the highest tag handled; its key is 31*8+2 = 250, two bytes, and any larger tag goes
   * to the unknown fields in decode.
   */
  @WireField(
      tag = 31,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_6G_compatible_end;

  /**
   * Starts with no unknown fields by passing ByteString.EMPTY to the full constructor. Parameters
   * follow ascending tag order and many share a type, so swapping two Int32Value arguments
   * compiles and silently stores values under the wrong tags.
   */
  public WifiEnd(Int32Value wifi_state_end, Int32Value wifi_type_end, Int32Value wifi_speed_end,
      StringValue wifi_bssid_end, StringValue wifi_ssid_end, Int32Value wifi_rssi_end,
      Int32Value wifi_frequency_end, Int32Value wifi_5G_compatible_end_backward_compatibility,
      Int32Value wifi_bandwidth_end, Int32Value wifi_distance_end, Int32Value wifi_channel_end,
      Int32Value wifi_band_end, BoolValue wifi_5G_compatible_end, BoolValue wifi_hidden_ssid_end,
      Int32Value wifi_security_id_end, StringValue wifi_gateway_address_end,
      Int32Value wifi_station_rx_phy_speed_end, Int32Value wifi_station_tx_phy_speed_end,
      Int32Value wifi_station_max_rx_phy_speed_end, Int32Value wifi_station_max_tx_phy_speed_end,
      DoubleValue wifi_station_rx_performance_rate_end,
      DoubleValue wifi_station_tx_performance_rate_end, Int32Value wifi_neighbour_count_end,
      Int32Value wifi_station_standard_end, DoubleValue wifi_station_signal_strength_loss_end,
      DoubleValue wifi_station_local_signal_quality_loss_end,
      Int32Value wifi_central_channel_end, BoolValue wifi_24G_compatible_end,
      BoolValue wifi_6G_compatible_end) {
    this(wifi_state_end, wifi_type_end, wifi_speed_end, wifi_bssid_end, wifi_ssid_end, wifi_rssi_end, wifi_frequency_end, wifi_5G_compatible_end_backward_compatibility, wifi_bandwidth_end, wifi_distance_end, wifi_channel_end, wifi_band_end, wifi_5G_compatible_end, wifi_hidden_ssid_end, wifi_security_id_end, wifi_gateway_address_end, wifi_station_rx_phy_speed_end, wifi_station_tx_phy_speed_end, wifi_station_max_rx_phy_speed_end, wifi_station_max_tx_phy_speed_end, wifi_station_rx_performance_rate_end, wifi_station_tx_performance_rate_end, wifi_neighbour_count_end, wifi_station_standard_end, wifi_station_signal_strength_loss_end, wifi_station_local_signal_quality_loss_end, wifi_central_channel_end, wifi_24G_compatible_end, wifi_6G_compatible_end, ByteString.EMPTY);
  }

  /**
   * Takes the bytes of unrecognised fields as unknownFields; decode supplies them through
   * Builder.build, and encode writes them back after the known fields. No argument is checked, so
   * any field may be null.
   */
  public WifiEnd(Int32Value wifi_state_end, Int32Value wifi_type_end, Int32Value wifi_speed_end,
      StringValue wifi_bssid_end, StringValue wifi_ssid_end, Int32Value wifi_rssi_end,
      Int32Value wifi_frequency_end, Int32Value wifi_5G_compatible_end_backward_compatibility,
      Int32Value wifi_bandwidth_end, Int32Value wifi_distance_end, Int32Value wifi_channel_end,
      Int32Value wifi_band_end, BoolValue wifi_5G_compatible_end, BoolValue wifi_hidden_ssid_end,
      Int32Value wifi_security_id_end, StringValue wifi_gateway_address_end,
      Int32Value wifi_station_rx_phy_speed_end, Int32Value wifi_station_tx_phy_speed_end,
      Int32Value wifi_station_max_rx_phy_speed_end, Int32Value wifi_station_max_tx_phy_speed_end,
      DoubleValue wifi_station_rx_performance_rate_end,
      DoubleValue wifi_station_tx_performance_rate_end, Int32Value wifi_neighbour_count_end,
      Int32Value wifi_station_standard_end, DoubleValue wifi_station_signal_strength_loss_end,
      DoubleValue wifi_station_local_signal_quality_loss_end,
      Int32Value wifi_central_channel_end, BoolValue wifi_24G_compatible_end,
      BoolValue wifi_6G_compatible_end, ByteString unknownFields) {
    // The Message base keeps the adapter and the unknown bytes; unknownFields() returns them later
    // for equals, hashCode, encode, encodedSize and newBuilder.
    super(ADAPTER, unknownFields);
    // Each reference is stored as given with no copy, so the instance shares its wrapper objects
    // with whoever passed them in.
    this.wifi_state_end = wifi_state_end;
    this.wifi_type_end = wifi_type_end;
    this.wifi_speed_end = wifi_speed_end;
    this.wifi_bssid_end = wifi_bssid_end;
    this.wifi_ssid_end = wifi_ssid_end;
    this.wifi_rssi_end = wifi_rssi_end;
    this.wifi_frequency_end = wifi_frequency_end;
    this.wifi_5G_compatible_end_backward_compatibility = wifi_5G_compatible_end_backward_compatibility;
    this.wifi_bandwidth_end = wifi_bandwidth_end;
    this.wifi_distance_end = wifi_distance_end;
    this.wifi_channel_end = wifi_channel_end;
    this.wifi_band_end = wifi_band_end;
    this.wifi_5G_compatible_end = wifi_5G_compatible_end;
    this.wifi_hidden_ssid_end = wifi_hidden_ssid_end;
    this.wifi_security_id_end = wifi_security_id_end;
    this.wifi_gateway_address_end = wifi_gateway_address_end;
    this.wifi_station_rx_phy_speed_end = wifi_station_rx_phy_speed_end;
    this.wifi_station_tx_phy_speed_end = wifi_station_tx_phy_speed_end;
    this.wifi_station_max_rx_phy_speed_end = wifi_station_max_rx_phy_speed_end;
    this.wifi_station_max_tx_phy_speed_end = wifi_station_max_tx_phy_speed_end;
    this.wifi_station_rx_performance_rate_end = wifi_station_rx_performance_rate_end;
    this.wifi_station_tx_performance_rate_end = wifi_station_tx_performance_rate_end;
    this.wifi_neighbour_count_end = wifi_neighbour_count_end;
    this.wifi_station_standard_end = wifi_station_standard_end;
    this.wifi_station_signal_strength_loss_end = wifi_station_signal_strength_loss_end;
    this.wifi_station_local_signal_quality_loss_end = wifi_station_local_signal_quality_loss_end;
    this.wifi_central_channel_end = wifi_central_channel_end;
    this.wifi_24G_compatible_end = wifi_24G_compatible_end;
    this.wifi_6G_compatible_end = wifi_6G_compatible_end;
  }

  /**
   * Lets a caller change a few fields of an otherwise identical message: edit the returned Builder
   * and call build, leaving this instance unchanged.
   */
  @Override
  public Builder newBuilder() {
    // Copies references rather than wrapper contents, so the Builder and this instance point at
    // the same wrapper objects until a setter replaces one of them.
    Builder builder = new Builder();
    builder.wifi_state_end = wifi_state_end;
    builder.wifi_type_end = wifi_type_end;
    builder.wifi_speed_end = wifi_speed_end;
    builder.wifi_bssid_end = wifi_bssid_end;
    builder.wifi_ssid_end = wifi_ssid_end;
    builder.wifi_rssi_end = wifi_rssi_end;
    builder.wifi_frequency_end = wifi_frequency_end;
    builder.wifi_5G_compatible_end_backward_compatibility = wifi_5G_compatible_end_backward_compatibility;
    builder.wifi_bandwidth_end = wifi_bandwidth_end;
    builder.wifi_distance_end = wifi_distance_end;
    builder.wifi_channel_end = wifi_channel_end;
    builder.wifi_band_end = wifi_band_end;
    builder.wifi_5G_compatible_end = wifi_5G_compatible_end;
    builder.wifi_hidden_ssid_end = wifi_hidden_ssid_end;
    builder.wifi_security_id_end = wifi_security_id_end;
    builder.wifi_gateway_address_end = wifi_gateway_address_end;
    builder.wifi_station_rx_phy_speed_end = wifi_station_rx_phy_speed_end;
    builder.wifi_station_tx_phy_speed_end = wifi_station_tx_phy_speed_end;
    builder.wifi_station_max_rx_phy_speed_end = wifi_station_max_rx_phy_speed_end;
    builder.wifi_station_max_tx_phy_speed_end = wifi_station_max_tx_phy_speed_end;
    builder.wifi_station_rx_performance_rate_end = wifi_station_rx_performance_rate_end;
    builder.wifi_station_tx_performance_rate_end = wifi_station_tx_performance_rate_end;
    builder.wifi_neighbour_count_end = wifi_neighbour_count_end;
    builder.wifi_station_standard_end = wifi_station_standard_end;
    builder.wifi_station_signal_strength_loss_end = wifi_station_signal_strength_loss_end;
    builder.wifi_station_local_signal_quality_loss_end = wifi_station_local_signal_quality_loss_end;
    builder.wifi_central_channel_end = wifi_central_channel_end;
    builder.wifi_24G_compatible_end = wifi_24G_compatible_end;
    builder.wifi_6G_compatible_end = wifi_6G_compatible_end;
    // Carries the unknown bytes over, so calling build on an unchanged Builder yields a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Same reference short-cuts all 29 field comparisons.
    if (other == this) return true;
    // instanceof also rejects null; the class is final, so no subclass can make the comparison
    // asymmetric.
    if (!(other instanceof WifiEnd)) return false;
    WifiEnd o = (WifiEnd) other;
    // Unknown bytes are compared first, so two messages with identical fields but different
    // unrecognised data are unequal; Internal.equals treats two nulls as equal and a null against
    // a non-null as unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(wifi_state_end, o.wifi_state_end)
        && Internal.equals(wifi_type_end, o.wifi_type_end)
        && Internal.equals(wifi_speed_end, o.wifi_speed_end)
        && Internal.equals(wifi_bssid_end, o.wifi_bssid_end)
        && Internal.equals(wifi_ssid_end, o.wifi_ssid_end)
        && Internal.equals(wifi_rssi_end, o.wifi_rssi_end)
        && Internal.equals(wifi_frequency_end, o.wifi_frequency_end)
        && Internal.equals(wifi_5G_compatible_end_backward_compatibility, o.wifi_5G_compatible_end_backward_compatibility)
        && Internal.equals(wifi_bandwidth_end, o.wifi_bandwidth_end)
        && Internal.equals(wifi_distance_end, o.wifi_distance_end)
        && Internal.equals(wifi_channel_end, o.wifi_channel_end)
        && Internal.equals(wifi_band_end, o.wifi_band_end)
        && Internal.equals(wifi_5G_compatible_end, o.wifi_5G_compatible_end)
        && Internal.equals(wifi_hidden_ssid_end, o.wifi_hidden_ssid_end)
        && Internal.equals(wifi_security_id_end, o.wifi_security_id_end)
        && Internal.equals(wifi_gateway_address_end, o.wifi_gateway_address_end)
        && Internal.equals(wifi_station_rx_phy_speed_end, o.wifi_station_rx_phy_speed_end)
        && Internal.equals(wifi_station_tx_phy_speed_end, o.wifi_station_tx_phy_speed_end)
        && Internal.equals(wifi_station_max_rx_phy_speed_end, o.wifi_station_max_rx_phy_speed_end)
        && Internal.equals(wifi_station_max_tx_phy_speed_end, o.wifi_station_max_tx_phy_speed_end)
        && Internal.equals(wifi_station_rx_performance_rate_end, o.wifi_station_rx_performance_rate_end)
        && Internal.equals(wifi_station_tx_performance_rate_end, o.wifi_station_tx_performance_rate_end)
        && Internal.equals(wifi_neighbour_count_end, o.wifi_neighbour_count_end)
        && Internal.equals(wifi_station_standard_end, o.wifi_station_standard_end)
        && Internal.equals(wifi_station_signal_strength_loss_end, o.wifi_station_signal_strength_loss_end)
        && Internal.equals(wifi_station_local_signal_quality_loss_end, o.wifi_station_local_signal_quality_loss_end)
        && Internal.equals(wifi_central_channel_end, o.wifi_central_channel_end)
        && Internal.equals(wifi_24G_compatible_end, o.wifi_24G_compatible_end)
        && Internal.equals(wifi_6G_compatible_end, o.wifi_6G_compatible_end);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message and holds 0 until first computed; since
    // every field is final, a cached value stays correct for the life of the instance.
    int result = hashCode;
    // A computed hash that happens to be 0 looks the same as the unset state, so such an instance
    // recomputes on each call and gets the same result every time.
    if (result != 0) return result;
    // Seeds with the unknown bytes' hash, matching equals, which also compares them, so equal
    // messages always hash alike.
    result = unknownFields().hashCode();
    // Each step multiplies the running value by 37 and adds the field's hash, or 0 when the field
    // is null: with a seed of 1 and a first field hashing to 2 the value is 1*37+2 = 39, and a
    // null second field gives 39*37+0 = 1443; int overflow simply wraps.
    result = result * 37 + (wifi_state_end != null ? wifi_state_end.hashCode() : 0);
    result = result * 37 + (wifi_type_end != null ? wifi_type_end.hashCode() : 0);
    result = result * 37 + (wifi_speed_end != null ? wifi_speed_end.hashCode() : 0);
    result = result * 37 + (wifi_bssid_end != null ? wifi_bssid_end.hashCode() : 0);
    result = result * 37 + (wifi_ssid_end != null ? wifi_ssid_end.hashCode() : 0);
    result = result * 37 + (wifi_rssi_end != null ? wifi_rssi_end.hashCode() : 0);
    result = result * 37 + (wifi_frequency_end != null ? wifi_frequency_end.hashCode() : 0);
    result = result * 37 + (wifi_5G_compatible_end_backward_compatibility != null ? wifi_5G_compatible_end_backward_compatibility.hashCode() : 0);
    result = result * 37 + (wifi_bandwidth_end != null ? wifi_bandwidth_end.hashCode() : 0);
    result = result * 37 + (wifi_distance_end != null ? wifi_distance_end.hashCode() : 0);
    result = result * 37 + (wifi_channel_end != null ? wifi_channel_end.hashCode() : 0);
    result = result * 37 + (wifi_band_end != null ? wifi_band_end.hashCode() : 0);
    result = result * 37 + (wifi_5G_compatible_end != null ? wifi_5G_compatible_end.hashCode() : 0);
    result = result * 37 + (wifi_hidden_ssid_end != null ? wifi_hidden_ssid_end.hashCode() : 0);
    result = result * 37 + (wifi_security_id_end != null ? wifi_security_id_end.hashCode() : 0);
    result = result * 37 + (wifi_gateway_address_end != null ? wifi_gateway_address_end.hashCode() : 0);
    result = result * 37 + (wifi_station_rx_phy_speed_end != null ? wifi_station_rx_phy_speed_end.hashCode() : 0);
    result = result * 37 + (wifi_station_tx_phy_speed_end != null ? wifi_station_tx_phy_speed_end.hashCode() : 0);
    result = result * 37 + (wifi_station_max_rx_phy_speed_end != null ? wifi_station_max_rx_phy_speed_end.hashCode() : 0);
    result = result * 37 + (wifi_station_max_tx_phy_speed_end != null ? wifi_station_max_tx_phy_speed_end.hashCode() : 0);
    result = result * 37 + (wifi_station_rx_performance_rate_end != null ? wifi_station_rx_performance_rate_end.hashCode() : 0);
    result = result * 37 + (wifi_station_tx_performance_rate_end != null ? wifi_station_tx_performance_rate_end.hashCode() : 0);
    result = result * 37 + (wifi_neighbour_count_end != null ? wifi_neighbour_count_end.hashCode() : 0);
    result = result * 37 + (wifi_station_standard_end != null ? wifi_station_standard_end.hashCode() : 0);
    result = result * 37 + (wifi_station_signal_strength_loss_end != null ? wifi_station_signal_strength_loss_end.hashCode() : 0);
    result = result * 37 + (wifi_station_local_signal_quality_loss_end != null ? wifi_station_local_signal_quality_loss_end.hashCode() : 0);
    result = result * 37 + (wifi_central_channel_end != null ? wifi_central_channel_end.hashCode() : 0);
    result = result * 37 + (wifi_24G_compatible_end != null ? wifi_24G_compatible_end.hashCode() : 0);
    result = result * 37 + (wifi_6G_compatible_end != null ? wifi_6G_compatible_end.hashCode() : 0);
    // Two threads computing at the same moment both write the same int, so the unsynchronised
    // store leaves the cache consistent.
    hashCode = result;
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field appends ", name=value"; null fields are left out entirely, and the
    // unknown bytes never appear in this text.
    StringBuilder builder = new StringBuilder();
    if (wifi_state_end != null) builder.append(", wifi_state_end=").append(wifi_state_end);
    if (wifi_type_end != null) builder.append(", wifi_type_end=").append(wifi_type_end);
    if (wifi_speed_end != null) builder.append(", wifi_speed_end=").append(wifi_speed_end);
    if (wifi_bssid_end != null) builder.append(", wifi_bssid_end=").append(wifi_bssid_end);
    if (wifi_ssid_end != null) builder.append(", wifi_ssid_end=").append(wifi_ssid_end);
    if (wifi_rssi_end != null) builder.append(", wifi_rssi_end=").append(wifi_rssi_end);
    if (wifi_frequency_end != null) builder.append(", wifi_frequency_end=").append(wifi_frequency_end);
    if (wifi_5G_compatible_end_backward_compatibility != null) builder.append(", wifi_5G_compatible_end_backward_compatibility=").append(wifi_5G_compatible_end_backward_compatibility);
    if (wifi_bandwidth_end != null) builder.append(", wifi_bandwidth_end=").append(wifi_bandwidth_end);
    if (wifi_distance_end != null) builder.append(", wifi_distance_end=").append(wifi_distance_end);
    if (wifi_channel_end != null) builder.append(", wifi_channel_end=").append(wifi_channel_end);
    if (wifi_band_end != null) builder.append(", wifi_band_end=").append(wifi_band_end);
    if (wifi_5G_compatible_end != null) builder.append(", wifi_5G_compatible_end=").append(wifi_5G_compatible_end);
    if (wifi_hidden_ssid_end != null) builder.append(", wifi_hidden_ssid_end=").append(wifi_hidden_ssid_end);
    if (wifi_security_id_end != null) builder.append(", wifi_security_id_end=").append(wifi_security_id_end);
    if (wifi_gateway_address_end != null) builder.append(", wifi_gateway_address_end=").append(wifi_gateway_address_end);
    if (wifi_station_rx_phy_speed_end != null) builder.append(", wifi_station_rx_phy_speed_end=").append(wifi_station_rx_phy_speed_end);
    if (wifi_station_tx_phy_speed_end != null) builder.append(", wifi_station_tx_phy_speed_end=").append(wifi_station_tx_phy_speed_end);
    if (wifi_station_max_rx_phy_speed_end != null) builder.append(", wifi_station_max_rx_phy_speed_end=").append(wifi_station_max_rx_phy_speed_end);
    if (wifi_station_max_tx_phy_speed_end != null) builder.append(", wifi_station_max_tx_phy_speed_end=").append(wifi_station_max_tx_phy_speed_end);
    if (wifi_station_rx_performance_rate_end != null) builder.append(", wifi_station_rx_performance_rate_end=").append(wifi_station_rx_performance_rate_end);
    if (wifi_station_tx_performance_rate_end != null) builder.append(", wifi_station_tx_performance_rate_end=").append(wifi_station_tx_performance_rate_end);
    if (wifi_neighbour_count_end != null) builder.append(", wifi_neighbour_count_end=").append(wifi_neighbour_count_end);
    if (wifi_station_standard_end != null) builder.append(", wifi_station_standard_end=").append(wifi_station_standard_end);
    if (wifi_station_signal_strength_loss_end != null) builder.append(", wifi_station_signal_strength_loss_end=").append(wifi_station_signal_strength_loss_end);
    if (wifi_station_local_signal_quality_loss_end != null) builder.append(", wifi_station_local_signal_quality_loss_end=").append(wifi_station_local_signal_quality_loss_end);
    if (wifi_central_channel_end != null) builder.append(", wifi_central_channel_end=").append(wifi_central_channel_end);
    if (wifi_24G_compatible_end != null) builder.append(", wifi_24G_compatible_end=").append(wifi_24G_compatible_end);
    if (wifi_6G_compatible_end != null) builder.append(", wifi_6G_compatible_end=").append(wifi_6G_compatible_end);
    // replace(0, 2, ...) swaps the leading ", " for the type name: with only wifi_rssi_end set to
    // X, ", wifi_rssi_end=X" becomes "WifiEnd{wifi_rssi_end=X}". With no field set the buffer is
    // empty, StringBuilder clips the end index to 0, and the result is "WifiEnd{}".
    return builder.replace(0, 2, "WifiEnd{").append('}').toString();
  }

  /**
   * Sizes, writes, reads and redacts WifiEnd in the protobuf binary format; encode and encodedSize
   * must visit the same fields with the same tags and adapters, or nested framing breaks.
   */
  public static final class ProtoAdapter_WifiEnd extends ProtoAdapter<WifiEnd> {
    public ProtoAdapter_WifiEnd() {
      // LENGTH_DELIMITED because a WifiEnd nested inside another message is written as a key and a
      // byte-length prefix followed by the bytes produced by encode.
      super(FieldEncoding.LENGTH_DELIMITED, WifiEnd.class);
    }

    @Override
    public int encodedSize(WifiEnd value) {
      // Adds, for each non-null field, the nested adapter's key plus length prefix plus body size,
      // and then the raw unknown byte count; a null field adds 0. The enclosing writer uses this
      // total as the length prefix, so any field written in encode but missed here, or sized under
      // a different tag, corrupts the framing.
      return (value.wifi_state_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.wifi_state_end) : 0)
          + (value.wifi_type_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.wifi_type_end) : 0)
          + (value.wifi_speed_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.wifi_speed_end) : 0)
          + (value.wifi_bssid_end != null ? StringValue.ADAPTER.encodedSizeWithTag(5, value.wifi_bssid_end) : 0)
          + (value.wifi_ssid_end != null ? StringValue.ADAPTER.encodedSizeWithTag(6, value.wifi_ssid_end) : 0)
          + (value.wifi_rssi_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.wifi_rssi_end) : 0)
          + (value.wifi_frequency_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(8, value.wifi_frequency_end) : 0)
          + (value.wifi_5G_compatible_end_backward_compatibility != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.wifi_5G_compatible_end_backward_compatibility) : 0)
          + (value.wifi_bandwidth_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.wifi_bandwidth_end) : 0)
          + (value.wifi_distance_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.wifi_distance_end) : 0)
          + (value.wifi_channel_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.wifi_channel_end) : 0)
          + (value.wifi_band_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.wifi_band_end) : 0)
          + (value.wifi_5G_compatible_end != null ? BoolValue.ADAPTER.encodedSizeWithTag(15, value.wifi_5G_compatible_end) : 0)
          + (value.wifi_hidden_ssid_end != null ? BoolValue.ADAPTER.encodedSizeWithTag(16, value.wifi_hidden_ssid_end) : 0)
          + (value.wifi_security_id_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(17, value.wifi_security_id_end) : 0)
          + (value.wifi_gateway_address_end != null ? StringValue.ADAPTER.encodedSizeWithTag(18, value.wifi_gateway_address_end) : 0)
          + (value.wifi_station_rx_phy_speed_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(19, value.wifi_station_rx_phy_speed_end) : 0)
          + (value.wifi_station_tx_phy_speed_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(20, value.wifi_station_tx_phy_speed_end) : 0)
          + (value.wifi_station_max_rx_phy_speed_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(21, value.wifi_station_max_rx_phy_speed_end) : 0)
          + (value.wifi_station_max_tx_phy_speed_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(22, value.wifi_station_max_tx_phy_speed_end) : 0)
          + (value.wifi_station_rx_performance_rate_end != null ? DoubleValue.ADAPTER.encodedSizeWithTag(23, value.wifi_station_rx_performance_rate_end) : 0)
          + (value.wifi_station_tx_performance_rate_end != null ? DoubleValue.ADAPTER.encodedSizeWithTag(24, value.wifi_station_tx_performance_rate_end) : 0)
          + (value.wifi_neighbour_count_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(25, value.wifi_neighbour_count_end) : 0)
          + (value.wifi_station_standard_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(26, value.wifi_station_standard_end) : 0)
          + (value.wifi_station_signal_strength_loss_end != null ? DoubleValue.ADAPTER.encodedSizeWithTag(27, value.wifi_station_signal_strength_loss_end) : 0)
          + (value.wifi_station_local_signal_quality_loss_end != null ? DoubleValue.ADAPTER.encodedSizeWithTag(28, value.wifi_station_local_signal_quality_loss_end) : 0)
          + (value.wifi_central_channel_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(29, value.wifi_central_channel_end) : 0)
          + (value.wifi_24G_compatible_end != null ? BoolValue.ADAPTER.encodedSizeWithTag(30, value.wifi_24G_compatible_end) : 0)
          + (value.wifi_6G_compatible_end != null ? BoolValue.ADAPTER.encodedSizeWithTag(31, value.wifi_6G_compatible_end) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WifiEnd value) throws IOException {
      // Writes present fields in ascending tag order; the tag passed to each encodeWithTag must be
      // the same as in encodedSize and the decode switch, or the round trip puts values in the
      // wrong fields.
      if (value.wifi_state_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.wifi_state_end);
      if (value.wifi_type_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.wifi_type_end);
      if (value.wifi_speed_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.wifi_speed_end);
      if (value.wifi_bssid_end != null) StringValue.ADAPTER.encodeWithTag(writer, 5, value.wifi_bssid_end);
      if (value.wifi_ssid_end != null) StringValue.ADAPTER.encodeWithTag(writer, 6, value.wifi_ssid_end);
      if (value.wifi_rssi_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.wifi_rssi_end);
      if (value.wifi_frequency_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 8, value.wifi_frequency_end);
      if (value.wifi_5G_compatible_end_backward_compatibility != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.wifi_5G_compatible_end_backward_compatibility);
      if (value.wifi_bandwidth_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.wifi_bandwidth_end);
      if (value.wifi_distance_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.wifi_distance_end);
      if (value.wifi_channel_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.wifi_channel_end);
      if (value.wifi_band_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.wifi_band_end);
      if (value.wifi_5G_compatible_end != null) BoolValue.ADAPTER.encodeWithTag(writer, 15, value.wifi_5G_compatible_end);
      if (value.wifi_hidden_ssid_end != null) BoolValue.ADAPTER.encodeWithTag(writer, 16, value.wifi_hidden_ssid_end);
      if (value.wifi_security_id_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 17, value.wifi_security_id_end);
      if (value.wifi_gateway_address_end != null) StringValue.ADAPTER.encodeWithTag(writer, 18, value.wifi_gateway_address_end);
      if (value.wifi_station_rx_phy_speed_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 19, value.wifi_station_rx_phy_speed_end);
      if (value.wifi_station_tx_phy_speed_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 20, value.wifi_station_tx_phy_speed_end);
      if (value.wifi_station_max_rx_phy_speed_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 21, value.wifi_station_max_rx_phy_speed_end);
      if (value.wifi_station_max_tx_phy_speed_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 22, value.wifi_station_max_tx_phy_speed_end);
      if (value.wifi_station_rx_performance_rate_end != null) DoubleValue.ADAPTER.encodeWithTag(writer, 23, value.wifi_station_rx_performance_rate_end);
      if (value.wifi_station_tx_performance_rate_end != null) DoubleValue.ADAPTER.encodeWithTag(writer, 24, value.wifi_station_tx_performance_rate_end);
      if (value.wifi_neighbour_count_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 25, value.wifi_neighbour_count_end);
      if (value.wifi_station_standard_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 26, value.wifi_station_standard_end);
      if (value.wifi_station_signal_strength_loss_end != null) DoubleValue.ADAPTER.encodeWithTag(writer, 27, value.wifi_station_signal_strength_loss_end);
      if (value.wifi_station_local_signal_quality_loss_end != null) DoubleValue.ADAPTER.encodeWithTag(writer, 28, value.wifi_station_local_signal_quality_loss_end);
      if (value.wifi_central_channel_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 29, value.wifi_central_channel_end);
      if (value.wifi_24G_compatible_end != null) BoolValue.ADAPTER.encodeWithTag(writer, 30, value.wifi_24G_compatible_end);
      if (value.wifi_6G_compatible_end != null) BoolValue.ADAPTER.encodeWithTag(writer, 31, value.wifi_6G_compatible_end);
      // Unknown bytes go last, after every known tag, so a decode then encode round trip keeps
      // their content though it may move them relative to where they first appeared.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WifiEnd decode(ProtoReader reader) throws IOException {
      // Fields absent from the input stay null in this Builder and therefore stay null in the
      // result.
      Builder builder = new Builder();
      // beginMessage marks where this message's bytes end; its token must reach endMessage so the
      // reader returns to the enclosing message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Fields may arrive in any order;
      // if a tag occurs twice, the setter replaces the earlier value, so the last occurrence is
      // the one kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wifi_state_end(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.wifi_type_end(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.wifi_speed_end(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.wifi_bssid_end(StringValue.ADAPTER.decode(reader)); break;
          case 6: builder.wifi_ssid_end(StringValue.ADAPTER.decode(reader)); break;
          case 7: builder.wifi_rssi_end(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.wifi_frequency_end(Int32Value.ADAPTER.decode(reader)); break;
          case 9: builder.wifi_5G_compatible_end_backward_compatibility(Int32Value.ADAPTER.decode(reader)); break;
          case 10: builder.wifi_bandwidth_end(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.wifi_distance_end(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.wifi_channel_end(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.wifi_band_end(Int32Value.ADAPTER.decode(reader)); break;
          case 15: builder.wifi_5G_compatible_end(BoolValue.ADAPTER.decode(reader)); break;
          case 16: builder.wifi_hidden_ssid_end(BoolValue.ADAPTER.decode(reader)); break;
          case 17: builder.wifi_security_id_end(Int32Value.ADAPTER.decode(reader)); break;
          case 18: builder.wifi_gateway_address_end(StringValue.ADAPTER.decode(reader)); break;
          case 19: builder.wifi_station_rx_phy_speed_end(Int32Value.ADAPTER.decode(reader)); break;
          case 20: builder.wifi_station_tx_phy_speed_end(Int32Value.ADAPTER.decode(reader)); break;
          case 21: builder.wifi_station_max_rx_phy_speed_end(Int32Value.ADAPTER.decode(reader)); break;
          case 22: builder.wifi_station_max_tx_phy_speed_end(Int32Value.ADAPTER.decode(reader)); break;
          case 23: builder.wifi_station_rx_performance_rate_end(DoubleValue.ADAPTER.decode(reader)); break;
          case 24: builder.wifi_station_tx_performance_rate_end(DoubleValue.ADAPTER.decode(reader)); break;
          case 25: builder.wifi_neighbour_count_end(Int32Value.ADAPTER.decode(reader)); break;
          case 26: builder.wifi_station_standard_end(Int32Value.ADAPTER.decode(reader)); break;
          case 27: builder.wifi_station_signal_strength_loss_end(DoubleValue.ADAPTER.decode(reader)); break;
          case 28: builder.wifi_station_local_signal_quality_loss_end(DoubleValue.ADAPTER.decode(reader)); break;
          case 29: builder.wifi_central_channel_end(Int32Value.ADAPTER.decode(reader)); break;
          case 30: builder.wifi_24G_compatible_end(BoolValue.ADAPTER.decode(reader)); break;
          case 31: builder.wifi_6G_compatible_end(BoolValue.ADAPTER.decode(reader)); break;
          // Tags with no case, such as 3, 14 or any above 31, are not dropped: the wire encoding
          // is read from the key, the raw value is decoded with the matching built-in adapter, and
          // both are stored with the tag so build can hand them to the constructor as unknown
          // bytes.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Runs after the loop has consumed every field, closing the span opened by beginMessage
      // before the message is built.
      reader.endMessage(token);
      // build attaches the unknown fields gathered in the default branch.
      return builder.build();
    }

    @Override
    public WifiEnd redact(WifiEnd value) {
      // Starts from a copy made by newBuilder, so the input value itself is left untouched.
      Builder builder = value.newBuilder();
      // Each present wrapper is replaced by whatever its own adapter's redact returns; no field is
      // set to null here, and fields that are already null stay null.
      if (builder.wifi_state_end != null) builder.wifi_state_end = Int32Value.ADAPTER.redact(builder.wifi_state_end);
      if (builder.wifi_type_end != null) builder.wifi_type_end = Int32Value.ADAPTER.redact(builder.wifi_type_end);
      if (builder.wifi_speed_end != null) builder.wifi_speed_end = Int32Value.ADAPTER.redact(builder.wifi_speed_end);
      if (builder.wifi_bssid_end != null) builder.wifi_bssid_end = StringValue.ADAPTER.redact(builder.wifi_bssid_end);
      if (builder.wifi_ssid_end != null) builder.wifi_ssid_end = StringValue.ADAPTER.redact(builder.wifi_ssid_end);
      if (builder.wifi_rssi_end != null) builder.wifi_rssi_end = Int32Value.ADAPTER.redact(builder.wifi_rssi_end);
      if (builder.wifi_frequency_end != null) builder.wifi_frequency_end = Int32Value.ADAPTER.redact(builder.wifi_frequency_end);
      if (builder.wifi_5G_compatible_end_backward_compatibility != null) builder.wifi_5G_compatible_end_backward_compatibility = Int32Value.ADAPTER.redact(builder.wifi_5G_compatible_end_backward_compatibility);
      if (builder.wifi_bandwidth_end != null) builder.wifi_bandwidth_end = Int32Value.ADAPTER.redact(builder.wifi_bandwidth_end);
      if (builder.wifi_distance_end != null) builder.wifi_distance_end = Int32Value.ADAPTER.redact(builder.wifi_distance_end);
      if (builder.wifi_channel_end != null) builder.wifi_channel_end = Int32Value.ADAPTER.redact(builder.wifi_channel_end);
      if (builder.wifi_band_end != null) builder.wifi_band_end = Int32Value.ADAPTER.redact(builder.wifi_band_end);
      if (builder.wifi_5G_compatible_end != null) builder.wifi_5G_compatible_end = BoolValue.ADAPTER.redact(builder.wifi_5G_compatible_end);
      if (builder.wifi_hidden_ssid_end != null) builder.wifi_hidden_ssid_end = BoolValue.ADAPTER.redact(builder.wifi_hidden_ssid_end);
      if (builder.wifi_security_id_end != null) builder.wifi_security_id_end = Int32Value.ADAPTER.redact(builder.wifi_security_id_end);
      if (builder.wifi_gateway_address_end != null) builder.wifi_gateway_address_end = StringValue.ADAPTER.redact(builder.wifi_gateway_address_end);
      if (builder.wifi_station_rx_phy_speed_end != null) builder.wifi_station_rx_phy_speed_end = Int32Value.ADAPTER.redact(builder.wifi_station_rx_phy_speed_end);
      if (builder.wifi_station_tx_phy_speed_end != null) builder.wifi_station_tx_phy_speed_end = Int32Value.ADAPTER.redact(builder.wifi_station_tx_phy_speed_end);
      if (builder.wifi_station_max_rx_phy_speed_end != null) builder.wifi_station_max_rx_phy_speed_end = Int32Value.ADAPTER.redact(builder.wifi_station_max_rx_phy_speed_end);
      if (builder.wifi_station_max_tx_phy_speed_end != null) builder.wifi_station_max_tx_phy_speed_end = Int32Value.ADAPTER.redact(builder.wifi_station_max_tx_phy_speed_end);
      if (builder.wifi_station_rx_performance_rate_end != null) builder.wifi_station_rx_performance_rate_end = DoubleValue.ADAPTER.redact(builder.wifi_station_rx_performance_rate_end);
      if (builder.wifi_station_tx_performance_rate_end != null) builder.wifi_station_tx_performance_rate_end = DoubleValue.ADAPTER.redact(builder.wifi_station_tx_performance_rate_end);
      if (builder.wifi_neighbour_count_end != null) builder.wifi_neighbour_count_end = Int32Value.ADAPTER.redact(builder.wifi_neighbour_count_end);
      if (builder.wifi_station_standard_end != null) builder.wifi_station_standard_end = Int32Value.ADAPTER.redact(builder.wifi_station_standard_end);
      if (builder.wifi_station_signal_strength_loss_end != null) builder.wifi_station_signal_strength_loss_end = DoubleValue.ADAPTER.redact(builder.wifi_station_signal_strength_loss_end);
      if (builder.wifi_station_local_signal_quality_loss_end != null) builder.wifi_station_local_signal_quality_loss_end = DoubleValue.ADAPTER.redact(builder.wifi_station_local_signal_quality_loss_end);
      if (builder.wifi_central_channel_end != null) builder.wifi_central_channel_end = Int32Value.ADAPTER.redact(builder.wifi_central_channel_end);
      if (builder.wifi_24G_compatible_end != null) builder.wifi_24G_compatible_end = BoolValue.ADAPTER.redact(builder.wifi_24G_compatible_end);
      if (builder.wifi_6G_compatible_end != null) builder.wifi_6G_compatible_end = BoolValue.ADAPTER.redact(builder.wifi_6G_compatible_end);
      // Unknown bytes are removed, so the redacted message carries only the handled tags and can
      // differ from the input under equals even when no wrapper changed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area for a WifiEnd: fields are public and start null, each setter returns the
   * same Builder for chaining, and build snapshots the current values. Fields here are listed by
   * name rather than by tag, so their order has no effect on encoding.
   */
  public static final class Builder extends Message.Builder<WifiEnd, Builder> {
    public BoolValue wifi_24G_compatible_end;

    public BoolValue wifi_5G_compatible_end;

    /**
     * Int32Value, unlike the BoolValue held in wifi_5G_compatible_end just above; the two are set
     * through separate setters and never linked.
     */
    public Int32Value wifi_5G_compatible_end_backward_compatibility;

    public BoolValue wifi_6G_compatible_end;

    public Int32Value wifi_band_end;

    public Int32Value wifi_bandwidth_end;

    public StringValue wifi_bssid_end;

    public Int32Value wifi_central_channel_end;

    public Int32Value wifi_channel_end;

    public Int32Value wifi_distance_end;

    public Int32Value wifi_frequency_end;

    public StringValue wifi_gateway_address_end;

    public BoolValue wifi_hidden_ssid_end;

    public Int32Value wifi_neighbour_count_end;

    public Int32Value wifi_rssi_end;

    public Int32Value wifi_security_id_end;

    public Int32Value wifi_speed_end;

    public StringValue wifi_ssid_end;

    public Int32Value wifi_state_end;

    public DoubleValue wifi_station_local_signal_quality_loss_end;

    public Int32Value wifi_station_max_rx_phy_speed_end;

    public Int32Value wifi_station_max_tx_phy_speed_end;

    public DoubleValue wifi_station_rx_performance_rate_end;

    public Int32Value wifi_station_rx_phy_speed_end;

    public DoubleValue wifi_station_signal_strength_loss_end;

    public Int32Value wifi_station_standard_end;

    public DoubleValue wifi_station_tx_performance_rate_end;

    public Int32Value wifi_station_tx_phy_speed_end;

    public Int32Value wifi_type_end;

    /**
     * Leaves every field null with no unknown fields, so an immediate build gives a message whose
     * encodedSize is 0 and whose toString is "WifiEnd{}".
     */
    public Builder() {
    }

    /**
     * Passing null clears the field, after which it is skipped by encode and toString and compared
     * as null by equals; the Builder is returned for chaining.
     */
    public Builder wifi_24G_compatible_end(BoolValue wifi_24G_compatible_end) {
      this.wifi_24G_compatible_end = wifi_24G_compatible_end;
      return this;
    }

    public Builder wifi_5G_compatible_end(BoolValue wifi_5G_compatible_end) {
      this.wifi_5G_compatible_end = wifi_5G_compatible_end;
      return this;
    }

    /**
     * Sets tag 9; its parameter is an Int32Value, whereas the wifi_5G_compatible_end setter takes
     * a BoolValue.
     */
    public Builder wifi_5G_compatible_end_backward_compatibility(
        Int32Value wifi_5G_compatible_end_backward_compatibility) {
      this.wifi_5G_compatible_end_backward_compatibility = wifi_5G_compatible_end_backward_compatibility;
      return this;
    }

    public Builder wifi_6G_compatible_end(BoolValue wifi_6G_compatible_end) {
      this.wifi_6G_compatible_end = wifi_6G_compatible_end;
      return this;
    }

    public Builder wifi_band_end(Int32Value wifi_band_end) {
      this.wifi_band_end = wifi_band_end;
      return this;
    }

    public Builder wifi_bandwidth_end(Int32Value wifi_bandwidth_end) {
      this.wifi_bandwidth_end = wifi_bandwidth_end;
      return this;
    }

    /**
     * Performs no check on the value, so whatever the wrapper holds is later encoded as is.
     */
    public Builder wifi_bssid_end(StringValue wifi_bssid_end) {
      this.wifi_bssid_end = wifi_bssid_end;
      return this;
    }

    public Builder wifi_central_channel_end(Int32Value wifi_central_channel_end) {
      this.wifi_central_channel_end = wifi_central_channel_end;
      return this;
    }

    public Builder wifi_channel_end(Int32Value wifi_channel_end) {
      this.wifi_channel_end = wifi_channel_end;
      return this;
    }

    public Builder wifi_distance_end(Int32Value wifi_distance_end) {
      this.wifi_distance_end = wifi_distance_end;
      return this;
    }

    public Builder wifi_frequency_end(Int32Value wifi_frequency_end) {
      this.wifi_frequency_end = wifi_frequency_end;
      return this;
    }

    public Builder wifi_gateway_address_end(StringValue wifi_gateway_address_end) {
      this.wifi_gateway_address_end = wifi_gateway_address_end;
      return this;
    }

    public Builder wifi_hidden_ssid_end(BoolValue wifi_hidden_ssid_end) {
      this.wifi_hidden_ssid_end = wifi_hidden_ssid_end;
      return this;
    }

    public Builder wifi_neighbour_count_end(Int32Value wifi_neighbour_count_end) {
      this.wifi_neighbour_count_end = wifi_neighbour_count_end;
      return this;
    }

    public Builder wifi_rssi_end(Int32Value wifi_rssi_end) {
      this.wifi_rssi_end = wifi_rssi_end;
      return this;
    }

    public Builder wifi_security_id_end(Int32Value wifi_security_id_end) {
      this.wifi_security_id_end = wifi_security_id_end;
      return this;
    }

    public Builder wifi_speed_end(Int32Value wifi_speed_end) {
      this.wifi_speed_end = wifi_speed_end;
      return this;
    }

    public Builder wifi_ssid_end(StringValue wifi_ssid_end) {
      this.wifi_ssid_end = wifi_ssid_end;
      return this;
    }

    /**
     * Called by decode for tag 1; a later tag-1 field in the same input calls it again and
     * overwrites this value.
     */
    public Builder wifi_state_end(Int32Value wifi_state_end) {
      this.wifi_state_end = wifi_state_end;
      return this;
    }

    /**
     * Sets the DoubleValue at tag 28, the last of the four DoubleValue fields.
     */
    public Builder wifi_station_local_signal_quality_loss_end(
        DoubleValue wifi_station_local_signal_quality_loss_end) {
      this.wifi_station_local_signal_quality_loss_end = wifi_station_local_signal_quality_loss_end;
      return this;
    }

    public Builder wifi_station_max_rx_phy_speed_end(Int32Value wifi_station_max_rx_phy_speed_end) {
      this.wifi_station_max_rx_phy_speed_end = wifi_station_max_rx_phy_speed_end;
      return this;
    }

    public Builder wifi_station_max_tx_phy_speed_end(Int32Value wifi_station_max_tx_phy_speed_end) {
      this.wifi_station_max_tx_phy_speed_end = wifi_station_max_tx_phy_speed_end;
      return this;
    }

    public Builder wifi_station_rx_performance_rate_end(
        DoubleValue wifi_station_rx_performance_rate_end) {
      this.wifi_station_rx_performance_rate_end = wifi_station_rx_performance_rate_end;
      return this;
    }

    public Builder wifi_station_rx_phy_speed_end(Int32Value wifi_station_rx_phy_speed_end) {
      this.wifi_station_rx_phy_speed_end = wifi_station_rx_phy_speed_end;
      return this;
    }

    public Builder wifi_station_signal_strength_loss_end(
        DoubleValue wifi_station_signal_strength_loss_end) {
      this.wifi_station_signal_strength_loss_end = wifi_station_signal_strength_loss_end;
      return this;
    }

    public Builder wifi_station_standard_end(Int32Value wifi_station_standard_end) {
      this.wifi_station_standard_end = wifi_station_standard_end;
      return this;
    }

    public Builder wifi_station_tx_performance_rate_end(
        DoubleValue wifi_station_tx_performance_rate_end) {
      this.wifi_station_tx_performance_rate_end = wifi_station_tx_performance_rate_end;
      return this;
    }

    public Builder wifi_station_tx_phy_speed_end(Int32Value wifi_station_tx_phy_speed_end) {
      this.wifi_station_tx_phy_speed_end = wifi_station_tx_phy_speed_end;
      return this;
    }

    /**
     * Sets tag 2; fields can be set in any order, since build and encode impose tag order
     * themselves.
     */
    public Builder wifi_type_end(Int32Value wifi_type_end) {
      this.wifi_type_end = wifi_type_end;
      return this;
    }

    /**
     * May be called repeatedly: each call creates a new WifiEnd from the current fields, and later
     * setter calls do not affect messages already built.
     */
    @Override
    public WifiEnd build() {
      // Arguments follow tag order, not the alphabetical order of the fields above;
      // buildUnknownFields supplies the bytes gathered by addUnknownField during decode or by
      // addUnknownFields in newBuilder.
      return new WifiEnd(wifi_state_end, wifi_type_end, wifi_speed_end, wifi_bssid_end, wifi_ssid_end, wifi_rssi_end, wifi_frequency_end, wifi_5G_compatible_end_backward_compatibility, wifi_bandwidth_end, wifi_distance_end, wifi_channel_end, wifi_band_end, wifi_5G_compatible_end, wifi_hidden_ssid_end, wifi_security_id_end, wifi_gateway_address_end, wifi_station_rx_phy_speed_end, wifi_station_tx_phy_speed_end, wifi_station_max_rx_phy_speed_end, wifi_station_max_tx_phy_speed_end, wifi_station_rx_performance_rate_end, wifi_station_tx_performance_rate_end, wifi_neighbour_count_end, wifi_station_standard_end, wifi_station_signal_strength_loss_end, wifi_station_local_signal_quality_loss_end, wifi_central_channel_end, wifi_24G_compatible_end, wifi_6G_compatible_end, super.buildUnknownFields());
    }
  }
}
