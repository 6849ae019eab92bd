/*
 * Groups seven optional fields under tags 1 to 7 into one immutable Wire protobuf message, each
 * held in a nested wrapper message: an Int32Value, four Int64Value and two DoubleValue. Values are
 * read through the public final fields and changed through newBuilder, the Builder setters and
 * build. ADAPTER moves the message to and from bytes by handing each present field to its wrapper
 * type's own ADAPTER. Unrecognised tags met while decoding are kept as unknown fields and written
 * after the known ones, and redact returns a copy with every nested wrapper redacted and those
 * unknown fields dropped.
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
 * FixedLine part of a KPI. Every field is optional, and null means "not reported".
 */
public final class FixedLine extends Message<FixedLine, FixedLine.Builder> {
  public static final ProtoAdapter<FixedLine> ADAPTER = new ProtoAdapter_FixedLine();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 holds the only Int32Value here; tags 2 to 5 are Int64Value and tags 6 and 7 DoubleValue,
   * and each tag below 16 costs a single key byte on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value fl_fixed_line_techno;

  /**
   * Tag 2, paired by name with tag 3, but the two are sized, written, compared and redacted
   * independently, so either may be null while the other is set.
   */
  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value fl_rx_line_speed_kbps;

  /**
   * Tag 3, an Int64Value; decode sets it only when tag 3 is present on the wire, otherwise the
   * builder's null stays.
   */
  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value fl_tx_line_speed_kbps;

  /**
   * Tag 4, an Int64Value; a null here is left out of encodedSize, encode, toString and redact
   * alike.
   */
  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value fl_rx_throughput;

