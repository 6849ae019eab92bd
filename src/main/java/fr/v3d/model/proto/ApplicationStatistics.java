/*
 * Protobuf message with no declared fields: every tag that decode reads becomes an unknown field,
 * and encode writes those bytes back unchanged, so the type carries opaque content through a
 * decode-encode round trip. Equality and hashing depend only on those bytes, and redact returns a
 * message that holds none of them.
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
 * Application statistics part of a KPI.
 */
public final class ApplicationStatistics extends Message<ApplicationStatistics, ApplicationStatistics.Builder> {
  public static final ProtoAdapter<ApplicationStatistics> ADAPTER = new ProtoAdapter_ApplicationStatistics();

  private static final long serialVersionUID = 0L;

  public ApplicationStatistics() {
    this(ByteString.EMPTY);
  }

  public ApplicationStatistics(ByteString unknownFields) {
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
    if (!(other instanceof ApplicationStatistics)) return false;
    // With no declared fields, two instances are equal exactly when their unknown-field bytes
    // match.
    return unknownFields().equals(((ApplicationStatistics) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited field; a cached zero cannot be told apart from not
    // computed, so that case is recomputed on each call.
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
    // The buffer is always empty here, so replace just inserts the type name and the result is
    // always "ApplicationStatistics{}", even when unknown fields are present.
    return builder.replace(0, 2, "ApplicationStatistics{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ApplicationStatistics, Builder> {
    public Builder() {
    }

    @Override
    public ApplicationStatistics build() {
      return new ApplicationStatistics(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ApplicationStatistics extends ProtoAdapter<ApplicationStatistics> {
    public ProtoAdapter_ApplicationStatistics() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplicationStatistics.class);
    }

    @Override
    public int encodedSize(ApplicationStatistics value) {
      // The size is just the raw unknown-field byte count, which matches what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplicationStatistics value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplicationStatistics decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here; each value is decoded with the raw adapter for its wire type and
          // kept so that encode can re-emit it.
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
    public ApplicationStatistics redact(ApplicationStatistics value) {
      Builder builder = value.newBuilder();
      // Redaction discards all content, so the result carries no bytes at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
