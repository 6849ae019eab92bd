/*
 * Read-only accessors for a protobuf-lite message holding ID strings, two int timestamps, optional
 * wrapped and nested messages, repeated custom values and attachments, a hash and scenario
 * numbers.
 */
package fr.v3d.model.proto.agent;

public interface CreateTicketOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getDqaId();
  com.google.protobuf.ByteString
      getDqaIdBytes();

  java.lang.String getTicketId();
  com.google.protobuf.ByteString
      getTicketIdBytes();

  int getTimestamp();

  int getIssueTimestamp();

  /**
   * Wrapping the ID in Int32Value gives it presence: check hasCampaignId to tell an unset ID from
   * one set to zero.
   */
  boolean hasCampaignId();
  com.google.protobuf.Int32Value getCampaignId();

  boolean hasQuestionnaire();
  fr.v3d.model.proto.agent.Questionnaire getQuestionnaire();

  boolean hasPosition();
  fr.v3d.model.proto.agent.Position getPosition();

  boolean hasRadio();
  fr.v3d.model.proto.agent.Radio getRadio();

  /**
   * Each repeated field offers the whole list, its size and an indexed getter taking 0 to count
   * minus one.
   */
  java.util.List<java.lang.Integer> getCustomIntsList();
  int getCustomIntsCount();
  int getCustomInts(int index);

  java.util.List<java.lang.Double> getCustomDoublesList();
  int getCustomDoublesCount();
  double getCustomDoubles(int index);

  java.util.List<java.lang.String>
      getCustomStringsList();
  int getCustomStringsCount();
  java.lang.String getCustomStrings(int index);
  com.google.protobuf.ByteString
      getCustomStringsBytes(int index);

  com.google.protobuf.ByteString getHash();

  java.util.List<fr.v3d.model.proto.agent.Attachment> 
      getAttachmentsList();
  fr.v3d.model.proto.agent.Attachment getAttachments(int index);
  int getAttachmentsCount();

  int getScenarioId();

  int getScenarioVersion();
}
