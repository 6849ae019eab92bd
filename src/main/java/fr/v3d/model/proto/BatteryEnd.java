/*
 * Immutable Wire protobuf message with three optional nested values: two Int32Value fields at tags
 * 1 and 2 and a BoolValue at tag 3. Builder collects values and build() calls the four-argument
 * constructor. ProtoAdapter_BatteryEnd reads bytes into a Builder, and writes the non-null fields
 * in tag order followed by any unknown fields, which it keeps so they survive a decode and
 * re-encode. newBuilder() copies a message back into a Builder, and redact() relies on that copy
 * to replace each field with its redacted form.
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
 * Battery readings at the end of a KPI, the counterpart of BatteryBegin.
 */
public final class BatteryEnd extends Message<BatteryEnd, BatteryEnd.Builder> {
  /**
   * Shared adapter for encoding and decoding; every instance also hands it to the Message
   * superclass.
   */
  public static final ProtoAdapter<BatteryEnd> ADAPTER = new ProtoAdapter_BatteryEnd();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, Int32Value; null means the field is absent, so it is neither encoded nor printed.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value bat_level_end;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value battery_standby_bucket_end;

  /**
   * Tag 3, a BoolValue wrapper rather than a primitive, so it can hold true, false or nothing
   * (null).
   */
  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue battery_saving_mode_end;

  public BatteryEnd(Int32Value bat_level_end, Int32Value battery_standby_bucket_end,
      BoolValue battery_saving_mode_end) {
    // Passes ByteString.EMPTY, so instances made through this constructor carry no unknown fields.
    this(bat_level_end, battery_standby_bucket_end, battery_saving_mode_end, ByteString.EMPTY);
  }

  public BatteryEnd(Int32Value bat_level_end, Int32Value battery_standby_bucket_end,
      BoolValue battery_saving_mode_end, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bat_level_end = bat_level_end;
    this.battery_standby_bucket_end = battery_standby_bucket_end;
    this.battery_saving_mode_end = battery_saving_mode_end;
  }

  @Override
  public Builder newBuilder() {
    // Copies the field references and unknown bytes into a new Builder; the nested wrappers are
    // shared, not copied.
    Builder builder = new Builder();
    builder.bat_level_end = bat_level_end;
    builder.battery_standby_bucket_end = battery_standby_bucket_end;
    builder.battery_saving_mode_end = battery_saving_mode_end;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatteryEnd)) return false;
    BatteryEnd o = (BatteryEnd) other;
    // Unknown bytes are compared first; Internal.equals counts two nulls as equal and null against
    // non-null as unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bat_level_end, o.bat_level_end)
        && Internal.equals(battery_standby_bucket_end, o.battery_standby_bucket_end)
        && Internal.equals(battery_saving_mode_end, o.battery_saving_mode_end);
  }

  @Override
  public int hashCode() {
    // Uses the cache inherited from Message, where 0 means not yet computed. With unknown-field
    // hash u and field hashes a, b, c (0 for a null field) the result is ((u*37+a)*37+b)*37+c with
    // int wrapping, so all-null fields give u*50653.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bat_level_end != null ? bat_level_end.hashCode() : 0);
      result = result * 37 + (battery_standby_bucket_end != null ? battery_standby_bucket_end.hashCode() : 0);
      result = result * 37 + (battery_saving_mode_end != null ? battery_saving_mode_end.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bat_level_end != null) builder.append(", bat_level_end=").append(bat_level_end);
    if (battery_standby_bucket_end != null) builder.append(", battery_standby_bucket_end=").append(battery_standby_bucket_end);
    if (battery_saving_mode_end != null) builder.append(", battery_saving_mode_end=").append(battery_saving_mode_end);
    // Drops the leading ", " of the first entry: with only tag 1 set the text becomes
    // "BatteryEnd{bat_level_end=...}", and with nothing set replace clamps to the empty buffer and
    // gives "BatteryEnd{}".
    return builder.replace(0, 2, "BatteryEnd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatteryEnd, Builder> {
    public Int32Value bat_level_end;

    public Int32Value battery_standby_bucket_end;

    public BoolValue battery_saving_mode_end;

    public Builder() {
    }

    public Builder bat_level_end(Int32Value bat_level_end) {
      this.bat_level_end = bat_level_end;
      return this;
    }

    public Builder battery_standby_bucket_end(Int32Value battery_standby_bucket_end) {
      this.battery_standby_bucket_end = battery_standby_bucket_end;
      return this;
    }

    public Builder battery_saving_mode_end(BoolValue battery_saving_mode_end) {
      this.battery_saving_mode_end = battery_saving_mode_end;
      return this;
    }

    @Override
    public BatteryEnd build() {
      // No field is required, so an empty builder yields an all-null message.
      return new BatteryEnd(bat_level_end, battery_standby_bucket_end, battery_saving_mode_end, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_BatteryEnd extends ProtoAdapter<BatteryEnd> {
    public ProtoAdapter_BatteryEnd() {
      super(FieldEncoding.LENGTH_DELIMITED, BatteryEnd.class);
    }

    @Override
    public int encodedSize(BatteryEnd value) {
      // Must equal the byte count encode writes, because an enclosing message writes it as the
      // length prefix; every tag here is below 16, so each key takes one byte.
      return (value.bat_level_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.bat_level_end) : 0)
          + (value.battery_standby_bucket_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.battery_standby_bucket_end) : 0)
          + (value.battery_saving_mode_end != null ? BoolValue.ADAPTER.encodedSizeWithTag(3, value.battery_saving_mode_end) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatteryEnd value) throws IOException {
      if (value.bat_level_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.bat_level_end);
      if (value.battery_standby_bucket_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.battery_standby_bucket_end);
      if (value.battery_saving_mode_end != null) BoolValue.ADAPTER.encodeWithTag(writer, 3, value.battery_saving_mode_end);
      // Unknown fields go last, after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatteryEnd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1 at the end of this message; a repeated tag calls its
      // setter again, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bat_level_end(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.battery_standby_bucket_end(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.battery_saving_mode_end(BoolValue.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and stored as an unknown
          // field, so encode writes it back.
          default: {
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
    public BatteryEnd redact(BatteryEnd value) {
      // Each nested value is replaced by its adapter's redacted copy, and unknown fields are
      // cleared because their content cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.bat_level_end != null) builder.bat_level_end = Int32Value.ADAPTER.redact(builder.bat_level_end);
      if (builder.battery_standby_bucket_end != null) builder.battery_standby_bucket_end = Int32Value.ADAPTER.redact(builder.battery_standby_bucket_end);
      if (builder.battery_saving_mode_end != null) builder.battery_saving_mode_end = BoolValue.ADAPTER.redact(builder.battery_saving_mode_end);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
