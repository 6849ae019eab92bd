/*
 * Holds up to twenty-three optional Int32Value entries, th_0 through th_22, as an immutable Wire
 * protocol buffer message, and converts it to and from the binary wire format. Instances come
 * either from the Builder, whose public fields and chaining setters feed build(), or from
 * ProtoAdapter_HttpPercentile.decode, which reads tags 1 to 23 into the matching builder fields.
 * The static ADAPTER is handed to the superclass by the constructor and is the path for sizing,
 * encoding, decoding and redaction, delegating each nested value to Int32Value.ADAPTER. Fields
 * with tags this class does not know are kept as raw bytes in unknownFields so they survive a
 * decode and re-encode, but redact drops them. Each field may be null, meaning absent: it is then
 * skipped when sizing, encoding and printing.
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
 * Throughput percentiles of a transfer, one wrapper per percentile index.
 */
public final class HttpPercentile extends Message<HttpPercentile, HttpPercentile.Builder> {
  /**
   * Static, so it is set during class initialization, before any constructor passes it to super;
   * the constructor therefore never sees it null.
   */
  public static final ProtoAdapter<HttpPercentile> ADAPTER = new ProtoAdapter_HttpPercentile();

  /**
   * Fixed so that Java serialization of a message, which the Wire Message base class supports,
   * does not depend on a computed class fingerprint.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Each field's tag is its index plus one, so th_0 is tag 1 and th_22 is tag 23; the adapter
   * string names the nested adapter by class and field, and must agree with the literal tags used
   * in encodedSize, encode and decode.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_0;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_1;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_2;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_3;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_4;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_5;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_6;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_7;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_8;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_9;

  @WireField(
      tag = 11,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_10;

  @WireField(
      tag = 12,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_11;

  @WireField(
      tag = 13,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_12;

  @WireField(
      tag = 14,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_13;

  @WireField(
      tag = 15,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_14;

  @WireField(
      tag = 16,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_15;

  @WireField(
      tag = 17,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_16;

  @WireField(
      tag = 18,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_17;

  @WireField(
      tag = 19,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_18;

  @WireField(
      tag = 20,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_19;

  @WireField(
      tag = 21,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_20;

  @WireField(
      tag = 22,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_21;

  @WireField(
      tag = 23,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value th_22;

  /**
   * Convenience form for callers with no unknown fields; any argument may be null to leave that
   * entry absent.
   */
  public HttpPercentile(Int32Value th_0, Int32Value th_1, Int32Value th_2, Int32Value th_3,
      Int32Value th_4, Int32Value th_5, Int32Value th_6, Int32Value th_7, Int32Value th_8,
      Int32Value th_9, Int32Value th_10, Int32Value th_11, Int32Value th_12, Int32Value th_13,
      Int32Value th_14, Int32Value th_15, Int32Value th_16, Int32Value th_17, Int32Value th_18,
      Int32Value th_19, Int32Value th_20, Int32Value th_21, Int32Value th_22) {
    // Supplies ByteString.EMPTY so the message carries no preserved unknown bytes and encodes to
    // exactly its known fields.
    this(th_0, th_1, th_2, th_3, th_4, th_5, th_6, th_7, th_8, th_9, th_10, th_11, th_12, th_13, th_14, th_15, th_16, th_17, th_18, th_19, th_20, th_21, th_22, ByteString.EMPTY);
  }

