/*
 * Represents four optional wrapped values, code_msg, duration_time_ms, aggr_bearer and data_state,
 * as a protobuf message under tags 1 to 4 and converts it with the Wire library. Values are set
 * through the constructors or through Builder. ProtoAdapter_TimeBasedBearerAggregate writes the
 * set fields followed by preserved unknown bytes, and decodes tag by tag into a Builder. It
 * redacts by copying into a Builder, redacting each nested value and clearing unknown fields.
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
 * TimeBasedBearerAggregate part of a KPI. Every field is optional, and null means "not reported".
 */
public final class TimeBasedBearerAggregate extends Message<TimeBasedBearerAggregate, TimeBasedBearerAggregate.Builder> {
  /**
   * Every constructor passes this to Message, so encoding any instance goes through the nested
   * adapter below.
   */
  public static final ProtoAdapter<TimeBasedBearerAggregate> ADAPTER = new ProtoAdapter_TimeBasedBearerAggregate();

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 4 are repeated in encodedSize, encode and decode; changing one in only some of these
   * places breaks round trips.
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
  public final Int32Value aggr_bearer;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value data_state;

  public TimeBasedBearerAggregate(StringValue code_msg, Int32Value duration_time_ms,
      Int32Value aggr_bearer, Int32Value data_state) {
    // Records no unknown fields; decoded instances are created through the five-argument form
    // instead.
    this(code_msg, duration_time_ms, aggr_bearer, data_state, ByteString.EMPTY);
  }

  public TimeBasedBearerAggregate(StringValue code_msg, Int32Value duration_time_ms,
      Int32Value aggr_bearer, Int32Value data_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code_msg = code_msg;
    this.duration_time_ms = duration_time_ms;
    this.aggr_bearer = aggr_bearer;
    this.data_state = data_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code_msg = code_msg;
    builder.duration_time_ms = duration_time_ms;
    builder.aggr_bearer = aggr_bearer;
    builder.data_state = data_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimeBasedBearerAggregate)) return false;
    TimeBasedBearerAggregate o = (TimeBasedBearerAggregate) other;
    // Two instances differ if their unknown bytes differ, even when the known fields are
    // identical; Internal.equals lets two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code_msg, o.code_msg)
        && Internal.equals(duration_time_ms, o.duration_time_ms)
        && Internal.equals(aggr_bearer, o.aggr_bearer)
        && Internal.equals(data_state, o.data_state);
  }

  @Override
  public int hashCode() {
    // The inherited cache uses 0 for not computed. With an unknown-field hash of 2, field hashes
    // of 1, 1 and 0, and a null data_state: 2*37+1 = 75, 75*37+1 = 2776, 2776*37+0 = 102712, and
    // 102712*37+0 = 3800344.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code_msg != null ? code_msg.hashCode() : 0);
      result = result * 37 + (duration_time_ms != null ? duration_time_ms.hashCode() : 0);
      result = result * 37 + (aggr_bearer != null ? aggr_bearer.hashCode() : 0);
      result = result * 37 + (data_state != null ? data_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code_msg != null) builder.append(", code_msg=").append(code_msg);
    if (duration_time_ms != null) builder.append(", duration_time_ms=").append(duration_time_ms);
    if (aggr_bearer != null) builder.append(", aggr_bearer=").append(aggr_bearer);
    if (data_state != null) builder.append(", data_state=").append(data_state);
    // With no fields set, the replace on the empty buffer gives "TimeBasedBearerAggregate{}";
    // otherwise it overwrites the first field's leading ", ".
    return builder.replace(0, 2, "TimeBasedBearerAggregate{").append('}').toString();
  }

  /**
   * Setters return the builder for chaining; decode and redact also read and write its public
   * fields directly.
   */
  public static final class Builder extends Message.Builder<TimeBasedBearerAggregate, Builder> {
    public StringValue code_msg;

    public Int32Value duration_time_ms;

    public Int32Value aggr_bearer;

    public Int32Value data_state;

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

    public Builder aggr_bearer(Int32Value aggr_bearer) {
      this.aggr_bearer = aggr_bearer;
      return this;
    }

    public Builder data_state(Int32Value data_state) {
      this.data_state = data_state;
      return this;
    }

    @Override
    public TimeBasedBearerAggregate build() {
      // buildUnknownFields returns the raw tags gathered through addUnknownField during decoding
      // or through addUnknownFields in newBuilder.
      return new TimeBasedBearerAggregate(code_msg, duration_time_ms, aggr_bearer, data_state, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TimeBasedBearerAggregate extends ProtoAdapter<TimeBasedBearerAggregate> {
    public ProtoAdapter_TimeBasedBearerAggregate() {
      // LENGTH_DELIMITED means this message is written with a length prefix when it is embedded in
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, TimeBasedBearerAggregate.class);
    }

    @Override
    public int encodedSize(TimeBasedBearerAggregate value) {
      // Must add up to exactly what encode writes, as Wire uses it for length prefixes; each null
      // field contributes 0 and unknown bytes count at their raw length.
      return (value.code_msg != null ? StringValue.ADAPTER.encodedSizeWithTag(1, value.code_msg) : 0)
          + (value.duration_time_ms != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.duration_time_ms) : 0)
          + (value.aggr_bearer != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.aggr_bearer) : 0)
          + (value.data_state != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.data_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimeBasedBearerAggregate value) throws IOException {
      // Known fields are written in tag order and unknown bytes last, so a decoded message
      // re-encodes with its unrecognised tags intact.
      if (value.code_msg != null) StringValue.ADAPTER.encodeWithTag(writer, 1, value.code_msg);
      if (value.duration_time_ms != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.duration_time_ms);
      if (value.aggr_bearer != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.aggr_bearer);
      if (value.data_state != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.data_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimeBasedBearerAggregate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this decode to its length-delimited region; endMessage must receive it
      // after nextTag reports -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code_msg(StringValue.ADAPTER.decode(reader)); break;
          case 2: builder.duration_time_ms(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.aggr_bearer(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.data_state(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept rather
            // than discarded.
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
    public TimeBasedBearerAggregate redact(TimeBasedBearerAggregate value) {
      // Works on a copy from newBuilder, so the input is left untouched; only non-null nested
      // values pass through their adapters' redact.
      Builder builder = value.newBuilder();
      if (builder.code_msg != null) builder.code_msg = StringValue.ADAPTER.redact(builder.code_msg);
      if (builder.duration_time_ms != null) builder.duration_time_ms = Int32Value.ADAPTER.redact(builder.duration_time_ms);
      if (builder.aggr_bearer != null) builder.aggr_bearer = Int32Value.ADAPTER.redact(builder.aggr_bearer);
      if (builder.data_state != null) builder.data_state = Int32Value.ADAPTER.redact(builder.data_state);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
