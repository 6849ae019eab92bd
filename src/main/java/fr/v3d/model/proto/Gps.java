/*
 * Holds one immutable protobuf location message of fifteen optional fields, each wrapped in its
 * own value message so that a null field means the value was not reported, plus the raw bytes of
 * any fields this type does not recognise. Instances come from the constructors or from Builder,
 * and newBuilder copies a message back into a mutable Builder for editing. ProtoAdapter_Gps,
 * shared through ADAPTER, converts between messages and protobuf bytes. encodedSize and encode
 * skip null fields and append the unknown bytes, and decode fills a Builder tag by tag. equals and
 * hashCode include the unknown bytes, and redact runs each field through its own adapter and drops
 * the unknown bytes.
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
 * Gps part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Gps extends Message<Gps, Gps.Builder> {
  /**
   * Single stateless codec for this type. The constructor passes it to Message, and the Wire
   * runtime reaches it through the public static field named in "#ADAPTER" strings.
   */
  public static final ProtoAdapter<Gps> ADAPTER = new ProtoAdapter_Gps();

  /**
   * Fixed version id for Java serialization. Changing it stops previously serialized Gps objects
   * from being read back.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The tag is the field number on the wire, and the adapter string names the static codec of the
   * field's type. Tags 1 to 15 must match the numbers used in encodedSize, encode and the decode
   * switch, and changing one makes existing encoded data decode into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value gps_provider;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value gps_state;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue gps_lat;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue gps_lon;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue gps_alt;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue gps_radius;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue gps_alt_accuracy;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue gps_speed;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value gps_tm;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value detailed_location;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.FloatValue#ADAPTER"
  )
  public final FloatValue location_confidence;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue address;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue zip_code;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue city;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue country_code;

  /**
   * Builds a message that carries no unknown fields, by delegating with ByteString.EMPTY.
   */
  public Gps(Int32Value gps_provider, Int32Value gps_state, DoubleValue gps_lat,
      DoubleValue gps_lon, DoubleValue gps_alt, DoubleValue gps_radius,
      DoubleValue gps_alt_accuracy, FloatValue gps_speed, Int64Value gps_tm,
      Int32Value detailed_location, FloatValue location_confidence, StringValue address,
      StringValue zip_code, StringValue city, StringValue country_code) {
    this(gps_provider, gps_state, gps_lat, gps_lon, gps_alt, gps_radius, gps_alt_accuracy, gps_speed, gps_tm, detailed_location, location_confidence, address, zip_code, city, country_code, ByteString.EMPTY);
  }

  /**
   * Canonical constructor. Any argument may be null, meaning absent, and nothing is validated or
   * checked for range. unknownFields holds already-encoded bytes for tags outside 1 to 15, kept so
   * that they are written back unchanged on re-encoding.
   */
  public Gps(Int32Value gps_provider, Int32Value gps_state, DoubleValue gps_lat,
      DoubleValue gps_lon, DoubleValue gps_alt, DoubleValue gps_radius,
      DoubleValue gps_alt_accuracy, FloatValue gps_speed, Int64Value gps_tm,
      Int32Value detailed_location, FloatValue location_confidence, StringValue address,
      StringValue zip_code, StringValue city, StringValue country_code, ByteString unknownFields) {
    // Must run first; it stores the adapter and the unknown bytes in the Message base class.
    super(ADAPTER, unknownFields);
    this.gps_provider = gps_provider;
    this.gps_state = gps_state;
    this.gps_lat = gps_lat;
    this.gps_lon = gps_lon;
    this.gps_alt = gps_alt;
    this.gps_radius = gps_radius;
    this.gps_alt_accuracy = gps_alt_accuracy;
    this.gps_speed = gps_speed;
    this.gps_tm = gps_tm;
    this.detailed_location = detailed_location;
    this.location_confidence = location_confidence;
    this.address = address;
    this.zip_code = zip_code;
    this.city = city;
    this.country_code = country_code;
  }

  /**
   * Copies field references rather than values. That is enough because every field is final and
   * its wrapper type is itself a message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gps_provider = gps_provider;
    builder.gps_state = gps_state;
    builder.gps_lat = gps_lat;
    builder.gps_lon = gps_lon;
    builder.gps_alt = gps_alt;
    builder.gps_radius = gps_radius;
    builder.gps_alt_accuracy = gps_alt_accuracy;
    builder.gps_speed = gps_speed;
    builder.gps_tm = gps_tm;
    builder.detailed_location = detailed_location;
    builder.location_confidence = location_confidence;
    builder.address = address;
    builder.zip_code = zip_code;
    builder.city = city;
    builder.country_code = country_code;
    // Carries the unknown bytes over. Without this, newBuilder().build() would lose them and would
    // no longer equal the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Internal.equals treats two nulls as equal, so absent fields compare as equal. Two messages
   * with the same fifteen fields but different unknown bytes are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Gps)) return false;
    Gps o = (Gps) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gps_provider, o.gps_provider)
        && Internal.equals(gps_state, o.gps_state)
        && Internal.equals(gps_lat, o.gps_lat)
        && Internal.equals(gps_lon, o.gps_lon)
        && Internal.equals(gps_alt, o.gps_alt)
        && Internal.equals(gps_radius, o.gps_radius)
        && Internal.equals(gps_alt_accuracy, o.gps_alt_accuracy)
        && Internal.equals(gps_speed, o.gps_speed)
        && Internal.equals(gps_tm, o.gps_tm)
        && Internal.equals(detailed_location, o.detailed_location)
        && Internal.equals(location_confidence, o.location_confidence)
        && Internal.equals(address, o.address)
        && Internal.equals(zip_code, o.zip_code)
        && Internal.equals(city, o.city)
        && Internal.equals(country_code, o.country_code);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the hashCode field inherited from Message, where 0 means not yet
    // computed. If the real hash happens to be 0, it is recomputed on every call but always gives
    // the same result. Each step multiplies by 37 and adds the field hash, or 0 for null. For
    // example, with unknown-byte hash u and only gps_provider set with hash p, this step gives
    // u*37+p, and each of the 14 later null fields multiplies that by 37, with int overflow
    // wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (gps_provider != null ? gps_provider.hashCode() : 0);
      result = result * 37 + (gps_state != null ? gps_state.hashCode() : 0);
      result = result * 37 + (gps_lat != null ? gps_lat.hashCode() : 0);
      result = result * 37 + (gps_lon != null ? gps_lon.hashCode() : 0);
      result = result * 37 + (gps_alt != null ? gps_alt.hashCode() : 0);
      result = result * 37 + (gps_radius != null ? gps_radius.hashCode() : 0);
      result = result * 37 + (gps_alt_accuracy != null ? gps_alt_accuracy.hashCode() : 0);
      result = result * 37 + (gps_speed != null ? gps_speed.hashCode() : 0);
      result = result * 37 + (gps_tm != null ? gps_tm.hashCode() : 0);
      result = result * 37 + (detailed_location != null ? detailed_location.hashCode() : 0);
      result = result * 37 + (location_confidence != null ? location_confidence.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (zip_code != null ? zip_code.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      // The cached value never goes stale, because all fields are final.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is written with a leading ", ", and the final replace(0, 2, "Gps{") turns
    // the first separator into the prefix. With only city set, ", city=X" becomes "Gps{city=X}".
    // With no fields set, replace clamps its end to the empty length, which gives "Gps{}".
    StringBuilder builder = new StringBuilder();
    if (gps_provider != null) builder.append(", gps_provider=").append(gps_provider);
    if (gps_state != null) builder.append(", gps_state=").append(gps_state);
    if (gps_lat != null) builder.append(", gps_lat=").append(gps_lat);
    if (gps_lon != null) builder.append(", gps_lon=").append(gps_lon);
    if (gps_alt != null) builder.append(", gps_alt=").append(gps_alt);
    if (gps_radius != null) builder.append(", gps_radius=").append(gps_radius);
    if (gps_alt_accuracy != null) builder.append(", gps_alt_accuracy=").append(gps_alt_accuracy);
    if (gps_speed != null) builder.append(", gps_speed=").append(gps_speed);
    if (gps_tm != null) builder.append(", gps_tm=").append(gps_tm);
    if (detailed_location != null) builder.append(", detailed_location=").append(detailed_location);
    if (location_confidence != null) builder.append(", location_confidence=").append(location_confidence);
    if (address != null) builder.append(", address=").append(address);
    if (zip_code != null) builder.append(", zip_code=").append(zip_code);
    if (city != null) builder.append(", city=").append(city);
    if (country_code != null) builder.append(", country_code=").append(country_code);
    return builder.replace(0, 2, "Gps{").append('}').toString();
  }

  /**
   * Mutable counterpart of Gps with public fields. No field is required, so build never fails
   * because a value is missing, and every field left unset becomes null in the built message.
   */
  public static final class Builder extends Message.Builder<Gps, Builder> {
    public Int32Value gps_provider;

    public Int32Value gps_state;

    public DoubleValue gps_lat;

    public DoubleValue gps_lon;

    public DoubleValue gps_alt;

    public DoubleValue gps_radius;

    public DoubleValue gps_alt_accuracy;

    public FloatValue gps_speed;

    public Int64Value gps_tm;

    public Int32Value detailed_location;

    public FloatValue location_confidence;

    public StringValue address;

    public StringValue zip_code;

    public StringValue city;

    public StringValue country_code;

    public Builder() {
    }

    /**
     * Each setter overwrites its field, null included, and returns this so that calls can be
     * chained. decode relies on these setters.
     */
    public Builder gps_provider(Int32Value gps_provider) {
      this.gps_provider = gps_provider;
      return this;
    }

    public Builder gps_state(Int32Value gps_state) {
      this.gps_state = gps_state;
      return this;
    }

    public Builder gps_lat(DoubleValue gps_lat) {
      this.gps_lat = gps_lat;
      return this;
    }

    public Builder gps_lon(DoubleValue gps_lon) {
      this.gps_lon = gps_lon;
      return this;
    }

    public Builder gps_alt(DoubleValue gps_alt) {
      this.gps_alt = gps_alt;
      return this;
    }

    public Builder gps_radius(DoubleValue gps_radius) {
      this.gps_radius = gps_radius;
      return this;
    }

    public Builder gps_alt_accuracy(DoubleValue gps_alt_accuracy) {
      this.gps_alt_accuracy = gps_alt_accuracy;
      return this;
    }

    public Builder gps_speed(FloatValue gps_speed) {
      this.gps_speed = gps_speed;
      return this;
    }

    public Builder gps_tm(Int64Value gps_tm) {
      this.gps_tm = gps_tm;
      return this;
    }

    public Builder detailed_location(Int32Value detailed_location) {
      this.detailed_location = detailed_location;
      return this;
    }

    public Builder location_confidence(FloatValue location_confidence) {
      this.location_confidence = location_confidence;
      return this;
    }

    public Builder address(StringValue address) {
      this.address = address;
      return this;
    }

    public Builder zip_code(StringValue zip_code) {
      this.zip_code = zip_code;
      return this;
    }

    public Builder city(StringValue city) {
      this.city = city;
      return this;
    }

    public Builder country_code(StringValue country_code) {
      this.country_code = country_code;
      return this;
    }

    @Override
    public Gps build() {
      // buildUnknownFields returns the bytes collected by addUnknownField and addUnknownFields, or
      // an empty ByteString if none were collected.
      return new Gps(gps_provider, gps_state, gps_lat, gps_lon, gps_alt, gps_radius, gps_alt_accuracy, gps_speed, gps_tm, detailed_location, location_confidence, address, zip_code, city, country_code, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED means that a Gps embedded in another message is written as a length prefix
   * followed by its encoded fields.
   */
  public static final class ProtoAdapter_Gps extends ProtoAdapter<Gps> {
    public ProtoAdapter_Gps() {
      super(FieldEncoding.LENGTH_DELIMITED, Gps.class);
    }

    /**
     * Must agree byte for byte with encode, because the length prefix written for a nested Gps
     * comes from this sum. Null fields contribute 0 bytes, and the unknown bytes are counted at
     * their raw size because they already include their own tags.
     */
    @Override
    public int encodedSize(Gps value) {
      return (value.gps_provider != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.gps_provider) : 0)
          + (value.gps_state != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.gps_state) : 0)
          + (value.gps_lat != null ? DoubleValue.ADAPTER.encodedSizeWithTag(3, value.gps_lat) : 0)
          + (value.gps_lon != null ? DoubleValue.ADAPTER.encodedSizeWithTag(4, value.gps_lon) : 0)
          + (value.gps_alt != null ? DoubleValue.ADAPTER.encodedSizeWithTag(5, value.gps_alt) : 0)
          + (value.gps_radius != null ? DoubleValue.ADAPTER.encodedSizeWithTag(6, value.gps_radius) : 0)
          + (value.gps_alt_accuracy != null ? DoubleValue.ADAPTER.encodedSizeWithTag(7, value.gps_alt_accuracy) : 0)
          + (value.gps_speed != null ? FloatValue.ADAPTER.encodedSizeWithTag(8, value.gps_speed) : 0)
          + (value.gps_tm != null ? Int64Value.ADAPTER.encodedSizeWithTag(9, value.gps_tm) : 0)
          + (value.detailed_location != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.detailed_location) : 0)
          + (value.location_confidence != null ? FloatValue.ADAPTER.encodedSizeWithTag(11, value.location_confidence) : 0)
          + (value.address != null ? StringValue.ADAPTER.encodedSizeWithTag(12, value.address) : 0)
          + (value.zip_code != null ? StringValue.ADAPTER.encodedSizeWithTag(13, value.zip_code) : 0)
          + (value.city != null ? StringValue.ADAPTER.encodedSizeWithTag(14, value.city) : 0)
          + (value.country_code != null ? StringValue.ADAPTER.encodedSizeWithTag(15, value.country_code) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the present fields in ascending tag order and then the unknown bytes verbatim. An
     * all-null message with no unknown bytes writes nothing.
     */
    @Override
    public void encode(ProtoWriter writer, Gps value) throws IOException {
      if (value.gps_provider != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.gps_provider);
      if (value.gps_state != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.gps_state);
      if (value.gps_lat != null) DoubleValue.ADAPTER.encodeWithTag(writer, 3, value.gps_lat);
      if (value.gps_lon != null) DoubleValue.ADAPTER.encodeWithTag(writer, 4, value.gps_lon);
      if (value.gps_alt != null) DoubleValue.ADAPTER.encodeWithTag(writer, 5, value.gps_alt);
      if (value.gps_radius != null) DoubleValue.ADAPTER.encodeWithTag(writer, 6, value.gps_radius);
      if (value.gps_alt_accuracy != null) DoubleValue.ADAPTER.encodeWithTag(writer, 7, value.gps_alt_accuracy);
      if (value.gps_speed != null) FloatValue.ADAPTER.encodeWithTag(writer, 8, value.gps_speed);
      if (value.gps_tm != null) Int64Value.ADAPTER.encodeWithTag(writer, 9, value.gps_tm);
      if (value.detailed_location != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.detailed_location);
      if (value.location_confidence != null) FloatValue.ADAPTER.encodeWithTag(writer, 11, value.location_confidence);
      if (value.address != null) StringValue.ADAPTER.encodeWithTag(writer, 12, value.address);
      if (value.zip_code != null) StringValue.ADAPTER.encodeWithTag(writer, 13, value.zip_code);
      if (value.city != null) StringValue.ADAPTER.encodeWithTag(writer, 14, value.city);
      if (value.country_code != null) StringValue.ADAPTER.encodeWithTag(writer, 15, value.country_code);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads the fields between beginMessage and endMessage, with nextTag returning -1 once this
     * message's bytes are exhausted. Fields may arrive in any order. If a tag repeats, the setter
     * keeps the last value read, and tags that never appear stay null.
     */
    @Override
    public Gps decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.gps_provider(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.gps_state(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.gps_lat(DoubleValue.ADAPTER.decode(reader)); break;
          case 4: builder.gps_lon(DoubleValue.ADAPTER.decode(reader)); break;
          case 5: builder.gps_alt(DoubleValue.ADAPTER.decode(reader)); break;
          case 6: builder.gps_radius(DoubleValue.ADAPTER.decode(reader)); break;
          case 7: builder.gps_alt_accuracy(DoubleValue.ADAPTER.decode(reader)); break;
          case 8: builder.gps_speed(FloatValue.ADAPTER.decode(reader)); break;
          case 9: builder.gps_tm(Int64Value.ADAPTER.decode(reader)); break;
          case 10: builder.detailed_location(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.location_confidence(FloatValue.ADAPTER.decode(reader)); break;
          case 12: builder.address(StringValue.ADAPTER.decode(reader)); break;
          case 13: builder.zip_code(StringValue.ADAPTER.decode(reader)); break;
          case 14: builder.city(StringValue.ADAPTER.decode(reader)); break;
          case 15: builder.country_code(StringValue.ADAPTER.decode(reader)); break;
          // For an unrecognised tag, the wire type is peeked and the value read with the matching
          // raw adapter, which keeps the stream aligned for the next tag. The value is then stored
          // as an unknown field so that re-encoding keeps it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, using the token it returned. The two calls must
      // stay paired around the loop.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Works on a copy made by newBuilder, so the original message is left untouched. Each non-null
     * field is replaced by its own adapter's redacted form, and null fields stay null.
     */
    @Override
    public Gps redact(Gps value) {
      Builder builder = value.newBuilder();
      if (builder.gps_provider != null) builder.gps_provider = Int32Value.ADAPTER.redact(builder.gps_provider);
      if (builder.gps_state != null) builder.gps_state = Int32Value.ADAPTER.redact(builder.gps_state);
      if (builder.gps_lat != null) builder.gps_lat = DoubleValue.ADAPTER.redact(builder.gps_lat);
      if (builder.gps_lon != null) builder.gps_lon = DoubleValue.ADAPTER.redact(builder.gps_lon);
      if (builder.gps_alt != null) builder.gps_alt = DoubleValue.ADAPTER.redact(builder.gps_alt);
      if (builder.gps_radius != null) builder.gps_radius = DoubleValue.ADAPTER.redact(builder.gps_radius);
      if (builder.gps_alt_accuracy != null) builder.gps_alt_accuracy = DoubleValue.ADAPTER.redact(builder.gps_alt_accuracy);
      if (builder.gps_speed != null) builder.gps_speed = FloatValue.ADAPTER.redact(builder.gps_speed);
      if (builder.gps_tm != null) builder.gps_tm = Int64Value.ADAPTER.redact(builder.gps_tm);
      if (builder.detailed_location != null) builder.detailed_location = Int32Value.ADAPTER.redact(builder.detailed_location);
      if (builder.location_confidence != null) builder.location_confidence = FloatValue.ADAPTER.redact(builder.location_confidence);
      if (builder.address != null) builder.address = StringValue.ADAPTER.redact(builder.address);
      if (builder.zip_code != null) builder.zip_code = StringValue.ADAPTER.redact(builder.zip_code);
      if (builder.city != null) builder.city = StringValue.ADAPTER.redact(builder.city);
      if (builder.country_code != null) builder.country_code = StringValue.ADAPTER.redact(builder.country_code);
      // Unknown bytes cannot be redacted field by field, so they are dropped entirely and the
      // redacted message carries none.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
