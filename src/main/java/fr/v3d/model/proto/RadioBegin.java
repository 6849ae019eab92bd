/*
 * Represents thirty-six optional values as one immutable protobuf message with tags 1 to 36:
 * mostly Int32Value, plus Int64Value at tags 25 and 26, FloatValue at tags 17, 18 and 21,
 * StringValue at tag 19 and DoubleValue at tag 10. Values move one way through the nested Builder
 * into build and back through newBuilder, while the nested adapter turns instances into bytes and
 * back. Each field appears in the same position across the constructor, newBuilder, equals,
 * hashCode, toString, Builder.build and the adapter's five methods, so adding or reordering a
 * field means editing all of these together. Unmodelled tags are carried as unknown bytes.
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
 * RadioBegin part of a KPI. Every field is optional, and null means "not reported".
 */
public final class RadioBegin extends Message<RadioBegin, RadioBegin.Builder> {
  /**
   * The adapter instance shared by all RadioBegin values. The Message constructor receives it, and
   * code elsewhere can look it up through the "fr.v3d.model.proto.RadioBegin#ADAPTER" string form.
   */
  public static final ProtoAdapter<RadioBegin> ADAPTER = new ProtoAdapter_RadioBegin();

  /**
   * Fixed at 0, so Java serialization of instances depends on the field layout, not on a computed
   * class version.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Fields are declared in tag order from 1 to 36. The tag is what the wire stores, so the
   * declaration order here has no effect on the bytes, but the tag numbers do.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_net_state;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_data_state;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_mcc;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_mnc;

  /**
   * rad_ci_backward_compatibility (tag 5, Int32Value) and rad_ci (tag 25, Int64Value) are
   * independent fields. Nothing here copies one into the other, so a writer that sets only one
   * leaves the other null after decode.
   */
  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_ci_backward_compatibility;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_lac;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_bearer;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_rssi;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_band;

  /**
   * The only DoubleValue field, so tag 10 is the only tag sized, written, read and redacted
   * through DoubleValue.ADAPTER.
   */
  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue timing_advance;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value earfcn;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value distance_from_cell;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value api;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value lte_bandwidth;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value psc_start;

  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rnc_start;

  /**
   * served_signal_start, signal_quality_start and snr_start use FloatValue.ADAPTER. Their numbers
   * keep whatever precision that adapter carries, independent of the Int32Value neighbours.
   */
  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue served_signal_start;

  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue signal_quality_start;

  /**
   * Tag 19 is the only text field, handled by StringValue.ADAPTER in every adapter method.
   */
  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue apn_start;

  /**
   * From tag 16 onward a field's key no longer fits in one byte: 16 shifted left by 3 bits is 128,
   * which needs a second varint byte. Each field from cqi_start to nr_arfcn therefore costs one
   * more byte of key than the fields tagged 1 to 15.
   */
  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value cqi_start;

  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue snr_start;

  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value pci_start;

  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value enb_start;

