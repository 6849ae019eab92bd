/*
 * Models the Isho part of a KPI as a Wire message with two optional wrapped numbers: an int32
 * change_type under tag 1 and an int64 isho_voice_identifier under tag 2. Values enter through the
 * constructors or the Builder. ProtoAdapter_Isho sizes each present wrapper, writes it as a nested
 * message and reads it back, keeping unrecognised fields as raw bytes. Redaction passes both
 * wrappers through their own adapters and drops unknown fields at this level.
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
 * Isho part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Isho extends Message<Isho, Isho.Builder> {
  /**
   * Shared adapter given to Message by both constructors; Kpi names it in the annotation on its
   * isho field.
   */
  public static final ProtoAdapter<Isho> ADAPTER = new ProtoAdapter_Isho();

  private static final long serialVersionUID = 0L;

  /**
   * change_type is 32-bit and isho_voice_identifier 64-bit. Their adapters differ accordingly and
   * must not be swapped when editing the methods below.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value change_type;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value isho_voice_identifier;

  public Isho(Int32Value change_type, Int64Value isho_voice_identifier) {
    this(change_type, isho_voice_identifier, ByteString.EMPTY);
  }

  /**
   * The unknown-field bytes go to Message and come back through unknownFields(), which equals,
   * hashCode and encode all read.
   */
  public Isho(Int32Value change_type, Int64Value isho_voice_identifier, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.change_type = change_type;
    this.isho_voice_identifier = isho_voice_identifier;
  }

  @Override
  public Builder newBuilder() {
    // Copies the two wrapper references and the unknown bytes, so later edits to the builder leave
    // this instance unchanged.
    Builder builder = new Builder();
    builder.change_type = change_type;
    builder.isho_voice_identifier = isho_voice_identifier;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Isho)) return false;
    Isho o = (Isho) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(change_type, o.change_type)
        && Internal.equals(isho_voice_identifier, o.isho_voice_identifier);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With only change_type set, the result after both folds is (u*37+h)*37, where u is the
      // unknown-field hash and h the wrapper's hash. The absent identifier contributes 0.
      result = result * 37 + (change_type != null ? change_type.hashCode() : 0);
      result = result * 37 + (isho_voice_identifier != null ? isho_voice_identifier.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (change_type != null) builder.append(", change_type=").append(change_type);
    if (isho_voice_identifier != null) builder.append(", isho_voice_identifier=").append(isho_voice_identifier);
    // An Isho with neither field set prints as Isho{}.
    return builder.replace(0, 2, "Isho{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Isho, Builder> {
    public Int32Value change_type;

    public Int64Value isho_voice_identifier;

    public Builder() {
    }

    public Builder change_type(Int32Value change_type) {
      this.change_type = change_type;
      return this;
    }

    public Builder isho_voice_identifier(Int64Value isho_voice_identifier) {
      this.isho_voice_identifier = isho_voice_identifier;
      return this;
    }

    @Override
    public Isho build() {
      return new Isho(change_type, isho_voice_identifier, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Isho extends ProtoAdapter<Isho> {
    public ProtoAdapter_Isho() {
      super(FieldEncoding.LENGTH_DELIMITED, Isho.class);
    }

    @Override
    public int encodedSize(Isho value) {
      // change_type holding 3 adds a key byte, a length byte and a 2-byte body, 4 bytes in all.
      // isho_voice_identifier present but empty adds 2 bytes: key plus zero length.
      return (value.change_type != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.change_type) : 0)
          + (value.isho_voice_identifier != null ? Int64Value.ADAPTER.encodedSizeWithTag(2, value.isho_voice_identifier) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Isho value) throws IOException {
      if (value.change_type != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.change_type);
      if (value.isho_voice_identifier != null) Int64Value.ADAPTER.encodeWithTag(writer, 2, value.isho_voice_identifier);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Isho decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A wrapper decoded here is non-null even when its inner value was absent on the wire.
          case 1: builder.change_type(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.isho_voice_identifier(Int64Value.ADAPTER.decode(reader)); break;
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
    public Isho redact(Isho value) {
      Builder builder = value.newBuilder();
      // Both wrappers pass through their own redact, which clears their unknown fields, before
      // this level's unknown fields are cleared.
      if (builder.change_type != null) builder.change_type = Int32Value.ADAPTER.redact(builder.change_type);
      if (builder.isho_voice_identifier != null) builder.isho_voice_identifier = Int64Value.ADAPTER.redact(builder.isho_voice_identifier);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
