/*
 * Holds one optional Int32Value, agg_bearer_end, under tag 1 and converts it to and from protobuf
 * bytes with Wire. The adapter writes the field and then any preserved unknown bytes. Decoding
 * collects the field and any unknown tags into a Builder, whose build produces the message. redact
 * returns a copy without unknown fields.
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
 * TechnologyEnd part of a KPI. Every field is optional, and null means "not reported".
 */
public final class TechnologyEnd extends Message<TechnologyEnd, TechnologyEnd.Builder> {
  public static final ProtoAdapter<TechnologyEnd> ADAPTER = new ProtoAdapter_TechnologyEnd();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 must match the case in decode and the tag passed in encode and encodedSize, or written
   * data will not read back into this field.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value agg_bearer_end;

  public TechnologyEnd(Int32Value agg_bearer_end) {
    this(agg_bearer_end, ByteString.EMPTY);
  }

  public TechnologyEnd(Int32Value agg_bearer_end, ByteString unknownFields) {
    // Hands the unknown bytes to Message; unknownFields() later returns them for equals, hashCode
    // and encode.
    super(ADAPTER, unknownFields);
    this.agg_bearer_end = agg_bearer_end;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.agg_bearer_end = agg_bearer_end;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TechnologyEnd)) return false;
    TechnologyEnd o = (TechnologyEnd) other;
    // Two instances are equal only when both the unknown bytes and agg_bearer_end match; two null
    // values compare equal through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(agg_bearer_end, o.agg_bearer_end);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks an uncomputed cache, so a hash that really equals 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (agg_bearer_end != null ? agg_bearer_end.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (agg_bearer_end != null) builder.append(", agg_bearer_end=").append(agg_bearer_end);
    return builder.replace(0, 2, "TechnologyEnd{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TechnologyEnd, Builder> {
    public Int32Value agg_bearer_end;

    public Builder() {
    }

    public Builder agg_bearer_end(Int32Value agg_bearer_end) {
      this.agg_bearer_end = agg_bearer_end;
      return this;
    }

    @Override
    public TechnologyEnd build() {
      // buildUnknownFields supplies the tags added while decoding, or those copied in by
      // newBuilder.
      return new TechnologyEnd(agg_bearer_end, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TechnologyEnd extends ProtoAdapter<TechnologyEnd> {
    public ProtoAdapter_TechnologyEnd() {
      // LENGTH_DELIMITED makes Wire write this message with a length prefix when it is nested
      // inside another.
      super(FieldEncoding.LENGTH_DELIMITED, TechnologyEnd.class);
    }

    @Override
    public int encodedSize(TechnologyEnd value) {
      return (value.agg_bearer_end != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.agg_bearer_end) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TechnologyEnd value) throws IOException {
      // The known field is written first, then the stored unknown bytes are appended exactly as
      // they were read.
      if (value.agg_bearer_end != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.agg_bearer_end);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TechnologyEnd decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes; nextTag returns -1 when those
      // bytes are used up, which ends the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.agg_bearer_end(Int32Value.ADAPTER.decode(reader)); break;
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
    public TechnologyEnd redact(TechnologyEnd value) {
      Builder builder = value.newBuilder();
      // Only a present value is redacted through Int32Value's adapter; a null stays null.
      if (builder.agg_bearer_end != null) builder.agg_bearer_end = Int32Value.ADAPTER.redact(builder.agg_bearer_end);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
