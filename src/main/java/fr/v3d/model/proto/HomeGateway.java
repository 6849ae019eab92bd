/*
 * Defines an immutable protobuf message on the Wire runtime with twenty-seven optional fields,
 * tags 1 to 27. Each field is a DoubleValue, Int64Value, Int32Value or StringValue wrapper, or
 * null when absent. Every member walks the fields in the same tag order: the constructors store
 * them, newBuilder copies them out, equals and hashCode combine them with the unknown bytes, and
 * toString lists only the set ones. The nested adapter, shared as ADAPTER, computes the encoded
 * size, writes present fields in tag order followed by raw unknown bytes, reads them back through
 * a Builder, and builds redacted copies. Unknown tags met while decoding are kept, so a decode
 * followed by a re-encode leaves them in place.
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
 * HomeGateway part of a KPI. Every field is optional, and null means "not reported".
 */
public final class HomeGateway extends Message<HomeGateway, HomeGateway.Builder> {
  /**
   * Created during class initialisation, before any instance exists, so the constructor can pass
   * it to super. It is the object used to encode and decode this message. The WireField adapter
   * strings below name the matching ADAPTER of each wrapper class.
   */
  public static final ProtoAdapter<HomeGateway> ADAPTER = new ProtoAdapter_HomeGateway();

  private static final long serialVersionUID = 0L;

  /**
   * Field tags run 1 to 27 in declaration order. The same order is repeated by the positional
   * constructors, newBuilder, equals, hashCode, toString, the Builder and all four adapter
   * methods. Adding a field means choosing an unused tag and adding an entry in each of those
   * places; this field and tags 6 and 17 are the DoubleValue ones.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue hg_cpu_load_percent;

  /**
   * Tags 2 and 3 use Int64Value, as do tags 22 to 27. The type named here must match the adapter
   * used for the same tag in encodedSize, encode, decode and redact, or bytes would be read with
   * the wrong wrapper.
   */
  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_dsl_local_crc;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_dsl_remote_crc;

  /**
   * Tags 4 and 5 use Int32Value, unlike the Int64Value pair just above. The two pairs are
   * therefore not interchangeable as arguments to the positional constructor.
   */
  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_dsl_local_hec;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_dsl_remote_hec;

  /**
   * Tag 6 is the second DoubleValue field after tag 1; tag 17 is the third.
   */
  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue hg_mem_load_percent;

  /**
   * Tags 7, 8 and 18 are the only StringValue fields. toString appends each through StringValue's
   * own toString.
   */
  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue hg_firmware_version;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue hg_model;

  /**
   * Tags 9 to 16 form a run of Int32Value fields. The names at tags 10 and 12 are written with
   * hgz, and the Builder setters and every other member use them in exactly that form.
   */
  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_24ghz_device_low_phy_rate_number;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_24hgz_device_low_rssi_number;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_5ghz_device_low_phy_rate_number;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_5hgz_device_low_rssi_number;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_active_device_number;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_ethernet_device_number;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_plc_device_number;

  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_wifi_device_number;

  /**
   * Tag 17 breaks the Int32Value run with a DoubleValue, so its adapter differs from those of its
   * neighbours.
   */
  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue hg_5ghz_wifi_device_percent;

  /**
   * Tag 18 is read, written, sized and redacted through StringValue.ADAPTER.
   */
  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue hg_public_ip_address;

  /**
   * Tags 19 to 21 return to Int32Value.
   */
  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_agent_mcs;

  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_agent_phy_rate;

  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hg_agent_rssi;

  /**
   * Tags 22 to 27 are all Int64Value and close the message; tag 27 is the highest number this
   * class knows.
   */
  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_dsl_dl_packets_errors;

  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_dsl_ul_packets_errors;

