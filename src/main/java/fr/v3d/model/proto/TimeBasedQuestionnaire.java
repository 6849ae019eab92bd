/*
 * Immutable Wire message with one optional Int32Value at tag 1 and a store of raw bytes for any
 * tag it does not declare. The adapter in ADAPTER decodes by filling a Builder tag by tag and
 * building it. It encodes by writing tag 1 when set, followed by the stored unknown bytes, so
 * unrecognised fields survive a round trip.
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
 * TimeBasedQuestionnaire part of a KPI. Every field is optional, and null means "not reported".
 */
public final class TimeBasedQuestionnaire extends Message<TimeBasedQuestionnaire, TimeBasedQuestionnaire.Builder> {
  public static final ProtoAdapter<TimeBasedQuestionnaire> ADAPTER = new ProtoAdapter_TimeBasedQuestionnaire();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1; null means not reported, and encodedSize, encode and toString then skip it while
   * hashCode counts it as 0.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value terminaison_id;

  public TimeBasedQuestionnaire(Int32Value terminaison_id) {
    this(terminaison_id, ByteString.EMPTY);
  }

  public TimeBasedQuestionnaire(Int32Value terminaison_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.terminaison_id = terminaison_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.terminaison_id = terminaison_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimeBasedQuestionnaire)) return false;
    TimeBasedQuestionnaire o = (TimeBasedQuestionnaire) other;
    // Unknown bytes count toward equality, so equal terminaison_id values with different
    // unrecognised bytes still compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(terminaison_id, o.terminaison_id);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (terminaison_id != null ? terminaison_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (terminaison_id != null) builder.append(", terminaison_id=").append(terminaison_id);
    // replace(0, 2, ...) swaps the leading ", " for the class prefix; with the field null the
    // builder is empty, replace clamps its end to length 0, and the result is
    // TimeBasedQuestionnaire{}.
    return builder.replace(0, 2, "TimeBasedQuestionnaire{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TimeBasedQuestionnaire, Builder> {
    public Int32Value terminaison_id;

    public Builder() {
    }

    public Builder terminaison_id(Int32Value terminaison_id) {
      this.terminaison_id = terminaison_id;
      return this;
    }

    @Override
    public TimeBasedQuestionnaire build() {
      return new TimeBasedQuestionnaire(terminaison_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TimeBasedQuestionnaire extends ProtoAdapter<TimeBasedQuestionnaire> {
    public ProtoAdapter_TimeBasedQuestionnaire() {
      super(FieldEncoding.LENGTH_DELIMITED, TimeBasedQuestionnaire.class);
    }

    @Override
    public int encodedSize(TimeBasedQuestionnaire value) {
      // Must match encode: the tagged field's size when non-null plus the unknown bytes' length.
      return (value.terminaison_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.terminaison_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimeBasedQuestionnaire value) throws IOException {
      if (value.terminaison_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.terminaison_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimeBasedQuestionnaire decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token closes this nested message in endMessage; nextTag returns -1 once its bytes are
      // consumed.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 in the input replaces the value read before it, since the setter
          // overwrites.
          case 1: builder.terminaison_id(Int32Value.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with their own wire encoding and kept on the builder for
            // re-encoding.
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
    public TimeBasedQuestionnaire redact(TimeBasedQuestionnaire value) {
      Builder builder = value.newBuilder();
      // Nested redaction goes through Int32Value's adapter, and the copy then keeps no unknown
      // bytes.
      if (builder.terminaison_id != null) builder.terminaison_id = Int32Value.ADAPTER.redact(builder.terminaison_id);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
