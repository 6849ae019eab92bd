/*
 * Carries one nullable Float as a Wire protobuf message, so an embedding message can hold it as a
 * nested field and still tell an unset value from a set one. Instances are immutable. A change
 * goes through newBuilder, the Builder setter and build, while ADAPTER handles sizing, encoding,
 * decoding and redaction, and it keeps unrecognised fields read from the wire so they are written
 * back out.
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
 * Wrapper holding one optional float value. A null value means the field was not set, which tells
 * it apart from zero.
 */
public final class FloatValue extends Message<FloatValue, FloatValue.Builder> {
  /**
   * The one adapter instance that both constructors hand to the Message superclass, and that other
   * messages name in their WireField annotations.
   */
  public static final ProtoAdapter<FloatValue> ADAPTER = new ProtoAdapter_FloatValue();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float value;

  public FloatValue(Float value) {
    this(value, ByteString.EMPTY);
  }

  /**
   * Unknown fields are the raw bytes of tags this type does not list; newBuilder, equals, hashCode
   * and encode all carry them along.
   */
  public FloatValue(Float value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FloatValue)) return false;
    FloatValue o = (FloatValue) other;
    // Unknown bytes are compared before the value, so two messages holding 2.0f but with different
    // unrecognised fields are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (value != null) builder.append(", value=").append(value);
    // Replacing the first two characters drops the leading comma and space: value 1.5f gives
    // "FloatValue{value=1.5}", and a null value leaves the builder empty and yields
    // "FloatValue{}".
    return builder.replace(0, 2, "FloatValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FloatValue, Builder> {
    public Float value;

    public Builder() {
    }

    public Builder value(Float value) {
      this.value = value;
      return this;
    }

    @Override
    public FloatValue build() {
      return new FloatValue(value, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FloatValue extends ProtoAdapter<FloatValue> {
    public ProtoAdapter_FloatValue() {
      // LENGTH_DELIMITED makes an embedding message write this one as a length-prefixed nested
      // body.
      super(FieldEncoding.LENGTH_DELIMITED, FloatValue.class);
    }

    @Override
    public int encodedSize(FloatValue value) {
      // A set float costs one key byte plus four fixed bytes, so 2.0f sizes to 5 plus any unknown
      // bytes; this must match what encode writes byte for byte.
      return (value.value != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FloatValue value) throws IOException {
      // Only null is skipped, so a set 0.0f is still written; unknown bytes always follow field 1.
      if (value.value != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FloatValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage goes back to endMessage after the loop, which closes this
      // nested message's bounds in the reader.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the later value overwrites the earlier one.
          case 1: builder.value(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read by its own wire type and stored with its tag, so it survives a
            // decode and re-encode.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public FloatValue redact(FloatValue value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the float itself is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