  /**
   * Tag 5, the last Int64Value; the same adapter, Int64Value.ADAPTER, must be used for it in all
   * four adapter methods, or the sizes and bytes would disagree.
   */
  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int64Value#ADAPTER"
  )
  public final Int64Value fl_tx_throughput;

  /**
   * Tag 6, a DoubleValue; DoubleValue's redact drops only the wrapper's unknown fields, so the
   * double it holds survives redaction.
   */
  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue fl_rx_load_percent;

  /**
   * Tag 7, the highest tag; any other tag found while decoding goes into the unknown fields.
   */
  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue fl_tx_load_percent;

  public FixedLine(Int32Value fl_fixed_line_techno, Int64Value fl_rx_line_speed_kbps,
      Int64Value fl_tx_line_speed_kbps, Int64Value fl_rx_throughput, Int64Value fl_tx_throughput,
      DoubleValue fl_rx_load_percent, DoubleValue fl_tx_load_percent) {
    this(fl_fixed_line_techno, fl_rx_line_speed_kbps, fl_tx_line_speed_kbps, fl_rx_throughput, fl_tx_throughput, fl_rx_load_percent, fl_tx_load_percent, ByteString.EMPTY);
  }

  /**
   * Every argument may be null and none is checked; the wrapper objects are stored as given, not
   * copied.
   */
  public FixedLine(Int32Value fl_fixed_line_techno, Int64Value fl_rx_line_speed_kbps,
      Int64Value fl_tx_line_speed_kbps, Int64Value fl_rx_throughput, Int64Value fl_tx_throughput,
      DoubleValue fl_rx_load_percent, DoubleValue fl_tx_load_percent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.fl_fixed_line_techno = fl_fixed_line_techno;
    this.fl_rx_line_speed_kbps = fl_rx_line_speed_kbps;
    this.fl_tx_line_speed_kbps = fl_tx_line_speed_kbps;
    this.fl_rx_throughput = fl_rx_throughput;
    this.fl_tx_throughput = fl_tx_throughput;
    this.fl_rx_load_percent = fl_rx_load_percent;
    this.fl_tx_load_percent = fl_tx_load_percent;
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the same wrapper references plus the unknown fields, so calling build
    // on it unchanged yields a message equal to this one.
    Builder builder = new Builder();
    builder.fl_fixed_line_techno = fl_fixed_line_techno;
    builder.fl_rx_line_speed_kbps = fl_rx_line_speed_kbps;
    builder.fl_tx_line_speed_kbps = fl_tx_line_speed_kbps;
    builder.fl_rx_throughput = fl_rx_throughput;
    builder.fl_tx_throughput = fl_tx_throughput;
    builder.fl_rx_load_percent = fl_rx_load_percent;
    builder.fl_tx_load_percent = fl_tx_load_percent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FixedLine)) return false;
    FixedLine o = (FixedLine) other;
    // Unknown bytes are compared first and then each field in tag order with Internal.equals,
    // which treats two nulls as equal; a difference in unknown fields alone makes two messages
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fl_fixed_line_techno, o.fl_fixed_line_techno)
        && Internal.equals(fl_rx_line_speed_kbps, o.fl_rx_line_speed_kbps)
        && Internal.equals(fl_tx_line_speed_kbps, o.fl_tx_line_speed_kbps)
        && Internal.equals(fl_rx_throughput, o.fl_rx_throughput)
        && Internal.equals(fl_tx_throughput, o.fl_tx_throughput)
        && Internal.equals(fl_rx_load_percent, o.fl_rx_load_percent)
        && Internal.equals(fl_tx_load_percent, o.fl_tx_load_percent);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
    // starting from the unknown-field hash u, each field in tag order adds result * 37 + its hash,
    // or 0 when null, so with only tag 1 set to hash h the result is (u * 37 + h) * 37^6.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fl_fixed_line_techno != null ? fl_fixed_line_techno.hashCode() : 0);
      result = result * 37 + (fl_rx_line_speed_kbps != null ? fl_rx_line_speed_kbps.hashCode() : 0);
      result = result * 37 + (fl_tx_line_speed_kbps != null ? fl_tx_line_speed_kbps.hashCode() : 0);
      result = result * 37 + (fl_rx_throughput != null ? fl_rx_throughput.hashCode() : 0);
      result = result * 37 + (fl_tx_throughput != null ? fl_tx_throughput.hashCode() : 0);
      result = result * 37 + (fl_rx_load_percent != null ? fl_rx_load_percent.hashCode() : 0);
      result = result * 37 + (fl_tx_load_percent != null ? fl_tx_load_percent.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Fields print in tag order and nulls are skipped; replacing the first two characters swaps
    // the leading ", " for "FixedLine{", so an all-null message prints "FixedLine{}".
    StringBuilder builder = new StringBuilder();
    if (fl_fixed_line_techno != null) builder.append(", fl_fixed_line_techno=").append(fl_fixed_line_techno);
    if (fl_rx_line_speed_kbps != null) builder.append(", fl_rx_line_speed_kbps=").append(fl_rx_line_speed_kbps);
    if (fl_tx_line_speed_kbps != null) builder.append(", fl_tx_line_speed_kbps=").append(fl_tx_line_speed_kbps);
    if (fl_rx_throughput != null) builder.append(", fl_rx_throughput=").append(fl_rx_throughput);
    if (fl_tx_throughput != null) builder.append(", fl_tx_throughput=").append(fl_tx_throughput);
    if (fl_rx_load_percent != null) builder.append(", fl_rx_load_percent=").append(fl_rx_load_percent);
    if (fl_tx_load_percent != null) builder.append(", fl_tx_load_percent=").append(fl_tx_load_percent);
    return builder.replace(0, 2, "FixedLine{").append('}').toString();
  }

  /**
   * Mutable staging area: its public fields can be set directly, as newBuilder and redact do, or
   * through the chaining setters, and nothing is validated before build.
   */
  public static final class Builder extends Message.Builder<FixedLine, Builder> {
    public Int32Value fl_fixed_line_techno;

    public Int64Value fl_rx_line_speed_kbps;

    public Int64Value fl_tx_line_speed_kbps;

    public Int64Value fl_rx_throughput;

    public Int64Value fl_tx_throughput;

    public DoubleValue fl_rx_load_percent;

    public DoubleValue fl_tx_load_percent;

    public Builder() {
    }

    public Builder fl_fixed_line_techno(Int32Value fl_fixed_line_techno) {
      this.fl_fixed_line_techno = fl_fixed_line_techno;
      return this;
    }

    public Builder fl_rx_line_speed_kbps(Int64Value fl_rx_line_speed_kbps) {
      this.fl_rx_line_speed_kbps = fl_rx_line_speed_kbps;
      return this;
    }

    public Builder fl_tx_line_speed_kbps(Int64Value fl_tx_line_speed_kbps) {
      this.fl_tx_line_speed_kbps = fl_tx_line_speed_kbps;
      return this;
    }

    public Builder fl_rx_throughput(Int64Value fl_rx_throughput) {
      this.fl_rx_throughput = fl_rx_throughput;
      return this;
    }

    public Builder fl_tx_throughput(Int64Value fl_tx_throughput) {
      this.fl_tx_throughput = fl_tx_throughput;
      return this;
    }

    public Builder fl_rx_load_percent(DoubleValue fl_rx_load_percent) {
      this.fl_rx_load_percent = fl_rx_load_percent;
      return this;
    }

    public Builder fl_tx_load_percent(DoubleValue fl_tx_load_percent) {
      this.fl_tx_load_percent = fl_tx_load_percent;
      return this;
    }

    @Override
    public FixedLine build() {
      // buildUnknownFields turns the unknown fields added to this builder into the bytes stored in
      // the new message; build can be called again to get another equal message.
      return new FixedLine(fl_fixed_line_techno, fl_rx_line_speed_kbps, fl_tx_line_speed_kbps, fl_rx_throughput, fl_tx_throughput, fl_rx_load_percent, fl_tx_load_percent, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FixedLine extends ProtoAdapter<FixedLine> {
    public ProtoAdapter_FixedLine() {
      // LENGTH_DELIMITED makes an embedding message write this one with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, FixedLine.class);
    }

    @Override
    public int encodedSize(FixedLine value) {
      // Each present wrapper costs a one-byte key, a varint length and its body, so a wrapper
      // whose body is 9 bytes adds 11; the total must agree exactly with what encode writes, since
      // an embedding writer uses it as the length prefix.
      return (value.fl_fixed_line_techno != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.fl_fixed_line_techno) : 0)
          + (value.fl_rx_line_speed_kbps != null ? Int64Value.ADAPTER.encodedSizeWithTag(2, value.fl_rx_line_speed_kbps) : 0)
          + (value.fl_tx_line_speed_kbps != null ? Int64Value.ADAPTER.encodedSizeWithTag(3, value.fl_tx_line_speed_kbps) : 0)
          + (value.fl_rx_throughput != null ? Int64Value.ADAPTER.encodedSizeWithTag(4, value.fl_rx_throughput) : 0)
          + (value.fl_tx_throughput != null ? Int64Value.ADAPTER.encodedSizeWithTag(5, value.fl_tx_throughput) : 0)
          + (value.fl_rx_load_percent != null ? DoubleValue.ADAPTER.encodedSizeWithTag(6, value.fl_rx_load_percent) : 0)
          + (value.fl_tx_load_percent != null ? DoubleValue.ADAPTER.encodedSizeWithTag(7, value.fl_tx_load_percent) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FixedLine value) throws IOException {
      // Fields go out in tag order and unknown bytes last, so a message decoded with unknown tags
      // interleaved re-encodes with those tags moved to the end.
      if (value.fl_fixed_line_techno != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.fl_fixed_line_techno);
      if (value.fl_rx_line_speed_kbps != null) Int64Value.ADAPTER.encodeWithTag(writer, 2, value.fl_rx_line_speed_kbps);
      if (value.fl_tx_line_speed_kbps != null) Int64Value.ADAPTER.encodeWithTag(writer, 3, value.fl_tx_line_speed_kbps);
      if (value.fl_rx_throughput != null) Int64Value.ADAPTER.encodeWithTag(writer, 4, value.fl_rx_throughput);
      if (value.fl_tx_throughput != null) Int64Value.ADAPTER.encodeWithTag(writer, 5, value.fl_tx_throughput);
      if (value.fl_rx_load_percent != null) DoubleValue.ADAPTER.encodeWithTag(writer, 6, value.fl_rx_load_percent);
      if (value.fl_tx_load_percent != null) DoubleValue.ADAPTER.encodeWithTag(writer, 7, value.fl_tx_load_percent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FixedLine decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage goes back to endMessage once nextTag returns -1 at the end of
      // this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps only the later wrapper, because each setter overwrites the
          // builder field.
          case 1: builder.fl_fixed_line_techno(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.fl_rx_line_speed_kbps(Int64Value.ADAPTER.decode(reader)); break;
          case 3: builder.fl_tx_line_speed_kbps(Int64Value.ADAPTER.decode(reader)); break;
          case 4: builder.fl_rx_throughput(Int64Value.ADAPTER.decode(reader)); break;
          case 5: builder.fl_tx_throughput(Int64Value.ADAPTER.decode(reader)); break;
          case 6: builder.fl_rx_load_percent(DoubleValue.ADAPTER.decode(reader)); break;
          case 7: builder.fl_tx_load_percent(DoubleValue.ADAPTER.decode(reader)); break;
          default: {
            // The wire type of the unrecognised tag picks a raw adapter that reads past its value,
            // and addUnknownField keeps that value with its tag for re-encoding.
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
    public FixedLine redact(FixedLine value) {
      // Each non-null wrapper is replaced by whatever its own adapter's redact returns and nulls
      // stay null, then unknown fields are cleared; the original message is untouched because
      // build creates a new one.
      Builder builder = value.newBuilder();
      if (builder.fl_fixed_line_techno != null) builder.fl_fixed_line_techno = Int32Value.ADAPTER.redact(builder.fl_fixed_line_techno);
      if (builder.fl_rx_line_speed_kbps != null) builder.fl_rx_line_speed_kbps = Int64Value.ADAPTER.redact(builder.fl_rx_line_speed_kbps);
      if (builder.fl_tx_line_speed_kbps != null) builder.fl_tx_line_speed_kbps = Int64Value.ADAPTER.redact(builder.fl_tx_line_speed_kbps);
      if (builder.fl_rx_throughput != null) builder.fl_rx_throughput = Int64Value.ADAPTER.redact(builder.fl_rx_throughput);
      if (builder.fl_tx_throughput != null) builder.fl_tx_throughput = Int64Value.ADAPTER.redact(builder.fl_tx_throughput);
      if (builder.fl_rx_load_percent != null) builder.fl_rx_load_percent = DoubleValue.ADAPTER.redact(builder.fl_rx_load_percent);
      if (builder.fl_tx_load_percent != null) builder.fl_tx_load_percent = DoubleValue.ADAPTER.redact(builder.fl_tx_load_percent);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
