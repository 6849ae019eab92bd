/*
 * Keeps seven optional values as an immutable protobuf message and converts it to and from the
 * wire format through the Wire library. Callers fill the nested Builder, either from scratch or
 * through newBuilder on an existing instance, and call build to freeze it. ADAPTER does every
 * byte-level step: encodedSize must agree with encode, decode walks tags into a Builder, and
 * redact rebuilds a copy. Tags the code does not model are kept as raw unknown fields, so a
 * message that is read and then written again carries them through unchanged.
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
 * Network part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Network extends Message<Network, Network.Builder> {
  public static final ProtoAdapter<Network> ADAPTER = new ProtoAdapter_Network();

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 7 are the field identities on the wire. Renumbering one makes bytes that were
   * already encoded decode into the wrong field or into unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value isho_number;

  /**
   * time_2g through wifi_time all go through Int64Value.ADAPTER, while isho_number alone uses
   * Int32Value.ADAPTER; changing a field's adapter changes the bytes written for its tag.
   */
  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value time_2g;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value time_3g;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value time_4g;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value time_5g;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value cellular_time;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value wifi_time;

  /**
   * Use this when there are no unknown fields. It delegates with ByteString.EMPTY, so nothing is
   * appended after the known fields on encode.
   */
  public Network(Int32Value isho_number, Int64Value time_2g, Int64Value time_3g, Int64Value time_4g,
      Int64Value time_5g, Int64Value cellular_time, Int64Value wifi_time) {
    this(isho_number, time_2g, time_3g, time_4g, time_5g, cellular_time, wifi_time, ByteString.EMPTY);
  }

  public Network(Int32Value isho_number, Int64Value time_2g, Int64Value time_3g, Int64Value time_4g,
      Int64Value time_5g, Int64Value cellular_time, Int64Value wifi_time,
      ByteString unknownFields) {
    // The base class stores the adapter and the unknown-field bytes. unknownFields() returns those
    // bytes to equals, hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.isho_number = isho_number;
    this.time_2g = time_2g;
    this.time_3g = time_3g;
    this.time_4g = time_4g;
    this.time_5g = time_5g;
    this.cellular_time = cellular_time;
    this.wifi_time = wifi_time;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference and the unknown bytes into a fresh Builder. Edits to the
    // builder leave this instance untouched, and an immediate build() yields an equal message.
    Builder builder = new Builder();
    builder.isho_number = isho_number;
    builder.time_2g = time_2g;
    builder.time_3g = time_3g;
    builder.time_4g = time_4g;
    builder.time_5g = time_5g;
    builder.cellular_time = cellular_time;
    builder.wifi_time = wifi_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Network)) return false;
    Network o = (Network) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different extra tags from the wire are unequal. Internal.equals treats two nulls as equal,
    // so an absent field matches only another absent field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(isho_number, o.isho_number)
        && Internal.equals(time_2g, o.time_2g)
        && Internal.equals(time_3g, o.time_3g)
        && Internal.equals(time_4g, o.time_4g)
        && Internal.equals(time_5g, o.time_5g)
        && Internal.equals(cellular_time, o.cellular_time)
        && Internal.equals(wifi_time, o.wifi_time);
  }

  @Override
  public int hashCode() {
    // The result is cached in the base class's hashCode field, where 0 means not yet computed. A
    // message whose hash works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 for null, and int overflow
      // wraps. Example: with an unknown-field hash h and only wifi_time set to a hash w, the
      // result is h*37^7 + w.
      result = result * 37 + (isho_number != null ? isho_number.hashCode() : 0);
      result = result * 37 + (time_2g != null ? time_2g.hashCode() : 0);
      result = result * 37 + (time_3g != null ? time_3g.hashCode() : 0);
      result = result * 37 + (time_4g != null ? time_4g.hashCode() : 0);
      result = result * 37 + (time_5g != null ? time_5g.hashCode() : 0);
      result = result * 37 + (cellular_time != null ? cellular_time.hashCode() : 0);
      result = result * 37 + (wifi_time != null ? wifi_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each non-null field is appended with a leading ", ". Unknown fields are never printed.
    if (isho_number != null) builder.append(", isho_number=").append(isho_number);
    if (time_2g != null) builder.append(", time_2g=").append(time_2g);
    if (time_3g != null) builder.append(", time_3g=").append(time_3g);
    if (time_4g != null) builder.append(", time_4g=").append(time_4g);
    if (time_5g != null) builder.append(", time_5g=").append(time_5g);
    if (cellular_time != null) builder.append(", cellular_time=").append(cellular_time);
    if (wifi_time != null) builder.append(", wifi_time=").append(wifi_time);
    // replace(0, 2, ...) swaps the first ", " for the class prefix, so only time_3g set gives
    // Network{time_3g=...}. With every field null the buffer is empty, Java clamps the end index,
    // and the result is Network{}.
    return builder.replace(0, 2, "Network{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Network, Builder> {
    public Int32Value isho_number;

    public Int64Value time_2g;

    public Int64Value time_3g;

    public Int64Value time_4g;

    public Int64Value time_5g;

    public Int64Value cellular_time;

    public Int64Value wifi_time;

    public Builder() {
    }

    /**
     * Each setter stores its argument as given, null included, and returns this for chaining.
     * Calling the same setter twice keeps the later value.
     */
    public Builder isho_number(Int32Value isho_number) {
      this.isho_number = isho_number;
      return this;
    }

    public Builder time_2g(Int64Value time_2g) {
      this.time_2g = time_2g;
      return this;
    }

    public Builder time_3g(Int64Value time_3g) {
      this.time_3g = time_3g;
      return this;
    }

    public Builder time_4g(Int64Value time_4g) {
      this.time_4g = time_4g;
      return this;
    }

    public Builder time_5g(Int64Value time_5g) {
      this.time_5g = time_5g;
      return this;
    }

    public Builder cellular_time(Int64Value cellular_time) {
      this.cellular_time = cellular_time;
      return this;
    }

    public Builder wifi_time(Int64Value wifi_time) {
      this.wifi_time = wifi_time;
      return this;
    }

    @Override
    public Network build() {
      // buildUnknownFields collects the bytes added through addUnknownField or addUnknownFields,
      // such as those gathered during decode.
      return new Network(isho_number, time_2g, time_3g, time_4g, time_5g, cellular_time, wifi_time, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED means that a Network nested inside another message is written as a tag, a
   * byte length and then its own fields.
   */
  public static final class ProtoAdapter_Network extends ProtoAdapter<Network> {
    public ProtoAdapter_Network() {
      super(FieldEncoding.LENGTH_DELIMITED, Network.class);
    }

    @Override
    public int encodedSize(Network value) {
      // Sums the size of each present field, tag included, plus the raw unknown bytes; a null
      // field adds 0. This must match encode byte for byte, because an enclosing message writes
      // this length before the content.
      return (value.isho_number != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.isho_number) : 0)
          + (value.time_2g != null ? Int64Value.ADAPTER.encodedSizeWithTag(2, value.time_2g) : 0)
          + (value.time_3g != null ? Int64Value.ADAPTER.encodedSizeWithTag(3, value.time_3g) : 0)
          + (value.time_4g != null ? Int64Value.ADAPTER.encodedSizeWithTag(4, value.time_4g) : 0)
          + (value.time_5g != null ? Int64Value.ADAPTER.encodedSizeWithTag(5, value.time_5g) : 0)
          + (value.cellular_time != null ? Int64Value.ADAPTER.encodedSizeWithTag(6, value.cellular_time) : 0)
          + (value.wifi_time != null ? Int64Value.ADAPTER.encodedSizeWithTag(7, value.wifi_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Network value) throws IOException {
      // Fields are written in ascending tag order, and absent fields produce no bytes at all.
      if (value.isho_number != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.isho_number);
      if (value.time_2g != null) Int64Value.ADAPTER.encodeWithTag(writer, 2, value.time_2g);
      if (value.time_3g != null) Int64Value.ADAPTER.encodeWithTag(writer, 3, value.time_3g);
      if (value.time_4g != null) Int64Value.ADAPTER.encodeWithTag(writer, 4, value.time_4g);
      if (value.time_5g != null) Int64Value.ADAPTER.encodeWithTag(writer, 5, value.time_5g);
      if (value.cellular_time != null) Int64Value.ADAPTER.encodeWithTag(writer, 6, value.cellular_time);
      if (value.wifi_time != null) Int64Value.ADAPTER.encodeWithTag(writer, 7, value.wifi_time);
      // Unknown fields are written last as raw bytes that already contain their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Network decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits the reader to this message's bytes and returns a token that endMessage
      // needs. Inside that range, nextTag returns -1 at the end instead of reading on into the
      // parent's fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tags may arrive in any order. A repeated tag replaces the earlier value, because the
          // setters only assign.
          case 1: builder.isho_number(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.time_2g(Int64Value.ADAPTER.decode(reader)); break;
          case 3: builder.time_3g(Int64Value.ADAPTER.decode(reader)); break;
          case 4: builder.time_4g(Int64Value.ADAPTER.decode(reader)); break;
          case 5: builder.time_5g(Int64Value.ADAPTER.decode(reader)); break;
          case 6: builder.cellular_time(Int64Value.ADAPTER.decode(reader)); break;
          case 7: builder.wifi_time(Int64Value.ADAPTER.decode(reader)); break;
          default: {
            // For an unrecognised tag, the wire type is peeked and the matching raw adapter
            // consumes the value, which keeps the reader aligned. The value is stored with its
            // tag, so a tag 8 read here is written back by encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be called with the token from beginMessage; without it the reader would stay limited
      // to this message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Network redact(Network value) {
      // Works on a copy, so the input is not altered. Each present field is replaced by its
      // adapter's redacted form.
      Builder builder = value.newBuilder();
      if (builder.isho_number != null) builder.isho_number = Int32Value.ADAPTER.redact(builder.isho_number);
      if (builder.time_2g != null) builder.time_2g = Int64Value.ADAPTER.redact(builder.time_2g);
      if (builder.time_3g != null) builder.time_3g = Int64Value.ADAPTER.redact(builder.time_3g);
      if (builder.time_4g != null) builder.time_4g = Int64Value.ADAPTER.redact(builder.time_4g);
      if (builder.time_5g != null) builder.time_5g = Int64Value.ADAPTER.redact(builder.time_5g);
      if (builder.cellular_time != null) builder.cellular_time = Int64Value.ADAPTER.redact(builder.cellular_time);
      if (builder.wifi_time != null) builder.wifi_time = Int64Value.ADAPTER.redact(builder.wifi_time);
      // Unknown fields are dropped, so nothing the code does not model survives redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
