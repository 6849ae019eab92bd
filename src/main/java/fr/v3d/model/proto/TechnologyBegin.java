/*
 * Wraps one optional Int32Value, agg_bearer, as a protobuf message under tag 1 and moves it to and
 * from bytes with the Wire library. A message is made either directly through a constructor or
 * through Builder. Both decode and redact in ProtoAdapter_TechnologyBegin finish with
 * Builder.build, which is where collected unknown fields are attached.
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
 * TechnologyBegin part of a KPI. Every field is optional, and null means "not reported".
 */
public final class TechnologyBegin extends Message<TechnologyBegin, TechnologyBegin.Builder> {
  public static final ProtoAdapter<TechnologyBegin> ADAPTER = new ProtoAdapter_TechnologyBegin();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value agg_bearer;

  public TechnologyBegin(Int32Value agg_bearer) {
    // Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
    this(agg_bearer, ByteString.EMPTY);
  }

  public TechnologyBegin(Int32Value agg_bearer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.agg_bearer = agg_bearer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the field reference and the unknown bytes, so building the returned builder unchanged
    // gives a message equal to this one.
    builder.agg_bearer = agg_bearer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TechnologyBegin)) return false;
    TechnologyBegin o = (TechnologyBegin) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(agg_bearer, o.agg_bearer);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The result is cached in the inherited hashCode field. For example, an unknown-field hash
      // of 7 and an agg_bearer hash of 3 give 7*37+3 = 262, and a null agg_bearer adds 0.
      result = result * 37 + (agg_bearer != null ? agg_bearer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (agg_bearer != null) builder.append(", agg_bearer=").append(agg_bearer);
    // With agg_bearer null the buffer is empty, and the replace yields just "TechnologyBegin{}".
    return builder.replace(0, 2, "TechnologyBegin{").append('}').toString();
  }

  /**
   * The adapter's redact reads and writes the public field directly; the setter returns the
   * builder so calls can be chained.
   */
  public static final class Builder extends Message.Builder<TechnologyBegin, Builder> {
    public Int32Value agg_bearer;

    public Builder() {
    }

    public Builder agg_bearer(Int32Value agg_bearer) {
      this.agg_bearer = agg_bearer;
      return this;
    }

    @Override
    public TechnologyBegin build() {
      return new TechnologyBegin(agg_bearer, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TechnologyBegin extends ProtoAdapter<TechnologyBegin> {
    public ProtoAdapter_TechnologyBegin() {
      super(FieldEncoding.LENGTH_DELIMITED, TechnologyBegin.class);
    }

    @Override
    public int encodedSize(TechnologyBegin value) {
      // A null agg_bearer adds no bytes, so an instance with no field and no unknown data has an
      // encoded size of 0.
      return (value.agg_bearer != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.agg_bearer) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TechnologyBegin value) throws IOException {
      if (value.agg_bearer != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.agg_bearer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TechnologyBegin decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the setter runs again and the last value read is
          // kept.
          case 1: builder.agg_bearer(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 are read with the raw adapter for their wire type and kept, so
            // re-encoding writes them back unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TechnologyBegin redact(TechnologyBegin value) {
      Builder builder = value.newBuilder();
      if (builder.agg_bearer != null) builder.agg_bearer = Int32Value.ADAPTER.redact(builder.agg_bearer);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
