/*
 * Read access shared by CancelTicket and its Builder; the Builder forwards each getter to its
 * instance.
 */
package fr.v3d.model.proto.agent;

public interface CancelTicketOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getDqaId();
  com.google.protobuf.ByteString
      getDqaIdBytes();

  java.lang.String getTicketId();
  com.google.protobuf.ByteString
      getTicketIdBytes();

  int getTimestamp();

  com.google.protobuf.ByteString getHash();
}