  @WireField(
      tag = 24,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value lte_ci_start;

  /**
   * rad_ci and nr_ci are the two Int64Value fields, at tags 25 and 26; every other integer field
   * in this message goes through Int32Value.ADAPTER.
   */
  @WireField(
      tag = 25,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value rad_ci;

  @WireField(
      tag = 26,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value nr_ci;

  /**
   * Tags 27 to 36 are the nr_ group. Each is a separate Int32Value, and none depends on nr_ci
   * being present.
   */
  @WireField(
      tag = 27,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_tac;

  @WireField(
      tag = 28,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_status;

  @WireField(
      tag = 29,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_ss_rsrp;

  @WireField(
      tag = 30,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_ss_rsrq;

  @WireField(
      tag = 31,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_ss_sinr;

  @WireField(
      tag = 32,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_csi_rsrp;

  @WireField(
      tag = 33,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_csi_rsrq;

  @WireField(
      tag = 34,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_csi_sinr;

  @WireField(
      tag = 35,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_pci;

  @WireField(
      tag = 36,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value nr_arfcn;

  /**
   * Takes all thirty-six fields positionally. Many neighbours share the Int32Value type, so
   * swapped arguments compile without error and store values under the wrong tags.
   */
  public RadioBegin(Int32Value rad_net_state, Int32Value rad_data_state, Int32Value rad_mcc,
      Int32Value rad_mnc, Int32Value rad_ci_backward_compatibility, Int32Value rad_lac,
      Int32Value rad_bearer, Int32Value rad_rssi, Int32Value rad_band, DoubleValue timing_advance,
      Int32Value earfcn, Int32Value distance_from_cell, Int32Value api, Int32Value lte_bandwidth,
      Int32Value psc_start, Int32Value rnc_start, FloatValue served_signal_start,
      FloatValue signal_quality_start, StringValue apn_start, Int32Value cqi_start,
      FloatValue snr_start, Int32Value pci_start, Int32Value enb_start, Int32Value lte_ci_start,
      Int64Value rad_ci, Int64Value nr_ci, Int32Value nr_tac, Int32Value nr_status,
      Int32Value nr_ss_rsrp, Int32Value nr_ss_rsrq, Int32Value nr_ss_sinr, Int32Value nr_csi_rsrp,
      Int32Value nr_csi_rsrq, Int32Value nr_csi_sinr, Int32Value nr_pci, Int32Value nr_arfcn) {
    // Delegates with ByteString.EMPTY as the unknown bytes, so instances built here encode only
    // their known tags.
    this(rad_net_state, rad_data_state, rad_mcc, rad_mnc, rad_ci_backward_compatibility, rad_lac, rad_bearer, rad_rssi, rad_band, timing_advance, earfcn, distance_from_cell, api, lte_bandwidth, psc_start, rnc_start, served_signal_start, signal_quality_start, apn_start, cqi_start, snr_start, pci_start, enb_start, lte_ci_start, rad_ci, nr_ci, nr_tac, nr_status, nr_ss_rsrp, nr_ss_rsrq, nr_ss_sinr, nr_csi_rsrp, nr_csi_rsrq, nr_csi_sinr, nr_pci, nr_arfcn, ByteString.EMPTY);
  }

  /**
   * The full constructor, used by Builder.build to pass unknown bytes collected during decode.
   */
  public RadioBegin(Int32Value rad_net_state, Int32Value rad_data_state, Int32Value rad_mcc,
      Int32Value rad_mnc, Int32Value rad_ci_backward_compatibility, Int32Value rad_lac,
      Int32Value rad_bearer, Int32Value rad_rssi, Int32Value rad_band, DoubleValue timing_advance,
      Int32Value earfcn, Int32Value distance_from_cell, Int32Value api, Int32Value lte_bandwidth,
      Int32Value psc_start, Int32Value rnc_start, FloatValue served_signal_start,
      FloatValue signal_quality_start, StringValue apn_start, Int32Value cqi_start,
      FloatValue snr_start, Int32Value pci_start, Int32Value enb_start, Int32Value lte_ci_start,
      Int64Value rad_ci, Int64Value nr_ci, Int32Value nr_tac, Int32Value nr_status,
      Int32Value nr_ss_rsrp, Int32Value nr_ss_rsrq, Int32Value nr_ss_sinr, Int32Value nr_csi_rsrp,
      Int32Value nr_csi_rsrq, Int32Value nr_csi_sinr, Int32Value nr_pci, Int32Value nr_arfcn,
      ByteString unknownFields) {
    // The base keeps the adapter and unknown bytes; unknownFields() returns them to every later
    // method that needs them.
    super(ADAPTER, unknownFields);
    // Assigns each parameter to the same-named final field, with no checks, so nulls are stored as
    // given.
    this.rad_net_state = rad_net_state;
    this.rad_data_state = rad_data_state;
    this.rad_mcc = rad_mcc;
    this.rad_mnc = rad_mnc;
    this.rad_ci_backward_compatibility = rad_ci_backward_compatibility;
    this.rad_lac = rad_lac;
    this.rad_bearer = rad_bearer;
    this.rad_rssi = rad_rssi;
    this.rad_band = rad_band;
    this.timing_advance = timing_advance;
    this.earfcn = earfcn;
    this.distance_from_cell = distance_from_cell;
    this.api = api;
    this.lte_bandwidth = lte_bandwidth;
    this.psc_start = psc_start;
    this.rnc_start = rnc_start;
    this.served_signal_start = served_signal_start;
    this.signal_quality_start = signal_quality_start;
    this.apn_start = apn_start;
    this.cqi_start = cqi_start;
    this.snr_start = snr_start;
    this.pci_start = pci_start;
    this.enb_start = enb_start;
    this.lte_ci_start = lte_ci_start;
    this.rad_ci = rad_ci;
    this.nr_ci = nr_ci;
    this.nr_tac = nr_tac;
    this.nr_status = nr_status;
    this.nr_ss_rsrp = nr_ss_rsrp;
    this.nr_ss_rsrq = nr_ss_rsrq;
    this.nr_ss_sinr = nr_ss_sinr;
    this.nr_csi_rsrp = nr_csi_rsrp;
    this.nr_csi_rsrq = nr_csi_rsrq;
    this.nr_csi_sinr = nr_csi_sinr;
    this.nr_pci = nr_pci;
    this.nr_arfcn = nr_arfcn;
  }

  @Override
  public Builder newBuilder() {
    // Transfers every field and the unknown bytes into a new Builder. redact starts from this
    // copy, so it must list all thirty-six fields; one left out here would come back null from
    // redact.
    Builder builder = new Builder();
    builder.rad_net_state = rad_net_state;
    builder.rad_data_state = rad_data_state;
    builder.rad_mcc = rad_mcc;
    builder.rad_mnc = rad_mnc;
    builder.rad_ci_backward_compatibility = rad_ci_backward_compatibility;
    builder.rad_lac = rad_lac;
    builder.rad_bearer = rad_bearer;
    builder.rad_rssi = rad_rssi;
    builder.rad_band = rad_band;
    builder.timing_advance = timing_advance;
    builder.earfcn = earfcn;
    builder.distance_from_cell = distance_from_cell;
    builder.api = api;
    builder.lte_bandwidth = lte_bandwidth;
    builder.psc_start = psc_start;
    builder.rnc_start = rnc_start;
    builder.served_signal_start = served_signal_start;
    builder.signal_quality_start = signal_quality_start;
    builder.apn_start = apn_start;
    builder.cqi_start = cqi_start;
    builder.snr_start = snr_start;
    builder.pci_start = pci_start;
    builder.enb_start = enb_start;
    builder.lte_ci_start = lte_ci_start;
    builder.rad_ci = rad_ci;
    builder.nr_ci = nr_ci;
    builder.nr_tac = nr_tac;
    builder.nr_status = nr_status;
    builder.nr_ss_rsrp = nr_ss_rsrp;
    builder.nr_ss_rsrq = nr_ss_rsrq;
    builder.nr_ss_sinr = nr_ss_sinr;
    builder.nr_csi_rsrp = nr_csi_rsrp;
    builder.nr_csi_rsrq = nr_csi_rsrq;
    builder.nr_csi_sinr = nr_csi_sinr;
    builder.nr_pci = nr_pci;
    builder.nr_arfcn = nr_arfcn;
    // Without this line, editing a decoded message and rebuilding it would lose any tags the code
    // does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RadioBegin)) return false;
    RadioBegin o = (RadioBegin) other;
    // Checks unknown bytes and then each of the thirty-six fields in tag order, stopping at the
    // first difference. Internal.equals makes null equal only to null, so a field present on one
    // side and absent on the other makes the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rad_net_state, o.rad_net_state)
        && Internal.equals(rad_data_state, o.rad_data_state)
        && Internal.equals(rad_mcc, o.rad_mcc)
        && Internal.equals(rad_mnc, o.rad_mnc)
        && Internal.equals(rad_ci_backward_compatibility, o.rad_ci_backward_compatibility)
        && Internal.equals(rad_lac, o.rad_lac)
        && Internal.equals(rad_bearer, o.rad_bearer)
        && Internal.equals(rad_rssi, o.rad_rssi)
        && Internal.equals(rad_band, o.rad_band)
        && Internal.equals(timing_advance, o.timing_advance)
        && Internal.equals(earfcn, o.earfcn)
        && Internal.equals(distance_from_cell, o.distance_from_cell)
        && Internal.equals(api, o.api)
        && Internal.equals(lte_bandwidth, o.lte_bandwidth)
        && Internal.equals(psc_start, o.psc_start)
        && Internal.equals(rnc_start, o.rnc_start)
        && Internal.equals(served_signal_start, o.served_signal_start)
        && Internal.equals(signal_quality_start, o.signal_quality_start)
        && Internal.equals(apn_start, o.apn_start)
        && Internal.equals(cqi_start, o.cqi_start)
        && Internal.equals(snr_start, o.snr_start)
        && Internal.equals(pci_start, o.pci_start)
        && Internal.equals(enb_start, o.enb_start)
        && Internal.equals(lte_ci_start, o.lte_ci_start)
        && Internal.equals(rad_ci, o.rad_ci)
        && Internal.equals(nr_ci, o.nr_ci)
        && Internal.equals(nr_tac, o.nr_tac)
        && Internal.equals(nr_status, o.nr_status)
        && Internal.equals(nr_ss_rsrp, o.nr_ss_rsrp)
        && Internal.equals(nr_ss_rsrq, o.nr_ss_rsrq)
        && Internal.equals(nr_ss_sinr, o.nr_ss_sinr)
        && Internal.equals(nr_csi_rsrp, o.nr_csi_rsrp)
        && Internal.equals(nr_csi_rsrq, o.nr_csi_rsrq)
        && Internal.equals(nr_csi_sinr, o.nr_csi_sinr)
        && Internal.equals(nr_pci, o.nr_pci)
        && Internal.equals(nr_arfcn, o.nr_arfcn);
  }

  @Override
  public int hashCode() {
    // The value is reused from the base class's cache. All fields are final, so the hash cannot go
    // stale once stored.
    int result = hashCode;
    if (result == 0) {
      // Begins with the unknown-field hash, so extra wire tags change the hash as they change
      // equality, which keeps the two consistent for hashed collections.
      result = unknownFields().hashCode();
      // Each of the thirty-six steps is result*37 plus the field's hash, or 0 if null, wrapping on
      // int overflow. Example: unknown-field hash h with only rad_net_state set to hash r gives
      // (h*37 + r)*37^35; with only nr_arfcn set to n it gives h*37^36 + n.
      result = result * 37 + (rad_net_state != null ? rad_net_state.hashCode() : 0);
      result = result * 37 + (rad_data_state != null ? rad_data_state.hashCode() : 0);
      result = result * 37 + (rad_mcc != null ? rad_mcc.hashCode() : 0);
      result = result * 37 + (rad_mnc != null ? rad_mnc.hashCode() : 0);
      result = result * 37 + (rad_ci_backward_compatibility != null ? rad_ci_backward_compatibility.hashCode() : 0);
      result = result * 37 + (rad_lac != null ? rad_lac.hashCode() : 0);
      result = result * 37 + (rad_bearer != null ? rad_bearer.hashCode() : 0);
      result = result * 37 + (rad_rssi != null ? rad_rssi.hashCode() : 0);
      result = result * 37 + (rad_band != null ? rad_band.hashCode() : 0);
      result = result * 37 + (timing_advance != null ? timing_advance.hashCode() : 0);
      result = result * 37 + (earfcn != null ? earfcn.hashCode() : 0);
      result = result * 37 + (distance_from_cell != null ? distance_from_cell.hashCode() : 0);
      result = result * 37 + (api != null ? api.hashCode() : 0);
      result = result * 37 + (lte_bandwidth != null ? lte_bandwidth.hashCode() : 0);
      result = result * 37 + (psc_start != null ? psc_start.hashCode() : 0);
      result = result * 37 + (rnc_start != null ? rnc_start.hashCode() : 0);
      result = result * 37 + (served_signal_start != null ? served_signal_start.hashCode() : 0);
      result = result * 37 + (signal_quality_start != null ? signal_quality_start.hashCode() : 0);
      result = result * 37 + (apn_start != null ? apn_start.hashCode() : 0);
      result = result * 37 + (cqi_start != null ? cqi_start.hashCode() : 0);
      result = result * 37 + (snr_start != null ? snr_start.hashCode() : 0);
      result = result * 37 + (pci_start != null ? pci_start.hashCode() : 0);
      result = result * 37 + (enb_start != null ? enb_start.hashCode() : 0);
      result = result * 37 + (lte_ci_start != null ? lte_ci_start.hashCode() : 0);
      result = result * 37 + (rad_ci != null ? rad_ci.hashCode() : 0);
      result = result * 37 + (nr_ci != null ? nr_ci.hashCode() : 0);
      result = result * 37 + (nr_tac != null ? nr_tac.hashCode() : 0);
      result = result * 37 + (nr_status != null ? nr_status.hashCode() : 0);
      result = result * 37 + (nr_ss_rsrp != null ? nr_ss_rsrp.hashCode() : 0);
      result = result * 37 + (nr_ss_rsrq != null ? nr_ss_rsrq.hashCode() : 0);
      result = result * 37 + (nr_ss_sinr != null ? nr_ss_sinr.hashCode() : 0);
      result = result * 37 + (nr_csi_rsrp != null ? nr_csi_rsrp.hashCode() : 0);
      result = result * 37 + (nr_csi_rsrq != null ? nr_csi_rsrq.hashCode() : 0);
      result = result * 37 + (nr_csi_sinr != null ? nr_csi_sinr.hashCode() : 0);
      result = result * 37 + (nr_pci != null ? nr_pci.hashCode() : 0);
      result = result * 37 + (nr_arfcn != null ? nr_arfcn.hashCode() : 0);
      // Stores the result for later calls. A total of exactly 0 is indistinguishable from "not
      // cached" and is recomputed every time.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Builds the text from present fields only, in tag order, each prefixed with ", ".
    StringBuilder builder = new StringBuilder();
    // Each nested value is appended through its own toString, so the output format for each field
    // depends on its wrapper type.
    if (rad_net_state != null) builder.append(", rad_net_state=").append(rad_net_state);
    if (rad_data_state != null) builder.append(", rad_data_state=").append(rad_data_state);
    if (rad_mcc != null) builder.append(", rad_mcc=").append(rad_mcc);
    if (rad_mnc != null) builder.append(", rad_mnc=").append(rad_mnc);
    if (rad_ci_backward_compatibility != null) builder.append(", rad_ci_backward_compatibility=").append(rad_ci_backward_compatibility);
    if (rad_lac != null) builder.append(", rad_lac=").append(rad_lac);
    if (rad_bearer != null) builder.append(", rad_bearer=").append(rad_bearer);
    if (rad_rssi != null) builder.append(", rad_rssi=").append(rad_rssi);
    if (rad_band != null) builder.append(", rad_band=").append(rad_band);
    if (timing_advance != null) builder.append(", timing_advance=").append(timing_advance);
    if (earfcn != null) builder.append(", earfcn=").append(earfcn);
    if (distance_from_cell != null) builder.append(", distance_from_cell=").append(distance_from_cell);
    if (api != null) builder.append(", api=").append(api);
    if (lte_bandwidth != null) builder.append(", lte_bandwidth=").append(lte_bandwidth);
    if (psc_start != null) builder.append(", psc_start=").append(psc_start);
    if (rnc_start != null) builder.append(", rnc_start=").append(rnc_start);
    if (served_signal_start != null) builder.append(", served_signal_start=").append(served_signal_start);
    if (signal_quality_start != null) builder.append(", signal_quality_start=").append(signal_quality_start);
    if (apn_start != null) builder.append(", apn_start=").append(apn_start);
    if (cqi_start != null) builder.append(", cqi_start=").append(cqi_start);
    if (snr_start != null) builder.append(", snr_start=").append(snr_start);
    if (pci_start != null) builder.append(", pci_start=").append(pci_start);
    if (enb_start != null) builder.append(", enb_start=").append(enb_start);
    if (lte_ci_start != null) builder.append(", lte_ci_start=").append(lte_ci_start);
    if (rad_ci != null) builder.append(", rad_ci=").append(rad_ci);
    if (nr_ci != null) builder.append(", nr_ci=").append(nr_ci);
    if (nr_tac != null) builder.append(", nr_tac=").append(nr_tac);
    if (nr_status != null) builder.append(", nr_status=").append(nr_status);
    if (nr_ss_rsrp != null) builder.append(", nr_ss_rsrp=").append(nr_ss_rsrp);
    if (nr_ss_rsrq != null) builder.append(", nr_ss_rsrq=").append(nr_ss_rsrq);
    if (nr_ss_sinr != null) builder.append(", nr_ss_sinr=").append(nr_ss_sinr);
    if (nr_csi_rsrp != null) builder.append(", nr_csi_rsrp=").append(nr_csi_rsrp);
    if (nr_csi_rsrq != null) builder.append(", nr_csi_rsrq=").append(nr_csi_rsrq);
    if (nr_csi_sinr != null) builder.append(", nr_csi_sinr=").append(nr_csi_sinr);
    if (nr_pci != null) builder.append(", nr_pci=").append(nr_pci);
    if (nr_arfcn != null) builder.append(", nr_arfcn=").append(nr_arfcn);
    // Turns the first ", " into "RadioBegin{". For example, only rad_mcc and nr_pci set give
    // RadioBegin{rad_mcc=..., nr_pci=...}; with nothing set the empty buffer becomes RadioBegin{},
    // since the end index is clamped. Unknown bytes are not shown.
    return builder.replace(0, 2, "RadioBegin{").append('}').toString();
  }

  /**
   * Mutable holder for the thirty-six values plus unknown bytes kept by the base Message.Builder.
   * It can be reused, and each build call snapshots the current fields.
   */
  public static final class Builder extends Message.Builder<RadioBegin, Builder> {
    /**
     * Builder fields are public and non-final. redact writes them directly, and decode fills them
     * through the setters below.
     */
    public Int32Value rad_net_state;

    public Int32Value rad_data_state;

    public Int32Value rad_mcc;

    public Int32Value rad_mnc;

    public Int32Value rad_ci_backward_compatibility;

    public Int32Value rad_lac;

    public Int32Value rad_bearer;

    public Int32Value rad_rssi;

    public Int32Value rad_band;

    /**
     * Typed as DoubleValue to match tag 10's adapter; giving it any other wrapper type would break
     * the constructor call in build.
     */
    public DoubleValue timing_advance;

    public Int32Value earfcn;

    public Int32Value distance_from_cell;

    public Int32Value api;

    public Int32Value lte_bandwidth;

    public Int32Value psc_start;

    public Int32Value rnc_start;

    public FloatValue served_signal_start;

    public FloatValue signal_quality_start;

    public StringValue apn_start;

    public Int32Value cqi_start;

    public FloatValue snr_start;

    public Int32Value pci_start;

    public Int32Value enb_start;

    public Int32Value lte_ci_start;

    /**
     * rad_ci and nr_ci stay Int64Value here as in the message, so the two long-valued fields keep
     * their type from builder to message.
     */
    public Int64Value rad_ci;

    public Int64Value nr_ci;

    public Int32Value nr_tac;

    public Int32Value nr_status;

    public Int32Value nr_ss_rsrp;

    public Int32Value nr_ss_rsrq;

    public Int32Value nr_ss_sinr;

    public Int32Value nr_csi_rsrp;

    public Int32Value nr_csi_rsrq;

    public Int32Value nr_csi_sinr;

    public Int32Value nr_pci;

    public Int32Value nr_arfcn;

    /**
     * Starts with every field null and no unknown bytes, which builds a message that encodes to
     * zero bytes.
     */
    public Builder() {
    }

    /**
     * Each setter assigns and returns this. There is no validation, so any value, null included,
     * passes straight to build.
     */
    public Builder rad_net_state(Int32Value rad_net_state) {
      this.rad_net_state = rad_net_state;
      return this;
    }

    public Builder rad_data_state(Int32Value rad_data_state) {
      this.rad_data_state = rad_data_state;
      return this;
    }

    public Builder rad_mcc(Int32Value rad_mcc) {
      this.rad_mcc = rad_mcc;
      return this;
    }

    public Builder rad_mnc(Int32Value rad_mnc) {
      this.rad_mnc = rad_mnc;
      return this;
    }

    /**
     * Writes only the tag 5 field; rad_ci at tag 25 must be set on its own through rad_ci.
     */
    public Builder rad_ci_backward_compatibility(Int32Value rad_ci_backward_compatibility) {
      this.rad_ci_backward_compatibility = rad_ci_backward_compatibility;
      return this;
    }

    public Builder rad_lac(Int32Value rad_lac) {
      this.rad_lac = rad_lac;
      return this;
    }

    public Builder rad_bearer(Int32Value rad_bearer) {
      this.rad_bearer = rad_bearer;
      return this;
    }

    public Builder rad_rssi(Int32Value rad_rssi) {
      this.rad_rssi = rad_rssi;
      return this;
    }

    public Builder rad_band(Int32Value rad_band) {
      this.rad_band = rad_band;
      return this;
    }

    /**
     * Takes a DoubleValue, which decode supplies from DoubleValue.ADAPTER for tag 10.
     */
    public Builder timing_advance(DoubleValue timing_advance) {
      this.timing_advance = timing_advance;
      return this;
    }

    public Builder earfcn(Int32Value earfcn) {
      this.earfcn = earfcn;
      return this;
    }

    public Builder distance_from_cell(Int32Value distance_from_cell) {
      this.distance_from_cell = distance_from_cell;
      return this;
    }

    public Builder api(Int32Value api) {
      this.api = api;
      return this;
    }

    public Builder lte_bandwidth(Int32Value lte_bandwidth) {
      this.lte_bandwidth = lte_bandwidth;
      return this;
    }

    public Builder psc_start(Int32Value psc_start) {
      this.psc_start = psc_start;
      return this;
    }

    public Builder rnc_start(Int32Value rnc_start) {
      this.rnc_start = rnc_start;
      return this;
    }

    public Builder served_signal_start(FloatValue served_signal_start) {
      this.served_signal_start = served_signal_start;
      return this;
    }

    public Builder signal_quality_start(FloatValue signal_quality_start) {
      this.signal_quality_start = signal_quality_start;
      return this;
    }

    /**
     * Takes a StringValue; decode supplies it from tag 19.
     */
    public Builder apn_start(StringValue apn_start) {
      this.apn_start = apn_start;
      return this;
    }

    public Builder cqi_start(Int32Value cqi_start) {
      this.cqi_start = cqi_start;
      return this;
    }

    public Builder snr_start(FloatValue snr_start) {
      this.snr_start = snr_start;
      return this;
    }

    public Builder pci_start(Int32Value pci_start) {
      this.pci_start = pci_start;
      return this;
    }

    public Builder enb_start(Int32Value enb_start) {
      this.enb_start = enb_start;
      return this;
    }

    public Builder lte_ci_start(Int32Value lte_ci_start) {
      this.lte_ci_start = lte_ci_start;
      return this;
    }

    /**
     * Setting rad_ci does not touch rad_ci_backward_compatibility, and the reverse is also true.
     */
    public Builder rad_ci(Int64Value rad_ci) {
      this.rad_ci = rad_ci;
      return this;
    }

    public Builder nr_ci(Int64Value nr_ci) {
      this.nr_ci = nr_ci;
      return this;
    }

    public Builder nr_tac(Int32Value nr_tac) {
      this.nr_tac = nr_tac;
      return this;
    }

    public Builder nr_status(Int32Value nr_status) {
      this.nr_status = nr_status;
      return this;
    }

    public Builder nr_ss_rsrp(Int32Value nr_ss_rsrp) {
      this.nr_ss_rsrp = nr_ss_rsrp;
      return this;
    }

    public Builder nr_ss_rsrq(Int32Value nr_ss_rsrq) {
      this.nr_ss_rsrq = nr_ss_rsrq;
      return this;
    }

    public Builder nr_ss_sinr(Int32Value nr_ss_sinr) {
      this.nr_ss_sinr = nr_ss_sinr;
      return this;
    }

    public Builder nr_csi_rsrp(Int32Value nr_csi_rsrp) {
      this.nr_csi_rsrp = nr_csi_rsrp;
      return this;
    }

    public Builder nr_csi_rsrq(Int32Value nr_csi_rsrq) {
      this.nr_csi_rsrq = nr_csi_rsrq;
      return this;
    }

    public Builder nr_csi_sinr(Int32Value nr_csi_sinr) {
      this.nr_csi_sinr = nr_csi_sinr;
      return this;
    }

    public Builder nr_pci(Int32Value nr_pci) {
      this.nr_pci = nr_pci;
      return this;
    }

    /**
     * nr_arfcn is the highest tag, 36, and the last value folded into hashCode.
     */
    public Builder nr_arfcn(Int32Value nr_arfcn) {
      this.nr_arfcn = nr_arfcn;
      return this;
    }

    @Override
    public RadioBegin build() {
      // Arguments follow constructor order exactly. buildUnknownFields supplies the bytes that
      // decode's default branch collected, or that newBuilder copied.
      return new RadioBegin(rad_net_state, rad_data_state, rad_mcc, rad_mnc, rad_ci_backward_compatibility, rad_lac, rad_bearer, rad_rssi, rad_band, timing_advance, earfcn, distance_from_cell, api, lte_bandwidth, psc_start, rnc_start, served_signal_start, signal_quality_start, apn_start, cqi_start, snr_start, pci_start, enb_start, lte_ci_start, rad_ci, nr_ci, nr_tac, nr_status, nr_ss_rsrp, nr_ss_rsrq, nr_ss_sinr, nr_csi_rsrp, nr_csi_rsrq, nr_csi_sinr, nr_pci, nr_arfcn, super.buildUnknownFields());
    }
  }

  /**
   * Handles every byte-level conversion for RadioBegin. The tag for each field must agree across
   * encodedSize, encode and decode, or values will read back under the wrong name.
   */
  public static final class ProtoAdapter_RadioBegin extends ProtoAdapter<RadioBegin> {
    public ProtoAdapter_RadioBegin() {
      // LENGTH_DELIMITED makes an enclosing message prefix a RadioBegin with its byte count, taken
      // from encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, RadioBegin.class);
    }

    @Override
    public int encodedSize(RadioBegin value) {
      // Sums each present field's encoded size with its tag, plus the unknown bytes; null fields
      // contribute 0. Tags 16 to 36 each include a two-byte key in their size, as computed by
      // encodedSizeWithTag.
      return (value.rad_net_state != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.rad_net_state) : 0)
          + (value.rad_data_state != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.rad_data_state) : 0)
          + (value.rad_mcc != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.rad_mcc) : 0)
          + (value.rad_mnc != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.rad_mnc) : 0)
          + (value.rad_ci_backward_compatibility != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.rad_ci_backward_compatibility) : 0)
          + (value.rad_lac != null ? Int32Value.ADAPTER.encodedSizeWithTag(6, value.rad_lac) : 0)
          + (value.rad_bearer != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.rad_bearer) : 0)
          + (value.rad_rssi != null ? Int32Value.ADAPTER.encodedSizeWithTag(8, value.rad_rssi) : 0)
          + (value.rad_band != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.rad_band) : 0)
          + (value.timing_advance != null ? DoubleValue.ADAPTER.encodedSizeWithTag(10, value.timing_advance) : 0)
          + (value.earfcn != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.earfcn) : 0)
          + (value.distance_from_cell != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.distance_from_cell) : 0)
          + (value.api != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.api) : 0)
          + (value.lte_bandwidth != null ? Int32Value.ADAPTER.encodedSizeWithTag(14, value.lte_bandwidth) : 0)
          + (value.psc_start != null ? Int32Value.ADAPTER.encodedSizeWithTag(15, value.psc_start) : 0)
          + (value.rnc_start != null ? Int32Value.ADAPTER.encodedSizeWithTag(16, value.rnc_start) : 0)
          + (value.served_signal_start != null ? FloatValue.ADAPTER.encodedSizeWithTag(17, value.served_signal_start) : 0)
          + (value.signal_quality_start != null ? FloatValue.ADAPTER.encodedSizeWithTag(18, value.signal_quality_start) : 0)
          + (value.apn_start != null ? StringValue.ADAPTER.encodedSizeWithTag(19, value.apn_start) : 0)
          + (value.cqi_start != null ? Int32Value.ADAPTER.encodedSizeWithTag(20, value.cqi_start) : 0)
          + (value.snr_start != null ? FloatValue.ADAPTER.encodedSizeWithTag(21, value.snr_start) : 0)
          + (value.pci_start != null ? Int32Value.ADAPTER.encodedSizeWithTag(22, value.pci_start) : 0)
          + (value.enb_start != null ? Int32Value.ADAPTER.encodedSizeWithTag(23, value.enb_start) : 0)
          + (value.lte_ci_start != null ? Int32Value.ADAPTER.encodedSizeWithTag(24, value.lte_ci_start) : 0)
          + (value.rad_ci != null ? Int64Value.ADAPTER.encodedSizeWithTag(25, value.rad_ci) : 0)
          + (value.nr_ci != null ? Int64Value.ADAPTER.encodedSizeWithTag(26, value.nr_ci) : 0)
          + (value.nr_tac != null ? Int32Value.ADAPTER.encodedSizeWithTag(27, value.nr_tac) : 0)
          + (value.nr_status != null ? Int32Value.ADAPTER.encodedSizeWithTag(28, value.nr_status) : 0)
          + (value.nr_ss_rsrp != null ? Int32Value.ADAPTER.encodedSizeWithTag(29, value.nr_ss_rsrp) : 0)
          + (value.nr_ss_rsrq != null ? Int32Value.ADAPTER.encodedSizeWithTag(30, value.nr_ss_rsrq) : 0)
          + (value.nr_ss_sinr != null ? Int32Value.ADAPTER.encodedSizeWithTag(31, value.nr_ss_sinr) : 0)
          + (value.nr_csi_rsrp != null ? Int32Value.ADAPTER.encodedSizeWithTag(32, value.nr_csi_rsrp) : 0)
          + (value.nr_csi_rsrq != null ? Int32Value.ADAPTER.encodedSizeWithTag(33, value.nr_csi_rsrq) : 0)
          + (value.nr_csi_sinr != null ? Int32Value.ADAPTER.encodedSizeWithTag(34, value.nr_csi_sinr) : 0)
          + (value.nr_pci != null ? Int32Value.ADAPTER.encodedSizeWithTag(35, value.nr_pci) : 0)
          + (value.nr_arfcn != null ? Int32Value.ADAPTER.encodedSizeWithTag(36, value.nr_arfcn) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RadioBegin value) throws IOException {
      // Writes tags 1 to 36 in ascending order and skips nulls. Each call writes the field key and
      // the nested value through that field's own adapter.
      if (value.rad_net_state != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.rad_net_state);
      if (value.rad_data_state != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.rad_data_state);
      if (value.rad_mcc != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.rad_mcc);
      if (value.rad_mnc != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.rad_mnc);
      if (value.rad_ci_backward_compatibility != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.rad_ci_backward_compatibility);
      if (value.rad_lac != null) Int32Value.ADAPTER.encodeWithTag(writer, 6, value.rad_lac);
      if (value.rad_bearer != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.rad_bearer);
      if (value.rad_rssi != null) Int32Value.ADAPTER.encodeWithTag(writer, 8, value.rad_rssi);
      if (value.rad_band != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.rad_band);
      if (value.timing_advance != null) DoubleValue.ADAPTER.encodeWithTag(writer, 10, value.timing_advance);
      if (value.earfcn != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.earfcn);
      if (value.distance_from_cell != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.distance_from_cell);
      if (value.api != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.api);
      if (value.lte_bandwidth != null) Int32Value.ADAPTER.encodeWithTag(writer, 14, value.lte_bandwidth);
      if (value.psc_start != null) Int32Value.ADAPTER.encodeWithTag(writer, 15, value.psc_start);
      // Tag 16 is the first field whose key takes two bytes, which matches what encodedSize
      // counted for it.
      if (value.rnc_start != null) Int32Value.ADAPTER.encodeWithTag(writer, 16, value.rnc_start);
      if (value.served_signal_start != null) FloatValue.ADAPTER.encodeWithTag(writer, 17, value.served_signal_start);
      if (value.signal_quality_start != null) FloatValue.ADAPTER.encodeWithTag(writer, 18, value.signal_quality_start);
      if (value.apn_start != null) StringValue.ADAPTER.encodeWithTag(writer, 19, value.apn_start);
      if (value.cqi_start != null) Int32Value.ADAPTER.encodeWithTag(writer, 20, value.cqi_start);
      if (value.snr_start != null) FloatValue.ADAPTER.encodeWithTag(writer, 21, value.snr_start);
      if (value.pci_start != null) Int32Value.ADAPTER.encodeWithTag(writer, 22, value.pci_start);
      if (value.enb_start != null) Int32Value.ADAPTER.encodeWithTag(writer, 23, value.enb_start);
      if (value.lte_ci_start != null) Int32Value.ADAPTER.encodeWithTag(writer, 24, value.lte_ci_start);
      if (value.rad_ci != null) Int64Value.ADAPTER.encodeWithTag(writer, 25, value.rad_ci);
      if (value.nr_ci != null) Int64Value.ADAPTER.encodeWithTag(writer, 26, value.nr_ci);
      if (value.nr_tac != null) Int32Value.ADAPTER.encodeWithTag(writer, 27, value.nr_tac);
      if (value.nr_status != null) Int32Value.ADAPTER.encodeWithTag(writer, 28, value.nr_status);
      if (value.nr_ss_rsrp != null) Int32Value.ADAPTER.encodeWithTag(writer, 29, value.nr_ss_rsrp);
      if (value.nr_ss_rsrq != null) Int32Value.ADAPTER.encodeWithTag(writer, 30, value.nr_ss_rsrq);
      if (value.nr_ss_sinr != null) Int32Value.ADAPTER.encodeWithTag(writer, 31, value.nr_ss_sinr);
      if (value.nr_csi_rsrp != null) Int32Value.ADAPTER.encodeWithTag(writer, 32, value.nr_csi_rsrp);
      if (value.nr_csi_rsrq != null) Int32Value.ADAPTER.encodeWithTag(writer, 33, value.nr_csi_rsrq);
      if (value.nr_csi_sinr != null) Int32Value.ADAPTER.encodeWithTag(writer, 34, value.nr_csi_sinr);
      if (value.nr_pci != null) Int32Value.ADAPTER.encodeWithTag(writer, 35, value.nr_pci);
      if (value.nr_arfcn != null) Int32Value.ADAPTER.encodeWithTag(writer, 36, value.nr_arfcn);
      // Appends the unknown bytes after tag 36. Re-encoding a decoded message therefore moves
      // unmodelled tags to the end but keeps their content.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RadioBegin decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Limits reading to this message's bytes; the returned token has to reach endMessage below.
      long token = reader.beginMessage();
      // nextTag returns -1 when the scoped bytes are used up, which ends the loop even if more of
      // the parent's fields follow.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The case labels must match the tags in encode. Input order does not matter, and a
          // duplicate tag overwrites the earlier value.
          case 1: builder.rad_net_state(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.rad_data_state(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.rad_mcc(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.rad_mnc(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.rad_ci_backward_compatibility(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.rad_lac(Int32Value.ADAPTER.decode(reader)); break;
          case 7: builder.rad_bearer(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.rad_rssi(Int32Value.ADAPTER.decode(reader)); break;
          case 9: builder.rad_band(Int32Value.ADAPTER.decode(reader)); break;
          // Tag 10 is read as a DoubleValue; reading it with another adapter would leave the
          // reader misaligned for the remaining fields.
          case 10: builder.timing_advance(DoubleValue.ADAPTER.decode(reader)); break;
          case 11: builder.earfcn(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.distance_from_cell(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.api(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.lte_bandwidth(Int32Value.ADAPTER.decode(reader)); break;
          case 15: builder.psc_start(Int32Value.ADAPTER.decode(reader)); break;
          case 16: builder.rnc_start(Int32Value.ADAPTER.decode(reader)); break;
          case 17: builder.served_signal_start(FloatValue.ADAPTER.decode(reader)); break;
          case 18: builder.signal_quality_start(FloatValue.ADAPTER.decode(reader)); break;
          case 19: builder.apn_start(StringValue.ADAPTER.decode(reader)); break;
          case 20: builder.cqi_start(Int32Value.ADAPTER.decode(reader)); break;
          case 21: builder.snr_start(FloatValue.ADAPTER.decode(reader)); break;
          case 22: builder.pci_start(Int32Value.ADAPTER.decode(reader)); break;
          case 23: builder.enb_start(Int32Value.ADAPTER.decode(reader)); break;
          case 24: builder.lte_ci_start(Int32Value.ADAPTER.decode(reader)); break;
          // Tags 25 and 26 go through Int64Value.ADAPTER, the same adapter encode uses for them.
          case 25: builder.rad_ci(Int64Value.ADAPTER.decode(reader)); break;
          case 26: builder.nr_ci(Int64Value.ADAPTER.decode(reader)); break;
          case 27: builder.nr_tac(Int32Value.ADAPTER.decode(reader)); break;
          case 28: builder.nr_status(Int32Value.ADAPTER.decode(reader)); break;
          case 29: builder.nr_ss_rsrp(Int32Value.ADAPTER.decode(reader)); break;
          case 30: builder.nr_ss_rsrq(Int32Value.ADAPTER.decode(reader)); break;
          case 31: builder.nr_ss_sinr(Int32Value.ADAPTER.decode(reader)); break;
          case 32: builder.nr_csi_rsrp(Int32Value.ADAPTER.decode(reader)); break;
          case 33: builder.nr_csi_rsrq(Int32Value.ADAPTER.decode(reader)); break;
          case 34: builder.nr_csi_sinr(Int32Value.ADAPTER.decode(reader)); break;
          case 35: builder.nr_pci(Int32Value.ADAPTER.decode(reader)); break;
          case 36: builder.nr_arfcn(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // The peeked wire type selects a raw adapter that reads exactly one value, so an
            // unknown tag, such as 37 from a newer writer, is skipped correctly and kept for
            // encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Restores the reader's earlier limit using the token from beginMessage, so the caller can
      // go on reading its own fields.
      reader.endMessage(token);
      // build includes the collected unknown bytes, so they survive a decode, edit and encode
      // cycle.
      return builder.build();
    }

    @Override
    public RadioBegin redact(RadioBegin value) {
      // Copies the value first, so redact never changes its argument.
      Builder builder = value.newBuilder();
      // Each present field is passed through its own adapter's redact and assigned back; null
      // fields are left null. The adapter type on each line must match the field's type, as in
      // decode.
      if (builder.rad_net_state != null) builder.rad_net_state = Int32Value.ADAPTER.redact(builder.rad_net_state);
      if (builder.rad_data_state != null) builder.rad_data_state = Int32Value.ADAPTER.redact(builder.rad_data_state);
      if (builder.rad_mcc != null) builder.rad_mcc = Int32Value.ADAPTER.redact(builder.rad_mcc);
      if (builder.rad_mnc != null) builder.rad_mnc = Int32Value.ADAPTER.redact(builder.rad_mnc);
      if (builder.rad_ci_backward_compatibility != null) builder.rad_ci_backward_compatibility = Int32Value.ADAPTER.redact(builder.rad_ci_backward_compatibility);
      if (builder.rad_lac != null) builder.rad_lac = Int32Value.ADAPTER.redact(builder.rad_lac);
      if (builder.rad_bearer != null) builder.rad_bearer = Int32Value.ADAPTER.redact(builder.rad_bearer);
      if (builder.rad_rssi != null) builder.rad_rssi = Int32Value.ADAPTER.redact(builder.rad_rssi);
      if (builder.rad_band != null) builder.rad_band = Int32Value.ADAPTER.redact(builder.rad_band);
      if (builder.timing_advance != null) builder.timing_advance = DoubleValue.ADAPTER.redact(builder.timing_advance);
      if (builder.earfcn != null) builder.earfcn = Int32Value.ADAPTER.redact(builder.earfcn);
      if (builder.distance_from_cell != null) builder.distance_from_cell = Int32Value.ADAPTER.redact(builder.distance_from_cell);
      if (builder.api != null) builder.api = Int32Value.ADAPTER.redact(builder.api);
      if (builder.lte_bandwidth != null) builder.lte_bandwidth = Int32Value.ADAPTER.redact(builder.lte_bandwidth);
      if (builder.psc_start != null) builder.psc_start = Int32Value.ADAPTER.redact(builder.psc_start);
      if (builder.rnc_start != null) builder.rnc_start = Int32Value.ADAPTER.redact(builder.rnc_start);
      if (builder.served_signal_start != null) builder.served_signal_start = FloatValue.ADAPTER.redact(builder.served_signal_start);
      if (builder.signal_quality_start != null) builder.signal_quality_start = FloatValue.ADAPTER.redact(builder.signal_quality_start);
      // The text field at tag 19 is redacted by StringValue.ADAPTER like any other nested value.
      if (builder.apn_start != null) builder.apn_start = StringValue.ADAPTER.redact(builder.apn_start);
      if (builder.cqi_start != null) builder.cqi_start = Int32Value.ADAPTER.redact(builder.cqi_start);
      if (builder.snr_start != null) builder.snr_start = FloatValue.ADAPTER.redact(builder.snr_start);
      if (builder.pci_start != null) builder.pci_start = Int32Value.ADAPTER.redact(builder.pci_start);
      if (builder.enb_start != null) builder.enb_start = Int32Value.ADAPTER.redact(builder.enb_start);
      if (builder.lte_ci_start != null) builder.lte_ci_start = Int32Value.ADAPTER.redact(builder.lte_ci_start);
      if (builder.rad_ci != null) builder.rad_ci = Int64Value.ADAPTER.redact(builder.rad_ci);
      if (builder.nr_ci != null) builder.nr_ci = Int64Value.ADAPTER.redact(builder.nr_ci);
      if (builder.nr_tac != null) builder.nr_tac = Int32Value.ADAPTER.redact(builder.nr_tac);
      if (builder.nr_status != null) builder.nr_status = Int32Value.ADAPTER.redact(builder.nr_status);
      if (builder.nr_ss_rsrp != null) builder.nr_ss_rsrp = Int32Value.ADAPTER.redact(builder.nr_ss_rsrp);
      if (builder.nr_ss_rsrq != null) builder.nr_ss_rsrq = Int32Value.ADAPTER.redact(builder.nr_ss_rsrq);
      if (builder.nr_ss_sinr != null) builder.nr_ss_sinr = Int32Value.ADAPTER.redact(builder.nr_ss_sinr);
      if (builder.nr_csi_rsrp != null) builder.nr_csi_rsrp = Int32Value.ADAPTER.redact(builder.nr_csi_rsrp);
      if (builder.nr_csi_rsrq != null) builder.nr_csi_rsrq = Int32Value.ADAPTER.redact(builder.nr_csi_rsrq);
      if (builder.nr_csi_sinr != null) builder.nr_csi_sinr = Int32Value.ADAPTER.redact(builder.nr_csi_sinr);
      if (builder.nr_pci != null) builder.nr_pci = Int32Value.ADAPTER.redact(builder.nr_pci);
      if (builder.nr_arfcn != null) builder.nr_arfcn = Int32Value.ADAPTER.redact(builder.nr_arfcn);
      // Drops unknown bytes, since no adapter is known for them; the redacted copy holds only
      // modelled tags.
      builder.clearUnknownFields();
      // Returns a new message; because newBuilder copied every field, any field not changed above
      // keeps its original value.
      return builder.build();
    }
  }
}
