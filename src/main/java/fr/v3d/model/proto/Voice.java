/*
 * Wire message that declares no fields: every tag it decodes is kept as raw unknown bytes, written
 * back unchanged by encode, and used as the only input to equals and hashCode.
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
 * Voice call part of a KPI.
 */
public final class Voice extends Message<Voice, Voice.Builder> {
  public static final ProtoAdapter<Voice> ADAPTER = new ProtoAdapter_Voice();

  private static final long serialVersionUID = 0L;

  public Voice() {
    // Starts with no unknown bytes, giving an empty message whose encodedSize is 0.
    this(ByteString.EMPTY);
  }

  public Voice(ByteString unknownFields) {
    // The unknown bytes are this message's whole content.
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Voice)) return false;
    // Two Voice values are equal exactly when their unknown bytes match.
    return unknownFields().equals(((Voice) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended first, so replace acts on an empty builder and the result is always
    // Voice{}; unknown bytes are never printed.
    return builder.replace(0, 2, "Voice{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Voice, Builder> {
    public Builder() {
    }

    @Override
    public Voice build() {
      return new Voice(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Voice extends ProtoAdapter<Voice> {
    public ProtoAdapter_Voice() {
      super(FieldEncoding.LENGTH_DELIMITED, Voice.class);
    }

    @Override
    public int encodedSize(Voice value) {
      // The size is just the unknown bytes' length, matching encode.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Voice value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Voice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // No declared tag exists, so every tag reaches default and is stored with its wire
        // encoding.
        switch (tag) {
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
    public Voice redact(Voice value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes cleared, the redacted result has no content at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
