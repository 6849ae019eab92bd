/*
 * Defines an immutable protobuf message holding nineteen optional connection measurements, plus
 * the Wire ProtoAdapter that converts it to and from bytes. Instances come from the constructors,
 * from Builder.build(), or from ProtoAdapter_Connection.decode, which fills a Builder field by
 * field from a ProtoReader and then builds. Each field is a nested message written by the ADAPTER
 * of its own value class (Int32Value, Int64Value or StringValue) under a fixed tag from 1 to 19.
 * Bytes under tags the decoder does not recognise are kept as unknown fields and written back
 * after the known fields on encode. equals and hashCode take those unknown bytes into account.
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
 * Connection part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Connection extends Message<Connection, Connection.Builder> {
  /**
   * The single adapter for this type. Every constructor hands it to the Message superclass, so
   * encoding any Connection, directly or nested in another message, goes through
   * ProtoAdapter_Connection.
   */
  public static final ProtoAdapter<Connection> ADAPTER = new ProtoAdapter_Connection();

  /**
   * Message is Serializable, so this pins the serial form's version number for this class.
   */
  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terminaison_id;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue terminaison_codemsg;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terminaison_code;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value termination_tm;

  /**
   * The two volume fields use Int64Value rather than Int32Value, so their counts are not limited
   * to the 32-bit range that the other numeric fields have.
   */
  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value vol_do;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value vol_up;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue apn;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue ip_add;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value ip_version;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue ip_gw;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue ip_dns;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value attach_time;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value context_time;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value setup_time;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value release_time;

  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value session_time;

  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value dormancy_time;

  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value activity_time;

  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue chipset_connection;

  /**
   * Convenience form for callers with no unknown fields: it passes ByteString.EMPTY, so encode
   * appends nothing after the known fields.
   */
  public Connection(Int32Value terminaison_id, StringValue terminaison_codemsg,
      Int32Value terminaison_code, Int32Value termination_tm, Int64Value vol_do, Int64Value vol_up,
      StringValue apn, StringValue ip_add, Int32Value ip_version, StringValue ip_gw,
      StringValue ip_dns, Int32Value attach_time, Int32Value context_time, Int32Value setup_time,
      Int32Value release_time, Int32Value session_time, Int32Value dormancy_time,
      Int32Value activity_time, StringValue chipset_connection) {
    this(terminaison_id, terminaison_codemsg, terminaison_code, termination_tm, vol_do, vol_up, apn, ip_add, ip_version, ip_gw, ip_dns, attach_time, context_time, setup_time, release_time, session_time, dormancy_time, activity_time, chipset_connection, ByteString.EMPTY);
  }

  /**
   * Every path that creates a Connection ends here: build(), decode() through build(), and
   * redact() through build(). The fields are stored as given, so any of them may be null.
   * unknownFields is held by the superclass and is re-emitted unchanged by encode.
   */
  public Connection(Int32Value terminaison_id, StringValue terminaison_codemsg,
      Int32Value terminaison_code, Int32Value termination_tm, Int64Value vol_do, Int64Value vol_up,
      StringValue apn, StringValue ip_add, Int32Value ip_version, StringValue ip_gw,
      StringValue ip_dns, Int32Value attach_time, Int32Value context_time, Int32Value setup_time,
      Int32Value release_time, Int32Value session_time, Int32Value dormancy_time,
      Int32Value activity_time, StringValue chipset_connection, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.terminaison_id = terminaison_id;
    this.terminaison_codemsg = terminaison_codemsg;
    this.terminaison_code = terminaison_code;
    this.termination_tm = termination_tm;
    this.vol_do = vol_do;
    this.vol_up = vol_up;
    this.apn = apn;
    this.ip_add = ip_add;
    this.ip_version = ip_version;
    this.ip_gw = ip_gw;
    this.ip_dns = ip_dns;
    this.attach_time = attach_time;
    this.context_time = context_time;
    this.setup_time = setup_time;
    this.release_time = release_time;
    this.session_time = session_time;
    this.dormancy_time = dormancy_time;
    this.activity_time = activity_time;
    this.chipset_connection = chipset_connection;
  }

  /**
   * Copies each field reference into a fresh Builder, so the builder and this message share the
   * same value instances. Setting a builder field afterwards does not touch this immutable
   * message. Unknown fields are carried over, so build() on an unchanged builder gives a message
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.terminaison_id = terminaison_id;
    builder.terminaison_codemsg = terminaison_codemsg;
    builder.terminaison_code = terminaison_code;
    builder.termination_tm = termination_tm;
    builder.vol_do = vol_do;
    builder.vol_up = vol_up;
    builder.apn = apn;
    builder.ip_add = ip_add;
    builder.ip_version = ip_version;
    builder.ip_gw = ip_gw;
    builder.ip_dns = ip_dns;
    builder.attach_time = attach_time;
    builder.context_time = context_time;
    builder.setup_time = setup_time;
    builder.release_time = release_time;
    builder.session_time = session_time;
    builder.dormancy_time = dormancy_time;
    builder.activity_time = activity_time;
    builder.chipset_connection = chipset_connection;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if their unknown-field bytes match and every one of the nineteen
   * fields matches. Internal.equals treats two nulls as equal and null against a value as
   * different, so a field left unreported on both sides still counts as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Connection)) return false;
    Connection o = (Connection) other;
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(terminaison_id, o.terminaison_id)
        && Internal.equals(terminaison_codemsg, o.terminaison_codemsg)
        && Internal.equals(terminaison_code, o.terminaison_code)
        && Internal.equals(termination_tm, o.termination_tm)
        && Internal.equals(vol_do, o.vol_do)
        && Internal.equals(vol_up, o.vol_up)
        && Internal.equals(apn, o.apn)
        && Internal.equals(ip_add, o.ip_add)
        && Internal.equals(ip_version, o.ip_version)
        && Internal.equals(ip_gw, o.ip_gw)
        && Internal.equals(ip_dns, o.ip_dns)
        && Internal.equals(attach_time, o.attach_time)
        && Internal.equals(context_time, o.context_time)
        && Internal.equals(setup_time, o.setup_time)
        && Internal.equals(release_time, o.release_time)
        && Internal.equals(session_time, o.session_time)
        && Internal.equals(dormancy_time, o.dormancy_time)
        && Internal.equals(activity_time, o.activity_time)
        && Internal.equals(chipset_connection, o.chipset_connection);
  }

  /**
   * The result is cached in the inherited hashCode field, which is safe only because the message
   * is immutable. A computed hash of 0 cannot be told apart from "not yet computed", so in that
   * rare case it is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash u, then folds in each field in tag order as result*37 +
      // fieldHash, with 0 for null. If only chipset_connection (the last field) is set, with hash
      // c, the result is u*37^19 + c, wrapping on int overflow.
      result = unknownFields().hashCode();
      result = result * 37 + (terminaison_id != null ? terminaison_id.hashCode() : 0);
      result = result * 37 + (terminaison_codemsg != null ? terminaison_codemsg.hashCode() : 0);
      result = result * 37 + (terminaison_code != null ? terminaison_code.hashCode() : 0);
      result = result * 37 + (termination_tm != null ? termination_tm.hashCode() : 0);
      result = result * 37 + (vol_do != null ? vol_do.hashCode() : 0);
      result = result * 37 + (vol_up != null ? vol_up.hashCode() : 0);
      result = result * 37 + (apn != null ? apn.hashCode() : 0);
      result = result * 37 + (ip_add != null ? ip_add.hashCode() : 0);
      result = result * 37 + (ip_version != null ? ip_version.hashCode() : 0);
      result = result * 37 + (ip_gw != null ? ip_gw.hashCode() : 0);
      result = result * 37 + (ip_dns != null ? ip_dns.hashCode() : 0);
      result = result * 37 + (attach_time != null ? attach_time.hashCode() : 0);
      result = result * 37 + (context_time != null ? context_time.hashCode() : 0);
      result = result * 37 + (setup_time != null ? setup_time.hashCode() : 0);
      result = result * 37 + (release_time != null ? release_time.hashCode() : 0);
      result = result * 37 + (session_time != null ? session_time.hashCode() : 0);
      result = result * 37 + (dormancy_time != null ? dormancy_time.hashCode() : 0);
      result = result * 37 + (activity_time != null ? activity_time.hashCode() : 0);
      result = result * 37 + (chipset_connection != null ? chipset_connection.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null fields, in tag order, each preceded by ", ". Unknown fields are not shown.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (terminaison_id != null) builder.append(", terminaison_id=").append(terminaison_id);
    if (terminaison_codemsg != null) builder.append(", terminaison_codemsg=").append(terminaison_codemsg);
    if (terminaison_code != null) builder.append(", terminaison_code=").append(terminaison_code);
    if (termination_tm != null) builder.append(", termination_tm=").append(termination_tm);
    if (vol_do != null) builder.append(", vol_do=").append(vol_do);
    if (vol_up != null) builder.append(", vol_up=").append(vol_up);
    if (apn != null) builder.append(", apn=").append(apn);
    if (ip_add != null) builder.append(", ip_add=").append(ip_add);
    if (ip_version != null) builder.append(", ip_version=").append(ip_version);
    if (ip_gw != null) builder.append(", ip_gw=").append(ip_gw);
    if (ip_dns != null) builder.append(", ip_dns=").append(ip_dns);
    if (attach_time != null) builder.append(", attach_time=").append(attach_time);
    if (context_time != null) builder.append(", context_time=").append(context_time);
    if (setup_time != null) builder.append(", setup_time=").append(setup_time);
    if (release_time != null) builder.append(", release_time=").append(release_time);
    if (session_time != null) builder.append(", session_time=").append(session_time);
    if (dormancy_time != null) builder.append(", dormancy_time=").append(dormancy_time);
    if (activity_time != null) builder.append(", activity_time=").append(activity_time);
    if (chipset_connection != null) builder.append(", chipset_connection=").append(chipset_connection);
    // Swaps the leading ", " for the class name. For example, ", apn=A, ip_version=B" becomes
    // "Connection{apn=A, ip_version=B}". With no field set the buffer is empty,
    // StringBuilder.replace clamps the end to length 0, and the result is "Connection{}".
    return builder.replace(0, 2, "Connection{").append('}').toString();
  }

  /**
   * A mutable, non-thread-safe staging area for a Connection. Its fields are public, so decode and
   * redact assign through setters or directly, and nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<Connection, Builder> {
    public Int32Value terminaison_id;

    public StringValue terminaison_codemsg;

    public Int32Value terminaison_code;

    public Int32Value termination_tm;

    public Int64Value vol_do;

    public Int64Value vol_up;

    public StringValue apn;

    public StringValue ip_add;

    public Int32Value ip_version;

    public StringValue ip_gw;

    public StringValue ip_dns;

    public Int32Value attach_time;

    public Int32Value context_time;

    public Int32Value setup_time;

    public Int32Value release_time;

    public Int32Value session_time;

    public Int32Value dormancy_time;

    public Int32Value activity_time;

    public StringValue chipset_connection;

    public Builder() {
    }

    /**
     * Each setter overwrites the field and returns this for chaining. Passing null marks the field
     * as not reported, which encode then skips.
     */
    public Builder terminaison_id(Int32Value terminaison_id) {
      this.terminaison_id = terminaison_id;
      return this;
    }

    public Builder terminaison_codemsg(StringValue terminaison_codemsg) {
      this.terminaison_codemsg = terminaison_codemsg;
      return this;
    }

    public Builder terminaison_code(Int32Value terminaison_code) {
      this.terminaison_code = terminaison_code;
      return this;
    }

    public Builder termination_tm(Int32Value termination_tm) {
      this.termination_tm = termination_tm;
      return this;
    }

    public Builder vol_do(Int64Value vol_do) {
      this.vol_do = vol_do;
      return this;
    }

    public Builder vol_up(Int64Value vol_up) {
      this.vol_up = vol_up;
      return this;
    }

    public Builder apn(StringValue apn) {
      this.apn = apn;
      return this;
    }

    public Builder ip_add(StringValue ip_add) {
      this.ip_add = ip_add;
      return this;
    }

    public Builder ip_version(Int32Value ip_version) {
      this.ip_version = ip_version;
      return this;
    }

    public Builder ip_gw(StringValue ip_gw) {
      this.ip_gw = ip_gw;
      return this;
    }

    public Builder ip_dns(StringValue ip_dns) {
      this.ip_dns = ip_dns;
      return this;
    }

    public Builder attach_time(Int32Value attach_time) {
      this.attach_time = attach_time;
      return this;
    }

    public Builder context_time(Int32Value context_time) {
      this.context_time = context_time;
      return this;
    }

    public Builder setup_time(Int32Value setup_time) {
      this.setup_time = setup_time;
      return this;
    }

    public Builder release_time(Int32Value release_time) {
      this.release_time = release_time;
      return this;
    }

    public Builder session_time(Int32Value session_time) {
      this.session_time = session_time;
      return this;
    }

    public Builder dormancy_time(Int32Value dormancy_time) {
      this.dormancy_time = dormancy_time;
      return this;
    }

    public Builder activity_time(Int32Value activity_time) {
      this.activity_time = activity_time;
      return this;
    }

    public Builder chipset_connection(StringValue chipset_connection) {
      this.chipset_connection = chipset_connection;
      return this;
    }

    /**
     * Builds without validation, so a builder with no field set yields a Connection whose fields
     * are all null. Unknown fields added through the superclass, from newBuilder or decode, are
     * attached through buildUnknownFields.
     */
    @Override
    public Connection build() {
      return new Connection(terminaison_id, terminaison_codemsg, terminaison_code, termination_tm, vol_do, vol_up, apn, ip_add, ip_version, ip_gw, ip_dns, attach_time, context_time, setup_time, release_time, session_time, dormancy_time, activity_time, chipset_connection, super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED, so when a Connection is nested inside another message, the outer
   * writer prefixes it with the byte count from encodedSize.
   */
  public static final class ProtoAdapter_Connection extends ProtoAdapter<Connection> {
    public ProtoAdapter_Connection() {
      super(FieldEncoding.LENGTH_DELIMITED, Connection.class);
    }

    /**
     * Must equal the exact number of bytes encode writes, because that count becomes the length
     * prefix when this message is nested. Null fields add 0, and each present field adds its
     * tagged size from its own adapter. The unknown-field bytes already contain their own tags, so
     * their raw size is added. For example, with only apn set (tagged size n) and no unknown
     * fields, the result is n.
     */
    @Override
    public int encodedSize(Connection value) {
      return (value.terminaison_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.terminaison_id) : 0)
          + (value.terminaison_codemsg != null ? StringValue.ADAPTER.encodedSizeWithTag(2, value.terminaison_codemsg) : 0)
          + (value.terminaison_code != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.terminaison_code) : 0)
          + (value.termination_tm != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.termination_tm) : 0)
          + (value.vol_do != null ? Int64Value.ADAPTER.encodedSizeWithTag(5, value.vol_do) : 0)
          + (value.vol_up != null ? Int64Value.ADAPTER.encodedSizeWithTag(6, value.vol_up) : 0)
          + (value.apn != null ? StringValue.ADAPTER.encodedSizeWithTag(7, value.apn) : 0)
          + (value.ip_add != null ? StringValue.ADAPTER.encodedSizeWithTag(8, value.ip_add) : 0)
          + (value.ip_version != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.ip_version) : 0)
          + (value.ip_gw != null ? StringValue.ADAPTER.encodedSizeWithTag(10, value.ip_gw) : 0)
          + (value.ip_dns != null ? StringValue.ADAPTER.encodedSizeWithTag(11, value.ip_dns) : 0)
          + (value.attach_time != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.attach_time) : 0)
          + (value.context_time != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.context_time) : 0)
          + (value.setup_time != null ? Int32Value.ADAPTER.encodedSizeWithTag(14, value.setup_time) : 0)
          + (value.release_time != null ? Int32Value.ADAPTER.encodedSizeWithTag(15, value.release_time) : 0)
          + (value.session_time != null ? Int32Value.ADAPTER.encodedSizeWithTag(16, value.session_time) : 0)
          + (value.dormancy_time != null ? Int32Value.ADAPTER.encodedSizeWithTag(17, value.dormancy_time) : 0)
          + (value.activity_time != null ? Int32Value.ADAPTER.encodedSizeWithTag(18, value.activity_time) : 0)
          + (value.chipset_connection != null ? StringValue.ADAPTER.encodedSizeWithTag(19, value.chipset_connection) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the present fields in ascending tag order and skips nulls. A null field is therefore
     * absent from the output, not written as a default value. Any field added here must also be
     * added to encodedSize, or the length prefix will not match the bytes written.
     */
    @Override
    public void encode(ProtoWriter writer, Connection value) throws IOException {
      if (value.terminaison_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.terminaison_id);
      if (value.terminaison_codemsg != null) StringValue.ADAPTER.encodeWithTag(writer, 2, value.terminaison_codemsg);
      if (value.terminaison_code != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.terminaison_code);
      if (value.termination_tm != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.termination_tm);
      if (value.vol_do != null) Int64Value.ADAPTER.encodeWithTag(writer, 5, value.vol_do);
      if (value.vol_up != null) Int64Value.ADAPTER.encodeWithTag(writer, 6, value.vol_up);
      if (value.apn != null) StringValue.ADAPTER.encodeWithTag(writer, 7, value.apn);
      if (value.ip_add != null) StringValue.ADAPTER.encodeWithTag(writer, 8, value.ip_add);
      if (value.ip_version != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.ip_version);
      if (value.ip_gw != null) StringValue.ADAPTER.encodeWithTag(writer, 10, value.ip_gw);
      if (value.ip_dns != null) StringValue.ADAPTER.encodeWithTag(writer, 11, value.ip_dns);
      if (value.attach_time != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.attach_time);
      if (value.context_time != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.context_time);
      if (value.setup_time != null) Int32Value.ADAPTER.encodeWithTag(writer, 14, value.setup_time);
      if (value.release_time != null) Int32Value.ADAPTER.encodeWithTag(writer, 15, value.release_time);
      if (value.session_time != null) Int32Value.ADAPTER.encodeWithTag(writer, 16, value.session_time);
      if (value.dormancy_time != null) Int32Value.ADAPTER.encodeWithTag(writer, 17, value.dormancy_time);
      if (value.activity_time != null) Int32Value.ADAPTER.encodeWithTag(writer, 18, value.activity_time);
      if (value.chipset_connection != null) StringValue.ADAPTER.encodeWithTag(writer, 19, value.chipset_connection);
      // Unknown fields are written last, as the raw bytes captured during decode, which lets data
      // with unrecognised tags pass through a decode and encode round trip unchanged.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag after tag into a Builder until the message ends, then builds.
     */
    @Override
    public Connection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's boundary so that nextTag stops at its end
      // and not at the end of the enclosing stream. It must be passed back to endMessage.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop. Fields may
      // arrive in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If the same tag appears twice, the setter overwrites the field, so the later
          // occurrence wins.
          case 1: builder.terminaison_id(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.terminaison_codemsg(StringValue.ADAPTER.decode(reader)); break;
          case 3: builder.terminaison_code(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.termination_tm(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.vol_do(Int64Value.ADAPTER.decode(reader)); break;
          case 6: builder.vol_up(Int64Value.ADAPTER.decode(reader)); break;
          case 7: builder.apn(StringValue.ADAPTER.decode(reader)); break;
          case 8: builder.ip_add(StringValue.ADAPTER.decode(reader)); break;
          case 9: builder.ip_version(Int32Value.ADAPTER.decode(reader)); break;
          case 10: builder.ip_gw(StringValue.ADAPTER.decode(reader)); break;
          case 11: builder.ip_dns(StringValue.ADAPTER.decode(reader)); break;
          case 12: builder.attach_time(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.context_time(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.setup_time(Int32Value.ADAPTER.decode(reader)); break;
          case 15: builder.release_time(Int32Value.ADAPTER.decode(reader)); break;
          case 16: builder.session_time(Int32Value.ADAPTER.decode(reader)); break;
          case 17: builder.dormancy_time(Int32Value.ADAPTER.decode(reader)); break;
          case 18: builder.activity_time(Int32Value.ADAPTER.decode(reader)); break;
          case 19: builder.chipset_connection(StringValue.ADAPTER.decode(reader)); break;
          // For a tag outside 1 to 19, peekFieldEncoding reports the wire type so that the
          // matching raw adapter can consume exactly that field's bytes. The value is then stored
          // as an unknown field instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Checks that the reader ended at this message's boundary and restores the enclosing
      // message's state. Skipping this call would leave the reader positioned wrongly for the
      // outer message.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Produces a copy in which each present field is replaced by its own adapter's redacted form,
     * while null fields stay null.
     */
    @Override
    public Connection redact(Connection value) {
      Builder builder = value.newBuilder();
      if (builder.terminaison_id != null) builder.terminaison_id = Int32Value.ADAPTER.redact(builder.terminaison_id);
      if (builder.terminaison_codemsg != null) builder.terminaison_codemsg = StringValue.ADAPTER.redact(builder.terminaison_codemsg);
      if (builder.terminaison_code != null) builder.terminaison_code = Int32Value.ADAPTER.redact(builder.terminaison_code);
      if (builder.termination_tm != null) builder.termination_tm = Int32Value.ADAPTER.redact(builder.termination_tm);
      if (builder.vol_do != null) builder.vol_do = Int64Value.ADAPTER.redact(builder.vol_do);
      if (builder.vol_up != null) builder.vol_up = Int64Value.ADAPTER.redact(builder.vol_up);
      if (builder.apn != null) builder.apn = StringValue.ADAPTER.redact(builder.apn);
      if (builder.ip_add != null) builder.ip_add = StringValue.ADAPTER.redact(builder.ip_add);
      if (builder.ip_version != null) builder.ip_version = Int32Value.ADAPTER.redact(builder.ip_version);
      if (builder.ip_gw != null) builder.ip_gw = StringValue.ADAPTER.redact(builder.ip_gw);
      if (builder.ip_dns != null) builder.ip_dns = StringValue.ADAPTER.redact(builder.ip_dns);
      if (builder.attach_time != null) builder.attach_time = Int32Value.ADAPTER.redact(builder.attach_time);
      if (builder.context_time != null) builder.context_time = Int32Value.ADAPTER.redact(builder.context_time);
      if (builder.setup_time != null) builder.setup_time = Int32Value.ADAPTER.redact(builder.setup_time);
      if (builder.release_time != null) builder.release_time = Int32Value.ADAPTER.redact(builder.release_time);
      if (builder.session_time != null) builder.session_time = Int32Value.ADAPTER.redact(builder.session_time);
      if (builder.dormancy_time != null) builder.dormancy_time = Int32Value.ADAPTER.redact(builder.dormancy_time);
      if (builder.activity_time != null) builder.activity_time = Int32Value.ADAPTER.redact(builder.activity_time);
      if (builder.chipset_connection != null) builder.chipset_connection = StringValue.ADAPTER.redact(builder.chipset_connection);
      // Unknown fields are discarded on redaction, because their contents are not understood and
      // so cannot be redacted field by field.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
