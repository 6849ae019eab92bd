/*
 * Models the address data of a KPI as a Wire message of five optional wrapped fields: private and
 * public IP strings, each followed by an int32 protocol, plus an internet provider string. Every
 * field defaults to null and is written only when set, as a nested wrapper message under its own
 * tag. The Builder, the constructors and the adapter must list the fields in the same order and
 * with the same tags. ProtoAdapter_IpAddress delegates each field to the StringValue or Int32Value
 * adapter and keeps unknown fields for re-encoding.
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
 * IpAddress part of a KPI. Every field is optional, and null means "not reported".
 */
public final class IpAddress extends Message<IpAddress, IpAddress.Builder> {
  /**
   * Referenced by name from other messages' WireField annotations and passed to Message in both
   * constructors.
   */
  public static final ProtoAdapter<IpAddress> ADAPTER = new ProtoAdapter_IpAddress();

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 and 3 hold the addresses, 2 and 4 the matching protocol values, and 5 the provider; the
   * adapter methods below hard-code these numbers again.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue private_ip;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value private_ip_protocol;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue public_ip;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value public_ip_protocol;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue internet_provider_service;

  /**
   * Short form for callers with no unknown fields to carry; it passes an empty ByteString.
   */
  public IpAddress(StringValue private_ip, Int32Value private_ip_protocol, StringValue public_ip,
      Int32Value public_ip_protocol, StringValue internet_provider_service) {
    this(private_ip, private_ip_protocol, public_ip, public_ip_protocol, internet_provider_service, ByteString.EMPTY);
  }