  /**
   * Full form used by Builder.build and by decode via the builder; unknownFields holds raw bytes
   * of unrecognized tags that encode writes back unchanged.
   */
  public HttpPercentile(Int32Value th_0, Int32Value th_1, Int32Value th_2, Int32Value th_3,
      Int32Value th_4, Int32Value th_5, Int32Value th_6, Int32Value th_7, Int32Value th_8,
      Int32Value th_9, Int32Value th_10, Int32Value th_11, Int32Value th_12, Int32Value th_13,
      Int32Value th_14, Int32Value th_15, Int32Value th_16, Int32Value th_17, Int32Value th_18,
      Int32Value th_19, Int32Value th_20, Int32Value th_21, Int32Value th_22,
      ByteString unknownFields) {
    // Registers ADAPTER and the unknown bytes with the base class, which serves them back through
    // unknownFields() for equals, hashCode and encoding.
    super(ADAPTER, unknownFields);
    this.th_0 = th_0;
    this.th_1 = th_1;
    this.th_2 = th_2;
    this.th_3 = th_3;
    this.th_4 = th_4;
    this.th_5 = th_5;
    this.th_6 = th_6;
    this.th_7 = th_7;
    this.th_8 = th_8;
    this.th_9 = th_9;
    this.th_10 = th_10;
    this.th_11 = th_11;
    this.th_12 = th_12;
    this.th_13 = th_13;
    this.th_14 = th_14;
    this.th_15 = th_15;
    this.th_16 = th_16;
    this.th_17 = th_17;
    this.th_18 = th_18;
    this.th_19 = th_19;
    this.th_20 = th_20;
    this.th_21 = th_21;
    this.th_22 = th_22;
  }

