/*
 * Read access to a message's id, content, timestamp and direction.
 */
package fr.v3d.model.proto.agent;

public interface TicketMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getMessageId();
  com.google.protobuf.ByteString
      getMessageIdBytes();

  java.lang.String getContent();
  com.google.protobuf.ByteString
      getContentBytes();

  /**
   * Plain int with no presence check, so an unset value reads as 0.
   */
  int getTimestamp();

  int getDirection();
}
