/*
 * Defines an immutable protobuf message of fifteen optional wrapped values: fourteen Int32Value
 * fields and one BoolValue at tag 6. A mutable Builder and a ProtoAdapter convert it to and from
 * the wire format through the Wire runtime. Decoding reads tags into a Builder and calls build(),
 * which hands the fields and any unrecognised bytes to the full constructor. Encoding walks tags 1
 * to 15 in order, then appends those preserved bytes. To derive a changed copy, call newBuilder(),
 * set fields and call build(), since every message field is final.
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
 * WifiAccessPointEnd part of a KPI. Every field is optional, and null means "not reported".
 */
public final class WifiAccessPointEnd extends Message<WifiAccessPointEnd, WifiAccessPointEnd.Builder> {
  /**
   * Single shared adapter for this type; the constructor passes it to Message, and other messages
   * reach it through the string named in their WireField annotations, so it must stay a public
   * static field called ADAPTER.
   */
  public static final ProtoAdapter<WifiAccessPointEnd> ADAPTER = new ProtoAdapter_WifiAccessPointEnd();

  /**
   * Fixed serial version; Message is serializable, and changing this value makes previously
   * serialized instances unreadable.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Each WireField pairs a field with its protobuf tag and adapter; the tag numbers here must
   * match those used in encodedSize, encode and decode below, or a value would be written under
   * one number and read back under another.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_5g_best_channel_end;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_5g_best_signal_margin_end;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_concurrent_ap_end;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_5g_free_channel_end;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_concurrent_rssi_end;

  /**
   * The only field whose adapter is BoolValue rather than Int32Value; every switch, size and
   * redact branch for tag 6 must use BoolValue.ADAPTER to match.
   */
  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue wifi_ap_multi_frequency_end;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_worst_interferer_margin_end;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_24g_aps_end;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_5g_aps_end;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_sinr_interfering_aps_end;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_rssi_interfering_aps_end;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_repeaters_end;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_24g_repeaters_end;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_5g_repeaters_end;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value wifi_ap_best_repeater_margin_end;

