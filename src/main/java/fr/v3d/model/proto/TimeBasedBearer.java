/*
 * Carries four optional wrapped values under tags 1 to 4: the string code_msg and the integers
 * duration_time_ms, netstat and aggr_bearer_radio. It converts them to and from protobuf bytes
 * with Wire. ProtoAdapter_TimeBasedBearer sizes and writes the set fields in tag order, decodes by
 * filling a Builder and building it, and redacts by rebuilding from newBuilder. Unrecognised tags
 * are kept as raw bytes on every path except redaction.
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
 * TimeBasedBearer part of a KPI. Every field is optional, and null means "not reported".
 */
public final class TimeBasedBearer extends Message<TimeBasedBearer, TimeBasedBearer.Builder> {
  public static final ProtoAdapter<TimeBasedBearer> ADAPTER = new ProtoAdapter_TimeBasedBearer();

  private static final long serialVersionUID = 0L;

  /**
   * Each tag number here is repeated by hand in encodedSize, encode and decode; all four places
   * must agree, or values land in the wrong field when read back.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue code_msg;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value duration_time_ms;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value netstat;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value aggr_bearer_radio;

  public TimeBasedBearer(StringValue code_msg, Int32Value duration_time_ms, Int32Value netstat,
      Int32Value aggr_bearer_radio) {
    // Starts with no unknown fields, because ByteString.EMPTY is passed on.
    this(code_msg, duration_time_ms, netstat, aggr_bearer_radio, ByteString.EMPTY);
  }

  public TimeBasedBearer(StringValue code_msg, Int32Value duration_time_ms, Int32Value netstat,
      Int32Value aggr_bearer_radio, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code_msg = code_msg;
    this.duration_time_ms = duration_time_ms;
    this.netstat = netstat;
    this.aggr_bearer_radio = aggr_bearer_radio;
  }

  @Override
  public Builder newBuilder() {
    // Copies references rather than nested values, so the builder and this message share the same
    // wrapped objects until a setter replaces one.
    Builder builder = new Builder();
    builder.code_msg = code_msg;
    builder.duration_time_ms = duration_time_ms;
    builder.netstat = netstat;
    builder.aggr_bearer_radio = aggr_bearer_radio;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimeBasedBearer)) return false;
    TimeBasedBearer o = (TimeBasedBearer) other;
    // The unknown bytes are compared first and must match exactly; each known field is then
    // compared with Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code_msg, o.code_msg)
        && Internal.equals(duration_time_ms, o.duration_time_ms)
        && Internal.equals(netstat, o.netstat)
        && Internal.equals(aggr_bearer_radio, o.aggr_bearer_radio);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Field hashes are folded in declaration order, and null fields add 0. With an unknown-field
      // hash of 1 and field hashes 2, 0, 0 and 5, the result is (((1*37+2)*37+0)*37+0)*37+5 =
      // 1975472.
      result = result * 37 + (code_msg != null ? code_msg.hashCode() : 0);
      result = result * 37 + (duration_time_ms != null ? duration_time_ms.hashCode() : 0);
      result = result * 37 + (netstat != null ? netstat.hashCode() : 0);
      result = result * 37 + (aggr_bearer_radio != null ? aggr_bearer_radio.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code_msg != null) builder.append(", code_msg=").append(code_msg);
    if (duration_time_ms != null) builder.append(", duration_time_ms=").append(duration_time_ms);
    if (netstat != null) builder.append(", netstat=").append(netstat);
    if (aggr_bearer_radio != null) builder.append(", aggr_bearer_radio=").append(aggr_bearer_radio);
    // Each present field brings a leading ", ", which the replace turns into "TimeBasedBearer{",
    // so netstat alone prints "TimeBasedBearer{netstat=...}".
    return builder.replace(0, 2, "TimeBasedBearer{").append('}').toString();
  }

  /**
   * The builder's fields are public so decode and redact can set them directly; build requires
   * none of them to be set.
   */
  public static final class Builder extends Message.Builder<TimeBasedBearer, Builder> {
    public StringValue code_msg;

    public Int32Value duration_time_ms;

    public Int32Value netstat;

    public Int32Value aggr_bearer_radio;

    public Builder() {
    }

    public Builder code_msg(StringValue code_msg) {
      this.code_msg = code_msg;
      return this;
    }

    public Builder duration_time_ms(Int32Value duration_time_ms) {
      this.duration_time_ms = duration_time_ms;
      return this;
    }

    public Builder netstat(Int32Value netstat) {
      this.netstat = netstat;
      return this;
    }

    public Builder aggr_bearer_radio(Int32Value aggr_bearer_radio) {
      this.aggr_bearer_radio = aggr_bearer_radio;
      return this;
    }

    @Override
    public TimeBasedBearer build() {
      return new TimeBasedBearer(code_msg, duration_time_ms, netstat, aggr_bearer_radio, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TimeBasedBearer extends ProtoAdapter<TimeBasedBearer> {
    public ProtoAdapter_TimeBasedBearer() {
      super(FieldEncoding.LENGTH_DELIMITED, TimeBasedBearer.class);
    }

    @Override
    public int encodedSize(TimeBasedBearer value) {
      // Must match encode byte for byte, because Wire relies on it for the length prefix; each
      // null field adds 0 and unknown fields add their raw length.
      return (value.code_msg != null ? StringValue.ADAPTER.encodedSizeWithTag(1, value.code_msg) : 0)
          + (value.duration_time_ms != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.duration_time_ms) : 0)
          + (value.netstat != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.netstat) : 0)
          + (value.aggr_bearer_radio != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.aggr_bearer_radio) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimeBasedBearer value) throws IOException {
      // Writes the fields in ascending tag order, skipping nulls, then appends the unknown bytes
      // unchanged.
      if (value.code_msg != null) StringValue.ADAPTER.encodeWithTag(writer, 1, value.code_msg);
      if (value.duration_time_ms != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.duration_time_ms);
      if (value.netstat != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.netstat);
      if (value.aggr_bearer_radio != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.aggr_bearer_radio);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimeBasedBearer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls its setter again, so the last occurrence in the input wins.
          case 1: builder.code_msg(StringValue.ADAPTER.decode(reader)); break;
          case 2: builder.duration_time_ms(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.netstat(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.aggr_bearer_radio(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored, so it is
            // written back when the message is re-encoded.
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
    public TimeBasedBearer redact(TimeBasedBearer value) {
      Builder builder = value.newBuilder();
      if (builder.code_msg != null) builder.code_msg = StringValue.ADAPTER.redact(builder.code_msg);
      if (builder.duration_time_ms != null) builder.duration_time_ms = Int32Value.ADAPTER.redact(builder.duration_time_ms);
      if (builder.netstat != null) builder.netstat = Int32Value.ADAPTER.redact(builder.netstat);
      if (builder.aggr_bearer_radio != null) builder.aggr_bearer_radio = Int32Value.ADAPTER.redact(builder.aggr_bearer_radio);
      // Unknown fields are dropped here, so redacted output holds only the four known tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
