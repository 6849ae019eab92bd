/*
 * Holds the SIM values of a KPI record as an immutable protobuf message on the Wire runtime. Each
 * value is wrapped in a StringValue, Int32Value or BoolValue, so null can mean "absent" while
 * zero, false or an empty string stay real values. Instances come from the Builder, which is
 * filled field by field or by ADAPTER.decode, and newBuilder turns an instance back into a Builder
 * for edits. ADAPTER writes only non-null fields, under tags 1 to 10, and then writes back the raw
 * bytes of any tags it did not recognise when reading. Those kept bytes also take part in equals
 * and hashCode.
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
 * Sim part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Sim extends Message<Sim, Sim.Builder> {
  /**
   * Single adapter instance handed to every Sim through the super call in the constructor; all
   * sizing, encoding, decoding and redaction of this type go through it.
   */
  public static final ProtoAdapter<Sim> ADAPTER = new ProtoAdapter_Sim();

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations are the wire identifiers, and they must match the numbers
   * used in encodedSize, encode and decode below. Changing one on only one side makes stored or
   * sent data decode into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue sim_imsi;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value sim_mcc;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value sim_mnc;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue sim_msisdn;

  @WireField(
      tag = 5,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue sim_operator;

  @WireField(
      tag = 6,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value sim_state;

  @WireField(
      tag = 7,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value sim_slot;

  @WireField(
      tag = 8,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue sim_user_pref_data;

  @WireField(
      tag = 9,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue sim_user_pref_voice;

  @WireField(
      tag = 10,
      adapter = "fr.v3d.model.proto.BoolValue#ADAPTER"
  )
  public final BoolValue sim_user_pref_message;

  /**
   * For callers with no unknown fields; passing ByteString.EMPTY means encode appends zero extra
   * bytes.
   */
  public Sim(StringValue sim_imsi, Int32Value sim_mcc, Int32Value sim_mnc, StringValue sim_msisdn,
      StringValue sim_operator, Int32Value sim_state, Int32Value sim_slot,
      BoolValue sim_user_pref_data, BoolValue sim_user_pref_voice,
      BoolValue sim_user_pref_message) {
    this(sim_imsi, sim_mcc, sim_mnc, sim_msisdn, sim_operator, sim_state, sim_slot, sim_user_pref_data, sim_user_pref_voice, sim_user_pref_message, ByteString.EMPTY);
  }

  public Sim(StringValue sim_imsi, Int32Value sim_mcc, Int32Value sim_mnc, StringValue sim_msisdn,
      StringValue sim_operator, Int32Value sim_state, Int32Value sim_slot,
      BoolValue sim_user_pref_data, BoolValue sim_user_pref_voice, BoolValue sim_user_pref_message,
      ByteString unknownFields) {
    // super must run first, since it stores the adapter and the unknown-field bytes that
    // unknownFields() later returns to equals, hashCode, encode and newBuilder. The wrappers are
    // stored by reference with no null checks, so null stays the "not reported" marker.
    super(ADAPTER, unknownFields);
    this.sim_imsi = sim_imsi;
    this.sim_mcc = sim_mcc;
    this.sim_mnc = sim_mnc;
    this.sim_msisdn = sim_msisdn;
    this.sim_operator = sim_operator;
    this.sim_state = sim_state;
    this.sim_slot = sim_slot;
    this.sim_user_pref_data = sim_user_pref_data;
    this.sim_user_pref_voice = sim_user_pref_voice;
    this.sim_user_pref_message = sim_user_pref_message;
  }

  /**
   * Copies every field reference and the unknown bytes into a fresh Builder, so editing the
   * Builder does not change this instance, and newBuilder().build() gives a Sim equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sim_imsi = sim_imsi;
    builder.sim_mcc = sim_mcc;
    builder.sim_mnc = sim_mnc;
    builder.sim_msisdn = sim_msisdn;
    builder.sim_operator = sim_operator;
    builder.sim_state = sim_state;
    builder.sim_slot = sim_slot;
    builder.sim_user_pref_data = sim_user_pref_data;
    builder.sim_user_pref_voice = sim_user_pref_voice;
    builder.sim_user_pref_message = sim_user_pref_message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Sim)) return false;
    Sim o = (Sim) other;
    // Unknown bytes count, so two Sims with the same known fields but different unrecognised tags
    // are unequal; Internal.equals lets a field that is null on both sides match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sim_imsi, o.sim_imsi)
        && Internal.equals(sim_mcc, o.sim_mcc)
        && Internal.equals(sim_mnc, o.sim_mnc)
        && Internal.equals(sim_msisdn, o.sim_msisdn)
        && Internal.equals(sim_operator, o.sim_operator)
        && Internal.equals(sim_state, o.sim_state)
        && Internal.equals(sim_slot, o.sim_slot)
        && Internal.equals(sim_user_pref_data, o.sim_user_pref_data)
        && Internal.equals(sim_user_pref_voice, o.sim_user_pref_voice)
        && Internal.equals(sim_user_pref_message, o.sim_user_pref_message);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means "not computed yet", so a
    // true hash of 0 is simply recomputed on each call. Fields are folded in declaration order as
    // result*37 + fieldHash, with null adding 0. Example: unknown-field hash 0 and only sim_imsi
    // set with hash 5 gives 0*37+5=5, then 5*37+0=185 after sim_mcc, and so on.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (sim_imsi != null ? sim_imsi.hashCode() : 0);
      result = result * 37 + (sim_mcc != null ? sim_mcc.hashCode() : 0);
      result = result * 37 + (sim_mnc != null ? sim_mnc.hashCode() : 0);
      result = result * 37 + (sim_msisdn != null ? sim_msisdn.hashCode() : 0);
      result = result * 37 + (sim_operator != null ? sim_operator.hashCode() : 0);
      result = result * 37 + (sim_state != null ? sim_state.hashCode() : 0);
      result = result * 37 + (sim_slot != null ? sim_slot.hashCode() : 0);
      result = result * 37 + (sim_user_pref_data != null ? sim_user_pref_data.hashCode() : 0);
      result = result * 37 + (sim_user_pref_voice != null ? sim_user_pref_voice.hashCode() : 0);
      result = result * 37 + (sim_user_pref_message != null ? sim_user_pref_message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (sim_imsi != null) builder.append(", sim_imsi=").append(sim_imsi);
    if (sim_mcc != null) builder.append(", sim_mcc=").append(sim_mcc);
    if (sim_mnc != null) builder.append(", sim_mnc=").append(sim_mnc);
    if (sim_msisdn != null) builder.append(", sim_msisdn=").append(sim_msisdn);
    if (sim_operator != null) builder.append(", sim_operator=").append(sim_operator);
    if (sim_state != null) builder.append(", sim_state=").append(sim_state);
    if (sim_slot != null) builder.append(", sim_slot=").append(sim_slot);
    if (sim_user_pref_data != null) builder.append(", sim_user_pref_data=").append(sim_user_pref_data);
    if (sim_user_pref_voice != null) builder.append(", sim_user_pref_voice=").append(sim_user_pref_voice);
    if (sim_user_pref_message != null) builder.append(", sim_user_pref_message=").append(sim_user_pref_message);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the type name. For example ", sim_imsi=StringValue{value=abc}" becomes
    // "Sim{sim_imsi=StringValue{value=abc}}". With nothing set the buffer is empty, the end index
    // is clamped, and the result is "Sim{}".
    return builder.replace(0, 2, "Sim{").append('}').toString();
  }

  /**
   * Mutable staging object for a Sim. Its fields start null (not reported) and can be set directly
   * or through the chained setters, and each call to build creates a new Sim from the current
   * values.
   */
  public static final class Builder extends Message.Builder<Sim, Builder> {
    public StringValue sim_imsi;

    public Int32Value sim_mcc;

    public Int32Value sim_mnc;

    public StringValue sim_msisdn;

    public StringValue sim_operator;

    public Int32Value sim_state;

    public Int32Value sim_slot;

    public BoolValue sim_user_pref_data;

    public BoolValue sim_user_pref_voice;

    public BoolValue sim_user_pref_message;

    public Builder() {
    }

    /**
     * Each setter stores the given reference as it is, null included, so passing null sets that
     * field back to not reported; it returns this for chaining.
     */
    public Builder sim_imsi(StringValue sim_imsi) {
      this.sim_imsi = sim_imsi;
      return this;
    }

    public Builder sim_mcc(Int32Value sim_mcc) {
      this.sim_mcc = sim_mcc;
      return this;
    }

    public Builder sim_mnc(Int32Value sim_mnc) {
      this.sim_mnc = sim_mnc;
      return this;
    }

    public Builder sim_msisdn(StringValue sim_msisdn) {
      this.sim_msisdn = sim_msisdn;
      return this;
    }

    public Builder sim_operator(StringValue sim_operator) {
      this.sim_operator = sim_operator;
      return this;
    }

    public Builder sim_state(Int32Value sim_state) {
      this.sim_state = sim_state;
      return this;
    }

    public Builder sim_slot(Int32Value sim_slot) {
      this.sim_slot = sim_slot;
      return this;
    }

    public Builder sim_user_pref_data(BoolValue sim_user_pref_data) {
      this.sim_user_pref_data = sim_user_pref_data;
      return this;
    }

    public Builder sim_user_pref_voice(BoolValue sim_user_pref_voice) {
      this.sim_user_pref_voice = sim_user_pref_voice;
      return this;
    }

    public Builder sim_user_pref_message(BoolValue sim_user_pref_message) {
      this.sim_user_pref_message = sim_user_pref_message;
      return this;
    }

    @Override
    public Sim build() {
      // super.buildUnknownFields() carries over tags collected by addUnknownField during decode,
      // or copied in by newBuilder, so encode can write them out again.
      return new Sim(sim_imsi, sim_mcc, sim_mnc, sim_msisdn, sim_operator, sim_state, sim_slot, sim_user_pref_data, sim_user_pref_voice, sim_user_pref_message, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Sim extends ProtoAdapter<Sim> {
    public ProtoAdapter_Sim() {
      // LENGTH_DELIMITED because a Sim nested in another message is written as a length prefix
      // followed by its body.
      super(FieldEncoding.LENGTH_DELIMITED, Sim.class);
    }

    @Override
    public int encodedSize(Sim value) {
      // This must equal exactly the number of bytes encode writes, because an enclosing writer
      // uses it as the length prefix. Each non-null field adds its tag, length and payload through
      // encodedSizeWithTag, a null field adds 0, and the unknown bytes add their own size. An
      // all-null Sim with no unknown fields therefore sizes to 0.
      return (value.sim_imsi != null ? StringValue.ADAPTER.encodedSizeWithTag(1, value.sim_imsi) : 0)
          + (value.sim_mcc != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.sim_mcc) : 0)
          + (value.sim_mnc != null ? Int32Value.ADAPTER.encodedSizeWithTag(3, value.sim_mnc) : 0)
          + (value.sim_msisdn != null ? StringValue.ADAPTER.encodedSizeWithTag(4, value.sim_msisdn) : 0)
          + (value.sim_operator != null ? StringValue.ADAPTER.encodedSizeWithTag(5, value.sim_operator) : 0)
          + (value.sim_state != null ? Int32Value.ADAPTER.encodedSizeWithTag(6, value.sim_state) : 0)
          + (value.sim_slot != null ? Int32Value.ADAPTER.encodedSizeWithTag(7, value.sim_slot) : 0)
          + (value.sim_user_pref_data != null ? BoolValue.ADAPTER.encodedSizeWithTag(8, value.sim_user_pref_data) : 0)
          + (value.sim_user_pref_voice != null ? BoolValue.ADAPTER.encodedSizeWithTag(9, value.sim_user_pref_voice) : 0)
          + (value.sim_user_pref_message != null ? BoolValue.ADAPTER.encodedSizeWithTag(10, value.sim_user_pref_message) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order, skipping nulls, then the unknown bytes verbatim. Any
     * field added here must also be added to encodedSize and decode.
     */
    @Override
    public void encode(ProtoWriter writer, Sim value) throws IOException {
      if (value.sim_imsi != null) StringValue.ADAPTER.encodeWithTag(writer, 1, value.sim_imsi);
      if (value.sim_mcc != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.sim_mcc);
      if (value.sim_mnc != null) Int32Value.ADAPTER.encodeWithTag(writer, 3, value.sim_mnc);
      if (value.sim_msisdn != null) StringValue.ADAPTER.encodeWithTag(writer, 4, value.sim_msisdn);
      if (value.sim_operator != null) StringValue.ADAPTER.encodeWithTag(writer, 5, value.sim_operator);
      if (value.sim_state != null) Int32Value.ADAPTER.encodeWithTag(writer, 6, value.sim_state);
      if (value.sim_slot != null) Int32Value.ADAPTER.encodeWithTag(writer, 7, value.sim_slot);
      if (value.sim_user_pref_data != null) BoolValue.ADAPTER.encodeWithTag(writer, 8, value.sim_user_pref_data);
      if (value.sim_user_pref_voice != null) BoolValue.ADAPTER.encodeWithTag(writer, 9, value.sim_user_pref_voice);
      if (value.sim_user_pref_message != null) BoolValue.ADAPTER.encodeWithTag(writer, 10, value.sim_user_pref_message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Sim decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage bounds the loop to this message's bytes, so nextTag returns -1
      // at its end instead of reading into a parent. The token is then handed to endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value replaces the earlier one, because
          // each setter simply overwrites.
          case 1: builder.sim_imsi(StringValue.ADAPTER.decode(reader)); break;
          case 2: builder.sim_mcc(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.sim_mnc(Int32Value.ADAPTER.decode(reader)); break;
          case 4: builder.sim_msisdn(StringValue.ADAPTER.decode(reader)); break;
          case 5: builder.sim_operator(StringValue.ADAPTER.decode(reader)); break;
          case 6: builder.sim_state(Int32Value.ADAPTER.decode(reader)); break;
          case 7: builder.sim_slot(Int32Value.ADAPTER.decode(reader)); break;
          case 8: builder.sim_user_pref_data(BoolValue.ADAPTER.decode(reader)); break;
          case 9: builder.sim_user_pref_voice(BoolValue.ADAPTER.decode(reader)); break;
          case 10: builder.sim_user_pref_message(BoolValue.ADAPTER.decode(reader)); break;
          // Tags other than 1 to 10 are read with the raw adapter for their wire type and stored
          // on the builder, so they end up in the built message and are written out again.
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
    public Sim redact(Sim value) {
      // Builds a copy in which each present wrapper is replaced by its own adapter's redaction,
      // absent fields stay null, and all unknown bytes are dropped. With StringValue's redact, for
      // example, the string itself is kept and only the wrapper's unknown fields go.
      Builder builder = value.newBuilder();
      if (builder.sim_imsi != null) builder.sim_imsi = StringValue.ADAPTER.redact(builder.sim_imsi);
      if (builder.sim_mcc != null) builder.sim_mcc = Int32Value.ADAPTER.redact(builder.sim_mcc);
      if (builder.sim_mnc != null) builder.sim_mnc = Int32Value.ADAPTER.redact(builder.sim_mnc);
      if (builder.sim_msisdn != null) builder.sim_msisdn = StringValue.ADAPTER.redact(builder.sim_msisdn);
      if (builder.sim_operator != null) builder.sim_operator = StringValue.ADAPTER.redact(builder.sim_operator);
      if (builder.sim_state != null) builder.sim_state = Int32Value.ADAPTER.redact(builder.sim_state);
      if (builder.sim_slot != null) builder.sim_slot = Int32Value.ADAPTER.redact(builder.sim_slot);
      if (builder.sim_user_pref_data != null) builder.sim_user_pref_data = BoolValue.ADAPTER.redact(builder.sim_user_pref_data);
      if (builder.sim_user_pref_voice != null) builder.sim_user_pref_voice = BoolValue.ADAPTER.redact(builder.sim_user_pref_voice);
      if (builder.sim_user_pref_message != null) builder.sim_user_pref_message = BoolValue.ADAPTER.redact(builder.sim_user_pref_message);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