  @WireField(
      tag = 24,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_dsl_reboot;

  @WireField(
      tag = 25,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_up_time_sec;

  @WireField(
      tag = 26,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_dsl_dl_packets_discards;

  @WireField(
      tag = 27,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value hg_dsl_ul_packets_discards;

  public HomeGateway(DoubleValue hg_cpu_load_percent, Int64Value hg_dsl_local_crc,
      Int64Value hg_dsl_remote_crc, Int32Value hg_dsl_local_hec, Int32Value hg_dsl_remote_hec,
      DoubleValue hg_mem_load_percent, StringValue hg_firmware_version, StringValue hg_model,
      Int32Value hg_24ghz_device_low_phy_rate_number, Int32Value hg_24hgz_device_low_rssi_number,
      Int32Value hg_5ghz_device_low_phy_rate_number, Int32Value hg_5hgz_device_low_rssi_number,
      Int32Value hg_active_device_number, Int32Value hg_ethernet_device_number,
      Int32Value hg_plc_device_number, Int32Value hg_wifi_device_number,
      DoubleValue hg_5ghz_wifi_device_percent, StringValue hg_public_ip_address,
      Int32Value hg_agent_mcs, Int32Value hg_agent_phy_rate, Int32Value hg_agent_rssi,
      Int64Value hg_dsl_dl_packets_errors, Int64Value hg_dsl_ul_packets_errors,
      Int64Value hg_dsl_reboot, Int64Value hg_up_time_sec, Int64Value hg_dsl_dl_packets_discards,
      Int64Value hg_dsl_ul_packets_discards) {
    // Convenience constructor for a message without unknown fields; it hands ByteString.EMPTY to
    // the full constructor. Many of the 27 positional arguments share a type, so two swapped
    // Int32Value or Int64Value arguments still compile. The Builder's named setters are the easier
    // way to fill a message.
    this(hg_cpu_load_percent, hg_dsl_local_crc, hg_dsl_remote_crc, hg_dsl_local_hec, hg_dsl_remote_hec, hg_mem_load_percent, hg_firmware_version, hg_model, hg_24ghz_device_low_phy_rate_number, hg_24hgz_device_low_rssi_number, hg_5ghz_device_low_phy_rate_number, hg_5hgz_device_low_rssi_number, hg_active_device_number, hg_ethernet_device_number, hg_plc_device_number, hg_wifi_device_number, hg_5ghz_wifi_device_percent, hg_public_ip_address, hg_agent_mcs, hg_agent_phy_rate, hg_agent_rssi, hg_dsl_dl_packets_errors, hg_dsl_ul_packets_errors, hg_dsl_reboot, hg_up_time_sec, hg_dsl_dl_packets_discards, hg_dsl_ul_packets_discards, ByteString.EMPTY);
  }

  public HomeGateway(DoubleValue hg_cpu_load_percent, Int64Value hg_dsl_local_crc,
      Int64Value hg_dsl_remote_crc, Int32Value hg_dsl_local_hec, Int32Value hg_dsl_remote_hec,
      DoubleValue hg_mem_load_percent, StringValue hg_firmware_version, StringValue hg_model,
      Int32Value hg_24ghz_device_low_phy_rate_number, Int32Value hg_24hgz_device_low_rssi_number,
      Int32Value hg_5ghz_device_low_phy_rate_number, Int32Value hg_5hgz_device_low_rssi_number,
      Int32Value hg_active_device_number, Int32Value hg_ethernet_device_number,
      Int32Value hg_plc_device_number, Int32Value hg_wifi_device_number,
      DoubleValue hg_5ghz_wifi_device_percent, StringValue hg_public_ip_address,
      Int32Value hg_agent_mcs, Int32Value hg_agent_phy_rate, Int32Value hg_agent_rssi,
      Int64Value hg_dsl_dl_packets_errors, Int64Value hg_dsl_ul_packets_errors,
      Int64Value hg_dsl_reboot, Int64Value hg_up_time_sec, Int64Value hg_dsl_dl_packets_discards,
      Int64Value hg_dsl_ul_packets_discards, ByteString unknownFields) {
    // Stores each reference as given, with no null checks or copies, so any field may be null.
    // unknownFields holds the raw bytes of tags outside 1 to 27, and encode writes them back.
    super(ADAPTER, unknownFields);
    this.hg_cpu_load_percent = hg_cpu_load_percent;
    this.hg_dsl_local_crc = hg_dsl_local_crc;
    this.hg_dsl_remote_crc = hg_dsl_remote_crc;
    this.hg_dsl_local_hec = hg_dsl_local_hec;
    this.hg_dsl_remote_hec = hg_dsl_remote_hec;
    this.hg_mem_load_percent = hg_mem_load_percent;
    this.hg_firmware_version = hg_firmware_version;
    this.hg_model = hg_model;
    this.hg_24ghz_device_low_phy_rate_number = hg_24ghz_device_low_phy_rate_number;
    this.hg_24hgz_device_low_rssi_number = hg_24hgz_device_low_rssi_number;
    this.hg_5ghz_device_low_phy_rate_number = hg_5ghz_device_low_phy_rate_number;
    this.hg_5hgz_device_low_rssi_number = hg_5hgz_device_low_rssi_number;
    this.hg_active_device_number = hg_active_device_number;
    this.hg_ethernet_device_number = hg_ethernet_device_number;
    this.hg_plc_device_number = hg_plc_device_number;
    this.hg_wifi_device_number = hg_wifi_device_number;
    this.hg_5ghz_wifi_device_percent = hg_5ghz_wifi_device_percent;
    this.hg_public_ip_address = hg_public_ip_address;
    this.hg_agent_mcs = hg_agent_mcs;
    this.hg_agent_phy_rate = hg_agent_phy_rate;
    this.hg_agent_rssi = hg_agent_rssi;
    this.hg_dsl_dl_packets_errors = hg_dsl_dl_packets_errors;
    this.hg_dsl_ul_packets_errors = hg_dsl_ul_packets_errors;
    this.hg_dsl_reboot = hg_dsl_reboot;
    this.hg_up_time_sec = hg_up_time_sec;
    this.hg_dsl_dl_packets_discards = hg_dsl_dl_packets_discards;
    this.hg_dsl_ul_packets_discards = hg_dsl_ul_packets_discards;
  }

  @Override
  public Builder newBuilder() {
    // Copies all 27 fields and the unknown bytes into a fresh Builder. Callers can then change a
    // few fields and build a new message while this one stays as it was; redact starts from this
    // copy.
    Builder builder = new Builder();
    builder.hg_cpu_load_percent = hg_cpu_load_percent;
    builder.hg_dsl_local_crc = hg_dsl_local_crc;
    builder.hg_dsl_remote_crc = hg_dsl_remote_crc;
    builder.hg_dsl_local_hec = hg_dsl_local_hec;
    builder.hg_dsl_remote_hec = hg_dsl_remote_hec;
    builder.hg_mem_load_percent = hg_mem_load_percent;
    builder.hg_firmware_version = hg_firmware_version;
    builder.hg_model = hg_model;
    builder.hg_24ghz_device_low_phy_rate_number = hg_24ghz_device_low_phy_rate_number;
    builder.hg_24hgz_device_low_rssi_number = hg_24hgz_device_low_rssi_number;
    builder.hg_5ghz_device_low_phy_rate_number = hg_5ghz_device_low_phy_rate_number;
    builder.hg_5hgz_device_low_rssi_number = hg_5hgz_device_low_rssi_number;
    builder.hg_active_device_number = hg_active_device_number;
    builder.hg_ethernet_device_number = hg_ethernet_device_number;
    builder.hg_plc_device_number = hg_plc_device_number;
    builder.hg_wifi_device_number = hg_wifi_device_number;
    builder.hg_5ghz_wifi_device_percent = hg_5ghz_wifi_device_percent;
    builder.hg_public_ip_address = hg_public_ip_address;
    builder.hg_agent_mcs = hg_agent_mcs;
    builder.hg_agent_phy_rate = hg_agent_phy_rate;
    builder.hg_agent_rssi = hg_agent_rssi;
    builder.hg_dsl_dl_packets_errors = hg_dsl_dl_packets_errors;
    builder.hg_dsl_ul_packets_errors = hg_dsl_ul_packets_errors;
    builder.hg_dsl_reboot = hg_dsl_reboot;
    builder.hg_up_time_sec = hg_up_time_sec;
    builder.hg_dsl_dl_packets_discards = hg_dsl_dl_packets_discards;
    builder.hg_dsl_ul_packets_discards = hg_dsl_ul_packets_discards;
    // Carrying the unknown bytes over means build() on an untouched copy gives a message equal to
    // this one, since equals compares those bytes too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HomeGateway)) return false;
    HomeGateway o = (HomeGateway) other;
    // Compares unknown bytes first, then each of the 27 fields in tag order with Internal.equals,
    // which treats two nulls as equal. It stops at the first mismatch.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(hg_cpu_load_percent, o.hg_cpu_load_percent)
        && Internal.equals(hg_dsl_local_crc, o.hg_dsl_local_crc)
        && Internal.equals(hg_dsl_remote_crc, o.hg_dsl_remote_crc)
        && Internal.equals(hg_dsl_local_hec, o.hg_dsl_local_hec)
        && Internal.equals(hg_dsl_remote_hec, o.hg_dsl_remote_hec)
        && Internal.equals(hg_mem_load_percent, o.hg_mem_load_percent)
        && Internal.equals(hg_firmware_version, o.hg_firmware_version)
        && Internal.equals(hg_model, o.hg_model)
        && Internal.equals(hg_24ghz_device_low_phy_rate_number, o.hg_24ghz_device_low_phy_rate_number)
        && Internal.equals(hg_24hgz_device_low_rssi_number, o.hg_24hgz_device_low_rssi_number)
        && Internal.equals(hg_5ghz_device_low_phy_rate_number, o.hg_5ghz_device_low_phy_rate_number)
        && Internal.equals(hg_5hgz_device_low_rssi_number, o.hg_5hgz_device_low_rssi_number)
        && Internal.equals(hg_active_device_number, o.hg_active_device_number)
        && Internal.equals(hg_ethernet_device_number, o.hg_ethernet_device_number)
        && Internal.equals(hg_plc_device_number, o.hg_plc_device_number)
        && Internal.equals(hg_wifi_device_number, o.hg_wifi_device_number)
        && Internal.equals(hg_5ghz_wifi_device_percent, o.hg_5ghz_wifi_device_percent)
        && Internal.equals(hg_public_ip_address, o.hg_public_ip_address)
        && Internal.equals(hg_agent_mcs, o.hg_agent_mcs)
        && Internal.equals(hg_agent_phy_rate, o.hg_agent_phy_rate)
        && Internal.equals(hg_agent_rssi, o.hg_agent_rssi)
        && Internal.equals(hg_dsl_dl_packets_errors, o.hg_dsl_dl_packets_errors)
        && Internal.equals(hg_dsl_ul_packets_errors, o.hg_dsl_ul_packets_errors)
        && Internal.equals(hg_dsl_reboot, o.hg_dsl_reboot)
        && Internal.equals(hg_up_time_sec, o.hg_up_time_sec)
        && Internal.equals(hg_dsl_dl_packets_discards, o.hg_dsl_dl_packets_discards)
        && Internal.equals(hg_dsl_ul_packets_discards, o.hg_dsl_ul_packets_discards);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Uses the hashCode field inherited from Message as a cache and recomputes only while it holds
    // 0. Each of the 27 steps multiplies by 37 and adds the next field's hash, with null counting
    // as 0 and int overflow wrapping. For example, unknown bytes hashing to u with only tag 27 set
    // (hash h) give u * 37^27 + h, reduced to an int.
    if (result == 0) {
      // Starting from the unknown bytes' hash keeps hashCode in step with equals, which also
      // compares them.
      result = unknownFields().hashCode();
      result = result * 37 + (hg_cpu_load_percent != null ? hg_cpu_load_percent.hashCode() : 0);
      result = result * 37 + (hg_dsl_local_crc != null ? hg_dsl_local_crc.hashCode() : 0);
      result = result * 37 + (hg_dsl_remote_crc != null ? hg_dsl_remote_crc.hashCode() : 0);
      result = result * 37 + (hg_dsl_local_hec != null ? hg_dsl_local_hec.hashCode() : 0);
      result = result * 37 + (hg_dsl_remote_hec != null ? hg_dsl_remote_hec.hashCode() : 0);
      result = result * 37 + (hg_mem_load_percent != null ? hg_mem_load_percent.hashCode() : 0);
      result = result * 37 + (hg_firmware_version != null ? hg_firmware_version.hashCode() : 0);
      result = result * 37 + (hg_model != null ? hg_model.hashCode() : 0);
      result = result * 37 + (hg_24ghz_device_low_phy_rate_number != null ? hg_24ghz_device_low_phy_rate_number.hashCode() : 0);
      result = result * 37 + (hg_24hgz_device_low_rssi_number != null ? hg_24hgz_device_low_rssi_number.hashCode() : 0);
      result = result * 37 + (hg_5ghz_device_low_phy_rate_number != null ? hg_5ghz_device_low_phy_rate_number.hashCode() : 0);
      result = result * 37 + (hg_5hgz_device_low_rssi_number != null ? hg_5hgz_device_low_rssi_number.hashCode() : 0);
      result = result * 37 + (hg_active_device_number != null ? hg_active_device_number.hashCode() : 0);
      result = result * 37 + (hg_ethernet_device_number != null ? hg_ethernet_device_number.hashCode() : 0);
      result = result * 37 + (hg_plc_device_number != null ? hg_plc_device_number.hashCode() : 0);
      result = result * 37 + (hg_wifi_device_number != null ? hg_wifi_device_number.hashCode() : 0);
      result = result * 37 + (hg_5ghz_wifi_device_percent != null ? hg_5ghz_wifi_device_percent.hashCode() : 0);
      result = result * 37 + (hg_public_ip_address != null ? hg_public_ip_address.hashCode() : 0);
      result = result * 37 + (hg_agent_mcs != null ? hg_agent_mcs.hashCode() : 0);
      result = result * 37 + (hg_agent_phy_rate != null ? hg_agent_phy_rate.hashCode() : 0);
      result = result * 37 + (hg_agent_rssi != null ? hg_agent_rssi.hashCode() : 0);
      result = result * 37 + (hg_dsl_dl_packets_errors != null ? hg_dsl_dl_packets_errors.hashCode() : 0);
      result = result * 37 + (hg_dsl_ul_packets_errors != null ? hg_dsl_ul_packets_errors.hashCode() : 0);
      result = result * 37 + (hg_dsl_reboot != null ? hg_dsl_reboot.hashCode() : 0);
      result = result * 37 + (hg_up_time_sec != null ? hg_up_time_sec.hashCode() : 0);
      result = result * 37 + (hg_dsl_dl_packets_discards != null ? hg_dsl_dl_packets_discards.hashCode() : 0);
      result = result * 37 + (hg_dsl_ul_packets_discards != null ? hg_dsl_ul_packets_discards.hashCode() : 0);
      // Later calls skip the 27 steps; the fields are final, so the cached value does not go
      // stale.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is appended behind ", ", and replace(0, 2, ...) turns the first separator
    // into the class name. So only hg_model and hg_up_time_sec set gives HomeGateway{hg_model=...,
    // hg_up_time_sec=...}. With no field set, the empty buffer becomes HomeGateway{}. Unknown
    // fields are left out.
    StringBuilder builder = new StringBuilder();
    if (hg_cpu_load_percent != null) builder.append(", hg_cpu_load_percent=").append(hg_cpu_load_percent);
    if (hg_dsl_local_crc != null) builder.append(", hg_dsl_local_crc=").append(hg_dsl_local_crc);
    if (hg_dsl_remote_crc != null) builder.append(", hg_dsl_remote_crc=").append(hg_dsl_remote_crc);
    if (hg_dsl_local_hec != null) builder.append(", hg_dsl_local_hec=").append(hg_dsl_local_hec);
    if (hg_dsl_remote_hec != null) builder.append(", hg_dsl_remote_hec=").append(hg_dsl_remote_hec);
    if (hg_mem_load_percent != null) builder.append(", hg_mem_load_percent=").append(hg_mem_load_percent);
    if (hg_firmware_version != null) builder.append(", hg_firmware_version=").append(hg_firmware_version);
    if (hg_model != null) builder.append(", hg_model=").append(hg_model);
    if (hg_24ghz_device_low_phy_rate_number != null) builder.append(", hg_24ghz_device_low_phy_rate_number=").append(hg_24ghz_device_low_phy_rate_number);
    if (hg_24hgz_device_low_rssi_number != null) builder.append(", hg_24hgz_device_low_rssi_number=").append(hg_24hgz_device_low_rssi_number);
    if (hg_5ghz_device_low_phy_rate_number != null) builder.append(", hg_5ghz_device_low_phy_rate_number=").append(hg_5ghz_device_low_phy_rate_number);
    if (hg_5hgz_device_low_rssi_number != null) builder.append(", hg_5hgz_device_low_rssi_number=").append(hg_5hgz_device_low_rssi_number);
    if (hg_active_device_number != null) builder.append(", hg_active_device_number=").append(hg_active_device_number);
    if (hg_ethernet_device_number != null) builder.append(", hg_ethernet_device_number=").append(hg_ethernet_device_number);
    if (hg_plc_device_number != null) builder.append(", hg_plc_device_number=").append(hg_plc_device_number);
    if (hg_wifi_device_number != null) builder.append(", hg_wifi_device_number=").append(hg_wifi_device_number);
    if (hg_5ghz_wifi_device_percent != null) builder.append(", hg_5ghz_wifi_device_percent=").append(hg_5ghz_wifi_device_percent);
    if (hg_public_ip_address != null) builder.append(", hg_public_ip_address=").append(hg_public_ip_address);
    if (hg_agent_mcs != null) builder.append(", hg_agent_mcs=").append(hg_agent_mcs);
    if (hg_agent_phy_rate != null) builder.append(", hg_agent_phy_rate=").append(hg_agent_phy_rate);
    if (hg_agent_rssi != null) builder.append(", hg_agent_rssi=").append(hg_agent_rssi);
    if (hg_dsl_dl_packets_errors != null) builder.append(", hg_dsl_dl_packets_errors=").append(hg_dsl_dl_packets_errors);
    if (hg_dsl_ul_packets_errors != null) builder.append(", hg_dsl_ul_packets_errors=").append(hg_dsl_ul_packets_errors);
    if (hg_dsl_reboot != null) builder.append(", hg_dsl_reboot=").append(hg_dsl_reboot);
    if (hg_up_time_sec != null) builder.append(", hg_up_time_sec=").append(hg_up_time_sec);
    if (hg_dsl_dl_packets_discards != null) builder.append(", hg_dsl_dl_packets_discards=").append(hg_dsl_dl_packets_discards);
    if (hg_dsl_ul_packets_discards != null) builder.append(", hg_dsl_ul_packets_discards=").append(hg_dsl_ul_packets_discards);
    return builder.replace(0, 2, "HomeGateway{").append('}').toString();
  }

  /**
   * Mutable counterpart of the message with one public field per tag. Fields may be assigned
   * directly or through the chained setters, and nothing is validated before build.
   */
  public static final class Builder extends Message.Builder<HomeGateway, Builder> {
    /**
     * Fields start null and may be written directly, bypassing the setters; build() takes whatever
     * they hold at that moment.
     */
    public DoubleValue hg_cpu_load_percent;

    public Int64Value hg_dsl_local_crc;

    public Int64Value hg_dsl_remote_crc;

    public Int32Value hg_dsl_local_hec;

    public Int32Value hg_dsl_remote_hec;

    public DoubleValue hg_mem_load_percent;

    public StringValue hg_firmware_version;

    public StringValue hg_model;

    public Int32Value hg_24ghz_device_low_phy_rate_number;

    public Int32Value hg_24hgz_device_low_rssi_number;

    public Int32Value hg_5ghz_device_low_phy_rate_number;

    public Int32Value hg_5hgz_device_low_rssi_number;

    public Int32Value hg_active_device_number;

    public Int32Value hg_ethernet_device_number;

    public Int32Value hg_plc_device_number;

    public Int32Value hg_wifi_device_number;

    public DoubleValue hg_5ghz_wifi_device_percent;

    public StringValue hg_public_ip_address;

    public Int32Value hg_agent_mcs;

    public Int32Value hg_agent_phy_rate;

    public Int32Value hg_agent_rssi;

    public Int64Value hg_dsl_dl_packets_errors;

    public Int64Value hg_dsl_ul_packets_errors;

    public Int64Value hg_dsl_reboot;

    public Int64Value hg_up_time_sec;

    public Int64Value hg_dsl_dl_packets_discards;

    public Int64Value hg_dsl_ul_packets_discards;

    public Builder() {
    }

    /**
     * Each setter stores the reference it receives, null included, and returns this builder for
     * chaining. Passing null clears a field that newBuilder copied in.
     */
    public Builder hg_cpu_load_percent(DoubleValue hg_cpu_load_percent) {
      this.hg_cpu_load_percent = hg_cpu_load_percent;
      return this;
    }

    public Builder hg_dsl_local_crc(Int64Value hg_dsl_local_crc) {
      this.hg_dsl_local_crc = hg_dsl_local_crc;
      return this;
    }

    public Builder hg_dsl_remote_crc(Int64Value hg_dsl_remote_crc) {
      this.hg_dsl_remote_crc = hg_dsl_remote_crc;
      return this;
    }

    public Builder hg_dsl_local_hec(Int32Value hg_dsl_local_hec) {
      this.hg_dsl_local_hec = hg_dsl_local_hec;
      return this;
    }

    public Builder hg_dsl_remote_hec(Int32Value hg_dsl_remote_hec) {
      this.hg_dsl_remote_hec = hg_dsl_remote_hec;
      return this;
    }

    public Builder hg_mem_load_percent(DoubleValue hg_mem_load_percent) {
      this.hg_mem_load_percent = hg_mem_load_percent;
      return this;
    }

    public Builder hg_firmware_version(StringValue hg_firmware_version) {
      this.hg_firmware_version = hg_firmware_version;
      return this;
    }

    public Builder hg_model(StringValue hg_model) {
      this.hg_model = hg_model;
      return this;
    }

    public Builder hg_24ghz_device_low_phy_rate_number(Int32Value hg_24ghz_device_low_phy_rate_number) {
      this.hg_24ghz_device_low_phy_rate_number = hg_24ghz_device_low_phy_rate_number;
      return this;
    }

    public Builder hg_24hgz_device_low_rssi_number(Int32Value hg_24hgz_device_low_rssi_number) {
      this.hg_24hgz_device_low_rssi_number = hg_24hgz_device_low_rssi_number;
      return this;
    }

    public Builder hg_5ghz_device_low_phy_rate_number(Int32Value hg_5ghz_device_low_phy_rate_number) {
      this.hg_5ghz_device_low_phy_rate_number = hg_5ghz_device_low_phy_rate_number;
      return this;
    }

    public Builder hg_5hgz_device_low_rssi_number(Int32Value hg_5hgz_device_low_rssi_number) {
      this.hg_5hgz_device_low_rssi_number = hg_5hgz_device_low_rssi_number;
      return this;
    }

    public Builder hg_active_device_number(Int32Value hg_active_device_number) {
      this.hg_active_device_number = hg_active_device_number;
      return this;
    }

    public Builder hg_ethernet_device_number(Int32Value hg_ethernet_device_number) {
      this.hg_ethernet_device_number = hg_ethernet_device_number;
      return this;
    }

    public Builder hg_plc_device_number(Int32Value hg_plc_device_number) {
      this.hg_plc_device_number = hg_plc_device_number;
      return this;
    }

    public Builder hg_wifi_device_number(Int32Value hg_wifi_device_number) {
      this.hg_wifi_device_number = hg_wifi_device_number;
      return this;
    }

    public Builder hg_5ghz_wifi_device_percent(DoubleValue hg_5ghz_wifi_device_percent) {
      this.hg_5ghz_wifi_device_percent = hg_5ghz_wifi_device_percent;
      return this;
    }

    /**
     * The address is stored as a StringValue exactly as given; nothing in the builder checks its
     * content.
     */
    public Builder hg_public_ip_address(StringValue hg_public_ip_address) {
      this.hg_public_ip_address = hg_public_ip_address;
      return this;
    }

    public Builder hg_agent_mcs(Int32Value hg_agent_mcs) {
      this.hg_agent_mcs = hg_agent_mcs;
      return this;
    }

    public Builder hg_agent_phy_rate(Int32Value hg_agent_phy_rate) {
      this.hg_agent_phy_rate = hg_agent_phy_rate;
      return this;
    }

    public Builder hg_agent_rssi(Int32Value hg_agent_rssi) {
      this.hg_agent_rssi = hg_agent_rssi;
      return this;
    }

    public Builder hg_dsl_dl_packets_errors(Int64Value hg_dsl_dl_packets_errors) {
      this.hg_dsl_dl_packets_errors = hg_dsl_dl_packets_errors;
      return this;
    }

    public Builder hg_dsl_ul_packets_errors(Int64Value hg_dsl_ul_packets_errors) {
      this.hg_dsl_ul_packets_errors = hg_dsl_ul_packets_errors;
      return this;
    }

    public Builder hg_dsl_reboot(Int64Value hg_dsl_reboot) {
      this.hg_dsl_reboot = hg_dsl_reboot;
      return this;
    }

    public Builder hg_up_time_sec(Int64Value hg_up_time_sec) {
      this.hg_up_time_sec = hg_up_time_sec;
      return this;
    }

    public Builder hg_dsl_dl_packets_discards(Int64Value hg_dsl_dl_packets_discards) {
      this.hg_dsl_dl_packets_discards = hg_dsl_dl_packets_discards;
      return this;
    }

    public Builder hg_dsl_ul_packets_discards(Int64Value hg_dsl_ul_packets_discards) {
      this.hg_dsl_ul_packets_discards = hg_dsl_ul_packets_discards;
      return this;
    }

    @Override
    public HomeGateway build() {
      // Passes the 27 fields in tag order to the full constructor. super.buildUnknownFields()
      // merges the unknown fields added through addUnknownFields or addUnknownField into one
      // ByteString.
      return new HomeGateway(hg_cpu_load_percent, hg_dsl_local_crc, hg_dsl_remote_crc, hg_dsl_local_hec, hg_dsl_remote_hec, hg_mem_load_percent, hg_firmware_version, hg_model, hg_24ghz_device_low_phy_rate_number, hg_24hgz_device_low_rssi_number, hg_5ghz_device_low_phy_rate_number, hg_5hgz_device_low_rssi_number, hg_active_device_number, hg_ethernet_device_number, hg_plc_device_number, hg_wifi_device_number, hg_5ghz_wifi_device_percent, hg_public_ip_address, hg_agent_mcs, hg_agent_phy_rate, hg_agent_rssi, hg_dsl_dl_packets_errors, hg_dsl_ul_packets_errors, hg_dsl_reboot, hg_up_time_sec, hg_dsl_dl_packets_discards, hg_dsl_ul_packets_discards, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_HomeGateway extends ProtoAdapter<HomeGateway> {
    public ProtoAdapter_HomeGateway() {
      // LENGTH_DELIMITED tells Wire that, when this message sits inside another one, it is written
      // as a length followed by its fields. That is why encodedSize must be exact.
      super(FieldEncoding.LENGTH_DELIMITED, HomeGateway.class);
    }

    @Override
    public int encodedSize(HomeGateway value) {
      // Sums the size of each present field, tag and length included, as computed by the adapter
      // of that field's wrapper type. Each null field adds 0, and the unknown bytes add their raw
      // size. The total must equal what encode writes, since it becomes the length prefix.
      return (value.hg_cpu_load_percent != null ? DoubleValue.ADAPTER.encodedSizeWithTag(1, value.hg_cpu_load_percent) : 0)
          + (value.hg_dsl_local_crc != null ? Int64Value.ADAPTER.encodedSizeWithTag(2, value.hg_dsl_local_crc) : 0)
          + (value.hg_dsl_remote_crc != null ? Int64Value.ADAPTER.encodedSizeWithTag(3, value.hg_dsl_remote_crc) : 0)
          + (value.hg_dsl_local_hec != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.hg_dsl_local_hec) : 0)
          + (value.hg_dsl_remote_hec != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.hg_dsl_remote_hec) : 0)
          + (value.hg_mem_load_percent != null ? DoubleValue.ADAPTER.encodedSizeWithTag(6, value.hg_mem_load_percent) : 0)
          + (value.hg_firmware_version != null ? StringValue.ADAPTER.encodedSizeWithTag(7, value.hg_firmware_version) : 0)
          + (value.hg_model != null ? StringValue.ADAPTER.encodedSizeWithTag(8, value.hg_model) : 0)
          + (value.hg_24ghz_device_low_phy_rate_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.hg_24ghz_device_low_phy_rate_number) : 0)
          + (value.hg_24hgz_device_low_rssi_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.hg_24hgz_device_low_rssi_number) : 0)
          + (value.hg_5ghz_device_low_phy_rate_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.hg_5ghz_device_low_phy_rate_number) : 0)
          + (value.hg_5hgz_device_low_rssi_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.hg_5hgz_device_low_rssi_number) : 0)
          + (value.hg_active_device_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.hg_active_device_number) : 0)
          + (value.hg_ethernet_device_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(14, value.hg_ethernet_device_number) : 0)
          + (value.hg_plc_device_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(15, value.hg_plc_device_number) : 0)
          + (value.hg_wifi_device_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(16, value.hg_wifi_device_number) : 0)
          + (value.hg_5ghz_wifi_device_percent != null ? DoubleValue.ADAPTER.encodedSizeWithTag(17, value.hg_5ghz_wifi_device_percent) : 0)
          + (value.hg_public_ip_address != null ? StringValue.ADAPTER.encodedSizeWithTag(18, value.hg_public_ip_address) : 0)
          + (value.hg_agent_mcs != null ? Int32Value.ADAPTER.encodedSizeWithTag(19, value.hg_agent_mcs) : 0)
          + (value.hg_agent_phy_rate != null ? Int32Value.ADAPTER.encodedSizeWithTag(20, value.hg_agent_phy_rate) : 0)
          + (value.hg_agent_rssi != null ? Int32Value.ADAPTER.encodedSizeWithTag(21, value.hg_agent_rssi) : 0)
          + (value.hg_dsl_dl_packets_errors != null ? Int64Value.ADAPTER.encodedSizeWithTag(22, value.hg_dsl_dl_packets_errors) : 0)
          + (value.hg_dsl_ul_packets_errors != null ? Int64Value.ADAPTER.encodedSizeWithTag(23, value.hg_dsl_ul_packets_errors) : 0)
          + (value.hg_dsl_reboot != null ? Int64Value.ADAPTER.encodedSizeWithTag(24, value.hg_dsl_reboot) : 0)
          + (value.hg_up_time_sec != null ? Int64Value.ADAPTER.encodedSizeWithTag(25, value.hg_up_time_sec) : 0)
          + (value.hg_dsl_dl_packets_discards != null ? Int64Value.ADAPTER.encodedSizeWithTag(26, value.hg_dsl_dl_packets_discards) : 0)
          + (value.hg_dsl_ul_packets_discards != null ? Int64Value.ADAPTER.encodedSizeWithTag(27, value.hg_dsl_ul_packets_discards) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HomeGateway value) throws IOException {
      // Writes present fields in ascending tag order, each with the same wrapper adapter it was
      // sized with. A null field is left out of the bytes, and decode leaves it null.
      if (value.hg_cpu_load_percent != null) DoubleValue.ADAPTER.encodeWithTag(writer, 1, value.hg_cpu_load_percent);
      if (value.hg_dsl_local_crc != null) Int64Value.ADAPTER.encodeWithTag(writer, 2, value.hg_dsl_local_crc);
      if (value.hg_dsl_remote_crc != null) Int64Value.ADAPTER.encodeWithTag(writer, 3, value.hg_dsl_remote_crc);
      if (value.hg_dsl_local_hec != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.hg_dsl_local_hec);
      if (value.hg_dsl_remote_hec != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.hg_dsl_remote_hec);
      if (value.hg_mem_load_percent != null) DoubleValue.ADAPTER.encodeWithTag(writer, 6, value.hg_mem_load_percent);
      if (value.hg_firmware_version != null) StringValue.ADAPTER.encodeWithTag(writer, 7, value.hg_firmware_version);
      if (value.hg_model != null) StringValue.ADAPTER.encodeWithTag(writer, 8, value.hg_model);
      if (value.hg_24ghz_device_low_phy_rate_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.hg_24ghz_device_low_phy_rate_number);
      if (value.hg_24hgz_device_low_rssi_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.hg_24hgz_device_low_rssi_number);
      if (value.hg_5ghz_device_low_phy_rate_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.hg_5ghz_device_low_phy_rate_number);
      if (value.hg_5hgz_device_low_rssi_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.hg_5hgz_device_low_rssi_number);
      if (value.hg_active_device_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.hg_active_device_number);
      if (value.hg_ethernet_device_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 14, value.hg_ethernet_device_number);
      if (value.hg_plc_device_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 15, value.hg_plc_device_number);
      // From tag 16 on, the field key no longer fits in one varint byte. For example, tag 15 with
      // wire type 2 gives (15 << 3) | 2 = 122, one byte, while tag 16 gives 130, which needs two,
      // and encodedSizeWithTag counts that extra byte.
      if (value.hg_wifi_device_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 16, value.hg_wifi_device_number);
      if (value.hg_5ghz_wifi_device_percent != null) DoubleValue.ADAPTER.encodeWithTag(writer, 17, value.hg_5ghz_wifi_device_percent);
      if (value.hg_public_ip_address != null) StringValue.ADAPTER.encodeWithTag(writer, 18, value.hg_public_ip_address);
      if (value.hg_agent_mcs != null) Int32Value.ADAPTER.encodeWithTag(writer, 19, value.hg_agent_mcs);
      if (value.hg_agent_phy_rate != null) Int32Value.ADAPTER.encodeWithTag(writer, 20, value.hg_agent_phy_rate);
      if (value.hg_agent_rssi != null) Int32Value.ADAPTER.encodeWithTag(writer, 21, value.hg_agent_rssi);
      if (value.hg_dsl_dl_packets_errors != null) Int64Value.ADAPTER.encodeWithTag(writer, 22, value.hg_dsl_dl_packets_errors);
      if (value.hg_dsl_ul_packets_errors != null) Int64Value.ADAPTER.encodeWithTag(writer, 23, value.hg_dsl_ul_packets_errors);
      if (value.hg_dsl_reboot != null) Int64Value.ADAPTER.encodeWithTag(writer, 24, value.hg_dsl_reboot);
      if (value.hg_up_time_sec != null) Int64Value.ADAPTER.encodeWithTag(writer, 25, value.hg_up_time_sec);
      if (value.hg_dsl_dl_packets_discards != null) Int64Value.ADAPTER.encodeWithTag(writer, 26, value.hg_dsl_dl_packets_discards);
      if (value.hg_dsl_ul_packets_discards != null) Int64Value.ADAPTER.encodeWithTag(writer, 27, value.hg_dsl_ul_packets_discards);
      // Unknown bytes are appended unchanged after tag 27's field, so data from tags this class
      // does not know survives a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HomeGateway decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes. nextTag yields -1 once they are
      // used up, ending the loop whatever order the tags arrived in.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case reads one field with the adapter of its wrapper type. A tag seen twice calls
          // the setter again, so the later value replaces the earlier one.
          case 1: builder.hg_cpu_load_percent(DoubleValue.ADAPTER.decode(reader)); break;
          case 2: builder.hg_dsl_local_crc(Int64Value.ADAPTER.decode(reader)); break;
          case 3: builder.hg_dsl_remote_crc(Int64Value.ADAPTER.decode(reader)); break;
          case 4: builder.hg_dsl_local_hec(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.hg_dsl_remote_hec(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.hg_mem_load_percent(DoubleValue.ADAPTER.decode(reader)); break;
          case 7: builder.hg_firmware_version(StringValue.ADAPTER.decode(reader)); break;
          case 8: builder.hg_model(StringValue.ADAPTER.decode(reader)); break;
          case 9: builder.hg_24ghz_device_low_phy_rate_number(Int32Value.ADAPTER.decode(reader)); break;
          case 10: builder.hg_24hgz_device_low_rssi_number(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.hg_5ghz_device_low_phy_rate_number(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.hg_5hgz_device_low_rssi_number(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.hg_active_device_number(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.hg_ethernet_device_number(Int32Value.ADAPTER.decode(reader)); break;
          case 15: builder.hg_plc_device_number(Int32Value.ADAPTER.decode(reader)); break;
          case 16: builder.hg_wifi_device_number(Int32Value.ADAPTER.decode(reader)); break;
          // Tags 17 and 18 read through DoubleValue and StringValue adapters, unlike the
          // Int32Value cases around them.
          case 17: builder.hg_5ghz_wifi_device_percent(DoubleValue.ADAPTER.decode(reader)); break;
          case 18: builder.hg_public_ip_address(StringValue.ADAPTER.decode(reader)); break;
          case 19: builder.hg_agent_mcs(Int32Value.ADAPTER.decode(reader)); break;
          case 20: builder.hg_agent_phy_rate(Int32Value.ADAPTER.decode(reader)); break;
          case 21: builder.hg_agent_rssi(Int32Value.ADAPTER.decode(reader)); break;
          // Tags 22 to 27 read Int64Value, matching their declarations.
          case 22: builder.hg_dsl_dl_packets_errors(Int64Value.ADAPTER.decode(reader)); break;
          case 23: builder.hg_dsl_ul_packets_errors(Int64Value.ADAPTER.decode(reader)); break;
          case 24: builder.hg_dsl_reboot(Int64Value.ADAPTER.decode(reader)); break;
          case 25: builder.hg_up_time_sec(Int64Value.ADAPTER.decode(reader)); break;
          case 26: builder.hg_dsl_dl_packets_discards(Int64Value.ADAPTER.decode(reader)); break;
          case 27: builder.hg_dsl_ul_packets_discards(Int64Value.ADAPTER.decode(reader)); break;
          default: {
            // Any tag outside 1 to 27 is read with the raw adapter for the wire encoding it
            // carries and stored on the builder. Reading thus moves past it, and encode writes it
            // back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields whose tags never appeared stay null in the built message.
      return builder.build();
    }

    @Override
    public HomeGateway redact(HomeGateway value) {
      // Starts from a copy via newBuilder so the original is untouched, then replaces each present
      // field with its wrapper adapter's redacted form. Null fields stay null.
      Builder builder = value.newBuilder();
      if (builder.hg_cpu_load_percent != null) builder.hg_cpu_load_percent = DoubleValue.ADAPTER.redact(builder.hg_cpu_load_percent);
      if (builder.hg_dsl_local_crc != null) builder.hg_dsl_local_crc = Int64Value.ADAPTER.redact(builder.hg_dsl_local_crc);
      if (builder.hg_dsl_remote_crc != null) builder.hg_dsl_remote_crc = Int64Value.ADAPTER.redact(builder.hg_dsl_remote_crc);
      if (builder.hg_dsl_local_hec != null) builder.hg_dsl_local_hec = Int32Value.ADAPTER.redact(builder.hg_dsl_local_hec);
      if (builder.hg_dsl_remote_hec != null) builder.hg_dsl_remote_hec = Int32Value.ADAPTER.redact(builder.hg_dsl_remote_hec);
      if (builder.hg_mem_load_percent != null) builder.hg_mem_load_percent = DoubleValue.ADAPTER.redact(builder.hg_mem_load_percent);
      if (builder.hg_firmware_version != null) builder.hg_firmware_version = StringValue.ADAPTER.redact(builder.hg_firmware_version);
      if (builder.hg_model != null) builder.hg_model = StringValue.ADAPTER.redact(builder.hg_model);
      if (builder.hg_24ghz_device_low_phy_rate_number != null) builder.hg_24ghz_device_low_phy_rate_number = Int32Value.ADAPTER.redact(builder.hg_24ghz_device_low_phy_rate_number);
      if (builder.hg_24hgz_device_low_rssi_number != null) builder.hg_24hgz_device_low_rssi_number = Int32Value.ADAPTER.redact(builder.hg_24hgz_device_low_rssi_number);
      if (builder.hg_5ghz_device_low_phy_rate_number != null) builder.hg_5ghz_device_low_phy_rate_number = Int32Value.ADAPTER.redact(builder.hg_5ghz_device_low_phy_rate_number);
      if (builder.hg_5hgz_device_low_rssi_number != null) builder.hg_5hgz_device_low_rssi_number = Int32Value.ADAPTER.redact(builder.hg_5hgz_device_low_rssi_number);
      if (builder.hg_active_device_number != null) builder.hg_active_device_number = Int32Value.ADAPTER.redact(builder.hg_active_device_number);
      if (builder.hg_ethernet_device_number != null) builder.hg_ethernet_device_number = Int32Value.ADAPTER.redact(builder.hg_ethernet_device_number);
      if (builder.hg_plc_device_number != null) builder.hg_plc_device_number = Int32Value.ADAPTER.redact(builder.hg_plc_device_number);
      if (builder.hg_wifi_device_number != null) builder.hg_wifi_device_number = Int32Value.ADAPTER.redact(builder.hg_wifi_device_number);
      if (builder.hg_5ghz_wifi_device_percent != null) builder.hg_5ghz_wifi_device_percent = DoubleValue.ADAPTER.redact(builder.hg_5ghz_wifi_device_percent);
      // The StringValue fields at tags 7, 8 and 18 go through StringValue.ADAPTER.redact the same
      // way as the numeric ones.
      if (builder.hg_public_ip_address != null) builder.hg_public_ip_address = StringValue.ADAPTER.redact(builder.hg_public_ip_address);
      if (builder.hg_agent_mcs != null) builder.hg_agent_mcs = Int32Value.ADAPTER.redact(builder.hg_agent_mcs);
      if (builder.hg_agent_phy_rate != null) builder.hg_agent_phy_rate = Int32Value.ADAPTER.redact(builder.hg_agent_phy_rate);
      if (builder.hg_agent_rssi != null) builder.hg_agent_rssi = Int32Value.ADAPTER.redact(builder.hg_agent_rssi);
      if (builder.hg_dsl_dl_packets_errors != null) builder.hg_dsl_dl_packets_errors = Int64Value.ADAPTER.redact(builder.hg_dsl_dl_packets_errors);
      if (builder.hg_dsl_ul_packets_errors != null) builder.hg_dsl_ul_packets_errors = Int64Value.ADAPTER.redact(builder.hg_dsl_ul_packets_errors);
      if (builder.hg_dsl_reboot != null) builder.hg_dsl_reboot = Int64Value.ADAPTER.redact(builder.hg_dsl_reboot);
      if (builder.hg_up_time_sec != null) builder.hg_up_time_sec = Int64Value.ADAPTER.redact(builder.hg_up_time_sec);
      if (builder.hg_dsl_dl_packets_discards != null) builder.hg_dsl_dl_packets_discards = Int64Value.ADAPTER.redact(builder.hg_dsl_dl_packets_discards);
      if (builder.hg_dsl_ul_packets_discards != null) builder.hg_dsl_ul_packets_discards = Int64Value.ADAPTER.redact(builder.hg_dsl_ul_packets_discards);
      // Dropping unknown fields means the redacted copy carries only tags 1 to 27 and omits any
      // raw data the original held.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
