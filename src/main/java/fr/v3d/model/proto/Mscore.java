/*
 * Immutable Wire protobuf message with one string field and seven optional nested message fields,
 * numbered as tags 1 to 8. New instances come from the constructors or from the Builder, and
 * newBuilder turns an existing message back into a Builder. ProtoAdapter_Mscore converts between
 * messages and bytes: decode fills a Builder tag by tag, and encode and encodedSize walk the same
 * fields in the same order. Tags the adapter does not recognise are kept as raw unknown fields, so
 * they survive a decode, rebuild and encode round trip. They also count in equals and hashCode.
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
 * M'SCORE Proto Model
 */
public final class Mscore extends Message<Mscore, Mscore.Builder> {

  /**
   * Every constructor passes this shared adapter to the superclass. The adapter strings in the
   * WireField annotations name adapters in the same Type#ADAPTER form.
   */
  public static final ProtoAdapter<Mscore> ADAPTER = new ProtoAdapter_Mscore();
  public static final String DEFAULT_M_UID = "";
  private static final long serialVersionUID = 0L;
  /**
   * The tag number is the field's identity on the wire. Renumbering any field makes bytes encoded
   * earlier decode into the wrong field or into unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String m_uid;

  /**
   * For this and the other nested message fields, null means absent. The adapter writes nothing
   * and counts no size for a null field.
   */
  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Shooter#ADAPTER"
  )
  public final Shooter shooter;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue mscore_test;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue mscore_server;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value mscore_module;


  @WireField(
          tag = 6,
          adapter = "fr.v3d.model.proto.WifiAccessPoint#ADAPTER"
  )
  public final WifiAccessPoint wifi_ap;


  @WireField(
          tag = 7,
          adapter = "fr.v3d.model.proto.WifiAccessPointEnd#ADAPTER"
  )
  public final WifiAccessPointEnd wifi_ap_end;


  @WireField(
          tag = 8,
          adapter = "fr.v3d.model.proto.Beacon#ADAPTER"
  )
  public final Beacon beacon;


  /**
   * Builds a message with no unknown fields. It delegates to the full constructor with an empty
   * ByteString.
   */
  public Mscore(String m_uid, Shooter shooter, StringValue mscore_test, StringValue mscore_server, Int32Value mscore_module, WifiAccessPoint wifi_ap, WifiAccessPointEnd wifi_ap_end, Beacon beacon) {
    this(m_uid, shooter, mscore_test, mscore_server, mscore_module, wifi_ap, wifi_ap_end, beacon, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null checks. Any field may be null, and a null field is
   * treated as not set.
   */
  public Mscore(String m_uid, Shooter shooter, StringValue mscore_test, StringValue mscore_server, Int32Value mscore_module, WifiAccessPoint wifi_ap, WifiAccessPointEnd wifi_ap_end, Beacon beacon, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.m_uid = m_uid;
    this.shooter = shooter;
    this.mscore_test = mscore_test;
    this.mscore_server = mscore_server;
    this.mscore_module = mscore_module;
    this.wifi_ap = wifi_ap;
    this.wifi_ap_end = wifi_ap_end;
    this.beacon = beacon;
  }

  /**
   * Copies every field and the unknown fields into a fresh Builder. Calling build() on it without
   * changes therefore gives a message that equals this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.m_uid = m_uid;
    builder.shooter = shooter;
    builder.mscore_test = mscore_test;
    builder.mscore_server = mscore_server;
    builder.mscore_module = mscore_module;
    builder.wifi_ap = wifi_ap;
    builder.wifi_ap_end = wifi_ap_end;
    builder.beacon = beacon;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Fields are compared with the null-aware Internal.equals. Two messages with identical known
   * fields but different unrecognised bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Mscore)) return false;
    Mscore o = (Mscore) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(m_uid, o.m_uid)
        && Internal.equals(shooter, o.shooter)
        && Internal.equals(mscore_test, o.mscore_test)
        && Internal.equals(mscore_server, o.mscore_server)
        && Internal.equals(mscore_module, o.mscore_module)
        && Internal.equals(wifi_ap, o.wifi_ap)
        && Internal.equals(wifi_ap_end, o.wifi_ap_end)
        && Internal.equals(beacon, o.beacon);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. If the
    // computed hash is itself 0, it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field's hash, with 0
      // for a null field. Because of this, the same values in different fields give different
      // hashes.
      result = result * 37 + (m_uid != null ? m_uid.hashCode() : 0);
      result = result * 37 + (shooter != null ? shooter.hashCode() : 0);
      result = result * 37 + (mscore_test != null ? mscore_test.hashCode() : 0);
      result = result * 37 + (mscore_server != null ? mscore_server.hashCode() : 0);
      result = result * 37 + (mscore_module != null ? mscore_module.hashCode() : 0);
      result = result * 37 + (wifi_ap != null ? wifi_ap.hashCode() : 0);
      result = result * 37 + (wifi_ap_end != null ? wifi_ap_end.hashCode() : 0);
      result = result * 37 + (beacon != null ? beacon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", " separator. Fields that are null are left
    // out.
    StringBuilder builder = new StringBuilder();
    if (m_uid != null) builder.append(", m_uid=").append(m_uid);
    if (shooter != null) builder.append(", shooter=").append(shooter);
    if (mscore_test != null) builder.append(", mscore_test=").append(mscore_test);
    if (mscore_server != null) builder.append(", mscore_server=").append(mscore_server);
    if (mscore_module != null) builder.append(", mscore_module=").append(mscore_module);
    if (wifi_ap != null) builder.append(", wifi_ap=").append(wifi_ap);
    if (wifi_ap_end != null) builder.append(", wifi_ap_end=").append(wifi_ap_end);
    if (beacon != null) builder.append(", beacon=").append(beacon);
    // The first two characters are replaced with "Mscore{". For example, with only m_uid = "x", ",
    // m_uid=x" becomes "Mscore{m_uid=x}". With no fields set, the buffer is empty, the end index
    // is clamped to 0, and the result is "Mscore{}".
    return builder.replace(0, 2, "Mscore{").append('}').toString();
  }

  /**
   * Mutable counterpart of Mscore with public fields. Each setter stores its value without checks
   * and returns this, so calls can be chained.
   */
  public static final class Builder extends Message.Builder<Mscore, Builder> {
    public String m_uid;

    public Shooter shooter;

    public StringValue mscore_test;

    public StringValue mscore_server;

    public Int32Value mscore_module;

    public WifiAccessPoint wifi_ap;

    public WifiAccessPointEnd wifi_ap_end;

    public Beacon beacon;

    public Builder m_uid(String m_uid) {
      this.m_uid = m_uid;
      return this;
    }

    public Builder shooter(Shooter shooter) {
      this.shooter = shooter;
      return this;
    }

    public Builder mscore_test(StringValue mscore_test) {
      this.mscore_test = mscore_test;
      return this;
    }

    public Builder mscore_server(StringValue mscore_server) {
      this.mscore_server = mscore_server;
      return this;
    }
    public Builder mscore_module(Int32Value mscore_module) {
      this.mscore_module = mscore_module;
      return this;
    }

    public Builder wifi_ap(WifiAccessPoint wifi_ap) {
        this.wifi_ap = wifi_ap;
        return this;
    }


    public Builder wifi_ap_end(WifiAccessPointEnd wifi_ap_end) {
      this.wifi_ap_end = wifi_ap_end;
      return this;
    }

    public Builder beacon(Beacon beacon) {
      this.beacon = beacon;
      return this;
    }

    @Override
    public Mscore build() {
      // buildUnknownFields gathers the fields recorded through addUnknownField or
      // addUnknownFields, so they are carried into the new message.
      return new Mscore(m_uid, shooter, mscore_test, mscore_server, mscore_module, wifi_ap, wifi_ap_end, beacon, super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED because a nested Mscore is written as a length prefix followed by
   * its encoded fields.
   */
  public static final class ProtoAdapter_Mscore extends ProtoAdapter<Mscore> {
    public ProtoAdapter_Mscore() {
      super(FieldEncoding.LENGTH_DELIMITED, Mscore.class);
    }

    @Override
    public int encodedSize(Mscore value) {
      // Must equal exactly the number of bytes encode writes. Each present field counts its tag,
      // length and payload, and the unknown fields count their raw byte length, since encode
      // writes them verbatim.
      return (value.m_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.m_uid) : 0)
          + (value.shooter != null ? Shooter.ADAPTER.encodedSizeWithTag(2, value.shooter) : 0)
          + (value.mscore_test != null ? StringValue.ADAPTER.encodedSizeWithTag(3, value.mscore_test) : 0)
          + (value.mscore_server != null ? StringValue.ADAPTER.encodedSizeWithTag(4, value.mscore_server) : 0)
          + (value.mscore_module != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.mscore_module) : 0)
          + (value.wifi_ap != null ? WifiAccessPoint.ADAPTER.encodedSizeWithTag(6, value.wifi_ap) : 0)
          + (value.wifi_ap_end != null ? WifiAccessPointEnd.ADAPTER.encodedSizeWithTag(7, value.wifi_ap_end) : 0)
          + (value.beacon != null ? Beacon.ADAPTER.encodedSizeWithTag(8, value.beacon) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Mscore value) throws IOException {
      // Known fields are written in ascending tag order, and the preserved unknown bytes come
      // last.
      if (value.m_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.m_uid);
      if (value.shooter != null) Shooter.ADAPTER.encodeWithTag(writer, 2, value.shooter);
      if (value.mscore_test != null) StringValue.ADAPTER.encodeWithTag(writer, 3, value.mscore_test);
      if (value.mscore_server != null) StringValue.ADAPTER.encodeWithTag(writer, 4, value.mscore_server);
      if (value.mscore_module != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.mscore_module);
      if (value.wifi_ap != null) WifiAccessPoint.ADAPTER.encodeWithTag(writer, 6, value.wifi_ap);
      if (value.wifi_ap_end != null) WifiAccessPointEnd.ADAPTER.encodeWithTag(writer, 7, value.wifi_ap_end);
      if (value.beacon != null) Beacon.ADAPTER.encodeWithTag(writer, 8, value.beacon);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Mscore decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks the end of this message's bytes. nextTag returns -1 when
      // that end is reached, and endMessage must receive the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter simply replaces the earlier value, so the
          // last occurrence wins.
          case 1: builder.m_uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.shooter(Shooter.ADAPTER.decode(reader)); break;
          case 3: builder.mscore_test(StringValue.ADAPTER.decode(reader)); break;
          case 4: builder.mscore_server(StringValue.ADAPTER.decode(reader)); break;
          case 5: builder.mscore_module(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.wifi_ap(WifiAccessPoint.ADAPTER.decode(reader)); break;
          case 7: builder.wifi_ap_end(WifiAccessPointEnd.ADAPTER.decode(reader)); break;
          case 8: builder.beacon(Beacon.ADAPTER.decode(reader)); break;

          // The field's wire encoding is peeked so its value can be read with the matching raw
          // adapter. It is then recorded on the Builder so that re-encoding writes it back.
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
    public Mscore redact(Mscore value) {
      // m_uid is a plain string with no redact step, so it is copied unchanged. Each nested
      // message is passed through its own adapter's redact.
      Builder builder = value.newBuilder();
      if (builder.shooter != null) builder.shooter = Shooter.ADAPTER.redact(builder.shooter);
      if (builder.mscore_test != null) builder.mscore_test = StringValue.ADAPTER.redact(builder.mscore_test);
      if (builder.mscore_server != null) builder.mscore_server = StringValue.ADAPTER.redact(builder.mscore_server);
      if (builder.mscore_module != null) builder.mscore_module = Int32Value.ADAPTER.redact(builder.mscore_module);
      if (builder.wifi_ap != null) builder.wifi_ap = WifiAccessPoint.ADAPTER.redact(builder.wifi_ap);
      if (builder.wifi_ap_end != null) builder.wifi_ap_end = WifiAccessPointEnd.ADAPTER.redact(builder.wifi_ap_end);
      if (builder.beacon != null) builder.beacon = Beacon.ADAPTER.redact(builder.beacon);
      // Unknown fields are dropped, since their contents cannot be inspected field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
