/*
 * Holds one immutable set of 27 optional Wi-Fi-related fields as a Wire protobuf message, and
 * converts it to and from the protobuf binary format. Values are set on the mutable Builder, and
 * build() turns them into a WifiBegin; newBuilder() goes the other way when an existing message
 * needs edits. The nested adapter computes the encoded size, writes present fields in ascending
 * tag order, reads them back into a Builder, and makes redacted copies. Tags the class does not
 * declare, tag 3 among them, are kept as unknown fields, so a decode followed by an encode carries
 * them through, and equals and hashCode take them into account.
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
 * Every field is a nullable reference to a wrapper message. Null means the field is absent, and
 * encoding, toString and the hash all skip it, while a wrapper holding zero or false is still
 * written. Adding a field means changing both constructors, newBuilder, equals, hashCode,
 * toString, Builder.build and all four adapter methods together. Any one left unchanged makes that
 * field silently drop out of that path.
 */
public final class WifiBegin extends Message<WifiBegin, WifiBegin.Builder> {
  /**
   * Single adapter instance that the constructor hands to the base Message, so every encode or
   * decode of a WifiBegin goes through ProtoAdapter_WifiBegin below.
   */
  public static final ProtoAdapter<WifiBegin> ADAPTER = new ProtoAdapter_WifiBegin();

  /**
   * Fixed serial version, so Java serialization of instances does not depend on a hash computed
   * from the class shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations must match the numbers passed in encodedSize and encode
   * and the case labels in decode. Changing one without the others makes written data decode into
   * the wrong field, or into unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_state;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_type;

  /**
   * Tag 4 follows tag 2 because no field here uses tag 3. A tag 3 found in input is therefore kept
   * as an unknown field rather than discarded.
   */
  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_speed;

  /**
   * Tags 5, 6 and 17 are the only string-valued fields, carried as StringValue wrappers and
   * handled by StringValue.ADAPTER in every adapter method.
   */
  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_bssid;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_ssid;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_rssi;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_frequency;

  /**
   * Declared as an Int32Value under tag 9, separate from the BoolValue wifi_5G_compatible under
   * tag 14. Nothing in this class copies one into the other or reconciles the two.
   */
  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_5G_compatible_backward_compatibility;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_bandwidth;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_distance;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_channel;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_band;

  /**
   * The BoolValue wrapper lets a message tell an unset flag (null, not written) apart from a flag
   * set to false (written with its tag).
   */
  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_5G_compatible;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_hidden_ssid;

  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_security_id;

  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_gateway_address;

  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_rx_phy_speed;

  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_tx_phy_speed;

  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_max_rx_phy_speed;

  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_max_tx_phy_speed;

  /**
   * Tags 22 and 23 are the only double-valued fields, read and written through
   * DoubleValue.ADAPTER.
   */
  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue wifi_station_rx_performance_rate;

  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue wifi_station_tx_performance_rate;