  /**
   * Produces a mutable copy for editing; the builder receives the same Int32Value references, so
   * changing a builder field never affects this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.th_0 = th_0;
    builder.th_1 = th_1;
    builder.th_2 = th_2;
    builder.th_3 = th_3;
    builder.th_4 = th_4;
    builder.th_5 = th_5;
    builder.th_6 = th_6;
    builder.th_7 = th_7;
    builder.th_8 = th_8;
    builder.th_9 = th_9;
    builder.th_10 = th_10;
    builder.th_11 = th_11;
    builder.th_12 = th_12;
    builder.th_13 = th_13;
    builder.th_14 = th_14;
    builder.th_15 = th_15;
    builder.th_16 = th_16;
    builder.th_17 = th_17;
    builder.th_18 = th_18;
    builder.th_19 = th_19;
    builder.th_20 = th_20;
    builder.th_21 = th_21;
    builder.th_22 = th_22;
    // Without this step, a round trip through newBuilder().build() would silently lose fields that
    // were preserved from decoding.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown bytes match as well as all twenty-three fields,
   * so equal known values with different preserved extras compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HttpPercentile)) return false;
    HttpPercentile o = (HttpPercentile) other;
    // Unknown fields are compared first; Internal.equals treats two nulls as equal and otherwise
    // defers to the Int32Value equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(th_0, o.th_0)
        && Internal.equals(th_1, o.th_1)
        && Internal.equals(th_2, o.th_2)
        && Internal.equals(th_3, o.th_3)
        && Internal.equals(th_4, o.th_4)
        && Internal.equals(th_5, o.th_5)
        && Internal.equals(th_6, o.th_6)
        && Internal.equals(th_7, o.th_7)
        && Internal.equals(th_8, o.th_8)
        && Internal.equals(th_9, o.th_9)
        && Internal.equals(th_10, o.th_10)
        && Internal.equals(th_11, o.th_11)
        && Internal.equals(th_12, o.th_12)
        && Internal.equals(th_13, o.th_13)
        && Internal.equals(th_14, o.th_14)
        && Internal.equals(th_15, o.th_15)
        && Internal.equals(th_16, o.th_16)
        && Internal.equals(th_17, o.th_17)
        && Internal.equals(th_18, o.th_18)
        && Internal.equals(th_19, o.th_19)
        && Internal.equals(th_20, o.th_20)
        && Internal.equals(th_21, o.th_21)
        && Internal.equals(th_22, o.th_22);
  }

  /**
   * Mixes the unknown bytes and every field with the multiplier 37, counting a null field as 0;
   * for example, a running value of 1 followed by a field hashing to 2 gives 1 * 37 + 2 = 39, and
   * overflow simply wraps in int arithmetic.
   */
  @Override
  public int hashCode() {
    // Reads the cache field inherited from Message; the object is immutable, so a computed hash
    // stays valid for its lifetime.
    int result = hashCode;
    // Zero marks "not yet computed", so a message whose real hash is 0 is recomputed on every
    // call, which costs time but gives the same answer.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (th_0 != null ? th_0.hashCode() : 0);
      result = result * 37 + (th_1 != null ? th_1.hashCode() : 0);
      result = result * 37 + (th_2 != null ? th_2.hashCode() : 0);
      result = result * 37 + (th_3 != null ? th_3.hashCode() : 0);
      result = result * 37 + (th_4 != null ? th_4.hashCode() : 0);
      result = result * 37 + (th_5 != null ? th_5.hashCode() : 0);
      result = result * 37 + (th_6 != null ? th_6.hashCode() : 0);
      result = result * 37 + (th_7 != null ? th_7.hashCode() : 0);
      result = result * 37 + (th_8 != null ? th_8.hashCode() : 0);
      result = result * 37 + (th_9 != null ? th_9.hashCode() : 0);
      result = result * 37 + (th_10 != null ? th_10.hashCode() : 0);
      result = result * 37 + (th_11 != null ? th_11.hashCode() : 0);
      result = result * 37 + (th_12 != null ? th_12.hashCode() : 0);
      result = result * 37 + (th_13 != null ? th_13.hashCode() : 0);
      result = result * 37 + (th_14 != null ? th_14.hashCode() : 0);
      result = result * 37 + (th_15 != null ? th_15.hashCode() : 0);
      result = result * 37 + (th_16 != null ? th_16.hashCode() : 0);
      result = result * 37 + (th_17 != null ? th_17.hashCode() : 0);
      result = result * 37 + (th_18 != null ? th_18.hashCode() : 0);
      result = result * 37 + (th_19 != null ? th_19.hashCode() : 0);
      result = result * 37 + (th_20 != null ? th_20.hashCode() : 0);
      result = result * 37 + (th_21 != null ? th_21.hashCode() : 0);
      result = result * 37 + (th_22 != null ? th_22.hashCode() : 0);
      // Storing the result lets later calls return at once; concurrent first calls may each
      // compute it, but they store the same value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null fields, each prefixed with ", " and then trimmed at the front at the end;
   * unknown fields are not printed.
   */
  @Override
  public String toString() {
    // Named builder but unrelated to the message Builder; it is a plain StringBuilder collecting
    // the text.
    StringBuilder builder = new StringBuilder();
    if (th_0 != null) builder.append(", th_0=").append(th_0);
    if (th_1 != null) builder.append(", th_1=").append(th_1);
    if (th_2 != null) builder.append(", th_2=").append(th_2);
    if (th_3 != null) builder.append(", th_3=").append(th_3);
    if (th_4 != null) builder.append(", th_4=").append(th_4);
    if (th_5 != null) builder.append(", th_5=").append(th_5);
    if (th_6 != null) builder.append(", th_6=").append(th_6);
    if (th_7 != null) builder.append(", th_7=").append(th_7);
    if (th_8 != null) builder.append(", th_8=").append(th_8);
    if (th_9 != null) builder.append(", th_9=").append(th_9);
    if (th_10 != null) builder.append(", th_10=").append(th_10);
    if (th_11 != null) builder.append(", th_11=").append(th_11);
    if (th_12 != null) builder.append(", th_12=").append(th_12);
    if (th_13 != null) builder.append(", th_13=").append(th_13);
    if (th_14 != null) builder.append(", th_14=").append(th_14);
    if (th_15 != null) builder.append(", th_15=").append(th_15);
    if (th_16 != null) builder.append(", th_16=").append(th_16);
    if (th_17 != null) builder.append(", th_17=").append(th_17);
    if (th_18 != null) builder.append(", th_18=").append(th_18);
    if (th_19 != null) builder.append(", th_19=").append(th_19);
    if (th_20 != null) builder.append(", th_20=").append(th_20);
    if (th_21 != null) builder.append(", th_21=").append(th_21);
    if (th_22 != null) builder.append(", th_22=").append(th_22);
    // Replaces the first two characters, the leading ", ", with the class name; with only th_3
    // set, ", th_3=X" becomes "HttpPercentile{th_3=X}". With no field set the buffer is empty,
    // replace clamps its end to the length, and the result is "HttpPercentile{}".
    return builder.replace(0, 2, "HttpPercentile{").append('}').toString();
  }

  /**
   * Mutable staging area for a message; fields are public and start null, may be set directly or
   * through the setters, and are only copied into an immutable HttpPercentile by build().
   */
  public static final class Builder extends Message.Builder<HttpPercentile, Builder> {
    public Int32Value th_0;

    public Int32Value th_1;

    public Int32Value th_2;

    public Int32Value th_3;

    public Int32Value th_4;

    public Int32Value th_5;

    public Int32Value th_6;

    public Int32Value th_7;

    public Int32Value th_8;

    public Int32Value th_9;

    public Int32Value th_10;

    public Int32Value th_11;

    public Int32Value th_12;

    public Int32Value th_13;

    public Int32Value th_14;

    public Int32Value th_15;

    public Int32Value th_16;

    public Int32Value th_17;

    public Int32Value th_18;

    public Int32Value th_19;

    public Int32Value th_20;

    public Int32Value th_21;

    public Int32Value th_22;

    /**
     * All fields start null, so an unused builder yields a message with every entry absent.
     */
    public Builder() {
    }

    /**
     * Each setter replaces the current value, accepts null to clear it, and returns this so calls
     * can be chained; decode relies on this replacement, so a repeated tag keeps its last value.
     */
    public Builder th_0(Int32Value th_0) {
      this.th_0 = th_0;
      return this;
    }

    public Builder th_1(Int32Value th_1) {
      this.th_1 = th_1;
      return this;
    }

    public Builder th_2(Int32Value th_2) {
      this.th_2 = th_2;
      return this;
    }

    public Builder th_3(Int32Value th_3) {
      this.th_3 = th_3;
      return this;
    }

    public Builder th_4(Int32Value th_4) {
      this.th_4 = th_4;
      return this;
    }

    public Builder th_5(Int32Value th_5) {
      this.th_5 = th_5;
      return this;
    }

    public Builder th_6(Int32Value th_6) {
      this.th_6 = th_6;
      return this;
    }

    public Builder th_7(Int32Value th_7) {
      this.th_7 = th_7;
      return this;
    }

    public Builder th_8(Int32Value th_8) {
      this.th_8 = th_8;
      return this;
    }

    public Builder th_9(Int32Value th_9) {
      this.th_9 = th_9;
      return this;
    }

    public Builder th_10(Int32Value th_10) {
      this.th_10 = th_10;
      return this;
    }

    public Builder th_11(Int32Value th_11) {
      this.th_11 = th_11;
      return this;
    }

    public Builder th_12(Int32Value th_12) {
      this.th_12 = th_12;
      return this;
    }

    public Builder th_13(Int32Value th_13) {
      this.th_13 = th_13;
      return this;
    }

    public Builder th_14(Int32Value th_14) {
      this.th_14 = th_14;
      return this;
    }

    public Builder th_15(Int32Value th_15) {
      this.th_15 = th_15;
      return this;
    }

    public Builder th_16(Int32Value th_16) {
      this.th_16 = th_16;
      return this;
    }

    public Builder th_17(Int32Value th_17) {
      this.th_17 = th_17;
      return this;
    }

    public Builder th_18(Int32Value th_18) {
      this.th_18 = th_18;
      return this;
    }

    public Builder th_19(Int32Value th_19) {
      this.th_19 = th_19;
      return this;
    }

    public Builder th_20(Int32Value th_20) {
      this.th_20 = th_20;
      return this;
    }

    public Builder th_21(Int32Value th_21) {
      this.th_21 = th_21;
      return this;
    }

    public Builder th_22(Int32Value th_22) {
      this.th_22 = th_22;
      return this;
    }

    /**
     * Can be called more than once; each call creates a new message from the builder's current
     * state, and later edits to the builder do not change messages already built.
     */
    @Override
    public HttpPercentile build() {
      // buildUnknownFields gathers bytes added through addUnknownFields or addUnknownField, so
      // both preserved and newly decoded unknown tags reach the message.
      return new HttpPercentile(th_0, th_1, th_2, th_3, th_4, th_5, th_6, th_7, th_8, th_9, th_10, th_11, th_12, th_13, th_14, th_15, th_16, th_17, th_18, th_19, th_20, th_21, th_22, super.buildUnknownFields());
    }
  }

  /**
   * Serializer for the message; it is stateless, holding only what the superclass constructor
   * records, so the single instance in ADAPTER can be shared.
   */
  public static final class ProtoAdapter_HttpPercentile extends ProtoAdapter<HttpPercentile> {
    public ProtoAdapter_HttpPercentile() {
      // Length-delimited because an embedded message is written as a length prefix followed by its
      // bytes; the class lets the base adapter check the type it handles.
      super(FieldEncoding.LENGTH_DELIMITED, HttpPercentile.class);
    }

    /**
     * Returns the exact byte count encode will write, summing tag, length and body for each
     * non-null field through Int32Value.ADAPTER plus the raw unknown bytes; it must stay in step
     * with encode, since enclosing messages use this number as the length prefix.
     */
    @Override
    public int encodedSize(HttpPercentile value) {
      // Absent fields add 0; the tag passed for each field, from 1 for th_0 up to 23 for th_22,
      // must match both encode and decode or size and content would disagree.
      return (value.th_0 != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.th_0) : 0)
          + (value.th_1 != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.th_1) : 0)
          + (value.th_2 != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.th_2) : 0)
          + (value.th_3 != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.th_3) : 0)
          + (value.th_4 != null ? Int32Value.ADAPTER.encodedSizeWithTag(5, value.th_4) : 0)
          + (value.th_5 != null ? Int32Value.ADAPTER.encodedSizeWithTag(6, value.th_5) : 0)
          + (value.th_6 != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.th_6) : 0)
          + (value.th_7 != null ? Int32Value.ADAPTER.encodedSizeWithTag(8, value.th_7) : 0)
          + (value.th_8 != null ? Int32Value.ADAPTER.encodedSizeWithTag(9, value.th_8) : 0)
          + (value.th_9 != null ? Int32Value.ADAPTER.encodedSizeWithTag(10, value.th_9) : 0)
          + (value.th_10 != null ? Int32Value.ADAPTER.encodedSizeWithTag(11, value.th_10) : 0)
          + (value.th_11 != null ? Int32Value.ADAPTER.encodedSizeWithTag(12, value.th_11) : 0)
          + (value.th_12 != null ? Int32Value.ADAPTER.encodedSizeWithTag(13, value.th_12) : 0)
          + (value.th_13 != null ? Int32Value.ADAPTER.encodedSizeWithTag(14, value.th_13) : 0)
          + (value.th_14 != null ? Int32Value.ADAPTER.encodedSizeWithTag(15, value.th_14) : 0)
          + (value.th_15 != null ? Int32Value.ADAPTER.encodedSizeWithTag(16, value.th_15) : 0)
          + (value.th_16 != null ? Int32Value.ADAPTER.encodedSizeWithTag(17, value.th_16) : 0)
          + (value.th_17 != null ? Int32Value.ADAPTER.encodedSizeWithTag(18, value.th_17) : 0)
          + (value.th_18 != null ? Int32Value.ADAPTER.encodedSizeWithTag(19, value.th_18) : 0)
          + (value.th_19 != null ? Int32Value.ADAPTER.encodedSizeWithTag(20, value.th_19) : 0)
          + (value.th_20 != null ? Int32Value.ADAPTER.encodedSizeWithTag(21, value.th_20) : 0)
          + (value.th_21 != null ? Int32Value.ADAPTER.encodedSizeWithTag(22, value.th_21) : 0)
          + (value.th_22 != null ? Int32Value.ADAPTER.encodedSizeWithTag(23, value.th_22) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes each non-null field with its tag in ascending tag order, then appends unknown bytes
     * verbatim; no value checks happen here, so any Int32Value present is written as given.
     */
    @Override
    public void encode(ProtoWriter writer, HttpPercentile value) throws IOException {
      if (value.th_0 != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.th_0);
      if (value.th_1 != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.th_1);
      if (value.th_2 != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.th_2);
      if (value.th_3 != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.th_3);
      if (value.th_4 != null) Int32Value.ADAPTER.encodeWithTag(writer, 5, value.th_4);
      if (value.th_5 != null) Int32Value.ADAPTER.encodeWithTag(writer, 6, value.th_5);
      if (value.th_6 != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.th_6);
      if (value.th_7 != null) Int32Value.ADAPTER.encodeWithTag(writer, 8, value.th_7);
      if (value.th_8 != null) Int32Value.ADAPTER.encodeWithTag(writer, 9, value.th_8);
      if (value.th_9 != null) Int32Value.ADAPTER.encodeWithTag(writer, 10, value.th_9);
      if (value.th_10 != null) Int32Value.ADAPTER.encodeWithTag(writer, 11, value.th_10);
      if (value.th_11 != null) Int32Value.ADAPTER.encodeWithTag(writer, 12, value.th_11);
      if (value.th_12 != null) Int32Value.ADAPTER.encodeWithTag(writer, 13, value.th_12);
      if (value.th_13 != null) Int32Value.ADAPTER.encodeWithTag(writer, 14, value.th_13);
      if (value.th_14 != null) Int32Value.ADAPTER.encodeWithTag(writer, 15, value.th_14);
      if (value.th_15 != null) Int32Value.ADAPTER.encodeWithTag(writer, 16, value.th_15);
      if (value.th_16 != null) Int32Value.ADAPTER.encodeWithTag(writer, 17, value.th_16);
      if (value.th_17 != null) Int32Value.ADAPTER.encodeWithTag(writer, 18, value.th_17);
      if (value.th_18 != null) Int32Value.ADAPTER.encodeWithTag(writer, 19, value.th_18);
      if (value.th_19 != null) Int32Value.ADAPTER.encodeWithTag(writer, 20, value.th_19);
      if (value.th_20 != null) Int32Value.ADAPTER.encodeWithTag(writer, 21, value.th_20);
      if (value.th_21 != null) Int32Value.ADAPTER.encodeWithTag(writer, 22, value.th_21);
      if (value.th_22 != null) Int32Value.ADAPTER.encodeWithTag(writer, 23, value.th_22);
      // Unknown fields always follow the known ones, so their original position among known tags
      // is not kept, though their content is.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads fields in any order until the message ends, routing each known tag to its setter and
     * keeping the rest as unknown fields; tags that never appear leave their field null.
     */
    @Override
    public HttpPercentile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end, letting nested reads stop at the right
      // place; endMessage must be called with the same token after the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 when the current message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each known tag decodes a nested Int32Value from the reader; if a tag appears twice,
          // the second setter call overwrites the first value.
          case 1: builder.th_0(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.th_1(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.th_2(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.th_3(Int32Value.ADAPTER.decode(reader)); break;
          case 5: builder.th_4(Int32Value.ADAPTER.decode(reader)); break;
          case 6: builder.th_5(Int32Value.ADAPTER.decode(reader)); break;
          case 7: builder.th_6(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.th_7(Int32Value.ADAPTER.decode(reader)); break;
          case 9: builder.th_8(Int32Value.ADAPTER.decode(reader)); break;
          case 10: builder.th_9(Int32Value.ADAPTER.decode(reader)); break;
          case 11: builder.th_10(Int32Value.ADAPTER.decode(reader)); break;
          case 12: builder.th_11(Int32Value.ADAPTER.decode(reader)); break;
          case 13: builder.th_12(Int32Value.ADAPTER.decode(reader)); break;
          case 14: builder.th_13(Int32Value.ADAPTER.decode(reader)); break;
          case 15: builder.th_14(Int32Value.ADAPTER.decode(reader)); break;
          case 16: builder.th_15(Int32Value.ADAPTER.decode(reader)); break;
          case 17: builder.th_16(Int32Value.ADAPTER.decode(reader)); break;
          case 18: builder.th_17(Int32Value.ADAPTER.decode(reader)); break;
          case 19: builder.th_18(Int32Value.ADAPTER.decode(reader)); break;
          case 20: builder.th_19(Int32Value.ADAPTER.decode(reader)); break;
          case 21: builder.th_20(Int32Value.ADAPTER.decode(reader)); break;
          case 22: builder.th_21(Int32Value.ADAPTER.decode(reader)); break;
          case 23: builder.th_22(Int32Value.ADAPTER.decode(reader)); break;
          // An unrecognized tag is not an error: its wire encoding is peeked, the raw value is
          // read with the matching raw adapter, and it is stored so encode can write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Reading the value is required even though it is only stored, because skipping it
            // would leave the reader positioned inside the field and corrupt the next tag.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; it must run before build so a nested message
      // leaves the reader at its end.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy where each present Int32Value has passed through its own adapter's redact and
     * every unknown field is gone; fields that are null stay null.
     */
    @Override
    public HttpPercentile redact(HttpPercentile value) {
      // Starts from a builder copy so the original message is left untouched.
      Builder builder = value.newBuilder();
      if (builder.th_0 != null) builder.th_0 = Int32Value.ADAPTER.redact(builder.th_0);
      if (builder.th_1 != null) builder.th_1 = Int32Value.ADAPTER.redact(builder.th_1);
      if (builder.th_2 != null) builder.th_2 = Int32Value.ADAPTER.redact(builder.th_2);
      if (builder.th_3 != null) builder.th_3 = Int32Value.ADAPTER.redact(builder.th_3);
      if (builder.th_4 != null) builder.th_4 = Int32Value.ADAPTER.redact(builder.th_4);
      if (builder.th_5 != null) builder.th_5 = Int32Value.ADAPTER.redact(builder.th_5);
      if (builder.th_6 != null) builder.th_6 = Int32Value.ADAPTER.redact(builder.th_6);
      if (builder.th_7 != null) builder.th_7 = Int32Value.ADAPTER.redact(builder.th_7);
      if (builder.th_8 != null) builder.th_8 = Int32Value.ADAPTER.redact(builder.th_8);
      if (builder.th_9 != null) builder.th_9 = Int32Value.ADAPTER.redact(builder.th_9);
      if (builder.th_10 != null) builder.th_10 = Int32Value.ADAPTER.redact(builder.th_10);
      if (builder.th_11 != null) builder.th_11 = Int32Value.ADAPTER.redact(builder.th_11);
      if (builder.th_12 != null) builder.th_12 = Int32Value.ADAPTER.redact(builder.th_12);
      if (builder.th_13 != null) builder.th_13 = Int32Value.ADAPTER.redact(builder.th_13);
      if (builder.th_14 != null) builder.th_14 = Int32Value.ADAPTER.redact(builder.th_14);
      if (builder.th_15 != null) builder.th_15 = Int32Value.ADAPTER.redact(builder.th_15);
      if (builder.th_16 != null) builder.th_16 = Int32Value.ADAPTER.redact(builder.th_16);
      if (builder.th_17 != null) builder.th_17 = Int32Value.ADAPTER.redact(builder.th_17);
      if (builder.th_18 != null) builder.th_18 = Int32Value.ADAPTER.redact(builder.th_18);
      if (builder.th_19 != null) builder.th_19 = Int32Value.ADAPTER.redact(builder.th_19);
      if (builder.th_20 != null) builder.th_20 = Int32Value.ADAPTER.redact(builder.th_20);
      if (builder.th_21 != null) builder.th_21 = Int32Value.ADAPTER.redact(builder.th_21);
      if (builder.th_22 != null) builder.th_22 = Int32Value.ADAPTER.redact(builder.th_22);
      // Unknown bytes cannot be inspected field by field, so they are dropped rather than passed
      // through unredacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
