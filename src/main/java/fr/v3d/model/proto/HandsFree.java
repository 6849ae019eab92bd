/*
 * Defines an immutable protobuf message on the Wire runtime with five optional fields, tags 1 to
 * 5. Each field holds an Int32Value, or null when it is absent. Values come in through the
 * constructors or through the Builder, whose build() hands its fields and any collected unknown
 * fields to the full constructor. The nested adapter, shared as ADAPTER, sizes and writes a
 * message field by field, reads one back by filling a Builder tag by tag, and makes redacted
 * copies. Tags it does not know are kept as raw unknown fields while decoding and written back
 * after the known ones, so a decode followed by a re-encode keeps them.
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
 * HandsFree part of a KPI. Every field is optional, and null means "not reported".
 */
public final class HandsFree extends Message<HandsFree, HandsFree.Builder> {
  /**
   * Created during class initialisation, before any instance exists, so it is already set when the
   * constructor passes it to super. The WireField adapter strings below name such ADAPTER fields
   * by class.
   */
  public static final ProtoAdapter<HandsFree> ADAPTER = new ProtoAdapter_HandsFree();

  private static final long serialVersionUID = 0L;

  /**
   * The tag here must match the number used for this field in encodedSize, encode and decode.
   * Otherwise values would be written or read under the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hands_free_type;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value voice_call_type_detected;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value proximity_type;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hands_free_duration;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value hands_free_count;

  public HandsFree(Int32Value hands_free_type, Int32Value voice_call_type_detected,
      Int32Value proximity_type, Int32Value hands_free_duration, Int32Value hands_free_count) {
    // Passing ByteString.EMPTY builds a message that carries no unknown fields.
    this(hands_free_type, voice_call_type_detected, proximity_type, hands_free_duration, hands_free_count, ByteString.EMPTY);
  }

  public HandsFree(Int32Value hands_free_type, Int32Value voice_call_type_detected,
      Int32Value proximity_type, Int32Value hands_free_duration, Int32Value hands_free_count,
      ByteString unknownFields) {
    // Stores the references as given, with no null checks, so any field may be null.
    super(ADAPTER, unknownFields);
    this.hands_free_type = hands_free_type;
    this.voice_call_type_detected = voice_call_type_detected;
    this.proximity_type = proximity_type;
    this.hands_free_duration = hands_free_duration;
    this.hands_free_count = hands_free_count;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field and the unknown bytes into a fresh Builder. A caller can then change some
    // fields and build a new message while this one stays unchanged; redact starts from this copy.
    Builder builder = new Builder();
    builder.hands_free_type = hands_free_type;
    builder.voice_call_type_detected = voice_call_type_detected;
    builder.proximity_type = proximity_type;
    builder.hands_free_duration = hands_free_duration;
    builder.hands_free_count = hands_free_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HandsFree)) return false;
    HandsFree o = (HandsFree) other;
    // Unknown bytes are compared first, then each field pair with Internal.equals, which treats
    // two nulls as equal. The chain stops at the first mismatch.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(hands_free_type, o.hands_free_type)
        && Internal.equals(voice_call_type_detected, o.voice_call_type_detected)
        && Internal.equals(proximity_type, o.proximity_type)
        && Internal.equals(hands_free_duration, o.hands_free_duration)
        && Internal.equals(hands_free_count, o.hands_free_count);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the hashCode field inherited from Message and is recomputed only while
    // it holds 0. Each step is result * 37 plus the field's hash, with null counting as 0 and int
    // overflow wrapping. For example, unknown bytes hashing to u with only hands_free_count set
    // (hash c) give u * 37^5 + c.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (hands_free_type != null ? hands_free_type.hashCode() : 0);
      result = result * 37 + (voice_call_type_detected != null ? voice_call_type_detected.hashCode() : 0);
      result = result * 37 + (proximity_type != null ? proximity_type.hashCode() : 0);
      result = result * 37 + (hands_free_duration != null ? hands_free_duration.hashCode() : 0);
      result = result * 37 + (hands_free_count != null ? hands_free_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (hands_free_type != null) builder.append(", hands_free_type=").append(hands_free_type);
    if (voice_call_type_detected != null) builder.append(", voice_call_type_detected=").append(voice_call_type_detected);
    if (proximity_type != null) builder.append(", proximity_type=").append(proximity_type);
    if (hands_free_duration != null) builder.append(", hands_free_duration=").append(hands_free_duration);
    if (hands_free_count != null) builder.append(", hands_free_count=").append(hands_free_count);
    // Each present field was appended behind a leading ", ", and replace(0, 2, ...) swaps the
    // first separator for the class name. So only hands_free_count set gives
    // HandsFree{hands_free_count=...}. With nothing set the buffer is empty and the result is
    // HandsFree{}. Unknown fields are not shown.
    return builder.replace(0, 2, "HandsFree{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields. Setters return the builder for chaining, and build()
   * checks nothing, so any mix of set and null fields builds.
   */
  public static final class Builder extends Message.Builder<HandsFree, Builder> {
    public Int32Value hands_free_type;