  public IpAddress(StringValue private_ip, Int32Value private_ip_protocol, StringValue public_ip,
      Int32Value public_ip_protocol, StringValue internet_provider_service,
      ByteString unknownFields) {
    // Fields are stored as given, with no null checks or validation.
    super(ADAPTER, unknownFields);
    this.private_ip = private_ip;
    this.private_ip_protocol = private_ip_protocol;
    this.public_ip = public_ip;
    this.public_ip_protocol = public_ip_protocol;
    this.internet_provider_service = internet_provider_service;
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the same wrapper references, not copies, so newBuilder().build() yields
    // a message equal to this one.
    Builder builder = new Builder();
    builder.private_ip = private_ip;
    builder.private_ip_protocol = private_ip_protocol;
    builder.public_ip = public_ip;
    builder.public_ip_protocol = public_ip_protocol;
    builder.internet_provider_service = internet_provider_service;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IpAddress)) return false;
    IpAddress o = (IpAddress) other;
    // Unknown fields take part in equality, so two addresses with the same five values differ if
    // one was decoded with extra fields. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(private_ip, o.private_ip)
        && Internal.equals(private_ip_protocol, o.private_ip_protocol)
        && Internal.equals(public_ip, o.public_ip)
        && Internal.equals(public_ip_protocol, o.public_ip_protocol)
        && Internal.equals(internet_provider_service, o.internet_provider_service);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in declaration order with multiplier 37. Reordering these lines changes
      // every hash value, though equal messages still hash alike.
      result = result * 37 + (private_ip != null ? private_ip.hashCode() : 0);
      result = result * 37 + (private_ip_protocol != null ? private_ip_protocol.hashCode() : 0);
      result = result * 37 + (public_ip != null ? public_ip.hashCode() : 0);
      result = result * 37 + (public_ip_protocol != null ? public_ip_protocol.hashCode() : 0);
      result = result * 37 + (internet_provider_service != null ? internet_provider_service.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set fields appear, each preceded by ", "; with just public_ip set the result is
    // IpAddress{public_ip=...}, with the wrapper's own text inside.
    if (private_ip != null) builder.append(", private_ip=").append(private_ip);
    if (private_ip_protocol != null) builder.append(", private_ip_protocol=").append(private_ip_protocol);
    if (public_ip != null) builder.append(", public_ip=").append(public_ip);
    if (public_ip_protocol != null) builder.append(", public_ip_protocol=").append(public_ip_protocol);
    if (internet_provider_service != null) builder.append(", internet_provider_service=").append(internet_provider_service);
    return builder.replace(0, 2, "IpAddress{").append('}').toString();
  }

  /**
   * Public fields and chained setters hold partial state, and nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<IpAddress, Builder> {
    public StringValue private_ip;

    public Int32Value private_ip_protocol;

    public StringValue public_ip;

    public Int32Value public_ip_protocol;

    public StringValue internet_provider_service;

    public Builder() {
    }

    public Builder private_ip(StringValue private_ip) {
      this.private_ip = private_ip;
      return this;
    }

    public Builder private_ip_protocol(Int32Value private_ip_protocol) {
      this.private_ip_protocol = private_ip_protocol;
      return this;
    }

    public Builder public_ip(StringValue public_ip) {
      this.public_ip = public_ip;
      return this;
    }

    public Builder public_ip_protocol(Int32Value public_ip_protocol) {
      this.public_ip_protocol = public_ip_protocol;
      return this;
    }

    public Builder internet_provider_service(StringValue internet_provider_service) {
      this.internet_provider_service = internet_provider_service;
      return this;
    }

    @Override
    public IpAddress build() {
      // Arguments are positional and two pairs share types, so swapping private_ip and public_ip,
      // or their protocols, would still compile and silently mix the data.
      return new IpAddress(private_ip, private_ip_protocol, public_ip, public_ip_protocol, internet_provider_service, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_IpAddress extends ProtoAdapter<IpAddress> {
    public ProtoAdapter_IpAddress() {
      super(FieldEncoding.LENGTH_DELIMITED, IpAddress.class);
    }

    @Override
    public int encodedSize(IpAddress value) {
      // Each present wrapper costs a key byte, a length varint and its body. A protocol wrapper
      // holding 4 has a 2-byte body, so it adds 1+1+2 = 4 bytes. A wrapper with a null value still
      // costs 2 bytes: key plus zero length.
      return (value.private_ip != null ? StringValue.ADAPTER.encodedSizeWithTag(1, value.private_ip) : 0)
          + (value.private_ip_protocol != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.private_ip_protocol) : 0)
          + (value.public_ip != null ? StringValue.ADAPTER.encodedSizeWithTag(3, value.public_ip) : 0)
          + (value.public_ip_protocol != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.public_ip_protocol) : 0)
          + (value.internet_provider_service != null ? StringValue.ADAPTER.encodedSizeWithTag(5, value.internet_provider_service) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IpAddress value) throws IOException {
      // Fields go out in tag order, followed by the unknown bytes. The output must agree with
      // encodedSize, which the caller writes as the length prefix.
      if (value.private_ip != null) StringValue.ADAPTER.encodeWithTag(writer, 1, value.private_ip);
      if (value.private_ip_protocol != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.private_ip_protocol);
      if (value.public_ip != null) StringValue.ADAPTER.encodeWithTag(writer, 3, value.public_ip);
      if (value.public_ip_protocol != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.public_ip_protocol);
      if (value.internet_provider_service != null) StringValue.ADAPTER.encodeWithTag(writer, 5, value.internet_provider_service);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IpAddress decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag replaces the builder's field, so a repeated tag keeps the last wrapper
          // instead of merging both.
          case 1: builder.private_ip(StringValue.ADAPTER.decode(reader)); break;
          case 2: builder.private_ip_protocol(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.public_ip(StringValue.ADAPTER.decode(reader)); break;
          case 4: builder.public_ip_protocol(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.internet_provider_service(StringValue.ADAPTER.decode(reader)); break;
          default: {
            // Tags outside 1 to 5 are read by their wire type and stored raw, so fields this class
            // does not know survive a decode and re-encode.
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
    public IpAddress redact(IpAddress value) {
      Builder builder = value.newBuilder();
      // Each present wrapper is redacted through its own adapter, then the unknown fields of this
      // level are dropped.
      if (builder.private_ip != null) builder.private_ip = StringValue.ADAPTER.redact(builder.private_ip);
      if (builder.private_ip_protocol != null) builder.private_ip_protocol = Int32Value.ADAPTER.redact(builder.private_ip_protocol);
      if (builder.public_ip != null) builder.public_ip = StringValue.ADAPTER.redact(builder.public_ip);
      if (builder.public_ip_protocol != null) builder.public_ip_protocol = Int32Value.ADAPTER.redact(builder.public_ip_protocol);
      if (builder.internet_provider_service != null) builder.internet_provider_service = StringValue.ADAPTER.redact(builder.internet_provider_service);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
