/*
 * Read-only getters shared by the answer message and its builder; hasAnswerText tells an unset
 * text from an empty one.
 */
package fr.v3d.model.proto.agent;

public interface QuestionnaireAnswerOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getQuestionId();

  int getAnswerId();

  boolean hasAnswerText();
  com.google.protobuf.StringValue getAnswerText();
}