    public Int32Value voice_call_type_detected;

    public Int32Value proximity_type;

    public Int32Value hands_free_duration;

    public Int32Value hands_free_count;

    public Builder() {
    }

    public Builder hands_free_type(Int32Value hands_free_type) {
      this.hands_free_type = hands_free_type;
      return this;
    }

    public Builder voice_call_type_detected(Int32Value voice_call_type_detected) {
      this.voice_call_type_detected = voice_call_type_detected;
      return this;
    }

    public Builder proximity_type(Int32Value proximity_type) {
      this.proximity_type = proximity_type;
      return this;
    }

    public Builder hands_free_duration(Int32Value hands_free_duration) {
      this.hands_free_duration = hands_free_duration;
      return this;
    }

    public Builder hands_free_count(Int32Value hands_free_count) {
      this.hands_free_count = hands_free_count;
      return this;
    }

    @Override
    public HandsFree build() {
      // buildUnknownFields() merges the unknown fields added to this builder into the ByteString
      // the new message carries.
      return new HandsFree(hands_free_type, voice_call_type_detected, proximity_type, hands_free_duration, hands_free_count, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_HandsFree extends ProtoAdapter<HandsFree> {
    public ProtoAdapter_HandsFree() {
      super(FieldEncoding.LENGTH_DELIMITED, HandsFree.class);
    }

    @Override
    public int encodedSize(HandsFree value) {
      // Must equal the number of bytes encode writes, because the length prefix written for this
      // message comes from it. Each present field adds its tag, length and body as sized by
      // Int32Value.ADAPTER; absent ones add 0, and unknown bytes add their raw size.
      return (value.hands_free_type != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.hands_free_type) : 0)
          + (value.voice_call_type_detected != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.voice_call_type_detected) : 0)
          + (value.proximity_type != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.proximity_type) : 0)
          + (value.hands_free_duration != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.hands_free_duration) : 0)
          + (value.hands_free_count != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.hands_free_count) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HandsFree value) throws IOException {
      // Null fields are skipped, so they are absent on the wire and decode leaves them null.
      if (value.hands_free_type != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.hands_free_type);
      if (value.voice_call_type_detected != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.voice_call_type_detected);
      if (value.proximity_type != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.proximity_type);
      if (value.hands_free_duration != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.hands_free_duration);
      if (value.hands_free_count != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.hands_free_count);
      // Unknown bytes go last, unchanged, after fields 1 to 5.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HandsFree decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1 when they
      // run out, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the last occurrence wins.
          case 1: builder.hands_free_type(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.voice_call_type_detected(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.proximity_type(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.hands_free_duration(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.hands_free_count(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read as a raw value of its own wire encoding and kept on the
            // builder. Reading thus moves past it, and encode can write it back.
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
    public HandsFree redact(HandsFree value) {
      // Works on a copy and replaces each present field with its redacted form from
      // Int32Value.ADAPTER. Null fields stay null, and unknown fields are dropped entirely.
      Builder builder = value.newBuilder();
      if (builder.hands_free_type != null) builder.hands_free_type = Int32Value.ADAPTER.redact(builder.hands_free_type);
      if (builder.voice_call_type_detected != null) builder.voice_call_type_detected = Int32Value.ADAPTER.redact(builder.voice_call_type_detected);
      if (builder.proximity_type != null) builder.proximity_type = Int32Value.ADAPTER.redact(builder.proximity_type);
      if (builder.hands_free_duration != null) builder.hands_free_duration = Int32Value.ADAPTER.redact(builder.hands_free_duration);
      if (builder.hands_free_count != null) builder.hands_free_count = Int32Value.ADAPTER.redact(builder.hands_free_count);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
