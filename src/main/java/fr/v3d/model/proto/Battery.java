/*
 * Holds an immutable protobuf message with four optional fields: a text code and three 32-bit
 * integers, each in a wrapper type. It also keeps any unknown fields read from the wire. The
 * nested Builder collects values and build() turns them into an instance. The nested adapter
 * sizes, encodes, decodes and redacts instances, and decoding fills a Builder tag by tag before
 * calling build(). A null field means the field is absent, and encoding, sizing, equality, hashing
 * and toString all skip it.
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

public final class Battery extends Message<Battery, Battery.Builder> {
  /**
   * Every constructor passes this adapter to the superclass, so every instance serializes through
   * this single static codec.
   */
  public static final ProtoAdapter<Battery> ADAPTER = new ProtoAdapter_Battery();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 on the wire. The tag numbers on these fields must match the ones the adapter uses in
   * encodedSize, encode and decode, or round trips lose fields.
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
  public final Int32Value battery_status_id;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value battery_power_mode_id;

  /**
   * Use this for new values that carry no unknown fields.
   */
  public Battery(StringValue code_msg, Int32Value duration_time_ms, Int32Value battery_status_id,
      Int32Value battery_power_mode_id) {
    this(code_msg, duration_time_ms, battery_status_id, battery_power_mode_id, ByteString.EMPTY);
  }

  /**
   * Keeping unknown fields lets a decoded message re-encode with tags this class does not handle.
   */
  public Battery(StringValue code_msg, Int32Value duration_time_ms, Int32Value battery_status_id,
      Int32Value battery_power_mode_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code_msg = code_msg;
    this.duration_time_ms = duration_time_ms;
    this.battery_status_id = battery_status_id;
    this.battery_power_mode_id = battery_power_mode_id;
  }

  /**
   * The builder gets the same field references and the unknown fields, so an edited copy keeps
   * everything that was not changed.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code_msg = code_msg;
    builder.duration_time_ms = duration_time_ms;
    builder.battery_status_id = battery_status_id;
    builder.battery_power_mode_id = battery_power_mode_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when the unknown fields and all four fields match. Internal.equals treats two nulls
   * as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Battery)) return false;
    Battery o = (Battery) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code_msg, o.code_msg)
        && Internal.equals(duration_time_ms, o.duration_time_ms)
        && Internal.equals(battery_status_id, o.battery_status_id)
        && Internal.equals(battery_power_mode_id, o.battery_power_mode_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the superclass cache, and 0 means not yet computed, so a message whose hash
    // really is 0 is recomputed on each call. Example: with unknown-field hash h and only code_msg
    // set with hash c, the result is (h*37+c)*37*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code_msg != null ? code_msg.hashCode() : 0);
      result = result * 37 + (duration_time_ms != null ? duration_time_ms.hashCode() : 0);
      result = result * 37 + (battery_status_id != null ? battery_status_id.hashCode() : 0);
      result = result * 37 + (battery_power_mode_id != null ? battery_power_mode_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a leading ", " so that the first two characters can be swapped for
    // the opening text below.
    StringBuilder builder = new StringBuilder();
    if (code_msg != null) builder.append(", code_msg=").append(code_msg);
    if (duration_time_ms != null) builder.append(", duration_time_ms=").append(duration_time_ms);
    if (battery_status_id != null) builder.append(", battery_status_id=").append(battery_status_id);
    if (battery_power_mode_id != null) builder.append(", battery_power_mode_id=").append(battery_power_mode_id);
    // StringBuilder.replace clamps the end index to the length, so with every field null the
    // result is just Battery{}.
    return builder.replace(0, 2, "Battery{").append('}').toString();
  }

  /**
   * Fields are public and may be set directly or through the chained setters. Unset fields stay
   * null.
   */
  public static final class Builder extends Message.Builder<Battery, Builder> {
    public StringValue code_msg;

    public Int32Value duration_time_ms;

    public Int32Value battery_status_id;

    public Int32Value battery_power_mode_id;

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

    public Builder battery_status_id(Int32Value battery_status_id) {
      this.battery_status_id = battery_status_id;
      return this;
    }

    public Builder battery_power_mode_id(Int32Value battery_power_mode_id) {
      this.battery_power_mode_id = battery_power_mode_id;
      return this;
    }

    @Override
    public Battery build() {
      // buildUnknownFields returns whatever addUnknownField or addUnknownFields gathered during
      // decoding or newBuilder.
      return new Battery(code_msg, duration_time_ms, battery_status_id, battery_power_mode_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Battery extends ProtoAdapter<Battery> {
    public ProtoAdapter_Battery() {
      // LENGTH_DELIMITED makes an enclosing message write this one behind a byte-length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, Battery.class);
    }

    @Override
    public int encodedSize(Battery value) {
      // Must count exactly the fields encode writes, under the same null checks, since this size
      // becomes the length prefix. An all-null message with no unknown fields sizes to 0.
      return (value.code_msg != null ? StringValue.ADAPTER.encodedSizeWithTag(1, value.code_msg) : 0)
          + (value.duration_time_ms != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.duration_time_ms) : 0)
          + (value.battery_status_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.battery_status_id) : 0)
          + (value.battery_power_mode_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.battery_power_mode_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Battery value) throws IOException {
      if (value.code_msg != null) StringValue.ADAPTER.encodeWithTag(writer, 1, value.code_msg);
      if (value.duration_time_ms != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.duration_time_ms);
      if (value.battery_status_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.battery_status_id);
      if (value.battery_power_mode_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.battery_power_mode_id);
      // Unknown fields go out last, as raw bytes that already hold their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Battery decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the later
      // value replaces the earlier one because the setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code_msg(StringValue.ADAPTER.decode(reader)); break;
          case 2: builder.duration_time_ms(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.battery_status_id(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.battery_power_mode_id(Int32Value.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire encoding and kept, so its
          // bytes survive a later encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with the beginMessage call above, using its token, to close this message's scope
      // in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Battery redact(Battery value) {
      // Works on a builder copy. Each present field is redacted through its own adapter, and then
      // the unknown fields are dropped entirely.
      Builder builder = value.newBuilder();
      if (builder.code_msg != null) builder.code_msg = StringValue.ADAPTER.redact(builder.code_msg);
      if (builder.duration_time_ms != null) builder.duration_time_ms = Int32Value.ADAPTER.redact(builder.duration_time_ms);
      if (builder.battery_status_id != null) builder.battery_status_id = Int32Value.ADAPTER.redact(builder.battery_status_id);
      if (builder.battery_power_mode_id != null) builder.battery_power_mode_id = Int32Value.ADAPTER.redact(builder.battery_power_mode_id);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
