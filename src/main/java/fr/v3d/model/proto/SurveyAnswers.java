/*
 * Carries one survey answer as three optional wrapped values (question id, answer id, label) and
 * converts it to and from the protobuf wire format with the Wire library.
 * ProtoAdapter_SurveyAnswers reads, writes and redacts instances, and always produces new ones
 * through Builder. newBuilder copies an instance back into a Builder. Wire tags that this class
 * does not recognise are kept as raw unknown-field bytes, which take part in equality and are
 * written back after the known fields.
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
 * SurveyAnswers part of a KPI. Every field is optional, and null means "not reported".
 */
public final class SurveyAnswers extends Message<SurveyAnswers, SurveyAnswers.Builder> {
  public static final ProtoAdapter<SurveyAnswers> ADAPTER = new ProtoAdapter_SurveyAnswers();

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1 to 3 here must agree with the case labels in decode and the tags used in encode and
   * encodedSize; a tag changed in only one of these places stops written data from reading back
   * into the right field.
   */
  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value question_id;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value answer_id;

  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue answer_label;

  public SurveyAnswers(Int32Value question_id, Int32Value answer_id, StringValue answer_label) {
    this(question_id, answer_id, answer_label, ByteString.EMPTY);
  }

  public SurveyAnswers(Int32Value question_id, Int32Value answer_id, StringValue answer_label,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.question_id = question_id;
    this.answer_id = answer_id;
    this.answer_label = answer_label;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.question_id = question_id;
    builder.answer_id = answer_id;
    builder.answer_label = answer_label;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyAnswers)) return false;
    SurveyAnswers o = (SurveyAnswers) other;
    // Unknown-field bytes take part in equality, so two answers with the same known fields but
    // different unrecognised tags are not equal; Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(question_id, o.question_id)
        && Internal.equals(answer_id, o.answer_id)
        && Internal.equals(answer_label, o.answer_label);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a hash
    // that really comes out as 0 is recomputed on each call. Each step multiplies by 37 and adds
    // the next hash, or 0 for null: hashes 5, 2, 3 and 4 give ((5*37+2)*37+3)*37+4 = 256118.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (question_id != null ? question_id.hashCode() : 0);
      result = result * 37 + (answer_id != null ? answer_id.hashCode() : 0);
      result = result * 37 + (answer_label != null ? answer_label.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (question_id != null) builder.append(", question_id=").append(question_id);
    if (answer_id != null) builder.append(", answer_id=").append(answer_id);
    if (answer_label != null) builder.append(", answer_label=").append(answer_label);
    // Every appended field starts with ", ", and replacing the first two characters turns that
    // prefix into the opening. With only answer_id set this gives "SurveyAnswers{answer_id=...}",
    // and with nothing set the empty buffer becomes "SurveyAnswers{}".
    return builder.replace(0, 2, "SurveyAnswers{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyAnswers, Builder> {
    public Int32Value question_id;

    public Int32Value answer_id;

    public StringValue answer_label;

    public Builder() {
    }

    public Builder question_id(Int32Value question_id) {
      this.question_id = question_id;
      return this;
    }

    public Builder answer_id(Int32Value answer_id) {
      this.answer_id = answer_id;
      return this;
    }

    public Builder answer_label(StringValue answer_label) {
      this.answer_label = answer_label;
      return this;
    }

    @Override
    public SurveyAnswers build() {
      return new SurveyAnswers(question_id, answer_id, answer_label, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SurveyAnswers extends ProtoAdapter<SurveyAnswers> {
    public ProtoAdapter_SurveyAnswers() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyAnswers.class);
    }

    @Override
    public int encodedSize(SurveyAnswers value) {
      // Must equal the number of bytes encode writes, because Wire uses it as the length prefix
      // when the message is nested; a null field adds 0 and unknown fields add their raw length.
      return (value.question_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(1, value.question_id) : 0)
          + (value.answer_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.answer_id) : 0)
          + (value.answer_label != null ? StringValue.ADAPTER.encodedSizeWithTag(3, value.answer_label) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyAnswers value) throws IOException {
      if (value.question_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 1, value.question_id);
      if (value.answer_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.answer_id);
      if (value.answer_label != null) StringValue.ADAPTER.encodeWithTag(writer, 3, value.answer_label);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyAnswers decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage once nextTag returns -1,
      // which marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.question_id(Int32Value.ADAPTER.decode(reader)); break;
          case 2: builder.answer_id(Int32Value.ADAPTER.decode(reader)); break;
          case 3: builder.answer_label(StringValue.ADAPTER.decode(reader)); break;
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
    public SurveyAnswers redact(SurveyAnswers value) {
      // Copies the references, replaces each present nested value with its adapter's redacted form
      // and clears unknown fields, so no unrecognised data survives redaction.
      Builder builder = value.newBuilder();
      if (builder.question_id != null) builder.question_id = Int32Value.ADAPTER.redact(builder.question_id);
      if (builder.answer_id != null) builder.answer_id = Int32Value.ADAPTER.redact(builder.answer_id);
      if (builder.answer_label != null) builder.answer_label = StringValue.ADAPTER.redact(builder.answer_label);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
