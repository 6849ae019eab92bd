/*
 * Holds seven optional Int32Value sub-messages under tags 1 to 7 and converts them to and from
 * protobuf bytes through ADAPTER. Callers fill a Builder or call a constructor. ADAPTER.encode
 * writes only the non-null fields in tag order, followed by any unknown bytes. ADAPTER.decode
 * reads tags until the message ends and fills a fresh Builder, whose build() creates the instance.
 * Unrecognised tags are kept as unknown fields, take part in equals and hashCode, are written back
 * on encode, and are dropped by redact.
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
 * Netstat part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Netstat extends Message<Netstat, Netstat.Builder> {
  /**
   * One shared codec; every instance passes it to super, and nested messages refer to it by the
   * name in their WireField annotations.
   */
  public static final ProtoAdapter<Netstat> ADAPTER = new ProtoAdapter_Netstat();

  private static final long serialVersionUID = 0L;

  /**
   * Tag numbers 1 to 7 fix the byte layout. Decode's switch, encode and encodedSize each repeat
   * them and must change together.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value session_end;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value duration_time_s;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_bearer_cov;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_ci_cov;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_lac_cov;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_mnc_cov;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value rad_mcc_cov;

  public Netstat(Int32Value session_end, Int32Value duration_time_s, Int32Value rad_bearer_cov,
      Int32Value rad_ci_cov, Int32Value rad_lac_cov, Int32Value rad_mnc_cov,
      Int32Value rad_mcc_cov) {
    // Short form for callers that have no unknown fields; it passes ByteString.EMPTY.
    this(session_end, duration_time_s, rad_bearer_cov, rad_ci_cov, rad_lac_cov, rad_mnc_cov, rad_mcc_cov, ByteString.EMPTY);
  }

  public Netstat(Int32Value session_end, Int32Value duration_time_s, Int32Value rad_bearer_cov,
      Int32Value rad_ci_cov, Int32Value rad_lac_cov, Int32Value rad_mnc_cov, Int32Value rad_mcc_cov,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // All seven values are stored exactly as passed. Nulls are accepted, and the Int32Value
    // references stay shared with the caller.
    this.session_end = session_end;
    this.duration_time_s = duration_time_s;
    this.rad_bearer_cov = rad_bearer_cov;
    this.rad_ci_cov = rad_ci_cov;
    this.rad_lac_cov = rad_lac_cov;
    this.rad_mnc_cov = rad_mnc_cov;
    this.rad_mcc_cov = rad_mcc_cov;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_end = session_end;
    builder.duration_time_s = duration_time_s;
    builder.rad_bearer_cov = rad_bearer_cov;
    builder.rad_ci_cov = rad_ci_cov;
    builder.rad_lac_cov = rad_lac_cov;
    builder.rad_mnc_cov = rad_mnc_cov;
    builder.rad_mcc_cov = rad_mcc_cov;
    // Copying the unknown fields lets a builder made here rebuild a message equal to this one when
    // nothing is changed.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Netstat)) return false;
    Netstat o = (Netstat) other;
    // Unknown-field bytes are compared first, then each of the seven fields with null-safe
    // Internal.equals. A message decoded with an extra unknown tag is therefore not equal to one
    // built without it, even if every named field matches.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_end, o.session_end)
        && Internal.equals(duration_time_s, o.duration_time_s)
        && Internal.equals(rad_bearer_cov, o.rad_bearer_cov)
        && Internal.equals(rad_ci_cov, o.rad_ci_cov)
        && Internal.equals(rad_lac_cov, o.rad_lac_cov)
        && Internal.equals(rad_mnc_cov, o.rad_mnc_cov)
        && Internal.equals(rad_mcc_cov, o.rad_mcc_cov);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose true hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 for null. Example: with
      // unknown-fields hash h and only session_end set, with hash s, the result is h*37^7 +
      // s*37^6, wrapping on int overflow.
      result = result * 37 + (session_end != null ? session_end.hashCode() : 0);
      result = result * 37 + (duration_time_s != null ? duration_time_s.hashCode() : 0);
      result = result * 37 + (rad_bearer_cov != null ? rad_bearer_cov.hashCode() : 0);
      result = result * 37 + (rad_ci_cov != null ? rad_ci_cov.hashCode() : 0);
      result = result * 37 + (rad_lac_cov != null ? rad_lac_cov.hashCode() : 0);
      result = result * 37 + (rad_mnc_cov != null ? rad_mnc_cov.hashCode() : 0);
      result = result * 37 + (rad_mcc_cov != null ? rad_mcc_cov.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (session_end != null) builder.append(", session_end=").append(session_end);
    if (duration_time_s != null) builder.append(", duration_time_s=").append(duration_time_s);
    if (rad_bearer_cov != null) builder.append(", rad_bearer_cov=").append(rad_bearer_cov);
    if (rad_ci_cov != null) builder.append(", rad_ci_cov=").append(rad_ci_cov);
    if (rad_lac_cov != null) builder.append(", rad_lac_cov=").append(rad_lac_cov);
    if (rad_mnc_cov != null) builder.append(", rad_mnc_cov=").append(rad_mnc_cov);
    if (rad_mcc_cov != null) builder.append(", rad_mcc_cov=").append(rad_mcc_cov);
    // The first ", " separator is replaced with the type prefix. No fields set gives Netstat{},
    // and only rad_lac_cov set gives Netstat{rad_lac_cov=...}.
    return builder.replace(0, 2, "Netstat{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Netstat, Builder> {
    public Int32Value session_end;

    public Int32Value duration_time_s;

    public Int32Value rad_bearer_cov;

    public Int32Value rad_ci_cov;

    public Int32Value rad_lac_cov;

    public Int32Value rad_mnc_cov;

    public Int32Value rad_mcc_cov;

    public Builder() {
    }

    /**
     * Each setter stores its argument as is, null included, and returns this builder for chaining.
     * Decode relies on these setters.
     */
    public Builder session_end(Int32Value session_end) {
      this.session_end = session_end;
      return this;
    }

    public Builder duration_time_s(Int32Value duration_time_s) {
      this.duration_time_s = duration_time_s;
      return this;
    }

    public Builder rad_bearer_cov(Int32Value rad_bearer_cov) {
      this.rad_bearer_cov = rad_bearer_cov;
      return this;
    }

    public Builder rad_ci_cov(Int32Value rad_ci_cov) {
      this.rad_ci_cov = rad_ci_cov;
      return this;
    }

    public Builder rad_lac_cov(Int32Value rad_lac_cov) {
      this.rad_lac_cov = rad_lac_cov;
      return this;
    }

    public Builder rad_mnc_cov(Int32Value rad_mnc_cov) {
      this.rad_mnc_cov = rad_mnc_cov;
      return this;
    }

    public Builder rad_mcc_cov(Int32Value rad_mcc_cov) {
      this.rad_mcc_cov = rad_mcc_cov;
      return this;
    }

    @Override
    public Netstat build() {
      // Every field is optional, so build() never fails over an unset value. Unknown fields come
      // from buildUnknownFields on the base builder.
      return new Netstat(session_end, duration_time_s, rad_bearer_cov, rad_ci_cov, rad_lac_cov, rad_mnc_cov, rad_mcc_cov, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Netstat extends ProtoAdapter<Netstat> {
    public ProtoAdapter_Netstat() {
      // Length-delimited encoding means that when this message is nested, it is written as key,
      // length, then its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Netstat.class);
    }

    @Override
    public int encodedSize(Netstat value) {
      // Each non-null field adds its key, length prefix and nested size; null fields add 0. Field
      // numbers below 16 need a one-byte key, so rad_mcc_cov alone, encoding to 2 bytes, with no
      // unknown fields, gives 1 + 1 + 2 = 4.
      return (value.session_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.session_end) : 0)
          + (value.duration_time_s != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.duration_time_s) : 0)
          + (value.rad_bearer_cov != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.rad_bearer_cov) : 0)
          + (value.rad_ci_cov != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.rad_ci_cov) : 0)
          + (value.rad_lac_cov != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.rad_lac_cov) : 0)
          + (value.rad_mnc_cov != null ? Int32Value.ADAPTER.encodedSizeWithTag(6, value.rad_mnc_cov) : 0)
          + (value.rad_mcc_cov != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.rad_mcc_cov) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Netstat value) throws IOException {
      // Write order follows the tag numbers, and each null check matches the one in encodedSize.
      // If the two drift apart, the length an enclosing message writes will not match the bytes
      // that follow.
      if (value.session_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.session_end);
      if (value.duration_time_s != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.duration_time_s);
      if (value.rad_bearer_cov != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.rad_bearer_cov);
      if (value.rad_ci_cov != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.rad_ci_cov);
      if (value.rad_lac_cov != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.rad_lac_cov);
      if (value.rad_mnc_cov != null) Int32Value.ADAPTER.encodeWithTag(writer, 6, value.rad_mnc_cov);
      if (value.rad_mcc_cov != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.rad_mcc_cov);
      // Unknown bytes are written after all known fields, so they move to the end of the message
      // after a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Netstat decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage bounds the reading to this message's own bytes, and endMessage
      // must receive the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice goes through the setter again, so the last value replaces the earlier
          // one instead of being merged.
          case 1: builder.session_end(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.duration_time_s(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.rad_bearer_cov(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.rad_ci_cov(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.rad_lac_cov(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.rad_mnc_cov(Int32Value.ADAPTER.decode(reader)); break;
          case 7: builder.rad_mcc_cov(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is decoded raw according to its wire encoding and kept on the builder,
            // so re-encoding writes it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Netstat redact(Netstat value) {
      Builder builder = value.newBuilder();
      // Each present sub-message is passed through Int32Value's redact; absent ones stay null.
      if (builder.session_end != null) builder.session_end = Int32Value.ADAPTER.redact(builder.session_end);
      if (builder.duration_time_s != null) builder.duration_time_s = Int32Value.ADAPTER.redact(builder.duration_time_s);
      if (builder.rad_bearer_cov != null) builder.rad_bearer_cov = Int32Value.ADAPTER.redact(builder.rad_bearer_cov);
      if (builder.rad_ci_cov != null) builder.rad_ci_cov = Int32Value.ADAPTER.redact(builder.rad_ci_cov);
      if (builder.rad_lac_cov != null) builder.rad_lac_cov = Int32Value.ADAPTER.redact(builder.rad_lac_cov);
      if (builder.rad_mnc_cov != null) builder.rad_mnc_cov = Int32Value.ADAPTER.redact(builder.rad_mnc_cov);
      if (builder.rad_mcc_cov != null) builder.rad_mcc_cov = Int32Value.ADAPTER.redact(builder.rad_mcc_cov);
      // The redacted copy never carries unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
