/*
 * Immutable Wire protobuf message of 59 optional nested values at tags 1 to 59: 34 Int32Value, 16
 * BoolValue, 7 StringValue, one Int64Value and one DoubleValue. Values enter through a Builder,
 * either set in code or filled by ProtoAdapter_Beacon.decode, and build() hands them to the
 * constructor, whose parameter order is the tag order. ProtoAdapter_Beacon writes each non-null
 * field in ascending tag order and then the unknown-field bytes. decode sends unrecognised tags
 * into those bytes, so they survive a round trip. Every per-field method lists the fields in that
 * same order, so adding a field means changing each of them.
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
 * Beacon part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Beacon extends Message<Beacon, Beacon.Builder> {
  /**
   * Single shared adapter for reading and writing; each instance also passes it to the Message
   * superclass, and static initialisation sets it before any Beacon can be constructed.
   */
  public static final ProtoAdapter<Beacon> ADAPTER = new ProtoAdapter_Beacon();

  /**
   * Fixed serialization version for the Serializable Message base; changing it stops previously
   * serialized instances from being read back.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, the only Int64Value field; encode writes it first, and decode routes tag 1 here, so a
   * null value leaves no bytes at the front.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value wifi_beacon_timestamp;

  /**
   * Tag 2, Int32Value; like every field here it is final and set once in the constructor, so a
   * change has to go through newBuilder() and build().
   */
  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_information_elements_available;

  /**
   * Tag 3, the first of seven StringValue fields (3 and 41 to 46); all of them share
   * StringValue.ADAPTER in encodedSize, encode, decode and redact.
   */
  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_beacon_ssid;

  /**
   * Tag 4, Int32Value; nothing in this class checks ranges, so a negative count is stored and
   * encoded unchanged.
   */
  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_station_count;

  /**
   * Tag 5, the only DoubleValue field; equals and hashCode reach it through the wrapper's own
   * equals and hashCode, not by comparing a primitive double here.
   */
  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue wifi_beacon_channel_utilization;

  /**
   * Tag 6, Int32Value; it sits next to tag 7 of the same type in the constructor, so the two can
   * be swapped there without a compile error.
   */
  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_minimum_basic_rate;

  /**
   * Tag 7, Int32Value; decode fills it only from tag 7, so the same value sent under any other tag
   * lands in the unknown fields instead.
   */
  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_minimum_supported_rate;

  /**
   * Tag 8, the first of sixteen BoolValue fields; as a wrapper rather than a primitive boolean it
   * can hold true, false or, as null, nothing.
   */
  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_80211k;

  /**
   * Tag 9, BoolValue; tags 8 and 9 are adjacent BoolValue constructor arguments, so argument order
   * must follow the tag order.
   */
  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_80211v;

  /**
   * Tag 10 opens the run of ht fields (10 to 16); all are Int32Value except the two BoolValue
   * flags at tags 15 and 16.
   */
  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ht_maximum_supported_channel_width;

  /**
   * Tag 11, Int32Value; if the input holds tag 11 twice, decode calls the setter twice and keeps
   * only the later value.
   */
  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ht_mcs;

  /**
   * Tag 12, Int32Value; toString prints it only when non-null, so a missing value is left out of
   * the text rather than shown as null.
   */
  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ht_primary_channel;

  /**
   * Tag 13, Int32Value; as far as this class cares the value may be negative, since nothing here
   * inspects the wrapped number.
   */
  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ht_secondary_channel_offset;

  /**
   * Tag 14, Int32Value; it shares its type with its neighbours at tags 10 to 13, so positional
   * constructor calls must keep the tag order.
   */
  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ht_channel_width;

  /**
   * Tag 15, BoolValue; this is the highest tag whose key fits in one byte, since a key is the tag
   * shifted left by three bits plus the wire type (15 << 3 = 120, at most 127).
   */
  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_ht_short_gi_20_mhz;

  /**
   * Tag 16, BoolValue; from here on each key takes two bytes (16 << 3 = 128, past the one-byte
   * varint limit of 127), which encodedSizeWithTag counts.
   */
  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_ht_short_gi_40_mhz;

  /**
   * Tag 17 opens the vht fields (17 to 26); they are independent of the ht block, and nothing
   * checks that the two blocks agree.
   */
  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_maximum_supported_channel_width;

  /**
   * Tag 18, Int32Value; it is paired with tag 19 of the same type, so swapping the rx and tx
   * arguments in a constructor call compiles without complaint.
   */
  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_rx_mcs;

  /**
   * Tag 19, Int32Value; decode maps tag 19 here and nowhere else, and only the tag numbers keep
   * the rx and tx values apart.
   */
  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_tx_mcs;

  /**
   * Tag 20, BoolValue; equals treats null and a present wrapper as different, so a reported false
   * never equals an unreported value.
   */
  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_vht_su_capable;

  /**
   * Tag 21, BoolValue; hashCode adds 0 for a null here, the same contribution as a present wrapper
   * whose own hashCode is 0.
   */
  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_vht_mu_capable;

  /**
   * Tag 22, Int32Value; it is a separate field from tags 14 and 17, and nothing ties the three
   * width values together.
   */
  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_channel_width;

  /**
   * Tag 23, Int32Value; segments 0 and 1 (tags 23 and 24) are same-typed neighbours, so their
   * order in a constructor call matters.
   */
  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_channel_center_segment_0;

  /**
   * Tag 24, Int32Value; it may be present while tag 23 is null or the reverse, since each field is
   * checked for null on its own.
   */
  @WireField(
      tag = 24,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_channel_center_segment_1;

  /**
   * Tag 25, BoolValue; like every flag here it is encoded only when non-null, so after decode a
   * sender that left it out and one that never set it look the same.
   */
  @WireField(
      tag = 25,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_vht_short_gi_80_mhz;

  /**
   * Tag 26, BoolValue; the last vht flag, followed by the he block at tags 27 to 36.
   */
  @WireField(
      tag = 26,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_vht_short_gi_160_mhz;

  /**
   * Tag 27 opens four he BoolValue flags (27 to 30); each is encoded, decoded and redacted on its
   * own.
   */
  @WireField(
      tag = 27,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_he_supported_40_mhz_in_2_4_ghz;

  /**
   * Tag 28, BoolValue; it is one of four same-typed flags in a row, so constructor arguments must
   * follow tags 27, 28, 29 and 30 exactly.
   */
  @WireField(
      tag = 28,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_he_supported_40_80_mhz_in_5_ghz;

  /**
   * Tag 29, BoolValue; toString prints each of tags 27 to 30 separately, so all four can appear in
   * the text at once.
   */
  @WireField(
      tag = 29,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_he_supported_160_mhz_in_5_ghz;

  /**
   * Tag 30, BoolValue; the last of the four he flags before the he rx/tx values at tags 31 to 34.
   */
  @WireField(
      tag = 30,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz;

  /**
   * Tag 31, Int32Value; the first of four Int32Value fields in a row (31 to 34) that differ only
   * by tag and name.
   */
  @WireField(
      tag = 31,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_he_rx_mcs_80_mhz;

  /**
   * Tag 32, Int32Value; the tx side of tag 31, decoded only from tag 32.
   */
  @WireField(
      tag = 32,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_he_tx_mcs_80_mhz;

  /**
   * Tag 33, Int32Value; a separate field from tag 31, and no link between the two values is
   * enforced.
   */
  @WireField(
      tag = 33,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_he_rx_mcs_160_mhz;

  /**
   * Tag 34, Int32Value; it closes the run of four he rx/tx values, each with a two-byte key like
   * every tag above 15.
   */
  @WireField(
      tag = 34,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_he_tx_mcs_160_mhz;

  /**
   * Tag 35, BoolValue; with tag 36 it forms an su/mu pair of the same shape as the vht pair at
   * tags 20 and 21.
   */
  @WireField(
      tag = 35,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_he_su_capable;

  /**
   * Tag 36, BoolValue; the last field of the he block.
   */
  @WireField(
      tag = 36,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_he_mu_capable;

  /**
   * Tag 37, Int32Value; rx and tx at tags 37 and 38 are adjacent same-typed arguments in both
   * constructors and in build().
   */
  @WireField(
      tag = 37,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_maximum_ss_rx;

  /**
   * Tag 38, Int32Value; this class does not relate it to tag 37, so either may be null alone.
   */
  @WireField(
      tag = 38,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_maximum_ss_tx;

  /**
   * Tag 39, Int32Value; it is paired with tag 40, and no check here keeps it at or below the upper
   * value.
   */
  @WireField(
      tag = 39,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_lower_channel_used;

  /**
   * Tag 40, Int32Value; a decoded value below tag 39's is kept exactly as received.
   */
  @WireField(
      tag = 40,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_upper_channel_used;

  /**
   * Tag 41, StringValue; it starts a block of six StringValue fields (41 to 46), whose order in
   * constructor calls is easy to mix up.
   */
  @WireField(
      tag = 41,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_beacon_wps_version;

  /**
   * Tag 42, StringValue; redact passes it through StringValue.ADAPTER.redact like every other
   * field, and nothing here blanks it by name.
   */
  @WireField(
      tag = 42,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_beacon_device_name;

  /**
   * Tag 43, StringValue; its encoded size depends on the wrapped text, so the length prefix can
   * only be known from encodedSize on the finished message.
   */
  @WireField(
      tag = 43,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_beacon_model_name;

  /**
   * Tag 44, StringValue; although its name says number, it is carried as text and never parsed
   * here.
   */
  @WireField(
      tag = 44,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_beacon_model_number;

  /**
   * Tag 45, StringValue; hashCode folds it in through the wrapper's hashCode at step 45 of the
   * 37-based chain.
   */
  @WireField(
      tag = 45,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_beacon_manufacturer;

  /**
   * Tag 46, StringValue; the last text field, held as one string and not broken down in this
   * class.
   */
  @WireField(
      tag = 46,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue wifi_beacon_capabilities;

  /**
   * Tag 47, BoolValue; one of two flags (47 and 48) placed after the text block.
   */
  @WireField(
      tag = 47,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_is_passpoint_network;

  /**
   * Tag 48, BoolValue; the sixteenth and last BoolValue field.
   */
  @WireField(
      tag = 48,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_beacon_is_80211_mc_responder;

  /**
   * Tag 49 opens the frequency block (49 to 54), all Int32Value.
   */
  @WireField(
      tag = 49,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_frequency;

  /**
   * Tag 50, Int32Value; it is a plain wrapped number rather than an enum, so any int value decodes
   * without error.
   */
  @WireField(
      tag = 50,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_frequency_band;

  /**
   * Tag 51, Int32Value; it is paired with tag 52, and no ordering between the two is enforced.
   */
  @WireField(
      tag = 51,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_minimum_frequency;

  /**
   * Tag 52, Int32Value; a sender may set it without tag 51, and this class accepts either alone.
   */
  @WireField(
      tag = 52,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_maximum_frequency;

  /**
   * Tag 53, Int32Value; it sits next to the same-typed tag 54 in every positional list.
   */
  @WireField(
      tag = 53,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_center_frequency_0;

  /**
   * Tag 54, Int32Value; nothing relates it to the center segment values at tags 23 and 24.
   */
  @WireField(
      tag = 54,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_vht_center_frequency_1;

  /**
   * Tag 55 opens five Int32Value fields (55 to 59); each holds a wrapped number, not a BoolValue
   * flag.
   */
  @WireField(
      tag = 55,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ieee_80211_b;

  /**
   * Tag 56, Int32Value; it is decoded, encoded and redacted with the same Int32Value.ADAPTER as
   * its neighbours.
   */
  @WireField(
      tag = 56,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ieee_80211_g;

  /**
   * Tag 57, Int32Value; in tags 55 to 59 the same-typed arguments sit side by side, so only their
   * position in constructor calls keeps them apart.
   */
  @WireField(
      tag = 57,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ieee_80211_n;

  /**
   * Tag 58, Int32Value; the second to last field in every per-field method.
   */
  @WireField(
      tag = 58,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ieee_80211_ac;

  /**
   * Tag 59, the highest tag; since tags 1 to 59 are all taken, any other tag goes to decode's
   * default branch and is kept as an unknown field.
   */
  @WireField(
      tag = 59,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_beacon_ieee_80211_ax;

  /**
   * Constructor for code that builds a Beacon directly: it takes all 59 values in tag order, any
   * of which may be null. Because many neighbouring parameters share a type, a misplaced argument
   * compiles and ends up under the wrong tag.
   */
  public Beacon(Int64Value wifi_beacon_timestamp,
      Int32Value wifi_beacon_information_elements_available, StringValue wifi_beacon_ssid,
      Int32Value wifi_beacon_station_count, DoubleValue wifi_beacon_channel_utilization,
      Int32Value wifi_beacon_minimum_basic_rate, Int32Value wifi_beacon_minimum_supported_rate,
      BoolValue wifi_beacon_80211k, BoolValue wifi_beacon_80211v,
      Int32Value wifi_beacon_ht_maximum_supported_channel_width, Int32Value wifi_beacon_ht_mcs,
      Int32Value wifi_beacon_ht_primary_channel, Int32Value wifi_beacon_ht_secondary_channel_offset,
      Int32Value wifi_beacon_ht_channel_width, BoolValue wifi_beacon_ht_short_gi_20_mhz,
      BoolValue wifi_beacon_ht_short_gi_40_mhz,
      Int32Value wifi_beacon_vht_maximum_supported_channel_width, Int32Value wifi_beacon_vht_rx_mcs,
      Int32Value wifi_beacon_vht_tx_mcs, BoolValue wifi_beacon_vht_su_capable,
      BoolValue wifi_beacon_vht_mu_capable, Int32Value wifi_beacon_vht_channel_width,
      Int32Value wifi_beacon_vht_channel_center_segment_0,
      Int32Value wifi_beacon_vht_channel_center_segment_1,
      BoolValue wifi_beacon_vht_short_gi_80_mhz, BoolValue wifi_beacon_vht_short_gi_160_mhz,
      BoolValue wifi_beacon_he_supported_40_mhz_in_2_4_ghz,
      BoolValue wifi_beacon_he_supported_40_80_mhz_in_5_ghz,
      BoolValue wifi_beacon_he_supported_160_mhz_in_5_ghz,
      BoolValue wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz,
      Int32Value wifi_beacon_he_rx_mcs_80_mhz, Int32Value wifi_beacon_he_tx_mcs_80_mhz,
      Int32Value wifi_beacon_he_rx_mcs_160_mhz, Int32Value wifi_beacon_he_tx_mcs_160_mhz,
      BoolValue wifi_beacon_he_su_capable, BoolValue wifi_beacon_he_mu_capable,
      Int32Value wifi_beacon_maximum_ss_rx, Int32Value wifi_beacon_maximum_ss_tx,
      Int32Value wifi_beacon_lower_channel_used, Int32Value wifi_beacon_upper_channel_used,
      StringValue wifi_beacon_wps_version, StringValue wifi_beacon_device_name,
      StringValue wifi_beacon_model_name, StringValue wifi_beacon_model_number,
      StringValue wifi_beacon_manufacturer, StringValue wifi_beacon_capabilities,
      BoolValue wifi_beacon_is_passpoint_network, BoolValue wifi_beacon_is_80211_mc_responder,
      Int32Value wifi_beacon_frequency, Int32Value wifi_beacon_frequency_band,
      Int32Value wifi_beacon_minimum_frequency, Int32Value wifi_beacon_maximum_frequency,
      Int32Value wifi_beacon_vht_center_frequency_0, Int32Value wifi_beacon_vht_center_frequency_1,
      Int32Value wifi_beacon_ieee_80211_b, Int32Value wifi_beacon_ieee_80211_g,
      Int32Value wifi_beacon_ieee_80211_n, Int32Value wifi_beacon_ieee_80211_ac,
      Int32Value wifi_beacon_ieee_80211_ax) {
    // Passes ByteString.EMPTY, so a Beacon made this way has no unknown fields and equals a
    // decoded one only if that one had none either.
    this(wifi_beacon_timestamp, wifi_beacon_information_elements_available, wifi_beacon_ssid, wifi_beacon_station_count, wifi_beacon_channel_utilization, wifi_beacon_minimum_basic_rate, wifi_beacon_minimum_supported_rate, wifi_beacon_80211k, wifi_beacon_80211v, wifi_beacon_ht_maximum_supported_channel_width, wifi_beacon_ht_mcs, wifi_beacon_ht_primary_channel, wifi_beacon_ht_secondary_channel_offset, wifi_beacon_ht_channel_width, wifi_beacon_ht_short_gi_20_mhz, wifi_beacon_ht_short_gi_40_mhz, wifi_beacon_vht_maximum_supported_channel_width, wifi_beacon_vht_rx_mcs, wifi_beacon_vht_tx_mcs, wifi_beacon_vht_su_capable, wifi_beacon_vht_mu_capable, wifi_beacon_vht_channel_width, wifi_beacon_vht_channel_center_segment_0, wifi_beacon_vht_channel_center_segment_1, wifi_beacon_vht_short_gi_80_mhz, wifi_beacon_vht_short_gi_160_mhz, wifi_beacon_he_supported_40_mhz_in_2_4_ghz, wifi_beacon_he_supported_40_80_mhz_in_5_ghz, wifi_beacon_he_supported_160_mhz_in_5_ghz, wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz, wifi_beacon_he_rx_mcs_80_mhz, wifi_beacon_he_tx_mcs_80_mhz, wifi_beacon_he_rx_mcs_160_mhz, wifi_beacon_he_tx_mcs_160_mhz, wifi_beacon_he_su_capable, wifi_beacon_he_mu_capable, wifi_beacon_maximum_ss_rx, wifi_beacon_maximum_ss_tx, wifi_beacon_lower_channel_used, wifi_beacon_upper_channel_used, wifi_beacon_wps_version, wifi_beacon_device_name, wifi_beacon_model_name, wifi_beacon_model_number, wifi_beacon_manufacturer, wifi_beacon_capabilities, wifi_beacon_is_passpoint_network, wifi_beacon_is_80211_mc_responder, wifi_beacon_frequency, wifi_beacon_frequency_band, wifi_beacon_minimum_frequency, wifi_beacon_maximum_frequency, wifi_beacon_vht_center_frequency_0, wifi_beacon_vht_center_frequency_1, wifi_beacon_ieee_80211_b, wifi_beacon_ieee_80211_g, wifi_beacon_ieee_80211_n, wifi_beacon_ieee_80211_ac, wifi_beacon_ieee_80211_ax, ByteString.EMPTY);
  }

  /**
   * Main constructor, used by build() and by the other constructor; it stores the references as
   * given without copying or checking them, and its parameter order must match build() and the
   * delegating call.
   */
  public Beacon(Int64Value wifi_beacon_timestamp,
      Int32Value wifi_beacon_information_elements_available, StringValue wifi_beacon_ssid,
      Int32Value wifi_beacon_station_count, DoubleValue wifi_beacon_channel_utilization,
      Int32Value wifi_beacon_minimum_basic_rate, Int32Value wifi_beacon_minimum_supported_rate,
      BoolValue wifi_beacon_80211k, BoolValue wifi_beacon_80211v,
      Int32Value wifi_beacon_ht_maximum_supported_channel_width, Int32Value wifi_beacon_ht_mcs,
      Int32Value wifi_beacon_ht_primary_channel, Int32Value wifi_beacon_ht_secondary_channel_offset,
      Int32Value wifi_beacon_ht_channel_width, BoolValue wifi_beacon_ht_short_gi_20_mhz,
      BoolValue wifi_beacon_ht_short_gi_40_mhz,
      Int32Value wifi_beacon_vht_maximum_supported_channel_width, Int32Value wifi_beacon_vht_rx_mcs,
      Int32Value wifi_beacon_vht_tx_mcs, BoolValue wifi_beacon_vht_su_capable,
      BoolValue wifi_beacon_vht_mu_capable, Int32Value wifi_beacon_vht_channel_width,
      Int32Value wifi_beacon_vht_channel_center_segment_0,
      Int32Value wifi_beacon_vht_channel_center_segment_1,
      BoolValue wifi_beacon_vht_short_gi_80_mhz, BoolValue wifi_beacon_vht_short_gi_160_mhz,
      BoolValue wifi_beacon_he_supported_40_mhz_in_2_4_ghz,
      BoolValue wifi_beacon_he_supported_40_80_mhz_in_5_ghz,
      BoolValue wifi_beacon_he_supported_160_mhz_in_5_ghz,
      BoolValue wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz,
      Int32Value wifi_beacon_he_rx_mcs_80_mhz, Int32Value wifi_beacon_he_tx_mcs_80_mhz,
      Int32Value wifi_beacon_he_rx_mcs_160_mhz, Int32Value wifi_beacon_he_tx_mcs_160_mhz,
      BoolValue wifi_beacon_he_su_capable, BoolValue wifi_beacon_he_mu_capable,
      Int32Value wifi_beacon_maximum_ss_rx, Int32Value wifi_beacon_maximum_ss_tx,
      Int32Value wifi_beacon_lower_channel_used, Int32Value wifi_beacon_upper_channel_used,
      StringValue wifi_beacon_wps_version, StringValue wifi_beacon_device_name,
      StringValue wifi_beacon_model_name, StringValue wifi_beacon_model_number,
      StringValue wifi_beacon_manufacturer, StringValue wifi_beacon_capabilities,
      BoolValue wifi_beacon_is_passpoint_network, BoolValue wifi_beacon_is_80211_mc_responder,
      Int32Value wifi_beacon_frequency, Int32Value wifi_beacon_frequency_band,
      Int32Value wifi_beacon_minimum_frequency, Int32Value wifi_beacon_maximum_frequency,
      Int32Value wifi_beacon_vht_center_frequency_0, Int32Value wifi_beacon_vht_center_frequency_1,
      Int32Value wifi_beacon_ieee_80211_b, Int32Value wifi_beacon_ieee_80211_g,
      Int32Value wifi_beacon_ieee_80211_n, Int32Value wifi_beacon_ieee_80211_ac,
      Int32Value wifi_beacon_ieee_80211_ax, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes; unknownFields() later returns these
    // bytes for equals, hashCode, newBuilder and encode.
    super(ADAPTER, unknownFields);
    // The fields are final, so these are their only writes and a built Beacon never changes which
    // wrappers it refers to.
    this.wifi_beacon_timestamp = wifi_beacon_timestamp;
    this.wifi_beacon_information_elements_available = wifi_beacon_information_elements_available;
    this.wifi_beacon_ssid = wifi_beacon_ssid;
    this.wifi_beacon_station_count = wifi_beacon_station_count;
    this.wifi_beacon_channel_utilization = wifi_beacon_channel_utilization;
    this.wifi_beacon_minimum_basic_rate = wifi_beacon_minimum_basic_rate;
    this.wifi_beacon_minimum_supported_rate = wifi_beacon_minimum_supported_rate;
    this.wifi_beacon_80211k = wifi_beacon_80211k;
    this.wifi_beacon_80211v = wifi_beacon_80211v;
    this.wifi_beacon_ht_maximum_supported_channel_width = wifi_beacon_ht_maximum_supported_channel_width;
    this.wifi_beacon_ht_mcs = wifi_beacon_ht_mcs;
    this.wifi_beacon_ht_primary_channel = wifi_beacon_ht_primary_channel;
    this.wifi_beacon_ht_secondary_channel_offset = wifi_beacon_ht_secondary_channel_offset;
    this.wifi_beacon_ht_channel_width = wifi_beacon_ht_channel_width;
    this.wifi_beacon_ht_short_gi_20_mhz = wifi_beacon_ht_short_gi_20_mhz;
    this.wifi_beacon_ht_short_gi_40_mhz = wifi_beacon_ht_short_gi_40_mhz;
    this.wifi_beacon_vht_maximum_supported_channel_width = wifi_beacon_vht_maximum_supported_channel_width;
    this.wifi_beacon_vht_rx_mcs = wifi_beacon_vht_rx_mcs;
    this.wifi_beacon_vht_tx_mcs = wifi_beacon_vht_tx_mcs;
    this.wifi_beacon_vht_su_capable = wifi_beacon_vht_su_capable;
    this.wifi_beacon_vht_mu_capable = wifi_beacon_vht_mu_capable;
    this.wifi_beacon_vht_channel_width = wifi_beacon_vht_channel_width;
    this.wifi_beacon_vht_channel_center_segment_0 = wifi_beacon_vht_channel_center_segment_0;
    this.wifi_beacon_vht_channel_center_segment_1 = wifi_beacon_vht_channel_center_segment_1;
    this.wifi_beacon_vht_short_gi_80_mhz = wifi_beacon_vht_short_gi_80_mhz;
    this.wifi_beacon_vht_short_gi_160_mhz = wifi_beacon_vht_short_gi_160_mhz;
    this.wifi_beacon_he_supported_40_mhz_in_2_4_ghz = wifi_beacon_he_supported_40_mhz_in_2_4_ghz;
    this.wifi_beacon_he_supported_40_80_mhz_in_5_ghz = wifi_beacon_he_supported_40_80_mhz_in_5_ghz;
    this.wifi_beacon_he_supported_160_mhz_in_5_ghz = wifi_beacon_he_supported_160_mhz_in_5_ghz;
    this.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz = wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz;
    this.wifi_beacon_he_rx_mcs_80_mhz = wifi_beacon_he_rx_mcs_80_mhz;
    this.wifi_beacon_he_tx_mcs_80_mhz = wifi_beacon_he_tx_mcs_80_mhz;
    this.wifi_beacon_he_rx_mcs_160_mhz = wifi_beacon_he_rx_mcs_160_mhz;
    this.wifi_beacon_he_tx_mcs_160_mhz = wifi_beacon_he_tx_mcs_160_mhz;
    this.wifi_beacon_he_su_capable = wifi_beacon_he_su_capable;
    this.wifi_beacon_he_mu_capable = wifi_beacon_he_mu_capable;
    this.wifi_beacon_maximum_ss_rx = wifi_beacon_maximum_ss_rx;
    this.wifi_beacon_maximum_ss_tx = wifi_beacon_maximum_ss_tx;
    this.wifi_beacon_lower_channel_used = wifi_beacon_lower_channel_used;
    this.wifi_beacon_upper_channel_used = wifi_beacon_upper_channel_used;
    this.wifi_beacon_wps_version = wifi_beacon_wps_version;
    this.wifi_beacon_device_name = wifi_beacon_device_name;
    this.wifi_beacon_model_name = wifi_beacon_model_name;
    this.wifi_beacon_model_number = wifi_beacon_model_number;
    this.wifi_beacon_manufacturer = wifi_beacon_manufacturer;
    this.wifi_beacon_capabilities = wifi_beacon_capabilities;
    this.wifi_beacon_is_passpoint_network = wifi_beacon_is_passpoint_network;
    this.wifi_beacon_is_80211_mc_responder = wifi_beacon_is_80211_mc_responder;
    this.wifi_beacon_frequency = wifi_beacon_frequency;
    this.wifi_beacon_frequency_band = wifi_beacon_frequency_band;
    this.wifi_beacon_minimum_frequency = wifi_beacon_minimum_frequency;
    this.wifi_beacon_maximum_frequency = wifi_beacon_maximum_frequency;
    this.wifi_beacon_vht_center_frequency_0 = wifi_beacon_vht_center_frequency_0;
    this.wifi_beacon_vht_center_frequency_1 = wifi_beacon_vht_center_frequency_1;
    this.wifi_beacon_ieee_80211_b = wifi_beacon_ieee_80211_b;
    this.wifi_beacon_ieee_80211_g = wifi_beacon_ieee_80211_g;
    this.wifi_beacon_ieee_80211_n = wifi_beacon_ieee_80211_n;
    this.wifi_beacon_ieee_80211_ac = wifi_beacon_ieee_80211_ac;
    this.wifi_beacon_ieee_80211_ax = wifi_beacon_ieee_80211_ax;
  }

  /**
   * Copies every field reference and the unknown bytes into a new Builder, so build() on the
   * untouched builder gives a message equal to this one; the nested wrappers are shared, not
   * copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wifi_beacon_timestamp = wifi_beacon_timestamp;
    builder.wifi_beacon_information_elements_available = wifi_beacon_information_elements_available;
    builder.wifi_beacon_ssid = wifi_beacon_ssid;
    builder.wifi_beacon_station_count = wifi_beacon_station_count;
    builder.wifi_beacon_channel_utilization = wifi_beacon_channel_utilization;
    builder.wifi_beacon_minimum_basic_rate = wifi_beacon_minimum_basic_rate;
    builder.wifi_beacon_minimum_supported_rate = wifi_beacon_minimum_supported_rate;
    builder.wifi_beacon_80211k = wifi_beacon_80211k;
    builder.wifi_beacon_80211v = wifi_beacon_80211v;
    builder.wifi_beacon_ht_maximum_supported_channel_width = wifi_beacon_ht_maximum_supported_channel_width;
    builder.wifi_beacon_ht_mcs = wifi_beacon_ht_mcs;
    builder.wifi_beacon_ht_primary_channel = wifi_beacon_ht_primary_channel;
    builder.wifi_beacon_ht_secondary_channel_offset = wifi_beacon_ht_secondary_channel_offset;
    builder.wifi_beacon_ht_channel_width = wifi_beacon_ht_channel_width;
    builder.wifi_beacon_ht_short_gi_20_mhz = wifi_beacon_ht_short_gi_20_mhz;
    builder.wifi_beacon_ht_short_gi_40_mhz = wifi_beacon_ht_short_gi_40_mhz;
    builder.wifi_beacon_vht_maximum_supported_channel_width = wifi_beacon_vht_maximum_supported_channel_width;
    builder.wifi_beacon_vht_rx_mcs = wifi_beacon_vht_rx_mcs;
    builder.wifi_beacon_vht_tx_mcs = wifi_beacon_vht_tx_mcs;
    builder.wifi_beacon_vht_su_capable = wifi_beacon_vht_su_capable;
    builder.wifi_beacon_vht_mu_capable = wifi_beacon_vht_mu_capable;
    builder.wifi_beacon_vht_channel_width = wifi_beacon_vht_channel_width;
    builder.wifi_beacon_vht_channel_center_segment_0 = wifi_beacon_vht_channel_center_segment_0;
    builder.wifi_beacon_vht_channel_center_segment_1 = wifi_beacon_vht_channel_center_segment_1;
    builder.wifi_beacon_vht_short_gi_80_mhz = wifi_beacon_vht_short_gi_80_mhz;
    builder.wifi_beacon_vht_short_gi_160_mhz = wifi_beacon_vht_short_gi_160_mhz;
    builder.wifi_beacon_he_supported_40_mhz_in_2_4_ghz = wifi_beacon_he_supported_40_mhz_in_2_4_ghz;
    builder.wifi_beacon_he_supported_40_80_mhz_in_5_ghz = wifi_beacon_he_supported_40_80_mhz_in_5_ghz;
    builder.wifi_beacon_he_supported_160_mhz_in_5_ghz = wifi_beacon_he_supported_160_mhz_in_5_ghz;
    builder.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz = wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz;
    builder.wifi_beacon_he_rx_mcs_80_mhz = wifi_beacon_he_rx_mcs_80_mhz;
    builder.wifi_beacon_he_tx_mcs_80_mhz = wifi_beacon_he_tx_mcs_80_mhz;
    builder.wifi_beacon_he_rx_mcs_160_mhz = wifi_beacon_he_rx_mcs_160_mhz;
    builder.wifi_beacon_he_tx_mcs_160_mhz = wifi_beacon_he_tx_mcs_160_mhz;
    builder.wifi_beacon_he_su_capable = wifi_beacon_he_su_capable;
    builder.wifi_beacon_he_mu_capable = wifi_beacon_he_mu_capable;
    builder.wifi_beacon_maximum_ss_rx = wifi_beacon_maximum_ss_rx;
    builder.wifi_beacon_maximum_ss_tx = wifi_beacon_maximum_ss_tx;
    builder.wifi_beacon_lower_channel_used = wifi_beacon_lower_channel_used;
    builder.wifi_beacon_upper_channel_used = wifi_beacon_upper_channel_used;
    builder.wifi_beacon_wps_version = wifi_beacon_wps_version;
    builder.wifi_beacon_device_name = wifi_beacon_device_name;
    builder.wifi_beacon_model_name = wifi_beacon_model_name;
    builder.wifi_beacon_model_number = wifi_beacon_model_number;
    builder.wifi_beacon_manufacturer = wifi_beacon_manufacturer;
    builder.wifi_beacon_capabilities = wifi_beacon_capabilities;
    builder.wifi_beacon_is_passpoint_network = wifi_beacon_is_passpoint_network;
    builder.wifi_beacon_is_80211_mc_responder = wifi_beacon_is_80211_mc_responder;
    builder.wifi_beacon_frequency = wifi_beacon_frequency;
    builder.wifi_beacon_frequency_band = wifi_beacon_frequency_band;
    builder.wifi_beacon_minimum_frequency = wifi_beacon_minimum_frequency;
    builder.wifi_beacon_maximum_frequency = wifi_beacon_maximum_frequency;
    builder.wifi_beacon_vht_center_frequency_0 = wifi_beacon_vht_center_frequency_0;
    builder.wifi_beacon_vht_center_frequency_1 = wifi_beacon_vht_center_frequency_1;
    builder.wifi_beacon_ieee_80211_b = wifi_beacon_ieee_80211_b;
    builder.wifi_beacon_ieee_80211_g = wifi_beacon_ieee_80211_g;
    builder.wifi_beacon_ieee_80211_n = wifi_beacon_ieee_80211_n;
    builder.wifi_beacon_ieee_80211_ac = wifi_beacon_ieee_80211_ac;
    builder.wifi_beacon_ieee_80211_ax = wifi_beacon_ieee_80211_ax;
    // Unknown bytes come along too, so decoding, changing one field and encoding again keeps the
    // bytes of tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two beacons are equal only when their unknown-field bytes and all 59 fields match;
   * Internal.equals treats two nulls as equal and null against non-null as unequal.
   */
  @Override
  public boolean equals(Object other) {
    // An identity check skips the 60 comparisons when a message is compared with itself.
    if (other == this) return true;
    // instanceof also rejects null, and because the class is final no subclass can make the
    // comparison one-sided.
    if (!(other instanceof Beacon)) return false;
    Beacon o = (Beacon) other;
    // Unknown bytes are compared as raw bytes, so the same extra fields in a different order make
    // two beacons unequal; && stops at the first mismatch.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wifi_beacon_timestamp, o.wifi_beacon_timestamp)
        && Internal.equals(wifi_beacon_information_elements_available, o.wifi_beacon_information_elements_available)
        && Internal.equals(wifi_beacon_ssid, o.wifi_beacon_ssid)
        && Internal.equals(wifi_beacon_station_count, o.wifi_beacon_station_count)
        && Internal.equals(wifi_beacon_channel_utilization, o.wifi_beacon_channel_utilization)
        && Internal.equals(wifi_beacon_minimum_basic_rate, o.wifi_beacon_minimum_basic_rate)
        && Internal.equals(wifi_beacon_minimum_supported_rate, o.wifi_beacon_minimum_supported_rate)
        && Internal.equals(wifi_beacon_80211k, o.wifi_beacon_80211k)
        && Internal.equals(wifi_beacon_80211v, o.wifi_beacon_80211v)
        && Internal.equals(wifi_beacon_ht_maximum_supported_channel_width, o.wifi_beacon_ht_maximum_supported_channel_width)
        && Internal.equals(wifi_beacon_ht_mcs, o.wifi_beacon_ht_mcs)
        && Internal.equals(wifi_beacon_ht_primary_channel, o.wifi_beacon_ht_primary_channel)
        && Internal.equals(wifi_beacon_ht_secondary_channel_offset, o.wifi_beacon_ht_secondary_channel_offset)
        && Internal.equals(wifi_beacon_ht_channel_width, o.wifi_beacon_ht_channel_width)
        && Internal.equals(wifi_beacon_ht_short_gi_20_mhz, o.wifi_beacon_ht_short_gi_20_mhz)
        && Internal.equals(wifi_beacon_ht_short_gi_40_mhz, o.wifi_beacon_ht_short_gi_40_mhz)
        && Internal.equals(wifi_beacon_vht_maximum_supported_channel_width, o.wifi_beacon_vht_maximum_supported_channel_width)
        && Internal.equals(wifi_beacon_vht_rx_mcs, o.wifi_beacon_vht_rx_mcs)
        && Internal.equals(wifi_beacon_vht_tx_mcs, o.wifi_beacon_vht_tx_mcs)
        && Internal.equals(wifi_beacon_vht_su_capable, o.wifi_beacon_vht_su_capable)
        && Internal.equals(wifi_beacon_vht_mu_capable, o.wifi_beacon_vht_mu_capable)
        && Internal.equals(wifi_beacon_vht_channel_width, o.wifi_beacon_vht_channel_width)
        && Internal.equals(wifi_beacon_vht_channel_center_segment_0, o.wifi_beacon_vht_channel_center_segment_0)
        && Internal.equals(wifi_beacon_vht_channel_center_segment_1, o.wifi_beacon_vht_channel_center_segment_1)
        && Internal.equals(wifi_beacon_vht_short_gi_80_mhz, o.wifi_beacon_vht_short_gi_80_mhz)
        && Internal.equals(wifi_beacon_vht_short_gi_160_mhz, o.wifi_beacon_vht_short_gi_160_mhz)
        && Internal.equals(wifi_beacon_he_supported_40_mhz_in_2_4_ghz, o.wifi_beacon_he_supported_40_mhz_in_2_4_ghz)
        && Internal.equals(wifi_beacon_he_supported_40_80_mhz_in_5_ghz, o.wifi_beacon_he_supported_40_80_mhz_in_5_ghz)
        && Internal.equals(wifi_beacon_he_supported_160_mhz_in_5_ghz, o.wifi_beacon_he_supported_160_mhz_in_5_ghz)
        && Internal.equals(wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz, o.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz)
        && Internal.equals(wifi_beacon_he_rx_mcs_80_mhz, o.wifi_beacon_he_rx_mcs_80_mhz)
        && Internal.equals(wifi_beacon_he_tx_mcs_80_mhz, o.wifi_beacon_he_tx_mcs_80_mhz)
        && Internal.equals(wifi_beacon_he_rx_mcs_160_mhz, o.wifi_beacon_he_rx_mcs_160_mhz)
        && Internal.equals(wifi_beacon_he_tx_mcs_160_mhz, o.wifi_beacon_he_tx_mcs_160_mhz)
        && Internal.equals(wifi_beacon_he_su_capable, o.wifi_beacon_he_su_capable)
        && Internal.equals(wifi_beacon_he_mu_capable, o.wifi_beacon_he_mu_capable)
        && Internal.equals(wifi_beacon_maximum_ss_rx, o.wifi_beacon_maximum_ss_rx)
        && Internal.equals(wifi_beacon_maximum_ss_tx, o.wifi_beacon_maximum_ss_tx)
        && Internal.equals(wifi_beacon_lower_channel_used, o.wifi_beacon_lower_channel_used)
        && Internal.equals(wifi_beacon_upper_channel_used, o.wifi_beacon_upper_channel_used)
        && Internal.equals(wifi_beacon_wps_version, o.wifi_beacon_wps_version)
        && Internal.equals(wifi_beacon_device_name, o.wifi_beacon_device_name)
        && Internal.equals(wifi_beacon_model_name, o.wifi_beacon_model_name)
        && Internal.equals(wifi_beacon_model_number, o.wifi_beacon_model_number)
        && Internal.equals(wifi_beacon_manufacturer, o.wifi_beacon_manufacturer)
        && Internal.equals(wifi_beacon_capabilities, o.wifi_beacon_capabilities)
        && Internal.equals(wifi_beacon_is_passpoint_network, o.wifi_beacon_is_passpoint_network)
        && Internal.equals(wifi_beacon_is_80211_mc_responder, o.wifi_beacon_is_80211_mc_responder)
        && Internal.equals(wifi_beacon_frequency, o.wifi_beacon_frequency)
        && Internal.equals(wifi_beacon_frequency_band, o.wifi_beacon_frequency_band)
        && Internal.equals(wifi_beacon_minimum_frequency, o.wifi_beacon_minimum_frequency)
        && Internal.equals(wifi_beacon_maximum_frequency, o.wifi_beacon_maximum_frequency)
        && Internal.equals(wifi_beacon_vht_center_frequency_0, o.wifi_beacon_vht_center_frequency_0)
        && Internal.equals(wifi_beacon_vht_center_frequency_1, o.wifi_beacon_vht_center_frequency_1)
        && Internal.equals(wifi_beacon_ieee_80211_b, o.wifi_beacon_ieee_80211_b)
        && Internal.equals(wifi_beacon_ieee_80211_g, o.wifi_beacon_ieee_80211_g)
        && Internal.equals(wifi_beacon_ieee_80211_n, o.wifi_beacon_ieee_80211_n)
        && Internal.equals(wifi_beacon_ieee_80211_ac, o.wifi_beacon_ieee_80211_ac)
        && Internal.equals(wifi_beacon_ieee_80211_ax, o.wifi_beacon_ieee_80211_ax);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed.
    int result = hashCode;
    // A real hash of 0 looks the same as "not computed", so such a beacon recomputes on every
    // call; the result does not change.
    if (result == 0) {
      // Starting from the unknown-bytes hash keeps the rule that equal messages hash alike, since
      // equals also compares those bytes.
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with int overflow wrapping;
      // with unknown hash u and only tag 1 set to hash t, the final value is (u*37+t)*37^58,
      // wrapped.
      result = result * 37 + (wifi_beacon_timestamp != null ? wifi_beacon_timestamp.hashCode() : 0);
      result = result * 37 + (wifi_beacon_information_elements_available != null ? wifi_beacon_information_elements_available.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ssid != null ? wifi_beacon_ssid.hashCode() : 0);
      result = result * 37 + (wifi_beacon_station_count != null ? wifi_beacon_station_count.hashCode() : 0);
      result = result * 37 + (wifi_beacon_channel_utilization != null ? wifi_beacon_channel_utilization.hashCode() : 0);
      result = result * 37 + (wifi_beacon_minimum_basic_rate != null ? wifi_beacon_minimum_basic_rate.hashCode() : 0);
      result = result * 37 + (wifi_beacon_minimum_supported_rate != null ? wifi_beacon_minimum_supported_rate.hashCode() : 0);
      result = result * 37 + (wifi_beacon_80211k != null ? wifi_beacon_80211k.hashCode() : 0);
      result = result * 37 + (wifi_beacon_80211v != null ? wifi_beacon_80211v.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ht_maximum_supported_channel_width != null ? wifi_beacon_ht_maximum_supported_channel_width.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ht_mcs != null ? wifi_beacon_ht_mcs.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ht_primary_channel != null ? wifi_beacon_ht_primary_channel.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ht_secondary_channel_offset != null ? wifi_beacon_ht_secondary_channel_offset.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ht_channel_width != null ? wifi_beacon_ht_channel_width.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ht_short_gi_20_mhz != null ? wifi_beacon_ht_short_gi_20_mhz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ht_short_gi_40_mhz != null ? wifi_beacon_ht_short_gi_40_mhz.hashCode() : 0);
      // Position matters: moving a value from tag 16 to tag 17 changes its multiplier from 37^43
      // to 37^42, so the hash generally changes.
      result = result * 37 + (wifi_beacon_vht_maximum_supported_channel_width != null ? wifi_beacon_vht_maximum_supported_channel_width.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_rx_mcs != null ? wifi_beacon_vht_rx_mcs.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_tx_mcs != null ? wifi_beacon_vht_tx_mcs.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_su_capable != null ? wifi_beacon_vht_su_capable.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_mu_capable != null ? wifi_beacon_vht_mu_capable.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_channel_width != null ? wifi_beacon_vht_channel_width.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_channel_center_segment_0 != null ? wifi_beacon_vht_channel_center_segment_0.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_channel_center_segment_1 != null ? wifi_beacon_vht_channel_center_segment_1.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_short_gi_80_mhz != null ? wifi_beacon_vht_short_gi_80_mhz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_short_gi_160_mhz != null ? wifi_beacon_vht_short_gi_160_mhz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_supported_40_mhz_in_2_4_ghz != null ? wifi_beacon_he_supported_40_mhz_in_2_4_ghz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_supported_40_80_mhz_in_5_ghz != null ? wifi_beacon_he_supported_40_80_mhz_in_5_ghz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_supported_160_mhz_in_5_ghz != null ? wifi_beacon_he_supported_160_mhz_in_5_ghz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz != null ? wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_rx_mcs_80_mhz != null ? wifi_beacon_he_rx_mcs_80_mhz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_tx_mcs_80_mhz != null ? wifi_beacon_he_tx_mcs_80_mhz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_rx_mcs_160_mhz != null ? wifi_beacon_he_rx_mcs_160_mhz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_tx_mcs_160_mhz != null ? wifi_beacon_he_tx_mcs_160_mhz.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_su_capable != null ? wifi_beacon_he_su_capable.hashCode() : 0);
      result = result * 37 + (wifi_beacon_he_mu_capable != null ? wifi_beacon_he_mu_capable.hashCode() : 0);
      result = result * 37 + (wifi_beacon_maximum_ss_rx != null ? wifi_beacon_maximum_ss_rx.hashCode() : 0);
      result = result * 37 + (wifi_beacon_maximum_ss_tx != null ? wifi_beacon_maximum_ss_tx.hashCode() : 0);
      result = result * 37 + (wifi_beacon_lower_channel_used != null ? wifi_beacon_lower_channel_used.hashCode() : 0);
      result = result * 37 + (wifi_beacon_upper_channel_used != null ? wifi_beacon_upper_channel_used.hashCode() : 0);
      result = result * 37 + (wifi_beacon_wps_version != null ? wifi_beacon_wps_version.hashCode() : 0);
      result = result * 37 + (wifi_beacon_device_name != null ? wifi_beacon_device_name.hashCode() : 0);
      result = result * 37 + (wifi_beacon_model_name != null ? wifi_beacon_model_name.hashCode() : 0);
      result = result * 37 + (wifi_beacon_model_number != null ? wifi_beacon_model_number.hashCode() : 0);
      result = result * 37 + (wifi_beacon_manufacturer != null ? wifi_beacon_manufacturer.hashCode() : 0);
      result = result * 37 + (wifi_beacon_capabilities != null ? wifi_beacon_capabilities.hashCode() : 0);
      result = result * 37 + (wifi_beacon_is_passpoint_network != null ? wifi_beacon_is_passpoint_network.hashCode() : 0);
      result = result * 37 + (wifi_beacon_is_80211_mc_responder != null ? wifi_beacon_is_80211_mc_responder.hashCode() : 0);
      result = result * 37 + (wifi_beacon_frequency != null ? wifi_beacon_frequency.hashCode() : 0);
      result = result * 37 + (wifi_beacon_frequency_band != null ? wifi_beacon_frequency_band.hashCode() : 0);
      result = result * 37 + (wifi_beacon_minimum_frequency != null ? wifi_beacon_minimum_frequency.hashCode() : 0);
      result = result * 37 + (wifi_beacon_maximum_frequency != null ? wifi_beacon_maximum_frequency.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_center_frequency_0 != null ? wifi_beacon_vht_center_frequency_0.hashCode() : 0);
      result = result * 37 + (wifi_beacon_vht_center_frequency_1 != null ? wifi_beacon_vht_center_frequency_1.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ieee_80211_b != null ? wifi_beacon_ieee_80211_b.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ieee_80211_g != null ? wifi_beacon_ieee_80211_g.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ieee_80211_n != null ? wifi_beacon_ieee_80211_n.hashCode() : 0);
      result = result * 37 + (wifi_beacon_ieee_80211_ac != null ? wifi_beacon_ieee_80211_ac.hashCode() : 0);
      // The last field is added with no further multiply, so changing only tag 59 shifts the
      // result by exactly the difference in its hash, modulo 2^32.
      result = result * 37 + (wifi_beacon_ieee_80211_ax != null ? wifi_beacon_ieee_80211_ax.hashCode() : 0);
      // Stored so later calls skip the 60 steps; the fields are final, so the cached value cannot
      // go out of date.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Lists only non-null fields, in tag order, each prefixed with ", "; the replace at the end
    // swaps the first prefix for the class name.
    StringBuilder builder = new StringBuilder();
    // Each value is appended through the wrapper's own toString, so what is printed depends on the
    // wrapper types.
    if (wifi_beacon_timestamp != null) builder.append(", wifi_beacon_timestamp=").append(wifi_beacon_timestamp);
    if (wifi_beacon_information_elements_available != null) builder.append(", wifi_beacon_information_elements_available=").append(wifi_beacon_information_elements_available);
    // This line prints the wrapped text as it is; toString does not mask any field.
    if (wifi_beacon_ssid != null) builder.append(", wifi_beacon_ssid=").append(wifi_beacon_ssid);
    if (wifi_beacon_station_count != null) builder.append(", wifi_beacon_station_count=").append(wifi_beacon_station_count);
    if (wifi_beacon_channel_utilization != null) builder.append(", wifi_beacon_channel_utilization=").append(wifi_beacon_channel_utilization);
    if (wifi_beacon_minimum_basic_rate != null) builder.append(", wifi_beacon_minimum_basic_rate=").append(wifi_beacon_minimum_basic_rate);
    if (wifi_beacon_minimum_supported_rate != null) builder.append(", wifi_beacon_minimum_supported_rate=").append(wifi_beacon_minimum_supported_rate);
    if (wifi_beacon_80211k != null) builder.append(", wifi_beacon_80211k=").append(wifi_beacon_80211k);
    if (wifi_beacon_80211v != null) builder.append(", wifi_beacon_80211v=").append(wifi_beacon_80211v);
    if (wifi_beacon_ht_maximum_supported_channel_width != null) builder.append(", wifi_beacon_ht_maximum_supported_channel_width=").append(wifi_beacon_ht_maximum_supported_channel_width);
    if (wifi_beacon_ht_mcs != null) builder.append(", wifi_beacon_ht_mcs=").append(wifi_beacon_ht_mcs);
    if (wifi_beacon_ht_primary_channel != null) builder.append(", wifi_beacon_ht_primary_channel=").append(wifi_beacon_ht_primary_channel);
    if (wifi_beacon_ht_secondary_channel_offset != null) builder.append(", wifi_beacon_ht_secondary_channel_offset=").append(wifi_beacon_ht_secondary_channel_offset);
    if (wifi_beacon_ht_channel_width != null) builder.append(", wifi_beacon_ht_channel_width=").append(wifi_beacon_ht_channel_width);
    if (wifi_beacon_ht_short_gi_20_mhz != null) builder.append(", wifi_beacon_ht_short_gi_20_mhz=").append(wifi_beacon_ht_short_gi_20_mhz);
    if (wifi_beacon_ht_short_gi_40_mhz != null) builder.append(", wifi_beacon_ht_short_gi_40_mhz=").append(wifi_beacon_ht_short_gi_40_mhz);
    if (wifi_beacon_vht_maximum_supported_channel_width != null) builder.append(", wifi_beacon_vht_maximum_supported_channel_width=").append(wifi_beacon_vht_maximum_supported_channel_width);
    if (wifi_beacon_vht_rx_mcs != null) builder.append(", wifi_beacon_vht_rx_mcs=").append(wifi_beacon_vht_rx_mcs);
    if (wifi_beacon_vht_tx_mcs != null) builder.append(", wifi_beacon_vht_tx_mcs=").append(wifi_beacon_vht_tx_mcs);
    if (wifi_beacon_vht_su_capable != null) builder.append(", wifi_beacon_vht_su_capable=").append(wifi_beacon_vht_su_capable);
    if (wifi_beacon_vht_mu_capable != null) builder.append(", wifi_beacon_vht_mu_capable=").append(wifi_beacon_vht_mu_capable);
    if (wifi_beacon_vht_channel_width != null) builder.append(", wifi_beacon_vht_channel_width=").append(wifi_beacon_vht_channel_width);
    if (wifi_beacon_vht_channel_center_segment_0 != null) builder.append(", wifi_beacon_vht_channel_center_segment_0=").append(wifi_beacon_vht_channel_center_segment_0);
    if (wifi_beacon_vht_channel_center_segment_1 != null) builder.append(", wifi_beacon_vht_channel_center_segment_1=").append(wifi_beacon_vht_channel_center_segment_1);
    if (wifi_beacon_vht_short_gi_80_mhz != null) builder.append(", wifi_beacon_vht_short_gi_80_mhz=").append(wifi_beacon_vht_short_gi_80_mhz);
    if (wifi_beacon_vht_short_gi_160_mhz != null) builder.append(", wifi_beacon_vht_short_gi_160_mhz=").append(wifi_beacon_vht_short_gi_160_mhz);
    if (wifi_beacon_he_supported_40_mhz_in_2_4_ghz != null) builder.append(", wifi_beacon_he_supported_40_mhz_in_2_4_ghz=").append(wifi_beacon_he_supported_40_mhz_in_2_4_ghz);
    if (wifi_beacon_he_supported_40_80_mhz_in_5_ghz != null) builder.append(", wifi_beacon_he_supported_40_80_mhz_in_5_ghz=").append(wifi_beacon_he_supported_40_80_mhz_in_5_ghz);
    if (wifi_beacon_he_supported_160_mhz_in_5_ghz != null) builder.append(", wifi_beacon_he_supported_160_mhz_in_5_ghz=").append(wifi_beacon_he_supported_160_mhz_in_5_ghz);
    if (wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz != null) builder.append(", wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz=").append(wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz);
    if (wifi_beacon_he_rx_mcs_80_mhz != null) builder.append(", wifi_beacon_he_rx_mcs_80_mhz=").append(wifi_beacon_he_rx_mcs_80_mhz);
    if (wifi_beacon_he_tx_mcs_80_mhz != null) builder.append(", wifi_beacon_he_tx_mcs_80_mhz=").append(wifi_beacon_he_tx_mcs_80_mhz);
    if (wifi_beacon_he_rx_mcs_160_mhz != null) builder.append(", wifi_beacon_he_rx_mcs_160_mhz=").append(wifi_beacon_he_rx_mcs_160_mhz);
    if (wifi_beacon_he_tx_mcs_160_mhz != null) builder.append(", wifi_beacon_he_tx_mcs_160_mhz=").append(wifi_beacon_he_tx_mcs_160_mhz);
    if (wifi_beacon_he_su_capable != null) builder.append(", wifi_beacon_he_su_capable=").append(wifi_beacon_he_su_capable);
    if (wifi_beacon_he_mu_capable != null) builder.append(", wifi_beacon_he_mu_capable=").append(wifi_beacon_he_mu_capable);
    if (wifi_beacon_maximum_ss_rx != null) builder.append(", wifi_beacon_maximum_ss_rx=").append(wifi_beacon_maximum_ss_rx);
    if (wifi_beacon_maximum_ss_tx != null) builder.append(", wifi_beacon_maximum_ss_tx=").append(wifi_beacon_maximum_ss_tx);
    if (wifi_beacon_lower_channel_used != null) builder.append(", wifi_beacon_lower_channel_used=").append(wifi_beacon_lower_channel_used);
    if (wifi_beacon_upper_channel_used != null) builder.append(", wifi_beacon_upper_channel_used=").append(wifi_beacon_upper_channel_used);
    if (wifi_beacon_wps_version != null) builder.append(", wifi_beacon_wps_version=").append(wifi_beacon_wps_version);
    if (wifi_beacon_device_name != null) builder.append(", wifi_beacon_device_name=").append(wifi_beacon_device_name);
    if (wifi_beacon_model_name != null) builder.append(", wifi_beacon_model_name=").append(wifi_beacon_model_name);
    if (wifi_beacon_model_number != null) builder.append(", wifi_beacon_model_number=").append(wifi_beacon_model_number);
    if (wifi_beacon_manufacturer != null) builder.append(", wifi_beacon_manufacturer=").append(wifi_beacon_manufacturer);
    if (wifi_beacon_capabilities != null) builder.append(", wifi_beacon_capabilities=").append(wifi_beacon_capabilities);
    if (wifi_beacon_is_passpoint_network != null) builder.append(", wifi_beacon_is_passpoint_network=").append(wifi_beacon_is_passpoint_network);
    if (wifi_beacon_is_80211_mc_responder != null) builder.append(", wifi_beacon_is_80211_mc_responder=").append(wifi_beacon_is_80211_mc_responder);
    if (wifi_beacon_frequency != null) builder.append(", wifi_beacon_frequency=").append(wifi_beacon_frequency);
    if (wifi_beacon_frequency_band != null) builder.append(", wifi_beacon_frequency_band=").append(wifi_beacon_frequency_band);
    if (wifi_beacon_minimum_frequency != null) builder.append(", wifi_beacon_minimum_frequency=").append(wifi_beacon_minimum_frequency);
    if (wifi_beacon_maximum_frequency != null) builder.append(", wifi_beacon_maximum_frequency=").append(wifi_beacon_maximum_frequency);
    if (wifi_beacon_vht_center_frequency_0 != null) builder.append(", wifi_beacon_vht_center_frequency_0=").append(wifi_beacon_vht_center_frequency_0);
    if (wifi_beacon_vht_center_frequency_1 != null) builder.append(", wifi_beacon_vht_center_frequency_1=").append(wifi_beacon_vht_center_frequency_1);
    if (wifi_beacon_ieee_80211_b != null) builder.append(", wifi_beacon_ieee_80211_b=").append(wifi_beacon_ieee_80211_b);
    if (wifi_beacon_ieee_80211_g != null) builder.append(", wifi_beacon_ieee_80211_g=").append(wifi_beacon_ieee_80211_g);
    if (wifi_beacon_ieee_80211_n != null) builder.append(", wifi_beacon_ieee_80211_n=").append(wifi_beacon_ieee_80211_n);
    if (wifi_beacon_ieee_80211_ac != null) builder.append(", wifi_beacon_ieee_80211_ac=").append(wifi_beacon_ieee_80211_ac);
    if (wifi_beacon_ieee_80211_ax != null) builder.append(", wifi_beacon_ieee_80211_ax=").append(wifi_beacon_ieee_80211_ax);
    // Example: with only tag 3 set the buffer is ", wifi_beacon_ssid=X" and becomes
    // "Beacon{wifi_beacon_ssid=X}"; with nothing set, replace clamps its end to the empty buffer
    // and the result is "Beacon{}".
    return builder.replace(0, 2, "Beacon{").append('}').toString();
  }

  /**
   * Mutable counterpart of Beacon: its public fields start null, can be set directly or through
   * the chaining setters, and build() copies them into a new immutable message. It can be built
   * more than once; two build() calls with no changes in between give equal beacons.
   */
  public static final class Builder extends Message.Builder<Beacon, Builder> {
    /**
     * The builder fields mirror the message fields one-to-one; decode fills them through the
     * setters, while redact writes them directly.
     */
    public Int64Value wifi_beacon_timestamp;

    public Int32Value wifi_beacon_information_elements_available;

    public StringValue wifi_beacon_ssid;

    public Int32Value wifi_beacon_station_count;

    public DoubleValue wifi_beacon_channel_utilization;

    public Int32Value wifi_beacon_minimum_basic_rate;

    public Int32Value wifi_beacon_minimum_supported_rate;

    public BoolValue wifi_beacon_80211k;

    public BoolValue wifi_beacon_80211v;

    public Int32Value wifi_beacon_ht_maximum_supported_channel_width;

    public Int32Value wifi_beacon_ht_mcs;

    public Int32Value wifi_beacon_ht_primary_channel;

    public Int32Value wifi_beacon_ht_secondary_channel_offset;

    public Int32Value wifi_beacon_ht_channel_width;

    public BoolValue wifi_beacon_ht_short_gi_20_mhz;

    public BoolValue wifi_beacon_ht_short_gi_40_mhz;

    public Int32Value wifi_beacon_vht_maximum_supported_channel_width;

    public Int32Value wifi_beacon_vht_rx_mcs;

    public Int32Value wifi_beacon_vht_tx_mcs;

    public BoolValue wifi_beacon_vht_su_capable;

    public BoolValue wifi_beacon_vht_mu_capable;

    public Int32Value wifi_beacon_vht_channel_width;

    public Int32Value wifi_beacon_vht_channel_center_segment_0;

    public Int32Value wifi_beacon_vht_channel_center_segment_1;

    public BoolValue wifi_beacon_vht_short_gi_80_mhz;

    public BoolValue wifi_beacon_vht_short_gi_160_mhz;

    public BoolValue wifi_beacon_he_supported_40_mhz_in_2_4_ghz;

    public BoolValue wifi_beacon_he_supported_40_80_mhz_in_5_ghz;

    public BoolValue wifi_beacon_he_supported_160_mhz_in_5_ghz;

    public BoolValue wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz;

    public Int32Value wifi_beacon_he_rx_mcs_80_mhz;

    public Int32Value wifi_beacon_he_tx_mcs_80_mhz;

    public Int32Value wifi_beacon_he_rx_mcs_160_mhz;

    public Int32Value wifi_beacon_he_tx_mcs_160_mhz;

    public BoolValue wifi_beacon_he_su_capable;

    public BoolValue wifi_beacon_he_mu_capable;

    public Int32Value wifi_beacon_maximum_ss_rx;

    public Int32Value wifi_beacon_maximum_ss_tx;

    public Int32Value wifi_beacon_lower_channel_used;

    public Int32Value wifi_beacon_upper_channel_used;

    public StringValue wifi_beacon_wps_version;

    public StringValue wifi_beacon_device_name;

    public StringValue wifi_beacon_model_name;

    public StringValue wifi_beacon_model_number;

    public StringValue wifi_beacon_manufacturer;

    public StringValue wifi_beacon_capabilities;

    public BoolValue wifi_beacon_is_passpoint_network;

    public BoolValue wifi_beacon_is_80211_mc_responder;

    public Int32Value wifi_beacon_frequency;

    public Int32Value wifi_beacon_frequency_band;

    public Int32Value wifi_beacon_minimum_frequency;

    public Int32Value wifi_beacon_maximum_frequency;

    public Int32Value wifi_beacon_vht_center_frequency_0;

    public Int32Value wifi_beacon_vht_center_frequency_1;

    public Int32Value wifi_beacon_ieee_80211_b;

    public Int32Value wifi_beacon_ieee_80211_g;

    public Int32Value wifi_beacon_ieee_80211_n;

    public Int32Value wifi_beacon_ieee_80211_ac;

    public Int32Value wifi_beacon_ieee_80211_ax;

    /**
     * All fields start null and there are no unknown bytes, which is the state decode starts from.
     */
    public Builder() {
    }

    /**
     * Each setter stores the reference, accepts null to clear the field, and returns this for
     * chaining; no setter checks its value.
     */
    public Builder wifi_beacon_timestamp(Int64Value wifi_beacon_timestamp) {
      this.wifi_beacon_timestamp = wifi_beacon_timestamp;
      return this;
    }

    public Builder wifi_beacon_information_elements_available(Int32Value wifi_beacon_information_elements_available) {
      this.wifi_beacon_information_elements_available = wifi_beacon_information_elements_available;
      return this;
    }

    /**
     * Setting null here removes the field from the next build(), so encode writes no tag 3 at all.
     */
    public Builder wifi_beacon_ssid(StringValue wifi_beacon_ssid) {
      this.wifi_beacon_ssid = wifi_beacon_ssid;
      return this;
    }

    public Builder wifi_beacon_station_count(Int32Value wifi_beacon_station_count) {
      this.wifi_beacon_station_count = wifi_beacon_station_count;
      return this;
    }

    /**
     * The only setter taking a DoubleValue; the compiler catches passing another wrapper type
     * here, which it cannot do between two Int32Value setters.
     */
    public Builder wifi_beacon_channel_utilization(DoubleValue wifi_beacon_channel_utilization) {
      this.wifi_beacon_channel_utilization = wifi_beacon_channel_utilization;
      return this;
    }

    public Builder wifi_beacon_minimum_basic_rate(Int32Value wifi_beacon_minimum_basic_rate) {
      this.wifi_beacon_minimum_basic_rate = wifi_beacon_minimum_basic_rate;
      return this;
    }

    public Builder wifi_beacon_minimum_supported_rate(Int32Value wifi_beacon_minimum_supported_rate) {
      this.wifi_beacon_minimum_supported_rate = wifi_beacon_minimum_supported_rate;
      return this;
    }

    /**
     * One of sixteen BoolValue setters; passing null means "not reported", not false.
     */
    public Builder wifi_beacon_80211k(BoolValue wifi_beacon_80211k) {
      this.wifi_beacon_80211k = wifi_beacon_80211k;
      return this;
    }

    public Builder wifi_beacon_80211v(BoolValue wifi_beacon_80211v) {
      this.wifi_beacon_80211v = wifi_beacon_80211v;
      return this;
    }

    public Builder wifi_beacon_ht_maximum_supported_channel_width(Int32Value wifi_beacon_ht_maximum_supported_channel_width) {
      this.wifi_beacon_ht_maximum_supported_channel_width = wifi_beacon_ht_maximum_supported_channel_width;
      return this;
    }

    public Builder wifi_beacon_ht_mcs(Int32Value wifi_beacon_ht_mcs) {
      this.wifi_beacon_ht_mcs = wifi_beacon_ht_mcs;
      return this;
    }

    /**
     * Named setters avoid the positional mix-ups of the 59-argument constructor, since each one
     * targets a single tag.
     */
    public Builder wifi_beacon_ht_primary_channel(Int32Value wifi_beacon_ht_primary_channel) {
      this.wifi_beacon_ht_primary_channel = wifi_beacon_ht_primary_channel;
      return this;
    }

    public Builder wifi_beacon_ht_secondary_channel_offset(Int32Value wifi_beacon_ht_secondary_channel_offset) {
      this.wifi_beacon_ht_secondary_channel_offset = wifi_beacon_ht_secondary_channel_offset;
      return this;
    }

    public Builder wifi_beacon_ht_channel_width(Int32Value wifi_beacon_ht_channel_width) {
      this.wifi_beacon_ht_channel_width = wifi_beacon_ht_channel_width;
      return this;
    }

    /**
     * Tag 15 setter, the last field whose key is one byte on the wire.
     */
    public Builder wifi_beacon_ht_short_gi_20_mhz(BoolValue wifi_beacon_ht_short_gi_20_mhz) {
      this.wifi_beacon_ht_short_gi_20_mhz = wifi_beacon_ht_short_gi_20_mhz;
      return this;
    }

    /**
     * Tag 16 setter; from this field on each present value costs one more key byte when encoded.
     */
    public Builder wifi_beacon_ht_short_gi_40_mhz(BoolValue wifi_beacon_ht_short_gi_40_mhz) {
      this.wifi_beacon_ht_short_gi_40_mhz = wifi_beacon_ht_short_gi_40_mhz;
      return this;
    }

    public Builder wifi_beacon_vht_maximum_supported_channel_width(Int32Value wifi_beacon_vht_maximum_supported_channel_width) {
      this.wifi_beacon_vht_maximum_supported_channel_width = wifi_beacon_vht_maximum_supported_channel_width;
      return this;
    }

    /**
     * rx setter of the vht pair; tag 19's setter below is the tx side with the same type.
     */
    public Builder wifi_beacon_vht_rx_mcs(Int32Value wifi_beacon_vht_rx_mcs) {
      this.wifi_beacon_vht_rx_mcs = wifi_beacon_vht_rx_mcs;
      return this;
    }

    public Builder wifi_beacon_vht_tx_mcs(Int32Value wifi_beacon_vht_tx_mcs) {
      this.wifi_beacon_vht_tx_mcs = wifi_beacon_vht_tx_mcs;
      return this;
    }

    public Builder wifi_beacon_vht_su_capable(BoolValue wifi_beacon_vht_su_capable) {
      this.wifi_beacon_vht_su_capable = wifi_beacon_vht_su_capable;
      return this;
    }

    public Builder wifi_beacon_vht_mu_capable(BoolValue wifi_beacon_vht_mu_capable) {
      this.wifi_beacon_vht_mu_capable = wifi_beacon_vht_mu_capable;
      return this;
    }

    /**
     * Sets tag 22 only; it does not touch the ht width at tag 14 or the maximum at tag 17.
     */
    public Builder wifi_beacon_vht_channel_width(Int32Value wifi_beacon_vht_channel_width) {
      this.wifi_beacon_vht_channel_width = wifi_beacon_vht_channel_width;
      return this;
    }

    public Builder wifi_beacon_vht_channel_center_segment_0(Int32Value wifi_beacon_vht_channel_center_segment_0) {
      this.wifi_beacon_vht_channel_center_segment_0 = wifi_beacon_vht_channel_center_segment_0;
      return this;
    }

    public Builder wifi_beacon_vht_channel_center_segment_1(Int32Value wifi_beacon_vht_channel_center_segment_1) {
      this.wifi_beacon_vht_channel_center_segment_1 = wifi_beacon_vht_channel_center_segment_1;
      return this;
    }

    public Builder wifi_beacon_vht_short_gi_80_mhz(BoolValue wifi_beacon_vht_short_gi_80_mhz) {
      this.wifi_beacon_vht_short_gi_80_mhz = wifi_beacon_vht_short_gi_80_mhz;
      return this;
    }

    public Builder wifi_beacon_vht_short_gi_160_mhz(BoolValue wifi_beacon_vht_short_gi_160_mhz) {
      this.wifi_beacon_vht_short_gi_160_mhz = wifi_beacon_vht_short_gi_160_mhz;
      return this;
    }

    /**
     * First of the four he support setters (tags 27 to 30); setting one leaves the others as they
     * were.
     */
    public Builder wifi_beacon_he_supported_40_mhz_in_2_4_ghz(BoolValue wifi_beacon_he_supported_40_mhz_in_2_4_ghz) {
      this.wifi_beacon_he_supported_40_mhz_in_2_4_ghz = wifi_beacon_he_supported_40_mhz_in_2_4_ghz;
      return this;
    }

    public Builder wifi_beacon_he_supported_40_80_mhz_in_5_ghz(BoolValue wifi_beacon_he_supported_40_80_mhz_in_5_ghz) {
      this.wifi_beacon_he_supported_40_80_mhz_in_5_ghz = wifi_beacon_he_supported_40_80_mhz_in_5_ghz;
      return this;
    }

    public Builder wifi_beacon_he_supported_160_mhz_in_5_ghz(BoolValue wifi_beacon_he_supported_160_mhz_in_5_ghz) {
      this.wifi_beacon_he_supported_160_mhz_in_5_ghz = wifi_beacon_he_supported_160_mhz_in_5_ghz;
      return this;
    }

    public Builder wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz(BoolValue wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz) {
      this.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz = wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz;
      return this;
    }

    /**
     * rx setter for tag 31; the tx counterpart is tag 32, and tags 33 and 34 form the second pair.
     */
    public Builder wifi_beacon_he_rx_mcs_80_mhz(Int32Value wifi_beacon_he_rx_mcs_80_mhz) {
      this.wifi_beacon_he_rx_mcs_80_mhz = wifi_beacon_he_rx_mcs_80_mhz;
      return this;
    }

    public Builder wifi_beacon_he_tx_mcs_80_mhz(Int32Value wifi_beacon_he_tx_mcs_80_mhz) {
      this.wifi_beacon_he_tx_mcs_80_mhz = wifi_beacon_he_tx_mcs_80_mhz;
      return this;
    }

    public Builder wifi_beacon_he_rx_mcs_160_mhz(Int32Value wifi_beacon_he_rx_mcs_160_mhz) {
      this.wifi_beacon_he_rx_mcs_160_mhz = wifi_beacon_he_rx_mcs_160_mhz;
      return this;
    }

    public Builder wifi_beacon_he_tx_mcs_160_mhz(Int32Value wifi_beacon_he_tx_mcs_160_mhz) {
      this.wifi_beacon_he_tx_mcs_160_mhz = wifi_beacon_he_tx_mcs_160_mhz;
      return this;
    }

    public Builder wifi_beacon_he_su_capable(BoolValue wifi_beacon_he_su_capable) {
      this.wifi_beacon_he_su_capable = wifi_beacon_he_su_capable;
      return this;
    }

    public Builder wifi_beacon_he_mu_capable(BoolValue wifi_beacon_he_mu_capable) {
      this.wifi_beacon_he_mu_capable = wifi_beacon_he_mu_capable;
      return this;
    }

    /**
     * Tags 37 and 38 are set separately; setting one alone leaves the other null.
     */
    public Builder wifi_beacon_maximum_ss_rx(Int32Value wifi_beacon_maximum_ss_rx) {
      this.wifi_beacon_maximum_ss_rx = wifi_beacon_maximum_ss_rx;
      return this;
    }

    public Builder wifi_beacon_maximum_ss_tx(Int32Value wifi_beacon_maximum_ss_tx) {
      this.wifi_beacon_maximum_ss_tx = wifi_beacon_maximum_ss_tx;
      return this;
    }

    /**
     * Accepts any value, including one above the upper value set for tag 40.
     */
    public Builder wifi_beacon_lower_channel_used(Int32Value wifi_beacon_lower_channel_used) {
      this.wifi_beacon_lower_channel_used = wifi_beacon_lower_channel_used;
      return this;
    }

    public Builder wifi_beacon_upper_channel_used(Int32Value wifi_beacon_upper_channel_used) {
      this.wifi_beacon_upper_channel_used = wifi_beacon_upper_channel_used;
      return this;
    }

    /**
     * First of the six StringValue setters for tags 41 to 46.
     */
    public Builder wifi_beacon_wps_version(StringValue wifi_beacon_wps_version) {
      this.wifi_beacon_wps_version = wifi_beacon_wps_version;
      return this;
    }

    public Builder wifi_beacon_device_name(StringValue wifi_beacon_device_name) {
      this.wifi_beacon_device_name = wifi_beacon_device_name;
      return this;
    }

    public Builder wifi_beacon_model_name(StringValue wifi_beacon_model_name) {
      this.wifi_beacon_model_name = wifi_beacon_model_name;
      return this;
    }

    public Builder wifi_beacon_model_number(StringValue wifi_beacon_model_number) {
      this.wifi_beacon_model_number = wifi_beacon_model_number;
      return this;
    }

    public Builder wifi_beacon_manufacturer(StringValue wifi_beacon_manufacturer) {
      this.wifi_beacon_manufacturer = wifi_beacon_manufacturer;
      return this;
    }

    public Builder wifi_beacon_capabilities(StringValue wifi_beacon_capabilities) {
      this.wifi_beacon_capabilities = wifi_beacon_capabilities;
      return this;
    }

    /**
     * Tag 47 setter; tag 48 below is the last BoolValue field.
     */
    public Builder wifi_beacon_is_passpoint_network(BoolValue wifi_beacon_is_passpoint_network) {
      this.wifi_beacon_is_passpoint_network = wifi_beacon_is_passpoint_network;
      return this;
    }

    public Builder wifi_beacon_is_80211_mc_responder(BoolValue wifi_beacon_is_80211_mc_responder) {
      this.wifi_beacon_is_80211_mc_responder = wifi_beacon_is_80211_mc_responder;
      return this;
    }

    /**
     * First of the frequency setters (tags 49 to 54), all Int32Value.
     */
    public Builder wifi_beacon_frequency(Int32Value wifi_beacon_frequency) {
      this.wifi_beacon_frequency = wifi_beacon_frequency;
      return this;
    }

    public Builder wifi_beacon_frequency_band(Int32Value wifi_beacon_frequency_band) {
      this.wifi_beacon_frequency_band = wifi_beacon_frequency_band;
      return this;
    }

    /**
     * No check against tag 52 happens here or in build().
     */
    public Builder wifi_beacon_minimum_frequency(Int32Value wifi_beacon_minimum_frequency) {
      this.wifi_beacon_minimum_frequency = wifi_beacon_minimum_frequency;
      return this;
    }

    public Builder wifi_beacon_maximum_frequency(Int32Value wifi_beacon_maximum_frequency) {
      this.wifi_beacon_maximum_frequency = wifi_beacon_maximum_frequency;
      return this;
    }

    public Builder wifi_beacon_vht_center_frequency_0(Int32Value wifi_beacon_vht_center_frequency_0) {
      this.wifi_beacon_vht_center_frequency_0 = wifi_beacon_vht_center_frequency_0;
      return this;
    }

    public Builder wifi_beacon_vht_center_frequency_1(Int32Value wifi_beacon_vht_center_frequency_1) {
      this.wifi_beacon_vht_center_frequency_1 = wifi_beacon_vht_center_frequency_1;
      return this;
    }

    /**
     * First of five Int32Value setters for tags 55 to 59.
     */
    public Builder wifi_beacon_ieee_80211_b(Int32Value wifi_beacon_ieee_80211_b) {
      this.wifi_beacon_ieee_80211_b = wifi_beacon_ieee_80211_b;
      return this;
    }

    public Builder wifi_beacon_ieee_80211_g(Int32Value wifi_beacon_ieee_80211_g) {
      this.wifi_beacon_ieee_80211_g = wifi_beacon_ieee_80211_g;
      return this;
    }

    public Builder wifi_beacon_ieee_80211_n(Int32Value wifi_beacon_ieee_80211_n) {
      this.wifi_beacon_ieee_80211_n = wifi_beacon_ieee_80211_n;
      return this;
    }

    public Builder wifi_beacon_ieee_80211_ac(Int32Value wifi_beacon_ieee_80211_ac) {
      this.wifi_beacon_ieee_80211_ac = wifi_beacon_ieee_80211_ac;
      return this;
    }

    /**
     * Setter for the highest tag, 59.
     */
    public Builder wifi_beacon_ieee_80211_ax(Int32Value wifi_beacon_ieee_80211_ax) {
      this.wifi_beacon_ieee_80211_ax = wifi_beacon_ieee_80211_ax;
      return this;
    }

    @Override
    public Beacon build() {
      // Passes the fields in tag order together with whatever unknown bytes the builder collected
      // through addUnknownField or addUnknownFields; no field is required, so an empty builder
      // yields an all-null beacon.
      return new Beacon(wifi_beacon_timestamp, wifi_beacon_information_elements_available, wifi_beacon_ssid, wifi_beacon_station_count, wifi_beacon_channel_utilization, wifi_beacon_minimum_basic_rate, wifi_beacon_minimum_supported_rate, wifi_beacon_80211k, wifi_beacon_80211v, wifi_beacon_ht_maximum_supported_channel_width, wifi_beacon_ht_mcs, wifi_beacon_ht_primary_channel, wifi_beacon_ht_secondary_channel_offset, wifi_beacon_ht_channel_width, wifi_beacon_ht_short_gi_20_mhz, wifi_beacon_ht_short_gi_40_mhz, wifi_beacon_vht_maximum_supported_channel_width, wifi_beacon_vht_rx_mcs, wifi_beacon_vht_tx_mcs, wifi_beacon_vht_su_capable, wifi_beacon_vht_mu_capable, wifi_beacon_vht_channel_width, wifi_beacon_vht_channel_center_segment_0, wifi_beacon_vht_channel_center_segment_1, wifi_beacon_vht_short_gi_80_mhz, wifi_beacon_vht_short_gi_160_mhz, wifi_beacon_he_supported_40_mhz_in_2_4_ghz, wifi_beacon_he_supported_40_80_mhz_in_5_ghz, wifi_beacon_he_supported_160_mhz_in_5_ghz, wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz, wifi_beacon_he_rx_mcs_80_mhz, wifi_beacon_he_tx_mcs_80_mhz, wifi_beacon_he_rx_mcs_160_mhz, wifi_beacon_he_tx_mcs_160_mhz, wifi_beacon_he_su_capable, wifi_beacon_he_mu_capable, wifi_beacon_maximum_ss_rx, wifi_beacon_maximum_ss_tx, wifi_beacon_lower_channel_used, wifi_beacon_upper_channel_used, wifi_beacon_wps_version, wifi_beacon_device_name, wifi_beacon_model_name, wifi_beacon_model_number, wifi_beacon_manufacturer, wifi_beacon_capabilities, wifi_beacon_is_passpoint_network, wifi_beacon_is_80211_mc_responder, wifi_beacon_frequency, wifi_beacon_frequency_band, wifi_beacon_minimum_frequency, wifi_beacon_maximum_frequency, wifi_beacon_vht_center_frequency_0, wifi_beacon_vht_center_frequency_1, wifi_beacon_ieee_80211_b, wifi_beacon_ieee_80211_g, wifi_beacon_ieee_80211_n, wifi_beacon_ieee_80211_ac, wifi_beacon_ieee_80211_ax, super.buildUnknownFields());
    }
  }

  /**
   * Stateless adapter between Beacon and protobuf bytes; LENGTH_DELIMITED means a Beacon inside
   * another message is written as key, byte length, then the body produced by encode.
   */
  public static final class ProtoAdapter_Beacon extends ProtoAdapter<Beacon> {
    public ProtoAdapter_Beacon() {
      super(FieldEncoding.LENGTH_DELIMITED, Beacon.class);
    }

    /**
     * Must give exactly the number of bytes encode writes, because an enclosing message writes
     * this value as the length prefix before calling encode; it uses the same null checks and
     * tags.
     */
    @Override
    public int encodedSize(Beacon value) {
      // Per present field, encodedSizeWithTag counts the key, the nested length prefix and the
      // body: a 5-byte body costs 1+1+5 = 7 bytes at tag 3 and 2+1+5 = 8 at tag 40. Unknown bytes
      // are added at their raw size.
      return (value.wifi_beacon_timestamp != null ? Int64Value.ADAPTER.encodedSizeWithTag(1, value.wifi_beacon_timestamp) : 0)
          + (value.wifi_beacon_information_elements_available != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.wifi_beacon_information_elements_available) : 0)
          + (value.wifi_beacon_ssid != null ? StringValue.ADAPTER.encodedSizeWithTag(3, value.wifi_beacon_ssid) : 0)
          + (value.wifi_beacon_station_count != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.wifi_beacon_station_count) : 0)
          + (value.wifi_beacon_channel_utilization != null ? DoubleValue.ADAPTER.encodedSizeWithTag(5, value.wifi_beacon_channel_utilization) : 0)
          + (value.wifi_beacon_minimum_basic_rate != null ? Int32Value.ADAPTER.encodedSizeWithTag(6, value.wifi_beacon_minimum_basic_rate) : 0)
          + (value.wifi_beacon_minimum_supported_rate != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.wifi_beacon_minimum_supported_rate) : 0)
          + (value.wifi_beacon_80211k != null ? BoolValue.ADAPTER.encodedSizeWithTag(8, value.wifi_beacon_80211k) : 0)
          + (value.wifi_beacon_80211v != null ? BoolValue.ADAPTER.encodedSizeWithTag(9, value.wifi_beacon_80211v) : 0)
          + (value.wifi_beacon_ht_maximum_supported_channel_width != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.wifi_beacon_ht_maximum_supported_channel_width) : 0)
          + (value.wifi_beacon_ht_mcs != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.wifi_beacon_ht_mcs) : 0)
          + (value.wifi_beacon_ht_primary_channel != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.wifi_beacon_ht_primary_channel) : 0)
          + (value.wifi_beacon_ht_secondary_channel_offset != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.wifi_beacon_ht_secondary_channel_offset) : 0)
          + (value.wifi_beacon_ht_channel_width != null ? Int32Value.ADAPTER.encodedSizeWithTag(14, value.wifi_beacon_ht_channel_width) : 0)
          + (value.wifi_beacon_ht_short_gi_20_mhz != null ? BoolValue.ADAPTER.encodedSizeWithTag(15, value.wifi_beacon_ht_short_gi_20_mhz) : 0)
          + (value.wifi_beacon_ht_short_gi_40_mhz != null ? BoolValue.ADAPTER.encodedSizeWithTag(16, value.wifi_beacon_ht_short_gi_40_mhz) : 0)
          + (value.wifi_beacon_vht_maximum_supported_channel_width != null ? Int32Value.ADAPTER.encodedSizeWithTag(17, value.wifi_beacon_vht_maximum_supported_channel_width) : 0)
          + (value.wifi_beacon_vht_rx_mcs != null ? Int32Value.ADAPTER.encodedSizeWithTag(18, value.wifi_beacon_vht_rx_mcs) : 0)
          + (value.wifi_beacon_vht_tx_mcs != null ? Int32Value.ADAPTER.encodedSizeWithTag(19, value.wifi_beacon_vht_tx_mcs) : 0)
          + (value.wifi_beacon_vht_su_capable != null ? BoolValue.ADAPTER.encodedSizeWithTag(20, value.wifi_beacon_vht_su_capable) : 0)
          + (value.wifi_beacon_vht_mu_capable != null ? BoolValue.ADAPTER.encodedSizeWithTag(21, value.wifi_beacon_vht_mu_capable) : 0)
          + (value.wifi_beacon_vht_channel_width != null ? Int32Value.ADAPTER.encodedSizeWithTag(22, value.wifi_beacon_vht_channel_width) : 0)
          + (value.wifi_beacon_vht_channel_center_segment_0 != null ? Int32Value.ADAPTER.encodedSizeWithTag(23, value.wifi_beacon_vht_channel_center_segment_0) : 0)
          + (value.wifi_beacon_vht_channel_center_segment_1 != null ? Int32Value.ADAPTER.encodedSizeWithTag(24, value.wifi_beacon_vht_channel_center_segment_1) : 0)
          + (value.wifi_beacon_vht_short_gi_80_mhz != null ? BoolValue.ADAPTER.encodedSizeWithTag(25, value.wifi_beacon_vht_short_gi_80_mhz) : 0)
          + (value.wifi_beacon_vht_short_gi_160_mhz != null ? BoolValue.ADAPTER.encodedSizeWithTag(26, value.wifi_beacon_vht_short_gi_160_mhz) : 0)
          + (value.wifi_beacon_he_supported_40_mhz_in_2_4_ghz != null ? BoolValue.ADAPTER.encodedSizeWithTag(27, value.wifi_beacon_he_supported_40_mhz_in_2_4_ghz) : 0)
          + (value.wifi_beacon_he_supported_40_80_mhz_in_5_ghz != null ? BoolValue.ADAPTER.encodedSizeWithTag(28, value.wifi_beacon_he_supported_40_80_mhz_in_5_ghz) : 0)
          + (value.wifi_beacon_he_supported_160_mhz_in_5_ghz != null ? BoolValue.ADAPTER.encodedSizeWithTag(29, value.wifi_beacon_he_supported_160_mhz_in_5_ghz) : 0)
          + (value.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz != null ? BoolValue.ADAPTER.encodedSizeWithTag(30, value.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz) : 0)
          + (value.wifi_beacon_he_rx_mcs_80_mhz != null ? Int32Value.ADAPTER.encodedSizeWithTag(31, value.wifi_beacon_he_rx_mcs_80_mhz) : 0)
          + (value.wifi_beacon_he_tx_mcs_80_mhz != null ? Int32Value.ADAPTER.encodedSizeWithTag(32, value.wifi_beacon_he_tx_mcs_80_mhz) : 0)
          + (value.wifi_beacon_he_rx_mcs_160_mhz != null ? Int32Value.ADAPTER.encodedSizeWithTag(33, value.wifi_beacon_he_rx_mcs_160_mhz) : 0)
          + (value.wifi_beacon_he_tx_mcs_160_mhz != null ? Int32Value.ADAPTER.encodedSizeWithTag(34, value.wifi_beacon_he_tx_mcs_160_mhz) : 0)
          + (value.wifi_beacon_he_su_capable != null ? BoolValue.ADAPTER.encodedSizeWithTag(35, value.wifi_beacon_he_su_capable) : 0)
          + (value.wifi_beacon_he_mu_capable != null ? BoolValue.ADAPTER.encodedSizeWithTag(36, value.wifi_beacon_he_mu_capable) : 0)
          + (value.wifi_beacon_maximum_ss_rx != null ? Int32Value.ADAPTER.encodedSizeWithTag(37, value.wifi_beacon_maximum_ss_rx) : 0)
          + (value.wifi_beacon_maximum_ss_tx != null ? Int32Value.ADAPTER.encodedSizeWithTag(38, value.wifi_beacon_maximum_ss_tx) : 0)
          + (value.wifi_beacon_lower_channel_used != null ? Int32Value.ADAPTER.encodedSizeWithTag(39, value.wifi_beacon_lower_channel_used) : 0)
          + (value.wifi_beacon_upper_channel_used != null ? Int32Value.ADAPTER.encodedSizeWithTag(40, value.wifi_beacon_upper_channel_used) : 0)
          + (value.wifi_beacon_wps_version != null ? StringValue.ADAPTER.encodedSizeWithTag(41, value.wifi_beacon_wps_version) : 0)
          + (value.wifi_beacon_device_name != null ? StringValue.ADAPTER.encodedSizeWithTag(42, value.wifi_beacon_device_name) : 0)
          + (value.wifi_beacon_model_name != null ? StringValue.ADAPTER.encodedSizeWithTag(43, value.wifi_beacon_model_name) : 0)
          + (value.wifi_beacon_model_number != null ? StringValue.ADAPTER.encodedSizeWithTag(44, value.wifi_beacon_model_number) : 0)
          + (value.wifi_beacon_manufacturer != null ? StringValue.ADAPTER.encodedSizeWithTag(45, value.wifi_beacon_manufacturer) : 0)
          + (value.wifi_beacon_capabilities != null ? StringValue.ADAPTER.encodedSizeWithTag(46, value.wifi_beacon_capabilities) : 0)
          + (value.wifi_beacon_is_passpoint_network != null ? BoolValue.ADAPTER.encodedSizeWithTag(47, value.wifi_beacon_is_passpoint_network) : 0)
          + (value.wifi_beacon_is_80211_mc_responder != null ? BoolValue.ADAPTER.encodedSizeWithTag(48, value.wifi_beacon_is_80211_mc_responder) : 0)
          + (value.wifi_beacon_frequency != null ? Int32Value.ADAPTER.encodedSizeWithTag(49, value.wifi_beacon_frequency) : 0)
          + (value.wifi_beacon_frequency_band != null ? Int32Value.ADAPTER.encodedSizeWithTag(50, value.wifi_beacon_frequency_band) : 0)
          + (value.wifi_beacon_minimum_frequency != null ? Int32Value.ADAPTER.encodedSizeWithTag(51, value.wifi_beacon_minimum_frequency) : 0)
          + (value.wifi_beacon_maximum_frequency != null ? Int32Value.ADAPTER.encodedSizeWithTag(52, value.wifi_beacon_maximum_frequency) : 0)
          + (value.wifi_beacon_vht_center_frequency_0 != null ? Int32Value.ADAPTER.encodedSizeWithTag(53, value.wifi_beacon_vht_center_frequency_0) : 0)
          + (value.wifi_beacon_vht_center_frequency_1 != null ? Int32Value.ADAPTER.encodedSizeWithTag(54, value.wifi_beacon_vht_center_frequency_1) : 0)
          + (value.wifi_beacon_ieee_80211_b != null ? Int32Value.ADAPTER.encodedSizeWithTag(55, value.wifi_beacon_ieee_80211_b) : 0)
          + (value.wifi_beacon_ieee_80211_g != null ? Int32Value.ADAPTER.encodedSizeWithTag(56, value.wifi_beacon_ieee_80211_g) : 0)
          + (value.wifi_beacon_ieee_80211_n != null ? Int32Value.ADAPTER.encodedSizeWithTag(57, value.wifi_beacon_ieee_80211_n) : 0)
          + (value.wifi_beacon_ieee_80211_ac != null ? Int32Value.ADAPTER.encodedSizeWithTag(58, value.wifi_beacon_ieee_80211_ac) : 0)
          + (value.wifi_beacon_ieee_80211_ax != null ? Int32Value.ADAPTER.encodedSizeWithTag(59, value.wifi_beacon_ieee_80211_ax) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the present fields in ascending tag order and the unknown bytes last; its null checks
     * must match encodedSize, or the length prefix will not fit the body.
     */
    @Override
    public void encode(ProtoWriter writer, Beacon value) throws IOException {
      // A null field writes nothing, not even its key, so decode leaves that builder field null.
      if (value.wifi_beacon_timestamp != null) Int64Value.ADAPTER.encodeWithTag(writer, 1, value.wifi_beacon_timestamp);
      if (value.wifi_beacon_information_elements_available != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.wifi_beacon_information_elements_available);
      // StringValue is delegated to its own adapter; the size of what it writes is what
      // encodedSize counted for tag 3.
      if (value.wifi_beacon_ssid != null) StringValue.ADAPTER.encodeWithTag(writer, 3, value.wifi_beacon_ssid);
      if (value.wifi_beacon_station_count != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.wifi_beacon_station_count);
      // The only DoubleValue write, through DoubleValue.ADAPTER.
      if (value.wifi_beacon_channel_utilization != null) DoubleValue.ADAPTER.encodeWithTag(writer, 5, value.wifi_beacon_channel_utilization);
      if (value.wifi_beacon_minimum_basic_rate != null) Int32Value.ADAPTER.encodeWithTag(writer, 6, value.wifi_beacon_minimum_basic_rate);
      if (value.wifi_beacon_minimum_supported_rate != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.wifi_beacon_minimum_supported_rate);
      if (value.wifi_beacon_80211k != null) BoolValue.ADAPTER.encodeWithTag(writer, 8, value.wifi_beacon_80211k);
      if (value.wifi_beacon_80211v != null) BoolValue.ADAPTER.encodeWithTag(writer, 9, value.wifi_beacon_80211v);
      if (value.wifi_beacon_ht_maximum_supported_channel_width != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.wifi_beacon_ht_maximum_supported_channel_width);
      if (value.wifi_beacon_ht_mcs != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.wifi_beacon_ht_mcs);
      if (value.wifi_beacon_ht_primary_channel != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.wifi_beacon_ht_primary_channel);
      if (value.wifi_beacon_ht_secondary_channel_offset != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.wifi_beacon_ht_secondary_channel_offset);
      if (value.wifi_beacon_ht_channel_width != null) Int32Value.ADAPTER.encodeWithTag(writer, 14, value.wifi_beacon_ht_channel_width);
      // Tag 15 is the last field written with a one-byte key.
      if (value.wifi_beacon_ht_short_gi_20_mhz != null) BoolValue.ADAPTER.encodeWithTag(writer, 15, value.wifi_beacon_ht_short_gi_20_mhz);
      // From tag 16 each key written here is two bytes, matching what encodedSizeWithTag counted.
      if (value.wifi_beacon_ht_short_gi_40_mhz != null) BoolValue.ADAPTER.encodeWithTag(writer, 16, value.wifi_beacon_ht_short_gi_40_mhz);
      if (value.wifi_beacon_vht_maximum_supported_channel_width != null) Int32Value.ADAPTER.encodeWithTag(writer, 17, value.wifi_beacon_vht_maximum_supported_channel_width);
      if (value.wifi_beacon_vht_rx_mcs != null) Int32Value.ADAPTER.encodeWithTag(writer, 18, value.wifi_beacon_vht_rx_mcs);
      // The tag number passed here must equal the case in decode, or the rx and tx values swap on
      // a round trip.
      if (value.wifi_beacon_vht_tx_mcs != null) Int32Value.ADAPTER.encodeWithTag(writer, 19, value.wifi_beacon_vht_tx_mcs);
      if (value.wifi_beacon_vht_su_capable != null) BoolValue.ADAPTER.encodeWithTag(writer, 20, value.wifi_beacon_vht_su_capable);
      if (value.wifi_beacon_vht_mu_capable != null) BoolValue.ADAPTER.encodeWithTag(writer, 21, value.wifi_beacon_vht_mu_capable);
      if (value.wifi_beacon_vht_channel_width != null) Int32Value.ADAPTER.encodeWithTag(writer, 22, value.wifi_beacon_vht_channel_width);
      if (value.wifi_beacon_vht_channel_center_segment_0 != null) Int32Value.ADAPTER.encodeWithTag(writer, 23, value.wifi_beacon_vht_channel_center_segment_0);
      if (value.wifi_beacon_vht_channel_center_segment_1 != null) Int32Value.ADAPTER.encodeWithTag(writer, 24, value.wifi_beacon_vht_channel_center_segment_1);
      if (value.wifi_beacon_vht_short_gi_80_mhz != null) BoolValue.ADAPTER.encodeWithTag(writer, 25, value.wifi_beacon_vht_short_gi_80_mhz);
      if (value.wifi_beacon_vht_short_gi_160_mhz != null) BoolValue.ADAPTER.encodeWithTag(writer, 26, value.wifi_beacon_vht_short_gi_160_mhz);
      // Tags 27 to 30 are four independent writes; any subset may be present.
      if (value.wifi_beacon_he_supported_40_mhz_in_2_4_ghz != null) BoolValue.ADAPTER.encodeWithTag(writer, 27, value.wifi_beacon_he_supported_40_mhz_in_2_4_ghz);
      if (value.wifi_beacon_he_supported_40_80_mhz_in_5_ghz != null) BoolValue.ADAPTER.encodeWithTag(writer, 28, value.wifi_beacon_he_supported_40_80_mhz_in_5_ghz);
      if (value.wifi_beacon_he_supported_160_mhz_in_5_ghz != null) BoolValue.ADAPTER.encodeWithTag(writer, 29, value.wifi_beacon_he_supported_160_mhz_in_5_ghz);
      if (value.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz != null) BoolValue.ADAPTER.encodeWithTag(writer, 30, value.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz);
      if (value.wifi_beacon_he_rx_mcs_80_mhz != null) Int32Value.ADAPTER.encodeWithTag(writer, 31, value.wifi_beacon_he_rx_mcs_80_mhz);
      if (value.wifi_beacon_he_tx_mcs_80_mhz != null) Int32Value.ADAPTER.encodeWithTag(writer, 32, value.wifi_beacon_he_tx_mcs_80_mhz);
      if (value.wifi_beacon_he_rx_mcs_160_mhz != null) Int32Value.ADAPTER.encodeWithTag(writer, 33, value.wifi_beacon_he_rx_mcs_160_mhz);
      if (value.wifi_beacon_he_tx_mcs_160_mhz != null) Int32Value.ADAPTER.encodeWithTag(writer, 34, value.wifi_beacon_he_tx_mcs_160_mhz);
      if (value.wifi_beacon_he_su_capable != null) BoolValue.ADAPTER.encodeWithTag(writer, 35, value.wifi_beacon_he_su_capable);
      if (value.wifi_beacon_he_mu_capable != null) BoolValue.ADAPTER.encodeWithTag(writer, 36, value.wifi_beacon_he_mu_capable);
      // The tags here and in decode (37 and 38) must stay in step for the rx/tx pair.
      if (value.wifi_beacon_maximum_ss_rx != null) Int32Value.ADAPTER.encodeWithTag(writer, 37, value.wifi_beacon_maximum_ss_rx);
      if (value.wifi_beacon_maximum_ss_tx != null) Int32Value.ADAPTER.encodeWithTag(writer, 38, value.wifi_beacon_maximum_ss_tx);
      if (value.wifi_beacon_lower_channel_used != null) Int32Value.ADAPTER.encodeWithTag(writer, 39, value.wifi_beacon_lower_channel_used);
      if (value.wifi_beacon_upper_channel_used != null) Int32Value.ADAPTER.encodeWithTag(writer, 40, value.wifi_beacon_upper_channel_used);
      // Start of the text block at tags 41 to 46, each written through StringValue.ADAPTER.
      if (value.wifi_beacon_wps_version != null) StringValue.ADAPTER.encodeWithTag(writer, 41, value.wifi_beacon_wps_version);
      if (value.wifi_beacon_device_name != null) StringValue.ADAPTER.encodeWithTag(writer, 42, value.wifi_beacon_device_name);
      if (value.wifi_beacon_model_name != null) StringValue.ADAPTER.encodeWithTag(writer, 43, value.wifi_beacon_model_name);
      if (value.wifi_beacon_model_number != null) StringValue.ADAPTER.encodeWithTag(writer, 44, value.wifi_beacon_model_number);
      if (value.wifi_beacon_manufacturer != null) StringValue.ADAPTER.encodeWithTag(writer, 45, value.wifi_beacon_manufacturer);
      if (value.wifi_beacon_capabilities != null) StringValue.ADAPTER.encodeWithTag(writer, 46, value.wifi_beacon_capabilities);
      if (value.wifi_beacon_is_passpoint_network != null) BoolValue.ADAPTER.encodeWithTag(writer, 47, value.wifi_beacon_is_passpoint_network);
      if (value.wifi_beacon_is_80211_mc_responder != null) BoolValue.ADAPTER.encodeWithTag(writer, 48, value.wifi_beacon_is_80211_mc_responder);
      // Start of the frequency writes at tags 49 to 54.
      if (value.wifi_beacon_frequency != null) Int32Value.ADAPTER.encodeWithTag(writer, 49, value.wifi_beacon_frequency);
      if (value.wifi_beacon_frequency_band != null) Int32Value.ADAPTER.encodeWithTag(writer, 50, value.wifi_beacon_frequency_band);
      if (value.wifi_beacon_minimum_frequency != null) Int32Value.ADAPTER.encodeWithTag(writer, 51, value.wifi_beacon_minimum_frequency);
      if (value.wifi_beacon_maximum_frequency != null) Int32Value.ADAPTER.encodeWithTag(writer, 52, value.wifi_beacon_maximum_frequency);
      if (value.wifi_beacon_vht_center_frequency_0 != null) Int32Value.ADAPTER.encodeWithTag(writer, 53, value.wifi_beacon_vht_center_frequency_0);
      if (value.wifi_beacon_vht_center_frequency_1 != null) Int32Value.ADAPTER.encodeWithTag(writer, 54, value.wifi_beacon_vht_center_frequency_1);
      if (value.wifi_beacon_ieee_80211_b != null) Int32Value.ADAPTER.encodeWithTag(writer, 55, value.wifi_beacon_ieee_80211_b);
      if (value.wifi_beacon_ieee_80211_g != null) Int32Value.ADAPTER.encodeWithTag(writer, 56, value.wifi_beacon_ieee_80211_g);
      if (value.wifi_beacon_ieee_80211_n != null) Int32Value.ADAPTER.encodeWithTag(writer, 57, value.wifi_beacon_ieee_80211_n);
      if (value.wifi_beacon_ieee_80211_ac != null) Int32Value.ADAPTER.encodeWithTag(writer, 58, value.wifi_beacon_ieee_80211_ac);
      // The highest tag, 59, is the last known field written.
      if (value.wifi_beacon_ieee_80211_ax != null) Int32Value.ADAPTER.encodeWithTag(writer, 59, value.wifi_beacon_ieee_80211_ax);
      // Unknown bytes follow all known fields, so a message that arrived with unknown tags between
      // known ones re-encodes with them moved to the end; decoding that output gives an equal
      // message.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag by tag until nextTag() returns -1 at the end of this message, sending each known
     * tag to its setter and everything else to the unknown bytes; the token from beginMessage must
     * be handed back to endMessage to close this nested scope.
     */
    @Override
    public Beacon decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order and may repeat; each setter overwrites, so the last
      // occurrence of a tag wins rather than being merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case decodes one nested wrapper with its own adapter; the type used here must
          // match the type the field was encoded with, or the nested read fails or misreads.
          case 1: builder.wifi_beacon_timestamp(Int64Value.ADAPTER.decode(reader)); break;
          case 2: builder.wifi_beacon_information_elements_available(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.wifi_beacon_ssid(StringValue.ADAPTER.decode(reader)); break;
          case 4: builder.wifi_beacon_station_count(Int32Value.ADAPTER.decode(reader)); break;
          // Only tag 5 is read as a DoubleValue.
          case 5: builder.wifi_beacon_channel_utilization(DoubleValue.ADAPTER.decode(reader)); break;
          case 6: builder.wifi_beacon_minimum_basic_rate(Int32Value.ADAPTER.decode(reader)); break;
          case 7: builder.wifi_beacon_minimum_supported_rate(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.wifi_beacon_80211k(BoolValue.ADAPTER.decode(reader)); break;
          case 9: builder.wifi_beacon_80211v(BoolValue.ADAPTER.decode(reader)); break;
          case 10: builder.wifi_beacon_ht_maximum_supported_channel_width(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.wifi_beacon_ht_mcs(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.wifi_beacon_ht_primary_channel(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.wifi_beacon_ht_secondary_channel_offset(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.wifi_beacon_ht_channel_width(Int32Value.ADAPTER.decode(reader)); break;
          // Tags 15 and 16 are read the same way; the different key lengths are handled by the
          // reader, not here.
          case 15: builder.wifi_beacon_ht_short_gi_20_mhz(BoolValue.ADAPTER.decode(reader)); break;
          case 16: builder.wifi_beacon_ht_short_gi_40_mhz(BoolValue.ADAPTER.decode(reader)); break;
          case 17: builder.wifi_beacon_vht_maximum_supported_channel_width(Int32Value.ADAPTER.decode(reader)); break;
          case 18: builder.wifi_beacon_vht_rx_mcs(Int32Value.ADAPTER.decode(reader)); break;
          case 19: builder.wifi_beacon_vht_tx_mcs(Int32Value.ADAPTER.decode(reader)); break;
          case 20: builder.wifi_beacon_vht_su_capable(BoolValue.ADAPTER.decode(reader)); break;
          case 21: builder.wifi_beacon_vht_mu_capable(BoolValue.ADAPTER.decode(reader)); break;
          case 22: builder.wifi_beacon_vht_channel_width(Int32Value.ADAPTER.decode(reader)); break;
          // Tags 23 and 24 must stay matched to segments 0 and 1 in the same way as in encode.
          case 23: builder.wifi_beacon_vht_channel_center_segment_0(Int32Value.ADAPTER.decode(reader)); break;
          case 24: builder.wifi_beacon_vht_channel_center_segment_1(Int32Value.ADAPTER.decode(reader)); break;
          case 25: builder.wifi_beacon_vht_short_gi_80_mhz(BoolValue.ADAPTER.decode(reader)); break;
          case 26: builder.wifi_beacon_vht_short_gi_160_mhz(BoolValue.ADAPTER.decode(reader)); break;
          case 27: builder.wifi_beacon_he_supported_40_mhz_in_2_4_ghz(BoolValue.ADAPTER.decode(reader)); break;
          case 28: builder.wifi_beacon_he_supported_40_80_mhz_in_5_ghz(BoolValue.ADAPTER.decode(reader)); break;
          case 29: builder.wifi_beacon_he_supported_160_mhz_in_5_ghz(BoolValue.ADAPTER.decode(reader)); break;
          case 30: builder.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz(BoolValue.ADAPTER.decode(reader)); break;
          // The four he rx/tx values arrive under tags 31 to 34, each with its own case.
          case 31: builder.wifi_beacon_he_rx_mcs_80_mhz(Int32Value.ADAPTER.decode(reader)); break;
          case 32: builder.wifi_beacon_he_tx_mcs_80_mhz(Int32Value.ADAPTER.decode(reader)); break;
          case 33: builder.wifi_beacon_he_rx_mcs_160_mhz(Int32Value.ADAPTER.decode(reader)); break;
          case 34: builder.wifi_beacon_he_tx_mcs_160_mhz(Int32Value.ADAPTER.decode(reader)); break;
          case 35: builder.wifi_beacon_he_su_capable(BoolValue.ADAPTER.decode(reader)); break;
          case 36: builder.wifi_beacon_he_mu_capable(BoolValue.ADAPTER.decode(reader)); break;
          case 37: builder.wifi_beacon_maximum_ss_rx(Int32Value.ADAPTER.decode(reader)); break;
          case 38: builder.wifi_beacon_maximum_ss_tx(Int32Value.ADAPTER.decode(reader)); break;
          case 39: builder.wifi_beacon_lower_channel_used(Int32Value.ADAPTER.decode(reader)); break;
          case 40: builder.wifi_beacon_upper_channel_used(Int32Value.ADAPTER.decode(reader)); break;
          // The text block starts here; each of tags 41 to 46 is read as a StringValue.
          case 41: builder.wifi_beacon_wps_version(StringValue.ADAPTER.decode(reader)); break;
          case 42: builder.wifi_beacon_device_name(StringValue.ADAPTER.decode(reader)); break;
          case 43: builder.wifi_beacon_model_name(StringValue.ADAPTER.decode(reader)); break;
          case 44: builder.wifi_beacon_model_number(StringValue.ADAPTER.decode(reader)); break;
          case 45: builder.wifi_beacon_manufacturer(StringValue.ADAPTER.decode(reader)); break;
          case 46: builder.wifi_beacon_capabilities(StringValue.ADAPTER.decode(reader)); break;
          case 47: builder.wifi_beacon_is_passpoint_network(BoolValue.ADAPTER.decode(reader)); break;
          case 48: builder.wifi_beacon_is_80211_mc_responder(BoolValue.ADAPTER.decode(reader)); break;
          // The frequency block starts here; every case up to tag 59 reads an Int32Value.
          case 49: builder.wifi_beacon_frequency(Int32Value.ADAPTER.decode(reader)); break;
          case 50: builder.wifi_beacon_frequency_band(Int32Value.ADAPTER.decode(reader)); break;
          case 51: builder.wifi_beacon_minimum_frequency(Int32Value.ADAPTER.decode(reader)); break;
          case 52: builder.wifi_beacon_maximum_frequency(Int32Value.ADAPTER.decode(reader)); break;
          case 53: builder.wifi_beacon_vht_center_frequency_0(Int32Value.ADAPTER.decode(reader)); break;
          case 54: builder.wifi_beacon_vht_center_frequency_1(Int32Value.ADAPTER.decode(reader)); break;
          case 55: builder.wifi_beacon_ieee_80211_b(Int32Value.ADAPTER.decode(reader)); break;
          case 56: builder.wifi_beacon_ieee_80211_g(Int32Value.ADAPTER.decode(reader)); break;
          case 57: builder.wifi_beacon_ieee_80211_n(Int32Value.ADAPTER.decode(reader)); break;
          case 58: builder.wifi_beacon_ieee_80211_ac(Int32Value.ADAPTER.decode(reader)); break;
          // Last known tag; a tag 60 sent by a newer writer would fall through to default.
          case 59: builder.wifi_beacon_ieee_80211_ax(Int32Value.ADAPTER.decode(reader)); break;
          // Unknown tag: peekFieldEncoding gets the wire type from the key, the matching raw
          // adapter reads the value, and addUnknownField stores it, so for example a tag 60 varint
          // is kept and encode writes it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Comes after the loop, so build() runs only once the whole message has been read.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy in which each present field is replaced by its type adapter's redacted form
     * and the unknown bytes are dropped; null fields stay null. None of this class's fields is
     * itself marked for redaction, so what changes depends on the wrapper adapters.
     */
    @Override
    public Beacon redact(Beacon value) {
      // Starts from newBuilder so the copy has every field and this message itself is left
      // unchanged.
      Builder builder = value.newBuilder();
      // The null check keeps an absent field absent instead of handing null to the adapter.
      if (builder.wifi_beacon_timestamp != null) builder.wifi_beacon_timestamp = Int64Value.ADAPTER.redact(builder.wifi_beacon_timestamp);
      if (builder.wifi_beacon_information_elements_available != null) builder.wifi_beacon_information_elements_available = Int32Value.ADAPTER.redact(builder.wifi_beacon_information_elements_available);
      // The text fields (tags 3 and 41 to 46) go through StringValue.ADAPTER.redact like any other
      // field.
      if (builder.wifi_beacon_ssid != null) builder.wifi_beacon_ssid = StringValue.ADAPTER.redact(builder.wifi_beacon_ssid);
      if (builder.wifi_beacon_station_count != null) builder.wifi_beacon_station_count = Int32Value.ADAPTER.redact(builder.wifi_beacon_station_count);
      // The only DoubleValue redaction.
      if (builder.wifi_beacon_channel_utilization != null) builder.wifi_beacon_channel_utilization = DoubleValue.ADAPTER.redact(builder.wifi_beacon_channel_utilization);
      if (builder.wifi_beacon_minimum_basic_rate != null) builder.wifi_beacon_minimum_basic_rate = Int32Value.ADAPTER.redact(builder.wifi_beacon_minimum_basic_rate);
      if (builder.wifi_beacon_minimum_supported_rate != null) builder.wifi_beacon_minimum_supported_rate = Int32Value.ADAPTER.redact(builder.wifi_beacon_minimum_supported_rate);
      if (builder.wifi_beacon_80211k != null) builder.wifi_beacon_80211k = BoolValue.ADAPTER.redact(builder.wifi_beacon_80211k);
      if (builder.wifi_beacon_80211v != null) builder.wifi_beacon_80211v = BoolValue.ADAPTER.redact(builder.wifi_beacon_80211v);
      if (builder.wifi_beacon_ht_maximum_supported_channel_width != null) builder.wifi_beacon_ht_maximum_supported_channel_width = Int32Value.ADAPTER.redact(builder.wifi_beacon_ht_maximum_supported_channel_width);
      if (builder.wifi_beacon_ht_mcs != null) builder.wifi_beacon_ht_mcs = Int32Value.ADAPTER.redact(builder.wifi_beacon_ht_mcs);
      if (builder.wifi_beacon_ht_primary_channel != null) builder.wifi_beacon_ht_primary_channel = Int32Value.ADAPTER.redact(builder.wifi_beacon_ht_primary_channel);
      if (builder.wifi_beacon_ht_secondary_channel_offset != null) builder.wifi_beacon_ht_secondary_channel_offset = Int32Value.ADAPTER.redact(builder.wifi_beacon_ht_secondary_channel_offset);
      if (builder.wifi_beacon_ht_channel_width != null) builder.wifi_beacon_ht_channel_width = Int32Value.ADAPTER.redact(builder.wifi_beacon_ht_channel_width);
      if (builder.wifi_beacon_ht_short_gi_20_mhz != null) builder.wifi_beacon_ht_short_gi_20_mhz = BoolValue.ADAPTER.redact(builder.wifi_beacon_ht_short_gi_20_mhz);
      if (builder.wifi_beacon_ht_short_gi_40_mhz != null) builder.wifi_beacon_ht_short_gi_40_mhz = BoolValue.ADAPTER.redact(builder.wifi_beacon_ht_short_gi_40_mhz);
      if (builder.wifi_beacon_vht_maximum_supported_channel_width != null) builder.wifi_beacon_vht_maximum_supported_channel_width = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_maximum_supported_channel_width);
      if (builder.wifi_beacon_vht_rx_mcs != null) builder.wifi_beacon_vht_rx_mcs = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_rx_mcs);
      if (builder.wifi_beacon_vht_tx_mcs != null) builder.wifi_beacon_vht_tx_mcs = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_tx_mcs);
      if (builder.wifi_beacon_vht_su_capable != null) builder.wifi_beacon_vht_su_capable = BoolValue.ADAPTER.redact(builder.wifi_beacon_vht_su_capable);
      if (builder.wifi_beacon_vht_mu_capable != null) builder.wifi_beacon_vht_mu_capable = BoolValue.ADAPTER.redact(builder.wifi_beacon_vht_mu_capable);
      if (builder.wifi_beacon_vht_channel_width != null) builder.wifi_beacon_vht_channel_width = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_channel_width);
      if (builder.wifi_beacon_vht_channel_center_segment_0 != null) builder.wifi_beacon_vht_channel_center_segment_0 = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_channel_center_segment_0);
      if (builder.wifi_beacon_vht_channel_center_segment_1 != null) builder.wifi_beacon_vht_channel_center_segment_1 = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_channel_center_segment_1);
      if (builder.wifi_beacon_vht_short_gi_80_mhz != null) builder.wifi_beacon_vht_short_gi_80_mhz = BoolValue.ADAPTER.redact(builder.wifi_beacon_vht_short_gi_80_mhz);
      if (builder.wifi_beacon_vht_short_gi_160_mhz != null) builder.wifi_beacon_vht_short_gi_160_mhz = BoolValue.ADAPTER.redact(builder.wifi_beacon_vht_short_gi_160_mhz);
      // Each he flag is redacted on its own, with the same BoolValue adapter as the other flags.
      if (builder.wifi_beacon_he_supported_40_mhz_in_2_4_ghz != null) builder.wifi_beacon_he_supported_40_mhz_in_2_4_ghz = BoolValue.ADAPTER.redact(builder.wifi_beacon_he_supported_40_mhz_in_2_4_ghz);
      if (builder.wifi_beacon_he_supported_40_80_mhz_in_5_ghz != null) builder.wifi_beacon_he_supported_40_80_mhz_in_5_ghz = BoolValue.ADAPTER.redact(builder.wifi_beacon_he_supported_40_80_mhz_in_5_ghz);
      if (builder.wifi_beacon_he_supported_160_mhz_in_5_ghz != null) builder.wifi_beacon_he_supported_160_mhz_in_5_ghz = BoolValue.ADAPTER.redact(builder.wifi_beacon_he_supported_160_mhz_in_5_ghz);
      if (builder.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz != null) builder.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz = BoolValue.ADAPTER.redact(builder.wifi_beacon_he_supported_160_80_80_mhz_in_5_ghz);
      if (builder.wifi_beacon_he_rx_mcs_80_mhz != null) builder.wifi_beacon_he_rx_mcs_80_mhz = Int32Value.ADAPTER.redact(builder.wifi_beacon_he_rx_mcs_80_mhz);
      if (builder.wifi_beacon_he_tx_mcs_80_mhz != null) builder.wifi_beacon_he_tx_mcs_80_mhz = Int32Value.ADAPTER.redact(builder.wifi_beacon_he_tx_mcs_80_mhz);
      if (builder.wifi_beacon_he_rx_mcs_160_mhz != null) builder.wifi_beacon_he_rx_mcs_160_mhz = Int32Value.ADAPTER.redact(builder.wifi_beacon_he_rx_mcs_160_mhz);
      if (builder.wifi_beacon_he_tx_mcs_160_mhz != null) builder.wifi_beacon_he_tx_mcs_160_mhz = Int32Value.ADAPTER.redact(builder.wifi_beacon_he_tx_mcs_160_mhz);
      if (builder.wifi_beacon_he_su_capable != null) builder.wifi_beacon_he_su_capable = BoolValue.ADAPTER.redact(builder.wifi_beacon_he_su_capable);
      if (builder.wifi_beacon_he_mu_capable != null) builder.wifi_beacon_he_mu_capable = BoolValue.ADAPTER.redact(builder.wifi_beacon_he_mu_capable);
      if (builder.wifi_beacon_maximum_ss_rx != null) builder.wifi_beacon_maximum_ss_rx = Int32Value.ADAPTER.redact(builder.wifi_beacon_maximum_ss_rx);
      if (builder.wifi_beacon_maximum_ss_tx != null) builder.wifi_beacon_maximum_ss_tx = Int32Value.ADAPTER.redact(builder.wifi_beacon_maximum_ss_tx);
      if (builder.wifi_beacon_lower_channel_used != null) builder.wifi_beacon_lower_channel_used = Int32Value.ADAPTER.redact(builder.wifi_beacon_lower_channel_used);
      if (builder.wifi_beacon_upper_channel_used != null) builder.wifi_beacon_upper_channel_used = Int32Value.ADAPTER.redact(builder.wifi_beacon_upper_channel_used);
      // Start of the text block's redaction at tags 41 to 46.
      if (builder.wifi_beacon_wps_version != null) builder.wifi_beacon_wps_version = StringValue.ADAPTER.redact(builder.wifi_beacon_wps_version);
      if (builder.wifi_beacon_device_name != null) builder.wifi_beacon_device_name = StringValue.ADAPTER.redact(builder.wifi_beacon_device_name);
      if (builder.wifi_beacon_model_name != null) builder.wifi_beacon_model_name = StringValue.ADAPTER.redact(builder.wifi_beacon_model_name);
      if (builder.wifi_beacon_model_number != null) builder.wifi_beacon_model_number = StringValue.ADAPTER.redact(builder.wifi_beacon_model_number);
      if (builder.wifi_beacon_manufacturer != null) builder.wifi_beacon_manufacturer = StringValue.ADAPTER.redact(builder.wifi_beacon_manufacturer);
      if (builder.wifi_beacon_capabilities != null) builder.wifi_beacon_capabilities = StringValue.ADAPTER.redact(builder.wifi_beacon_capabilities);
      if (builder.wifi_beacon_is_passpoint_network != null) builder.wifi_beacon_is_passpoint_network = BoolValue.ADAPTER.redact(builder.wifi_beacon_is_passpoint_network);
      if (builder.wifi_beacon_is_80211_mc_responder != null) builder.wifi_beacon_is_80211_mc_responder = BoolValue.ADAPTER.redact(builder.wifi_beacon_is_80211_mc_responder);
      // Frequency fields from tag 49 on go through Int32Value.ADAPTER.redact.
      if (builder.wifi_beacon_frequency != null) builder.wifi_beacon_frequency = Int32Value.ADAPTER.redact(builder.wifi_beacon_frequency);
      if (builder.wifi_beacon_frequency_band != null) builder.wifi_beacon_frequency_band = Int32Value.ADAPTER.redact(builder.wifi_beacon_frequency_band);
      if (builder.wifi_beacon_minimum_frequency != null) builder.wifi_beacon_minimum_frequency = Int32Value.ADAPTER.redact(builder.wifi_beacon_minimum_frequency);
      if (builder.wifi_beacon_maximum_frequency != null) builder.wifi_beacon_maximum_frequency = Int32Value.ADAPTER.redact(builder.wifi_beacon_maximum_frequency);
      if (builder.wifi_beacon_vht_center_frequency_0 != null) builder.wifi_beacon_vht_center_frequency_0 = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_center_frequency_0);
      if (builder.wifi_beacon_vht_center_frequency_1 != null) builder.wifi_beacon_vht_center_frequency_1 = Int32Value.ADAPTER.redact(builder.wifi_beacon_vht_center_frequency_1);
      if (builder.wifi_beacon_ieee_80211_b != null) builder.wifi_beacon_ieee_80211_b = Int32Value.ADAPTER.redact(builder.wifi_beacon_ieee_80211_b);
      if (builder.wifi_beacon_ieee_80211_g != null) builder.wifi_beacon_ieee_80211_g = Int32Value.ADAPTER.redact(builder.wifi_beacon_ieee_80211_g);
      if (builder.wifi_beacon_ieee_80211_n != null) builder.wifi_beacon_ieee_80211_n = Int32Value.ADAPTER.redact(builder.wifi_beacon_ieee_80211_n);
      if (builder.wifi_beacon_ieee_80211_ac != null) builder.wifi_beacon_ieee_80211_ac = Int32Value.ADAPTER.redact(builder.wifi_beacon_ieee_80211_ac);
      // The last field redacted, at tag 59.
      if (builder.wifi_beacon_ieee_80211_ax != null) builder.wifi_beacon_ieee_80211_ax = Int32Value.ADAPTER.redact(builder.wifi_beacon_ieee_80211_ax);
      // Unknown bytes are removed because their content cannot be inspected field by field, so a
      // redacted beacon keeps only the 59 known fields.
      builder.clearUnknownFields();
      // The redacted beacon is a new instance; it equals the input only if no adapter changed
      // anything and there were no unknown bytes.
      return builder.build();
    }
  }
}
