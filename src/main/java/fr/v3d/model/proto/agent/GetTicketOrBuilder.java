/*
 * Read-only getters shared by a protobuf lite message and its builder: an ID string, its bytes,
 * and an optional Int32Value timestamp.
 */
package fr.v3d.model.proto.agent;

public interface GetTicketOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  java.lang.String getDqaId();
  com.google.protobuf.ByteString
      getDqaIdBytes();

  boolean hasTimestamp();
  com.google.protobuf.Int32Value getTimestamp();
}