  @WireField(
      tag = 24,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_neighbour_count;

  @WireField(
      tag = 25,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_station_standard;

  @WireField(
      tag = 26,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_central_channel;

  @WireField(
      tag = 27,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_24G_compatible;

  @WireField(
      tag = 28,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_6G_compatible;

  /**
   * Builds a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
   * It suits values that come from code rather than from decoded bytes.
   */
  public WifiBegin(Int32Value wifi_state, Int32Value wifi_type, Int32Value wifi_speed,
      StringValue wifi_bssid, StringValue wifi_ssid, Int32Value wifi_rssi,
      Int32Value wifi_frequency, Int32Value wifi_5G_compatible_backward_compatibility,
      Int32Value wifi_bandwidth, Int32Value wifi_distance, Int32Value wifi_channel,
      Int32Value wifi_band, BoolValue wifi_5G_compatible, BoolValue wifi_hidden_ssid,
      Int32Value wifi_security_id, StringValue wifi_gateway_address,
      Int32Value wifi_station_rx_phy_speed, Int32Value wifi_station_tx_phy_speed,
      Int32Value wifi_station_max_rx_phy_speed, Int32Value wifi_station_max_tx_phy_speed,
      DoubleValue wifi_station_rx_performance_rate, DoubleValue wifi_station_tx_performance_rate,
      Int32Value wifi_neighbour_count, Int32Value wifi_station_standard,
      Int32Value wifi_central_channel, BoolValue wifi_24G_compatible,
      BoolValue wifi_6G_compatible) {
    this(wifi_state, wifi_type, wifi_speed, wifi_bssid, wifi_ssid, wifi_rssi, wifi_frequency, wifi_5G_compatible_backward_compatibility, wifi_bandwidth, wifi_distance, wifi_channel, wifi_band, wifi_5G_compatible, wifi_hidden_ssid, wifi_security_id, wifi_gateway_address, wifi_station_rx_phy_speed, wifi_station_tx_phy_speed, wifi_station_max_rx_phy_speed, wifi_station_max_tx_phy_speed, wifi_station_rx_performance_rate, wifi_station_tx_performance_rate, wifi_neighbour_count, wifi_station_standard, wifi_central_channel, wifi_24G_compatible, wifi_6G_compatible, ByteString.EMPTY);
  }

  /**
   * Full constructor, reached through Builder.build and the short constructor. unknownFields holds
   * the bytes for tags this class does not declare, so encode can write them back.
   */
  public WifiBegin(Int32Value wifi_state, Int32Value wifi_type, Int32Value wifi_speed,
      StringValue wifi_bssid, StringValue wifi_ssid, Int32Value wifi_rssi,
      Int32Value wifi_frequency, Int32Value wifi_5G_compatible_backward_compatibility,
      Int32Value wifi_bandwidth, Int32Value wifi_distance, Int32Value wifi_channel,
      Int32Value wifi_band, BoolValue wifi_5G_compatible, BoolValue wifi_hidden_ssid,
      Int32Value wifi_security_id, StringValue wifi_gateway_address,
      Int32Value wifi_station_rx_phy_speed, Int32Value wifi_station_tx_phy_speed,
      Int32Value wifi_station_max_rx_phy_speed, Int32Value wifi_station_max_tx_phy_speed,
      DoubleValue wifi_station_rx_performance_rate, DoubleValue wifi_station_tx_performance_rate,
      Int32Value wifi_neighbour_count, Int32Value wifi_station_standard,
      Int32Value wifi_central_channel, BoolValue wifi_24G_compatible,
      BoolValue wifi_6G_compatible, ByteString unknownFields) {
    // The base Message stores the adapter and the unknown bytes. unknownFields(), equals,
    // hashCode, encode and newBuilder all read them from there later.
    super(ADAPTER, unknownFields);
    this.wifi_state = wifi_state;
    this.wifi_type = wifi_type;
    this.wifi_speed = wifi_speed;
    this.wifi_bssid = wifi_bssid;
    this.wifi_ssid = wifi_ssid;
    this.wifi_rssi = wifi_rssi;
    this.wifi_frequency = wifi_frequency;
    this.wifi_5G_compatible_backward_compatibility = wifi_5G_compatible_backward_compatibility;
    this.wifi_bandwidth = wifi_bandwidth;
    this.wifi_distance = wifi_distance;
    this.wifi_channel = wifi_channel;
    this.wifi_band = wifi_band;
    this.wifi_5G_compatible = wifi_5G_compatible;
    this.wifi_hidden_ssid = wifi_hidden_ssid;
    this.wifi_security_id = wifi_security_id;
    this.wifi_gateway_address = wifi_gateway_address;
    this.wifi_station_rx_phy_speed = wifi_station_rx_phy_speed;
    this.wifi_station_tx_phy_speed = wifi_station_tx_phy_speed;
    this.wifi_station_max_rx_phy_speed = wifi_station_max_rx_phy_speed;
    this.wifi_station_max_tx_phy_speed = wifi_station_max_tx_phy_speed;
    this.wifi_station_rx_performance_rate = wifi_station_rx_performance_rate;
    this.wifi_station_tx_performance_rate = wifi_station_tx_performance_rate;
    this.wifi_neighbour_count = wifi_neighbour_count;
    this.wifi_station_standard = wifi_station_standard;
    this.wifi_central_channel = wifi_central_channel;
    this.wifi_24G_compatible = wifi_24G_compatible;
    this.wifi_6G_compatible = wifi_6G_compatible;
  }

  /**
   * Copies each field reference into a fresh Builder, so changes made on the builder never alter
   * this instance. The wrapper objects themselves are shared between the two, not duplicated.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wifi_state = wifi_state;
    builder.wifi_type = wifi_type;
    builder.wifi_speed = wifi_speed;
    builder.wifi_bssid = wifi_bssid;
    builder.wifi_ssid = wifi_ssid;
    builder.wifi_rssi = wifi_rssi;
    builder.wifi_frequency = wifi_frequency;
    builder.wifi_5G_compatible_backward_compatibility = wifi_5G_compatible_backward_compatibility;
    builder.wifi_bandwidth = wifi_bandwidth;
    builder.wifi_distance = wifi_distance;
    builder.wifi_channel = wifi_channel;
    builder.wifi_band = wifi_band;
    builder.wifi_5G_compatible = wifi_5G_compatible;
    builder.wifi_hidden_ssid = wifi_hidden_ssid;
    builder.wifi_security_id = wifi_security_id;
    builder.wifi_gateway_address = wifi_gateway_address;
    builder.wifi_station_rx_phy_speed = wifi_station_rx_phy_speed;
    builder.wifi_station_tx_phy_speed = wifi_station_tx_phy_speed;
    builder.wifi_station_max_rx_phy_speed = wifi_station_max_rx_phy_speed;
    builder.wifi_station_max_tx_phy_speed = wifi_station_max_tx_phy_speed;
    builder.wifi_station_rx_performance_rate = wifi_station_rx_performance_rate;
    builder.wifi_station_tx_performance_rate = wifi_station_tx_performance_rate;
    builder.wifi_neighbour_count = wifi_neighbour_count;
    builder.wifi_station_standard = wifi_station_standard;
    builder.wifi_central_channel = wifi_central_channel;
    builder.wifi_24G_compatible = wifi_24G_compatible;
    builder.wifi_6G_compatible = wifi_6G_compatible;
    // Carries the unknown fields into the builder, so a message rebuilt after edits keeps them.
    // redact relies on this copy and then clears them explicitly.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown bytes and all 27 fields match.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips the field-by-field comparison.
    if (other == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (!(other instanceof WifiBegin)) {
      return false;
    }
    WifiBegin o = (WifiBegin) other;
    // Unknown fields are compared first, so two messages with identical known fields but different
    // unrecognised bytes are not equal. Internal.equals treats two nulls as equal, and a null
    // against a non-null as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wifi_state, o.wifi_state)
        && Internal.equals(wifi_type, o.wifi_type)
        && Internal.equals(wifi_speed, o.wifi_speed)
        && Internal.equals(wifi_bssid, o.wifi_bssid)
        && Internal.equals(wifi_ssid, o.wifi_ssid)
        && Internal.equals(wifi_rssi, o.wifi_rssi)
        && Internal.equals(wifi_frequency, o.wifi_frequency)
        && Internal.equals(wifi_5G_compatible_backward_compatibility, o.wifi_5G_compatible_backward_compatibility)
        && Internal.equals(wifi_bandwidth, o.wifi_bandwidth)
        && Internal.equals(wifi_distance, o.wifi_distance)
        && Internal.equals(wifi_channel, o.wifi_channel)
        && Internal.equals(wifi_band, o.wifi_band)
        && Internal.equals(wifi_5G_compatible, o.wifi_5G_compatible)
        && Internal.equals(wifi_hidden_ssid, o.wifi_hidden_ssid)
        && Internal.equals(wifi_security_id, o.wifi_security_id)
        && Internal.equals(wifi_gateway_address, o.wifi_gateway_address)
        && Internal.equals(wifi_station_rx_phy_speed, o.wifi_station_rx_phy_speed)
        && Internal.equals(wifi_station_tx_phy_speed, o.wifi_station_tx_phy_speed)
        && Internal.equals(wifi_station_max_rx_phy_speed, o.wifi_station_max_rx_phy_speed)
        && Internal.equals(wifi_station_max_tx_phy_speed, o.wifi_station_max_tx_phy_speed)
        && Internal.equals(wifi_station_rx_performance_rate, o.wifi_station_rx_performance_rate)
        && Internal.equals(wifi_station_tx_performance_rate, o.wifi_station_tx_performance_rate)
        && Internal.equals(wifi_neighbour_count, o.wifi_neighbour_count)
        && Internal.equals(wifi_station_standard, o.wifi_station_standard)
        && Internal.equals(wifi_central_channel, o.wifi_central_channel)
        && Internal.equals(wifi_24G_compatible, o.wifi_24G_compatible)
        && Internal.equals(wifi_6G_compatible, o.wifi_6G_compatible);
  }

  /**
   * Must combine exactly the values compared in equals. A value hashed here but not compared there
   * would let equal messages produce different hashes.
   */
  @Override
  public int hashCode() {
    // The base Message keeps a cached hash in hashCode, where 0 means not yet computed. The first
    // call fills the cache and later calls return it directly. A message whose combined hash
    // happens to be 0 is recomputed on each call, which gives the same result but repeats the
    // work.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, and
      // int overflow simply wraps. For example, with unknown-fields hash h and only wifi_state
      // set, with hash s, the result is (h * 37 + s) multiplied by 37 a further 26 times, once for
      // each later field. Two messages that differ only in which field holds a value therefore
      // still hash differently.
      result = result * 37 + (wifi_state != null ? wifi_state.hashCode() : 0);
      result = result * 37 + (wifi_type != null ? wifi_type.hashCode() : 0);
      result = result * 37 + (wifi_speed != null ? wifi_speed.hashCode() : 0);
      result = result * 37 + (wifi_bssid != null ? wifi_bssid.hashCode() : 0);
      result = result * 37 + (wifi_ssid != null ? wifi_ssid.hashCode() : 0);
      result = result * 37 + (wifi_rssi != null ? wifi_rssi.hashCode() : 0);
      result = result * 37 + (wifi_frequency != null ? wifi_frequency.hashCode() : 0);
      result = result * 37 + (wifi_5G_compatible_backward_compatibility != null ? wifi_5G_compatible_backward_compatibility.hashCode() : 0);
      result = result * 37 + (wifi_bandwidth != null ? wifi_bandwidth.hashCode() : 0);
      result = result * 37 + (wifi_distance != null ? wifi_distance.hashCode() : 0);
      result = result * 37 + (wifi_channel != null ? wifi_channel.hashCode() : 0);
      result = result * 37 + (wifi_band != null ? wifi_band.hashCode() : 0);
      result = result * 37 + (wifi_5G_compatible != null ? wifi_5G_compatible.hashCode() : 0);
      result = result * 37 + (wifi_hidden_ssid != null ? wifi_hidden_ssid.hashCode() : 0);
      result = result * 37 + (wifi_security_id != null ? wifi_security_id.hashCode() : 0);
      result = result * 37 + (wifi_gateway_address != null ? wifi_gateway_address.hashCode() : 0);
      result = result * 37 + (wifi_station_rx_phy_speed != null ? wifi_station_rx_phy_speed.hashCode() : 0);
      result = result * 37 + (wifi_station_tx_phy_speed != null ? wifi_station_tx_phy_speed.hashCode() : 0);
      result = result * 37 + (wifi_station_max_rx_phy_speed != null ? wifi_station_max_rx_phy_speed.hashCode() : 0);
      result = result * 37 + (wifi_station_max_tx_phy_speed != null ? wifi_station_max_tx_phy_speed.hashCode() : 0);
      result = result * 37 + (wifi_station_rx_performance_rate != null ? wifi_station_rx_performance_rate.hashCode() : 0);
      result = result * 37 + (wifi_station_tx_performance_rate != null ? wifi_station_tx_performance_rate.hashCode() : 0);
      result = result * 37 + (wifi_neighbour_count != null ? wifi_neighbour_count.hashCode() : 0);
      result = result * 37 + (wifi_station_standard != null ? wifi_station_standard.hashCode() : 0);
      result = result * 37 + (wifi_central_channel != null ? wifi_central_channel.hashCode() : 0);
      result = result * 37 + (wifi_24G_compatible != null ? wifi_24G_compatible.hashCode() : 0);
      result = result * 37 + (wifi_6G_compatible != null ? wifi_6G_compatible.hashCode() : 0);
      // Caches the result in the base Message. This is sound because every field is final and
      // never changes after construction.
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null fields, in tag order; unknown fields are left out of the text.
   */
  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", which the final replace strips from the
    // first entry.
    StringBuilder builder = new StringBuilder();
    if (wifi_state != null) builder.append(", wifi_state=").append(wifi_state);
    if (wifi_type != null) builder.append(", wifi_type=").append(wifi_type);
    if (wifi_speed != null) builder.append(", wifi_speed=").append(wifi_speed);
    if (wifi_bssid != null) builder.append(", wifi_bssid=").append(wifi_bssid);
    if (wifi_ssid != null) builder.append(", wifi_ssid=").append(wifi_ssid);
    if (wifi_rssi != null) builder.append(", wifi_rssi=").append(wifi_rssi);
    if (wifi_frequency != null) builder.append(", wifi_frequency=").append(wifi_frequency);
    if (wifi_5G_compatible_backward_compatibility != null) builder.append(", wifi_5G_compatible_backward_compatibility=").append(wifi_5G_compatible_backward_compatibility);
    if (wifi_bandwidth != null) builder.append(", wifi_bandwidth=").append(wifi_bandwidth);
    if (wifi_distance != null) builder.append(", wifi_distance=").append(wifi_distance);
    if (wifi_channel != null) builder.append(", wifi_channel=").append(wifi_channel);
    if (wifi_band != null) builder.append(", wifi_band=").append(wifi_band);
    if (wifi_5G_compatible != null) builder.append(", wifi_5G_compatible=").append(wifi_5G_compatible);
    if (wifi_hidden_ssid != null) builder.append(", wifi_hidden_ssid=").append(wifi_hidden_ssid);
    if (wifi_security_id != null) builder.append(", wifi_security_id=").append(wifi_security_id);
    if (wifi_gateway_address != null) builder.append(", wifi_gateway_address=").append(wifi_gateway_address);
    if (wifi_station_rx_phy_speed != null) builder.append(", wifi_station_rx_phy_speed=").append(wifi_station_rx_phy_speed);
    if (wifi_station_tx_phy_speed != null) builder.append(", wifi_station_tx_phy_speed=").append(wifi_station_tx_phy_speed);
    if (wifi_station_max_rx_phy_speed != null) builder.append(", wifi_station_max_rx_phy_speed=").append(wifi_station_max_rx_phy_speed);
    if (wifi_station_max_tx_phy_speed != null) builder.append(", wifi_station_max_tx_phy_speed=").append(wifi_station_max_tx_phy_speed);
    if (wifi_station_rx_performance_rate != null) builder.append(", wifi_station_rx_performance_rate=").append(wifi_station_rx_performance_rate);
    if (wifi_station_tx_performance_rate != null) builder.append(", wifi_station_tx_performance_rate=").append(wifi_station_tx_performance_rate);
    if (wifi_neighbour_count != null) builder.append(", wifi_neighbour_count=").append(wifi_neighbour_count);
    if (wifi_station_standard != null) builder.append(", wifi_station_standard=").append(wifi_station_standard);
    if (wifi_central_channel != null) builder.append(", wifi_central_channel=").append(wifi_central_channel);
    if (wifi_24G_compatible != null) builder.append(", wifi_24G_compatible=").append(wifi_24G_compatible);
    if (wifi_6G_compatible != null) builder.append(", wifi_6G_compatible=").append(wifi_6G_compatible);
    // replace(0, 2, ...) swaps the first ", " for "WifiBegin{". With only wifi_ssid set, the
    // buffer ", wifi_ssid=X" becomes "WifiBegin{wifi_ssid=X}". With nothing set, the buffer is
    // empty, replace clamps the end to 0, and the result is "WifiBegin{}".
    return builder.replace(0, 2, "WifiBegin{").append('}').toString();
  }

  /**
   * Reads and writes WifiBegin in protobuf binary form. Each field is a nested message, written
   * under the field's tag by its own wrapper adapter.
   */
  public static final class ProtoAdapter_WifiBegin extends ProtoAdapter<WifiBegin> {
    public ProtoAdapter_WifiBegin() {
      // LENGTH_DELIMITED tells Wire that a WifiBegin nested in another message is written as its
      // tag, then its byte length, then its body.
      super(FieldEncoding.LENGTH_DELIMITED, WifiBegin.class);
    }

    /**
     * Sums the size of each present field, including its tag and length prefix, plus the raw
     * unknown bytes. The total must equal what encode writes, byte for byte, because an enclosing
     * message writes this number as the length prefix before calling encode. A field counted here
     * but not written, or written but not counted, corrupts every byte read after it.
     */
    @Override
    public int encodedSize(WifiBegin value) {
      return (value.wifi_state != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.wifi_state) : 0)
          + (value.wifi_type != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.wifi_type) : 0)
          + (value.wifi_speed != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.wifi_speed) : 0)
          + (value.wifi_bssid != null ? StringValue.ADAPTER.encodedSizeWithTag(5, value.wifi_bssid) : 0)
          + (value.wifi_ssid != null ? StringValue.ADAPTER.encodedSizeWithTag(6, value.wifi_ssid) : 0)
          + (value.wifi_rssi != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.wifi_rssi) : 0)
          + (value.wifi_frequency != null ? Int32Value.ADAPTER.encodedSizeWithTag(8, value.wifi_frequency) : 0)
          + (value.wifi_5G_compatible_backward_compatibility != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.wifi_5G_compatible_backward_compatibility) : 0)
          + (value.wifi_bandwidth != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.wifi_bandwidth) : 0)
          + (value.wifi_distance != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.wifi_distance) : 0)
          + (value.wifi_channel != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.wifi_channel) : 0)
          + (value.wifi_band != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.wifi_band) : 0)
          + (value.wifi_5G_compatible != null ? BoolValue.ADAPTER.encodedSizeWithTag(14, value.wifi_5G_compatible) : 0)
          + (value.wifi_hidden_ssid != null ? BoolValue.ADAPTER.encodedSizeWithTag(15, value.wifi_hidden_ssid) : 0)
          + (value.wifi_security_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(16, value.wifi_security_id) : 0)
          + (value.wifi_gateway_address != null ? StringValue.ADAPTER.encodedSizeWithTag(17, value.wifi_gateway_address) : 0)
          + (value.wifi_station_rx_phy_speed != null ? Int32Value.ADAPTER.encodedSizeWithTag(18, value.wifi_station_rx_phy_speed) : 0)
          + (value.wifi_station_tx_phy_speed != null ? Int32Value.ADAPTER.encodedSizeWithTag(19, value.wifi_station_tx_phy_speed) : 0)
          + (value.wifi_station_max_rx_phy_speed != null ? Int32Value.ADAPTER.encodedSizeWithTag(20, value.wifi_station_max_rx_phy_speed) : 0)
          + (value.wifi_station_max_tx_phy_speed != null ? Int32Value.ADAPTER.encodedSizeWithTag(21, value.wifi_station_max_tx_phy_speed) : 0)
          + (value.wifi_station_rx_performance_rate != null ? DoubleValue.ADAPTER.encodedSizeWithTag(22, value.wifi_station_rx_performance_rate) : 0)
          + (value.wifi_station_tx_performance_rate != null ? DoubleValue.ADAPTER.encodedSizeWithTag(23, value.wifi_station_tx_performance_rate) : 0)
          + (value.wifi_neighbour_count != null ? Int32Value.ADAPTER.encodedSizeWithTag(24, value.wifi_neighbour_count) : 0)
          + (value.wifi_station_standard != null ? Int32Value.ADAPTER.encodedSizeWithTag(25, value.wifi_station_standard) : 0)
          + (value.wifi_central_channel != null ? Int32Value.ADAPTER.encodedSizeWithTag(26, value.wifi_central_channel) : 0)
          + (value.wifi_24G_compatible != null ? BoolValue.ADAPTER.encodedSizeWithTag(27, value.wifi_24G_compatible) : 0)
          + (value.wifi_6G_compatible != null ? BoolValue.ADAPTER.encodedSizeWithTag(28, value.wifi_6G_compatible) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes present fields in ascending tag order, skipping nulls. The checks match the terms in
     * encodedSize one for one.
     */
    @Override
    public void encode(ProtoWriter writer, WifiBegin value) throws IOException {
      if (value.wifi_state != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.wifi_state);
      if (value.wifi_type != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.wifi_type);
      if (value.wifi_speed != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.wifi_speed);
      if (value.wifi_bssid != null) StringValue.ADAPTER.encodeWithTag(writer, 5, value.wifi_bssid);
      if (value.wifi_ssid != null) StringValue.ADAPTER.encodeWithTag(writer, 6, value.wifi_ssid);
      if (value.wifi_rssi != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.wifi_rssi);
      if (value.wifi_frequency != null) Int32Value.ADAPTER.encodeWithTag(writer, 8, value.wifi_frequency);
      if (value.wifi_5G_compatible_backward_compatibility != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.wifi_5G_compatible_backward_compatibility);
      if (value.wifi_bandwidth != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.wifi_bandwidth);
      if (value.wifi_distance != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.wifi_distance);
      if (value.wifi_channel != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.wifi_channel);
      if (value.wifi_band != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.wifi_band);
      if (value.wifi_5G_compatible != null) BoolValue.ADAPTER.encodeWithTag(writer, 14, value.wifi_5G_compatible);
      if (value.wifi_hidden_ssid != null) BoolValue.ADAPTER.encodeWithTag(writer, 15, value.wifi_hidden_ssid);
      if (value.wifi_security_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 16, value.wifi_security_id);
      if (value.wifi_gateway_address != null) StringValue.ADAPTER.encodeWithTag(writer, 17, value.wifi_gateway_address);
      if (value.wifi_station_rx_phy_speed != null) Int32Value.ADAPTER.encodeWithTag(writer, 18, value.wifi_station_rx_phy_speed);
      if (value.wifi_station_tx_phy_speed != null) Int32Value.ADAPTER.encodeWithTag(writer, 19, value.wifi_station_tx_phy_speed);
      if (value.wifi_station_max_rx_phy_speed != null) Int32Value.ADAPTER.encodeWithTag(writer, 20, value.wifi_station_max_rx_phy_speed);
      if (value.wifi_station_max_tx_phy_speed != null) Int32Value.ADAPTER.encodeWithTag(writer, 21, value.wifi_station_max_tx_phy_speed);
      if (value.wifi_station_rx_performance_rate != null) DoubleValue.ADAPTER.encodeWithTag(writer, 22, value.wifi_station_rx_performance_rate);
      if (value.wifi_station_tx_performance_rate != null) DoubleValue.ADAPTER.encodeWithTag(writer, 23, value.wifi_station_tx_performance_rate);
      if (value.wifi_neighbour_count != null) Int32Value.ADAPTER.encodeWithTag(writer, 24, value.wifi_neighbour_count);
      if (value.wifi_station_standard != null) Int32Value.ADAPTER.encodeWithTag(writer, 25, value.wifi_station_standard);
      if (value.wifi_central_channel != null) Int32Value.ADAPTER.encodeWithTag(writer, 26, value.wifi_central_channel);
      if (value.wifi_24G_compatible != null) BoolValue.ADAPTER.encodeWithTag(writer, 27, value.wifi_24G_compatible);
      if (value.wifi_6G_compatible != null) BoolValue.ADAPTER.encodeWithTag(writer, 28, value.wifi_6G_compatible);
      // Unknown fields are written last, as the raw bytes kept from decoding with their tags
      // included. A round trip through decode and encode keeps them, although they move after the
      // known fields.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a Builder from the input and builds once the message ends. Fields that never appear
     * stay null in the result.
     */
    @Override
    public WifiBegin decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage reads the length bound of this message and returns a token. endMessage must
      // be called with the same token after the loop, so the reader goes back to the enclosing
      // message's limit.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Fields may arrive in any order.
      // If the same tag appears twice, the later value replaces the earlier one, because each
      // setter simply overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case hands the reader to the wrapper's adapter, which consumes exactly that
          // field's bytes before the next nextTag call.
          case 1: builder.wifi_state(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.wifi_type(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.wifi_speed(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.wifi_bssid(StringValue.ADAPTER.decode(reader)); break;
          case 6: builder.wifi_ssid(StringValue.ADAPTER.decode(reader)); break;
          case 7: builder.wifi_rssi(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.wifi_frequency(Int32Value.ADAPTER.decode(reader)); break;
          case 9: builder.wifi_5G_compatible_backward_compatibility(Int32Value.ADAPTER.decode(reader)); break;
          case 10: builder.wifi_bandwidth(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.wifi_distance(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.wifi_channel(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.wifi_band(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.wifi_5G_compatible(BoolValue.ADAPTER.decode(reader)); break;
          case 15: builder.wifi_hidden_ssid(BoolValue.ADAPTER.decode(reader)); break;
          case 16: builder.wifi_security_id(Int32Value.ADAPTER.decode(reader)); break;
          case 17: builder.wifi_gateway_address(StringValue.ADAPTER.decode(reader)); break;
          case 18: builder.wifi_station_rx_phy_speed(Int32Value.ADAPTER.decode(reader)); break;
          case 19: builder.wifi_station_tx_phy_speed(Int32Value.ADAPTER.decode(reader)); break;
          case 20: builder.wifi_station_max_rx_phy_speed(Int32Value.ADAPTER.decode(reader)); break;
          case 21: builder.wifi_station_max_tx_phy_speed(Int32Value.ADAPTER.decode(reader)); break;
          case 22: builder.wifi_station_rx_performance_rate(DoubleValue.ADAPTER.decode(reader)); break;
          case 23: builder.wifi_station_tx_performance_rate(DoubleValue.ADAPTER.decode(reader)); break;
          case 24: builder.wifi_neighbour_count(Int32Value.ADAPTER.decode(reader)); break;
          case 25: builder.wifi_station_standard(Int32Value.ADAPTER.decode(reader)); break;
          case 26: builder.wifi_central_channel(Int32Value.ADAPTER.decode(reader)); break;
          case 27: builder.wifi_24G_compatible(BoolValue.ADAPTER.decode(reader)); break;
          case 28: builder.wifi_6G_compatible(BoolValue.ADAPTER.decode(reader)); break;
          default: {
            // For a tag with no case above, the wire encoding announced by the tag picks a raw
            // adapter that reads the value without knowing its meaning, and the builder keeps the
            // tag, encoding and value together. For example, a varint under tag 3 is stored here
            // and later written back by encode through unknownFields().
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with the token from beginMessage. Without it, the reader would stay bounded to this
      // message, and the enclosing message could not continue reading.
      reader.endMessage(token);
      // build() attaches the unknown fields gathered by addUnknownField to the new message.
      return builder.build();
    }

    /**
     * Produces a copy meant for display or logging: each present field goes through its wrapper
     * adapter's redact, and the copy's unknown bytes are dropped. What a wrapper's redact removes
     * is decided by that wrapper's own adapter.
     */
    @Override
    public WifiBegin redact(WifiBegin value) {
      // Starts from newBuilder, so the input message itself is never changed; only the returned
      // copy differs.
      Builder builder = value.newBuilder();
      // Null fields are left null instead of being passed to redact, so absent fields stay absent
      // in the copy.
      if (builder.wifi_state != null) builder.wifi_state = Int32Value.ADAPTER.redact(builder.wifi_state);
      if (builder.wifi_type != null) builder.wifi_type = Int32Value.ADAPTER.redact(builder.wifi_type);
      if (builder.wifi_speed != null) builder.wifi_speed = Int32Value.ADAPTER.redact(builder.wifi_speed);
      if (builder.wifi_bssid != null) builder.wifi_bssid = StringValue.ADAPTER.redact(builder.wifi_bssid);
      if (builder.wifi_ssid != null) builder.wifi_ssid = StringValue.ADAPTER.redact(builder.wifi_ssid);
      if (builder.wifi_rssi != null) builder.wifi_rssi = Int32Value.ADAPTER.redact(builder.wifi_rssi);
      if (builder.wifi_frequency != null) builder.wifi_frequency = Int32Value.ADAPTER.redact(builder.wifi_frequency);
      if (builder.wifi_5G_compatible_backward_compatibility != null) builder.wifi_5G_compatible_backward_compatibility = Int32Value.ADAPTER.redact(builder.wifi_5G_compatible_backward_compatibility);
      if (builder.wifi_bandwidth != null) builder.wifi_bandwidth = Int32Value.ADAPTER.redact(builder.wifi_bandwidth);
      if (builder.wifi_distance != null) builder.wifi_distance = Int32Value.ADAPTER.redact(builder.wifi_distance);
      if (builder.wifi_channel != null) builder.wifi_channel = Int32Value.ADAPTER.redact(builder.wifi_channel);
      if (builder.wifi_band != null) builder.wifi_band = Int32Value.ADAPTER.redact(builder.wifi_band);
      if (builder.wifi_5G_compatible != null) builder.wifi_5G_compatible = BoolValue.ADAPTER.redact(builder.wifi_5G_compatible);
      if (builder.wifi_hidden_ssid != null) builder.wifi_hidden_ssid = BoolValue.ADAPTER.redact(builder.wifi_hidden_ssid);
      if (builder.wifi_security_id != null) builder.wifi_security_id = Int32Value.ADAPTER.redact(builder.wifi_security_id);
      if (builder.wifi_gateway_address != null) builder.wifi_gateway_address = StringValue.ADAPTER.redact(builder.wifi_gateway_address);
      if (builder.wifi_station_rx_phy_speed != null) builder.wifi_station_rx_phy_speed = Int32Value.ADAPTER.redact(builder.wifi_station_rx_phy_speed);
      if (builder.wifi_station_tx_phy_speed != null) builder.wifi_station_tx_phy_speed = Int32Value.ADAPTER.redact(builder.wifi_station_tx_phy_speed);
      if (builder.wifi_station_max_rx_phy_speed != null) builder.wifi_station_max_rx_phy_speed = Int32Value.ADAPTER.redact(builder.wifi_station_max_rx_phy_speed);
      if (builder.wifi_station_max_tx_phy_speed != null) builder.wifi_station_max_tx_phy_speed = Int32Value.ADAPTER.redact(builder.wifi_station_max_tx_phy_speed);
      if (builder.wifi_station_rx_performance_rate != null) builder.wifi_station_rx_performance_rate = DoubleValue.ADAPTER.redact(builder.wifi_station_rx_performance_rate);
      if (builder.wifi_station_tx_performance_rate != null) builder.wifi_station_tx_performance_rate = DoubleValue.ADAPTER.redact(builder.wifi_station_tx_performance_rate);
      if (builder.wifi_neighbour_count != null) builder.wifi_neighbour_count = Int32Value.ADAPTER.redact(builder.wifi_neighbour_count);
      if (builder.wifi_station_standard != null) builder.wifi_station_standard = Int32Value.ADAPTER.redact(builder.wifi_station_standard);
      if (builder.wifi_central_channel != null) builder.wifi_central_channel = Int32Value.ADAPTER.redact(builder.wifi_central_channel);
      if (builder.wifi_24G_compatible != null) builder.wifi_24G_compatible = BoolValue.ADAPTER.redact(builder.wifi_24G_compatible);
      if (builder.wifi_6G_compatible != null) builder.wifi_6G_compatible = BoolValue.ADAPTER.redact(builder.wifi_6G_compatible);
      // Drops the unknown bytes in full, so the redacted copy carries only declared fields, each
      // already passed through its adapter.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with one public field per message field. Fields can be assigned directly or
   * through the chainable setters, and any left null become absent fields in the built message.
   * build() reads the values present at that moment, so later changes to the builder do not affect
   * messages already built.
   */
  public static final class Builder extends Message.Builder<WifiBegin, Builder> {
    /**
     * Public, so that newBuilder and redact can read and assign fields directly without going
     * through the setters.
     */
    public Int32Value wifi_state;

    public Int32Value wifi_type;

    public Int32Value wifi_speed;

    public StringValue wifi_bssid;

    public StringValue wifi_ssid;

    public Int32Value wifi_rssi;

    public Int32Value wifi_frequency;

    public Int32Value wifi_5G_compatible_backward_compatibility;

    public Int32Value wifi_bandwidth;

    public Int32Value wifi_distance;

    public Int32Value wifi_channel;

    public Int32Value wifi_band;

    public BoolValue wifi_5G_compatible;

    public BoolValue wifi_hidden_ssid;

    public Int32Value wifi_security_id;

    public StringValue wifi_gateway_address;

    public Int32Value wifi_station_rx_phy_speed;

    public Int32Value wifi_station_tx_phy_speed;

    public Int32Value wifi_station_max_rx_phy_speed;

    public Int32Value wifi_station_max_tx_phy_speed;

    public DoubleValue wifi_station_rx_performance_rate;

    public DoubleValue wifi_station_tx_performance_rate;

    public Int32Value wifi_neighbour_count;

    public Int32Value wifi_station_standard;

    public Int32Value wifi_central_channel;

    public BoolValue wifi_24G_compatible;

    public BoolValue wifi_6G_compatible;

    /**
     * Starts with every field null and no unknown fields, which builds an empty WifiBegin whose
     * encoded size is 0.
     */
    public Builder() {
    }

    /**
     * Each setter stores its argument, null included, and returns this so calls can be chained.
     * decode calls one setter per tag it recognises.
     */
    public Builder wifi_state(Int32Value wifi_state) {
      this.wifi_state = wifi_state;
      return this;
    }

    public Builder wifi_type(Int32Value wifi_type) {
      this.wifi_type = wifi_type;
      return this;
    }

    public Builder wifi_speed(Int32Value wifi_speed) {
      this.wifi_speed = wifi_speed;
      return this;
    }

    public Builder wifi_bssid(StringValue wifi_bssid) {
      this.wifi_bssid = wifi_bssid;
      return this;
    }

    public Builder wifi_ssid(StringValue wifi_ssid) {
      this.wifi_ssid = wifi_ssid;
      return this;
    }

    public Builder wifi_rssi(Int32Value wifi_rssi) {
      this.wifi_rssi = wifi_rssi;
      return this;
    }

    public Builder wifi_frequency(Int32Value wifi_frequency) {
      this.wifi_frequency = wifi_frequency;
      return this;
    }

    /**
     * Passing null clears tag 9, just as assigning the public field directly would.
     */
    public Builder wifi_5G_compatible_backward_compatibility(
        Int32Value wifi_5G_compatible_backward_compatibility) {
      this.wifi_5G_compatible_backward_compatibility = wifi_5G_compatible_backward_compatibility;
      return this;
    }

    public Builder wifi_bandwidth(Int32Value wifi_bandwidth) {
      this.wifi_bandwidth = wifi_bandwidth;
      return this;
    }

    public Builder wifi_distance(Int32Value wifi_distance) {
      this.wifi_distance = wifi_distance;
      return this;
    }

    public Builder wifi_channel(Int32Value wifi_channel) {
      this.wifi_channel = wifi_channel;
      return this;
    }

    public Builder wifi_band(Int32Value wifi_band) {
      this.wifi_band = wifi_band;
      return this;
    }

    /**
     * Flag indicating if device 5G compatible
     */
    public Builder wifi_5G_compatible(BoolValue wifi_5G_compatible) {
      this.wifi_5G_compatible = wifi_5G_compatible;
      return this;
    }

    public Builder wifi_hidden_ssid(BoolValue wifi_hidden_ssid) {
      this.wifi_hidden_ssid = wifi_hidden_ssid;
      return this;
    }

    public Builder wifi_security_id(Int32Value wifi_security_id) {
      this.wifi_security_id = wifi_security_id;
      return this;
    }

    /**
     * wifi gateway IP address
     */
    public Builder wifi_gateway_address(StringValue wifi_gateway_address) {
      this.wifi_gateway_address = wifi_gateway_address;
      return this;
    }

    public Builder wifi_station_rx_phy_speed(Int32Value wifi_station_rx_phy_speed) {
      this.wifi_station_rx_phy_speed = wifi_station_rx_phy_speed;
      return this;
    }

    public Builder wifi_station_tx_phy_speed(Int32Value wifi_station_tx_phy_speed) {
      this.wifi_station_tx_phy_speed = wifi_station_tx_phy_speed;
      return this;
    }

    public Builder wifi_station_max_rx_phy_speed(Int32Value wifi_station_max_rx_phy_speed) {
      this.wifi_station_max_rx_phy_speed = wifi_station_max_rx_phy_speed;
      return this;
    }

    public Builder wifi_station_max_tx_phy_speed(Int32Value wifi_station_max_tx_phy_speed) {
      this.wifi_station_max_tx_phy_speed = wifi_station_max_tx_phy_speed;
      return this;
    }

    public Builder wifi_station_rx_performance_rate(
        DoubleValue wifi_station_rx_performance_rate) {
      this.wifi_station_rx_performance_rate = wifi_station_rx_performance_rate;
      return this;
    }

    public Builder wifi_station_tx_performance_rate(
        DoubleValue wifi_station_tx_performance_rate) {
      this.wifi_station_tx_performance_rate = wifi_station_tx_performance_rate;
      return this;
    }

    /**
     * number of neighbours around
     */
    public Builder wifi_neighbour_count(Int32Value wifi_neighbour_count) {
      this.wifi_neighbour_count = wifi_neighbour_count;
      return this;
    }

    /**
     * Setters perform no range or value checks; any wrapper, or null, is accepted as given and
     * encoded unchanged.
     */
    public Builder wifi_station_standard(Int32Value wifi_station_standard) {
      this.wifi_station_standard = wifi_station_standard;
      return this;
    }

    public Builder wifi_central_channel(Int32Value wifi_central_channel) {
      this.wifi_central_channel = wifi_central_channel;
      return this;
    }

    /**
     * Flag indicating if device 2.4G compatible
     */
    public Builder wifi_24G_compatible(BoolValue wifi_24G_compatible) {
      this.wifi_24G_compatible = wifi_24G_compatible;
      return this;
    }

    /**
     * Flag indicating if device 6G compatible
     */
    public Builder wifi_6G_compatible(BoolValue wifi_6G_compatible) {
      this.wifi_6G_compatible = wifi_6G_compatible;
      return this;
    }

    /**
     * Passes the builder's fields in constructor parameter order, together with the unknown fields
     * gathered through addUnknownField or addUnknownFields. Many neighbouring parameters share the
     * type Int32Value, so swapping two arguments here would compile and silently exchange those
     * fields.
     */
    @Override
    public WifiBegin build() {
      return new WifiBegin(wifi_state, wifi_type, wifi_speed, wifi_bssid, wifi_ssid, wifi_rssi, wifi_frequency, wifi_5G_compatible_backward_compatibility, wifi_bandwidth, wifi_distance, wifi_channel, wifi_band, wifi_5G_compatible, wifi_hidden_ssid, wifi_security_id, wifi_gateway_address, wifi_station_rx_phy_speed, wifi_station_tx_phy_speed, wifi_station_max_rx_phy_speed, wifi_station_max_tx_phy_speed, wifi_station_rx_performance_rate, wifi_station_tx_performance_rate, wifi_neighbour_count, wifi_station_standard, wifi_central_channel, wifi_24G_compatible, wifi_6G_compatible, super.buildUnknownFields());
    }
  }
}
