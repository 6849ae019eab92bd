/*
 * Holds an immutable protobuf message with three optional fields, two 32-bit integer wrappers and
 * one boolean wrapper, plus raw unknown fields. The Builder gathers values and build() creates the
 * instance. The nested adapter sizes, writes, reads and redacts instances, and reading goes
 * through a Builder filled tag by tag. A null field means the field is absent, and encoding,
 * sizing, equality, hashing and toString all skip it.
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

public final class BatteryBegin extends Message<BatteryBegin, BatteryBegin.Builder> {
  /**
   * The single codec every instance hands to the superclass for serialization.
   */
  public static final ProtoAdapter<BatteryBegin> ADAPTER = new ProtoAdapter_BatteryBegin();

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 3 must agree with the case labels in decode and the tags used in encode and
   * encodedSize.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value bat_level;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value battery_standby_bucket;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue battery_saving_mode;

  /**
   * Starts the message with no unknown fields.
   */
  public BatteryBegin(Int32Value bat_level, Int32Value battery_standby_bucket,
      BoolValue battery_saving_mode) {
    this(bat_level, battery_standby_bucket, battery_saving_mode, ByteString.EMPTY);
  }

  public BatteryBegin(Int32Value bat_level, Int32Value battery_standby_bucket,
      BoolValue battery_saving_mode, ByteString unknownFields) {
    // The adapter passed up here is the one the superclass uses to serialize this instance.
    super(ADAPTER, unknownFields);
    this.bat_level = bat_level;
    this.battery_standby_bucket = battery_standby_bucket;
    this.battery_saving_mode = battery_saving_mode;
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the same references plus the unknown fields, so calling build() on an
    // unchanged builder gives an equal message.
    Builder builder = new Builder();
    builder.bat_level = bat_level;
    builder.battery_standby_bucket = battery_standby_bucket;
    builder.battery_saving_mode = battery_saving_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatteryBegin)) return false;
    BatteryBegin o = (BatteryBegin) other;
    // Unknown fields take part in equality, so two messages whose known fields match but whose
    // extra tags differ are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bat_level, o.bat_level)
        && Internal.equals(battery_standby_bucket, o.battery_standby_bucket)
        && Internal.equals(battery_saving_mode, o.battery_saving_mode);
  }

  @Override
  public int hashCode() {
    // Uses the superclass cache, where a computed hash of 0 looks uncomputed and is recalculated.
    // Example: with unknown-field hash h and only bat_level set with hash b, the result is
    // (h*37+b)*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bat_level != null ? bat_level.hashCode() : 0);
      result = result * 37 + (battery_standby_bucket != null ? battery_standby_bucket.hashCode() : 0);
      result = result * 37 + (battery_saving_mode != null ? battery_saving_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bat_level != null) builder.append(", bat_level=").append(bat_level);
    if (battery_standby_bucket != null) builder.append(", battery_standby_bucket=").append(battery_standby_bucket);
    if (battery_saving_mode != null) builder.append(", battery_saving_mode=").append(battery_saving_mode);
    // The first ", " is replaced by the class prefix. If no field is set, the empty builder yields
    // BatteryBegin{}.
    return builder.replace(0, 2, "BatteryBegin{").append('}').toString();
  }

  /**
   * Unset fields stay null and are omitted from the built message's encoding.
   */
  public static final class Builder extends Message.Builder<BatteryBegin, Builder> {
    public Int32Value bat_level;

    public Int32Value battery_standby_bucket;

    public BoolValue battery_saving_mode;

    public Builder() {
    }

    public Builder bat_level(Int32Value bat_level) {
      this.bat_level = bat_level;
      return this;
    }

    public Builder battery_standby_bucket(Int32Value battery_standby_bucket) {
      this.battery_standby_bucket = battery_standby_bucket;
      return this;
    }

    public Builder battery_saving_mode(BoolValue battery_saving_mode) {
      this.battery_saving_mode = battery_saving_mode;
      return this;
    }

    @Override
    public BatteryBegin build() {
      return new BatteryBegin(bat_level, battery_standby_bucket, battery_saving_mode, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_BatteryBegin extends ProtoAdapter<BatteryBegin> {
    public ProtoAdapter_BatteryBegin() {
      // Length-delimited, so an enclosing writer prefixes this message with its size.
      super(FieldEncoding.LENGTH_DELIMITED, BatteryBegin.class);
    }

    @Override
    public int encodedSize(BatteryBegin value) {
      // The sum mirrors encode term by term, because any mismatch would corrupt the length prefix
      // of an enclosing message.
      return (value.bat_level != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.bat_level) : 0)
          + (value.battery_standby_bucket != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.battery_standby_bucket) : 0)
          + (value.battery_saving_mode != null ? BoolValue.ADAPTER.encodedSizeWithTag(3, value.battery_saving_mode) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatteryBegin value) throws IOException {
      if (value.bat_level != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.bat_level);
      if (value.battery_standby_bucket != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.battery_standby_bucket);
      if (value.battery_saving_mode != null) BoolValue.ADAPTER.encodeWithTag(writer, 3, value.battery_saving_mode);
      // Raw unknown bytes follow the known fields unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatteryBegin decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end with -1. A repeated tag keeps only its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bat_level(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.battery_standby_bucket(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.battery_saving_mode(BoolValue.ADAPTER.decode(reader)); break;
          // Unrecognized tags are decoded by wire type and stored, which preserves them for
          // re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage. The token ties the two calls together.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BatteryBegin redact(BatteryBegin value) {
      // Works on a copy made by newBuilder. It redacts each present field with its own adapter and
      // clears the unknown fields.
      Builder builder = value.newBuilder();
      if (builder.bat_level != null) builder.bat_level = Int32Value.ADAPTER.redact(builder.bat_level);
      if (builder.battery_standby_bucket != null) builder.battery_standby_bucket = Int32Value.ADAPTER.redact(builder.battery_standby_bucket);
      if (builder.battery_saving_mode != null) builder.battery_saving_mode = BoolValue.ADAPTER.redact(builder.battery_saving_mode);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