  /**
   * Convenience constructor for code that has no unrecognised fields to carry; it delegates with
   * ByteString.EMPTY, so such a message encodes only its fifteen known tags.
   */
  public WifiAccessPointEnd(Int32Value wifi_5g_best_channel_end,
      Int32Value wifi_5g_best_signal_margin_end, Int32Value wifi_concurrent_ap_end,
      Int32Value wifi_5g_free_channel_end, Int32Value wifi_concurrent_rssi_end,
      BoolValue wifi_ap_multi_frequency_end, Int32Value wifi_ap_worst_interferer_margin_end,
      Int32Value wifi_ap_24g_aps_end, Int32Value wifi_ap_5g_aps_end,
      Int32Value wifi_ap_sinr_interfering_aps_end, Int32Value wifi_ap_rssi_interfering_aps_end,
      Int32Value wifi_ap_repeaters_end, Int32Value wifi_ap_24g_repeaters_end,
      Int32Value wifi_ap_5g_repeaters_end, Int32Value wifi_ap_best_repeater_margin_end) {
    // Arguments are passed positionally and in tag order, so reordering parameters of the same
    // type would compile yet silently swap fields.
    this(wifi_5g_best_channel_end, wifi_5g_best_signal_margin_end, wifi_concurrent_ap_end, wifi_5g_free_channel_end, wifi_concurrent_rssi_end, wifi_ap_multi_frequency_end, wifi_ap_worst_interferer_margin_end, wifi_ap_24g_aps_end, wifi_ap_5g_aps_end, wifi_ap_sinr_interfering_aps_end, wifi_ap_rssi_interfering_aps_end, wifi_ap_repeaters_end, wifi_ap_24g_repeaters_end, wifi_ap_5g_repeaters_end, wifi_ap_best_repeater_margin_end, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(); unknownFields holds bytes for tags this class does not
   * recognise, already in wire form, so they can be written back unchanged.
   */
  public WifiAccessPointEnd(Int32Value wifi_5g_best_channel_end,
      Int32Value wifi_5g_best_signal_margin_end, Int32Value wifi_concurrent_ap_end,
      Int32Value wifi_5g_free_channel_end, Int32Value wifi_concurrent_rssi_end,
      BoolValue wifi_ap_multi_frequency_end, Int32Value wifi_ap_worst_interferer_margin_end,
      Int32Value wifi_ap_24g_aps_end, Int32Value wifi_ap_5g_aps_end,
      Int32Value wifi_ap_sinr_interfering_aps_end, Int32Value wifi_ap_rssi_interfering_aps_end,
      Int32Value wifi_ap_repeaters_end, Int32Value wifi_ap_24g_repeaters_end,
      Int32Value wifi_ap_5g_repeaters_end, Int32Value wifi_ap_best_repeater_margin_end,
      ByteString unknownFields) {
    // Message stores the adapter and the unknown bytes; unknownFields() later returns exactly this
    // value.
    super(ADAPTER, unknownFields);
    this.wifi_5g_best_channel_end = wifi_5g_best_channel_end;
    this.wifi_5g_best_signal_margin_end = wifi_5g_best_signal_margin_end;
    this.wifi_concurrent_ap_end = wifi_concurrent_ap_end;
    this.wifi_5g_free_channel_end = wifi_5g_free_channel_end;
    this.wifi_concurrent_rssi_end = wifi_concurrent_rssi_end;
    this.wifi_ap_multi_frequency_end = wifi_ap_multi_frequency_end;
    this.wifi_ap_worst_interferer_margin_end = wifi_ap_worst_interferer_margin_end;
    this.wifi_ap_24g_aps_end = wifi_ap_24g_aps_end;
    this.wifi_ap_5g_aps_end = wifi_ap_5g_aps_end;
    this.wifi_ap_sinr_interfering_aps_end = wifi_ap_sinr_interfering_aps_end;
    this.wifi_ap_rssi_interfering_aps_end = wifi_ap_rssi_interfering_aps_end;
    this.wifi_ap_repeaters_end = wifi_ap_repeaters_end;
    this.wifi_ap_24g_repeaters_end = wifi_ap_24g_repeaters_end;
    this.wifi_ap_5g_repeaters_end = wifi_ap_5g_repeaters_end;
    this.wifi_ap_best_repeater_margin_end = wifi_ap_best_repeater_margin_end;
  }

  /**
   * Produces a Builder carrying the same field references and unknown bytes, so calling build() on
   * it without changes yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wifi_5g_best_channel_end = wifi_5g_best_channel_end;
    builder.wifi_5g_best_signal_margin_end = wifi_5g_best_signal_margin_end;
    builder.wifi_concurrent_ap_end = wifi_concurrent_ap_end;
    builder.wifi_5g_free_channel_end = wifi_5g_free_channel_end;
    builder.wifi_concurrent_rssi_end = wifi_concurrent_rssi_end;
    builder.wifi_ap_multi_frequency_end = wifi_ap_multi_frequency_end;
    builder.wifi_ap_worst_interferer_margin_end = wifi_ap_worst_interferer_margin_end;
    builder.wifi_ap_24g_aps_end = wifi_ap_24g_aps_end;
    builder.wifi_ap_5g_aps_end = wifi_ap_5g_aps_end;
    builder.wifi_ap_sinr_interfering_aps_end = wifi_ap_sinr_interfering_aps_end;
    builder.wifi_ap_rssi_interfering_aps_end = wifi_ap_rssi_interfering_aps_end;
    builder.wifi_ap_repeaters_end = wifi_ap_repeaters_end;
    builder.wifi_ap_24g_repeaters_end = wifi_ap_24g_repeaters_end;
    builder.wifi_ap_5g_repeaters_end = wifi_ap_5g_repeaters_end;
    builder.wifi_ap_best_repeater_margin_end = wifi_ap_best_repeater_margin_end;
    // Without copying the unknown bytes here, a modify-and-rebuild round trip would drop any
    // fields this class could not decode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown bytes and all fifteen fields match; a field
   * that is null on both sides counts as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) returns false without a separate check.
    if (!(other instanceof WifiAccessPointEnd)) return false;
    WifiAccessPointEnd o = (WifiAccessPointEnd) other;
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wifi_5g_best_channel_end, o.wifi_5g_best_channel_end)
        && Internal.equals(wifi_5g_best_signal_margin_end, o.wifi_5g_best_signal_margin_end)
        && Internal.equals(wifi_concurrent_ap_end, o.wifi_concurrent_ap_end)
        && Internal.equals(wifi_5g_free_channel_end, o.wifi_5g_free_channel_end)
        && Internal.equals(wifi_concurrent_rssi_end, o.wifi_concurrent_rssi_end)
        && Internal.equals(wifi_ap_multi_frequency_end, o.wifi_ap_multi_frequency_end)
        && Internal.equals(wifi_ap_worst_interferer_margin_end, o.wifi_ap_worst_interferer_margin_end)
        && Internal.equals(wifi_ap_24g_aps_end, o.wifi_ap_24g_aps_end)
        && Internal.equals(wifi_ap_5g_aps_end, o.wifi_ap_5g_aps_end)
        && Internal.equals(wifi_ap_sinr_interfering_aps_end, o.wifi_ap_sinr_interfering_aps_end)
        && Internal.equals(wifi_ap_rssi_interfering_aps_end, o.wifi_ap_rssi_interfering_aps_end)
        && Internal.equals(wifi_ap_repeaters_end, o.wifi_ap_repeaters_end)
        && Internal.equals(wifi_ap_24g_repeaters_end, o.wifi_ap_24g_repeaters_end)
        && Internal.equals(wifi_ap_5g_repeaters_end, o.wifi_ap_5g_repeaters_end)
        && Internal.equals(wifi_ap_best_repeater_margin_end, o.wifi_ap_best_repeater_margin_end);
  }

  /**
   * Hash is computed lazily and cached in the hashCode field inherited from Message; zero marks
   * "not yet computed".
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // A message whose hash truly works out to 0 is never treated as cached, so it is recomputed on
    // every call; the result is the same each time.
    if (result == 0) {
      // Seed from the unknown bytes, then fold in each field as result * 37 + fieldHash, with null
      // contributing 0; int arithmetic wraps on overflow.
      result = unknownFields().hashCode();
      // Worked case: with every field null the loop reduces to u * 37^15 (mod 2^32), where u is
      // the unknown-bytes hash; setting only tag 1 to a value hashing to h adds h * 37^14.
      result = result * 37 + (wifi_5g_best_channel_end != null ? wifi_5g_best_channel_end.hashCode() : 0);
      result = result * 37 + (wifi_5g_best_signal_margin_end != null ? wifi_5g_best_signal_margin_end.hashCode() : 0);
      result = result * 37 + (wifi_concurrent_ap_end != null ? wifi_concurrent_ap_end.hashCode() : 0);
      result = result * 37 + (wifi_5g_free_channel_end != null ? wifi_5g_free_channel_end.hashCode() : 0);
      result = result * 37 + (wifi_concurrent_rssi_end != null ? wifi_concurrent_rssi_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_multi_frequency_end != null ? wifi_ap_multi_frequency_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_worst_interferer_margin_end != null ? wifi_ap_worst_interferer_margin_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_24g_aps_end != null ? wifi_ap_24g_aps_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_5g_aps_end != null ? wifi_ap_5g_aps_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_sinr_interfering_aps_end != null ? wifi_ap_sinr_interfering_aps_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_rssi_interfering_aps_end != null ? wifi_ap_rssi_interfering_aps_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_repeaters_end != null ? wifi_ap_repeaters_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_24g_repeaters_end != null ? wifi_ap_24g_repeaters_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_5g_repeaters_end != null ? wifi_ap_5g_repeaters_end.hashCode() : 0);
      result = result * 37 + (wifi_ap_best_repeater_margin_end != null ? wifi_ap_best_repeater_margin_end.hashCode() : 0);
      // Caching is safe because every field and the unknown bytes are final, so the hash cannot
      // change after construction.
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable dump listing only non-null fields, in tag order.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every appended part begins with ", " so that the first two characters can later be swapped
    // for the type name without tracking whether a field is the first one.
    if (wifi_5g_best_channel_end != null) builder.append(", wifi_5g_best_channel_end=").append(wifi_5g_best_channel_end);
    if (wifi_5g_best_signal_margin_end != null) builder.append(", wifi_5g_best_signal_margin_end=").append(wifi_5g_best_signal_margin_end);
    if (wifi_concurrent_ap_end != null) builder.append(", wifi_concurrent_ap_end=").append(wifi_concurrent_ap_end);
    if (wifi_5g_free_channel_end != null) builder.append(", wifi_5g_free_channel_end=").append(wifi_5g_free_channel_end);
    if (wifi_concurrent_rssi_end != null) builder.append(", wifi_concurrent_rssi_end=").append(wifi_concurrent_rssi_end);
    if (wifi_ap_multi_frequency_end != null) builder.append(", wifi_ap_multi_frequency_end=").append(wifi_ap_multi_frequency_end);
    if (wifi_ap_worst_interferer_margin_end != null) builder.append(", wifi_ap_worst_interferer_margin_end=").append(wifi_ap_worst_interferer_margin_end);
    if (wifi_ap_24g_aps_end != null) builder.append(", wifi_ap_24g_aps_end=").append(wifi_ap_24g_aps_end);
    if (wifi_ap_5g_aps_end != null) builder.append(", wifi_ap_5g_aps_end=").append(wifi_ap_5g_aps_end);
    if (wifi_ap_sinr_interfering_aps_end != null) builder.append(", wifi_ap_sinr_interfering_aps_end=").append(wifi_ap_sinr_interfering_aps_end);
    if (wifi_ap_rssi_interfering_aps_end != null) builder.append(", wifi_ap_rssi_interfering_aps_end=").append(wifi_ap_rssi_interfering_aps_end);
    if (wifi_ap_repeaters_end != null) builder.append(", wifi_ap_repeaters_end=").append(wifi_ap_repeaters_end);
    if (wifi_ap_24g_repeaters_end != null) builder.append(", wifi_ap_24g_repeaters_end=").append(wifi_ap_24g_repeaters_end);
    if (wifi_ap_5g_repeaters_end != null) builder.append(", wifi_ap_5g_repeaters_end=").append(wifi_ap_5g_repeaters_end);
    if (wifi_ap_best_repeater_margin_end != null) builder.append(", wifi_ap_best_repeater_margin_end=").append(wifi_ap_best_repeater_margin_end);
    // replace(0, 2, ...) overwrites the leading ", "; for example, with only
    // wifi_concurrent_ap_end set, the text becomes
    // "WifiAccessPointEnd{wifi_concurrent_ap_end=...}". With no field set the builder is empty,
    // StringBuilder clamps the end index to 0, and the result is "WifiAccessPointEnd{}".
    return builder.replace(0, 2, "WifiAccessPointEnd{").append('}').toString();
  }

  /**
   * Mutable holder used to assemble a message, both by callers and by decode; its fields are
   * public, and each setter simply stores its argument and returns this for chaining.
   */
  public static final class Builder extends Message.Builder<WifiAccessPointEnd, Builder> {
    /**
     * All builder fields start as null, which build() turns into an unset field that is omitted
     * from the encoded output.
     */
    public Int32Value wifi_5g_best_channel_end;

    public Int32Value wifi_5g_best_signal_margin_end;

    public Int32Value wifi_concurrent_ap_end;

    public Int32Value wifi_5g_free_channel_end;

    public Int32Value wifi_concurrent_rssi_end;

    public BoolValue wifi_ap_multi_frequency_end;

    public Int32Value wifi_ap_worst_interferer_margin_end;

    public Int32Value wifi_ap_24g_aps_end;

    public Int32Value wifi_ap_5g_aps_end;

    public Int32Value wifi_ap_sinr_interfering_aps_end;

    public Int32Value wifi_ap_rssi_interfering_aps_end;

    public Int32Value wifi_ap_repeaters_end;

    public Int32Value wifi_ap_24g_repeaters_end;

    public Int32Value wifi_ap_5g_repeaters_end;

    public Int32Value wifi_ap_best_repeater_margin_end;

    /**
     * Starts with every field null and no unknown fields.
     */
    public Builder() {
    }

    /**
     * Passing null clears the field; a later call replaces any earlier value, which is how decode
     * keeps the last occurrence of a repeated tag.
     */
    public Builder wifi_5g_best_channel_end(Int32Value wifi_5g_best_channel_end) {
      this.wifi_5g_best_channel_end = wifi_5g_best_channel_end;
      return this;
    }

    public Builder wifi_5g_best_signal_margin_end(Int32Value wifi_5g_best_signal_margin_end) {
      this.wifi_5g_best_signal_margin_end = wifi_5g_best_signal_margin_end;
      return this;
    }

    public Builder wifi_concurrent_ap_end(Int32Value wifi_concurrent_ap_end) {
      this.wifi_concurrent_ap_end = wifi_concurrent_ap_end;
      return this;
    }

    public Builder wifi_5g_free_channel_end(Int32Value wifi_5g_free_channel_end) {
      this.wifi_5g_free_channel_end = wifi_5g_free_channel_end;
      return this;
    }

    public Builder wifi_concurrent_rssi_end(Int32Value wifi_concurrent_rssi_end) {
      this.wifi_concurrent_rssi_end = wifi_concurrent_rssi_end;
      return this;
    }

    public Builder wifi_ap_multi_frequency_end(BoolValue wifi_ap_multi_frequency_end) {
      this.wifi_ap_multi_frequency_end = wifi_ap_multi_frequency_end;
      return this;
    }

    public Builder wifi_ap_worst_interferer_margin_end(Int32Value wifi_ap_worst_interferer_margin_end) {
      this.wifi_ap_worst_interferer_margin_end = wifi_ap_worst_interferer_margin_end;
      return this;
    }

    public Builder wifi_ap_24g_aps_end(Int32Value wifi_ap_24g_aps_end) {
      this.wifi_ap_24g_aps_end = wifi_ap_24g_aps_end;
      return this;
    }

    public Builder wifi_ap_5g_aps_end(Int32Value wifi_ap_5g_aps_end) {
      this.wifi_ap_5g_aps_end = wifi_ap_5g_aps_end;
      return this;
    }

    public Builder wifi_ap_sinr_interfering_aps_end(Int32Value wifi_ap_sinr_interfering_aps_end) {
      this.wifi_ap_sinr_interfering_aps_end = wifi_ap_sinr_interfering_aps_end;
      return this;
    }

    public Builder wifi_ap_rssi_interfering_aps_end(Int32Value wifi_ap_rssi_interfering_aps_end) {
      this.wifi_ap_rssi_interfering_aps_end = wifi_ap_rssi_interfering_aps_end;
      return this;
    }

    public Builder wifi_ap_repeaters_end(Int32Value wifi_ap_repeaters_end) {
      this.wifi_ap_repeaters_end = wifi_ap_repeaters_end;
      return this;
    }

    public Builder wifi_ap_24g_repeaters_end(Int32Value wifi_ap_24g_repeaters_end) {
      this.wifi_ap_24g_repeaters_end = wifi_ap_24g_repeaters_end;
      return this;
    }

    public Builder wifi_ap_5g_repeaters_end(Int32Value wifi_ap_5g_repeaters_end) {
      this.wifi_ap_5g_repeaters_end = wifi_ap_5g_repeaters_end;
      return this;
    }

    public Builder wifi_ap_best_repeater_margin_end(Int32Value wifi_ap_best_repeater_margin_end) {
      this.wifi_ap_best_repeater_margin_end = wifi_ap_best_repeater_margin_end;
      return this;
    }

    /**
     * Creates an immutable message from the current builder state; the builder stays usable, and
     * later changes to it do not affect messages already built.
     */
    @Override
    public WifiAccessPointEnd build() {
      // buildUnknownFields() gathers whatever addUnknownField recorded during decoding or
      // newBuilder() copied, so those bytes survive into the new message.
      return new WifiAccessPointEnd(wifi_5g_best_channel_end, wifi_5g_best_signal_margin_end, wifi_concurrent_ap_end, wifi_5g_free_channel_end, wifi_concurrent_rssi_end, wifi_ap_multi_frequency_end, wifi_ap_worst_interferer_margin_end, wifi_ap_24g_aps_end, wifi_ap_5g_aps_end, wifi_ap_sinr_interfering_aps_end, wifi_ap_rssi_interfering_aps_end, wifi_ap_repeaters_end, wifi_ap_24g_repeaters_end, wifi_ap_5g_repeaters_end, wifi_ap_best_repeater_margin_end, super.buildUnknownFields());
    }
  }

  /**
   * Performs the binary conversion for this message type: size calculation, writing, reading and
   * redaction all follow the same fifteen tags.
   */
  public static final class ProtoAdapter_WifiAccessPointEnd extends ProtoAdapter<WifiAccessPointEnd> {
    public ProtoAdapter_WifiAccessPointEnd() {
      // LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, WifiAccessPointEnd.class);
    }

    /**
     * Returns the exact byte count that encode will write; Wire relies on it for the length prefix
     * when this message is nested, so the two methods must stay in step.
     */
    @Override
    public int encodedSize(WifiAccessPointEnd value) {
      // Each non-null field adds the size of its tag, the length prefix and the nested message
      // body, while null fields add nothing; unknown bytes are added at their raw size because
      // they are stored with their tags already encoded.
      return (value.wifi_5g_best_channel_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.wifi_5g_best_channel_end) : 0)
          + (value.wifi_5g_best_signal_margin_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.wifi_5g_best_signal_margin_end) : 0)
          + (value.wifi_concurrent_ap_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.wifi_concurrent_ap_end) : 0)
          + (value.wifi_5g_free_channel_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.wifi_5g_free_channel_end) : 0)
          + (value.wifi_concurrent_rssi_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.wifi_concurrent_rssi_end) : 0)
          + (value.wifi_ap_multi_frequency_end != null ? BoolValue.ADAPTER.encodedSizeWithTag(6, value.wifi_ap_multi_frequency_end) : 0)
          + (value.wifi_ap_worst_interferer_margin_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.wifi_ap_worst_interferer_margin_end) : 0)
          + (value.wifi_ap_24g_aps_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(8, value.wifi_ap_24g_aps_end) : 0)
          + (value.wifi_ap_5g_aps_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.wifi_ap_5g_aps_end) : 0)
          + (value.wifi_ap_sinr_interfering_aps_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.wifi_ap_sinr_interfering_aps_end) : 0)
          + (value.wifi_ap_rssi_interfering_aps_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.wifi_ap_rssi_interfering_aps_end) : 0)
          + (value.wifi_ap_repeaters_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.wifi_ap_repeaters_end) : 0)
          + (value.wifi_ap_24g_repeaters_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.wifi_ap_24g_repeaters_end) : 0)
          + (value.wifi_ap_5g_repeaters_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(14, value.wifi_ap_5g_repeaters_end) : 0)
          + (value.wifi_ap_best_repeater_margin_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(15, value.wifi_ap_best_repeater_margin_end) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the present fields in ascending tag order, skipping nulls, and ends with the
     * preserved unknown bytes.
     */
    @Override
    public void encode(ProtoWriter writer, WifiAccessPointEnd value) throws IOException {
      // Null checks here mirror those in encodedSize; a field counted there but not written here,
      // or the reverse, would corrupt the length of any enclosing message.
      if (value.wifi_5g_best_channel_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.wifi_5g_best_channel_end);
      if (value.wifi_5g_best_signal_margin_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.wifi_5g_best_signal_margin_end);
      if (value.wifi_concurrent_ap_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.wifi_concurrent_ap_end);
      if (value.wifi_5g_free_channel_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.wifi_5g_free_channel_end);
      if (value.wifi_concurrent_rssi_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.wifi_concurrent_rssi_end);
      if (value.wifi_ap_multi_frequency_end != null) BoolValue.ADAPTER.encodeWithTag(writer, 6, value.wifi_ap_multi_frequency_end);
      if (value.wifi_ap_worst_interferer_margin_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.wifi_ap_worst_interferer_margin_end);
      if (value.wifi_ap_24g_aps_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 8, value.wifi_ap_24g_aps_end);
      if (value.wifi_ap_5g_aps_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.wifi_ap_5g_aps_end);
      if (value.wifi_ap_sinr_interfering_aps_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.wifi_ap_sinr_interfering_aps_end);
      if (value.wifi_ap_rssi_interfering_aps_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.wifi_ap_rssi_interfering_aps_end);
      if (value.wifi_ap_repeaters_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.wifi_ap_repeaters_end);
      if (value.wifi_ap_24g_repeaters_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.wifi_ap_24g_repeaters_end);
      if (value.wifi_ap_5g_repeaters_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 14, value.wifi_ap_5g_repeaters_end);
      if (value.wifi_ap_best_repeater_margin_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 15, value.wifi_ap_best_repeater_margin_end);
      // Unknown bytes go out verbatim at the end, so a message decoded and re-encoded by this
      // class keeps tags it does not understand, though they follow the known ones.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one message from the reader, accepting fields in any order; when a tag appears more
     * than once, the later value replaces the earlier one through the builder setter.
     */
    @Override
    public WifiAccessPointEnd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and the token lets the reader
      // confirm it has consumed exactly this message when nested.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are exhausted, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each known tag delegates to the nested type's adapter, which reads that nested
          // message's length-delimited body.
          case 1: builder.wifi_5g_best_channel_end(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.wifi_5g_best_signal_margin_end(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.wifi_concurrent_ap_end(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.wifi_5g_free_channel_end(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.wifi_concurrent_rssi_end(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.wifi_ap_multi_frequency_end(BoolValue.ADAPTER.decode(reader)); break;
          case 7: builder.wifi_ap_worst_interferer_margin_end(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.wifi_ap_24g_aps_end(Int32Value.ADAPTER.decode(reader)); break;
          case 9: builder.wifi_ap_5g_aps_end(Int32Value.ADAPTER.decode(reader)); break;
          case 10: builder.wifi_ap_sinr_interfering_aps_end(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.wifi_ap_rssi_interfering_aps_end(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.wifi_ap_repeaters_end(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.wifi_ap_24g_repeaters_end(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.wifi_ap_5g_repeaters_end(Int32Value.ADAPTER.decode(reader)); break;
          case 15: builder.wifi_ap_best_repeater_margin_end(Int32Value.ADAPTER.decode(reader)); break;
          // Unrecognised tags are not skipped: their values are read and stored so that build()
          // carries them as unknown fields.
          default: {
            // The wire type from the tag header determines which raw adapter reads the value, so
            // any field, including one added to the schema later, is consumed correctly and the
            // stream stays aligned.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must run before build(): it closes this message's bounds so the caller's reader continues
      // at the next field of the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy for logging or display in which each present nested value has been passed
     * through its own adapter's redact, and the unknown fields have been dropped.
     */
    @Override
    public WifiAccessPointEnd redact(WifiAccessPointEnd value) {
      // Starting from newBuilder() copies all fields and unknown bytes, leaving the original
      // message untouched.
      Builder builder = value.newBuilder();
      // Only non-null fields are redacted; an unset field stays null rather than being replaced by
      // an empty nested message.
      if (builder.wifi_5g_best_channel_end != null) builder.wifi_5g_best_channel_end = Int32Value.ADAPTER.redact(builder.wifi_5g_best_channel_end);
      if (builder.wifi_5g_best_signal_margin_end != null) builder.wifi_5g_best_signal_margin_end = Int32Value.ADAPTER.redact(builder.wifi_5g_best_signal_margin_end);
      if (builder.wifi_concurrent_ap_end != null) builder.wifi_concurrent_ap_end = Int32Value.ADAPTER.redact(builder.wifi_concurrent_ap_end);
      if (builder.wifi_5g_free_channel_end != null) builder.wifi_5g_free_channel_end = Int32Value.ADAPTER.redact(builder.wifi_5g_free_channel_end);
      if (builder.wifi_concurrent_rssi_end != null) builder.wifi_concurrent_rssi_end = Int32Value.ADAPTER.redact(builder.wifi_concurrent_rssi_end);
      // Tag 6 is redacted through BoolValue.ADAPTER, matching its field type.
      if (builder.wifi_ap_multi_frequency_end != null) builder.wifi_ap_multi_frequency_end = BoolValue.ADAPTER.redact(builder.wifi_ap_multi_frequency_end);
      if (builder.wifi_ap_worst_interferer_margin_end != null) builder.wifi_ap_worst_interferer_margin_end = Int32Value.ADAPTER.redact(builder.wifi_ap_worst_interferer_margin_end);
      if (builder.wifi_ap_24g_aps_end != null) builder.wifi_ap_24g_aps_end = Int32Value.ADAPTER.redact(builder.wifi_ap_24g_aps_end);
      if (builder.wifi_ap_5g_aps_end != null) builder.wifi_ap_5g_aps_end = Int32Value.ADAPTER.redact(builder.wifi_ap_5g_aps_end);
      if (builder.wifi_ap_sinr_interfering_aps_end != null) builder.wifi_ap_sinr_interfering_aps_end = Int32Value.ADAPTER.redact(builder.wifi_ap_sinr_interfering_aps_end);
      if (builder.wifi_ap_rssi_interfering_aps_end != null) builder.wifi_ap_rssi_interfering_aps_end = Int32Value.ADAPTER.redact(builder.wifi_ap_rssi_interfering_aps_end);
      if (builder.wifi_ap_repeaters_end != null) builder.wifi_ap_repeaters_end = Int32Value.ADAPTER.redact(builder.wifi_ap_repeaters_end);
      if (builder.wifi_ap_24g_repeaters_end != null) builder.wifi_ap_24g_repeaters_end = Int32Value.ADAPTER.redact(builder.wifi_ap_24g_repeaters_end);
      if (builder.wifi_ap_5g_repeaters_end != null) builder.wifi_ap_5g_repeaters_end = Int32Value.ADAPTER.redact(builder.wifi_ap_5g_repeaters_end);
      if (builder.wifi_ap_best_repeater_margin_end != null) builder.wifi_ap_best_repeater_margin_end = Int32Value.ADAPTER.redact(builder.wifi_ap_best_repeater_margin_end);
      // Unknown bytes are cleared because their content cannot be interpreted here, so the
      // redacted message carries only the fifteen known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
