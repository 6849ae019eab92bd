/*
 * Defines an immutable protobuf message with nine optional slots (three Int32Value, three
 * DoubleValue, three StringValue), plus the Wire ProtoAdapter that converts it to and from bytes.
 * Callers create instances through the constructors or the chained setters of Builder.
 * ProtoAdapter_Custom decodes by filling a Builder from a ProtoReader and encodes the present
 * fields under tags 1 to 9. Tags it does not recognise are kept as unknown bytes, written back
 * after the known fields, and included in equals and hashCode.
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
 * Custom part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Custom extends Message<Custom, Custom.Builder> {
  /**
   * The single adapter for this type. The constructor passes it to the Message superclass, so
   * every encode of a Custom goes through ProtoAdapter_Custom.
   */
  public static final ProtoAdapter<Custom> ADAPTER = new ProtoAdapter_Custom();

  /**
   * Message is Serializable, so this fixes the serial form's version number for this class.
   */
  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value agt_custom_int_1;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value agt_custom_int_2;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value agt_custom_int_3;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue agt_custom_double_1;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue agt_custom_double_2;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.DoubleValue#ADAPTER"
  )
  public final DoubleValue agt_custom_double_3;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue agt_custom_string_1;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue agt_custom_string_2;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue agt_custom_string_3;

  /**
   * Shorthand that supplies ByteString.EMPTY, meaning no unknown fields to re-emit.
   */
  public Custom(Int32Value agt_custom_int_1, Int32Value agt_custom_int_2,
      Int32Value agt_custom_int_3, DoubleValue agt_custom_double_1, DoubleValue agt_custom_double_2,
      DoubleValue agt_custom_double_3, StringValue agt_custom_string_1,
      StringValue agt_custom_string_2, StringValue agt_custom_string_3) {
    this(agt_custom_int_1, agt_custom_int_2, agt_custom_int_3, agt_custom_double_1, agt_custom_double_2, agt_custom_double_3, agt_custom_string_1, agt_custom_string_2, agt_custom_string_3, ByteString.EMPTY);
  }

  /**
   * build(), decode and redact all create instances through this constructor. Any argument may be
   * null, meaning that slot is not reported, and the unknown bytes are kept by the superclass
   * exactly as given.
   */
  public Custom(Int32Value agt_custom_int_1, Int32Value agt_custom_int_2,
      Int32Value agt_custom_int_3, DoubleValue agt_custom_double_1, DoubleValue agt_custom_double_2,
      DoubleValue agt_custom_double_3, StringValue agt_custom_string_1,
      StringValue agt_custom_string_2, StringValue agt_custom_string_3, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.agt_custom_int_1 = agt_custom_int_1;
    this.agt_custom_int_2 = agt_custom_int_2;
    this.agt_custom_int_3 = agt_custom_int_3;
    this.agt_custom_double_1 = agt_custom_double_1;
    this.agt_custom_double_2 = agt_custom_double_2;
    this.agt_custom_double_3 = agt_custom_double_3;
    this.agt_custom_string_1 = agt_custom_string_1;
    this.agt_custom_string_2 = agt_custom_string_2;
    this.agt_custom_string_3 = agt_custom_string_3;
  }

  /**
   * The new builder receives the same field references and the unknown fields, so building it
   * unchanged gives a message equal to this one, while later builder edits leave this instance
   * untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.agt_custom_int_1 = agt_custom_int_1;
    builder.agt_custom_int_2 = agt_custom_int_2;
    builder.agt_custom_int_3 = agt_custom_int_3;
    builder.agt_custom_double_1 = agt_custom_double_1;
    builder.agt_custom_double_2 = agt_custom_double_2;
    builder.agt_custom_double_3 = agt_custom_double_3;
    builder.agt_custom_string_1 = agt_custom_string_1;
    builder.agt_custom_string_2 = agt_custom_string_2;
    builder.agt_custom_string_3 = agt_custom_string_3;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when the unknown bytes and all nine fields match. Internal.equals counts two nulls
   * as equal, so slots left unset on both sides do not break equality.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Custom)) return false;
    Custom o = (Custom) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(agt_custom_int_1, o.agt_custom_int_1)
        && Internal.equals(agt_custom_int_2, o.agt_custom_int_2)
        && Internal.equals(agt_custom_int_3, o.agt_custom_int_3)
        && Internal.equals(agt_custom_double_1, o.agt_custom_double_1)
        && Internal.equals(agt_custom_double_2, o.agt_custom_double_2)
        && Internal.equals(agt_custom_double_3, o.agt_custom_double_3)
        && Internal.equals(agt_custom_string_1, o.agt_custom_string_1)
        && Internal.equals(agt_custom_string_2, o.agt_custom_string_2)
        && Internal.equals(agt_custom_string_3, o.agt_custom_string_3);
  }

  /**
   * The hash is cached in the inherited hashCode field, which is valid because the message never
   * changes. Each step is result*37 + fieldHash, with 0 for null. Starting from unknown-field hash
   * u, with only agt_custom_string_3 set to hash s, the result is u*37^9 + s, wrapping on int
   * overflow. A result of exactly 0 is indistinguishable from "not cached", so it is recomputed on
   * each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (agt_custom_int_1 != null ? agt_custom_int_1.hashCode() : 0);
      result = result * 37 + (agt_custom_int_2 != null ? agt_custom_int_2.hashCode() : 0);
      result = result * 37 + (agt_custom_int_3 != null ? agt_custom_int_3.hashCode() : 0);
      result = result * 37 + (agt_custom_double_1 != null ? agt_custom_double_1.hashCode() : 0);
      result = result * 37 + (agt_custom_double_2 != null ? agt_custom_double_2.hashCode() : 0);
      result = result * 37 + (agt_custom_double_3 != null ? agt_custom_double_3.hashCode() : 0);
      result = result * 37 + (agt_custom_string_1 != null ? agt_custom_string_1.hashCode() : 0);
      result = result * 37 + (agt_custom_string_2 != null ? agt_custom_string_2.hashCode() : 0);
      result = result * 37 + (agt_custom_string_3 != null ? agt_custom_string_3.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Shows the set fields in tag order, each prefixed with ", ". Unknown fields are left out.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (agt_custom_int_1 != null) builder.append(", agt_custom_int_1=").append(agt_custom_int_1);
    if (agt_custom_int_2 != null) builder.append(", agt_custom_int_2=").append(agt_custom_int_2);
    if (agt_custom_int_3 != null) builder.append(", agt_custom_int_3=").append(agt_custom_int_3);
    if (agt_custom_double_1 != null) builder.append(", agt_custom_double_1=").append(agt_custom_double_1);
    if (agt_custom_double_2 != null) builder.append(", agt_custom_double_2=").append(agt_custom_double_2);
    if (agt_custom_double_3 != null) builder.append(", agt_custom_double_3=").append(agt_custom_double_3);
    if (agt_custom_string_1 != null) builder.append(", agt_custom_string_1=").append(agt_custom_string_1);
    if (agt_custom_string_2 != null) builder.append(", agt_custom_string_2=").append(agt_custom_string_2);
    if (agt_custom_string_3 != null) builder.append(", agt_custom_string_3=").append(agt_custom_string_3);
    // Replaces the first ", " with the class name. For example, ", agt_custom_int_2=X" becomes
    // "Custom{agt_custom_int_2=X}". When nothing is set, replace clamps its end to the empty
    // length and yields "Custom{}".
    return builder.replace(0, 2, "Custom{").append('}').toString();
  }

  /**
   * A mutable holder with public fields, used by decode and redact as well as by callers. It is
   * not thread-safe, and nothing is validated before build().
   */
  public static final class Builder extends Message.Builder<Custom, Builder> {
    public Int32Value agt_custom_int_1;

    public Int32Value agt_custom_int_2;

    public Int32Value agt_custom_int_3;

    public DoubleValue agt_custom_double_1;

    public DoubleValue agt_custom_double_2;

    public DoubleValue agt_custom_double_3;

    public StringValue agt_custom_string_1;

    public StringValue agt_custom_string_2;

    public StringValue agt_custom_string_3;

    public Builder() {
    }

    /**
     * Setters overwrite the slot and return this for chaining. A null argument leaves the slot
     * unreported, so encode skips it.
     */
    public Builder agt_custom_int_1(Int32Value agt_custom_int_1) {
      this.agt_custom_int_1 = agt_custom_int_1;
      return this;
    }

    public Builder agt_custom_int_2(Int32Value agt_custom_int_2) {
      this.agt_custom_int_2 = agt_custom_int_2;
      return this;
    }

    public Builder agt_custom_int_3(Int32Value agt_custom_int_3) {
      this.agt_custom_int_3 = agt_custom_int_3;
      return this;
    }

    public Builder agt_custom_double_1(DoubleValue agt_custom_double_1) {
      this.agt_custom_double_1 = agt_custom_double_1;
      return this;
    }

    public Builder agt_custom_double_2(DoubleValue agt_custom_double_2) {
      this.agt_custom_double_2 = agt_custom_double_2;
      return this;
    }

    public Builder agt_custom_double_3(DoubleValue agt_custom_double_3) {
      this.agt_custom_double_3 = agt_custom_double_3;
      return this;
    }

    public Builder agt_custom_string_1(StringValue agt_custom_string_1) {
      this.agt_custom_string_1 = agt_custom_string_1;
      return this;
    }

    public Builder agt_custom_string_2(StringValue agt_custom_string_2) {
      this.agt_custom_string_2 = agt_custom_string_2;
      return this;
    }

    public Builder agt_custom_string_3(StringValue agt_custom_string_3) {
      this.agt_custom_string_3 = agt_custom_string_3;
      return this;
    }

    /**
     * Creates the message even when every slot is null, attaching any unknown fields collected
     * through the superclass.
     */
    @Override
    public Custom build() {
      return new Custom(agt_custom_int_1, agt_custom_int_2, agt_custom_int_3, agt_custom_double_1, agt_custom_double_2, agt_custom_double_3, agt_custom_string_1, agt_custom_string_2, agt_custom_string_3, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED means that, when nested, a Custom is written as a length prefix (taken from
   * encodedSize) followed by the bytes from encode.
   */
  public static final class ProtoAdapter_Custom extends ProtoAdapter<Custom> {
    public ProtoAdapter_Custom() {
      super(FieldEncoding.LENGTH_DELIMITED, Custom.class);
    }

    /**
     * Must match byte for byte what encode produces, because it feeds the length prefix. Absent
     * slots add 0, present slots add their tagged size from their own adapter, and the unknown
     * bytes add their raw length because they already hold their tags. For example, two set slots
     * of tagged sizes a and b, with no unknown fields, give a + b.
     */
    @Override
    public int encodedSize(Custom value) {
      return (value.agt_custom_int_1 != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.agt_custom_int_1) : 0)
          + (value.agt_custom_int_2 != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.agt_custom_int_2) : 0)
          + (value.agt_custom_int_3 != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.agt_custom_int_3) : 0)
          + (value.agt_custom_double_1 != null ? DoubleValue.ADAPTER.encodedSizeWithTag(4, value.agt_custom_double_1) : 0)
          + (value.agt_custom_double_2 != null ? DoubleValue.ADAPTER.encodedSizeWithTag(5, value.agt_custom_double_2) : 0)
          + (value.agt_custom_double_3 != null ? DoubleValue.ADAPTER.encodedSizeWithTag(6, value.agt_custom_double_3) : 0)
          + (value.agt_custom_string_1 != null ? StringValue.ADAPTER.encodedSizeWithTag(7, value.agt_custom_string_1) : 0)
          + (value.agt_custom_string_2 != null ? StringValue.ADAPTER.encodedSizeWithTag(8, value.agt_custom_string_2) : 0)
          + (value.agt_custom_string_3 != null ? StringValue.ADAPTER.encodedSizeWithTag(9, value.agt_custom_string_3) : 0)
          + value.unknownFields().size();
    }

    /**
     * Emits the present slots in tag order 1 to 9, then the unknown bytes. Null slots are omitted
     * entirely, not written as defaults. Keep this method and encodedSize in step when adding a
     * slot.
     */
    @Override
    public void encode(ProtoWriter writer, Custom value) throws IOException {
      if (value.agt_custom_int_1 != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.agt_custom_int_1);
      if (value.agt_custom_int_2 != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.agt_custom_int_2);
      if (value.agt_custom_int_3 != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.agt_custom_int_3);
      if (value.agt_custom_double_1 != null) DoubleValue.ADAPTER.encodeWithTag(writer, 4, value.agt_custom_double_1);
      if (value.agt_custom_double_2 != null) DoubleValue.ADAPTER.encodeWithTag(writer, 5, value.agt_custom_double_2);
      if (value.agt_custom_double_3 != null) DoubleValue.ADAPTER.encodeWithTag(writer, 6, value.agt_custom_double_3);
      if (value.agt_custom_string_1 != null) StringValue.ADAPTER.encodeWithTag(writer, 7, value.agt_custom_string_1);
      if (value.agt_custom_string_2 != null) StringValue.ADAPTER.encodeWithTag(writer, 8, value.agt_custom_string_2);
      if (value.agt_custom_string_3 != null) StringValue.ADAPTER.encodeWithTag(writer, 9, value.agt_custom_string_3);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a fresh Builder from the reader and builds once the message's bytes are exhausted.
     */
    @Override
    public Custom decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token scopes the reads to this message. nextTag returns -1 at its boundary, and
      // endMessage must receive the same token to restore the enclosing message's state.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice is handled by the setter overwriting the slot, so the last occurrence
          // is kept.
          case 1: builder.agt_custom_int_1(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.agt_custom_int_2(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.agt_custom_int_3(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.agt_custom_double_1(DoubleValue.ADAPTER.decode(reader)); break;
          case 5: builder.agt_custom_double_2(DoubleValue.ADAPTER.decode(reader)); break;
          case 6: builder.agt_custom_double_3(DoubleValue.ADAPTER.decode(reader)); break;
          case 7: builder.agt_custom_string_1(StringValue.ADAPTER.decode(reader)); break;
          case 8: builder.agt_custom_string_2(StringValue.ADAPTER.decode(reader)); break;
          case 9: builder.agt_custom_string_3(StringValue.ADAPTER.decode(reader)); break;
          // For any tag outside 1 to 9, the field's wire type is peeked so that the matching raw
          // adapter consumes exactly its bytes. The value is then kept as an unknown field and
          // reappears on encode.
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

    /**
     * Returns a copy with each present slot passed through its own adapter's redact, while null
     * slots stay null.
     */
    @Override
    public Custom redact(Custom value) {
      Builder builder = value.newBuilder();
      if (builder.agt_custom_int_1 != null) builder.agt_custom_int_1 = Int32Value.ADAPTER.redact(builder.agt_custom_int_1);
      if (builder.agt_custom_int_2 != null) builder.agt_custom_int_2 = Int32Value.ADAPTER.redact(builder.agt_custom_int_2);
      if (builder.agt_custom_int_3 != null) builder.agt_custom_int_3 = Int32Value.ADAPTER.redact(builder.agt_custom_int_3);
      if (builder.agt_custom_double_1 != null) builder.agt_custom_double_1 = DoubleValue.ADAPTER.redact(builder.agt_custom_double_1);
      if (builder.agt_custom_double_2 != null) builder.agt_custom_double_2 = DoubleValue.ADAPTER.redact(builder.agt_custom_double_2);
      if (builder.agt_custom_double_3 != null) builder.agt_custom_double_3 = DoubleValue.ADAPTER.redact(builder.agt_custom_double_3);
      if (builder.agt_custom_string_1 != null) builder.agt_custom_string_1 = StringValue.ADAPTER.redact(builder.agt_custom_string_1);
      if (builder.agt_custom_string_2 != null) builder.agt_custom_string_2 = StringValue.ADAPTER.redact(builder.agt_custom_string_2);
      if (builder.agt_custom_string_3 != null) builder.agt_custom_string_3 = StringValue.ADAPTER.redact(builder.agt_custom_string_3);
      // Unknown fields are removed, because their contents cannot be redacted selectively.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
