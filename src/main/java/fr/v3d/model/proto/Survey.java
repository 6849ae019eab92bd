/*
 * Holds the survey data of a KPI as an immutable protobuf message: a wrapped service string under
 * tag 1, a wrapped integer id under tag 2, and a repeated list of SurveyAnswers under tag 3. The
 * list is handled differently from the wrapped fields: the Builder starts it empty, decode appends
 * one element per tag-3 entry read, and equals, hashCode and toString use it without a null check.
 * ADAPTER sizes and writes the list through asRepeated. Like Sim, it keeps unrecognised tags as
 * raw bytes that encode writes back out.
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
import java.util.List;

import okio.ByteString;

/**
 * Survey part of a KPI. Every field is optional, and null means "not reported".
 */
public final class Survey extends Message<Survey, Survey.Builder> {
  public static final ProtoAdapter<Survey> ADAPTER = new ProtoAdapter_Survey();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "fr.v3d.model.proto.StringValue#ADAPTER"
  )
  public final StringValue survey_service;

  @WireField(
      tag = 2,
      adapter = "fr.v3d.model.proto.Int32Value#ADAPTER"
  )
  public final Int32Value survey_id;

  /**
   * Zero or more answers in wire order. Having none is an empty list, not null.
   */
  @WireField(
      tag = 3,
      adapter = "fr.v3d.model.proto.SurveyAnswers#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SurveyAnswers> survey_answers;

  public Survey(StringValue survey_service, Int32Value survey_id,
      List<SurveyAnswers> survey_answers) {
    this(survey_service, survey_id, survey_answers, ByteString.EMPTY);
  }

  public Survey(StringValue survey_service, Int32Value survey_id,
      List<SurveyAnswers> survey_answers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.survey_service = survey_service;
    this.survey_id = survey_id;
    // build passes the Builder's own list here, so the list goes through Wire's
    // Internal.immutableCopyOf, and later Builder edits do not reach the built Survey.
    this.survey_answers = Internal.immutableCopyOf("survey_answers", survey_answers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.survey_service = survey_service;
    builder.survey_id = survey_id;
    // The Builder gets its own mutable copy, so additions made while editing leave this message's
    // list unchanged.
    builder.survey_answers = Internal.copyOf(survey_answers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Survey)) return false;
    Survey o = (Survey) other;
    // List equality checks elements in order, so the same answers in a different order make two
    // Surveys unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(survey_service, o.survey_service)
        && Internal.equals(survey_id, o.survey_id)
        && survey_answers.equals(o.survey_answers);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (survey_service != null ? survey_service.hashCode() : 0);
      result = result * 37 + (survey_id != null ? survey_id.hashCode() : 0);
      // Unlike a null wrapper, the list always contributes its List hash, which depends on element
      // order; an empty list adds the List hash of an empty list, not 0.
      result = result * 37 + survey_answers.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (survey_service != null) builder.append(", survey_service=").append(survey_service);
    if (survey_id != null) builder.append(", survey_id=").append(survey_id);
    // An empty list is left out of the text, the same way a null wrapper is.
    if (!survey_answers.isEmpty()) builder.append(", survey_answers=").append(survey_answers);
    return builder.replace(0, 2, "Survey{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Survey, Builder> {
    public StringValue survey_service;

    public Int32Value survey_id;

    public List<SurveyAnswers> survey_answers;

    public Builder() {
      // Starting with an empty mutable list lets decode call add directly, without first checking
      // for null.
      survey_answers = Internal.newMutableList();
    }

    public Builder survey_service(StringValue survey_service) {
      this.survey_service = survey_service;
      return this;
    }

    public Builder survey_id(Int32Value survey_id) {
      this.survey_id = survey_id;
      return this;
    }

    public Builder survey_answers(List<SurveyAnswers> survey_answers) {
      // Null elements are checked for before the list is stored. The caller's list is then kept by
      // reference, so the caller's later changes show up in the next build.
      Internal.checkElementsNotNull(survey_answers);
      this.survey_answers = survey_answers;
      return this;
    }

    @Override
    public Survey build() {
      return new Survey(survey_service, survey_id, survey_answers, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Survey extends ProtoAdapter<Survey> {
    public ProtoAdapter_Survey() {
      super(FieldEncoding.LENGTH_DELIMITED, Survey.class);
    }

    @Override
    public int encodedSize(Survey value) {
      return (value.survey_service != null ? StringValue.ADAPTER.encodedSizeWithTag(1, value.survey_service) : 0)
          + (value.survey_id != null ? Int32Value.ADAPTER.encodedSizeWithTag(2, value.survey_id) : 0)
          + SurveyAnswers.ADAPTER.asRepeated().encodedSizeWithTag(3, value.survey_answers)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Survey value) throws IOException {
      if (value.survey_service != null) StringValue.ADAPTER.encodeWithTag(writer, 1, value.survey_service);
      if (value.survey_id != null) Int32Value.ADAPTER.encodeWithTag(writer, 2, value.survey_id);
      // Each element is written as a separate tag-3 entry in list order, and decode reads them
      // back in that order.
      SurveyAnswers.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.survey_answers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Survey decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.survey_service(StringValue.ADAPTER.decode(reader)); break;
          case 2: builder.survey_id(Int32Value.ADAPTER.decode(reader)); break;
          // Appends rather than replaces, so every tag-3 entry becomes one more element, while a
          // repeated tag 1 or 2 overwrites.
          case 3: builder.survey_answers.add(SurveyAnswers.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are kept as raw values on the builder, so encode writes them
            // out again.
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
    public Survey redact(Survey value) {
      Builder builder = value.newBuilder();
      if (builder.survey_service != null) builder.survey_service = StringValue.ADAPTER.redact(builder.survey_service);
      if (builder.survey_id != null) builder.survey_id = Int32Value.ADAPTER.redact(builder.survey_id);
      // Redacts each answer in the Builder's list through SurveyAnswers.ADAPTER. The list comes
      // from newBuilder's copy, so the original Survey keeps its own answers.
      Internal.redactElements(builder.survey_answers, SurveyAnswers.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
