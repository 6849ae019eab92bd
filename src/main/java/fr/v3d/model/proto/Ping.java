/*
 * Bundles nine optional values into an immutable protobuf message: four Int32Value fields, three
 * StringValue fields, one Int64Value and one nested IpAddress. Callers assemble a value in the
 * nested Builder and freeze it with build; newBuilder reverses this so an existing message can be
 * edited into a new one. The nested adapter carries all byte work, namely sizing, encoding,
 * decoding and redaction, and it must keep the same tag-to-field mapping in all four methods. Tags
 * the code does not model ride along as unknown bytes from decode to encode.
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
 * Ping part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Ping extends Message<Ping, Ping.Builder> {
  /**
   * Created once at class load and passed to the Message base by the full constructor. Other
   * adapters reach it through the string "fr.v3d.model.proto.Ping#ADAPTER".
   */
  public static final ProtoAdapter<Ping> ADAPTER = new ProtoAdapter_Ping();

  /**
   * Serialization version of the message class; changing it makes previously Java-serialized
   * instances unreadable.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 9 fix each field's position on the wire. The tag in this annotation, the case label
   * in decode and the literal in encode and encodedSize must all agree.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terminaison_id;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terminaison_code;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue terminaison_codemsg;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue url;

  /**
   * ip_add at tag 5 (StringValue) and ipAddress at tag 9 (IpAddress) are separate fields with
   * separate adapters. Setting one neither fills nor clears the other, and both can be present in
   * the same message.
   */
  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue ip_add;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value ip_port;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value timeout;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value ping_time;

  /**
   * The only field whose adapter is IpAddress.ADAPTER; encodedSize, encode, decode and redact each
   * call that adapter for tag 9.
   */
  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.IpAddress#ADAPTER"
  )
  public final IpAddress ipAddress;

  /**
   * Delegates with ByteString.EMPTY, so a Ping built this way has no extra bytes to append on
   * encode and equals a decoded Ping only if that one also had no unknown tags.
   */
  public Ping(Int32Value terminaison_id, Int32Value terminaison_code,
      StringValue terminaison_codemsg, StringValue url, StringValue ip_add, Int32Value ip_port,
      Int32Value timeout, Int64Value ping_time, IpAddress ipAddress) {
    this(terminaison_id, terminaison_code, terminaison_codemsg, url, ip_add, ip_port, timeout, ping_time, ipAddress, ByteString.EMPTY);
  }

  public Ping(Int32Value terminaison_id, Int32Value terminaison_code,
      StringValue terminaison_codemsg, StringValue url, StringValue ip_add, Int32Value ip_port,
      Int32Value timeout, Int64Value ping_time, IpAddress ipAddress, ByteString unknownFields) {
    // unknownFields passed here is what unknownFields() later returns, and it is written back
    // verbatim by the adapter's encode.
    super(ADAPTER, unknownFields);
    this.terminaison_id = terminaison_id;
    this.terminaison_code = terminaison_code;
    this.terminaison_codemsg = terminaison_codemsg;
    this.url = url;
    this.ip_add = ip_add;
    this.ip_port = ip_port;
    this.timeout = timeout;
    this.ping_time = ping_time;
    this.ipAddress = ipAddress;
  }

  @Override
  public Builder newBuilder() {
    // Copies all nine field references plus the unknown bytes. Setting a builder field to null and
    // calling build yields a message without that tag, while the original keeps its value.
    Builder builder = new Builder();
    builder.terminaison_id = terminaison_id;
    builder.terminaison_code = terminaison_code;
    builder.terminaison_codemsg = terminaison_codemsg;
    builder.url = url;
    builder.ip_add = ip_add;
    builder.ip_port = ip_port;
    builder.timeout = timeout;
    builder.ping_time = ping_time;
    builder.ipAddress = ipAddress;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Ping)) return false;
    Ping o = (Ping) other;
    // Compares the unknown bytes first, then each field null-safely. Two Pings decoded from byte
    // strings that differ only in an unmodelled tag compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(terminaison_id, o.terminaison_id)
        && Internal.equals(terminaison_code, o.terminaison_code)
        && Internal.equals(terminaison_codemsg, o.terminaison_codemsg)
        && Internal.equals(url, o.url)
        && Internal.equals(ip_add, o.ip_add)
        && Internal.equals(ip_port, o.ip_port)
        && Internal.equals(timeout, o.timeout)
        && Internal.equals(ping_time, o.ping_time)
        && Internal.equals(ipAddress, o.ipAddress);
  }

  @Override
  public int hashCode() {
    // Reads the cached value kept by the base class. Since the fields are final, computing once is
    // enough, except when the hash itself comes out as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds fields in declaration order with multiplier 37. Example: unknown-field hash h and
      // only ipAddress set with hash a give h*37^9 + a; with only terminaison_id set to t, the
      // result is (h*37 + t)*37^8, in wrapping int arithmetic.
      result = result * 37 + (terminaison_id != null ? terminaison_id.hashCode() : 0);
      result = result * 37 + (terminaison_code != null ? terminaison_code.hashCode() : 0);
      result = result * 37 + (terminaison_codemsg != null ? terminaison_codemsg.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (ip_add != null ? ip_add.hashCode() : 0);
      result = result * 37 + (ip_port != null ? ip_port.hashCode() : 0);
      result = result * 37 + (timeout != null ? timeout.hashCode() : 0);
      result = result * 37 + (ping_time != null ? ping_time.hashCode() : 0);
      result = result * 37 + (ipAddress != null ? ipAddress.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Absent fields are left out of the text entirely, so a null field and a never-set field look
    // the same.
    if (terminaison_id != null) builder.append(", terminaison_id=").append(terminaison_id);
    if (terminaison_code != null) builder.append(", terminaison_code=").append(terminaison_code);
    if (terminaison_codemsg != null) builder.append(", terminaison_codemsg=").append(terminaison_codemsg);
    if (url != null) builder.append(", url=").append(url);
    if (ip_add != null) builder.append(", ip_add=").append(ip_add);
    if (ip_port != null) builder.append(", ip_port=").append(ip_port);
    if (timeout != null) builder.append(", timeout=").append(timeout);
    if (ping_time != null) builder.append(", ping_time=").append(ping_time);
    if (ipAddress != null) builder.append(", ipAddress=").append(ipAddress);
    // Replaces the leading ", " with "Ping{". For example, only url set prints as Ping{url=...},
    // and an empty buffer becomes Ping{} because StringBuilder.replace clamps the end index.
    return builder.replace(0, 2, "Ping{").append('}').toString();
  }

  /**
   * Staging object for a Ping. Its public fields can be written directly or through setters, and
   * redact relies on that direct access to swap values in place.
   */
  public static final class Builder extends Message.Builder<Ping, Builder> {
    public Int32Value terminaison_id;

    public Int32Value terminaison_code;

    public StringValue terminaison_codemsg;

    public StringValue url;

    public StringValue ip_add;

    public Int32Value ip_port;

    public Int32Value timeout;

    public Int64Value ping_time;

    public IpAddress ipAddress;

    public Builder() {
    }

    /**
     * Every setter assigns without validation and returns the same builder, so calls chain in any
     * order.
     */
    public Builder terminaison_id(Int32Value terminaison_id) {
      this.terminaison_id = terminaison_id;
      return this;
    }

    public Builder terminaison_code(Int32Value terminaison_code) {
      this.terminaison_code = terminaison_code;
      return this;
    }

    public Builder terminaison_codemsg(StringValue terminaison_codemsg) {
      this.terminaison_codemsg = terminaison_codemsg;
      return this;
    }

    public Builder url(StringValue url) {
      this.url = url;
      return this;
    }

    public Builder ip_add(StringValue ip_add) {
      this.ip_add = ip_add;
      return this;
    }

    public Builder ip_port(Int32Value ip_port) {
      this.ip_port = ip_port;
      return this;
    }

    public Builder timeout(Int32Value timeout) {
      this.timeout = timeout;
      return this;
    }

    public Builder ping_time(Int64Value ping_time) {
      this.ping_time = ping_time;
      return this;
    }

    /**
     * Accepts null, which clears a value taken from newBuilder.
     */
    public Builder ipAddress(IpAddress ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }

    @Override
    public Ping build() {
      // Passes the nine fields in constructor order plus the unknown bytes gathered by
      // addUnknownField; a mismatch in argument order would silently move values between fields of
      // the same type.
      return new Ping(terminaison_id, terminaison_code, terminaison_codemsg, url, ip_add, ip_port, timeout, ping_time, ipAddress, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Ping extends ProtoAdapter<Ping> {
    public ProtoAdapter_Ping() {
      // Declares Ping as length-delimited, so an enclosing message writes its size from
      // encodedSize before the fields.
      super(FieldEncoding.LENGTH_DELIMITED, Ping.class);
    }

    @Override
    public int encodedSize(Ping value) {
      // Each present field adds its adapter's size with tag included, and absent ones add 0; the
      // unknown bytes are added as-is. If this disagrees with encode, the enclosing length prefix
      // would be wrong and the reader would lose alignment.
      return (value.terminaison_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.terminaison_id) : 0)
          + (value.terminaison_code != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.terminaison_code) : 0)
          + (value.terminaison_codemsg != null ? StringValue.ADAPTER.encodedSizeWithTag(3, value.terminaison_codemsg) : 0)
          + (value.url != null ? StringValue.ADAPTER.encodedSizeWithTag(4, value.url) : 0)
          + (value.ip_add != null ? StringValue.ADAPTER.encodedSizeWithTag(5, value.ip_add) : 0)
          + (value.ip_port != null ? Int32Value.ADAPTER.encodedSizeWithTag(6, value.ip_port) : 0)
          + (value.timeout != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.timeout) : 0)
          + (value.ping_time != null ? Int64Value.ADAPTER.encodedSizeWithTag(8, value.ping_time) : 0)
          + (value.ipAddress != null ? IpAddress.ADAPTER.encodedSizeWithTag(9, value.ipAddress) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Ping value) throws IOException {
      // Writes tags 1 to 9 in ascending order, skipping nulls, and each call emits its own tag
      // before the nested value.
      if (value.terminaison_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.terminaison_id);
      if (value.terminaison_code != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.terminaison_code);
      if (value.terminaison_codemsg != null) StringValue.ADAPTER.encodeWithTag(writer, 3, value.terminaison_codemsg);
      if (value.url != null) StringValue.ADAPTER.encodeWithTag(writer, 4, value.url);
      if (value.ip_add != null) StringValue.ADAPTER.encodeWithTag(writer, 5, value.ip_add);
      if (value.ip_port != null) Int32Value.ADAPTER.encodeWithTag(writer, 6, value.ip_port);
      if (value.timeout != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.timeout);
      if (value.ping_time != null) Int64Value.ADAPTER.encodeWithTag(writer, 8, value.ping_time);
      if (value.ipAddress != null) IpAddress.ADAPTER.encodeWithTag(writer, 9, value.ipAddress);
      // Unmodelled tags read by decode are emitted after all known fields, even if they appeared
      // earlier in the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Ping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here scopes reading to this Ping; nextTag gives -1 once those bytes are
      // used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each known tag is routed to its setter through the matching nested adapter. If a tag
          // appears twice, the later value replaces the earlier one.
          case 1: builder.terminaison_id(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.terminaison_code(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.terminaison_codemsg(StringValue.ADAPTER.decode(reader)); break;
          case 4: builder.url(StringValue.ADAPTER.decode(reader)); break;
          case 5: builder.ip_add(StringValue.ADAPTER.decode(reader)); break;
          case 6: builder.ip_port(Int32Value.ADAPTER.decode(reader)); break;
          case 7: builder.timeout(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.ping_time(Int64Value.ADAPTER.decode(reader)); break;
          case 9: builder.ipAddress(IpAddress.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag's wire type decides which raw adapter reads it. Reading it fully,
            // rather than stopping, keeps the next nextTag call on a field boundary.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token must come from that call.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Ping redact(Ping value) {
      // newBuilder gives an independent copy, so the caller's Ping is left as it was.
      Builder builder = value.newBuilder();
      // Nested values are redacted by their own adapters, and null fields stay null.
      if (builder.terminaison_id != null) builder.terminaison_id = Int32Value.ADAPTER.redact(builder.terminaison_id);
      if (builder.terminaison_code != null) builder.terminaison_code = Int32Value.ADAPTER.redact(builder.terminaison_code);
      if (builder.terminaison_codemsg != null) builder.terminaison_codemsg = StringValue.ADAPTER.redact(builder.terminaison_codemsg);
      if (builder.url != null) builder.url = StringValue.ADAPTER.redact(builder.url);
      if (builder.ip_add != null) builder.ip_add = StringValue.ADAPTER.redact(builder.ip_add);
      if (builder.ip_port != null) builder.ip_port = Int32Value.ADAPTER.redact(builder.ip_port);
      if (builder.timeout != null) builder.timeout = Int32Value.ADAPTER.redact(builder.timeout);
      if (builder.ping_time != null) builder.ping_time = Int64Value.ADAPTER.redact(builder.ping_time);
      if (builder.ipAddress != null) builder.ipAddress = IpAddress.ADAPTER.redact(builder.ipAddress);
      // Clears unknown bytes, so a redacted Ping encodes only its nine modelled tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
