/*
 * Immutable protobuf message with four optional Int32Value fields under tags 1 to 4, together with
 * its Builder and binary adapter. ProtoAdapter_Agreement.decode fills a Builder tag by tag and
 * keeps unrecognised tags as unknown fields, and build then turns that Builder into an instance.
 * encode and encodedSize visit the same four tags in order and then append the unknown bytes, so a
 * decode-encode round trip keeps data this class does not declare. newBuilder copies an instance
 * back into a Builder, and redact uses that copy to produce a cleaned result.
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
 * Agreement part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Agreement extends Message<Agreement, Agreement.Builder> {
  /**
   * Single codec instance for this type; the full constructor hands it to the Message superclass,
   * which uses it when an instance encodes itself.
   */
  public static final ProtoAdapter<Agreement> ADAPTER = new ProtoAdapter_Agreement();

  private static final long serialVersionUID = 0L;

  /**
   * The tag declared here must equal the number this field uses in encodedSize, encode and decode
   * below, or the annotation metadata and the adapter would disagree about the wire format.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value privacy_date;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value privacy_version;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terms_date;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terms_version;

  public Agreement(Int32Value privacy_date, Int32Value privacy_version, Int32Value terms_date,
      Int32Value terms_version) {
    this(privacy_date, privacy_version, terms_date, terms_version, ByteString.EMPTY);
  }

  /**
   * Any argument may be null, meaning the field is absent; absent fields are skipped when
   * encoding, sizing and printing.
   */
  public Agreement(Int32Value privacy_date, Int32Value privacy_version, Int32Value terms_date,
      Int32Value terms_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.privacy_date = privacy_date;
    this.privacy_version = privacy_version;
    this.terms_date = terms_date;
    this.terms_version = terms_version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.privacy_date = privacy_date;
    builder.privacy_version = privacy_version;
    builder.terms_date = terms_date;
    builder.terms_version = terms_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Agreement)) return false;
    Agreement o = (Agreement) other;
    // Unknown fields take part in equality, so messages with identical declared fields but
    // different unrecognised bytes are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(privacy_date, o.privacy_date)
        && Internal.equals(privacy_version, o.privacy_version)
        && Internal.equals(terms_date, o.terms_date)
        && Internal.equals(terms_version, o.terms_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and zero means not yet computed, so a
    // hash that really is zero is recomputed on every call. Example: unknown-field hash 1,
    // privacy_date hash 2 and the rest null give 39*37*37*37 = 1975467, with int overflow wrapping
    // silently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (privacy_date != null ? privacy_date.hashCode() : 0);
      result = result * 37 + (privacy_version != null ? privacy_version.hashCode() : 0);
      result = result * 37 + (terms_date != null ? terms_date.hashCode() : 0);
      result = result * 37 + (terms_version != null ? terms_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field gets a ", " prefix; the final replace swaps the first two characters for
    // the type name, and on an empty buffer replace clamps its end, so no fields yields
    // "Agreement{}".
    StringBuilder builder = new StringBuilder();
    if (privacy_date != null) builder.append(", privacy_date=").append(privacy_date);
    if (privacy_version != null) builder.append(", privacy_version=").append(privacy_version);
    if (terms_date != null) builder.append(", terms_date=").append(terms_date);
    if (terms_version != null) builder.append(", terms_version=").append(terms_version);
    return builder.replace(0, 2, "Agreement{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Agreement, Builder> {
    public Int32Value privacy_date;

    public Int32Value privacy_version;

    public Int32Value terms_date;

    public Int32Value terms_version;

    public Builder() {
    }

    public Builder privacy_date(Int32Value privacy_date) {
      this.privacy_date = privacy_date;
      return this;
    }

    public Builder privacy_version(Int32Value privacy_version) {
      this.privacy_version = privacy_version;
      return this;
    }

    public Builder terms_date(Int32Value terms_date) {
      this.terms_date = terms_date;
      return this;
    }

    public Builder terms_version(Int32Value terms_version) {
      this.terms_version = terms_version;
      return this;
    }

    @Override
    public Agreement build() {
      return new Agreement(privacy_date, privacy_version, terms_date, terms_version, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Agreement extends ProtoAdapter<Agreement> {
    public ProtoAdapter_Agreement() {
      super(FieldEncoding.LENGTH_DELIMITED, Agreement.class);
    }

    @Override
    public int encodedSize(Agreement value) {
      // Must equal the byte count encode writes. Each present field costs its key, its length
      // prefix and its nested size, an absent field costs nothing, and unknown fields add their
      // raw length.
      return (value.privacy_date != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.privacy_date) : 0)
          + (value.privacy_version != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.privacy_version) : 0)
          + (value.terms_date != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.terms_date) : 0)
          + (value.terms_version != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.terms_version) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Agreement value) throws IOException {
      if (value.privacy_date != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.privacy_date);
      if (value.privacy_version != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.privacy_version);
      if (value.terms_date != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.terms_date);
      if (value.terms_version != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.terms_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Agreement decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value instead of merging with it, because each
          // case calls a plain setter.
          case 1: builder.privacy_date(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.privacy_version(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.terms_date(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.terms_version(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored verbatim, so
            // encode can write it back.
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
    public Agreement redact(Agreement value) {
      // Works on a copy, so the input is left unchanged; each present field is replaced by
      // whatever Int32Value's adapter returns from redact, and unknown fields are dropped
      // entirely.
      Builder builder = value.newBuilder();
      if (builder.privacy_date != null) builder.privacy_date = Int32Value.ADAPTER.redact(builder.privacy_date);
      if (builder.privacy_version != null) builder.privacy_version = Int32Value.ADAPTER.redact(builder.privacy_version);
      if (builder.terms_date != null) builder.terms_date = Int32Value.ADAPTER.redact(builder.terms_date);
      if (builder.terms_version != null) builder.terms_version = Int32Value.ADAPTER.redact(builder.terms_version);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
