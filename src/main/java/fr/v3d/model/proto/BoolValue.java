/*
 * Immutable Wire message that carries one optional bool at tag 1, with a Builder to construct it
 * and a ProtoAdapter that sizes, writes, reads and redacts it. Unknown tags read from the wire are
 * kept as raw bytes and written back after the value, so a decode followed by an encode keeps
 * them.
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
 * Wrapper holding one optional bool value. A null value means the field was not set, which tells
 * it apart from false.
 */
public final class BoolValue extends Message<BoolValue, BoolValue.Builder> {
  /**
   * Shared adapter, initialised at class load and so before any constructor runs; each constructor
   * passes it to Message.
   */
  public static final ProtoAdapter<BoolValue> ADAPTER = new ProtoAdapter_BoolValue();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean value;

  public BoolValue(Boolean value) {
    this(value, ByteString.EMPTY);
  }

  /**
   * There is no null check here, because a null value is the unset state and is left out of the
   * encoding.
   */
  public BoolValue(Boolean value, ByteString unknownFields) {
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
    if (!(other instanceof BoolValue)) return false;
    BoolValue o = (BoolValue) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean hashes are 1231 for true and 1237 for false, so with unknown-field hash u a true
      // value gives u*37+1231.
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (value != null) builder.append(", value=").append(value);
    // This drops the leading ", " of the first part, so ", value=true" becomes
    // "BoolValue{value=true}"; with no value the empty buffer yields "BoolValue{}".
    return builder.replace(0, 2, "BoolValue{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BoolValue, Builder> {
    public Boolean value;

    public Builder() {
    }

    public Builder value(Boolean value) {
      this.value = value;
      return this;
    }

    @Override
    public BoolValue build() {
      return new BoolValue(value, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_BoolValue extends ProtoAdapter<BoolValue> {
    public ProtoAdapter_BoolValue() {
      super(FieldEncoding.LENGTH_DELIMITED, BoolValue.class);
    }

    @Override
    public int encodedSize(BoolValue value) {
      // A set value at tag 1 costs one key byte plus one varint byte, 2 bytes in all, and this
      // count must match what encode writes.
      return (value.value != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BoolValue value) throws IOException {
      if (value.value != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BoolValue decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the setter overwrites the earlier value, so the last one on the wire
          // wins.
          case 1: builder.value(ProtoAdapter.BOOL.decode(reader)); break;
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
    public BoolValue redact(BoolValue value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
