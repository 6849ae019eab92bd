/*
 * Immutable Wire message with a single optional IpAddress at tag 1 and raw bytes for any
 * undeclared tag. ADAPTER reads it by filling a Builder per tag and writes the address, when
 * present, before the stored unknown bytes. newBuilder and build carry both parts across, so
 * copies stay equal.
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
 * Web browsing test part of a KPI.
 */
public final class Web extends Message<Web, Web.Builder> {
  public static final ProtoAdapter<Web> ADAPTER = new ProtoAdapter_Web();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; null means no address was reported, and the field is then skipped when encoding and
   * printing.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.IpAddress#ADAPTER"
  )
  public final IpAddress ipAddress;

  public Web(IpAddress ipAddress) {
    this(ipAddress, ByteString.EMPTY);
  }

  public Web(IpAddress ipAddress, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ipAddress = ipAddress;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ipAddress = ipAddress;
    // Unknown bytes move to the builder with the address, so a rebuilt Web re-encodes undeclared
    // fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Web)) return false;
    Web o = (Web) other;
    // Unknown bytes are compared as well, so two messages with equal addresses can still differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ipAddress, o.ipAddress);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Adds the address hash to 37 times the unknown bytes' hash, or adds 0 for a null address.
      result = result * 37 + (ipAddress != null ? ipAddress.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ipAddress != null) builder.append(", ipAddress=").append(ipAddress);
    // The leading ", " is replaced by the prefix; a null address leaves an empty builder and
    // yields Web{}.
    return builder.replace(0, 2, "Web{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Web, Builder> {
    public IpAddress ipAddress;

    public Builder() {
    }

    public Builder ipAddress(IpAddress ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }

    @Override
    public Web build() {
      return new Web(ipAddress, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Web extends ProtoAdapter<Web> {
    public ProtoAdapter_Web() {
      super(FieldEncoding.LENGTH_DELIMITED, Web.class);
    }

    @Override
    public int encodedSize(Web value) {
      // Must stay in step with encode, which writes the same tagged address and unknown bytes.
      return (value.ipAddress != null ? IpAddress.ADAPTER.encodedSizeWithTag(1, value.ipAddress) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Web value) throws IOException {
      if (value.ipAddress != null) IpAddress.ADAPTER.encodeWithTag(writer, 1, value.ipAddress);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Web decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes; nextTag gives -1 when they are
      // exhausted.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ipAddress(IpAddress.ADAPTER.decode(reader)); break;
          default: {
            // Any tag other than 1 is read with its wire encoding and kept so it can be written
            // back.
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
    public Web redact(Web value) {
      Builder builder = value.newBuilder();
      // Only the nested address is redacted, through IpAddress's adapter; unknown bytes are then
      // removed.
      if (builder.ipAddress != null) builder.ipAddress = IpAddress.ADAPTER.redact(builder.ipAddress);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
