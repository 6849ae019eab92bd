/*
 * Holds an optional wrapped receipt-type string and an optional wrapped 32-bit message id as an
 * immutable Wire protobuf message, and converts it to and from the protobuf wire format. The
 * Builder collects field values and build() creates the message, while newBuilder() copies a
 * message back into a Builder. The nested adapter writes the set fields under tags 1 and 2, then
 * any retained unknown bytes. It reads them back the same way, and redacts a message by redacting
 * each nested field and dropping unknown fields.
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
 * Comlink part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Comlink extends Message<Comlink, Comlink.Builder> {
  public static final ProtoAdapter<Comlink> ADAPTER = new ProtoAdapter_Comlink();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue receipt_type;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value message_id;

  public Comlink(StringValue receipt_type, Int32Value message_id) {
    // Starts with no unknown fields, so encoding such a message writes only the two tagged fields.
    this(receipt_type, message_id, ByteString.EMPTY);
  }

  public Comlink(StringValue receipt_type, Int32Value message_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.receipt_type = receipt_type;
    this.message_id = message_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.receipt_type = receipt_type;
    builder.message_id = message_id;
    // Copies unknown fields too, so a message rebuilt from this builder still re-encodes the bytes
    // it did not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Comlink)) return false;
    Comlink o = (Comlink) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(receipt_type, o.receipt_type)
        && Internal.equals(message_id, o.message_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (receipt_type != null ? receipt_type.hashCode() : 0);
      result = result * 37 + (message_id != null ? message_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (receipt_type != null) builder.append(", receipt_type=").append(receipt_type);
    if (message_id != null) builder.append(", message_id=").append(message_id);
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the opening. For example, receipt_type only gives "Comlink{receipt_type=...}", and with
    // both fields null the empty builder becomes "Comlink{}".
    return builder.replace(0, 2, "Comlink{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Comlink, Builder> {
    public StringValue receipt_type;

    public Int32Value message_id;

    public Builder() {
    }

    public Builder receipt_type(StringValue receipt_type) {
      this.receipt_type = receipt_type;
      return this;
    }

    public Builder message_id(Int32Value message_id) {
      this.message_id = message_id;
      return this;
    }

    @Override
    public Comlink build() {
      return new Comlink(receipt_type, message_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Comlink extends ProtoAdapter<Comlink> {
    public ProtoAdapter_Comlink() {
      super(FieldEncoding.LENGTH_DELIMITED, Comlink.class);
    }

    @Override
    public int encodedSize(Comlink value) {
      // The size must match exactly what encode writes: absent fields count zero bytes, plus the
      // raw unknown bytes appended at the end.
      return (value.receipt_type != null ? StringValue.ADAPTER.encodedSizeWithTag(1, value.receipt_type) : 0)
          + (value.message_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.message_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Comlink value) throws IOException {
      if (value.receipt_type != null) StringValue.ADAPTER.encodeWithTag(writer, 1, value.receipt_type);
      if (value.message_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.message_id);
      // Unknown bytes are always written after the known fields, whatever their position in the
      // decoded input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Comlink decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's length-delimited body, and nextTag
      // returns -1 when that body ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 or 2 overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.receipt_type(StringValue.ADAPTER.decode(reader)); break;
          case 2: builder.message_id(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by their wire encoding and kept rather than skipped,
            // so they survive a decode and encode round trip.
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
    public Comlink redact(Comlink value) {
      Builder builder = value.newBuilder();
      if (builder.receipt_type != null) builder.receipt_type = StringValue.ADAPTER.redact(builder.receipt_type);
      if (builder.message_id != null) builder.message_id = Int32Value.ADAPTER.redact(builder.message_id);
      // The redacted copy keeps no unknown fields, so it encodes only the redacted known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
