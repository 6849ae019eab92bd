/*
 * Protobuf message for the activity part of a KPI, built on the Wire runtime: four optional
 * wrapper-typed fields with tags 1 to 4, plus any unknown fields read from the wire, which are
 * kept so they re-encode unchanged. Instances are immutable, and a Builder, from new Builder() or
 * newBuilder(), produces a changed copy. ProtoAdapter_Activity, exposed as ADAPTER, computes
 * sizes, encodes, decodes and redacts, and each of these steps handles a null field by leaving it
 * out.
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
 * Activity part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Activity extends Message<Activity, Activity.Builder> {
  /**
   * Passed to Message in the constructor, so encoding any Activity goes through this adapter.
   */
  public static final ProtoAdapter<Activity> ADAPTER = new ProtoAdapter_Activity();

  private static final long serialVersionUID = 0L;

  /**
   * Wrapper types let each field be absent: a null field is skipped when encoding, which is
   * different from sending a wrapper that holds 0.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value user_activity;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value activity_confidence;

  /**
   * The only field wrapped as a string; nothing here checks the format of its content.
   */
  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue activity_age;

  @WireField(
      tag = 4,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value gls_state;

  public Activity(Int32Value user_activity, Int32Value activity_confidence,
      StringValue activity_age, Int32Value gls_state) {
    // The short constructor starts the message with no unknown fields, ByteString.EMPTY.
    this(user_activity, activity_confidence, activity_age, gls_state, ByteString.EMPTY);
  }

  public Activity(Int32Value user_activity, Int32Value activity_confidence,
      StringValue activity_age, Int32Value gls_state, ByteString unknownFields) {
    // The adapter and the unknown fields go to Message first; the four fields are then assigned as
    // given, nulls included.
    super(ADAPTER, unknownFields);
    this.user_activity = user_activity;
    this.activity_confidence = activity_confidence;
    this.activity_age = activity_age;
    this.gls_state = gls_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_activity = user_activity;
    builder.activity_confidence = activity_confidence;
    builder.activity_age = activity_age;
    builder.gls_state = gls_state;
    // Carrying the unknown fields over means a message rebuilt through newBuilder still writes
    // them when re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Activity)) return false;
    Activity o = (Activity) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_activity, o.user_activity)
        && Internal.equals(activity_confidence, o.activity_confidence)
        && Internal.equals(activity_age, o.activity_age)
        && Internal.equals(gls_state, o.gls_state);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call; caching holds because every field is
    // final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with a null field counting as 0; for
      // example, unknown fields hashing to 1 and user_activity to 5 give 1*37+5 = 42 before the
      // next field is added.
      result = result * 37 + (user_activity != null ? user_activity.hashCode() : 0);
      result = result * 37 + (activity_confidence != null ? activity_confidence.hashCode() : 0);
      result = result * 37 + (activity_age != null ? activity_age.hashCode() : 0);
      result = result * 37 + (gls_state != null ? gls_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_activity != null) builder.append(", user_activity=").append(user_activity);
    if (activity_confidence != null) builder.append(", activity_confidence=").append(activity_confidence);
    if (activity_age != null) builder.append(", activity_age=").append(activity_age);
    if (gls_state != null) builder.append(", gls_state=").append(gls_state);
    // Every appended part starts with ", ", so replace(0, 2, ...) turns the first separator into
    // "Activity{"; with all fields null the builder is empty and the result is just "Activity{}".
    // Unknown fields are never printed.
    return builder.replace(0, 2, "Activity{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Activity, Builder> {
    /**
     * The builder's fields are public and mutable; their values reach the immutable message only
     * when build is called.
     */
    public Int32Value user_activity;

    public Int32Value activity_confidence;

    public StringValue activity_age;

    public Int32Value gls_state;

    public Builder() {
    }

    public Builder user_activity(Int32Value user_activity) {
      this.user_activity = user_activity;
      return this;
    }

    public Builder activity_confidence(Int32Value activity_confidence) {
      this.activity_confidence = activity_confidence;
      return this;
    }

    public Builder activity_age(StringValue activity_age) {
      this.activity_age = activity_age;
      return this;
    }

    public Builder gls_state(Int32Value gls_state) {
      this.gls_state = gls_state;
      return this;
    }

    @Override
    public Activity build() {
      // buildUnknownFields collects what addUnknownField or addUnknownFields gathered, so unknown
      // tags read by decode end up in the message.
      return new Activity(user_activity, activity_confidence, activity_age, gls_state, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Activity extends ProtoAdapter<Activity> {
    public ProtoAdapter_Activity() {
      // LENGTH_DELIMITED means that, when nested inside another message, an Activity is written as
      // a length-prefixed byte string.
      super(FieldEncoding.LENGTH_DELIMITED, Activity.class);
    }

    @Override
    public int encodedSize(Activity value) {
      // Must agree with encode byte for byte: each present field counts its tag and payload,
      // absent fields count 0, and the raw unknown bytes are added as they are.
      return (value.user_activity != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.user_activity) : 0)
          + (value.activity_confidence != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.activity_confidence) : 0)
          + (value.activity_age != null ? StringValue.ADAPTER.encodedSizeWithTag(3, value.activity_age) : 0)
          + (value.gls_state != null ? Int32Value.ADAPTER.encodedSizeWithTag(4, value.gls_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Activity value) throws IOException {
      // Fields go out in tag order 1 to 4, followed by the unknown bytes as they are.
      if (value.user_activity != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.user_activity);
      if (value.activity_confidence != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.activity_confidence);
      if (value.activity_age != null) StringValue.ADAPTER.encodeWithTag(writer, 3, value.activity_age);
      if (value.gls_state != null) Int32Value.ADAPTER.encodeWithTag(writer, 4, value.gls_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Activity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's length, so the loop stops at its end,
      // where nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps its last value, since each case just overwrites the builder
          // field.
          case 1: builder.user_activity(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.activity_confidence(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.activity_age(StringValue.ADAPTER.decode(reader)); break;
          case 4: builder.gls_state(Int32Value.ADAPTER.decode(reader)); break;
          // An unknown tag is read according to its wire encoding and kept rather than dropped, so
          // fields outside these four pass through unchanged.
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
    public Activity redact(Activity value) {
      // Redaction works on a copy: each present field is redacted by its own adapter, and the
      // original message is left as it was.
      Builder builder = value.newBuilder();
      if (builder.user_activity != null) builder.user_activity = Int32Value.ADAPTER.redact(builder.user_activity);
      if (builder.activity_confidence != null) builder.activity_confidence = Int32Value.ADAPTER.redact(builder.activity_confidence);
      if (builder.activity_age != null) builder.activity_age = StringValue.ADAPTER.redact(builder.activity_age);
      if (builder.gls_state != null) builder.gls_state = Int32Value.ADAPTER.redact(builder.gls_state);
      // Clearing the unknown fields means a redacted message carries only the four known tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
