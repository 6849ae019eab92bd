/*
 * Carries one optional 64-bit integer inside a Wire message, giving enclosing messages three
 * states: wrapper absent, wrapper present with a null value, and wrapper present with a number,
 * zero included. Instances are immutable. Changes go through newBuilder(), which copies value and
 * unknown fields into a fresh Builder whose build() creates a new instance.
 * ProtoAdapter_Int64Value encodes field 1 as an int64 varint and keeps any other fields it reads
 * as raw unknown fields.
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
 * Wrapper holding one optional int64 value. A null value means the field was not set, which tells
 * it apart from zero.
 */
public final class Int64Value extends Message<Int64Value, Int64Value.Builder> {
  /**
   * Passed to Message by each constructor, so the message's own encode and decode helpers reach
   * ProtoAdapter_Int64Value.
   */
  public static final ProtoAdapter<Int64Value> ADAPTER = new ProtoAdapter_Int64Value();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long value;

  public Int64Value(Long value) {
    this(value, ByteString.EMPTY);
  }

  public Int64Value(Long value, ByteString unknownFields) {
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
    if (!(other instanceof Int64Value)) return false;
    Int64Value o = (Int64Value) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Long hashes fold the high and low 32 bits with XOR, so 300 hashes to 300 while -1 hashes
      // to 0, the same as an unset value.
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (value != null) builder.append(", value=").append(value);
    return builder.replace(0, 2, "Int64Value{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Int64Value, Builder> {
    public Long value;

    public Builder() {
    }

    public Builder value(Long value) {
      this.value = value;
      return this;
    }

    @Override
    public Int64Value build() {
      return new Int64Value(value, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Int64Value extends ProtoAdapter<Int64Value> {
    public ProtoAdapter_Int64Value() {
      super(FieldEncoding.LENGTH_DELIMITED, Int64Value.class);
    }

    @Override
    public int encodedSize(Int64Value value) {
      // Value 300 needs a one-byte key and a two-byte varint, 3 bytes in all; Long.MAX_VALUE needs
      // a nine-byte varint, 10 bytes. Unknown bytes are counted at their stored size because
      // encode writes them verbatim.
      return (value.value != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Int64Value value) throws IOException {
      if (value.value != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Int64Value decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage limits reading to this message's length-delimited bytes. It
      // must be handed back to endMessage once nextTag reports -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.value(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // For a tag this class does not know, the wire type is peeked first so the raw adapter
            // consumes exactly that field's bytes. The value is then kept in the builder and
            // written back on encode.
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
    public Int64Value redact(Int64Value value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; value stays as it was.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
