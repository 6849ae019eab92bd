/*
 * Read-only view of a questionnaire: its id, and its answers as a list, by index, or as a count.
 */
package fr.v3d.model.proto.agent;

public interface QuestionnaireOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getQuestionnaireId();

  java.util.List<fr.v3d.model.proto.agent.QuestionnaireAnswer> 
      getAnswersList();
  fr.v3d.model.proto.agent.QuestionnaireAnswer getAnswers(int index);
  int getAnswersCount();
}
