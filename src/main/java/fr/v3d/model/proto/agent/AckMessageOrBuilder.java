/*
 * Read-only view of the six AckMessage fields, implemented by both the built message and its
 * Builder, so code can read either the same way.
 */
package fr.v3d.model.proto.agent;

public interface AckMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getDqaId();
  /**
   * Returns the UTF-8 encoding of getDqaId.
   */
  com.google.protobuf.ByteString
      getDqaIdBytes();

  java.lang.String getTicketId();
  com.google.protobuf.ByteString
      getTicketIdBytes();

  java.lang.String getMessageId();
  com.google.protobuf.ByteString
      getMessageIdBytes();

  int getType();

  int getTimestamp();

  com.google.protobuf.ByteString getHash();
}
